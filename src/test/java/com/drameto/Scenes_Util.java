package com.drameto;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppPro.Udp_Service.Udp_Service;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Timer;

import mixer.Mixer_Stand_In;

/** Shared steps of the scene, mute group and overview tests: start with the mixer, tap, read. */
class Scenes_Util {
    App_Host host;
    Mixer_Stand_In mixer;

    /** The app for this package name (null: TQ22), linked to the mixer stand-in. */
    Scenes_Util(String package_name) throws Exception {
        App_Host.set_Mixer_Address("127.0.0.2");
        host = App_Host.start(package_name);
        host.run(1);
        mixer = new Mixer_Stand_In("127.0.0.2", SetupItem.use_port, "127.0.0.1");
        mixer.start();
        // the app's first connect frame may have reached its own wildcard socket before the mixer
        // bound: run until the link takes the mixer's address and the sync with it is done, then
        // until the sync's toast is gone (a dialog opened meanwhile on another screen joins it)
        for (int i = 0; i < 60 && !(Udp_Service.get_Service_Status().contains("授权IP: 127.0.0.2")
                && SetupItem.syn_state == KSEnum.Syn_State.Syn_State_Ok); i++) host.run(0.25);
        // each sync start (with its own socket, then with the mixer) sets a 4 s dismiss of the shared
        // toast; the later one would take a dialog opened meanwhile with it: wait it out
        host.run(4.2);
        for (int i = 0; i < 40 && ProHandle.clear_board != null && ProHandle.clear_board.getParent() != null; i++) host.run(0.25);
    }

    /** Taps the button, then the OK of the confirm dialog it opens. */
    void confirm(View button) {
        tap(button);
        tap(ProHandle.confirm().confirmBtn);
    }

    /** Draws the screen in front, as a frame does (the home strips are drawn items). */
    static void draw(App_Host host) {
        View root = host.front().getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** The content of the system dialog shown last (show_TF_CusDialog). */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    void stop() {
        mixer.stop();
        // The next test starts the app again in this JVM, as a new process: without the static dialog
        // board, which a toast of this test may still hold on this test's screen (its timed dismiss
        // is dropped with the main looper's queue between tests).
        ProHandle.clear_board = null;
        // nor this test's send timers (heartbeat, sync request): stacked, their heartbeat counts drop the link
        if (KSSendData.ourInstance != null) {
            ReflectionHelpers.<Timer>getField(KSSendData.ourInstance, "heart_timer").cancel();
            ReflectionHelpers.<Timer>getField(KSSendData.ourInstance, "density_timer").cancel();
        }
    }

    /** A finger down and up in the middle of the view; the heartbeat's touch lock counts as expired. */
    void tap(View v) {
        ProHandle.can_touch = true;
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.run(0.3);
    }

    /** The button under root whose title is this text. */
    static Basic_Button button(View root, String title) {
        for (Basic_Button b : all(root, Basic_Button.class)) if (title.equals(b.title)) return b;
        throw new AssertionError("no button " + title);
    }

    /** The text a label draws. */
    static String text(Basic_Label label) {
        return ReflectionHelpers.getField(label, "textInfo");
    }

    /** The texts of every label under root. */
    static ArrayList<String> texts(View root) {
        ArrayList<String> out = new ArrayList<>();
        for (Basic_Label l : all(root, Basic_Label.class)) out.add(text(l));
        return out;
    }

    static <T extends View> ArrayList<T> all(View root, Class<T> type) {
        ArrayList<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, ArrayList<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), type, found);
        }
    }

    /** The frame from the app that starts with prefix, waiting up to 2 s. */
    String sent(String prefix) throws Exception {
        String f = mixer.wait_For(prefix, 2000);
        if (f == null) throw new AssertionError("no frame " + prefix + " in " + mixer.received);
        return f;
    }
}
