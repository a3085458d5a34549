/*
 * Two independent UDP clients, a and b, kept in static fields. Each sends text to a fixed host on
 * port 8888 from its own local port, 3456 for a and 2345 for b, and runs a background thread that
 * logs every datagram arriving on that port. A sender does one setup step per call: the first call
 * for a side only resolves the host address, and the second opens the socket and starts its
 * listener. The given text is only sent from the third call on. A listener thread ends only when
 * it finds its socket field null.
 */
package com.drameto.Drameto_Demo.Thread_Pool;

import com.drameto.AppPro.Share_Utils.NSObject;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public  class Demo_UdpNet extends NSObject {

    static DatagramSocket socket_a; // 定义Socket 接口
    static InetAddress host_address_a ;


    static public void udp_Listen_b(){
        new Thread(){
            @Override
            public void run() {
                // One 60000-byte buffer and packet are reused for every datagram, and the text is
                // decoded as UTF-8 from offset 0 up to the received length.
                byte[] msg_data = new byte[60000];
                DatagramPacket pack = new DatagramPacket(msg_data, msg_data.length);
                while(true){
                    try {
                        if(socket_b !=  null){
                            socket_b.receive(pack);
                            String hint = "";
                            hint = "bbb 接收到来自服务端 == " + pack.getAddress().toString()  + " ====> " + new String(pack.getData(),0,pack.getLength(),"utf-8");
                            GCLog(hint);
                        }else {
                            break;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    static  public void send_Packet_b(String send_com){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] send_data = send_com.getBytes();
                    // On the first call only the address lookup happens, and send_com is dropped.
                    if(host_address_b == null){
                        host_address_b= InetAddress.getByName("10.0.2.16");
                    }else {
                        DatagramPacket send_packet = new DatagramPacket(send_data, send_data.length, host_address_b, 8888);
                        // On the second call the socket is bound and the listener is started; this
                        // call's text is not sent either.
                        if(socket_b == null){
                            socket_b = new DatagramSocket(2345);
                            socket_b.setReuseAddress(true);
                            udp_Listen_b();
                        }else {
                            socket_b.send(send_packet);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    static DatagramSocket socket_b ; // 定义Socket 接口
    static InetAddress host_address_b ;

    static public void udp_Listen_a(){
        new Thread(){
            @Override
            public void run() {
                byte[] msg_data = new byte[60000];
                DatagramPacket pack = new DatagramPacket(msg_data, msg_data.length);
                while(true){
                    try {
                        if(socket_a !=  null){
                            socket_a.receive(pack);
                            String hint = "";
                            hint = "aaa 接收到来自服务端 == " + pack.getAddress().toString()  + " ====> " + new String(pack.getData(),0,pack.getLength(),"utf-8");
                            GCLog(hint);
                        }else {
                            break;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    static public void send_Packet_a(String send_com){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] send_data = send_com.getBytes();
                    // This is the same three-step sequence as send_Packet_b, using host_address_a,
                    // socket_a and local port 3456.
                    if(host_address_a == null){
                        host_address_a= InetAddress.getByName("10.0.2.16");
                    }else {
                        DatagramPacket send_packet = new DatagramPacket(send_data, send_data.length, host_address_a, 8888);
                        if(socket_a == null){
                            socket_a = new DatagramSocket(3456);
                            socket_a.setReuseAddress(true);
                            udp_Listen_a();
                        }else {
                            socket_a.send(send_packet);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    
}
