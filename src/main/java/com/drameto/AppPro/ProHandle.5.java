package com.drameto.AppPro;
import com.drameto.AppPro.Share_Utils.NSObject;
import java.util.ArrayList;

/**
 * Pro 业务逻辑层
 */
public class ProHandle extends NSObject {

    //region : INITIALIZED

    /**
     * 初始化输入的配置项
     * @param channelItem   要初始化的输入
     */
    public static void config_Init(ChannelItem channelItem) {
        // Only mono inputs on TQ22 are forced onto the main bus. Other types and devices keep
        // main_assign as it is; it is never cleared here.
        switch (channelItem.channel_type) {
            case ChannelType_Mono:
                switch (DeviceItem.device_type) {
                    case DeviceType_TQ22:
                        channelItem.main_assign = true;
                        break;
                    default:
                        break;
                }
                break;
        }

        //将已reset的部分还原回来
        channelItem.config_link = channelItem.config_link_reset;
        channelItem.config_phantom_on = channelItem.config_phantom_on_reset;
        channelItem.config_phase_on = channelItem.config_phase_on_reset;
        channelItem.config_delay_on = channelItem.config_delay_on_reset;
        // Gain, trim, delay and pan come from shared ProParm defaults, while link, phantom, phase
        // and delay-on come from the channel's own reset fields.
        channelItem.config_gain = ProParm.config_gain;

        switch (channelItem.channel_type) {
            case ChannelType_USB:
            {
                // USB inputs take a different default trim from every other channel type.
                channelItem.config_trim = ProParm.usb_config_trim;
                break;
            }
            default:{
                channelItem.config_trim = ProParm.other_config_trim;
                break;
            }
        }

        channelItem.config_delay = ProParm.config_delay;
        channelItem.config_current_pan = ProParm.config_pan;
    }

    /**
     * 初始化输入的效果项
     * @param channelItem    要初始化的输入
     */
    public static void effect_Init(ChannelItem channelItem) {

        //标记为不重置效果时不做处理
        if (channelItem.dont_reset_effect) {
            // Leaves every effect value and effect_item exactly as they are, including the reset
            // defaults.
            return;
        }

        // The two branches differ only in the echo time, feedback and volume (208.6, 0.8, 0.7
        // against 300, 0.5, 1.0) and in reverb predelay (13.9 against 100). A change to any other
        // default has to be made in both branches.
        switch (DeviceItem.device_type) {
            case DeviceType_TF10:
            case DeviceType_TF12:
                channelItem.effect_hpf_reset = 20.0f;
                channelItem.effect_lpf_reset = 20000.0f;
                channelItem.chorus_freq_reset = 1.0f;
                channelItem.chorus_depth_reset = 0.2f;
                channelItem.chorus_feedback_reset = 0;
                channelItem.chorus_delay_reset = 180f;
                channelItem.flanger_freq_reset = 1.0f;
                channelItem.flanger_depth_reset = 0.2f;
                channelItem.flanger_feedback_reset = 0.0f;
                channelItem.flanger_delay_reset = 10f;
                channelItem.pitch_shift_wet_dry_mix_reset = 1.0f;
                channelItem.pitch_shift_shift_reset = 4.0f;
                channelItem.pitch_shift_feedback_reset = 0f;
                channelItem.pitch_shift_delay_reset = 10f;
                channelItem.pitch_shift_rand_delay_reset = 5.0f;
                channelItem.pitch_shift_mod_freq_reset = 10.0f;
                channelItem.echo_delay_time_reset = 208.6f;
                channelItem.echo_feedback_scaler_reset = 0.8f;
                channelItem.echo_volume_scaler_reset = 0.7f;
                channelItem.stereo_delay_delay_time_reset = 500.0f;
                channelItem.stereo_delay_feedback_scaler_reset = 0.5f;
                channelItem.reverb_predelay_reset = 13.9f;
                channelItem.reverb_feedback_scaler_reset = 0.8f;
                channelItem.reverb_frontback_mixer_reset = 0.8f;
                channelItem.reverb_direct_sound_scaler_reset = 1.0f;
                channelItem.reverb_reverb_sound_scaler_reset = 0.3f;
                channelItem.guitar_freq_reset = 20.0f;
                channelItem.guitar_q_value_reset = 8.0f;
                channelItem.guitar_gain_reset = -12.0f;
                channelItem.guitar_upper_reset = 10.0f;
                channelItem.guitar_lower_reset = -6.0f;
                channelItem.guitar_wet_reset = 1.0f;
                break;
            default:
                channelItem.effect_hpf_reset = 20.0f;
                channelItem.effect_lpf_reset = 20000.0f;
                channelItem.chorus_freq_reset = 1.0f;
                channelItem.chorus_depth_reset = 0.2f;
                channelItem.chorus_feedback_reset = 0;
                channelItem.chorus_delay_reset = 180f;
                channelItem.flanger_freq_reset = 1.0f;
                channelItem.flanger_depth_reset = 0.2f;
                channelItem.flanger_feedback_reset = 0.0f;
                channelItem.flanger_delay_reset = 10f;
                channelItem.pitch_shift_wet_dry_mix_reset = 1.0f;
                channelItem.pitch_shift_shift_reset = 4.0f;
                channelItem.pitch_shift_feedback_reset = 0f;
                channelItem.pitch_shift_delay_reset = 10f;
                channelItem.pitch_shift_rand_delay_reset = 5.0f;
                channelItem.pitch_shift_mod_freq_reset = 10.0f;
                channelItem.echo_delay_time_reset = 300;
                channelItem.echo_feedback_scaler_reset = 0.5f;
                channelItem.echo_volume_scaler_reset = 1.0f;
                channelItem.stereo_delay_delay_time_reset = 500.0f;
                channelItem.stereo_delay_feedback_scaler_reset = 0.5f;
                channelItem.reverb_predelay_reset = 100f;
                channelItem.reverb_feedback_scaler_reset = 0.8f;
                channelItem.reverb_frontback_mixer_reset = 0.8f;
                channelItem.reverb_direct_sound_scaler_reset = 1.0f;
                channelItem.reverb_reverb_sound_scaler_reset = 0.3f;
                channelItem.guitar_freq_reset = 20.0f;
                channelItem.guitar_q_value_reset = 8.0f;
                channelItem.guitar_gain_reset = -12.0f;
                channelItem.guitar_upper_reset = 10.0f;
                channelItem.guitar_lower_reset = -6.0f;
                channelItem.guitar_wet_reset = 1.0f;
                break;
        }

        // Takes the last entry of effect_array as the active effect, so effect_array must be
        // filled before this runs; an empty list makes get(-1) throw IndexOutOfBoundsException.
        channelItem.effect_item = channelItem.effect_array.get(channelItem.effect_array.size() - 1);

        channelItem.effect_hpf = channelItem.effect_hpf_reset;
        channelItem.effect_lpf = channelItem.effect_lpf_reset;
        channelItem.chorus_freq = channelItem.chorus_freq_reset;
        channelItem.chorus_depth = channelItem.chorus_depth_reset;
        channelItem.chorus_feedback = channelItem.chorus_feedback_reset;
        channelItem.chorus_delay = channelItem.chorus_delay_reset;
        channelItem.flanger_freq = channelItem.flanger_freq_reset;
        channelItem.flanger_depth = channelItem.flanger_depth_reset;
        channelItem.flanger_feedback = channelItem.flanger_feedback_reset;
        channelItem.flanger_delay = channelItem.flanger_delay_reset;
        channelItem.pitch_shift_wet_dry_mix = channelItem.pitch_shift_wet_dry_mix_reset;
        channelItem.pitchShift_shift = channelItem.pitch_shift_shift_reset;
        channelItem.pitchShift_feedback = channelItem.pitch_shift_feedback_reset;
        channelItem.pitchShift_delay = channelItem.pitch_shift_delay_reset;
        channelItem.pitch_shift_rand_delay = channelItem.pitch_shift_rand_delay_reset;
        channelItem.pitch_shift_mod_freq = channelItem.pitch_shift_mod_freq_reset;
        channelItem.echo_delay_time = channelItem.echo_delay_time_reset;
        channelItem.echo_feedback_scaler = channelItem.echo_feedback_scaler_reset;
        channelItem.echo_volume_scaler = channelItem.echo_volume_scaler_reset;
        channelItem.stereo_delay_delay_time = channelItem.stereo_delay_delay_time_reset;
        channelItem.stereo_delay_feedback_scaler = channelItem.stereo_delay_feedback_scaler_reset;
        channelItem.reverb_predelay = channelItem.reverb_predelay_reset;
        channelItem.reverb_feedback_scaler = channelItem.reverb_feedback_scaler_reset;
        channelItem.reverb_frontback_mixer = channelItem.reverb_frontback_mixer_reset;
        channelItem.reverb_direct_sound_scaler = channelItem.reverb_direct_sound_scaler_reset;
        channelItem.reverb_reverb_sound_scaler = channelItem.reverb_reverb_sound_scaler_reset;
        channelItem.guitar_freq = channelItem.guitar_freq_reset;
        channelItem.guitar_q_value = channelItem.guitar_q_value_reset;
        channelItem.guitar_gain = channelItem.guitar_gain_reset;
        channelItem.guitar_upper = channelItem.guitar_upper_reset;
        channelItem.guitar_lower = channelItem.guitar_lower_reset;
        channelItem.guitar_wet = channelItem.guitar_wet_reset;
    }

    /**
     * 初始化输入的GEQ项
     * @param channelItem    要初始化的输入
     */
    public static void geq_Init(ChannelItem channelItem) {
        // Copies element by element, so the live array keeps its identity. The reset array must be
        // at least as long as geq_bar_value_array, or an ArrayIndexOutOfBoundsException is thrown.
        channelItem.geq_by_pass = channelItem.geq_by_pass_reset;
        for (int i = 0; i < channelItem.geq_bar_value_array.length;  i++) {
            channelItem.geq_bar_value_array[i] = channelItem.geq_bar_value_array_reset[i];
        }
    }
    //endregion

    //region : Rout Type

    /**
     * 传浮点型数组填充，全部填充成给定值
     * @param float_para    被填充数组
     * @param arg_data      要填充的值
     */
    public static void routerFloatData(float[] float_para, float arg_data) {
        // Every element gets the same value; a zero-length array is left unchanged and a null
        // array throws NullPointerException.
        for (int i = 0; i < float_para.length; i++) {
            float_para[i] = arg_data;
        }
    }

    /**
     * 传布尔型数组填充，全部填充成给定的状态
     * @param bool_para     被填充的数组
     * @param bool_arg_para 要填充成的值
     */
    public static void routerBoolData(Boolean[] bool_para,Boolean bool_arg_para){
        // Every slot receives the same Boolean object, and a null value is stored as null in every
        // slot.
        for (int i = 0; i < bool_para.length; i++) {
            bool_para[i] = bool_arg_para;
        }
    }

    /**
     * 传整型数组填充，全部填充成给定的值
     * @param int_para     被填充的数组
     * @param int_arg_para 要填充成的值
     */
    public static void routerIntData(int[] int_para,int int_arg_para){
        for (int i = 0; i < int_para.length; i++) {
            int_para[i] = int_arg_para;
        }
    }

    /**
     * 布尔型数据自动混音
     *
     * @param bool_para     传入的数组
     * @param bool_arg_para 填充 的状态
     */
    public static void autoMixData(Boolean[] bool_para, Boolean bool_arg_para) {
        // Same fill as routerBoolData: every slot receives the same Boolean value.
        for (int i = 0; i < bool_para.length; i++) {
            bool_para[i] = bool_arg_para;
        }
    }

    /**
     * 浮点型数据自动混音
     *
     * @param float_para    传入的数据
     * @param float_arg_para    要填充的对应值
     */
    public static void autoMixData(float[] float_para, float float_arg_para) {
        // Same fill as routerFloatData: every element gets the same value.
        for (int i = 0; i < float_para.length; i++) {
            float_para[i] = float_arg_para;
        }
    }
    //endregion

    //region : ROUT TYPE <-> PAGE

    /**
     * 在页面刷新时做特殊处理
     *
     * @param router_item   输出项
     * @param channelItem   当前输入
     * @return              是否允许修改
     */
    public static Boolean canUpdateSide(RouterItem router_item, ChannelItem channelItem) {

        //如果是DCA  或者  输出是矩阵，则不允许修改
        if (channelItem.channel_type == KSEnum.ChannelType.ChannelType_DCA || router_item.router_type == KSEnum.KSRoutType.RoutType_MTRX) {
            return false;
        }

        //左右立体声
        if (channelItem.channel_type != KSEnum.ChannelType.ChannelType_Main && !channelItem.config_link) {
            // Apart from Main, only a linked channel counts as stereo; Main always counts, even
            // when unlinked.
            return false;
        }

        return true;
    }

    /**
     * 是否可以保存另一面的参数值
     * @param channelItem   通道项
     */
    public static Boolean canSaveSide(ChannelItem channelItem) {

        //有多个输入则判断是否是立体
        if (channelItem.ch_count > 1) {

            //立体声，分奇偶
            if (channelItem.config_link || channelItem.channel_type == KSEnum.ChannelType.ChannelType_Main) {
                // Reached only when ch_count is above 1 and the channel is either linked or Main;
                // a single channel never saves a partner value.
                return true;
            }
        }

        return false;
    }

    /**
     * 获取另一面的ChannelItem项
     *
     * @param channelItem       通道项
     * @return                  立体声对应的通道项
     */
    public static ChannelItem getSide_ChannelItem(ChannelItem channelItem) {
        ChannelItem side_channel_item;
        int channel_num = channelItem.channel_num;
        if (channelItem.channel_type == KSEnum.ChannelType.ChannelType_Main)
        {
            // Main has two sides, 0 and 1: channel 0 maps to 1, and any other number maps to 0.
            int another_num = (channel_num != 0) ? 0 : 1;
            side_channel_item = ProHandle.getChannelItem(channelItem.channel_type, another_num);
        }
        else
        {
            // Non-Main channels pair as even/odd neighbours: 6 pairs with 7 and 7 with 6. Channel
            // 0 pairs with 1, never with -1.
            if (channel_num % 2 == 0) {
                side_channel_item = ProHandle.getChannelItem(channelItem.channel_type, channel_num + 1);
            } else {
                side_channel_item = ProHandle.getChannelItem(channelItem.channel_type, channel_num - 1);
            }
        }
        return side_channel_item;
    }

    /**
     * 拖动滑块获取对应值
     *
     * @param channelItem       通道项
     * @param router_item       路由项
     * @return                  对应的值
     */
    public static float getFit_SeekValue(ChannelItem channelItem, RouterItem router_item) {
        float current_seek_value = 0;

        // A DCA has a single level, no matter which route is selected.
        if (channelItem.channel_type == KSEnum.ChannelType.ChannelType_DCA) {
            current_seek_value = channelItem.rout_type_dca_seek_array[0];
        }
        else {

            int router_num = router_item.router_num;

            // A route type that is not handled here, or an unsupported channel/route pairing,
            // returns the Off level at index 0, or 0 if no case matches. router_num is used
            // directly as an index, so it must be in range for the chosen array.
            switch (router_item.router_type) {

                case RoutType_Off:
                    current_seek_value = channelItem.rout_type_off_seek_array[0];
                    break;

                case RoutType_AUX:
                {
                    switch (channelItem.channel_type) {

                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_USB:
                            current_seek_value = channelItem.rout_type_aux_seek_array[router_num];
                            break;

                        default:
                            current_seek_value = channelItem.rout_type_off_seek_array[0];
                            break;
                    }
                    break;
                }
                case RoutType_FX:
                {
                    switch (channelItem.channel_type) {

                        case ChannelType_Mono:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                        case ChannelType_USB:
                            current_seek_value = channelItem.rout_type_fx_seek_array[router_num];
                            break;

                        default:
                            current_seek_value = channelItem.rout_type_off_seek_array[0];
                            break;
                    }
                    break;
                }
                case RoutType_MTRX:
                {
                    switch (channelItem.channel_type) {

                        case ChannelType_AUX:
                        case ChannelType_Main:
                            current_seek_value = channelItem.rout_type_mtrx_seek_array[router_num];
                            break;

                        default:
                            current_seek_value = channelItem.rout_type_off_seek_array[0];
                            break;
                    }
                    break;
                }
                case RoutType_Monitor:
                {
                    switch (channelItem.channel_type) {

                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                            current_seek_value = channelItem.rout_type_monitor_seek_array[router_num];
                            break;

                        default:
                            current_seek_value = channelItem.rout_type_off_seek_array[0];
                            break;
                    }
                    break;
                }
                case RoutType_AesOut:
                {
                    switch (channelItem.channel_type) {

                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                            current_seek_value = channelItem.rout_type_aes_out_seek_array[router_num];
                            break;

                        default:
                            current_seek_value = channelItem.rout_type_off_seek_array[0];
                            break;
                    }
                    break;
                }
            }
        }

        return current_seek_value;
    }

    /**
     * 当前修改的DCA是否对当前通道有影响（DCA 影响的 Mute/Unmute）
     * @param channelItem   通道
     * @return              返回
     */
    public static Boolean dca_affectToMe(ChannelItem channelItem) {
        ArrayList<ChannelItem> dca_channels = ProParm.dca_items;
        for (int i = 0; i < dca_channels.size(); i++) {

            ChannelItem dca_item = dca_channels.get(i);

            Boolean check_at_dca = channelItem.dca_check_at_array[i];       //此输入是否是被DCA控制的
            Boolean current_dca_mute_state = dca_item.dca_mute_on;          //DCA的开关状态

            // dca_check_at_array is indexed by position in ProParm.dca_items, so it must be at
            // least as long as that list. A null element throws NullPointerException when it is
            // unboxed here. Returns on the first muted DCA that controls this channel.
            if (check_at_dca && current_dca_mute_state) {
                return true;
            }
        }

        return false;
    }

    /**
     * 获取当前通道的MuteGroup组是否被打开
     * @param channelItem   通道项
     * @return              是否打开
     */
    public static Boolean muteGroup_affectToMe(ChannelItem channelItem) {
        ArrayList<MuteGroupItem> mute_group_items = getMuteGroupItemArray();
        for (int i = 0; i < mute_group_items.size(); i++) {
            MuteGroupItem item = mute_group_items.get(i);
            Boolean mute_group_in = channelItem.mute_group_array[i];            //此输入是否是被当前Mute组控制的
            Boolean group_on = item.group_mute_on;                            //Mute组的开关状态

            // mute_group_array is indexed by position in the mute group list; the same length rule
            // and null unboxing rule apply as for DCAs.
            if (mute_group_in && group_on) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns the mute flag this channel shows for the selected route, using the same
     * channel/route pairings and Off fallback as getFit_SeekValue. The FX case here does not
     * include BLE, while the seek lookup does.
     */
    public static Boolean get_Fit_MuteState(ChannelItem channelItem, RouterItem router_item) {
        Boolean current_mute_state = false;

        // A DCA keeps its own mute flag instead of per-route arrays.
        if (channelItem.channel_type == KSEnum.ChannelType.ChannelType_DCA) {
            current_mute_state = channelItem.dca_mute_on;
        } else {
            int router_num = router_item.router_num;
            switch (router_item.router_type) {
                case RoutType_Off:
                    current_mute_state = channelItem.rout_type_off_mute_array[0];
                    break;

                case RoutType_AUX:
                {
                    switch (channelItem.channel_type) {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_USB:
                            current_mute_state = channelItem.rout_type_aux_mute_array[router_num];
                            break;
                        default:
                            current_mute_state = channelItem.rout_type_off_mute_array[0];
                            break;
                    }
                    break;
                }
                case RoutType_FX:
                {
                    switch (channelItem.channel_type) {
                        case ChannelType_Mono:
                        case ChannelType_AES:
                        case ChannelType_USB:
                            current_mute_state = channelItem.rout_type_fx_mute_array[router_num];
                            break;
                        default:
                            current_mute_state = channelItem.rout_type_off_mute_array[0];
                            break;
                    }
                    break;
                }
                case RoutType_MTRX:
                {
                    switch (channelItem.channel_type) {
                        case ChannelType_AUX:
                        case ChannelType_Main:
                            current_mute_state = channelItem.rout_type_mtrx_mute_array[router_num];
                            break;
                        default:
                            current_mute_state = channelItem.rout_type_off_mute_array[0];
                            break;
                    }
                    break;
                }
                case RoutType_Monitor:
                {
                    switch (channelItem.channel_type) {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                            current_mute_state = channelItem.rout_type_monitor_mute_array[router_num];
                            break;
                        default:
                            current_mute_state = channelItem.rout_type_off_mute_array[0];
                            break;
                    }
                    break;
                }
                case RoutType_AesOut:
                {
                    switch (channelItem.channel_type) {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                            current_mute_state = channelItem.rout_type_aes_out_mute_array[router_num];
                            break;
                        default:
                            current_mute_state = channelItem.rout_type_off_mute_array[0];
                            break;
                    }
                    break;
                }
            }
        }

        return current_mute_state;
    }

    /**
     * 获取Mute显示值：0 静音，1 未静音，2 未静音但受DCA或Mute组影响
     */
    public static int getFit_MuteValue(ChannelItem channelItem, RouterItem router_item) {
        Boolean current_mute_state = get_Fit_MuteState(channelItem, router_item);

        if (channelItem.channel_type == KSEnum.ChannelType.ChannelType_DCA) {
            // A DCA has no DCA or mute group above it, so it never shows 2.
            return current_mute_state ? 0 : 1;
        }

        Boolean at_dca = dca_affectToMe(channelItem);
        Boolean at_mw = muteGroup_affectToMe(channelItem);

        // An explicit route mute wins: a muted channel shows 0 even if a DCA or mute group also
        // mutes it. 2 is returned only for an unmuted channel that a muted DCA or an active mute
        // group silences.
        if (at_dca || at_mw) {
            return current_mute_state ? 0 : 2;
        }

        return current_mute_state ? 0 : 1;
    }
    //endregion

    //region : LINK CONFIG

    /**
     * LINK配置项的处理
     *
     * @param channelItem     当前通道
     * @param sideChannelItem 当前通道的另一面
     */
    public static void doConfigLink(ChannelItem channelItem, ChannelItem sideChannelItem) {
        // The link flag is mirrored both when linking and when unlinking, so the two sides never
        // disagree on config_link after this call.
        sideChannelItem.config_link = channelItem.config_link;
        if (channelItem.config_link) {
            // Linking pans the even channel hard left (-1) and the odd one hard right (1). For
            // example, linking channel 4 sets channel 4 to -1 and channel 5 to 1, whichever of the
            // two the user linked from.
            if (channelItem.channel_num % 2 == 0) {
                sideChannelItem.config_current_pan = 1;
                channelItem.config_current_pan = -1;
            }
            else {
                sideChannelItem.config_current_pan = -1;
                channelItem.config_current_pan = 1;
            }
            doChannelCopy(channelItem, sideChannelItem);
            // For these devices the English name is copied as well. doChannelCopy copies only the
            // Chinese name, and only for the device ordinals it lists.
            switch (DeviceItem.device_type) {
                case DeviceType_TQ22:
                case DeviceType_TQ18:
                case DeviceType_S1_1216:
                case DeviceType_S1_1216_U:
                case DeviceType_S2_1218_2025:
                    sideChannelItem.cn_channel_name = channelItem.cn_channel_name;
                    sideChannelItem.en_channel_name = channelItem.en_channel_name;
                    break;
            }
            // Runs after doChannelCopy, so when linking, phantom power and the level and mute
            // arrays are always mirrored to the side channel, whatever copy_omit_48v and
            // copy_omit_levels say on the source.
            sideChannelItem.config_phantom_on = channelItem.config_phantom_on;
            // Monitor and AES-out seek and mute arrays are not mirrored here or in doChannelCopy,
            // so a linked pair can differ on those routes.
            copyArrayPara(sideChannelItem.rout_type_off_seek_array, channelItem.rout_type_off_seek_array);
            copyArrayPara(sideChannelItem.rout_type_aux_seek_array, channelItem.rout_type_aux_seek_array);
            copyArrayPara(sideChannelItem.rout_type_fx_seek_array, channelItem.rout_type_fx_seek_array);
            copyArrayPara(sideChannelItem.rout_type_mtrx_seek_array, channelItem.rout_type_mtrx_seek_array);
            copyArrayPara(sideChannelItem.dca_check_at_array, channelItem.dca_check_at_array);
            copyArrayPara(sideChannelItem.rout_type_off_mute_array, channelItem.rout_type_off_mute_array);
            copyArrayPara(sideChannelItem.rout_type_aux_mute_array, channelItem.rout_type_aux_mute_array);
            copyArrayPara(sideChannelItem.rout_type_fx_mute_array, channelItem.rout_type_fx_mute_array);
            copyArrayPara(sideChannelItem.rout_type_mtrx_mute_array, channelItem.rout_type_mtrx_mute_array);
        }
        else
        {
            // Unlinking centres both channels at 0, so any pan set before linking is lost.
            sideChannelItem.config_current_pan = 0;
            channelItem.config_current_pan = 0;
        }

    }

    /**
     * 复制项
     * @param source_channel    来源项
     * @param target_channel    目标项
     */
    public static void doChannelCopy(ChannelItem source_channel, ChannelItem target_channel) {
        // Solo, PEQ, gate, compressor, phase, gain, delay, effect and GEQ settings always follow
        // the source. Guitar effect values and the English name are not copied here.
        target_channel.solo_on = source_channel.solo_on;

        target_channel.peq_by_pass = source_channel.peq_by_pass;
        target_channel.peq_high_pass = source_channel.peq_high_pass;
        target_channel.peq_low_pass = source_channel.peq_low_pass;

        //六个输入拷贝
        copyHandlePara(source_channel.handle_item_hpf, target_channel.handle_item_hpf);
        copyHandlePara(source_channel.handle_item_lf, target_channel.handle_item_lf);
        copyHandlePara(source_channel.handle_item_lmf, target_channel.handle_item_lmf);
        copyHandlePara(source_channel.handle_item_hmf, target_channel.handle_item_hmf);
        copyHandlePara(source_channel.handle_item_hf, target_channel.handle_item_hf);
        copyHandlePara(source_channel.handle_item_lpf, target_channel.handle_item_lpf);
        //门

        target_channel.gate_thresh = source_channel.gate_thresh;
        target_channel.gate_range = source_channel.gate_range;
        target_channel.gate_attack = source_channel.gate_attack;
        target_channel.gate_hold = source_channel.gate_hold;
        target_channel.gate_decay = source_channel.gate_decay;

        //压缩器
        target_channel.gate_by_pass = source_channel.gate_by_pass;
        target_channel.comp_thresh = source_channel.comp_thresh;
        target_channel.comp_ratio = source_channel.comp_ratio;
        target_channel.comp_attack = source_channel.comp_attack;
        target_channel.comp_decay = source_channel.comp_decay;
        target_channel.comp_hold = source_channel.comp_hold;
        target_channel.comp_by_pass = source_channel.comp_by_pass;
        target_channel.comp_mode = source_channel.comp_mode;

        // The omit flags are copied to the target, but the checks below read them from the source,
        // so copying them here does not change what this call copies.
        target_channel.copy_omit_levels = source_channel.copy_omit_levels;
        target_channel.copy_omit_48v = source_channel.copy_omit_48v;

        //相位
        target_channel.config_phase_on = source_channel.config_phase_on;

        //延时器
        target_channel.config_delay_on = source_channel.config_delay_on;

        target_channel.config_gain = source_channel.config_gain;
        target_channel.config_delay = source_channel.config_delay;

        //效果
        target_channel.effect_item = source_channel.effect_item;
        target_channel.effect_hpf = source_channel.effect_hpf;
        target_channel.effect_lpf = source_channel.effect_lpf;
        target_channel.chorus_freq = source_channel.chorus_freq;
        target_channel.chorus_depth = source_channel.chorus_depth;
        target_channel.chorus_feedback = source_channel.chorus_feedback;
        target_channel.chorus_delay = source_channel.chorus_delay;
        target_channel.flanger_freq = source_channel.flanger_freq;
        target_channel.flanger_depth = source_channel.flanger_depth;
        target_channel.flanger_feedback = source_channel.flanger_feedback;
        target_channel.flanger_delay = source_channel.flanger_delay;

        target_channel.pitch_shift_wet_dry_mix = source_channel.pitch_shift_wet_dry_mix;
        target_channel.pitchShift_shift = source_channel.pitchShift_shift;
        target_channel.pitchShift_feedback = source_channel.pitchShift_feedback;
        target_channel.pitchShift_delay = source_channel.pitchShift_delay;
        target_channel.pitch_shift_rand_delay = source_channel.pitch_shift_rand_delay;
        target_channel.pitch_shift_mod_freq = source_channel.pitch_shift_mod_freq;
        target_channel.echo_delay_time = source_channel.echo_delay_time;
        target_channel.echo_feedback_scaler = source_channel.echo_feedback_scaler;
        target_channel.echo_volume_scaler = source_channel.echo_volume_scaler;
        target_channel.stereo_delay_delay_time = source_channel.stereo_delay_delay_time;
        target_channel.stereo_delay_feedback_scaler = source_channel.stereo_delay_feedback_scaler;
        target_channel.reverb_predelay = source_channel.reverb_predelay;
        target_channel.reverb_feedback_scaler = source_channel.reverb_feedback_scaler;
        target_channel.reverb_frontback_mixer = source_channel.reverb_frontback_mixer;
        target_channel.reverb_direct_sound_scaler = source_channel.reverb_direct_sound_scaler;
        target_channel.reverb_reverb_sound_scaler = source_channel.reverb_reverb_sound_scaler;

        //GEQ
        target_channel.geq_by_pass = source_channel.geq_by_pass;
        copyArrayPara(target_channel.geq_bar_value_array, source_channel.geq_bar_value_array);

        //名字48V单独处理（按设备类型序号区分）
        int device_index = DeviceItem.device_type.ordinal();
        // The cases are enum ordinals of DeviceItem.device_type, so adding, removing or reordering
        // constants in that enum silently moves devices between branches. The listed ordinals copy
        // only the Chinese name, and never for FX channels; every other ordinal copies phantom
        // power unless the source sets copy_omit_48v. No ordinal gets both.
        switch (device_index) {
            case 0:
            case 2:
            case 4:
            case 5:
            case 6:
            case 10:
            case 11:
                if (!source_channel.copy_omit_name)
                {
                    if (source_channel.channel_type != KSEnum.ChannelType.ChannelType_FX) {
                        target_channel.cn_channel_name = source_channel.cn_channel_name;
                    }
                }
                break;

            default:
                if (!source_channel.copy_omit_48v) {
                    target_channel.config_phantom_on = source_channel.config_phantom_on;
                }
                break;
        }

        // Seek levels are copied only when the source does not set copy_omit_levels, while DCA
        // membership, mute arrays and mute groups below are always copied.
        if (!source_channel.copy_omit_levels) {

            //输出参数
            copyArrayPara(target_channel.rout_type_off_seek_array, source_channel.rout_type_off_seek_array);
            copyArrayPara(target_channel.rout_type_aux_seek_array, source_channel.rout_type_aux_seek_array);
            copyArrayPara(target_channel.rout_type_fx_seek_array, source_channel.rout_type_fx_seek_array);
            copyArrayPara(target_channel.rout_type_mtrx_seek_array, source_channel.rout_type_mtrx_seek_array);
        }

        // DCA membership is copied even when levels are omitted, so both sides react to the same
        // DCAs in dca_affectToMe.
        copyArrayPara(target_channel.dca_check_at_array, source_channel.dca_check_at_array);

        copyArrayPara(target_channel.rout_type_off_mute_array, source_channel.rout_type_off_mute_array);
        copyArrayPara(target_channel.rout_type_aux_mute_array, source_channel.rout_type_aux_mute_array);
        copyArrayPara(target_channel.rout_type_fx_mute_array, source_channel.rout_type_fx_mute_array);

        copyArrayPara(target_channel.rout_type_mtrx_mute_array, source_channel.rout_type_mtrx_mute_array);

        copyArrayPara(target_channel.mute_group_array, source_channel.mute_group_array);

        target_channel.noise_assign = source_channel.noise_assign;
    }

    /**
     * 复制一段PEQ输入
     * @param source_item   来源项
     * @param target_item   目标项
     */
    public static void copyHandlePara(PeqHandleItem source_item, PeqHandleItem target_item){

        // Copies fields into the existing target object, so each channel keeps its own
        // PeqHandleItem instance.
        target_item.freq = source_item.freq;
        target_item.gain = source_item.gain;
        target_item.current_q = source_item.current_q;
        target_item.shelf_by_pass = source_item.shelf_by_pass;
        target_item.wave_filter_type = source_item.wave_filter_type;
    }

    //endregion


}
