package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppPro.PresetItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_EditText;
import com.drameto.AppTheme.Preset.App_Comm_Preset;
import com.drameto.AppTheme.Preset.KSPresetCell;
import com.drameto.Home_Top_Content.Scene_Setup_Btn;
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
 * Scenes on TQ22 (App_Comm_Preset), opened with the top panel's scene button. The mixer reports
 * the internal and USB scene lists; each action sends its frame and the mixer's echo of it
 * changes the lists and the current scene.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Scenes_TQ22_Test {
    Scenes_Util u;
    App_Comm_Preset preset;
    PresetItem model;

    @Before
    public void open_Scenes() throws Exception {
        // Null picks the default app for this package.
        u = new Scenes_Util(null);
        u.tap(u.host.find(Scene_Setup_Btn.class).get(0));
        // The cast holds only because the tap on the line above made Scene_Controller the front
        // screen.
        preset = ((Scene_Controller) u.host.front()).app_common_preset;
        model = ProHandle.getPresetItem(KSEnum.ChannelType.ChannelType_GlobalPreset);
        // These two frames fill the internal list with Alpha and Beta and the USB list with
        // UsbOne, which mixer_scene_lists_show checks as is.
        u.mixer.send_Value("84:8:0:0:2:Alpha:Beta");
        u.mixer.send_Value("84:8:0:1:0:UsbOne");
        // Half a second on the looper lets the app receive both frames and redraw the lists before
        // a test taps them.
        u.host.run(0.5);
    }

    @After
    public void stop() {
        u.stop();
    }

    /**
     * Keeps the model's order, so list equality below also checks the position of each scene.
     */
    ArrayList<String> names(ArrayList<PresetChildItem> items) {
        ArrayList<String> out = new ArrayList<>();
        for (PresetChildItem item : items) out.add(item.name);
        return out;
    }

    /**
     * Matches a whole label text, not a substring; null when no cell shows it, which delete relies
     * on to prove removal.
     */
    KSPresetCell cell(String name) throws Exception {
        for (KSPresetCell c : Scenes_Util.all(preset, KSPresetCell.class)) if (Scenes_Util.texts(c).contains(name)) return c;
        return null;
    }

    /** Sends back what the app sent, as the mixer answers an action. */
    void echo(String prefix) throws Exception {
        // sent waits up to 2 s and throws AssertionError if no frame with this prefix went out, so
        // echo also asserts that the action reached the mixer.
        u.mixer.send_Value(u.sent(prefix));
        u.host.run(0.5);
    }

    /**
     * Button lookups compare this text exactly with Basic_Button.title.
     */
    String title(int id) {
        return ProHandle.gc_string(id);
    }

    @Test
    public void mixer_scene_lists_show() throws Exception {
        assertEquals(List.of("Alpha", "Beta"), names(model.int_item_array));
        assertEquals(List.of("UsbOne"), names(model.usb_item_array));
        assertTrue(Scenes_Util.texts(preset.list_group.int_listView).containsAll(List.of("Alpha", "Beta")));
        assertTrue(Scenes_Util.texts(preset.list_group.usb_listView).contains("UsbOne"));
    }

    @Test
    public void recall() throws Exception {
        u.tap(cell("Beta"));
        u.confirm(Scenes_Util.button(preset, title(R.string.home_041)));
        echo("219:85:8:0:1:2:2:1:Beta:505:189");
        // assertSame: the current scene must be the very list item at index 1 (Beta), not an equal
        // copy.
        assertSame(model.int_item_array.get(1), model.preset_child_item);
        assertTrue(Scenes_Util.texts(preset.input_bar).contains("Beta"));
    }

    @Test
    public void save() throws Exception {
        u.tap(Scenes_Util.button(preset, title(R.string.home_035)));
        // The first edit text in the latest dialog is the name field.
        Scenes_Util.all(Scenes_Util.dialog(), Basic_EditText.class).get(0).setText("Gamma");
        u.tap(Scenes_Util.button(Scenes_Util.dialog(), title(R.string.home_035)));
        echo("219:86:8:0:3:2:2:1:Gamma:");
        assertEquals(List.of("Alpha", "Beta", "Gamma"), names(model.int_item_array));
        assertTrue(cell("Gamma") != null);
    }

    @Test
    public void delete() throws Exception {
        u.tap(cell("Alpha"));
        u.confirm(Scenes_Util.button(preset, title(R.string.home_012)));
        // Only after this echo does the model drop Alpha; the tap and confirm alone do not change
        // the list.
        echo("219:86:8:0:0:2:3:1:0:Alpha:");
        assertEquals(List.of("Beta"), names(model.int_item_array));
        assertTrue(cell("Alpha") == null);
    }

    @Test
    public void copy_to_usb() throws Exception {
        u.tap(cell("Alpha"));
        // Copy needs no confirm dialog, so a plain tap sends it.
        u.tap(Scenes_Util.button(preset, title(R.string.home_007)));
        echo("219:86:8:0:1:2:2:0:Alpha:");
        // The copied scene is appended after the existing USB entry.
        assertEquals(List.of("UsbOne", "Alpha"), names(model.usb_item_array));
        assertTrue(Scenes_Util.texts(preset.list_group.usb_listView).contains("Alpha"));
        // Only the selected scene is copied; Beta stays internal.
        assertFalse(Scenes_Util.texts(preset.list_group.usb_listView).contains("Beta"));
    }
}
