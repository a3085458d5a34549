/*
 * Draws one vertical gain slider and turns vertical drags on its thumb into values stepped by
 * precision between minValue and maxValue. layoutSubviews derives all geometry and both gradients
 * from the view size, and drawRect needs those values, so it only draws correctly after a layout
 * pass. drawRect paints the background and band label, the value in dB at the top, a gradient bar
 * from the vertical middle to the thumb centre, and the thumb bitmap. onTouchEvent reads the thumb
 * span saved by the last draw to decide whether a drag starts, and reports progress and start and
 * stop of tracking to one GeqSeekBarChangeListener.
 */
package com.drameto.AppTheme.Geq;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.MotionEvent;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

import java.text.DecimalFormat;

public class Basic_Geq_SeekBar extends UIView {

    public float currentGeq;
    public float precision=0.1f;
    protected float minValue=-15;
    protected float maxValue = 15;


    /**
     * Clamps to the current range, e.g. 18 with the default range becomes 15, then asks for a
     * redraw.
     */
    public void setCurrentGeq(float geq) {
        if(geq>maxValue){
            geq = maxValue;
        }else if(geq<minValue){
            geq = minValue;
        }
        currentGeq = geq;
        can_invalidate();
    }

    public int barIndex;
    private String freqTitle;
    LinearGradient linearGradient;
    LinearGradient linearGradient_on;
    LinearGradient linearGradient_off;


    /**
     * layoutSubviews rebuilds both gradients and calls this with the current state (on when not yet
     * set), so every layout pass picks up the new gradient. Before the first layout both gradients
     * are still null.
     */
    public void setGeqByPass(Boolean geqByPass) {
        geq_by_pass = geqByPass;
        if (geq_by_pass) {
            linearGradient = linearGradient_on;
        } else {
            linearGradient = linearGradient_off;
        }

        can_invalidate();
    }

    public void thumbStateOn(Boolean thumbStateOn) {
        if (thumbStateOn) {
            thumb_mBitmap = thumb_on_mBitmap;
        } else {
            thumb_mBitmap = thumb_off_mBitmap;
        }

        can_invalidate();
    }

    public void setFreqTitle(String title) {
        freqTitle = title;
        can_invalidate();
    }


    private float thumb_h;
    private float topSpace;

    //bg
    private Bitmap bg_mBitmap;

    private Bitmap thumb_on_mBitmap;
    private Bitmap thumb_off_mBitmap;
    private Bitmap thumb_mBitmap;   //thumb默认是没有选中的状态

    private Boolean geq_by_pass;

    private float totalSize;
    private float thumb_w;

    private float h_space;


    public Basic_Geq_SeekBar(Context context) {
        super(context);

        bg_mBitmap = ProHandle.gc_bitmap(R.mipmap.bg_geq_bar);
        thumb_on_mBitmap = ProHandle.gc_bitmap(R.mipmap.geq_slider_thumb_on);
        thumb_off_mBitmap = ProHandle.gc_bitmap(R.mipmap.geq_slider_thumb_off);

        setFreqTitle("25");
        setCurrentGeq(23.4545f);
        df = new DecimalFormat("0.0");

        geqPath = new Path();
        // Both calls above clamp to 15, so a new slider starts at maxValue with its thumb at the
        // top and the off thumb image.
        setCurrentGeq(18.0f);
        thumbStateOn(false);
    }


    private DecimalFormat df;

    private float textSize;

    float center_X;

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        textSize = width / 5;
        center_X = width / 2;

        totalSize = height * 0.682f;

        topSpace = (height - totalSize) / 2f;

        thumb_w = width * 0.681f;
        // The thumb height follows its width at a fixed 46:98 ratio, so the thumb keeps one shape
        // at any size.
        thumb_h = thumb_w * 46f / 98f;

        h_space = width * 0.16f;


        linearGradient_off = new LinearGradient(width / 2, height / 2, width / 2, height,
                Color.parseColor("#a5bebebe"), Color.parseColor("#a5525252"),
                Shader.TileMode.MIRROR);

        linearGradient_on = new LinearGradient(width / 2, height / 2, width / 2, height,
                Color.parseColor("#a500ccff"), Color.parseColor("#a5062c5a"),
                Shader.TileMode.MIRROR);

        setGeqByPass(geq_by_pass == null || geq_by_pass);

    }

    private Path geqPath;

    private float bitmap_startY = 0;
    private float bitmap_endY = 0;

    /**
     * The lower bound keeps the thumb centre from going above topSpace; the end is always start
     * plus thumb height, and that span is also the hit area for starting a drag.
     */
    private void setBitmap_startY(float _startY) {

        if (_startY < topSpace - thumb_h / 2f) {
            _startY = (topSpace - thumb_h / 2f);
        } else if (_startY > this.height - topSpace + thumb_h / 2f) {
            _startY = (this.height - topSpace + thumb_h / 2f);
        }

        this.bitmap_startY = _startY;
        bitmap_endY = bitmap_startY + thumb_h;
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);

        if (hidden) {
        } else {

            paint.reset();


            //reset
            geqPath.reset();


            float v_ypace = 0;

            drawBgRelate(canvas);


            v_ypace = height * 0.052f;

            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);


            paint.setColor(Color.parseColor("#000000"));


            canvas.drawText(df.format(currentGeq) + "dB", center_X, v_ypace, paint);

            // The thumb centre is placed topSpace plus whole precision steps below maxValue, each
            // step v_space_each times precision high; e.g. at 15 dB there are zero steps and the
            // centre sits on topSpace. The int cast truncates partial steps.
            paint.reset();


            //geq 图片

            float v_space_each = ((height - topSpace * 2) / (maxValue - minValue));

            // 最大值在上方, 按精度取整后定位 thumb
            setBitmap_startY(v_space_each * precision * ( (int)((maxValue - currentGeq)/precision) ) + topSpace - thumb_h / 2f);

            // The stroke is as wide as the thumb rectangle drawn below, which spans h_space to
            // width minus h_space.
            paint.setStrokeWidth(width - h_space * 2);

            // The track runs from topSpace to height minus topSpace, so its midpoint is height/2,
            // the 0 dB point with the default symmetric range; the bar grows up for boosts and
            // down for cuts.
            geqPath.moveTo(width / 2, height/2);
            geqPath.lineTo(width / 2, bitmap_startY + thumb_h / 2f);

            paint.setStyle(Paint.Style.STROKE);
            // The gradient runs from the midline to the bottom in MIRROR mode, so the same colours
            // repeat mirrored above the midline.
            paint.setShader(linearGradient);

            canvas.drawPath(geqPath, paint);




            paint.reset();

            srcRect.left = 0;
            srcRect.top = 0;
            srcRect.right = thumb_mBitmap.getWidth();
            srcRect.bottom = thumb_mBitmap.getHeight();

            rectF.left = h_space;
            rectF.top = bitmap_startY;
            rectF.right = width - h_space;
            rectF.bottom = bitmap_endY;

            // The thumb bitmap is scaled to the rectangle computed from bitmap_startY and
            // bitmap_endY.
            canvas.drawBitmap(thumb_mBitmap, srcRect, rectF, paint);
        }
    }




    private void drawBgRelate(Canvas canvas) {

            //draw bg
            srcRect.left = 0;
            srcRect.top = 0;
            srcRect.right = bg_mBitmap.getWidth();
            srcRect.bottom = bg_mBitmap.getHeight();

            rectF.left = 0;
            rectF.top = 0;
            rectF.right = width;
            rectF.bottom = height;
            // The background is stretched over the whole view, and the band label is drawn near
            // its bottom edge.
            canvas.drawBitmap(bg_mBitmap, srcRect, rectF, paint);

            float v_ypace = height * 0.985f;

            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);


            paint.setColor(Color.parseColor("#000000"));




            canvas.drawText(freqTitle, center_X, v_ypace, paint);

    }


    private Boolean can_move = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchY = event.getY();
        int sectionCount = 0;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // A drag only starts when the press lands inside the thumb's vertical span.
                // Resetting lastSectionCount to -1 makes the first move always report a value, and
                // disallowing interception keeps the parent scroll view from taking the gesture.
                if (touchY >= bitmap_startY && touchY <= bitmap_endY) {
                    can_move = true;
                    lastSectionCount = -1;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }



                // Sent on every press, even outside the thumb, so the scroll view highlights this
                // slider on any touch.
                onStartTrackingTouch();

                can_invalidate();

                return true;
            case MotionEvent.ACTION_MOVE:

                if (can_move) {

                    // Touches above the track count as its top, so the value cannot go past
                    // maxValue; touches below it give counts that setCurrentGeq clamps to
                    // minValue.
                    if (touchY < topSpace) {
                        touchY = topSpace;
                    }

                    float vspace = ((height - topSpace * 2) / (maxValue - minValue));


                    // 每个精度步长对应的高度
                    float currentY = precision * vspace;
                    // Number of precision steps below the track top; e.g. with height 1000 the
                    // track starts at about 159 with steps of about 2.27 px, so a touch at about
                    // 386 gives about 100 steps, which is 15 minus 10, or 5 dB.
                    sectionCount = (int) ((touchY - topSpace) / currentY);
                    // Moves inside the same step change nothing, so the listener is only called
                    // when the stepped value changes.
                    if (lastSectionCount == sectionCount) {
                        return super.onTouchEvent(event);
                    }

                    lastSectionCount = sectionCount;


                    float currentGeq_ = maxValue - precision * sectionCount;

                    setCurrentGeq(currentGeq_);

                    if (geqListener != null) {
                        geqListener.onProgressChanged(this, currentGeq);
                    }
                }
                break;

            // Ends the drag, lets the parent intercept touches again and reports the end of
            // tracking.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                can_move = false;
                getParent().requestDisallowInterceptTouchEvent(false); //释放
                onStopTrackingTouch();
                break;
        }
        return super.onTouchEvent(event);
    }



    /**
     * Step count of the last reported move; the press handler sets it to -1 so the first move
     * never matches it.
     */
    private int lastSectionCount = 0;



    void onStartTrackingTouch() {
        if (geqListener != null) {
            geqListener.onStartTrackingTouch(this);
        }
    }

    void onStopTrackingTouch() {
        if (geqListener != null) {
            geqListener.onStopTrackingTouch(this);
        }
    }



    /**
     * Implemented by Basic_Geq_ScrollView, which forwards value changes and swaps thumb highlights
     * on start.
     */
    public interface GeqSeekBarChangeListener {
        void onProgressChanged(Basic_Geq_SeekBar seekBar, float geq_value);

        void onStartTrackingTouch(Basic_Geq_SeekBar seekBar);

        void onStopTrackingTouch(Basic_Geq_SeekBar seekBar);
    }

    private GeqSeekBarChangeListener geqListener;

    public void setGeqListener(GeqSeekBarChangeListener geqListener) {
        this.geqListener = geqListener;
    }

    /**
     * Sets the range for this Geq SeekBar.
     */
    public void setRange(float min, float max) {
        // The current value is not re-clamped here; the new bounds apply from the next
        // setCurrentGeq or drag.
        minValue = min;
        maxValue = max;
    }





}
