/*
 * Checks the Permission row of the LJYZY_20 build: with one run-time permission already granted, a
 * tap must ask Android for the rest, and after all are granted a second tap must ask for nothing
 * and show a message instead.
 */
package com.drameto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.drameto.AppPro.ProParm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Setup menu, Permission (LJYZY_20): asks Android for exactly the run-time permissions not granted yet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Setup_Permission_Test {
    @Test
    public void asks_for_the_missing_ones_then_for_none() throws Exception {
        Menu_Steps steps = new Menu_Steps("com.drameto.ljyzy_20");
        try {
            // Granted before the tap, so it must be absent from the request.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
            Activity setup = steps.host.front();
            steps.tap(ProParm.permission);
            // The request recorded on the setup activity by the first tap.
            ShadowActivity.PermissionsRequest asked = shadowOf(setup).getLastRequestedPermission();
            String[] missing = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO};
            // assertArrayEquals also checks the order in which the permissions are asked for.
            assertArrayEquals(missing, asked.requestedPermissions);

            // the user allows them all in the permission dialog
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(missing);
            steps.tap(ProParm.permission);
            // assertSame: the last request is still the first one's object, so the second tap
            // asked for no permission.
            assertSame(asked, shadowOf(setup).getLastRequestedPermission());
            assertTrue(steps.texts().contains("权限已全部授予"));
        } finally {
            steps.stop();
        }
    }
}
