/*
 * Seek bar that maps its position onto 20 Hz–20 kHz on a logarithmic scale. setFreqValue moves the
 * thumb to a frequency. The delegate installed in the constructor turns each progress change back
 * into Hz, stores it in current_freq and forwards it to the caller's listener.
 */
package com.drameto.AppTheme.Curve_Peq;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;

public class H_L_Pass_SeekBar extends Basic_SeekBar {
    public double current_freq;
    private OnSeekBarChangeListener mOnSeekBarChangeListener;
    /**
     * Log step per unit of a 0–120 scale; ln(1000)/EQPARA is about 119, so 20 kHz sits just short
     * of full travel.
     */
    private double EQPARA = 0.058048381;

    private H_L_Pass_SeekBar currentSeekBar;

    public void setFreqValue(double freq) {
        current_freq = freq;
        // An out-of-range frequency is still stored, but the thumb stays where it was.
        if ((freq >= 20) && (freq <= 20000)) {
            double value = Math.log(freq / 20.000) / EQPARA;
            setCurrentValue((float)(totalValidSize / 120.000 * value));
        }
    }

    public H_L_Pass_SeekBar(Context context) {
        super(context);
        linerCal = false;
        currentSeekBar = this;
        setFreqValue(20.000);
        // This argument type selects Basic_SeekBar's setDelegate, not the overload below, so the
        // internal listener and the caller's listener both stay in place.
        setDelegate(new Basic_SeekBar.SeekBar_Change_Listener() {
            @Override
            public void onProgressChanged(Basic_SeekBar seekBar, float currentValue) {
                double value = getEqValue(currentValue);
                currentSeekBar.current_freq = value;

                if (mOnSeekBarChangeListener != null) {
                    mOnSeekBarChangeListener.onProgressChanged(currentSeekBar, value);
                }
            }
            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(Basic_SeekBar seekBar) {

            }
        });
    }

    private double getEqValue(double current) {
        double value;
        double para = (current / totalValidSize * 120);
        // Inverse of setFreqValue: position 0 gives 20 Hz, and full travel gives about 21,200 Hz,
        // hence the clamp at 20,000.
        value = Math.pow(Math.E, EQPARA * para) * 20.0;
        if (value > 20000)
            value = 20000;
        return value;
    }

    public void setDelegate(OnSeekBarChangeListener mOnSeekBarChangeListener) {
        this.mOnSeekBarChangeListener = mOnSeekBarChangeListener;
    }

    public interface OnSeekBarChangeListener {
        public void onProgressChanged(H_L_Pass_SeekBar seekBar, double current_freq);
    }
}
