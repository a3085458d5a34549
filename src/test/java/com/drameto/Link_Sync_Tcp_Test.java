package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;

import mixer.Mixer_Stand_In;

/** Link job 3: the mixer answers the sync request with the ##globalpara## dump to Tcp_Server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Link_Sync_Tcp_Test {
    Mixer_Stand_In mixer = new Mixer_Stand_In("127.0.0.2", SetupItem.use_port, "127.0.0.1");

    @After
    public void stop() {
        mixer.stop();
    }

    @Test
    public void a_dump_updates_the_model_and_one_of_wrong_size_is_asked_again() throws Exception {
        mixer.dump_On_Sync = true;
        mixer.state.put("1:0:0:2", "1:1:-20.0");
        App_Host host = Link_Util.start(mixer, true);
        ArrayList<ChannelItem> chs = ProHandle.getChItemArray();
        assertEquals(-20f, chs.get(2).fit_Seek(), 0);

        // CH05 at -10 in a dump whose cmd_size is one short: refused, and a new sync request goes out
        mixer.received.clear();
        // This text is 43 characters long, so the header below declares cmd_size 42.
        String packed = "219:149:219:1:0:0:4:1:1:-10.0:415:189:0:189";
        // The try block closes the socket once the dump is written, which ends the stream.
        try (Socket s = new Socket("127.0.0.1", SetupItem.use_port); OutputStream out = s.getOutputStream()) {
            out.write(("##globalpara##cmd_size:" + (packed.length() - 1) + "##" + packed + "##Global parameter synchronization ended##").getBytes());
        }
        assertNotNull(mixer.wait_For("219:172:", 3000));
        host.run(0.5);
        // CH05 keeps -200 and CH03 keeps -20, so no value from the refused dump was applied.
        assertEquals(-200f, chs.get(4).fit_Seek(), 0);
        assertEquals(-20f, chs.get(2).fit_Seek(), 0);
    }
}
