/*
 * Vertical slider drawn as a rounded track with eleven labelled tick dots and a bitmap thumb that
 * sits at the top for maxValue. A press landing within the thumb's drawn vertical span starts a
 * drag; each move maps the finger's y to a whole number of precision steps below maxValue and,
 * when that count changes, stores the clamped value and tells the listener. setAutomix sets the
 * value silently. The thumb span used for hit-testing is computed in drawRect, so presses are
 * judged against the last draw.
 */
package com.drameto.MiniPart.AutoMix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class Automix_SeekBar extends UIView {

    private Automix_SeekBar_Listener delegate;

    /**
     * Thumb size, derived from the view width in layoutSubviews.
     */
    float obj_thumb_w;
    float obj_thumb_h;
    float v_space;
    /**
     * Pixels per value unit: track length (height minus thumb height) divided by 100.
     */
    float portion_one;
    /**
     * True only between a press on the thumb and the following up or cancel.
     */
    private Boolean can_move = false;
    /**
     * Step count of the last move that changed the value, kept across drags; a move landing in the
     * same step sends nothing.
     */
    private int lastSectionCount = 0;

    public float automix = 1;
    public float minValue = 0;
    public float maxValue = 100;
    public float precision = 1; // 精度，手指按住滑块移动时，每次变化的最小单位
    public Bitmap thumb_Bitmap;
    /**
     * Vertical extent of the thumb from the last drawRect, used by onTouchEvent to decide whether
     * a press grabs it.
     */
    protected float bitmap_startY = 0, bitmap_endY = 0;


    public Automix_SeekBar(Context context) {
        super(context);
        // Range 1 to 100 in steps of 0.1, overriding the field defaults.
        setRange(1, 100);
        setPrecision(0.1f);

        thumb_Bitmap = ProHandle.gc_bitmap(R.mipmap.h_home_thumb_blue);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        float cur_y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {

                if (cur_y >= bitmap_startY && cur_y <= bitmap_endY) {
                    can_move = true;
                    // Keeps parent views from intercepting the rest of the gesture while dragging.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                can_invalidate();
                // Returns true even off the thumb so the view keeps receiving move and up events.
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (can_move) {

                    // Pixel height of one precision step. With height 500, thumb 55, range 1 to
                    // 100 and precision 0.1 it is 445 / 99 * 0.1 ≈ 0.4495, so y = 100 gives 222
                    // steps and a value of 100 - 22.2 = 77.8.
                    float section_height = ((height - obj_thumb_h) / (maxValue - minValue)) * precision;
                    if (cur_y < 0) {
                        cur_y = 0f;
                    } else if (cur_y > height) {
                        cur_y = height;
                    }
                    // y is clamped so the count is never negative; near the bottom it can pass the
                    // range, and setAutomix then clamps the value to minValue.
                    int sectionCount = (int) (cur_y / section_height);
                    if (lastSectionCount == sectionCount) {
                        break;
                    } else {
                        lastSectionCount = sectionCount;
                        setAutomix((maxValue - (sectionCount * precision)));
                        if (this.delegate != null) {
                            this.delegate.automix_Change(this.automix);
                        }
                    }
                }
                can_invalidate();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                can_move = false;
                break;
            }

        }
        return super.onTouchEvent(ev);
    }

    /**
     * Clamps to [minValue, maxValue] and redraws without calling the listener.
     */
    public void setAutomix(float q) {
        automix = q;
        if (automix > maxValue) {
            automix = maxValue;
        } else if (automix < minValue) {
            automix = minValue;
        }
        can_invalidate();
    }

    public void setRange(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        can_invalidate();
    }

    public void setPrecision(float precision) {
        this.precision = precision;
        can_invalidate();
    }

    public void layoutSubviews() {
        super.layoutSubviews();
        // Thumb is 73% of the view width and 55% as tall as it is wide.
        obj_thumb_w = width * 0.73F;
        obj_thumb_h = obj_thumb_w * 0.55F;


        v_space = obj_thumb_h / 2;

        portion_one = (height - obj_thumb_h) / 100F;
    }


    @Override
    public void drawRect(Canvas canvas) {
        paint.reset();
        //条纹的矩形框
        float strip_w = obj_thumb_w / 6F;
        float strip_x = (obj_thumb_w - strip_w) / 2F;
        float strip_y = (obj_thumb_h * 0.80F) / 2F;
        // Track runs from 40% of the thumb height below the top to the same distance above the
        // bottom, centred under the thumb.
        float strip_h = height - obj_thumb_h * 0.80F;

        rectF.left = strip_x;
        rectF.top = strip_y;
        rectF.right = strip_x + strip_w;
        rectF.bottom = strip_y + strip_h;
        //条纹
        float strip_radius = strip_w / 2;
        paint.setColor(ProHandle.gc_color(R.color.near_black));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rectF, strip_radius, strip_radius, paint);


        // 刻度圆点和数字
        float circle_x = obj_thumb_w * 0.8361399F;
        float circle_r = obj_thumb_h / 11F;
        float left = circle_x + circle_r;
        paint.setTextSize(circle_r * 3.5F);
        paint.setColor(ProHandle.gc_color(R.color.white));
        float space = portion_one * 10;
        // Ticks for 100, 90 down to 10 sit where the thumb's centre is for that value, thumb_h / 2
        // + (100 - value) * portion_one.
        for (int i = 0; i <= 10; i++) {
            float text_y;

            // The eleventh tick sits 99 units down and is labelled 91 - 90 = 1, the bottom of the
            // 1 to 100 range.
            if (i == 10) {
                text_y = obj_thumb_h / 2F + (i - 1) * space + portion_one * 9;
            } else {
                text_y = obj_thumb_h / 2F + i * space;
            }
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(circle_x, text_y, circle_r, paint);

            String name;
            if (i == 10) {
                name = (91 - 10 * (i - 1)) + "";
            } else {
                name = (100 - 10 * i) + "";
            }
            float textWidth = paint.measureText(name);
            float text_x = left + (width - left - textWidth) / 2;
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // A baseline offset of (|ascent| - descent) / 2 centres the text vertically on its
            // dot.
            canvas.drawText(name, text_x, text_y + (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2, paint);
        }


        // Precision cancels out, leaving (height - thumb_h) * (maxValue - automix) / 100; with the
        // numbers above and 77.8 the top is 445 * 22.2 / 100 ≈ 98.8.
        bitmap_startY = ((height - obj_thumb_h) / 100F * precision) * ((maxValue - automix) / precision);
        bitmap_endY = bitmap_startY + obj_thumb_h;
        srcRect.left = 0;
        srcRect.top = 0;
        // Whole bitmap is scaled into the thumb rectangle at the left edge.
        srcRect.right = thumb_Bitmap.getWidth();
        srcRect.bottom = thumb_Bitmap.getHeight();
        rectF.left = 0;
        rectF.top = bitmap_startY;
        rectF.right = obj_thumb_w;
        rectF.bottom = bitmap_endY;
        canvas.drawBitmap(thumb_Bitmap, srcRect, rectF, paint);
    }

    public void setDelegate(Automix_SeekBar_Listener delegate) {
        this.delegate = delegate;
    }

    /**
     * Receives the new value each time a drag moves the thumb into another step.
     */
    public interface Automix_SeekBar_Listener {
        void automix_Change(float value);
    }
}
