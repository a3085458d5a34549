/*
 * Handles one received datagram on a pool thread. It logs the sender and the text, then answers
 * the same address and port through the server's own socket, with the text prefixed by "Processed:
 * ". Udp_Server builds one instance per packet and Thread_Pool_Mgr runs it once.
 */
package com.drameto.Drameto_Demo.Thread_Pool;

import com.drameto.AppPro.Share_Utils.NSObject;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class Packet_Processor  extends NSObject implements Runnable {
    private static final String TAG = "PacketProcessor";

    private DatagramPacket received_packet;
    private DatagramSocket socket;

    public Packet_Processor (DatagramSocket socket , DatagramPacket received_packet){
        this.socket = socket;
        this.received_packet = received_packet;
    }

    @Override
    public void run() {
        try {
            // 获取客户端地址和端口
            InetAddress address = received_packet.getAddress();
            // The reply goes to the packet's source port, so a client on an ephemeral port, such
            // as the echo sender, still gets the answer.
            int port = received_packet.getPort();

            // 处理数据（这里简单示例：转为字符串）
            String receivedData = new String(received_packet.getData(), 0, received_packet.getLength());
            GCLog("接收到来自客户端 ==>"+ address + ":" + port +" ==> " +  receivedData);
            

            // 构造响应数据
            String responseData = "Processed: " + receivedData;
            byte[] responseBytes = responseData.getBytes();

            // 创建响应包并发送给客户端
            DatagramPacket responsePacket = new DatagramPacket(
                    responseBytes,
                    responseBytes.length,
                    address,
                    port);
            socket.send(responsePacket);

            GCLog("回复给客户端 ===> " + address + ":" + port);

        } catch (Exception e) {
            // Send failures are only logged and no reply goes out. This includes a socket that
            // Udp_Server.stop() closed before the reply was sent.
            GCLog("Error processing packet: " + e.getMessage());
        }
    }
}
