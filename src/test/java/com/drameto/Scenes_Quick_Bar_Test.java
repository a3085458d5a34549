package com.drameto;

import static org.junit.Assert.assertEquals;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.KSListCell;
import com.drameto.AppTheme.Preset.QuickSceneBtn;
import com.drameto.AppTheme.Preset.Scene_Setup_Bar;
import com.drameto.Home_Top_Content.Scene_Setup_Btn;
import com.drameto.ksandriodapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The quick scene bar (Scene_Setup_Bar) of the scene page, on the Default model that has one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Scenes_Quick_Bar_Test {
    @Test
    public void quick_scenes_show_the_mixer_list_and_a_slot_is_set_to_a_scene() throws Exception {
        Scenes_Util u = new Scenes_Util("com.drameto.app_test");
        try {
            u.tap(u.host.find(Scene_Setup_Btn.class).get(0));
            Scene_Setup_Bar bar = u.host.find(Scene_Setup_Bar.class).get(0);
            ArrayList<QuickSceneBtn> slots = Scenes_Util.all(bar, QuickSceneBtn.class);
            ArrayList<String> model = ProHandle.getPresetItem(KSEnum.ChannelType.ChannelType_GlobalPreset).en_scene_setup_data_array;
            // The fourth field is the language; 0 targets the English list, which is the same list
            // model points to.
            u.mixer.send_Value("147:8:0:0:0:A:B:C:D:E:F");
            u.mixer.send_Value("84:8:0:0:2:Alpha");
            u.host.run(0.5);
            assertEquals(List.of("A", "B", "C", "D", "E", "F"), model);
            assertEquals("C", ReflectionHelpers.getField(slots.get(2), "infoStr"));

            // Only the cell whose texts contain Alpha is tapped, to choose the scene before
            // choosing the slot.
            for (KSListCell cell : u.host.find(KSListCell.class)) if (Scenes_Util.texts(cell).contains("Alpha")) u.tap(cell);
            u.tap(slots.get(2));
            u.tap(Scenes_Util.button(bar, ProHandle.gc_string(R.string.home_017)));
            // The whole list of six names is sent back, with Alpha at index 2, not just the
            // changed slot.
            u.sent("219:147:0:0:0:0:6:A:B:Alpha:D:E:F:556:189");
            assertEquals("Alpha", model.get(2));
            assertEquals("Alpha", ReflectionHelpers.getField(slots.get(2), "infoStr"));
        } finally {
            u.stop();
        }
    }
}
