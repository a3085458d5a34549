/*
 * Checks that the user-interface screen takes its starting brightness from values the mixer sent,
 * and that changing brightness or colour sends both values together in one frame. The mixer frame
 * goes out first, and the host runs half a second, so the app holds the values before the screen
 * opens.
 */
package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.MiniPart.App_UI_View.App_UI_Controller;
import com.drameto.MiniPart.App_UI_View.UI_Color_Check;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Setup menu, UI colour and brightness (TQ22): the screen starts from the mixer's values and sends both (0x91). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Setup_UI_Test {
    @Test
    public void starts_from_the_state_and_sends_colour_and_brightness() throws Exception {
        Menu_Steps steps = new Menu_Steps(null);
        try {
            SetupItem setup = ProHandle.getSetupItem();
            // This is type 145 with valueType 0 and the values 3 and 7, that is colour index 3 and
            // brightness 7; send_Value fills in the count 2.
            steps.mixer.send_Value("145:0:0:0:0:3:7");
            steps.host.run(0.5);
            steps.tap(ProParm.user_interface);
            assertSame(App_UI_Controller.class, steps.host.front().getClass());
            Basic_SeekBar brightness = steps.host.find(Basic_SeekBar.class).get(0);
            assertEquals(7, brightness.currentValue, 0);

            steps.drag(brightness, 4);
            assertEquals(4, setup.brightness);
            // Brightness 4 replaces 7 while colour 3 stays; the check 554 is 219+145+0+0+0+0+190.
            String f = "219:145:0:0:0:0:2:3:4:554:189";
            // wait_For returns the first app frame with this prefix, or null after 3 seconds.
            assertEquals(f, steps.mixer.wait_For(f, 3000));

            // The child with id 5 selects colour index 5, and the brightness 4 set earlier is kept
            // in the frame.
            steps.tap(steps.host.find(UI_Color_Check.class).get(0).findViewById(5));
            assertEquals(5, setup.color_index);
            f = "219:145:0:0:0:0:2:5:4:554:189";
            assertEquals(f, steps.mixer.wait_For(f, 3000));
        } finally {
            steps.stop();
        }
    }
}
