package com.drameto.AppTheme.Draw_Item;

/**
 * A drawn item's frame. Compared by identity (Draw_Center_Board keeps the pressed one).
 */
public class Frame_Item {
    public float org_x, org_y, size_w, size_h;

    public float max_x() {
        return org_x + size_w;
    }

    public float max_y() {
        return org_y + size_h;
    }
}
