/*
 * A scrolling list that asks its delegate for the row count, the row height and each row's cell,
 * then stacks the cells from the top down. Each cell's touch is passed on to the list delegate.
 * Each cell also gets its index as its view id, so layoutSubviews can find it again with
 * findViewById. reloadData removes the rows and rebuilds them on a later pass of the UI thread.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

//第一 子系统 - 一级列表


public class KSListView extends  Basic_Scrollview {

    int subCount = 0;
    int cellH = 40;

    public interface KSListView_Listener {
    int listSubCount(KSListView list_view);
    int listCellH(KSListView list_view);
    KSListCell cusListCell(KSListView list_view, int cellIndex);
    void cellTouch(KSListCell cell, int index);
    }

    private KSListView_Listener delegate;

    public void setDelegate(KSListView_Listener delegate) {
    this.delegate = delegate;

    // The rows are built right away, so calling this again without removing the subviews first
    // would add a second set. reloadData removes them before it calls this.
    this.subCount = delegate.listSubCount(this);
    this.cellH = delegate.listCellH(this);

    final KSListView self = this;
    for (int i = 0; i < subCount; i++) {
    final KSListCell cell = delegate.cusListCell(this, i);
    cell.setDelegate(new KSListCell.KSListCell_Listener() {
    @Override
    public void cellTouch(KSListCell cell, int index) {
        self.delegate.cellTouch(cell, index);
    }
    });
    cell.setId(i);
    this.addSubView(cell);
    }
    // The content height is cellH × subCount. For example, 5 rows of 40 give 200.
    this.setContentSize(width, cellH * subCount);
    }

    public void reloadData() {
    this.removeSubViews();
    // The rebuild is posted to the view's message queue, so it runs after the current work rather
    // than inside it.
    post(new Runnable() {
    @Override
    public void run() {
        KSListView.this.setDelegate(KSListView.this.delegate);
        KSListView.this.layoutSubviews();
    }
    });
    }

    public KSListView(Context context) {
        super( context );
    }

    public void layoutSubviews() {
    super.layoutSubviews();

    for (int i = 0; i < subCount; i ++) {
    KSListCell cell = (KSListCell) findViewById( i );
    if (cell != null) {
        // Row i sits at y = cellH × i. For example, with height 40, row 2 starts at 80.
        cell.setFrame_2( 0, cellH * i, size_w, cellH );
    }
    }
    }

    public void setFrame_2(int org_x, int org_y, int size_w, int size_h) {
    //重写
    this.setContentSize( size_w, cellH * subCount );
    min_x = org_x;
    min_y = org_y;
    max_x = org_x + size_w;
    max_y = org_y + size_h;
    layout( min_x, min_y, max_x, max_y );
    }

    int sub_h;

    /**
     * Returns true when a band of height sub_h starting at new_y lies wholly below the view's
     * max_y or wholly above its min_y. In other words, the band does not overlap the view
     * vertically.
     */
    Boolean subToHidden(UIView sub_view, int new_y) {
    int self_top = sub_view.max_y;
    int self_bot = sub_view.min_y;

    if (new_y >= self_top && new_y >= self_bot) {
    return true;
    }
    if (new_y + sub_h <= self_top && new_y + sub_h <= self_bot) {
    return true;
    }

    return false;
    }
}
