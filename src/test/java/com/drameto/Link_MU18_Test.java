package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.Draw_Center_Board;
import com.drameto.Home_Top_Content.Comm_State_Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import mixer.Mixer_Stand_In;

/**
 * Link of MU18, which sends no heartbeat of its own while linked and ends its sync only with the TCP
 * dump: the stand-in's heartbeat keeps the link.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Link_MU18_Test {
    Mixer_Stand_In mixer;

    @After
    public void stop() {
        mixer.stop();
    }

    @Test
    public void stays_linked_synced_and_shows_a_value() throws Exception {
        App_Host.set_Mixer_Address("127.0.0.2");
        App_Host host = App_Host.start("com.drameto.mu_18");
        host.run(1);
        mixer = new Mixer_Stand_In("127.0.0.2", SetupItem.use_port, "127.0.0.1");
        mixer.dump_On_Sync = true;
        mixer.start();
        // Both the app's 219:171 frame and the state Syn_State_Ok must hold within 15 s.
        assertTrue(Link_Util.wait(host, () -> mixer.received.contains("219:171:0:0:0:0:1:0:0:189")
                && SetupItem.syn_state == KSEnum.Syn_State.Syn_State_Ok, 15));

        Comm_State_Button sign = host.find(Comm_State_Button.class).get(0);
        for (int i = 0; i < 40; i++) { // 10 s, well over the 4 s after which the link dropped
            host.run(0.25);
            assertTrue(ProHandle.getSetupItem().net_connected);
            assertTrue(sign.selecte_me);
        }
        assertSame(KSEnum.Syn_State.Syn_State_Ok, SetupItem.syn_state);

        // Drawn before the frame arrives, so the dirty check below follows the received value.
        Link_Util.draw(host);
        Draw_Center_Board strips = host.find(Draw_Center_Board.class).get(0);
        // Key 4 is index 4 of getChItemArray, checked below through fit_Seek.
        mixer.send_Value("1:0:0:4:1:-20"); // CH05's fader
        host.run(0.5);
        assertEquals(-20f, ProHandle.getChItemArray().get(4).fit_Seek(), 0);
        assertTrue(strips.isDirty());
    }
}
