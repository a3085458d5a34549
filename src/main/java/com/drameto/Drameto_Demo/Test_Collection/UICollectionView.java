/*
 * Grid scroll view that lays out equally sized cells row by row and keeps only the cells near the
 * visible area. The count, cell size, cells per row and the cell views all come from the listener,
 * which must be set before layout, since layoutSubviews reloads and reloadData does nothing
 * without it. reloadData builds cells for rows starting within the view height and sets the full
 * content height. Scrolling then moves cells that left view into reuse_Array and asks the listener
 * for cells of rows entering view, which it can take back through find_Reuse_Cell.
 */
package com.drameto.Drameto_Demo.Test_Collection;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Scrollview;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;

import java.util.ArrayList;
import java.util.List;

public class UICollectionView extends Basic_Scrollview implements UI_Reuse_Cell.UI_Reuse_Cell_Listener{

    /// 数据代理
    public interface UICollectionView_Listener {
        int listSubCount(UICollectionView listView);
        CGSize listCellSize(UICollectionView listView);
        int lineMaxCount(UICollectionView listView);
        void cellTouch(UICollectionView listView, UI_Reuse_Cell sub_Cell, int section);
        UI_Reuse_Cell cusListCell(UICollectionView listView, int index);
    }
    private UICollectionView_Listener v_delegate;
    /**
     * Cells taken out of view wait here, oldest first, until find_Reuse_Cell hands them out.
     */
    List<UI_Reuse_Cell> reuse_Array = new ArrayList<>();
    /**
     * Cells currently placed, kept in ascending id order, where setId stores each cell's item
     * index, so rows are extended from the first or the last cell.
     */
    List<UI_Reuse_Cell> visible_array = new ArrayList<>();

    CGSize cellSize;
    int cell_Count;
    int line_max_count;
    /**
     * Gap at the edges and between cells, computed in reloadData.
     */
    int cellSpace = 0;

    public UICollectionView(Context context) {
        super(context);
    }
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Every layout rebuilds the grid and scrolls back to the top.
        reloadData();
    }

    //滚动时回收移出可见区域的条目，并补充进入可见区域的条目
    @Override
    public void scroDidChange(Basic_Scrollview scrollview, Boolean is_down, int scro_Y) {

        if (is_down) {
            //条目回收
            int delete_attp = 0;
            // Recycles from the front only while cells lie fully above scro_Y, stopping at the
            // first cell still in view and always keeping the whole last row, which new rows follow.
            int last_row_count = visible_array.get(visible_array.size() - 1).getId() % line_max_count + 1;
            // E.g. with 15 per row and a last id of 37, 37 % 15 + 1 = 8 cells, ids 30 to 37, form
            // the last row and are kept.
            while (delete_attp < visible_array.size() - last_row_count) {
                UI_Reuse_Cell cell = visible_array.get(delete_attp);
                if (cell.max_y < scro_Y) {
                    visible_array.remove(cell);
                    reuse_Array.add(cell);
                } else {
                    break;
                }
            }
            //条目滚动
            UI_Reuse_Cell lastCell = visible_array.get(visible_array.size() - 1);
            int index = lastCell.getId();
            int max_y = lastCell.max_y;
            // Adds rows below the last one until its bottom reaches the visible bottom, height +
            // scro_Y; ids run on from the last id, and the method returns once an id passes
            // cell_Count - 1.
            while (height + scro_Y > max_y) {
                int cell_x = cellSpace;
                // A row takes cells while another fits before the right edge; with width 1080,
                // 60-wide cells and 11-pixel gaps that is 15 cells, at x = 11, 82, up to 1005.
                for (int i = 1; cellSize.cell_w + cell_x < width; i++) {
                    int new_id = index + i;
                    if (new_id <= cell_Count - 1) {
                        UI_Reuse_Cell cell = v_delegate.cusListCell(this, new_id);
                        cell.setFrame_2(cell_x, max_y+cellSpace, cellSize.cell_w, cellSize.cell_h);
                        visible_array.add(cell);
                        cell.setId(new_id);
                        cell.setDelegate(this);
                        cell_x += (cellSize.cell_w + cellSpace);
                    } else {
                        return;
                    }
                }
                index = visible_array.get(visible_array.size() - 1).getId();
                max_y = visible_array.get(visible_array.size() - 1).max_y;
            }
        } else {
            //条目回收
            int delete_attp = 0;
            while (delete_attp < visible_array.size() - line_max_count) {
                // Recycles from the back while a cell's top lies below the visible bottom, always keeping the whole first row, which new rows go above.
                UI_Reuse_Cell cell = visible_array.get(visible_array.size() - 1 - delete_attp);
                if (height + scro_Y < cell.min_y) {
                    visible_array.remove(cell);
                    reuse_Array.add(cell);
                } else {
                    break;
                }
            }
            //条目滚动
            UI_Reuse_Cell firstCell = visible_array.get(0);
            int index = firstCell.getId();
            int min_y = firstCell.min_y;
            // Adds rows above the first one while its top, less the gap, is still below scro_Y;
            // ids count back from the first id, and a negative id ends the method.
            while (min_y - cellSpace > scro_Y) {
                int cell_x = cellSpace;
                int line_index = line_max_count;
                while (cellSize.cell_w + cell_x < width) {
                    // The row above gets ids from first - line_max_count upward, each inserted at
                    // the front, which leaves that row reversed in the list.
                    int new_id = index - line_index;
                    if (new_id < 0) {
                        return;
                    }
                    UI_Reuse_Cell cell = v_delegate.cusListCell(this, new_id);
                    cell.setFrame_2(cell_x, firstCell.min_y-cellSpace-cellSize.cell_h, cellSize.cell_w, cellSize.cell_h);
                    visible_array.add(0 ,cell);
                    cell.setId(new_id);
                    cell.setDelegate(this);
                    cell_x += (cellSize.cell_w + cellSpace);
                    line_index -= 1;
                }
                // After a full row was inserted, moving the front cell to positions line_max_count
                // - 1 down to 0 reverses those cells back into ascending id order.
                if (line_index == 0 ) {
                    int add_att = line_max_count;
                    while (add_att > 0) {
                        UI_Reuse_Cell cell = visible_array.get(0);
                        visible_array.remove(0);
                        visible_array.add(add_att - 1 ,cell);
                        add_att -= 1;
                    }
                }
                firstCell = visible_array.get(0);
                index = firstCell.getId();
                min_y = visible_array.get(0).min_y;
            }
        }
    }

    /**
     * Takes the oldest recycled cell; the cell becomes this view's touch delegate where it is
     * placed. It returns null when the pool is empty, and the caller must then create and add it.
     */
    public UI_Reuse_Cell find_Reuse_Cell() {
        UI_Reuse_Cell cell = null;
        if (reuse_Array.size() > 0) {
            cell = reuse_Array.get(0);
            reuse_Array.remove(0);
        }
        return cell;
    }

    public void reloadData() {

        // All visible cells go to the pool, so cusListCell can take them back for the new layout.
        for (int i = 0; i < visible_array.size(); i++) {
            UI_Reuse_Cell cell =  visible_array.get(i);
            reuse_Array.add(cell);
        }
        visible_array.clear();

        if (v_delegate != null) {
            cell_Count = v_delegate.listSubCount(this);
            line_max_count = v_delegate.lineMaxCount(this);
            cellSize = v_delegate.listCellSize(this);

            //行内剩余宽度平均分配为条目间距
            cellSpace = (width - line_max_count * cellSize.cell_w) / (line_max_count + 1);
            int lineMaxSpace = cellSpace + cellSize.cell_w;
            int lineHeight = cellSize.cell_h + cellSpace;
            int h_org_x = cellSpace;
            int h_org_y = cellSpace;
            // Tracks the bottom of the current row plus one gap, used as the content height; with
            // no cells it is just the gap.
            int h_org_y2 = cell_Count > 0 ? cellSpace + lineHeight : cellSpace;
            for (int i = 0; i < cell_Count; i++) {
                //超出宽度时换行
                if (h_org_x + lineMaxSpace > width) {
                    h_org_x = cellSpace;
                    h_org_y += lineHeight;
                    h_org_y2 = h_org_y + lineHeight;
                }
                // Only rows whose top lies within the view height get cells now; the rest are
                // created later by scrolling.
                if (h_org_y <= height) {
                    UI_Reuse_Cell cell = v_delegate.cusListCell(this, i);
                    cell.setId(i);
                    cell.setDelegate(this);
                    cell.setFrame_2(h_org_x, h_org_y, cellSize.cell_w, cellSize.cell_h);
                    visible_array.add(cell);
                }
                h_org_x += lineMaxSpace;
            }
            // E.g. 500 cells at 15 per row make 34 rows; with a row height of 71 the last top is
            // 11 + 33 × 71 = 2354, so the content is 2425 high.
            setContentSize(width, h_org_y2);
            scrollTo(0,0);
        }
    }

    @Override
    public void cellTouch(UI_Reuse_Cell sub_Cell, int section) {
        // Forwards a cell touch to the listener together with the section the cell reports.
        v_delegate.cellTouch(this, sub_Cell, section);
    }

    public void setV_delegate(UICollectionView_Listener v_delegate) {
        this.v_delegate = v_delegate;
    }
}
