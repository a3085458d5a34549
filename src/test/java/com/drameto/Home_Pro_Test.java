package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppPro.Share_Utils.KSTool;
import com.drameto.AppTheme.AppBasicWidget.Ear_Pan;
import com.drameto.AppTheme.AppBasicWidget.Home_SeekBar;
import com.drameto.AppTheme.Draw_Item.Frame_Item;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.Draw_Center_Board;
import com.drameto.Home_Bottom_Content.HomeContent.Home_Left_BottomBar;
import com.drameto.Home_Bottom_Content.HomeContent.Home_Left_Bottom_RoutBtn;
import com.drameto.Home_Bottom_Content.HomeContent.Home_Single_Bar;
import com.drameto.Home_Top_Content.Home_Nav_Obscure;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import mixer.Mixer_Stand_In;

/** Pro home (TQ22) from the app's start, linked to the mixer stand-in: one start for the class. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class Home_Pro_Test {
    static App_Host host;
    static Mixer_Stand_In mixer;
    static ArrayList<ChannelItem> chs;

    /**
     * Starts the app for package (null: TQ22) and waits until it has synced with the stand-in (a few
     * seconds: until the stand-in binds, the app hears its own connect frame on the loopback).
     */
    static void up(String pkg) throws Exception {
        if (host != null) return;
        App_Host.set_Mixer_Address("127.0.0.2");
        host = App_Host.start(pkg);
        host.run(1);
        mixer = new Mixer_Stand_In("127.0.0.2", SetupItem.use_port, "127.0.0.1");
        mixer.start();
        for (int i = 0; i < 60 && !(SetupItem.syn_state == KSEnum.Syn_State.Syn_State_Ok && mixer.wait_For("219:172:", 0) != null); i++) host.run(0.25);
        assertSame(KSEnum.Syn_State.Syn_State_Ok, SetupItem.syn_state);
        chs = ProHandle.getChItemArray();
    }

    @Before
    public void start() throws Exception {
        begin(null);
    }

    /** Before each test: the app started once for package, its screen drawn, the stand-in's frames cleared. */
    static void begin(String pkg) throws Exception {
        up(pkg);
        ProHandle.can_touch = true; // the app frees its button lock every 2 s; the tests tap sooner
        shot(host.front().getWindow().getDecorView()); // the strips get their frames when drawn
        mixer.received.clear();
    }

    @AfterClass
    public static void stop() {
        mixer.stop();
    }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    static void drag(View v, float x, float y, float dx, float dy) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(v, MotionEvent.ACTION_UP, x + dx, y + dy);
        host.run(0.2);
    }

    static void tap(View v, Frame_Item f) {
        drag(v, f.org_x + f.size_w / 2, f.org_y + f.size_h / 2, 0, 0);
    }

    static void tap(View v) {
        drag(v, v.getWidth() / 2f, v.getHeight() / 2f, 0, 0);
    }

    static Bitmap shot(View v) {
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    static boolean differ(Bitmap a, Bitmap b, Frame_Item f) {
        for (int x = (int) f.org_x; x < f.max_x(); x++)
            for (int y = (int) f.org_y; y < f.max_y(); y++)
                if (a.getPixel(x, y) != b.getPixel(x, y)) return true;
        return false;
    }

    /** The first frame from the app starting with prefix since the test began. */
    static String sent(String prefix) throws InterruptedException {
        String f = mixer.wait_For(prefix, 2000);
        assertNotNull("mixer got no " + prefix + " in " + mixer.received, f);
        return f;
    }

    static <T extends View> T find(Class<T> type) {
        return host.find(type).get(0);
    }

    static Draw_Center_Board board() {
        return find(Draw_Center_Board.class);
    }

    @Test
    public void a_fader_strip_and_single_bar() throws Exception {
        ChannelItem ch01 = chs.get(0), main_l = chs.get(48);
        Frame_Item t = ch01.seek_item.thumb_frame;
        // a phone set to a language that writes decimals with a comma sends the level all the same
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            drag(board(), t.org_x + t.size_w / 2, t.org_y + t.size_h / 2, 0, -100);
        } finally {
            Locale.setDefault(locale);
        }
        float v = ch01.rout_type_off_seek_array[0];
        assertTrue(v > -60 && v < 10);
        assertEquals(v, Float.parseFloat(sent("219:1:0:0:0:1:1:").split(":")[7]), 0.05f);
        sent("219:1:0:0:0:1:1:" + KSTool.scale_one(v) + ":");

        Home_SeekBar bar = find(Home_SeekBar.class); // the single bar's fader, on MainL for the Mix route
        drag(bar, bar.getWidth() / 2f, bar.getHeight() - 3, 0, -bar.getHeight() / 2f);
        v = main_l.rout_type_off_seek_array[0];
        assertTrue(v > -60 && v < 10);
        assertEquals(v, chs.get(49).rout_type_off_seek_array[0], 0); // MainR follows
        sent("219:1:0:0:35:1:1:" + KSTool.scale_one(v) + ":");
    }

    @Test
    public void b_mute_solo_and_dca_mute() throws Exception {
        ChannelItem ch02 = chs.get(1);
        tap(board(), ch02.mute_item.frame_item);
        assertTrue(ProHandle.get_Fit_MuteState(ch02, ProHandle.cur_router_item));
        sent("219:3:0:0:1:1:1:0:");
        tap(board(), ch02.solo_item.frame_item);
        assertTrue(ch02.solo_on);
        sent("219:2:0:1:1:1:1:1:");

        page(3); // DCA page
        ChannelItem dca01 = chs.get(36);
        tap(board(), dca01.mute_item.frame_item);
        assertTrue(dca01.dca_mute_on);
        sent("219:15:5:0:0:0:1:0:");
        page(0);
    }

    @Test
    public void c_pan_strip_and_single_bar() throws Exception {
        ChannelItem ch03 = chs.get(2);
        Frame_Item p = ch03.pan_item.frame_item;
        drag(board(), p.org_x + p.size_w / 2, p.org_y + p.size_h / 2, p.size_w / 4, 0);
        assertEquals(0.5f, ch03.config_current_pan, 0.11f);
        sent("219:9:1:2:5:1:1:" + ch03.config_current_pan + ":");

        Ear_Pan pan = find(Ear_Pan.class); // the single bar's pan, on MainL
        drag(pan, pan.getWidth() / 2f, pan.getHeight() / 2f, -pan.getWidth() / 4f, 0);
        float v = chs.get(48).config_current_pan;
        assertTrue(v < 0);
        sent("219:9:0:0:5:1:1:" + v + ":");
    }

    @Test
    public void d_meter_from_level_frame_redraws_strip() throws Exception {
        ChannelItem ch01 = chs.get(0);
        Draw_Center_Board board = board();
        Bitmap before = shot(board);
        assertFalse(board.isDirty());
        mixer.send_Value("16:0:0:0:1:-12:-30"); // CH01 -12 dB, CH02 -30 dB: meters of 0..60
        host.run(0.5);
        assertEquals(48, ch01.electric_l, 0);
        assertEquals(30, chs.get(1).electric_l, 0);
        assertTrue(board.isDirty());
        assertTrue(differ(before, shot(board), ch01.electric_item.frame_item));
    }

    /** Taps page n on the green page slider over the top strip of mini bars. */
    static void page(int n) {
        Home_Nav_Obscure nav = find(Home_Nav_Obscure.class);
        int page_w = nav.getWidth() / chs.size() * ProParm.one_page_bar_count;
        touch(nav, MotionEvent.ACTION_DOWN, page_w * n + page_w / 2f, nav.getHeight() / 2f);
        touch(nav, MotionEvent.ACTION_UP, page_w * n + page_w / 2f, nav.getHeight() / 2f);
        host.run(0.3);
        shot(board());
    }

    @Test
    public void e_page_and_route_switch() throws Exception {
        page(3);
        sent("219:153:0:0:3:0:0:");
        assertTrue(chs.get(36).frame_item.size_w > 0 && chs.get(47).frame_item.org_x > 0); // DCA01..12 drawn
        page(0);

        ChannelItem ch04 = chs.get(3);
        mixer.send_Value("1:2:0:3:1:-10"); // CH04's send to AUX01
        host.run(0.3);
        assertEquals(-10, ch04.rout_type_aux_seek_array[0], 0);
        assertEquals("-∞", ch04.seek_string());
        tap(host.find(Home_Left_Bottom_RoutBtn.class).get(1)); // AUX01
        host.run(0.3);
        assertSame(ProHandle.getRouterItemArray().get(1), ProHandle.cur_router_item);
        assertEquals("-10.0", ch04.seek_string());
        assertSame(chs.get(24), find(Home_Single_Bar.class).channel_item); // the single bar shows AUX01

        // the route list's report timer ends when the list leaves the window, and starts again on
        // its return
        Home_Left_BottomBar routes = find(Home_Left_BottomBar.class);
        ViewGroup holder = (ViewGroup) routes.getParent();
        Timer timer = ReflectionHelpers.getField(routes, "density_timer");
        holder.removeView(routes);
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
        holder.addView(routes);
        host.run(0.3);
        tap(host.find(Home_Left_Bottom_RoutBtn.class).get(0));
        host.run(0.3);
        assertSame(ProHandle.getRouterItemArray().get(0), ProHandle.cur_router_item);

        // the route list's rounded clip follows a resize of the list
        int h = routes.getHeight();
        shot(routes);
        routes.setFrame_2(routes.getLeft(), routes.getTop(), routes.getWidth(), h * 2);
        shot(routes);
        assertEquals(routes.blankView.getHeight(), routes.blankView.bounse.height(), 0);
        routes.setFrame_2(routes.getLeft(), routes.getTop(), routes.getWidth(), h);
    }
}
