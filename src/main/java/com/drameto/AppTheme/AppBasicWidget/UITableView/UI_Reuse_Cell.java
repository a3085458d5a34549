package com.drameto.AppTheme.AppBasicWidget.UITableView;

import android.content.Context;
import android.view.MotionEvent;

import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

/**
 * Row of UITableView / UICollectionView: a background image and a label that fill the cell.
 * Subclasses add their own views on top. The view id is the row index the list gave it; a tap
 * reports that id to the delegate.
 */
public class UI_Reuse_Cell extends UIView {

    public interface UI_Reuse_Cell_Listener {
        void cellTouch(UI_Reuse_Cell cell, int index);
    }

    public UI_Reuse_Cell_Listener delegate;
    public Basic_ImageView bg_image_v;
    public Basic_Label label;
    public boolean check = false;

    public UI_Reuse_Cell(Context context) {
        super(context);

        bg_image_v = new Basic_ImageView(context);
        addView(bg_image_v);
        bg_image_v.setImage_mode(Basic_ImageView.UIViewContentMode.UIViewContentModeScaleToFill);

        label = new Basic_Label(context);
        addView(label);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        bg_image_v.setFrame_2(0, 0, width, height);
        label.setFrame_2(0, 0, width, height);
    }

    /** 0 clears the background. */
    public void setBgImage(int res_id) {
        bg_image_v.setImage(res_id);
    }

    //选中时显示选中背景
    public void setCheck(boolean check) {
        this.check = check;
        setBgImage(check ? R.mipmap.music_cell_bg_on : 0);
    }

    public void setDelegate(UI_Reuse_Cell_Listener delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (hidden) { return false; }
        switch (event.getAction()) {
            // DOWN is taken so UP comes here; a drag is taken by the scroll view (CANCEL), no tap.
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                if (delegate != null) {
                    delegate.cellTouch(this, getId());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
