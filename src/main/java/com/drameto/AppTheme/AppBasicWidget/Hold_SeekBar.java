/*
 * Slider over integer steps 0..209, mapped onto a hold time by a three-piece curve and reported to
 * OnHoldChangeListener clamped to 0..2000. Drag events from the base listener are converted with
 * getHoldValue and passed on with this slider. setHoldValue runs the inverse, calHoldValueToPath,
 * to place the thumb.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

public class Hold_SeekBar extends Basic_SeekBar {

    // 保持时间条

    public float currentHold;

    public void setHoldValue(double holdValue) {
        this.currentHold = (float) holdValue;
        setCurrentValue((float) calHoldValueToPath(holdValue));
    }

    public interface OnHoldChangeListener{
        void onStartTrackingTouch(Basic_SeekBar seekBar);
        void onProgressChanged(Basic_SeekBar seekBar, float value);
        void onStopTrackingTouch(Basic_SeekBar seekBar);
    }

    public Hold_SeekBar(Context context) {
        super(context);

        setRange(0,209);
        setCurrentValue(0);

        precision = 1;

        setDelegate(new SeekBar_Change_Listener() {
            @Override
            public void onProgressChanged(Basic_SeekBar seekBar, float progress) {
                Hold_SeekBar holdS = currentSeekBar;
                double  newvalue = holdS.getHoldValue((int)progress);
                // Only the top of the curve goes past 2000: step 209 gives about 2085.
                if (newvalue >= 2000) {
                    newvalue = 2000;
                }else if(newvalue <= 0){
                    newvalue = 0;
                }

                if (sub_delegate != null) {
                    sub_delegate.onProgressChanged(currentSeekBar,(float)newvalue);
                }
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                if (sub_delegate != null) {
                    sub_delegate.onStartTrackingTouch(currentSeekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(Basic_SeekBar seekBar) {
                if (sub_delegate != null) {
                    sub_delegate.onStopTrackingTouch(currentSeekBar);
                }
            }
        });
    }

    /**
     * Inside the anonymous listener, this means the listener, so this field lets it pass the
     * slider on.
     */
    private Hold_SeekBar currentSeekBar = this;
    private OnHoldChangeListener sub_delegate;
    public void setSub_delegate(OnHoldChangeListener delegate) {
        this.sub_delegate = delegate;
    }

    private double getHoldValue(int p) {
        double f = 0;

        // Linear below step 30 (0 → 0.0084, 29 → 0.678), then exponential from 30 (0.715) to 142
        // (about 98.7), then a second exponential from 143 (101.44). The joins have small jumps,
        // e.g. 0.678 to 0.715.
        if (p < 30) {
            f = 0.0231 * p + 0.0084;
        }else if (p >= 30 && p < 143){
            f = 0.1909 * Math.exp(0.044 * p);
        }else if(p >= 143){
            f = 101.44 * (Math.exp(0.0458 * (p -143)));
        }

        return f;
    }

    private double calHoldValueToPath(double holdValue){
        double f = holdValue;
        double p=0;
        // The thresholds are the linear formula at step 30 (0.7014) and the middle curve at step
        // 143 (about 103.1). Values inside the jumps therefore map to fractional steps just below
        // 30 or 143, and 10 gives about step 90. Results are not limited to the range, e.g. 0
        // gives about −0.36.
        if (f < 0.0231 * 30 + 0.0084) {
            p = (f - 0.0084)/0.0231;
        }else if (f < 0.1909 * Math.exp(6.292)){
            p = Math.log(f / 0.1909)/0.044;
        }else{
            p = 143 + Math.log(f / 101.44)/0.0458;
        }
        return p;
    }

}
