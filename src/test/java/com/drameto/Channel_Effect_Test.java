/*
 * Drives the effect sub-page of channel index 20 through the shared Channel_Page helpers. The test
 * picks the reverb type from the top bar's popup list, drags a reverb parameter and the bottom
 * filter, feeds a value frame in from the mixer, and resets the page. After each act it checks
 * both the ChannelItem fields and the frame the app sent. Every sent() check relies on clear()
 * having emptied the received frames before the first act.
 */
package com.drameto;

import static com.drameto.Channel_Page.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Effect_Bottom_Freq;
import com.drameto.AppTheme.AppBasicWidget.Effect_Top_Bar;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.Effect_Center.Effect_Center_Reverb;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Effect;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The effect page of an FX channel (TQ22), opened from the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Channel_Effect_Test {
    @Before
    public void up() throws Exception {
        // start returns at once when host is already set, so only the first test in the JVM pays
        // for app start and sync.
        start(null);
    }

    @AfterClass
    public static void down() {
        // Only the mixer is stopped here; the static host stays set.
        stop();
    }

    @Test
    public void effect_type_parameter_filter_and_reset_reach_the_mixer_and_its_frame_moves_the_parameter() throws Exception {
        ChannelItem fx = open(20);
        Center_Sub_Comm_Effect page = nav(Sub_Nav_Type.Sub_Nav_Type_Effect, Center_Sub_Comm_Effect.class);
        Effect_Top_Bar top = host.find(Effect_Top_Bar.class).get(0);
        clear();
        // The top bar's second child opens the type list, and the shadow application's latest
        // popup window holds that list.
        tap(top.getChildAt(1));
        ViewGroup list = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Walks getEffectArray up to the reverb entry and uses its index as the view id of the
        // matching popup row; get throws if no reverb type exists.
        int reverb = 0;
        while (ProParm.getEffectArray().get(reverb).effect_type != KSEnum.Effect_Type.Effect_Type_Reverb) reverb++;
        tap(list.findViewById(reverb));
        assertEquals(KSEnum.Effect_Type.Effect_Type_Reverb, fx.effect_item.effect_type);
        sent("219:49:10:0:5:0:1:0:");
        host.png("effect");

        Effect_Center_Reverb panel = host.find(Effect_Center_Reverb.class).get(0);
        // Takes the first Basic_SeekBar whose grandparent is the reverb panel, so a bar wrapped
        // one level inside it; get() throws when none matches.
        Basic_SeekBar pre_delay = host.find(Basic_SeekBar.class).stream().filter(b -> b.getParent() != null && b.getParent().getParent() == panel).findFirst().get();
        float was = fx.reverb_predelay;
        drag_Thumb(pre_delay, 40);
        // A delta of 0 makes this a strict inequality, so any change of the stored value passes.
        assertNotEquals(was, fx.reverb_predelay, 0);
        int address = 0x0500; // effect index 5, FX1: the page's packed address
        // String concatenation writes the int in decimal: 0x0500 becomes 1280 in the expected
        // frame.
        sent("219:40:10:" + address + ":0:1:1:" + fx.reverb_predelay + ":");

        Effect_Bottom_Freq filters = host.find(Effect_Bottom_Freq.class).get(0);
        drag_Thumb((Basic_SeekBar) ((Full_Info_Bar) filters.getChildAt(0)).key_view, 60);
        sent("219:48:10:0:0:1:1:" + fx.effect_hpf + ":");

        // A mixer frame with 55 at the same address must set both the model field and the seek
        // bar's currentValue.
        from_Mixer("40:10:" + address + ":0:1:55");
        assertEquals(55f, fx.reverb_predelay, 0);
        assertEquals(55f, pre_delay.currentValue, 0);

        // The page's second child is the reset control, and it acts only after the confirm popup's
        // button.
        tap(page.getChildAt(1));
        confirm();
        assertEquals(fx.reverb_predelay_reset, fx.reverb_predelay, 0);
        sent("219:41:10:" + address + ":0:0:1:0:");
    }
}
