/*
 * Dial that shows a value on a piecewise-linear scale instead of a plain 0–1 fraction.
 * setCurrentValue maps a value to a percent for the base dial. The base listener installed in the
 * constructor maps each dragged percent back to a value, stores it in currentValue and passes it
 * to Home_Basic_Dial_Listener. The two mappings invert each other segment by segment, so both
 * depend on oneLinearH, linearH and twoLinearH.
 */
package com.drameto.AppTheme.Home_Dial_Board;

import android.content.Context;

public class Home_Basic_Dial extends Basic_Dial {

    private Home_Basic_Dial_Listener delegate;

    public interface Home_Basic_Dial_Listener{
        void dial_Touch(Home_Basic_Dial dial);
        void dial_Changed(Home_Basic_Dial dial,float _value);
        void dial_TouchUp(Home_Basic_Dial dial);
    };

    public float currentValue;
    /**
     * Breakpoints as fractions of the dial measured down from the top: linearH = 0.8 covers values
     * 10 to -30, and each twoLinearH ≈ 0.0667 covers -30 to -40, then -40 to -60, then -60 to
     * -200.
     */
    float oneLinearH = 0.2f;
    float linearH = oneLinearH * 4;
    float twoLinearH = oneLinearH / 3;

    public void setCurrentValue(float _value) {
        currentValue = _value;
        // lastPercent is the distance below the top: values at or above 10 give 0 (full dial), and
        // values at or below -200 keep 1 (empty). Example: 0 gives 0.2 * 10 / 10 = 0.2, so percent
        // is 0.8; -50 gives 0.8 + 0.0667 + 0.0333 = 0.9, so percent is 0.1.
        float lastPercent = 1f;
        if (_value >= -30) {
            if (_value >= 10) {
                lastPercent = 0;
            } else {
                lastPercent = oneLinearH * (10 - _value) / 10;
            }
        } else if (_value >= -40) {
            lastPercent = linearH + twoLinearH * (-30 - _value) / 10;
        } else if (_value >= -60) {
            lastPercent = linearH + twoLinearH + twoLinearH * (-40 - _value) / 20;
        } else if (_value > -200) {
            lastPercent = linearH + (2 * twoLinearH) + twoLinearH * (-60 - _value) / 140;
        }
        this.setPercent(1 - lastPercent);
    }

    public Home_Basic_Dial(Context c) {
        super(c);
        final Home_Basic_Dial self = this;
        // The inherited setDelegate takes a Basic_Dial_Listener, so this installs the translator
        // on the base dial; calling that overload again from outside would replace it.
        this.setDelegate(new Basic_Dial_Listener() {
            @Override
            public void dial_Touch(Basic_Dial dial) {
                if (delegate != null) {
                    delegate.dial_Touch(self);
                }
            }

            @Override
            public void dial_Changed(Basic_Dial dial, float _value) {
                // Inverse of setCurrentValue: percent 0.8 gives lastPercent 0.2 and result 10 -
                // 0.2 / 0.02 = 0, and anything past the last breakpoint gives -200.
                float lastPercent = 1 - _value;
                float result = 1f;
                if (lastPercent < linearH) {
                    result = 10 - lastPercent / (oneLinearH / 10);
                } else if (lastPercent < linearH + twoLinearH * 1) {
                    result = -30 - (lastPercent - linearH) / (twoLinearH / 10);
                } else if (lastPercent < linearH + twoLinearH * 2) {
                    result = -40 - (lastPercent - linearH - twoLinearH) / (twoLinearH / 20);
                } else if (lastPercent < linearH + twoLinearH * 3) {
                    result = -60 - (lastPercent - linearH - twoLinearH * 2) / (twoLinearH / 140);
                } else {
                    result = -200;
                }

                self.currentValue = result;
                if (delegate != null) {
                    delegate.dial_Changed(self, result);
                }
            }

            @Override

            public void dial_TouchUp(Basic_Dial dial) {
                if (delegate != null) {
                    delegate.dial_TouchUp(self);
                }
            }
        });
    }

    public void setDelegate(Home_Basic_Dial_Listener _delegate){
        this.delegate = _delegate;
    }
}
