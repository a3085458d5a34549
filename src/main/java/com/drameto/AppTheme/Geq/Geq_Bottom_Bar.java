/*
 * Holds two buttons, one for the equaliser and one for reset, placed symmetrically in a bar. The
 * equaliser button uses the Selected state for its highlighted look and the reset button uses
 * Hilighted, so callers toggle one and get press feedback on the other.
 */
package com.drameto.AppTheme.Geq;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class Geq_Bottom_Bar extends UIView {


    public Basic_Button btn_Geq;
    public Basic_Button btn_Reset;

    public Geq_Bottom_Bar(Context context) {
        super(context);


        btn_Geq = new Basic_Button(context);
        btn_Reset = new Basic_Button(context);


        addView(btn_Geq);
        addView(btn_Reset);


        // Titles, colours and background images are set per button state.
        btn_Geq.setTitle(R.string.home_066, Basic_Button.ButtonState.UIControlState_Normal);
        btn_Geq.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        btn_Geq.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Selected);

        btn_Geq.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        btn_Geq.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Selected);


        btn_Reset.setTitle(R.string.home_078, Basic_Button.ButtonState.UIControlState_Normal);
        btn_Reset.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        btn_Reset.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);

        btn_Reset.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        btn_Reset.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Hilighted);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        int size_wh = width / 10;

        // Each button is a tenth of the bar width and full height. The inherited frame fields are
        // reused as scratch values; e.g. width 1000 puts the equaliser button at x 250 with width
        // 100.
        org_x = width / 4;
        org_y = 0;
        size_w = size_wh;
        size_h = height;
        btn_Geq.setFrame_2(org_x, org_y, size_w, size_h);

        // Mirrors the first offset from the right edge: 1000 minus 100 minus 250 puts the reset
        // button at x 650.
        org_x = width - size_wh - org_x;
        btn_Reset.setFrame_2(org_x, org_y, size_w, size_h);


    }

    public void setForPreview(Boolean forPreview) {
        // Only true changes the font size; false leaves both buttons' fonts as they are.
        if (forPreview == true) {
            btn_Geq.setFontSize(UILogic.preFont);
            btn_Reset.setFontSize(UILogic.preFont);
        }
    }
}
