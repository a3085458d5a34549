/*
 * Opens mute groups and the connection screen from the setup menu of the default app, checking
 * after each tap which controller is in front.
 */
package com.drameto;

import static org.junit.Assert.assertSame;

import com.drameto.AppPro.ProParm;
import com.drameto.Menu_Setup.App_Setup_Controller;
import com.drameto.MiniPart.App_MuteGroups.App_MuteGroups_Controller;
import com.drameto.MiniPart.ChangeHostAddrView.ChangeHostAddr_Controller;
import com.drameto.ksandriodapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Setup menu (TQ22): mute groups and the connection screen open from it, and Back returns to it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Setup_Open_Test {
    @Test
    public void opens_mute_groups_and_connection() throws Exception {
        Menu_Steps steps = new Menu_Steps(null);
        try {
            steps.tap(ProParm.mute_groups);
            assertSame(App_MuteGroups_Controller.class, steps.host.front().getClass());
            // The button titled by home_054 leads back to the setup controller, so the next menu
            // tap finds its rows.
            steps.tap(R.string.home_054);
            assertSame(App_Setup_Controller.class, steps.host.front().getClass());
            // This menu row is tapped only once the setup screen is back in front.
            steps.tap(ProParm.change_connecte);
            assertSame(ChangeHostAddr_Controller.class, steps.host.front().getClass());
        } finally {
            steps.stop();
        }
    }
}
