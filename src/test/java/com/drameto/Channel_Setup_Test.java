/*
 * Exercises the config, assign, DCA, copy and preset sub-pages on the app shared through
 * Channel_Page. Each test opens a channel by index, navigates to its sub-page and clears the
 * recorded frames. It then taps controls by child position or view id, checking the ChannelItem
 * fields and each frame sent. A closing mixer frame must move both the model and the widget.
 * first() searches a view tree depth first, so controls inside dialogs and nested panels can be
 * reached without knowing their exact place.
 */
package com.drameto;

import static com.drameto.Channel_Page.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_EditText;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.AppBasicWidget.Rename_Channel_Pop;
import com.drameto.AppTheme.AppBasicWidget.Setup_Center_Phantom;
import com.drameto.AppTheme.Preset.App_Comm_Preset;
import com.drameto.AppTheme.Preset.KSPresetCell;
import com.drameto.AppTheme.Preset.Preset_Control_Bar;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Assign;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Config;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Copy;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Dca;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Preset;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Config, assign, DCA, copy and preset pages of the channel page (TQ22), opened from the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Channel_Setup_Test {
    @Before
    public void up() throws Exception {
        start(null);
    }

    @AfterClass
    public static void down() {
        stop();
    }

    /**
     * A pre-order search: it returns root when root matches, otherwise the first match in child
     * order, and null when nothing in the tree matches.
     */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = first(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void config_rename_link_phase_gain_and_phantom_reach_the_mixer_and_its_frame_sets_phantom() throws Exception {
        // side is the channel from getSide_ChannelItem, whose config_link must switch together
        // with ch.
        ChannelItem ch = open(4), side = ProHandle.getSide_ChannelItem(ch);
        Center_Sub_Comm_Config config = nav(Sub_Nav_Type.Sub_Nav_Type_Config, Center_Sub_Comm_Config.class);
        host.png("config");
        clear();
        // children in the order the page adds them: name, rename, link, assign, phantom, phase, gain, ...
        tap(config.getChildAt(1));
        // The rename control opens a dialog, and its decor view is the root searched for the edit
        // text and the OK button.
        Dialog pop = ShadowDialog.getLatestDialog();
        View pop_view = pop.getWindow().getDecorView();
        // five Hangul syllables are 15 bytes: the text is cut back to the 12 that fit
        first(pop_view, Basic_EditText.class).setText("가나다라마");
        assertEquals("가나다라", first(pop_view, Basic_EditText.class).getText().toString());
        first(pop_view, Basic_EditText.class).setText("Vox");
        // The first Basic_Button inside Rename_Channel_Pop is tapped to accept the name.
        tap(first(first(pop_view, Rename_Channel_Pop.class), Basic_Button.class));
        host.run(0.2);
        // Which name field changes depends on the app language, and the frame carries 1 for
        // Chinese and 0 otherwise.
        assertEquals("Vox", ProHandle.in_Chinese() ? ch.cn_channel_name_str : ch.en_channel_name_str);
        sent("219:9:1:4:0:" + (ProHandle.in_Chinese() ? 1 : 0) + ":1:Vox:");

        tap(config.getChildAt(2));
        assertTrue(ch.config_link && side.config_link);
        sent("219:9:1:4:1:1:1:1:");
        // A second tap turns the link off again; its frame is not checked.
        tap(config.getChildAt(2));
        assertFalse(ch.config_link);

        tap(config.getChildAt(5));
        assertTrue(ch.config_phase_on);
        // With phase on, the frame's value is -1.
        sent("219:9:1:4:2:1:1:-1:");

        // Child 6's key view is the gain bar, and the frame must carry whatever config_gain the 40
        // px drag produced.
        drag_Thumb((Basic_SeekBar) ((Full_Info_Bar) config.getChildAt(6)).key_view, 40);
        sent("219:9:1:4:3:1:1:" + ch.config_gain + ":");

        // Phantom power goes through a confirm popup before it is set and sent.
        tap(((Setup_Center_Phantom) config.getChildAt(4)).phantom_Btn);
        confirm();
        assertTrue(ch.config_phantom_on);
        sent("219:9:1:4:4:1:1:1:");

        // The mixer's 0 must clear phantom in both the model and the button.
        from_Mixer("9:1:4:4:1:0");
        assertFalse(ch.config_phantom_on);
        assertFalse(((Setup_Center_Phantom) config.getChildAt(4)).phantom_Btn.selecte_me);
    }

    @Test
    public void assign_to_main_reaches_the_mixer_and_its_frame_clears_it() throws Exception {
        ChannelItem ch1 = ProHandle.getChItemArray().get(0);
        open(48);
        Center_Sub_Comm_Assign assign = nav(Sub_Nav_Type.Sub_Nav_Type_Assign, Center_Sub_Comm_Assign.class);
        host.png("assign");
        // On the assign page, CH01's button uses num_for_nor_router as its view id.
        Basic_Button ch1_btn = assign.findViewById(ch1.num_for_nor_router);
        boolean was = ch1.main_assign;
        clear();
        tap(ch1_btn);
        assertEquals(!was, ch1.main_assign);
        // The frame carries the new state, then the mixer frame sends back the old one, so model
        // and button end where they started.
        sent("219:148:1:0:0:0:1:" + (was ? 0 : 1) + ":");

        from_Mixer("148:1:0:0:0:" + (was ? 1 : 0));
        assertEquals(was, ch1.main_assign);
        assertEquals(was, ch1_btn.selecte_me);
    }

    @Test
    public void dca_membership_and_mute_reach_the_mixer_and_its_frames_set_them() throws Exception {
        ChannelItem ch1 = ProHandle.getChItemArray().get(0), dca = open(36);
        Center_Sub_Comm_Dca page = nav(Sub_Nav_Type.Sub_Nav_Type_Dca, Center_Sub_Comm_Dca.class);
        host.png("dca");
        // the input checklist's button of CH01 has the channel's raw index as id
        Basic_Button ch1_btn = page.findViewById(ch1.raw_index);
        clear();
        tap(ch1_btn);
        assertTrue(ch1.dca_check_at_array[0]);
        // The frame addresses CH01 by num_for_nor_router, although the button was found by
        // raw_index.
        sent("219:14:5:0:" + ch1.num_for_nor_router + ":0:1:0:");

        // children in the order the page adds them: name, rename, mute, inputs, outputs
        Basic_Button mute = (Basic_Button) page.getChildAt(2);
        tap(mute);
        assertTrue(dca.dca_mute_on);
        sent("219:15:5:0:0:0:1:0:");

        // Frames from the mixer must clear both membership and mute, in the model and on the
        // buttons.
        from_Mixer("14:5:0:" + ch1.num_for_nor_router + ":0:1");
        assertFalse(ch1.dca_check_at_array[0]);
        assertFalse(ch1_btn.selecte_me);
        from_Mixer("15:5:0:0:0:1");
        assertFalse(dca.dca_mute_on);
        assertFalse(mute.selecte_me);
    }

    @Test
    public void copy_to_a_channel_with_omit_option_reaches_the_mixer_and_its_frame_sets_the_option() throws Exception {
        ChannelItem src = open(6), dst = ProHandle.getChItemArray().get(9);
        // Gives the source a value that the copy must carry to channel 9, where it is checked as
        // gate_thresh -33.
        from_Mixer("5:1:6:0:1:-33");
        Center_Sub_Comm_Copy copy = nav(Sub_Nav_Type.Sub_Nav_Type_Copy, Center_Sub_Comm_Copy.class);
        host.png("copy");
        clear();
        tap(copy.bottom_bar.omit_at_One_Btn.getChildAt(0));
        // The omit option is read after the tap, and the frame must match it.
        boolean omit = src.copy_omit_levels;
        sent("219:7:1:6:1:0:1:" + (omit ? 1 : 0) + ":");

        // View id 9 marks channel 9 as a copy target.
        tap(copy.findViewById(9));
        tap(copy.bottom_bar.getChildAt(0));
        confirm();
        assertEquals(-33f, dst.gate_thresh, 0);
        // Targets go out as a bit mask, one bit per index: 1 << 9 is 512.
        sent("219:7:1:6:0:0:1:" + (1 << 9) + ":");

        // The mixer sends the opposite of the current omit value, and both the model and the
        // button's btn_On must follow.
        from_Mixer("7:1:6:1:0:" + (omit ? 0 : 1));
        assertEquals(!omit, src.copy_omit_levels);
        assertEquals(!omit, copy.bottom_bar.omit_at_One_Btn.btn_On);
    }

    @Test
    public void preset_list_from_the_mixer_recall_reaches_the_mixer_and_its_frame_names_the_preset() throws Exception {
        ChannelItem ch = open(7);
        Center_Sub_Comm_Preset page = nav(Sub_Nav_Type.Sub_Nav_Type_Preset, Center_Sub_Comm_Preset.class);
        // The list frame carries two names, and the internal list must hold exactly those two
        // cells.
        from_Mixer("80:1:0:0:2:Vocal:Drum");
        host.png("preset");
        App_Comm_Preset preset = first(page, App_Comm_Preset.class);
        // the internal list shows the two names, first "Vocal"
        KSPresetCell vocal = first(preset.list_group.int_listView, KSPresetCell.class);
        assertEquals(2, ((ViewGroup) vocal.getParent()).getChildCount());
        clear();
        // A touch on the cell selects "Vocal"; the control bar's fourth child then recalls it
        // behind a confirm popup.
        touch(vocal, 5, 5, 5, 5);
        tap(((ViewGroup) first(preset, Preset_Control_Bar.class)).getChildAt(3));
        confirm();
        sent("219:81:1:7:1:2:3:0:0:Vocal:");

        // The mixer's recall frame must name the channel's preset "Vocal".
        from_Mixer("81:1:7:1:2:0:0:Vocal");
        assertEquals("Vocal", ch.preset_child_item.name);
    }
}
