// Stand-in for androidx.core's ActivityCompat: androidx is not served by any registry this project's
// machines reach; this hands the one call the app makes on to the platform.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
