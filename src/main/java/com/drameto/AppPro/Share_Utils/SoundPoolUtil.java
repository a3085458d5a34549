/*
 * Keeps one process-wide SoundPool for short UI sounds, created on first use from the application
 * context. The constructor starts an asynchronous load, and the load-complete listener records
 * each sample id whose status is 0. play checks that set, so calls made before loading ends, or
 * for a failed or unknown id, are dropped silently.
 */
package com.drameto.AppPro.Share_Utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.drameto.ksandriodapp.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Key click sounds. Sound 1 is R.raw.ks_002; play before it has loaded does nothing.
 */
public class SoundPoolUtil {
    private static SoundPoolUtil instance;
    private final SoundPool sound_pool;
    /// load ids that finished loading
    private final Set<Integer> loaded = Collections.synchronizedSet(new HashSet<>());

    /**
     * Synchronized so two first calls cannot build two pools; the context only matters on the
     * first call.
     */
    public static synchronized SoundPoolUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SoundPoolUtil(context.getApplicationContext());
        }
        return instance;
    }

    private SoundPoolUtil(Context context) {
        AudioAttributes attr = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        sound_pool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(attr).build();
        sound_pool.setOnLoadCompleteListener((pool, sample_id, status) -> {
            if (status == 0) loaded.add(sample_id);
        });
        // first load gets sample id 1
        sound_pool.load(context, R.raw.ks_002, 1);
    }

    public void play(int sound_id) {
        if (!loaded.contains(sound_id)) return;
        sound_pool.play(sound_id, 1f, 1f, 1, 0, 1f);
    }
}
