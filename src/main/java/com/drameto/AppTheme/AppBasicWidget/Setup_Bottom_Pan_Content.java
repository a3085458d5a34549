/*
 * Shows a pan label, its current value and a pan slider. It passes the slider's drag events on to
 * one listener, with itself as the source. setPanValue moves the slider and writes the value as
 * text in a device-dependent way. The title and value sit side by side across the top three fifths
 * of the view, and the slider fills the rest.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class Setup_Bottom_Pan_Content extends UIView implements Basic_Pan_SeekBar.OnPan_SeekBarChangeListener {
    private Setup_Bottom_Pan_ContentListener pan_Listener;

    /**
     * Last value given to setPanValue; slider drags report to the listener but do not change this
     * field.
     */
    public float current_pan = 0;

    Basic_Label pan_Title_TV;
    Basic_Label pan_Value_TV;

    public Basic_Pan_SeekBar pan_bar;

    /**
     * RS6015 and RS6012 show the raw value as a whole number; other devices treat it as a
     * fraction, e.g. 0.25 shows "R25", -0.5 shows "L50" and 0 shows "C".
     */
    public void setPanValue(float value) {
        current_pan = value;
        pan_bar.setPanValue(value);
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                pan_Value_TV.setText(""+(int)value);
                break;
            default:
                if (value > 0) {
                    pan_Value_TV.setText("R"+(int)(value * 100));
                } else if (value < 0) {
                    pan_Value_TV.setText("L"+(int)(-value * 100));
                } else {
                    pan_Value_TV.setText("C");
                }
                break;
        }
    }

    public void setFocus(Boolean focus) {
            pan_bar.setFocus(focus);
    }

    public Setup_Bottom_Pan_Content(Context _context) {
        super(_context);
        pan_Title_TV =  new Basic_Label(_context);
        this.addView(pan_Title_TV);
        pan_Title_TV.setText(R.string.home_114);
        pan_Title_TV.setTextColor(R.color.white);
        pan_Title_TV.setFontSize(20);

        pan_Value_TV =  new Basic_Label(_context);
        this.addView(pan_Value_TV);
        pan_Value_TV.setText("0");
        pan_Value_TV.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        pan_Value_TV.setTextColor(R.color.white);


        pan_bar = new Basic_Pan_SeekBar(_context);
        this.addView(pan_bar);
        pan_bar.setOnPan_SeekBarChangeListener(this);
    }

    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0;
        org_y = 0;
        // Title and value each take a third of the width and three fifths of the height, side by
        // side, so the last third of the top row stays empty.
        size_w = width / 3;
        size_h = height * 3 / 5;
        pan_Title_TV.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = pan_Title_TV.max_x;
        pan_Value_TV.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = 0;
        org_y = pan_Title_TV.max_y;
        size_w = width;
        size_h = height - org_y;
        pan_bar.setFrame_2(org_x,org_y,size_w,size_h);
    }

    /**
     * Each drag callback is forwarded with this view as the source, so a listener can tell several
     * pan controls apart; with no listener the event is dropped.
     */
    @Override
    public void onProgressChanged(Basic_Pan_SeekBar pan_seekBar, float seek) {
        if (pan_Listener != null) {
            pan_Listener.onProgressChanged(this,seek);
        }
    }

    @Override
    public void onStartTrackingTouch(Basic_Pan_SeekBar pan_seekBar) {
        if (pan_Listener != null) {
            pan_Listener.onStartTrackingTouch(this);
        }
    }

    @Override
    public void onStopTrackingTouch(Basic_Pan_SeekBar pan_seekBar) {
        if (pan_Listener != null) {
            pan_Listener.onStopTrackingTouch(this);
        }
    }

    /**
     * Applies the preview font size to both labels whatever the argument is.
     */
    public void setForPreview(Boolean forPreview) {
        pan_Title_TV.setFontSize(UILogic.preFont);
        pan_Value_TV.setFontSize(UILogic.preFont);
    }

    public void setSetup_Pan_Listener(Setup_Bottom_Pan_ContentListener setup_Pan_Listener) {
        this.pan_Listener = setup_Pan_Listener;
    }

    public interface Setup_Bottom_Pan_ContentListener {
        void onProgressChanged(Setup_Bottom_Pan_Content kSPanSeekBar, float seek);

        void onStartTrackingTouch(Setup_Bottom_Pan_Content kSPanSeekBar);

        void onStopTrackingTouch(Setup_Bottom_Pan_Content kSPanSeekBar);
    }
}
