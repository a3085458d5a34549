/*
 * Shows a channel's compressor (threshold, ratio, attack, release, out gain, bypass and
 * soft/medium/hard mode) and a gain-reduction meter. It also carries the edits to the model and
 * the device. showSubView adapts the controls to DeviceItem.device_type and the channel type on
 * the UI thread, then sets load_ok. Each control callback writes a ChannelItem field, copies it to
 * side_channel_item when canSaveSide allows, and posts a packet whose sub-index names the
 * parameter. Incoming device values go through the static save_Comp_Slider and sava_Comp_Btn into
 * the model. The update_* methods then refresh the controls, and only once load_ok is true.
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
import com.drameto.AppTheme.Comp.Basic_Curve_Comp;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Comp;
import com.drameto.ksandriodapp.R;

public class Center_Sub_Comm_Comp extends Center_Sub_Basic_Comp implements Center_Sub_Basic_Comp.Center_Sub_Basic_Comp_Listener {

    public Center_Sub_Comm_Comp(Context context) {
        super(context);
        setCenter_comp_Listener(this);
    }

    @Override
    protected void showSubView() {
        final Activity at = (Activity) getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                at.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Center_Sub_Comm_Comp.super.showSubView();


                        // RS6015 and RS6012 hide the soft/hard and full out-gain bars and limit
                        // ratio to -21..-1. Their threshold runs to 0 from -60 on outputs (7
                        // labels) or from -80 otherwise (9 labels). The Y labels are the X labels
                        // reversed. TF10, TF12 and MG12 hide the soft/hard and gain-reduction
                        // bars. Other devices keep the defaults.
                        switch (DeviceItem.device_type) {
                            case DeviceType_RS6015:
                            case DeviceType_RS6012:
                                soft_Hard_Bar.hidden(true);
                                full_outGain_bar.hidden(true);
                                ratio_bar.setRatioRange(-21, -1);

                                switch (ch_io_type) {
                                    case Output_Channel: {
                                        String[] outxvalues = {"-60", "-50", "-40", "-30", "-20", "-10", "0"};
                                        String[] outyvalues = {"0", "-10", "-20", "-30", "-40", "-50", "-60"};
                                        curve_Comp.setText_X(outxvalues);
                                        curve_Comp.setText_Y(outyvalues);
                                        threshold_bar.setRange(-60, 0);
                                    }
                                    break;
                                    default: {
                                        String[] outxvalues = {"-80", "-70", "-60", "-50", "-40", "-30", "-20", "-10", "0"};
                                        String[] outyvalues = {"0", "-10", "-20", "-30", "-40", "-50", "-60", "-70", "-80"};

                                        curve_Comp.setText_X(outxvalues);
                                        curve_Comp.setText_Y(outyvalues);
                                        threshold_bar.setRange(-80, 0);
                                    }
                                    break;
                                }
                                break;
                            case DeviceType_TF10:
                            case DeviceType_TF12:
                            case DeviceType_MG12: {
                                soft_Hard_Bar.hidden(true);
                                gr_bar.hidden(true);
                            }
                            break;
                        }

                        // Only AES channels on devices other than RS6015 and RS6012 pass true as
                        // the second flag to show_GR_Bar.
                        switch (channel_type) {
                            case ChannelType_AES: {
                                switch (DeviceItem.device_type) {
                                    case DeviceType_RS6015:
                                    case DeviceType_RS6012:
                                        gr_bar.show_GR_Bar(true, false);
                                        break;
                                    default:
                                        gr_bar.show_GR_Bar(true, true);
                                        break;
                                }
                            }
                            break;
                            default: {
                                gr_bar.show_GR_Bar(true, false);
                            }break;
                        }

                        load_ok = true;
                        layoutSubviews();

                        if (need_update) {
                            reload_Display();
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void reload_Display() {

        // Same deferral as the assign view: need_update is set first, so a call before load_ok is
        // replayed by showSubView.
        need_update = true;
        if (!load_ok) return;


        setThresh(channel_item.comp_thresh);
        setRatio(channel_item.comp_ratio);
        setAttack(channel_item.comp_attack);
        // comp_hold is the value the out-gain control shows and edits (outGainChange, sub-index
        // 4).
        setOutGain(channel_item.comp_hold);
        setRelease(channel_item.comp_decay);
        setCompByPass(channel_item.comp_by_pass);
        setCompMode(channel_item.comp_mode);

        setGR_L_Value(channel_item.gr_electric_l);
        setGR_R_Value(channel_item.gr_electric_r);
    }

    protected static void resetPara(ChannelItem channel_item) {
        ProHandle.comp_Init(channel_item);
    }

    @Override
    public void threshChange(float thresh) {
        // The model keeps the unscaled value, while the packet carries the KSTool.scale_one result
        // at sub-index 0. Ratio, attack, release and hold follow with sub-indices 1, 2, 3 and 4,
        // the same codes save_Comp_Slider reads.
        channel_item.comp_thresh = thresh;
        if (ProHandle.canSaveSide(channel_item)) {
            side_channel_item.comp_thresh = thresh;
        }

        float val = KSTool.scale_one(thresh);
        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_Comp_0x06_6, channel_item.signal_type, channel_item.channel_num, 0, KSEnum.DataType.DataType_Float, val);
    }

    @Override
    public void ratioChange(float ratio) {
        channel_item.comp_ratio = ratio;
        if (ProHandle.canSaveSide(channel_item)) {
            side_channel_item.comp_ratio = ratio;
        }

        float val = KSTool.scale_one(ratio);
        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_Comp_0x06_6, channel_item.signal_type, channel_item.channel_num, 1, KSEnum.DataType.DataType_Float, val);
    }

    @Override
    public void attackChange(float attack) {
        channel_item.comp_attack = attack;
        if (ProHandle.canSaveSide(channel_item)) {
            side_channel_item.comp_attack = attack;
        }

        float val = KSTool.scale_one(attack);
        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_Comp_0x06_6, channel_item.signal_type, channel_item.channel_num, 2, KSEnum.DataType.DataType_Float, val);
    }

    @Override
    public void outGainChange(float holdTime) {
        channel_item.comp_hold = holdTime;
        if (ProHandle.canSaveSide(channel_item)) {
            side_channel_item.comp_hold = holdTime;
        }

        float val = KSTool.scale_one(holdTime);
        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_Comp_0x06_6, channel_item.signal_type, channel_item.channel_num, 4, KSEnum.DataType.DataType_Float, val);
    }

    @Override
    public void decayChange(float release) {
        channel_item.comp_decay = release;
        if (ProHandle.canSaveSide(channel_item)) {
            side_channel_item.comp_decay = release;
        }

        float val = KSTool.scale_one(release);
        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Slider_Comp_0x06_6, channel_item.signal_type, channel_item.channel_num, 3, KSEnum.DataType.DataType_Float, val);
    }

    @Override
    public void compByPass_Touch(Boolean compByPass) {

        channel_item.comp_by_pass = compByPass;
        if (ProHandle.canSaveSide(channel_item)) {
            side_channel_item.comp_by_pass = compByPass;
        }

        // sub_Delegate is told about bypass changes so a listener outside this view can react.
        // Reset notifies it too.
        if (sub_Delegate != null) {
            sub_Delegate.sub_CompByPass_Change(channel_item);
        }

        // The sent value is inverted: bypass true sends 0 and false sends 1. sava_Comp_Btn maps 0
        // back to true, so the round trip agrees.
        int val_int = 1;
        if (compByPass) {
            val_int = 0;
        }

        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Btn_Comp_0xb6_182, channel_item.signal_type, channel_item.channel_num, 0, KSEnum.DataType.DataType_Float, val_int);
    }

    @Override
    public void soft_Hard_Bar_Touch(Basic_Curve_Comp.Curve_Comp_Mode compMode) {

        channel_item.comp_mode = compMode;
        if (ProHandle.canSaveSide(channel_item)) {
            side_channel_item.comp_mode = compMode;
        }

        // Mode goes out as its enumToInt code at sub-index 2, the same codes sava_Comp_Btn
        // compares against.
        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Btn_Comp_0xb6_182, channel_item.signal_type, channel_item.channel_num, 2, KSEnum.DataType.DataType_Int, compMode.enumToInt());
    }

    @Override
    public void reset_Touch() {
        // Reset only acts after the dialog is confirmed; cancel does nothing. On confirm,
        // comp_Init resets the channel and, if allowed, its side channel. The view then reloads,
        // the delegate is notified, and button sub-index 1 is sent with 0.
        Confirm_Operation tip = ProHandle.confirm();
        tip.setDetail(R.string.home_022);
        show_Dialog(tip, UILogic.tip_popW
                , UILogic.tip_popH);
        tip.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
            @Override
            public void confirm() {
                resetPara(channel_item);
                if (ProHandle.canSaveSide(channel_item)) {
                    resetPara(side_channel_item);
                }
                reload_Display();
                if (sub_Delegate != null) {
                    sub_Delegate.sub_CompByPass_Change(channel_item);
                }
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Btn_Comp_0xb6_182, channel_item.signal_type, channel_item.channel_num, 1, KSEnum.DataType.DataType_Int, 0);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Type uses the same sub-index codes as the send side: 0 threshold, 1 ratio, 2 attack, 3
     * release, 4 hold. Any other type changes nothing.
     */
    public static void save_Comp_Slider(ChannelItem channel_item, int type, float value) {

        if (type == 0) {
            channel_item.comp_thresh = value;
        } else if (type == 1) {
            channel_item.comp_ratio = value;
        } else if (type == 2) {
            channel_item.comp_attack = value;
        } else if (type == 3) {
            channel_item.comp_decay = value;
        } else if (type == 4) {
            channel_item.comp_hold = value;
        }
    }

    public static void sava_Comp_Btn(ChannelItem channel_item, int type, float value) {

        // Type 0 treats value 0 as bypass on, type 1 resets all compressor fields, and type 2 maps
        // a mode code back to its enum. A code matching no mode leaves comp_mode as it was.
        if (type == 0) {
            channel_item.comp_by_pass = value == 0;
        } else if (type == 1) {
            resetPara(channel_item);
        } else if (type == 2) {
            if (Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Soft.enumToInt() == value) {
                channel_item.comp_mode = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Soft;
            } else if (Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Med.enumToInt() == value) {
                channel_item.comp_mode = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Med;
            } else if (Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard.enumToInt() == value) {
                channel_item.comp_mode = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;
            }
        }
    }

    @Override
    public void update_Comp_Slider(ChannelItem ci, int type) {
        if (!load_ok) return;

        // Slider refreshes use canUpdate. Only the slider named by type is set, so one incoming
        // value does not redraw the rest.
        if (canUpdate(ci)) {

            if (type == 0) {
                setThresh(ci.comp_thresh);
            } else if (type == 1) {
                setRatio(ci.comp_ratio);
            } else if (type == 2) {
                setAttack(ci.comp_attack);
            } else if (type == 3) {
                setRelease(ci.comp_decay);
            } else if (type == 4) {
                setOutGain(ci.comp_hold);
            }
        }
    }

    @Override
    public void update_Comp_Btn(ChannelItem ci, int type) {
        if (!load_ok) return;

        // Bypass needs only canUpdateBar. Reset and mode also need canUpdate.
        if (canUpdateBar(ci)) {

            if (type == 0) {
                setCompByPass(ci.comp_by_pass);
            } else if (type == 1) {
                if (canUpdate(ci)) {
                    reload_Display();
                }
            } else if (type == 2) {
                if (canUpdate(ci)) {
                    setCompMode(ci.comp_mode);
                }
            }
        }
    }

    @Override
    public void update_Comp_Elect(ChannelItem channel_item) {

        if (!load_ok) return;

        // On S1, S2 and MU18 main channels, the meter is updated only when the instance is this
        // view's own channel_item. A single meter, set through setGR_L_Value, shows gr_electric_l
        // for channel_num 0 and gr_electric_r otherwise.
        if (channel_item.channel_type == KSEnum.ChannelType.ChannelType_Main) {

            switch (DeviceItem.device_type) {
                case DeviceType_S1_1216:
                case DeviceType_S1_1216_U:
                case DeviceType_S2_1218_2025:
                case DeviceType_MU18: {
                    if (channel_item == null) return;
                    if (channel_item == Center_Sub_Comm_Comp.this.channel_item) {
                        if (channel_item.channel_num == 0) {
                            setGR_L_Value(channel_item.gr_electric_l);
                        } else {
                            setGR_L_Value(channel_item.gr_electric_r);
                        }
                    }
                }
                break;
                default: {

                    // Every other case drives both meter sides, gated by canUpdateBar.
                    if (canUpdateBar(channel_item)) {
                        setGR_L_Value(channel_item.gr_electric_l);
                        setGR_R_Value(channel_item.gr_electric_r);
                    }
                }
                break;
            }

        } else {
            if (canUpdateBar(channel_item)) {
                setGR_L_Value(channel_item.gr_electric_l);
                setGR_R_Value(channel_item.gr_electric_r);
            }
        }

    }

    @Override
    public void param_Default() {
        // Restores the default of the slider in lastSeekBar by setting the control and then
        // calling its change method, so the model, side channel and device all get the reset
        // value. If no slider matches, nothing changes.
        if (!load_ok) return;

        if (lastSeekBar == threshold_bar) {
            setThresh(ProParm.comp_thresh_reset);
            threshChange(ProParm.comp_thresh_reset);
        } else if (lastSeekBar == ratio_bar) {
            setRatio(ProParm.comp_ratio_reset);
            ratioChange(ProParm.comp_ratio_reset);
        } else if (lastSeekBar == attack_bar) {
            setAttack(ProParm.comp_attack_reset);
            attackChange(ProParm.comp_attack_reset);
        } else if (lastSeekBar == outGain_bar) {
            setOutGain(ProParm.comp_hold_reset);
            outGainChange(ProParm.comp_hold_reset);
        } else if (lastSeekBar == release_bar) {
            setRelease(ProParm.comp_decay_reset);
            decayChange(ProParm.comp_decay_reset);
        }
    }
}
