/*
 * Fills its whole area with a single centred, bold "Blank" label.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.ksandriodapp.R;

public class Center_Sub_Basic_Blank extends Center_Sub_Basic_View {
    
    //***************************************************************
    //UI Info
    //***************************************************************
    Basic_Label blank_tv = null;

    //----------------------------------
    //Initialize
    //----------------------------------
    public Center_Sub_Basic_Blank(Context context) {
        super(context);
    }
    protected void showSubView() {
        super.showSubView();
        blank_tv = new Basic_Label(context);
        addView(blank_tv);
        blank_tv.setText("Blank");
        blank_tv.setTextColor(R.color.white);
        blank_tv.setFontSize(40.0F);
        blank_tv.setFontBold(true);
        blank_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        // Unlike views that wait for a later layout pass, this one flags itself loaded and lays
        // out at once, so the label gets a frame spanning the full width and height as soon as it
        // is created.
        load_ok = true;
        layoutSubviews();
    }
    public void layoutSubviews() {
        super.layoutSubviews();
        if (!load_ok) return;
        org_x = 0;
        org_y = 0;
        size_w = width;
        size_h = height;
        blank_tv.setFrame_2(org_x,org_y,size_w,size_h);
    }
}
