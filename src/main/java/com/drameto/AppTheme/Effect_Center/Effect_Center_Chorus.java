/*
 * Builds a four-slot chorus panel with sliders for frequency, depth, feedback and phase. Each
 * slider reports back to this class. onProgressChanged refreshes the slot's value text and the
 * slider, then forwards the new value to the optional Effect_Center_Chorus_Listener.
 * update_Effect_Slider and the public setters let outside code show values by index or by name
 * without notifying the listener.
 */
package com.drameto.AppTheme.Effect_Center;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.ksandriodapp.R;

public class Effect_Center_Chorus extends Basic_Effect_Center implements Basic_SeekBar.SeekBar_Change_Listener {
    Basic_SeekBar freq_bar;
    Basic_SeekBar depth_Bar;
    Basic_SeekBar feedback_Bar;
    Basic_SeekBar phase_Bar;

    /**
     * The listener is optional: every callback checks it for null, so the panel works without one.
     */
    private Effect_Center_Chorus_Listener chorus_Listener;

    public interface Effect_Center_Chorus_Listener {
        void onStartTrackingTouch(Basic_SeekBar seekBar_);
        void freqChanged(float value);
        void depthChanged(float value);
        void feedbackChanged(float value);
        void phaseChanged(float value);
    }

    public Effect_Center_Chorus(Context context)
    {
        super(context);
        freq_bar=new Basic_SeekBar(context);
        // addOneSubView must run before oneBar.setTitle, because oneBar is null until that call
        // creates it. The same order holds for the other three slots.
        addOneSubView(freq_bar);
        oneBar.setTitle(R.string.home_046);
        // Frequency runs from 0.01 to 10.0 in steps of 0.01, and the label shows two decimals to
        // match.
        freq_bar.setRange(0.01f,10.0f);
        freq_bar.setPrecision(0.01f);

        depth_Bar=new Basic_SeekBar(context);
        addTwoSubView(depth_Bar);
        twoBar.setTitle(R.string.home_072);
        depth_Bar.setRange(0,1.0f);
        depth_Bar.setPrecision(0.1f);

        feedback_Bar=new Basic_SeekBar(context);
        addThreeSubView(feedback_Bar);
        threeBar.setTitle(R.string.home_037);
        // Feedback runs from -100 to 100 in whole steps and is shown as a percentage.
        feedback_Bar.setRange(-100,100);
        feedback_Bar.setPrecision(1.0f);

        phase_Bar=new Basic_SeekBar(context);
        addFourSubView(phase_Bar);
        fourBar.setTitle(R.string.home_330);
        phase_Bar.setRange(-180,180);
        phase_Bar.setPrecision(1f);

        // The delegates are attached last, after every slider and slot is built and ranged, so
        // callbacks only arrive once all four fields are set.
        freq_bar.setDelegate(this);
        depth_Bar.setDelegate(this);
        feedback_Bar.setDelegate(this);
        phase_Bar.setDelegate(this);
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar_) {
        if(chorus_Listener!=null)chorus_Listener.onStartTrackingTouch(seekBar_);
    }

    @Override
    public void onProgressChanged(Basic_SeekBar seekBar_,float value) {
        if(seekBar_==freq_bar){
            setFreq(value);
            if(chorus_Listener!=null)chorus_Listener.freqChanged(value);
        }
        else if(seekBar_==depth_Bar){
            setDepth(value);
            if(chorus_Listener!=null)chorus_Listener.depthChanged(value);
        }
        else if(seekBar_==feedback_Bar){
            setFeedback(value);
            if(chorus_Listener!=null)chorus_Listener.feedbackChanged(value);
        }
        else if(seekBar_==phase_Bar){
            setPhase(value);
            if(chorus_Listener!=null)chorus_Listener.phaseChanged(value);
        }
    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekBar_) {

    }

    /**
     * With value 2.5, pattern "0.00" gives "2.50Hz" in the first slot.
     */
    public void setFreq(float value){
        format.applyPattern("0.00");
        temp_str=format.format(value)+"Hz";
        oneBar.setChangeInfo(temp_str);
        freq_bar.setCurrentValue(value);
    }

    public void setDepth(float value){
        format.applyPattern("0.0");
        temp_str=format.format(value);
        twoBar.setChangeInfo(temp_str);
        depth_Bar.setCurrentValue(value);
    }

    public void setFeedback(float value){
        // The "#" pattern rounds to a whole number, so 12.7 shows as "13%".
        format.applyPattern("#");
        temp_str=format.format(value)+"%";
        threeBar.setChangeInfo(temp_str);
        feedback_Bar.setCurrentValue(value);
    }

    public void setPhase(float value){
        format.applyPattern("#");
        temp_str=format.format(value);
        fourBar.setChangeInfo(temp_str);
        phase_Bar.setCurrentValue(value);
    }

    @Override
    public void update_Effect_Slider(int index,float value) {
        if(index==0){
            setFreq(value);
        }
        else if(index==1){
            setDepth(value);
        }
        else if(index==2){
            setFeedback(value);
        }
        else if(index==3){
            setPhase(value);
        }
    }

    public void setChorus_Listener(Effect_Center_Chorus_Listener chorus_Listener) {
        this.chorus_Listener = chorus_Listener;
    }
}
