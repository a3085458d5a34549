/*
 * Labeled on/off switch. Each tap on the Basic_Button flips its selected state and reports the new
 * state to an optional Switch_Bar_Listener. forSimple picks the layout when layout runs: either a
 * centred switch between a left and a right label, or a switch above one centred label. The
 * setters change texts, fonts and images without notifying the listener.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class Switch_Bar extends UIView implements Basic_Button.ButtonTap_Listener {
    Basic_Label tv_title_l;
    Basic_Button sw_Btn;
    Basic_Label tv_title_r;
    private Switch_Bar_Listener delegate;
    public Boolean forPreview = false;
    public Boolean forSimple = false;

    public interface Switch_Bar_Listener {
        void switch_Block(Boolean isOn);
    }

    public Switch_Bar(Context context) {
        super(context);
        addView(tv_title_l = new Basic_Label(context));
        addView(sw_Btn = new Basic_Button(context));
        addView(tv_title_r = new Basic_Label(context));

        tv_title_l.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentRight);

        tv_title_l.setText("English");
        tv_title_r.setText("简体中文");

        tv_title_l.setTextColor(R.color.white);
        tv_title_r.setTextColor(R.color.white);

        sw_Btn.setBgImage(R.mipmap.switch_off, Basic_Button.ButtonState.UIControlState_Normal);
        sw_Btn.setBgImage(R.mipmap.switch_on, Basic_Button.ButtonState.UIControlState_Selected);

        sw_Btn.setDelegate(this);
    }

    @Override
    public void btn_Touch(Basic_Button tmpBtn) {
        // The state is flipped before the listener is called, so switch_Block receives the new
        // value. With no listener set, a tap only toggles the button.
        tmpBtn.setSelecte_me(!tmpBtn.selecte_me);
        if (delegate != null) {
            delegate.switch_Block(tmpBtn.selecte_me );
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        int y_spa, switch_size;
        // forSimple is read here, so setForSimple must run before the layout pass for the stacked
        // form to apply.
        if (forSimple){
            // switch on the upper half, title below it
            y_spa = height / 2;
            // The switch is 4/5 of the top half, with a 131:61 aspect. Height 100 gives y_spa 50,
            // switch_size 40, size_w 85 and org_y 5. The right label gets no frame in this form.
            switch_size = y_spa * 4/5;
            size_w = switch_size * 131 /61;
            org_x = (width - size_w) / 2;
            org_y = (y_spa-switch_size)/2;
            size_h = switch_size;
            sw_Btn.setFrame_2(org_x, org_y, size_w, size_h);
            org_x = 0;
            org_y = y_spa;
            size_w = width;
            size_h = height - y_spa;
            tv_title_l.setFrame_2(org_x, org_y, size_w, size_h);
        }else {

            switch_size = height * 3 / 5;
            size_h = switch_size;
            // Height 100 and width 600 give a switch 60 high and 131 wide (215:98), placed at x
            // 234, y 20.
            size_w = switch_size * 215 / 98;
            org_y = (height - size_h) / 2;
            org_x = (width - size_w) / 2;

            sw_Btn.setFrame_2(org_x, org_y, size_w, size_h);

            // Both labels take the width left of the switch minus a gap of height/10, so the right
            // one mirrors the left. With the numbers above, each label is 224 wide and the right
            // one starts at 375.
            y_spa = height / 10;
            size_w = org_x - y_spa;
            org_x = 0;
            size_h = height;
            org_y = 0;
            tv_title_l.setFrame_2(org_x, org_y, size_w, size_h);
            org_x = sw_Btn.max_x + y_spa;
            tv_title_r.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    public void setBarTip(String textl, String textr) {
        tv_title_l.setText(textl);
        tv_title_r.setText(textr);
    }

    public void setBarTip(int textl, int textr) {
        // A resource id of 0 leaves that side's text unchanged.
        if (textl !=0) {
            tv_title_l.setText(textl);
        }
        if (textr !=0) {
            tv_title_r.setText(textr);
        }
    }

    public void setTextColor(int inColor) {
        tv_title_l.setTextColor(inColor);
        tv_title_r.setTextColor(inColor);
    }

    public void setOnState(Boolean isOn) {
        // Sets the state without calling the listener.
        sw_Btn.setSelecte_me(isOn);
    }

    public void setForPreview(Boolean forPreview) {
        // preFont is applied whichever value is passed.
        this.forPreview = forPreview;
        sw_Btn.setFontSize(UILogic.preFont);
        tv_title_l.setFontSize(UILogic.preFont);
        tv_title_r.setFontSize(UILogic.preFont);
    }

    public void cusSwitch(int resOFF, int resON) {
        sw_Btn.setBgImage(resOFF, Basic_Button.ButtonState.UIControlState_Normal);
        sw_Btn.setBgImage(resON, Basic_Button.ButtonState.UIControlState_Selected);
    }

    public void setForSimple(Boolean forSimple) {
        this.forSimple = forSimple;
        // Passing false only stores the flag, and the images and alignment set earlier stay. A
        // later cusSwitch call replaces these images.
        if (forSimple){
            sw_Btn.setBgImage(R.mipmap.ljyzy_switch_off, Basic_Button.ButtonState.UIControlState_Normal);
            sw_Btn.setBgImage(R.mipmap.ljyzy_switch_on, Basic_Button.ButtonState.UIControlState_Selected);
            tv_title_l.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        }
    }

    public void setDelegate(Switch_Bar_Listener delegate) {
        this.delegate = delegate;
    }
}
