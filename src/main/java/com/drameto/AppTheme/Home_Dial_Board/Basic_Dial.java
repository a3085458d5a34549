/*
 * Circular drag control that draws a ring-shaped progress arc with a rotating pointer and reports
 * a 0–1 value through Basic_Dial_Listener. The value is kept in percent and mirrored as pro_angle,
 * the sweep in degrees over the 310-degree usable arc; setPercent updates both together and also
 * sets the clamp flags. onTouchEvent turns each touch position into an angle measured from the
 * arc's start, applies the drag relative to where the press began, and pushes the result through
 * setPercent before notifying the listener. drawRect reads pro_angle to draw the arc and rotate
 * the pointer.
 */
package com.drameto.AppTheme.Home_Dial_Board;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class Basic_Dial extends UIView {
    private Basic_Dial_Listener delegate;
    int padding = 0;
    Bitmap center_Bitmap;

    Rect srcRect = new Rect(0,0,0,0);
    RectF des_RectF = new RectF(0f,0f,0f,0f);

    /**
     * Set by setPercent when a value is clamped; while either is true, ACTION_MOVE ignores the
     * drag.
     */
    Boolean isGreaterMax = false;
    Boolean isLessMin = false;
    Boolean canUpdate = false;
    int down_hit_range = 15;
    /**
     * Width in degrees of the window near each end in which a clamped drag is accepted again.
     */
    int buffer_range = 10;

    Bitmap center_Bitmap_on,center_Bitmap_off;
    private Bitmap pointer_Bitmap;

    /**
     * Arc geometry in degrees, with 0 at 3 o'clock and angles growing clockwise as Canvas.drawArc
     * uses them: start_angle = 115 and temp = 25. range = 310 is the usable sweep, leaving a
     * 50-degree gap at the bottom, and toCal = 65 shifts touch angles so the arc's start reads 0.
     */
    int start_angle = 120-5;
    float temp = start_angle - 90;
    float range = 360f - 2*temp;
    float toCal = 90f - temp;

    /**
     * Kept equal to percent * range by setPercent.
     */
    float pro_angle = 0f;
    public float percent = 0f;
    public Boolean focus = false;

    private int bg_color,pro_color;

    public Basic_Dial(Context c) {
        super(c);

        pointer_Bitmap = ProHandle.gc_bitmap(R.mipmap.dial_pointer);
        center_Bitmap_on = ProHandle.gc_bitmap(R.mipmap.turncap_orange_on);
        center_Bitmap = center_Bitmap_off = ProHandle.gc_bitmap(R.mipmap.turncap_off);

        // These hold color resource ids, resolved with ProHandle.gc_color at draw time; theme_bar
        // takes ids in the same form.
        bg_color = R.color.navMiniBarColor;
        pro_color = R.color.yellow;

        paint.setStrokeCap(Paint.Cap.BUTT);
        setFocus(false);
        // Starting value before any caller sets one; 0.8 gives a 248-degree sweep.
        setPercent(0.8f);

        // On the LJYZY_20 device one bitmap serves as the pointer and both caps, and the track
        // uses its own background color.
        switch (DeviceItem.device_type) {
            case DeviceType_LJYZY_20:
                pointer_Bitmap = ProHandle.gc_bitmap(R.mipmap.ljyzy_big_turncap);
                center_Bitmap_on = ProHandle.gc_bitmap(R.mipmap.ljyzy_big_turncap);
                center_Bitmap = center_Bitmap_off = ProHandle.gc_bitmap(R.mipmap.ljyzy_big_turncap);

                bg_color =R.color.ljyzyProBgColor;
                pro_color = R.color.yellow;
                break;

            default:
                break;
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
    }

    public void setPadding(int padding) {
        this.padding = padding;
        this.can_invalidate();
    }

    @Override
    public void drawRect(Canvas _canvas){
        super.drawRect(_canvas);
        // Ring thickness scales with the view: height 240 gives space 30 and strokeW 20 after
        // integer division.
        space = height/8;
        int strokeW = space * 2 / 3;

        srcRect.left = 0;
        srcRect.top = 0;
        srcRect.right = center_Bitmap.getWidth();
        srcRect.bottom = center_Bitmap.getHeight();

        des_RectF.left = space + padding;
        des_RectF.top = space + padding;
        des_RectF.right = width - space - padding;
        des_RectF.bottom = height - space - padding;
        _canvas.drawBitmap(center_Bitmap, srcRect, des_RectF, paint);

        // Inset by half the stroke so the stroke's outer edge stays inside the view.
        des_RectF.left = strokeW / 2 + padding;
        des_RectF.top = strokeW / 2 + padding;
        des_RectF.right = width - strokeW / 2 - padding;
        des_RectF.bottom = height - strokeW / 2 - padding;

        paint.setColor(ProHandle.gc_color(R.color.black));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeW);
        // Drawn in layers: a full black ring, the background track from 120 degrees for 300, the
        // progress arc from start_angle for pro_angle, then a 5-degree white tick at the current
        // end.
        _canvas.drawArc(des_RectF, 0, 360, false, paint);

        paint.setColor(ProHandle.gc_color(bg_color));
        _canvas.drawArc(des_RectF, 120, 300, false, paint);

        paint.setColor(ProHandle.gc_color(pro_color));

        _canvas.drawArc(des_RectF, start_angle, pro_angle, false, paint);

        paint.setColor(ProHandle.gc_color(R.color.white));
        _canvas.drawArc(des_RectF, start_angle + pro_angle, 5, false, paint);

        _canvas.save();
        _canvas.translate(width / 2, height / 2); //坐标系原点移到中点
        switch (DeviceItem.device_type) {
            case DeviceType_LJYZY_20:
                // Rotation is zero at mid-range: at percent 0.5, pro_angle is 155 and 155 - 310 /
                // 2 = 0, so the pointer bitmap is drawn as stored, while percent 0 turns it 155
                // degrees counterclockwise. The LJYZY image gets an extra 33 degrees.
                _canvas.rotate(pro_angle - range / 2 + 33); //旋转
                break;
            default:
                _canvas.rotate(pro_angle - range / 2); //旋转
                break;
        }

        _canvas.translate(-width / 2, -height / 2); //坐标系原点移回角点

        srcRect.left = 0;
        srcRect.top = 0;
        srcRect.right = pointer_Bitmap.getWidth();
        srcRect.bottom = pointer_Bitmap.getHeight();

        des_RectF.left = space + padding;
        des_RectF.top = space + padding;
        des_RectF.right = width - space - padding;
        des_RectF.bottom = height - space - padding;
        _canvas.drawBitmap(pointer_Bitmap, srcRect, des_RectF, paint);


        // Restores the canvas saved before the translate and rotate, so the transform doesn't
        // carry past this method.
        _canvas.restore();
    }

    double down_angle = 0;
    double pre_angle = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // atan2 of the vector from the touch to the center gives the touch's screen angle minus
        // 180 degrees. Results below -90 are raised by 360, so the wrap point falls at 6 o'clock
        // inside the gap. After adding toCal, a touch at the arc's start (screen 115) gives 0,
        // straight above the center gives 155, and the arc's end (screen 65) gives -115 + 360 + 65
        // = 310.
        double actAngle = Math.atan2((double) ((height / 2) - y), (double) ((width / 2) - x));
        if (actAngle < -Math.PI / 2) {
            actAngle += Math.PI * 2;
        }
        double newAngle = actAngle * 180 / Math.PI;
        newAngle += toCal;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {

                if (delegate != null){
                    delegate.dial_Touch(this);
                }

                canUpdate = true;

                // The press angle and current sweep are saved so moves apply only the finger's
                // change in angle, and a press anywhere doesn't make the value jump. Returning
                // true claims the gesture so MOVE and UP events keep arriving.
                down_angle = newAngle;
                pre_angle = pro_angle;
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (delegate != null){
                    delegate.dial_TouchUp(this);
                }
                // Clamp state is cleared so the next press starts fresh.
                isGreaterMax = false;
                isLessMin = false;
                canUpdate = false;

                return false;
            case MotionEvent.ACTION_MOVE:
                if (!canUpdate)
                    return false;
                // While clamped at an end, wait until the finger comes back near that end
                double relAngle = newAngle - down_angle + pre_angle;
                if (isGreaterMax) {
                    // Example: after overshooting past 1, the drag resumes only once relAngle lies
                    // between 300 and 310; the move that clears the flag is itself still ignored.
                    if (relAngle > (range - buffer_range) && relAngle < range ) {
                        isGreaterMax = false;
                    }
                    return false;
                }
                if (isLessMin) {
                    if (relAngle > 0 && relAngle < buffer_range ) {
                        isLessMin = false;
                    }
                    return false;
                }

                // Pressing at 155 with pro_angle 100 and dragging to 186 gives (186 - 155 + 100) /
                // 310 ≈ 0.42. setPercent clamps values outside 0–1 and sets the matching flag, and
                // the listener receives the clamped percent.
                setPercent((float) ((newAngle - down_angle + pre_angle) / range));
                if (delegate != null){
                    delegate.dial_Changed(this,percent);
                }
                can_invalidate();

                break;
        }
        return false;
    }

    public void setPercent(float _percent) {
        // An in-range value leaves both flags as they were; only the ACTION_MOVE window check or a
        // touch-up clears them.
        if (_percent < 0) {
            _percent = 0;
            isLessMin = true;
            isGreaterMax = false;
        } else if (_percent > 1) {
            _percent = 1;
            isLessMin = false;
            isGreaterMax = true;
        }
        this.percent = _percent;
        pro_angle = _percent * range;
        this.can_invalidate();
    }

    public void setFocus(Boolean _focus){
        this.focus = _focus;
        if (_focus){
            center_Bitmap = center_Bitmap_on;
        }
        else{
            center_Bitmap = center_Bitmap_off;
        }
        this.can_invalidate();
    }

    /**
     * Only replaces the stored bitmaps; center_Bitmap keeps the previous image until setFocus runs
     * again.
     */
    public void theme_center(int _on,int _off){
        center_Bitmap_on = ProHandle.gc_bitmap(_on);
        center_Bitmap_off = ProHandle.gc_bitmap(_off);

        this.can_invalidate();
    }

    public void theme_bar(int _bg,int _pro){
        this.bg_color = _bg;
        this.pro_color = _pro;

        this.can_invalidate();
    }

    public void setDelegate(Basic_Dial_Listener _delegate){
        this.delegate = _delegate;
    }

    /**
     * Called on press, after each accepted move with the new percent, and on touch-up or cancel.
     */
    public interface Basic_Dial_Listener{
        void dial_Touch(Basic_Dial dial);
        void dial_Changed(Basic_Dial dial,float _value);
        void dial_TouchUp(Basic_Dial dial);
    };
}
