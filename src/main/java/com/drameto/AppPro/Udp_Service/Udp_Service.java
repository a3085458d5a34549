/*
 * Static UDP messaging for the app, built on two sockets. The connection socket is bound to
 * SetupItem.use_port and carries application data both ways. The broadcast socket uses an unbound
 * local port, sends to port 8888 and only logs replies. Send paths create sockets lazily, and
 * creating each socket starts its own listener loop on a shared three-thread executor that also
 * runs every send. Received data goes to KSReceiveData.handle_Receive, filtered by sender IP
 * unless this host is the server. A failed send closes the connection socket so the next send
 * rebuilds it; stop_All_Service closes both sockets and stops the executor.
 */
package com.drameto.AppPro.Udp_Service;

import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.Send_Receive.KSReceiveData;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppPro.Share_Utils.NSObject;
import com.drameto.AppPro.Share_Utils.Setup_Handle;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Udp_Service extends NSObject
{
    /**
     * Created by initialize_Socket and cleared by cleanup_Resources; the listener compares this
     * field to the socket it captured to know whether it has been replaced.
     */
    private static DatagramSocket socket;              // 连接Socket（用于发送等）
    private static DatagramSocket broadcast_socket;
    /**
     * Resolved from SetupItem.send_addr on first use and cached until cleanup_Resources clears it;
     * used only when send_To_Address gets a null IP.
     */
    private static InetAddress host_address;

    /**
     * Empty means no sender is authorized yet.
     */
    private static String pre_ip = "";

    private static volatile boolean is_listening = false;           // 连接监听状态
    private static volatile boolean is_broadcast_listening = false; // 广播监听状态

    private static final int BROADCAST_PORT = 8888;
    /**
     * Receive buffer length; a longer datagram is truncated to this many bytes.
     */
    private static final int MAX_PACKET_SIZE = 60000;
    private static final int SOCKET_TIMEOUT = 5000;

    /**
     * Each running listener blocks one thread in receive, so with both listeners up, all sends
     * queue on the one remaining thread and run in submission order.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);

    public static void udp_Listen()
    {
        if(is_listening)
        {
            GCLog("UDP监听器已在运行中");
            return;
        }

        executor.execute(() ->
        {
            is_listening = true;
            // Captures the current socket so the loop keeps using it even after the field is
            // replaced.
            DatagramSocket listen_socket = socket;
            byte[] data = new byte[MAX_PACKET_SIZE];
            DatagramPacket packet = new DatagramPacket(data, data.length);

            // Closing the socket makes receive throw, which breaks out of the loop.
            while(is_listening && listen_socket != null && !listen_socket.isClosed())
            {
                try
                {
                    listen_socket.receive(packet);
                    process_Received_Packet(packet);
                }
                catch(IOException e)
                {
                    // The error is logged only while listening is still wanted, so a close during
                    // cleanup stays quiet.
                    if(is_listening)
                    {
                        GCLog("接收数据异常: " + e.getMessage());
                    }
                    break;
                }
            }
            // The listener of a closed socket must not stop the one started for its replacement.
            if(socket == listen_socket) is_listening = false;
        });
    }

    // 初始化广播Socket
    private static synchronized void initialize_Broadcast_Socket() throws Exception
    {
        // Reuses an open broadcast socket; a new one binds an ephemeral port, and setBroadcast is
        // needed to send to broadcast addresses.
        if(broadcast_socket == null || broadcast_socket.isClosed())
        {
            broadcast_socket = new DatagramSocket();
            broadcast_socket.setBroadcast(true);
            broadcast_socket.setReuseAddress(true);

            // 启动广播监听（与连接监听独立）
            if(!is_broadcast_listening)
            {
                start_Broadcast_Listen();
            }
        }
    }

    private static void start_Broadcast_Listen()
    {
        if(is_broadcast_listening)
            return;

        executor.execute(() ->
        {
            is_broadcast_listening = true;
            byte[] data = new byte[MAX_PACKET_SIZE];
            DatagramPacket packet = new DatagramPacket(data, data.length);

            // Replies sent back to the ephemeral port arrive here; the field is re-read on every
            // pass.
            while(is_broadcast_listening && broadcast_socket != null && !broadcast_socket.isClosed())
            {
                try
                {
                    broadcast_socket.receive(packet);
                    process_Broadcast_Packet(packet);
                }
                catch(IOException e)
                {
                    // Any I/O error, including a close by cleanup_Broadcast_Resources, ends the
                    // loop; the next socket creation starts a new listener.
                    break;
                }
            }
            is_broadcast_listening = false;
        });
    }

    /**
     * Clears the flag first so only one send tears down; that send then re-resolves the target and
     * rebinds the socket.
     */
    private static synchronized void handle_Server_Change()
    {
        SetupItem.server_change = false;
        GCLog("检测到服务器地址变更，重新初始化连接");
        cleanup_Resources();
    }

    private static synchronized void ensure_Connection_Ready() throws Exception
    {
        // 确保连接Socket就绪（用于发送等）
        if(socket == null || socket.isClosed())
        {
            initialize_Socket();
        }
    }

    private static synchronized void initialize_Target_Address() throws Exception
    {
        // An empty or blank address throws; send_To_Address catches it, logs it and cleans up.
        String address = SetupItem.send_addr.trim();
        if(address.isEmpty())
        {
            throw new IllegalArgumentException("目标地址不能为空");
        }
        host_address = InetAddress.getByName(address);
    }

    /**
     * Holds no lock itself; both callers are synchronized, so socket and listener start happen
     * under the class lock. Binding fails with an exception if use_port is taken.
     */
    private static void initialize_Socket() throws Exception
    {
        socket = new DatagramSocket(SetupItem.use_port);
        socket.setReuseAddress(true);

        if(!is_listening)
        {
            udp_Listen();
        }
    }

    private static synchronized void cleanup_Resources()
    {
        GCLog("开始清理网络资源");

        // Cleared before the close so the listener exits without logging an error.
        is_listening = false;

        if(socket != null && !socket.isClosed())
        {
            try
            {
                socket.close();
            }
            catch(Exception e)
            {
                GCLog("关闭Socket时发生异常: " + e.getMessage());
            }
        }

        host_address = null;
        socket = null;
        // After a reset, the next sender accepted while disconnected becomes the authorized IP.
        pre_ip = "";  // 重置授权IP
    }

    // 清理广播专用资源
    private static synchronized void cleanup_Broadcast_Resources()
    {
        is_broadcast_listening = false;

        if(broadcast_socket != null && !broadcast_socket.isClosed())
        {
            try
            {
                broadcast_socket.close();
            }
            catch(Exception e)
            {
            }
        }
        broadcast_socket = null;
    }

    private static synchronized void cleanup_All_Resources()
    {
        cleanup_Resources();
        cleanup_Broadcast_Resources();
    }

    private static void process_Broadcast_Packet(DatagramPacket packet) throws IOException
    {
        String sender_ip = packet.getAddress().getHostAddress();
        // Decodes only the received length as UTF-8, not the whole buffer.
        String message = new String(packet.getData(), 0, packet.getLength(), "utf-8");
        GCLog("收到广播回复 from " + sender_ip + ": " + message);
    }

    private static void process_Received_Packet(DatagramPacket packet) throws IOException
    {
        String sender_ip = packet.getAddress().getHostAddress();
        String sender_data = new String(packet.getData(), 0, packet.getLength(), "utf-8");

        // As server, every sender is accepted. Otherwise, while not connected each sender is
        // accepted and stored in pre_ip. For example, if host A sends last before connection, then
        // once connected only A's data passes and host B's is logged and dropped.
        switch (Setup_Handle.host_type)
        {
            case Host_As_Server:
                KSReceiveData.handle_Receive(sender_data, sender_ip);
            break;

            default:
            {
                if(setup_item.net_connected)
                {
                    if(sender_ip.equals(pre_ip))
                    {
                        KSReceiveData.handle_Receive(sender_data, sender_ip);
                    }
                    else
                    {
                        GCLog("来自未授权IP的数据: " + sender_ip);
                    }
                }
                else
                {
                    pre_ip = sender_ip;
                    KSReceiveData.handle_Receive(sender_data, sender_ip);
                }
            }
            break;
        }
    }

    /**
     * Blank input is ignored. On failure the broadcast socket is closed, so the next call creates
     * a fresh one.
     */
    public static void send_Broadcast(String _buffer)
    {
        if(_buffer == null || _buffer.trim().isEmpty())
        {
            GCLog("广播数据为空，忽略发送操作");
            return;
        }

        executor.execute(() ->
        {
            try
            {
                byte[] sendData = _buffer.getBytes("UTF-8");

                initialize_Broadcast_Socket();

                // 全局广播地址
                InetAddress broadcastAddr = InetAddress.getByName("255.255.255.255");

                DatagramPacket broadcastPacket = new DatagramPacket(
                        sendData, sendData.length, broadcastAddr, BROADCAST_PORT);

                broadcast_socket.send(broadcastPacket);

                GCLog("全局广播发送成功，长度: " + sendData.length + "字节，端口: " + BROADCAST_PORT);
            }
            catch(Exception e)
            {
                GCLog("广播发送失败: " + e.getMessage());
                cleanup_Broadcast_Resources();
            }
        });
    }
    /**
     * The subnet string goes through InetAddress.getByName, so a host name also works; unlike
     * send_Broadcast, a failure is only logged and the socket is kept.
     */
    public static void send_Subnet_Broadcast(String _buffer, String _subnet)
    {
        if(_buffer == null || _buffer.trim().isEmpty())
            return;

        executor.execute(() ->
        {
            try
            {
                byte[] sendData = _buffer.getBytes("UTF-8");
                initialize_Broadcast_Socket();

                // 解析子网广播地址，如 192.168.1.255
                InetAddress subnetBroadcast = InetAddress.getByName(_subnet);

                DatagramPacket packet = new DatagramPacket(
                        sendData, sendData.length,
                        subnetBroadcast, BROADCAST_PORT);

                broadcast_socket.send(packet);
                GCLog("子网广播发送成功: " + _subnet + ":" + BROADCAST_PORT + ", 长度: " + sendData.length + "字节");

            }
            catch(Exception e)
            {
                GCLog("子网广播发送失败: " + e.getMessage());
            }
        });
    }
    /**
     * Only ensures the connection socket and its listener exist; on failure the socket state is
     * reset.
     */
    public static synchronized void start_For_Server()
    {
        try
        {
            if(socket == null || socket.isClosed())
            {
                initialize_Socket();
            }
        }
        catch(Exception e)
        {
            GCLog("发送数据失败: " + e.getMessage());
            cleanup_Resources();
        }
    }
    /**
     * As server, one send task is queued per key in client_infos, each to that IP on use_port;
     * otherwise a single send goes to host_address.
     */
    public static void send_Packet(final String _buffer)
    {
        switch (Setup_Handle.host_type)
        {
            case Host_As_Server:
            {
                start_For_Server();
                for(String client_ip : (Set<String>) KSReceiveData.client_infos.keySet())
                {
                    send_To_Address(_buffer, client_ip);
                }
            }
            break;

            default:
            {
                send_To_Address(_buffer, null);
            }
        }
    }

    // 发送到指定地址，_ip为空时发送到目标地址
    public static void send_To_Address(final String _buffer, final String _ip)
    {
        if(_buffer == null || _buffer.trim().isEmpty())
        {
            GCLog("发送数据为空，忽略发送操作");
            return;
        }

        // Encoding, setup and sending all happen on the executor, so the caller never blocks and
        // errors surface only in the log.
        executor.execute(() ->
        {
            try
            {
                byte[] sendData = _buffer.getBytes("UTF-8");

                if(SetupItem.server_change)
                {
                    handle_Server_Change();
                }

                // 初始化目标地址（仅在未设置时；发往指定IP时不需要）
                if(_ip == null && host_address == null)
                {
                    initialize_Target_Address();
                }

                // Runs after a possible teardown so a closed or cleared socket is rebuilt before
                // sending.
                ensure_Connection_Ready();

                // 确定目标地址
                InetAddress targetAddress;
                if(_ip != null)
                {
                    targetAddress = InetAddress.getByName(_ip.trim());
                }
                else
                {
                    targetAddress = host_address;
                }

                // Re-checked because cleanup_Resources from another task can clear the socket
                // between the steps above.
                if(targetAddress != null && socket != null && !socket.isClosed())
                {
                    DatagramPacket packet = new DatagramPacket(
                            sendData, sendData.length, targetAddress, SetupItem.use_port);

                    socket.send(packet);

                    // Heartbeats and messages containing "219:153:0" are sent but not logged.
                    if(!_buffer.equals(ProParm.heartbeat_com_0xad_173) &&
                       !_buffer.contains("219:153:0"))
                    {
                        GCLog("数据发送到 == " + targetAddress + " 端口 == " + SetupItem.use_port + " == " + _buffer);
                    }
                }
            }
            catch(Exception e)
            {
                GCLog("发送数据失败: " + e.getMessage());
                cleanup_Resources();
            }
        });
    }

    /**
     * Reads the fields without taking the class lock, so the report is a best-effort snapshot.
     */
    public static String get_Service_Status()
    {
        StringBuilder status = new StringBuilder();
        status.append("=== UDP服务状态 ===\n");
        status.append((socket != null && !socket.isClosed()) ? "✅ Socket连接: 已连接" : "❌ Socket连接: 未连接").append("\n");
        status.append((broadcast_socket != null && !broadcast_socket.isClosed()) ? "✅ 广播Socket: 已就绪" : "❌ 广播Socket: 未就绪").append("\n");
        status.append(is_listening ? "✅ 监听状态: 运行中" : "❌ 监听状态: 已停止").append("\n");
        status.append(is_broadcast_listening ? "✅ 广播监听: 运行中" : "❌ 广播监听: 已停止").append("\n");
        status.append((host_address != null) ? "🎯 目标IP: " + host_address.getHostAddress() : "❌ 目标IP: 未设置").append("\n");
        status.append((!pre_ip.isEmpty()) ? "🔐 授权IP: " + pre_ip : "❌ 授权IP: 未设置").append("\n");
        status.append("📡 广播端口: ").append(BROADCAST_PORT).append("\n");

        if(socket != null && !socket.isClosed())
        {
            try
            {
                status.append("\ud83d\udedc 本地端口: ").append(socket.getLocalPort()).append("\n");
                // Reports 0 unless a timeout was set on the socket, and 0 means receive blocks
                // with no limit.
                status.append("⏳ 超时设置: ").append(socket.getSoTimeout()).append("ms\n");
            }
            catch(Exception e)
            {
                status.append("❌ Socket信息: 获取失败\n");
            }
        }

        status.append("⏰ 最后更新: ").append(new Date()).append("\n");
        status.append("==================");

        return status.toString();
    }

    // 停止所有UDP服务
    public static void stop_All_Service()
    {
        GCLog("停止所有UDP服务");
        cleanup_All_Resources();
        // Queued tasks still run, but the executor takes no new ones, so any later send's execute
        // call throws RejectedExecutionException.
        executor.shutdown();
    }
}
