/*
 * A screen that scans for BLE devices, lists each one found and connects to the one tapped. On
 * load it builds a refresh button and a table, and copies the stored auto-connect MAC into the
 * shared BleHandle. It then clears BLE_Send's auto-connect flag and counter and starts a scan with
 * itself as listener. Each find_device report appends to ble_Devices and reloads the table.
 * Tapping a row connects by address. On success the address is saved as the auto-connect MAC, and
 * the screen closes two seconds later. onDestroy dismisses the handle's progress dialog and
 * unregisters its receiver.
 */
package com.drameto.AppPro.BlueTooth;

import android.bluetooth.BluetoothDevice;

import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.AppPro.Share_Utils.Setup_Handle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UITableView;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Find_Ble_Controller extends Update_Center_Controller implements Basic_Button.ButtonTap_Listener, UITableView.UITableView_Listener, BleHandle.BleHandle_Listener {
    String Find_BleTag = "Find_Ble";
    /**
     * The handle comes from BLE_Send, so the scan state and the progress dialog live on that
     * shared object.
     */
    BleHandle bleHandle = BLE_Send.getBleHandle();
    Basic_Button tap_btn;
    UITableView tableView;

    /**
     * Holds scan results in arrival order. Table row i shows element i, so every change to this
     * list is followed by a table reload.
     */
    List<Ble_Device> ble_Devices = new ArrayList<>();

    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();
        hiddenNavBar(false);
        setTitle(R.string.home_223);

        tap_btn = new Basic_Button(context);
        tap_btn.setBgImage(R.mipmap.ble_refresh_off, Basic_Button.ButtonState.UIControlState_Normal);
        tap_btn.setBgImage(R.mipmap.ble_refresh_on, Basic_Button.ButtonState.UIControlState_Hilighted);
        tap_btn.setBgImage(R.mipmap.ble_refresh_on, Basic_Button.ButtonState.UIControlState_Selected);
        tap_btn.setDelegate(this);
        addSubview(tap_btn);

        tableView = new UITableView(context);
        tableView.setV_delegate(this);

        addSubview(tableView);

        bleHandle.auto_connecte_mac = BLE_Send.auto_connecte_mac;
        BLE_Send.auto_connecte = false;
        BLE_Send.timeCount = 0;
        bleHandle.search_Device(false, this);

        bleHandle.setDelegate(this);

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // The refresh button is an 80-unit square whose right and bottom edges sit half its size
        // in from the screen edges. For width 400 it starts at x 280. The table fills the space
        // from the nav bar down to the button's top.
        size_w = 80;
        size_h = size_w;
        org_x = width - size_w * 3 / 2;
        org_y = height - size_h * 3 / 2;
        tap_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0;
        org_y = nav_bar.max_y;
        size_w = width;
        size_h = tap_btn.min_y - org_y;
        tableView.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (bleHandle.progressDialog != null) {
            bleHandle.progressDialog.dismiss();
            bleHandle.progressDialog = null;
        }

        bleHandle.unRegisterReceiver();
    }

    @Override
    public void btn_Touch(Basic_Button btn) {
        // The list is emptied and the table reloaded before the new scan. This keeps the row count
        // equal to the list size, so no row is asked for an index that no longer exists.
        ble_Devices.clear();
        tableView.reloadData();
        bleHandle.search_Device(false, this);
    }

    @Override
    public int listSubCount(UITableView tableView) {
        return ble_Devices.size();
    }

    @Override
    public UI_Reuse_Cell cusListCell(UITableView view, int index) {
        // Cells are recycled. A reused cell is cast to Ble_Device_Cell, and only a newly made cell
        // is added to the table view. Either way, its contents are replaced from the device at
        // this index.
        Ble_Device_Cell ble_device_cell = (Ble_Device_Cell) view.find_Reuse_Cell();
        if (ble_device_cell == null) {
            ble_device_cell = new Ble_Device_Cell(context);
            view.addSubView(ble_device_cell);
        }
        ble_device_cell.setBle_device(ble_Devices.get(index));
        return ble_device_cell;
    }

    @Override
    public int listCellH(UITableView view, int index) {
        // Every row is one and a half long bars high.
        return UILogic.longBarH * 3 / 2;
    }

    @Override
    public void cellTouch(UITableView tableView, UI_Reuse_Cell cell, int index) {
        Ble_Device ble_device = ble_Devices.get(index);
        BluetoothDevice device = ble_device.device;
        bleHandle.connect_Device(device.getAddress());
    }

    @Override
    public void state_change(Boolean state) {
        GCLog("蓝牙状态 === " + state);
    }

    @Override
    public void send_data(String content) {

    }

    @Override
    public void receive_data(String content) {

    }

    @Override
    public void find_device(Ble_Device ble_device) {
        // Devices are appended without a duplicate check, so a device reported twice gets two
        // rows.
        ble_Devices.add(ble_device);
        tableView.reloadData();
    }

    @Override
    public void connecte_device(BluetoothDevice device, Boolean mark) {
        GCLog("蓝牙连接 ==> " + (mark ? "成功" : "失败"));
        if (mark) {
            // KSSendData copies this saved address into BLE_Send.auto_connecte_mac at startup when
            // the transport is BLE.
            Setup_Handle.setup_data.put(Setup_Handle.ble_auto_connect_mac, device.getAddress());
            Setup_Handle.update_Save();
            // A one-shot java.util.Timer closes the screen after 2000 ms and then cancels itself,
            // which ends its thread. finish is therefore called on the timer thread, not the UI
            // thread.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    finish();
                    timer.cancel();
                }
            }, 2000);


        }
    }
}
