package com.drameto.Menu_Setup;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

/**
 * Setup block with a title on top; subclasses put one row of buttons at the bottom
 * (y = height - 2*setupSpace - setupBtnH), the title fills the space above it.
 */
public class Menu_ClearItem_Setup extends Menu_Basic_Setup {

    Basic_Label title_tv;

    public Menu_ClearItem_Setup(Context context) {
        super(context);
        addView(title_tv = new Basic_Label(context));
        title_tv.setTextColor(R.color.white);
        title_tv.setFontBold(true);
        title_tv.setFontSize(30);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x = 2 * UILogic.setupSpace;
        org_y = UILogic.setupSpace;
        size_w = width - 2 * org_x;
        // Ends one setupSpace above the button row.
        size_h = height - 4 * UILogic.setupSpace - UILogic.setupBtnH - org_y;
        title_tv.setFrame_2(org_x, org_y, size_w, size_h);
    }

    public void setTitle(String title) {
        title_tv.setText(title);
    }

    public void setTitle(int title_id) {
        setTitle(ProHandle.gc_string(title_id));
    }
}
