/*
 * Holds app-wide mixer state as static fields: per-bus channel counts, positions for each pair of
 * buses, the channel-item lists for each bus type, reset defaults and ranges for gate, compressor
 * and PEQ, and fixed command strings whose first field matches packet_head. Because these fields
 * are static and public, every class reads and writes the same values, with no locking. Two lazily
 * filled lists depend on other state at their first call. getEffectArray reads
 * DeviceItem.device_type, and automix_h_array reads mono_items, st_items and usb_items, so those
 * must be set first. no_automix() derives its answer from menu_l_title_array.
 */
package com.drameto.AppPro;

import com.drameto.AppPro.Share_Utils.NSObject;
import com.drameto.AppTheme.Comp.Basic_Curve_Comp;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class ProParm extends NSObject {
    static public int one_page_bar_count = 12;
    static public int mute_group_count = 8;
    static public int max_ch_count = 60;
    /**
     * Starts as an empty array, so any index into it throws until a filled array is assigned.
     */
    static public int[] group_array = {};

    /**
     * The bus counts below have no initializer and start at 0 until assigned.
     */
    static public int fx_count;
    static public int mono_count;
    static public int st_count;
    static public int aes_out_count;
    static public int aux_count;
    static public int mtrx_count;
    static public int dca_count;
    static public int ble_count;
    static public int usb_count;
    static public int main_count;
    static public int monitor_count;
    static public int cue_count;
    /**
     * Starts empty, like group_array; indexing it before a real array is assigned throws
     * ArrayIndexOutOfBoundsException.
     */
    static public float[] geq_freq_array = {};

    static public String[] home_electric_scale = {"0-", "12-", "U-", "40-", "60-",};
    /**
     * Index 0 holds the image name for the on state and index 1 the name for the off state;
     * h_shelf_img_name_array follows the same order.
     */
    static public String[] l_shelf_img_name_array = {"peq_lowshelf_on", "peq_lowshelf_off",};
    static public String[] h_shelf_img_name_array = {"peq_highshelf_on", "peq_highshelf_off",};

    /**
     * Eight string-resource ids rather than text; a label must be resolved through Android
     * resources, and callers indexing the array get entries in this order.
     */
    static public int[] wave_filter_array = {R.string.home_185, R.string.home_186, R.string.home_187, R.string.home_188, R.string.home_189, R.string.home_190, R.string.home_191, R.string.home_192};

    /**
     * The PEQ band frequencies and Q values here have no initializer and start at 0.0f, while the
     * gains are set to 0.0f explicitly.
     */
    static public float freq_lpf;
    static public float freq_lmf;
    static public float freq_lf;
    static public float gain_lmf = 0.0f;
    static public float gain_lf = 0.0f;
    static public float currentQ_lmf;
    static public float currentQ_lf;

    static public float freq_hmf;
    static public float freq_hf;
    static public float freq_hpf;
    static public float gain_hmf = 0.0f;
    static public float gain_hf = 0.0f;
    static public float currentQ_hmf;
    static public float currentQ_hf;

    /**
     * 0xdb is 219, the same value as the first colon-separated field of the three command strings
     * further down.
     */
    static public int packet_head = 0xdb;
    /**
     * Each seek field holds one float for the pair of bus types named in it. All start at 0.0f,
     * ble_main_seek by default rather than by initializer.
     */
    static public float ble_main_seek;
    static public float mono_main_seek = 0.0f;
    static public float st_main_seek = 0.0f;
    static public float mtrx_main_seek = 0.0f;
    static public float main_main_seek = 0.0f;
    static public float main_mtrx_seek = 0.0f;
    static public float monitor_main_seek = 0.0f;
    static public float usb_fx_seek = 0.0f;
    static public float st_fx_seek = 0.0f;
    static public float mono_fx_seek = 0.0f;
    static public float fx_main_seek = 0.0f;
    static public float fx_Monitor_seek = 0.0f;
    static public float fx_aux_seek = 0.0f;
    static public float fx_aesOut_seek = 0.0f;
    static public float usb_aux_seek = 0.0f;
    static public float st_aux_seek = 0.0f;
    static public float mono_aux_seek = 0.0f;
    static public float aux_main_seek = 0.0f;
    static public float aux_mtrx_seek = 0.0f;
    static public float st_aesOut_seek = 0.0f;
    static public float mono_aesOut_seek = 0.0f;
    static public float aesout_main_seek = 0.0f;
    static public float aesout_aux_seek = 0.0f;
    static public float aesout_fx_seek = 0.0f;
    static public float st_Monitor_seek = 0.0f;
    static public float mono_monitor_seek = 0.0f;
    static public float usb_main_seek = 0.0f;
    static public float dca_seek = 0.0f;

    /**
     * The per-bus channel lists start empty. automix_h_array() copies references from mono_items,
     * st_items and usb_items, so those lists must be filled before its first call.
     */
    static public ArrayList<ChannelItem> mono_items = new ArrayList<ChannelItem>();
    static public ArrayList<ChannelItem> st_items = new ArrayList<ChannelItem>();
    static public ArrayList<ChannelItem> aes_out_items = new ArrayList<ChannelItem>();
    static public ArrayList<ChannelItem> fx_items = new ArrayList<ChannelItem>();
    static public ArrayList<ChannelItem> aux_items = new ArrayList<ChannelItem>();
    static public ArrayList<ChannelItem> mtrx_items = new ArrayList<ChannelItem>();
    static public ArrayList<ChannelItem> dca_items = new ArrayList<ChannelItem>();
    static public ArrayList<ChannelItem> ble_items = new ArrayList<ChannelItem>();
    static public ArrayList<ChannelItem> usb_items = new ArrayList<ChannelItem>();
    static public ArrayList<ChannelItem> main_items = new ArrayList<ChannelItem>();
    static public ArrayList<ChannelItem> monitor_items = new ArrayList<ChannelItem>();
    static public ArrayList<ChannelItem> cue_items = new ArrayList<ChannelItem>();

    static public String must_post_change_value = "MustPostChangeValue";
    /**
     * This field is separate from the no_automix() method of the same name. The method neither
     * reads nor writes it, and the field stays false unless it is assigned somewhere else.
     */
    static public Boolean no_automix = false;

    /**
     * These constants are R.string ids used both as menu labels and as the identities that
     * no_automix() compares with ==, so two entries with the same id could not be told apart.
     */
    static public final int auto_mix = R.string.home_081;
    static public final int permission = R.string.home_125;
    static public final int mute_groups = R.string.home_126;
    static public final int update = R.string.home_127;
    static public final int gernerator = R.string.home_128;
    static public final int sleep_setup = R.string.home_164;
    static public final int download_firmware = R.string.home_165;
    static public final int firmware_update = R.string.home_166;
    static public final int afc_setup = R.string.home_225;
    static public final int version_info = R.string.home_129;
    static public final int user_interface = R.string.home_130;
    static public final int change_connecte = R.string.home_131;
    static public final int howl_inhibit = R.string.home_377;
    static public final int update_system = R.string.home_378;

    public ProParm() {}

  /**
   * Returns whatever ProHandle.getRouterItemArray() holds at index 0, so that list must have at
   * least one entry before this is called.
   */
  static public RouterItem InitRouterItem() {
        return ProHandle.getRouterItemArray().get(0);
    }

    /**
     * Scans menu_l_title_array for the auto_mix id and returns false on the first match, or true
     * if the id is absent. With the array as declared, auto_mix sits at index 0, so the loop
     * returns false on its first pass. Replacing the static array with one that lacks the id makes
     * the result true.
     */
    static public Boolean no_automix() {
        for (int i = 0; i < menu_l_title_array.length; i++) {
            if (menu_l_title_array[i] == auto_mix ) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike the fields around them, these two are instance fields, final for each object.
     * peq_low_pass_reset takes the value of peq_high_pass_reset, false, when the object is built.
     */
    final public Boolean peq_high_pass_reset = false;
    final public Boolean peq_low_pass_reset = peq_high_pass_reset;
    static public Boolean copy_Omit_Levels = false;
    static public Boolean copy_omit_48v = false;
    static public Boolean copy_omit_name = false;

    /**
     * Three ten-field colon-separated strings that differ only in the second field: 171, 172 and
     * 173, which match 0xab, 0xac and 0xad in their names. The first field, 219, equals
     * packet_head.
     */
    static public String request_connection_0xab_171 = "219:171:0:0:0:0:1:0:0:189";
    static public String syn_req_com_0xac_172 = "219:172:0:0:0:0:1:0:0:189";
    static public String heartbeat_com_0xad_173 = "219:173:0:0:0:0:1:0:0:189";

    /**
     * The menu follows this array order. afc_setup, version_info, user_interface, change_connecte,
     * howl_inhibit and update_system are declared above but not listed here, so no_automix() never
     * sees them.
     */
    static public int[] menu_l_title_array = { auto_mix, permission, mute_groups, update, gernerator, sleep_setup, download_firmware, firmware_update };
    static public Boolean gate_by_pass_reset = false;
    static public float gate_thresh_reset = -80.0f;
    static public float gate_range_reset = -60.0f;
    static public Boolean gate_range_hidden = false;
    static public float gate_attack_reset = 1.0f;
    static public float gate_hold_reset = 100.0f;
    static public float gate_decay_reset = 100.0f;
    static public Boolean peqByPass_reset = false;

    static public float comp_thresh_reset = -60.0f;
    static public float comp_ratio_reset = 1.0f;
    static public float comp_attack_reset = 72.0f;
    /**
     * The attack and release bounds below are not final. comp_attack_Range and comp_release_Range
     * overwrite them at run time, so read them when they are needed rather than caching them.
     */
    static public float comp_min_attack = 1.0f;
    static public float comp_max_attack = 120.0f;
    static public float comp_decay_reset = 0.0f;
    static public float comp_min_release = 0.0f;
    static public float comp_max_release = 2000.0f;
    static public float comp_hold_reset = 0.0f;
    static public Boolean comp_hold_hidden = false;
    static public Boolean comp_by_pass_reset = false;
    /**
     * The reset compressor curve mode is the soft variant of Basic_Curve_Comp.Curve_Comp_Mode.
     */
    static public Basic_Curve_Comp.Curve_Comp_Mode comp_mode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Soft;
    static public Boolean compMode_hidden = false;
    static public float config_gain = 0.0f;
    static public float usb_config_trim = 0.0f;
    static public float other_config_trim = 0.0f;
    static public float config_delay = 0.0f;
    static public float config_pan = 0.0f;

    /**
     * Despite the parameter names, the first argument becomes comp_min_attack and the second
     * comp_max_attack. Both are stored as given, so a caller that needs min <= max must ensure it.
     * comp_attack_reset is left unchanged even if it falls outside the new range.
     */
    static public void comp_attack_Range(float attack, float release) {
        comp_min_attack = attack;
        comp_max_attack = release;
    }

    /**
     * Follows the same pattern for release: the first argument becomes comp_min_release and the
     * second comp_max_release, stored with no ordering or clamping.
     */
    static public void comp_release_Range(float attack, float release) {
        comp_min_release = attack;
        comp_max_release = release;
    }

    /**
     * Backing list for getEffectArray. Because it is public, clearing it makes the next call
     * rebuild the list for the current device type.
     */
    static public ArrayList<EffectItem> effect_array_cache =  new ArrayList<EffectItem>();
    /**
     * Fills the cache only while it is empty, then returns that same list on every call. Edits by
     * one caller are seen by all, and a later change of DeviceItem.device_type has no effect until
     * the cache is cleared. The first switch adds the device's effects and the second appends the
     * tail entries. S1_1216_U or S2_1218_2025 gives 8 plus blank = 9. TF10, TF12 or MG12 gives 5
     * plus blank = 6. RS6012 or RS6015 gives the default 6 plus guitar and blank = 8. Any other
     * type gives 6 plus blank = 7.
     */
    static public ArrayList<EffectItem> getEffectArray() {
        if (effect_array_cache.size() < 1) {
            // Switching on a null device_type throws NullPointerException, so the device type must
            // be set before the first call.
            switch (DeviceItem.device_type) {
                case DeviceType_S1_1216_U:
                case DeviceType_S2_1218_2025:
                    EffectItem chorus_item = new EffectItem();
                    chorus_item.name_int = R.string.home_368;
                    chorus_item.effect_type = KSEnum.Effect_Type.Effect_Type_Chorus;
                    chorus_item.effect_index = chorus_item.effect_type.enumToInt();
                    effect_array_cache.add(chorus_item);

                    EffectItem flanger_item = new EffectItem();
                    flanger_item.name_int = R.string.home_363;
                    flanger_item.effect_type = KSEnum.Effect_Type.Effect_Type_Flanger;
                    flanger_item.effect_index = flanger_item.effect_type.enumToInt();
                    effect_array_cache.add(flanger_item);

                    EffectItem pitchShifter_item = new EffectItem();
                    pitchShifter_item.name_int = R.string.home_369;
                    pitchShifter_item.effect_type = KSEnum.Effect_Type.Effect_Type_PitchShift;
                    pitchShifter_item.effect_index = pitchShifter_item.effect_type.enumToInt();
                    effect_array_cache.add(pitchShifter_item);

                    EffectItem echo_item = new EffectItem();
                    echo_item.name_int = R.string.home_364;
                    echo_item.effect_type = KSEnum.Effect_Type.Effect_Type_Echo;
                    echo_item.effect_index = echo_item.effect_type.enumToInt();
                    effect_array_cache.add(echo_item);

                    EffectItem stereoDelay_item = new EffectItem();
                    stereoDelay_item.name_int = R.string.home_365;
                    stereoDelay_item.effect_type = KSEnum.Effect_Type.Effect_Type_StereoDelay;
                    stereoDelay_item.effect_index = stereoDelay_item.effect_type.enumToInt();
                    effect_array_cache.add(stereoDelay_item);

                    EffectItem reverb_item = new EffectItem();
                    reverb_item.name_int = R.string.home_366;
                    reverb_item.effect_type = KSEnum.Effect_Type.Effect_Type_Reverb;
                    reverb_item.effect_index = reverb_item.effect_type.enumToInt();
                    effect_array_cache.add(reverb_item);

                    EffectItem single_delay_item = new EffectItem();
                    single_delay_item.name_int = R.string.home_408;
                    single_delay_item.effect_type = KSEnum.Effect_Type.Effect_Type_Single_Delay;
                    single_delay_item.effect_index = single_delay_item.effect_type.enumToInt();
                    effect_array_cache.add(single_delay_item);

                    EffectItem guitar_item = new EffectItem();
                    guitar_item.name_int = R.string.home_409;
                    guitar_item.effect_type = KSEnum.Effect_Type.Effect_Type_Guitar_1216;
                    guitar_item.effect_index = guitar_item.effect_type.enumToInt();
                    effect_array_cache.add(guitar_item);

                    break;
                case DeviceType_TF10:
                case DeviceType_TF12:
                case DeviceType_MG12:
                    EffectItem flanger_cft = new EffectItem();
                    flanger_cft.name_int = R.string.home_363;
                    flanger_cft.effect_type = KSEnum.Effect_Type.Effect_Type_Flanger;
                    flanger_cft.effect_index = flanger_cft.effect_type.enumToInt();
                    effect_array_cache.add(flanger_cft);

                    EffectItem echo_cft = new EffectItem();
                    echo_cft.name_int = R.string.home_364;
                    echo_cft.effect_type = KSEnum.Effect_Type.Effect_Type_Echo;
                    echo_cft.effect_index = echo_cft.effect_type.enumToInt();
                    effect_array_cache.add(echo_cft);

                    EffectItem stereoDelay_cft = new EffectItem();
                    stereoDelay_cft.name_int = R.string.home_365;
                    stereoDelay_cft.effect_type = KSEnum.Effect_Type.Effect_Type_StereoDelay;
                    stereoDelay_cft.effect_index = stereoDelay_cft.effect_type.enumToInt();
                    effect_array_cache.add(stereoDelay_cft);

                    EffectItem reverb_cft = new EffectItem();
                    reverb_cft.name_int = R.string.home_366;
                    reverb_cft.effect_type = KSEnum.Effect_Type.Effect_Type_Reverb;
                    reverb_cft.effect_index = reverb_cft.effect_type.enumToInt();
                    effect_array_cache.add(reverb_cft);

                    EffectItem echoReverb_cft = new EffectItem();
                    echoReverb_cft.name_int = R.string.home_367;
                    echoReverb_cft.effect_type = KSEnum.Effect_Type.Effect_Type_Echo_Reverb;
                    echoReverb_cft.effect_index = echoReverb_cft.effect_type.enumToInt();
                    effect_array_cache.add(echoReverb_cft);

                    break;
                default:
                    EffectItem chorus = new EffectItem();
                    chorus.name_int = R.string.home_368;
                    chorus.effect_type = KSEnum.Effect_Type.Effect_Type_Chorus;
                    chorus.effect_index = chorus.effect_type.enumToInt();
                    effect_array_cache.add(chorus);

                    EffectItem flanger = new EffectItem();
                    flanger.name_int = R.string.home_363;
                    flanger.effect_type = KSEnum.Effect_Type.Effect_Type_Flanger;
                    flanger.effect_index = flanger.effect_type.enumToInt();
                    effect_array_cache.add(flanger);

                    EffectItem pitchShifter = new EffectItem();
                    pitchShifter.name_int = R.string.home_369;
                    pitchShifter.effect_type = KSEnum.Effect_Type.Effect_Type_PitchShift;
                    pitchShifter.effect_index = pitchShifter.effect_type.enumToInt();
                    effect_array_cache.add(pitchShifter);

                    EffectItem _echo = new EffectItem();
                    _echo.name_int = R.string.home_364;
                    _echo.effect_type = KSEnum.Effect_Type.Effect_Type_Echo;
                    _echo.effect_index = _echo.effect_type.enumToInt();
                    effect_array_cache.add(_echo);

                    EffectItem _stereoDelay = new EffectItem();
                    _stereoDelay.name_int = R.string.home_365;
                    _stereoDelay.effect_type = KSEnum.Effect_Type.Effect_Type_StereoDelay;
                    _stereoDelay.effect_index = _stereoDelay.effect_type.enumToInt();
                    effect_array_cache.add(_stereoDelay);

                    EffectItem _reverb = new EffectItem();
                    _reverb.name_int = R.string.home_366;
                    _reverb.effect_type = KSEnum.Effect_Type.Effect_Type_Reverb;
                    _reverb.effect_index = _reverb.effect_type.enumToInt();
                    effect_array_cache.add(_reverb);

                    break;
            }

            // Runs after the first switch for every device type, so its entries always come last
            // in the list.
            switch (DeviceItem.device_type) {
                case DeviceType_RS6012:
                case DeviceType_RS6015:
                    EffectItem guitar_pro = new EffectItem();
                    guitar_pro.name_int = R.string.home_370;
                    guitar_pro.effect_type = KSEnum.Effect_Type.Effect_Type_Guitar;
                    guitar_pro.effect_index = guitar_pro.effect_type.enumToInt();
                    effect_array_cache.add(guitar_pro);

                    EffectItem blank_item = new EffectItem();
                    blank_item.name_int = R.string.home_371;
                    blank_item.effect_type = KSEnum.Effect_Type.Effect_Type_Blank;
                    // Only on RS6012 and RS6015 is the blank entry's effect_index one above its
                    // enumToInt() value; the default branch uses the plain value.
                    blank_item.effect_index = blank_item.effect_type.enumToInt() + 1;
                    effect_array_cache.add(blank_item);
                    break;
                default:

                    EffectItem blank = new EffectItem();
                    blank.name_int = R.string.home_371;
                    blank.effect_type = KSEnum.Effect_Type.Effect_Type_Blank;
                    blank.effect_index = blank.effect_type.enumToInt();
                    effect_array_cache.add(blank);
                    break;
            }
        }
        return effect_array_cache;
    }

    /**
     * Backing list for automix_h_array(). The field and the method share a name, which Java keeps
     * apart, and the method fills this field.
     */
    static public ArrayList<ChannelItem> automix_h_array =  new ArrayList<ChannelItem>();
    /**
     * Builds the list once, while it is empty. Mono channel references come first. On TF10, TF12
     * and MG12 they are followed by two placeholder items of ChannelType_None, then the st and usb
     * references. On TF12 with 8 mono, 2 st and 1 usb item this gives 8 + 2 + 2 + 1 = 13 entries.
     * On other devices the list holds mono items only, and if mono_items is empty it stays empty
     * and is rebuilt on the next call. On the three listed devices the placeholders make the list
     * non-empty, so it is kept as is even if the source lists were still empty.
     */
    static public ArrayList<ChannelItem> automix_h_array() {
        if (automix_h_array.size() < 1) {
            for (int i = 0; i < mono_items.size(); i++) {
                ChannelItem item_ca = mono_items.get(i);
                automix_h_array.add(item_ca);
            }

            switch (DeviceItem.device_type) {
                case DeviceType_TF10:
                case DeviceType_TF12:
                // The braces scope the local items to this case; other device types add nothing
                // after the mono items.
                case DeviceType_MG12:{
                    // The two placeholders are new objects each time the list is built and belong
                    // only to this list, unlike the shared channel items around them.
                    ChannelItem item_no = new ChannelItem();
                    item_no.setChannelType(KSEnum.ChannelType.ChannelType_None);
                    automix_h_array.add(item_no);
                    ChannelItem item_no2 = new ChannelItem();
                    item_no2.setChannelType(KSEnum.ChannelType.ChannelType_None);
                    automix_h_array.add(item_no2);

                    // Adds the same ChannelItem objects held in st_items, so a change to a channel
                    // through either list shows in both.
                    for (int i = 0; i < st_items.size(); i++) {
                        ChannelItem item_st = st_items.get(i);
                        automix_h_array.add(item_st);
                    }
                    for (int i = 0; i < usb_items.size(); i++) {
                        ChannelItem item_usb = usb_items.get(i);
                        automix_h_array.add(item_usb);
                    }
                }break;
            }
        }
        return automix_h_array;
    }
}
