package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Home_Mode_Btn;
import com.drameto.MiniPart.Chan_Overview.Overview_Controller;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_Home_Btn02;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_MainRoute_UI;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_Nav_bar;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_OtherRoute_UI;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_Route_NavBar;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_Sub_Nav_Btn;
import com.drameto.MiniPart.Chan_Overview.SubView.Route_Group_Content;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The channel overview of TF12, opened with the home's overview button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Overview_Test {
    Scenes_Util u;

    @Before
    public void start() throws Exception {
        u = new Scenes_Util("com.drameto.tf_12");
    }

    @After
    public void stop() {
        u.stop();
    }

    void open_Overview() {
        u.tap(u.host.find(Home_Mode_Btn.class).get(0));
        assertSame(Overview_Controller.class, u.host.front().getClass());
    }

    /** The names on the channel buttons of the tab shown, left to right in separate slots. */
    ArrayList<String> tab() {
        ArrayList<String> names = new ArrayList<>();
        int left = -1;
        for (Over_Sub_Nav_Btn b : u.host.find(Over_Sub_Nav_Btn.class)) {
            // Left edges must strictly increase, which proves the found order runs left to right
            // and that no two buttons share a slot.
            assertTrue(b.getLeft() > left);
            left = b.getLeft();
            names.add(b.channel_item.change_name());
        }
        return names;
    }

    /** A value frame as the mixer sends it for this channel on this route. */
    String frame(int packet, ChannelItem ch, RouterItem route, String value) {
        // The signal type depends on both the route type and the channel type, and it then also
        // picks the key index.
        KSEnum.SignalType st = ProHandle.getFitSignalType(route.router_type, ch.channel_type);
        // Fields in order: packet type, signal type, channel number on the route, key, then 1 and
        // the value.
        return packet + ":" + st.enumToInt() + ":" + ProHandle.getFitChannelNum(route, ch) + ":" + ProHandle.getFitKeyIndex(st, ch) + ":1:" + value;
    }

    @Test
    public void tabs_list_their_channels() {
        open_Overview();
        assertEquals(List.of("CH01", "CH02", "CH03", "CH04", "CH05"), tab());
        ArrayList<Basic_Button> tabs = Scenes_Util.all(u.host.find(Over_Nav_bar.class).get(0), Basic_Button.class);
        u.tap(tabs.get(1));
        assertEquals(List.of("CH06", "CH07", "CH08", "STEREO", "USB"), tab());
        u.tap(tabs.get(2));
        assertEquals(List.of("FX"), tab());
    }

    @Test
    public void route_views_show_the_values_of_the_model() throws Exception {
        ChannelItem ch02 = ProHandle.getChItemArray().get(1);
        RouterItem main = ProHandle.getRouterItemArray().get(0), aux02 = ProHandle.getRouterItemArray().get(2);
        // Packet 1 sets ch02's level on AUX02, and packet 3 with value 0 leaves its MAIN mute on.
        // Both are checked in the model before the overview exists, so the views built later must
        // read them from it.
        u.mixer.send_Value(frame(1, ch02, aux02, "-12.5"));
        u.mixer.send_Value(frame(3, ch02, main, "0"));
        u.host.run(0.5);
        assertEquals(-12.5f, ProHandle.getFit_SeekValue(ch02, aux02), 0.01f);
        assertTrue(ProHandle.get_Fit_MuteState(ch02, main));

        open_Overview();
        // Tapping ch02's channel button makes the main route view show CH02 on MAIN.
        for (Over_Sub_Nav_Btn b : u.host.find(Over_Sub_Nav_Btn.class)) if (b.channel_item == ch02) u.tap(b);
        Over_MainRoute_UI main_ui = u.host.find(Over_MainRoute_UI.class).get(0);
        assertTrue(Scenes_Util.texts(main_ui).containsAll(List.of("CH02", "MAIN")));
        assertTrue(Scenes_Util.button(main_ui, "MUTE").selecte_me);

        Over_Route_NavBar routes = u.host.find(Over_Route_NavBar.class).get(0);
        // The second route tab, and then the button with id 2 in the route group, bring up the
        // AUX02 view, as the texts assert.
        u.tap(Scenes_Util.all(routes, Basic_Button.class).get(1));
        for (Basic_Button b : Scenes_Util.all(u.host.find(Route_Group_Content.class).get(0), Basic_Button.class))
            if (b.getId() == 2) u.tap(b);
        Over_OtherRoute_UI other_ui = u.host.find(Over_OtherRoute_UI.class).get(0);
        assertTrue(Scenes_Util.texts(other_ui).containsAll(List.of("CH02", "AUX02")));
        // The model's -12.5 is shown with a dB suffix on the first Over_Home_Btn02.
        assertEquals("-12.5dB", Scenes_Util.all(other_ui, Over_Home_Btn02.class).get(0).title);
        assertTrue(Scenes_Util.button(other_ui, "MUTE").selecte_me);
    }
}
