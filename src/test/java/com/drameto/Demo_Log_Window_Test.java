package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Controller;
import com.drameto.AppTheme.Draw_Item.Frame_Item;
import com.drameto.AppTheme.Float_Window.Float_Log_Window;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.Draw_Center_Board;
import com.drameto.MiniPart.App_Version_View.App_Version_Controller;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import mixer.Mixer_Stand_In;

/** Debug log window (debuggable build): shown by the settings file, shows the link's log, own hide/show, framed on every screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Demo_Log_Window_Test {
    Mixer_Stand_In mixer = new Mixer_Stand_In("127.0.0.2", SetupItem.use_port, "127.0.0.1");

    @After
    public void stop() {
        mixer.stop();
    }

    static void assert_Covers(Basic_Controller screen, Float_Log_Window window) {
        assertSame(screen.selfView, window.getParent());
        assertEquals(0, window.getLeft());
        assertEquals(0, window.getTop());
        assertEquals(screen.selfView.getWidth(), window.getWidth());
        assertEquals(screen.selfView.getHeight(), window.getHeight());
    }

    @Test
    public void shows_the_link_log_when_the_settings_say_so() throws Exception {
        File settings = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Setup_Data.json");
        Files.write(settings.toPath(), "{\"show_log_info\": true, \"BleAutoConnectMac\": \"\"}".getBytes());
        App_Host host = Link_Util.start(mixer, false);
        // linked to the stand-in: it has the app's sync request. With the log on, the app also feeds
        // its own sync request back through its receiver, which may overwrite the stand-in's "sync
        // done" (0xae) in the log at once, so the log is checked with a value frame below
        assertTrue(Link_Util.wait(host, () -> mixer.received.contains("219:172:0:0:0:0:1:0:0:189"), 20));
        host.run(0.5);
        Float_Log_Window window = (Float_Log_Window) ProHandle.float_view;
        assertFalse(window.hidden);
        assert_Covers((Basic_Controller) host.front(), window);

        // a frame from the mixer shows in the log panel, once the window's own toggle shows it
        mixer.send_Value("1:0:0:2:1:-20.0");
        assertTrue(Link_Util.wait(host, () -> ("" + ReflectionHelpers.<Object>getField(ProHandle.log_info, "logInfo_c")).contains("接收 -> 219:1:0:0:2:1:"), 2));
        Basic_Button toggle = ReflectionHelpers.getField(window, "hiddenWindow");
        assertTrue(ProHandle.log_info.hidden);
        assertTrue(Link_Util.wait(host, () -> ProHandle.clear_board().getParent() == null, 6)); // the "syncing" tip
        Demo_Grid_Test.tap(toggle);
        assertFalse(ProHandle.log_info.hidden);
        host.run(0.2);
        host.png("log_window");
        Demo_Grid_Test.tap(toggle);
        assertTrue(ProHandle.log_info.hidden);

        // a frame the app sends (CH02's mute, sent at once): the second send line names that frame, not the one before
        ProHandle.can_touch = true;
        Link_Util.draw(host);
        Draw_Center_Board strips = host.find(Draw_Center_Board.class).get(0);
        Frame_Item mute = ProHandle.getChItemArray().get(1).mute_item.frame_item;
        Home_Pro_Test.touch(strips, MotionEvent.ACTION_DOWN, mute.org_x + mute.size_w / 2, mute.org_y + mute.size_h / 2);
        Home_Pro_Test.touch(strips, MotionEvent.ACTION_UP, mute.org_x + mute.size_w / 2, mute.org_y + mute.size_h / 2);
        String line_a = ReflectionHelpers.getField(ProHandle.log_info, "logInfo_a"), line_b = ReflectionHelpers.getField(ProHandle.log_info, "logInfo_b");
        assertTrue(line_a, line_a.contains("发送 -> 219:3:0:0:1:"));
        assertTrue(line_b, line_b.contains("[包包] 3 = ") && line_b.contains("[索引] == 1 "));

        // it moves to the next screen and covers it
        ((Basic_Controller) host.front()).push(App_Version_Controller.class);
        host.run(0.5);
        assertSame(App_Version_Controller.class, host.front().getClass());
        assert_Covers((Basic_Controller) host.front(), window);
    }
}
