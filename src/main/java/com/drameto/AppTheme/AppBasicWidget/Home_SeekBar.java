/*
 * A vertical fader on a scale from 10 at the top down to -200 at the bottom. The top four fifths
 * of the travel cover 10 to -30 in equal steps, and the last fifth is split in three for -30 to
 * -40, -40 to -60 and -60 to -200. In preview mode the base Basic_SeekBar draws and tracks a 0..1
 * position, which setRouterValue and onProgressChanged convert to and from the scale. Otherwise
 * currentValue holds the scale value itself, and this class draws the groove, marks and thumb and
 * maps touches to values. Both modes report changes, presses and releases to the single
 * OnSeekBarChangeListener set by setDelegate.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.ksandriodapp.R;

public class Home_SeekBar extends Basic_SeekBar implements Basic_SeekBar.SeekBar_Change_Listener {

    /**
     * home_Seek_Change receives the scale value, not the 0..1 position; the other two methods
     * report press and release.
     */
    public interface OnSeekBarChangeListener {
        void home_Seek_Change(Home_SeekBar v, float newVal);

        void home_Seek_TouchDown(Home_SeekBar v);

        void home_Seek_TouchUp(Home_SeekBar v);
    }

    public RouterItem router_item;
    /**
     * Chooses the mode; it is false until setFor_preview is called, so a new bar draws and handles
     * touches itself.
     */
    Boolean for_preview = false;
    /**
     * Height of one 10-unit step above -30. These start as fractions of a 0..1 travel, and
     * layoutSubviews replaces them with pixels when not in preview mode. Wherever they are set,
     * linearH is four steps and twoLinearH is a third of one step, so the whole travel is five
     * steps.
     */
    float oneLinearH = 0.2f;
    float linearH = 0.2f * 4.0f;
    float twoLinearH = 0.2f * 1.0f / 3.0f;

    // Maps a value on the 10 .. -200 scale onto the non-linear fader position
    public void setRouterValue(float value) {
        // In preview mode the value becomes a 0..1 distance from the top and is then flipped,
        // because the base bar counts 1 at the top. Example: -50 lies in the -40..-60 band, giving
        // 0.8 + 0.0667 + 10 × 0.0667 / 20 = 0.9, so the position is 0.1.
        if (for_preview) {
            float newV;
            if (value >= -30) {
                if (value >= 10) {
                    // Values at or above 10 pin to the top.
                    newV = 0.0f;
                } else {
                    newV = (10 - value) * oneLinearH / 10;
                }
            } else if (value >= -40) {
                newV = linearH + (-30 - value) * twoLinearH / 10;
            } else if (value >= -60) {
                newV = linearH + twoLinearH + (-40 - value) * twoLinearH / 20;
            } else if (value > -200) {
                newV = linearH + twoLinearH * 2 + (-60 - value) * twoLinearH / 140;
            } else {
                // -200 and anything lower pin to the bottom.
                newV = 1.0f;
            }
            setCurrentValue(1-newV);
        }else {
            // Outside preview mode currentValue holds the scale value directly, and drawRect does
            // the mapping.
            setCurrentValue(value);
        }
    }

    /**
     * Top and bottom of the thumb as last drawn. ACTION_DOWN starts a drag only inside this band,
     * and both stay 0 until the first drawRect.
     */
    private float bitmap_startY = 0.0f;
    private float bitmap_endY = 0.0f;
    /**
     * Thumb size in pixels, set by layoutSubviews: the width is 73 % of the view width, and the
     * height is 55 % of that.
     */
    float obj_thumb_w;
    float obj_thumb_h;
    public Bitmap thumb_Bitmap = ProHandle.gc_bitmap(R.mipmap.h_home_thumb_blue);
    private OnSeekBarChangeListener mOnSeekBarChangeListener;
    /**
     * True between a press that hits the thumb and the release; ACTION_MOVE ignores the finger
     * otherwise.
     */
    private Boolean can_move = false;

    /**
     * Clears the base flags inherit and linerCal, which setFor_preview later sets to the flag
     * value.
     */
    public Home_SeekBar(Context context) {
        super(context);
        inherit = false;
        linerCal = false;
    }

    /**
     * Preview setup: the base bar works on 0..1 with steps of 0.01 and reports to this object. The
     * step heights are reset to fractions because layoutSubviews may already have replaced them
     * with pixels.
     */
    public void setFor_preview(Boolean flag) {
        for_preview = flag;
        inherit = flag;
        linerCal = flag;
        setRange(0, 1);
        setPrecision((float)0.01);
        // This resolves to the base class overload, because this class implements
        // SeekBar_Change_Listener and not its own OnSeekBarChangeListener.
        setDelegate(this);
        oneLinearH = 0.2f;
        linearH = 0.2f * 4.0f;
        twoLinearH = 0.2f * 1.0f / 3.0f;
    }

    /**
     * Swaps the thumb image and calls can_invalidate. The drawn size stays obj_thumb_w by
     * obj_thumb_h whatever the image size.
     */
    public void setThumb_Bitmap(int r_id) {
        Bitmap dst = ProHandle.gc_bitmap(r_id);
        thumb_Bitmap = dst;
        can_invalidate();
    }

    // Converts the linear slider position back to the 10 .. -200 scale
    @Override
    public void onProgressChanged(Basic_SeekBar seekBar, float val) {
        // Inverse of the preview mapping: flip to a distance from the top, then find the band.
        // Example: val 0.1 gives 0.9, which lies between 0.8667 and 0.9333, so the value is -40 -
        // 0.0333 / 0.00333 = -50.
        float tempV = 1-val;
        float newV = tempV;

        if (tempV < linearH) {
            newV = 10 - tempV / (oneLinearH / 10);
        }else if (tempV < (linearH + twoLinearH)) {
            newV = -30 - ((tempV - linearH) / (twoLinearH / 10));
        }else if (tempV < (linearH + twoLinearH*2)) {
            newV = -40 - ((tempV - linearH - twoLinearH)/ (twoLinearH / 20));
        }else if (tempV < (linearH + twoLinearH*3)) {
            newV = -60 - ((tempV - linearH - twoLinearH*2)/ (twoLinearH / 140));
        }else {
            newV = -200;
        }
        // The converted value is written back through setRouterValue before the listener hears it.
        setRouterValue(newV);
        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.home_Seek_Change(this, newV);
        }
    }

    /**
     * Callbacks from the base bar, which reaches them as its listener; they forward to
     * home_Seek_TouchDown and home_Seek_TouchUp.
     */
    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar) {
        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.home_Seek_TouchDown(this);
        }
    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekBar) {
        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.home_Seek_TouchUp(this);
        }
    }

    /**
     * Half the thumb height. Touches are clamped this far from each end so that the finger sits at
     * the thumb centre.
     */
    float v_space ;
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Outside preview mode the steps become pixels: the travel is the height minus one thumb,
        // split into five equal steps. Example: 300 pixels of travel give a step of 60, linearH of
        // 240 and twoLinearH of 20.
        if (!for_preview) {
            obj_thumb_w = width * (float)0.73;
            obj_thumb_h = obj_thumb_w * (float)0.55;
            v_space = obj_thumb_h / 2;
            oneLinearH = (height - obj_thumb_h) / 5;
            linearH = oneLinearH * 4;
            twoLinearH = oneLinearH * 1 / 3;
        }
    }

    @Override
    public void drawRect(Canvas canvas){
        if (for_preview) {
            super.drawRect(canvas);
        } else {
            // Black groove one sixth of the thumb width, centred under the thumb and inset 40 % of
            // a thumb height at each end. Its corner radius is half its width, so the ends are
            // round.
            float lf_x = (obj_thumb_w - obj_thumb_w / 6) / 2;
            float lf_y = obj_thumb_h * (float)0.8 / 2;
            float rf_w = obj_thumb_w / 6;
            float rf_h = height - obj_thumb_h * (float)0.8;
            rectF.left = lf_x;
            rectF.top = lf_y;
            rectF.right = lf_x + rf_w;
            rectF.bottom = lf_y + rf_h;
            float rx = rf_w / 2;
            float ry = rx;
            paint.setColor(ProHandle.gc_color(R.color.black));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rectF, rx, ry, paint);

            // text_x is taken while nurbs_r still holds 83.6 % of the thumb width, so labels start
            // just right of the dots; nurbs_r then becomes the dot radius.
            float nurbs_r = obj_thumb_w * (float)0.8361399;
            float text_x = nurbs_r + obj_thumb_h / 11;
            float nurbs_x = nurbs_r;
            float text_y = obj_thumb_h / 2;
            float nurbs_y = text_y;
            String[] numbers = new String[]{"10", "\u24ea", "10","20","30","Inf"};
            String[] sub_numbers = new String[]{"40","60"};
            float sub_spaceY = twoLinearH;
            float r = obj_thumb_h / 11;
            nurbs_r = r;
            paint.setTextSize(r * 3.5f);
            paint.setColor(ProHandle.gc_color(R.color.white));
            // Six main marks, one step apart, starting half a thumb down. These are where the
            // thumb centre sits for 10, 0, -10, -20, -30 and the bottom.
            for (int i = 0; i < 6; i++) {
                text_y = obj_thumb_h / 2 + oneLinearH * i;
                nurbs_y = text_y;
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(nurbs_x, nurbs_y, nurbs_r, paint);
                String obj_text = numbers[i];
                float obj_w = paint.measureText(obj_text);
                float obj_x = text_x + (width - text_x - obj_w) / 2;
                Paint.FontMetrics fm = paint.getFontMetrics();
                // Lowers the baseline so the label's visible glyph height is centred on the dot.
                float obj_y = nurbs_y + (Math.abs(fm.ascent) - fm.descent) / 2;
                canvas.drawText(obj_text, obj_x, obj_y, paint);
                // After the -30 mark, two extra marks a third of a step apart show the -40 and -60
                // band edges.
                if (i == 4) {
                    for (int s_i = 1; s_i < 3; s_i++) {
                        text_y = obj_thumb_h / 2 + sub_spaceY * s_i + oneLinearH * i;
                        nurbs_y = text_y;
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(nurbs_x, nurbs_y, nurbs_r, paint);
                        obj_text = sub_numbers[s_i - 1];
                        obj_w = paint.measureText(obj_text);
                        obj_x = text_x + (width - text_x - obj_w) / 2;
                        fm = paint.getFontMetrics();
                        obj_y = nurbs_y + (Math.abs(fm.ascent) - fm.descent) / 2;
                        canvas.drawText(obj_text, obj_x, obj_y, paint);
                    }
                }
            }

            // Same band mapping as setRouterValue, but in pixels and without the flip, since y
            // grows downward. Values at or below -200 land on height minus thumb height, which
            // equals five steps.
            float orginY = 0.0f;
            if (currentValue >= -30) {
                if (currentValue >= 10) {
                    orginY = 0;
                } else {
                    orginY = (10 - currentValue) * oneLinearH / 10;
                }
            } else if (currentValue >= -40) {
                orginY = linearH + (-30 - currentValue) * twoLinearH / 10;
            } else if (currentValue >= -60) {
                orginY = linearH + twoLinearH + (-40 - currentValue) * twoLinearH / 20;
            } else if (currentValue > -200) {
                orginY = linearH + twoLinearH * 2 + (-60 - currentValue) * twoLinearH / 140;
            } else {
                orginY = height - obj_thumb_h;
            }
            // Saved for the hit test in onTouchEvent.
            bitmap_startY = orginY;
            bitmap_endY = orginY + obj_thumb_h;

            // The whole image is scaled into the thumb rectangle at the left edge.
            srcRect.left = 0;
            srcRect.top = 0;
            srcRect.right = thumb_Bitmap.getWidth();
            srcRect.bottom = thumb_Bitmap.getHeight();
            rectF.left = 0;
            rectF.top = bitmap_startY;
            rectF.right = obj_thumb_w;
            rectF.bottom = bitmap_endY;

            canvas.drawBitmap(thumb_Bitmap, srcRect, rectF, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (for_preview) {
            return super.onTouchEvent(event);
        } else {
            // Shared flag in ProHandle, set on every event that reaches this branch. It stays set
            // through a drag and is cleared on a missed press, on release and on any other action.
            ProHandle.seek_down = true;
            float touchY = 0.0f;
            float newV = -30.0f;
            float tempV = 0.0f;
            int action = event.getAction();

            touchY = event.getY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // A press starts a drag only on the thumb as last drawn, and the parent is
                    // told not to intercept the gesture. A miss returns false from ACTION_DOWN, so
                    // the rest of that gesture is not delivered here.
                    if (touchY >= bitmap_startY && touchY <= bitmap_endY) {
                        can_move = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                        onStartTrackingTouch();
                        can_invalidate();
                        return true;
                    } else {
                        ProHandle.seek_down = false;
                        return false;
                    }
                case MotionEvent.ACTION_MOVE:
                    if (can_move) {
                        // The finger is clamped and shifted by half a thumb, so tempV runs from 0
                        // to the travel length. Example: with a 60-pixel step, tempV 250 is 10
                        // past linearH 240, giving -30 - 10 / 2 = -35.
                        if (touchY < v_space) {
                            touchY = v_space;
                        } else if (touchY > height - v_space) {
                            touchY = height - v_space;
                        }
                        tempV = touchY - v_space;
                        if (tempV < linearH) {
                            newV = 10 - tempV / (oneLinearH / 10);
                        }else if (tempV < (linearH + twoLinearH)) {
                            newV = -30 - ((tempV - linearH) / (twoLinearH / 10));
                        }else if (tempV < (linearH + twoLinearH*2)) {
                            newV = -40 - ((tempV - linearH - twoLinearH)/ (twoLinearH / 20));
                        }else if (tempV < (linearH + twoLinearH*3)) {
                            newV = -60 - ((tempV - linearH - twoLinearH*2)/ (twoLinearH / 140));
                        }else {
                            newV = -200;
                        }
                        // currentValue is set straight to the scale value, so setRouterValue and
                        // the base bar's conversion are skipped.
                        currentValue = newV;
                        can_invalidate();
                        if (mOnSeekBarChangeListener != null) {
                            mOnSeekBarChangeListener.home_Seek_Change(this, newV);
                        }
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    // Release hands interception back to the parent and ends the drag, whether or
                    // not a drag had started.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    ProHandle.seek_down = false;
                    can_move = false;
                    onStopTrackingTouch();
                    can_invalidate();
                    return false;
                default:
                    ProHandle.seek_down = false;
                    break;
            }
            // Only the default branch reaches this call.
            return super.onTouchEvent(event);
        }
    }

    /**
     * Overrides of the base bar's own tracking hooks. Preview mode keeps the base behaviour;
     * otherwise the listener is called directly.
     */
    @Override
    void onStartTrackingTouch() {
        if (for_preview) {
            super.onStartTrackingTouch();
        } else {
            if (mOnSeekBarChangeListener != null) {
                mOnSeekBarChangeListener.home_Seek_TouchDown(this);
            }
        }
    }

    @Override
    void onStopTrackingTouch() {
        if (for_preview) {
            super.onStopTrackingTouch();
        } else {
            if (mOnSeekBarChangeListener != null) {
                mOnSeekBarChangeListener.home_Seek_TouchUp(this);
            }
        }
    }

    /**
     * Holds one listener: a new call replaces the previous one, and null stops all callbacks.
     */
    public void setDelegate(Home_SeekBar.OnSeekBarChangeListener delegate) {
        mOnSeekBarChangeListener = delegate;
    }
}
