/*
 * Receives text packets from the mixer link, routes each one by its packet type and updates
 * connection state, sync state and the UI. handle_Receive is the entry point for each incoming
 * string and the IP it came from. It filters out garbled input, refreshes the per-client heartbeat
 * record when the app acts as server, and strips the cache marker, recording it in the static
 * deal_cache flag. It then splits concatenated packets and passes each piece to pars_Com. pars_Com
 * parses the colon-separated fields, resolves the target channel, handles connection and sync
 * packets itself, relays other packets to the other clients in server mode, and then calls the
 * matching App_Data_Center update method.
 */
package com.drameto.AppPro.Send_Receive;

import android.util.Log;

import com.drameto.AppPro.App_Data_Center.App_Data_Center;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppPro.Share_Utils.KSTool;
import com.drameto.AppPro.Share_Utils.NSObject;
import com.drameto.AppPro.Share_Utils.Setup_Handle;
import com.drameto.AppPro.Tcp_Service.Tcp_Syn_Service;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.GC_Toast;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Holds only static state and static methods, so every receive path in the process shares the same
 * client table, cache flag and key list.
 */
public class KSReceiveData extends NSObject {
    /**
     * Maps a client IP string to that client's own mutable Map. Its key set is also the relay list
     * used by pars_Com in server mode.
     */
    public static Map client_infos = new HashMap();
    /**
     * Packets that start with this marker hold several '='-separated packets, framed by this
     * prefix and by suffix. handle_Receive strips this prefix's length (8 characters) from the
     * front.
     */
    static String prefix = "219:149:";
    static String suffix = ":0:189";
    /**
     * Set by handle_Receive before any call to pars_Com, and read there to skip the receive log
     * for cached data. Because it is static, it always reflects the most recent call to
     * handle_Receive.
     */
    static boolean deal_cache = false;
    /**
     * Keys taken from the first 19 characters of home level-meter packets, each added at most
     * once.
     */
    static ArrayList<String> data_array = new ArrayList<>();

    /**
     * Returns the same map on every call for a given IP. On the first call an empty map is
     * created, stored under that IP and returned, so calling this also registers the IP as a relay
     * target.
     */
    public static Map share_Client(String client_ip){
        Map client_info = new HashMap();
        // A key that is present but mapped to null also falls through to the else branch and gets
        // a fresh map.
        if(KSReceiveData.client_infos.get(client_ip) != null){
            client_info = (Map) KSReceiveData.client_infos.get(client_ip);
        }else{
            // Registers the new map before it is returned, so values the caller puts into it are
            // kept in client_infos.
            KSReceiveData.client_infos.put(client_ip, client_info);
        }
        return client_info;
    }

    /** <p>处理数据</p>
     * */
    public static void handle_Receive(String data, String _ip){
        // Every packet has colon-separated fields, so input with no ':' cannot be parsed and is
        // dropped before any client state is touched.
        if(!data.contains(":")){
            return;
        }
        /* 数据有乱码 -> 172.16.1.113 -> :0:189:0÷:189:0:4:23:1:0:ad:47:18 */
        if(data.contains("\uFFFD")){
            return;
        }
        // Only server mode tracks clients here. Client mode does no per-peer bookkeeping at this
        // stage.
        switch(Setup_Handle.host_type){
            case Host_As_Server:{
                /** <p>续续心跳</p>*/
                if(_ip.isEmpty())break;
                // Any packet from a client counts as a heartbeat: its req_times goes back to 0.
                // Because share_Client creates missing entries, a first packet from a new IP also
                // adds it to the relay list.
                KSReceiveData.share_Client(_ip).put("req_times", 0);
                break;
            }
            case Host_As_Client:{
                break;
            }
        }
        /** <p>是否需要处理缓存</p>*/
        if(data.startsWith(KSSendData.ks_cache)){
            data = data.substring(KSSendData.ks_cache.length());
            KSReceiveData.deal_cache = true;
        }else{
            KSReceiveData.deal_cache = false;
        }
        /** <p>判断是否是粘包 | 点对点消息</p>*/
        if(data.startsWith(KSReceiveData.prefix)){
            try{
                // Removes the 8-character prefix and the 6-character suffix. For example, prefix +
                // "A=B" + suffix gives "A=B", which the split turns into "A" and "B". Input
                // shorter than the prefix plus the suffix throws here and ends in the catch below.
                String re_data = data.substring(KSReceiveData.prefix.length(), data.length() - KSReceiveData.suffix.length());
                // Each piece is parsed on its own with the same source IP. An empty piece has
                // fewer than 8 fields, so pars_Com ignores it.
                String[] datas = re_data.split("=");
                if(datas == null || datas.length <= 0) return;
                int datas_c = datas.length;
                // Pieces are handled in arrival order, so a later piece for the same control
                // overrides an earlier one.
                for (int i = 0; i < datas_c; i++) {
                    String cur = datas[i];
                    pars_Com(cur, _ip);
                }
            }catch(Exception e){
                // Any exception from framing or parsing is logged and swallowed, so one bad packet
                // does not end the receive loop.
                GCLog("会闪退 ==== ");
            }
        }else{
            try {
                // A single packet without the prefix goes straight to the parser with the full
                // text, apart from any stripped cache marker.
                pars_Com(data, _ip);
            } catch (Exception e) {
                GCLog("会闪退 ==== ");
            }
        }
    }

    /**
     * Field layout after splitting on ':' is as follows: 0 is the head, 1 the packet type, 2 the
     * signal type, 3 the channel index, 4 the command type, 5 the value type and 6 the tid. Fields
     * from 7 up to, but not including, the last two are values. Every exception is caught at the
     * end and logged with the raw text, so a malformed packet changes nothing beyond the steps
     * already done.
     */
    public static void pars_Com(String _data, String _ip){
        String data = _data;
        try {
            String[] srcData = data.split(":");
            // Seven fixed fields plus at least one more are needed. Shorter packets are dropped
            // without a log entry.
            if (srcData.length < 8)
                return;
            /** <p>心跳不打印</p>*/
            if (!data.contains("219:173") && _ip != null && _ip.length() > 0) {
                GCLog("接收来自 ===> " + _ip + " == " + data);
            }

            int srcData_len = srcData.length;
            // A non-numeric field throws NumberFormatException here or below, which goes to the
            // final catch.
            int tid = Integer.parseInt(srcData[6]);
            int head = Integer.parseInt(srcData[0]);
            // A wrong head marks the network as not OK through KSSendData.setOk_Net(false) and
            // stops parsing, so none of the handlers below run.
            if (head != ProParm.packet_head) {
                KSSendData.setOk_Net(false);
                return;
            }

            int packetType = Integer.parseInt(srcData[1]);
            int signalType_I = Integer.parseInt(srcData[2]);
            int channelIndex = Integer.parseInt(srcData[3]);
            int cmdType = Integer.parseInt(srcData[4]);
            int valueType = Integer.parseInt(srcData[5]);

            // A value type that matches none of the three known kinds keeps the Int default. Only
            // the Setup handler receives dataType.
            KSEnum.DataType dataType = KSEnum.DataType.DataType_Int;
            if (valueType == KSEnum.DataType.DataType_Int.enumToInt()) {
                dataType = KSEnum.DataType.DataType_Int;
            } else if (valueType == KSEnum.DataType.DataType_Float.enumToInt()) {
                dataType = KSEnum.DataType.DataType_Float;
            } else if (valueType == KSEnum.DataType.DataType_CharPointer.enumToInt()) {
                dataType = KSEnum.DataType.DataType_CharPointer;
            }

            String packetType_hex = KSTool.toHex(packetType, 2);
            String signalType_hex = KSTool.toHex(signalType_I, 2);
            String channelIndex_hex = KSTool.toHex(channelIndex, 2);
            String cmdType_hex = KSTool.toHex(cmdType, 2);
            String valueType_hex = KSTool.toHex(valueType, 2);
            String tid_hex = KSTool.toHex(tid, 2);
            ArrayList<String> valueArr = new ArrayList<>();
            // Skips the 7 fixed fields and drops the last two. With 10 fields only index 7 is a
            // value; with 12 fields, indices 7, 8 and 9 are.
            for (int i = 7; i < srcData_len - 2; i++) {
                valueArr.add(srcData[i]);
            }
            String value = "";
            // An empty value list ends parsing for every packet type except HomePage 0x99. With
            // exactly one value, value holds it and an empty string ends parsing. With two or more
            // values, value stays "" and handlers that take valueArr read the list instead.
            if (valueArr.size() == 0) {
                if (packetType != KSEnum.PacketType.Packet_HomePage_0x99_153.enumToInt()) {
                    return;
                }
            } else if (valueArr.size() == 1) {
                value = valueArr.get(0);
                if (value.length() == 0) return;
            }

            // The raw signal number is kept in signalType_I because many handlers below take the
            // int, while the enum drives the channel mapping.
            KSEnum.SignalType signalType = ProHandle.getSignalType(signalType_I);
            KSEnum.ChannelType channelType = KSEnum.ChannelType.ChannelType_None;
            /* 不同的机器对应不同的数据处理 */
            switch (DeviceItem.device_type) {
                case DeviceType_RS6015:
                case DeviceType_RS6012: {
                    // On these models, Stein index 1 becomes the BLE channel, and the index drops
                    // to 0 so the lookup below reads the first BLE item. Any other Stein index
                    // maps to AES. AUX maps to Monitor.
                    if (signalType == KSEnum.SignalType.Signal_Stein) {
                        if (channelIndex == 1) {
                            channelType = KSEnum.ChannelType.ChannelType_BLE;
                            channelIndex -= 1;
                        } else {
                            channelType = KSEnum.ChannelType.ChannelType_AES;
                        }
                    } else if (signalType == KSEnum.SignalType.Signal_AUX) {
                        channelType = KSEnum.ChannelType.ChannelType_Monitor;
                    } else {
                        channelType = ProHandle.getChannelType(signalType);
                    }
                    break;
                }

                // On these models, Stein index 1 maps to USB and keeps index 1. Other Stein
                // indices map to AES.
                case DeviceType_TF10:
                case DeviceType_TF12:
                case DeviceType_MG12: {
                    if (signalType == KSEnum.SignalType.Signal_Stein) {
                        if (channelIndex == 1) {
                            channelType = KSEnum.ChannelType.ChannelType_USB;
                            channelIndex = 1;
                        } else {
                            channelType = KSEnum.ChannelType.ChannelType_AES;
                        }
                    } else {
                        channelType = ProHandle.getChannelType(signalType);
                    }
                    break;
                }

                default: {
                    channelType = ProHandle.getChannelType(signalType);
                    break;
                }
            }
            // Default target when no lookup below applies: mono channel 0. This covers the three
            // excluded slider types, GlobalPreset, None and Noise packets.
            ChannelItem channelItem = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_Mono, 0);

            /** <p> 超出普通通道数的索引需减去 num_for_pan 偏移 </p> */
            if (packetType != KSEnum.PacketType.Packet_Slider_HomeElect_0x10_16.enumToInt()
                    && packetType != KSEnum.PacketType.Packet_Slider_EffectType_0x28_40.enumToInt()
                    && packetType != KSEnum.PacketType.Packet_Slider_EffectHlpf_0x30_48.enumToInt()
            ) {
                // GlobalPreset and None have no per-channel item, so they keep the default.
                switch (channelType) {
                    case ChannelType_GlobalPreset:
                    case ChannelType_None:
                        break;
                    default: {
                        if(packetType != KSEnum.PacketType.Packet_Noise_0x61_97.enumToInt()){
                            // Indices above the normal channel count are taken as shifted by
                            // ProHandle.num_for_pan. For example, with 16 normal channels and
                            // num_for_pan of 8, index 20 maps to normal item 12. If the shifted
                            // index is still above the count, the packet is dropped. Otherwise the
                            // item is looked up by type and index.
                            if (channelIndex > ProHandle.getNorChannelItemArray().size()) {
                                int nor_index = channelIndex - ProHandle.num_for_pan;
                                if (nor_index > ProHandle.getNorChannelItemArray().size()) return;
                                channelItem = ProHandle.getNorChannelItemArray().get(nor_index);
                            } else {
                                channelItem = ProHandle.getChannelItem(channelType, channelIndex);
                            }
                        }
                        break;
                    }
                }
            }

            // High-rate meter, heartbeat and PEQ/DCA packets, and any cached data, are kept out of
            // the on-screen log so it is not flooded. Everything else is logged only while the
            // floating view exists.
            Boolean to_refresh = true;
            /* 是否需要打印接收日志 */
            if(packetType == KSEnum.PacketType.Packet_Slider_HomeElect_0x10_16.enumToInt()
                    || packetType == KSEnum.PacketType.Packet_Slider_CompElect_0x11_17.enumToInt()
                    || packetType == KSEnum.PacketType.Packet_HeartAcToClient_0xad_173.enumToInt()
                    || packetType == KSEnum.PacketType.Packet_HomeElect_0x96_150.enumToInt()
                    || deal_cache
                    || packetType == KSEnum.PacketType.Packet_Btn_Dca_Group_0x0e_14.enumToInt()
                    || packetType == KSEnum.PacketType.Packet_Automix_Voice_DB_0x9E_158.enumToInt()
                    || packetType == KSEnum.PacketType.Packet_Btn_Dca_GroupMute_0x0f_15.enumToInt()
                    || packetType == KSEnum.PacketType.Packet_Peq_0x04_4.enumToInt()
                    || packetType == KSEnum.PacketType.Packet_Btn_Peq_0xb4_180.enumToInt()
            ) {
                to_refresh = false;
            }
            if (to_refresh && ProHandle.float_view != null) {
                ProHandle.log_info.setLogInfo_c("  接收 -> " + data);
            }

            if (packetType == KSEnum.PacketType.Packet_Btn_Dca_Group_0x0e_14.enumToInt()
                    || packetType == KSEnum.PacketType.Packet_Btn_Dca_GroupMute_0x0f_15.enumToInt()
                    || packetType == KSEnum.PacketType.Packet_Peq_0x04_4.enumToInt()
                    || packetType == KSEnum.PacketType.Packet_Btn_Peq_0xb4_180.enumToInt()
            ) {
                if (SetupItem.on_synchronize) {
                }
            }
            /** <p>Ac交互</p>*/
            if (packetType == KSEnum.PacketType.Packet_AcToClient_0xab_171.enumToInt()) {
                switch (Setup_Handle.host_type) {
                    case Host_As_Client:{
                        // A connection reply from the host resets both retry counters, marks the
                        // link as connected, and refreshes the connection indicators.
                        KSReceiveData.setup_item.req_times = 0;
                        KSReceiveData.setup_item.ac_times = 0;
                        KSReceiveData.setup_item.net_connected = true;
                        App_Data_Center.update_Comm_Signs();
                        break;
                    }
                    case Host_As_Server:{
                        if(_ip.isEmpty())break;
                        // In server mode the connection request is answered directly to the
                        // sender. An empty IP means there is no peer to answer.
                        KSSendData.send_Packet(ProParm.request_connection_0xab_171, _ip);

                        break;
                    }
                }
            } else if (packetType == KSEnum.PacketType.Packet_RequestData_0xac_172.enumToInt()) {
                switch (Setup_Handle.host_type){
                    case Host_As_Client:{
                        // Sync start: the state becomes Doing, the sync counter is cleared, and
                        // the start time is stored in syn_time_a in milliseconds. It is later
                        // subtracted from syn_time_b when the end-of-sync packet arrives.
                        SetupItem.syn_state = KSEnum.Syn_State.Syn_State_Doing;
                        ProHandle.syn_count=0;
                        ProHandle.syn_time_a = new Timestamp(System.currentTimeMillis()).getTime();
                        GCLog("开始同步");
                        GC_Toast toast = ProHandle.toast();
                        toast.setDetail(R.string.home_396);
                        ProHandle.main_view.show_Dialog(toast, UILogic.tip_popW, UILogic.tip_popH/2, 4);
                        break;
                    }
                    case Host_As_Server:{
                        if(_ip.isEmpty())break;
                        // The server acknowledges the sync request to the sender over this
                        // channel, then sends a message through Tcp_Syn_Service on
                        // setup_item.use_port.
                        KSSendData.send_Packet(ProParm.syn_req_com_0xac_172, _ip);
                        GCLog("34567 === " + data);
                        Tcp_Syn_Service.send_Message(_ip,setup_item.use_port,"同步数据📊");
                        break;
                    }
                }
            } else if(packetType == KSEnum.PacketType.Packet_HeartAcToClient_0xad_173.enumToInt()){
                switch (Setup_Handle.host_type){
                    case Host_As_Client:{
                        // The counters are zeroed and ac_times is then incremented, so each
                        // heartbeat leaves req_times at 0 and ac_times at 1.
                        KSReceiveData.setup_item.req_times = 0;
                        KSReceiveData.setup_item.ac_times = 0;
                        KSReceiveData.setup_item.ac_times ++;
                        break;
                    }
                    case Host_As_Server:{
                        if(_ip.isEmpty())break;
                        // In server mode each heartbeat is answered to the sender, which keeps the
                        // client's own counters reset.
                        KSSendData.send_Packet(ProParm.heartbeat_com_0xad_173, _ip);
                        break;
                    }
                }
            }else if(packetType == KSEnum.PacketType.Packet_EndSynchroData_0xae_174.enumToInt()){
                // For the four models listed, end-of-sync does nothing here. Every other model
                // marks sync as Ok, reloads all views and logs the elapsed milliseconds.
                switch (DeviceItem.device_type) {
                    case DeviceType_S1_1216:
                    case DeviceType_S1_1216_U:
                    case DeviceType_MU18:
                    case DeviceType_S2_1218_2025:
                        break;
                    default:
                        SetupItem.syn_state = KSEnum.Syn_State.Syn_State_Ok;
                        App_Data_Center.reload_All_Show();
                        ProHandle.syn_time_b = new Timestamp(System.currentTimeMillis()).getTime();
                        GCLog("同步完成, 时间 ==> " + (ProHandle.syn_time_b-ProHandle.syn_time_a));
                        GCLog("同步完成");
                        break;
                }
            }else if(packetType == KSEnum.PacketType.Packet_disConnected_0xba_186.enumToInt()) {
                // A disconnect notice clears both counters, marks the link as down, resets the
                // sync state to No and refreshes the indicators.
                KSReceiveData.setup_item.req_times = 0;
                KSReceiveData.setup_item.ac_times = 0;
                KSReceiveData.setup_item.net_connected = false;
                SetupItem.syn_state = KSEnum.Syn_State.Syn_State_No;
                App_Data_Center.update_Comm_Signs();
            }

            else{
                if(packetType == KSEnum.PacketType.Packet_Slider_HomeElect_0x10_16.enumToInt()
                    ||packetType == KSEnum.PacketType.Packet_Slider_CompElect_0x11_17.enumToInt()
                    || packetType == KSEnum.PacketType.Packet_HomeElect_0x96_150.enumToInt()
                ){

                }else{
                    if(packetType == KSEnum.PacketType.Packet_Slider_Home_0x01_1.enumToInt()){

                    }else{

                    }
                }

                // Home meter packets are logged here even though they are kept out of the
                // on-screen log above.
                if(packetType == KSEnum.PacketType.Packet_Slider_HomeElect_0x10_16.enumToInt()){
                    GCLog("主页 ==> 电频柱 " + data);
                }else if(packetType == KSEnum.PacketType.Packet_Slider_CompElect_0x11_17.enumToInt()){

                }else if(packetType == KSEnum.PacketType.Packet_HomeElect_0x96_150.enumToInt()){
                    // Throws if data is shorter than 19 characters, which ends parsing in the
                    // final catch before the relay and update steps.
                    String f_key = data.substring(0, 19);
                    if(!KSReceiveData.data_array.contains(f_key)){
                        KSReceiveData.data_array.add(f_key);
                    }
                }

                // In server mode every packet reaching this branch is forwarded, with the text
                // this method received, to every registered client except its sender. Relay
                // happens before the local update, and only when the sender IP is known.
                switch(Setup_Handle.host_type){
                    case Host_As_Server:{
                        if(_ip == null || _ip.length() <= 0)break;
                        // This is the live key set of client_infos, so clients registered by
                        // share_Client in earlier handle_Receive calls are included.
                        Set<String> ips_k = KSReceiveData.client_infos.keySet();
                        ips_k.forEach(client_ip ->{
                            // Returning from the lambda only skips the sender; the other clients
                            // are still sent the packet.
                            if(client_ip.equals(_ip))return;
                            KSSendData.send_Packet(_data, client_ip);
                        });
                        break;
                    }
                }

                // Exactly one branch of this chain runs per packet type. Handlers take either the
                // resolved channelItem, or the raw signal and channel numbers when they resolve
                // the target themselves. Multi-value types pass valueArr.
                if(packetType == KSEnum.PacketType.Packet_Slider_Home_0x01_1.enumToInt()){
                    App_Data_Center.home_Slider(signalType_I, channelIndex, cmdType, value);
                }else if(packetType == KSEnum.PacketType.Packet_Btn_Mute_0x03_3.enumToInt()){
                    App_Data_Center.home_Mute(signalType_I, channelIndex, cmdType, value);
                }else if(packetType == KSEnum.PacketType.Packet_Btn_Solo_0x02_2.enumToInt()){
                    App_Data_Center.home_Solo(signalType_I, channelIndex, cmdType, value);
                } else if (packetType == KSEnum.PacketType.Packet_Slider_Gate_0x05_5.enumToInt()) {
                    // Gate, compressor, setup, GEQ, PEQ, copy, DCA, fader and assign packets use
                    // the channelItem resolved above, which falls back to mono channel 0.
                    App_Data_Center.update_Gate_Slider(channelItem, cmdType, value);
                } else if (packetType == KSEnum.PacketType.Packet_Btn_Gate_0xb5_181.enumToInt()) {
                    App_Data_Center.update_Gate_Btn(channelItem, cmdType, value);
                } else if (packetType == KSEnum.PacketType.Packet_Slider_Comp_0x06_6.enumToInt()) {
                    App_Data_Center.update_Comp_Slider(channelItem, cmdType, value);
                } else if (packetType == KSEnum.PacketType.Packet_Btn_Comp_0xb6_182.enumToInt()) {
                    App_Data_Center.update_Comp_Btn(channelItem, cmdType, value);
                } else if (packetType == KSEnum.PacketType.Packet_Slider_CompElect_0x11_17.enumToInt()) {
                    // Meter packets pass the whole value list, because value stays "" whenever
                    // more than one value is present.
                    App_Data_Center.update_Comp_Elect(valueArr);
                } else if (packetType == KSEnum.PacketType.Packet_Setup_0x09_9.enumToInt()) {
                    App_Data_Center.update_Setup(channelItem, cmdType, value, dataType);
                } else if (packetType == KSEnum.PacketType.Packet_Slider_Geq_0x0a_10.enumToInt()) {
                    App_Data_Center.update_Geq_Seek_Bar(channelItem, cmdType, value);
                } else if (packetType == KSEnum.PacketType.Packet_Btn_Geq_0x0b_11.enumToInt()) {
                    App_Data_Center.update_Geq_Btn(channelItem, cmdType, value);
                } else if (packetType == KSEnum.PacketType.Packet_Btn_RecBus_0x27_39.enumToInt()) {
                    App_Data_Center.update_Rec_Bus_Btn(channelItem, cmdType, value);
                } else if (packetType == KSEnum.PacketType.Packet_Btn_RecStart_0x23_35.enumToInt()) {
                    App_Data_Center.update_Rec_State(KSEnum.PacketType.Packet_Btn_RecStart_0x23_35);
                } else if (packetType == KSEnum.PacketType.Packet_Btn_RecStop_0x24_36.enumToInt()) {
                    App_Data_Center.update_Rec_State(KSEnum.PacketType.Packet_Btn_RecStop_0x24_36);
                } else if (packetType == KSEnum.PacketType.Packet_Btn_RecTime_0x25_37.enumToInt()) {
                    App_Data_Center.update_Rec_Time(signalType_I, channelIndex, cmdType, value);
                }else if (packetType == KSEnum.PacketType.Packet_EffectType_0x31_49.enumToInt()) {
                    App_Data_Center.update_Effect_Type(signalType_I, channelIndex, cmdType, value);
                } else if (packetType == KSEnum.PacketType.Packet_Btn_Effect_0x29_41.enumToInt()) {
                    App_Data_Center.update_Effect_Btn(signalType_I, channelIndex, cmdType, value);
                }else if (packetType == KSEnum.PacketType.Packet_Slider_EffectType_0x28_40.enumToInt()) {
                    App_Data_Center.update_Effect_Slider(signalType_I, channelIndex, cmdType, value);
                }else if (packetType == KSEnum.PacketType.Packet_Slider_EffectHlpf_0x30_48.enumToInt()) {
                    App_Data_Center.update_Effect_Hlpf_Slider(signalType_I, channelIndex, cmdType, value);
                } else if (packetType == KSEnum.PacketType.Packet_Peq_0x04_4.enumToInt()) {
                    App_Data_Center.update_Peq_Curve(channelItem, cmdType, valueArr);
                } else if (packetType == KSEnum.PacketType.Packet_Btn_Peq_0xb4_180.enumToInt()) {
                    App_Data_Center.update_Peq_Btn(channelItem, cmdType, value);
                } else if (packetType == KSEnum.PacketType.Packet_Btn_Copy_0x07_7.enumToInt()) {
                    App_Data_Center.update_Copy(channelItem, cmdType, value);
                } else if (packetType == KSEnum.PacketType.Packet_Btn_Dca_Group_0x0e_14.enumToInt()) {
                    App_Data_Center.update_Dca_Check(channelItem, cmdType, value);
                } else if (packetType == KSEnum.PacketType.Packet_Btn_Dca_GroupMute_0x0f_15.enumToInt()) {
                    App_Data_Center.update_Dca_Mute(channelItem, cmdType, value);
                }else if (packetType == KSEnum.PacketType.Packet_Btn_ResetClear_0x41_65.enumToInt()) {
                    App_Data_Center.update_Reset_Clear(signalType_I, channelIndex, cmdType, value);
                } else if (packetType == KSEnum.PacketType.Packet_Btn_MuteGroup_Mute_0x0d_13.enumToInt()) {
                    App_Data_Center.update_Mute_Group_Mute(signalType_I, channelIndex, cmdType, value);
                }else if (packetType == KSEnum.PacketType.Packet_Btn_MuteGroup_SubBtn_0x0c_12.enumToInt()) {
                    App_Data_Center.update_Mute_Group_Sub_Btn(signalType_I, channelIndex, cmdType, value);
                }else if (packetType == KSEnum.PacketType.Packet_Slider_Brightness_0x91_145.enumToInt()) {
                    App_Data_Center.update_Ui_Color_Brightness(signalType_I, channelIndex, cmdType, valueArr);
                }else if (packetType == KSEnum.PacketType.Packet_Btn_SideBar_0x92_146.enumToInt()) {
                    App_Data_Center.update_Mac_Side_Bar(signalType_I, channelIndex, cmdType, value);
                }else if(packetType == KSEnum.PacketType.Packet_Noise_0x61_97.enumToInt()){
                    App_Data_Center.update_Noise(signalType_I, channelIndex, cmdType, value);
                } else if (packetType == KSEnum.PacketType.Packet_Slider_HomeElect_0x10_16.enumToInt()) {
                    App_Data_Center.update_Home_Elect(valueArr);
                } else if (packetType == KSEnum.PacketType.Packet_HomeElect_0x96_150.enumToInt()) {
                    App_Data_Center.update_Home_Elect(channelItem, valueArr);
                } else if (packetType == KSEnum.PacketType.Packet_Preset_Receive_Mono_St_0x50_80.enumToInt()) {
                    // Preset packets forward valueType as the raw number, and valueArr, so the
                    // handler can read multi-field preset data.
                    App_Data_Center.update_Preset_Receive_Mono_St(signalType_I, cmdType, valueType, valueArr);
                } else if (packetType == KSEnum.PacketType.Packet_Preset_Recall_Mono_St_0x51_81.enumToInt()) {
                    App_Data_Center.update_Preset_Recall_Mono_St(channelType, channelIndex, cmdType, valueType, valueArr);
                } else if (packetType == KSEnum.PacketType.Packet_Preset_More_Mono_St_0x52_82.enumToInt()) {
                    App_Data_Center.update_Preset_More_Mono_St(signalType_I, cmdType, valueArr);
                } else if (packetType == KSEnum.PacketType.Packet_Preset_Omit_Mono_St_0x53_83.enumToInt()) {
                    App_Data_Center.update_Preset_Omit_Mono_St(signalType_I, cmdType, valueArr);
                } else if (packetType == KSEnum.PacketType.Packet_Preset_Receive_Other_0x54_84.enumToInt()) {
                    App_Data_Center.update_Preset_Receive_Other(channelType, channelIndex, cmdType, valueType, valueArr);
                } else if (packetType == KSEnum.PacketType.Packet_Preset_Recall_Other_0x55_85.enumToInt()) {
                    App_Data_Center.update_Preset_Recall_Other(channelType, channelIndex, cmdType, valueType, valueArr);
                } else if (packetType == KSEnum.PacketType.Packet_Preset_More_Other_0x56_86.enumToInt()) {
                    App_Data_Center.update_Preset_More_Other(channelType, channelIndex, cmdType, valueType, valueArr);
                }else if (packetType == KSEnum.PacketType.Packet_Preset_0x08_8.enumToInt()) {
                    App_Data_Center.update_Quick_Scene_Setup(channelType, channelIndex, cmdType, valueArr);
                }else if (packetType == KSEnum.PacketType.Packet_Btn_QuickScene_0x93_147.enumToInt()) {
                    App_Data_Center.update_Quick_Scene_Setup(channelType, channelIndex, cmdType, valueArr);
                } else if (packetType == KSEnum.PacketType.Packet_Play_allTime_0x17_23.enumToInt()) {
                    App_Data_Center.update_Play_All_Time(value);
                } else if (packetType == KSEnum.PacketType.Packet_Play_CurrentTime_0x18_24.enumToInt()) {
                    App_Data_Center.update_Play_Current_Time(value);
                } else if (packetType == KSEnum.PacketType.Packet_Play_Exceptions_0x15_21.enumToInt()) {
                    App_Data_Center.update_Play_Exceptions();
                } else if (packetType == KSEnum.PacketType.Packet_Play_MusicList_0x16_22.enumToInt()) {
                    App_Data_Center.update_Play_Music_List(valueArr);
                } else if (packetType == KSEnum.PacketType.Packet_Btn_Usb_ControlBar_0x12_18.enumToInt()) {
                    App_Data_Center.update_Usb_Control_Bar(signalType, channelIndex, cmdType, value);
                } else if (packetType == KSEnum.PacketType.Packet_Btn_Usb_Play_0x13_19.enumToInt()) {
                    App_Data_Center.update_Usb_Play(signalType, channelIndex, cmdType, value);
                } else if (packetType == KSEnum.PacketType.Packet_Btn_Usb_PlayMusic_0x97_151.enumToInt()) {
                    App_Data_Center.update_Usb_Play_Name(signalType, channelIndex, cmdType, valueArr);
                } else if (packetType == KSEnum.PacketType.Packet_Btn_Usb_Pause_0x14_20.enumToInt()) {
                    App_Data_Center.update_Usb_Pause(signalType, channelIndex);
                } else if (packetType == KSEnum.PacketType.Packet_Btn_Doc_List_0x19_25.enumToInt()) {
                    App_Data_Center.update_Doc_List(signalType, channelIndex, valueArr);
                } else if (packetType == KSEnum.PacketType.Packet_Usb_Connected_0x32_50.enumToInt()) {
                    App_Data_Center.update_Usb_Connected(signalType_I, channelIndex, cmdType, value);
                } else if (packetType == KSEnum.PacketType.Packet_Slider_Automix_H_0x59_89.enumToInt()) {
                    // When automix is disabled, automix packets are dropped after they have
                    // already been relayed to other clients.
                    if(ProParm.no_automix)return;
                    App_Data_Center.update_Automix_H(signalType_I, channelIndex, cmdType, value);
                } else if (packetType == KSEnum.PacketType.Packet_Slider_Automix_Enable_0x60_96.enumToInt()) {
                    if(ProParm.no_automix)return;
                    App_Data_Center.update_Automix_Enable(signalType_I, channelIndex, cmdType, value);
                } else if (packetType == KSEnum.PacketType.Packet_Slider_Automix_Weight_0x57_87.enumToInt()) {
                    // On RS6015 and RS6012 this packet type carries an open-scene value instead of
                    // an automix weight, so the no_automix check does not apply to it.
                    switch (DeviceItem.device_type){
                        case DeviceType_RS6015:
                        case DeviceType_RS6012:
                            App_Data_Center.update_Open_Scene(value);
                            break;
                        default:
                            if(ProParm.no_automix)return;
                                App_Data_Center.update_Automix_Weight(signalType, channelIndex, cmdType, value);
                            break;
                    }
                } else if (packetType == KSEnum.PacketType.Packet_Btn_Automix_Channel_0x58_88.enumToInt()) {
                    if(ProParm.no_automix)return;
                    App_Data_Center.update_Automix_Channel(signalType, channelIndex, cmdType, value);
                } else if (packetType == KSEnum.PacketType.Packet_Btn_Assign_0x94_148.enumToInt()) {
                    App_Data_Center.update_Main_Assign(channelItem, valueArr);
                } else if(packetType == KSEnum.PacketType.Packet_EffectTypes_0x98_152.enumToInt()){
                    App_Data_Center.update_Comm_Effect_Types(valueArr);
                } else if(packetType == KSEnum.PacketType.Packet_HomePage_0x99_153.enumToInt()){
                } else if(packetType == KSEnum.PacketType.Packet_Fader_0x9A_154.enumToInt()){
                    // HomePage 0x99 packets match the branch above, which has no body, so the
                    // local update does nothing for them. They still pass the empty-value check
                    // and the relay step.
                    App_Data_Center.update_Fader(channelItem, valueArr);
                } else if(packetType == KSEnum.PacketType.Packet_Fs_Button_0x9B_155.enumToInt()){
                    App_Data_Center.update_Fs_Button(cmdType, value);
                } else if(packetType == KSEnum.PacketType.Packet_Fs_Peq_0x9C_156.enumToInt()){
                    App_Data_Center.update_Fs_Peq(cmdType, valueArr);
                } else if(packetType == KSEnum.PacketType.Packet_Fs_Type_Selete_0x9D_157.enumToInt()){
                    App_Data_Center.update_Fs_Type_Selete(value);
                }else if(packetType == KSEnum.PacketType.Packet_Json_Emit_0xFF_255.enumToInt()){
                    // {"Error":0,"State":"UpgradeFileTransfer","Information":"","UpgradeProgress":50}
                    data = data.substring(17 + 1 , data.length() - 6 - 1);
                    // Parses the trimmed text as JSON. A missing key or a wrong type makes getInt
                    // or getString throw, and the final catch logs it.
                    JSONObject update_info = new JSONObject(data);
                    int Error = update_info.getInt("Error");
                    // Error 0 carries progress, and -1 shows a failure toast. Any other error code
                    // shows nothing.
                    if(Error == 0){
                        String State = update_info.getString("State");
                        String Information = update_info.getString("Information");
                        int UpgradeProgress = update_info.getInt("UpgradeProgress");
                        GC_Toast toast = ProHandle.toast();
                        // The transfer and decompression stages show progress with the same dialog
                        // call, passing 999 as the last argument. The decompression stage shows a
                        // done message at 100.
                        if(State.equals("UpgradeFileTransfer")){
                            toast.setDetail("升级文件传输 " + UpgradeProgress + "%");
                            ProHandle.main_view.show_Dialog(toast, UILogic.tip_popW, UILogic.tip_popH/2, 999);
                        } else if(State.equals("UpgradeFileDecompression")){
                            if(UpgradeProgress == 100){
                                toast.setDetail("升级文件解压完成 ✅");
                            }else{
                                toast.setDetail("升级文件解压中。。。" + UpgradeProgress + "%");
                            }
                            ProHandle.main_view.show_Dialog(toast, UILogic.tip_popW, UILogic.tip_popH/2, 999);
                        } else if(State.equals("Upgrading")){

                            if(UpgradeProgress == 100){
                                // A one-element array gives the anonymous listener a flag it can
                                // change, since a captured local variable must be effectively
                                // final. It ensures the success confirmation is built at most
                                // once, however many times dismiss_Block runs.
                                Boolean[] has_remove = new Boolean[]{false};
                                // The delegate is set before dismiss_Dialog is called below, so it
                                // is already in place when that dismissal happens.
                                ProHandle.main_view.setTap_delegate(new UIView.Basic_View_Listener() {
                                    @Override
                                    public void dismiss_Block(UIView _view) {
                                        // The confirmation has no cancel button, and both listener
                                        // methods are empty, so closing it has no further effect.
                                        if(!has_remove[0]){
                                            has_remove[0] = true;
                                            Confirm_Operation confirm = ProHandle.confirm();
                                            confirm.setNoCancel(R.string.home_163);
                                            confirm.setTitle("升级进度");
                                            confirm.setDetail("升级成功 \uD83C\uDFC5️");
                                            ProHandle.main_view.show_Dialog(confirm, UILogic.tip_popW, UILogic.tip_popH);
                                            confirm.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                                                @Override
                                                public void cancel() {

                                                }

                                                @Override
                                                public void confirm() {

                                                }

                                            });
                                        }

                                    }
                                });
                                // At 100 percent no progress toast is shown. The current dialog is
                                // dismissed instead.
                                ProHandle.main_view.dismiss_Dialog();
                            }else{
                                toast.setDetail("升级中。。。" + UpgradeProgress + "%");
                                ProHandle.main_view.show_Dialog(toast, UILogic.tip_popW, UILogic.tip_popH/2, 999);
                            }
                        }
                    }else if(Error == -1){
                        // A failed upgrade shows a retry toast with 2 as the last argument,
                        // instead of the 999 used for progress.
                        GC_Toast toast = ProHandle.toast();
                        toast.setDetail("升级失败，请重试！");
                        ProHandle.main_view.show_Dialog(toast, UILogic.tip_popW, UILogic.tip_popH/2, 2);
                    }
                }else if(packetType == KSEnum.PacketType.Packet_Automix_Voice_DB_0x9E_158.enumToInt()){
                    App_Data_Center.update_Automix_Voice_DB(channelIndex, cmdType, value);
                }else if(packetType == KSEnum.PacketType.Packet_Soft_Version_0x9F_159.enumToInt()){
                    // Needs at least three values, for host, core and loader. With fewer, get
                    // throws before any assignment, so all three stored versions stay unchanged.
                    String host_v = valueArr.get(0);
                    String core_v = valueArr.get(1);
                    String ldr_v = valueArr.get(2);
                    SetupItem.host_version = host_v;
                    SetupItem.core_version = core_v;
                    SetupItem.ldr_version = ldr_v;
                }
            }
        } catch (Exception e) {
            // Any parse or handler failure is logged with DeviceItem.trans_type as the tag and the
            // raw packet text. The packet is then ignored.
            Log.e(DeviceItem.trans_type + "","数据有误 -> " +data);
        }
    }

}
