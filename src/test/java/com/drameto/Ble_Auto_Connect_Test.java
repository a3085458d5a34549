/*
 * Checks that a saved MAC alone brings the LJYZY_20 link up, and that a later drop clears the
 * connected flag with no uncaught exception on any thread. The setup file is written before
 * launch, the device advertises after the app settles, and the test polls the module's connect
 * count.
 */
package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drameto.AppTheme.AppBasicWidget.UIView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * LJYZY_20 started with a saved MAC: BLE_Send's timer finds the device and connects in the
 * background, with no dialog; a drop after that leaves the app running.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Ble_Auto_Connect_Test {
    @Test
    public void saved_mac_connects_in_background_and_a_drop_keeps_the_app() throws Exception {
        ArrayList<Throwable> crashes = new ArrayList<>();
        // Exceptions from any thread are collected here, so a crash off the test thread still
        // fails the final assert.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        Ble_Mixer mixer = new Ble_Mixer("LJYZY-20");
        // Written before App_Host.start, so the MAC is already on disk when the app loads its
        // setup.
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Setup_Data.json");
        Files.writeString(saved.toPath(), "{\"app_local\":{\"language\":\"zh\",\"country\":\"\",\"variant\":\"\",\"languageTag\":\"zh\"},"
                + "\"show_log_info\":false,\"BleAutoConnectMac\":\"" + Ble_Mixer.MAC + "\"}");
        App_Host host = App_Host.start("com.drameto.ljyzy_20");
        host.run(1.5);
        mixer.advertise(-70);
        // Polls in 0.1 s steps up to 30 times (about 3 s) and stops as soon as the module's
        // interceptor counts one connect.
        for (int i = 0; i < 30 && mixer.connects < 1; i++) host.run(0.1);
        // The connection report is posted to the main looper, so it needs this run before the flag
        // is checked.
        host.run(0.2);
        assertTrue(UIView.setup_item.net_connected);

        mixer.drop();
        // No looper run comes between the drop and this check, so the drop is expected to clear
        // the flag at once.
        assertFalse(UIView.setup_item.net_connected);
        host.run(2.5); // the drop's dialog timer has run
        // An empty list prints as "[]", so any crash puts its exceptions into the failure message.
        assertEquals("[]", crashes.toString());
    }
}
