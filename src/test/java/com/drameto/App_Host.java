package com.drameto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.drameto.AppPro.Share_Utils.App_Context;
import com.drameto.LancherEntry.EntryController;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/**
 * The app's host under Robolectric: starts EntryController as Android's launcher does, then starts
 * each activity and service that the one in front asks for, and runs the main looper in real time.
 */
public class App_Host {
    public final ArrayList<Activity> activities = new ArrayList<>();

    public static App_Host start() {
        return start(null);
    }

    /**
     * Starts the app as if its application id were package_name (null: the build's own), for the
     * model that name picks; test code only, the app reads the name through App_Context.
     */
    public static App_Host start(String package_name) {
        ShadowLog.stream = System.out;
        App_Host host = new App_Host();
        Application app = RuntimeEnvironment.getApplication();
        if (package_name != null) {
            PackageInfo info = new PackageInfo();
            info.packageName = package_name;
            info.applicationInfo = app.getApplicationInfo();
            try {
                info.versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            shadowOf(app.getPackageManager()).installPackage(info);
            App_Context.init(new ContextWrapper(app) {
                @Override
                public String getPackageName() {
                    return package_name;
                }

                @Override
                public Context getApplicationContext() {
                    return this;
                }
            });
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            launch = new Intent(app, EntryController.class).setAction(Intent.ACTION_MAIN);
        }
        host.activities.add(Robolectric.buildActivity(EntryController.class, launch).setup().get());
        host.follow();
        return host;
    }

    /** The app's mixer address setting, the one ChangeHostAddr_Controller writes. */
    public static void set_Mixer_Address(String address) {
        RuntimeEnvironment.getApplication().getSharedPreferences("AppSendAddrKey", 0).edit().putString("SendAddr", address).commit();
    }

    /** Starts what the activities asked for, until nothing more is asked. */
    public void follow() {
        boolean started = true;
        while (started) {
            started = false;
            for (Activity activity : new ArrayList<>(activities)) {
                Intent intent;
                while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
                    // no component: a screen of the system (e.g. the permission dialog), not the app's
                    if (intent.getComponent() == null) continue;
                    activities.add(Robolectric.buildActivity(activity_Class(intent), intent).setup().get());
                    started = true;
                }
                while ((intent = shadowOf(activity).getNextStartedService()) != null) {
                    Robolectric.buildService(service_Class(intent), intent).create().startCommand(0, 1);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activity_Class(Intent intent) {
        return (Class<? extends Activity>) load(intent.getComponent());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> service_Class(Intent intent) {
        return (Class<? extends Service>) load(intent.getComponent());
    }

    private static Class<?> load(ComponentName component) {
        try {
            return Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity in front: the last one started that has not finished. */
    public Activity front() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) return activities.get(i);
        }
        return null;
    }

    /** Runs the main looper for about this many seconds of real time, starting what is asked. */
    public void run(double seconds) {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            follow();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Resumes a screen as Android does when the one above it has finished (Robolectric does not). */
    public static void resume(Activity activity) {
        android.app.Instrumentation i = org.robolectric.util.ReflectionHelpers.getField(activity, "mInstrumentation");
        i.callActivityOnRestart(activity);
        i.callActivityOnStart(activity);
        i.callActivityOnResume(activity);
    }

    /** Every view of this class under the screen in front. */
    public <T extends View> ArrayList<T> find(Class<T> type) {
        ArrayList<T> found = new ArrayList<>();
        collect(front().getWindow().getDecorView(), type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, ArrayList<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof android.view.ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), type, found);
        }
    }

    /** Draws the screen in front into target/NAME.png. */
    public File png(String name) throws Exception {
        View root = front().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File file = new File(System.getProperty("png.dir", "target"), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
