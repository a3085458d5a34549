/*
 * Base class of the shared utilities, giving subclasses one static SetupItem taken from ProHandle
 * on first load, plus logging helpers.
 */
package com.drameto.AppPro.Share_Utils;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;

public class NSObject {
    static public SetupItem setup_item = ProHandle.getSetupItem();
    /**
     * Messages logged here reach NSLog through this frame, so their tag names this class rather
     * than the subclass that called it.
     */
    static protected void GCLog(String string) {
        NSLog.GCLog(string);
    }
    public static void print_Object_Type(Object obj){
        if (obj == null) {
            GCLog("对象为 null");
            return;
        }

        Class<?> clazz = obj.getClass();

        GCLog("完整类名: " + clazz.getName());
        GCLog("简单类名: " + clazz.getSimpleName());
        GCLog("规范类名: " + clazz.getCanonicalName());
        GCLog("是否是接口: " + clazz.isInterface());
        GCLog("是否是数组: " + clazz.isArray());
    }
}
