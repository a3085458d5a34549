package com.drameto.AppPro;
import android.content.SharedPreferences;
import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.KSEnum.Fader_Type;
import com.drameto.AppPro.KSEnum.NoiseType;
import com.drameto.AppPro.KSEnum.Peq_WaveFilterType;
import com.drameto.AppPro.KSEnum.SignalType;
import com.drameto.AppPro.Share_Utils.NSObject;
import com.drameto.ksandriodapp.R;
import java.util.ArrayList;

/**
 * Static reset logic for setup, channels, mute groups and the global preset. Defaults depend on
 * DeviceItem.device_type and on each channel's type.
 */
public class ProHandle extends NSObject {

    /**
     * Must be assigned before setupInit or appInitData runs, because setupInit reads
     * SharedPreferences through it.
     */
    static public Update_Center_Controller cur_activity;

    /**
     * Restores setup defaults and reloads the send address from preferences. Device-specific
     * automix resets are applied before the live values are copied from them.
     */
    public static void setupInit()
    {
        SetupItem setupItem = getSetupItem();

        setupItem.brightness = 1;
        setupItem.color_index = 3;
        // The sidebar returns to its stored reset state, not a fixed value.
        setupItem.side_bar_on = setupItem.side_bar_on_reset;
        setupItem.noise_on = false;
        setupItem.noise_type = NoiseType.NoiseType_Sine;
        setupItem.noise_freq = 5;
        setupItem.noise_gain = 0;


        // Only TF10 and TF12 overwrite the automix reset values; other devices keep the reset
        // values SetupItem already holds. This switch must stay before the copy into the live
        // fields below, or TF devices would start from the old resets.
        switch (DeviceItem.device_type)
        {
            case DeviceType_TF10:
            case DeviceType_TF12:
            {
                setupItem.auto_mix_gain_reset = 0;
                setupItem.auto_mix_min_gain_reset = -30;
                setupItem.auto_mix_cap_time_reset = 1.0f;
                setupItem.auto_mix_release_time_reset = 1.0f;
                break;
            }

            default:
                break;
        }

        // Copies the reset values into the live automix fields, so a reset always lands on the
        // device-specific defaults chosen above.
        setupItem.auto_mix_gain = setupItem.auto_mix_gain_reset;
        setupItem.auto_mix_min_gain = setupItem.auto_mix_min_gain_reset;
        setupItem.auto_mix_cap_time = setupItem.auto_mix_cap_time_reset;
        setupItem.auto_mix_release_time = setupItem.auto_mix_release_time_reset;
        setupItem.automix_buses_check_at = 0;

        ArrayList<ChannelItem> assign_ch_item_array = getAssignChItemArray();
        for (int assign_num = 0;assign_num < assign_ch_item_array.size();assign_num++)
        {
            ChannelItem assign_ch_item = assign_ch_item_array.get(assign_num);
            // Clears noise routing on every assign channel, matching noise_on being reset to false
            // above.
            assign_ch_item.noise_assign = false;
        }

        // Needs cur_activity to be assigned first, or this throws NullPointerException. Mode 0 is
        // Context.MODE_PRIVATE.
        SharedPreferences pref = cur_activity.getSharedPreferences("AppSendAddrKey",0);
        String string_str = pref.getString("SendAddr","");

        // A missing key returns the default "" and lands in the else branch the same way a stored
        // empty string does, so both fall back to send_addr_reset.
        if (string_str.length() > 0)
        {
            SetupItem.send_addr = string_str;
        }
        else
        {
            SetupItem.send_addr = SetupItem.send_addr_reset;
        }

        fs_Peq_Init();
    }

    /**
     * Full data reset: every channel, then mute groups, then setup and presets. Later steps may
     * depend on state set by earlier ones, so keep this order.
     */
    public static void appInitData()
    {
        ArrayList<ChannelItem> ch_item_array = getChItemArray();
        for (int channel_seek = 0;channel_seek < ch_item_array.size();channel_seek++) {
            ChannelItem ch_item = ch_item_array.get(channel_seek);

            channel_Init(ch_item);
        }

        ArrayList<MuteGroupItem> mute_group_item_array = getMuteGroupItemArray();
        for (int mute_group_seek = 0;mute_group_seek < mute_group_item_array.size();mute_group_seek++)
        {
            MuteGroupItem mute_group_item = mute_group_item_array.get(mute_group_seek);

            mute_group_item.group_mute_on = false;
            mute_group_item.check_on_me = false;
            // Exactly one mute group, the first, starts checked. With an empty group list none is
            // checked.
            if (mute_group_seek == 0)
            {
                mute_group_item.check_on_me = true;
            }
        }

        // Runs after the channel loop, and setupInit reads SharedPreferences through cur_activity,
        // so cur_activity must already be assigned.
        ProHandle.setupInit();
        ProHandle.globalPreset_Init();
        ProHandle.InitPreset();

        switch (DeviceItem.device_type)
        {
            case DeviceType_TQ18:
            case DeviceType_TQ22:
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_RS6015:
            case DeviceType_RS6012:
            default:
            {
                break;
            }
        }
    }

    /**
     * Clears DCA and mute-group membership, then applies the type-specific defaults. Channel types
     * not listed in the switch get only the membership clear.
     */
    private static void channel_Init(ChannelItem channel_item)
    {
        for (int i = 0;i < channel_item.dca_check_at_array.length;i++)
        {
            channel_item.dca_check_at_array[i] = false;
        }

        // Bounded by ProParm.mute_group_count, not the array length, so mute_group_array must hold
        // at least that many entries or this throws ArrayIndexOutOfBoundsException.
        for (int i = 0;i < ProParm.mute_group_count;i++)
        {
            channel_item.mute_group_array[i] = false;
        }

        // The init order inside each case matters where routing or automix reads have_side or
        // signal_type set earlier in that init.
        switch (channel_item.channel_type)
        {
            case ChannelType_Mono:
            {
                mono_Init(channel_item);
                break;
            }

            case ChannelType_BLE:
            {
                ble_Init(channel_item);
                break;
            }

            case ChannelType_AES:
            {
                st_Init(channel_item);
                break;
            }

            case ChannelType_FX:
            {
                fx_Init(channel_item);
                break;
            }

            case ChannelType_AUX:
            {
                aux_Init(channel_item);
                break;
            }

            case ChannelType_MTRX: {
                mtrx_Init(channel_item);
                break;
            }

            case ChannelType_Monitor:
            {
                monitor_Init(channel_item);
                break;
            }

            case ChannelType_USB:
            {
                usb_Init(channel_item);
                break;
            }

            case ChannelType_AESOUT:
            {
                aesOut_Init(channel_item);
                break;
            }

            case ChannelType_DCA: {
                dca_Init(channel_item);
                break;
            }

            case ChannelType_Main: {
                main_Init(channel_item);
                break;
            }

            default:
            {

                break;
            }
        }

        // Runs after the type-specific init, so the icon chosen here is the last word on
        // channel_img; only RS6015 and RS6012 set it, other devices keep whatever channel_img
        // already holds.
        switch (DeviceItem.device_type)
        {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
            {
                // channel icon chosen by ChannelType ordinal
                switch (channel_item.channel_type.ordinal())
                {
                    // These cases match raw ChannelType ordinals, not constants, so adding,
                    // removing or reordering ChannelType constants silently moves these icons to
                    // other channel types.
                    case 0:
                    {
                        // Channel numbers are zero-based, so channels 0 and 1 get the guitar icon
                        // and all later ones the plain one.
                        if (channel_item.channel_num < 2)
                        {
                            channel_item.channel_img = R.mipmap.mini_micro_guitar;
                        }
                        else
                        {
                            channel_item.channel_img = R.mipmap.mini_micro;
                        }
                        break;
                    }

                    case 4:
                    {
                        // Only channel 0 of this ordinal gets full_fre_box; every other channel of
                        // it gets sub_woofer_box.
                        if (channel_item.channel_num == 0)
                        {
                            channel_item.channel_img = R.mipmap.full_fre_box;
                        }
                        else
                        {
                            channel_item.channel_img = R.mipmap.sub_woofer_box;
                        }
                        break;
                    }

                    case 3:
                    {
                        channel_item.channel_img = R.mipmap.mini_light_disk;
                        break;
                    }

                    case 9:
                    {
                        channel_item.channel_img = R.mipmap.monitor_box;
                        break;
                    }

                    case 12:
                    {
                        channel_item.channel_img = R.mipmap.mini_earphone;
                        break;
                    }

                    case 13:
                    {
                        channel_item.channel_img = R.mipmap.mini_ble;
                        break;
                    }

                    default:
                    {
                        break;
                    }
                }
                break;
            }

            default:
                break;
        }
    }

    private static void mono_Init(ChannelItem channel_item)
    {
        channel_item.signal_type = SignalType.Signal_Mono;

        channel_item.have_side = true;

        // Solo returns to the channel's own reset value, not a fixed off state.
        channel_item.solo_on = channel_item.solo_on_reset;
        peq_Init(channel_item);
        gate_Init(channel_item);
        comp_Init(channel_item);
        copy_Init(channel_item);
        preset_Init(channel_item);
        config_Init(channel_item);

        {
            // Each route type gets the same seek constant for its scalar and for its array.
            channel_item.rout_type_off = ProParm.mono_main_seek;
            routerFloatData(channel_item.rout_type_off_seek_array,ProParm.mono_main_seek);
        }

        {
            channel_item.rout_type_aux = ProParm.mono_aux_seek;
            routerFloatData(channel_item.rout_type_aux_seek_array,ProParm.mono_aux_seek);
        }

        {
            channel_item.rout_type_fx = ProParm.mono_fx_seek;
            routerFloatData(channel_item.rout_type_fx_seek_array,ProParm.mono_fx_seek);
        }

        {
            channel_item.rout_type_aes_out = ProParm.mono_aesOut_seek;
            routerFloatData(channel_item.rout_type_aes_out_seek_array,ProParm.mono_aesOut_seek);
        }

        {
            channel_item.rout_type_monitor = ProParm.mono_monitor_seek;
            routerFloatData(channel_item.rout_type_monitor_seek_array,ProParm.mono_monitor_seek);
        }

        {
            routerFloatData(channel_item.rout_type_aes_out_pan_array,0.0f);

            switch (DeviceItem.device_type)
            {
                case DeviceType_TF10:
                case DeviceType_TF12:
                {
                    autoMixData(channel_item.automix_weight_seek_array,50.0f);

                    // Uses have_side, which is set true at the top of mono_Init, so on TF10/TF12
                    // every mono channel starts with automix switched on and weight 50. Set
                    // have_side before this line.
                    autoMixData(channel_item.automix_switch_array,channel_item.have_side);
                    break;
                }

                default:
                {
                    // Other devices explicitly zero the weights and switch automix off for mono
                    // channels.
                    autoMixData(channel_item.automix_weight_seek_array,0.0f);

                    autoMixData(channel_item.automix_switch_array,false);
                    break;
                }
            }
        }

        {
            // All six fader-type arrays start at Fader_PsFdr, including matrix, even though no
            // matrix seek is set for mono channels.
            routerIntData(channel_item.rout_type_off_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_aux_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_fx_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_mtrx_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_aes_out_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_monitor_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
        }

        mute_Init(channel_item);
    }

    private static void st_Init(ChannelItem channel_item)
    {
        channel_item.signal_type = SignalType.Signal_Stein;

        channel_item.have_side = true;

        channel_item.solo_on = channel_item.solo_on_reset;
        peq_Init(channel_item);
        gate_Init(channel_item);
        comp_Init(channel_item);
        copy_Init(channel_item);
        preset_Init(channel_item);
        config_Init(channel_item);

        {
            channel_item.rout_type_off = ProParm.st_main_seek;
            routerFloatData(channel_item.rout_type_off_seek_array,ProParm.st_main_seek);
        }

        {
            channel_item.rout_type_aux = ProParm.st_aux_seek;
            routerFloatData(channel_item.rout_type_aux_seek_array,ProParm.st_aux_seek);
        }

        {
            channel_item.rout_type_fx = ProParm.st_fx_seek;
            routerFloatData(channel_item.rout_type_fx_seek_array,ProParm.st_fx_seek);
        }

        {
            channel_item.rout_type_aes_out = ProParm.st_aesOut_seek;
            routerFloatData(channel_item.rout_type_aes_out_seek_array,ProParm.st_aesOut_seek);
        }

        {
            channel_item.rout_type_monitor = ProParm.st_Monitor_seek;
            routerFloatData(channel_item.rout_type_monitor_seek_array,ProParm.st_Monitor_seek);
        }

        {
            routerFloatData(channel_item.rout_type_aes_out_pan_array,0.0f);

            // Only TF10/TF12 touch the automix arrays here. On other devices stereo channels keep
            // whatever values the arrays already hold, unlike mono, which zeroes them.
            switch (DeviceItem.device_type)
            {
                case DeviceType_TF10:
                case DeviceType_TF12:
                {
                    autoMixData(channel_item.automix_weight_seek_array,50.0f);

                    autoMixData(channel_item.automix_switch_array,channel_item.have_side);
                    break;
                }

                default:
                {
                    break;
                }
            }
        }

        {
            routerIntData(channel_item.rout_type_off_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_aux_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_fx_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_mtrx_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_aes_out_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_monitor_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
        }

        mute_Init(channel_item);
    }

    private static void aesOut_Init(ChannelItem channel_item)
    {
        channel_item.signal_type = SignalType.Signal_AesOut;
        channel_item.have_side = false;

        channel_item.solo_on = channel_item.solo_on_reset;
        peq_Init(channel_item);
        gate_Init(channel_item);
        comp_Init(channel_item);
        copy_Init(channel_item);
        preset_Init(channel_item);
        config_Init(channel_item);

        {
            channel_item.rout_type_off = ProParm.mono_main_seek;
            // The off seek array starts at -200 while the rout_type_off scalar above still takes
            // mono_main_seek, so here the scalar and the array do not share one value.
            routerFloatData(channel_item.rout_type_off_seek_array, -200);
        }

        {
            channel_item.rout_type_aux = ProParm.mono_main_seek;
            routerFloatData(channel_item.rout_type_aux_seek_array, 0);
        }

        {
            channel_item.rout_type_aux = ProParm.mono_main_seek;
            routerFloatData(channel_item.rout_type_fx_seek_array,0);
        }

        {
            routerFloatData(channel_item.rout_type_aes_out_pan_array,0.0f);
        }

        mute_Init(channel_item);
    }

    private static void usb_Init(ChannelItem channel_item)
    {
        // On TF10/TF12 the USB channel is tagged as a stereo signal rather than Signal_USB, which
        // changes how code keyed on signal_type treats it.
        switch (DeviceItem.device_type)
        {
            case DeviceType_TF10:
            case DeviceType_TF12:
            {
                channel_item.signal_type = SignalType.Signal_Stein;
                break;
            }

            default:
            {
                channel_item.signal_type = SignalType.Signal_USB;
                break;
            }
        }

        channel_item.have_side = false;

        channel_item.solo_on = channel_item.solo_on_reset;
        peq_Init(channel_item);
        // USB channels reset player and record state in place of gate and compressor.
        player_Init(channel_item);
        record_Init(channel_item);
        preset_Init(channel_item);
        config_Init(channel_item);

        {
            channel_item.rout_type_off = ProParm.usb_main_seek;
            routerFloatData(channel_item.rout_type_off_seek_array,ProParm.usb_main_seek);
        }

        {
            channel_item.rout_type_aux = ProParm.usb_aux_seek;
            routerFloatData(channel_item.rout_type_aux_seek_array,ProParm.usb_aux_seek);
        }

        {
            channel_item.rout_type_fx = ProParm.usb_fx_seek;
            routerFloatData(channel_item.rout_type_fx_seek_array,ProParm.usb_fx_seek);
        }

        {
            switch (DeviceItem.device_type)
            {
                case DeviceType_TF10:
                case DeviceType_TF12:
                {
                    autoMixData(channel_item.automix_weight_seek_array,50.0f);

                    // Hard-coded true because have_side is false for USB. Passing have_side as
                    // mono does would leave automix off.
                    autoMixData(channel_item.automix_switch_array,true);

                    break;
                }

                default:

                    break;
            }
        }

        {
            routerIntData(channel_item.rout_type_off_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_aux_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_fx_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_mtrx_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_aes_out_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_monitor_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
        }

        mute_Init(channel_item);
    }

    private static void fx_Init(ChannelItem channel_item)
    {
        channel_item.signal_type = SignalType.Signal_FX;

        // Only FX channels set a sub-signal type here.
        channel_item.sub_signal_type = SignalType.Signal_FxEffect;

        channel_item.have_side = true;

        channel_item.solo_on = channel_item.solo_on_reset;
        peq_Init(channel_item);
        effect_Init(channel_item);
        config_Init(channel_item);
        copy_Init(channel_item);
        preset_Init(channel_item);
        config_Init(channel_item);

        {
            channel_item.rout_type_off = ProParm.fx_main_seek;
            routerFloatData(channel_item.rout_type_off_seek_array,ProParm.fx_main_seek);
        }

        {
            channel_item.rout_type_aux = ProParm.fx_aux_seek;
            routerFloatData(channel_item.rout_type_aux_seek_array,ProParm.fx_aux_seek);
        }

        {
            channel_item.rout_type_aes_out = ProParm.fx_aesOut_seek;
            routerFloatData(channel_item.rout_type_aes_out_seek_array,ProParm.fx_aesOut_seek);
        }

        {
            channel_item.rout_type_monitor = ProParm.fx_Monitor_seek;
            routerFloatData(channel_item.rout_type_monitor_seek_array,ProParm.fx_Monitor_seek);
        }

        {
            routerFloatData(channel_item.rout_type_aes_out_pan_array,0.0f);
        }

        mute_Init(channel_item);
    }

    private static void aux_Init(ChannelItem channel_item)
    {
        channel_item.signal_type = SignalType.Signal_AUX;

        channel_item.have_side = true;

        channel_item.solo_on = channel_item.solo_on_reset;
        peq_Init(channel_item);
        geq_Init(channel_item);
        comp_Init(channel_item);
        copy_Init(channel_item);
        preset_Init(channel_item);
        config_Init(channel_item);

        {
            channel_item.rout_type_off = ProParm.aux_main_seek;
            routerFloatData(channel_item.rout_type_off_seek_array,ProParm.aux_main_seek);
        }

        {
            channel_item.rout_type_mtrx = ProParm.aux_mtrx_seek;
            routerFloatData(channel_item.rout_type_mtrx_seek_array,ProParm.aux_mtrx_seek);
        }

        // Unlike the other inits, mute_Init runs here before the fader arrays are reset, not
        // after.
        mute_Init(channel_item);

        {
            routerIntData(channel_item.rout_type_off_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_aux_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_fx_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_mtrx_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_aes_out_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_monitor_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
        }

        // Among these init methods, only AUX channels explicitly clear automix_enable.
        channel_item.automix_enable = false;
    }

    private static void mtrx_Init(ChannelItem channel_item)
    {
        channel_item.signal_type = SignalType.Signal_MTRX;

        channel_item.have_side = true;

        channel_item.solo_on = channel_item.solo_on_reset;
        peq_Init(channel_item);
        comp_Init(channel_item);
        copy_Init(channel_item);
        preset_Init(channel_item);
        config_Init(channel_item);

        {
            channel_item.rout_type_off = ProParm.mtrx_main_seek;
            routerFloatData(channel_item.rout_type_off_seek_array,ProParm.mtrx_main_seek);
        }

        mute_Init(channel_item);
    }

    private static void dca_Init(ChannelItem channel_item)
    {
        channel_item.signal_type = SignalType.Signal_DCA;

        channel_item.have_side = true;

        {
            channel_item.rout_type_dca = ProParm.dca_seek;
            // Only slot 0 of the DCA seek array is set; the remaining slots keep their previous
            // values.
            channel_item.rout_type_dca_seek_array[0] = ProParm.dca_seek;

            channel_item.rout_type_off = ProParm.dca_seek;
            routerFloatData(channel_item.rout_type_off_seek_array,ProParm.dca_seek);
        }

        mute_Init(channel_item);
    }

    private static void main_Init(ChannelItem channel_item)
    {
        channel_item.signal_type = SignalType.Signal_Main;

        // TF10/TF12 main channels have no side flag; all other devices set it.
        switch (DeviceItem.device_type)
        {
            case DeviceType_TF10:
            case DeviceType_TF12:
            {
                channel_item.have_side = false;
                break;
            }

            default:
            {
                channel_item.have_side = true;
                break;
            }
        }

        channel_item.solo_on = channel_item.solo_on_reset;
        peq_Init(channel_item);
        geq_Init(channel_item);
        comp_Init(channel_item);
        preset_Init(channel_item);
        config_Init(channel_item);

        {
            channel_item.rout_type_off = ProParm.main_main_seek;
            routerFloatData(channel_item.rout_type_off_seek_array,ProParm.main_main_seek);
        }

        {
            channel_item.rout_type_mtrx = ProParm.main_mtrx_seek;
            routerFloatData(channel_item.rout_type_mtrx_seek_array,ProParm.main_mtrx_seek);
        }

        mute_Init(channel_item);
    }

    private static void monitor_Init(ChannelItem channel_item)
    {
        // Only TQ and S-series devices tag this channel as Signal_Monitor; every other device
        // treats monitor channels as AUX signals.
        switch (DeviceItem.device_type)
        {
            case DeviceType_TQ18:
            case DeviceType_TQ22:
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            {
                channel_item.signal_type = SignalType.Signal_Monitor;
                break;
            }

            default:
            {
                channel_item.signal_type = SignalType.Signal_AUX;
                break;
            }
        }

        channel_item.have_side = false;

        peq_Init(channel_item);
        comp_Init(channel_item);
        preset_Init(channel_item);
        config_Init(channel_item);

        {
            channel_item.rout_type_off = ProParm.monitor_main_seek;
            routerFloatData(channel_item.rout_type_off_seek_array,ProParm.monitor_main_seek);
        }

        {
            routerIntData(channel_item.rout_type_off_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_aux_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_fx_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_mtrx_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_aes_out_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_monitor_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
        }

        mute_Init(channel_item);
    }

    private static void ble_Init(ChannelItem channel_item)
    {
        // BLE channels are tagged as stereo signals.
        channel_item.signal_type = SignalType.Signal_Stein;
        channel_item.have_side = false;

        peq_Init(channel_item);
        comp_Init(channel_item);
        preset_Init(channel_item);
        config_Init(channel_item);

        {
            channel_item.rout_type_off = ProParm.ble_main_seek;
            routerFloatData(channel_item.rout_type_off_seek_array,ProParm.ble_main_seek);
        }

        {

            routerFloatData(channel_item.rout_type_aes_out_pan_array,0.0f);
        }
    }

    private static void globalPreset_Init()
    {
        PresetItem preset_item = getPresetItem(ChannelType.ChannelType_GlobalPreset);

        preset_item.int_item_array.clear();
        preset_item.usb_item_array.clear();

        // Six scenes by default, three on TQ18 and the S1/S2 models. TQ22 keeps six.
        int ch_count = 6;
        switch (DeviceItem.device_type)
        {
            case DeviceType_TQ18:
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            {
                ch_count = 3;
                break;
            }

            default:
            {
                break;
            }
        }

        // Cleared before filling so repeated calls never append duplicate scene names.
        preset_item.en_scene_setup_data_array.clear();
        preset_item.cn_scene_setup_data_array.clear();

        // Names are zero-based, e.g. six scenes give Scene_0 to Scene_5. The English and Chinese
        // lists stay the same length and index-aligned.
        for (int item_num = 0;item_num < ch_count;item_num++)
        {
            preset_item.en_scene_setup_data_array.add("Scene_" + item_num);
            preset_item.cn_scene_setup_data_array.add("场景_" + item_num);
        }
    }

    /**
     * Resets bypass, HPF, the four parametric bands and LPF to the ProParm defaults. The high- and
     * low-pass switches always start off.
     */
    static public void peq_Init(ChannelItem channel_item)
    {
        channel_item.peq_by_pass = ProParm.peqByPass_reset;
        channel_item.peq_high_pass = false;
        channel_item.peq_low_pass = false;


        channel_item.handle_item_hpf.freq = ProParm.freq_hpf;
        // HPF and LPF both start as 12 dB Butterworth filters, so a reset PEQ has a symmetric
        // filter slope.
        channel_item.handle_item_hpf.wave_filter_type = Peq_WaveFilterType.ButterWorth_12;

        channel_item.handle_item_lf.freq = ProParm.freq_lf;
        channel_item.handle_item_lf.gain = ProParm.gain_lf;
        channel_item.handle_item_lf.current_q = ProParm.currentQ_lf;
        channel_item.handle_item_lmf.freq = ProParm.freq_lmf;
        channel_item.handle_item_lmf.gain = ProParm.gain_lmf;
        channel_item.handle_item_lmf.current_q = ProParm.currentQ_lmf;

        channel_item.handle_item_hmf.freq = ProParm.freq_hmf;
        channel_item.handle_item_hmf.gain = ProParm.gain_hmf;
        channel_item.handle_item_hmf.current_q = ProParm.currentQ_hmf;

        channel_item.handle_item_hf.freq = ProParm.freq_hf;
        channel_item.handle_item_hf.gain = ProParm.gain_hf;
        channel_item.handle_item_hf.current_q = ProParm.currentQ_hf;

        // FX and USB channels bypass the LF/HF shelves except on TF10/TF12. Every other channel
        // type, and FX/USB on TF devices, starts with the shelves active.
        if (channel_item.channel_type == ChannelType.ChannelType_FX || channel_item.channel_type == ChannelType.ChannelType_USB)
        {
            switch (DeviceItem.device_type)
            {
                case DeviceType_TF10:
                case DeviceType_TF12:
                {
                    channel_item.handle_item_lf.shelf_by_pass = false;
                    channel_item.handle_item_hf.shelf_by_pass = false;
                    break;
                }

                default:
                {
                    channel_item.handle_item_lf.shelf_by_pass = true;
                    channel_item.handle_item_hf.shelf_by_pass = true;
                    break;
                }
            }
        }
        else
        {
            channel_item.handle_item_lf.shelf_by_pass = false;
            channel_item.handle_item_hf.shelf_by_pass = false;
        }

        channel_item.handle_item_lpf.freq = ProParm.freq_lpf;
        channel_item.handle_item_lpf.wave_filter_type = Peq_WaveFilterType.ButterWorth_12;
    }

    /**
     * Restores every gate parameter and the bypass flag from the ProParm reset constants.
     */
    static public void gate_Init(ChannelItem channel_item)
    {
        channel_item.gate_thresh = ProParm.gate_thresh_reset;
        channel_item.gate_range = ProParm.gate_range_reset;
        channel_item.gate_attack = ProParm.gate_attack_reset;
        channel_item.gate_hold = ProParm.gate_hold_reset;
        channel_item.gate_decay = ProParm.gate_decay_reset;

        channel_item.gate_by_pass = ProParm.gate_by_pass_reset;
    }

    /**
     * Restores every compressor parameter, including mode and bypass, from the ProParm reset
     * constants.
     */
    static public void comp_Init(ChannelItem channel_item)
    {
        channel_item.comp_thresh = ProParm.comp_thresh_reset;
        channel_item.comp_ratio = ProParm.comp_ratio_reset;
        channel_item.comp_attack = ProParm.comp_attack_reset;
        channel_item.comp_decay = ProParm.comp_decay_reset;
        channel_item.comp_hold = ProParm.comp_hold_reset;

        channel_item.comp_by_pass = ProParm.comp_by_pass_reset;
        channel_item.comp_mode = ProParm.comp_mode_reset;
    }

}
