/*
 * A demo screen that runs a UDP echo server inside the app and talks to it over loopback. Its
 * three buttons start the server, stop it, and send one timestamped test message, and the server's
 * reply appears in label_a. The server is created when the view loads, but it only binds port 8888
 * when the start button is pressed, and onDestroy stops it.
 */
package com.drameto.Drameto_Demo.Thread_Pool;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Share_Utils.Net_Info_Mgr;
import com.drameto.AppPro.Udp_Service.Udp_Service;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.Drameto_Demo.Demo_BC_Controller;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class Demo_Thread_Controller extends Demo_BC_Controller {
    private Udp_Server udp_server ;
    public Basic_Button start_btn ;
    public Basic_Button stop_btn;
    public Basic_Button send_btn;

    public Basic_Label label_a;

    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();
        // Only the port is stored here. A second start while the port is still bound fails to bind
        // inside Udp_Server, and that failure is only logged.
        udp_server = new Udp_Server(8888);
        start_btn = make_Button("连接");
        stop_btn = make_Button("断开");
        send_btn = make_Button("发送");

        label_a = make_Label("");
    }

    @Override
    public void btn_Touch(Basic_Button btn) {
        GCLog("3456 === " + Net_Info_Mgr.get_Ip_Address());

        GCLog(Udp_Service.get_Service_Status());
        if (btn == start_btn) {
            udp_server.start();
        } else if (btn == stop_btn) {
            udp_server.stop();
        } else if (btn == send_btn) {
            send_Echo("测试数据 " + ProHandle.time_Format(ProHandle.GC_DateFormate.GC_DateFormate_Y_M_D_H_M_S));
        }
    }

    // Sends one datagram to the server on loopback and shows its answer in label_a.
    private void send_Echo(String text) {
        new Thread(() -> {
            try (DatagramSocket socket = new DatagramSocket()) {
                // If no reply arrives within 2000 ms, receive throws a SocketTimeoutException,
                // which is an IOException, and it is logged below. This is what happens when the
                // server was never started.
                socket.setSoTimeout(2000);
                byte[] data = text.getBytes();
                socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), 8888));
                DatagramPacket reply = new DatagramPacket(new byte[1024], 1024);
                socket.receive(reply);
                String answer = new String(reply.getData(), 0, reply.getLength());
                // The label is changed through runOnUiThread because Android views may only be
                // changed on the UI thread.
                runOnUiThread(() -> label_a.setText(answer));
            } catch (IOException e) {
                GCLog("发送失败 == " + e.getMessage());
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        udp_server.stop();
    }
}
