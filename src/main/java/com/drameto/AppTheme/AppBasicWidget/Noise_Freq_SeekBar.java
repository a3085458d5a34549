/*
 * Maps a seek bar position onto a frequency on an exponential scale, so equal slider moves
 * multiply the frequency by equal factors rather than adding to it. Dragging runs through the
 * delegate installed in the constructor: calFreqValue converts the position, the result is stored
 * in freq_value, and it is then forwarded to the optional listener. setFreqValue goes the other
 * way through calEqValueToPath to place the thumb.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

public class Noise_Freq_SeekBar extends Basic_SeekBar
{
    private Noise_Freq_SeekBar_Listener noise_freq_listener;
    /**
     * Exponent step per 1/120 of the track, used the same way in both conversions so that they
     * stay inverses of each other.
     */
    private double Noise_EQPARA = 0.082529062937801;
    public double freq_value;
    public void setFreqValue(double value)
    {
        freq_value = (float)value;

        float p = (float)calEqValueToPath(value);

        this.setCurrentValue(p);

    }


    public Noise_Freq_SeekBar(Context context)
    {
        super(context);

        final Noise_Freq_SeekBar self = this;
        linerCal = false;
        setRange(1,20000);
        setDelegate(new SeekBar_Change_Listener()
        {
            @Override
            public void onProgressChanged(Basic_SeekBar seek_bar, float value)
            {
                double db_value = calFreqValue((int)value);
                freq_value = db_value;
                if(noise_freq_listener != null)
                {
                    noise_freq_listener.noise_Freq_Changed(self,db_value);
                }


            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seek_bar)
            {
                if(noise_freq_listener != null)
                {
                    noise_freq_listener.onStartTrackingTouch(self);
                }

            }

            // The end of a drag is not forwarded; the listener only hears about drag start and
            // value changes.
            @Override
            public void onStopTrackingTouch(Basic_SeekBar seek_bar)
            {

            }
        });

    }
    private double calFreqValue(double path)
    {
        double res = 0;

        // 算法：点击的位置占总长度的比 * 120 * x的步长，再用 minValue*exp(x) 即可。
        res = (path/totalValidSize) * 120 *Noise_EQPARA;

        // At path 0 this gives minValue, since exp(0) is 1; results above maxValue are clamped
        // just below.
        res = minValue * Math.exp(res);

        if(res>(double)maxValue)
        {
            res = maxValue;
        }

        return res;
    }
    private  double calEqValueToPath(double value)
    {
        double res = 0;

        // Values outside minValue..maxValue map to path 0, the start of the track.
        if(value>=minValue && value<= maxValue)
        {
            res = Math.log(value/minValue)/Noise_EQPARA * (totalValidSize/120.0);
        }


        return res;
    }
    public interface Noise_Freq_SeekBar_Listener
    {
        void noise_Freq_Changed(Noise_Freq_SeekBar btn, double freq_value);

        void onStartTrackingTouch(Basic_SeekBar seekBar);
    }
    public void setNoise_freq_listener(Noise_Freq_SeekBar_Listener noise_freq_listener)
    {
        this.noise_freq_listener = noise_freq_listener;
    }
}
