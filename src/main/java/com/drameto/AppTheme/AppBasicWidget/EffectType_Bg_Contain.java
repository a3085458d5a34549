/*
 * Draws a translucent grey rounded rectangle with corner radius 10 over the whole view, unless
 * hidden is set. paint is reset first so settings left by other drawing do not carry over.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class EffectType_Bg_Contain extends UIView {

    public EffectType_Bg_Contain(Context context) {
        super(context);
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);

        if (hidden)
            return;


        paint.reset();
        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;
        radius = 10;

        paint.setStyle(Paint.Style.FILL); //实心矩形
        paint.setColor(Color.parseColor("#33cccccc"));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, radius, radius, paint);


    }
}
