package com.drameto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

/**
 * Setup menu, Download Firmware and Firmware Update (RS6015): the file picked in the system's
 * document picker is copied into the app's firmware folder; the newest file there goes to the
 * mixer over TCP (Tcp_Upgrade_Service) and the mixer's progress frames (0xFF) end in the success
 * confirm. The app runs as the hub here: a client's own Tcp_Server holds the mixer port on every
 * address of this host, so the stand-in could not take the upload there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Setup_Firmware_Test {
    @Test
    public void downloads_the_picked_file_and_uploads_it() throws Exception {
        Menu_Steps steps = new Menu_Steps("com.drameto.rs_6015", true);
        try {
            File dir = new File(ProHandle.sandox_Path(), "firmware");
            dir.mkdirs();
            File older = new File(dir, "rs6015.bin");
            Files.write(older.toPath(), new byte[]{1, 2, 3});
            older.setLastModified(System.currentTimeMillis() - 3600_000);
            byte[] image = new byte[100000];
            new Random(1).nextBytes(image);
            File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rs6015_v2.bin");
            Files.write(picked.toPath(), image);

            // the picker, cancelled: nothing is copied
            Activity setup = steps.host.front();
            steps.tap(ProParm.download_firmware);
            ShadowActivity.IntentForResult pick = shadowOf(setup).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            shadowOf(setup).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
            assertEquals(Arrays.asList("rs6015.bin"), Arrays.asList(dir.list()));

            // the picker hands back the file
            steps.tap(ProParm.download_firmware);
            pick = shadowOf(setup).getNextStartedActivityForResult();
            shadowOf(setup).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            steps.host.run(0.3);
            File copied = new File(dir, "rs6015_v2.bin");
            assertArrayEquals(image, Files.readAllBytes(copied.toPath()));
            assertTrue(steps.texts().contains(copied.getPath()));

            for (int i = 0; i < 50 && ProHandle.clear_board().getParent() != null; i++) steps.host.run(0.1); // the toast goes
            steps.tap(ProParm.firmware_update);
            steps.tap(ProHandle.confirm().confirmBtn);
            for (int i = 0; i < 100 && !steps.texts().contains("升级成功"); i++) steps.host.run(0.1);
            assertArrayEquals(image, steps.mixer.uploads.get("rs6015_v2.bin"));
            assertEquals(1, steps.mixer.uploads.size());
            assertTrue(steps.texts().contains("升级成功"));
        } finally {
            steps.stop();
        }
    }
}
