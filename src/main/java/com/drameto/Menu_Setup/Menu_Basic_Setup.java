package com.drameto.Menu_Setup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

/**
 * Rounded panel (colour sceneSetup) behind every setup block. It gives its own children no ids:
 * subclasses find their buttons with findViewById(0..n-1).
 */
public class Menu_Basic_Setup extends UIView {

    public Menu_Basic_Setup(Context context) {
        super(context);
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);
        if (hidden) return;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.sceneSetup));
        canvas.drawRoundRect(0, 0, width, height, 15, 15, paint);
    }
}
