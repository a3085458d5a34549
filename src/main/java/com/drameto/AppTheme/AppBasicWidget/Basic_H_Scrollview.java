/*
 * Horizontal scroller whose content lives in a single UIView, blankView, sized by setContentSize
 * and re-framed after every layout pass. onScrollChanged tells an optional delegate and two
 * overridable hooks about each move, one with raw offsets and one with a direction flag computed
 * from the offset clamped to the content.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.widget.HorizontalScrollView;

import com.drameto.AppPro.ProHandle;

public class Basic_H_Scrollview extends HorizontalScrollView {

    public interface Basic_H_Scrollview_Listener{
        abstract void scroDidChange(Basic_H_Scrollview scrollView, int x, int y);
    }

    public Context context;

    public int min_x;
    public int min_y;
    public int max_x;
    public int max_y;
    public int size_w = 0;
    public int size_h = 0;
    public int org_x;
    public int org_y;
    public int h_space;
    public int v_space;

    public int height;
    public int width;
    private Basic_H_Scrollview_Listener delegate;

    /**
     * HorizontalScrollView allows one direct child, so every added view goes into blankView.
     */
    protected UIView blankView;
    public int offset_x = 0;


    public Basic_H_Scrollview(Context context) {
        super(context);
        this.context = context;
        blankView = new UIView(context);
        addView(blankView);
    }

    public void removeSubViews() {
        blankView.removeAllViews();
    }

    public void addSubView(UIView view) {
        blankView.addView(view);
    }

    public void setBgColor(int colorId) {
        setBackgroundColor(ProHandle.gc_color(colorId));
    }

    /**
     * Stores the content size that onLayout applies to blankView after each pass.
     */
    public void setContentSize(int size_w, int size_h) {
        this.size_w = size_w;
        this.size_h = size_h;
        blankView.setFrame_2(0, 0, size_w, size_h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The hook runs first, so subclasses can change size_w and size_h before blankView is
        // framed.
        layoutSubviews();
        blankView.setFrame_2(0, 0, size_w, size_h);
    }

    public void layoutSubviews() {
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        offset_x = l;
        if (delegate != null) {
            delegate.scroDidChange(this, l, t);
        }
        scroDidChange(this, l, t);
        // Example: size_w 2000 and width 1080 allow at most 920; l = 950 with oldl = 900 clamps to
        // 920, giving +20.
        int scrollX = l;

        // 检查滚动到边界的情况
        if (scrollX < 0) {
            scrollX = 0; // 确保左边界不被越过
        } else if (scrollX > size_w - width) {
            scrollX = size_w - width; // 确保右边界不被越过
        }

        // 计算滚动方向
        int scrollDirection = scrollX - oldl; // 当前滚动距离减去上一次滚动距离

        // The flag is true when the clamped offset grew and false when it shrank; no call is made
        // when they are equal.
        if (scrollDirection > 0) {
            // 当前方向是右滚动
            scroDidChange(this, true, scrollX);
        } else if (scrollDirection < 0) {
            // 当前方向是左滚动
            scroDidChange(this, false, scrollX);
        }
    }

    protected void scroDidChange(Basic_H_Scrollview scrollView, int x, int y) {
    }

    protected void scroDidChange(Basic_H_Scrollview scrollView, Boolean left, int x) {
    }

    /**
     * Writes the same size_w and size_h as setContentSize, so whichever ran last sets blankView's
     * frame at the next layout.
     */
    public void setFrame_2(int x,int y,int width,int height) {
        org_x = x;
        org_y = y;
        size_w = width;
        size_h = height;
        min_x = x;
        min_y = y;
        max_x = x + width;
        max_y = y + height;
        layout(min_x,min_y, max_x, max_y = height + y);
    }

    public void setDelegate(Basic_H_Scrollview_Listener delegate) {
        this.delegate = delegate;
    }

}
