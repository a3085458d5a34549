/*
 * Maps a slider position onto a release value along a piecewise curve, so low values get finer
 * steps than high ones. setupReleaseRange picks one of two curves by whether the maximum passes
 * 1000 and sets the matching position range. getHoldValue turns a position into a value, and
 * calHoldValueToPath does the reverse for setRelease. The internal delegate converts each
 * progress, clamps it to the configured minimum and maximum, and forwards it, with touch start and
 * stop, to the listener from setReleaseListener.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

public class Release_SeekBar  extends Basic_SeekBar{
    private double minRelease, maxRelease;
    public  Boolean for_Comp = false;
    public float currentHold;
    private ReleaseListener releaseListener;
    private Release_SeekBar currentSeekBar;

    /**
     * currentHold keeps the requested value, while the thumb moves to the converted and possibly
     * fractional position.
     */
    public void setRelease(double value){
        currentHold = (float)value;
        float _value = (float)calHoldValueToPath(value);
        setCurrentValue(_value);
    }

    /**
     * Only the maximum chooses the curve: above 1000 the positions run 0 to 93, otherwise 0 to
     * 193. Call this before setRelease, because both conversions read maxRelease.
     */
    public void setupReleaseRange(double min, double max){
        minRelease = min;
        maxRelease = max;
        if (maxRelease > 1000){
            setRange(0, 93);
        }else {
            setRange(0, 193);
        }

    }

    public Release_SeekBar(Context context) {
        super(context);
        // A range of (0, 1000) selects the 0 to 193 curve, since 1000 is not above 1000.
        setupReleaseRange(0,1000);
        setCurrentValue(0);
        precision = 1;
        currentSeekBar = this;

        setDelegate(new SeekBar_Change_Listener() {
            @Override
            public void onProgressChanged(Basic_SeekBar seekBar, float progress) {
                float value = (float)currentSeekBar.getHoldValue((int)progress);
                // Clamps to the configured bounds: position 193 gives about 101.44·e^(50·0.0458) ≈
                // 1001.7, which is reported as 1000, and a value at or below minRelease is
                // reported as minRelease.
                if (value < currentSeekBar.maxRelease ){
                    if (value > currentSeekBar.minRelease){
                    }else {
                        value = (float)currentSeekBar.minRelease;
                    }
                }else {
                    value = (float)currentSeekBar.maxRelease;
                }
                if (releaseListener != null){
                    releaseListener.onProgressChanged(currentSeekBar,value);
                }
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                if (releaseListener != null){
                    releaseListener.onStartTrackingTouch(currentSeekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(Basic_SeekBar seekBar) {
                if (releaseListener != null){
                    releaseListener.onStopTrackingTouch(currentSeekBar);
                }
            }
        });
    }


    /**
     * On the long curve, positions 0 to 30 are the value itself, and from 31 an exponential starts
     * at 32.392; for example, 40 gives 32.392·e^(9·0.067) ≈ 59.2, and results are capped at 2000.
     * The short curve is a line up to 29, one exponential from 30 to 142 and a second from 143;
     * for example, 10 gives 0.0084 + 10·0.0231 = 0.2394.
     */
    private double getHoldValue(int value){
        double result = 0;

        if (maxRelease > 1000){
            if (value <= 30){
                result = value;
            }else{
                if (value>30){
                    value = value -31;
                }
                result = 32.392 *  Math.exp(value * 0.067);

                if (result > 2000){
                    result = 2000;
                }
            }
        }else {
            if (value < 30){
                result = 0.0084 + value * 0.0231;
            }else {
                if (value >= 30 && value < 143){
                    result  = 0.1909 * Math.exp(value * 0.044);
                }else if (value >= 143){
                    result = 101.44 * Math.exp((value - 143) * 0.0458);
                }
            }
        }

        return result;
    }

    /**
     * Inverse of getHoldValue, returning a fractional position. The first break, 0.7014, equals
     * 0.0084 + 30·0.0231, where the line would reach position 30. tem is the middle exponential at
     * position 143 (143·0.044 = 6.292), about 103.1. Long-curve results are capped at 93.
     */
    private double calHoldValueToPath(double holdValue){
        double result = 0;
        if (maxRelease > 1000){
            if (holdValue <= 30){
                result = holdValue;
            }else{
                result = 31 + Math.log(holdValue /32.392)/0.067;
                if (result > 93){
                    result = 93;
                }
            }
        }else {
            if (holdValue < 0.7013999999999999){
                result = (holdValue - 0.0084) / 0.0231;
            }else {
                double tem = 0.1909 * Math.exp(6.292);
                if (holdValue < tem){
                    result = Math.log(holdValue/0.1909) / 0.044;
                }else {
                    result = 143 + Math.log(holdValue/101.44) / 0.0458;
                }
            }
        }

        return  result;
    }

    public void setReleaseListener (ReleaseListener releaseListener) {
        this.releaseListener = releaseListener;
    }

    public interface ReleaseListener {
        void onProgressChanged(Basic_SeekBar seekBar, float hold);
        void onStartTrackingTouch(Basic_SeekBar seekBar);
        void onStopTrackingTouch(Basic_SeekBar seekBar);
    }
}
