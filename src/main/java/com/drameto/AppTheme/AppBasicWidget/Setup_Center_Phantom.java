/*
 * Shows a phantom-power label to the right-aligned left of a square toggle button with off and
 * selected images. The button's side is one third of the view height and its right edge sits at
 * 80% of the width. addHowl pins both to the top instead of centring them vertically.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class Setup_Center_Phantom extends UIView {
    private Basic_Label phantom_TV;
    public Basic_Button phantom_Btn;

    public Boolean forPreview = false;
    public Boolean addHowl = false;

    public Setup_Center_Phantom(Context context) {
        super(context);
        phantom_TV = new Basic_Label(context);
        this.addView( phantom_TV);
        phantom_TV.setText(R.string.home_067);
        phantom_TV.setTextColor(R.color.white);
        phantom_TV.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentRight);

        phantom_Btn = new Basic_Button(context);
        this.addView( phantom_Btn);
        phantom_Btn.setBgImage(R.mipmap.btn_setup_phantom_off, Basic_Button.ButtonState.UIControlState_Normal);
        phantom_Btn.setBgImage(R.mipmap.btn_setup_phantom_on, Basic_Button.ButtonState.UIControlState_Selected);
    }

    public void layoutSubviews() {
        super.layoutSubviews();
        // org_y is a shared scratch field, so its entry value is saved here and put back after
        // laying out the children.
        int temp_org_y = org_y;
        size_w = height / 3;
        size_h = size_w;
        org_x = width * 8 / 10 - size_w;
        if (addHowl) {
            org_y = 0;
        } else {
            org_y = (height - size_h)/2;
        }
        phantom_Btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = 0;
        // The label ends half a button width before the button, e.g. with a 30-unit button at x
        // 130 it spans 0 to 115.
        size_w = phantom_Btn.min_x - size_w/2;
        phantom_TV.setFrame_2(org_x,org_y,size_w,size_h);

        org_y = temp_org_y;
    }

    /**
     * Always applies the preview font to the label, whatever the flag; the button is left
     * unchanged.
     */
    public void setForPreview(Boolean for_preview) {
        forPreview = for_preview;
        phantom_TV.setFontSize(UILogic.preFont);
    }
}
