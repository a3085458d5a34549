/*
 * Builds and drives the per-channel common settings panel for the connected mixer model: name,
 * link, 48V phantom, phase or delay, the central gain/trim/delay bar, pan, main assign, high-Z and
 * the howl notch. showSubView first lays out the controls on the UI thread from
 * DeviceItem.device_type and channel_type and sets load_ok. reload_Display then copies the values
 * of channel_item into those controls. The base-class listener callbacks write user changes into
 * channel_item, copy them to side_channel_item where ProHandle.canSaveSide allows, and send them
 * with KSSendData.post_Com under a parameter index (0 name, 1 link, 2 phase or delay on, 3 bar
 * value, 4 phantom, 5 and 6 pan or notch, 7 high-Z). In the other direction, the static save_Setup
 * decodes a value string into a ChannelItem by the same index, and update_Setup refreshes the
 * matching control from an item.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppPro.Send_Receive.KSShareSend;
import com.drameto.AppPro.Share_Utils.KSTool;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Rename_Channel_Pop;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Config;
import com.drameto.ksandriodapp.R;

/**
 * Extends the base panel and is also that panel's listener, so the base class's control callbacks
 * land in the overrides below. All panel state lives in inherited fields such as channel_item,
 * side_channel_item, channel_type, load_ok and need_update.
 */
public class Center_Sub_Comm_Config extends Center_Sub_Basic_Config implements Center_Sub_Basic_Config.Center_Sub_Basic_Config_Listener{
    /**
     * Registers this instance as the base class's config listener straight after construction, so
     * touches on the inherited controls reach reName, link_Touch and the other callbacks here.
     */
    public Center_Sub_Comm_Config(Context context) {
        super(context);
        setCenter_Config_Listener(this);
    }
    @Override
    protected void showSubView() {
        // The context is cast to Activity because runOnUiThread is needed; building this view with
        // a non-Activity context throws ClassCastException when showSubView runs.
        final Activity activity = (Activity) this.getContext();
        // A background thread is started whose only work is to post the build to the UI thread, so
        // the layout below runs after showSubView has returned. Until it finishes, load_ok is
        // false and reload_Display only records need_update.
        new Thread(new Runnable() {
            @Override
            public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
        // The base showSubView runs first, on the UI thread, so the hide, addView and setRange
        // calls below adjust controls that already exist.
        Center_Sub_Comm_Config.super.showSubView();

        //初始化View
        // 隐藏重命名按钮 (按设备类型序号判断)
        switch (DeviceItem.device_type.ordinal()) {
            case 8:
            case 9:
            case 4:
            case 5:
            case 6:
                rename_btn.hidden(true);
                break;

            case 0:
            case 2:
                switch (channel_type) {
                    case ChannelType_FX:
                        rename_btn.hidden(true);
                        break;

                    default:
                        break;
                }
                break;

            default:
                break;
        }
        // End

                // 隐藏Link按钮
                switch (DeviceItem.device_type) {
                    case DeviceType_RS6015:
                    case DeviceType_RS6012:
                        link_btn.hidden(true);
                        break;

                    default:
                        switch (channel_type) {
                            case ChannelType_FX:
                            case ChannelType_USB:
                            case ChannelType_AES:
                            case ChannelType_AESOUT:
                            case ChannelType_Main:
                            case ChannelType_Monitor:
                                link_btn.hidden(true);
                                break;

                            default:
                                break;
                        }
                        break;
                }
                // End

                // 隐藏主混分配按钮 (按设备类型序号判断)
                switch (DeviceItem.device_type.ordinal()) {
                    case 8:
                    case 9:
                    case 3:
                    case 10:
                    case 11:
                    case 12:
                        assign_btn.hidden(true);
                        break;

                    default:
                        switch (channel_type) {
                            case ChannelType_Main:
                            case ChannelType_Monitor:
                                assign_btn.hidden(true);
                                break;
                            default:
                                break;
                        }
                        break;
                }
        // End

                switch (DeviceItem.device_type) {
                    case DeviceType_RS6015:
                    case DeviceType_RS6012:
                    case DeviceType_S1_1216:
                    case DeviceType_S1_1216_U:
                    case DeviceType_S2_1218_2025:
                    case DeviceType_TF10:
                    case DeviceType_TF12:
                    case DeviceType_MG12:
                    case DeviceType_LJYZY_20:
                    case DeviceType_MU18:
                        switch (channel_type) {
                            case ChannelType_Mono:
                                addView(howl_freq_Btn);
                                center_Phantom.addHowl = true;
                                break;

                            default:
                                break;
                        }
                        break;
                    case DeviceType_TQ22:
                    case DeviceType_TQ18:
                        break;

                    default:
                        break;
                }

                // Rs6 在MIC下加全频陷波
                switch (DeviceItem.device_type) {
                    case DeviceType_RS6015:
                    case DeviceType_RS6012:
                        switch (channel_type) {
                            case ChannelType_Mono:
                                addView(full_howl_freq_Bar);
                                break;

                            default:
                                break;
                        }
                        break;

                    default:
                        break;
                }

                // LJYZY-20 加FX按钮
                switch (DeviceItem.device_type) {
                    case DeviceType_LJYZY_20:
                        switch (channel_type) {
                            case ChannelType_Mono:
                                addView(fx_Btn);
                                break;

                            default:
                                break;
                        }
                        break;

                    default:
                        break;
                }
                // 非MONO隐藏鬼牌48V
                switch (channel_type) {
                    case ChannelType_Mono:
                        break;

                    default:
                        center_Phantom.hidden(true);
                        break;
                }
                // End

                // 反相位按钮
                switch (DeviceItem.device_type) {
                    case DeviceType_TF10:
                    case DeviceType_TF12:
                    case DeviceType_MG12:
                        phase_or_delay_Btn.setTitle(R.string.home_338, Basic_Button.ButtonState.UIControlState_Normal);
                        break;

                    default:
                        break;
                }

                // FX and USB channels lose the phase or delay button. Main, AUX, MTRX and AESOUT
                // retitle it because on those channels phase_or_delay_Touch stores config_delay_on
                // rather than config_phase_on.
                switch (channel_type) {
                    case ChannelType_FX:
                    case ChannelType_USB:
                        phase_or_delay_Btn.hidden(true);
                        break;

                    case ChannelType_Main:
                    case ChannelType_AUX:
                    case ChannelType_MTRX:
                    case ChannelType_AESOUT:
                        switch (DeviceItem.device_type) {
                            case DeviceType_S1_1216:
                            case DeviceType_S1_1216_U:
                            case DeviceType_S2_1218_2025:
                            case DeviceType_MU18:
                                phase_or_delay_Btn.setTitle(R.string.home_379, Basic_Button.ButtonState.UIControlState_Normal);
                                break;

                            default:
                                phase_or_delay_Btn.setTitle(R.string.home_032, Basic_Button.ButtonState.UIControlState_Normal);
                                break;
                        }
                        break;

                    default:
                        break;
                }
                //End

                //设置中间总条
                switch (DeviceItem.device_type) {
                    case DeviceType_RS6015:
                    case DeviceType_RS6012:
                        switch (channel_type) {
                            case ChannelType_Mono:
                                // For RS6015/RS6012 a Mono gain spans -5 to 58 and an AES gain
                                // spans -33 to 30; nothing in reload_Display changes these later.
                                center_Bar.setRange(-5, 58);
                                break;

                            case ChannelType_FX:
                            case ChannelType_USB:
                                full_center_Bar.hidden(true);
                                break;

                            case ChannelType_AES:
                                center_Bar.setRange(-33, 30);
                                break;

                            default:
                                addView(center_delay);
                                full_center_Bar.setTitle("");
                                center_Bar.setRange(1, 500);
                                center_Bar.setPrecision(0.1f);
                                break;
                        }
                        break;

                    // On the S1 family the Mono range -10 to 53 set here does not last:
                    // reload_Display replaces it with -6 to 9 or -6 to 57 depending on
                    // channel_num.
                    case DeviceType_S1_1216:
                    case DeviceType_S1_1216_U:
                    case DeviceType_S2_1218_2025:
                    case DeviceType_MU18:
                        switch (channel_type) {
                            case ChannelType_Mono:
                                center_Bar.setRange(-10, 53);
                                break;

                            case ChannelType_FX:
                                full_center_Bar.hidden(true);
                                break;

                            case ChannelType_AES:
                                center_Bar.setRange(-18, 22);
                                break;

                            // The USB title depends on the exact model, so the device type is
                            // switched again inside this branch. Trim spans -30 to 0 on all of
                            // these models.
                            case ChannelType_USB:
                                switch (DeviceItem.device_type) {
                                    case DeviceType_S1_1216_U:
                                    case DeviceType_S2_1218_2025:
                                        full_center_Bar.setTitle(R.string.home_411);
                                        break;
                                    default:
                                        full_center_Bar.setTitle(R.string.home_084);
                                        break;
                                }
                                center_Bar.setRange(-30, 0);
                                center_Bar.precision = 0.1f;
                                break;

                            case ChannelType_Main:
                            case ChannelType_MTRX:
                            case ChannelType_AUX:
                            case ChannelType_AESOUT:
                                addView(center_delay);
                                full_center_Bar.setTitle("");
                                center_Bar.setRange(1, 500);
                                center_Bar.setPrecision(0.1f);
                                break;

                            default:
                                break;
                        }
                        break;

                    case DeviceType_TQ22:
                        switch (channel_type) {
                            case ChannelType_Mono:
                                center_Bar.setRange(-10, 53);
                                break;

                            case ChannelType_FX:
                                full_center_Bar.hidden(true);
                                break;

                            case ChannelType_AES:
                                center_Bar.setRange(-18, 22);
                                break;

                            case ChannelType_USB:
                                full_center_Bar.setTitle(R.string.home_084);
                                center_Bar.setRange(-30, 0);
                                center_Bar.precision = 0.1f;
                                break;

                            case ChannelType_Main:
                            case ChannelType_MTRX:
                            case ChannelType_AUX:
                            case ChannelType_AESOUT:
                                addView(center_delay);
                                full_center_Bar.setTitle("");
                                center_Bar.setRange(1, 500);
                                center_Bar.setPrecision(0.1f);
                                break;

                            default:
                                break;
                        }
                        break;

                    case DeviceType_TQ18:
                        switch (channel_type) {
                            case ChannelType_Mono:
                                center_Bar.setRange(-10, 53);
                                break;

                            case ChannelType_FX:
                                full_center_Bar.hidden(true);
                                break;

                            case ChannelType_USB:
                                full_center_Bar.setTitle(R.string.home_084);
                                center_Bar.setRange(-30, 0);
                                center_Bar.precision = 0.1f;
                                break;

                            case ChannelType_Main:
                            case ChannelType_MTRX:
                            case ChannelType_AUX:
                            case ChannelType_AESOUT:
                                addView(center_delay);
                                full_center_Bar.setTitle("");
                                center_Bar.setRange(1, 500);
                                center_Bar.setPrecision(0.1f);
                                break;

                            default:
                                break;
                        }
                        break;

                    case DeviceType_LJYZY_20:
                        switch (channel_type) {
                            case ChannelType_Mono:
                                center_Bar.setRange(-5, 58);
                                break;

                            case ChannelType_FX:
                            case ChannelType_USB:
                                full_center_Bar.hidden(true);
                                break;

                            case ChannelType_AES:
                                center_Bar.setRange(-5, 30);
                                break;

                            default:
                                addView(center_delay);
                                full_center_Bar.setTitle("");
                                center_Bar.setRange(1, 500);
                                center_Bar.setPrecision(0.1f);
                                break;
                        }
                        break;

                    // MD18 Mono also sets the pan bar to precision 0.1 and titles the central bar
                    // home_251. For MD18 AES channels, reload_Display later hides the bar again on
                    // odd channel numbers.
                    case DeviceType_MD18:
                        switch (channel_type) {
                            case ChannelType_Mono:
                                pan_Content.pan_bar.setPrecision(0.1f);
                                center_Bar.setRange(-10, 52);
                                full_center_Bar.setTitle(R.string.home_251);
                                break;

                            case ChannelType_FX:
                                full_center_Bar.hidden(true);
                                break;

                            case ChannelType_AES:
                                center_Bar.setRange(-20, 20);
                                break;

                            case ChannelType_USB:
                                center_Bar.setRange(-30, 10);
                                center_Bar.setPrecision(1);
                                break;

                            default:
                                addView(center_delay);
                                full_center_Bar.setTitle("");
                                center_Bar.setRange(1, 500);
                                center_Bar.setPrecision(0.1f);
                                break;
                        }
                        break;

                    // On TF10, TF12 and MG12, Mono and AES channels get no central bar at all. USB
                    // trim runs from -30 to 10 with precision 1.0, coarser than the 0.1 used by
                    // the other USB branches.
                    case DeviceType_TF10:
                    case DeviceType_TF12:
                    case DeviceType_MG12:
                        switch (channel_type) {
                            case ChannelType_AES:
                            case ChannelType_Mono:
                                full_center_Bar.hidden(true);
                                break;

                            case ChannelType_AESOUT:
                            case ChannelType_Main:
                            case ChannelType_MTRX:
                            case ChannelType_AUX:
                                addView(center_delay);
                                full_center_Bar.setTitle("");
                                center_Bar.setRange(1, 500);
                                center_Bar.setPrecision(0.1f);
                                break;

                            case ChannelType_USB:
                                full_center_Bar.setTitle(R.string.home_340);
                                center_Bar.setRange(-30, 10);
                                center_Bar.precision = 1.0f;
                                break;

                            default:
                                break;
                        }
                        break;

                    // Devices without their own branch get the same settings as RS6015/RS6012,
                    // except that AES spans -5 to 30 instead of -33 to 30.
                    default:
                        switch (channel_type) {
                            case ChannelType_Mono:
                                center_Bar.setRange(-5, 58);
                                break;

                            case ChannelType_FX:
                            case ChannelType_USB:
                                full_center_Bar.hidden(true);
                                break;

                            case ChannelType_AES:
                                center_Bar.setRange(-5, 30);
                                break;

                            default:
                                addView(center_delay);
                                full_center_Bar.setTitle("");
                                center_Bar.setRange(1, 500);
                                center_Bar.setPrecision(0.1f);
                                break;
                        }
                        break;
                }
                // End

                // Mono显示高阻按钮 (按设备类型序号判断)
                switch (DeviceItem.device_type.ordinal()) {
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                        switch (channel_type) {
                            case ChannelType_Mono:
                                addView(high_zBar);
                                break;
                            default:
                                break;
                        }
                        break;

                    default:
                        break;
                }
                // End

                // Mono显示PAN
                switch (channel_type) {
                    case ChannelType_Mono:
                        pan_Content.hidden(false);
                        break;

                    default:
                        pan_Content.hidden(true);
                        break;
                }
                // End
                load_ok = true;
                layoutSubviews();
                // need_update is set by any reload_Display call, including calls made before this
                // build finished, so a refresh requested early is replayed here instead of being
                // lost.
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
        // Recorded before the load_ok check so showSubView can replay this call once the controls
        // exist. Nothing here clears it, so after the first call every later build also ends with
        // a reload.
        need_update = true;
        if (!load_ok) {
            return;
        }
        // These S1 ranges depend on channel_num, which showSubView does not consult. Example: on
        // S1_1216, Mono channel 10 gets -6 to 9 and no link button, while channel 3 gets -6 to 57
        // with link shown. The _U and S2 models extend the narrow set to channels 10 through 13.
        switch (DeviceItem.device_type) {
            case DeviceType_S1_1216:
                switch (channel_type) {
                    case ChannelType_Mono:
                        if (channel_item.channel_num == 10 || channel_item.channel_num == 11) {
                            center_Bar.setRange(-6, 9);
                            link_btn.hidden(true);
                        } else {
                            center_Bar.setRange(-6, 57);
                            link_btn.hidden(false);
                        }
                        break;
                    default:
                        break;
                }
                break;

            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
                switch (channel_type) {
                    case ChannelType_Mono:
                        if (channel_item.channel_num == 10 || channel_item.channel_num == 11 ||
                                channel_item.channel_num == 12 || channel_item.channel_num == 13) {
                            center_Bar.setRange(-6, 9);
                            link_btn.hidden(true);
                        } else {
                            center_Bar.setRange(-6, 57);
                            link_btn.hidden(false);
                        }
                        break;
                    default:
                        break;
                }
                break;

            case DeviceType_TF10:
            case DeviceType_TF12:
                break;

            default:
                break;
        }

        // High-Z starts hidden on every reload. Only the RS, TF and S1 branches below can show it
        // again, and only for Mono channels selected by channel number.
        high_zBar.hidden(true);
        // 遍历设置参数变量
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                // RS models always display fix_name and ignore the cn and en name strings used by
                // other devices.
                setChannelName(channel_item.fix_name);


                // On RS Mono channels, numbers 0 and 1 swap phantom for high-Z; every higher
                // channel shows phantom and hides high-Z.
                if (channel_item.channel_type == KSEnum.ChannelType.ChannelType_Mono) {
                    if (channel_item.channel_num < 2) {
                        center_Phantom.hidden(true);
                        high_zBar.hidden(false);
                    } else {
                        center_Phantom.hidden(false);
                        high_zBar.hidden(true);
                    }
                }
                // 面板主混声道隐藏PAN
                if (ProHandle.cur_router_item.router_type == KSEnum.KSRoutType.RoutType_AesOut) {
                    switch (channel_type) {
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_Mono:
                        case ChannelType_AESOUT:
                        case ChannelType_BLE:
                            pan_Content.hidden(false);
                            break;
                        default:
                            pan_Content.hidden(true);
                            break;
                    }
                } else {
                    pan_Content.hidden(true);
                }

                // RS models refresh the notch frequency and high-Z state here; the S1 branch below
                // refreshes the notch frequency and notch switch instead.
                setHowl_freq(channel_item.howl_freq);
                high_zBar.setOnState(channel_item.high_z);
                break;

            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                if (channel_item.channel_type == KSEnum.ChannelType.ChannelType_Mono) {
                    if (channel_item.channel_num < 2) {
                        center_Phantom.hidden(true);
                        high_zBar.hidden(false);
                    } else {
                        center_Phantom.hidden(false);
                        high_zBar.hidden(true);
                    }
                }
                high_zBar.setOnState(channel_item.high_z);
                // 名称区分中英
                if (ProHandle.in_Chinese()) {
                    if (!channel_item.cn_channel_name_str.equals("")) {
                        setChannelName(channel_item.cn_channel_name_str);
                    } else {
                        setChannelName(channel_item.cn_channel_name);
                    }
                } else {
                    if (!channel_item.en_channel_name_str.equals("")) {
                        setChannelName(channel_item.en_channel_name_str);
                    } else {
                        setChannelName(channel_item.en_channel_name);
                    }
                }
                break;

            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
                setChannelName(channel_item.fix_name);


                // The S1 family splits by channel number the opposite way to RS and TF: Mono
                // channels above 9, which include those given the narrow -6 to 9 range above, get
                // high-Z instead of phantom.
                if (channel_item.channel_type == KSEnum.ChannelType.ChannelType_Mono) {
                    if (channel_item.channel_num > 9) {
                        center_Phantom.hidden(true);
                        high_zBar.hidden(false);
                    } else {
                        center_Phantom.hidden(false);
                        high_zBar.hidden(true);
                    }
                }

                setHowl_freq(channel_item.howl_freq);
                howl_freq_Btn.setSelecte_me(channel_item.howl_state);
                break;

            case DeviceType_MD18:
                // MD18 always uses the Chinese name fields, whatever the UI language. save_Setup
                // likewise writes the same string into both language fields for MD18.
                if (!channel_item.cn_channel_name_str.equals("")) {
                    setChannelName(channel_item.cn_channel_name_str);
                } else {
                    setChannelName(channel_item.cn_channel_name);
                }
                break;

            default:
                if (ProHandle.in_Chinese()) {
                    if (!channel_item.cn_channel_name_str.equals("")) {
                        setChannelName(channel_item.cn_channel_name_str);
                    } else {
                        setChannelName(channel_item.cn_channel_name);
                    }
                } else {
                    if (!channel_item.en_channel_name_str.equals("")) {
                        setChannelName(channel_item.en_channel_name_str);
                    } else {
                        setChannelName(channel_item.en_channel_name);
                    }
                }
                break;
        }

        // These setters run for every device after the name and visibility rules, so each control
        // holds channel_item's value whether or not it is currently visible.
        setLink(channel_item.config_link);
        setAssign(channel_item.main_assign);

        setPhantom(channel_item.config_phantom_on);

        update_Pan(channel_item);

        // The bar value shown follows the same channel-type split that gain_or_delay_Change uses
        // when storing: trim for USB, phase and gain for Mono and AES, delay state and delay for
        // everything else.
        switch (channel_item.channel_type) {
            case ChannelType_USB:
                setCurTrim(channel_item.config_trim);
                break;

            case ChannelType_Mono:
            case ChannelType_AES:
                setPhase(channel_item.config_phase_on);
                setGain(channel_item.config_gain);
                break;


            default:
                setDelayOn(channel_item.config_delay_on);
                setDelay(channel_item.config_delay);
                break;
        }

        // On MD18 AES channels the central bar is shown only for even channel numbers. Example:
        // channel 3 gives 3 % 2 = 1 and is hidden, while channel 4 gives 0 and is shown.
        switch (channel_type) {
            case ChannelType_AES:
                switch (DeviceItem.device_type) {
                    case DeviceType_MD18:
                        if ((channel_item.channel_num % 2) != 0) {
                            full_center_Bar.hidden(true);
                        } else {
                            full_center_Bar.hidden(false);
                        }
                        break;
                }
                break;

            default:
                break;
        }

        // End
    }

    // Config Listener
    @Override
    public void reName() {
        // Pre-fills the rename dialog with the current name by the same rule as reload_Display:
        // the user-set string for the UI language if non-empty, otherwise the built-in name.
        Rename_Channel_Pop pop = new Rename_Channel_Pop(this.context);
        if (ProHandle.in_Chinese()) {
            if (channel_item.cn_channel_name_str.length() > 0) {
                pop.setPre_name(channel_item.cn_channel_name_str);
            } else {
                pop.setPre_name(channel_item.cn_channel_name);
            }
        } else {
            if (channel_item.en_channel_name_str.length() > 0) {
                pop.setPre_name(channel_item.en_channel_name_str);
            } else {
                pop.setPre_name(channel_item.en_channel_name);
            }
        }
        // The dialog size comes from integer arithmetic on the panel height. A height of 400 gives
        // 400/2*3/2 = 300 and 400/2 = 200; odd heights truncate, so 101 gives 75 and 50.
        show_TF_CusDialog(pop, height / 2 * 3 / 2, height / 2);

        pop.setDelegate(new Rename_Channel_Pop.Rename_Channel_Pop_Listener() {
            @Override
            public void rename_Channel(String name) {
                // Names are cut to 8 characters first, so "Vocals_Lead" becomes "Vocals_L". The
                // dialog is closed before the empty check, so an empty entry only dismisses it and
                // nothing is stored or sent.
                if (name.length() > 8) {
                    name = name.substring(0, 8);
                }
                dismiss_CusDialog();
                if (name.equals("")) {
                    return;
                }
                // The data type doubles as a language marker: Float means the Chinese name and Int
                // the English one. The static save_Setup uses the same marker to pick which field
                // to fill when a name is decoded, except on MD18, which fills both.
                KSEnum.DataType dataType = KSEnum.DataType.DataType_Float;
                if (ProHandle.in_Chinese()) {
                    channel_item.cn_channel_name_str = name;
                    dataType = KSEnum.DataType.DataType_Float;
                } else {
                    channel_item.en_channel_name_str = name;
                    dataType = KSEnum.DataType.DataType_Int;
                }

                // For Main channels the paired item from getSide_ChannelItem gets the same name,
                // so both halves show it; every other channel type renames only this item.
                ChannelItem side_item = ProHandle.getSide_ChannelItem(channel_item);
                switch (channel_item.channel_type) {
                    case ChannelType_Main:
                        if (ProHandle.in_Chinese()) {
                            side_item.cn_channel_name_str = name;
                        } else {
                            side_item.en_channel_name_str = name;
                        }
                        break;

                    default:
                        break;
                }

                // The label, the delegate and the device are updated in that order; the delegate
                // receives channel_item after its name field has already changed.
                setChannelName(name);

                if (sub_Delegate != null) {
                    sub_Delegate.sub_ChannelName_Change(channel_item);
                }

                // Index 0 carries the name, with the string as payload and the language-marking
                // data type chosen above.
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Setup_0x09_9, channel_item.signal_type, channel_item.channel_num, 0, dataType, name);
            }

            @Override
            public void cancel() {
                dismiss_CusDialog();
            }
        });
    }

    @Override
    public void link_Touch(Boolean on) {
        // Link state is written to both halves without the canSaveSide check used by the other
        // callbacks, and then ProHandle.doConfigLink applies the link to the pair.
        channel_item.config_link = on;
        side_channel_item.config_link = on;

        ProHandle.doConfigLink(channel_item, side_channel_item);

        // The delegate receives side_channel_item here, whereas the rename, phantom and pan
        // callbacks pass channel_item.
        if (sub_Delegate != null) {
            sub_Delegate.sub_LinkState_Change(side_channel_item);
        }

        // reload_Display runs before the packet is sent, so the panel shows the linked values at
        // once. Index 1 carries link as 1 or 0.
        reload_Display();

        int state = on ? 1 : 0;

        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Setup_0x09_9, channel_item.signal_type, channel_item.channel_num, 1, KSEnum.DataType.DataType_Float, state);
    }

    @Override
    public void phantom_Touch(Boolean on) {
        // Phantom goes out on index 4 as 1 or 0. The delegate is notified before the side item is
        // updated, and the side item changes only when canSaveSide allows.
        channel_item.config_phantom_on = on;

        if (sub_Delegate != null) {
            sub_Delegate.sub_Phantom48_Change(channel_item);
        }

        if (ProHandle.canSaveSide(channel_item)) {
            ChannelItem _side_channelItem = side_channel_item;
            _side_channelItem.config_phantom_on = on;
        }

        int state = on ? 1 : 0;

        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Setup_0x09_9, channel_item.signal_type, channel_item.channel_num, 4, KSEnum.DataType.DataType_Float, state);
    }

    @Override
    public void phase_or_delay_Touch(Boolean on) {
        // Mono and AES channels treat this button as phase invert; all other types treat it as
        // delay on, matching the titles set in showSubView.
        switch (channel_item.channel_type) {
            case ChannelType_Mono:
            case ChannelType_AES:
                channel_item.config_phase_on = on;
                break;
            default:
                channel_item.config_delay_on = on;
                break;
        }

        if (ProHandle.canSaveSide(channel_item)) {
            switch (channel_item.channel_type) {
                case ChannelType_Mono:
                case ChannelType_AES:
                    side_channel_item.config_phase_on = on;
                    break;
                default:
                    side_channel_item.config_delay_on = on;
                    break;
            }
        }

        // The value sent on index 2 differs per device. RS models send 1 for on and -1 for off; TQ
        // and S1 family models send -1 for on and 1 for off; TF10, TF12 and MG12 send 0 for on and
        // 1 for off; any other device sends 1 for on and 0 for off. save_Setup decodes incoming
        // values with its own per-device rules.
        int state = 0;
        if (on) {
            state = 1;
        } else {
            state = 0;
        }
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                if (on) {
                    state = 1;
                } else {
                    state = -1;
                }
                break;

            case DeviceType_TQ22:
            case DeviceType_TQ18:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_S1_1216:
            case DeviceType_MU18:
                if (on) {
                    state = -1;
                } else {
                    state = 1;
                }
                break;

            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                if (on) {
                    state = 0;
                } else {
                    state = 1;
                }
                break;

            default:
                break;
        }

        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Setup_0x09_9, channel_item.signal_type, channel_item.channel_num, 2, KSEnum.DataType.DataType_Float, state);
    }

    @Override
    public void gain_or_delay_Change(float float_value) {
        // The bar value is both shown and stored in the field that matches the channel type. The
        // side copy uses the same mapping when canSaveSide allows.
        switch (channel_item.channel_type) {
            case ChannelType_Mono:
            case ChannelType_AES:
                setGain(float_value);
                channel_item.config_gain = float_value;
                break;
            case ChannelType_USB:
                setCurTrim(float_value);
                channel_item.config_trim = float_value;
                break;
            default:
                setDelay(float_value);
                channel_item.config_delay = float_value;
                break;
        }

        if (ProHandle.canSaveSide(channel_item)) {
            switch (channel_item.channel_type) {
                case ChannelType_Mono:
                case ChannelType_AES:
                    side_channel_item.config_gain = float_value;
                    break;
                case ChannelType_USB:
                    side_channel_item.config_trim = float_value;
                    break;
                default:
                    side_channel_item.config_delay = float_value;
                    break;
            }
        }

        // Before sending on index 3, the value goes through KSTool.scale_one. On TQ22 AES it is
        // first raised by 18, so a displayed -6 is sent as scale_one(12). save_Setup subtracts 18
        // from an incoming TQ22 AES gain.
        switch (DeviceItem.device_type) {
            case DeviceType_TQ22:
                switch (channel_item.channel_type) {
                    case ChannelType_AES:
                        float_value += 18.0f;
                        float_value = KSTool.scale_one(float_value);
                        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Setup_0x09_9, channel_item.signal_type, channel_item.channel_num, 3, KSEnum.DataType.DataType_Float, float_value);
                        break;

                    default:
                        float_value = KSTool.scale_one(float_value);
                        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Setup_0x09_9, channel_item.signal_type, channel_item.channel_num, 3, KSEnum.DataType.DataType_Float, float_value);
                        break;
                }
                break;

            default:
                float_value = KSTool.scale_one(float_value);
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Setup_0x09_9, channel_item.signal_type, channel_item.channel_num, 3, KSEnum.DataType.DataType_Float, float_value);
                break;
        }
    }

    @Override
    public void pan_Change(float float_value) {
        // Pan is sent through KSShareSend.pan_Change rather than post_Com, and unlike the other
        // callbacks it does not store a value into channel_item here.
        setPan(float_value);

        KSShareSend.pan_Change(channel_item, float_value);

        if (sub_Delegate != null) {
            sub_Delegate.sub_Pan_Change(channel_item);
        }
    }

    @Override
    public void main_assign(Boolean assign) {
        // Main assign uses its own packet type with index 0 and an Int payload of 1 or 0, instead
        // of the setup packet used by the other controls.
        channel_item.main_assign = assign;

        if (ProHandle.canSaveSide(channel_item)) {
            side_channel_item.main_assign = assign;
        }

        int state = assign ? 1 : 0;
        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Btn_Assign_0x94_148, channel_item.signal_type, channel_item.channel_num, 0, KSEnum.DataType.DataType_Int, state);
    }

    @Override
    public void fx_state_Block(Boolean on) {
    }

    @Override
    public void high_z_Block(Boolean on) {
        // High-Z goes out on index 7 as 1 or 0; the side item follows only when canSaveSide
        // allows.
        channel_item.high_z = on;

        if (ProHandle.canSaveSide(channel_item)) {
            side_channel_item.high_z = on;
        }

        int state = on ? 1 : 0;

        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Setup_0x09_9, channel_item.signal_type, channel_item.channel_num, 7, KSEnum.DataType.DataType_Float, state);
    }

    @Override
    public void howl_freq_Block(float float_value) {
        // The notch frequency goes out as a float on index 6. For the ordinals listed in
        // howl_state_Block, that same index carries the notch switch instead, and update_Setup and
        // save_Setup decode index 6 by the same split.
        channel_item.howl_freq = float_value;

        if (ProHandle.canSaveSide(channel_item)) {
            side_channel_item.howl_freq = float_value;
        }

        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Setup_0x09_9, channel_item.signal_type, channel_item.channel_num, 6, KSEnum.DataType.DataType_Float, float_value);
    }

    @Override
    public void howl_state_Block(Boolean on) {
        channel_item.howl_state = on;

        if (ProHandle.canSaveSide(channel_item)) {
            side_channel_item.howl_state = on;
        }

        int state = on ? 1 : 0;

        // 按设备类型序号判断
        switch (DeviceItem.device_type.ordinal()) {
            case 4:
            case 5:
            case 6:
            case 7:
            case 10:
            case 11:
            case 12:
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Setup_0x09_9, channel_item.signal_type, channel_item.channel_num, 6, KSEnum.DataType.DataType_Int, state);
                break;

            default:
                KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Setup_0x09_9, channel_item.signal_type, channel_item.channel_num, 5, KSEnum.DataType.DataType_Int, state);
                break;
        }
    }

    @Override
    public void update_Setup(ChannelItem comm_item, int index) {
        // Updates are dropped when canUpdate rejects the item, except link changes on index 1,
        // which always reach reload_Display.
        if (!canUpdate(comm_item) && index != 1) {
            return;
        }

        // Only a non-empty user name replaces the label; an empty string leaves the current name
        // shown.
        if (index == 0) {// 名称
            if (ProHandle.in_Chinese()) {
                if (!comm_item.cn_channel_name_str.equals("")) {
                    setChannelName(comm_item.cn_channel_name_str);
                }
            } else {
                if (!comm_item.en_channel_name_str.equals("")) {
                    setChannelName(comm_item.en_channel_name_str);
                }
            }
        } else if (index == 1) {// Link
            reload_Display();
        } else if (index == 4) {// Phantom
            setPhantom(comm_item.config_phantom_on);
        } else if (index == 5) {// Pan
            // Index 5 means the notch switch on RS6015/RS6012 and pan on every other device, the
            // same split save_Setup uses.
            switch (DeviceItem.device_type) {
                case DeviceType_RS6015:
                case DeviceType_RS6012:
                    howl_freq_Btn.setSelecte_me(comm_item.howl_state);
                    break;

                default:
                    setPan(comm_item.config_current_pan);
                    break;
            }
        } else if (index == 6) {// 陷波开关 (按设备类型序号判断)
            // Same ordinal list as howl_state_Block: those devices receive the notch on/off state
            // on index 6, the rest receive the notch frequency.
            switch (DeviceItem.device_type.ordinal()) {
                case 4:
                case 5:
                case 6:
                case 7:
                case 10:
                case 11:
                case 12:
                    howl_freq_Btn.setSelecte_me(comm_item.howl_state);
                    break;

                default:
                    setHowl_freq(comm_item.howl_freq);
                    break;
            }
        } else if (index == 7) {// 高阻
            // Index 7 only refreshes the high-Z bar's state; its visibility is left as
            // reload_Display set it.
            high_zBar.setOnState(comm_item.high_z);
        } else {
            // Index 2, index 3 and any other index not handled above land here: 2 refreshes the
            // on/off state, and anything else refreshes the bar value. On USB channels index 2
            // changes nothing.
            switch (comm_item.channel_type) {
                case ChannelType_Mono:
                case ChannelType_AES:
                    if (index == 2) {
                        setPhase(comm_item.config_phase_on);
                    } else {
                        setGain(comm_item.config_gain);
                    }
                    break;

                case ChannelType_USB:
                    if (index == 2) {
                    } else {
                        setCurTrim(comm_item.config_trim);
                    }
                    break;
                default:
                    if (index == 2) {
                        setDelayOn(comm_item.config_delay_on);
                    } else {
                        setDelay(comm_item.config_delay);
                    }
                    break;
            }
        }
    }

    /**
     * Decodes a value string received for parameter _index into channelItem and, where
     * ProHandle.canSaveSide allows, its paired item; it touches no views. value must parse as a
     * number for every index except 0, otherwise Integer.valueOf or Float.valueOf throws
     * NumberFormatException.
     */
    public static void save_Setup(ChannelItem channelItem, int _index, String value, KSEnum.DataType dataType) {
        if (_index == 0) {// 名称
            // On MD18 a name for a Main channel is ignored; every other channel gets the same
            // string in both language fields.
            switch (DeviceItem.device_type) {
                case DeviceType_MD18:
                    if (channelItem.channel_type != KSEnum.ChannelType.ChannelType_Main) {
                        channelItem.cn_channel_name_str = value;
                        channelItem.en_channel_name_str = value;
                    }
                    break;

                default:
                    // Elsewhere the data type picks the field, mirroring reName: Float fills the
                    // Chinese name, and anything else fills the English one.
                    Boolean ret = dataType == KSEnum.DataType.DataType_Float;
                    if (ret) {
                        channelItem.cn_channel_name_str = value;
                    } else {
                        channelItem.en_channel_name_str = value;
                    }
                    break;
            }
        } else if (_index == 1) {// Link
            // Link expects an integer string: "1" links, any other integer unlinks, and a decimal
            // such as "1.0" throws. Unlike the other indices, the side item is always updated, and
            // doConfigLink follows.
            Boolean ret = Integer.valueOf(value) == 1;
            channelItem.config_link = ret;

            ChannelItem _side_item = ProHandle.getSide_ChannelItem(channelItem);

            _side_item.config_link = ret;
            ProHandle.doConfigLink(channelItem, _side_item);
        } else if (_index == 4) {// Phantom
            // The Float result is unboxed for the comparison, so both "1" and "1.0" count as on.
            Boolean ret = Float.valueOf(value) == 1.0;
            channelItem.config_phantom_on = ret;

            if (ProHandle.canSaveSide(channelItem)) {
                ChannelItem side_item = ProHandle.getSide_ChannelItem(channelItem);
                side_item.config_phantom_on = ret;
            }
        } else if (_index == 5) {// Pan
            // Index 5 is the notch switch on RS models, matching the update_Setup split; the
            // switch state is copied, not negated, to the side item.
            switch (DeviceItem.device_type) {
                case DeviceType_RS6015:
                case DeviceType_RS6012:
                    Boolean ret = Float.valueOf(value) == 1.0f;
                    channelItem.howl_state = ret;
                    if (ProHandle.canSaveSide(channelItem)) {
                        ChannelItem side_item = ProHandle.getSide_ChannelItem(channelItem);
                        side_item.howl_state = channelItem.howl_state;
                    }
                    break;

                default:
                    channelItem.config_current_pan = Float.valueOf(value);
                    if (ProHandle.canSaveSide(channelItem)) {
                        ChannelItem side_item = ProHandle.getSide_ChannelItem(channelItem);
                        // The paired channel stores the mirrored pan, so 0.3 on this channel
                        // stores -0.3 on its side item.
                        side_item.config_current_pan = -channelItem.config_current_pan;
                    }
                    break;
            }
        } else if (_index == 6) {// 陷波开关 (按设备类型序号判断)
            // Same ordinal list as howl_state_Block: those devices store the notch switch from
            // index 6, the rest store the notch frequency.
            switch (DeviceItem.device_type.ordinal()) {
                case 4:
                case 5:
                case 6:
                case 7:
                case 10:
                case 11:
                case 12:
                    Boolean ret = Float.valueOf(value) == 1.0f;
                    channelItem.howl_state = ret;
                    if (ProHandle.canSaveSide(channelItem)) {
                        ChannelItem side_item = ProHandle.getSide_ChannelItem(channelItem);
                        side_item.howl_state = channelItem.howl_state;
                    }
                    break;

                default:
                    channelItem.howl_freq = Float.valueOf(value);
                    if (ProHandle.canSaveSide(channelItem)) {
                        ChannelItem side_item = ProHandle.getSide_ChannelItem(channelItem);
                        side_item.howl_freq = channelItem.howl_freq;
                    }
                    break;
            }
        } else if (_index == 7) {// 高阻
            // High-Z counts as on only for a value equal to 1, and the side item copies the
            // result.
            Boolean ret = Float.valueOf(value) == 1.0f;
            channelItem.high_z = ret;
            if (ProHandle.canSaveSide(channelItem)) {
                ChannelItem side_item = ProHandle.getSide_ChannelItem(channelItem);
                side_item.high_z = channelItem.high_z;
            }
        } else {
            // On RS models the split is by input versus output channel rather than by channel
            // type: inputs store phase and gain, outputs store delay on and delay, and the state
            // counts as on only for a value of 1.
            switch (DeviceItem.device_type) {
                case DeviceType_RS6015:
                case DeviceType_RS6012:
                    if (channelItem.ch_io_type == KSEnum.Ch_IO_Type.Input_Channel) {
                        if (_index == 2) {
                            channelItem.config_phase_on = Float.valueOf(value) == 1.0;
                        } else {
                            channelItem.config_gain = Float.valueOf(value);
                        }
                    } else {
                        if (_index == 2) {
                            channelItem.config_delay_on = Float.valueOf(value) == 1.0;
                        } else {
                            channelItem.config_delay = Float.valueOf(value);
                        }
                    }
                    break;

                case DeviceType_TQ22:
                    switch (channelItem.channel_type) {
                        case ChannelType_Mono:
                            if (_index == 2) {
                                // On TQ22 and on devices without their own branch, phase is on
                                // only for -1, while delay channels count as on for every value
                                // except 1.
                                channelItem.config_phase_on = Float.valueOf(value) == -1.0;
                            } else {
                                channelItem.config_gain = Float.valueOf(value);
                            }
                            break;

                        case ChannelType_USB:
                            if (_index == 2) {

                            } else {
                                channelItem.config_trim = Float.valueOf(value);
                            }
                            break;

                        case ChannelType_AES:
                            if (_index == 2) {
                                channelItem.config_phase_on = Float.valueOf(value) == -1.0;
                            } else {
                                // TQ22 AES gain is stored 18 lower than received, the reverse of
                                // the offset added in gain_or_delay_Change: a received 12 is
                                // stored as -6.
                                channelItem.config_gain = Float.valueOf(value) - 18.0f;
                            }
                            break;

                        default:
                            if (_index == 2) {
                                channelItem.config_delay_on = !(Float.valueOf(value) == 1.0);
                            } else {
                                channelItem.config_delay = Float.valueOf(value);
                            }
                            break;
                    }
                    break;

                default:
                    switch (channelItem.channel_type) {
                        case ChannelType_Mono:
                        case ChannelType_AES:
                            if (_index == 2) {
                                channelItem.config_phase_on = Float.valueOf(value) == -1.0;
                            } else {
                                channelItem.config_gain = Float.valueOf(value);
                            }
                            break;

                        case ChannelType_USB:
                            if (_index == 2) {
                            } else {
                                channelItem.config_trim = Float.valueOf(value);
                            }
                            break;

                        default:
                            if (_index == 2) {
                                channelItem.config_delay_on = !(Float.valueOf(value) == 1.0);
                            } else {
                                channelItem.config_delay = Float.valueOf(value);
                            }
                            break;
                    }
                    break;
            }

        }
    }

    @Override
    public void update_Main_Assign(ChannelItem comm_item) {
        // Ignored when canUpdate rejects the item; otherwise only the assign button's state is
        // refreshed.
        if (!canUpdate(comm_item)) {
            return;
        }
        setAssign(comm_item.main_assign);
    }

    @Override
    public void param_Default() {
        if (!load_ok) {
            return;
        }
        // Resets whichever bar was touched last, compared by reference, to its ProParm default by
        // calling the normal change handlers. The default is therefore stored, copied to the side
        // item and sent exactly like a user move. Any other last control leaves everything
        // unchanged.
        if (lastSeekBar == center_Bar) {
            switch (channel_type) {
                case ChannelType_Mono:
                case ChannelType_AES:
                    gain_or_delay_Change(ProParm.config_gain);
                    break;
                case ChannelType_USB:
                    gain_or_delay_Change(ProParm.usb_config_trim);
                    break;

                default:
                    gain_or_delay_Change(ProParm.config_delay);
                    break;
            }
        } else if (lastSeekBar == pan_Content.pan_bar) {
            pan_Change(ProParm.config_pan);
        }
    }


    @Override
    public void update_Pan(ChannelItem comm_item) {
        if (!load_ok) {
            return;
        }

        // Requires both a finished build and an item that canUpdate accepts.
        if (!canUpdate(comm_item)) {
            return;
        }
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                // On RS models pan is read from rout_type_aes_out_pan_array at the current
                // router_num, and only while pan is visible and the router is AES out; otherwise
                // the displayed pan is left unchanged. Other devices show config_current_pan.
                if (!this.pan_Content.hidden) {
                    RouterItem routerItem = ProHandle.cur_router_item;

                    switch (routerItem.router_type) {
                        case RoutType_AesOut:
                            setPan(comm_item.rout_type_aes_out_pan_array[routerItem.router_num]);
                            break;

                        default:
                            break;
                    }
                }
                break;

            default:
                setPan(comm_item.config_current_pan);
                break;
        }
    }
    // End

    protected void resetPara(ChannelItem comm_item) {
        // Hands the item to ProHandle.config_Init; no control on this panel is refreshed here.
        ProHandle.config_Init(comm_item);
    }
}
