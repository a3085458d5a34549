/*
 * A 0..1 slider that always uses the fader's fractional layout: the top 0.8 covers 10 to -30, and
 * the bottom 0.2 is split in thirds for -30 to -40, -40 to -60 and -60 to -200. Drags are
 * converted to that scale in routerValue before the Home_Slider_Listener is told. setRouterValue
 * moves the slider from a scale value.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.RouterItem;

public class Home_Slider extends Basic_SeekBar implements Basic_SeekBar.SeekBar_Change_Listener {
    public interface Home_Slider_Listener {
        void home_Seek_Change(Home_Slider v);

        void home_Seek_TouchDown(Home_Slider v);

        void home_Seek_TouchUp(Home_Slider v);
    }

    public Home_Slider_Listener sub_delegate;
    public RouterItem router_item;
    /**
     * Last scale value, set by drags and by setRouterValue. Listeners read it from the slider,
     * since the callback passes no value.
     */
    public float routerValue;
    float oneLinearH = 0.2f;
    float linearH = 0.2f * 4.0f;
    float twoLinearH = 0.2f * 1.0f / 3.0f;

    public Home_Slider(Context context) {
        super(context);
        // Range, precision and this object as base listener are fixed at construction, so the step
        // fractions never change.
        setRange(0, 1);
        setPrecision((float) 0.01);
        setDelegate(this);
    }

    // Converts the linear slider position to the 10 .. -200 scale
    @Override
    public void onProgressChanged(Basic_SeekBar seekBar, float val) {
        float tempV = 1 - val;
        float newV = tempV;

        if (tempV < linearH) {
            newV = 10 - tempV / (oneLinearH / 10);
        } else if (tempV < (linearH + twoLinearH)) {
            newV = -30 - ((tempV - linearH) / (twoLinearH / 10));
        } else if (tempV < (linearH + twoLinearH * 2)) {
            newV = -40 - ((tempV - linearH - twoLinearH) / (twoLinearH / 20));
        } else if (tempV < (linearH + twoLinearH * 3)) {
            newV = -60 - ((tempV - linearH - twoLinearH * 2) / (twoLinearH / 140));
        } else {
            newV = -200;
        }
        // routerValue is updated before the listener is called, so the listener reads the new
        // value.
        routerValue = newV;
        if (sub_delegate != null) {
            sub_delegate.home_Seek_Change(this);
        }
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar) {
        if (sub_delegate != null) {
            sub_delegate.home_Seek_TouchDown(this);
        }
    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekBar) {
        if (sub_delegate != null) {
            sub_delegate.home_Seek_TouchUp(this);
        }
    }

    public void setRouterValue(float value) {
        // The value is stored as given, so a value above 10 or below -200 is kept here while the
        // slider is pinned to the end. Example: -100 maps to 0.8 + 0.1333 + 40 × 0.0667 / 140 ≈
        // 0.952, so the position is about 0.048.
        this.routerValue = value;
        float newV;
        if (value >= -30) {
            if (value >= 10) {
                newV = 0.0f;
            } else {
                newV = (10 - value) * oneLinearH / 10;
            }
        } else if (value >= -40) {
            newV = linearH + (-30 - value) * twoLinearH / 10;
        } else if (value >= -60) {
            newV = linearH + twoLinearH + (-40 - value) * twoLinearH / 20;
        } else if (value > -200) {
            newV = linearH + twoLinearH * 2 + (-60 - value) * twoLinearH / 140;
        } else {
            newV = 1.0f;
        }
        setCurrentValue(1 - newV);
    }

    public void setSub_delegate(Home_Slider_Listener delegate) {
        this.sub_delegate = delegate;
    }
}
