/*
 * Shows three adjacent buttons, Soft, Med and Hard from left to right, acting as a single-choice
 * selector for the knee mode of Basic_Curve_Comp. Each button carries its Curve_Comp_Mode as its
 * tag and reports taps to this bar, which moves the selected state and passes the tag to the
 * registered listener. setState changes the selection from code without notifying the listener.
 */
package com.drameto.AppTheme.Comp;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class Soft_Hard_Bar extends UIView implements Basic_Button.ButtonTap_Listener {
    public interface Soft_Hard_BarListener {
        public void onSoftHardState(Basic_Curve_Comp.Curve_Comp_Mode mode);
    }

    public Basic_Curve_Comp.Curve_Comp_Mode comp_mode;
    /**
     * Clears the previous selection before marking the button for the new mode; only this method
     * writes comp_mode, taps do not.
     */
    public void setState(Basic_Curve_Comp.Curve_Comp_Mode comp_mode){
        this.comp_mode = comp_mode;

        last_selecte.setSelecte_me(false);
        switch (comp_mode){
            case Curve_Comp_Soft:   last_selecte = Soft;    break;
            case Curve_Comp_Med:   last_selecte = Med;    break;
            case Curve_Comp_Hard:   last_selecte = Hard;    break;
        }
        last_selecte.setSelecte_me(true);
    }

    /**
     * Points at the one button currently in the selected state; it starts at Soft.
     */
    private Basic_Button last_selecte;
    private Basic_Button Soft;
    private Basic_Button Med;
    private Basic_Button Hard;
    private Soft_Hard_BarListener barListener;

    public Soft_Hard_Bar(Context context) {
        super(context);
        Soft = new Basic_Button(context);
        addView(Soft);
        Soft.setBgImage(R.mipmap.btn_left_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        Soft.setBgImage(R.mipmap.btn_left_round_on, Basic_Button.ButtonState.UIControlState_Selected);
        Soft.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        Soft.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Selected);
        Soft.setTitle(R.string.home_079, Basic_Button.ButtonState.UIControlState_Normal);

        Med = new Basic_Button(context);
        addView(Med);
        Med.setBgImage(R.mipmap.btn_angle_off, Basic_Button.ButtonState.UIControlState_Normal);
        Med.setBgImage(R.mipmap.btn_angle_on, Basic_Button.ButtonState.UIControlState_Selected);
        Med.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        Med.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Selected);
        Med.setTitle(R.string.home_108, Basic_Button.ButtonState.UIControlState_Normal);

        Hard = new Basic_Button(context);
        addView(Hard);
        Hard.setBgImage(R.mipmap.btn_right_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        Hard.setBgImage(R.mipmap.btn_right_round_on, Basic_Button.ButtonState.UIControlState_Selected);
        Hard.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        Hard.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Selected);
        Hard.setTitle(R.string.home_039, Basic_Button.ButtonState.UIControlState_Normal);

        Soft.setDelegate(this);
        Med.setDelegate(this);
        Hard.setDelegate(this);

        // Soft starts selected, while comp_mode stays unset until setState is called.
        last_selecte = Soft;
        last_selecte.setSelecte_me(true);

        // btn_Touch casts these tags back to Curve_Comp_Mode, so each button's tag must stay a
        // mode value.
        Soft.setTag(Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Soft);
        Med.setTag(Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Med);
        Hard.setTag(Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Each button is a third of (width-2) wide, and each next one starts one pixel past the
        // previous button's max_x, leaving 1 px gaps. Width 302 gives 100 px buttons.
        int gap = (width-2)/3;
        org_x = org_y = 0;
        size_w = gap;     size_h = height;
        Soft.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = Soft.max_x+1;
        Med.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = Med.max_x+1;
        Hard.setFrame_2(org_x,org_y,size_w,size_h);
    }

    @Override
    public void btn_Touch(Basic_Button btn) {
        // A tap on the button that is already selected is ignored, so the listener only hears real
        // changes.
        if(btn == last_selecte )    return;

        last_selecte.setSelecte_me(false);
        last_selecte = btn;
        last_selecte.setSelecte_me(true);

        Basic_Curve_Comp.Curve_Comp_Mode tag = (Basic_Curve_Comp.Curve_Comp_Mode) last_selecte.getTag();
        // The listener is optional; without one, the selection still changes on screen.
        if(barListener != null)   barListener.onSoftHardState(tag);
    }

    public void setBarListener(Soft_Hard_BarListener barListener) {
        this.barListener = barListener;
    }
}
