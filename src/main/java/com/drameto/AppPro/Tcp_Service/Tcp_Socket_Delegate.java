/*
 * Callbacks a Tcp_Socket invokes from its own thread as a connection opens, fails, becomes ready,
 * receives lines, or closes.
 */
package com.drameto.AppPro.Tcp_Service;

public interface Tcp_Socket_Delegate {
    void on_Connect(String ip, int port);
    void on_Connect_Failure(String ip, int port, String msg);     //连接失败
    void on_Ready(String ip, int port);

    void on_Message(String ip, int port, String msg);             //接受消息

    void on_Close(String ip, int port);
}
