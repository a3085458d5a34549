package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.Draw_Item.Frame_Item;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.Draw_Center_Board;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.PrintStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mixer.Mixer_Stand_In;

/**
 * Link job 4: a fader move on the home screen reaches the mixer as the frame the app built, and its
 * last value does too when it is queued while the 1 ms flush is still sending the one before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Link_Send_Test {
    Mixer_Stand_In mixer = new Mixer_Stand_In("127.0.0.2", SetupItem.use_port, "127.0.0.1");

    @After
    public void stop() {
        mixer.stop();
    }

    @Test
    public void a_fader_move_reaches_the_mixer_as_its_frame() throws Exception {
        App_Host host = Link_Util.start(mixer, false);
        Link_Util.draw(host);
        Draw_Center_Board board = host.find(Draw_Center_Board.class).get(0);
        ChannelItem ch3 = ProHandle.getChItemArray().get(2);
        Frame_Item thumb = ch3.seek_item.thumb_frame;
        // The touch lands on the thumb's centre, so the board takes it as a grab of CH03's fader.
        float x = thumb.org_x + thumb.size_w / 2, y = thumb.org_y + thumb.size_h / 2;
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - 100, 0));

        // main mix fader (type 1, signal 0), CH03 (0, key 2), float, one value, check 219+1+2+1+190
        String frame = mixer.wait_For("219:1:", 2000);
        assertEquals(ch3.send_com, frame);
        String[] f = frame.split(":");
        // f[7] is the value field; every other field is fixed, so only the value may vary.
        assertEquals("219:1:0:0:2:1:1:" + f[7] + ":413:189", frame);
        // After a 100 px upward drag, the value must be above -200.
        assertTrue(ch3.fit_Seek() > -200f);
        assertEquals(ch3.fit_Seek(), Float.parseFloat(f[7]), 0.05f);
        assertEquals("1:1:" + f[7], mixer.state.get("1:0:0:2"));

        // the flush logs its frame after sending it: the timer thread is held there, mid-flush,
        // until the fader has moved on
        CountDownLatch in_flush = new CountDownLatch(1), moved = new CountDownLatch(1);
        // Replacing ShadowLog.stream routes the app's log lines through this println, on whichever
        // thread does the logging.
        ShadowLog.stream = new PrintStream(System.out, true) {
            @Override
            public void println(String line) {
                super.println(line);
                // Only the first CH03 send line blocks, because in_flush is counted down before
                // the wait; later lines pass straight through.
                if (line.contains("发送 00=> 219:1:0:0:2:") && in_flush.getCount() > 0) {
                    in_flush.countDown();
                    try {
                        // Capped at 5 s, so a failing test cannot park the logging thread for
                        // good.
                        moved.await(5, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        };
        // Redrawn because the first drag moved the thumb; x and y are then taken again from its
        // new frame.
        Link_Util.draw(host);
        x = thumb.org_x + thumb.size_w / 2;
        y = thumb.org_y + thumb.size_h / 2;
        t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 50, 0));
        // Waits until the flush of the first move is parked inside its log call.
        assertTrue(in_flush.await(2, TimeUnit.SECONDS));
        // The frame being sent at that moment.
        String sending = ch3.send_com;
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y - 100, 0));
        // Released only after the second move and the UP, so the newer value is queued while the
        // older one is still going out.
        moved.countDown();
        String last = ch3.send_com;
        assertNotEquals(sending, last);
        // The last frame must still reach the mixer once the parked flush completes.
        assertTrue(Link_Util.wait(host, () -> mixer.received.contains(last), 2));
        f = last.split(":");
        assertEquals(ch3.fit_Seek(), Float.parseFloat(f[7]), 0.05f);
        assertEquals("1:1:" + f[7], mixer.state.get("1:0:0:2"));
    }
}
