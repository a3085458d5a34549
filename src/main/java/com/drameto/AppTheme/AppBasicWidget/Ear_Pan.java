/*
 * Draws a horizontal pan control as a pill-shaped bar and lets the user drag it. current_pan is
 * kept within minValue..maxValue and moves in steps of precision. It shows as a green dot at the
 * centre when exactly zero, and otherwise as a green band from the centre to the value's position.
 * The constructor picks the step and range from DeviceItem.device_type, and a drag reports
 * touch-down, each change and touch-up to an Ear_Pan_Listener.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.ksandriodapp.R;

public class Ear_Pan extends UIView {

    /**
     * Step size of the value; drawing and dragging both turn it into pixels against the full
     * range.
     */
    public float precision = 0.01f;

    public float current_pan = 0f;

    private float minValue = -1;
    private float maxValue = 1;

    public void setPanValue(float pan) {
        current_pan = pan;
        can_invalidate();
    }

    public void setRange(float min, float max) {
        minValue = min;
        maxValue = max;
        can_invalidate();
    }

    public void setPrecision(float p) {
        precision = p;
        can_invalidate();
    }

    public Ear_Pan(Context context) {
        super(context);
        // Device types not listed keep precision 0.01 and range -1..1, while the RS types use
        // whole steps over -60..60.
        switch (DeviceItem.device_type) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                setPrecision(0.1f);
                break;
            case DeviceType_TQ18:
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
            case DeviceType_TQ22:
                setPrecision(0.1f);
                break;
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                setRange(-60, 60);
                setPrecision(1);
                break;
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

    }

    RectF rectF = new RectF(0, 0, 0, 0);

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);

        clip_path.reset();
        // This save is matched by one restore in each branch below.
        canvas.save();

        // Clips to a pill shape: half-circle ends of radius height/2 joined by straight top and
        // bottom edges.
        clip_path.moveTo(height / 2, 0);
        clip_path.arcTo(0, 0, height, height, -90, -180, false);
        clip_path.lineTo(width - height / 2, height);
        clip_path.arcTo(width - height, 0, width, height, 90, -180, false);
        clip_path.lineTo(height / 2, 0);
        clip_path.close();
        canvas.clipPath(clip_path);

        // 绘制背景
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.Comp_Grid_Line));
        rectF.left = 0;
        rectF.top = 0;
        rectF.right = width;
        rectF.bottom = height;
        canvas.drawRect(rectF, paint);

        // 轮廓
        float r = height / 5;
        if (current_pan == 0) {
            // 中间值
            canvas.restore();
            paint.setColor(ProHandle.gc_color(R.color.green));
            canvas.drawCircle(width / 2, height / 2, r, paint);
        } else {
            float disP;
            int carry;
            // disP is pixels per step and carry is the whole number of steps above minValue,
            // rounded to the nearest step. For example, width 200, range -1..1 and precision 0.1 give
            // disP = 10.
            disP = width / (maxValue - minValue) * precision;
            carry = Math.round((current_pan - minValue) / precision);
            // pan_x is measured from the left edge: with width 200, range -1..1, step 0.1 and pan
            // 0.5, carry is 15 and pan_x is 150, so the band runs from 100 to 150.
            float pan_x = carry * disP;

            paint.setColor(ProHandle.gc_color(R.color.green));

            if (current_pan > 0) {
                rectF.left = width / 2;
                rectF.top = 0;
                rectF.right = pan_x;
                rectF.bottom = height;
            } else {
                rectF.left = pan_x;
                rectF.top = 0;
                rectF.right = width / 2;
                rectF.bottom = height;
            }
            canvas.drawRect(rectF, paint);
            canvas.restore();
        }

    }

    float downX;
    float down_pan;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent from stealing the drag. Interception is allowed again on
                // ACTION_UP or ACTION_CANCEL.
                getParent().requestDisallowInterceptTouchEvent(true);
                pan_Touch_Down();
                downX = x;
                down_pan = current_pan;
                // Returning true on down keeps the later move and up events coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:

                float disP = width / (maxValue - minValue) * precision;
                // Drag distance counts whole steps from the touch-down value, truncated toward
                // zero: at 10 pixels per step, +37 px adds 3 steps and -37 px removes 3.
                int carry = (int) ((x - downX) / disP);
                current_pan = down_pan + carry * precision;
                // Clamping after the step keeps a long drag at the range ends.
                if (current_pan < minValue) {
                    current_pan = minValue;
                } else if (current_pan > maxValue) {
                    current_pan = maxValue;
                }

                if (delegate != null)
                    delegate.pan_Changed(this);

                can_invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                pan_Touch_Up();
                break;
        }
        // Move, up and cancel return the base class result.
        return super.onTouchEvent(event);
    }


    void pan_Touch_Down() {
        if (delegate != null)
            delegate.pan_Touch_Down(this);
    }

    void pan_Touch_Up() {
        if (delegate != null)
            delegate.pan_Touch_Up(this);
    }

    public interface Ear_Pan_Listener {

        /**
         * 监听音键拨动手指拿起
         *
         * @param sender
         */
        void pan_Touch_Up(Ear_Pan sender);

        /**
         * 监听音键拨动手指按下
         *
         * @param sender
         */
        void pan_Touch_Down(Ear_Pan sender);

        /**
         * 监听音键拨动
         *
         * @param sender
         */
        void pan_Changed(Ear_Pan sender);

    }

    //----------------------------- 代理 ------------------------------

    private Ear_Pan_Listener delegate;

    public void setDelegate(Ear_Pan_Listener listener) {
        delegate = listener;
    }


}
