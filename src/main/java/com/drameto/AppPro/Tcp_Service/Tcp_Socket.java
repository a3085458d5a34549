/*
 * Wraps one client TCP connection. start opens it on a new thread, reports progress through a
 * Tcp_Socket_Delegate, and then reads newline-terminated text until the stream fails. setAddress
 * and setDelegate must be called before start, because connect reads host, port and delegate. send
 * may be called from any thread and is synchronized. is_running is the shared flag that gates
 * sending and ends the read loop.
 */
package com.drameto.AppPro.Tcp_Service;

import com.drameto.AppPro.Share_Utils.NSObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;

public class Tcp_Socket extends NSObject {

    public void start() {
        new Thread(this::connect).start();
    }

    /**
     * on_Connect fires before the streams exist and before is_running is set, so send still
     * refuses at that point. on_Ready marks when sending works. A connect failure reports
     * on_Connect_Failure and returns without calling on_Close.
     */
    private void connect() {
        try {
            socket = new Socket();
            // TIME_OUT of 3000 ms bounds the connect attempt; past it, the failure path runs.
            socket.connect(new InetSocketAddress(host, port), TIME_OUT);
            delegate.on_Connect(host, port);
            OutputStreamWriter out = new OutputStreamWriter(socket.getOutputStream());
            buffered_writer = new BufferedWriter(out);
            InputStreamReader in = new InputStreamReader(socket.getInputStream());
            buffered_reader = new BufferedReader(in);
            is_running = true;

            delegate.on_Ready(host, port);
        } catch (Exception e) {
            is_running = false;
            GCLog("测试😄 === " + host + " == " + port + " === " + delegate);
            delegate.on_Connect_Failure(host, port, e.getLocalizedMessage());
            return;
        }
        try {
            // Runs until readLine throws, for example after close() shuts the socket from another
            // thread. Blank lines are skipped instead of being delivered.
            while (is_running) {
                String mssg = buffered_reader.readLine();
                if (mssg.isEmpty()) {
                    continue;
                }
                delegate.on_Message(host, port, mssg);
            }
        } catch (Exception e) {
            is_running = false;
        }
        // Closing here covers the case where the loop ended on a read error rather than through
        // close().
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        delegate.on_Close(host, port);
    }


    /**
     * A String goes out as one line with '\n' appended. Any IOException clears is_running and
     * returns false. Objects that are neither String nor File return true with nothing written.
     */
    public synchronized boolean send(Object param) {
        if (!is_running) return false;
        try {
            if (param instanceof String) {
                buffered_writer.write(param + "\n");
                buffered_writer.flush();
            } else if (param instanceof File) {
                File file = (File) param;
                String fileName = file.getName();
                long fileSize = file.length();
                // Header such as 'file_name:a.bin##file_size:1024##', followed directly by the raw
                // file bytes with no separator.
                String fileInfo = "file_name:" + fileName + "##file_size:" + fileSize + "##";
                buffered_writer.write(fileInfo);
                buffered_writer.flush();
                byte[] buffer = new byte[1024];
                InputStream fis = new FileInputStream(file);
                try {
                    OutputStream socketOut = socket.getOutputStream();
                    int len;
                    while ((len = fis.read(buffer)) != -1) {
                        socketOut.write(buffer, 0, len);
                    }
                    // Closing a socket's output stream also closes the socket. After a file, the
                    // read loop therefore ends and on_Close fires, so a file is the last thing
                    // sent on that connection.
                    socketOut.close();
                } finally {
                    fis.close();
                }
                return true;
            }
            return true;
        } catch (IOException e) {
            is_running = false;
            return false;
        }
    }

    /**
     * Does nothing unless the connection is fully up. Otherwise the reader thread sees the closed
     * socket, stops, and calls on_Close.
     */
    public void close() {
        if (is_running) {
            try {
                socket.close();
                is_running = false;
            } catch (IOException e) {
            }
        }
    }

    public boolean is_Running() {
        return is_running;
    }

    public void setAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public void setDelegate(Tcp_Socket_Delegate delegate) {
        this.delegate = delegate;
    }

    private int TIME_OUT = 3000;
    private Socket socket;
    private String host;
    private int port;
    private BufferedReader buffered_reader;
    private BufferedWriter buffered_writer;
    private Tcp_Socket_Delegate delegate;
    /**
     * Set true only after both streams exist; cleared by close, a failed send, a failed connect,
     * or a read error.
     */
    private boolean is_running = false;
}
