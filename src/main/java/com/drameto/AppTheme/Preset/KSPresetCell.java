/*
 * A list cell that holds one preset child item and shows its name as the title.
 */
package com.drameto.AppTheme.Preset;

import android.content.Context;

import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppTheme.AppBasicWidget.KSListCell;

public class KSPresetCell extends KSListCell {
    PresetChildItem child_item;

    public void setChildItem(PresetChildItem childItem) {
        // childItem is read at once, so it must be non-null.
        this.child_item = childItem;
        setTitle(child_item.name);
    }

    public KSPresetCell(Context context) {
        super(context);
    }
}
