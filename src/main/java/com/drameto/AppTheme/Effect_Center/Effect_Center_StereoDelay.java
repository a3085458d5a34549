/*
 * Builds a two-slider stereo delay panel with delay time and feedback scaler. A slider drag goes
 * through onProgressChanged to the matching setter, which formats the row label and moves the bar,
 * and then on to the listener if one is set. update_Effect_Slider applies values by index 0 or 1
 * using the same setters, which share the inherited format object and so each apply their own
 * pattern first.
 */
package com.drameto.AppTheme.Effect_Center;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.ksandriodapp.R;

public class Effect_Center_StereoDelay extends Basic_Effect_Center implements Basic_SeekBar.SeekBar_Change_Listener {

    /**
     * Stays null until setStereoDelay_Listener is called, and each dispatch checks for null before
     * using it.
     */
    private Effect_Center_StereoDelay_Listener stereoDelay_Listener;

    //StereoDelay
    Basic_SeekBar delayTime_Bar,feedbackScaler_Bar;
    public interface Effect_Center_StereoDelay_Listener
    {
        void delayTimeChanged(float value);
        void feedbackScalerChanged(float value);
        void onStartTrackingTouch(Basic_SeekBar seekBar);
    }

    public Effect_Center_StereoDelay(Context context) {
        super(context);
        //StereoDelay
        addOneSubView(delayTime_Bar = new Basic_SeekBar(context));
        oneBar.setTitle(R.string.home_074);
        // Delay time starts at 1.34 rather than 0 and moves in 0.01 steps, which is why
        // setDelayTime formats with two decimals.
        delayTime_Bar.setRange((float)1.34, 1000);
        delayTime_Bar.setPrecision(0.01f);

        addTwoSubView(feedbackScaler_Bar = new Basic_SeekBar(context));
        twoBar.setTitle(R.string.home_020);
        feedbackScaler_Bar.setRange(0, 1);
        feedbackScaler_Bar.setPrecision(0.1f);

        delayTime_Bar.setDelegate(this);
        feedbackScaler_Bar.setDelegate(this);
    }

    /**
     * The label and bar are updated before the listener is told, and a bar other than these two is
     * ignored.
     */
    @Override
    public void onProgressChanged(Basic_SeekBar seekBar, float value) {
        //StereoDelay
        if (seekBar == delayTime_Bar) {
            setDelayTime(value);
            if(stereoDelay_Listener !=null){
                stereoDelay_Listener.delayTimeChanged(value);
            }
        }else if(seekBar == feedbackScaler_Bar) {
            setFeedbackScaler(value);
            if(stereoDelay_Listener !=null){
                stereoDelay_Listener.feedbackScalerChanged(value);
            }
        }
    }

    /**
     * Forwards the touched bar itself, so the listener must compare references to know which
     * parameter is being dragged.
     */
    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar) {
        if(stereoDelay_Listener !=null)
        {
            stereoDelay_Listener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekBar) {

    }

    //StereoDelay
    public void setDelayTime(float delayTime_current){
        // Two decimals keep the 0.01 steps visible, so 1.34 shows as "1.34ms" and 1000 shows as
        // "1000.00ms".
        format.applyPattern("0.00");
        temp_str = format.format(delayTime_current) + "ms";
        oneBar.setChangeInfo(temp_str);
        delayTime_Bar.setCurrentValue(delayTime_current);
    }
    public void setFeedbackScaler(float feedbackScaler_current){
        // Reset to one decimal so the value is not shown with the "0.00" pattern left by
        // setDelayTime. For example, 0.7 shows as "0.7".
        format.applyPattern("0.0");
        temp_str = format.format(feedbackScaler_current);
        twoBar.setChangeInfo(temp_str);
        feedbackScaler_Bar.setCurrentValue(feedbackScaler_current);
    }

    /**
     * Index 0 is delay time and index 1 is feedback. Any other index does nothing, and this path
     * does not call the listener from this class.
     */
    public void update_Effect_Slider(int index, float value) {
        if(index == 0){
            setDelayTime(value);
        }else if(index == 1){
            setFeedbackScaler(value);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public void setStereoDelay_Listener(Effect_Center_StereoDelay_Listener stereoDelay_Listener) {
        this.stereoDelay_Listener = stereoDelay_Listener;
    }
}
