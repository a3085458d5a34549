package com.drameto;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;

import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.Preset.App_Comm_Preset;
import com.drameto.AppTheme.Preset.PowerOn_Scene_Btn;
import com.drameto.Home_Top_Content.Scene_Setup_Btn;
import com.drameto.MiniPart.App_Scene.Scene_Controller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The power-on scene of RS6015 (the only scene page with PowerOn_Scene_Btn), from the home's scene button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Scenes_PowerOn_Test {
    @Test
    public void power_on_scene_is_picked_from_the_drop_down_list() throws Exception {
        Scenes_Util u = new Scenes_Util("com.drameto.rs_6015");
        try {
            u.tap(u.host.find(Scene_Setup_Btn.class).get(0));
            App_Comm_Preset preset = ((Scene_Controller) u.host.front()).app_common_preset;
            PowerOn_Scene_Btn power_on = preset.powerOn_Scene_Btn;
            u.tap(power_on);
            // popup_window is private to the button and is read by reflection.
            PopupWindow popup = ReflectionHelpers.getField(power_on, "popup_window");
            assertTrue(popup.isShowing());

            PresetChildItem scene = ProHandle.getScenePresetItems().get(2);
            u.tap(Scenes_Util.button(popup.getContentView(), scene.name));
            // The picked preset's index 2 appears in the channel field and again as the value
            // after the 1.
            u.sent("219:87:8:2:1:0:1:2:507:189");
            assertSame(scene, ProHandle.powerOn_Scene);
            assertTrue(Scenes_Util.texts(power_on).contains(scene.name));
            assertTrue(!popup.isShowing());
        } finally {
            u.stop();
        }
    }
}
