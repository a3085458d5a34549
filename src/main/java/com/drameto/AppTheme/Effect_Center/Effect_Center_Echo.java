/*
 * Builds a three-slot echo panel with sliders for delay time, feedback scale and volume scale.
 * Slider callbacks update the slot's text and value, then forward the value to the optional
 * Effect_Center_Echo_Listener. update_Effect_Slider sets values by index without calling the
 * listener. The delay range depends on the static DeviceItem.device_type, which is read once in
 * the constructor.
 */
package com.drameto.AppTheme.Effect_Center;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.ksandriodapp.R;

public class Effect_Center_Echo extends Basic_Effect_Center implements Basic_SeekBar.SeekBar_Change_Listener {
    Basic_SeekBar delayTime_Bar;
    Basic_SeekBar feedbackScaler_Bar;
    Basic_SeekBar volumeScaler_Bar;
    /**
     * Optional receiver for slider changes; each callback checks it for null.
     */
    private Effect_Center_Echo_Listener echo_Listener;

    public interface  Effect_Center_Echo_Listener{
        void onStartTrackingTouch(Basic_SeekBar seekBar_);
        void delayTimeChanged(float value);
        void feedbackScalerChanged(float value);
        void volumeScalerChanged(float value);
    }

    public Effect_Center_Echo(Context context){
        super(context);
        delayTime_Bar =new Basic_SeekBar(context);
        // addOneSubView creates oneBar, so the slot title can only be set after it.
        addOneSubView(delayTime_Bar);
        oneBar.setTitle(R.string.home_074);

        // The delay range defaults to 0 to 1000. The switch narrows it to 0 to 999 only for the
        // TF10, TF12 and MG12 device types, and leaves every other type at 1000.
        delayTime_Bar.setRange(0,1000);
        switch (DeviceItem.device_type){
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                delayTime_Bar.setRange(0,999);
                break;
            default:break;
        }

        delayTime_Bar.setPrecision(1.0f);

        feedbackScaler_Bar=new Basic_SeekBar(context);
        addTwoSubView(feedbackScaler_Bar);
        twoBar.setTitle(R.string.home_020);

        // Both scale sliders run from 0 to 1.0 in steps of 0.1, and their labels show one decimal.
        feedbackScaler_Bar.setRange(0,1.0f);
        feedbackScaler_Bar.setPrecision(0.1f);

        volumeScaler_Bar=new Basic_SeekBar(context);
        addThreeSubView(volumeScaler_Bar);
        threeBar.setTitle(R.string.home_068);

        volumeScaler_Bar.setRange(0,1.0f);
        volumeScaler_Bar.setPrecision(0.1f);

        // Delegates are attached only once all three sliders exist, so onProgressChanged never
        // sees a null field.
        delayTime_Bar.setDelegate(this);
        feedbackScaler_Bar.setDelegate(this);
        volumeScaler_Bar.setDelegate(this);
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar_) {
        if(echo_Listener!=null)echo_Listener.onStartTrackingTouch(seekBar_);
    }

    @Override
    public void onProgressChanged(Basic_SeekBar seekBar_,float value) {
        if(seekBar_== delayTime_Bar){
            setDelayTime(value);
            if(echo_Listener!=null)echo_Listener.delayTimeChanged(value);
        }
        else if(seekBar_==feedbackScaler_Bar){
            setFeedbackScaler(value);
            if(echo_Listener!=null)echo_Listener.feedbackScalerChanged(value);
        }
        else if(seekBar_==volumeScaler_Bar){
            setVolumeScaler(value);
            if(echo_Listener!=null)echo_Listener.volumeScalerChanged(value);
        }
    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekBar_) {

    }

    /**
     * Pattern "0" drops the fraction, so 250.4 is shown as "250ms".
     */
    public void setDelayTime(float value){
        format.applyPattern("0");
        temp_str=format.format(value)+"ms";
        oneBar.setChangeInfo(temp_str);
        delayTime_Bar.setCurrentValue(value);
    }

    /**
     * Pattern "0.0" keeps at least one integer digit, so 0.5 shows as "0.5" rather than ".5".
     */
    public void setFeedbackScaler(float value){
        format.applyPattern("0.0");
        temp_str=format.format(value);
        twoBar.setChangeInfo(temp_str);
        feedbackScaler_Bar.setCurrentValue(value);
    }

    public void setVolumeScaler(float value){
        format.applyPattern("0.0");
        temp_str=format.format(value);
        threeBar.setChangeInfo(temp_str);
        volumeScaler_Bar.setCurrentValue(value);
    }

    @Override
    public void update_Effect_Slider(int index,float value) {
        if(index==0){
            setDelayTime(value);
        }
        else if(index==1){
            setFeedbackScaler(value);
        }
        else if(index==2){
            setVolumeScaler(value);
        }
    }

    public void setEcho_Listener(Effect_Center_Echo_Listener echo_Listener) {
        this.echo_Listener = echo_Listener;
    }
}
