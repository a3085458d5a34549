package com.drameto;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.Home_Top_Content.Top_Setup_Panel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.net.InetAddress;

import mixer.Mixer_Stand_In;

/**
 * Steps of the setup-menu tests: the app from its start, linked to the mixer stand-in, and the
 * menu opened with the home screen's menu button; taps and drags go in as a finger's events.
 */
class Menu_Steps {
    final App_Host host;
    final Mixer_Stand_In mixer;

    /** package_name null: the build's model (TQ22) */
    Menu_Steps(String package_name) throws Exception {
        this(package_name, false);
    }

    /**
     * hub: the app takes the hub role (the emulator's Wi-Fi address, Host_As_Server), which runs no
     * Tcp_Server on the mixer port, so the stand-in can take the firmware upload on that port of
     * this host; the hub keeps no link of its own to the mixer.
     */
    Menu_Steps(String package_name, boolean hub) throws Exception {
        App_Host.set_Mixer_Address("127.0.0.2");
        if (hub) {
            WifiInfo wifi = ShadowWifiInfo.newInstance();
            shadowOf(wifi).setInetAddress(InetAddress.getByName("10.0.2.15"));
            shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        }
        host = App_Host.start(package_name);
        host.run(1);
        mixer = new Mixer_Stand_In("127.0.0.2", SetupItem.use_port, "127.0.0.1");
        if (hub) mixer.upgrade_port = SetupItem.use_port;
        mixer.start();
        // Until the stand-in is up the app links to its own socket, so it first drops that link and
        // syncs with the stand-in; then its "Syncing..." toast goes (the shared dialog board stays
        // on the screen it was shown on while it is up). A Bluetooth model has no UDP link to sync.
        for (int i = 0; i < 200 && !hub && DeviceItem.trans_type != KSEnum.TransType.TransType_Ble && SetupItem.syn_state != KSEnum.Syn_State.Syn_State_Ok; i++) host.run(0.1);
        host.run(0.5);
        for (int i = 0; i < 100 && ProHandle.clear_board().getParent() != null; i++) host.run(0.1);
        // the simple homes (RS6015/RS6012, LJYZY_20) reach the menu through their professional mode button
        if (host.find(Top_Setup_Panel.class).isEmpty()) {
            Field mode = ProHandle.update_main.getClass().getDeclaredField("btn_professinal");
            mode.setAccessible(true);
            tap((View) mode.get(ProHandle.update_main));
        }
        // the menu button sits under the link state button
        tap(host.find(Top_Setup_Panel.class).get(0).getChildAt(1));
    }

    /** A finger's tap in the middle of v, once the app takes taps again (its 1-2 s tap lock). */
    void tap(View v) {
        for (int i = 0; i < 100 && !ProHandle.can_touch; i++) host.run(0.05);
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        if (!v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))) throw new AssertionError("tap not taken by " + v);
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.run(0.5);
    }

    /** Taps the button titled title_id on the screen in front. */
    void tap(int title_id) {
        tap(button(host.front().getWindow().getDecorView(), title_id));
    }

    /** The shown button titled title_id under view. */
    static Basic_Button button(View view, int title_id) {
        if (view instanceof Basic_Button b && b.titleInt == title_id && b.isShown()) return b;
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                Basic_Button b = button(group.getChildAt(i), title_id);
                if (b != null) return b;
            }
        }
        return null;
    }

    /** The texts of the labels on the screen in front, one a line. */
    String texts() throws Exception {
        Field text = Basic_Label.class.getDeclaredField("textInfo");
        text.setAccessible(true);
        StringBuilder shown = new StringBuilder();
        for (Basic_Label label : host.find(Basic_Label.class)) shown.append(text.get(label)).append('\n');
        return shown.toString();
    }

    /** Draws the screen in front once, as a device does each frame (some views place their thumbs while drawing). */
    void draw() {
        View root = host.front().getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Drags the thumb of a horizontal seek bar from its value to value. */
    void drag(Basic_SeekBar bar, float value) {
        draw();
        float h = bar.getHeight(), step = (bar.getWidth() - h) / (bar.maxValue - bar.minValue);
        float from = (bar.currentValue - bar.minValue) * step + h / 2, to = (value - bar.minValue + bar.precision / 2) * step;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, h / 2, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, h / 2, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, h / 2, 0));
        host.run(0.5);
    }

    /** The frame of this type, signal, channel and key that reached the mixer, or null after 3 s. */
    String frame(int type, int signal, int ch, int key) throws InterruptedException {
        return mixer.wait_For("219:" + type + ":" + signal + ":" + ch + ":" + key + ":", 3000);
    }

    void stop() {
        mixer.stop();
    }
}
