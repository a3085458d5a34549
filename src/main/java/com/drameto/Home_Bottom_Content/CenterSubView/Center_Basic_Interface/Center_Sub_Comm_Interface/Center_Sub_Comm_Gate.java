/*
 * Gate panel for one channel. It builds the gate sliders and bypass button on the UI thread and
 * loads them from the channel's gate_thresh, gate_range, gate_attack, gate_hold, gate_decay and
 * gate_by_pass. Each user change is written to channel_item, and to side_channel_item when
 * ProHandle.canSaveSide allows, then sent with KSSendData.post_Com. Slider packets use sub-index 0
 * to 4 in the order thresh, range, attack, hold, decay; button packets use 0 for bypass and 1 for
 * reset. The static save_ methods and the update_ overrides use the same indices to store and
 * redraw incoming values, and load_ok with need_update holds back early redraws until the views
 * exist.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppPro.Share_Utils.KSTool;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Gate;
import com.drameto.ksandriodapp.R;

public class Center_Sub_Comm_Gate extends Center_Sub_Basic_Gate implements Center_Sub_Basic_Gate.Center_Sub_Basic_Gate_Listener {

    /**
     * Registering itself as the base gate's listener routes the slider and button callbacks below
     * to this class.
     */
    public Center_Sub_Comm_Gate(Context context) {
        super(context);
        this.setCenter_Gate_Listener(this);
    }

    @Override
    protected void showSubView() {
        // The context is cast to Activity so the setup can be posted with runOnUiThread; a context
        // that is not an Activity throws ClassCastException here.
        Activity acActivity = (Activity) this.getContext();
        // The worker thread only posts the real work back to the UI thread, so building the views
        // runs on a later pass of the main message loop rather than inside this call.
        new Thread(new Runnable() {
            @Override
            public void run() {
                acActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Center_Sub_Comm_Gate.super.showSubView();
                        // Hide the gate bars that the connected device type does not support
                        switch (DeviceItem.device_type.ordinal()) {
                            // Ordinals 8 to 11 and 13 hide all four full bars, and ordinal 12
                            // hides the same set except full_attack_bar. Every other ordinal keeps
                            // all four visible.
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 13:{
                                full_range_bar.hidden(true);
                                full_attack_bar.hidden(true);
                                full_release_bar.hidden(true);
                                full_hold_bar.hidden(true);
                            }break;
                            case 12:{
                                full_range_bar.hidden(true);
                                full_release_bar.hidden(true);
                                full_hold_bar.hidden(true);
                            }break;
                            default:
                                break;
                        }
                        switch (ch_io_type){
                            case Input_Channel:{

                            }break;
                            case Output_Channel:{

                            }break;
                        }
                        // load_ok must be set before the layout and the pending reload, because
                        // reload_Display and every update_ method return early while it is false.
                        load_ok = true;
                        layoutSubviews();
                        // Any reload_Display call made before the views existed left need_update
                        // set, so that request is replayed here once.
                        if (need_update){
                            reload_Display();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * need_update is set even when the refresh cannot run yet; showSubView checks it and calls
     * back once the bars exist.
     */
    @Override
    public void reload_Display() {
        need_update = true;
        if (load_ok == false){
            return;
        }
        this.setThresh(this.channel_item.gate_thresh);
        this.setRange(this.channel_item.gate_range);
        this.setAttack(this.channel_item.gate_attack);
        this.setHoldValue(this.channel_item.gate_hold);
        this.setRelease(this.channel_item.gate_decay);
        this.setGateByPass(this.channel_item.gate_by_pass);
    }

    /**
     * The threshold is stored unchanged in the channel, while only the packet carries the
     * KSTool.scale_one form. It goes out as a float with sub-index 0, the index save_Gate_Slider
     * maps back to gate_thresh.
     */
    @Override
    public void threshChange(float thresh) {
        this.channel_item.gate_thresh = thresh;
        // canSaveSide decides whether the linked side channel mirrors this edit; without the copy
        // the two channels would hold different gate settings.
        if (ProHandle.canSaveSide(channel_item)){
            this.side_channel_item.gate_thresh = thresh;
        }
        float send_gate_thresh = KSTool.scale_one(thresh);
        KSSendData.post_Com(
                this.channel_item,
                KSEnum.PacketType.Packet_Slider_Gate_0x05_5,
                this.channel_item.signal_type,
                this.channel_item.channel_num,
                0,
                KSEnum.DataType.DataType_Float,
                send_gate_thresh
        );
    }

    /**
     * Same path as threshChange with sub-index 1, which save_Gate_Slider and update_Gate_Slider
     * map to gate_range.
     */
    @Override
    public void rangeChange(float range) {
        this.channel_item.gate_range = range;
        if (ProHandle.canSaveSide(channel_item)){
            this.side_channel_item.gate_range = range;
        }
        float send_gate_range = KSTool.scale_one(range);
        KSSendData.post_Com(
                this.channel_item,
                KSEnum.PacketType.Packet_Slider_Gate_0x05_5,
                this.channel_item.signal_type,
                this.channel_item.channel_num,
                1,
                KSEnum.DataType.DataType_Float,
                send_gate_range
        );
    }

    /**
     * Same path with sub-index 2, mapped back to gate_attack.
     */
    @Override
    public void attackChange(float attack) {
        this.channel_item.gate_attack = attack;
        if (ProHandle.canSaveSide(channel_item)){
            this.side_channel_item.gate_attack = attack;
        }
        float send_gate_attack = KSTool.scale_one(attack);
        KSSendData.post_Com(
                this.channel_item,
                KSEnum.PacketType.Packet_Slider_Gate_0x05_5,
                this.channel_item.signal_type,
                this.channel_item.channel_num,
                2,
                KSEnum.DataType.DataType_Float,
                send_gate_attack
        );
    }

    /**
     * Same path with sub-index 3; update_Gate_Slider index 3 redraws it through setHoldValue.
     */
    @Override
    public void holdChange(float hold) {
        this.channel_item.gate_hold = hold;
        if (ProHandle.canSaveSide(channel_item)){
            this.side_channel_item.gate_hold = hold;
        }
        float send_gate_hold = KSTool.scale_one(hold);
        KSSendData.post_Com(
                this.channel_item,
                KSEnum.PacketType.Packet_Slider_Gate_0x05_5,
                this.channel_item.signal_type,
                this.channel_item.channel_num,
                3,
                KSEnum.DataType.DataType_Float,
                send_gate_hold
        );
    }

    /**
     * The value is stored as gate_decay and sent with sub-index 4, and setRelease displays it, so
     * the release control and gate_decay are one value.
     */
    @Override
    public void decayChange(float decay) {
        this.channel_item.gate_decay = decay;
        if (ProHandle.canSaveSide(channel_item)){
            this.side_channel_item.gate_decay = decay;
        }
        float send_gate_decay = KSTool.scale_one(decay);
        KSSendData.post_Com(
                this.channel_item,
                KSEnum.PacketType.Packet_Slider_Gate_0x05_5,
                this.channel_item.signal_type,
                this.channel_item.channel_num,
                4,
                KSEnum.DataType.DataType_Float,
                send_gate_decay
        );
    }

    @Override
    public void gateByPass_Touch(Boolean on) {
        this.channel_item.gate_by_pass = on;
        if (ProHandle.canSaveSide(channel_item)){
            this.side_channel_item.gate_by_pass = on;
        }
        // Example: on == true goes out as 0 and on == false as 1, on sub-index 0 of the gate
        // button packet.
        int send_bool = on ? 0 : 1;
        KSSendData.post_Com(
                this.channel_item,
                KSEnum.PacketType.Packet_Btn_Gate_0xb5_181,
                this.channel_item.signal_type,
                this.channel_item.channel_num,
                0,
                KSEnum.DataType.DataType_Float,
                send_bool
        );
        // After the packet is posted, the delegate receives the channel with its new bypass state;
        // with no delegate this step is skipped.
        if (this.sub_Delegate != null){
            this.sub_Delegate.sub_GateByPass_Change(this.channel_item);
        }
    }

    /**
     * Nothing is reset until the user confirms; cancel leaves the channel and the device
     * unchanged.
     */
    @Override
    public void reset_Touch() {
        Confirm_Operation confirm_operation = ProHandle.confirm();
        confirm_operation.setDetail(R.string.home_022);
        show_Dialog(confirm_operation, UILogic.tip_popW, UILogic.tip_popH);
        confirm_operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
            @Override
            public void confirm() {
                // On confirm, the steps run in order. Both channels are reset through
                // ProHandle.gate_Init, the controls are redrawn from the reset values and the
                // delegate is told. Last, button sub-index 1 is posted, the same index
                // save_Gate_Btn treats as a gate_Init reset.
                resetPara(channel_item);
                if (ProHandle.canSaveSide(channel_item)){
                    resetPara(side_channel_item);
                }
                reload_Display();
                if (sub_Delegate != null){
                    sub_Delegate.sub_GateByPass_Change(channel_item);
                }
                KSSendData.post_Com(
                        channel_item,
                        KSEnum.PacketType.Packet_Btn_Gate_0xb5_181,
                        channel_item.signal_type,
                        channel_item.channel_num,
                        1,
                        KSEnum.DataType.DataType_Int,
                        0
                );
            }

            @Override
            public void cancel() {

            }
        });
    }

    public void resetPara(ChannelItem channelItem){
        ProHandle.gate_Init(channelItem);
    }

    /**
     * Stores one incoming slider value by index without touching the views, and ignores indices
     * outside 0 to 4. Example: index 3 with 12.5 sets gate_hold to 12.5.
     */
    public static void save_Gate_Slider(ChannelItem channelItem, int index, float sliderValue) {
        if (index == 0) {
            channelItem.gate_thresh = sliderValue;
        }
        else if(index == 1) {
            channelItem.gate_range = sliderValue;
        }
        else if(index == 2) {
            channelItem.gate_attack = sliderValue;
        }
        else if(index == 3) {
            channelItem.gate_hold = sliderValue;
        }
        else if(index == 4) {
            channelItem.gate_decay = sliderValue;
        }
    }

    /**
     * Index 0 sets gate_by_pass, index 1 reinitialises every gate field through
     * ProHandle.gate_Init, and any other index changes nothing.
     */
    public static void save_Gate_Btn(ChannelItem channelItem, int index, Boolean boolValue) {
        if(index == 0) {
            channelItem.gate_by_pass = boolValue;
        }
        else if(index == 1) {
            ProHandle.gate_Init(channelItem);
        }
    }

    /**
     * Redraws only the slider named by index, after save_Gate_Slider has stored the value. Nothing
     * happens before the views load, when canUpdate rejects the channel, or for an index outside 0
     * to 4.
     */
    @Override
    public void update_Gate_Slider(ChannelItem channelItem, int index) {
        if (this.load_ok == false){
            return;
        }
        if (canUpdate(channelItem)){
            if(index == 0) {
                this.setThresh(channelItem.gate_thresh);
            }
            else if(index == 1) {
                this.setRange(channelItem.gate_range);
            }
            else if(index == 2) {
                this.setAttack(channelItem.gate_attack);
            }
            else if(index == 3) {
                this.setHoldValue(channelItem.gate_hold);
            }
            else if(index == 4) {
                this.setRelease(channelItem.gate_decay);
            }
        }

    }

    /**
     * Index 0 redraws just the bypass button; index 1 follows a reset, so every gate control is
     * reloaded from the channel.
     */
    @Override
    public void update_Gate_Btn(ChannelItem channelItem, int index) {
        if (this.load_ok == false){
            return;
        }
        if (canUpdate(channelItem)){
            if(index == 0) {
                this.setGateByPass(channelItem.gate_by_pass);
            }
            else if(index == 1) {
                this.reload_Display();
            }
        }
    }

    /**
     * Restores the slider the user last touched to its ProParm default. The set call moves the
     * widget, and the matching change handler stores and sends the value, so view, channel and
     * device agree. When lastSeekBar matches none of the five bars, nothing changes.
     */
    @Override
    public void param_Default() {
        if (this.load_ok == false){
            return;
        }
        if (this.lastSeekBar == threshold_bar){
            this.setThresh(ProParm.gate_thresh_reset);
            threshChange(ProParm.gate_thresh_reset);
        }else if (this.lastSeekBar == range_bar){
            this.setRange(ProParm.gate_range_reset);
            rangeChange(ProParm.gate_range_reset);
        }else if (this.lastSeekBar == attack_bar){
            this.setAttack(ProParm.gate_attack_reset);
            attackChange(ProParm.gate_attack_reset);
        }else if (this.lastSeekBar == hold_bar){
            this.setHoldValue(ProParm.gate_hold_reset);
            holdChange(ProParm.gate_hold_reset);
        }else if (this.lastSeekBar == release_bar){
            this.setRelease(ProParm.gate_decay_reset);
            decayChange(ProParm.gate_decay_reset);
        }
    }

}
