// Stand-in for Glide: its AAR needs androidx.fragment at compile and run time, which no registry this
// project's machines reach serves. This keeps the calls the app makes (with(View).load(Bitmap|Integer)
// .into(ImageView)) and sets the image at once, on the main thread as Glide does (the app also calls it
// from its timer and network threads); a resource id of 0 clears it.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

public class Glide {
    private Bitmap bitmap;
    private Integer resource_id;

    public static Glide with(View view) {
        return new Glide();
    }

    public Glide load(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public Glide load(Integer resource_id) {
        this.resource_id = resource_id;
        return this;
    }

    public void into(ImageView image_view) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> into(image_view));
            return;
        }
        if (resource_id == null) {
            image_view.setImageBitmap(bitmap);
        } else if (resource_id == 0) {
            image_view.setImageDrawable(null);
        } else {
            image_view.setImageResource(resource_id);
        }
    }
}
