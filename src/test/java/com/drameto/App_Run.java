package com.drameto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the app from its launcher for the model of the build's application
 * id, its main looper run for -Dapp.seconds, its log printed and the screen in front saved as
 * target/app.png; -Dmixer.addr points it at a mixer (the stand-in: 127.0.0.2). Run by name only:
 * mvn -B test -Dtest=App_Run -Dandroid.package=... [-Dmixer.addr=127.0.0.2]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class App_Run {
    @Test
    public void run() throws Exception {
        String mixer = System.getProperty("mixer.addr", "");
        if (!mixer.isEmpty()) App_Host.set_Mixer_Address(mixer);
        App_Host host = App_Host.start();
        host.run(Double.parseDouble(System.getProperty("app.seconds", "5")));
        System.out.println("screen in front: " + host.front().getClass().getName() + " -> " + host.png("app"));
    }
}
