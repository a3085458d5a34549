/*
 * Starts the app through App_Host as a launch and runs it 1.5 seconds. It then checks that the
 * home controller is in front, the device type is TQ22, and update_main is an App_Pro_Main. Last,
 * it matches the home strips one to one against the channel list the model built.
 */
package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Home_Nav_Mini_Bar;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.App_Home.App_Pro_Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The launch, as Android starts the app, reaches the home screen of the build's model (TQ22). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Start_Test {
    @Test
    public void launcher_reaches_the_home_strips_of_the_model() {
        App_Host host = App_Host.start();
        // Without this run time the home controller and strips would not yet be in place when the
        // checks below run.
        host.run(1.5);

        assertSame(App_Home_Controller.class, host.front().getClass());
        assertEquals(KSEnum.DeviceType.DeviceType_TQ22, DeviceItem.device_type);
        assertTrue(ProHandle.update_main instanceof App_Pro_Main);
        // one strip in the home view's channel bar for every channel the model built
        ArrayList<ChannelItem> channels = ProHandle.getChItemArray();
        ArrayList<Home_Nav_Mini_Bar> strips = host.find(Home_Nav_Mini_Bar.class);
        // Without this check, an empty list would let the size check and the loop pass with no
        // strips at all.
        assertTrue(channels.size() > 0);
        assertEquals(channels.size(), strips.size());
        for (Home_Nav_Mini_Bar strip : strips) {
            // Each strip's view id is its index into the channel list, and assertSame requires the
            // very ChannelItem at that index.
            assertSame(channels.get(strip.getId()), strip.channel_item);
        }
    }
}
