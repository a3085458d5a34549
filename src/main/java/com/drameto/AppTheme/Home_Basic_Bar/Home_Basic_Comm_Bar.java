/*
 * Drives one channel strip on the home screen. It binds a ChannelItem and fills the fader, pan,
 * mute, solo, EQ curve, meters and button colours from that item and from the global ProHandle and
 * DeviceItem state. It also turns the strip's touch callbacks into outgoing packets and listener
 * calls. A bar is bound through updateDispalyBy, which defers work to the UI thread and calls
 * load_Subs first while load_ok is false; update_Dispaly then applies the per-type layout, and
 * update_Data pushes every stored value into the widgets. Most methods return at once while
 * load_ok is false, and the variants taking a ChannelItem act only when the argument is the very
 * object bound to this bar. Paired and linked channels share changes through side_channel_item,
 * which is looked up in ProHandle when needed, so pan, mute, fader and solo changes are also
 * reported for the partner.
 */
package com.drameto.AppTheme.Home_Basic_Bar;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.KSEnum.Fader_Type;
import com.drameto.AppPro.KSEnum.KSRoutType;
import com.drameto.AppPro.KSEnum.SignalType;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppPro.Send_Receive.KSShareSend;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Home_SeekBar;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

import static com.drameto.AppPro.KSEnum.ChannelType.ChannelType_DCA;
import static com.drameto.AppPro.KSEnum.ChannelType.ChannelType_Main;
import static com.drameto.AppPro.KSEnum.ChannelType.ChannelType_None;
import static com.drameto.AppPro.KSEnum.DataType.DataType_Float;
import static com.drameto.AppPro.KSEnum.KSRoutType.RoutType_AesOut;
import static com.drameto.AppPro.KSEnum.KSRoutType.RoutType_Off;
import static com.drameto.AppPro.KSEnum.PacketType.Packet_Btn_Mute_0x03_3;
import static com.drameto.AppPro.KSEnum.PacketType.Packet_Btn_Solo_0x02_2;
import static com.drameto.AppPro.KSEnum.PacketType.Packet_Fader_0x9A_154;
import static com.drameto.AppPro.KSEnum.PeqHandleType.PeqHandleType_HF;
import static com.drameto.AppPro.KSEnum.PeqHandleType.PeqHandleType_HMF;
import static com.drameto.AppPro.KSEnum.PeqHandleType.PeqHandleType_HPF;
import static com.drameto.AppPro.KSEnum.PeqHandleType.PeqHandleType_LF;
import static com.drameto.AppPro.KSEnum.PeqHandleType.PeqHandleType_LMF;
import static com.drameto.AppPro.KSEnum.PeqHandleType.PeqHandleType_LPF;
import static com.drameto.AppPro.KSEnum.SignalType.Signal_Main;

/**
 * In the constructor, via doEvent, the bar registers itself as the delegate of its own base bar.
 * The base widget's touch events therefore arrive in the overrides at the end of the class and are
 * passed on to b_delegate with the bound ChannelItem.
 */
public class Home_Basic_Comm_Bar extends Home_Basic_Bar implements Home_Basic_Bar.Home_Basic_Bar_Listener{

    /**
     * When true, update_Data refreshes EQ, phantom, gate, comp, fixed name and tip count even
     * while ProHandle.rout_type_change is set, and so does the pan refresh on most devices.
     * layoutSubviews skips placing the link icon on such a bar.
     */
    protected Boolean is_single_bar = false;
    public Boolean make_new = true;

    /**
     * The channel this bar shows. The overloads that take a ChannelItem compare against it by
     * reference, so an equal but distinct object is ignored.
     */
    public ChannelItem channel_item;
    /**
     * Partner of a stereo or linked channel, fetched from ProHandle.getSide_ChannelItem on demand.
     * It may be null until one of those lookups has run, and update_Dispaly and
     * update_homeBar_electric overwrite it.
     */
    public ChannelItem side_channel_item;

    public Home_Basic_Comm_Bar(Context context) {
        super(context);
        doEvent();
    }

    /**
     * Re-applies everything that depends on the current router type, in this order: thumb and
     * name-button colours, blanking for empty channels, the per-type widget layout, then the
     * values. Unlike update_Dispaly it runs synchronously and does not refresh side_channel_item.
     */
    public void rout_type_change()
    {
        if ( channel_item == null)
        {
            return;
        }

        if (!load_ok) {
            return;
        }

        // Colours are set before the ChannelType_None check, so a bar that is about to be blanked
        // still gets its images updated.
        updateThumb_Bottom();

        ChannelType channel_type = channel_item.channel_type;

        if (channel_type == ChannelType_None)
        {
            setBlank(true);
            return;
        }

        updateSubDisplay(channel_type);

        updateChannelDispaly();
    }

    // 更新殼
    public void updateDispalyBy(final ChannelItem channel_item)
    {
        // The item is stored before the cancel check, so a cancelled refresh still leaves the bar
        // bound to the new channel for later single-item updates.
        this.channel_item = channel_item;

        if (ProHandle.cancel_task) {
            return;
        }

        // Before the sub-widgets exist, a short-lived thread hands the work to the UI thread
        // through runOnUiThread, so load_Subs and update_Dispaly run later on the UI thread rather
        // than inside this call. getContext must be an Activity, otherwise the cast throws
        // ClassCastException.
        if (!load_ok) {

            final Activity activity = (Activity)getContext();
            new Thread(new Runnable() {

                @Override
                public void run() {

                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            load_Subs();

                            update_Dispaly(channel_item);
                        }
                    });
                }
            }).start();
        } else {

            // Once loaded, the refresh is queued on this view's message queue, and cancel_task is
            // checked again when it runs because a cancel can be requested between posting and
            // running.
            post(new Runnable() {
                @Override
                public void run()
                {
                    if (ProHandle.cancel_task) {
                        return;
                    }

                    update_Dispaly(channel_item);
                }
            });
        }
    }

    /**
     * Applies a channel to an already loaded bar. It blanks the bar for ChannelType_None, resolves
     * the stereo partner, queues the type-dependent layout, and for any real channel defers thumb
     * colours and all values to the UI thread.
     */
    void update_Dispaly(final ChannelItem channel_item)
    {
        if (!load_ok) {
            return;
        }

        if (ProHandle.cancel_task) {
            return;
        }

        ChannelType channel_type = channel_item.channel_type;

        if (channel_type == ChannelType_None)
        {
            setBlank(true);
        }

        // side_channel_item is replaced only for channels with have_side; for others it is left as
        // it was.
        if ( channel_item.have_side )
        {
            side_channel_item = ProHandle.getSide_ChannelItem(channel_item);
        }

        // The layout is posted even for ChannelType_None, so a blank bar still gets its per-type
        // visibility applied.
        post(new Runnable() {
            @Override
            public void run() {

                updateSubDisplay(channel_type);
            }
        });

        if (channel_type == ChannelType_None)
        {
            return;
        }

        final Activity activity = (Activity)getContext();
        new Thread(new Runnable() {

            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        updateThumb_Bottom();

                        updateChannelDispaly();
                    }
                });
            }
        }).start();
    }

    /**
     * Full value refresh. When load_ok is false it first loads the sub-widgets, deferred to the UI
     * thread. When already loaded it runs synchronously on the caller's thread, which for view
     * updates must be the UI thread.
     */
    public void updateChannelDispaly()
    {
        if (!load_ok) {

            final Activity activity = (Activity)getContext();
            new Thread(new Runnable() {

                @Override
                public void run() {
                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            load_Subs();

                            update_Data();
                        }
                    });
                }
            }).start();
        } else {
            update_Data();
        }
    }

    /**
     * Copies the stored settings of channel_item into the widgets in a fixed order. First comes
     * phantom visibility by device. Then, unless a router-type change is running on a multi-bar
     * view, the EQ curve, the EQ, 48V, gate and comp buttons, the fixed name and the tip count.
     * Last come the name, pan, mute, fader level, solo and link icon.
     */
    void update_Data()
    {
        if (!load_ok) {
            return;
        }

        updateSubDisplay(channel_item.channel_type);

        switch (DeviceItem.device_type)
        {
            case DeviceType_MU18:
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:

                switch (channel_item.channel_type)
                {
                    case ChannelType_Mono:
                    {
                        // On these devices only mono inputs numbered 0 to 9 show the 48V button;
                        // for example, channel_num 10 hides it and 9 shows it.
                        if (channel_item.channel_num > 9)
                        {
                            btn_48v.hidden(true);
                        } else {
                            btn_48v.hidden(false);
                        }
                    }
                    break;
                }
                break;
        }

        if ( !ProHandle.rout_type_change || is_single_bar) {

            curve_Peq.updateDispalyBy(channel_item);

            // eq
            btn_Eq.setSelecte_me(channel_item.peq_by_pass);

            // Phantom, gate and comp are checked for null first; a null value skips the call, so
            // the button keeps its previous selection.
            if ( channel_item.config_phantom_on != null )
            {
                btn_48v.setSelecte_me(channel_item.config_phantom_on);
            }

            if (channel_item.gate_by_pass != null) {
                btn_Gate.setSelecte_me(channel_item.gate_by_pass);
            }

            if (channel_item.comp_by_pass != null) {
                btn_Comp.setSelecte_me(channel_item.comp_by_pass);
            }

            // 固定通道
            setFixName(channel_item.fix_name);

            // tips
            setTipNum( channel_item.tip_num);
        }

        // From here on the steps run for every bar, whether or not a router-type change is in
        // progress.
        update_homeBar_ChannelName(channel_item);

        pan_Change();

        update_Homebar_Mute();

        update_homeBar_SeekBar(channel_item);

        // update fader
        updateSoloState();

        link_Change();
    }

    /**
     * Runs the full refresh in two cases: the changed item is this bar's channel, or the changed
     * item has a side, is linked, and its side item is this bar's channel. Editing one half of a
     * linked pair therefore also updates the bar of the other half.
     */
    public void updateDispaly(final ChannelItem channel_item)
    {
        if (!load_ok) {
            return;
        }

        if ((channel_item.have_side && channel_item.config_link && ProHandle.getSide_ChannelItem(channel_item) == this.channel_item) || channel_item == this.channel_item) {
            updateChannelDispaly();
        }
    }

    /**
     * Picks thumb and name-button images from the device family, the current router type and the
     * channel type, with one table for RS6015/RS6012 and another for every other device. For
     * example, on a non-RS device with an RoutType_MTRX router, a ChannelType_AUX channel gets the
     * yellow pair, ChannelType_MTRX gets green and a mono input falls to blue. Router types
     * without a case keep their current images. ProHandle.cur_router_item must be non-null here.
     */
    private void updateThumb_Bottom()
    {
        if (!load_ok) {
            return;
        }

        switch (DeviceItem.device_type)
        {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                switch (ProHandle.cur_router_item.router_type)
                {
                    case RoutType_Off:
                        home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_blue);
                        btn_Bottom.setBgImage(R.mipmap.bar_ch_name_btn, Basic_Button.ButtonState.UIControlState_Normal);
                        break;
                    case RoutType_AesOut:
                    case RoutType_Monitor:
                        switch (channel_item.channel_type) {
                            case ChannelType_Mono:
                            case ChannelType_AES:
                            case ChannelType_BLE:
                            case ChannelType_FX:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_orange);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_orange, Basic_Button.ButtonState.UIControlState_Normal);
                                break;
                            default:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_blue);
                                btn_Bottom.setBgImage(R.mipmap.bar_ch_name_btn, Basic_Button.ButtonState.UIControlState_Normal);
                                break;
                        }
                        break;
                    case RoutType_FX:
                        switch (channel_item.channel_type) {
                            case ChannelType_Mono:
                            case ChannelType_AES:
                            case ChannelType_BLE:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_green);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_green, Basic_Button.ButtonState.UIControlState_Normal);
                                break;
                            default:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_blue);
                                btn_Bottom.setBgImage(R.mipmap.bar_ch_name_btn, Basic_Button.ButtonState.UIControlState_Normal);
                                break;
                        }
                        break;
                    case RoutType_AUX:
                        break;
                    case RoutType_MTRX:
                        break;
                }
                break;
            default:
                switch (ProHandle.cur_router_item.router_type)
                {
                    case RoutType_Off:
                        switch(channel_item.channel_type)
                        {
                            case ChannelType_AUX:
                            case ChannelType_Main:
                            case ChannelType_Monitor:
                            case ChannelType_MTRX:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_green);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_green, Basic_Button.ButtonState.UIControlState_Normal);
                                break;
                            default:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_blue);
                                btn_Bottom.setBgImage(R.mipmap.bar_ch_name_btn, Basic_Button.ButtonState.UIControlState_Normal);
                                break;
                        }
                        break;
                    case RoutType_AUX:
                        switch(channel_item.channel_type)
                        {
                            case ChannelType_Mono:
                            case ChannelType_AES:
                            case ChannelType_FX:
                            case ChannelType_USB:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_orange);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_orange, Basic_Button.ButtonState.UIControlState_Normal);
                                break;
                            case ChannelType_Main:
                            case ChannelType_AUX:
                            case ChannelType_MTRX:
                            case ChannelType_Monitor:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_green);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_green, Basic_Button.ButtonState.UIControlState_Normal);
                                break;
                            default:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_blue);
                                btn_Bottom.setBgImage(R.mipmap.bar_ch_name_btn, Basic_Button.ButtonState.UIControlState_Normal);
                                break;
                        }
                        break;
                    case RoutType_MTRX:
                        switch(channel_item.channel_type)
                        {
                            case ChannelType_Main:
                            case ChannelType_AUX:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_yellow);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_yellow, Basic_Button.ButtonState.UIControlState_Normal);
                                break;
                            case ChannelType_MTRX:
                            case ChannelType_Monitor:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_green);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_green, Basic_Button.ButtonState.UIControlState_Normal);
                                break;
                            default:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_blue);
                                btn_Bottom.setBgImage(R.mipmap.bar_ch_name_btn, Basic_Button.ButtonState.UIControlState_Normal);
                                break;
                        }
                        break;
                    case RoutType_FX:
                        // channel types are matched by their position in the enum
                        switch (channel_item.channel_type.ordinal())
                        {
                            case 0:
                            case 2:
                            case 3:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_orange);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_orange, Basic_Button.ButtonState.UIControlState_Normal);
                                break;
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_green);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_green, Basic_Button.ButtonState.UIControlState_Normal);
                                break;
                            default:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_blue);
                                btn_Bottom.setBgImage(R.mipmap.bar_ch_name_btn, Basic_Button.ButtonState.UIControlState_Normal);
                                break;
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Redraws the EQ curve only when the changed item is the bound channel.
     */
    public void update_homeBar_Peq(ChannelItem channel_item)
    {
        if (!load_ok) {
            return;
        }

        if (this.channel_item != channel_item)
        {
            return;
        }

        update_homeBar_Peq();
    }

    /**
     * Rebuilds the whole EQ curve. The bypass flag, the high- and low-pass enables, the LF and HF
     * shelf flags (from each handle's shelf_by_pass) and the HPF and LPF slope types are set
     * first. Then one band is drawn at a time from HPF to LPF, each from that handle's freq, gain
     * and current_q.
     */
    public void update_homeBar_Peq()
    {
        if (!load_ok) {
            return;
        }

        curve_Peq.peq_by_pass(channel_item.peq_by_pass);

        curve_Peq.setutHighPass(channel_item.peq_high_pass);
        curve_Peq.setutLowPass(channel_item.peq_low_pass);

        curve_Peq.setutLowShelf(channel_item.handle_item_lf.shelf_by_pass);
        curve_Peq.setutHighShelf(channel_item.handle_item_hf.shelf_by_pass);

        curve_Peq.setut_Hpf_WaveFilterType(channel_item.handle_item_hpf.wave_filter_type);
        curve_Peq.setut_Lpf_WaveFilterType(channel_item.handle_item_lpf.wave_filter_type);

        curve_Peq.drawPeqCurve(PeqHandleType_HPF, channel_item.handle_item_hpf.freq, channel_item.handle_item_hpf.gain, channel_item.handle_item_hpf.current_q);
        curve_Peq.drawPeqCurve(PeqHandleType_LF, channel_item.handle_item_lf.freq, channel_item.handle_item_lf.gain, channel_item.handle_item_lf.current_q);
        curve_Peq.drawPeqCurve(PeqHandleType_LMF, channel_item.handle_item_lmf.freq, channel_item.handle_item_lmf.gain, channel_item.handle_item_lmf.current_q);
        curve_Peq.drawPeqCurve(PeqHandleType_HMF, channel_item.handle_item_hmf.freq, channel_item.handle_item_hmf.gain, channel_item.handle_item_hmf.current_q);
        curve_Peq.drawPeqCurve(PeqHandleType_HF, channel_item.handle_item_hf.freq, channel_item.handle_item_hf.gain, channel_item.handle_item_hf.current_q);
        curve_Peq.drawPeqCurve(PeqHandleType_LPF, channel_item.handle_item_lpf.freq, channel_item.handle_item_lpf.gain, channel_item.handle_item_lpf.current_q);
    }

    public void pan_Change(ChannelItem channel_item)
    {
        if (!load_ok) {
            return;
        }

        if (this.channel_item != channel_item)
        {
            return;
        }

        pan_Change();
    }

    /**
     * On RS6015/RS6012 the pan knob is updated only while it is visible. AESOUT channels show
     * their own config_current_pan. Other channels show rout_type_aes_out_pan_array at the current
     * router_num, and only while an AES-out router is selected; router_num 1, for example, reads
     * entry 1. On other devices config_current_pan is shown unless a router-type change is running
     * on a multi-bar view.
     */
    public void pan_Change()
    {
        if (!load_ok) {
            return;
        }

        switch (DeviceItem.device_type)
        {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                if ( !pan_seekBar.hidden ) {
                    switch ( channel_item.channel_type ) {
                        case ChannelType_AESOUT:
                            pan_seekBar.setPanValue(channel_item.config_current_pan);
                            break;
                        default:
                            RouterItem cur_router_item = ProHandle.cur_router_item;
                            switch (cur_router_item.router_type) {
                                case RoutType_AesOut:
                                    pan_seekBar.setPanValue(channel_item.rout_type_aes_out_pan_array[cur_router_item.router_num]);
                                    break;
                            }
                            break;
                    }
                }
                break;
            default:
                if (ProHandle.rout_type_change && !is_single_bar) {

                } else {
                    pan_seekBar.setPanValue(channel_item.config_current_pan);
                }
                break;
        }


    }

    /**
     * The link icon is visible exactly when config_link is true.
     */
    public void link_Change()
    {
        if (!load_ok) {
            return;
        }

        img_link.hidden(!channel_item.config_link);
    }

    /**
     * Sets the mute button's look and selection. The state comes from ProHandle.get_Fit_MuteState
     * for the current router item, and a null state leaves the selection as it is for non-DCA
     * channels.
     */
    public void update_Homebar_Mute()
    {
        if (!load_ok) {
            return;
        }

        Boolean mute_state = ProHandle.get_Fit_MuteState(channel_item, ProHandle.cur_router_item);

        if ( channel_item.channel_type == ChannelType_DCA )
        {
            // dca 按鈕本身狀態
            btn_Mute.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
            btn_Mute.setSelecte_me(mute_state);
        } else {

            // Non-DCA channels need a current router item; without one the button is left
            // unchanged.
            if ( ProHandle.cur_router_item == null ) return;

            Boolean dca_affect = ProHandle.dca_affectToMe(channel_item);
            Boolean mute_group_affect = ProHandle.muteGroup_affectToMe(channel_item);

            // The button turns yellow with a black title while ProHandle reports that a DCA or a
            // mute group affects this channel; otherwise it is white on the plain image.
            if (dca_affect || mute_group_affect)
            {
                btn_Mute.setBgImage(R.mipmap.bar_ch_mute_off_yellow, Basic_Button.ButtonState.UIControlState_Normal);
                btn_Mute.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Normal);
            } else {
                btn_Mute.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
                btn_Mute.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
            }

            if ( mute_state != null )
            {
                btn_Mute.setSelecte_me(mute_state);
            }
        }
    }

    public void update_Homebar_Mute(ChannelItem channel_item)
    {
        if (!load_ok) {
            return;
        }

        if (channel_item == this.channel_item) {
            update_Homebar_Mute();
        }
    }

    public void update_48vState(ChannelItem channel_item)
    {
        if (!load_ok) {
            return;
        }

        if (this.channel_item != channel_item)
        {
            return;
        }

        update_48vState();
    }

    public void update_48vState()
    {
        if (!load_ok) {
            return;
        }

        btn_48v.setSelecte_me(channel_item.config_phantom_on);
    }

    public void update_GateState(ChannelItem channel_item)
    {
        if (!load_ok) {
            return;
        }

        if (this.channel_item != channel_item)
        {
            return;
        }

        update_GateState();
    }

    public void update_GateState()
    {
        if (!load_ok) {
            return;
        }

        btn_Gate.setSelecte_me(channel_item.gate_by_pass);
    }

    /**
     * Refreshes the comp button when the changed item is this bar's channel or its partner. Both
     * must carry the same config_link value, so a partner whose link flag differs from this
     * channel's is ignored.
     */
    public void update_homeBar_Comp(ChannelItem s_channel_item)
    {
        if (!load_ok) {
            return;
        }

        if ( s_channel_item.config_link != channel_item.config_link )
        {
            return;
        }

        if (side_channel_item == s_channel_item || channel_item == s_channel_item) {
            update_CompState();
        }
    }

    public void update_CompState()
    {
        if (!load_ok) {
            return;
        }

        btn_Comp.setSelecte_me(channel_item.comp_by_pass);
    }

    public void update_peqByPass(ChannelItem channel_item)
    {
        if (!load_ok) {
            return;
        }

        if (this.channel_item != channel_item)
        {
            return;
        }

        update_peqByPass();
    }

    public void update_peqByPass()
    {
        if (!load_ok) {
            return;
        }

        btn_Eq.setSelecte_me(channel_item.peq_by_pass);
    }

    /**
     * The level comes from ProHandle.getFit_SeekValue for the current router item, so the fader
     * position depends on which router is selected. Here the identity check runs before load_ok,
     * and a missing router item leaves the fader unchanged.
     */
    public void update_homeBar_SeekBar(ChannelItem s_channel_item)
    {

        if (channel_item != s_channel_item) {
            return;
        }

        if (!load_ok) {
            return;
        }

        if ( ProHandle.cur_router_item != null ) {
            float seek_value = ProHandle.getFit_SeekValue(s_channel_item, ProHandle.cur_router_item);
            updateSeekBar(seek_value);
        }
    }

    public void update_homeBar_SeekBar()
    {
        if (!load_ok) {
            return;
        }

        float seek_value = ProHandle.getFit_SeekValue(channel_item, ProHandle.cur_router_item);

        updateSeekBar(seek_value);
    }

    public void updateSoloState(ChannelItem channel_item)
    {
        if (!load_ok) {
            return;
        }

        if (this.channel_item != channel_item)
        {
            return;
        }

        updateSoloState();
    }

    /**
     * The solo button doubles as a fader-tap selector. On the listed devices, monitor channels
     * show the tap through update_fader. Every other channel first restores the solo images, title
     * and colours, which update_fader may have replaced on a bar that is later rebound to another
     * channel.
     */
    public void updateSoloState()
    {
        if (!load_ok) {
            return;
        }

        switch (DeviceItem.device_type)
        {
            case DeviceType_TQ18:
            case DeviceType_TQ22:
            case DeviceType_MU18:
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:

                switch (channel_item.channel_type)
                {
                    case ChannelType_Monitor:
                        update_fader();
                        break;
                    default:
                        btn_solo.setBgImage(R.mipmap.bar_ch_solo_on, Basic_Button.ButtonState.UIControlState_Selected);
                        btn_solo.setBgImage(R.mipmap.bar_ch_solo_off, Basic_Button.ButtonState.UIControlState_Normal);

                        btn_solo.setTitle(R.string.home_124, Basic_Button.ButtonState.UIControlState_Normal);
                        btn_solo.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Selected);
                        btn_solo.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);

                        btn_solo.setSelecte_me(channel_item.solo_on);
                        break;
                }

                break;

            default:
                btn_solo.setSelecte_me(channel_item.solo_on);
                break;
        }
    }

    /**
     * Shows the pick-off point on the solo button. Monitor channels use the first entry of
     * rout_type_off_fader_array; other channels use the current router's router_num. The code is
     * compared with the Fader_Type values; a code equal to Fader_PreFdr.enumToInt(), for example,
     * gives the home_333 title and the pre-fader background. With no match the title stays as it
     * was and bg_image stays 0. The button is deselected first in every case.
     */
    public void update_fader()
    {
        if (!load_ok) {
            return;
        }

        // This one-element array is used only when the router type has no case. It is read only
        // for monitor channels, and those always replace it.
        int fader_array[] = new int[1];

        switch ( channel_item.channel_type )
        {
            case ChannelType_Monitor:
                fader_array = channel_item.rout_type_off_fader_array;
                break;
            default:

                switch (ProHandle.cur_router_item.router_type) {
                    case RoutType_Off:
                        fader_array = channel_item.rout_type_off_fader_array;
                        break;
                    case RoutType_AesOut:
                        fader_array = channel_item.rout_type_aes_out_fader_array;
                        break;
                    case RoutType_Monitor:
                        fader_array = channel_item.rout_type_monitor_fader_array;
                        break;
                    case RoutType_FX:
                        fader_array = channel_item.rout_type_fx_fader_array;
                        break;
                    case RoutType_MTRX:
                        fader_array = channel_item.rout_type_mtrx_fader_array;
                        break;
                }
                break;
        }

        Fader_Type fader_type = Fader_Type.Fader_PsFdr;
        int bg_image = 0;
        int router_num = 0;

        switch ( channel_item.channel_type )
        {
            case ChannelType_Monitor:
                router_num = fader_array[0];
                break;
            default:
                router_num = ProHandle.cur_router_item.router_num;
                break;
        }

        btn_solo.setSelecte_me(false);

        if (router_num == Fader_Type.Fader_PsFdr.enumToInt()) {

            btn_solo.setTitle(R.string.home_332, Basic_Button.ButtonState.UIControlState_Normal);

            bg_image = R.mipmap.bt_pst_fdr_bg;

        } else if (router_num == Fader_Type.Fader_PreFdr.enumToInt()) {

            btn_solo.setTitle(R.string.home_333, Basic_Button.ButtonState.UIControlState_Normal);

            bg_image = R.mipmap.bt_pre_fdr_bg;
        } else if (router_num == Fader_Type.Fader_PrDyn.enumToInt()) {

            btn_solo.setTitle(R.string.home_334, Basic_Button.ButtonState.UIControlState_Normal);

            bg_image = R.mipmap.bt_pre_dyn_bg;
        } else if (router_num == Fader_Type.Fader_PreAll.enumToInt()) {

            btn_solo.setTitle(R.string.home_335, Basic_Button.ButtonState.UIControlState_Normal);

            bg_image = R.mipmap.bt_pre_all_bg;
        }

        btn_solo.setBgImage(bg_image, Basic_Button.ButtonState.UIControlState_Normal);
    }

    public void update_Fader(ChannelItem channel_item)
    {
        if (!load_ok) {
            return;
        }

        if (this.channel_item != channel_item)
        {
            return;
        }

        update_fader();
    }

    public void update_homeBar_ChannelName(ChannelItem channel_item)
    {
        if (!load_ok) {
            return;
        }

        if (channel_item == this.channel_item) {
            update_homeBar_ChannelName();
        }
    }

    /**
     * Picks the name by UI language. A user-entered name in the _str field wins, and an empty one
     * falls back to the default cn_channel_name or en_channel_name. The _str fields must be
     * non-null because equals is called on them.
     */
    public void update_homeBar_ChannelName()
    {
        if (!load_ok) {
            return;
        }

        if (ProHandle.in_Chinese()) {

            if ( channel_item.cn_channel_name_str.equals("") )
            {
                setCanChangeName(channel_item.cn_channel_name);
            } else {
                setCanChangeName(channel_item.cn_channel_name_str);
            }
        } else {

            if ( channel_item.en_channel_name_str.equals("") )
            {
                setCanChangeName(channel_item.en_channel_name);
            } else {
                setCanChangeName(channel_item.en_channel_name_str);
            }
        }
    }

    public void update_homeBar_electric(ChannelItem channel_item)
    {
        if (!load_ok) {
            return;
        }

        if (channel_item == this.channel_item) {
            update_homeBar_electric();
        }
    }

    /**
     * Feeds the level meter. On devices other than TF10/TF12, main channels draw one stereo meter
     * from the pair: for channel_num 0 the left level is this channel's and the right comes from
     * the partner; otherwise the left comes from the partner and the right from this channel. That
     * path needs getSide_ChannelItem to return a partner. Every other channel shows its own left
     * and right values.
     */
    public void update_homeBar_electric()
    {
        if ( channel_item == null ) {
            return;
        }

        if (!load_ok) {
            return;
        }

        if (channel_item.channel_type == ChannelType_Main) {
            switch (DeviceItem.device_type)
            {
                case DeviceType_TF12:
                case DeviceType_TF10:
                    electricBar.setElectric_L_Value(channel_item.electric_l);
                    electricBar.setElectric_R_Value(channel_item.electric_r);
                    break;
                default:

                    side_channel_item = ProHandle.getSide_ChannelItem(channel_item);
                    if ( channel_item.channel_num == 0 ) {
                        electricBar.setElectric_L_Value(channel_item.electric_l);
                        electricBar.setElectric_R_Value(side_channel_item.electric_r);
                    } else {
                        electricBar.setElectric_L_Value(side_channel_item.electric_l);
                        electricBar.setElectric_R_Value(channel_item.electric_r);
                    }
                    break;
            }

        } else {
            electricBar.setElectric_L_Value(channel_item.electric_l);
            electricBar.setElectric_R_Value(channel_item.electric_r);
        }
    }

    /**
     * Makes this bar the base bar's listener, so the overrides below receive its touch, pan, mute,
     * solo and fader events.
     */
    private void doEvent()
    {
        setA_delegate(this);
    }

    /**
     * Runs the base layout first, then applies visibility rules that depend on device and channel.
     * On devices other than TF10/TF12, a main channel shows only one meter side, chosen by parity:
     * channel_num 0 shows the left side and 1 shows the right.
     */
    @Override
    public void updateSubDisplay(ChannelType channel_type)
    {
        super.updateSubDisplay(channel_type);

        if (!load_ok) {
            return;
        }

        if (channel_type == ChannelType_Main) {

            switch (DeviceItem.device_type)
            {
                case DeviceType_TF10:
                case DeviceType_TF12:
                    break;
                default:
                    if (channel_item.channel_num % 2 == 0) {
                        electricBar.showElectric(true, false);
                    } else {
                        electricBar.showElectric(false, true);
                    }
                    break;
            }
        }

        // device types are matched by their position in the enum
        switch (DeviceItem.device_type.ordinal())
        {
            case 13:
                btn_Bottom.tv_change.hidden(true);
                break;
            case 8:
            case 9:

                btn_Bottom.tv_change.hidden(true);

                // In this branch, mono channels 0 and 1 hide the 48V button, while other mono
                // channels keep whatever visibility they already had.
                switch (channel_type)
                {
                    case ChannelType_Mono:

                        if (channel_item.channel_num < 2) {
                            btn_48v.hidden(true);
                        }
                        break;
                }

                // Input-type channels show pan only while an AES-out router is selected, AESOUT
                // channels always show it, and all other channels hide it; this reads
                // cur_router_item, which must be set.
                switch (channel_type)
                {
                    case ChannelType_AES:
                    case ChannelType_BLE:
                    case ChannelType_FX:
                    case ChannelType_Mono:
                        if (ProHandle.cur_router_item.router_type == RoutType_AesOut) {
                            pan_seekBar.hidden(false);
                        } else {
                            pan_seekBar.hidden(true);
                        }
                        break;
                    case ChannelType_AESOUT:
                        pan_seekBar.hidden(false);
                        break;
                    default:
                        pan_seekBar.hidden(true);
                        break;
                }
                break;

            case 4:
            case 5:
            case 6:
            case 7:

                switch(channel_type)
                {
                    case ChannelType_Monitor:
                        btn_solo.hidden(false);
                        break;
                    case ChannelType_Mono:
                        // Same 0 to 9 rule as in update_Data: mono channel 10 and above hides 48V.
                        if (channel_item.channel_num > 9)
                        {
                            btn_48v.hidden(true);
                        } else {
                            btn_48v.hidden(false);
                        }

                        btn_solo.hidden(false);
                        break;
                }
                break;
            case 0:
            case 2:

                switch (channel_type)
                {
                    case ChannelType_Monitor:
                        btn_solo.hidden(false);
                        break;
                }
                break;
        }
    }

    /**
     * On a multi-bar screen this places the link icon for mono, MTRX and AUX bars as a square one
     * eighth of the width, a quarter of the way down. Even channel numbers put it at the right
     * edge with link_left, odd ones at the left edge with link_right. For example, width 160 and
     * height 400 give a 20 by 20 icon at y 100, and x 140 for channel 4. The icon is hidden here;
     * link_Change decides whether it is shown.
     */
    @Override
    public void layoutSubviews()
    {
        super.layoutSubviews();

        if (!load_ok)
        {
            return;
        }

        if (!is_single_bar) {
            if (!isBlank) {
                switch (channel_item.channel_type) {
                    case ChannelType_Mono:
                    case ChannelType_MTRX:
                    case ChannelType_AUX:

                        size_w = width / 8;
                        size_h = size_w;

                        org_y = height / 4;

                        if (channel_item.channel_num % 2 == 0) {
                            org_x = width - size_w;

                            img_link.hidden(true);

                            img_link.setFrame_2(org_x, org_y, size_w, size_h);
                            img_link.setImage(R.mipmap.link_left);
                        } else {
                            org_x = 0;

                            img_link.hidden(true);

                            img_link.setFrame_2(org_x, org_y, size_w, size_h);
                            img_link.setImage(R.mipmap.link_right);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Resets the fader to ProHandle's default for the current router and channel. It then calls
     * homeSeekBarChange itself, so the reset is sent and reported exactly like a user move.
     */
    public void param_Default()
    {
        if (!load_ok) {
            return;
        }

        float defaulfFloat = ProHandle.getFitDefault(ProHandle.cur_router_item, channel_item);

        home_SeekBar.setCurrentValue(defaulfFloat);
        homeSeekBarChange(home_SeekBar, defaulfFloat);
    }

    // listener
    public interface Home_Basic_Comm_Bar_Listener
    {
        /**
         * Each listener method below receives the affected ChannelItem, and a paired or linked
         * channel triggers a second call with the partner; only the drag-start call receives the
         * bar itself.
         */
        void onStartTrackingTouch(Home_Basic_Comm_Bar bar);
        void pan_Change(ChannelItem item);
        void onMuteTouch(ChannelItem item);
        void homeSeekBarChange(ChannelItem item);
        void onSoloTouch(ChannelItem item);
        void onBottomTouch(ChannelItem item);
    }

    /**
     * May be null; every forward checks it, but the packets in panChange, onMuteTouch,
     * homeSeekBarChange and onSoloTouch are sent whether or not a listener is set.
     */
    private Home_Basic_Comm_Bar_Listener b_delegate;

    public void setB_delegate(Home_Basic_Comm_Bar_Listener delegate) {
        this.b_delegate = delegate;
    }

    @Override
    public void onStartTrackingTouch(Home_Basic_Bar bar) {

        if (!load_ok) {
            return;
        }

        if (b_delegate != null) {
            b_delegate.onStartTrackingTouch(this);
        }
    }

    /**
     * Sends the new pan for the bound channel through KSShareSend, then reports it. When the
     * channel is linked, the partner is looked up if it is not yet known and reported as well.
     */
    @Override
    public void panChange(Home_Basic_Bar bar, float pan_value)
    {
        if (!load_ok) {
            return;
        }

        KSShareSend.pan_Change(channel_item, pan_value);

        if (b_delegate != null) {

            b_delegate.pan_Change(channel_item);

            if (channel_item.config_link) {
                if (side_channel_item == null) {
                    side_channel_item = ProHandle.getSide_ChannelItem(channel_item);
                }
                b_delegate.pan_Change(side_channel_item);
            }
        }
    }

    /**
     * Stores the new state for the current router, then sends it. DCA channels go through
     * KSShareSend.mute_Change; all others go out as a mute packet. The partner is reported when
     * the router is not MTRX and the channel has a side and is either a main channel or linked.
     * Under an MTRX router, only a linked channel with a side reports its partner.
     */
    @Override
    public void onMuteTouch(Home_Basic_Bar bar, Boolean mute_on)
    {
        if (!load_ok) {
            return;
        }

        // mute_on reaches the packet only through this saved state, because getFit_MuteValue is
        // not given it, so the save must come first.
        ProHandle.save_HomeMuteState(channel_item, ProHandle.cur_router_item, mute_on);

        if (side_channel_item == null) {
            side_channel_item = ProHandle.getSide_ChannelItem(channel_item);
        }

        if (channel_item.channel_type == ChannelType_DCA) {

            KSShareSend.mute_Change(channel_item, mute_on);
        } else {

            // The signal type, channel number, key index and value are all derived by ProHandle
            // from the current router and the channel, so the packet's addressing changes with the
            // selected router.
            SignalType signal_type = ProHandle.getFitSignalType(ProHandle.cur_router_item.router_type, channel_item.channel_type);
            int channel_num = ProHandle.getFitChannelNum(ProHandle.cur_router_item, channel_item);
            int key_index = ProHandle.getFitKeyIndex(signal_type, channel_item);
            int mute_value = ProHandle.getFit_MuteValue(channel_item, ProHandle.cur_router_item);

            KSSendData.post_Com(channel_item, Packet_Btn_Mute_0x03_3, signal_type, channel_num, key_index, DataType_Float, mute_value);
        }

        if (b_delegate != null) {

            b_delegate.onMuteTouch(channel_item);

            if (ProHandle.cur_router_item.router_type != KSRoutType.RoutType_MTRX && channel_item.have_side )
            {
                if (channel_item.channel_type == ChannelType_Main || channel_item.config_link) {
                    b_delegate.onMuteTouch(side_channel_item);
                }
            } else {
                if (channel_item.config_link && channel_item.have_side ) {
                    b_delegate.onMuteTouch(side_channel_item);
                }
            }
        }
    }

    /**
     * Sends the fader value for the current router item, then reports this channel and, by the
     * same router and link rule as onMuteTouch, its partner. The partner is looked up only for
     * channels with a side.
     */
    @Override
    public void homeSeekBarChange(Home_SeekBar bar, float value)
    {
        if (!load_ok) {
            return;
        }

        KSShareSend.homeSeek_Change(channel_item, value, ProHandle.cur_router_item);

        if (side_channel_item == null && channel_item.have_side) {
            side_channel_item = ProHandle.getSide_ChannelItem(channel_item);
        }

        if (b_delegate != null) {
            b_delegate.homeSeekBarChange(channel_item);

            if (ProHandle.cur_router_item.router_type != KSRoutType.RoutType_MTRX && channel_item.have_side ) {
                if (channel_item.channel_type == ChannelType_Main || channel_item.config_link) {
                    b_delegate.homeSeekBarChange(side_channel_item);
                }
            } else {
                if (channel_item.config_link && channel_item.have_side ) {
                    b_delegate.homeSeekBarChange(side_channel_item);
                }
            }
        }
    }

    /**
     * On S1, S2, MU18 and TQ models a monitor channel's solo button selects the fader tap instead
     * of soloing; every other case toggles solo.
     */
    @Override
    public void onSoloTouch(Home_Basic_Bar bar, Boolean solo)
    {
        if (!load_ok) {
            return;
        }

        Boolean nor_solo    = true;

        switch (DeviceItem.device_type)
        {
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
            case DeviceType_TQ18:
            case DeviceType_TQ22:

                switch (channel_item.channel_type) {
                    case ChannelType_Monitor:
                        nor_solo = false;
                        break;
                }
                break;
        }

        if ( nor_solo ) {
            // Solo is written into the model before it is reported. With a listener set, main or
            // linked channels copy it to the partner. The solo packet always uses Signal_Main and
            // num_for_nor_router, with 1 for on and 0 for off, and it is sent even without a
            // listener.
            channel_item.solo_on = solo;

            if (b_delegate != null) {
                b_delegate.onSoloTouch(channel_item);

                if (channel_item.channel_type == ChannelType_Main || channel_item.config_link) {

                    if (side_channel_item == null) {
                        side_channel_item = ProHandle.getSide_ChannelItem(channel_item);
                    }

                    side_channel_item.solo_on = solo;
                    b_delegate.onSoloTouch(side_channel_item);
                }
            }

            int int_value = (solo) ? 1 : 0;
            KSSendData.post_Com(channel_item, Packet_Btn_Solo_0x02_2, Signal_Main, channel_item.channel_num, channel_item.num_for_nor_router, DataType_Float, int_value);

        } else {
            // Monitor channels read and write the first slot of rout_type_off_fader_array,
            // whichever router is selected.
            int fader_array[] = new int[1];

            switch (channel_item.channel_type) {
                case ChannelType_Monitor:
                    fader_array = channel_item.rout_type_off_fader_array;
                    break;
                default:

                    switch (ProHandle.cur_router_item.router_type) {
                        case RoutType_Off:
                            fader_array = channel_item.rout_type_off_fader_array;
                            break;
                        case RoutType_AesOut:
                            fader_array = channel_item.rout_type_aes_out_fader_array;
                            break;
                        case RoutType_Monitor:
                            fader_array = channel_item.rout_type_monitor_fader_array;
                            break;
                        case RoutType_FX:
                            fader_array = channel_item.rout_type_fx_fader_array;
                            break;
                        case RoutType_MTRX:
                            fader_array = channel_item.rout_type_mtrx_fader_array;
                            break;
                    }
                    break;
            }

            Fader_Type fader_type = Fader_Type.Fader_PsFdr;
            int router_num = 0;
            switch (channel_item.channel_type) {
                case ChannelType_Monitor:
                    router_num = fader_array[0];
                    break;
                default:
                    router_num = ProHandle.cur_router_item.router_num;
                    break;
            }

            // Monitor taps toggle: a stored Fader_PsFdr code becomes Fader_PreFdr and Fader_PreFdr
            // becomes Fader_PsFdr; any other code yields Fader_PsFdr, the initial value.
            switch (channel_item.channel_type) {
                case ChannelType_Monitor:
                    if (router_num == Fader_Type.Fader_PsFdr.enumToInt()) {
                        fader_type = Fader_Type.Fader_PreFdr;
                    } else if (router_num == Fader_Type.Fader_PreFdr.enumToInt()) {
                        fader_type = Fader_Type.Fader_PsFdr;
                    }
                    break;
                default:
                    if (router_num == Fader_Type.Fader_PsFdr.enumToInt()) {
                        fader_type = Fader_Type.Fader_PreFdr;
                    } else if (router_num == Fader_Type.Fader_PreFdr.enumToInt()) {
                        fader_type = Fader_Type.Fader_PrDyn;
                    } else if (fader_type == Fader_Type.Fader_PrDyn) {
                        fader_type = Fader_Type.Fader_PreAll;
                    } else if (fader_type == Fader_Type.Fader_PreAll) {
                        fader_type = Fader_Type.Fader_PsFdr;
                    }
                    break;
            }

            // The new code is written back into the channel's own array, so update_fader, called
            // next, shows it, and later refreshes keep it.
            switch (channel_item.channel_type) {
                case ChannelType_Monitor:
                    fader_array[0] = fader_type.enumToInt();
                    break;
                default:
                    fader_array[ProHandle.cur_router_item.router_num] = fader_type.enumToInt();
                    break;
            }

            update_fader();

            // The fader payload has three entries: the RoutType_Off code, 0 and the new tap code.
            // It goes out with the channel's own signal_type and channel_num.
            ArrayList _array = new ArrayList<>();
            _array.add(RoutType_Off.enumToInt());
            _array.add(0);
            _array.add(fader_type.enumToInt());

            KSSendData.post_Com(channel_item, Packet_Fader_0x9A_154, channel_item.signal_type, channel_item.channel_num, 0, DataType_Float, _array);
        }
    }

    /**
     * Forwards a tap on the name button only when DeviceItem.mini_version is false; otherwise the
     * tap is ignored.
     */
    @Override
    public void onBottomTouch(Home_Basic_Bar bar) {

        if (!load_ok) {
            return;
        }

        if ( !DeviceItem.mini_version ) {
            if (b_delegate != null) {
                b_delegate.onBottomTouch(channel_item);
            }
        }
    }
}
