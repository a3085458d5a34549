/*
 * Builds a reverb panel of five sliders plus a sixth reverb-time slider, which exists only for the
 * two device types checked in DeviceItem.device_type at construction. Dragging a slider runs
 * onProgressChanged, which refreshes that row's label and bar through its setter and then forwards
 * the value to the registered listener. update_Effect_Slider reaches the same setters by slot
 * index. The first five bars are always built, but the sixth may be null, so its delegate hookup
 * and its setter are guarded. All setters share the inherited format and temp_str fields, so each
 * one applies its own pattern before formatting.
 */
package com.drameto.AppTheme.Effect_Center;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.ksandriodapp.R;

public class Effect_Center_Reverb extends Basic_Effect_Center implements Basic_SeekBar.SeekBar_Change_Listener{

    /**
     * Stays null until setReverb_Listener is called. Each dispatch checks for null, so label
     * updates happen even when no listener is set.
     */
    private Effect_Center_Reverb_Listener reverb_Listener;

    //Reverb
    Basic_SeekBar preDelay_Bar,feedbackScaler_Bar,frontbackmixer_Bar,directSoundScaler_Bar,reverbSoundScaler_Bar,reverb_time_Bar;
    /**
     * reverb_Time_Changed can only fire on device types that get the sixth row. The other
     * callbacks receive raw bar values in each bar's own range.
     */
    public interface Effect_Center_Reverb_Listener
    {
        void preDelayChanged(float value);
        void feedbackScalerChanged(float value);
        void frontbackmixerChanged(float value);
        void directSoundScalerChanged(float value);
        void reverbSoundScalerChanged(float value);
        void reverb_Time_Changed(float value);
        void onStartTrackingTouch(Basic_SeekBar seekBar);
    }

    /**
     * The device type is read once here. A later change to DeviceItem.device_type does not add or
     * remove the reverb-time row of an existing panel.
     */
    public Effect_Center_Reverb(Context context) {
        super(context);
        //Reverb
        addOneSubView(preDelay_Bar = new Basic_SeekBar(context));
        oneBar.setTitle(R.string.home_029);
        // Pre-delay runs from 0 to 200 in whole steps and is labelled in milliseconds by
        // setPreDelay.
        preDelay_Bar.setRange(0, 200);
        preDelay_Bar.setPrecision(1);

        addTwoSubView(feedbackScaler_Bar = new Basic_SeekBar(context));
        twoBar.setTitle(R.string.home_372);
        // The four scaler and mixer bars share a 0..1 range with 0.1 precision, and each is shown
        // with one decimal.
        feedbackScaler_Bar.setRange(0, 1);
        feedbackScaler_Bar.setPrecision(0.1f);

        addThreeSubView(frontbackmixer_Bar = new Basic_SeekBar(context));
        threeBar.setTitle(R.string.home_373);
        frontbackmixer_Bar.setRange(0, 1);
        frontbackmixer_Bar.setPrecision(0.1f);

        addFourSubView(directSoundScaler_Bar = new Basic_SeekBar(context));
        fourBar.setTitle(R.string.home_374);
        directSoundScaler_Bar.setRange(0, 1);
        directSoundScaler_Bar.setPrecision(0.1f);

        addFiveSubView(reverbSoundScaler_Bar = new Basic_SeekBar(context));
        fiveBar.setTitle(R.string.home_375);
        reverbSoundScaler_Bar.setRange(0, 1);
        reverbSoundScaler_Bar.setPrecision(0.1f);
        // Only these two device types get the sixth row. For every other type, reverb_time_Bar
        // stays null and slot six is left unused.
        switch(DeviceItem.device_type)
        {
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
                addSixSubView(reverb_time_Bar = new Basic_SeekBar(context));
                sixBar.setTitle("混响时间");
                reverb_time_Bar.setRange(0, 1);
                reverb_time_Bar.setPrecision(0.1f);
                // The delegate is set inside the case because the bar does not exist otherwise.
                // The five bars that are always built are hooked up after the switch.
                reverb_time_Bar.setDelegate(this);
            break;

            default:
            break;
        }

        preDelay_Bar.setDelegate(this);
        feedbackScaler_Bar.setDelegate(this);
        frontbackmixer_Bar.setDelegate(this);
        directSoundScaler_Bar.setDelegate(this);
        reverbSoundScaler_Bar.setDelegate(this);
    }

    @Override
    public void onProgressChanged(Basic_SeekBar seekBar, float value) {
        //Reverb
        if (seekBar == preDelay_Bar) {
            setPreDelay(value);
            if(reverb_Listener !=null){
                reverb_Listener.preDelayChanged(value);
            }
        }else if(seekBar == feedbackScaler_Bar) {
            setFeedbackScaler(value);
            if(reverb_Listener !=null){
                reverb_Listener.feedbackScalerChanged(value);
            }
        }else if(seekBar == frontbackmixer_Bar) {
            setFrontbackmixer(value);
            if(reverb_Listener !=null){
                reverb_Listener.frontbackmixerChanged(value);
            }
        }else if(seekBar == directSoundScaler_Bar) {
            setDirectSoundScaler(value);
            if(reverb_Listener !=null){
                reverb_Listener.directSoundScalerChanged(value);
            }
        }else if(seekBar == reverbSoundScaler_Bar) {
            setReverbSoundScaler(value);
            if(reverb_Listener !=null){
                reverb_Listener.reverbSoundScalerChanged(value);
            }
        }else if(seekBar == reverb_time_Bar) {
            setReverb_Time(value);
            if(reverb_Listener !=null){
                reverb_Listener.reverb_Time_Changed(value);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar) {
        if(reverb_Listener !=null)
        {
            reverb_Listener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekBar) {

    }

    //Reverb
    public void setPreDelay(float preDelay_current){
        // The pattern is set again because the shared format may still hold a one-decimal pattern
        // from another setter. For example, 150 shows as "150ms".
        format.applyPattern("0");
        temp_str = format.format(preDelay_current) + "ms";
        oneBar.setChangeInfo(temp_str);
        preDelay_Bar.setCurrentValue(preDelay_current);
    }
    public void setFeedbackScaler(float feedbackScaler_current){
        // One decimal matches the 0.1 precision, so 0.3 shows as "0.3".
        format.applyPattern("0.0");
        temp_str = format.format(feedbackScaler_current);
        twoBar.setChangeInfo(temp_str);
        feedbackScaler_Bar.setCurrentValue(feedbackScaler_current);
    }
    public void setFrontbackmixer(float frontbackmixer_current){
        format.applyPattern("0.0");
        temp_str = format.format(frontbackmixer_current);
        threeBar.setChangeInfo(temp_str);
        frontbackmixer_Bar.setCurrentValue(frontbackmixer_current);
    }
    public void setDirectSoundScaler(float directSoundScaler_current){
        format.applyPattern("0.0");
        temp_str = format.format(directSoundScaler_current);
        fourBar.setChangeInfo(temp_str);
        directSoundScaler_Bar.setCurrentValue(directSoundScaler_current);
    }
    public void setReverbSoundScaler(float reverbSoundScaler_current){
        format.applyPattern("0.0");
        temp_str = format.format(reverbSoundScaler_current);
        fiveBar.setChangeInfo(temp_str);
        reverbSoundScaler_Bar.setCurrentValue(reverbSoundScaler_current);
    }
    public void setReverb_Time(float reverb_Time_current){
        // This guard turns index 5 of update_Effect_Slider into a no-op on devices without the
        // reverb-time row, instead of dereferencing null.
        if(reverb_time_Bar != null) {
            format.applyPattern("0.0");
            temp_str = format.format(reverb_Time_current);
            sixBar.setChangeInfo(temp_str);
            reverb_time_Bar.setCurrentValue(reverb_Time_current);
        }
    }

    /**
     * Index 0 is pre-delay through index 5, reverb time. Other indices are ignored, and this
     * method does not call the listener itself.
     */
    public void update_Effect_Slider(int index, float value) {
        if(index == 0){
            setPreDelay(value);
        }else if(index == 1){
            setFeedbackScaler(value);
        }else if(index == 2){
            setFrontbackmixer(value);
        }else if(index == 3){
            setDirectSoundScaler(value);
        }else if(index == 4){
            setReverbSoundScaler(value);
        }else if(index == 5){
            setReverb_Time(value);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setReverb_Listener(Effect_Center_Reverb_Listener reverb_Listener) {
        this.reverb_Listener = reverb_Listener;
    }
}
