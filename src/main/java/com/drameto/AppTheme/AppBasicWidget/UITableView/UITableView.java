package com.drameto.AppTheme.AppBasicWidget.UITableView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.drameto.AppTheme.AppBasicWidget.Basic_Scrollview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Vertical list whose rows may differ in height. Only rows in view hold a cell; cells that leave
 * the view go to reuse_Array (hidden) and come back through find_Reuse_Cell.
 */
public class UITableView extends Basic_Scrollview implements UI_Reuse_Cell.UI_Reuse_Cell_Listener {

    /// 数据代理
    public interface UITableView_Listener {
        int listSubCount(UITableView tableView);
        UI_Reuse_Cell cusListCell(UITableView tableView, int index);
        int listCellH(UITableView tableView, int index);
        void cellTouch(UITableView tableView, UI_Reuse_Cell cell, int index);
    }
    private UITableView_Listener v_delegate;
    List<UI_Reuse_Cell> reuse_Array = new ArrayList<>();
    /** Row index -> cell in view. */
    Map<Integer, UI_Reuse_Cell> visible_cells = new HashMap<>();
    /** cell_y[i] is the top of row i, cell_y[cell_Count] the content height. */
    int[] cell_y = new int[1];
    int cell_Count = 0;
    int last_w = -1, last_h = -1;

    public UITableView(Context context) {
        super(context);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // A new size rebuilds the rows; otherwise only the content height is put back, because
        // setFrame_2 sets size_h to the view height.
        if (width != last_w || height != last_h) {
            last_w = width;
            last_h = height;
            reloadData();
        } else {
            setContentSize(width, cell_y[cell_Count]);
        }
    }

    @Override
    protected void scroDidChange(Basic_Scrollview caller, Boolean isUpToDown, int scro_y) {
        // scro_y is clamped with size_h, which a setFrame_2 with an unchanged frame leaves at the
        // view height: the real offset is read instead.
        update_Visible(getScrollY());
    }

    /** A pooled cell or null; the caller then creates one and adds it with addSubView. */
    public UI_Reuse_Cell find_Reuse_Cell() {
        if (reuse_Array.isEmpty()) { return null; }
        return reuse_Array.remove(0);
    }

    public void reloadData() {
        if (post_To_Ui(this::reloadData)) { return; }
        reuse_Array.addAll(visible_cells.values());
        visible_cells.clear();

        cell_Count = v_delegate == null ? 0 : v_delegate.listSubCount(this);
        cell_y = new int[cell_Count + 1];
        for (int i = 0; i < cell_Count; i++) {
            cell_y[i + 1] = cell_y[i] + v_delegate.listCellH(this, i);
        }
        setContentSize(width, cell_y[cell_Count]);

        // Keeps the scroll position where the new content still reaches it.
        int scro_y = Math.max(0, Math.min(getScrollY(), cell_y[cell_Count] - height));
        if (scro_y != getScrollY()) { scrollTo(0, scro_y); }
        update_Visible(scro_y);
    }

    /** Asks the delegate again for one row, if it is in view. */
    public void reloadData_to_cell(int index) {
        if (post_To_Ui(() -> reloadData_to_cell(index))) { return; }
        UI_Reuse_Cell cell = visible_cells.remove(index);
        if (cell == null) { return; }
        // First in the pool, so the row gets its own cell back.
        reuse_Array.add(0, cell);
        load_Cell(index);
        hide_Reuse();
    }

    /** Scrolls the row fully into view (at the top when it was out) and refreshes it. */
    public void scroll_To_cell(int index) {
        if (post_To_Ui(() -> scroll_To_cell(index))) { return; }
        if (index < 0 || index >= cell_Count) { return; }
        int scro_y = getScrollY();
        if (cell_y[index] < scro_y || cell_y[index + 1] > scro_y + height) {
            scro_y = Math.max(0, Math.min(cell_y[index], cell_y[cell_Count] - height));
            scrollTo(0, scro_y);
            update_Visible(getScrollY());
        }
        reloadData_to_cell(index);
    }

    //回收移出可见区域的条目，补充进入可见区域的条目
    void update_Visible(int scro_y) {
        if (scro_y < 0) { scro_y = 0; }
        int first = 0;
        while (first < cell_Count && cell_y[first + 1] <= scro_y) { first++; }
        int end = first;
        while (end < cell_Count && cell_y[end] < scro_y + height) { end++; }

        Iterator<Map.Entry<Integer, UI_Reuse_Cell>> it = visible_cells.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, UI_Reuse_Cell> entry = it.next();
            if (entry.getKey() < first || entry.getKey() >= end) {
                reuse_Array.add(entry.getValue());
                it.remove();
            }
        }
        for (int i = first; i < end; i++) {
            if (!visible_cells.containsKey(i)) { load_Cell(i); }
        }
        hide_Reuse();
    }

    void load_Cell(int index) {
        UI_Reuse_Cell cell = v_delegate.cusListCell(this, index);
        if (cell == null) { return; }
        reuse_Array.remove(cell);
        cell.setId(index);
        cell.setDelegate(this);
        if (cell.hidden) { cell.hidden(false); }
        cell.setFrame_2(0, cell_y[index], width, cell_y[index + 1] - cell_y[index]);
        visible_cells.put(index, cell);
    }

    void hide_Reuse() {
        for (UI_Reuse_Cell cell : reuse_Array) {
            if (!cell.hidden) { cell.hidden(true); }
        }
    }

    /** Data can change on a BLE/network thread: the work then runs on the UI thread. */
    boolean post_To_Ui(Runnable run) {
        if (Looper.myLooper() == Looper.getMainLooper()) { return false; }
        new Handler(Looper.getMainLooper()).post(run);
        return true;
    }

    @Override
    public void cellTouch(UI_Reuse_Cell cell, int index) {
        if (v_delegate != null) {
            v_delegate.cellTouch(this, cell, index);
        }
    }

    public void setV_delegate(UITableView_Listener v_delegate) {
        this.v_delegate = v_delegate;
        if (width > 0) { reloadData(); }
    }
}
