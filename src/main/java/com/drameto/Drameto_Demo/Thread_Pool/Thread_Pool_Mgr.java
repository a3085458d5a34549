/*
 * A lazily created, process-wide thread pool that Udp_Server uses to run one Packet_Processor per
 * datagram.
 */
package com.drameto.Drameto_Demo.Thread_Pool;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Thread_Pool_Mgr {
    private static Thread_Pool_Mgr instance;
    private ThreadPoolExecutor executor;

    private Thread_Pool_Mgr() {
        // On a 4-core device this gives 4 core threads and a maximum of 8. The LinkedBlockingQueue
        // has no capacity bound, so extra tasks wait in the queue instead of adding threads beyond
        // the core count.
        int corePoolSize = Runtime.getRuntime().availableProcessors();
        int maximumPoolSize = corePoolSize * 2;
        long keepAliveTime = 60L;

        executor = new ThreadPoolExecutor(
                corePoolSize,
                maximumPoolSize,
                keepAliveTime,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.AbortPolicy());
    }

    public static synchronized Thread_Pool_Mgr getInstance() {
        if (instance == null) {
            instance = new Thread_Pool_Mgr();
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * After shutdown the single instance stays in place, and AbortPolicy rejects every later
     * execute call.
     */
    public void shutdown() {
        executor.shutdown();
    }
}
