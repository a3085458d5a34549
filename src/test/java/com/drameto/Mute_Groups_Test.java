package com.drameto;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.MuteGroupItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Btn_Check_ScrollView;
import com.drameto.AppTheme.AppBasicWidget.Home_Left_Button;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.Home_Bottom_Content.Home_Left_TopBar.Home_Left_TopBar;
import com.drameto.MiniPart.App_MuteGroups.App_MuteGroups_Controller;
import com.drameto.MiniPart.App_MuteGroups.Group_Main_CheckBtn;
import com.drameto.ksandriodapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * Mute groups on TQ18 (its home strips mark channels a muted group silences; TQ22's do not), opened
 * with the home's mute group button: select a group, mute it, assign a channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Mute_Groups_Test {
    Scenes_Util u;
    App_Home_Controller home;
    ArrayList<Group_Main_CheckBtn> groups;
    /**
     * The list is taken as the test instance is built, before open_Mute_Groups starts the app.
     */
    ArrayList<MuteGroupItem> model = ProHandle.getMuteGroupItemArray();
    ChannelItem ch01;

    @Before
    public void open_Mute_Groups() throws Exception {
        u = new Scenes_Util("com.drameto.tq_18");
        home = (App_Home_Controller) u.host.front();
        Home_Left_TopBar left = u.host.find(Home_Left_TopBar.class).get(0);
        // The third Home_Left_Button of the left top bar is the one that opens the mute group
        // page, as the assertSame confirms.
        u.tap(Scenes_Util.all(left, Home_Left_Button.class).get(2));
        assertSame(App_MuteGroups_Controller.class, u.host.front().getClass());
        groups = u.host.find(Group_Main_CheckBtn.class);
        ch01 = ProHandle.getInputChannelItemArray().get(0);
    }

    @After
    public void stop() {
        u.stop();
    }

    /**
     * The button titled with the home_123 text inside one group's check button.
     */
    Basic_Button mute(int group) {
        return Scenes_Util.button(groups.get(group), ProHandle.gc_string(R.string.home_123));
    }

    void assign_Ch01() {
        Btn_Check_ScrollView inputs = u.host.find(Btn_Check_ScrollView.class).get(0);
        u.tap(Scenes_Util.button(inputs, ProHandle.gc_string(ch01.fix_name)));
    }

    @Test
    public void select_group() throws Exception {
        u.tap(groups.get(1));
        // Per the field order type:signal:channel:key, the selected group (1) is in the channel
        // field here. The mute frame below carries its group in the key field instead.
        u.sent("219:13:9:1:0:0:1:0:432:189");
        assertTrue(model.get(1).check_on_me);
        assertFalse(model.get(0).check_on_me);
        assertTrue(groups.get(1).selecte_me);
    }

    @Test
    public void mute_group() throws Exception {
        u.tap(mute(0));
        u.sent("219:13:9:0:1:0:1:0:432:189");
        assertTrue(model.get(0).group_mute_on);
        // the mixer unmutes it
        u.mixer.send_Value("13:9:0:1:0:1");
        u.host.run(0.5);
        assertFalse(model.get(0).group_mute_on);
        assertFalse(mute(0).selecte_me);
    }

    @Test
    public void assign_channel() throws Exception {
        assign_Ch01();
        // The expected frame is built from ch01's own index, which appears as the key and shifts
        // the number before 189 to 430 + index.
        int index = ch01.num_for_nor_router;
        u.sent("219:12:9:0:" + index + ":0:1:0:" + (430 + index) + ":189");
        assertTrue(ch01.mute_group_array[0]);
    }

    @Test
    public void home_strips_show_the_group_mute() throws Exception {
        assign_Ch01();
        u.tap(mute(0));
        // Finishing the mute group page and resuming home brings the strips back to the front.
        // Drawing then makes each mute_item pick its image.
        u.host.front().finish();
        App_Host.resume(home);
        u.host.run(0.5);
        Scenes_Util.draw(u.host);
        ChannelItem ch02 = ProHandle.getInputChannelItemArray().get(1);
        // ch01 is assigned to muted group 0 and shows the yellow image, while ch02 is in no group
        // and shows the plain round one.
        assertSame(ProHandle.gc_bitmap(R.mipmap.bar_ch_mute_off_yellow), ch01.mute_item.draw_Image());
        assertSame(ProHandle.gc_bitmap(R.mipmap.btn_all_round_off), ch02.mute_item.draw_Image());
        // the mixer unmutes the group while home is in front
        u.mixer.send_Value("13:9:0:1:0:1");
        u.host.run(0.5);
        Scenes_Util.draw(u.host);
        assertSame(ProHandle.gc_bitmap(R.mipmap.btn_all_round_off), ch01.mute_item.draw_Image());
    }
}
