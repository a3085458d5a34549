/*
 * A route row button with an "off" background for the normal state, an "on" background for the
 * selected state, an icon on the left and a white name label. layoutSubviews sizes both from the
 * row height. spaceY is an eighth of the height, and the icon is inset two spaceY from the left
 * and one from the top and bottom, with a 27:45 width-to-height ratio. For an 80-high row, spaceY
 * is 10, the icon is 36×60 at (20,10), and the label starts at 66 and spans the full height.
 */
package com.drameto.Home_Bottom_Content.HomeContent;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.ksandriodapp.R;

public class Home_Left_Bottom_RoutBtn extends Basic_Button {

    private Basic_ImageView iconImg;
    private Basic_Label routText;

    public String routName;


    public void setRoutName(String routNmae123) {
        this.routName = routNmae123;
        this.routText.setText(routNmae123);
    }

    public void setRoutName(int routNmae123) {

        // The stored name is the resolved string, while the label is given the resource id itself.
        this.routName = ProHandle.gc_string(routNmae123);
        this.routText.setText(routNmae123);
    }

    public Home_Left_Bottom_RoutBtn(Context context) {
        super(context);

        setBgImage(R.mipmap.home_left_bottom_rout_off, ButtonState.UIControlState_Normal);
        setBgImage(R.mipmap.home_left_bottom_rout_on, ButtonState.UIControlState_Selected);

        iconImg = new Basic_ImageView(context);
        addView(iconImg);
        iconImg.setImage(R.mipmap.home_left_bottom_rout_icon);
        iconImg.setImage_mode(Basic_ImageView.UIViewContentMode.UIViewContentModeScaleAspectFill);

        routText = new Basic_Label(context);
        routText.setTextColor(R.color.white);
        this.addView(routText);
        routText.setText("默认值");
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        spaceY = height / 8;
        org_x = spaceY * 2;
        org_y = spaceY;
        size_h = height - spaceY * 2;
        size_w = size_h * 27 / 45;
        iconImg.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = iconImg.max_x + spaceY;
        org_y = 0;
        size_h = height;
        size_w = width - org_x - spaceY;
        routText.setFrame_2(org_x, org_y, size_w, size_h);
    }

}
