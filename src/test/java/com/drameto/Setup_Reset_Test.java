package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.EffectItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.ksandriodapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Setup menu, reset/clear (TQ22): a confirm, then the 0x41 frame and the same reset on the app's model. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Setup_Reset_Test {
    @Test
    public void clear_dca_and_reset_all_after_a_confirm_and_nothing_on_cancel() throws Exception {
        Menu_Steps steps = new Menu_Steps(null);
        try {
            ChannelItem dca = ProParm.dca_items.get(0);
            ChannelItem input = ProHandle.getInputChannelItemArray().get(0);
            ChannelItem output = ProHandle.getOutputChannelItemArray().get(0);
            input.dca_check_at_array[dca.channel_num] = true;
            output.dca_check_at_array[dca.channel_num] = true;
            Confirm_Operation confirm = ProHandle.confirm();

            // a cancelled confirm: nothing to the mixer, the model as it was
            steps.tap(R.string.home_095);
            assertTrue(steps.host.find(Confirm_Operation.class).contains(confirm));
            steps.tap(confirm.cancel_btn);
            assertNull(steps.mixer.wait_For("219:65:", 1500));
            assertTrue(input.dca_check_at_array[dca.channel_num]);

            // clear DCA: command 5 in the key field, every input and output channel left the DCA
            steps.tap(R.string.home_096);
            steps.tap(confirm.confirmBtn);
            assertEquals("219:65:0:0:5:0:1:1:479:189", steps.frame(65, 0, 0, 5));
            assertFalse(input.dca_check_at_array[dca.channel_num]);
            assertFalse(output.dca_check_at_array[dca.channel_num]);

            // reset all: command 2, the factory presets are not added a second time
            int factory = 0;
            for (EffectItem effect : ProParm.getEffectArray()) factory += effect.fac_item_array.size();
            input.dca_check_at_array[dca.channel_num] = true;
            steps.tap(R.string.home_095);
            steps.tap(confirm.confirmBtn);
            assertNotNull(steps.frame(65, 0, 0, 2));
            assertFalse(input.dca_check_at_array[dca.channel_num]);
            for (EffectItem effect : ProParm.getEffectArray()) factory -= effect.fac_item_array.size();
            assertEquals(0, factory);
        } finally {
            steps.stop();
        }
    }
}
