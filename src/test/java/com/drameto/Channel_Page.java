package com.drameto;

import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Sub_Nav_Button;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_View;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.Draw_Center_Board;
import com.drameto.Home_Top_Content.Home_Nav_Obscure;
import com.drameto.Home_Bottom_Content.Home_Left_TopBar.Home_Left_TopBar;

import java.time.Duration;

import mixer.Mixer_Stand_In;

/**
 * The channel page as a user reaches it, shared by the Channel_*_Test classes (one app start per
 * test JVM): the app started against the mixer stand-in and synced, a strip's name plate tapped on
 * the home screen, a sub-page chosen on the page's nav bar.
 */
public class Channel_Page {
    public static App_Host host;
    public static Mixer_Stand_In mixer;

    /** Starts the app for the model of package_name (null: the build's) once, linked and synced. */
    public static void start(String package_name) throws Exception {
        if (host != null) return;
        App_Host.set_Mixer_Address("127.0.0.2");
        host = App_Host.start(package_name);
        host.run(1);
        mixer = new Mixer_Stand_In("127.0.0.2", SetupItem.use_port, "127.0.0.1");
        mixer.start();
        // until synced with the stand-in (its own datagrams may have linked the app to itself first)
        for (int i = 0; i < 80 && (mixer.wait_For("219:172:", 0) == null || SetupItem.syn_state != KSEnum.Syn_State.Syn_State_Ok); i++) host.run(0.1);
        // lets the "syncing" note the app shows for 4 s go (main looper clock only)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        host.run(0.2);
    }

    public static void stop() {
        if (mixer != null) mixer.stop();
    }

    /** Down, optional moves, up on view at its own coordinates (x, y pairs). */
    public static void touch(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        int n = xy.length / 2;
        for (int i = 0; i < n; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == n - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30L, action, xy[2 * i], xy[2 * i + 1], 0));
        }
    }

    /** A tap in the middle of view, through its window as a finger's (so what covers it gets the
     * tap), once the app's button lock has let go (as a user's next tap). */
    public static void tap(View view) {
        ProHandle.can_touch = true;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        touch(view.getRootView(), x, y, x, y);
        host.run(0.2);
    }

    /** Drags the thumb of a drawn seek bar by d pixels along its length (up for a vertical bar). */
    public static void drag_Thumb(Basic_SeekBar bar, float d) {
        float w = bar.getWidth(), h = bar.getHeight(), len = Math.abs(w - h);
        // the thumb's offset from the start of the track (the top for a vertical bar)
        float at = !bar.linerCal ? bar.currentValue : (bar.currentValue - bar.minValue) / (bar.maxValue - bar.minValue) * len;
        if (w > h) touch(bar, at + h / 2, h / 2, at + h / 2 + d, h / 2, at + h / 2 + d, h / 2);
        else {
            if (bar.linerCal) at = len - at;
            touch(bar, w / 2, at + w / 2, w / 2, at + w / 2 - d, w / 2, at + w / 2 - d);
        }
        host.run(0.3);
    }

    /** Turns the home screen to the page of channel index (a tap on the top bar), draws the screen
     * (strip frames are set while drawing) and taps the name plate of the channel's strip. */
    public static ChannelItem open(int index) throws Exception {
        if (SetupItem.page_type == KSEnum.Show_Page_Type.Show_Page_Sub) home();
        Home_Nav_Obscure top = host.find(Home_Nav_Obscure.class).get(0);
        float page_w = top.getWidth() / ProHandle.getChItemArray().size() * ProParm.one_page_bar_count;
        touch(top, page_w * (index / ProParm.one_page_bar_count + 0.5f), 5, page_w * (index / ProParm.one_page_bar_count + 0.5f), 5);
        host.run(0.3);
        host.png("channel_page");
        ChannelItem item = ProHandle.getChItemArray().get(index);
        var f = item.bottom_item.frame_item;
        touch(host.find(Draw_Center_Board.class).get(0), f.org_x + f.size_w / 2, f.org_y + f.size_h / 2, f.org_x + f.size_w / 2, f.org_y + f.size_h / 2);
        host.run(0.5);
        return item;
    }

    /** Taps the Home button on the top left (its first button). */
    public static void home() {
        tap(host.find(Home_Left_TopBar.class).get(0).getChildAt(0));
    }

    /** Taps the nav bar button of type and returns the sub-page shown. */
    public static <T extends Center_Sub_Basic_View> T nav(Center_Sub_Nav_Bar.Sub_Nav_Type type, Class<T> page) {
        for (Sub_Nav_Button b : host.find(Sub_Nav_Button.class)) {
            if (b.getTag() == type && b.isShown()) tap(b);
        }
        host.run(0.3);
        for (T p : host.find(page)) {
            if (p.isShown()) return p;
        }
        return null;
    }

    /** Taps the confirm button of the app's confirm popup. */
    public static void confirm() {
        tap(ProHandle.confirm().confirmBtn);
    }

    /** The frame from the app that starts with prefix, waited for (cleared before each act with clear()). */
    public static String sent(String prefix) throws InterruptedException {
        String frame = mixer.wait_For(prefix, 2000);
        assertNotNull("no frame " + prefix + " in " + mixer.received, frame);
        return frame;
    }

    public static void clear() {
        mixer.received.clear();
    }

    /** A value frame from the mixer ("type:signal:ch:key:valueType:v1..."), then the app runs. */
    public static void from_Mixer(String value) {
        mixer.send_Value(value);
        host.run(0.4);
    }
}
