package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;
import com.drameto.Drameto_Demo.Test_Collection.Demo_Collection_Controller;
import com.drameto.Drameto_Demo.Test_Collection.UICollectionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

/** Grid demo (demo_001): 500 numbered cells, recycled while scrolling without holes; a tap reports its cell. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Demo_Grid_Test {
    /** A finger down and up on the middle of v, sent into the window as the screen would. */
    static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View root = v.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void scrolling_recycles_cells_without_holes_and_a_tap_reports_its_cell() {
        App_Host host = App_Host.start("com.drameto.demo_001");
        host.run(0.5);
        assertSame(Demo_Collection_Controller.class, host.front().getClass());
        UICollectionView grid = host.find(UICollectionView.class).get(0);

        // a cell the first load created reports a tap with its number
        UI_Reuse_Cell first = null;
        for (int i = 0; i < grid.blankView.getChildCount(); i++) {
            if (grid.blankView.getChildAt(i).getId() == 17) first = (UI_Reuse_Cell) grid.blankView.getChildAt(i);
        }
        tap(first);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("点击单元格 === 17")));

        // down to the end and back up, in steps such as a drag gives
        int end = grid.blankView.getHeight() - grid.height;
        for (int y = 0, step = 130; y >= 0; y += (y + step > end ? (step = -step) : step)) {
            grid.scrollTo(0, y);
            check_Shown(grid, y);
        }
    }

    /** Every cell whose row reaches into the view at y is shown there once, at its place, with its number. */
    static void check_Shown(UICollectionView grid, int y) {
        assertEquals(y, grid.getScrollY());
        int size = grid.blankView.getChildAt(0).getWidth(), gap = (grid.width - 15 * size) / 16;
        HashMap<Integer, UI_Reuse_Cell> shown = new HashMap<>();
        for (int i = 0; i < grid.blankView.getChildCount(); i++) {
            UI_Reuse_Cell cell = (UI_Reuse_Cell) grid.blankView.getChildAt(i);
            if (cell.getBottom() <= y || cell.getTop() >= y + grid.height) continue;
            int id = cell.getId();
            assertEquals(null, shown.put(id, cell));
            assertEquals(" === " + id, ReflectionHelpers.getField(cell.label, "textInfo"));
            assertEquals(gap + (id % 15) * (size + gap), cell.getLeft());
            assertEquals(gap + (id / 15) * (size + gap), cell.getTop());
        }
        for (int id = 0; id < 500; id++) {
            int top = gap + (id / 15) * (size + gap);
            if (top + size > y && top < y + grid.height) assertTrue("hole at " + id + " y " + y, shown.containsKey(id));
        }
    }
}
