package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.ksandriodapp.R;

/**
 * Wide output-volume button, a sibling of Over_Home_Btn: the level as its title plus a bar along
 * the bottom edge filled over a -60..+10 dB scale.
 */
public class Over_Home_Btn02 extends Basic_Button {
    float vol_ratio = 0;

    public Over_Home_Btn02(Context context) {
        super(context);
        setBgColor(R.color.red);
    }

    /**
     * Level in dB; at or below -200 it is -∞ (empty bar).
     */
    public void setVolume(float db) {
        setTitle(db_Text(db), ButtonState.UIControlState_Normal);
        vol_ratio = Math.max(0f, Math.min(1f, (db + 60f) / 70f));
        can_invalidate();
    }

    static String db_Text(float db) {
        return db <= -200f ? "-∞" : String.format("%.1fdB", db);
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);
        if (hidden) { return; }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.white));
        // e.g. 400x150 at 0 dB: 343 wide, 15 high
        canvas.drawRect(0, height * 0.9f, width * vol_ratio, height, paint);
    }
}
