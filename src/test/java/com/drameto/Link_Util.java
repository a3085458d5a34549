package com.drameto;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.SetupItem;

import java.util.function.BooleanSupplier;

import mixer.Mixer_Stand_In;

/** Shared steps of the link tests: the app pointed at the mixer stand-in, waits, a drawn screen. */
class Link_Util {
    /**
     * Starts the app pointed at 127.0.0.2 and the stand-in there once the app's UDP socket exists.
     * On loopback the app's first connect frame reaches its own wildcard socket, so it links to
     * itself until the missed heartbeats drop that (about 5 s) and then connects (0xab) to the
     * stand-in; synced waits for that and for the sync that follows it.
     */
    static App_Host start(Mixer_Stand_In mixer, boolean synced) throws Exception {
        App_Host.set_Mixer_Address("127.0.0.2");
        App_Host host = App_Host.start();
        host.run(1);
        mixer.start();
        if (synced && !wait(host, () -> mixer.received.contains("219:171:0:0:0:0:1:0:0:189")
                && SetupItem.syn_state == KSEnum.Syn_State.Syn_State_Ok, 12))
            throw new AssertionError("no sync with the mixer stand-in");
        return host;
    }

    /** Runs the app until the condition holds or the seconds pass; returns the condition. */
    static boolean wait(App_Host host, BooleanSupplier done, double seconds) {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) host.run(0.05);
        return done.getAsBoolean();
    }

    /** Draws the screen in front, as a frame does: the strips lay out their parts while drawing. */
    static void draw(App_Host host) {
        View root = host.front().getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }
}
