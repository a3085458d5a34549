/*
 * A UDP server bound to one port. start() opens the socket and launches a listener thread, which
 * receives datagrams and hands each one, along with the socket, to Thread_Pool_Mgr as a
 * Packet_Processor that replies. stop() clears the running flag and closes the socket, which ends
 * the listener.
 */
package com.drameto.Drameto_Demo.Thread_Pool;

import com.drameto.AppPro.Share_Utils.NSObject;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

public class Udp_Server extends NSObject {
    private static final String TAG = "UDPServer";
    private static final int BUFFER_SIZE = 1024;

    private int port;
    private DatagramSocket socket;
    private Thread listenerThread;
    /**
     * The field is volatile so the listener thread sees stop()'s write without any locking.
     */
    private volatile boolean isRunning;

    public Udp_Server(int port) {
        this.port = port;
    }

    public void start() {
        try {
            socket = new DatagramSocket(port);
            isRunning = true;
            listenerThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    GCLog("UDP server started on port " + port);

                    while (isRunning && !socket.isClosed()) {
                        try {
                            // Each datagram needs a fresh buffer because a pool thread may still
                            // be reading the previous packet. Datagrams over 1024 bytes are
                            // truncated.
                            byte[] buffer = new byte[BUFFER_SIZE];
                            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                            socket.receive(packet);

                            // 使用线程池处理接收到的数据包
                            Thread_Pool_Mgr.getInstance().execute(
                                    new Packet_Processor(socket, packet));
                        } catch (IOException e) {
                            // Closing the socket in stop() makes the blocked receive throw.
                            // isRunning is already false by then, so that expected exception is
                            // not logged.
                            if (isRunning) {
                                GCLog("Error receiving packet: " + e.getMessage());
                            }
                        }
                    }
                }
            });
            listenerThread.start();
        } catch (SocketException e) {
            GCLog( "Failed to start UDP server: " + e.getMessage());
        }
    }

    public void stop() {
        isRunning = false;
        if (socket != null && !socket.isClosed()) {
            socket.close();
        }
    }
}
