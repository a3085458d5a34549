/*
 * Builds a four-slot flanger panel with sliders for frequency, depth, feedback and delay,
 * following the same pattern as the other effect panels. Each slider reports to this class.
 * onProgressChanged rewrites the slot's value text and slider value, then forwards the change to
 * the optional Effect_Center_Flanger_Listener. update_Effect_Slider lets outside code set
 * displayed values by index without raising listener callbacks.
 */
package com.drameto.AppTheme.Effect_Center;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.ksandriodapp.R;

public class Effect_Center_Flanger extends Basic_Effect_Center implements Basic_SeekBar.SeekBar_Change_Listener {
    Basic_SeekBar freq_bar;
    Basic_SeekBar depth_Bar;
    Basic_SeekBar feedback_Bar;
    Basic_SeekBar delay_Bar;
    /**
     * Optional; every forward checks it for null first.
     */
    private Effect_Center_Flanger_Listener flanger_Listener;

    public interface Effect_Center_Flanger_Listener {
        void onStartTrackingTouch(Basic_SeekBar seekBar_);
        void freqChanged(float value);
        void depthChanged(float value);
        void feedbackChanged(float value);
        void delayChanged(float value);
    }

    public Effect_Center_Flanger(Context context) {
        super(context);
        freq_bar=new Basic_SeekBar(context);
        // Each addXSubView call comes before that slot's setTitle, because the slot field is only
        // created by the add call.
        addOneSubView(freq_bar);
        oneBar.setTitle(R.string.home_046);
        // Frequency runs from 0.01 to 10 in steps of 0.1, while setFreq still prints two decimals.
        freq_bar.setRange(0.01f,10);
        freq_bar.setPrecision(0.1f);

        depth_Bar=new Basic_SeekBar(context);
        addTwoSubView(depth_Bar);
        twoBar.setTitle(R.string.home_072);
        depth_Bar.setRange(0.0f,1.0f);
        depth_Bar.setPrecision(0.1f);

        feedback_Bar=new Basic_SeekBar(context);
        addThreeSubView(feedback_Bar);
        threeBar.setTitle(R.string.home_037);
        // Feedback spans -100 to 100 in whole steps. The delay slider below spans 1 to 15 in whole
        // steps, shown in ms.
        feedback_Bar.setRange(-100,100);
        feedback_Bar.setPrecision(1f);

        delay_Bar=new Basic_SeekBar(context);
        addFourSubView(delay_Bar);
        fourBar.setTitle(R.string.home_032);
        delay_Bar.setRange(1,15);
        delay_Bar.setPrecision(1f);

        // Delegates are set after every slider is created and ranged.
        freq_bar.setDelegate(this);
        depth_Bar.setDelegate(this);
        feedback_Bar.setDelegate(this);
        delay_Bar.setDelegate(this);
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar_) {
        if(flanger_Listener!=null)flanger_Listener.onStartTrackingTouch(seekBar_);
    }

    @Override
    public void onProgressChanged(Basic_SeekBar seekBar_,float value) {
        if(seekBar_==freq_bar){
            setFreq(value);
            if(flanger_Listener!=null)flanger_Listener.freqChanged(value);
        }
        else if(seekBar_==depth_Bar){
            setDepth(value);
            if(flanger_Listener!=null)flanger_Listener.depthChanged(value);
        }
        else if(seekBar_==feedback_Bar){
            setFeedback(value);
            if(flanger_Listener!=null)flanger_Listener.feedbackChanged(value);
        }
        else if(seekBar_==delay_Bar){
            setDelay(value);
            if(flanger_Listener!=null)flanger_Listener.delayChanged(value);
        }
    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekBar_) {

    }

    /**
     * A value of 0.5 becomes "0.50Hz" under pattern "0.00".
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
        // Unlike "#", the "0" pattern always prints at least one digit, so a value of 0 shows
        // "0%". A value of -45.2 shows "-45%".
        format.applyPattern("0");
        temp_str=format.format(value)+"%";
        threeBar.setChangeInfo(temp_str);
        feedback_Bar.setCurrentValue(value);
    }

    public void setDelay(float value){
        // A value of 7 gives "7ms" in the fourth slot.
        format.applyPattern("0");
        temp_str=format.format(value)+"ms";
        fourBar.setChangeInfo(temp_str);
        delay_Bar.setCurrentValue(value);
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
            setDelay(value);
        }
    }

    public void setFlanger_Listener(Effect_Center_Flanger_Listener flanger_Listener) {
        this.flanger_Listener = flanger_Listener;
    }
}
