package com.drameto.LancherEntry;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.drameto.AppPro.Share_Utils.NSLog;

/**
 * Background service started by EntryController; keeps the app process alive. Not bound.
 */
public class MyService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NSLog.GCLog("MyService 启动");
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
