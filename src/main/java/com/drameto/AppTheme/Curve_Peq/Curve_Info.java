/*
 * Builds a floating EQ parameter panel with a title band above three rows for frequency, gain and
 * Q; each row is a minus button, a value label and a plus button. The owner picks which rows show
 * with setupNeed, pushes values in with updateEqCurveInfo and receives taps through
 * Curve_InfoListener. A tap reports only which parameter and which direction; the panel never
 * changes the values itself. layoutSubviews splits the height into ninths, and drawRect paints a
 * black rounded card with a translucent green outline.
 */
package com.drameto.AppTheme.Curve_Peq;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class Curve_Info extends UIView implements Basic_Button.ButtonTap_Listener {
    /**
     * Outline stroke width in whole pixels, one dip as rounded by dipToPx.
     */
    private int pointPix;

    public Basic_Label title;
    public Basic_Button freq_sub;
    private Basic_Label freq_info;
    private Basic_Button freq_add;

    public Basic_Button gain_sub;
    private Basic_Label gain_info;
    private Basic_Button gain_add;

    public Basic_Button q_sub;
    private Basic_Label q_info;
    private Basic_Button q_add;

    /**
     * Single receiver of button presses; while it is null, btn_Touch drops every tap.
     */
    private Curve_InfoListener mCurve_InfoListener;

    public Curve_Info(Context context) {
        super(context);
        // The field has no initializer, so it is set here first; setAlphaFocus at the end of the
        // constructor applies the matching dimmed alpha.
        alphaFocus = false;
        pointPix = dipToPx(context);

        title = new Basic_Label(context);

        freq_sub = new Basic_Button(context);
        freq_info = new Basic_Label(context);
        freq_add = new Basic_Button(context);

        gain_sub = new Basic_Button(context);
        gain_info = new Basic_Label(context);
        gain_add = new Basic_Button(context);

        q_sub = new Basic_Button(context);
        q_info = new Basic_Label(context);
        q_add = new Basic_Button(context);

        addView(title);
        addView(freq_sub);
        addView(freq_info);
        addView(freq_add);
        addView(gain_sub);
        addView(gain_info);
        addView(gain_add);
        addView(q_sub);
        addView(q_info);
        addView(q_add);

        freq_sub.setDelegate(this);
        freq_add.setDelegate(this);

        gain_sub.setDelegate(this);
        gain_add.setDelegate(this);

        q_sub.setDelegate(this);
        q_add.setDelegate(this);

        // btn_Touch casts these tags back to Curve_InfoTag to learn which of the six buttons
        // fired, so every delegated button needs one.
        freq_sub.setTag(Curve_InfoTag.Freq_Sub);
        freq_add.setTag(Curve_InfoTag.Freq_Add);

        gain_sub.setTag(Curve_InfoTag.Gain_Sub);
        gain_add.setTag(Curve_InfoTag.Gain_Add);

        q_sub.setTag(Curve_InfoTag.Q_Sub);
        q_add.setTag(Curve_InfoTag.Q_Add);

        freq_sub.setBgImage(R.mipmap.curve_info_sub, Basic_Button.ButtonState.UIControlState_Normal);
        freq_add.setBgImage(R.mipmap.curve_info_add, Basic_Button.ButtonState.UIControlState_Normal);

        gain_sub.setBgImage(R.mipmap.curve_info_sub, Basic_Button.ButtonState.UIControlState_Normal);
        gain_add.setBgImage(R.mipmap.curve_info_add, Basic_Button.ButtonState.UIControlState_Normal);

        q_sub.setBgImage(R.mipmap.curve_info_sub, Basic_Button.ButtonState.UIControlState_Normal);
        q_add.setBgImage(R.mipmap.curve_info_add, Basic_Button.ButtonState.UIControlState_Normal);

        title.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        freq_info.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        gain_info.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        q_info.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);

        title.setTextColor(R.color.white);
        freq_info.setTextColor(R.color.white);
        gain_info.setTextColor(R.color.white);
        q_info.setTextColor(R.color.white);

        setAlphaFocus(false);
    }

    /**
     * Each flag shows or hides a whole row (minus, label, plus) together, and the title stays
     * visible. layoutSubviews places the rows without reading these flags, so hiding a row does
     * not move the others.
     */
    public void setupNeed(Boolean isShowFreq, Boolean isShowGain, Boolean isShowQ) {
        freq_sub.hidden(!isShowFreq);
        freq_info.hidden(!isShowFreq);
        freq_add.hidden(!isShowFreq);

        gain_sub.hidden(!isShowGain);
        gain_info.hidden(!isShowGain);
        gain_add.hidden(!isShowGain);

        q_sub.hidden(!isShowQ);
        q_info.hidden(!isShowQ);
        q_add.hidden(!isShowQ);
    }

    /**
     * Frequencies of 1000 and up switch to kHz: 2500 gives Freq:2.5kHz and 440 gives Freq:440.0Hz.
     * Positive gain gets an explicit plus (3 gives Gain:+3.0dB), zero prints Gain:0.0dB, and
     * negatives carry their own minus. String.format uses the default locale, so the decimal mark
     * can differ between devices.
     */
    public void updateEqCurveInfo(float freq, float gain, float q) {
        String freqStr, gainStr, qStr;

        if (freq >= 1000) {
            freqStr = String.format("Freq:%.1fkHz", freq / 1000.0f);
        } else {
            freqStr = String.format("Freq:%.1fHz", freq);
        }
        freq_info.setText(freqStr);

        if (gain > 0) {
            gainStr = String.format("Gain:+%.1fdB", gain);
        } else {
            gainStr = String.format("Gain:%.1fdB", gain);
        }
        gain_info.setText(gainStr);

        qStr = String.format("Q:%.1f", q);
        q_info.setText(qStr);
    }

    public Boolean alphaFocus;

    /**
     * A focused panel is fully opaque and an unfocused one is drawn at 65% alpha; the view's
     * activated state is set to the same value.
     */
    public void setAlphaFocus(Boolean value) {
        alphaFocus = value;
        if (value) {
            setAlpha(1.0f);
        } else {
            setAlpha(0.65f);
        }
        setActivated(value);
    }

    @Override
    public void btn_Touch(Basic_Button btn) {
        Curve_InfoTag tag_btn;
        tag_btn = (Curve_InfoTag) btn.getTag();
        Boolean isAdd = false;
        KSEnum.Curve_Info_PresseType type = KSEnum.Curve_Info_PresseType.Curve_Info_PresseType_Freq;

        switch (tag_btn) {
            case Freq_Sub:
                type = KSEnum.Curve_Info_PresseType.Curve_Info_PresseType_Freq;
                break;
            case Freq_Add:
                type = KSEnum.Curve_Info_PresseType.Curve_Info_PresseType_Freq;
                isAdd = true;
                break;
            case Gain_Sub:
                type = KSEnum.Curve_Info_PresseType.Curve_Info_PresseType_Gain;
                break;
            case Gain_Add:
                type = KSEnum.Curve_Info_PresseType.Curve_Info_PresseType_Gain;
                isAdd = true;
                break;
            case Q_Sub:
                type = KSEnum.Curve_Info_PresseType.Curve_Info_PresseType_Q;
                break;
            case Q_Add:
                type = KSEnum.Curve_Info_PresseType.Curve_Info_PresseType_Q;
                isAdd = true;
                break;
            default:
                break;
        }

        if (mCurve_InfoListener != null) {
            mCurve_InfoListener.eqCurveInfoViewPresse(type, isAdd);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Font sizes follow the width only: 8% for the title and 6.5% for the value labels.
        title.setFontSize((float)(width * 0.08));
        freq_info.setFontSize((float)(width * 0.065));
        gain_info.setFontSize((float)(width * 0.065));
        q_info.setFontSize((float)(width * 0.065));

        int piece_h = height / 9;
        org_x = 0;
        org_y = 0;
        size_w = width;
        size_h = piece_h * 3;
        title.setFrame_2(org_x, org_y, size_w, size_h);

        int piece_w = piece_h * 2;
        org_x = 0;
        org_y = title.max_y;
        size_w = piece_w;
        size_h = piece_w;
        freq_sub.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = freq_sub.max_x;
        size_w = width - piece_w * 2;
        freq_info.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = freq_info.max_x;
        size_w = freq_sub.width;
        freq_add.setFrame_2(org_x, org_y, size_w, size_h);

        // The gain and Q rows take their x positions from the frequency row's max_x values, so the
        // frequency row must be framed first in each pass.
        org_x = 0;
        org_y = freq_sub.max_y;
        size_w = piece_w;
        size_h = piece_w;
        gain_sub.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = freq_sub.max_x;
        size_w = width - piece_w * 2;
        gain_info.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = freq_info.max_x;
        size_w = freq_sub.width;
        gain_add.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0;
        org_y = gain_sub.max_y;
        size_w = piece_w;
        size_h = piece_w;
        q_sub.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = freq_sub.max_x;
        size_w = width - piece_w * 2;
        q_info.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = freq_info.max_x;
        size_w = freq_sub.width;
        q_add.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);

        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawRoundRect(0, 0, width, height, 10, 10, paint);

        paint.setColor(Color.parseColor("#9600FF00"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(pointPix);
        canvas.drawRoundRect(0, 0, width, height, 10, 10, paint);
    }

    private enum Curve_InfoTag {
        Freq_Sub,
        Freq_Add,

        Gain_Sub,
        Gain_Add,

        Q_Sub,
        Q_Add,
    }

    /**
     * Rounds the display density to whole pixels: density 1.5 gives 2 and density 2.75 gives 3.
     */
    private static int dipToPx(Context context) {
        int result = (int) (context.getResources().getDisplayMetrics().density + 0.5f);
        return result;
    }

    public void setCurve_InfoListener(Curve_InfoListener mCurve_InfoListener) {
        this.mCurve_InfoListener = mCurve_InfoListener;
    }

    /**
     * Receives the parameter that was pressed and whether to increase (true) or decrease (false)
     * it.
     */
    public interface Curve_InfoListener {
        public void eqCurveInfoViewPresse(KSEnum.Curve_Info_PresseType type, Boolean isAdd);
    }
}
