/*
 * Holds the complete state of one mixer channel strip and draws that strip on the home screen. The
 * state covers processing parameters, reset defaults, per-destination routing arrays and playback
 * fields. setChannelType sets the show_* visibility flags, and draw_Item reads them on every pass,
 * laying sub-items out top to bottom from the strip's inherited frame_item. Touch handlers for
 * mute, solo, fader and pan update state and send commands through KSSendData or KSShareSend. They
 * also notify the delegate and can mirror the change to a side channel, which
 * ProHandle.getSide_ChannelItem finds lazily. Most handlers read the shared
 * ProHandle.cur_router_item, so their results depend on which router view is current.
 */
package com.drameto.AppPro;

import android.graphics.Bitmap;

import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppPro.Send_Receive.KSShareSend;
import com.drameto.AppTheme.Comp.Basic_Curve_Comp;
import com.drameto.AppTheme.Draw_Item.Basic_Draw_Item;
import com.drameto.AppTheme.Draw_Item.Draw_Label_Item;
import com.drameto.AppTheme.Draw_Item.Frame_Item;
import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.BC_Button_Item;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.Draw_Bottom_Item;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.Draw_Curve_Peq_Item;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.Draw_Ear_Pan_Item;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.Draw_Electric_Item;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.Draw_HomeSeek_Item;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.Mute_Btn_Item;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.Solo_Btn_Item;
import com.drameto.ksandriodapp.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * frame_item, share_paint and draw_Image are not declared here, so they come from Basic_Draw_Item;
 * draw_Item overrides its drawing hook.
 */
public class ChannelItem extends Basic_Draw_Item {


    /**
     * Pattern "#0.0" gives one decimal and at least one integer digit, so -12.34 formats as
     * "-12.3" and 0.04 as "0.0"; only seek_string uses it.
     */
    DecimalFormat format = new DecimalFormat("#0.0");
    public MusicItem music_item;
    public PresetChildItem preset_child_item;
    public ArrayList<MusicItem> music_array = new ArrayList<>();
    public ArrayList<DocItem> doc_list_array = new ArrayList<>();
    public int cur_music_index, play_cur_time, play_all_time;
    public KSEnum.LoopType loop_type;
    public Boolean usb_pause;
    public String play_cur_music;

    //逻辑参数宣告
    public int ch_count = 0;
    /**
     * channel_num is the index sent in the solo and fader packets. It also picks the side of the
     * link icon (even values use link_left at the right edge) and, on the S-series models, whether
     * a mono strip shows 48V.
     */
    public int channel_num = 0;
    public int fix_name = R.string.CH01;
    public int cn_channel_name = R.string.CH01;
    public int en_channel_name = R.string.CH01;
    /**
     * These custom names take priority in change_name; left as "", they fall back to the resource
     * ids above.
     */
    public String cn_channel_name_str= "";
    public String en_channel_name_str= "";
    public int channel_img = 0;
    public Boolean check_at = false;
    public String tip_num = "P1-01";
    public int raw_index = 0;
    /**
     * Sent as the key index in the solo packet.
     */
    public int num_for_nor_router = 0;
    /**
     * signal_type is the signal type used in the fader tap-point packet; solo always uses
     * Signal_Main instead.
     */
    public KSEnum.SignalType signal_type = KSEnum.SignalType.Signal_Mono;
    public KSEnum.SignalType sub_signal_type = KSEnum.SignalType.Signal_Mono;
    public KSEnum.Ch_IO_Type ch_io_type = KSEnum.Ch_IO_Type.Other_Channel;
    /**
     * have_side gates the side lookup in seek_Change, and the mute and fader mirroring to the side
     * channel.
     */
    public Boolean have_side = true;
    public KSEnum.ChannelType channel_type = KSEnum.ChannelType.ChannelType_Mono;

    public Boolean peq_by_pass = false, peq_high_pass = false, peq_low_pass = false;
    /**
     * These finals are false, and many Boolean fields below are initialised from them, so those
     * fields start false.
     */
    public final Boolean peq_high_pass_reset = false, peq_low_pass_reset = false;
    public float gate_thresh = 0, gate_range = 0, gate_attack = 0, gate_hold = 0, gate_decay = 0;
    /**
     * A true value selects the lit "g" hotkey icon in draw_Item.
     */
    public Boolean gate_by_pass = peq_low_pass_reset;
    public float gr_electric_l = 0, gr_electric_r = 0;

    public float comp_thresh = 0, comp_ratio = 0, comp_attack = 0, comp_decay = 0, comp_hold = 0;
    public Boolean comp_by_pass = peq_low_pass_reset;
    public Basic_Curve_Comp.Curve_Comp_Mode comp_mode = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Soft;

    public Boolean copy_omit_levels = peq_low_pass_reset, copy_omit_48v = peq_low_pass_reset, copy_omit_name = peq_low_pass_reset;
    public int copy_state = 0;

    /**
     * config_link couples this strip to its side channel: mute, solo, fader and pan changes are
     * mirrored, and draw_Item shows the link icon for mono, AUX and MTRX strips.
     */
    public Boolean config_link = peq_low_pass_reset, config_phantom_on = peq_low_pass_reset, config_phase_on = peq_low_pass_reset, config_delay_on = peq_low_pass_reset;
    public float config_gain = 0, config_trim = 0;

    public float howl_freq = 5f;

    public Boolean howl_state = peq_low_pass_reset;
    public Boolean high_z = peq_low_pass_reset;

    public float config_delay = 0;

    public float config_current_pan = 0;

    //逻辑参数复原0
    public final Boolean main_assign_reset = peq_low_pass_reset;
    /**
     * Each of these chains back to peq_low_pass_reset, so all are false.
     */
    public final Boolean config_link_reset = main_assign_reset, config_phantom_on_reset = config_link_reset,  config_phase_on_reset = config_phantom_on_reset,  config_delay_on_reset = config_phase_on_reset;
    /**
     * The delay default is 1, while the gain and pan defaults are 0.
     */
    public  final float config_gain_reset = 0, config_delay_reset = 1, config_current_pan_reset = 0;

    /**
     * This cache starts null and is filled on first need by mute_Touch, solo_Touch, seek_Change or
     * pan_Move. Each of these has its own condition for fetching it, so it can still be null when
     * another path runs first.
     */
    ChannelItem side_channel_item;

    /**
     * Picks the Chinese or English name based on ProHandle.in_Chinese(). A non-empty custom string
     * wins; otherwise the string resource id is resolved.
     */
    public String change_name(){
        if (ProHandle.in_Chinese()){
            if (!cn_channel_name_str.equals("")){
                return cn_channel_name_str;
            }else {
                return ProHandle.gc_string(cn_channel_name);
            }
        }else {
            if (!en_channel_name_str.equals("")){
                return en_channel_name_str;
            }else {
                return ProHandle.gc_string(en_channel_name);
            }
        }
    }

    //MIX参数宣告
    public float effect_hpf = 0, effect_lpf = 0;
    /**
     * Starts false because it chains to config_delay_on_reset.
     */
    public Boolean dont_reset_effect =  config_delay_on_reset;

    public float chorus_freq = 0, chorus_depth = 0, chorus_feedback = 0, chorus_delay = 0;
    public float flanger_freq = 0, flanger_depth = 0, flanger_feedback = 0, flanger_delay = 0;
    public float pitch_shift_wet_dry_mix = 0, pitchShift_shift = 0, pitchShift_feedback = 0, pitchShift_delay = 0, pitch_shift_rand_delay = 0, pitch_shift_mod_freq = 0;
    public float echo_delay_time = 0, echo_feedback_scaler = 0, echo_volume_scaler = 0;
    public float stereo_delay_delay_time = 0, stereo_delay_feedback_scaler = 0;
    public float reverb_predelay = 0, reverb_feedback_scaler = 0, reverb_frontback_mixer = 0, reverb_direct_sound_scaler = 0, reverb_reverb_sound_scaler = 0, reverb_reverb_time = 0;
    public float guitar_freq = 0, guitar_q_value = 0, guitar_gain = 0, guitar_upper = 0, guitar_lower = 0, guitar_wet = 0;

    /**
     * These are the default values for the effect parameters above. For example, the filter
     * defaults span 20 to 20000, and echo starts with a delay time of 300 and a feedback scaler of
     * 0.5.
     */
    public int effect_index_reset = 0;
    public float effect_hpf_reset = 20f, effect_lpf_reset = 20000f;
    public float chorus_freq_reset = 1f, chorus_depth_reset = 0.2f, chorus_feedback_reset = 0f, chorus_delay_reset = 180f;
    public float flanger_freq_reset = 1f, flanger_depth_reset = 0.2f, flanger_feedback_reset = 0f, flanger_delay_reset = 10f;
    public float pitch_shift_wet_dry_mix_reset = 1f, pitch_shift_shift_reset = 4f, pitch_shift_feedback_reset = 0f, pitch_shift_delay_reset = 10f, pitch_shift_rand_delay_reset = 5f, pitch_shift_mod_freq_reset = 10f;
    public float echo_delay_time_reset = 300f, echo_feedback_scaler_reset = 0.5f, echo_volume_scaler_reset = 1f;
    public float stereo_delay_delay_time_reset = 500f, stereo_delay_feedback_scaler_reset = 0.5f;
    public float reverb_predelay_reset = 100f, reverb_feedback_scaler_reset = 0.8f, reverb_frontback_mixer_reset = 0.8f, reverb_direct_sound_scaler_reset = 1f, reverb_reverb_sound_scaler_reset = 0.3f, reverb_reverb_time_reset = 0.3f;
    public float guitar_freq_reset = 20f, guitar_q_value_reset = 8f, guitar_gain_reset = -12f, guitar_upper_reset = 10f, guitar_lower_reset = -6f, guitar_wet_reset = 1f;

    public EffectItem effect_item;
    public ArrayList<EffectItem> effect_array;

    public PeqHandleItem handle_item_hf, handle_item_hmf, handle_item_hpf, handle_item_lf, handle_item_lmf, handle_item_lpf;

    // geq参数宣告
    public Boolean geq_by_pass = config_delay_on_reset;
    /**
     * The length follows ProParm.geq_freq_array, and Java fills the new array with 0f.
     */
    public float[] geq_bar_value_array = new float[ProParm.geq_freq_array.length];


    // geq参数复原0
    public final Boolean geq_by_pass_reset = true;
    /**
     * This array holds 33 zero entries: six rows of five plus three.
     */
    public final float[] geq_bar_value_array_reset = {
            0f,0f,0f,0f,0f,
            0f,0f,0f,0f,0f,
            0f,0f,0f,0f,0f,
            0f,0f,0f,0f,0f,
            0f,0f,0f,0f,0f,
            0f,0f,0f,0f,0f,
            0f,0f,0f};


    // rout_duck参数宣告
    public float rout_type_off = 0, rout_type_aux = 0, rout_type_fx = 0, rout_type_mtrx = 0, rout_type_dca = 0, rout_type_aes_out = 0, rout_type_monitor = 0;
    /**
     * Each array has one slot per destination of its routing type, sized from the ProParm counts;
     * the off and DCA arrays have a single slot.
     */
    public float[] rout_type_off_seek_array = new float[1], rout_type_aux_seek_array = new float[ProParm.aux_count], rout_type_fx_seek_array = new float[ProParm.fx_count];
    public float[] rout_type_mtrx_seek_array = new float[ProParm.mtrx_count], rout_type_dca_seek_array = new float[1], rout_type_aes_out_seek_array = new float[ProParm.aes_out_count], rout_type_monitor_seek_array = new float[ProParm.monitor_count];

    //过切参数宣告
    public int over_nav_off = 0, over_nav_on = 0, over_nav_route_off = 0, over_nav_route_on = 0;

    // 播放参数宣告
    public int usb_bus_select_index = 0;
    /**
     * Starts true because it is initialised from geq_by_pass_reset.
     */
    public Boolean usb_format_wav = geq_by_pass_reset;
    public Boolean usb_rec_state = config_delay_on_reset;
    public int usb_rec_time = 0;

    // check_at 参数宣告
    public Boolean[] dca_check_at_array = new Boolean[ProParm.dca_count];

    // dca_mute_on 参数宣告
    public Boolean dca_mute_on = config_delay_on_reset;

    // rout_type_mute 参数宣告
    public Boolean[] rout_type_off_mute_array = new Boolean[1], rout_type_aux_mute_array = new Boolean[ProParm.aux_count], rout_type_fx_mute_array = new Boolean[ProParm.fx_count];
    public Boolean[] rout_type_mtrx_mute_array = new Boolean[ProParm.mtrx_count], rout_type_aes_out_mute_array = new Boolean[ProParm.aes_out_count];
    public Boolean[] rout_type_monitor_mute_array = new Boolean[ProParm.monitor_count];

    // AESOUT pan参数宣告
    public float[] rout_type_aes_out_pan_array = new float[ProParm.aes_out_count];

    // solo_on 参数宣告
    public Boolean solo_on = config_delay_on_reset;

    // solo_on 参数宣告
    public Boolean solo_on_reset = config_delay_on_reset;

    // rout_type_fader 参数宣告
    public int[] rout_type_off_fader_array = new int[1], rout_type_aux_fader_array = new int[ProParm.aux_count], rout_type_fx_fader_array = new int[ProParm.fx_count];
    public int[] rout_type_mtrx_fader_array = new int[ProParm.mtrx_count], rout_type_aes_out_fader_array = new int[ProParm.aes_out_count];
    public int[] rout_type_monitor_fader_array = new int[ProParm.monitor_count];

    // mute group 参数宣告
    public Boolean[] mute_group_array = new Boolean[ProParm.mute_group_count];

    // noise_assign 及噪声产生器参数宣告
    public Boolean noise_assign = config_delay_on_reset, noise_assign_hidden = config_delay_on_reset;
    public int noise_assign_index = 0;

    // 起始电平参数宣告
    public float electric_l = -60, electric_r = 0, pre_electric_l = 0, pre_electric_r = 0;
    public int update_l_electric = 0, update_r_electric = 0;

    // 混音 参数宣告
    public float[] automix_weight_seek_array = new float[ProParm.aux_count];
    public Boolean[] automix_switch_array = new Boolean[ProParm.aux_count];
    public float[] automix_voice_array = new float[ProParm.aux_count];
    public Boolean automix_enable = config_delay_on_reset;

    // main_assign 参数宣告
    public Boolean main_assign = config_delay_on_reset;

    // com 参数宣告
    public String send_com = "", rec_com = "";

    /**
     * check_on chooses between the ch_bg_on and ch_bg_off background bitmaps in draw_Item.
     */
    public boolean check_on = false;
    public  int ch_bg_on = R.mipmap.home_basic_bar_bg_on, ch_bg_off = R.mipmap.home_basic_bar_bg_off;

    /**
     * These sub-items are repositioned on every draw_Item call from the strip's current frame, so
     * any earlier frame values are overwritten.
     */
    public Draw_Bottom_Item bottom_item = new Draw_Bottom_Item();
    public Draw_Curve_Peq_Item curve_item = new Draw_Curve_Peq_Item();
    public Draw_Ear_Pan_Item pan_item = new Draw_Ear_Pan_Item();
    public Draw_Label_Item bar_value_item = new Draw_Label_Item();
    public Mute_Btn_Item mute_item = new Mute_Btn_Item();
    public Solo_Btn_Item solo_item = new Solo_Btn_Item();
    public Draw_Electric_Item electric_item = new Draw_Electric_Item();
    public Draw_HomeSeek_Item seek_item = new Draw_HomeSeek_Item();

    public Frame_Item v48_frame_item = new Frame_Item();
    public Frame_Item gate_frame_item = new Frame_Item();
    public Frame_Item comp_frame_item = new Frame_Item();
    public Frame_Item peq_frame_item = new Frame_Item();
    public Frame_Item link_frame_item = new Frame_Item();

    /**
     * When delegate is null, the touch handlers still store values and send commands but skip
     * every UI callback and all side-channel mirroring.
     */
    private ChannelItem_Delegate delegate;

    /**
     * All flags start true. setChannelType only clears flags, apart from the electric ones, so a
     * flag cleared by one call is not restored by a later call with another type. draw_Item can
     * also rewrite show_48v.
     */
    public boolean show_peq = true, show_pan = true, show_mute = true, show_value = true, show_48v = true;
    public boolean show_gate = true, show_comp = true, show_peq_bypass = true, show_electric = true, show_electric_l = true, show_electric_r = true, show_electric_scale = true, show_home_seek = true, show_solo = true;
    public boolean show_bottom = true;

    /**
     * Styles the value label once: size 18, bold (geq_by_pass_reset is true), centred, white text.
     */
    public ChannelItem(){
        bar_value_item.font_size = 18;
        bar_value_item.font_bold = geq_by_pass_reset;
        bar_value_item.alignment = Draw_Label_Item.GC_Alignment.GC_Alignment_Center;
        bar_value_item.text_color = R.color.white;
    }

    /**
     * Stores the type and hides the strip parts that type lacks; call it before draw_Item. Some
     * cases also depend on the static DeviceItem.device_type.
     */
    public void setChannelType(KSEnum.ChannelType type) {
        channel_type = type;
        switch (type) {
            // ChannelType_None hides everything, although draw_Item still paints the background
            // before returning early.
            case ChannelType_None: {
                show_pan = false;
                show_mute = false;
                show_value = false;
                show_peq = false;
                show_48v = false;
                show_gate = false;
                show_comp = false;
                show_electric = false;
                show_home_seek = false;
                show_solo = false;
                show_bottom = false;
                break;
            }
            // A mono strip meters only the left level; the other flags keep their current values.
            case ChannelType_Mono: {
                show_electric_l = true;
                show_electric_r = false;
                break;
            }
            case ChannelType_AES: {
                show_pan = false;
                show_48v = false;
                break;
            }
            case ChannelType_BLE: {
                show_pan = false;
                show_48v = false;
                break;
            }
            case ChannelType_FX: {
                switch (DeviceItem.device_type) {
                    case DeviceType_TF10:
                    case DeviceType_TF12:
                    case DeviceType_MG12:{
                        show_peq = false;
                        break;
                    }
                }
                show_pan = false;
                show_48v = false;
                show_gate = false;
                show_comp = false;
                break;
            }
            case ChannelType_AUX: {
                show_pan = false;
                show_48v = false;
                show_gate = false;
                show_electric_l = true;
                show_electric_r = false;
                break;
            }
            case ChannelType_MTRX: {
                show_pan = false;
                show_48v = false;
                show_gate = false;
                show_electric_l = true;
                show_electric_r = false;
                break;
            }
            case ChannelType_DCA: {
                show_peq = false;
                show_pan = false;
                show_48v = false;
                show_gate = false;
                show_comp = false;
                // DCA strips show a level meter only on LJYZY_20; the AESOUT case below is the
                // reverse of this.
                switch (DeviceItem.device_type) {
                    case DeviceType_LJYZY_20:{
                        show_electric = true;
                        break;
                    }
                    default:{
                        show_electric = false;
                        break;
                    }
                }
                show_solo = false;
                break;
            }
            case ChannelType_AESOUT: {
                show_pan = false;
                show_48v = false;
                show_gate = false;
                switch (DeviceItem.device_type) {
                    case DeviceType_LJYZY_20:{
                        show_electric = false;
                        break;
                    }
                    default:{
                        show_electric = true;
                        break;
                    }
                }
                break;
            }
            case ChannelType_Main: {
                show_pan = false;
                show_48v = false;
                show_gate = false;
                break;
            }
            case ChannelType_USB: {
                show_pan = false;
                show_48v = false;
                show_gate = false;
                show_comp = false;
                break;
            }
            case ChannelType_Monitor: {
                switch (DeviceItem.device_type) {
                    case DeviceType_LJYZY_20:
                    case DeviceType_RS6015:
                    case DeviceType_RS6012:{
                        show_pan = false;
                        show_48v = false;
                        show_gate = false;
                        show_electric_l = true;
                        show_electric_r = false;
                        show_peq_bypass = show_peq;
                        return;
                    }
                    default:{
                        show_peq = false;
                        show_pan = false;
                        show_mute = false;
                        show_48v = false;
                        show_gate = false;
                        show_comp = false;
                        show_solo = false;
                        show_peq_bypass = show_peq;
                        return;
                    }
                }
            }
            case ChannelType_CUE: {
                show_peq = false;
                show_pan = false;
                show_mute = false;
                show_48v = false;
                show_gate = false;
                show_comp = false;
                show_solo = false;
                break;
            }
        }
        // Keeps the EQ hotkey visible exactly when the PEQ curve is.
        show_peq_bypass = show_peq;
    }

    /**
     * Asks ProHandle for this channel's fader value under the current router view.
     */
    public float fit_Seek(){
        return ProHandle.getFit_SeekValue(this,ProHandle.cur_router_item);
    }

    /**
     * Values at or below -200 read as "-∞". For example, -200 gives "-∞", -12.34 gives "-12.3" and
     * 0 gives "0.0".
     */
    public String seek_string(){
        float f_val = fit_Seek();
        if (f_val <= -200f){
            return "-∞";
        }
        return format.format(f_val);
    }

    /**
     * Stores the mute state first, then sends it and updates the UI. getFit_MuteValue below runs
     * only after save_HomeMuteState has stored mute_value. The side channel is fetched whether or
     * not have_side is set.
     */
    public void mute_Touch(Boolean mute_value) {
        ProHandle.save_HomeMuteState(this,ProHandle.cur_router_item,mute_value);
        if (side_channel_item == null){
            side_channel_item = ProHandle.getSide_ChannelItem(this);
        }

        // DCA mutes go through KSShareSend. Every other type builds a 0x03 mute packet from the
        // signal type, channel index and key index that ProHandle derives for the current router.
        if (channel_type == KSEnum.ChannelType.ChannelType_DCA){
            KSShareSend.mute_Change(this,mute_value);
        }else {
            KSEnum.SignalType fit_signal = ProHandle.getFitSignalType(ProHandle.cur_router_item.router_type,channel_type);
            int fit_index = ProHandle.getFitChannelNum(ProHandle.cur_router_item,this);
            int fit_num = ProHandle.getFitKeyIndex(fit_signal,this);
            int fit_value = ProHandle.getFit_MuteValue(this,ProHandle.cur_router_item);
            KSSendData.post_Com(this, KSEnum.PacketType.Packet_Btn_Mute_0x03_3, fit_signal, fit_index, fit_num, KSEnum.DataType.DataType_Float,fit_value);
        }

        if (delegate != null){
            delegate.onMuteTouch(this);

            // Outside the MTRX view, Main strips and linked strips mirror the callback to their
            // side. In the MTRX view, only linked strips do. Both cases require have_side.
            if (ProHandle.cur_router_item.router_type != KSEnum.KSRoutType.RoutType_MTRX && have_side){
                if (channel_type == KSEnum.ChannelType.ChannelType_Main || config_link){
                    delegate.onMuteTouch(side_channel_item);
                }
            }else if (config_link && have_side){
                delegate.onMuteTouch(side_channel_item);
            }
        }
    }

    /**
     * If solo is allowed for this device, channel type and current router, sets solo_on, mirrors
     * it and sends a 0x02 solo packet. Otherwise the tap is repurposed to cycle this channel's
     * fader tap point for the current route.
     */
    public void solo_Touch(Boolean solo) {
        Boolean solo_enable = true;

        // on some device models solo is unavailable for certain channels; the fader tap point is cycled instead
        switch (DeviceItem.device_type.ordinal()) {
            // Ordinal 12 blocks solo only for mono strips viewed on the first two AUX buses,
            // router_num 0 and 1.
            case 12:{
                switch (channel_type) {
                    case ChannelType_Mono:{
                        switch (ProHandle.cur_router_item.router_type) {
                            case RoutType_AUX:{
                                if (ProHandle.cur_router_item.router_num < 2){
                                    solo_enable = false;
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
            // Ordinals 0 and 2 block solo for every monitor strip, whatever the current route.
            case 0:
            case 2:{
                switch (channel_type) {
                    case ChannelType_Monitor:{
                        solo_enable = false;
                        break;
                    }
                }
                break;
            }
            // Ordinals 4 to 7 block solo for mono, AES, USB and monitor strips while an AUX bus is
            // the current route.
            case 4:
            case 5:
            case 6:
            case 7:{
                switch (ProHandle.cur_router_item.router_type) {
                    case RoutType_AUX:{
                        switch (channel_type) {
                            case ChannelType_Mono:
                            case ChannelType_AES:
                            case ChannelType_USB:
                            case ChannelType_Monitor:{
                                solo_enable = false;
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }

        if (solo_enable){
            // solo_on is set before the delegate runs, so onSoloTouch sees the new value.
            solo_on = solo;

            if (delegate != null){
                delegate.onSoloTouch(this);

                // Unlike mute, solo mirroring checks neither have_side nor the MTRX view; Main or
                // linked strips always update the side's solo_on.
                if (channel_type == KSEnum.ChannelType.ChannelType_Main || config_link){
                    if (side_channel_item == null){
                        side_channel_item = ProHandle.getSide_ChannelItem(this);
                    }
                    side_channel_item.solo_on = solo;
                    delegate.onSoloTouch(side_channel_item);
                }
            }
            // The packet sends 1 for solo on and 0 for off.
            KSSendData.post_Com(this, KSEnum.PacketType.Packet_Btn_Solo_0x02_2, KSEnum.SignalType.Signal_Main, channel_num, num_for_nor_router, KSEnum.DataType.DataType_Float, (solo ? 1 : 0));
        }else {
            int[] a_fader_array = new int[1];

            // Monitor and USB strips keep their tap point in slot 0 of the off array whatever the
            // route. Other strips use the array for the current router type, indexed by
            // router_num.
            switch (channel_type) {
                case ChannelType_Monitor:
                case ChannelType_USB:{
                    a_fader_array = rout_type_off_fader_array;
                    break;
                }
                default:{
                    switch (ProHandle.cur_router_item.router_type) {
                        case RoutType_AUX:{
                            a_fader_array = rout_type_aux_fader_array;
                            break;
                        }
                        case RoutType_FX:{
                            a_fader_array = rout_type_fx_fader_array;
                            break;
                        }
                        case RoutType_MTRX:{
                            a_fader_array = rout_type_mtrx_fader_array;
                            break;
                        }
                        case RoutType_AesOut:{
                            a_fader_array = rout_type_aes_out_fader_array;
                            break;
                        }
                        case RoutType_Monitor:{
                            a_fader_array = rout_type_monitor_fader_array;
                            break;
                        }
                        case RoutType_Off:{
                            a_fader_array = rout_type_off_fader_array;
                            break;
                        }
                    }
                    break;
                }
            }

            // PsFdr is the result whenever the stored code matches none of the cases below. For
            // USB strips on devices other than the three S models, the result is always PsFdr.
            KSEnum.Fader_Type fader_type = KSEnum.Fader_Type.Fader_PsFdr;
            int cur_fader = 0;

            switch (channel_type) {
                case ChannelType_Monitor:
                case ChannelType_USB: {
                    cur_fader = a_fader_array[0];
                    break;
                }
                default:{
                    cur_fader = a_fader_array[ProHandle.cur_router_item.router_num];
                    break;
                }
            }

            // USB strips on the S models and monitor strips toggle between PsFdr and PreFdr. Every
            // other type steps PsFdr, PreFdr, PrDyn, PreAll and back to PsFdr; for example, a
            // stored PrDyn code becomes PreAll.
            switch (channel_type) {
                case ChannelType_USB: {
                    switch (DeviceItem.device_type) {
                        case DeviceType_S2_1218_2025:
                        case DeviceType_S1_1216:
                        case DeviceType_S1_1216_U: {
                            if (cur_fader == KSEnum.Fader_Type.Fader_PsFdr.enumToInt()){
                                fader_type = KSEnum.Fader_Type.Fader_PreFdr;
                            }else if (cur_fader == KSEnum.Fader_Type.Fader_PreFdr.enumToInt()){
                                fader_type = KSEnum.Fader_Type.Fader_PsFdr;
                            }
                            break;
                        }
                    }
                    break;
                }
                case ChannelType_Monitor: {
                    if (cur_fader == KSEnum.Fader_Type.Fader_PsFdr.enumToInt()){
                        fader_type = KSEnum.Fader_Type.Fader_PreFdr;
                    }else if (cur_fader == KSEnum.Fader_Type.Fader_PreFdr.enumToInt()){
                        fader_type = KSEnum.Fader_Type.Fader_PsFdr;
                    }
                    break;
                }
                default: {
                    if (cur_fader == KSEnum.Fader_Type.Fader_PsFdr.enumToInt()){
                        fader_type = KSEnum.Fader_Type.Fader_PreFdr;
                    }else if (cur_fader == KSEnum.Fader_Type.Fader_PreFdr.enumToInt()){
                        fader_type = KSEnum.Fader_Type.Fader_PrDyn;
                    }else if (cur_fader == KSEnum.Fader_Type.Fader_PrDyn.enumToInt()){
                        fader_type = KSEnum.Fader_Type.Fader_PreAll;
                    }else if (cur_fader == KSEnum.Fader_Type.Fader_PreAll.enumToInt()){
                        fader_type = KSEnum.Fader_Type.Fader_PsFdr;
                    }
                    break;
                }
            }

            // On the S models, AES strips write the new code to a paired slot as well. For
            // example, router_num 2 writes slots 2 and 3, router_num 3 writes 3 and 2, and
            // router_num 4 writes slot 4 alone.
            switch (channel_type) {
                case ChannelType_AES:{
                    a_fader_array[ProHandle.cur_router_item.router_num] = fader_type.enumToInt();
                    switch (DeviceItem.device_type) {
                        case DeviceType_S2_1218_2025:
                        case DeviceType_S1_1216:
                        case DeviceType_S1_1216_U: {
                            int r_index = ProHandle.cur_router_item.router_num;
                            if (r_index % 2 == 0){
                                if (r_index == 4){

                                }else {
                                    a_fader_array[r_index + 1] = fader_type.enumToInt();
                                }
                            }else {
                                a_fader_array[r_index - 1] = fader_type.enumToInt();
                            }
                            break;
                        }
                    }
                    break;
                }
                case ChannelType_Monitor:
                case ChannelType_USB:{
                    a_fader_array[0] = fader_type.enumToInt();
                    break;
                }
                default:{
                    a_fader_array[ProHandle.cur_router_item.router_num] = fader_type.enumToInt();
                    break;
                }
            }

            // The payload is the route type code, the route number, then the new fader code.
            // Monitor and USB strips send RoutType_Off with number 0, matching their slot-0
            // storage.
            ArrayList route_payload = new ArrayList();
            switch (channel_type) {
                case ChannelType_Monitor:
                case ChannelType_USB:{
                    route_payload.add(KSEnum.KSRoutType.RoutType_Off.enumToInt());
                    route_payload.add(0);
                    break;
                }
                default:{
                    route_payload.add(ProHandle.cur_router_item.router_type.enumToInt());
                    route_payload.add(ProHandle.cur_router_item.router_num);
                    break;
                }
            }
            route_payload.add(fader_type.enumToInt());

            KSSendData.post_Com(this, KSEnum.PacketType.Packet_Fader_0x9A_154, signal_type, channel_num, 0, KSEnum.DataType.DataType_Float, route_payload);
        }
    }

    /**
     * Dragging is armed only when the touch lands within the thumb's vertical span, edges
     * included.
     */
    public void seek_Down(float y_val){
        if (y_val >= seek_item.thumb_frame.org_y && y_val <= seek_item.thumb_frame.max_y()){
            seek_item.can_move = true;
        }
    }

    /**
     * seek_item.seek_Move runs on every move, but the value is applied only while a drag armed by
     * seek_Down is active.
     */
    public void seek_Move(float y_val){
        float a_f_val = seek_item.seek_Move(y_val);
        if (seek_item.can_move){
            seek_Change(a_f_val);
        }
    }

    /**
     * Sends the new fader value for the current router, then notifies the delegate. Side mirroring
     * follows the same Main, link and MTRX rule as mute_Touch.
     */
    public void seek_Change(float f_val){
        KSShareSend.homeSeek_Change(this,f_val,ProHandle.cur_router_item);
        if (side_channel_item == null && have_side){
            side_channel_item = ProHandle.getSide_ChannelItem(this);
        }

        if (delegate != null){
            delegate.homeSeekBarChange(this);

            if (ProHandle.cur_router_item.router_type != KSEnum.KSRoutType.RoutType_MTRX && have_side){
                if (channel_type == KSEnum.ChannelType.ChannelType_Main || config_link){
                    delegate.homeSeekBarChange(side_channel_item);
                }
            }else if (config_link && have_side){
                delegate.homeSeekBarChange(side_channel_item);
            }
        }
    }

    /**
     * Looks up this channel's default for the current router and passes it through seek_Change, so
     * it is sent and mirrored like a drag.
     */
    public void default_Seek(){
        float f_val = ProHandle.getFitDefault(ProHandle.cur_router_item, this);
        seek_Change(f_val);
    }

    /**
     * Ends the drag, so further seek_Move calls change nothing until the next seek_Down hits the
     * thumb.
     */
    public void seek_Up(float y_val){
        seek_item.can_move = false;
    }

    /**
     * Arms panning only for touches inside the pan frame's horizontal span, edges included. It
     * also saves the current pan value and the touch x on pan_item.
     */
    public void pan_Down(float x_val) {
        if (x_val >= pan_item.frame_item.org_x && x_val <= pan_item.frame_item.max_x()){
            pan_item.can_move = true;
            pan_item.down_pan = pan_item.pan_value(this);
            pan_item.downX = x_val;
        }
    }

    /**
     * Notifies only when pan_item reports a change. The side is mirrored whenever config_link is
     * set, without the Main or have_side conditions used for mute.
     */
    public void pan_Move(float x_val) {
        boolean change = pan_item.pan_Move(x_val);
        if (change){
            if (delegate != null){
                delegate.pan_Change(this);
                if (config_link){
                    if (side_channel_item == null){
                        side_channel_item = ProHandle.getSide_ChannelItem(this);
                    }
                    delegate.pan_Change(side_channel_item);
                }
            }
        }
    }

    /**
     * Ends the pan drag started by pan_Down.
     */
    public void pan_Up(float x_val) {
        pan_item.can_move = false;
    }

    /**
     * Paints the background, then stacks the sub-items top to bottom. Each item's y comes from the
     * previous item's max_y, so the order of these steps matters. Frames are assigned even when an
     * item is hidden, so hidden items still reserve their space.
     */
    @Override
    public void draw_Item(Object obj) {
        Bitmap bmp;
        if (check_on){
            bmp = ProHandle.gc_bitmap(ch_bg_on);
        }else {
            bmp = ProHandle.gc_bitmap(ch_bg_off);
        }
        draw_Image(frame_item,bmp);

        if (channel_type == KSEnum.ChannelType.ChannelType_None){
            return;
        }


        // Paddings are truncated to whole pixels. For example, size_w 150 gives left_padding 33
        // and curve_pading 15, and size_h 1000 gives v_padding 20 and btn_h 40.
        float left_padding = (int) (frame_item.size_w * 0.22f);


        float curve_pading = (int) (frame_item.size_w * 0.1f);
        float v_padding = (int) (frame_item.size_h * 0.02);
        float btn_h = (int) (frame_item.size_h * 0.04f);

        curve_item.frame_item.org_x = frame_item.org_x + curve_pading;
        curve_item.frame_item.org_y = frame_item.org_y + (int)(v_padding * 1.2);
        curve_item.frame_item.size_w = frame_item.size_w - curve_pading * 2;
        curve_item.frame_item.size_h = (int)(frame_item.size_h * 0.085f);
        if (show_peq){
            curve_item.draw_Item(obj);
        }

        // Clears the inherited shared Paint after the curve draws and before the later items use
        // it.
        share_paint.reset();

        pan_item.frame_item.org_x = frame_item.org_x + curve_pading;
        pan_item.frame_item.size_w = frame_item.size_w - curve_pading * 2;
        pan_item.frame_item.org_y = curve_item.max_y() + (int)(frame_item.size_h * 0.05);
        pan_item.frame_item.size_h = (int) (frame_item.size_h * 0.023f);
        if (show_pan){
            pan_item.draw_Item(obj);
        }

        // The link icon is a square one eighth of the strip width, placed a quarter of the way
        // down; for example, width 160 gives a 20 by 20 icon. Even channels show link_left at the
        // right edge and odd channels show link_right at the left edge.
        switch (channel_type) {
            case ChannelType_MTRX:
            case ChannelType_AUX:
            case ChannelType_Mono:{
                Bitmap link_bitmap;
                link_frame_item.size_w = frame_item.size_w / 8.0f;
                link_frame_item.size_h = link_frame_item.size_w;
                link_frame_item.org_y = frame_item.org_y + frame_item.size_h / 4.0f;

                if (channel_num % 2 == 0){
                    link_bitmap = ProHandle.gc_bitmap(R.mipmap.link_left);
                    link_frame_item.org_x = frame_item.org_x + frame_item.size_w - link_frame_item.size_w;
                }else{
                    link_bitmap = ProHandle.gc_bitmap(R.mipmap.link_right);
                    link_frame_item.org_x = frame_item.org_x;
                }
                if (config_link){
                    draw_Image(link_frame_item,link_bitmap);
                }
                break;
            }
            default:{

                break;
            }
        }

        BC_Button_Item top_btn_item;
        BC_Button_Item mute_btn_item;

        // On the listed models solo sits above the level label and mute sits below the fader;
        // every other model swaps them. These two locals only name the slots.
        switch (DeviceItem.device_type) {
            case DeviceType_TQ18:
            case DeviceType_TQ22:
            case DeviceType_S2_1218_2025:
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:{
                top_btn_item = solo_item;
                mute_btn_item = mute_item;
                break;
            }
            default: {
                top_btn_item = mute_item;
                mute_btn_item = solo_item;
                break;
            }
        }

        // Both button slots are drawn whatever the show_mute and show_solo flags hold.
        Frame_Item a_frame = top_btn_item.frame_item;
        a_frame.org_x = frame_item.org_x + left_padding;
        a_frame.org_y = pan_item.max_y() + v_padding;
        a_frame.size_w = frame_item.size_w - left_padding * 2;
        a_frame.size_h = btn_h;
        top_btn_item.draw_Item(obj);

        Frame_Item bar_value_frame = bar_value_item.frame_item;
        bar_value_frame.org_x = frame_item.org_x;
        bar_value_frame.org_y = top_btn_item.max_y() + v_padding;
        bar_value_frame.size_w = frame_item.size_w;
        bar_value_frame.size_h = btn_h;
        if (show_value){
            bar_value_item.draw_Item(seek_string());
        }

        // Hotkeys are squares at 13.33% of the strip width, inset 6.67% from the left. For
        // example, width 150 gives size 19 and padding 10 after truncation.
        float hotkey_padding = (int) (frame_item.size_w * 0.0667);
        float hotkey_size = (int) (frame_item.size_w * 0.1333);

        v48_frame_item.org_y = bar_value_item.max_y() + (int) (frame_item.size_h*0.013);
        v48_frame_item.org_x = frame_item.org_x + hotkey_padding;
        v48_frame_item.size_w = hotkey_size;
        v48_frame_item.size_h = v48_frame_item.size_w;

        // On the S models, mono strips numbered 0 to 9 show 48V and those from 10 up hide it. This
        // is recomputed on every draw and overrides setChannelType.
        switch (DeviceItem.device_type) {
            case DeviceType_S2_1218_2025:
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:{
                switch (channel_type) {
                    case ChannelType_Mono:{
                        if (channel_num > 9){
                            show_48v = false;
                        }else {
                            show_48v = true;
                        }
                        break;
                    }
                }
                break;
            }
        }

        Bitmap hotkey_bitmap;
        if (show_48v){
            if (config_phantom_on){
                hotkey_bitmap = ProHandle.gc_bitmap(R.mipmap.home_basic_bar_48_on);
            }else {
                hotkey_bitmap = ProHandle.gc_bitmap(R.mipmap.home_basic_bar_48_off);
            }
            // A null bitmap is skipped rather than passed to draw_Image.
            if (hotkey_bitmap != null){
                draw_Image(v48_frame_item,hotkey_bitmap);
            }
        }

        // Each hotkey starts one hotkey height below the previous one's bottom, so with size 19
        // the gate icon sits 38 pixels below the 48V icon's top.
        gate_frame_item.org_y = v48_frame_item.max_y() + v48_frame_item.size_h;
        gate_frame_item.org_x = frame_item.org_x + hotkey_padding;
        gate_frame_item.size_w = hotkey_size;
        gate_frame_item.size_h = gate_frame_item.size_w;
        if (show_gate){
            if (gate_by_pass){
                hotkey_bitmap = ProHandle.gc_bitmap(R.mipmap.home_basic_bar_g_on);
            }else {
                hotkey_bitmap = ProHandle.gc_bitmap(R.mipmap.home_basic_bar_g_off);
            }
            if (hotkey_bitmap != null){
                draw_Image(gate_frame_item,hotkey_bitmap);
            }
        }


        comp_frame_item.org_y = gate_frame_item.max_y() + v48_frame_item.size_h;
        comp_frame_item.org_x = frame_item.org_x + hotkey_padding;
        comp_frame_item.size_w = hotkey_size;
        comp_frame_item.size_h = comp_frame_item.size_w;
        if (show_comp){
            if (comp_by_pass){
                hotkey_bitmap = ProHandle.gc_bitmap(R.mipmap.home_basic_bar_c_on);
            }else {
                hotkey_bitmap = ProHandle.gc_bitmap(R.mipmap.home_basic_bar_c_off);
            }
            if (hotkey_bitmap != null){
                draw_Image(comp_frame_item,hotkey_bitmap);
            }
        }


        peq_frame_item.org_y = comp_frame_item.max_y() + v48_frame_item.size_h;
        peq_frame_item.org_x = frame_item.org_x + hotkey_padding;
        peq_frame_item.size_w = hotkey_size;
        peq_frame_item.size_h = peq_frame_item.size_w;

        if (show_peq_bypass){
            if (peq_by_pass){
                hotkey_bitmap = ProHandle.gc_bitmap(R.mipmap.home_basic_bar_eq_on);
            }else {
                hotkey_bitmap = ProHandle.gc_bitmap(R.mipmap.home_basic_bar_eq_off);
            }
            if (hotkey_bitmap != null){
                draw_Image(peq_frame_item,hotkey_bitmap);
            }
        }

        Frame_Item electric_frame = electric_item.frame_item;
        // The meter's bottom lands at y = 76% of the strip height. For example, size_h 1000 and
        // org_y 400 give a height of 360. It takes the left third of the width.
        electric_frame.org_y = peq_frame_item.max_y() + peq_frame_item.size_h;
        electric_frame.size_h = (int)(frame_item.size_h * 0.76f) - electric_frame.org_y;
        electric_frame.size_w = (int) (frame_item.size_w * 0.33);
        electric_frame.org_x = frame_item.org_x;
        if (show_electric){
            electric_item.draw_Item(obj);
        }

        Frame_Item seek_frame = seek_item.frame_item;
        // The fader starts one pixel right of the meter and fills the remaining width. Its top
        // lines up with the 48V icon and its bottom matches the meter, which still sets the layout
        // when hidden.
        seek_frame.org_x = electric_item.max_x() + 1;
        seek_frame.org_y = v48_frame_item.org_y;
        seek_frame.size_w = frame_item.size_w - (seek_frame.org_x - frame_item.org_x);
        seek_frame.size_h = electric_item.max_y() - seek_frame.org_y;
        if (show_home_seek){
            seek_item.draw_Item(obj);
        }

        Frame_Item solo_frame = mute_btn_item.frame_item;
        solo_frame.org_x = frame_item.org_x + left_padding;
        solo_frame.org_y = seek_item.max_y() + v_padding;
        solo_frame.size_w = frame_item.size_w - left_padding * 2;
        solo_frame.size_h = btn_h;
        mute_btn_item.draw_Item(obj);

        // The bottom item is inset 12% on each side and is 13.2% of the strip height tall, ending
        // 5 pixels above size_h.
        if (show_bottom){
            Frame_Item bottom_frame = bottom_item.frame_item;
            int bottom_padding = (int) (frame_item.size_w * 0.12);
            bottom_frame.org_x = frame_item.org_x + bottom_padding;
            bottom_frame.size_w = frame_item.size_w - bottom_padding * 2;
            bottom_frame.size_h = (int) (frame_item.size_h * 0.132);
            bottom_frame.org_y = frame_item.size_h - bottom_frame.size_h - 5;
            bottom_item.draw_Item(obj);
        }
    }

    /**
     * Replaces any earlier delegate; passing null turns off callbacks and mirroring but not
     * sending.
     */
    public void setDelegate(ChannelItem_Delegate f_delegate) {
        delegate = f_delegate;
    }
    /**
     * In this class, onMuteTouch, onSoloTouch, homeSeekBarChange and pan_Change fire for this
     * strip, and again for the side channel when mirroring applies.
     */
    public interface ChannelItem_Delegate {
        void onStartTrackingTouch(Home_Basic_Comm_Bar seekBar);
        void pan_Change(ChannelItem channel_item);
        void onBottomTouch(ChannelItem channel_item);
        void onMuteTouch(ChannelItem channel_item);
        void onSoloTouch(ChannelItem channel_item);
        void homeSeekBarChange(ChannelItem channel_item);
    }
}
