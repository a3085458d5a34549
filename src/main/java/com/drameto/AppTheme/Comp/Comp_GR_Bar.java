/*
 * Draws a vertical meter for two channels' gain reduction: a "GR" title, a column of scale numbers
 * on the left and two rounded tracks whose fill grows downward from the top in proportion to the
 * value. layoutSubviews derives every size from the view's width and height, and drawRect uses
 * those sizes with minGR, maxGR and portion. The value setters request a redraw only when the
 * value changes, while setupRange and show_GR_Bar just store their arguments.
 */
package com.drameto.AppTheme.Comp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class Comp_GR_Bar extends UIView {
    private float titleH;
    public int portion;
    private float onePortionY;
    private float minGR;
    private float maxGR;
    private float miniPortionY;
    private float onePortionNum;
    private float noneSpace;
    private double scaleW;
    private double miniSpace;
    private double electricW;
    private double electricWRadius;
    private double gr_L_Value;
    private double gr_R_Value;

    private Boolean show_gr_l;
    private Boolean show_gr_r;

    RectF rectF;

    /**
     * Equal values return early, so repeated readings of the same value do not trigger a redraw.
     */
    public void setGR_L_Value(double gr_L_Value) {
        if(gr_L_Value == this.gr_L_Value) return;
        this.gr_L_Value = gr_L_Value;
        can_invalidate();
    }

    public void setGR_R_Value(double gr_R_Value) {
        if(gr_R_Value == this.gr_R_Value) return;
        this.gr_R_Value = gr_R_Value;
        can_invalidate();
    }

    public Comp_GR_Bar(Context context){
        super(context);
        show_gr_l = show_gr_r = true;
        gr_L_Value = gr_R_Value = 0;
        // Six steps over 0..30 give the labels 0, 5 … 30 from top to bottom.
        portion = 6;
        minGR = 0; maxGR = 30;
        rectF = new RectF(0,0,0,0);

        show_GR_Bar(true,true);

        setGR_L_Value(0);
        setGR_R_Value(0);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // For a 60 x 300 view, noneSpace is 9 and titleH is 20, so onePortionY = (300-18-20)/6 ≈
        // 43.7 px between labels.
        noneSpace = height*0.03F;
        titleH = (float) (width/3);
        onePortionY = (height - noneSpace*2 - titleH)/portion;

        // The left 30% is the label column, and the rest holds three gaps of 15% each plus two
        // equal bars. Width 60 gives scaleW 18, miniSpace 6.3, electricW 11.55 and a corner radius
        // of 5.775, half the bar width, so the bar ends are fully rounded.
        scaleW = width*0.3F;
        miniSpace = width-scaleW;
        miniSpace = miniSpace * 0.15;

        electricW = width-scaleW;
        electricW = (electricW - 3*miniSpace)/2;
        electricWRadius = electricW*0.5;

        // Pixels per dB of bar: (300-12.6-20)/30 ≈ 8.91 for the 60 x 300 view. The labels are
        // spaced with noneSpace margins and the bars with miniSpace, so the two scales are
        // computed separately.
        miniPortionY = (float)((height - 2*miniSpace - titleH)/(maxGR-minGR));
        onePortionNum = (maxGR - minGR)/portion;
    }

    @Override
    public void drawRect(Canvas canvas){
        super.drawRect(canvas);

        paint.setTextSize((float) (width*0.4));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(ProHandle.gc_color(R.color.AppThemeTextColor));
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();/* 获取字体度量对象 */
        float fontTotalHeight = fontMetrics.descent - fontMetrics.ascent;/* 计算字体高度 */
        float y = fontTotalHeight / 2 - fontMetrics.descent;/* 计算字体基线 */

        canvas.drawText("GR",(float) (width*0.5), titleH/2+y,paint);

        paint.setTextSize((float) (width*0.25));
        // portion+1 labels run from the top of the scale area downward; the int cast truncates
        // fractional step values.
        for(int i=0;i<=portion;i++){
            double x1 = scaleW*0.5;
            double y1 = noneSpace + onePortionY*(i) + titleH;
            canvas.drawText("" + (int)(minGR + onePortionNum*(i)), (float) (x1),(float) (y1+y),paint);
        }

        //画左声道
        if(show_gr_l) {
            rectF.left = (float) (scaleW + miniSpace);
            rectF.top = (float) (miniSpace) + titleH;
            rectF.right = (float) (scaleW + miniSpace + electricW);
            rectF.bottom = (float) (height - miniSpace);

            paint.setColor(ProHandle.gc_color(R.color.seekBarBgColor));
            paint.setStyle(Paint.Style.FILL);
            // The full-height track is drawn first, then the same rectF is shortened to the value
            // and drawn over it.
            canvas.drawRoundRect(rectF, (float) electricWRadius, (float) electricWRadius, paint);

            // GR outside the range is stored back clamped to it, so the bar stays within its track.
            if(gr_L_Value  <  minGR)    gr_L_Value = minGR;
            if(gr_L_Value  >  maxGR)    gr_L_Value = maxGR;
            // A value of 15 on the example view gives a bar about 15*8.91 ≈ 134 px tall, drawn
            // down from rectF.top; a value of minGR gives zero height.
            rectF.bottom = (float) (rectF.top + (gr_L_Value - minGR)*miniPortionY );

            paint.setColor(ProHandle.gc_color(R.color.Comp_GR_Bar_Process));
            canvas.drawRoundRect(rectF, (float) electricWRadius, (float) electricWRadius, paint);
        }

        //画右声道
        if(show_gr_r) {
            // The right track ends miniSpace before the right edge, so it is electricW wide like
            // the left one.
            rectF.left = (float) (scaleW + miniSpace * 2 + electricW);
            rectF.top = (float) (miniSpace) + titleH;
            rectF.right = (float) (width - miniSpace);
            rectF.bottom = (float) (height - miniSpace);

            paint.setColor(ProHandle.gc_color(R.color.seekBarBgColor));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rectF, (float) electricWRadius, (float) electricWRadius, paint);

            if (gr_R_Value < minGR) gr_R_Value = minGR;
            if (gr_R_Value > maxGR) gr_R_Value = maxGR;
            rectF.bottom = (float) (rectF.top + (gr_R_Value - minGR) * miniPortionY);

            paint.setColor(ProHandle.gc_color(R.color.Comp_GR_Bar_Process));
            canvas.drawRoundRect(rectF, (float) electricWRadius, (float) electricWRadius, paint);
        }
    }

    /**
     * Only the fields change here: miniPortionY and onePortionNum are derived from them in
     * layoutSubviews, and no redraw is requested.
     */
    public void setupRange(float minGR,float maxGR) {
        this.minGR = minGR;
        this.maxGR = maxGR;
    }
    /**
     * A false flag skips both the track and the bar of that channel; no redraw is requested here.
     */
    public void show_GR_Bar(Boolean show_gr_l,Boolean show_gr_r){
        this.show_gr_l = show_gr_l;
        this.show_gr_r = show_gr_r;
    }
}
