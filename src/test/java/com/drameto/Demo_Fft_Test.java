/*
 * Runs the spectrum demo end to end under Robolectric, with the Visualizer shadow given a capture
 * size range by Device_Visualizer. The test grants the microphone request the activity makes on
 * start, then checks that the looped raw track is loaded and plays on the write button. It then
 * fills the Visualizer with a fixed FFT and waveform, triggers one capture, and reads the bars the
 * view derived. Last, it pauses the player through the read button.
 */
package com.drameto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;

import com.drameto.Drameto_Demo.Audio_Spectrum_Visualization.Audio_Fft_Visualizer;
import com.drameto.Drameto_Demo.Audio_Spectrum_Visualization.Demo_Fft_Controller;
import com.drameto.ksandriodapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.util.ReflectionHelpers;

/** Spectrum demo (demo_20250828): microphone permission, ks_003 looped, FFT and waveform drawn, play/pause. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = Demo_Fft_Test.Device_Visualizer.class)
public class Demo_Fft_Test {
    /** Robolectric's Visualizer with the device's capture size range (its native call answers null). */
    @Implements(Visualizer.class)
    public static class Device_Visualizer extends ShadowVisualizer {
        @Implementation
        protected static int[] getCaptureSizeRange() {
            // Index 0 is the smallest and index 1 the largest capture size in bytes, as the
            // platform call reports them.
            return new int[]{128, 1024};
        }
    }

    @Test
    public void plays_the_music_and_draws_its_spectrum_once_the_microphone_is_allowed() throws Exception {
        // the audio device: any source plays for a minute
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        App_Host host = App_Host.start("com.drameto.demo_20250828");
        host.run(0.3);
        Demo_Fft_Controller demo = (Demo_Fft_Controller) host.front();
        assertSame(Demo_Fft_Controller.class, demo.getClass());

        // the system asks the user, who allows it
        ShadowActivity.PermissionsRequest asked = shadowOf(demo).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, asked.requestedPermissions);
        shadowOf(demo.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Robolectric shows no dialog and delivers no answer, so the grant is set on the
        // application and the callback is called by hand with the request's own code.
        demo.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        MediaPlayer player = ReflectionHelpers.getField(demo, "media_player");
        // The data source's URI ends in the numeric id of R.raw.ks_003, which shows the player was
        // given that resource.
        assertTrue(ReflectionHelpers.getField(shadowOf(player).getDataSource(), "dataSource").toString().endsWith("/" + R.raw.ks_003));
        assertTrue(player.isLooping());
        Demo_Grid_Test.tap(demo.write_btn);
        assertTrue(player.isPlaying());

        // the device's capture: a loud bin 1 (|(100,100)| = 141 > 127) and a saw waveform
        Audio_Fft_Visualizer view = host.find(Audio_Fft_Visualizer.class).get(0);
        Visualizer visualizer = ReflectionHelpers.getField(view, "visualizer");
        ShadowVisualizer device = shadowOf(visualizer);
        device.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] fft) {
                // Each bin i/2 gets equal real and imaginary parts that shrink as i grows; the
                // loop starts at 2 because bytes 0 and 1 hold the DC and Nyquist values. With a
                // 1024-byte capture, bin 1 is (100,100) and bin 100 is (81,81), magnitude about
                // 115: nonzero and below the clamped 127.
                for (int i = 2; i < fft.length; i += 2) fft[i] = fft[i + 1] = (byte) (100 - i * 100 / fft.length);
                return Visualizer.SUCCESS;
            }

            @Override
            public int getWaveForm(byte[] wave) {
                // (byte)(i * 8) wraps past 127 to −128, so the waveform ramps up and drops back
                // every 32 samples.
                for (int i = 0; i < wave.length; i++) wave[i] = (byte) (i * 8);
                return Visualizer.SUCCESS;
            }
        });
        // Hands the source's FFT and waveform to the listener the view registered, as one device
        // capture would.
        device.triggerDataCapture();
        byte[] bars = ReflectionHelpers.getField(view, "spectrum_data");
        assertEquals(127, bars[1]);
        assertTrue(bars[100] > 0 && bars[100] < bars[1]);
        host.run(0.2);
        host.png("demo_fft");

        Demo_Grid_Test.tap(demo.read_btn);
        assertFalse(player.isPlaying());
    }
}
