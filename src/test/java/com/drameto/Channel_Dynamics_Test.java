/*
 * Drives the gate and compressor pages through Channel_Page's static helpers. Each test opens a
 * channel, picks a page from the sub nav, changes a control, then checks both the ChannelItem
 * field and the frame sent. It then feeds a frame as if from the mixer and checks the field or
 * widget it moves.
 */
package com.drameto;

import static com.drameto.Channel_Page.*;
import static org.junit.Assert.*;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.Comp.Basic_Curve_Comp;
import com.drameto.AppTheme.Comp.Soft_Hard_Bar;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Comp;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Gate;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Gate and compressor pages of the channel page (TQ22), opened from the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Channel_Dynamics_Test {
    @Before
    public void up() throws Exception {
        start(null);
    }

    /**
     * Runs once after both tests, while start(null) runs before each one.
     */
    @AfterClass
    public static void down() {
        stop();
    }

    @Test
    public void gate_threshold_bypass_and_reset_reach_the_mixer_and_its_frame_moves_the_threshold() throws Exception {
        ChannelItem ch = open(1);
        Center_Sub_Comm_Gate gate = nav(Sub_Nav_Type.Sub_Nav_Type_Gate, Center_Sub_Comm_Gate.class);
        host.png("gate");
        // children in the order the page adds them: threshold, curve, range, reset, bypass, ...
        Basic_SeekBar thresh = (Basic_SeekBar) ((Full_Info_Bar) gate.getChildAt(0)).key_view;
        float was_thresh = ch.gate_thresh;
        // Cleared right before the drag, so the sent check that follows concerns this step.
        clear();
        drag_Thumb(thresh, 60);
        assertTrue(ch.gate_thresh > was_thresh);
        // The fourth field is the channel opened: channel 1 gives "219:5:1:1:…", and channel 2
        // gives "219:6:1:2:…" below.
        sent("219:5:1:1:0:1:1:" + ch.gate_thresh + ":");

        boolean was = ch.gate_by_pass;
        tap(gate.getChildAt(4));
        assertEquals(!was, ch.gate_by_pass);
        // The last field is the old bypass state: going from off to on sends 0.
        sent("219:181:1:1:0:1:1:" + (was ? 1 : 0) + ":");

        // Sent without the "219:" prefix, the value -20 must reach both the item and the slider.
        from_Mixer("5:1:1:0:1:-20");
        assertEquals(-20f, ch.gate_thresh, 0);
        assertEquals(-20f, thresh.currentValue, 0);

        tap(gate.getChildAt(3));
        confirm();
        assertEquals(was, ch.gate_by_pass);
        // The fifth field is 1 here, where the bypass tap sent 0.
        sent("219:181:1:1:1:0:1:0:");
    }

    @Test
    public void compressor_threshold_bypass_mode_and_reset_reach_the_mixer_and_its_frame_sets_the_mode() throws Exception {
        ChannelItem ch = open(2);
        Center_Sub_Comm_Comp comp = nav(Sub_Nav_Type.Sub_Nav_Type_Comp, Center_Sub_Comm_Comp.class);
        host.png("comp");
        // children in the order the page adds them: threshold, curve, ratio, GR, reset, bypass, mode, ...
        Basic_SeekBar thresh = (Basic_SeekBar) ((Full_Info_Bar) comp.getChildAt(0)).key_view;
        float was_thresh = ch.comp_thresh;
        clear();
        drag_Thumb(thresh, -60);
        assertTrue(ch.comp_thresh < was_thresh);
        sent("219:6:1:2:0:1:1:" + ch.comp_thresh + ":");

        boolean was = ch.comp_by_pass;
        tap(comp.getChildAt(5));
        assertEquals(!was, ch.comp_by_pass);
        sent("219:182:1:2:0:1:1:" + (was ? 1 : 0) + ":");

        Soft_Hard_Bar mode = (Soft_Hard_Bar) comp.getChildAt(6);
        tap(mode.getChildAt(0));
        assertEquals(Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Soft, ch.comp_mode);
        // Soft is sent as 1 in the last field.
        sent("219:182:1:2:2:0:1:1:");

        from_Mixer("182:1:2:2:0:2");
        // A mixer frame ending in 2 selects Med on the bar.
        assertEquals(Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Med, mode.comp_mode);

        tap(comp.getChildAt(4));
        confirm();
        assertEquals(was, ch.comp_by_pass);
        sent("219:182:1:2:1:0:1:0:");
    }
}
