/*
 * Builds a six-slot guitar tone panel that fills every cell of the base grid: frequency, Q, gain,
 * upper, lower and wet. Slider callbacks format the slot's text, set the slider, then forward the
 * value to the optional Effect_Center_Guitar_Listener held in delegate. update_Effect_Slider sets
 * values by index 0 to 5 without notifying it. The frequency label switches between Hz and kHz
 * depending on the size of the value.
 */
package com.drameto.AppTheme.Effect_Center;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.ksandriodapp.R;

public class Effect_Center_Guitar extends Basic_Effect_Center implements Basic_SeekBar.SeekBar_Change_Listener {
    Basic_SeekBar frequency_Bar;
    Basic_SeekBar qvalue_Bar;
    Basic_SeekBar gain_bar;
    Basic_SeekBar upper_Bar;
    Basic_SeekBar lower_Bar;
    Basic_SeekBar wet_Bar;
    /**
     * Optional listener set through setDelegate; each forward checks it for null.
     */
    private Effect_Center_Guitar_Listener delegate;

    public interface  Effect_Center_Guitar_Listener{
        void onStartTrackingTouch(Basic_SeekBar seekBar_);
        void freq_Changed(float value);
        void qValue_Changed(float value);
        void gain_Changed(float value);
        void upper_Changed(float value);
        void lower_Changed(float value);
        void wet_Changed(float value);
    }

    public Effect_Center_Guitar(Context context){
        super(context);
        frequency_Bar=new Basic_SeekBar(context);
        // Each slot's add call must come before its setTitle, since the slot field stays null
        // until the add call creates it.
        addOneSubView(frequency_Bar);
        oneBar.setTitle(R.string.home_153);
        // Frequency gets a range of 20 to 10000 but no setPrecision call, so it steps at whatever
        // precision Basic_SeekBar uses by default.
        frequency_Bar.setRange(20,10000);

        qvalue_Bar=new Basic_SeekBar(context);
        addTwoSubView(qvalue_Bar);
        twoBar.setTitle(R.string.home_154);
        qvalue_Bar.setRange(0.1f,10.0f);
        qvalue_Bar.setPrecision(0.1f);

        gain_bar=new Basic_SeekBar(context);
        addThreeSubView(gain_bar);
        threeBar.setTitle(R.string.home_155);
        // Gain spans -12 to 12 in whole steps, and its label uses pattern "0".
        gain_bar.setRange(-12.0f,12.0f);
        gain_bar.setPrecision(1.0f);

        upper_Bar=new Basic_SeekBar(context);
        addFourSubView(upper_Bar);
        fourBar.setTitle(R.string.home_156);
        // Upper runs from 0 to 10 and lower from -10 to 0, both in whole steps, so the two sliders
        // never overlap.
        upper_Bar.setRange(0,10.0f);
        upper_Bar.setPrecision(1.0f);


        lower_Bar=new Basic_SeekBar(context);
        addFiveSubView(lower_Bar);
        fiveBar.setTitle(R.string.home_157);
        lower_Bar.setRange(-10,0);
        lower_Bar.setPrecision(1.0f);

        wet_Bar=new Basic_SeekBar(context);
        addSixSubView(wet_Bar);
        sixBar.setTitle(R.string.home_158);
        // Wet runs from 0 to 1 in steps of 0.01, which matches the two decimals in setWet.
        wet_Bar.setRange(0.0f,1.0f);
        wet_Bar.setPrecision(0.01f);


        // All six delegates are attached after construction, so every field checked in
        // onProgressChanged is non-null.
        frequency_Bar.setDelegate(this);
        qvalue_Bar.setDelegate(this);
        gain_bar.setDelegate(this);
        upper_Bar.setDelegate(this);
        lower_Bar.setDelegate(this);
        wet_Bar.setDelegate(this);
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar_) {
        if(delegate!=null)delegate.onStartTrackingTouch(seekBar_);
    }

    @Override
    public void onProgressChanged(Basic_SeekBar seekBar_,float value) {
        if(seekBar_==frequency_Bar){
            setFrequency(value);
            if(delegate!=null)delegate.freq_Changed(value);
        }
        else if(seekBar_==qvalue_Bar){
            setQValue(value);
            if(delegate!=null)delegate.qValue_Changed(value);
        }
        else if(seekBar_==gain_bar){
            setGain(value);
            if(delegate!=null)delegate.gain_Changed(value);
        }
        else if(seekBar_==upper_Bar){
            setUpper(value);
            if(delegate!=null)delegate.upper_Changed(value);
        }
        else if(seekBar_==lower_Bar){
            setLower(value);
            if(delegate!=null)delegate.lower_Changed(value);
        }
        else if(seekBar_==wet_Bar){
            setWet(value);
            if(delegate!=null)delegate.wet_Changed(value);
        }
    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekBar_) {

    }

    public void setFrequency(float value){
        // Values below 1000 are shown as whole hertz, so 440 gives "440Hz".
        if(value<1000){
            format.applyPattern("#");
            temp_str=format.format(value)+"Hz";
            oneBar.setChangeInfo(temp_str);
        }
        else {
            // At 1000 or more the value is divided by 1000 and shown with two decimals: 2500 gives
            // "2.50kHz" and 1000 gives "1.00kHz".
            format.applyPattern("#.00");
            temp_str=format.format(value/1000.0f)+"kHz";
            oneBar.setChangeInfo(temp_str);
        }

        // The slider is set to the raw hertz value whichever unit the label uses.
        frequency_Bar.setCurrentValue(value);
    }

    public void setQValue(float value){
        format.applyPattern("0.0");
        temp_str=format.format(value);
        twoBar.setChangeInfo(temp_str);
        qvalue_Bar.setCurrentValue(value);
    }

    public void setGain(float value){
        // Gain, upper and lower all use pattern "0", so -3.2 shows as "-3".
        format.applyPattern("0");
        temp_str=format.format(value);
        threeBar.setChangeInfo(temp_str);
        gain_bar.setCurrentValue(value);
    }

    public void setUpper(float value){
        format.applyPattern("0");
        temp_str=format.format(value);
        fourBar.setChangeInfo(temp_str);
        upper_Bar.setCurrentValue(value);
    }

    public void setLower(float value){
        format.applyPattern("0");
        temp_str=format.format(value);
        fiveBar.setChangeInfo(temp_str);
        lower_Bar.setCurrentValue(value);
    }

    public void setWet(float value){
        // A value of 0.35 shows as "0.35" in the sixth slot.
        format.applyPattern("0.00");
        temp_str=format.format(value);
        sixBar.setChangeInfo(temp_str);
        wet_Bar.setCurrentValue(value);
    }

    @Override
    public void update_Effect_Slider(int index,float value) {
        if(index==0){
            setFrequency(value);
        }
        else if(index==1){
            setQValue(value);
        }
        else if(index==2){
            setGain(value);
        }
        else if(index==3){
            setUpper(value);
        }
        else if(index==4){
            setLower(value);
        }
        else if(index==5){
            setWet(value);
        }
    }

    public void setDelegate(Effect_Center_Guitar_Listener delegate) {
        this.delegate = delegate;
    }
}
