/*
 * Shows a card with gain, frequency and Q lines and a band title over a three-part rounded
 * background. update_Handle sets the title from the handle type and, when given a PeqHandleItem,
 * formats its values through updateEqCurveInfo. layoutSubviews stacks the labels in sub_array
 * order with the title last. drawRect paints the body, a header strip and a bottom strip in
 * bottom_color, and that color is also applied to the title label.
 */
package com.drameto.MiniPart.Howl_Inhibit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.PeqHandleItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class Howl_Eq_Info_Board extends UIView {

    public KSEnum.PeqHandleType handle_type ;

    /**
     * Layout stacks the labels by their index here, and the title must stay last because it
     * resizes the row it sits in.
     */
    ArrayList<Basic_Label> sub_array = new ArrayList<>();
    int title_h = 0, margin_y = 10;
    public int bottom_color = R.color.red;
    public Basic_Label g_tv , f_tv, q_tv;
    Basic_Label title_tv;

    public Howl_Eq_Info_Board(Context context) {
        super(context);
        g_tv = new Basic_Label(context);
        f_tv = new Basic_Label(context);
        q_tv = new Basic_Label(context);
        title_tv = new Basic_Label(context);
        sub_array.add(g_tv);
        sub_array.add(f_tv);
        sub_array.add(q_tv);
        sub_array.add(title_tv);

        g_tv.setText("G:88dB");
        f_tv.setText("G:88dB");
        q_tv.setText("G:88dB");
        title_tv.setText("LF");

        for (int i = 0; i < sub_array.size(); i++) {
            Basic_Label tv = sub_array.get(i);
            addView(tv);
            tv.setFontBold(true);
            tv.setTextColor(R.color.white);
            tv.setBgColor(R.color.gc_color_02);
            tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        }
    }

    /**
     * Returns peq_item unchanged; a handle type outside the switch keeps the previous title.
     */
    public PeqHandleItem update_Handle(KSEnum.PeqHandleType handle_type_, PeqHandleItem peq_item) {
        handle_type = handle_type_;
        switch (handle_type) {
            case PeqHandleType_HPF:
                title_tv.setText("HPF");
                break;
            case PeqHandleType_LPF:
                title_tv.setText("LPF");
                break;
            case PeqHandleType_LF:
                title_tv.setText("LF");
                break;
            case PeqHandleType_HF:
                title_tv.setText("HF");
                break;
            case PeqHandleType_LMF:
                title_tv.setText("LMF");
                break;
            case PeqHandleType_HMF:
                title_tv.setText("HMF");
                break;
        }
        if(peq_item!=null){
            updateEqCurveInfo(peq_item.freq,peq_item.gain,peq_item.current_q);
        }
        return peq_item;
    }

    public void updateEqCurveInfo(float freq, float gain, float q){
        String show_txt;
        // Values of 1000 Hz and above are shown in kHz with one decimal, so 1500 gives
        // "Freq:1.5kHz" and 800 gives "Freq:800.0Hz".
        if(freq>=1000.0f){
            show_txt = String.format("Freq:%.1fkHz",freq/1000.0f);
        }else{
            show_txt = String.format("Freq:%.1fHz",freq);
        }
        f_tv.setText(show_txt);

        // Only positive gains get an explicit plus: 3 gives "Gain:+3.0dB", 0 gives "Gain:0.0dB",
        // and negatives keep their own minus sign.
        if(gain>0){
            show_txt = String.format("Gain:+%.1fdB",gain);
        }else{
            show_txt = String.format("Gain:%.1fdB",gain);
        }
        g_tv.setText(show_txt);

        show_txt = String.format("Q:%.1f",q);
        q_tv.setText(show_txt);

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        size_w = width;
        // With height 210, title_h is 30 and each value row is (210-20-30)/3 = 53. Rows then start
        // at 10, 65 and 120, and the title starts at 175 and ends at 205.
        title_h = height / 7;
        spaceY = 2;
        size_h = (height - 2 * margin_y - title_h) / 3;

        org_x = 0;

        for (int i = 0; i < sub_array.size(); i++) {
            Basic_Label tv = sub_array.get(i);
            org_y = margin_y + (size_h + spaceY) * i;
            // The title's start is computed with the value-row pitch before its height is
            // switched; being last, no other label is shifted. Fonts are 0.8 of the title height
            // and 0.6 of the value-row height (30 gives 24, 53 gives 31).
            if (tv == title_tv) {
                size_h = title_h;
            }
            if(tv==title_tv){
                tv.setFontSize((int) (size_h * 0.8));
            }else{
                tv.setFontSize((int) (size_h * 0.6));
            }
            tv.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);
        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.gc_color_03));
        // Corner radius reuses margin_y, so the corners are 10 pixels.
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, margin_y, margin_y, paint);

        // The header strip covers the top fifth of the card.
        end_Y = height / 5;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.gc_color_02));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, margin_y, margin_y, paint);

        end_Y = height;
        // The bottom strip is margin_y tall. The title background is reset on every draw, so a new
        // bottom_color shows on the next redraw.
        start_Y = end_Y - margin_y;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(bottom_color));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, margin_y, margin_y, paint);
        title_tv.setBgColor(bottom_color);
    }
}
