/*
 * A base panel with a bold gray title label, drawn as a rounded rectangle in the scene setup color
 * with a corner radius of 15.
 */
package com.drameto.MiniPart.Howl_Inhibit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class Howl_Inhibit_Basic extends UIView {

    public Howl_Inhibit_Basic(Context context) {
        super(context);
        addView(title_tv = new Basic_Label(context));

        title_tv.setFontBold(true);
        title_tv.setFontSize(35f);
        title_tv.setTextColor(R.color.gray);

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        size_w = width;
        size_h = UILogic.longBarH;
        org_x = 0;
        // The title is one bar high and starts half a bar below the top edge.
        org_y = size_h / 2;
        title_tv.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);
        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.sceneSetup));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 15f, 15f, paint);
    }

    Basic_Label title_tv;
}
