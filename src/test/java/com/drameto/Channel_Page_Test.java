/*
 * Checks the channel page shell on the app and mixer shared through Channel_Page. It covers the
 * blank page for a channel without sub-pages, stepping between channels with the single bar's Pre
 * and Next buttons and the top slider, going home, and the USB recorder and player sub-pages. Two
 * helpers read state from the screen: shown() gives the ChannelItem of the first visible sub-page,
 * and step() finds a single-bar button by the end of its tag text. Frames are cleared before each
 * act and then checked, and later mixer frames must move model and widgets.
 */
package com.drameto;

import static com.drameto.Channel_Page.*;
import static org.junit.Assert.*;

import android.view.View;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Rec_ContentTap;
import com.drameto.AppTheme.AppBasicWidget.KSMusicCell;
import com.drameto.AppTheme.AppBasicWidget.Player_Control_Bar;
import com.drameto.AppTheme.Home_Basic_Bar.Sub_Single_Bar;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Player;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Record;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Blank;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_View;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;
import com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board.Draw_Center_Board;
import com.drameto.Home_Top_Content.Home_Nav_Obscure;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/** The channel page itself (TQ22): the blank page, switching channel, back home, and the USB recorder and player pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Channel_Page_Test {
    @Before
    public void up() throws Exception {
        start(null);
    }

    @AfterClass
    public static void down() {
        stop();
    }

    /** The channel of the sub-page shown. */
    static ChannelItem shown() {
        // find may return sub-pages that are not on screen, so isShown picks the first visible
        // one; null when none is.
        for (Center_Sub_Basic_View v : host.find(Center_Sub_Basic_View.class)) if (v.isShown()) return v.channel_item;
        return null;
    }

    /** The single bar's button whose tag names it "..._Pre" or "..._Next". */
    static Basic_Button step(String which) {
        Sub_Single_Bar bar = host.find(Sub_Single_Bar.class).get(0);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View v = bar.getChildAt(i);
            // String.valueOf turns a null tag into "null", so an untagged child never matches.
            if (v instanceof Basic_Button && String.valueOf(v.getTag()).endsWith(which)) return (Basic_Button) v;
        }
        return null;
    }

    @Test
    public void a_channel_with_no_pages_shows_the_blank_page_with_its_label() throws Exception {
        // Index 50 is asserted to be the monitor channel, which shows the blank page.
        ChannelItem monitor = open(50);
        assertEquals(KSEnum.ChannelType.ChannelType_Monitor, monitor.channel_type);
        Center_Sub_Basic_Blank blank = host.find(Center_Sub_Basic_Blank.class).get(0);
        host.png("blank");
        assertTrue(blank.isShown());
        // The blank page's first child, its label, must fill it exactly in width and height.
        assertEquals(blank.getWidth(), blank.getChildAt(0).getWidth());
        assertEquals(blank.getHeight(), blank.getChildAt(0).getHeight());
    }

    @Test
    public void next_prev_and_the_thin_slider_switch_channel_and_home_goes_back() throws Exception {
        ArrayList<ChannelItem> all = ProHandle.getChItemArray();
        open(0);
        // From index 0, Next shows 1, the first Pre returns to 0, and the second must skip the
        // empty places to land on 50.
        tap(step("Next"));
        assertSame(all.get(1), shown());
        tap(step("Pre"));
        tap(step("Pre"));
        // before CH01 come the model's empty places at the end, skipped back to the monitor
        assertSame(all.get(50), shown());

        Home_Nav_Obscure slider = host.find(Home_Nav_Obscure.class).get(0);
        // The slider splits its width evenly over all channels, and 24.5 widths across is the
        // middle of slot 24, away from its borders.
        float one = (float) slider.getWidth() / all.size();
        touch(slider, one * 24.5f, 5, one * 24.5f, 5);
        host.run(0.3);
        assertSame(all.get(24), shown());

        home();
        assertEquals(KSEnum.Show_Page_Type.Show_Page_Home, SetupItem.page_type);
        assertTrue(host.find(Draw_Center_Board.class).get(0).isShown());
    }

    @Test
    public void recorder_bus_format_and_start_reach_the_mixer_and_its_frames_show_state_and_time() throws Exception {
        ChannelItem usb = open(18);
        assertNotNull(nav(Sub_Nav_Type.Sub_Nav_Type_Record, Center_Sub_Comm_Record.class));
        // This mixer frame comes before the screenshot, so the recorder panel is drawn after it
        // arrives.
        from_Mixer("50:7:0:0:0:1");
        host.png("record");
        Basic_Rec_ContentTap rec = host.find(Basic_Rec_ContentTap.class).get(0);
        clear();
        // View id 3 is the bus button whose index becomes usb_bus_select_index 3.
        tap(rec.findViewById(3));
        assertEquals(3, usb.usb_bus_select_index);
        sent("219:39:7:0:0:0:1:3:");
        // children in the order the panel adds them: title, bus title, 5 buses, format title, wav, flac, record, time
        tap(rec.getChildAt(8));
        // By the listed order, child 8 is wav and child 10 is the record button.
        assertTrue(usb.usb_format_wav);
        sent("219:39:7:0:1:0:1:1:");
        Basic_Button rec_btn = (Basic_Button) rec.getChildAt(10);
        tap(rec_btn);
        sent("219:35:7:0:0:0:1:1:");

        // Frame 35 with 1 turns recording on, 37 carries the time 125, and 36 with 0 turns it off
        // and unselects the record button.
        from_Mixer("35:7:0:0:0:1");
        assertTrue(usb.usb_rec_state);
        from_Mixer("37:7:0:0:0:125");
        assertEquals(125, usb.usb_rec_time);
        from_Mixer("36:7:0:0:0:0");
        assertFalse(usb.usb_rec_state);
        assertFalse(rec_btn.selecte_me);
    }

    @Test
    public void player_list_from_the_mixer_play_and_control_bar_reach_it_and_its_frames_show_the_song() throws Exception {
        ChannelItem usb = open(18);
        assertNotNull(nav(Sub_Nav_Type.Sub_Nav_Type_Player, Center_Sub_Comm_Player.class));
        // The list frame names two files and one folder, which fill exactly three rows.
        from_Mixer("22:7:0:0:0:/a.mp3:/b.mp3:/Live");
        host.png("player");
        ArrayList<KSMusicCell> rows = host.find(KSMusicCell.class);
        assertEquals(3, rows.size());
        Player_Control_Bar bar = host.find(Player_Control_Bar.class).get(0);
        // buttons in the order the bar adds them: list, previous, play, next, loop; the bar starts
        // paused, so play then pause go out before any song is picked
        clear();
        tap(bar.getChildAt(2));
        sent("219:19:7:0:0:");
        clear();
        tap(bar.getChildAt(2));
        sent("219:18:7:0:0:");
        clear();
        // Rows are touched at (5, 5) in their own coordinates, so the touch goes straight to the
        // cell; host.run lets the app send before sent() waits.
        touch(rows.get(1), 5, 5, 5, 5);
        host.run(0.2);
        sent("219:19:7:0:1:0:1:0:");
        touch(rows.get(2), 5, 5, 5, 5);
        host.run(0.2);
        // Touching the folder row "/Live" sends its name without the leading slash.
        sent("219:22:7:0:0:0:1:Live:");

        // Child 3 is next and child 4 is loop. Frames are not cleared between these acts, so each
        // sent() matches by prefix among everything received since the last clear().
        tap(bar.getChildAt(3));
        sent("219:18:7:0:2:0:1:0:");
        tap(bar.getChildAt(4));
        sent("219:18:7:0:3:0:1:");

        // The loop value 1 must reach both the model's and the bar's loop_type as LoopType_Single.
        from_Mixer("18:7:0:3:0:1");
        assertEquals(KSEnum.LoopType.LoopType_Single, usb.loop_type);
        assertEquals(KSEnum.LoopType.LoopType_Single, bar.loop_type);
        // Naming a.mp3 must select the first music item and check the first row.
        from_Mixer("19:7:0:0:0:a.mp3");
        assertSame(usb.music_array.get(0), usb.music_item);
        assertTrue(rows.get(0).music_item.music_check);
    }
}
