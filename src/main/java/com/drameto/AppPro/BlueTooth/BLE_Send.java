/*
 * Keeps one shared BleHandle and a once-a-second heartbeat that maintains the link to a remembered
 * device. bgOperation gives the handle its context and remembered address, then starts the
 * heartbeat. After that, the heartbeat reconnects when that device drops, or searches when a
 * different device or no device was last connected.
 */
package com.drameto.AppPro.BlueTooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.drameto.AppPro.Share_Utils.NSObject;

import java.util.Timer;
import java.util.TimerTask;

public class BLE_Send extends NSObject
{
    private static BleHandle ble_handle;

    /**
     * Creates the handle lazily and starts its send timer once, when it is created.
     */
    public static BleHandle getBleHandle()
    {
        if (ble_handle == null) {
            ble_handle = new BleHandle();
            ble_handle.InitTimer();
        }

        return ble_handle;
    }

    public static Context context_st;

    public static void bgOperation(Context context)
    {
        context_st = context;
        // The address is only copied here, so auto_connecte_mac must be set before this call for
        // the handle to auto-connect during discovery.
        getBleHandle().auto_connecte_mac = auto_connecte_mac;
        getBleHandle().listen_state(context);

        heartTimer.schedule(heartTask, 0, 1000);
    }

    static Timer heartTimer = new Timer();

    /**
     * Starts true, so no reconnect happens until a disconnect is reported.
     */
    public static Boolean connecte_ok = true;
    public static Boolean auto_connecte = true;

    public static int timeCount = 0;

    static TimerTask heartTask = new TimerTask()
    {
        public void run()
        {

            // Both branches share timeCount. A reconnect runs on each count of 0 in a cycle of 11
            // ticks, about every 11 seconds. A search runs every 31 ticks.
            if (auto_connecte_mac != null && auto_connecte_mac.length() > 0 && auto_connecte == true) {
                BluetoothDevice device = BLE_Send.getBleHandle().connecte_ok_device;

                if (device != null && device.getAddress().equals(auto_connecte_mac)) {

                    if (connecte_ok == false && timeCount == 0) {

                        // A background reconnect, like the search below: no progress dialog, which
                        // this timer thread (no Looper) cannot show.
                        BLE_Send.getBleHandle().searchOnBg = true;
                        BLE_Send.getBleHandle().connect_Device(auto_connecte_mac);
                    }

                    timeCount += 1;

                    if (timeCount > 10) timeCount = 0;

                } else {

                    if (timeCount == 0) {
                        getBleHandle().search_Device(true, BLE_Send.context_st);
                    }
                    timeCount += 1;
                    if (timeCount > 30) timeCount = 0;
                }
            }
        }
    };

    public static String auto_connecte_mac;

    public static void send_Packet(String send_string)
    {
        BleHandle.send_Packet(send_string);
    }
}
