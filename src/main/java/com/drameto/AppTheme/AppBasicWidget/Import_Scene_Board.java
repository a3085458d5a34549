/*
 * A rounded dialog panel with a title, a scrolling list of strings, and confirm and cancel
 * buttons; it acts as data source and touch handler for its own UITableView. One row at a time is
 * checked. check_index records the chosen row and last_cell the cell showing its mark; cusListCell
 * keeps them in step when rows are built, and cellTouch when a row is tapped. Confirm reports the
 * checked string and index to the delegate, while cancel closes the dialog and then tells the
 * delegate.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UITableView;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class Import_Scene_Board extends UIView implements UITableView.UITableView_Listener{
    public interface Import_Scene_Board_Delegate {
        void confirm(String data, int index);
        void cancel();
    }

    Basic_Button confirm;
    Basic_Button cancel;
    Basic_Label title_tv;
    String title;
    int titleInt;
    UITableView tableView;
    /**
     * Rows to show; setShow_data replaces the list as a whole.
     */
    ArrayList<String> show_data = new ArrayList<String>();
    public UI_Reuse_Cell last_cell;
    private Import_Scene_Board_Delegate delegate;
    /**
     * Index of the checked row, starting at the first row.
     */
    int check_index = 0;

    /**
     * Swaps the list and rebuilds the rows. check_index is kept, so the same position stays
     * checked in the new data.
     */
    public void setShow_data(ArrayList<String> show_data) {
        this.show_data = show_data;
        tableView.reloadData();
    }

    public Import_Scene_Board(Context context) {
        super(context);
        title_tv = new Basic_Label(context);
        addView(title_tv);
        title_tv.setFontBold(true);
        title_tv.setFontSize(35.0f);
        title_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        // Default title, which either setTitle overload can replace.
        setTitle("导入场景");
        tableView = new UITableView(context);
        addView(tableView);
        // The board supplies row count, row heights and cells, and receives taps.
        tableView.setV_delegate(this);
        confirm = new Basic_Button(context);
        addView(confirm);
        confirm.setTitle(R.string.home_053, Basic_Button.ButtonState.UIControlState_Normal);
        confirm.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        confirm.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);
        confirm.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        confirm.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Hilighted);
        confirm.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                if (delegate != null) {
                    // Confirm does not dismiss the dialog here. An empty list reports "".
                    String data = check_index < show_data.size() ? show_data.get(check_index) : "";
                    delegate.confirm(data, check_index);
                }
            }
        });
        cancel = new Basic_Button(context);
        addView(cancel);
        cancel.setTitle(R.string.home_091, Basic_Button.ButtonState.UIControlState_Normal);
        cancel.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        cancel.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);
        cancel.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        cancel.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Hilighted);
        cancel.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                // The dialog is closed before the delegate is told.
                dismiss_Dialog();
                if (delegate != null) {
                    delegate.cancel();
                }
            }
        });
    }

    public void setTitle(String title) {
        this.title = title;
        title_tv.setText(title);
    }

    /**
     * Looks up the string resource and shows it; titleInt keeps the id.
     */
    public void setTitle(int rid) {
        this.titleInt = rid;
        String tmpStr = ProHandle.gc_string(this.titleInt);
        setTitle(tmpStr);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Layout order matters. Cancel is placed from confirm's right edge, and the list fills the
        // gap between the title's bottom and confirm's top with 15 pixels on each side, so the
        // title and confirm are framed first.
        org_x = 0;
        org_y = 0;
        size_w = this.width;
        // The title takes the top sixth of the panel.
        size_h = this.height / 6;
        title_tv.setFrame_2(org_x, org_y, size_w, size_h);

        spaceY = this.height / 10;
        size_h = UILogic.longBarH;
        // Buttons are one bar high with a 215:98 width ratio, and the leftover width is split into
        // three equal gaps. Example: width 600 and a bar height of 98 give 215-wide buttons and
        // gaps of about 56.7.
        size_w = size_h * 215 / 98;
        spaceX = (this.width - size_w * 2) / 3;
        org_x = spaceX;
        // Buttons sit a tenth of the panel height above the bottom edge.
        org_y = this.height - spaceY - size_h;
        confirm.setFrame_2(org_x ,org_y, size_w, size_h);

        org_x = confirm.max_x + spaceX;
        cancel.setFrame_2(org_x, org_y, size_w, size_h);

        // The list is inset by space on both sides.
        org_x = space;
        org_y = title_tv.max_y + 15;
        size_w = width - org_x*2;
        size_h = confirm.min_y - org_y - 15;
        tableView.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);
        start_X = 0;
        start_Y = 0;
        end_X = this.width;
        end_Y = this.height;

        // Fills the whole view with the popup colour, with 15-pixel rounded corners.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.AppThemePopBgColor));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 15.0f, 15.0f, paint);
    }

    @Override
    public int listSubCount(UITableView tableView) {
        return show_data.size();
    }

    /**
     * Takes a cell from the table's reuse pool, or creates and adds one, then fills it for row
     * index; the row text is padded with three spaces.
     */
    @Override
    public UI_Reuse_Cell cusListCell(UITableView tableView, int index) {
        UI_Reuse_Cell cell = tableView.find_Reuse_Cell();
        if (cell == null) {
            cell = new UI_Reuse_Cell(context);
            tableView.addSubView(cell);
        }
        String data = show_data.get(index);
        cell.label.setTextColor(R.color.white);
        cell.label.setFontBold(true);
        cell.label.setText("   " + data);
        // A reused cell may carry the check mark of another row, so it is set from check_index.
        cell.setCheck(index == check_index);
        if (index == check_index) {
            // Remembers the checked row's cell, so the next tap can clear its mark.
            last_cell = cell;
        }
        return cell;
    }

    @Override
    public int listCellH(UITableView tableView, int index) {
        // Each row is one bar high, the same as the buttons.
        return UILogic.longBarH;
    }

    /**
     * Moves the check mark: the old cell is cleared, the tapped one marked, and check_index
     * updated so rebuilt rows and confirm follow it.
     */
    @Override
    public void cellTouch(UITableView tableView, UI_Reuse_Cell cell, int index) {
        if (last_cell != null) {
            last_cell.setCheck(false);
        }
        cell.setCheck(true);
        last_cell = cell;
        check_index = index;
    }

    /**
     * Holds a single delegate. With none set, confirm does nothing and cancel only closes the
     * dialog.
     */
    public void setDelegate(Import_Scene_Board_Delegate dele) {
        delegate = dele;
    }

}
