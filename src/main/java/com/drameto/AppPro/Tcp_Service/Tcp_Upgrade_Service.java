/*
 * Manages one upgrade connection to SetupItem.send_addr on SetupItem.use_port through a single
 * static Tcp_Socket reused across reconnects. send_Message keeps the latest payload in gc_object
 * until a send succeeds. The delegate sends that payload on on_Ready and reconnects on failure or
 * close while it is still pending. A successful connect and each received line are shown as
 * toasts.
 */
package com.drameto.AppPro.Tcp_Service;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppPro.Share_Utils.NSObject;
import com.drameto.AppTheme.AppBasicWidget.GC_Toast;
import com.drameto.AppTheme.UILogic;

public class Tcp_Upgrade_Service extends NSObject {
    public static void send_Message(Object param) {
        // on_connect starts false, so the first call always restarts the socket; close_Service
        // also clears the flag.
        if (!on_connect) {
            close_Service();
            start_Service(SetupItem.send_addr, SetupItem.use_port);         //连接没有打开，继续尝试创建通信管道
        }
        gc_object = param;           //将发送的数据进行存储下来
        // Right after a restart, connect is still running on its own thread, so this normally
        // fails and leaves gc_object for on_Ready to send.
        if (client_socket.is_Running() && client_socket.send(gc_object)) {
            gc_object = null;
        }
    }
    public static void start_Service(String ip, int port) {
        // The same Tcp_Socket instance is reused, and its connect creates a new java.net.Socket on
        // each start.
        if (client_socket.is_Running()) return;          //通信已打开，直接返回
        client_socket.setAddress(ip, port);
        client_socket.setDelegate(delegate);   //设置代理
        client_socket.start();                 //开始创建 通信管道
    }
    public static void close_Service() {
        // Tcp_Socket.close does nothing unless the socket is running, but the flag is cleared
        // either way.
        client_socket.close();
        on_connect = false;
    }
    private  static void init_Socket_Interface() {
        delegate = new Tcp_Socket_Delegate() {
            @Override
            public void on_Connect(String ip, int port) {
                on_connect = true;
                GC_Toast toast = ProHandle.toast();
                toast.setDetail("系统升级通讯已连接");
                ProHandle.main_view.show_Dialog(toast, UILogic.tip_popW, UILogic.tip_popH / 2, 2);
            }
            @Override
            public void on_Connect_Failure(String ip, int port, String msg) {
                on_connect = false;
                // The flag was just cleared, so only a pending gc_object decides the reconnect.
                // This repeats on each failure until a connection succeeds or nothing is pending.
                if (gc_object != null && !on_connect) {
                    close_Service();
                    start_Service(SetupItem.send_addr, SetupItem.use_port);
                }
            }
            @Override
            public void on_Ready(String ip, int port) {
                if (gc_object != null) {
                    // on_Connect has already set on_connect, so this sends directly without
                    // another restart.
                    send_Message(gc_object);
                }
            }
            @Override
            public void on_Message(String ip, int port, String msg) {
                GC_Toast toast = ProHandle.toast();
                toast.setDetail("接收到json，稍后处理：" + msg);
                toast.touch_out_side = true;
                ProHandle.main_view.show_Dialog(toast, UILogic.tip_popW, UILogic.tip_popH / 2, 2);
            }
            @Override
            public void on_Close(String ip, int port) {
                on_connect = false;
                if (!on_connect && gc_object != null) {
                    close_Service();
                    start_Service(SetupItem.send_addr, SetupItem.use_port);
                }
            }
        };
    }

    static Tcp_Socket client_socket = new Tcp_Socket();  //客户端通信实例
    static Tcp_Socket_Delegate delegate;           //通信管道接口

    static Boolean on_connect = false;
    /**
     * Payload waiting to be sent; null means nothing is pending.
     */
    static Object gc_object;
    static {
        init_Socket_Interface();
    }


}
