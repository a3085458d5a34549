/*
 * Sends one text message repeatedly through Udp_Service.send_Packet on a single-thread scheduler
 * and stops after a set duration. start_Timed_Broadcast schedules the repeating send with no
 * initial delay, plus a one-shot call to stop_Timed_Broadcast. The stop clears the volatile
 * is_sending flag and cancels the repeating task. shutdown stops the broadcast and then closes the
 * scheduler. broadcast_Job runs this start, wait and shutdown sequence on its own thread.
 */
package com.drameto.AppPro.Udp_Service;

import com.drameto.AppPro.Share_Utils.NSObject;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class Timed_Broadcaster extends NSObject
{
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    private ScheduledFuture<?> scheduled_task;

    /**
     * Written by the caller and by the scheduler thread, so it is volatile; it blocks a second
     * start and makes any later run skip sending once cleared.
     */
    private volatile boolean is_sending = false;

    /**
     * With a fixed delay, each send starts intervalMs after the previous run ends; for 3000 ms at
     * 500 ms, runs fall near 0, 500, … 3000, about six or seven sends.
     */
    public void start_Timed_Broadcast(final String _message, long _durationMs, long intervalMs)
    {
        if(is_sending)
        {
            GCLog("广播正在运行.");
            return;
        }
        is_sending = true;

        GCLog("开始定时广播...");

        // 定义广播任务
        Runnable broadcastTask = new Runnable()
        {
            @Override
            public void run()
            {
                if(is_sending)
                {
                    Udp_Service.send_Packet(_message);
                }
            }
        };

        // 调度重复执行
        scheduled_task = scheduler.scheduleWithFixedDelay(
                broadcastTask,
                0,  // 延迟
                intervalMs,
                TimeUnit.MILLISECONDS
        );

        // 调度停止
        scheduler.schedule(this::stop_Timed_Broadcast, _durationMs, TimeUnit.MILLISECONDS);
    }

    public void stop_Timed_Broadcast()
    {
        if(!is_sending)
        {
            return;
        }

        GCLog("停止定时广播...");
        is_sending = false;
        if(scheduled_task != null)
        {
            // cancel(false) lets a run already in progress finish instead of interrupting it.
            scheduled_task.cancel(false);  // 不中断当前任务
        }
    }

    // 关闭调度器
    public void shutdown()
    {
        stop_Timed_Broadcast();
        scheduler.shutdown();
        try
        {
            // Waits up to one second for queued tasks, such as the pending stop, before forcing
            // termination.
            if(!scheduler.awaitTermination(1, TimeUnit.SECONDS))
            {
                scheduler.shutdownNow();
            }
        }
        catch(InterruptedException e)
        {
            scheduler.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }

    public static void broadcast_Job()
    {
        new Thread(() ->
        {
            Timed_Broadcaster broadcaster = new Timed_Broadcaster();
            broadcaster.start_Timed_Broadcast("Hello Broadcast!", 3000, 500);  // 3秒，每500ms
            try
            {
                // The sleep matches the 3000 ms duration, so shutdown comes after the scheduled
                // stop.
                Thread.sleep(3000);
            }
            catch(InterruptedException e)
            {
                Thread.currentThread().interrupt();
            }
            broadcaster.shutdown();
        }).start();
    }
}
