/*
 * Builds a six-slider pitch-shift panel and keeps each slider's value label in step with its
 * position. When the user drags a slider, onProgressChanged picks the matching setter, which
 * formats the value into that row's label and moves the bar, then forwards the raw value to the
 * registered listener. update_Effect_Slider reaches the same setters by slot index, so values
 * pushed in from outside refresh the panel without passing through the listener dispatch in this
 * class. All setters share the inherited format and temp_str fields, so each one applies its own
 * pattern before formatting.
 */
package com.drameto.AppTheme.Effect_Center;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.ksandriodapp.R;

public class Effect_Center_PitchShift extends Basic_Effect_Center implements Basic_SeekBar.SeekBar_Change_Listener{

    /**
     * Stays null until setPitchShift_Listener is called. Every dispatch below checks for null, so
     * the panel still works without a listener, and changes then only update the labels.
     */
    private Effect_Center_PitchShift_Listener pitchShift_Listener;

    //PitchShift
    Basic_SeekBar wetDryMix_Bar,shift_Bar,feedback_Bar,delay_Bar,randDelay_Bar,modFreq_Bar;
    /**
     * Each callback receives the value in its bar's own units and range, without scaling. For
     * example, shift arrives in -12..12 and feedback in -100..100.
     */
    public interface Effect_Center_PitchShift_Listener
    {
        void wetDryMixChanged(float value);
        void shiftChanged(float value);
        void feedbackChanged(float value);
        void delayChanged(float value);
        void randDelayChanged(float value);
        void modFreqChanged(float value);
        /**
         * Receives the bar itself, so the listener must compare references to tell which parameter
         * is being touched.
         */
        void onStartTrackingTouch(Basic_SeekBar seekBar);
    }

    /**
     * Rows are filled in slot order one to six. That order is the index scheme of
     * update_Effect_Slider: 0 is wet/dry mix and 5 is modulation frequency.
     */
    public Effect_Center_PitchShift(Context context) {
        super(context);
        //PitchShift
        addOneSubView(wetDryMix_Bar = new Basic_SeekBar(context));
        oneBar.setTitle(R.string.home_080);
        wetDryMix_Bar.setRange(0, 1);
        // This precision matches the one-decimal label pattern used in setWetDryMix.
        wetDryMix_Bar.setPrecision(0.1f);

        addTwoSubView(shift_Bar = new Basic_SeekBar(context));
        twoBar.setTitle(R.string.home_030);
        shift_Bar.setRange(-12, 12);
        shift_Bar.setPrecision(1);

        addThreeSubView(feedback_Bar = new Basic_SeekBar(context));
        threeBar.setTitle(R.string.home_037);
        feedback_Bar.setRange(-100, 100);
        feedback_Bar.setPrecision(1);

        addFourSubView(delay_Bar = new Basic_SeekBar(context));
        fourBar.setTitle(R.string.home_032);
        delay_Bar.setRange(3, 25);
        delay_Bar.setPrecision(1);

        addFiveSubView(randDelay_Bar = new Basic_SeekBar(context));
        fiveBar.setTitle(R.string.home_032);
        randDelay_Bar.setRange(0, 20);
        randDelay_Bar.setPrecision(1);

        addSixSubView(modFreq_Bar = new Basic_SeekBar(context));
        sixBar.setTitle(R.string.home_014);
        modFreq_Bar.setRange(2, 20);
        modFreq_Bar.setPrecision(1);

        wetDryMix_Bar.setDelegate(this);
        shift_Bar.setDelegate(this);
        feedback_Bar.setDelegate(this);
        delay_Bar.setDelegate(this);
        randDelay_Bar.setDelegate(this);
        modFreq_Bar.setDelegate(this);
    }

    /**
     * Dispatches by reference identity. The label and bar are refreshed first and the listener is
     * told afterwards, so the panel shows the new value even when no listener is set. A bar that
     * is not one of the six matches no branch and is ignored.
     */
    @Override
    public void onProgressChanged(Basic_SeekBar seekBar, float value) {
        //PitchShift
        if (seekBar == wetDryMix_Bar) {
            setWetDryMix(value);
            if(pitchShift_Listener !=null){
                pitchShift_Listener.wetDryMixChanged(value);
            }
        }else if(seekBar == shift_Bar) {
            setShift(value);
            if(pitchShift_Listener !=null){
                pitchShift_Listener.shiftChanged(value);
            }
        }else if(seekBar == feedback_Bar) {
            setFeedback(value);
            if(pitchShift_Listener !=null){
                pitchShift_Listener.feedbackChanged(value);
            }
        }else if(seekBar == delay_Bar) {
            setDelay(value);
            if(pitchShift_Listener !=null){
                pitchShift_Listener.delayChanged(value);
            }
        }else if(seekBar == randDelay_Bar) {
            setRandDelay(value);
            if(pitchShift_Listener !=null){
                pitchShift_Listener.randDelayChanged(value);
            }
        }else if(seekBar == modFreq_Bar) {
            setModFreq(value);
            if(pitchShift_Listener !=null){
                pitchShift_Listener.modFreqChanged(value);
            }
        }
    }

    /**
     * Only the start of a drag is forwarded; the stop callback below does nothing.
     */
    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar) {
        if(pitchShift_Listener !=null)
        {
            pitchShift_Listener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekBar) {

    }

    //PitchShift
    public void setWetDryMix(float wetDryMix_current){
        // The shared format keeps whatever pattern was applied last, so each setter sets its own.
        // Without this, a value formatted right after setShift would show as a whole number
        // instead of, for example, "0.5".
        format.applyPattern("0.0");
        temp_str = format.format(wetDryMix_current);
        oneBar.setChangeInfo(temp_str);
        wetDryMix_Bar.setCurrentValue(wetDryMix_current);
    }
    public void setShift(float shift_current){
        // Pattern "0" drops the fraction, so -12.0 shows as "-12".
        format.applyPattern("0");
        temp_str = format.format(shift_current);
        twoBar.setChangeInfo(temp_str);
        shift_Bar.setCurrentValue(shift_current);
    }
    public void setFeedback(float feedback_current){
        format.applyPattern("0");
        // Feedback is labelled as a percentage over its -100..100 range, so -25 shows as "-25%".
        temp_str = format.format(feedback_current) + "%";
        threeBar.setChangeInfo(temp_str);
        feedback_Bar.setCurrentValue(feedback_current);
    }
    public void setDelay(float delay_current){
        format.applyPattern("0");
        // Delay labels carry a millisecond suffix, so 12 shows as "12ms".
        temp_str = format.format(delay_current) + "ms";
        fourBar.setChangeInfo(temp_str);
        delay_Bar.setCurrentValue(delay_current);
    }
    public void setRandDelay(float RandDelay_current){
        format.applyPattern("0");
        temp_str = format.format(RandDelay_current) + "ms";
        fiveBar.setChangeInfo(temp_str);
        randDelay_Bar.setCurrentValue(RandDelay_current);
    }
    public void setModFreq(float modFreq_current){
        format.applyPattern("0");
        // Modulation frequency is labelled in hertz, so 5 shows as "5Hz".
        temp_str = format.format(modFreq_current) + "Hz";
        sixBar.setChangeInfo(temp_str);
        modFreq_Bar.setCurrentValue(modFreq_current);
    }

    /**
     * Applies a value by slot index and does not call the listener from this class, which suits
     * restoring stored settings. Indices outside 0..5 are silently ignored. For example, index 2
     * with 40 shows "40%" on the feedback row.
     */
    public void update_Effect_Slider(int index, float value) {
        if(index == 0){
            setWetDryMix(value);
        }else if(index == 1){
            setShift(value);
        }else if(index == 2){
            setFeedback(value);
        }else if(index == 3){
            setDelay(value);
        }else if(index == 4){
            setRandDelay(value);
        }else if(index == 5){
            setModFreq(value);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public void setPitchShift_Listener(Effect_Center_PitchShift_Listener pitchShift_Listener) {
        this.pitchShift_Listener = pitchShift_Listener;
    }
}
