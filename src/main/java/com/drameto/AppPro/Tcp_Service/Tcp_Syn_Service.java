/*
 * Keeps one client connection per peer IP. client_infos maps each IP to a small state map holding
 * its Tcp_Socket, one pending payload and a connected flag. send_Message stores the payload as
 * pending and tries to send at once. If the link is down it restarts the socket first, and the
 * shared delegate sends the pending payload on on_Ready. On failure or close with a payload
 * pending, the delegate restarts the socket. A successful send removes the pending payload.
 */
package com.drameto.AppPro.Tcp_Service;

import com.drameto.AppPro.Share_Utils.NSObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Tcp_Syn_Service extends NSObject {
    /**
     * Synchronized map keyed by IP string. close_Service removes entries, and share_Client
     * recreates them on demand.
     */
    public static Map client_infos = Collections.synchronizedMap(new HashMap());  //key = ip  value = Map(ip的信息描述)
    public static void send_Message(String ip, int port, Object param) {
        Map iter_map = share_Client(ip);   //拿到对应 客户端的 IP 存储的值
        // A missing flag counts as not connected, so the first message to an IP always goes
        // through a restart.
        Boolean on_connect = false;                                   //连接状态
        if (iter_map.get(on_connect_key) != null) {
            on_connect = (Boolean) iter_map.get(on_connect_key);
        }
        else iter_map.put(on_connect_key, on_connect);
        if (!on_connect) {
            // close_Service drops the IP's state map, so start_Service builds a fresh map with a
            // new Tcp_Socket. The map is fetched again so the payload is stored in the new one.
            close_Service(ip, port);
            start_Service(ip, port);         //连接没有打开，继续尝试创建通信管道
            iter_map = share_Client(ip);
        }
        // Only one payload is pending per IP, so a newer message replaces an unsent older one.
        iter_map.put(send_string_key, param);           //将发送的数据进行存储下来
        if (iter_map.get(syn_socket_key) != null) {
            Tcp_Socket syn_socket = (Tcp_Socket) iter_map.get(syn_socket_key);
            // Right after a restart, the socket is normally still connecting on its own thread and
            // not yet running. The payload then waits for on_Ready.
            if (syn_socket.is_Running() && syn_socket.send(param)) {
                iter_map.remove(send_string_key);
                GCLog("🎉🎉 🎉 成功发送 == " + ip + " === " +  param);
            }
        }
    }
    /**
     * Reuses the IP's stored socket if present and leaves a running one alone. Otherwise it sets
     * the address and shared delegate and starts a connect thread.
     */
    public static void start_Service(String ip, int port) {
        Map iter_map = share_Client(ip);        //拿到对应 客户端的 IP 存储的值
        Tcp_Socket syn_socket = null;
        if (iter_map.get(syn_socket_key) != null) syn_socket = (Tcp_Socket) iter_map.get(syn_socket_key);
        else {
            syn_socket = new Tcp_Socket();    //创建实例
            iter_map.put(syn_socket_key, syn_socket);              //保存实例
        }
        if (syn_socket.is_Running()) return;          //通信已打开，直接返回
        syn_socket.setAddress(ip, port);

        syn_socket.setDelegate(delegate);   //设置代理
        syn_socket.start();                 //开始创建 通信管道
        GCLog("尝试连接 === " + ip + " == " + port);
    }
    /**
     * Removes the whole state map for the IP, including any pending payload, but only when a
     * socket was stored there.
     */
    public static void close_Service(String ip, int port) {
        Map iter_map = share_Client(ip);        //拿到对应 客户端的 IP 存储的值
        if (iter_map.get(syn_socket_key) != null) {
            Tcp_Socket syn_socket = (Tcp_Socket) iter_map.get(syn_socket_key);
            syn_socket.close();
            client_infos.remove(ip);
        }
    }
    /**
     * Synchronized so that two threads asking for an unknown IP get the same map instead of each
     * creating one.
     */
    public static synchronized Map share_Client(String ip) {
        Map iter_map = null;
        if (client_infos.get(ip) != null) iter_map = (Map) client_infos.get(ip);
        else {
            iter_map = Collections.synchronizedMap(new HashMap());
            client_infos.put(ip, iter_map);
        }
        return iter_map;
    }
    /**
     * Builds the one delegate shared by every socket. Each callback looks up state by the ip it
     * receives, which is the host given to setAddress.
     */
    private  static void init_Socket_Interface() {
        delegate = new Tcp_Socket_Delegate() {
            @Override
            public void on_Connect(String ip, int port) {
                // Marks the IP connected, so later send_Message calls stop restarting it.
                if (!ip.isEmpty()) {
                    Map iter_map = share_Client(ip);
                    iter_map.put(on_connect_key, true);
                }
            }
            @Override
            public void on_Connect_Failure(String ip, int port, String msg) {
                GCLog("连接失败 === " + ip);
                // With a payload pending, a failure triggers another close and start for the same
                // address.
                if (!ip.isEmpty()) {
                    Map iter_map = share_Client(ip);
                    iter_map.put(on_connect_key, false);
                    Object string = iter_map.get(send_string_key);
                    if (string != null) {
                        close_Service(ip, port);
                        start_Service(ip, port);
                    }
                }
            }
            @Override
            public void on_Ready(String ip, int port){
                if (!ip.isEmpty()) {
                    Map iter_map = share_Client(ip);
                    Object string = iter_map.get(send_string_key);
                    if (string != null) {
                        // Re-enters send_Message with the pending payload. on_Connect has already
                        // set the flag, so no restart happens, and the now-running socket sends
                        // it.
                        send_Message(ip, port, string);
                    }
                }
            }
            @Override
            public void on_Message(String ip, int port, String msg) {
                GCLog("客户端 == " + ip +" 消息 " + msg);

                // Received text is only logged and not otherwise processed.
                if (ip.isEmpty()) return;     //ip不存在
            }
            @Override
            public void on_Close(String ip, int port) {
                GCLog("3456 === " + ip);
                // Mirrors the failure path: clears the flag and restarts only while a payload is
                // pending.
                if (!ip.isEmpty()) {
                    Map iter_map = share_Client(ip);
                    iter_map.put(on_connect_key, false);
                    Object string = iter_map.get(send_string_key);
                    if (string != null) {
                        close_Service(ip, port);
                        start_Service(ip, port);
                    }
                }
            }
        };
    }

    /**
     * Built once in the static block when the class loads, before any service method can use it.
     */
    static Tcp_Socket_Delegate delegate;           //通信管道接口
    static {
        init_Socket_Interface();
    }

    //========键值
    static String syn_socket_key = "syn_socket_key";  //实例
    /**
     * Keys inside each IP's state map for the pending payload and the Boolean connected flag.
     */
    static String send_string_key = "send_string_key";
    static String on_connect_key = "on_connect_key";

}
