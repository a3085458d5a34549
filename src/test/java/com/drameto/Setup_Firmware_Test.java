package com.drameto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

/**
 * Setup menu, firmware update (RS6015): the newest file in the app's firmware folder goes to the
 * mixer over TCP (Tcp_Upgrade_Service) and the mixer's progress frames (0xFF) end in the success
 * confirm. The app runs as the hub here: a client's own Tcp_Server holds the mixer port on every
 * address of this host, so the stand-in could not take the upload there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Setup_Firmware_Test {
    @Test
    public void uploads_the_file_and_shows_the_progress() throws Exception {
        Menu_Steps steps = new Menu_Steps("com.drameto.rs_6015", true);
        try {
            File dir = new File(ProHandle.sandox_Path(), "firmware");
            dir.mkdirs();
            byte[] image = new byte[100000];
            new Random(1).nextBytes(image);
            Files.write(new File(dir, "rs6015.bin").toPath(), image);

            steps.tap(ProParm.firmware_update);
            steps.tap(ProHandle.confirm().confirmBtn);
            for (int i = 0; i < 100 && !steps.texts().contains("升级成功"); i++) steps.host.run(0.1);
            assertArrayEquals(image, steps.mixer.uploads.get("rs6015.bin"));
            assertTrue(steps.texts().contains("升级成功"));
        } finally {
            steps.stop();
        }
    }
}
