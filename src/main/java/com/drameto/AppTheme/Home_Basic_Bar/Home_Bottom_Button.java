/*
 * A name button for the channel strip with three stacked labels: a bold centred fixed name, a
 * left-aligned changeable name and a right-aligned number. Home_Basic_Bar writes to them directly
 * through tv_fix, tv_change and tv_tip_num.
 */
package com.drameto.AppTheme.Home_Basic_Bar;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.ksandriodapp.R;

public class Home_Bottom_Button extends Basic_Button {
    public Basic_Label  tv_fix,tv_change,tv_tip_num;       // bottom
    public Home_Bottom_Button(Context context) {
        super(context);

        addView(tv_fix = new Basic_Label(context));
        tv_fix.setText(R.string.CH01);
        tv_fix.setFontSize(18);
        tv_fix.setFontBold(true);
        tv_fix.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        tv_fix.setTextColor(R.color.white);
        addView(tv_change = new Basic_Label(context));
        tv_change.setText("迈克尔");
        tv_change.setFontSize(16);
        tv_change.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentLeft);
        tv_change.setTextColor(R.color.black);

        addView(tv_tip_num = new Basic_Label(context));
        tv_tip_num.setText("-01");
        tv_tip_num.setFontSize(16);
        tv_tip_num.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentRight);
        tv_tip_num.setTextColor(R.color.black);
        setBgImage(R.mipmap.bar_ch_name_btn, ButtonState.UIControlState_Normal);
        can_continue = false;
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // The margin is 3.2% of the width. For width and height 100, taking max_y as top plus
        // height: tv_fix is at y 3 with height 26, tv_change at y 35 with height 30, and
        // tv_tip_num at y 68 with height 29, so it ends 3 from the bottom.
        int left_sp =  (int) (width * 0.032);
        org_x = left_sp;
        org_y = left_sp;
        size_w = width - left_sp*2;
        size_h = (int) (height * 0.26);
        tv_fix.setFrame_2(org_x, org_y, size_w, size_h);
        org_y = tv_fix.max_y + left_sp*2;
        size_h = (int) (height * 0.3);
        tv_change.setFrame_2(org_x, org_y, size_w, size_h);
        org_y = tv_change.max_y + left_sp;
        size_h = height - org_y - left_sp;
        tv_tip_num.setFrame_2(org_x, org_y, size_w, size_h);
    }
}
