package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import mixer.Mixer_Stand_In;

/** Link job 2: on the sync request the mixer's values come as UDP frames, then 0xae. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Link_Sync_Udp_Test {
    Mixer_Stand_In mixer = new Mixer_Stand_In("127.0.0.2", SetupItem.use_port, "127.0.0.1");

    @After
    public void stop() {
        mixer.stop();
    }

    @Test
    public void values_the_mixer_holds_reach_the_model_and_the_strips() throws Exception {
        // CH03's and CH05's faders on the main mix (type 1, signal 0, 0, key 2/4, float)
        mixer.state.put("1:0:0:2", "1:1:-20.0");
        mixer.state.put("1:0:0:4", "1:1:5.5");
        App_Host host = Link_Util.start(mixer, true);
        ArrayList<ChannelItem> chs = ProHandle.getChItemArray();
        assertEquals(-20f, chs.get(2).fit_Seek(), 0);
        assertEquals(5.5f, chs.get(4).fit_Seek(), 0);
        // on the screen: CH05 above CH03 above CH01, which the mixer left at -inf
        Link_Util.draw(host);
        assertTrue(chs.get(2).seek_item.thumb_frame.org_y < chs.get(0).seek_item.thumb_frame.org_y);
        assertTrue(chs.get(4).seek_item.thumb_frame.org_y < chs.get(2).seek_item.thumb_frame.org_y);
    }
}
