package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.ksandriodapp.R;

/**
 * Route panel of the main route. Input row: the channel picked in the page's nav bar (its
 * processing, main level, mute, solo). Output row: its level and mute into route_Item(), then that
 * route's bus (processing, own level, mute, solo). Values come from the model each time the panel
 * is attached (tab or route switch) or the page's channel changes; green is on.
 */
public class Over_MainRoute_UI extends Over_BasicRoute_UI {

    public Over_MainRoute_UI(Context context) {
        super(context);
        Basic_Button[] btns = {in_gate_btn, in_hpf_btn, in_lpf_btn, in_peq_btn, in_comp_btn, in_chvol_btn, in_mute_btn,
                out_chvol01_btn, out_mute01_btn, out_hpf_btn, out_lpf_btn, out_peq_btn, out_comp_btn, out_chvol02_btn,
                out_mute02_btn, in_solo_btn, out_solo_btn};
        for (Basic_Button btn : btns) {
            btn.setBgColor(R.color.red, Basic_Button.ButtonState.UIControlState_Normal);
            btn.setBgColor(R.color.green, Basic_Button.ButtonState.UIControlState_Selected);
            btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        }
    }

    /**
     * The main route is the first router item (RoutType_Off).
     */
    protected RouterItem route_Item() {
        return ProHandle.getRouterItemArray().get(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reload_Route();
    }

    /**
     * Hidden while the page has no channel (empty list).
     */
    void reload_Route() {
        ChannelItem ch = null;
        if (getParent() instanceof Over_Sub_Main) {
            Over_Sub_Nav_Btn nav = (Over_Sub_Nav_Btn) ((Over_Sub_Main) getParent()).sub_nav_bar.last_nav;
            if (nav != null) ch = nav.channel_item;
        }
        hidden(ch == null);
        if (ch == null) { return; }

        RouterItem main = ProHandle.getRouterItemArray().get(0), route = route_Item();
        ChannelItem bus = ProHandle.getChItemArray().get(route.router_ch_order_index);

        in_name_tv.setText(ch.change_name());
        set_Btn(in_gate_btn, "GATE", ch.gate_by_pass, ch.show_gate);
        set_Btn(in_hpf_btn, "HPF", ch.peq_high_pass, ch.show_peq);
        set_Btn(in_lpf_btn, "LPF", ch.peq_low_pass, ch.show_peq);
        set_Btn(in_peq_btn, "PEQ", ch.peq_by_pass, ch.show_peq);
        set_Btn(in_comp_btn, "COMP", ch.comp_by_pass, ch.show_comp);
        set_Btn(in_chvol_btn, Over_Home_Btn02.db_Text(ProHandle.getFit_SeekValue(ch, main)), false, true);
        set_Btn(in_mute_btn, "MUTE", ProHandle.get_Fit_MuteState(ch, main), ch.show_mute);
        set_Btn(in_solo_btn, "SOLO", ch.solo_on, ch.show_solo);

        out_name_tv.setText(bus.change_name());
        out_chvol01_btn.setVolume(ProHandle.getFit_SeekValue(ch, route));
        set_Btn(out_mute01_btn, "MUTE", ProHandle.get_Fit_MuteState(ch, route), ch.show_mute);
        set_Btn(out_hpf_btn, "HPF", bus.peq_high_pass, bus.show_peq);
        set_Btn(out_lpf_btn, "LPF", bus.peq_low_pass, bus.show_peq);
        set_Btn(out_peq_btn, "PEQ", bus.peq_by_pass, bus.show_peq);
        set_Btn(out_comp_btn, "COMP", bus.comp_by_pass, bus.show_comp);
        set_Btn(out_chvol02_btn, Over_Home_Btn02.db_Text(ProHandle.getFit_SeekValue(bus, main)), false, true);
        set_Btn(out_mute02_btn, "MUTE", ProHandle.get_Fit_MuteState(bus, main), bus.show_mute);
        set_Btn(out_solo_btn, "SOLO", bus.solo_on, bus.show_solo);
    }

    // on may be null (mute arrays not yet filled): counts as off
    void set_Btn(Basic_Button btn, String title, Boolean on, boolean show) {
        btn.setTitle(title, Basic_Button.ButtonState.UIControlState_Normal);
        btn.setSelecte_me(Boolean.TRUE.equals(on));
        btn.hidden(!show);
    }
}
