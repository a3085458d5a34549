/*
 * Drives the sleep popup of the setup menu through Menu_Steps and checks two things after each
 * control: the field in the shared SetupItem and the frame expected on the link. The steps must
 * run in order (open, switch on, drag the minutes, confirm, close, then a later menu confirm),
 * because the last check needs the popup already gone.
 */
package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.Switch_Bar;
import com.drameto.Menu_Setup.Sleep_Setup_Pop;
import com.drameto.ksandriodapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Setup menu, sleep (RS6015): on/off, minutes and confirm reach the mixer (0x58); later confirms still show. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Setup_Sleep_Test {
    @Test
    public void sleep_popup_sends_on_minutes_and_confirm_then_closes() throws Exception {
        Menu_Steps steps = new Menu_Steps("com.drameto.rs_6015");
        try {
            // The SetupItem is fetched once at the start, and its fields are read after each tap,
            // so it must be the object the popup updates.
            SetupItem setup = ProHandle.getSetupItem();
            steps.tap(ProParm.sleep_setup);
            assertEquals(1, steps.host.find(Sleep_Setup_Pop.class).size());

            // Child 1 of the first Switch_Bar is the view tapped to switch sleep on.
            steps.tap(steps.host.find(Switch_Bar.class).get(0).getChildAt(1));
            assertTrue(setup.sleep_on);
            // Key 0 carries the on flag as one value; the check 497 is 219+88+0+0+0+0+190.
            assertEquals("219:88:0:0:0:0:1:1:497:189", steps.frame(88, 0, 0, 0));

            steps.drag(steps.host.find(Basic_SeekBar.class).get(0), 30);
            assertEquals(30, setup.time_to_sleep);
            // The minutes go out as key 2 with the value 30, so the check rises to 501.
            assertEquals("219:88:0:2:2:0:1:30:501:189", steps.frame(88, 0, 2, 2));

            // the popup's own confirm shows over it
            Confirm_Operation confirm = ProHandle.confirm();
            steps.tap(R.string.home_171);
            // The same Confirm_Operation instance that ProHandle.confirm() returned must be on
            // screen while the popup is open.
            assertTrue(steps.host.find(Confirm_Operation.class).contains(confirm));
            steps.tap(confirm.confirmBtn);
            // Confirming sends key 1 with the value 1, which gives the check 499.
            assertEquals("219:88:0:1:1:0:1:1:499:189", steps.frame(88, 0, 1, 1));

            steps.tap(R.string.home_173);
            assertTrue(steps.host.find(Sleep_Setup_Pop.class).isEmpty());
            // a later confirm of the menu still shows
            steps.tap(R.string.home_044);
            // After the popup has closed, that one shared confirm instance must still show for the
            // menu.
            assertTrue(steps.host.find(Confirm_Operation.class).contains(confirm));
        } finally {
            // It sits in finally, so stop runs even when an assertion throws.
            steps.stop();
        }
    }
}
