/*
 * Builds and lays out the noise-gate editing panel: threshold, range, attack, hold and release
 * sliders, each wrapped in a titled info bar, plus a gate curve preview and bypass and reset
 * buttons. showSubView creates every widget and then seeds default values through the public
 * setters; layoutSubviews positions them only after load_ok is set. User drags reach
 * onProgressChanged, which calls the matching setter to refresh the label, curve and slider, then
 * forwards the value to the registered Center_Sub_Basic_Gate_Listener. Outside code pushes values
 * back in through the same setters, which do not call the listener.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Curve_Gate;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.AppBasicWidget.Hold_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Release_SeekBar;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class Center_Sub_Basic_Gate extends Center_Sub_Basic_View
        implements Basic_SeekBar.SeekBar_Change_Listener,
            Basic_Button.ButtonTap_Listener,
            Release_SeekBar.ReleaseListener,
            Hold_SeekBar.OnHoldChangeListener {

    protected Full_Info_Bar full_threshold_bar, full_range_bar, full_attack_bar, full_hold_bar, full_release_bar;
    protected Basic_Curve_Gate curve_gate;
    /**
     * lastSeekBar remembers which slider currently shows focus, so starting a drag on another
     * slider can clear it.
     */
    protected Basic_SeekBar threshold_bar, range_bar, attack_bar, lastSeekBar;
    protected Hold_SeekBar hold_bar;
    protected Release_SeekBar release_bar;
    protected Basic_Button gate_by_pass, resetGate;

    public Center_Sub_Basic_Gate(Context context) {
        super(context);
    }

    @Override
    protected void showSubView() {
        // Widgets are created here rather than in the constructor, so every field stays null until
        // this runs and the setters below must not be called before it.
        super.showSubView();
        //阈 Threshold
        threshold_bar = new Basic_SeekBar(context);
        full_threshold_bar = new Full_Info_Bar(context, threshold_bar);
        this.addView(full_threshold_bar);
        full_threshold_bar.setTitle(R.string.home_076);
        threshold_bar.setDelegate(this);
        threshold_bar.setRange(-80, 0);
        // Threshold spans -80 to 0 dB in 0.1 steps.
        threshold_bar.precision = 0.1f;

        curve_gate = new Basic_Curve_Gate(context);
        this.addView(curve_gate);

        //range
        range_bar = new Basic_SeekBar(context);
        full_range_bar = new Full_Info_Bar(context, range_bar);
        this.addView(full_range_bar);
        full_range_bar.setTitle(R.string.home_025);
        range_bar.setDelegate(this);
        // Range is kept as a negative value from -100 to -1; setRange flips positive input to
        // match.
        range_bar.setRange(-100, -1);
        full_range_bar.hidden(ProParm.gate_range_hidden);

        resetGate = new Basic_Button(context);
        this.addView(resetGate);
        resetGate.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        resetGate.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Hilighted);
        resetGate.setTitle(R.string.home_078, Basic_Button.ButtonState.UIControlState_Normal);
        resetGate.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        resetGate.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);
        resetGate.setDelegate(this);

        gate_by_pass = new Basic_Button(context);
        this.addView(gate_by_pass);
        gate_by_pass.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        gate_by_pass.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Selected);
        gate_by_pass.setTitle(R.string.home_065, Basic_Button.ButtonState.UIControlState_Normal);
        gate_by_pass.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        gate_by_pass.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Selected);
        gate_by_pass.setDelegate(this);

        //attack
        attack_bar = new Basic_SeekBar(context);
        full_attack_bar = new Full_Info_Bar(context, attack_bar);
        this.addView(full_attack_bar);
        full_attack_bar.setTitle(R.string.home_115);
        attack_bar.setDelegate(this);
        attack_bar.setRange(0, 120);

        //hold
        hold_bar = new Hold_SeekBar(context);
        full_hold_bar = new Full_Info_Bar(context, hold_bar);
        this.addView(full_hold_bar);
        full_hold_bar.setTitle(R.string.home_094);
        hold_bar.setSub_delegate(this);

        //release
        release_bar = new Release_SeekBar(context);
        // Marks this release slider as the gate's, not a compressor's.
        release_bar.for_Comp = false;
        full_release_bar = new Full_Info_Bar(context, release_bar);
        this.addView(full_release_bar);
        full_release_bar.setTitle(R.string.home_033);
        release_bar.setReleaseListener(this);

        // Defaults are applied last because each setter touches its info bar, the curve and its
        // slider, all of which must already exist.
        setThresh(-40);
        setRange(-50);
        setGateByPass(true);
        setAttack(60);
        setHoldValue(100);
        setRelease(6);

        if (forPreview) {
            full_threshold_bar.setForPreview(forPreview);
            full_range_bar.setForPreview(forPreview);
            full_attack_bar.setForPreview(forPreview);
            full_hold_bar.setForPreview(forPreview);
            full_release_bar.setForPreview(forPreview);
            resetGate.setFontSize(UILogic.preFont);
            gate_by_pass.setFontSize(UILogic.preFont);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // load_ok guards against layout before showSubView has created the widgets.
        if(!load_ok) {
            return;
        }
        org_x = spaceX;
        org_y = spaceY;
        size_w = v_full_bar_w;
        size_h = v_full_bar_h;
        full_threshold_bar.setFrame_2(org_x, org_y, size_w, size_h);

        size_h = UILogic.longBarH;
        if(forPreview) {
            size_h = UILogic.previewH;
        }
        // Buttons keep a 215:98 width-to-height ratio, e.g. a height of 98 gives a width of 215.
        size_w = size_h * 215 / 98;
        org_x = width - spaceX - size_w;
        org_y = spaceY;
        resetGate.setFrame_2(org_x, org_y, size_w, size_h);


        // Width left after the side margins, the reset button, two vertical bars and the square
        // curve is split into three equal gaps: threshold to curve, curve to range, and range to
        // reset button.
        h_space = (width - spaceX * 2 - size_w - v_full_bar_w * 2 - v_full_bar_h) / 3;
        org_x = full_threshold_bar.max_x + h_space;
        org_y = spaceY;
        // The curve is square, as wide as a vertical bar is tall.
        size_w = v_full_bar_h;
        size_h = v_full_bar_h;
        curve_gate.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = curve_gate.max_x + h_space;
        org_y = spaceY;
        size_w = v_full_bar_w;
        size_h = v_full_bar_h;

        full_range_bar.setFrame_2(org_x, org_y, size_w, size_h);

        //水平
        v_space = height - full_range_bar.max_y - spaceY - h_full_bar_h * 2;
        org_x = width - spaceX -h_full_bar_w;
        org_y = full_range_bar.max_y + v_space;
        size_w = h_full_bar_w;
        size_h = h_full_bar_h;
        full_attack_bar.setFrame_2(org_x, org_y, size_w, size_h);

        // Release sits directly under attack on the right edge.
        org_x = width - spaceX -h_full_bar_w;
        org_y = full_attack_bar.max_y;
        full_release_bar.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = spaceX;
        // Hold shares release's row but at the left margin.
        org_y = full_attack_bar.max_y;
        full_hold_bar.setFrame_2(org_x, org_y, size_w, size_h);

        size_h = UILogic.longBarH;
        if(forPreview) {
            size_h = UILogic.previewH;
        }
        // The bypass button keeps hold's left x and sits level with attack's top, filling the
        // space above hold.
        org_y = full_attack_bar.min_y;
        size_w = size_h * 215 / 98;
        gate_by_pass.setFrame_2(org_x, org_y, size_w, size_h);
    }

    /**
     * Callbacks for the screen that owns the panel; rangeChange receives the range as a positive
     * magnitude.
     */
    public interface Center_Sub_Basic_Gate_Listener {
        void threshChange(float thresh);
        void rangeChange(float range);
        void gateByPass_Touch(Boolean
                                      gate_by_pass);
        void reset_Touch();

        void attackChange(float attack);
        void holdChange(float hold);
        void decayChange(float decay);
    }
    private Center_Sub_Basic_Gate_Listener center_gate_Listener;
    public void setCenter_Gate_Listener(Center_Sub_Basic_Gate_Listener center_gate_Listener){
        this.center_gate_Listener = center_gate_Listener;
    }

    @Override
    public void onProgressChanged(Basic_SeekBar seekBar, float progress) {
        // Sliders are matched by identity; each branch first redraws locally, then notifies the
        // listener if one is set.
        if(seekBar == threshold_bar) {
            setThresh(progress);
            if(center_gate_Listener != null){
                center_gate_Listener.threshChange(progress);
            }
        }else if(seekBar == range_bar) {
            setRange(progress);
            if(center_gate_Listener != null){
                // The range slider reports negative dB, so the sign is flipped before notifying,
                // e.g. -50 becomes 50.
                center_gate_Listener.rangeChange(-progress);
            }
        }else if(seekBar == attack_bar) {
            setAttack(progress);
            if(center_gate_Listener != null){
                center_gate_Listener.attackChange(progress);
            }
        }else if(seekBar == hold_bar) {
            setHoldValue(progress);
            if(center_gate_Listener != null){
                center_gate_Listener.holdChange(progress);
            }
        }else if(seekBar == release_bar) {
            setRelease(progress);
            if(center_gate_Listener != null){
                center_gate_Listener.decayChange(progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar) {
        // Only one slider holds focus at a time; the previous one is cleared before the new one is
        // marked.
        if(lastSeekBar != null){
            lastSeekBar.setFocus(false);
        }
        seekBar.setFocus(true);
        lastSeekBar = seekBar;
    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekBar) {

    }

    @Override
    public void btn_Touch(Basic_Button btn) {
        if(btn == gate_by_pass){
            // Bypass toggles its own selection, then mirrors the new state to the curve and
            // listener.
            btn.setSelecte_me(!btn.selecte_me);
            setGateByPass(btn.selecte_me);
            if(center_gate_Listener != null){
                center_gate_Listener.gateByPass_Touch(btn.selecte_me);
            }
        }else if(btn == resetGate){
            // Reset only notifies; the panel changes its values only when the listener pushes new
            // ones back through the setters.
            if(center_gate_Listener != null){
                center_gate_Listener.reset_Touch();
            }
        }
    }

    public void setThresh(float thresh) {
        // Label uses one decimal in the default locale; the curve gets the value truncated toward
        // zero, e.g. -40.7 becomes -40.
        String str = String.format("%.1fdB", thresh);
        full_threshold_bar.setChangeInfo(str);
        curve_gate.setThresh((int)thresh);
        threshold_bar.setCurrentValue(thresh);
    }

    public void setRange(float range) {
        // Accepts either sign: 50 and -50 both show "-50.0dB" and give the curve 50.
        if (range > 0) {
            range = -range;
        }
        String str = String.format("%.1fdB", range);
        full_range_bar.setChangeInfo(str);
        curve_gate.setRange(-(int)range);
        range_bar.setCurrentValue(range);
    }

    /**
     * Sets the button selection and the curve without calling the listener, so external state
     * updates do not echo back.
     */
    public void setGateByPass(Boolean gate_By_Pass) {
        gate_by_pass.setSelecte_me(gate_By_Pass);
        curve_gate.setGateByPass(gate_By_Pass);
    }

    public void setAttack(float attack) {
        String str = String.format("%.1fms", attack);
        full_attack_bar.setChangeInfo(str);
        attack_bar.setCurrentValue(attack);
    }

    public void setHoldValue(float hold) {
        String str;
        // Values below 100 keep one decimal and larger ones drop it, e.g. 6 gives "6.0ms" and 150
        // gives "150ms".
        if (hold < 100)
            str = String.format("%.1fms", hold);
        else
            str = String.format("%.0fms", hold);
        full_hold_bar.setChangeInfo(str);
        hold_bar.setHoldValue(hold);
    }

    public void setRelease(float release) {
        String str;
        // Same formatting rule as hold: 99.5 shows "99.5ms", 250 shows "250ms".
        if (release < 100)
            str = String.format("%.1fms", release);
        else
            str = String.format("%.0fms", release);
        full_release_bar.setChangeInfo(str);
        release_bar.setRelease(release);
    }


}
