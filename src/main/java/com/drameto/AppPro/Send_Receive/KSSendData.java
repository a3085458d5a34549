/*
 * Handles the outgoing command path and periodic housekeeping for the device link. Init_SendRelate
 * must run first: it stores the context and creates the instance. For UDP or TCP the constructor
 * starts a one-second heartbeat; for BLE it starts BLE_Send with the saved auto-connect MAC. In
 * every case it starts a 1 ms density timer. post_Com formats a colon-separated command and passes
 * it to density_Send. That method either sends it at once through send_Packet to the BLE, UDP or
 * TCP service, or parks it in density_item_a or density_item_b for the density task to flush. The
 * heartbeat tracks the link state in setup_item through request and acknowledge counters, and
 * setOk_Net(true) resets those counters.
 */
package com.drameto.AppPro.Send_Receive;

import android.content.Context;
import android.util.Log;

import com.drameto.AppPro.App_Data_Center.App_Data_Center;
import com.drameto.AppPro.BlueTooth.BLE_Send;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DensityItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppPro.Share_Utils.NSObject;
import com.drameto.AppPro.Share_Utils.Setup_Handle;
import com.drameto.AppPro.Tcp_Service.Tcp_Upgrade_Service;
import com.drameto.AppPro.Udp_Service.Udp_Service;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class KSSendData extends NSObject {
    public static KSSendData ourInstance = null;
    static Context context_ct;
    /**
     * A readable breakdown of the last command built by post_Com. It is filled only while
     * ProHandle.float_view is set, and send_Packet logs it.
     */
    public static String full_str;
    /**
     * Holds the time of the last setOk_Net(true) call or of the last timeout in
     * judge_Is_On_Synchronize. Both methods measure elapsed time against it.
     */
    public static long cur_time_stamp = 0L;
    public static Boolean ok_net = false;
    /**
     * This prefix goes in front of each queued update before the update is passed to
     * KSReceiveData.handle_Receive.
     */
    public static String ks_cache = "ks_cache";

    /**
     * density_item_a buffers slider and dip-switch commands and density_item_b buffers PEQ
     * commands. update_item only drives the counter in update_Task.
     */
    public static DensityItem density_item_a = new DensityItem();
    public static DensityItem density_item_b = new DensityItem();
    public static DensityItem update_item = new DensityItem();


    public static void Init_SendRelate(Context context) {
        context_ct = context;
        ourInstance = new KSSendData();
    }

    /**
     * The field initializers below run before this body, so the timers and tasks already exist
     * here. context_ct must be set first, because the BLE branch passes it to
     * BLE_Send.bgOperation. The heartbeat fires immediately and then every second for UDP and TCP
     * only. The density timer ticks about every millisecond.
     */
    private KSSendData() {
        switch (DeviceItem.trans_type) {
            case TransType_Udp:
            case TransType_Tcp: {
                heart_timer.schedule(heart_task, 0, 1000);
                break;
            }
            case TransType_Ble: {
                BLE_Send.auto_connecte_mac = (String) Setup_Handle.setup_data.get(Setup_Handle.ble_auto_connect_mac);
                BLE_Send.bgOperation(context_ct);
                break;
            }
        }
        density_timer.schedule(density_task, 0, 1);
    }

    private Timer heart_timer = new Timer();
    private TimerTask heart_task = new TimerTask() {
        @Override
        public void run() {

            // Whenever ProHandle.more_down is false, more_has_touch is cleared on each beat.
            if (ProHandle.more_down == false) {
                ProHandle.more_has_touch = false;
            }
            // As a server, the beat only ages the clients. Otherwise it sends a connect request or
            // a heartbeat and checks for a lost link. While connected it also refreshes the
            // display, requests synchronization while syn_state is Syn_State_No, and times out
            // on_synchronize.
            switch (Setup_Handle.host_type) {
                case Host_As_Server: {
                    check_Clients_Online();
                    break;
                }
                default:
                    judge_Send_Com();
                    check_Net_State();
                    if (setup_item.net_connected) {
                        timed_Global_Refresh();

                        if (SetupItem.syn_state == KSEnum.Syn_State.Syn_State_No)
                            send_Packet(ProParm.syn_req_com_0xac_172);

                        judge_Is_On_Synchronize();

                    }
                    break;
            }
            // These three calls run on every beat, whatever the host type.
            App_Data_Center.update_Comm_Signs();
            check_Accuracy_Of_Send();
            limit_Button_Long_Time();
        }
    };
    private Timer density_timer = new Timer();

    private TimerTask density_task = new TimerTask() {
        @Override
        public void run() {
            switch (DeviceItem.device_type) {
                case DeviceType_MG12:
                case DeviceType_TF12:
                case DeviceType_TF10: {
                    density_Task(density_item_a, 5);
                    break;
                }
                default: {
                    density_Task(density_item_a, 10);
                    break;
                }
            }
            density_Task(density_item_b, 15);
            update_Task(update_item);
        }
    };


    //===============================辅 助 类================================
    public static void setOk_Net(Boolean ok) {
        // Two true calls less than 800 ms apart reset both counters. They set on_synchronize only
        // when not yet synchronized and the device is not MG12, TF12 or TF10. A longer gap just
        // clears on_synchronize. Calls at 1000 and 1500 ms count as close; calls at 1000 and 2000
        // ms do not. Each true call stores its time, while a false call only sets ok_net.
        KSSendData.ok_net = ok;
        if (KSSendData.ok_net) {
            Timestamp Timestamp = new Timestamp(System.currentTimeMillis());
            long cur_time = Timestamp.getTime();
            if (cur_time - cur_time_stamp < 800) {
                setup_item.ac_times = 0;
                setup_item.req_times = 0;
                if (SetupItem.syn_state == KSEnum.Syn_State.Syn_State_Ok) {
                    setup_item.on_synchronize = false;
                } else {
                    switch (DeviceItem.device_type) {
                        case DeviceType_MG12:
                        case DeviceType_TF12:
                        case DeviceType_TF10:
                            setup_item.on_synchronize = false;
                            break;
                        default:
                            setup_item.on_synchronize = true;
                            break;
                    }
                }
            } else if (setup_item.on_synchronize) {
                setup_item.on_synchronize = false;
            }
            cur_time_stamp = cur_time;
        }
    }

    /**
     * Each call while connected adds one request to req_times, which check_Net_State compares with
     * ac_times. MU18, S2_1218_2025, S1_1216_U and S1_1216 get an empty command, which send_Packet
     * drops, but their count still rises. When not connected, the connection request is sent
     * instead.
     */
    public static void judge_Send_Com() {
        String send_com = "";
 /** {@value } 0xAB-0xAC 两包都沒有收到，則需要重新連接 */
        if (setup_item.net_connected) {
            setup_item.req_times += 1;
            /** {@value } 不同的项目面对不同的判断逻辑 */
            switch (DeviceItem.device_type) {
                case DeviceType_MU18:
                case DeviceType_S2_1218_2025:
                case DeviceType_S1_1216_U:
                case DeviceType_S1_1216:
                    send_com = "";
                    break;
                default:
                    send_com = ProParm.heartbeat_com_0xad_173;
                    break;
            }

        } else {
            send_com = ProParm.request_connection_0xab_171;
        }
        send_Packet(send_com);
    }

    public static void check_Net_State() {
        // More than three unanswered requests drop the link. With req_times 7 and ac_times 3 the
        // gap is 4, so both counters reset, net_connected becomes false and synchronization starts
        // over.
        if (setup_item.req_times - setup_item.ac_times > 3) {
            setup_item.req_times = 0;
            setup_item.ac_times = 0;
            setup_item.net_connected = false;
            SetupItem.syn_state = KSEnum.Syn_State.Syn_State_No;
        }
    }

    public static void check_Accuracy_Of_Send() {
        // The recorded command is replayed through handle_Receive only when the show_log_info
        // setting is on and the command does not start with 219:40. A PEQ touch discards the
        // command first. Unless com_time was negative, the increment makes it positive, so the
        // block runs on each call.
        if (ProHandle.release == false) {
            SetupItem.com_time += 1;
            if (SetupItem.com_time > 0) {
                SetupItem.com_time = 0;
                if (ProHandle.peq_touch) {
                    SetupItem.self_com = "";
                }
                if (SetupItem.self_com.length() > 0
                        && (boolean) Setup_Handle.setup_data.get(Setup_Handle.show_log_info)
                        && !SetupItem.self_com.startsWith("219:40")) {
                    KSReceiveData.handle_Receive(SetupItem.self_com, "");
                    SetupItem.self_com = "";
                }
            }
        }
    }

    public static void limit_Button_Long_Time() {
        // can_touch turns true each time the count reaches 2, and the count then restarts at 0.
        // With one call per beat, that is every second beat.
        ProHandle.limit_count += 1;
        if (ProHandle.limit_count == 2) {
            ProHandle.limit_count = 0;
            ProHandle.can_touch = true;
        }
    }

    public static void timed_Global_Refresh() {
        // For MU18, S2_1218_2025, S1_1216_U and S1_1216, a full reload waits until the count
        // passes 5. That is the sixth beat in a row that is synchronized, touchable and not
        // seeking, and any other beat restarts the count. Other devices reload on every call.
        // update_bottom is false only while reload_All_Show runs.
        switch (DeviceItem.device_type) {
            case DeviceType_MU18:
            case DeviceType_S2_1218_2025:
            case DeviceType_S1_1216_U:
            case DeviceType_S1_1216: {
                if (SetupItem.syn_state == KSEnum.Syn_State.Syn_State_Ok && ProHandle.can_touch && !ProHandle.seek_down) {
                    //将 所有的按钮，拨码状态 更新
                    ProHandle.reload_count++;
                    if (ProHandle.reload_count > 5) {
                        ProHandle.reload_count = 0;
                        ProHandle.update_bottom = false;
                        App_Data_Center.reload_All_Show();
                        ProHandle.update_bottom = true;
                        GCLog(" 000===> " + DeviceItem.device_type);
                    }
                } else {
                    ProHandle.reload_count = 0;
                }
                break;
            }
            default: {
                ProHandle.update_bottom = false;
                App_Data_Center.reload_All_Show();
                ProHandle.update_bottom = true;
                break;
            }
        }
    }

    public static void judge_Is_On_Synchronize() {
        // After more than 1000 ms with no new stored time, on_synchronize is cleared and the time
        // is moved forward, so this fires at most about once per second.
        Timestamp Timestamp = new Timestamp(System.currentTimeMillis());
        long cur_time = Timestamp.getTime();
        if (cur_time - cur_time_stamp > 1000) {
            setup_item.on_synchronize = false;
            cur_time_stamp = cur_time;
        }
    }
    //===================网 络 服 务=======================
    public static void check_Clients_Online() {
        // Expired clients are collected first and removed after the loop, so the key set is not
        // changed while it is being iterated. Entries without req_times are left alone. A client
        // starting at 0 counts up to 4 over four beats and is dropped on the fifth.
        ArrayList<Object> over_times_clients = new ArrayList<Object>();
        for (Object ip_a : KSReceiveData.client_infos.keySet()) {
            Map client_info = (Map) KSReceiveData.client_infos.get(ip_a);
            if (client_info.containsKey("req_times")) {
                int req_times = (int) client_info.get("req_times");
                if (req_times > 3) {
                    over_times_clients.add(ip_a);
                } else {
                    req_times += 1;
                    client_info.put("req_times", req_times);
                }
            }
        }
        for (Object ip_a : over_times_clients)
            KSReceiveData.client_infos.remove(ip_a);
    }

    //===============================密集操作相关============================
    //0x01 主衰减
    //0x05 噪声门
    //0x0a 图示均衡器
    //0x06 压限器
    //0x09：0x05拨码，0x03拨码
    private static void density_Send(KSEnum.PacketType packet_type, KSEnum.SignalType signal_type, int channel, int index, String send_com) {
        // Slider commands, and Packet_Setup_0x09_9 with index 0x05 or 0x03, go through
        // density_item_a. PEQ commands go through density_item_b, and everything else is sent at
        // once. signal_type and channel play no part in the choice.
        if (packet_type == KSEnum.PacketType.Packet_Slider_Home_0x01_1
                || packet_type == KSEnum.PacketType.Packet_Slider_Gate_0x05_5
                || packet_type == KSEnum.PacketType.Packet_Slider_Comp_0x06_6
                || packet_type == KSEnum.PacketType.Packet_Slider_Geq_0x0a_10
                || packet_type == KSEnum.PacketType.Packet_Slider_EffectHlpf_0x30_48
                || packet_type == KSEnum.PacketType.Packet_Slider_EffectType_0x28_40
                || packet_type == KSEnum.PacketType.Packet_Slider_Brightness_0x91_145
                || packet_type == KSEnum.PacketType.Packet_Slider_Automix_H_0x59_89
                || packet_type == KSEnum.PacketType.Packet_Slider_Automix_Weight_0x57_87
                || (packet_type == KSEnum.PacketType.Packet_Setup_0x09_9
                && (index == 0x05 || index == 0x03))) {
            density_Send_Mgr(density_item_a, send_com);
        } else if (packet_type == KSEnum.PacketType.Packet_Peq_0x04_4
                || packet_type == KSEnum.PacketType.Packet_Fs_Peq_0x9C_156) {
            density_Send_Mgr(density_item_b, send_com);
        } else {
            send_Packet(send_com);
        }
    }

    public static void send_Packet(String com) {
        send_Packet(com, "");
    }

    public static void send_Packet(String com, String address) {
        // A null or empty command is dropped here, which is how judge_Send_Com skips the heartbeat
        // for some devices.
        if (com == null || com.length() == 0)
            return;
        // While the floating log view exists, each command not containing 219:171 or 219:173 is
        // logged and kept in SetupItem.self_com for check_Accuracy_Of_Send.
        if (ProHandle.float_view != null
                && !com.contains("219:171")
                && !com.contains("219:173")) {
            ProHandle.log_info.setLogInfo_a("  发送 -> " + com);
            ProHandle.log_info.setLogInfo_b("  发送 -> " + full_str);
            SetupItem.self_com = com;
        }
        switch (DeviceItem.trans_type) {
            case TransType_Ble: {
                BLE_Send.send_Packet(com);
                break;
            }
            case TransType_Udp: {
                // A non-empty address sends over UDP to that address only. BLE and TCP ignore the
                // address.
                if (address != null && address.length() > 0) {
                    Udp_Service.send_To_Address(com, address);
                } else {
                    Udp_Service.send_Packet(com);
                }
                break;
            }
            case TransType_Tcp: {
                Tcp_Upgrade_Service.send_Message(com);
                break;
            }
        }
    }


    /** Sends at once when a change is pending, otherwise keeps the command for the density task */
    private static void density_Send_Mgr(DensityItem item, String full_com) {
        if (item.must_send_change_value) {
            item.must_send_change_value = false;
            GCLog("3456789098765r6789 不必等待了，为下一次上来就可以发送一次");
            send_Packet(full_com);
            // After an immediate send the item is left with no pending command, so the next
            // density flush does not resend it.
            item.send_wait_on = false;
            item.last_send_full_com = null;
        } else {
            // The pending command is guarded by the item's own lock, which density_Task also
            // takes. A newer command replaces an unsent older one, so only the latest value is
            // flushed.
            synchronized (item) {
                item.last_send_full_com = full_com;
            }
        }
    }

    private static void density_Task(DensityItem item, int times) {
        // With times 5 the flush happens on every sixth tick, roughly every 6 ms, and the count
        // then restarts at 0.
        item.repeat_count += 1;
        if (item.repeat_count > times) {
            item.repeat_count = 0;
            item.send_wait_on = false;
            // The command is taken and cleared in one step before the send, so one queued while
            // it is sent stays for the next flush.
            String full_com;
            synchronized (item) {
                full_com = item.last_send_full_com;
                item.last_send_full_com = null;
            }
            if (full_com != null) {
                send_Packet(full_com);
                Log.e(DeviceItem.trans_type + "", "发送 00=> " + full_com);
            }
            item.send_wait_on = false;
        }
    }

    private static void update_Task(DensityItem item) {
        // repeat_count is reset on every call, so one queued update is handled per density tick,
        // and only while on_synchronize is false. The first entry gets the ks_cache prefix, is
        // passed to handle_Receive, and is then removed by value, which removes the first equal
        // entry.
        item.repeat_count += 1;
        if (item.repeat_count > 0) {
            item.repeat_count = 0;
            String ks_update;
            if (!setup_item.on_synchronize) {
                if (setup_item.update_array.size() > 0) {
                    ks_update = ks_cache + setup_item.update_array.get(0);
                    KSReceiveData.handle_Receive(ks_update, "");
                    setup_item.update_array.remove(setup_item.update_array.get(0));
                }
            }
        }
    }


    //=======================内 部 方 法===============================
    public static String post_Com(ChannelItem ch_item, KSEnum.PacketType packet_type, KSEnum.SignalType packet_signal, int channel_num, int key_index, Object data_type, Object data_content) {
        // Builds head:packet:signal:channel:index:data_type:count:data...:check:189. data_type may
        // be a KSEnum.DataType or a Number; anything else counts as 0. Null content becomes a
        // single 0. A String or Number gives a count of 1, an ArrayList gives its size followed by
        // each element, and any other content adds no count or data. The check sums head, packet,
        // signal, channel, index and type plus 190 and ignores the data: with packet 1, signal 2,
        // channel 3, index 4 and type 0 it is head + 200.
        String full_com = "", comm = "";
        int int_data_type = 0;
        if (data_type instanceof KSEnum.DataType) {
            int_data_type = ((KSEnum.DataType) data_type).enumToInt();
        } else if (data_type instanceof Number) {
            int_data_type = ((Number) data_type).intValue();
        }
        /** {@value } 验证码 messageCheckout */
        int comCheckNumber = ProParm.packet_head + packet_type.enumToInt() + packet_signal.enumToInt() + channel_num + key_index + int_data_type + 190;
        if (data_content == null) {
            data_content = 0;
        }
        // head:packet:signal:channel:index:data_type:count:data...:check:189
        comm = ProParm.packet_head + ":" + packet_type.enumToInt() + ":" + packet_signal.enumToInt() + ":"
                + channel_num + ":" + key_index + ":" + int_data_type + ":";
        if (data_content instanceof String || data_content instanceof Number) {
            comm = comm + "1:" + data_content + ":";
        } else if (data_content instanceof ArrayList) {
            ArrayList list = (ArrayList) data_content;
            comm = comm + list.size() + ":";
            for (Object value : list) {
                comm = comm + value + ":";
            }
        }
        comm = comm + comCheckNumber + ":" + "189";
        full_com = comm;
        // The breakdown is built before density_Send, so an immediate send_Packet logs the
        // breakdown of this command.
        if (ProHandle.float_view != null) {
            full_str = "" + ("\uD83D\uDC49[包包] " + packet_type.enumToInt() + " = " + packet_type);
            full_str = full_str + ("  " + "\uD83D\uDC49[信号] " + packet_signal.enumToInt() + " = " + packet_signal);
            full_str = full_str + ("  " + "\uD83D\uDC49[通道] " + "== " + channel_num);
            full_str = full_str + ("  " + "\uD83D\uDC49[索引] " + "== " + key_index);
            full_str = full_str + ("  " + "\uD83D\uDC49[类型] " + "== " + data_type);
            full_str = full_str + ("  " + "\uD83D\uDC49[数据] " + "== " + data_content);
        }
        // The command is returned and stored on ch_item even when it is only queued and not yet
        // sent.
        density_Send(packet_type, packet_signal, channel_num, key_index, full_com);
        setup_item.send_ch_item = ch_item;
        if (ch_item != null) {
            ch_item.send_com = full_com;
        }
        return full_com;
    }

}
