/*
 * Panel for editing a compressor: threshold, ratio, attack, output gain and release sliders with
 * value readouts, a transfer curve, a gain reduction meter, bypass and reset buttons and a
 * soft/hard mode bar. User input arrives through the widget callbacks, which call the matching
 * setter to update the readout, curve and slider together and then notify the listener. Outside
 * code can call the same setters to show device values without any listener call. showSubView must
 * run before any setter, because it creates every widget the setters touch, and it ends by
 * applying default values.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.AppBasicWidget.Ratio_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Release_SeekBar;
import com.drameto.AppTheme.Comp.Basic_Curve_Comp;
import com.drameto.AppTheme.Comp.Comp_GR_Bar;
import com.drameto.AppTheme.Comp.Soft_Hard_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class Center_Sub_Basic_Comp extends Center_Sub_Basic_View implements Basic_Button.ButtonTap_Listener, Basic_SeekBar.SeekBar_Change_Listener, Ratio_SeekBar.OnSeekBarChangeListener, Release_SeekBar.ReleaseListener, Soft_Hard_Bar.Soft_Hard_BarListener {
    
    //***************************************************************
    //UI Info
    //***************************************************************
    //Item Set
    protected Full_Info_Bar full_threshold_bar = null;
    /**
     * Each slider is wrapped in a Full_Info_Bar that shows its title and formatted value; the
     * layout positions only the wrappers.
     */
    protected Basic_SeekBar threshold_bar = null;
    protected Basic_Curve_Comp curve_Comp = null;
    protected Full_Info_Bar full_Ratio_bar = null;
    protected Ratio_SeekBar ratio_bar = null;
    protected Comp_GR_Bar gr_bar = null;
    protected Basic_Button resetComp = null;
    protected Basic_Button CompByPass = null;
    protected Full_Info_Bar full_attack_bar = null;
    protected Basic_SeekBar attack_bar = null;
    protected Full_Info_Bar full_outGain_bar = null;
    protected Basic_SeekBar outGain_bar = null;
    protected Full_Info_Bar full_release_bar = null;
    protected Release_SeekBar release_bar = null;
    protected Soft_Hard_Bar soft_Hard_Bar = null;
    
    /**
     * Holds the slider that currently has focus, so onStartTrackingTouch can clear it when another
     * slider is touched.
     */
    public Basic_SeekBar lastSeekBar = null;
    private Center_Sub_Basic_Comp_Listener center_comp_Listener = null;

    //----------------------------------
    //Public Initialize
    //----------------------------------
    public Center_Sub_Basic_Comp(Context context) {
        super(context);
    }
    
    protected void showSubView() {
        super.showSubView();
        //threshold_bar
        threshold_bar = new Basic_SeekBar(context);
        full_threshold_bar = new Full_Info_Bar(context, threshold_bar);
        addView(full_threshold_bar);
        full_threshold_bar.setTitle(R.string.home_076);
        threshold_bar.setDelegate(this);
        // Threshold runs from -60 to 0 dB in 0.1 steps.
        threshold_bar.setRange(-60.0f, 0.0f);
        threshold_bar.precision = 0.1f;
        //curve_com
        curve_Comp = new Basic_Curve_Comp(context);
        addView(curve_Comp);
        //ratio
        ratio_bar = new Ratio_SeekBar(context);
        full_Ratio_bar = new Full_Info_Bar(context, ratio_bar);
        addView(full_Ratio_bar);
        full_Ratio_bar.setTitle(R.string.home_010);
        ratio_bar.setRatioListener(this);
        //gr_bar
        gr_bar = new Comp_GR_Bar(context);
        addView(gr_bar);
        //resetComp
        resetComp = new Basic_Button(context);
        addView(resetComp);
        resetComp.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        resetComp.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Hilighted);
        resetComp.setTitle(R.string.home_078, Basic_Button.ButtonState.UIControlState_Normal);
        resetComp.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        resetComp.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);
        //CompByPass
        CompByPass = new Basic_Button(context);
        addView(CompByPass);
        CompByPass.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        CompByPass.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Selected);
        switch (DeviceItem.device_type) {
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
                CompByPass.setTitle(R.string.home_410, Basic_Button.ButtonState.UIControlState_Normal);
                break;
            default:
                CompByPass.setTitle(R.string.home_013, Basic_Button.ButtonState.UIControlState_Normal);
                break;
        }
        CompByPass.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        CompByPass.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Selected);
        CompByPass.setDelegate(this);
        //soft_Hard
        soft_Hard_Bar = new Soft_Hard_Bar(context);
        addView(soft_Hard_Bar);
        soft_Hard_Bar.setBarListener(this);
        // Whether the mode bar and the output gain bar appear is decided by ProParm flags, not by
        // this view.
        soft_Hard_Bar.hidden(ProParm.compMode_hidden);
        //attack
        attack_bar = new Basic_SeekBar(context);
        full_attack_bar = new Full_Info_Bar(context, attack_bar);
        addView(full_attack_bar);
        full_attack_bar.setTitle(R.string.home_115);
        attack_bar.setDelegate(this);
        attack_bar.setRange(ProParm.comp_min_attack, ProParm.comp_max_attack);
        attack_bar.precision = 1.0f;
        //outGain
        outGain_bar = new Basic_SeekBar(context);
        full_outGain_bar = new Full_Info_Bar(context, outGain_bar);
        addView(full_outGain_bar);
        full_outGain_bar.setTitle(R.string.home_005);
        outGain_bar.setDelegate(this);
        // These three device types allow 0 to 20 dB of output gain; all other types allow 0 to 18
        // dB.
        switch (DeviceItem.device_type) {
            case DeviceType_TF12:
            case DeviceType_TF10:
            case DeviceType_MG12:
                outGain_bar.setRange(0.0f, 20.0f);
                break;
            default:
                outGain_bar.setRange(0.0f, 18.0f);
                break;
        }
        outGain_bar.precision = 0.1f;
        full_outGain_bar.hidden(ProParm.comp_hold_hidden);
        //release
        release_bar = new Release_SeekBar(context);
        release_bar.for_Comp = true;
        full_release_bar = new Full_Info_Bar(context, release_bar);
        addView(full_release_bar);
        full_release_bar.setTitle(R.string.home_101);
        release_bar.setReleaseListener(this);
        release_bar.setupReleaseRange(ProParm.comp_min_release, ProParm.comp_max_release);
        resetComp.setDelegate(this);
        //setDefault
        setThresh(-30.0f);
        setRatio(3.0f);
        setAttack(60f);
        setOutGain(10.1f);
        setRelease(77f);
        setCompByPass(true);
        setCompMode(Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Med);
        setGR_L_Value(0);
        setGR_R_Value(0);
        sendDataManager();
        // In preview mode each value bar is switched to its preview form, and layoutSubviews uses
        // UILogic.previewH for button heights.
        if (forPreview) {
            full_threshold_bar.setForPreview(forPreview);
            full_Ratio_bar.setForPreview(forPreview);
            full_attack_bar.setForPreview(forPreview);
            full_outGain_bar.setForPreview(forPreview);
            full_release_bar.setForPreview(forPreview);
        }
    }
    
    public void layoutSubviews() {
        super.layoutSubviews();
        if (!load_ok) return;
        org_x = spaceX;
        org_y = spaceY;
        size_w = v_full_bar_w;
        size_h = v_full_bar_h;
        full_threshold_bar.setFrame_2(org_x, org_y, size_w, size_h);
        size_h = UILogic.longBarH;
        if (forPreview) size_h = UILogic.previewH;
        size_w = size_h * 215 / 98;
        org_x = width - spaceX - size_w;
        org_y = spaceY;
        resetComp.setFrame_2(org_x, org_y, size_w, size_h);
        // The top row holds threshold bar, curve and ratio bar on the left and the reset button at
        // the right edge; the leftover width is split into three gaps between these four items.
        h_space = (width - spaceX * 2 - size_w - v_full_bar_w * 2 - v_full_bar_h) / 3;
        org_x = full_threshold_bar.max_x + h_space;
        size_w = v_full_bar_h;
        size_h = v_full_bar_h;
        curve_Comp.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = curve_Comp.max_x + h_space;
        size_w = v_full_bar_w;
        size_h = v_full_bar_h;
        full_Ratio_bar.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = full_Ratio_bar.max_x + h_space;
        // The meter starts half a spaceY under the reset button, and its height is v_full_bar_h
        // minus that gap and the button height. Its bottom therefore lands at spaceY +
        // v_full_bar_h, level with the threshold and ratio bars.
        org_y = resetComp.max_y + spaceY / 2;
        size_w = v_full_bar_w / 2;
        size_h = v_full_bar_h - spaceY / 2 - resetComp.size_h;
        gr_bar.setFrame_2(org_x, org_y, size_w, size_h);
        // The lower rows are anchored to the bottom: v_space is whatever height remains after the
        // meter, the bottom margin and two horizontal bars, and it sits as a gap above them.
        v_space = height - gr_bar.max_y - spaceY - 2 * h_full_bar_h;
        org_x = width - spaceX - h_full_bar_w;
        org_y = gr_bar.max_y + v_space;
        size_w = h_full_bar_w;
        size_h = h_full_bar_h;
        full_attack_bar.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = width - spaceX - h_full_bar_w;
        org_y = full_attack_bar.max_y;
        // Release sits directly under attack at the right edge, using the same width and height.
        full_release_bar.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = spaceX;
        org_y = full_attack_bar.max_y;
        // Output gain reuses the horizontal bar size and sits at the left, on the same row as
        // release.
        full_outGain_bar.setFrame_2(org_x, org_y, size_w, size_h);
        size_h = UILogic.longBarH;
        if (forPreview) size_h = UILogic.previewH;
        org_y = full_attack_bar.min_y;
        size_w = size_h * 215 / 98;
        // Bypass takes the left side of the attack row and keeps the 215:98 button ratio.
        CompByPass.setFrame_2(org_x, org_y, size_w, size_h);
        size_w = size_h * 5;
        // The mode bar is five button-heights wide and centred in the space between the bypass
        // button and the attack bar.
        h_space = (full_attack_bar.min_x - CompByPass.max_x - size_w) / 2;
        org_x = CompByPass.max_x + h_space;
        soft_Hard_Bar.setFrame_2(org_x, org_y, size_w, size_h);
    }
    
    public void btn_Touch(Basic_Button p_Btn) {
        // Bypass flips its own state, updates the curve through setCompByPass and then reports the
        // new state.
        if (p_Btn == CompByPass) {
            p_Btn.setSelecte_me(!p_Btn.selecte_me);
            setCompByPass(p_Btn.selecte_me);
            if (center_comp_Listener != null)
                center_comp_Listener.compByPass_Touch(p_Btn.selecte_me);
        } else if (p_Btn == resetComp) {
            // Reset only notifies the listener; no value in this view is changed here.
            if (center_comp_Listener != null)
                center_comp_Listener.reset_Touch();
        }
    }
    
    @Override
    public void onProgressChanged(Basic_SeekBar basic_seekBar, float progress) {
        // One callback serves every slider, so the sender is matched by identity; each branch
        // updates the display and then sends the same value to the listener under the matching
        // name.
        if (basic_seekBar == threshold_bar) {
            setThresh(progress);
            if (center_comp_Listener != null)
                center_comp_Listener.threshChange(progress);
        } else if (basic_seekBar == ratio_bar) {
            setRatio(progress);
            if (center_comp_Listener != null)
                center_comp_Listener.ratioChange(progress);
        } else if (basic_seekBar == attack_bar) {
            setAttack(progress);
            if (center_comp_Listener != null)
                center_comp_Listener.attackChange(progress);
        } else if (basic_seekBar == outGain_bar) {
            setOutGain(progress);
            if (center_comp_Listener != null)
                center_comp_Listener.outGainChange(progress);
        } else if (basic_seekBar == release_bar) {
            setRelease(progress);
            // The release value is reported through decayChange.
            if (center_comp_Listener != null)
                center_comp_Listener.decayChange(progress);
        }
    }
    
    @Override
    public void onStartTrackingTouch(Basic_SeekBar basic_seekBar) {
        // Only one slider keeps focus: the previously touched one is cleared before the new one is
        // marked.
        if (null != lastSeekBar) lastSeekBar.setFocus(false);
        basic_seekBar.setFocus(true);
        lastSeekBar = basic_seekBar;
    }
    
    @Override
    public void onStopTrackingTouch(Basic_SeekBar basic_seekBar) {
    
    }
    
    @Override
    public void onSoftHardState(Basic_Curve_Comp.Curve_Comp_Mode curve_comp_mode) {
        // The display is updated before the listener hears of the new mode.
        setCompMode(curve_comp_mode);
        if (center_comp_Listener != null)
            center_comp_Listener.soft_Hard_Bar_Touch(curve_comp_mode);
    }
    
    public void setThresh(float thres) {
        // The readout keeps one decimal, e.g. -30 shows "-30.0dB". The curve receives the value
        // truncated toward zero, so -30.7 becomes -30.
        String temp = String.format("%.1fdB", thres);
        full_threshold_bar.setChangeInfo(temp);
        curve_Comp.setThresh(((int) thres));
        threshold_bar.setCurrentValue(thres);
    }
    
    public void setRatio(float ratio) {
        // Ratios above 20 show "Inf"; otherwise the float is concatenated as it is, e.g. 3.0 shows
        // "3.0:1".
        if (ratio > 20) full_Ratio_bar.setChangeInfo("Inf");
        else full_Ratio_bar.setChangeInfo(ratio + ":1");
        curve_Comp.setRatio(ratio);
        ratio_bar.setCurrentRatio(ratio);
    }
    
    public void setAttack(float attack) {
        String temp = String.format("%.1fms", attack);
        full_attack_bar.setChangeInfo(temp);
        attack_bar.setCurrentValue(attack);
    }
    
    public void setOutGain(float value) {
        String temp = String.format("%.1fdB", value);
        full_outGain_bar.setChangeInfo(temp);
        curve_Comp.setOutGain(value);
        outGain_bar.setCurrentValue(value);
    }
    
    public void setRelease(float value) {
        // Release is shown with no decimals, e.g. 77 shows "77ms".
        String temp = value < 100 ? String.format("%.0fms", value) : String.format("%.0fms", value);
        full_release_bar.setChangeInfo(temp);
        release_bar.setRelease(value);
    }
    
    public void setCompByPass(Boolean p_state) {
        // Sets the button and the curve together; this alone does not notify the listener.
        CompByPass.setSelecte_me(p_state);
        curve_Comp.setCompByPass(p_state);
    }
    
    public void setCompMode(Basic_Curve_Comp.Curve_Comp_Mode p_state) {
        // Keeps the mode bar and the curve showing the same mode.
        soft_Hard_Bar.setState(p_state);
        curve_Comp.setCompMode(p_state);
    }
    
    public void setGR_L_Value(double value) {
        gr_bar.setGR_L_Value(value);
        // After the meter value changes, can_invalidate is called so the meter is redrawn.
        can_invalidate();
    }
    
    public void setGR_R_Value(double value) {
        gr_bar.setGR_R_Value(value);
        can_invalidate();
    }
    
    public void setCenter_comp_Listener(Center_Sub_Basic_Comp_Listener listener) {
        center_comp_Listener = listener;
    }

    //****************************************
    //Delegate
    //****************************************
    public interface Center_Sub_Basic_Comp_Listener {
        
        void threshChange(float value);
        
        void ratioChange(float value);
        
        void attackChange(float value);
        
        void outGainChange(float value);

        void decayChange(float value);
        
        void compByPass_Touch(Boolean aBoolean);
        
        void soft_Hard_Bar_Touch(Basic_Curve_Comp.Curve_Comp_Mode cvt);
        
        void reset_Touch();
    }
}
