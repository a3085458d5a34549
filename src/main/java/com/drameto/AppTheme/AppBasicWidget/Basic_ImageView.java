/*
 * View wrapping one ImageView that fills it, with Glide loading a Bitmap or a resource id into it
 * and an enum choosing the scale type. layoutSubviews stretches the first child over the view's
 * full bounds.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class Basic_ImageView extends UIView {

    public enum UIViewContentMode {
        UIViewContentModeScaleAspectFill,
        UIViewContentModeScaleAspectFit,
        UIViewContentModeCenter,
        UIViewContentModeScaleToFill,
    }

    ImageView imageView;
    public int imageId;
    /**
     * Starts as AspectFit while the constructor sets CENTER_CROP on the ImageView; only
     * setImage_mode brings the two in line.
     */
    private UIViewContentMode image_mode = UIViewContentMode.UIViewContentModeScaleAspectFit;

    public void setImage(Bitmap bitmap) {

        // Glide loads asynchronously, and with(this) ties the request to this view.
        Glide.with(this)
                .load(bitmap)  // bitmap 是你想要加载的 Bitmap 对象
                .into(imageView);

    }

    public void setImage(int imageId) {
        // The id is kept so callers can read the last resource shown.
        this.imageId = imageId;

        Glide.with(this)
                .load(imageId)
                .into(imageView);

    }

    public void setImage_mode(UIViewContentMode mode) {
        image_mode = mode;
        // AspectFill crops to fill, AspectFit fits inside, Center keeps original size, ScaleToFill
        // stretches both axes.
        switch (image_mode) {
            case UIViewContentModeScaleAspectFill ->
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            case UIViewContentModeScaleAspectFit ->
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            case UIViewContentModeCenter ->
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
            case UIViewContentModeScaleToFill ->
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    public Basic_ImageView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.LayoutParams layoutParams =new  ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(imageView, layoutParams);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        if (getChildCount() > 0) {
            // The first child is laid out over the view's full current size on every layout.
            View ch_view = getChildAt(0);
            ch_view.layout(0, 0, getWidth(), getHeight());
        }
    }
}
