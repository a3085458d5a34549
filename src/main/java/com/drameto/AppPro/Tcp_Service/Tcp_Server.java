/*
 * Runs a TCP listener on SetupItem.use_port in one background thread. The thread accepts one
 * connection at a time, reads it to the end of the stream, and appends the text to the shared
 * static global_para. When the accumulated text holds the end marker and is framed correctly,
 * parse_Size checks the declared size, the body is split on '=', and each piece goes to
 * KSReceiveData.handle_Receive. The sync state, timing and UI are then updated. On a size mismatch
 * it asks the sender to resend through KSSendData, and global_para is then cleared.
 */
package com.drameto.AppPro.Tcp_Service;

import com.drameto.AppPro.App_Data_Center.App_Data_Center;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.Send_Receive.KSReceiveData;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppPro.Share_Utils.NSObject;
import com.drameto.AppPro.Share_Utils.Net_Info_Mgr;
import com.drameto.AppTheme.AppBasicWidget.GC_Toast;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Timestamp;

public class Tcp_Server extends NSObject {
    public static void start_Server() {
        new Client_Thread().start();
    }
    /**
     * Loops forever in the accept loop. Any exception outside the per-connection read, such as a
     * failed bind or accept, ends the thread, and the server stops listening.
     */
    static class Client_Thread extends Thread {
        public void run() {
            ServerSocket server_socket;//指定绑定的端口
            try {
                server_socket = new ServerSocket(SetupItem.use_port);
                GCLog(Net_Info_Mgr.get_Ip_Address() + " 端口：" + server_socket.getLocalPort() + "  已启动，等待客户端连接... ");
                // true表示一直运行
                while (true) {
                    GCLog("循环等待并接受 客户端的连接。。。 ");
                    //3.等待客户端连接
                    Socket client_socket = server_socket.accept();
                    GCLog("客户端连接成功，IP地址为: ");
                    //4.开始互相传递数据
                    if (SetupItem.syn_state != KSEnum.Syn_State.Syn_State_Doing) {
                        SetupItem.syn_state = KSEnum.Syn_State.Syn_State_Doing;
                        ProHandle.syn_time_a = new Timestamp(System.currentTimeMillis()).getTime();
                    }
                    InputStream input_stream = client_socket.getInputStream();
                    byte[] buffer = new byte[4096];
                    ByteArrayOutputStream bytes_out = new ByteArrayOutputStream();
                    // Reads until the client closes its side and read returns -1. On a read error,
                    // the bytes already collected are still appended in the finally block, and the
                    // socket is closed.
                    try {
                        while (true) {
                            int len = input_stream.read(buffer);
                            if (len == -1) break;
                            bytes_out.write(buffer, 0, len);

                        }
                    } catch (IOException e) {
                        GCLog("异常行为 ==> " + e);
                    } finally {
                        // Appends instead of assigning, because one sync may arrive over several
                        // connections. The text is parsed only once the end marker has arrived.
                        global_para += bytes_out.toString();
                        client_socket.close();
                    }
                    //6.读取完成，开始处理
                    if (global_para.contains("##Global parameter synchronization ended##")) {
                        // Text that holds the marker but lacks the exact prefix, or does not end
                        // with the marker, is dropped by the reset below without a resend request.
                        if (global_para.startsWith("##globalpara##cmd_size:") && global_para.endsWith("##Global parameter synchronization ended##")) {
                            int last_index = global_para.indexOf("##Global parameter synchronization ended##");
                            global_para = global_para.substring(0, last_index);
                            // 23 is the length of the prefix. With the end marker already cut,
                            // '##globalpara##cmd_size:17##HHHHHHHHa=bTTTTTT' becomes
                            // '17##HHHHHHHHa=bTTTTTT'.
                            global_para = global_para.substring(23);
                            String[] index_list = global_para.split("##");
                            int file_size = parse_Size(index_list); //文件大小
                            // Strips the size digits and their '##' separator. In the example, 2 +
                            // 2 characters go, leaving 'HHHHHHHHa=bTTTTTT' of length 17. A
                            // negative size skips this, and the check below then fails.
                            if (file_size >= 0) global_para = global_para.substring(index_list[0].length() + 2);
                            // A size of at least 14 ensures the 8-character head and 6-character
                            // tail cut next always fit. In the example only 'a=b' remains, giving
                            // the commands 'a' and 'b'.
                            if (file_size >= 14 && global_para.length() == file_size) {
                                global_para = global_para.substring(8);
                                global_para = global_para.substring(0, global_para.length() - 6);
                                String[] all_cmds = global_para.split("=");
                                for (int i = 0; i < all_cmds.length; i++) {
                                    KSReceiveData.handle_Receive(all_cmds[i], "");
                                }
                                ProHandle.syn_time_b = new Timestamp(System.currentTimeMillis()).getTime();
                                SetupItem.syn_state = KSEnum.Syn_State.Syn_State_Ok;
                                App_Data_Center.reload_All_Show();
                                // Elapsed seconds are computed as (syn_time_b - syn_time_a) / 1000
                                // in float, so 2500 ms shows as 2.5, placed between two string
                                // resources.
                                String syn_use_ms = ProHandle.gc_string(R.string.home_397) + ((float)(ProHandle.syn_time_b - ProHandle.syn_time_a) / 1000) + ProHandle.gc_string(R.string.home_398);
                                GC_Toast toast = ProHandle.toast();
                                toast.setDetail(syn_use_ms);
                                ProHandle.main_view.show_Dialog(toast,  UILogic.tip_popW, UILogic.tip_popH / 2, 4);
                            }
                            else {
                                //丢了数据，返回给主控，重新发送
                                KSSendData.send_Packet(ProParm.syn_req_com_0xac_172);
                            }
                        }
                        // Cleared whether the payload was handled, rejected for size, or badly
                        // framed.
                        global_para = "";
                    }
                    else {
                        // Without the marker, the text is kept and only logged, waiting for a
                        // later connection to complete it.
                        GCLog("接收到的数据 == " + global_para);
                    }
                }
            }
            catch (Exception e) {
                GCLog("异常行为 ==> " + e);
                e.printStackTrace();
            }

        }
    }
    /**
     * Text accumulated across connections until a complete sync message is parsed.
     */
    static String global_para = "";

    /**
     * Returns the integer before the first '##' as the declared body size. It returns -1 when
     * there is no second piece or the text is not a number: ['17', 'HH'] gives 17, and ['x'] gives
     * -1.
     */
    private static int parse_Size(String[] index_list) {
        if (index_list.length < 2) return -1;
        try {
            return Integer.parseInt(index_list[0]);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
      
}
