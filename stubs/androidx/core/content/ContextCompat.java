// Stand-in for androidx.core's ContextCompat: androidx is not served by any registry this project's
// machines reach; this hands the one call the app makes on to the platform.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
