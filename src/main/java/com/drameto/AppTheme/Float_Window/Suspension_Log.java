/*
 * Shows four lines of log text as equal-height rows over a rounded black background, which is
 * drawn only while the view is not hidden. Each setLogInfo setter stores its string and pushes it
 * to the matching row label. Float_Log_Window publishes an instance through ProHandle.log_info.
 * Dragging vertically on the panel fades the whole view in or out through setAlpha.
 */
package com.drameto.AppTheme.Float_Window;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class Suspension_Log extends UIView {
    Basic_Label tv_log_a;
    Basic_Label tv_log_b;
    Basic_Label tv_log_c;
    Basic_Label tv_log_d;

    String logInfo_a;
    String logInfo_b;
    String logInfo_c;
    String logInfo_d;

    /**
     * The current view alpha. It stays clamped to [0, 1] and carries over from one drag gesture to
     * the next.
     */
    float bgAlpha = 1f;
    /**
     * The y of the press that started the current gesture. Every move event is compared against
     * it.
     */
    float panDownY;
    public Suspension_Log(Context context) {
        super(context);

        tv_log_a = new Basic_Label(context);
        addView(tv_log_a);
        tv_log_b = new Basic_Label(context);
        addView(tv_log_b);
        tv_log_c = new Basic_Label(context);
        addView(tv_log_c);
        tv_log_d = new Basic_Label(context);
        addView(tv_log_d);

        tv_log_a.setTextColor(R.color.white);
        tv_log_b.setTextColor(R.color.white);
        tv_log_c.setTextColor(R.color.white);
        tv_log_d.setTextColor(R.color.white);


        tv_log_a.setFontSize(25);
        tv_log_b.setFontSize(25);
        tv_log_c.setFontSize(25);
        tv_log_d.setFontSize(25);

        tv_log_a.setFontBold(true);
        tv_log_b.setFontBold(true);
        tv_log_c.setFontBold(true);
        tv_log_d.setFontBold(true);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0;
        org_y = 0;
        // The rows split the height into quarters and are stacked from the top. For example, a
        // 320-tall panel gives rows at y = 0, 80, 160 and 240, each 80 tall.
        size_h = height / 4;
        size_w = width;
        tv_log_a.setFrame_2(org_x,org_y,size_w,size_h);
        org_y = org_y + size_h;
        tv_log_b.setFrame_2(org_x,org_y,size_w,size_h);
        org_y = org_y + size_h;
        tv_log_c.setFrame_2(org_x,org_y,size_w,size_h);
        org_y = org_y + size_h;
        tv_log_d.setFrame_2(org_x,org_y,size_w,size_h);
    }

    public void setLogInfo_a(String logInfo_a) {
        this.logInfo_a = logInfo_a;
        tv_log_a.setText(logInfo_a);
    }

    public void setLogInfo_b(String logInfo_b) {
        this.logInfo_b = logInfo_b;
        tv_log_b.setText(logInfo_b);
    }

    public void setLogInfo_c(String logInfo_c) {
        this.logInfo_c = logInfo_c;
        tv_log_c.setText(logInfo_c);
    }

    public void setLogInfo_d(String logInfo_d) {
        this.logInfo_d = logInfo_d;
        tv_log_d.setText(logInfo_d);
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);

        // The rounded background is skipped while hidden. It covers the full bounds with a corner
        // radius of 15.
        if (!hidden){
            start_X = 0;
            start_Y = 0;
            end_X = width;
            end_Y = height;

            //绘制填充矩形圆角
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ProHandle.gc_color(R.color.black));
            canvas.drawRoundRect(start_X, start_Y, end_X,end_Y, 15, 15, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true claims the gesture so that the move events reach this view.
                panDownY = y;
                return true;
            case MotionEvent.ACTION_MOVE:

                //根据拖动方向调整透明度
                if (y - panDownY < 0) {
                    bgAlpha = (float) (bgAlpha + 0.02);
                } else {
                    bgAlpha = (float) (bgAlpha - 0.02);
                }

                // Clamped so setAlpha always gets a value in [0, 1].
                if (bgAlpha > 1) {
                    bgAlpha = 1;
                } else if (bgAlpha < 0) {
                    bgAlpha = 0;
                }

                this.setAlpha(bgAlpha);
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onTouchEvent(event);
    }
}
