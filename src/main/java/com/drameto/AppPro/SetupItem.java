/*
 * Holds the app's setup state. Static fields hold the shared connection and sync state: server
 * address and port, busy and sync flags, the channel being sent, the page type and version
 * strings. Instance fields hold the generator, display, automix and PEQ values for each item, and
 * most settings pair a live value with a reset default.
 */
package com.drameto.AppPro;

import com.drameto.AppPro.Share_Utils.NSObject;

import java.util.ArrayList;

public class SetupItem extends NSObject {

    final public int brightness_reset = 1;
    final public int color_index_reset = 3;
    final public Boolean side_bar_on_reset = true;

    static public Boolean usb_connected = false;

    /**
     * send_addr starts equal to send_addr_reset, so restoring the default means assigning
     * send_addr_reset back.
     */
    static public String send_addr_reset = "192.168.8.1";
    static public String send_addr = send_addr_reset;
    static public int use_port = 5188;
    static public Boolean server_change = false;

    static public Boolean on_synchronize = false;

    static public ArrayList<String> update_array = new ArrayList<String>();

    static public Boolean auto_load_scene = false;
    static public int auto_load_scene_name = 99;

    static public Boolean busy = false;
    static public KSEnum.Syn_State syn_state = KSEnum.Syn_State.Syn_State_No;
    static public int com_time = 0;
    static public String self_com = "";
    static public ChannelItem send_ch_item = null;
    static public KSEnum.Show_Page_Type page_type = KSEnum.Show_Page_Type.Show_Page_None;
    static public String host_version = "";
    static public String core_version= "";
    static public String ldr_version = "";

    public int req_times = 0;
    public int ac_times = 0;

    /**
     * noise_type and noise_on start null, and noise_freq and noise_gain start at 0. Set them
     * before unboxing noise_on or switching on noise_type.
     */
    public KSEnum.NoiseType noise_type;
    public double noise_freq;
    public double noise_gain;
    public Boolean noise_on;

    public int brightness;
    public int color_index;
    public Boolean side_bar_on;

    public Boolean net_connected = false;

    public float auto_mix_gain = 0.0f;
    public float auto_mix_min_gain = 0.0f;
    public float auto_mix_cap_time = 1.0f;
    public float auto_mix_release_time = 8.0f;

    public float auto_mix_gain_reset = 0.0f;
    public float auto_mix_min_gain_reset = 0.0f;
    public float auto_mix_cap_time_reset = 2f;
    public float auto_mix_release_time_reset = 8.0f;

    public int automix_buses_check_at = 0;

    public Boolean peq_by_pass = false;
    public Boolean peq_high_pass = false;
    /**
     * Copies the value of peq_high_pass, false, at construction. Boolean is immutable, so later
     * assignments to either field do not affect the other.
     */
    public Boolean peq_low_pass = peq_high_pass;

    public PeqHandleItem handle_item_hpf = new PeqHandleItem();
    public PeqHandleItem handle_item_lf = new PeqHandleItem();
    public PeqHandleItem handle_item_lmf  = new PeqHandleItem();
    public PeqHandleItem handle_item_hmf  = new PeqHandleItem();
    public PeqHandleItem handle_item_hf  = new PeqHandleItem();
    public PeqHandleItem handle_item_lpf  = new PeqHandleItem();

    final public Boolean peq_high_pass_reset = false;
    final public Boolean peq_low_pass_reset = peq_high_pass_reset;
    /**
     * Starts as false, the value of peq_low_pass_reset.
     */
    public Boolean sleep_on = peq_low_pass_reset;
    public int time_to_sleep = 1;
    public int fs_type_selete = 0;
    public KSEnum.Ble_ST_Type ble_st_type = KSEnum.Ble_ST_Type.Ble_ST_unAssign;
 public SetupItem(){

 }
}
