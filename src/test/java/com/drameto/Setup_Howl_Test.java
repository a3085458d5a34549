package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.Curve_Peq.Basic_Curve_Peq;
import com.drameto.AppTheme.Curve_Peq.PeqHandle;
import com.drameto.MiniPart.Howl_Inhibit.Howl_Inhibit_Controller;
import com.drameto.MiniPart.Howl_Inhibit.Howl_Inhibit_Left;
import com.drameto.ksandriodapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Setup menu, feedback suppression (TF12): mode, PEQ bypass and a PEQ band reach the model and the mixer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Setup_Howl_Test {
    @Test
    public void mode_bypass_and_a_peq_band() throws Exception {
        Menu_Steps steps = new Menu_Steps("com.drameto.tf_12");
        try {
            SetupItem setup = ProHandle.getSetupItem();
            steps.tap(ProParm.howl_inhibit);
            assertSame(Howl_Inhibit_Controller.class, steps.host.front().getClass());

            // an appearance's reload sets the mode buttons on the UI thread, not its timer's
            Basic_Button mode_1 = steps.host.find(Howl_Inhibit_Left.class).get(0).findViewById(1);
            // Set on the model directly, so only the reload below can move the button's selection.
            setup.fs_type_selete = 1;
            ((Howl_Inhibit_Controller) steps.host.front()).viewWillAppear();
            // A real-time sleep without running the main looper: work from the reload's timer that
            // was posted to the UI thread has not run yet.
            Thread.sleep(500);
            assertFalse(mode_1.selecte_me);
            // Running the looper executes the posted update, so the button turns selected only
            // now.
            steps.host.run(0.1);
            assertTrue(mode_1.selecte_me);

            // mode 2 (0x9D, signal 153)
            steps.tap(steps.host.find(Howl_Inhibit_Left.class).get(0).findViewById(2));
            // The expected frame is compared whole, so every field, including the trailing ones,
            // must match.
            assertEquals(2, setup.fs_type_selete);
            assertEquals("219:157:153:0:0:0:1:2:719:189", steps.frame(157, 153, 0, 0));

            // PEQ bypass toggled: 0x9B key 0, 0 for on and 1 for off
            boolean was = setup.peq_by_pass;
            steps.tap(R.string.home_003);
            assertEquals(!was, setup.peq_by_pass);
            assertEquals("219:155:153:0:0:1:1:" + (was ? 1 : 0) + ":718:189", steps.frame(155, 153, 0, 0));

            // the LF band dragged: 0x9C with gain, frequency, Q as the model keeps them
            Basic_Curve_Peq curve = steps.host.find(Basic_Curve_Peq.class).get(0);
            PeqHandle lf = curve.handle_LF;
            // The centre of the LF handle in the curve's coordinates, where the drag must start to
            // catch the handle.
            float x = lf.getLeft() + lf.getWidth() / 2f, y = lf.getTop() + lf.getHeight() / 2f;
            float freq = setup.handle_item_lf.freq;
            long t = SystemClock.uptimeMillis();
            curve.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            // Moves 60 px right and 40 px down, changing both frequency and gain.
            curve.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + 60, y + 40, 0));
            curve.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + 60, y + 40, 0));
            steps.host.run(0.5);
            // A changed frequency shows the drag moved the handle.
            assertNotEquals(freq, setup.handle_item_lf.freq, 0.01);
            // Waits up to 3 s; fields 7, 8 and 9 carry gain, frequency and Q.
            String[] f = steps.mixer.wait_For("219:156:153:0:", 3000).split(":");
            // Each value is compared with the model within 0.051.
            assertEquals(setup.handle_item_lf.gain, Float.parseFloat(f[7]), 0.051);
            assertEquals(setup.handle_item_lf.freq, Float.parseFloat(f[8]), 0.051);
            assertEquals(setup.handle_item_lf.current_q, Float.parseFloat(f[9]), 0.051);
        } finally {
            steps.stop();
        }
    }
}
