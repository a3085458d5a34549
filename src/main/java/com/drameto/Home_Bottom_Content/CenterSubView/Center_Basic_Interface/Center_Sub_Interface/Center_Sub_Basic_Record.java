/*
 * Hosts a recording panel and connects it in both directions. User choices in the panel (recording
 * bus, WAV or not, start or stop) are forwarded to rec_Listener. The public bus_ and usb_ methods
 * push state back into the panel's display. The panel exists only after showSubView, so those
 * update methods depend on it having run, and layoutSubviews skips positioning until load_ok is
 * true.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Rec_ContentTap;

public class Center_Sub_Basic_Record extends Center_Sub_Basic_View {
    private Basic_Rec_ContentTap play_content;

    public Center_Sub_Basic_Record(Context context) {
        super(context);
    }

    @Override
    protected void showSubView() {
        super.showSubView();
        addView(play_content = new Basic_Rec_ContentTap(context));
        // Each callback only forwards to rec_Listener when one is set; nothing is stored here.
        play_content.setRec_Content_Listener(new Basic_Rec_ContentTap.Basic_Rec_Content_Listener() {
            @Override
            public void bus_Selecte(int busIndex) {
                /*选择 录音通道*/
                if( rec_Listener != null ){
                    rec_Listener.bus_Selecte( busIndex );
                }
            }

            @Override
            public void format_Selecte(Boolean format_wav) {
                /*选择录音格式*/
                if( rec_Listener != null ){
                    rec_Listener.format_Selecte( format_wav );
                }
            }

            @Override
            public void rec_Touch(Boolean rec) {
                /*录音开始/停止*/
                if( rec_Listener != null ){
                    rec_Listener.rec_Touch( rec );
                }
            }
        });
    }

    /*重置子页面 位置大小*/
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        if( !load_ok ) return;

        // The panel fills the view minus spaceX on each side and spaceY at top and bottom. For
        // example, 800 by 400 with spacing 20 gives 760 by 360.
        org_x = spaceX;
        org_y = spaceY;
        size_w = width - spaceX*2;
        size_h = height - spaceY*2;
        play_content.setFrame_2(org_x, org_y, size_w, size_h);
    }

    public void bus_SelecteAt(int busIndex){
        play_content.setBusSelectOn(busIndex);
    }
    public void usb_format_wav(Boolean format_wav) {
        play_content.selectWav(format_wav);
    }
    public void usb_rec_state(Boolean recOn) {
        play_content.recOn(recOn);
    }
    public void usb_rec_time(int rec_time) {
        play_content.rec_Time(rec_time);
    }

    private void resetPara(ChannelItem channelItem) {
        ProHandle.record_Init(channelItem);
    }

    /*监听函数*/
    public interface Center_Sub_Basic_Record_Listener {
        void bus_Selecte(int busIndex);
        void format_Selecte(Boolean format_wav);
        void rec_Touch(Boolean rec);
    }
    /**
     * Single listener; while it is null, panel actions are ignored.
     */
    private Center_Sub_Basic_Record_Listener rec_Listener;
    public void setRec_Listener(Center_Sub_Basic_Record_Listener rec_Listener) {
        this.rec_Listener = rec_Listener;
    }


}
