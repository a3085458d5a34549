package com.drameto;

import static com.drameto.Home_Pro_Test.chs;
import static com.drameto.Home_Pro_Test.drag;
import static com.drameto.Home_Pro_Test.host;
import static com.drameto.Home_Pro_Test.mixer;
import static com.drameto.Home_Pro_Test.sent;
import static com.drameto.Home_Pro_Test.shot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.Share_Utils.KSTool;
import com.drameto.AppTheme.Home_Dial_Board.Home_Basic_Dial;
import com.drameto.AppTheme.Home_Dial_Board.Home_Dial_Comm_Board;
import com.drameto.AppTheme.Home_Dial_Board.Simple_Electric_Bar;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Simple home of RS6012 (no CUE, no ST, one BLE) from the app's start, linked to the mixer stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Home_RS6012_Test {
    @Before
    public void start() throws Exception {
        Home_Pro_Test.begin("com.drameto.rs_6012");
    }

    @AfterClass
    public static void stop() {
        mixer.stop();
    }

    @Test
    public void ch01_dial_is_ch01s() throws Exception {
        ChannelItem ch01 = chs.get(0);
        Home_Dial_Comm_Board board = Home_Simple_Test.board(ch01);
        assertSame(ch01, board.channel_item);
        assertTrue(board.getWidth() > 0); // the board drawn as CH01
        Home_Basic_Dial dial = Home_Simple_Test.dial(ch01);
        // Starts at the dial's top centre and moves half its width left and half its height down,
        // so the drag ends at the dial's left middle.
        drag(dial, dial.getWidth() / 2f, 0, -dial.getWidth() / 2f, dial.getHeight() / 2f);
        float v = ch01.rout_type_off_seek_array[0];
        assertEquals(-14.5f, v, 0.5f);
        // The mixer must have received CH01's fader frame (key 0) carrying the model value as
        // KSTool.scale_one writes it, so the sent text and the stored float agree.
        sent("219:1:0:0:0:1:1:" + KSTool.scale_one(v) + ":");

        // Taken before the frames below are sent, so the redraw they cause can be compared pixel
        // by pixel.
        Bitmap before = shot(board);
        mixer.send_Value("1:0:0:0:1:-20");
        // The level frame's single value -12 is asserted below as 48 in CH01's electric_l.
        mixer.send_Value("16:0:0:0:1:-12");
        host.run(0.5);
        assertEquals(-20, dial.currentValue, 0);
        assertEquals(48, ch01.electric_l, 0);
        assertFalse(before.sameAs(shot(board)));
    }

    @Test
    public void level_slots_after_ble() throws Exception {
        Simple_Electric_Bar monitor_bar = host.find(Simple_Electric_Bar.class).get(0);
        Bitmap before = shot(monitor_bar);
        int fx_start = ProParm.mono_items.size() + ProParm.st_items.size() * 2 + ProParm.ble_items.size() * 2;
        int aes_start = fx_start + ProParm.fx_items.size() * 2, monitor = aes_start + ProParm.aes_out_items.size() * 2;
        StringBuilder levels = new StringBuilder("16:0:0:0:1");
        // Slot i gets -80 below fx_start, -20 from fx_start, -30 from aes_start and -10 at monitor
        // itself, so each group reads a distinct value. For example, with 12 mono items, no ST and
        // one BLE, fx_start is 14, and with 4 FX items aes_start is 22.
        for (int i = 0; i <= monitor; i++) levels.append(i == monitor ? ":-10" : i >= aes_start ? ":-30" : i >= fx_start ? ":-20" : ":-80");
        mixer.send_Value(levels.toString());
        host.run(0.5);
        // each slot's L level on its own item (the boards show R on their own terms)
        for (int n = 0; n < ProParm.fx_items.size(); n++) assertEquals(40, ProHandle.getChannelItem(ChannelType.ChannelType_FX, n).electric_l, 0);
        for (int n = 0; n < ProParm.aes_out_items.size(); n++) assertEquals(30, ProHandle.getChannelItem(ChannelType.ChannelType_AESOUT, n).electric_l, 0);
        // The single Monitor slot at index monitor carries -10 and reads 50 here, in line with the
        // -20 to 40 and -30 to 30 pairs above.
        assertEquals(50, ProHandle.getChannelItem(ChannelType.ChannelType_Monitor, 0).electric_l, 0);
        assertFalse(before.sameAs(shot(monitor_bar)));
    }
}
