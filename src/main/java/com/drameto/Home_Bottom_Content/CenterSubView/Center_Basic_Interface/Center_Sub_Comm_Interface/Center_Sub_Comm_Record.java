/*
 * Ties the USB recording panel to the channel model and to outgoing control packets. The
 * constructor registers this object as the base class's record listener, so user actions arrive in
 * bus_Selecte, format_Selecte and rec_Touch. Those methods store the choice where needed and send
 * it with KSSendData.post_Com. The static save_* methods write incoming values into a ChannelItem
 * without touching any view. The update_Rec_* methods then redraw from that ChannelItem once
 * loaded, and only for a channel that canUpdate accepts.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppPro.SetupItem;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Record;

public class Center_Sub_Comm_Record extends Center_Sub_Basic_Record implements Center_Sub_Basic_Record.Center_Sub_Basic_Record_Listener{
    
    public Center_Sub_Comm_Record(Context context) {
        super(context);
        // Without this registration the base panel would have nowhere to report bus, format or
        // record button presses.
        setRec_Listener(this);
    }

    @Override
    protected void showSubView() {
        // The context must be an Activity, because runOnUiThread is an Activity method; any other
        // Context fails this cast.
        final Activity activity = (Activity) getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The qualified super call runs the parent's build instead of recursing
                        // into this override.
                        Center_Sub_Comm_Record.super.showSubView();

                        ch_io_type.ordinal();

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

    // ////////////////////////////////// SEND ////////////////////////////////
    @Override
    public void reload_Display() {
        // need_update is set before the load check, so a reload asked for early is replayed by
        // showSubView.
        need_update = true;
        if( ! load_ok){
            return;
        }
        super.reload_Display();
        // The view is redrawn from the stored channel fields, so channel_item must be set by the
        // time the panel has loaded.
        bus_SelecteAt(channel_item.usb_bus_select_index);
        usb_format_wav(channel_item.usb_format_wav);
        usb_rec_state(channel_item.usb_rec_state);
    }

    @Override
    public void bus_Selecte(int button_index) {
        // The model is updated before sending, and sub index 0 on the RecBus packet marks this as
        // the bus selection.
        channel_item.usb_bus_select_index = button_index;
        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Btn_RecBus_0x27_39, channel_item.signal_type, channel_item.channel_num, 0, KSEnum.DataType.DataType_Int, button_index);
    }

    @Override
    public void format_Selecte(Boolean is_wav) {
        int index = 0;
        // The format goes out on the same RecBus packet with sub index 1. WAV sends 1 and any
        // other format sends 0, which save_Bus_Selecte reads back as usb_format_wav = (value ==
        // 1).
        if (is_wav) {index = 1;}
        channel_item.usb_format_wav = is_wav;
        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Btn_RecBus_0x27_39, channel_item.signal_type, channel_item.channel_num, 1, KSEnum.DataType.DataType_Int, index);
    }

    @Override
    public void rec_Touch(Boolean rec_state) {
        // Start sends value 1 and stop sends value 0, but usb_rec_state is not changed here.
        // save_RecState sets it from the start and stop packet types.
        if (SetupItem.usb_connected) {
            if (rec_state) {
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Btn_RecStart_0x23_35, channel_item.signal_type, channel_item.channel_num, 0, KSEnum.DataType.DataType_Int, 1);
            }else {
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Btn_RecStop_0x24_36, channel_item.signal_type, channel_item.channel_num, 0, KSEnum.DataType.DataType_Int, 0);
            }
        }else {
            // With no USB device connected nothing is sent, and the button is reset to not
            // recording.
            usb_rec_state(false);
        }
    }

    // /////////////////////////////// UPDATE ///////////////////////////////
    public static void save_Bus_Selecte(ChannelItem channelItem, int index, float value) {
        // Index 0 stores the bus, truncated toward zero, so 2.7 becomes 2. Index 1 stores the
        // format. Any other index is ignored.
        if (index == 0) {
            channelItem.usb_bus_select_index = (int) value;
        }else{
            if (index == 1) {
                channelItem.usb_format_wav = value == 1;
            }
        }
    }

    public static void save_RecState(ChannelItem channelItem, KSEnum.PacketType packetType){
        if (packetType == KSEnum.PacketType.Packet_Btn_RecStart_0x23_35){
            channelItem.usb_rec_state = true;
        }else if(packetType == KSEnum.PacketType.Packet_Btn_RecStop_0x24_36){
            channelItem.usb_rec_state = false;
        }
    }

    public static void save_RecTime(ChannelItem channelItem, float value){
        // The time is truncated to whole units, so 12.9 becomes 12.
        channelItem.usb_rec_time = (int) value;
    }

    @Override
    public void update_Rec_Bus_Btn(ChannelItem channelItem, int index) {
        // Updates that arrive before loading are dropped, but the reload_Display that runs after
        // the build redraws the same fields.
        if( ! load_ok){
            return;
        }
        if (canUpdate(channelItem)) {
            // The index values match the sub indices used by bus_Selecte and format_Selecte, and
            // any other index redraws nothing.
            if (index == 0) {
                bus_SelecteAt(channelItem.usb_bus_select_index);
            }else if(index == 1){
                usb_format_wav(channelItem.usb_format_wav);
            }
        }
    }

    @Override
    public void update_Rec_State(ChannelItem channelItem) {
        if( ! load_ok){
            return;
        }
        if (canUpdate(channelItem)) {
            // The view reflects usb_rec_state as save_RecState last stored it, not the button
            // press itself.
            usb_rec_state(channelItem.usb_rec_state);
        }
    }

    @Override
    public void update_Rec_Time(ChannelItem channelItem) {
        if( ! load_ok){
            return;
        }
        if (canUpdate(channelItem)) {
            usb_rec_time(channelItem.usb_rec_time);
        }
    }

}
