package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.drameto.AppPro.SetupItem;
import com.drameto.AppPro.Udp_Service.Udp_Service;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_EditText;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.Home_Top_Content.Comm_State_Button;
import com.drameto.MiniPart.ChangeHostAddrView.ChangeHostAddr_Controller;
import com.drameto.ksandriodapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import mixer.Mixer_Stand_In;

/**
 * MU18's Wi-Fi button → ChangeHostAddr_Controller: a typed address is saved and the link goes to
 * it; an empty one is refused where the link checks it; Default goes back to the model's address.
 * On the loopback, an address where no stand-in listens echoes the app's own frames back to it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Change_Address_Test {
    Mixer_Stand_In mixer_a, mixer_b;

    @After
    public void stop() {
        if (mixer_a != null) mixer_a.stop();
        if (mixer_b != null) mixer_b.stop();
    }

    @Test
    public void typed_address_is_used_empty_one_refused_default_goes_back_to_the_model_address() throws Exception {
        // The model's address (192.168.1.108) is no address of this machine: a loopback stands for it.
        App_Host.set_Mixer_Address("127.0.0.3");
        App_Host host = App_Host.start("com.drameto.mu_18");
        SetupItem.send_addr_reset = "127.0.0.3";
        host.run(1.5);
        Activity home = host.front();

        ChangeHostAddr_Controller screen = open(host);
        host.png("mu18_address");
        type(host, "127.0.0.2");
        tap(button(host, R.string.home_053));
        assertEquals("127.0.0.2", saved_Address());
        mixer_a = mixer_At("127.0.0.2", host);
        assertNotNull(mixer_a.wait_For("219:171:", 8000));
        assertNotNull(mixer_a.wait_For("219:172:", 3000)); // linked: the sync request follows
        assertTrue(screen.isFinishing());
        App_Host.resume(home);

        // empty: saved as typed, but the link refuses it (Udp_Service) and sends to no one
        screen = open(host);
        assertEquals("127.0.0.2", host.find(Basic_EditText.class).get(0).getText().toString());
        type(host, "");
        tap(button(host, R.string.home_053));
        int frames = mixer_a.received.size();
        host.run(6);
        assertEquals(frames, mixer_a.received.size());
        assertFalse(UIView.setup_item.net_connected);
        // (the screen left on the old link's connected report, before the change took effect)
        App_Host.resume(home);

        mixer_a.stop();
        screen = open(host);
        tap(button(host, R.string.home_112));
        assertEquals("127.0.0.3", host.find(Basic_EditText.class).get(0).getText().toString());
        assertEquals("127.0.0.3", saved_Address());
        mixer_b = mixer_At("127.0.0.3", host);
        assertNotNull(mixer_b.wait_For("219:171:", 8000));
        assertNotNull(mixer_b.wait_For("219:172:", 3000));
        assertTrue(screen.isFinishing());
    }

    /**
     * The stand-in shares the app's port on this machine and can bind only after the app has bound
     * its socket for the new address (the app sets SO_REUSEADDR after its bind).
     */
    static Mixer_Stand_In mixer_At(String address, App_Host host) throws Exception {
        for (int i = 0; i < 100 && !bound(address); i++) host.run(0.1);
        Mixer_Stand_In mixer = new Mixer_Stand_In(address, SetupItem.use_port, "127.0.0.1");
        mixer.start();
        return mixer;
    }

    static boolean bound(String address) {
        String status = Udp_Service.get_Service_Status();
        return status.contains("✅ Socket") && status.contains(": " + address + "\n");
    }

    static void type(App_Host host, String text) {
        host.find(Basic_EditText.class).get(0).setText(text);
    }

    static String saved_Address() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AppSendAddrKey", 0).getString("SendAddr", null);
    }

    /** The home's Wi-Fi button opens the address screen. */
    static ChangeHostAddr_Controller open(App_Host host) {
        tap(host.find(Comm_State_Button.class).get(0));
        host.run(0.5);
        return (ChangeHostAddr_Controller) host.front();
    }

    static Basic_Button button(App_Host host, int title) {
        for (Basic_Button b : host.find(Basic_Button.class)) if (b.titleInt == title) return b;
        return null;
    }

    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
    }
}
