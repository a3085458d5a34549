/*
 * Drives one Bluetooth LE link: it watches the adapter's power state, runs discovery, connects a
 * GATT client and exchanges framed text over one write characteristic and one notify
 * characteristic. Outgoing strings go from send_Packet into cacheQueue. A 20 ms timer frames them,
 * cuts them into 20-byte chunks in dataQueue, and writes one chunk per tick. Incoming
 * notifications and confirmed writes are both rebuilt into whole frames by data_Check, and each
 * direction keeps its partial text in its own static buffer. listen_state must run before
 * search_Device or connect_Device, because both use the context it stores. The searchOnBg flag
 * decides whether progress dialogs appear.
 */
package com.drameto.AppPro.BlueTooth;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Send_Receive.KSReceiveData;
import com.drameto.AppPro.Share_Utils.KSTool;
import com.drameto.AppPro.Share_Utils.NSObject;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class BleHandle <T> extends NSObject {
    /**
     * Receives discovery, connection, state and data events. Every call site checks it for null,
     * so the handle works without a listener.
     */
    private BleHandle_Listener delegate;

    /**
     * Constants of getDistance: A_Value is the absolute RSSI that maps to a distance of 1, and
     * n_Value scales how fast the distance grows beyond it.
     */
    private static final double A_Value = 60.0;
    private static final double n_Value = 2.0;

    /**
     * Device of the latest connect_Device call. The GATT callbacks report it to the delegate and
     * copy it into connecte_ok_device once its service is found.
     */
    BluetoothDevice connect_device;
    String BleHandleTag = "BleHandleTag";
    /**
     * Holds the context from listen_state, used for receivers and connectGatt. popContext is the
     * context of the latest search_Device call and is used only to build the progress dialog.
     */
    Context context;
    Context popContext;
    public ProgressDialog progressDialog;

    /**
     * The link needs the service with UUID_SERVICE. Inside it, UUID_WRITE carries outgoing chunks
     * and UUID_NOTIFY delivers incoming ones.
     */
    public static final String UUID_WRITE = "0000ffc1-0000-1000-8000-00805f9b34fb";
    public static final String UUID_NOTIFY = "0000ffc2-0000-1000-8000-00805f9b34fb";
    public static final String UUID_SERVICE = "0000ffc0-0000-1000-8000-00805f9b34fb";

    /**
     * Starts the send loop at a 20 ms period; BLE_Send.getBleHandle calls this when it creates the
     * shared handle.
     */
    public void InitTimer()
    {
        heartTimer.schedule(heartTask, 0, 20);
    }

    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * Must run before search_Device and connect_Device, which both use the stored context.
     * stateReceiver stays registered, because unRegisterReceiver removes only the discovery
     * receiver.
     */
    public void listen_state(Context bg_service_context)
    {
        context = bg_service_context;
        context.registerReceiver(stateReceiver, makeFilter());
    }

    public void open_ble(Boolean enable)
    {
        if (enable) {
            bluetoothAdapter.enable();
        } else {
            bluetoothAdapter.disable();
        }
    }

    public Boolean ble_Status_on()
    {
        return bluetoothAdapter.isEnabled();
    }

    IntentFilter makeFilter()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }

    /**
     * When search_Device finds the adapter off, it turns the adapter on and returns. The STATE_ON
     * broadcast then calls search_Device again, and that call starts discovery in the same
     * searchOnBg mode.
     */
    BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra gives 0, which matches none of the cases below.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_TURNING_ON:
                            GCLog(" ==> 正在打开蓝牙...");

                            if (delegate != null) {
                                delegate.state_change(true);
                            }
                            break;
                        case BluetoothAdapter.STATE_ON:
                            GCLog(" ==> 蓝牙已打开");

                            search_Device(searchOnBg, context);
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            GCLog(" ==> 正在关闭蓝牙...");
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            GCLog(" ==> 蓝牙已关闭");

                            // search_Device on an adapter that is off asks to enable it, so
                            // turning Bluetooth off leads to it being turned back on.
                            search_Device(searchOnBg, context);

                            if (delegate != null) {
                                delegate.state_change(false);
                            }
                            break;

                    }
                    break;
            }
        }
    };

    /**
     * Turns each byte of the string's default-charset encoding into two uppercase hex digits, so
     * "A" (byte 65) gives "41". onCharacteristicChanged uses it to test single characters.
     */
    public static String str2HexStr(String str)
    {
        char[] chars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder("");
        byte[] bs = str.getBytes();

        for (int i = 0; i < bs.length; i++) {
            sb.append(chars[(bs[i] & 0xf0) >> 4]);
            sb.append(chars[bs[i] & 0x0f]);
        }

        return sb.toString().trim();
    }

    /**
     * True for searches and reconnects run in the background, which show no progress dialogs.
     * search_Device sets it, and BLE_Send sets it before a background reconnect.
     */
    Boolean searchOnBg = false;

    /**
     * Also copies the flag into BLE_Send.auto_connecte. A foreground search (false) therefore
     * pauses the heartbeat's reconnects until onServicesDiscovered sets it back to true.
     */
    public void search_Device(Boolean searchOnBg, Context context)
    {
        popContext = context;
        this.searchOnBg = searchOnBg;
        BLE_Send.auto_connecte = searchOnBg;

        // With the adapter off, nothing is searched now; the STATE_ON broadcast restarts the
        // search.
        if (!ble_Status_on()) {
            open_ble(true);
            return;
        }

        // Clearing the list lets devices seen in earlier searches be reported again.
        ble_Devices.clear();

        IntentFilter filterFound = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        this.context.registerReceiver(receiver, filterFound);

        IntentFilter filterFind = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        this.context.registerReceiver(receiver, filterFind);

        // Cancelling a running discovery first makes each call start a fresh one.
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        bluetoothAdapter.startDiscovery();

        // A foreground search shows a dialog, which the DISCOVERY_FINISHED broadcast dismisses.
        if (searchOnBg == false) {
            String result = ProHandle.gc_string(R.string.home_227);
            progressDialog().setMessage(result);
            progressDialog().show();
            progressDialog().setCanceledOnTouchOutside(false);
        }

    }

    /**
     * Named devices found in the current search. BluetoothDevice equality goes by address, so each
     * address is added once.
     */
    List<BluetoothDevice> ble_Devices = new ArrayList<>();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice ble_device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (!ble_Devices.contains(ble_device)) {
                    // Devices without a name are neither listed nor reported, so a later broadcast
                    // that carries a name can still add them.
                    if (!TextUtils.isEmpty(ble_device.getName())) {
                        ble_Devices.add(ble_device);
                        GCLog("搜索到设备==> " + ble_device.getName() + " <==> " + ble_device.getAddress());

                        if (delegate != null) {
                            // Only devices that are not bonded reach the delegate; bonded ones are
                            // still listed and can still trigger auto-connect.
                            if (ble_device.getBondState() != BluetoothDevice.BOND_BONDED) {
                                // A broadcast without the RSSI extra gives 0, which getDistance
                                // turns into 10^-3.
                                int rssi = intent.getExtras().getShort(BluetoothDevice.EXTRA_RSSI);
                                Ble_Device one_ble = new Ble_Device();
                                one_ble.device = ble_device;
                                one_ble.distance = getDistance(rssi);
                                delegate.find_device(one_ble);
                            }
                        }

                        // This is the handle's own field, copied from BLE_Send in bgOperation. An
                        // address ending with it stops discovery and connects. Because discovery
                        // is cancelled at once, the isDiscovering check lets only the first match
                        // connect.
                        if (auto_connecte_mac != null) {
                            if (auto_connecte_mac.length() > 1) {
                                if (ble_device.getAddress().endsWith(auto_connecte_mac)) {
                                    if (bluetoothAdapter.isDiscovering()) {
                                        bluetoothAdapter.cancelDiscovery();
                                        connect_Device(ble_device.getAddress());

                                        GCLog("找到上次连接设备，停掉搜索，将连接目标设备 ==> " + auto_connecte_mac);
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // Ends the dialog started by a foreground search_Device; background searches never
                // showed one.
                if (searchOnBg == false) {
                    progressDialog.dismiss();
                }
                GCLog("蓝牙搜索完成" + ble_Devices);
            }
        }
    };

    BluetoothGatt ble_Gatt;

    BLEGattCallback gattCallback = new BLEGattCallback();

    /**
     * Stays null until a service has been found, which holds outgoing chunks in dataQueue until
     * then.
     */
    BluetoothGattCharacteristic writeGattCharacteristic;

    class BLEGattCallback extends BluetoothGattCallback
    {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState)
        {
            // Services are discovered first, because the write and notify characteristics exist
            // only after onServicesDiscovered.
            if (newState == BluetoothGatt.STATE_CONNECTED) {

                ble_Gatt.discoverServices();

                // The BLE_Send heartbeat checks connecte_ok to decide on a background reconnect.
                BLE_Send.connecte_ok = true;
                setup_item.net_connected = true;

                GCLog(" ====> 连接上蓝牙设备");

            } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {

                GCLog(" ====> 蓝牙连接失败");

                // With connecte_ok false and connecte_ok_device still matching the remembered
                // address, the BLE_Send heartbeat retries the connection in the background.
                BLE_Send.connecte_ok = false;
                setup_item.net_connected = false;

                if (delegate != null) {
                    delegate.connecte_device(connect_device, false);
                }

                if (searchOnBg == false) {
                    // This callback runs on the GATT binder thread, so the dialog is shown on the
                    // UI thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            String result = ProHandle.gc_string(R.string.home_231);
                            progressDialog().setMessage(result);
                            progressDialog().show();
                            progressDialog().setCanceledOnTouchOutside(false);
                        }
                    });
                }

                // The dialog, if one was made, is closed two seconds later from a timer thread.
                Timer timer = new Timer();
                TimerTask task = new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        if (progressDialog != null) progressDialog.dismiss();
                    }
                };
                // The dismiss runs whether or not a dialog was shown; the null check covers a
                // handle that never made one.
                timer.schedule(task, 2000);
            } else {
                GCLog(" ==== 连接01");
            }
            // Runs after every state change, including ones that are neither connected nor
            // disconnected.
            ProHandle.cur_activity.update_Comm_Signs();
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status)
        {
            super.onServicesDiscovered(gatt, status);

            // A null ble_Gatt means no connect_Device call has set up a client.
            if (ble_Gatt != null && status == BluetoothGatt.GATT_SUCCESS) {

                BluetoothGattService service = gatt.getService(UUID.fromString(UUID_SERVICE));

                // Without the service the link cannot carry data. The failure text is shown and
                // closed after two seconds, and writeGattCharacteristic keeps its previous value.
                if (service == null) {

                    GCLog("获取服务失败...");

                    if (searchOnBg == false) {
                        String result = ProHandle.gc_string(R.string.home_231);
                        progressDialog().setMessage(result);
                        progressDialog().show();
                        progressDialog().setCanceledOnTouchOutside(false);
                    }

                    Timer timer = new Timer();
                    TimerTask task = new TimerTask()
                    {
                        @Override
                        public void run()
                        {
                            progressDialog().dismiss();
                        }
                    };
                    timer.schedule(task, 2000);

                    return;
                }

                writeGattCharacteristic = service.getCharacteristic(UUID.fromString(UUID_WRITE));
                BluetoothGattCharacteristic notifyGattCharacteristic = service.getCharacteristic(UUID.fromString(UUID_NOTIFY));

                // Notifications need both the local switch and ENABLE_NOTIFICATION_VALUE written
                // to the characteristic's descriptors; the descriptor write makes the device start
                // sending.
                Boolean notifyResult = gatt.setCharacteristicNotification(notifyGattCharacteristic, true);
                if (notifyResult) {
                    List<BluetoothGattDescriptor> gattDescriptors = notifyGattCharacteristic.getDescriptors();
                    if (gattDescriptors != null) {
                        if (gattDescriptors.size() > 0) {
                            for (BluetoothGattDescriptor gDesc : gattDescriptors) {
                                gDesc.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                gatt.writeDescriptor(gDesc);
                            }
                        }
                    }
                }

                GCLog("读写特征值都获取到了..." + writeGattCharacteristic + " === " + notifyGattCharacteristic);
                GCLog(" ====> 连接上蓝牙设备， 通信正常。。。");

                if (searchOnBg == false) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            String result = ProHandle.gc_string(R.string.home_232);
                            progressDialog().setMessage(result);
                            progressDialog().show();
                            progressDialog().setCanceledOnTouchOutside(false);
                        }
                    });
                }

                // A working link becomes the remembered device. Auto-connect is turned back on,
                // the heartbeat counter restarts, and BLE_Send.auto_connecte_mac and
                // connecte_ok_device take this device, which the heartbeat compares when choosing
                // between reconnecting and searching.
                BLE_Send.auto_connecte = true;
                BLE_Send.timeCount = 0;
                BLE_Send.auto_connecte_mac = connect_device.getAddress();
                connecte_ok_device = connect_device;

                if (delegate != null) {
                    delegate.connecte_device(connect_device, true);
                }

            } else {
                GCLog("发现服务失败...");
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
        {
            super.onCharacteristicRead(gatt, characteristic, status);
            // Logs the value of a successful read and nothing else.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                byte[] serverData = characteristic.getValue();
                GCLog("读取到的数据 ===> " + new String(serverData));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
        {
            super.onCharacteristicWrite(gatt, characteristic, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {

                // getValue holds the chunk just written. Feeding each chunk into the send buffer
                // of data_Check rebuilds the whole frame, and only the chunk that ends in "end"
                // yields a payload for the delegate.
                String send_data = new String(characteristic.getValue());
                String result = data_Check(send_data, false);

                if (result.equals("") == false) {
                    GCLog("发送=蓝牙完整数据 -> " + result);

                    if (delegate != null) {
                        delegate.send_data(result);
                    }
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic)
        {
            super.onCharacteristicChanged(gatt, characteristic);
            // Each notification is a fragment. After filtering it goes to handle_Receive, whose
            // receive buffer joins fragments into frames.
            byte[] receive_data = characteristic.getValue();

            String contentEncode = new String(receive_data);

            GCLog(" ====> " + contentEncode);

            String encode_string = contentEncode;
            String new_encode_string = "";

            // Drop filler/invalid characters from the notification payload
            for (int i = 0; i < contentEncode.length(); i++) {
                String ch = contentEncode.substring(i, i + 1);
                // A character is dropped when its encoded hex form equals one of the four codes,
                // so a multi-byte character is tested as a whole.
                if (str2HexStr(ch).equals("00") ||
                    str2HexStr(ch).equals("5A") ||
                    str2HexStr(ch).equals("28") ||
                    str2HexStr(ch).equals("EFBFBD")) {

                } else {
                    new_encode_string += ch;
                }
            }

            encode_string = new_encode_string;

            // When the fragment starts with "+", every later "+" in it is removed, leaving one "+"
            // at its start.
            if (encode_string.startsWith("+")) {
                encode_string = "+" + encode_string.substring(1).replace("+", "");
            }

            handle_Receive(encode_string);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status)
        {
            super.onDescriptorRead(gatt, descriptor, status);
        }
    }

    /**
     * Address suffix that triggers a connect during discovery when a found device's address ends
     * with it; BLE_Send.bgOperation copies it from its static field.
     */
    public String auto_connecte_mac = "";

    /**
     * Set after the service is found, so it names the last device whose link fully came up. The
     * BLE_Send heartbeat compares its address with the remembered one.
     */
    public BluetoothDevice connecte_ok_device;

    /**
     * A null address or adapter does nothing. Each call closes the previous GATT client and
     * replaces ble_Gatt with a new one.
     */
    public void connect_Device(String address)
    {
        if (bluetoothAdapter == null || address == null) {
            return;
        }

        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            return;
        }

        if (ble_Gatt != null) ble_Gatt.close();
        // autoConnect false asks for a direct connection, and all results arrive in gattCallback.
        ble_Gatt = device.connectGatt(context, false, gattCallback);

        connect_device = device;

        // In foreground mode this dialog stays up until a connection or service result changes its
        // text.
        if (searchOnBg == false) {
            String result = ProHandle.gc_string(R.string.home_230);
            progressDialog().setMessage(result);
            progressDialog().show();
            progressDialog().setCanceledOnTouchOutside(false);
        }

        GCLog("连接蓝牙==> " + address);
    }

    /**
     * Removes only the discovery receiver, so it belongs after search_Device has registered it;
     * unregistering a receiver that is not registered throws.
     */
    public void unRegisterReceiver()
    {
        context.unregisterReceiver(receiver);
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
    }

    /**
     * Built once, with the popContext of the first call that needs it. Later calls reuse that
     * dialog even when popContext has changed.
     */
    ProgressDialog progressDialog()
    {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(popContext);
        }

        return progressDialog;
    }

    /**
     * cacheQueue holds whole strings from send_Packet; dataQueue holds the framed chunks waiting
     * to be written.
     */
    public static Queue<String> cacheQueue = new LinkedList<>();
    public static Queue<byte[]> dataQueue = new LinkedList<>();

    private Timer heartTimer = new Timer();

    private TimerTask heartTask = new TimerTask()
    {
        public void run()
        {
            // Each tick turns at most one payload into chunks, then writes at most one chunk, so
            // chunk order follows payload order. A refused write (one still pending, or no link)
            // leaves the chunk at the head for the next tick.
            if (cacheQueue != null && cacheQueue.isEmpty() == false) {
                if (cacheQueue.peek() != null) {
                    String item = cacheQueue.poll();

                    {
                        // bleDataArray adds the frame head and tail before the split.
                        byte[] send_data = bleDataArray(item);

                        // Split the frame into packets of at most 20 bytes
                        for (int b = 0, e = 20; b < send_data.length; b += 20, e += 20) {
                            byte[] part;
                            // For example, a 45-byte frame gives chunks 0–20, 20–40 and 40–45, and
                            // the last chunk takes whatever is left.
                            if (e < send_data.length) {
                                part = Arrays.copyOfRange(send_data, b, e);
                            } else {
                                part = Arrays.copyOfRange(send_data, b, send_data.length);
                            }

                            dataQueue.offer(part);
                        }
                    }

                }
            }

            // Chunks wait here until writeGattCharacteristic exists, that is, until a service has
            // been found.
            if (dataQueue != null && dataQueue.isEmpty() == false && writeGattCharacteristic != null) {

                if (dataQueue.peek() != null) {
                    byte[] item = dataQueue.peek();

                    writeGattCharacteristic.setValue(item);
                    if (ble_Gatt.writeCharacteristic(writeGattCharacteristic)) dataQueue.poll();
                }
            }
        }
    };

    public void setDelegate(BleHandle_Listener delegate)
    {
        this.delegate = delegate;
    }

    public interface BleHandle_Listener
    {
        public void send_data(String send_data);

        public void receive_data(String receive_data);

        public void connecte_device(BluetoothDevice device, Boolean ok);

        public void find_device(Ble_Device ble_device);

        public void state_change(Boolean result);
    }

    /**
     * Partial text on the send side, kept between onCharacteristicWrite calls until a chunk
     * completes a frame.
     */
    static String send_Com = "";
    static int send_CheckSum = 0;

    /**
     * A null string is ignored. Any other string is queued whole and framed later on the timer
     * thread.
     */
    public static void send_Packet(String string)
    {
        if (string == null) return;

        cacheQueue.offer(string);
    }

    /**
     * Partial text on the receive side, kept between notifications until a fragment completes a
     * frame.
     */
    static String receive_Com = "";
    static int receive_CheckSum = 0;

    public void handle_Receive(String string)
    {
        GCLog("接收到的蓝牙模块数据 ===> " + string);

        // A fragment that does not finish a frame returns "" and stops here. A complete payload
        // goes to KSReceiveData.handle_Receive and then to the delegate.
        String result = data_Check(string, true);

        if (result.equals("") == false) {
            GCLog("接收=蓝牙完整数据 -> " + result);

            KSReceiveData.handle_Receive(result, "");

            if (delegate != null) {
                delegate.receive_data(result);
            }
        }
    }

    // Frame layout: "+" + 4-digit hex length + payload + "end"
    public byte[] bleDataArray(String send_data)
    {
        // The length field is KSTool.toHex of the string's char count, with 4 as the second
        // argument. data_Check compares it with the same call on the payload's byte count, and the
        // two agree for single-byte text.
        String head = "+" + KSTool.toHex(send_data.length(), 4);

        String encode_string = head + send_data;
        encode_string += "end";

        return encode_string.getBytes();
    }

    /**
     * Adds the bytes as signed values into a short that wraps around. {0x7F, 0x01} gives 128, and
     * 0xFF counts as -1.
     */
    public short dataCheck(byte[] datas)
    {
        short check = 0x0;
        for (int i = 0; i < datas.length; i++) {
            byte item = datas[i];
            check += item;
        }

        return check;
    }

    /**
     * istoken true selects the receive buffer and false the send buffer. The fragment is appended,
     * and nothing more happens until the joined text ends with "end"; then the buffer is emptied
     * whether or not the frame checks out. A payload is returned only when the four length
     * characters equal KSTool.toHex of its byte count; in every other case the result is "".
     */
    public String data_Check(String string, Boolean istoken)
    {
        String old_com = "";
        int old_checkSum = 0;

        if (istoken == true) {
            old_com = receive_Com;
            old_checkSum = receive_CheckSum;
        } else {
            old_com = send_Com;
            old_checkSum = send_CheckSum;
        }

        String com_string = old_com + string;
        int checkSum = old_checkSum;
        String return_com = "";

        if (com_string.endsWith("end")) {

            checkSum = 0;

            // Eight characters is the shortest frame: "+", four length characters and "end", with
            // an empty payload.
            if (com_string.startsWith("+") && com_string.length() >= 8) {

                String receive_length = com_string.substring(1, 5);
                // For example, "+" followed by four characters, "hi" and "end" has length 10, so
                // the payload is chars 5 to 7, "hi", with a byte count of 2.
                String receive_string = com_string.substring(5, com_string.length() - 3);

                int length = receive_string.getBytes().length;
                String get_length = KSTool.toHex(length, 4);

                if (istoken) {
                    GCLog("收 === " + get_length + " === " + receive_length + " == " + length);
                } else {
                    GCLog("发 === " + get_length + " === " + receive_length + " == " + length);
                }

                if (receive_length.equals(get_length)) {

                    if (istoken) {
                        GCLog("数据 接收 校验成功！ OK00 -> " + receive_string);
                    } else {
                        GCLog("数据 发送 校验成功！ OK00 -> " + receive_string);
                    }

                    return_com = receive_string;
                }

                com_string = "";

            } else {
                GCLog("校验失败！ Fail 00 -> ");
                // Text ending in "end" that does not start with "+" is discarded together with its
                // buffer.
                com_string = "";
            }
        }

        // The buffer is saved back whether or not a frame completed, so an unfinished frame
        // carries over to the next call.
        if (istoken) {
            receive_Com = com_string;
            receive_CheckSum = checkSum;
        } else {
            send_Com = com_string;
            send_CheckSum = checkSum;
        }

        return return_com;
    }

    /**
     * Log-distance estimate 10^((|rssi| - A_Value) / (10 * n_Value)): an rssi of -80 gives
     * 10^(20/20) = 10, and -60 gives 1.
     */
    public static double getDistance(int rssi)
    {
        double rss = Math.abs(rssi);
        double power = (rss - A_Value) / (10 * n_Value);
        return Math.pow(10, power);
    }
}
