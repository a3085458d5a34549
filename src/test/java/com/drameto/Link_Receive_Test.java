package com.drameto;

import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mixer.Mixer_Stand_In;

/** Link job 5: a value frame from the mixer moves the strip on the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Link_Receive_Test {
    Mixer_Stand_In mixer = new Mixer_Stand_In("127.0.0.2", SetupItem.use_port, "127.0.0.1");

    @After
    public void stop() {
        mixer.stop();
    }

    @Test
    public void a_fader_frame_from_the_mixer_moves_the_strip() throws Exception {
        App_Host host = Link_Util.start(mixer, true);
        ChannelItem ch3 = ProHandle.getChItemArray().get(2);
        Link_Util.draw(host);
        // Read after the first draw, so it is the position the strip showed before the frame.
        float before = ch3.seek_item.thumb_frame.org_y;

        mixer.send_Value("1:0:0:2:1:-20.0");
        // Polls the host for up to 2 s, since the frame arrives over the link rather than at once.
        assertTrue(Link_Util.wait(host, () -> ch3.fit_Seek() == -20f, 2));
        Link_Util.draw(host);
        // A smaller org_y is higher on screen, the direction a higher value moves the thumb.
        assertTrue(ch3.seek_item.thumb_frame.org_y < before);
    }
}
