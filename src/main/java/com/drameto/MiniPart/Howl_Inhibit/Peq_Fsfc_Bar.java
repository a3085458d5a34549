/*
 * Draws a one-row bar of four image buttons (high-pass, low-pass, PEQ focus and reset) and passes
 * every tap to one delegate. The constructor creates the buttons, gives each one images and titles
 * for each state, makes this bar their tap listener, and tags them so the delegate can tell them
 * apart. layoutSubviews lays them out left to right in the order high-pass, low-pass, focus,
 * reset, and sizes them from the bar height. The three setters change only the selected look, so
 * the bar holds no state besides the delegate.
 */
package com.drameto.MiniPart.Howl_Inhibit;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.Curve_Peq.Peq_Top_Bar;
import com.drameto.ksandriodapp.R;

public class Peq_Fsfc_Bar extends UIView implements Basic_Button.ButtonTap_Listener {

    /**
     * Receives every button tap. It is null until setPeq_Top_BarListener is called, and any tap
     * before that is dropped.
     */
    private Peq_Fsfc_Bar_Delegate peq_Top_BarListener;

    public enum Peq_Top_BarBtn_Tag{
        BarBtn_Tag_PeqFocus,
        BarBtn_Tag_ResetPeq,
        BarBtn_Tag_HighPass,
        BarBtn_Tag_LowPass,
    }


    /**
     * The button passed in carries one of the Peq_Top_Bar tag values set in the constructor, which
     * is how a receiver can tell the four buttons apart.
     */
    public interface Peq_Fsfc_Bar_Delegate {
        void onButtonTouch(Basic_Button btn);
    }

    public Basic_Button peq_focus_btn;
    private Basic_Button reset_peq_btn;
    public Basic_Button high_pass_btn;
    public Basic_Button low_pass_btn;

    /**
     * The selected state shows the "on" image set in the constructor, so these setters let the
     * owner mirror the filter and focus state on the buttons.
     */
    public void setPeqFocus(Boolean state){
        peq_focus_btn.setSelecte_me(state);
    }
    public void setHighPass(Boolean state){

        high_pass_btn.setSelecte_me(state);
    }
    public void setLowPass(Boolean state){
        low_pass_btn.setSelecte_me(state);
    }


    public Peq_Fsfc_Bar(Context context) {
        super(context);



        peq_focus_btn = new Basic_Button(context);
        reset_peq_btn = new Basic_Button(context);
        high_pass_btn = new Basic_Button(context);
        low_pass_btn = new Basic_Button(context);

        addView(peq_focus_btn);
        addView(reset_peq_btn);
        addView(high_pass_btn);
        addView(low_pass_btn);


        peq_focus_btn.setBgImage(R.mipmap.fsfc_peq_off, Basic_Button.ButtonState.UIControlState_Normal);
        peq_focus_btn.setBgImage(R.mipmap.fsfc_peq_on, Basic_Button.ButtonState.UIControlState_Selected);
        peq_focus_btn.setTitle(R.string.home_003, Basic_Button.ButtonState.UIControlState_Normal);
        peq_focus_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Normal);
        peq_focus_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Selected);
        peq_focus_btn.setFontBold(true);

        // Reset gets only Normal and Highlighted settings and no Selected image, so unlike the
        // other three buttons it has no "on" look.
        reset_peq_btn.setBgImage(R.mipmap.fsfc_reset_off, Basic_Button.ButtonState.UIControlState_Normal);
        reset_peq_btn.setBgImage(R.mipmap.fsfc_reset_off, Basic_Button.ButtonState.UIControlState_Hilighted);
        reset_peq_btn.setTitle(R.string.home_078, Basic_Button.ButtonState.UIControlState_Normal);
        reset_peq_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Normal);
        reset_peq_btn.setTitleColor(R.color.darkslateblue, Basic_Button.ButtonState.UIControlState_Hilighted);
        reset_peq_btn.setFontBold(true);


        high_pass_btn.setBgImage(R.mipmap.fsfc_hpf_off, Basic_Button.ButtonState.UIControlState_Normal);
        high_pass_btn.setBgImage(R.mipmap.fsfc_hpf_on, Basic_Button.ButtonState.UIControlState_Selected);
        // The cut-off titles are fixed text rather than string resources, and only the Normal
        // state gets a title colour.
        high_pass_btn.setTitle("20Hz", Basic_Button.ButtonState.UIControlState_Normal);
        high_pass_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        high_pass_btn.setFontBold(true);


        low_pass_btn.setBgImage(R.mipmap.fsfc_lpf_off, Basic_Button.ButtonState.UIControlState_Normal);
        low_pass_btn.setBgImage(R.mipmap.fsfc_lpf_on, Basic_Button.ButtonState.UIControlState_Selected);
        low_pass_btn.setTitle("20kHz", Basic_Button.ButtonState.UIControlState_Normal);
        low_pass_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        low_pass_btn.setFontBold(true);



        peq_focus_btn.setDelegate(this);
        reset_peq_btn.setDelegate(this);
        high_pass_btn.setDelegate(this);
        low_pass_btn.setDelegate(this);



        // The tag values come from the enum declared in Peq_Top_Bar, so a receiver compares
        // against that enum.
        peq_focus_btn.setTag(Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_PeqFocus);
        reset_peq_btn.setTag(Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_ResetPeq);
        high_pass_btn.setTag(Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_HighPass);
        low_pass_btn.setTag(Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_LowPass);


    }


    @Override
    public void btn_Touch(Basic_Button btn) {
        // A tap is forwarded unchanged. Nothing is done here when no delegate has been set.
        if (peq_Top_BarListener != null){


            peq_Top_BarListener.onButtonTouch(btn);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Every button spans the full bar height. For the filter buttons the width keeps a 404:129
        // ratio, so a height of 129 gives a width of 404. The gap is the width left after four
        // such buttons, split into five parts: with a width of 1800, (1800 - 1616) / 5 = 36.
        org_y = 0;
        size_h = height;
        size_w = 404 * size_h / 129;
        h_space = (width - 4 * size_w)/5;

        org_x = h_space;
        high_pass_btn.setFrame_2(org_x, org_y, size_w, size_h);
        // The cut-off title sits in the right half of the high-pass button and in the left half of
        // the low-pass button.
        high_pass_btn.setTitleFrame(size_w/2, 0, size_w/2, size_h);
        org_x = high_pass_btn.max_x + h_space;
        low_pass_btn.setFrame_2(org_x, org_y, size_w, size_h);
        low_pass_btn.setTitleFrame(0, 0, size_w/2, size_h);

        org_x = low_pass_btn.max_x + h_space;

        // Focus and reset use a narrower 264:101 ratio, so at a height of 101 they are 264 wide
        // instead of the 316 the filter ratio gives. Because the gap was computed for four
        // filter-width buttons, the space after reset ends up larger than the other gaps.
        size_w =  264 * size_h / 101;
        peq_focus_btn.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = peq_focus_btn.max_x + h_space;
        reset_peq_btn.setFrame_2(org_x, org_y, size_w, size_h);



    }




    public void setPeq_Top_BarListener(Peq_Fsfc_Bar_Delegate peq_Top_BarListener) {
        this.peq_Top_BarListener = peq_Top_BarListener;
    }
}
