/*
 * Popup player for USB or BLE playback. The constructor adds only the two background images.
 * setUsb_mode builds the title bar, the centre content (a music list for USB, a BLE_Pop_Content
 * for BLE), a progress bar and a control bar, and passes the mode to each. The update_* methods
 * take ChannelItem data and forward it to those subviews. update_Doc_List opens a document picker.
 * setUsb_mode must run before layout or any update, since they use views it creates. The
 * update_Play_Music_List and update_Usb_Play methods also need USB mode, because music_list is
 * only created there.
 */
package com.drameto.Drameto_Demo.Test_Ble;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DocItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Music_Progress_Bar;
import com.drameto.AppTheme.AppBasicWidget.Play_Doc_List;
import com.drameto.AppTheme.AppBasicWidget.Player_Control_Bar;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class USB_BLE_Paly_Pop extends UIView {

    Basic_ImageView bgImgV;
    Basic_ImageView bottom_bg;

    Player_Control_Bar control_bar;

    Boolean usb_mode = true;

    Paly_Pop_TitleBar titleBar;

    /**
     * Holds whichever mode view was built, so layoutSubviews positions either one through a single
     * reference.
     */
    UIView center_content;

    Music_Progress_Bar progress_bar;

    /**-------USB ---------**/
    USB_Music_List music_list;

    /**-------BLE ---------**/
    BLE_Pop_Content ble_Content;

    public USB_BLE_Paly_Pop(Context context) {
        super(context);

        addView(bgImgV = new Basic_ImageView(context));
        bgImgV.setImage_mode(Basic_ImageView.UIViewContentMode.UIViewContentModeScaleAspectFill);

        addView(bottom_bg = new Basic_ImageView(context));
        bottom_bg.setImage_mode(Basic_ImageView.UIViewContentMode.UIViewContentModeScaleAspectFill);
        bottom_bg.setImage(R.mipmap.player_control_bg);
    }

    public void setUsb_mode(Boolean usb_mode) {
        this.usb_mode = usb_mode;

        addView(titleBar = new Paly_Pop_TitleBar(context));
        titleBar.setUsb_mode(usb_mode);

        if(usb_mode){

            // The mode view is stored both in its typed field, for the update methods, and in
            // center_content, for layout.
            center_content = music_list = new USB_Music_List(context);

            bgImgV.setImage(R.mipmap.usb_play_bg);
        }else{

            center_content = ble_Content = new BLE_Pop_Content(context);

            bgImgV.setImage(R.mipmap.ble_play_bg);
        }
        addView(center_content);

        addView(progress_bar = new Music_Progress_Bar(context));
        progress_bar.setInSimple(true);
        progress_bar.setUsb_mode(usb_mode);

        addView(control_bar = new Player_Control_Bar(context));
        control_bar.setInSimple(true);
        control_bar.setUsb_mode(usb_mode);
    }

    @Override
    public void layoutSubviews(){
        super.layoutSubviews();

        bgImgV.setFrame_2(0,0,width,height);

        org_x = 0;

        size_w = width;
        // The bottom background keeps a 1450:226 aspect from the width and is anchored to the
        // bottom edge; at width 1450 it is 226 tall.
        size_h = size_w * 226 / 1450;

        org_y = height - size_h;

        bottom_bg.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = org_y = 0;

        size_w = width;
        // The vertical stack uses a 599-unit design height. At height 599: title 0–63, progress
        // bar 462–517, control bar 517–599, and the centre content fills 63–462.
        size_h = height * 63 / 599;

        titleBar.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = 0;

        size_h = height * 82 / 599;

        org_y = height - size_h;

        // size_w is still the full width set for the title bar; the control, progress and centre
        // views reuse it.
        control_bar.setFrame_2(org_x,org_y,size_w,size_h);

        size_h = height * 55 / 599;

        // The progress bar is placed after the control bar because its y comes from
        // control_bar.min_y; centre content is last because it needs both bars' edges.
        org_y = control_bar.min_y - size_h;

        progress_bar.setFrame_2(org_x,org_y,size_w,size_h);

        org_y = titleBar.max_y;

        size_h = progress_bar.min_y - org_y;

        center_content.setFrame_2(org_x,org_y,size_w,size_h);
    }

    public void update_Play_All_Time(ChannelItem channel_item){
        progress_bar.setAllTime(channel_item.play_all_time);
    }

    public void update_Play_Current_Time(ChannelItem channel_item){
        progress_bar.setCurrentTime(channel_item.play_cur_time);
    }

    public void update_Play_Exceptions(ChannelItem channel_item){

        // Any reported exception just puts the controls into the paused state; channel_item is not
        // read.
        control_bar.music_pause(true);
    }

    public void update_Play_Music_List(ChannelItem channel_item){

        music_list.update_Play_Music_List(channel_item);

        // Controls are enabled only when the channel's music list has at least one entry.
        control_bar.control_enabled(channel_item.music_array.size() > 0);
    }

    public void update_Usb_Control_Bar(ChannelItem channel_item,int receiveType){

        // Only receiveType 3 has an effect, copying loop_type to the control bar; 0–2 and any
        // other value leave the bar unchanged.
        switch (receiveType){
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                control_bar.setLoopType(channel_item.loop_type);
                break;
        }
    }

    public void update_Usb_Play(ChannelItem channel_item){

        music_list.update_Usb_Play(channel_item);

        // The play/pause state comes from channel_item.usb_pause, the same value update_Usb_Pause
        // applies.
        control_bar.music_pause(channel_item.usb_pause);
    }

    public void update_Usb_Pause(ChannelItem channel_item){

        control_bar.music_pause(channel_item.usb_pause);
    }

    public void update_Doc_List(ChannelItem channel_item){

        // A new list is built and shown on each call and removes itself in either callback, so no
        // picker outlives its choice.
        Play_Doc_List doc_list = new Play_Doc_List(context);
        doc_list.setDocListArray(channel_item.doc_list_array);

        show_Dialog(doc_list, UILogic.doc_popW, UILogic.doc_popH);

        // Both callbacks close the list, not this popup (first on the shared board, which
        // dismiss_CusDialog would take). Confirm first posts the chosen document's full_doc_url
        // for the captured channel_item.
        doc_list.setDelegate(new Play_Doc_List.Doc_List_Delegate() {
            @Override
            public void cancelBlock() {
                doc_list.removeFromSuperview();
            }

            @Override
            public void confirmBlock(DocItem docItem) {

                KSSendData.post_Com(channel_item,KSEnum.PacketType.Packet_Btn_Usb_ControlBar_0x12_18, KSEnum.SignalType.Signal_USB,0,0,KSEnum.DataType.DataType_CharPointer,docItem.full_doc_url);

                doc_list.removeFromSuperview();
            }
        });

    }
}
