/*
 * Builds an effect editing panel with a top bar for choosing an effect, reset and bypass buttons,
 * one parameter panel per effect, and a shared bottom frequency bar with hp and lp values.
 * showSubView creates every child and wires its callbacks, and layoutSubviews places them once
 * load_ok is set. When a selection arrives through effect_Selecte, getCurView maps the effect
 * index to a panel, taking the device type into account, and the old panel is swapped out for the
 * new one. Slider changes and button taps are forwarded to the single
 * Center_Sub_Basic_Effect_Listener, and focusBar keeps one slider focused across all panels.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.EffectItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Effect_Bottom_Freq;
import com.drameto.AppTheme.AppBasicWidget.Effect_Top_Bar;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.Effect_Center.Basic_Effect_Center;
import com.drameto.AppTheme.Effect_Center.Basic_Effect_None;
import com.drameto.AppTheme.Effect_Center.Effect_Center_Chorus;
import com.drameto.AppTheme.Effect_Center.Effect_Center_Echo;
import com.drameto.AppTheme.Effect_Center.Effect_Center_Flanger;
import com.drameto.AppTheme.Effect_Center.Effect_Center_Guitar;
import com.drameto.AppTheme.Effect_Center.Effect_Center_PitchShift;
import com.drameto.AppTheme.Effect_Center.Effect_Center_Reverb;
import com.drameto.AppTheme.Effect_Center.Effect_Center_StereoDelay;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public abstract class Center_Sub_Basic_Effect extends Center_Sub_Basic_View {

    /**
     * Callback contract for the host. Each parameter change arrives prefixed by the panel it came
     * from, as the float that panel reported. reset_Effect and bypass_Tap come from the two
     * buttons, and effect_Selecte comes from the top bar.
     */
    public interface Center_Sub_Basic_Effect_Listener{

        public void reset_Effect();
        /**
         * Receives the bypass button's selected state after the toggle, so true means the button
         * now shows as selected.
         */
        public void bypass_Tap(Boolean bypass);

        public void effect_Selecte(KSEnum.Effect_Type effect_type);

        public void chorus_FreqChanged(float value);
        public void chorus_DepthChanged(float value);
        public void chorus_FeedbackChanged(float value);
        public void chorus_PhaseChanged(float value);

        public void flanger_freqChanged(float value);
        public void flanger_depthChanged(float value);
        public void flanger_feedbackChanged(float value);
        public void flanger_delayChanged(float value);

        public void pitchShift_wetDryMixChanged(float value);
        public void pitchShift_shiftChanged(float value);
        public void pitchShift_feedbackChanged(float value);
        public void pitchShift_delayChanged(float value);
        public void pitchShift_randDelayChanged(float value);
        public void pitchShift_modFreqChanged(float value);

        public void echo_delayTimeChanged(float value);
        public void echo_feedbackScalerChanged(float value);
        public void echo_volumeScalerChanged(float value);

        public void stereoDelay_delayTimeChanged(float value);
        public void stereoDelay_feedbackScalerChanged(float value);
        public void reverb_preDelayChanged(float value);
        public void reverb_feedbackScalerChanged(float value);

        public void reverb_frontbackmixerChanged(float value);
        public void reverb_directSoundScalerChanged(float value);
        public void reverb_reverbSoundScalerChanged(float value);
        public void reverb_Time_Changed(float value);

        public void guitar_freq_Changed(float value);
        public void guitar_qValue_Changed(float value);
        public void guitar_gain_Changed(float value);
        public void guitar_upper_Changed(float value);
        public void guitar_lower_Changed(float value);
        public void guitar_wet_Changed(float value);

        public void bottom_freq_hp_freqChanged(float value);
        public void bottom_freq_lp_freqChanged(float value);
    }
    /**
     * Only the top bar and button callbacks check this for null. The slider callbacks in
     * sub_Effect_Change call it directly, so it has to be set before a slider can be moved.
     */
    private Center_Sub_Basic_Effect_Listener sub_Effect_Listener;
    public void setSub_Effect_Listener(Center_Sub_Basic_Effect_Listener sub_Effect_Listener) { this.sub_Effect_Listener = sub_Effect_Listener; }

    protected Basic_Button reset_btn;
    protected Basic_Button bypass_btn;

    private Effect_Top_Bar top_bar;

    protected Effect_Center_Chorus chorus;
    protected Effect_Center_Flanger flanger;
    protected Effect_Center_PitchShift pitchShift;
    protected Effect_Center_Echo echo;
    protected Effect_Center_StereoDelay stereoDelay;
    protected Effect_Center_Reverb reverb;
    protected Effect_Center_Guitar guitar;
    /**
     * Placeholder for indexes getCurView cannot map. effect_Selecte compares against it by
     * identity.
     */
    protected Basic_Effect_None none;

    /**
     * The view that panels are attached to. showSubView sets it to this instance, so
     * effect_Selecte and addSubView depend on showSubView having run first.
     */
    Center_Sub_Basic_Effect current;

    protected Effect_Bottom_Freq bottom_freq;
    /**
     * Height shared by every effect panel, computed in layoutSubviews. The bottom bar takes a
     * third of it.
     */
    int centerH;
    /**
     * Panel currently attached, kept so the next selection knows which one to remove. It starts as
     * pitchShift.
     */
    Basic_Effect_Center last_Effect;

    public Center_Sub_Basic_Effect(Context context) {
        super(context);
    }

    /**
     * Hides reset for the blank type and shows bypass only for the guitar type. It then updates
     * the top bar title, detaches the current panel and the bottom bar, and attaches the panel
     * getCurView returns for im.effect_index.
     */
    protected void effect_Selecte(EffectItem im){
        reset_btn.hidden(im.effect_type == KSEnum.Effect_Type.Effect_Type_Blank);
        bypass_btn.hidden(im.effect_type != KSEnum.Effect_Type.Effect_Type_Guitar);

        top_bar.effect_Selecte(im.effectName());
        // Removing both first means bottom_freq is re-added after the new panel and lies above it,
        // and no view is added twice.
        current.removeView(last_Effect);
        current.removeView(bottom_freq);

        Basic_Effect_Center new_effect = getCurView(im.effect_index);

        // The placeholder is attached alone, so the bottom frequency bar stays off screen while no
        // effect is mapped.
        if (new_effect == none){
            current.addView(none);
            last_Effect = none;
        }else {
            addSubView(new_effect);
        }

    }

    /**
     * Indexes 0 to 5 map to fixed panels on every device. Above 5 the device type decides.
     * S1_1216_U and S2_1218_2025 return from inside the switch: 6 gives none, 7 gives stereoDelay,
     * 8 gives flanger, and anything else gives none. RS6015 maps 6 to guitar. Every other case,
     * including negative indexes, falls through to none. For example, index 7 gives stereoDelay on
     * S2_1218_2025 but none on RS6015.
     */
    protected Basic_Effect_Center getCurView(int index){
        GCLog("34567 ===> "+index);
        if (index == 0 ){
            return chorus;
        }else if (index == 1){
            return flanger;
        }else if (index == 2){
            return pitchShift;
        }else if (index == 3 ){
            return echo;
        }else if (index == 4){
            return stereoDelay;
        }else if (index == 5){
            return reverb;
        }else {

            switch (DeviceItem.device_type){
                case DeviceType_S1_1216_U:
                case DeviceType_S2_1218_2025:
                    if (index == 6){
                        return none;
                    }else if (index == 7){
                        return stereoDelay;
                    }else if (index == 8){
                        return flanger;
                    }
                    return none;
            }
            // Reached only for device types the switch does not handle.
            if (index == 6 && DeviceItem.device_type == KSEnum.DeviceType.DeviceType_RS6015){
                return guitar;
            }
        }

        return none;
    }

    /**
     * Creates all children once, in an order that matters. The panels must exist before
     * sub_Effect_Change attaches listeners to them, and the preview settings come last so they
     * reach views that already exist.
     */
    @Override
    protected void showSubView() {
        super.showSubView();
        // effect_Selecte and addSubView attach panels to current, so it must be set before any
        // selection.
        current = this;

        setBackground(getResources().getDrawable(R.mipmap.center_sub_setup_bg));

        addView(top_bar = new Effect_Top_Bar(context));

        addView(reset_btn = new Basic_Button(context));
        reset_btn.setTitle(R.string.home_078, Basic_Button.ButtonState.UIControlState_Normal);
        reset_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        reset_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Hilighted);
        reset_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        reset_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);

        addView(bypass_btn = new Basic_Button(context));
        bypass_btn.setTitle(R.string.home_159, Basic_Button.ButtonState.UIControlState_Normal);
        bypass_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        bypass_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Selected);
        bypass_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        bypass_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);

        chorus = new Effect_Center_Chorus(context);
        flanger = new Effect_Center_Flanger(context);
        pitchShift = new Effect_Center_PitchShift(context);
        echo = new Effect_Center_Echo(context);
        stereoDelay = new Effect_Center_StereoDelay(context);
        reverb = new Effect_Center_Reverb(context);
        none = new Basic_Effect_None(context);

        // The guitar panel is created only for RS6015 and RS6012, and guitar stays null elsewhere.
        // layoutSubviews guards it with the same device check, and sub_Effect_Change guards it
        // with a null check.
        switch (DeviceItem.device_type){
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                guitar =new Effect_Center_Guitar(context); break;
            default:
        }
        addView(bottom_freq = new Effect_Bottom_Freq(context));

        // pitchShift is shown until the first selection. Recording it in last_Effect lets
        // effect_Selecte remove it later.
        addView(pitchShift);
        last_Effect = pitchShift;

        top_bar.setEffect_Top_Bar_Listener(new Effect_Top_Bar.Effect_Top_Bar_Listener() {
            @Override
            public void effect_Selecte(KSEnum.Effect_Type effect_type) {
                if (sub_Effect_Listener != null){sub_Effect_Listener.effect_Selecte(effect_type);}
            }
        });

        reset_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button basic_button) {
                if (sub_Effect_Listener != null){sub_Effect_Listener.reset_Effect();}
            }
        });
        bypass_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button basic_button) {
                // The state is toggled before notifying, so the listener gets the new value.
                basic_button.setSelecte_me(!basic_button.selecte_me);
                if (sub_Effect_Listener != null){sub_Effect_Listener.bypass_Tap(basic_button.selecte_me);}
            }
        });

        sub_Effect_Change();

        if (forPreview){
            top_bar.setForPreview(forPreview);
            reset_btn.setFontSize(UILogic.preFont);
            chorus.setForPreview(forPreview);
            flanger.setForPreview(forPreview);
            pitchShift.setForPreview(forPreview);
            echo.setForPreview(forPreview);
            stereoDelay.setForPreview(forPreview);
            reverb.setForPreview(forPreview);

            bottom_freq.setForPreview(forPreview);
        }
    }

    /**
     * Adds the panel and then bottom_freq, so the bar sits on top of the panel. last_Effect
     * records the panel for the next removal.
     */
    private void addSubView(Basic_Effect_Center new_effect){

        current.addView(new_effect);
        last_Effect = new_effect;

        current.addView(bottom_freq);
    }

    /**
     * Applies whatever org_x, org_y, size_w and size_h currently hold, so callers set those fields
     * first.
     */
    private void setupCenterFrame(UIView view){
        view.setFrame_2(org_x,org_y,size_w,size_h);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The children are created in showSubView, and until load_ok is set there is nothing to
        // place.
        if (!load_ok){ return; }

        org_x = spaceX;
        org_y = spaceY;

        size_h = UILogic.longBarH;
        // In preview the bar row moves down by half a spaceY and uses the smaller preview height.
        if (forPreview){
            org_y = spaceY*3/2;
            size_h = UILogic.previewH;
        }
        // Multiplying before dividing keeps the 655:72 proportion. A bar height of 72 gives a top
        // bar 655 wide.
        size_w = size_h * 655/72;
        top_bar.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = top_bar.max_x + spaceX;
        // Reset and bypass share this width, 215:98 of the bar height. A height of 98 gives 215.
        size_w = size_h * 215/98;
        reset_btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = reset_btn.max_x + spaceX;
        bypass_btn.setFrame_2(org_x,org_y,size_w,size_h);

        // Example: a height of 1000 gives 340 and then 323. With a spaceY of 20 the panels start
        // at (1000 - 323 - 20) / 2, about 328, so they are vertically centred.
        centerH = (int) (height * 0.34);
        centerH = (int) (centerH * 0.95);

        org_x = spaceX;
        org_y = (height - centerH - spaceY)/2;
        size_h = centerH;
        size_w = width - spaceX * 2;

        // All panels share one frame because only one is attached at a time, so switching panels
        // needs no relayout.
        setupCenterFrame(chorus);
        setupCenterFrame(flanger);
        setupCenterFrame(pitchShift);
        setupCenterFrame(echo);
        setupCenterFrame(stereoDelay);
        setupCenterFrame(reverb);

        // Only the device types that create guitar frame it, since guitar is null for every other
        // type.
        switch (DeviceItem.device_type){
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                setupCenterFrame(guitar);
                break;
            default:
        }

        org_x = spaceX;
        // The bottom bar is a third of the panel height and sits spaceY*2 above the bottom edge.
        // With a height of 1000, centerH of 323 and spaceY of 20, it is 107 high at y 853.
        size_h = centerH/3;
        size_w = width - spaceX * 2;
        org_y = height - spaceY*2 - size_h;
        bottom_freq.setFrame_2(org_x,org_y,size_w,size_h);
    }

    /**
     * Slider that last received focus, shared by every panel and the bottom bar. It is null until
     * the first touch.
     */
    Basic_SeekBar last_Focus_Bar;
    /**
     * Connects each panel's callbacks to the matching listener method, and every panel's touch
     * start to focusBar. It needs all panels already created, and the guitar panel is wired only
     * when it exists.
     */
    private void sub_Effect_Change(){
        chorus.setChorus_Listener(new Effect_Center_Chorus.Effect_Center_Chorus_Listener() {
            @Override
            public void freqChanged(float value) {
                sub_Effect_Listener.chorus_FreqChanged(value);
            }

            @Override
            public void depthChanged(float value) {
                sub_Effect_Listener.chorus_DepthChanged(value);
            }

            @Override
            public void feedbackChanged(float value) {
                sub_Effect_Listener.chorus_FeedbackChanged(value);
            }

            @Override
            public void phaseChanged(float value) {
                sub_Effect_Listener.chorus_PhaseChanged(value);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                focusBar(seekBar);
            }
        });

        flanger.setFlanger_Listener(new Effect_Center_Flanger.Effect_Center_Flanger_Listener() {
            @Override
            public void freqChanged(float value) {
                sub_Effect_Listener.flanger_freqChanged(value);
            }

            @Override
            public void depthChanged(float value) {
                sub_Effect_Listener.flanger_depthChanged(value);
            }

            @Override
            public void feedbackChanged(float value) {
                sub_Effect_Listener.flanger_feedbackChanged(value);
            }

            @Override
            public void delayChanged(float value) {
                sub_Effect_Listener.flanger_delayChanged(value);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                focusBar(seekBar);
            }
        });

        pitchShift.setPitchShift_Listener(new Effect_Center_PitchShift.Effect_Center_PitchShift_Listener() {
            @Override
            public void wetDryMixChanged(float value) {
                sub_Effect_Listener.pitchShift_wetDryMixChanged(value);
            }

            @Override
            public void shiftChanged(float value) {
                sub_Effect_Listener.pitchShift_shiftChanged(value);
            }

            @Override
            public void feedbackChanged(float value) {
                sub_Effect_Listener.pitchShift_feedbackChanged(value);
            }

            @Override
            public void delayChanged(float value) {
                sub_Effect_Listener.pitchShift_delayChanged(value);
            }

            @Override
            public void randDelayChanged(float value) {
                sub_Effect_Listener.pitchShift_randDelayChanged(value);
            }

            @Override
            public void modFreqChanged(float value) {
                sub_Effect_Listener.pitchShift_modFreqChanged(value);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {focusBar(seekBar);}
        });

        echo.setEcho_Listener(new Effect_Center_Echo.Effect_Center_Echo_Listener() {
            @Override
            public void delayTimeChanged(float value) {
                sub_Effect_Listener.echo_delayTimeChanged(value);
            }

            @Override
            public void feedbackScalerChanged(float value) {
                sub_Effect_Listener.echo_feedbackScalerChanged(value);
            }

            @Override
            public void volumeScalerChanged(float value) {
                sub_Effect_Listener.echo_volumeScalerChanged(value);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                focusBar(seekBar);
            }
        });

        stereoDelay.setStereoDelay_Listener(new Effect_Center_StereoDelay.Effect_Center_StereoDelay_Listener() {
            @Override
            public void delayTimeChanged(float value) {
                sub_Effect_Listener.stereoDelay_delayTimeChanged(value);
            }

            @Override
            public void feedbackScalerChanged(float value) {
                sub_Effect_Listener.stereoDelay_feedbackScalerChanged(value);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                focusBar(seekBar);
            }
        });

        reverb.setReverb_Listener(new Effect_Center_Reverb.Effect_Center_Reverb_Listener() {
            @Override
            public void preDelayChanged(float value) {
                sub_Effect_Listener.reverb_preDelayChanged(value);
            }

            @Override
            public void feedbackScalerChanged(float value) {
                sub_Effect_Listener.reverb_feedbackScalerChanged(value);
            }

            @Override
            public void frontbackmixerChanged(float value) {
                sub_Effect_Listener.reverb_frontbackmixerChanged(value);
            }

            @Override
            public void directSoundScalerChanged(float value) {
                sub_Effect_Listener.reverb_directSoundScalerChanged(value);
            }

            @Override
            public void reverbSoundScalerChanged(float value) {
                sub_Effect_Listener.reverb_reverbSoundScalerChanged(value);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                focusBar(seekBar);
            }

            @Override
            public void reverb_Time_Changed(float value) {
                sub_Effect_Listener.reverb_Time_Changed(value);
            }
        });

        if (guitar != null){
            guitar.setDelegate(new Effect_Center_Guitar.Effect_Center_Guitar_Listener() {
                @Override
                public void freq_Changed(float value) {
                    sub_Effect_Listener.guitar_freq_Changed(value);
                }

                @Override
                public void qValue_Changed(float value) {
                    sub_Effect_Listener.guitar_qValue_Changed(value);
                }

                @Override
                public void gain_Changed(float value) {
                    sub_Effect_Listener.guitar_gain_Changed(value);
                }

                @Override
                public void upper_Changed(float value) {
                    sub_Effect_Listener.guitar_upper_Changed(value);
                }

                @Override
                public void lower_Changed(float value) {
                    sub_Effect_Listener.guitar_lower_Changed(value);
                }

                @Override
                public void wet_Changed(float value) {
                    sub_Effect_Listener.guitar_wet_Changed(value);
                }

                @Override
                public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                    focusBar(seekBar);
                }
            });
        }

        bottom_freq.setBottom_Listener(new Effect_Bottom_Freq.Effect_Bottom_Freq_Listener() {
            @Override
            public void hp_freqChanged(float value) {
                sub_Effect_Listener.bottom_freq_hp_freqChanged(value);
            }

            @Override
            public void lp_freqChanged(float value) {
                sub_Effect_Listener.bottom_freq_lp_freqChanged(value);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                focusBar(seekBar);
            }
        });
    }

    /**
     * Clears focus on the previous slider before focusing the touched one, so at most one slider
     * shows focus at a time. Touching the same slider again unfocuses it and then refocuses it.
     */
    private void focusBar(Basic_SeekBar curBar){
        if (last_Focus_Bar != null){
            last_Focus_Bar.setFocus(false);
        }
        curBar.setFocus(true);
        last_Focus_Bar = curBar;
    }
}
