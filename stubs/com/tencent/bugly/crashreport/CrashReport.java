// Stand-in for the Bugly crash reporter: a remote crash-collection service whose AAR carries
// Android-only native code. Here it reports nothing and only keeps the app's start call compiling.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String app_id, boolean debug) {
    }
}
