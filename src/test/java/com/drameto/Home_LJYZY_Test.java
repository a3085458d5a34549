/*
 * Exercises the LJYZY_20 home screen from one app start, kept in Home_Pro_Test's static host and
 * reused across these tests. Outgoing frames are read from BleHandle's queue through ble_Out.
 * Incoming frames are built as text, encoded by bleDataArray and fed to handle_Receive as if they
 * came over the air. The tests drag dials, feed level and value frames, and check the model, the
 * dial and label views, and the drawn pixels.
 */
package com.drameto;

import static com.drameto.Home_Pro_Test.drag;
import static com.drameto.Home_Pro_Test.shot;
import static com.drameto.Home_Pro_Test.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import com.drameto.AppPro.BlueTooth.BLE_Send;
import com.drameto.AppPro.BlueTooth.BleHandle;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Share_Utils.KSTool;
import com.drameto.AppPro.Share_Utils.Setup_Handle;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.LJYZY_Electric_Content;
import com.drameto.AppTheme.AppBasicWidget.Switch_Bar;
import com.drameto.AppTheme.Home_Dial_Board.Home_Basic_Dial;
import com.drameto.AppTheme.Home_Dial_Board.Home_Dial_Comm_Board;
import com.drameto.LancherEntry.EntryController;
import com.drameto.ksandriodapp.R;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Locale;

/**
 * LJYZY_20 home from the app's start; its link is Bluetooth LE (frames go out through BleHandle's queue).
 * The language switch runs first: the restart it asks for is only seen by the test that started the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class Home_LJYZY_Test {
    @Before
    public void start() {
        // Only the first test starts the app; later ones reuse the host and whatever state the
        // earlier tests left.
        if (Home_Pro_Test.host == null) {
            Home_Pro_Test.host = App_Host.start("com.drameto.ljyzy_20");
            Home_Pro_Test.host.run(1.5);
        }
        ProHandle.can_touch = true;
        // Draws the whole window once so the boards are laid out and framed before the test reads
        // them.
        shot(Home_Pro_Test.host.front().getWindow().getDecorView());
    }

    static Home_Dial_Comm_Board board(int raw_index) {
        // Boards are looked up by view id, which here is the channel's raw index.
        return (Home_Dial_Comm_Board) ProHandle.update_main.findViewById(raw_index);
    }

    /** What the app has queued for the Bluetooth link, as text. */
    static String ble_Out() {
        StringBuilder out = new StringBuilder();
        // Each queued part is decoded with the default charset and joined, so a frame split across
        // parts can still be found whole.
        for (byte[] part : BleHandle.dataQueue) out.append(new String(part));
        return out.toString();
    }

    @Test
    public void a_language_switch_saved_and_restarts() {
        assertTrue(ProHandle.in_Chinese());
        // The second Switch_Bar on the home screen is the language switch; its child 1 is the
        // button tapped.
        Switch_Bar language = Home_Pro_Test.host.find(Switch_Bar.class).get(1);
        tap(language.getChildAt(1));
        Setup_Handle.read_Data(true); // as the restarted app reads it
        assertEquals(Locale.ENGLISH, Setup_Handle.read_Locale());
        assertFalse(ProHandle.in_Chinese()); // the _en label images are chosen on the restart

        System.setSecurityManager(new SecurityManager() { // the restart ends the process: keep the test's JVM
            // The empty check lets every other permission through, including the
            // setSecurityManager(null) in the finally block.
            @Override
            public void checkPermission(Permission p) {
            }

            @Override
            public void checkExit(int status) {
                // Turns System.exit into an exception the run below catches, so the restart's exit
                // does not end the test's process.
                throw new SecurityException("exit");
            }
        });
        try {
            Home_Pro_Test.host.run(1.5);
        } catch (SecurityException e) {
            // the restart's process exit
        } finally {
            System.setSecurityManager(null);
        }
        Intent restart = shadowOf(Home_Pro_Test.host.front()).getNextStartedActivity();
        assertNotNull(restart);
        assertEquals(EntryController.class.getName(), restart.getComponent().getClassName());
        // The flags must be exactly these two, which start the entry activity in a fresh task with
        // the old one cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
    }

    @Test
    public void b_dial_turn() {
        ChannelItem ch01 = ProHandle.getChItemArray().get(0);
        Home_Basic_Dial dial = (Home_Basic_Dial) board(0).getChildAt(5);
        drag(dial, 0, dial.getHeight() / 2f, dial.getWidth() / 2f, -dial.getHeight() / 2f); // a quarter turn up
        float v = ch01.rout_type_off_seek_array[0];
        // The model value must land within 1 of −25.5, and the dial must show exactly that value.
        assertEquals(-25.5f, v, 1);
        assertEquals(v, dial.currentValue, 0);
        String frame = "219:1:0:0:0:1:1:" + KSTool.scale_one(v) + ":";
        assertTrue(ble_Out(), ble_Out().contains(frame));
    }

    @Test
    public void c_meter_from_level_frame() {
        ChannelItem ch01 = ProHandle.getChItemArray().get(0), monitor = ProHandle.getChItemArray().get(14);
        LJYZY_Electric_Content meters = Home_Pro_Test.host.find(LJYZY_Electric_Content.class).get(0);
        Bitmap before = shot(board(0)), meters_before = shot(meters);
        BleHandle ble = BLE_Send.getBleHandle();
        // CH01 and Monitor (the 15th level) at -12 dB
        String levels = "219:16:0:0:0:1:15:-12:-80:-80:-80:-80:-80:-80:-80:-80:-80:-80:-80:-80:-80:-12:426:189";
        ble.handle_Receive(new String(ble.bleDataArray(levels)));
        Home_Pro_Test.host.run(0.3);
        // Both −12 dB levels come out as 48, the same 60 − 12 the Pro home meters give.
        assertEquals(48, ch01.electric_l, 0);
        assertEquals(48, monitor.electric_l, 0);
        // A level this high switches the board's indicator to the green image, marks the board for
        // redraw and changes its pixels; the Monitor bar in the meters view changes too.
        assertEquals(R.mipmap.signal_green, ((Basic_ImageView) board(0).getChildAt(2)).imageId);
        assertTrue(board(0).isDirty());
        assertFalse(before.sameAs(shot(board(0))));
        assertFalse(meters_before.sameAs(shot(meters))); // the Monitor meter bar
    }

    @Test
    public void d_fader_values_from_mixer() {
        ArrayList<ChannelItem> chs = ProHandle.getChItemArray();
        ChannelItem ch06 = chs.get(5), fx = null;
        // Picks the first FX channel; with none, fx stays null and board(fx.raw_index) below
        // throws.
        for (ChannelItem ch : chs) if (fx == null && ch.channel_type == KSEnum.ChannelType.ChannelType_FX) fx = ch;
        BleHandle ble = BLE_Send.getBleHandle();
        ble.handle_Receive(new String(ble.bleDataArray("219:1:0:0:5:1:1:-8.5:416:189")));
        Home_Basic_Dial fx_dial = (Home_Basic_Dial) board(fx.raw_index).getChildAt(5);
        drag(fx_dial, 0, fx_dial.getHeight() / 2f, fx_dial.getWidth() / 2f, -fx_dial.getHeight() / 2f); // the FX dial still sends
        // Takes the last dial frame in the queue, the one the FX drag just added, and splits it so
        // its address fields can be reused.
        String out = ble_Out(), sent = out.substring(out.lastIndexOf("219:1:"));
        String[] f = sent.split(":");
        assertEquals(fx_dial.currentValue, Float.parseFloat(f[7]), 0.05);
        // Builds the reply's check number the way the CH06 frame above shows it: 219 + 1 + 0 + 0 +
        // 5 + 1 + 190 = 416.
        int check = 219 + 1 + Integer.parseInt(f[2]) + Integer.parseInt(f[3]) + Integer.parseInt(f[4]) + 1 + 190;
        // The reply echoes the FX address with −12.5, so the FX dial must take a value from the
        // mixer as well as send one.
        ble.handle_Receive(new String(ble.bleDataArray("219:1:" + f[2] + ":" + f[3] + ":" + f[4] + ":1:1:-12.5:" + check + ":189")));
        Home_Pro_Test.host.run(0.3);
        assertEquals(-8.5f, ch06.rout_type_off_seek_array[0], 0);
        assertEquals(-8.5f, ((Home_Basic_Dial) board(5).getChildAt(5)).currentValue, 0);
        assertEquals("-8.5", ReflectionHelpers.getField(board(5).getChildAt(0), "textInfo"));
        assertEquals(-12.5f, fx_dial.currentValue, 0);
        assertEquals("-12.5", ReflectionHelpers.getField(board(fx.raw_index).getChildAt(0), "textInfo"));
    }
}
