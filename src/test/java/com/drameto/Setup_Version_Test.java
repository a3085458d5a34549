package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppPro.Share_Utils.KSTool;
import com.drameto.MiniPart.App_Version_View.App_Version_Controller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Setup menu, version (Default model): the app's version and the versions the mixer sent (0x9F) are shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Setup_Version_Test {
    @Test
    public void shows_the_app_and_mixer_versions() throws Exception {
        Menu_Steps steps = new Menu_Steps("com.drameto.app_test");
        try {
            steps.mixer.send_Value("159:0:0:0:2:H1.2:C3.4:L5.6");
            steps.host.run(0.5);
            assertEquals("C3.4", SetupItem.core_version);
            steps.tap(ProParm.version_info);
            assertSame(App_Version_Controller.class, steps.host.front().getClass());
            String shown = steps.texts();
            // (under App_Host's stand-in package of another model the app's version name is null)
            assertTrue(shown, shown.contains("App " + KSTool.getVersionName() + "   Host H1.2   Core C3.4   Ldr L5.6"));
        } finally {
            steps.stop();
        }
    }
}
