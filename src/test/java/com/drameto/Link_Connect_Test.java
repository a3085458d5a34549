package com.drameto;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.Home_Top_Content.Comm_State_Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;

import mixer.Mixer_Stand_In;

/** Link job 1: connect, keep the link with heartbeats, drop it after the missed heartbeats. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Link_Connect_Test {
    Mixer_Stand_In mixer = new Mixer_Stand_In("127.0.0.2", SetupItem.use_port, "127.0.0.1");
    DatagramSocket silent;

    @After
    public void stop() {
        mixer.stop();
        if (silent != null) silent.close();
    }

    @Test
    public void connects_keeps_with_heartbeats_and_drops_when_the_mixer_is_gone() throws Exception {
        App_Host host = Link_Util.start(mixer, true);
        SetupItem setup = ProHandle.getSetupItem();
        Comm_State_Button sign = host.find(Comm_State_Button.class).get(0);
        assertTrue(setup.net_connected);
        assertTrue(sign.selecte_me);

        // more than the 4 ticks that would drop an unanswered link
        long beats = beats();
        host.run(5);
        assertTrue(setup.net_connected);
        assertTrue(beats() >= beats + 4);

        // the mixer's address stays bound but answers nothing (else the app hears its own frames)
        mixer.stop();
        silent = new DatagramSocket(null);
        silent.setReuseAddress(true);
        silent.bind(new InetSocketAddress("127.0.0.2", SetupItem.use_port));
        host.run(2.5);
        assertTrue(setup.net_connected);
        assertTrue(Link_Util.wait(host, () -> !sign.selecte_me, 4));
        assertFalse(setup.net_connected);
    }

    long beats() {
        synchronized (mixer.received) {
            return mixer.received.stream().filter(f -> f.startsWith("219:173:")).count();
        }
    }
}
