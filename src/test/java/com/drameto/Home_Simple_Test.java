package com.drameto;

import static com.drameto.Home_Pro_Test.chs;
import static com.drameto.Home_Pro_Test.drag;
import static com.drameto.Home_Pro_Test.host;
import static com.drameto.Home_Pro_Test.mixer;
import static com.drameto.Home_Pro_Test.sent;
import static com.drameto.Home_Pro_Test.shot;
import static com.drameto.Home_Pro_Test.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.graphics.Bitmap;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Share_Utils.KSTool;
import com.drameto.AppTheme.AppBasicWidget.Home_Mode_Btn;
import com.drameto.AppTheme.Home_Dial_Board.Home_Basic_Dial;
import com.drameto.AppTheme.Home_Dial_Board.Home_Dial_Comm_Board;
import com.drameto.App_Home.App_Pro_Main;
import com.drameto.App_Home.App_Simple_Mode;
import com.drameto.Home_Top_Content.Scene_Setup_Btn;
import com.drameto.MiniPart.App_Scene.Scene_Controller;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.Draw_Center_Board;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Simple home (RS6015) from the app's start, linked to the mixer stand-in: one start for the class.
 * The test that opens another screen runs first: only the test that started the app sees its pushes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class Home_Simple_Test {
    @Before
    public void start() throws Exception {
        Home_Pro_Test.begin("com.drameto.rs_6015");
    }

    @AfterClass
    public static void stop() {
        mixer.stop();
    }

    static Home_Dial_Comm_Board board(ChannelItem ch) {
        // Each board carries its channel's raw_index as its view id. When no view has that id,
        // findViewById gives null, and the cast passes that null on.
        return (Home_Dial_Comm_Board) ProHandle.update_main.findViewById(ch.raw_index);
    }

    static Home_Basic_Dial dial(ChannelItem ch) {
        // The dial is the board's last child; board is looked up twice, once for the child and
        // once for the count.
        return (Home_Basic_Dial) board(ch).getChildAt(board(ch).getChildCount() - 1);
    }

    @Test
    public void a_received_while_away_shows_on_return() throws Exception {
        ChannelItem ch04 = chs.get(3);
        // Kept so that its resume can be driven by hand after the scenes screen closes.
        Activity home = host.front();
        tap(host.find(Scene_Setup_Btn.class).get(0));
        host.run(0.5);
        assertTrue(host.front() instanceof Scene_Controller);
        // A CH04 fader frame (key 3) arrives while Scene_Controller is in front.
        mixer.send_Value("1:0:0:3:1:-25");
        host.run(0.5);
        assertEquals(-25, ch04.rout_type_off_seek_array[0], 0);
        assertEquals(0, dial(ch04).currentValue, 0); // the home is not told while the scenes screen is in front
        host.front().finish();
        // onResume is driven directly on the saved home activity; the -25 read just after comes
        // from that resume.
        new Instrumentation().callActivityOnResume(home); // back on the home screen
        assertEquals(-25, dial(ch04).currentValue, 0);
    }

    @Test
    public void b_dial_turn() throws Exception {
        ChannelItem ch01 = chs.get(0);
        Home_Basic_Dial dial = dial(ch01);
        // from 12 o'clock a quarter turn back to 9 o'clock
        drag(dial, dial.getWidth() / 2f, 0, -dial.getWidth() / 2f, dial.getHeight() / 2f);
        // The turn lands in the Mix route slot, index 0 of rout_type_off_seek_array, and the dial
        // shows that same float exactly.
        float v = ch01.rout_type_off_seek_array[0];
        assertEquals(-14.5f, v, 0.5f);
        assertEquals(v, dial.currentValue, 0);
        // The frame for CH01 must carry exactly that value as scale_one writes it.
        sent("219:1:0:0:0:1:1:" + KSTool.scale_one(v) + ":");
    }

    @Test
    public void c_received_fader_redraws_dial() throws Exception {
        ChannelItem ch02 = chs.get(1);
        // Snapshot taken before any frame, so the later comparison proves a redraw.
        Bitmap before = shot(board(ch02));
        mixer.send_Value("1:0:0:1:1:-20"); // CH02 on the Mix route
        mixer.send_Value("1:2:0:1:1:-15"); // CH02 to Monitor: the Monitor route, not Mix
        host.run(0.5);
        // The two routes fill separate arrays, and the dial follows only the Mix array, so it
        // shows -20 and not the Monitor -15.
        assertEquals(-20, ch02.rout_type_off_seek_array[0], 0);
        assertEquals(-15, ch02.rout_type_monitor_seek_array[0], 0);
        assertEquals(-20, dial(ch02).currentValue, 0);
        // isDirty shows that an invalidate was requested; the bitmap comparison shows that the
        // drawing really changed.
        assertTrue(board(ch02).isDirty());
        assertTrue(!before.sameAs(shot(board(ch02))));
    }

    @Test
    public void d_pro_and_simple_switch_keep_values() throws Exception {
        ChannelItem ch01 = chs.get(0), ch03 = chs.get(2);
        // Depends on b_ running first in name order.
        float shown = dial(ch01).currentValue; // set by the dial turn
        tap(host.find(Home_Mode_Btn.class).get(0)); // 专家模式
        assertTrue(ProHandle.update_main instanceof App_Pro_Main);
        // Drawing the whole window lays out the pro strips, giving CH03's thumb_frame the
        // coordinates the drag below starts from.
        shot(host.front().getWindow().getDecorView());
        Draw_Center_Board strips = host.find(Draw_Center_Board.class).get(0);
        // Compared exactly, so the pro strip starts from the same float the simple dial showed.
        assertEquals(shown, ch01.fit_Seek(), 0); // what CH01's strip draws

        float t = ch03.seek_item.thumb_frame.org_y + ch03.seek_item.thumb_frame.size_h / 2;
        // Drags 80 px up, starting 5 px inside the thumb's left edge at its vertical centre.
        drag(strips, ch03.seek_item.thumb_frame.org_x + 5, t, 0, -80);
        float v = ch03.rout_type_off_seek_array[0];
        // Key 2 is CH03; the value is read back from the model after the drag.
        sent("219:1:0:0:2:1:1:" + KSTool.scale_one(v) + ":");

        ProHandle.can_touch = true;
        tap(host.find(Home_Mode_Btn.class).get(0)); // 简易模式 in the pro top bar
        assertTrue(ProHandle.update_main instanceof App_Simple_Mode);
        // Back in simple mode, the new view's CH03 dial must show exactly the value set on the pro
        // strip.
        assertEquals(v, dial(ch03).currentValue, 0);
    }

    @Test
    public void e_pro_output_page_is_short() throws Exception {
        tap(host.find(Home_Mode_Btn.class).get(0)); // 专家模式
        shot(host.front().getWindow().getDecorView());
        Home_Pro_Test.page(1); // OUTPUT: 5 strips on a page of 9
        sent("219:64:");
        // CH10 (index 9) has a width and CH14 lies to its right, so the short page still lays its
        // strips out left to right.
        assertTrue(chs.get(9).frame_item.size_w > 0 && chs.get(13).frame_item.org_x > chs.get(9).frame_item.org_x);
        // Cleared so that the next 219:64: check can only be met by a frame sent after page(0),
        // not by the one already checked.
        mixer.received.clear();
        Home_Pro_Test.page(0); // the page slider still works
        sent("219:64:");
    }
}
