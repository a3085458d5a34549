package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;

import com.drameto.AppPro.BlueTooth.BLE_Send;
import com.drameto.AppPro.BlueTooth.Ble_Device_Cell;
import com.drameto.AppPro.BlueTooth.Find_Ble_Controller;
import com.drameto.AppPro.Share_Utils.Setup_Handle;
import com.drameto.AppTheme.AppBasicWidget.LJYZY_Connect;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * LJYZY_20: first start with no saved MAC; the connection button opens the Bluetooth finder, which
 * lists what the scan finds; a tap connects, saves the MAC and closes the finder; a drop shows on
 * the home and BLE_Send's timer connects to the saved MAC again, closing the dropped link; a chunk
 * whose write the module refuses is written again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Ble_Finder_Test {
    @Test
    public void finder_lists_connects_saves_mac_and_timer_reconnects_after_a_drop() throws Exception {
        // a device stops the app on an uncaught exception in any of its threads
        ArrayList<Throwable> crashes = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        Ble_Mixer mixer = new Ble_Mixer("LJYZY-20");
        App_Host host = App_Host.start("com.drameto.ljyzy_20");
        host.run(1.5);
        Activity home = host.front();
        assertEquals("", Setup_Handle.setup_data.get(Setup_Handle.ble_auto_connect_mac));
        LJYZY_Connect sign = host.find(LJYZY_Connect.class).get(0);

        Change_Address_Test.tap(sign.mini_ble);
        host.run(0.5);
        Find_Ble_Controller finder = (Find_Ble_Controller) host.front();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        mixer.advertise(-70);
        host.run(0.5);
        Ble_Device_Cell row = host.find(Ble_Device_Cell.class).get(0);
        assertEquals(1, host.find(Ble_Device_Cell.class).size());
        host.png("ljyzy_finder");

        Change_Address_Test.tap(row);
        host.run(0.5);
        // the stack reports found services on its own binder thread, not the UI thread; the
        // dialog was closed before (discovery's end or the back key), so it is shown anew
        BLE_Send.getBleHandle().progressDialog.dismiss();
        host.run(0.1);
        Thread binder = new Thread(() -> shadowOf(mixer.gatt).getGattCallback().onServicesDiscovered(mixer.gatt, BluetoothGatt.GATT_SUCCESS));
        binder.start();
        binder.join();
        host.run(0.2);
        assertEquals("[]", crashes.toString());
        assertTrue(UIView.setup_item.net_connected);
        assertEquals(Ble_Mixer.MAC, Setup_Handle.setup_data.get(Setup_Handle.ble_auto_connect_mac));
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Setup_Data.json");
        assertTrue(Files.readString(saved.toPath()).contains(Ble_Mixer.MAC));
        host.run(2.5);
        assertTrue(finder.isFinishing());
        App_Host.resume(home);
        assertEquals(R.mipmap.signal_green, sign.mini_ble.img_bottom.imageId);

        BluetoothGatt dropped = mixer.gatt;
        mixer.drop();
        host.run(0.2);
        assertFalse(UIView.setup_item.net_connected);
        assertEquals(R.mipmap.signal_off, sign.mini_ble.img_bottom.imageId);

        for (int i = 0; i < 130 && mixer.connects < 2; i++) host.run(0.1);
        host.run(0.2);
        assertTrue(UIView.setup_item.net_connected);
        assertEquals(R.mipmap.signal_green, sign.mini_ble.img_bottom.imageId);
        assertTrue(shadowOf(dropped).isClosed()); // the dropped link's client is released

        // a frame queued while the module still holds a write arrives whole once it takes writes
        String frame = "219:96:0:3:0:0:1:1:508:189";
        mixer.busy = true;
        BLE_Send.send_Packet(frame);
        host.run(0.3);
        mixer.busy = false;
        host.run(0.5);
        assertEquals(frame, mixer.frame("219:96:"));
        assertEquals("[]", crashes.toString());
    }
}
