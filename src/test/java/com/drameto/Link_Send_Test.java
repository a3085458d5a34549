package com.drameto;

import static org.junit.Assert.assertEquals;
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

import mixer.Mixer_Stand_In;

/** Link job 4: a fader move on the home screen reaches the mixer as the frame the app built. */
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
        float x = thumb.org_x + thumb.size_w / 2, y = thumb.org_y + thumb.size_h / 2;
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - 100, 0));

        // main mix fader (type 1, signal 0), CH03 (0, key 2), float, one value, check 219+1+2+1+190
        String frame = mixer.wait_For("219:1:", 2000);
        assertEquals(ch3.send_com, frame);
        String[] f = frame.split(":");
        assertEquals("219:1:0:0:2:1:1:" + f[7] + ":413:189", frame);
        assertTrue(ch3.fit_Seek() > -200f);
        assertEquals(ch3.fit_Seek(), Float.parseFloat(f[7]), 0.05f);
        assertEquals("1:1:" + f[7], mixer.state.get("1:0:0:2"));
    }
}
