/*
 * Draws and drives a horizontal slider whose value runs from minValue to maxValue in steps of
 * precision, with the bar filling green from the centre toward the value. drawRect recomputes all
 * geometry from the current view size on each pass, including totalValidSize, which onTouchEvent
 * then reuses to turn drag distance into steps. A drag reports start, each change and stop to the
 * optional listener. The constructor picks range and step size from DeviceItem.device_type.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Share_Utils.KSTool;
import com.drameto.ksandriodapp.R;

public class Basic_Pan_SeekBar extends UIView {

    /**
     * Step size; both the bar length and the drag quantization divide the range by it.
     */
    public float precision = 0.01f;
    public float current_pan = 0;
    private OnPan_SeekBarChangeListener mPan_SeekBarListener;
    private float minValue = -1;
    private float maxValue = 1;
    private Boolean focusBorder = true;
    int zeroScale;
    public float totalValidSize;
    private int borderW;
    private int seekBarRadius;
    private int seekBarSpace;
    RectF rectF = new RectF(0, 0, 0, 0);

    public void setPanValue( float pan_value) {
        current_pan = pan_value;
        can_invalidate();
    }
    public void setRange(float min_value, float max_value) {
        minValue = min_value;
        maxValue = max_value;
        can_invalidate();
    }
    public void setFocus(Boolean focus) {
        focusBorder = focus;
        can_invalidate();
    }
    public void setPrecision(float spec) {
        precision = spec;
        can_invalidate();
    }

    public Basic_Pan_SeekBar(Context context) {
        super(context);
        // Some device types use 0.1 steps, the RS60xx types use whole steps over -60..60, and all
        // others keep -1..1 in 0.01 steps.
        switch (DeviceItem.device_type) {
            case DeviceType_S2_1218_2025:
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
            case DeviceType_TQ18:
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_TQ22:
            case DeviceType_MU18:
                setPrecision(0.1f);
                break;
            case DeviceType_RS6012:
            case DeviceType_RS6015:
                setRange(-60, 60);
                setPrecision(1);
                break;
            default:

                break;
        }
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);
        // Integer arithmetic: borderW 2 gives space 1 and seekBarSpace (2 / 2) * 3 = 3.
        borderW = 2;
        space = borderW /2;
        seekBarSpace = borderW /2*3;

        // Half the inner height; for a height of 40 the radius is (40 - 4) / 2 = 18.
        seekBarRadius = (height - (borderW*2))/2;
        totalValidSize = width -seekBarSpace*2;
        zeroScale = height/10;

        // The clip is rebuilt each pass from the rounded background, so the green fill and the
        // centre marker are trimmed to its rounded ends.
        clip_path.reset();
        //背景灰色
        rectF.top = seekBarSpace;
        rectF.bottom = height-seekBarSpace;
        rectF.left = seekBarSpace;
        rectF.right = width-seekBarSpace;
        paint.setColor(ProHandle.gc_color(R.color.seekBarBgColor));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rectF, seekBarRadius, seekBarRadius, paint);
        clip_path.addRoundRect(rectF, seekBarRadius, seekBarRadius, Path.Direction.CCW);
        canvas.clipPath(clip_path);

        //绘制进度条
        float _total_scale = maxValue - minValue;        //刻度总数<0.X>
        // Pixels per step. Width 206 gives totalValidSize 200; range 2 at precision 0.01 is 200
        // steps, or 1px each. A value of 0.5 is then 50 steps, or 50px right of centre.
        float _one_scale_size = totalValidSize /(_total_scale/precision);
        float progress_lenght = _one_scale_size* (current_pan /precision);
        paint.setColor(ProHandle.gc_color(R.color.green));

        // For a negative value progress_lenght is negative, so adding it to the centre moves the
        // left edge leftward.
        if (current_pan >=0) {
            rectF.left = width/2;
            rectF.right = rectF.left+progress_lenght;
            canvas.drawRect(rectF, paint);
        }
        else if (current_pan <0) {
            rectF.right = width/2;
            rectF.left = rectF.right + progress_lenght;
            canvas.drawRect(rectF, paint);
        }

        // White zero marker, 2 * height/10 wide, centred on the middle of the view.
        rectF.left = width/2 -zeroScale;
        rectF.right = width/2 +zeroScale;
        paint.setColor(ProHandle.gc_color(R.color.whitesmoke));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rectF,paint);
    }

    //移动的点
    float downX, down_pan;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float currentX = event.getX();
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                onStartTrackingTouch();
                downX = currentX;
                down_pan = current_pan;
                return true;
            case MotionEvent.ACTION_MOVE:
                float _one_scale_size = totalValidSize /((maxValue - minValue)/precision);
                // The cast truncates toward zero, so partial steps are dropped either way. At 1px
                // per step a 37.6px drag becomes 37 steps, or +0.37.
                int move_scale = (int)((currentX - downX)/_one_scale_size);
                current_pan = down_pan + (move_scale * precision);
                // Clamp to the range before the listener sees the value.
                if (current_pan<minValue) {
                    current_pan = minValue;
                }
                else if (current_pan>maxValue) {
                    current_pan = maxValue;
                }

                // The exact float comparison matches because the constructor passes the same 0.1f
                // literal.
                if (precision == 0.1f) {
                    current_pan = KSTool.scale_one(current_pan);
                }

                // The listener is told on every move event, even when the step count has not
                // changed.
                if (mPan_SeekBarListener != null) {
                    mPan_SeekBarListener.onProgressChanged(this, current_pan);
                }
                can_invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                onStopTrackingTouch();
                break;
        }
        // ACTION_DOWN returns true above so the view keeps receiving the rest of the gesture;
        // other actions fall through to the superclass result.
        return super.onTouchEvent(event);
    }

    void onStartTrackingTouch() {
        if (mPan_SeekBarListener != null) {
            mPan_SeekBarListener.onStartTrackingTouch(this);
        }
    }
    void onStopTrackingTouch() {
        if (mPan_SeekBarListener != null) {
            mPan_SeekBarListener.onStopTrackingTouch(this);
        }
    }
    /**
     * onStartTrackingTouch fires on press, and onStopTrackingTouch fires on both release and
     * cancel.
     */
    public interface OnPan_SeekBarChangeListener {

        void onProgressChanged(Basic_Pan_SeekBar seekBar, float pan_value);

        void onStartTrackingTouch(Basic_Pan_SeekBar seekBar);

        void onStopTrackingTouch(Basic_Pan_SeekBar seekBar);

    }

    public void setOnPan_SeekBarChangeListener(OnPan_SeekBarChangeListener listener) {
        mPan_SeekBarListener = listener;
    }

}
