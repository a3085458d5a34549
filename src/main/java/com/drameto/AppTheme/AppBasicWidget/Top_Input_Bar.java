/*
 * Bar with a background image, a bold, right-aligned black title label on the left, and a centred
 * white info label filling the rest.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class Top_Input_Bar extends UIView {
    public Boolean forPreview = false;
    public Basic_Label title_TV;
    public Basic_Label info_TV;

    public Top_Input_Bar(Context context) {
        super(context);
        setBackgroundResource(R.mipmap.renamebar_bg);
        addView(title_TV = new Basic_Label(context));
        title_TV.setTextColor(R.color.black);
        title_TV.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentRight);
        title_TV.setFontBold(true);
        addView(info_TV = new Basic_Label(context));
        info_TV.setTextColor(R.color.white);
        info_TV.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);

        title_TV.setText(R.string.home_040);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x = 0;
        org_y = 0;
        // width / 5 is integer division done before the 1.5 multiply. Width 503 gives 100 * 1.5 =
        // 150, not 150.9.
        size_w = (int)(width / 5 * 1.5);
        size_h = height;
        title_TV.setFrame_2(org_x, org_y, size_w, size_h);
        // info_TV starts at the title's right edge and takes the remaining width.
        org_x = title_TV.max_x;
        size_w = width - org_x;
        info_TV.setFrame_2(org_x, org_y, size_w, size_h);
    }

    public void setForPreview(Boolean forPreview) {
        this.forPreview = forPreview;
        // preFont is applied to both labels whichever value is passed, and forPreview is only
        // stored.
        title_TV.setFontSize(UILogic.preFont);
        info_TV.setFontSize(UILogic.preFont);
    }
}
