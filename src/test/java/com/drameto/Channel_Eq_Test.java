/*
 * Drives the PEQ and GEQ sub-pages through Channel_Page's helpers, with one app start shared
 * across the JVM. Each test opens a strip by index (0, 3 and 24), navigates to the sub-page and
 * clears the recorded frames. It then acts by touch: dragging a curve handle or GEQ slider,
 * toggling bypass or high pass, picking a filter type from a popup, or resetting behind a confirm
 * popup. After each act it checks the ChannelItem field and the frame sent, then sends a mixer
 * frame and checks that model and widget follow.
 */
package com.drameto;

import static com.drameto.Channel_Page.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.Curve_Peq.PeqHandle;
import com.drameto.AppTheme.Curve_Peq.Peq_Top_Bar;
import com.drameto.AppTheme.Curve_Peq.Sub_Curve_Peq;
import com.drameto.AppTheme.Geq.Basic_Geq_SeekBar;
import com.drameto.AppTheme.Geq.Geq_Bottom_Bar;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Geq;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Peq;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;

import com.drameto.ksandriodapp.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** PEQ and GEQ pages of the channel page (TQ22), opened from the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Channel_Eq_Test {
    @Before
    public void up() throws Exception {
        start(null);
    }

    @AfterClass
    public static void down() {
        stop();
    }

    @Test
    public void peq_band_drag_bypass_and_reset_reach_the_mixer_and_its_frame_moves_the_band() throws Exception {
        ChannelItem ch = open(0);
        assertNotNull(nav(Sub_Nav_Type.Sub_Nav_Type_Peq, Center_Sub_Comm_Peq.class));
        host.png("peq");
        Sub_Curve_Peq curve = host.find(Sub_Curve_Peq.class).get(0);
        PeqHandle lmf = curve.handle_LM;
        // touch dispatches to the curve itself, so the handle's centre comes from getX/getY, its
        // position inside its parent, plus half its size.
        float x = lmf.getX() + lmf.getWidth() / 2f, y = lmf.getY() + lmf.getHeight() / 2f;
        clear();
        // Down at the centre, then a move and an up 60 px right and 80 px higher; screen y grows
        // downward, so y - 80 is upward.
        touch(curve, x, y, x + 60, y - 80, x + 60, y - 80);
        host.run(0.3);
        assertTrue(ch.handle_item_lmf.gain > 0 && ch.handle_item_lmf.freq > 336);
        // sent returns the whole frame, so startsWith checks that gain then freq follow the
        // prefix, leaving any later fields unchecked.
        assertTrue(sent("219:4:1:0:2:1:3:").startsWith("219:4:1:0:2:1:3:" + ch.handle_item_lmf.gain + ":" + ch.handle_item_lmf.freq + ":"));

        boolean was = ch.peq_by_pass;
        tap(host.find(Peq_Top_Bar.class).get(0).peq_focus_btn);
        assertEquals(!was, ch.peq_by_pass);
        // This frame carries the value bypass had before the tap: 1 when it was on, 0 when it was
        // off.
        sent("219:180:1:0:1:1:1:" + (was ? 1 : 0) + ":");

        // The frame sets freq 1000 and gain -6 on the LMF band, and the handle view's own gain
        // must follow, not only the model.
        from_Mixer("4:1:0:2:1:-6:1000:2");
        assertEquals(1000f, ch.handle_item_lmf.freq, 0);
        assertEquals(-6f, lmf.gain, 0);

        // The reset button is found by its tag rather than by child position.
        tap(host.find(Peq_Top_Bar.class).get(0).findViewWithTag(Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_ResetPeq));
        confirm();
        assertEquals(0f, ch.handle_item_lmf.gain, 0);
        sent("219:180:1:0:4:1:1:0:");
    }

    @Test
    public void peq_high_pass_and_filter_type_reach_the_mixer_and_its_frame_names_the_type() throws Exception {
        ChannelItem ch = open(3);
        assertNotNull(nav(Sub_Nav_Type.Sub_Nav_Type_Peq, Center_Sub_Comm_Peq.class));
        Peq_Top_Bar top = host.find(Peq_Top_Bar.class).get(0);
        boolean was = ch.peq_high_pass;
        clear();
        tap(top.high_pass_btn);
        assertEquals(!was, ch.peq_high_pass);
        // As with bypass, the high pass frame carries the state from before the tap.
        sent("219:180:1:3:0:0:1:" + (was ? 1 : 0) + ":");

        PeqHandle hpf = host.find(Sub_Curve_Peq.class).get(0).handle_HPF;
        // A down and up on the HPF handle, in its own coordinates, comes before the mode button;
        // the filter type is then checked on handle_item_hpf.
        touch(hpf, hpf.getWidth() / 2f, hpf.getHeight() / 2f, hpf.getWidth() / 2f, hpf.getHeight() / 2f);
        tap(top.peqModeBtn);
        ViewGroup list = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Popup row id 4 gives Bessel_18, and the frame writes that value as the float 4.0.
        tap(list.findViewById(4));
        assertEquals(KSEnum.Peq_WaveFilterType.Bessel_18, ch.handle_item_hpf.wave_filter_type);
        sent("219:4:1:3:0:1:2:4.0:");

        // Value 7 from the mixer must map to Linkwitz_24 and retitle the mode button with the
        // home_192 string.
        from_Mixer("4:1:3:0:1:7:80");
        assertEquals(KSEnum.Peq_WaveFilterType.Linkwitz_24, ch.handle_item_hpf.wave_filter_type);
        assertEquals(ProHandle.gc_string(R.string.home_192), top.peqModeBtn.title);
    }

    @Test
    public void geq_slider_bypass_and_reset_reach_the_mixer_and_its_frame_moves_the_slider() throws Exception {
        ChannelItem aux = open(24);
        assertNotNull(nav(Sub_Nav_Type.Sub_Nav_Type_Geq, Center_Sub_Comm_Geq.class));
        host.png("geq");
        // The fourth GEQ bar, at list index 3, pairs with geq_bar_value_array[3].
        Basic_Geq_SeekBar bar = host.find(Basic_Geq_SeekBar.class).get(3);
        float x = bar.getWidth() / 2f, y = bar.getHeight() / 2f;
        clear();
        // Drags 40 px upward from the bar's centre, which must raise the value above 0.
        touch(bar, x, y, x, y - 40, x, y - 40);
        host.run(0.3);
        assertTrue(aux.geq_bar_value_array[3] > 0);
        sent("219:10:2:0:3:1:1:" + aux.geq_bar_value_array[3] + ":");

        Geq_Bottom_Bar geq_bar = host.find(Geq_Bottom_Bar.class).get(0);
        boolean was = aux.geq_by_pass;
        tap(geq_bar.btn_Geq);
        assertEquals(!was, aux.geq_by_pass);
        // Unlike the PEQ bypass frame, this one carries the new state: 1 when bypass was off
        // before the tap.
        sent("219:11:2:0:0:1:1:" + (was ? 0 : 1) + ":");

        from_Mixer("10:2:0:3:1:-4.5");
        // For -4.5 from the mixer, only the slider's currentGeq is asserted.
        assertEquals(-4.5f, bar.currentGeq, 0);

        tap(geq_bar.btn_Reset);
        confirm();
        // After reset and confirm, band 3 is back at 0 and a reset frame goes out.
        assertEquals(0f, aux.geq_bar_value_array[3], 0);
        sent("219:11:2:0:1:1:1:0:");
    }
}
