/*
 * Drives the copy panel for one channel. Paste and the omit switches update the channel model,
 * copy the change onto the side channel when ProHandle.canSaveSide allows, and post a
 * Packet_Btn_Copy_0x07_7 command. A sub-index in that command names the field: 0 is paste, 1 is
 * omit levels and 2 is the second omit switch. Values from the device go through the static
 * save_Copy using the same indices, and update_Copy(ch_item, type) redraws the controls. On one
 * list of device types the second switch is bound to copy_omit_name; on all others it is bound to
 * copy_omit_48v.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Copy;

/**
 * Serves as its own Center_Sub_Copy_Listener, so the paste and omit callbacks of the base copy
 * view are handled by the overrides below.
 */
public class Center_Sub_Comm_Copy extends Center_Sub_Basic_Copy implements Center_Sub_Basic_Copy.Center_Sub_Copy_Listener {

    public Center_Sub_Comm_Copy(Context ctx) {
        super(ctx);
        // Registering itself here routes the base class's copy callbacks to this instance.
        setSub_Copy_Listener(this);
    }

    @Override
    protected void showSubView() {
        super.showSubView();

        // Builds the copy-target buttons for this channel's type once the base view exists.
        addSubByChannelType(this.channel_type);

        switch (this.ch_io_type){
            case Input_Channel:{

                break;
            }
            case Output_Channel:{

                break;
            }
        }

    }


    @Override
    public void reload_Display() {
        super.reload_Display();
        // Lays out the view before the switch states below are applied.
        layoutSubviews();
        omitLevels(channel_item.copy_omit_levels);
        // This device list appears three times: here, in save_Copy and in update_Copy. On these
        // models the second switch shows copy_omit_name, and on every other model it shows
        // copy_omit_48v. All three lists must stay the same, or the switch will display a
        // different field from the one that is stored.
        switch (DeviceItem.device_type) {
            case DeviceType_TQ22:
            case DeviceType_TQ18:
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12: {
                omit_48v(channel_item.copy_omit_name);
                break;
            }
            default:{
                omit_48v(channel_item.copy_omit_48v);
                break;
            }
        }
        switch (DeviceItem.device_type) {
            // On LJYZY_20 mono channels, targets fall into two groups: channels 0 and 1, and
            // channel 2 upward. Only buttons in the same group as this channel stay visible. For
            // example, channel 1 hides every target from 2 on, and channel 3 hides 0 and 1.
            case DeviceType_LJYZY_20: {

                switch (channel_type){
                    case ChannelType_Mono:{
                        for (int i = 0; i<channelArray.size();i++){
                            // Assumes that the button with view id i and mono_items.get(i) both
                            // match position i in channelArray.
                            Basic_Button cellAt = (Basic_Button) findViewById(i);
                            ChannelItem ch_item = ProParm.mono_items.get(i);
                            if ((channel_item.channel_num<2)&&(ch_item.channel_num>=2)){
                                cellAt.hidden(true);
                            }
                            else if ((channel_item.channel_num>=2)&&(ch_item.channel_num<2)){
                                cellAt.hidden(true);
                            }
                            else {
                                cellAt.hidden(false);
                            }
                        }
                        break;
                    }
                    case ChannelType_AES:{

                        break;
                    }
                }

                break;
            }
            default:{
                break;
            }
        }
    }

    @Override
    public void pasteTouch() {
        // ProHandle.dealCopy applies the command to the model first. update_Copy then reads the
        // resulting copy_state to notify each target, and the same command goes to the device with
        // sub-index 0.
        int command = copyButtonStateCommand();

        ProHandle.dealCopy(channel_item, command);

        update_Copy(channel_item);

        KSSendData.post_Com(channel_item,
                KSEnum.PacketType.Packet_Btn_Copy_0x07_7,
                channel_item.signal_type,
                channel_item.channel_num,
                0,
                KSEnum.DataType.DataType_Int,
                command);

    }

    @Override
    public void omitLevelsTouch(Boolean on) {
        // Sets this channel's flag, copies it to the side channel if allowed, and then posts it as
        // 1 or 0 under sub-index 1.
        channel_item.copy_omit_levels = on;

        if (ProHandle.canSaveSide(channel_item)){
            side_channel_item.copy_omit_levels = on;
        }

        int state = on?1:0;
        KSSendData.post_Com(channel_item,
                KSEnum.PacketType.Packet_Btn_Copy_0x07_7,
                channel_item.signal_type,
                channel_item.channel_num,
                1,
                KSEnum.DataType.DataType_Int,
                state);
    }

    @Override
    public void omit48vTouch(Boolean on) {
        channel_item.copy_omit_48v = on;

        if (ProHandle.canSaveSide(channel_item)){
            side_channel_item.copy_omit_48v = on;
        }

        int state = on?1:0;
        // Unlike the other two switches, this packet always carries Signal_Mono instead of the
        // channel's own signal type.
        KSSendData.post_Com(channel_item,
                KSEnum.PacketType.Packet_Btn_Copy_0x07_7,
                KSEnum.SignalType.Signal_Mono,
                channel_item.channel_num,
                2,
                KSEnum.DataType.DataType_Int,
                state);
    }

    @Override
    public void omitNameTouch(Boolean on) {
        channel_item.copy_omit_name = on;

        if (ProHandle.canSaveSide(channel_item)){
            side_channel_item.copy_omit_name = on;
        }

        int state = on?1:0;
        // Shares sub-index 2 with the 48V switch. save_Copy case 2 uses the device type to decide
        // which flag an incoming value sets.
        KSSendData.post_Com(channel_item,
                KSEnum.PacketType.Packet_Btn_Copy_0x07_7,
                channel_item.signal_type,
                channel_item.channel_num,
                2,
                KSEnum.DataType.DataType_Int,
                state);
    }

    /**
     * Applies a value received from the device. type 0 runs dealCopy, type 1 sets omit levels, and
     * type 2 sets the name or 48V flag by device type. Any other type is ignored, and a value that
     * is not an integer makes Integer.valueOf throw NumberFormatException.
     */
    public static void save_Copy(ChannelItem ch_item, int type, String value){
        int intValue = Integer.valueOf(value);
        switch (type){
            case 0:{
                dealCopy(ch_item,intValue);
                break;
            }
            case 1:{
                // Only exactly 1 counts as on; 0 or any other number turns the flag off.
                Boolean on = intValue == 1;
                ch_item.copy_omit_levels = on;

                if (ProHandle.canSaveSide(ch_item)){
                    ProHandle.getSide_ChannelItem(ch_item).copy_omit_levels = on;
                }
                break;
            }
            case 2:{
                Boolean on = intValue == 1;
                switch (DeviceItem.device_type){
                    case DeviceType_TQ22:
                    case DeviceType_TQ18:
                    case DeviceType_S1_1216:
                    case DeviceType_S1_1216_U:
                    case DeviceType_S2_1218_2025:
                    case DeviceType_MU18:
                    case DeviceType_TF10:
                    case DeviceType_TF12:
                    case DeviceType_MG12:{
                        ch_item.copy_omit_name = on;
                        if (ProHandle.canSaveSide(ch_item)){
                            ProHandle.getSide_ChannelItem(ch_item).copy_omit_name = on;
                        }
                        break;
                    }
                    default:{
                        ch_item.copy_omit_48v = on;
                        if (ProHandle.canSaveSide(ch_item)){
                            ProHandle.getSide_ChannelItem(ch_item).copy_omit_48v = on;
                        }
                        break;
                    }
                }

                break;
            }
        }
    }

    @Override
    public void update_Copy(ChannelItem ch_item, int type) {
            switch (type){
                case 0:{
                    update_Copy(ch_item);
                    break;
                }
                case 1:{
                    if (canUpdate(ch_item)) {
                        omitLevels(ch_item.copy_omit_levels);
                    }
                    break;
                }
                case 2:{
                    if (canUpdate(ch_item)) {
                        switch (DeviceItem.device_type){
                            case DeviceType_TQ22:
                            case DeviceType_TQ18:
                            case DeviceType_S1_1216:
                            case DeviceType_S1_1216_U:
                            case DeviceType_S2_1218_2025:
                            case DeviceType_MU18:
                            case DeviceType_TF10:
                            case DeviceType_TF12:
                            case DeviceType_MG12:{
                                omit_48v(ch_item.copy_omit_name);
                                break;
                            }
                            default:{
                                omit_48v(ch_item.copy_omit_48v);
                                break;
                            }
                        }
                    }
                    break;
                }
            }
    }

    /**
     * Static pass-through so that the static save_Copy can reach ProHandle.dealCopy.
     */
    public static void dealCopy(ChannelItem ch_item, int command) {
        ProHandle.dealCopy(ch_item,command);
    }

    /**
     * Walks bits 0 to ch_count-1 of copy_state. For each set bit it looks up the channel of the
     * same type at that index and reports it to the delegate, and it also reports that channel's
     * side channel if the two are linked. For example, copy_state 5 (binary 101) with ch_count 4
     * reports channels 0 and 2. Bits at ch_count or above are never checked.
     */
    public void update_Copy(ChannelItem ch_item){
        for (int i = 0; i < ch_item.ch_count; i++) {
            // copy_state holds one bit per target channel
            if ((ch_item.copy_state & (1 << i)) != 0){
                ChannelItem at_item = ProHandle.getChannelItem(this.channel_type,i);
                if (sub_Delegate !=null){
                    sub_Delegate.sub_Copy_Change(at_item);
                }

                // When config_link is set, the side channel is reported too, so linked pairs are
                // refreshed together.
                if (at_item.config_link){

                    ChannelItem side_item = ProHandle.getSide_ChannelItem(at_item);
                    if (sub_Delegate !=null){
                        sub_Delegate.sub_Copy_Change(side_item);
                    }
                }

            }
        }
    }

}
