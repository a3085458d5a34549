/*
 * Wraps android.util.Log, taking tags from the calling class and applying format strings safely.
 * Debug-level output (log, d and the GCLog aliases) is written only while IS_DEBUG is set. That
 * flag starts from the app's debuggable flag and can be changed with setDebug; info, warning and
 * error output is always written. Because the flag is read when the class loads, App_Context.init
 * must have run before NSLog is first used.
 */
package com.drameto.AppPro.Share_Utils;

import android.content.Context;
import android.util.Log;

import java.util.Locale;

public class NSLog {
    /**
     * getAppContext throws if App_Context was not initialized, which makes loading this class
     * fail; isRelease only guards errors while reading the flags.
     */
    private static boolean IS_DEBUG = !isRelease(App_Context.getAppContext());

    /**
     * 根据应用信息标志判断是否为release版本
     * @param context 应用程序上下文
     * @return true 如果是发布版本，false 如果是调试版本
     */
    private static boolean isRelease(Context context) {
        // Builds without the debuggable flag count as release, so debug output starts off there.
        try {
            // 通过应用信息标志判断
            return (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) == 0;
        } catch (Exception e) {
            // 如果出错，默认返回release模式
            return true;
        }
    }

    

    /**
     * The tag is the simple name of the first stack frame after the NSLog frames whose class is not
     * NSLog. It is "NSLog"
     * when there is no such frame or reading the trace throws.
     */
    private static String getTag() {
        try {
            // The trace begins with frames for getStackTrace itself before the NSLog frames, so
            // the caller is looked for only after an NSLog frame has been seen.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            boolean seenNSLog = false;
            for (int i = 0; i < stackTrace.length; i++) {
                String className = stackTrace[i].getClassName();
                if (className.equals(NSLog.class.getName())) {
                    seenNSLog = true;
                } else if (seenNSLog) {
                    int lastDotIndex = className.lastIndexOf('.');
                    // Only the simple name is kept: "com.a.ui.MainActivity" gives "MainActivity",
                    // and a nested class keeps its $ suffix. A caller that logs through a helper
                    // class gets that helper's name.
                    return lastDotIndex > 0 ? className.substring(lastDotIndex + 1) : className;
                }
            }
        } catch (Exception e) {
            // 忽略异常，使用默认TAG
        }
        
        return "NSLog"; // 当无法获取调用者信息时使用的默认TAG
    }

    // ==================== 核心日志方法 ====================
    
    /**
     * 打印普通日志
     */
    public static void log(String message) {
        if (IS_DEBUG) {
            // The tag is computed only when debug output is on, so disabled debug calls cost no
            // stack walk.
            Log.d(getTag(), message);
        }
    }

    /**
     * 打印格式化的日志
     */
    public static void log(String format, Object... args) {
        if (IS_DEBUG) {
            String message = formatMessage(format, args);
            Log.d(getTag(), message);
        }
    }

    // ==================== 不同级别的日志方法 ====================
    
    /**
     * 打印调试日志
     */
    public static void d(String message) {
        if (IS_DEBUG) {
            Log.d(getTag(), message);
        }
    }

    /**
     * 打印格式化的调试日志
     */
    public static void d(String format, Object... args) {
        if (IS_DEBUG) {
            String message = formatMessage(format, args);
            Log.d(getTag(), message);
        }
    }

    /**
     * 打印信息日志
     */
    public static void i(String message) {
        Log.i(getTag(), message);
    }

    /**
     * 打印格式化的信息日志
     */
    public static void i(String format, Object... args) {
        String message = formatMessage(format, args);
        Log.i(getTag(), message);
    }

    /**
     * 打印错误日志
     */
    public static void e(String message) {
        Log.e(getTag(), message);
    }

    /**
     * 打印格式化的错误日志
     */
    public static void e(String format, Object... args) {
        String message = formatMessage(format, args);
        Log.e(getTag(), message);
    }

    /**
     * 打印带异常堆栈的错误日志
     */
    public static void e(Throwable throwable, String message) {
        Log.e(getTag(), message, throwable);
    }

    /**
     * 打印带异常堆栈的格式化错误日志
     */
    public static void e(Throwable throwable, String format, Object... args) {
        String message = formatMessage(format, args);
        Log.e(getTag(), message, throwable);
    }

    /**
     * 打印警告日志
     */
    public static void w(String message) {
        Log.w(getTag(), message);
    }

    /**
     * 打印格式化的警告日志
     */
    public static void w(String format, Object... args) {
        String message = formatMessage(format, args);
        Log.w(getTag(), message);
    }

    // ==================== 辅助方法 ====================
    
    /**
     * 安全地格式化消息字符串
     */
    private static String formatMessage(String format, Object... args) {
        try {
            // Without arguments the text is logged as is, so a message containing % is never
            // parsed. A bad pattern or too few arguments also leave the raw format.
            return args.length > 0 ? String.format(Locale.getDefault(), format, args) : format;
        } catch (Exception e) {
            // 格式化错误时返回原始字符串
            return format;
        }
    }

    // ==================== 兼容方法 ====================
    
    /**
     * 同 log()
     */
    public static void GCLog(String message) {
        log(message);
    }

    /**
     * 同 log()
     */
    public static void GCLog(String format, Object... args) {
        log(format, args);
    }
    
    // ==================== 设置方法 ====================
    
    /**
     * 检查当前是否为调试模式
     * @return 如果是调试模式返回true，否则返回false
     */
    public static boolean isDebug() {
        return IS_DEBUG;
    }
    
    /**
     * 动态设置调试模式
     * @param debug true表示开启调试输出，false表示关闭调试输出
     */
    public static void setDebug(boolean debug) {
        // Overrides the flag derived from the build for the rest of the process.
        IS_DEBUG = debug;
    }
}
