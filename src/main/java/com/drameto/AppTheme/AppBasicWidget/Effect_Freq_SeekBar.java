/*
 * Slider that maps its position exponentially onto a frequency between minValue and maxValue,
 * after setRange(20,20000). Drag events from the base listener are converted with calEqValue and
 * passed to the Effect_Freq_SeekBar_Listener together with this slider. setFreqValue runs the
 * inverse, calEqValueToPath, to place the thumb.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

public class Effect_Freq_SeekBar extends Basic_SeekBar{

    // 效果器频率条
    public float freq_value;

    public void setFreqValue(double freq_value) {
        this.freq_value = (float) freq_value;
        // Stores the raw frequency but moves the thumb to the position the inverse curve gives; an
        // out-of-range frequency puts the thumb at 0.
        this.setCurrentValue((float) calEqValueToPath(freq_value));
    }

    public interface Effect_Freq_SeekBar_Listener{
        void onStartTrackingTouch(Basic_SeekBar seekBar);

        void freq_Changed(Effect_Freq_SeekBar seekBar,double value);
    }


    private double EQPARA = 0.058048381; // 调节精度

    public Effect_Freq_SeekBar(Context context) {
        super(context);

        linerCal = false;
        setRange(20,20000);

        setDelegate(new SeekBar_Change_Listener() {
            @Override
            public void onProgressChanged(Basic_SeekBar seekBar, float progress) {
                int roundP = (int) progress;
                double freq = currentSeekBar.calEqValue(roundP);
                if (delegate != null){
                    delegate.freq_Changed(currentSeekBar,freq);
                }
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                if (delegate != null){
                    delegate.onStartTrackingTouch(currentSeekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(Basic_SeekBar seekBar) {

            }
        });
    }

    private double calEqValue(double x){
        // 上限20000
        double relatinP = x/totalValidSize * 120;
        double value = minValue * Math.pow(Math.E,EQPARA * relatinP);

        // 不超过最大值
        if (value >maxValue) {
            value =  maxValue;
        }

        return value;
    }

    private double calEqValueToPath(double f){
        if (f < minValue||f > maxValue) {
            return 0;
        }

        // Inverse of calEqValue: the log of the ratio to minValue, divided by EQPARA, then
        // rescaled from 0..120 back to totalValidSize.
        double relatinP = Math.log(f/minValue) / EQPARA * (totalValidSize/120);
        return relatinP;
    }

    /**
     * Inside the anonymous listener, this means the listener, so this field lets it pass the
     * slider on. A field initializer sets it before the constructor body registers the listener.
     */
    private Effect_Freq_SeekBar currentSeekBar = this;
    private Effect_Freq_SeekBar_Listener delegate;
    public void setDelegate(Effect_Freq_SeekBar_Listener delegate) {
        this.delegate = delegate;
    }

}
