package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.MiniPart.AutoMix.AutoMix_Controller;
import com.drameto.MiniPart.AutoMix.Automix_Bar;
import com.drameto.MiniPart.AutoMix.Automix_SeekBar;
import com.drameto.ksandriodapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Setup menu, AutoMix (TQ22): the bus's enable, a channel's switch and its weight reach the model and the mixer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Setup_AutoMix_Test {
    @Test
    public void enable_switch_and_weight_of_the_bus() throws Exception {
        Menu_Steps steps = new Menu_Steps(null);
        try {
            steps.tap(ProParm.auto_mix);
            assertSame(AutoMix_Controller.class, steps.host.front().getClass());
            ChannelItem bus = ProParm.aux_items.get(ProHandle.getSetupItem().automix_buses_check_at);
            int n = bus.channel_num;

            // enable: 0x60 on the bus's channel
            steps.tap(R.string.home_337);
            assertEquals(true, bus.automix_enable);
            assertEquals("219:96:0:" + n + ":0:0:1:1:" + (505 + n) + ":189", steps.frame(96, 0, n, 0));

            // the first channel's switch: 0x58, bus in the channel field, the channel in the key
            Automix_Bar bar = steps.host.find(Automix_Bar.class).get(0);
            ChannelItem ch = bar.channel_item;
            int signal = ch.signal_type.enumToInt();
            boolean was = ch.automix_switch_array[n];
            steps.tap(Menu_Steps.button(bar, R.string.home_107));
            assertEquals(!was, ch.automix_switch_array[n]);
            assertEquals(was ? "0" : "1", value(steps.frame(88, signal, n, ch.channel_num)));

            // its weight: the thumb dragged to the middle, 0x57 with the value the model keeps
            Automix_SeekBar weight = null;
            for (Automix_SeekBar s : steps.host.find(Automix_SeekBar.class)) if (s.getParent() == bar) weight = s;
            steps.draw();
            float h = weight.getHeight(), thumb = weight.getWidth() * 0.73f * 0.55f;
            float top = (h - thumb) / 100f * (weight.maxValue - weight.automix);
            long t = SystemClock.uptimeMillis();
            weight.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, top + thumb / 2, 0));
            weight.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 5, h / 2, 0));
            weight.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 5, h / 2, 0));
            steps.host.run(0.5);
            float kept = ch.automix_weight_seek_array[n];
            assertEquals(weight.automix, kept, 0.05f);
            assertEquals(kept, Float.parseFloat(value(steps.frame(87, signal, n, ch.channel_num))), 0.001f);
        } finally {
            steps.stop();
        }
    }

    /** the one value of a frame */
    static String value(String frame) {
        return frame.split(":")[7];
    }
}
