package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Noise_Freq_SeekBar;
import com.drameto.MiniPart.Noise_Generator.NoiseType_CheckBtn;
import com.drameto.MiniPart.Noise_Generator.Noise_AssignContent;
import com.drameto.MiniPart.Noise_Generator.Noise_GeneratorController;
import com.drameto.ksandriodapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Setup menu, noise generator (TQ22): on/off, type, level and assign reach the model and the mixer (0x61). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Setup_Noise_Test {
    @Test
    public void on_type_level_and_assign() throws Exception {
        Menu_Steps steps = new Menu_Steps(null);
        try {
            SetupItem setup = ProHandle.getSetupItem();
            steps.tap(ProParm.gernerator);
            assertSame(Noise_GeneratorController.class, steps.host.front().getClass());

            steps.tap(R.string.home_329);
            assertEquals(true, setup.noise_on);
            assertEquals("219:97:0:0:0:0:1:1:506:189", steps.frame(97, 0, 0, 0));

            // Only the pink row is tapped, on its last child.
            for (NoiseType_CheckBtn row : steps.host.find(NoiseType_CheckBtn.class)) {
                if (row.noise_type == KSEnum.NoiseType.NoiseType_Pink) steps.tap(row.getChildAt(row.getChildCount() - 1));
            }
            assertSame(KSEnum.NoiseType.NoiseType_Pink, setup.noise_type);
            assertEquals("219:97:0:0:1:0:1:2:507:189", steps.frame(97, 0, 0, 1));

            // Every plain seek bar is dragged to -20; the frequency bar is skipped, so only the
            // level changes.
            for (Basic_SeekBar bar : steps.host.find(Basic_SeekBar.class)) {
                if (!(bar instanceof Noise_Freq_SeekBar)) steps.drag(bar, -20);
            }
            assertEquals(-20, setup.noise_gain, 0.01);
            // The level travels as float text, so -20 appears as -20.0.
            assertEquals("219:97:0:1:2:0:1:-20.0:509:189", steps.frame(97, 0, 1, 2));

            ChannelItem ch = ProHandle.getAssignChItemArray().get(0);
            ViewGroup assign = steps.host.find(Noise_AssignContent.class).get(0);
            // Child 1 of the assign view is taken to be the control of the first assign channel.
            steps.tap(assign.getChildAt(1));
            assertEquals(true, ch.noise_assign);
            // The channel's own assign index goes in the frame's channel field.
            int n = ch.noise_assign_index;
            // The ninth field grows with the index: n = 1 gives 510.
            assertEquals("219:97:0:" + n + ":3:0:1:1:" + (509 + n) + ":189", steps.frame(97, 0, n, 3));
        } finally {
            steps.stop();
        }
    }
}
