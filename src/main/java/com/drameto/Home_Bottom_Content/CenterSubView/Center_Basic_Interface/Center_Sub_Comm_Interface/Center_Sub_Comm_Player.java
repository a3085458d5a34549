/*
 * Player panel for one channel, with its views built on the UI thread. Playback updates such as
 * total and current time, errors, the music list, the control bar, play, pause and USB connection
 * are forwarded to play_content, and each is dropped while load_ok is false. update_Doc_List also
 * opens a Play_Doc_List dialog over the channel's doc_list_array. When the user confirms an entry,
 * its full_doc_url goes out on the USB control-bar packet and the dialog closes.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DocItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppTheme.AppBasicWidget.Play_Doc_List;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Player;

public class Center_Sub_Comm_Player extends Center_Sub_Basic_Player {

    public Center_Sub_Comm_Player(Context context) {
        super(context);
    }

    @Override
    protected void showSubView() {
        // The setup is deferred to the UI thread by posting from a short worker thread; a context
        // that is not an Activity fails this cast.
        Activity acActivity = (Activity) this.getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                acActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Center_Sub_Comm_Player.super.showSubView();
                        switch (ch_io_type){
                            case Input_Channel:{

                            }break;
                            case Output_Channel:{

                            }break;
                        }
                        // load_ok must be set before the layout and the replayed reload, since
                        // every update_ method below returns early until it is true.
                        load_ok = true;
                        layoutSubviews();
                        if (need_update){
                            reload_Display();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * After the base refresh, the music list is redrawn from the current channel_item; a call made
     * before loading only sets need_update for showSubView to replay.
     */
    @Override
    public void reload_Display() {
        need_update = true;
        if (load_ok == false){
            return;
        }
        super.reload_Display();
        this.update_Play_Music_List(this.channel_item);
    }

    /**
     * Updates arriving before load are ignored, not remembered: only a full reload_Display is
     * replayed later, so timing values reappear only with the next update.
     */
    @Override
    public void update_Play_All_Time(ChannelItem channelItem) {
        if (this.load_ok == false){
            return;
        }
        this.play_content.update_Play_All_Time(channelItem);
    }

    @Override
    public void update_Play_Current_Time(ChannelItem channelItem) {
        if (this.load_ok == false){
            return;
        }
        this.play_content.update_Play_Current_Time(channelItem);
    }

    @Override
    public void update_Play_Exceptions(ChannelItem channelItem) {
        if (this.load_ok == false){
            return;
        }
        this.play_content.update_Play_Exceptions(channelItem);
    }

    /**
     * The base class handles the connection first, then play_content refreshes its own USB state.
     */
    @Override
    public void update_Usb_Connected() {
        if (this.load_ok == false){
            return;
        }
        super.update_Usb_Connected();
        this.play_content.update_Usb_Connected();
    }

    @Override
    public void update_Play_Music_List(ChannelItem channelItem) {
        if (this.load_ok == false){
            return;
        }
        this.play_content.update_Play_Music_List(channelItem);
    }

    @Override
    public void update_Usb_Control_Bar(ChannelItem channelItem, int index) {
        if (this.load_ok == false){
            return;
        }
        this.play_content.update_Usb_Control_Bar(channelItem,index);
    }

    @Override
    public void update_Usb_Play(ChannelItem channelItem) {
        if (this.load_ok == false){
            return;
        }
        this.play_content.update_Usb_Play(channelItem);
    }

    @Override
    public void update_Usb_Pause(ChannelItem channelItem) {
        if (this.load_ok == false){
            return;
        }
        this.play_content.update_Usb_Pause(channelItem);
    }

    /**
     * A new dialog is built on every call, listing channelItem.doc_list_array as it is at this
     * moment; cancel only closes it.
     */
    @Override
    public void update_Doc_List(ChannelItem channelItem) {
        if (this.load_ok == false){
            return;
        }
        super.update_Doc_List(channelItem);

        Play_Doc_List doc_list = new Play_Doc_List(context);
        doc_list.setDocListArray(channelItem.doc_list_array);
        show_Dialog(doc_list, UILogic.doc_popW, UILogic.doc_popH);
        doc_list.setDelegate(new Play_Doc_List.Doc_List_Delegate() {
            @Override
            public void cancelBlock() {
                Center_Sub_Comm_Player.this.dismiss_CusDialog();
            }

            @Override
            public void confirmBlock(DocItem createItem) {
                // Confirm sends the chosen file's full_doc_url as char-pointer data with the USB
                // signal, channel 0 and sub-index 0. The packet is tied to the channelItem passed
                // in, not channel_item, and the dialog is closed after posting.
                KSSendData.post_Com(
                        channelItem,
                        KSEnum.PacketType.Packet_Btn_Usb_ControlBar_0x12_18,
                        KSEnum.SignalType.Signal_USB,
                        0,
                        0,
                        KSEnum.DataType.DataType_CharPointer,
                        createItem.full_doc_url
                );
                Center_Sub_Comm_Player.this.dismiss_CusDialog();
            }
        });
    }
}
