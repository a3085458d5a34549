/*
 * Holds the application Context in one static field so code without a Context can reach resources
 * and package data; init must run before any getAppContext call.
 */
package com.drameto.AppPro.Share_Utils;

import android.content.Context;

/**
 * 应用程序上下文管理类
 * 提供全局访问应用上下文的能力
 */
public class App_Context extends NSObject {
    private static Context app_context;
    
    /**
     * 初始化应用上下文
     * 建议在Application的onCreate()方法中调用
     * @param context Application上下文
     */
    public static void init(Context context) {
        if (app_context == null) {
            // Only the first init call counts, and the application context is stored rather than
            // the one passed in.
            app_context = context.getApplicationContext();
        }
    }
    
    /**
     * 获取应用上下文
     * @return 应用上下文
     * @throws IllegalStateException 如果未调用init()方法
     */
    public static Context getAppContext() {
        if (app_context == null) {
            throw new IllegalStateException("AppContext not initialized. Call AppContext.init() first.");
        }
        return app_context;
    }
}
