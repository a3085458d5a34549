/*
 * Draws a filled wave across the view and slides it sideways. drawRect builds the path from the
 * offset dx, and the animator from startAnim changes dx and requests a redraw on each frame.
 */
package com.drameto.Drameto_Demo.Test_Collection;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.animation.LinearInterpolator;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class Demo_SubView extends UIView {

    private Path mPath = new Path();
    private Paint mPaint = new Paint();
    private int mItemWaveLength = 400; //坐标系中一个周期的波形长度
    private int dx;

    public Demo_SubView(Context context) {
        super(context);
        mPaint.setColor(ProHandle.gc_color(R.color.lightgreen));
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);

        paint.reset();

        mPath.reset();
        int cn = 0;
        int cy = 0;
        int cx = mItemWaveLength / 2;

        // Starts one wavelength left of the view so the shifted wave still covers the left edge,
        // e.g. x = -400 when dx is 0.
        mPath.moveTo(dx - mItemWaveLength, cn);
        // Each pass adds one wavelength: a flat 200-wide segment, since cy is 0, and a 200-wide
        // curve whose control point lies height below, so it dips to half the height; an 800-wide
        // view gets five passes, from dx - 400 to dx + 1600.
        for (int i = -mItemWaveLength; i <= getWidth() + mItemWaveLength; i += mItemWaveLength) {
            mPath.rQuadTo(cx / 2, cy, cx, 0);
            mPath.rQuadTo(cx / 2, height, cx, 0);
        }

        // Running through the bottom corners and closing turns the wave line into an area filled
        // down to the bottom edge.
        mPath.lineTo(getWidth(), getHeight());
        mPath.lineTo(0, getHeight());
        mPath.close();

        canvas.drawPath(mPath, mPaint);
    }

    public void startAnim() {
        ValueAnimator va;
        // Moves dx across exactly one wavelength, so the pattern lines up at both ends; it plays
        // over 20 seconds and then repeats once.
        va = ValueAnimator.ofInt(0, mItemWaveLength);
        va.setDuration(20000);
        va.setRepeatCount(1);
        va.setInterpolator(new LinearInterpolator());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                dx = (Integer) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        va.start();
    }
}
