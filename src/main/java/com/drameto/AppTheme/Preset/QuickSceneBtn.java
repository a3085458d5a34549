/*
 * Draws a quick-scene button: a circled scene number on the left and, to its right, an underline
 * with an info string, in blue when selecte_me is set and white otherwise.
 */
package com.drameto.AppTheme.Preset;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.ksandriodapp.R;

public class QuickSceneBtn extends Basic_Button {
    int number = 0;
    String infoStr = "";

    public QuickSceneBtn(Context context) {
        super(context);
    }

    /**
     * Stores the number and calls can_invalidate; drawRect shows it as decimal text in the circle.
     */
    public void setNumTo(int n) {
        number = n;
        can_invalidate();
    }

    public void setInfoToLine(String s) {
        infoStr = s;
        can_invalidate();
    }

    Path line_path = new Path();

    // override
    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);
        line_path.reset();
        String numStr = "" + number;
        int color = selecte_me ? R.color.blue : R.color.white;
        paint.setColor(ProHandle.gc_color(color));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // Example: height 90 and width 400 give stroke 2, spaceY 30, radius (90 - 60)/2 = 15 and
        // spaceX 20, so the circle is centered at (35, 45).
        int lineW = height / 40;
        paint.setStrokeWidth(lineW);
        spaceY = height / 3;
        int cirW = (height - spaceY * 2) / 2;
        spaceX = width / 20;
        org_x = spaceX + cirW;
        org_y = height / 2;


        canvas.drawCircle(org_x, org_y, cirW, paint);
        paint.setTextSize(20);
        Paint.FontMetrics mFontMetrics = paint.getFontMetrics();
        // Adding half of ascent minus descent to height/2 puts the text's vertical middle on the
        // button's center line.
        float baseLine = (Math.abs(mFontMetrics.ascent) - mFontMetrics.descent) / 2.0f;
        float textW = paint.measureText(numStr);
        float textSpaceX = (2 * cirW - textW) / 2.0f;
        canvas.drawText(numStr, spaceX + textSpaceX, height / 2 + baseLine, paint);
        spaceX = width / 20;
        spaceY = height / 15;
        // Continuing the example, the line runs at y 45 + 15 + 6 = 66 from x 70 to 380.
        org_x += cirW + spaceX;
        org_y += cirW + spaceY;

        line_path.moveTo(org_x, org_y);
        line_path.lineTo(width - spaceX, org_y);
        canvas.drawPath(line_path, paint);

        paint.setTextSize(20);
        float strW = paint.measureText(infoStr);
        float strSpaceX = (width - org_x - spaceX - strW) / 2.0f;
        canvas.drawText(infoStr, org_x + strSpaceX, baseLine + height / 2, paint);
    }
}
