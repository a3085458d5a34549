package com.drameto;

import static com.drameto.Change_Address_Test.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.view.View;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.DocItem_Btn;
import com.drameto.AppTheme.AppBasicWidget.Music_Progress_Bar;
import com.drameto.AppTheme.AppBasicWidget.Play_Doc_List;
import com.drameto.AppTheme.AppBasicWidget.Player_Control_Bar;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.Drameto_Demo.Test_Ble.BLE_Pop_Content;
import com.drameto.Drameto_Demo.Test_Ble.USB_BLE_Paly_Pop;
import com.drameto.Drameto_Demo.Test_Ble.USB_Music_Cell;
import com.drameto.ksandriodapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * LJYZY_20 started with a saved MAC: BLE_Send's timer scans and connects to it. The USB popup
 * (App_LJYZY_Mode's USB button): the track list and times from the mixer, a track tap, next and the
 * document list as frames over BLE. The BLE popup only opens (nothing the app receives feeds it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Ljyzy_Player_Pop_Test {
    @Test
    public void saved_mac_connects_at_start_and_usb_popup_plays_from_the_mixer_list() throws Exception {
        // The file is written before App_Host.start so that the start sees the saved
        // BleAutoConnectMac. Only these two keys are written.
        Files.writeString(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Setup_Data.json").toPath(),
                "{\"show_log_info\":false,\"BleAutoConnectMac\":\"" + Ble_Mixer.MAC + "\"}");
        Ble_Mixer mixer = new Ble_Mixer("LJYZY-20");
        App_Host host = App_Host.start("com.drameto.ljyzy_20");
        for (int i = 0; i < 30 && !BluetoothAdapter.getDefaultAdapter().isDiscovering(); i++) host.run(0.1);
        mixer.advertise(-60);
        host.run(0.5);
        // net_connected being true shows that the scan found the saved MAC and linked to it.
        assertTrue(UIView.setup_item.net_connected);

        // btn_usb is a private field of the home, so it is read by reflection; tapping it opens
        // the USB popup found below.
        tap(ReflectionHelpers.getField(ProHandle.update_main, "btn_usb"));
        host.run(0.3);
        USB_BLE_Paly_Pop pop = host.find(USB_BLE_Paly_Pop.class).get(0);
        // The first frame lists three entries, which become the three rows. The next two are
        // times, shown as mm:ss: 245 s is 4 × 60 + 5 = 04:05 in total, and 65 s is 01:05 current.
        mixer.send("219:22:7:0:0:2:3:/usb/Intro.mp3:/usb/Blues.mp3:/usb/Live:0:189");
        mixer.send("219:23:7:0:0:0:1:245:0:189");
        mixer.send("219:24:7:0:0:0:1:65:0:189");
        host.run(0.3);
        // shown drops the hidden cells, so only rows in use are counted.
        ArrayList<USB_Music_Cell> rows = shown(host.find(USB_Music_Cell.class));
        assertEquals(3, rows.size());
        Music_Progress_Bar progress = host.find(Music_Progress_Bar.class).get(0);
        assertEquals("04:05", text(progress, "allTime_TV"));
        assertEquals("01:05", text(progress, "currentTime_TV"));
        host.png("ljyzy_usb_popup");

        tap(rows.get(1));
        Player_Control_Bar bar = host.find(Player_Control_Bar.class).get(0);
        tap(bar.getChildAt(3)); // next
        tap(bar.getChildAt(0)); // document list
        host.run(0.5);
        // Each lookup is by the frame's leading fields, so each of the three taps is matched to
        // its own frame whatever the order of arrival.
        assertEquals("219:19:7:0:1:0:1:0:436:189", mixer.frame("219:19:"));
        assertEquals("219:18:7:0:2:0:1:0:436:189", mixer.frame("219:18:"));
        assertEquals("219:25:7:0:0:0:1:0:441:189", mixer.frame("219:25:"));

        mixer.send("219:25:7:0:0:2:2:/usb/Music:/usb/Live:0:189");
        host.run(0.3);
        ArrayList<DocItem_Btn> docs = host.find(DocItem_Btn.class);
        assertEquals(2, docs.size());
        tap(docs.get(1));
        for (Basic_Button b : host.find(Basic_Button.class)) if (b.titleInt == R.string.home_053) tap(b);
        host.run(0.5);
        // The longer prefix with 0:2: matches the folder frame and not the earlier type-18 frame,
        // which begins 219:18:7:0:2:.
        assertEquals("219:18:7:0:0:2:1:/usb/Live:436:189", mixer.frame("219:18:7:0:0:2:"));
        // the document list closes, the popup stays for the list the mixer sends next
        assertEquals(0, host.find(Play_Doc_List.class).size());
        assertEquals(pop, host.find(USB_BLE_Paly_Pop.class).get(0));

        long t = android.os.SystemClock.uptimeMillis(); // a tap outside the popup closes it
        // The point (5, 5) on clear_board lies outside the popup; a lone ACTION_DOWN there is
        // enough to close it.
        ProHandle.clear_board().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        host.run(0.2);
        // The USB button's selection going false shows that the popup closed.
        assertEquals(false, ((Basic_Button) ReflectionHelpers.getField(ProHandle.update_main, "btn_usb")).selecte_me);
        tap(ReflectionHelpers.getField(ProHandle.update_main, "btn_ble"));
        host.run(0.3);
        assertEquals(1, host.find(BLE_Pop_Content.class).size());
        host.png("ljyzy_ble_popup");
    }

    /**
     * Filters the given list in place and returns that same list; every element must be a UIView,
     * or the cast throws.
     */
    static <T extends View> ArrayList<T> shown(ArrayList<T> views) {
        views.removeIf(v -> ((UIView) v).hidden);
        return views;
    }

    /**
     * Two reflective reads: first the private label field named by label on owner, then that
     * label's textInfo string.
     */
    static String text(View owner, String label) {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(owner, label), "textInfo");
    }
}
