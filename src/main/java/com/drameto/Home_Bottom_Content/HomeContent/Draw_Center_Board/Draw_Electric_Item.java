/*
 * Draws a channel's level meter into frame_item, split into three equal columns: an optional scale
 * of labels on the left, an L bar in the middle and an R bar on the right. Each part is drawn only
 * when the channel's matching show flag is set. Each bar is clipped to a rounded rectangle and
 * filled with a top-to-bottom gradient. A rectangle in the seek bar background color then covers
 * it from the top, so only the lower part that matches the level stays visible. All drawing uses
 * the paint, canvas and rect shared by every Basic_Draw_Item, so each block sets the paint state
 * it needs first.
 */
package com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.Draw_Item.Basic_Draw_Item;
import com.drameto.ksandriodapp.R;

public class Draw_Electric_Item extends Basic_Draw_Item {
    /**
     * Default labels and positions. The constructor replaces the labels with
     * ProParm.home_electric_scale and sizes coordinateY to match, and draw_Item recomputes
     * coordinateY on every draw that shows the scale.
     */
    public String[] text_Y = {"0-", "12-", "U-", "40-", "60-"};
    public float[] coordinateY = {4, 67, 118, 222, 334};
    /**
     * Four gradient colors, paired by index with the four stops in gradientScale at 5%, 15%, 39%
     * and 80% of the bar height from the top. Past the last stop, CLAMP holds the last color.
     */
    private int[] color_array = {Color.parseColor("#FFFF6B00"), Color.parseColor("#FFF6B40A"), Color.parseColor("#FF48Be04"), Color.parseColor("#FF349D00")};
    private float[] gradientScale = new float[]{0.05f, 0.15f, 0.39f, 0.8f};
    /**
     * Reused for each bar's rounded clip, so no Path is created per draw; it is reset before each
     * use.
     */
    protected Path clip_path = new Path();

    public Draw_Electric_Item() {
        this.text_Y = ProParm.home_electric_scale;
        this.coordinateY = new float[this.text_Y.length];
    }

    @Override
    public void draw_Item(Object object) {
        if (this.hidden) {
            return;
        }
        ChannelItem channel_item = (ChannelItem) object;
        Paint paint = Basic_Draw_Item.share_paint;
        Canvas canvas = Basic_Draw_Item.share_canvas;
        // The frame is cut into three equal columns: labels start at org_x, the L bar after
        // label_w, and the R bar in the last third.
        float label_w = frame_item.size_w / 3.0f;
        float slot_w = frame_item.size_w / 3.0f;
        // inset is the gap around each bar, 15% of a third of the width. With size_w 60 it is 3.
        float inset = slot_w * 0.15f;
        float travel_h = frame_item.size_h - (2.0f * inset);
        // full_level is the level that fills the whole bar: 60, or 50 on TF10, TF12 and MG12.
        float full_level = 60.0f;
        switch (DeviceItem.device_type) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                travel_h = frame_item.size_h - (2.0f * inset);
                full_level = 50.0f;
                break;
        }
        // Pixels per level unit. Example: size_h 200, inset 3 and full_level 60 give
        // (200 - 6) / 60 ≈ 3.23.
        float px_per_level = travel_h / full_level;
        if (channel_item.show_electric_scale) {
            // Labels are spaced evenly from the frame's top. Example: size_h 200 and five labels
            // give rows at 0, 40, 80, 120 and 160.
            float row_h = frame_item.size_h / this.text_Y.length;
            for (int i = 0; i < this.text_Y.length; i++) {
                this.coordinateY[i] = i * row_h;
            }
            paint.setTextSize((float) (label_w * 0.6d));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ProHandle.gc_color(R.color.AppThemeTextColor));
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Each baseline is pushed down by twice text_dy plus inset, so a label hangs just
            // below its row line rather than being centered on it.
            float text_dy = (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2.0f;
            for (int i = 0; i < this.coordinateY.length; i++) {
                canvas.drawText(this.text_Y[i], (0.5f * label_w) + frame_item.org_x, frame_item.org_y + (this.coordinateY[i] + (text_dy * 2.0f) + inset), paint);
            }
        }
        RectF rectF = Basic_Draw_Item.share_rectF;
        float bar_w = slot_w - (inset * 2.0f);
        float bar_r = bar_w / 2.0f;
        if (channel_item.show_electric_l) {
            // save and restore limit the clip to this bar, so the R bar and later items are not
            // clipped by it.
            canvas.save();
            this.clip_path.reset();
            rectF.left = frame_item.org_x + label_w + inset;
            rectF.top = frame_item.org_y + inset;
            rectF.right = frame_item.org_x + label_w + inset + bar_w;
            rectF.bottom = frame_item.max_y() - inset;
            this.clip_path.addRoundRect(rectF, bar_r, bar_r, Path.Direction.CCW);
            canvas.clipPath(this.clip_path);
            // Both x values are bar_r, so the gradient changes only along y, from the bar's top to
            // its bottom.
            paint.setShader(new LinearGradient(bar_r, rectF.top, bar_r, rectF.bottom, this.color_array, this.gradientScale, Shader.TileMode.CLAMP));
            canvas.drawRect(rectF, paint);
            // Clears the shader so the cover is drawn in a plain color. It also drops every other
            // paint setting, so later drawing must set its own.
            paint.reset();
            // The cover is slightly wider than the bar on both sides; the clip trims it back to
            // the bar's rounded outline.
            rectF.left = frame_item.org_x + ((label_w + inset) * 0.9f);
            rectF.right = (frame_item.org_x + label_w + inset) + (1.1f * bar_w);
            rectF.top = frame_item.org_y + inset;
            rectF.bottom = (frame_item.org_y + frame_item.size_h) - inset;
            // Level 0 leaves the whole bar covered. Level full_level shrinks the cover to zero
            // height.
            rectF.bottom -= channel_item.electric_l * px_per_level;
            paint.setColor(ProHandle.gc_color(R.color.seekBarBgColor));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(rectF, paint);
            canvas.restore();
        }
        if (channel_item.show_electric_r) {
            canvas.save();
            this.clip_path.reset();
            // Same bar as L, but its right edge sits inset in from the frame's right edge.
            rectF.left = (frame_item.org_x + frame_item.size_w) - inset;
            rectF.left -= bar_w;
            rectF.top = frame_item.org_y + inset;
            rectF.right = frame_item.org_x + frame_item.size_w;
            rectF.right -= inset;
            rectF.bottom = frame_item.org_y + frame_item.size_h;
            rectF.bottom -= inset;
            this.clip_path.addRoundRect(rectF, bar_r, bar_r, Path.Direction.CCW);
            canvas.clipPath(this.clip_path);
            paint.setShader(new LinearGradient(bar_r, rectF.top, bar_r, rectF.bottom, this.color_array, this.gradientScale, Shader.TileMode.CLAMP));
            canvas.drawRect(rectF, paint);
            paint.reset();
            // As with L, the cover is widened around the bar and trimmed by the clip, and its
            // bottom rises by electric_r * px_per_level.
            rectF.left = frame_item.org_x + (((frame_item.size_w - inset) - bar_w) * 0.9f);
            rectF.right = (frame_item.org_x + frame_item.size_w) - (0.9f * inset);
            rectF.top = frame_item.org_y + inset;
            rectF.bottom = (frame_item.org_y + frame_item.size_h) - inset;
            rectF.bottom -= channel_item.electric_r * px_per_level;
            paint.setColor(ProHandle.gc_color(R.color.seekBarBgColor));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(rectF, paint);
            canvas.restore();
        }
    }
}
