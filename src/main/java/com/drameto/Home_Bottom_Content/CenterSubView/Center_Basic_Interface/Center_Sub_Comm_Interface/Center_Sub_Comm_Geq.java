/*
 * Graphic-EQ panel for one channel. Once its views are built on the UI thread, it shows
 * geq_by_pass and every band value from geq_bar_value_array. Each band or bypass change is sent
 * with KSSendData.post_Com and mirrored into side_channel_item when ProHandle.canSaveSide allows.
 * The static save_ methods parse incoming text into the channel and the update_ overrides redraw
 * it, using the band index for sliders and 0 for bypass or 1 for reset on the button packet.
 * load_ok with need_update delays any early redraw until showSubView completes.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppPro.Share_Utils.KSTool;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Geq;
import com.drameto.ksandriodapp.R;

public class Center_Sub_Comm_Geq extends Center_Sub_Basic_Geq implements Center_Sub_Basic_Geq.Center_Sub_Basic_Geq_Listener {

    public Center_Sub_Comm_Geq(Context context) {
        super(context);
        this.setCenter_Geq_Listener(this);
    }


    @Override
    protected void showSubView() {
        // As in the other panels, the view setup is posted to the UI thread from a short worker
        // thread, and a context that is not an Activity fails this cast.
        Activity acActivity = (Activity) this.getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                acActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Center_Sub_Comm_Geq.super.showSubView();
                        switch (ch_io_type){
                            case Input_Channel:{

                            }break;
                            case Output_Channel:{

                            }break;
                        }
                        // load_ok is set before the layout and the replayed reload, because
                        // reload_Display and the update_ methods return early while it is false.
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
     * Bypass is drawn first, then one update_GeqSeekBar call per array entry, so the number of
     * bands redrawn equals the array length; an empty array redraws only bypass.
     */
    @Override
    public void reload_Display() {
        need_update = true;
        if (load_ok == false){
            return;
        }
        this.update_GeqByPass(this.channel_item.geq_by_pass);
        for (int i = 0; i < this.channel_item.geq_bar_value_array.length; i++) {
            float geq_slider_value = this.channel_item.geq_bar_value_array[i];
            this.update_GeqSeekBar(i,geq_slider_value);
        }

    }

    /**
     * The band index is both the array slot and the packet sub-index. The scale_one result is what
     * gets stored and sent, so channel_item, the side channel and the packet all hold the same
     * number.
     */
    @Override
    public void geq_SeekBarChange(int index, float sliderValue) {
        float send_geq_value = KSTool.scale_one(sliderValue);
        this.channel_item.geq_bar_value_array[index] = send_geq_value;
        if (ProHandle.canSaveSide(channel_item)){
            this.side_channel_item.geq_bar_value_array[index] = send_geq_value;
        }
        KSSendData.post_Com(
                this.channel_item,
                KSEnum.PacketType.Packet_Slider_Geq_0x0a_10,
                this.channel_item.signal_type,
                this.channel_item.channel_num,
                index,
                KSEnum.DataType.DataType_Float,
                send_geq_value
        );
    }


    @Override
    public void geq_Touch(Boolean geq_by_pass) {
        this.channel_item.geq_by_pass = geq_by_pass;
        if (ProHandle.canSaveSide(channel_item)){
            this.side_channel_item.geq_by_pass = geq_by_pass;
        }
        // Example: bypass true goes out as 1 and false as 0, and save_Geq_Btn reads exactly 1 back
        // as true.
        int send_bool = geq_by_pass ? 1 : 0;
        KSSendData.post_Com(
                this.channel_item,
                KSEnum.PacketType.Packet_Btn_Geq_0x0b_11,
                this.channel_item.signal_type,
                this.channel_item.channel_num,
                0,
                KSEnum.DataType.DataType_Float,
                send_bool
        );
    }

    @Override
    public void reset_Touch() {
        Confirm_Operation confirm_operation = ProHandle.confirm();
        confirm_operation.setDetail(R.string.home_022);
        show_Dialog(confirm_operation, UILogic.tip_popW, UILogic.tip_popH);
        confirm_operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
            @Override
            public void confirm() {
                // On confirm, both channels are reset through ProHandle.geq_Init and redrawn
                // before button sub-index 1 is posted, the same index save_Geq_Btn treats as a
                // reset.
                resetPara(channel_item);
                if (ProHandle.canSaveSide(channel_item)){
                    resetPara(side_channel_item);
                }
                reload_Display();
                KSSendData.post_Com(
                        channel_item,
                        KSEnum.PacketType.Packet_Btn_Geq_0x0b_11,
                        channel_item.signal_type,
                        channel_item.channel_num,
                        1,
                        KSEnum.DataType.DataType_Float,
                        0
                );
            }

            @Override
            public void cancel() {

            }
        });
    }

    protected void resetPara(ChannelItem channelItem){
        ProHandle.geq_Init(channelItem);
    }


    /**
     * Float.valueOf throws NumberFormatException on text that is not a number and
     * NullPointerException on null, and an index past the array end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void save_Geq_SeekBar(ChannelItem channelItem, int index, String sliderValue) {
        float sliderFloat = Float.valueOf(sliderValue);
        channelItem.geq_bar_value_array[index] = sliderFloat;
    }

    public static void save_Geq_Btn(ChannelItem channelItem, int index, String sliderValue) {
        float sliderFloat = Float.valueOf(sliderValue);
        if(index == 0) {
            // Only a value numerically equal to 1 counts as bypassed: "1" and "1.0" give true,
            // while "0" or "2" give false.
            channelItem.geq_by_pass = sliderFloat == 1;
        }
        else if(index== 1) {
            ProHandle.geq_Init(channelItem);
        }
    }

    /**
     * Redraws only the band named by index, reading the value save_Geq_SeekBar stored; updates
     * arriving before load are dropped, not queued.
     */
    @Override
    public void update_Geq_Seek_Bar(ChannelItem channelItem, int index) {
        if (load_ok == false){
            return;
        }
        if (canUpdate(channelItem)){

            this.update_GeqSeekBar(index,channelItem.geq_bar_value_array[index]);
        }
    }

    @Override
    public void update_Geq_Btn(ChannelItem channelItem, int index) {
        if (load_ok == false){
            return;
        }
        if (canUpdate(channelItem)){
            if(index == 0) {
                this.update_GeqByPass(channelItem.geq_by_pass);
            }
            else if(index== 1) {
                this.reload_Display();
            }
        }
    }

    @Override
    public void param_Default() {
        if (load_ok == false){
            return;
        }
        // The last touched band is reset to 0, and nothing happens if no band has been touched
        // yet. geq_SeekBarChange runs first, so scale_one(0) is stored and sent before the bar is
        // drawn at 0.
        if (this.geq_scrollView.lastSeekBar != null){
            geq_SeekBarChange(this.geq_scrollView.lastSeekBar.barIndex,0);
            update_GeqSeekBar(this.geq_scrollView.lastSeekBar.barIndex,0);
        }
    }

}
