package com.drameto;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.drameto.AppPro.BlueTooth.BleHandle;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * The mixer's Bluetooth module for tests, on Robolectric's Bluetooth shadows (the host's stand-in
 * for the radio): a named device with the GATT service BleHandle uses (write and notify
 * characteristics). Frames go both ways in BleHandle's framing: "+" + 4 hex digits of length +
 * frame + "end", in chunks of at most 20 bytes.
 */
public class Ble_Mixer {
    public static final String MAC = "00:15:83:20:20:01";
    public final BluetoothDevice device;
    /** the GATT link of the latest connect */
    public BluetoothGatt gatt;
    public int connects = 0;
    /** the module refuses writes, as while one is still pending */
    public volatile boolean busy = false;
    /** frames the app wrote, oldest first */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    final BluetoothGattCharacteristic notify;
    String chunks = "";

    /** The phone's Bluetooth is on (Robolectric's adapter starts off). */
    public Ble_Mixer(String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(MAC);
        shadowOf(device).setName(name);

        BluetoothGattService service = new BluetoothGattService(UUID.fromString(BleHandle.UUID_SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.fromString(BleHandle.UUID_WRITE),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE) {
            boolean accepted = true;

            @Override
            public boolean setValue(byte[] value) {
                accepted = !busy;
                if (accepted) take(new String(value));
                return super.setValue(value);
            }

            /** a busy module refuses the write (the stack's write call then returns false) */
            @Override
            public int getProperties() {
                return accepted ? super.getProperties() : 0;
            }
        };
        notify = new BluetoothGattCharacteristic(UUID.fromString(BleHandle.UUID_NOTIFY), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);

        shadowOf(device).setGattConnectionInterceptor(new_gatt -> {
            gatt = new_gatt;
            connects++;
            shadowOf(new_gatt).addDiscoverableService(service);
            shadowOf(new_gatt).allowCharacteristicNotification(notify);
            // the module answers after connectGatt has returned, as a device does
            new Handler(Looper.getMainLooper()).post(() -> shadowOf(new_gatt).notifyConnection(MAC));
        });
    }

    /** The radio reports the device to a running discovery. */
    public void advertise(int rssi) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_RSSI, (short) rssi));
    }

    /** The module drops the link. */
    public void drop() {
        shadowOf(gatt).notifyDisconnection(MAC);
    }

    /** A frame to the app as notifications. */
    public void send(String frame) {
        byte[] all = ("+" + String.format("%04x", frame.length()) + frame + "end").getBytes();
        for (int b = 0; b < all.length; b += 20) {
            notify.setValue(Arrays.copyOfRange(all, b, Math.min(all.length, b + 20)));
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        }
    }

    synchronized void take(String chunk) {
        chunks += chunk;
        if (!chunks.endsWith("end")) return;
        String frame = chunks.substring(5, chunks.length() - 3);
        if (chunks.startsWith("+") && Integer.parseInt(chunks.substring(1, 5), 16) == frame.length()) received.add(frame);
        chunks = "";
    }

    /** The first frame from the app that starts with prefix, or null. */
    public String frame(String prefix) {
        synchronized (received) {
            for (String f : received) if (f.startsWith(prefix)) return f;
        }
        return null;
    }
}
