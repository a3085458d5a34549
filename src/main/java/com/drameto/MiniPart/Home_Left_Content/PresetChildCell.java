/*
 * A list row that shows one preset child entry's name in white and mirrors its check state.
 */
package com.drameto.MiniPart.Home_Left_Content;

import android.content.Context;

import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.KSListCell;
import com.drameto.ksandriodapp.R;

public class PresetChildCell extends KSListCell {
    Basic_Label title_tv;
    PresetChildItem child_item;
    public PresetChildCell(Context context) {
        super(context);
        addView(title_tv = new Basic_Label(context));
        title_tv.setTextColor(R.color.white);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x = width / 20;
        title_tv.setFrame_2(org_x, 0, width - org_x * 2, height);
    }

    /**
     * Copying the item's check flag makes a rebuilt row show as checked when its entry was picked
     * before the list reloaded.
     */
    public void setChildItem(PresetChildItem _child_item) {
        child_item = _child_item;
        title_tv.setText(child_item.name);
        setCheck(child_item.check);
    }
}
