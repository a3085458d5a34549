/*
 * Demo screen that shows a 500-cell grid in a UICollectionView, with 15 square cells per row, each
 * labelled with its index and colored by its parity, and logs the index of a touched cell. The
 * cell size is recomputed in layoutSubviews and handed to the collection through listCellSize.
 */
package com.drameto.Drameto_Demo.Test_Collection;

import com.drameto.AppTheme.AppBasicWidget.Basic_Controller;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;
import com.drameto.ksandriodapp.R;

public class Demo_Collection_Controller extends Basic_Controller implements UICollectionView.UICollectionView_Listener {

    UICollectionView collection;
    CGSize size = new CGSize();

    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();

        hiddenNavBar(false);
        setHiddenBack(true);
        setTitle("测试");

        collection = new UICollectionView(context);
        addSubview(collection);
        collection.setV_delegate(this);
    }
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Cells are an eighteenth of the width and square; with 15 per row the collection spreads
        // the rest as gaps, e.g. width 1080 gives 60-pixel cells and (1080 - 900) / 16 = 11-pixel
        // gaps.
        size.cell_w = width / 18;
        size.cell_h = size.cell_w;
        size_w = width;
        org_y = nav_bar.max_y + 50;
        size_h = 1000 ;
        org_x = 0;
        collection.setFrame_2(org_x , org_y , size_w , size_h);
    }
    @Override
    public int listSubCount(UICollectionView listView) {
        return 500;
    }
    @Override
    public CGSize listCellSize(UICollectionView listView) {
        return size;
    }
    @Override
    public int lineMaxCount(UICollectionView listView) {
        return 15;
    }
    @Override
    public void cellTouch(UICollectionView listView, UI_Reuse_Cell sub_Cell, int section) {
        GCLog("点击单元格 === " + section);
    }
    @Override
    public UI_Reuse_Cell cusListCell(UICollectionView listView, int index) {
        // Takes a pooled cell when there is one; a new cell is created and added to the collection
        // only when the pool is empty.
        UI_Reuse_Cell cell = listView.find_Reuse_Cell();
        if (cell == null) {
            cell = new UI_Reuse_Cell(context);
            listView.addSubView(cell);
        }
        cell.label.setText(" === " + index);
        if (index % 2 == 0) {
            cell.setBgColor(R.color.red);
        } else {
            cell.setBgColor(R.color.gray);
        }
        return cell;
    }
}
