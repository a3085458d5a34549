/*
 * Reusable table cell with a number label in a fixed 210-wide column and a name label in the rest.
 * setNum_index sets the number text and shades rows by parity, and check_on switches between a
 * highlighted and a plain look. Each setter changes the labels directly, so nothing waits for a
 * layout pass.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;
import com.drameto.ksandriodapp.R;

public class Sub_EffectType_Cell extends UI_Reuse_Cell {
    int num_index = 0;
    String name = "";
    Basic_Label num_tv, name_tv;

    public Sub_EffectType_Cell(Context context) {
        super(context);
        addView(num_tv = new Basic_Label(context));
        num_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        num_tv.setTextColor(R.color.white);
        num_tv.setFontSize(25.0F);
        num_tv.setBgColor(R.color.AppThemeNavColor);

        addView(name_tv = new Basic_Label(context));
        name_tv.setTextColor(R.color.white);
        name_tv.setFontSize(25.0F);
        name_tv.setBgColor(R.color.AppThemeNavColor);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x = 0;
        org_y = 0;
        size_h = height;
        size_w = 210;
        num_tv.setFrame_2(org_x, org_y, size_w, size_h);
        // The name label begins where the number label ends. Its width is whatever remains of the
        // cell after the 210 column.
        org_x = num_tv.max_x;
        org_y = 0;
        size_w = width - org_x;
        size_h = height;
        name_tv.setFrame_2(org_x, org_y, size_w, size_h);
    }

    public void setNum_index(int num) {
        num_index = num;
        num_tv.setText("" + num);
        // Even numbers give both labels the EffectType_01 background and odd numbers give clear,
        // so 0 and 2 are shaded while 1 and 3 are not. A negative odd number yields -1 here and
        // also goes clear.
        if (num % 2 == 0) {
            num_tv.setBgColor(R.color.EffectType_01);
            name_tv.setBgColor(R.color.EffectType_01);
        } else {
            num_tv.setBgColor(R.color.clear);
            name_tv.setBgColor(R.color.clear);
        }
    }

    public void setName(String name) {
        this.name = name;
        name_tv.setText(name);
    }

    public void check_on(Boolean inOn) {
        // inOn is unboxed, so it must not be null. The off branch passes 0 as the background image
        // and puts the text back to white.
        if (inOn) {
            setBgImage(R.mipmap.music_cell_bg_on);
            num_tv.setTextColor(R.color.green);
            name_tv.setTextColor(R.color.green);
        } else {
            setBgImage(0);
            num_tv.setTextColor(R.color.white);
            name_tv.setTextColor(R.color.white);
        }
    }
}
