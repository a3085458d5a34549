/*
 * Drives the TF12 channel page through Channel_Page's shared helpers, which start the app for the
 * tf_12 package before each test and stop it once after the class. Each test opens a channel,
 * switches the page's sub-navigation, taps a control, and checks both the model item and the frame
 * it sent. It then feeds a frame in from the mixer side and checks that the page and the model
 * follow. clear() comes just before each tap so that sent() matches the frame that tap caused.
 */
package com.drameto;

import static com.drameto.Channel_Page.*;
import static org.junit.Assert.*;

import android.view.View;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.EffectTypes_Item;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Sub_EffectType_Cell;
import com.drameto.AppTheme.AppBasicWidget.Switch_Bar;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Config;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_EffectType;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/** The channel page on TF12: the effect-type list (a UITableView) of an FX channel and a mono channel's high-Z switch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Channel_Tf12_Test {
    @Before
    public void up() throws Exception {
        start("com.drameto.tf_12");
    }

    @AfterClass
    public static void down() {
        stop();
    }

    @Test
    public void effect_type_list_comes_from_the_mixer_and_a_tapped_row_reaches_it() throws Exception {
        int fx = 0;
        while (ProHandle.getChItemArray().get(fx).channel_type != KSEnum.ChannelType.ChannelType_FX) fx++;
        open(fx);
        assertNotNull(nav(Sub_Nav_Type.Sub_Nav_Type_EffectType, Center_Sub_Comm_EffectType.class));
        sent("219:152:10:0:0:0:1:0:");

        from_Mixer("152:10:0:0:0:Hall:Room:Plate");
        ArrayList<Sub_EffectType_Cell> rows = new ArrayList<>();
        // find returns every cell in the tree, so only shown cells are kept; the frame carries
        // three names and so should give three rows.
        for (Sub_EffectType_Cell c : host.find(Sub_EffectType_Cell.class)) if (c.isShown()) rows.add(c);
        assertEquals(3, rows.size());
        clear();
        tap(rows.get(1));
        host.png("effect_type_tf12");
        // Row 1 holds the second name, Room: tapping it checks effect type 1, and the frame sent
        // carries that name.
        assertTrue(((EffectTypes_Item) ProHandle.fx_EffectTypes().get(1)).check_on);
        sent("219:152:10:1:1:0:1:Room:");
    }

    @Test
    public void high_z_reaches_the_mixer_and_its_frame_sets_it() throws Exception {
        ChannelItem ch1 = open(0);
        assertNotNull(nav(Sub_Nav_Type.Sub_Nav_Type_Config, Center_Sub_Comm_Config.class));
        host.png("config_tf12");
        // The first shown Switch_Bar is taken as the high-Z switch, and its child 1 as the button
        // that toggles it.
        Switch_Bar high_z = host.find(Switch_Bar.class).stream().filter(View::isShown).findFirst().get();
        Basic_Button sw = (Basic_Button) high_z.getChildAt(1);
        clear();
        tap(sw);
        assertTrue(ch1.high_z);
        sent("219:9:1:0:7:1:1:1:");

        from_Mixer("9:1:0:7:1:0");
        assertFalse(ch1.high_z);
        assertFalse(sw.selecte_me);
    }
}
