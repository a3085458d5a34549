package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.PresetItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_EditText;
import com.drameto.AppTheme.AppBasicWidget.Import_Scene_Board;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;
import com.drameto.AppTheme.Auto_Load_Board;
import com.drameto.Home_Top_Content.Scene_Setup_Btn;
import com.drameto.MiniPart.App_Scene.App_Concise_Scene;
import com.drameto.MiniPart.App_Scene.Scene_Controller;
import com.drameto.ksandriodapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Scenes on TF12 (App_Concise_Scene), opened with the top panel's scene button: six slots named
 * by the mixer's quick scene list, the slot actions, the import list the mixer reports, auto-load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Scenes_TF12_Test {
    Scenes_Util u;
    App_Concise_Scene scene;
    ArrayList<String> names;
    int lang;

    @Before
    public void open_Scenes() throws Exception {
        u = new Scenes_Util("com.drameto.tf_12");
        u.tap(u.host.find(Scene_Setup_Btn.class).get(0));
        scene = ((Scene_Controller) u.host.front()).concise_scene;
        // lang is 1 in Chinese and 0 otherwise. It picks both the frame's language field and the
        // cn or en list, so the test holds in either locale.
        lang = ProHandle.in_Chinese() ? 1 : 0;
        PresetItem model = ProHandle.getPresetItem(KSEnum.ChannelType.ChannelType_GlobalPreset);
        names = lang == 1 ? model.cn_scene_setup_data_array : model.en_scene_setup_data_array;
        // The fourth field is lang, so the names land in the list that names refers to.
        u.mixer.send_Value("147:8:0:" + lang + ":0:S1:S2:S3:S4:S5:S6");
        u.host.run(0.5);
        u.tap(Scenes_Util.button(scene, "S2"));
    }

    @After
    public void stop() {
        u.stop();
    }

    Basic_Button menu(int title) {
        return Scenes_Util.button(scene, ProHandle.gc_string(title));
    }

    /** Taps the row of the list dialog that shows this name, then its OK. */
    void pick(String name) throws Exception {
        Import_Scene_Board board = u.host.find(Import_Scene_Board.class).get(0);
        for (UI_Reuse_Cell row : Scenes_Util.all(board, UI_Reuse_Cell.class))
            if (!row.hidden && Scenes_Util.text(row.label).trim().equals(name)) u.tap(row);
        u.tap(Scenes_Util.button(board, ProHandle.gc_string(R.string.home_053)));
    }

    @Test
    public void quick_scene_list_from_the_mixer_names_the_slots() throws Exception {
        assertEquals(List.of("S1", "S2", "S3", "S4", "S5", "S6"), names);
        for (String name : names) assertTrue(Scenes_Util.button(scene, name).selecte_me == name.equals("S2"));
    }

    @Test
    public void recall() throws Exception {
        u.confirm(menu(R.string.home_041));
        // The frame carries 1, the index of the selected S2, and its name.
        u.sent("219:85:8:0:0:0:2:1:S2:502:189");
    }

    @Test
    public void save() throws Exception {
        u.confirm(menu(R.string.home_035));
        // Save, rename, delete, import, export and auto-load all send type 86 and differ in the
        // key field: 3 here, 5 rename, 0 delete, 2 import, 1 export, 6 auto-load.
        u.sent("219:86:8:0:3:0:3:0:0:1:506:189");
    }

    @Test
    public void rename() throws Exception {
        u.tap(menu(R.string.home_083));
        // The new name is set straight on the dialog's first edit text, and home_053 confirms it.
        Scenes_Util.all(Scenes_Util.dialog(), Basic_EditText.class).get(0).setText("Talk");
        u.tap(Scenes_Util.button(Scenes_Util.dialog(), ProHandle.gc_string(R.string.home_053)));
        u.sent("219:86:8:0:5:0:3:1:" + lang + ":Talk:508:189");
        // Renaming writes into the shared names list at the slot's index 1.
        assertEquals("Talk", names.get(1));
        Scenes_Util.button(scene, "Talk");
    }

    @Test
    public void delete() throws Exception {
        u.confirm(menu(R.string.home_390));
        u.sent("219:86:8:0:0:0:3:1:1:S2:503:189");
    }

    @Test
    public void import_from_the_mixer_list() throws Exception {
        u.mixer.send_Value("84:8:0:1:" + lang + ":U1:U2");
        u.host.run(0.5);
        u.tap(menu(R.string.home_314));
        pick("U2");
        u.sent("219:86:8:0:2:0:2:1:U2:505:189");
    }

    @Test
    public void import_with_no_list_from_the_mixer_only_tells() throws Exception {
        PresetItem model = ProHandle.getPresetItem(KSEnum.ChannelType.ChannelType_GlobalPreset);
        (lang == 1 ? model.usb_strings_cn : model.usb_strings_en).clear();
        u.tap(menu(R.string.home_314));
        u.tap(Scenes_Util.button(u.host.find(Import_Scene_Board.class).get(0), ProHandle.gc_string(R.string.home_053)));
        // The toast lives on the shared board; 2.5 s later the board is off the screen again, so
        // the toast closes by itself.
        assertTrue(ProHandle.toast().getParent() != null);
        assertEquals(null, u.mixer.wait_For("219:86:", 500));
        u.host.run(2.5);
        assertEquals(null, ProHandle.clear_board.getParent());
    }

    @Test
    public void export() throws Exception {
        u.confirm(menu(R.string.home_315));
        u.sent("219:86:8:0:1:0:2:1:S2:504:189");
    }

    @Test
    public void auto_load() throws Exception {
        Auto_Load_Board board = u.host.find(Auto_Load_Board.class).get(0);
        ArrayList<Basic_Button> buttons = Scenes_Util.all(board, Basic_Button.class);
        u.tap(buttons.get(0));
        // The first button turns auto-load on, and the frame's value 1 agrees with
        // SetupItem.auto_load_scene.
        u.sent("219:86:8:0:6:0:1:1:509:189");
        assertTrue(SetupItem.auto_load_scene);
        u.tap(buttons.get(1));
        pick("S3");
        // The scene choice uses channel 1 instead of 0 and carries S3 with its index 2, which is
        // also stored in auto_load_scene_name.
        u.sent("219:86:8:1:6:0:2:S3:2:510:189");
        assertEquals(2, SetupItem.auto_load_scene_name);
        assertTrue(Scenes_Util.texts(board).contains("S3"));
    }
}
