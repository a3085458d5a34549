/*
 * Draws a level transfer curve on a labelled dB grid: input level runs along X, output level up Y,
 * and the curve follows output = input + outGain up to thresh, then rises with slope 1/ratio.
 * layoutSubviews turns the label arrays and the view width into margins and pixels-per-dB. Each
 * drawRect clears the shared Path objects, paints the background and grid, clips to the grid, then
 * strokes the curve and fills the area under it. The setters store a parameter and request a
 * redraw; setCompMode also sets the knee radius that rounds the corner at thresh.
 */
package com.drameto.AppTheme.Comp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

import java.util.Timer;
import java.util.TimerTask;

public class Basic_Curve_Comp extends UIView {
    /**
     * Selects how the corner at thresh is drawn: Hard joins two straight segments at a sharp
     * corner, while Med and Soft round it with a knee of radius pointPix and 3*pointPix. enumToInt
     * exposes the 1/2/3 code.
     */
    public enum Curve_Comp_Mode{
        Curve_Comp_Soft(1),
        Curve_Comp_Med(2),
        Curve_Comp_Hard(3);

        private final int value;
        private Curve_Comp_Mode(int value) {
            this.value = value;
        }

        public int enumToInt() {
            return value;
        }
    }

    /**
     * Labels are parsed with Integer.parseInt, which accepts a leading '+', and they also define
     * the scale: the first and last X entries give the input range, and the first and last Y
     * entries give the top and bottom of the output range. Labels are placed by their number, not
     * their index.
     */
    public String[] text_X = {"-60","-50","-40","-30","-20","-10","0","+10","+20"};
    public String[] text_Y = {"+20","+10","0","-10","-20","-30","-40","-50","-60"};

    private Curve_Comp_Mode comp_mode;

    private Boolean comp_by_pass;
    private int thresh;
    private int min_textX;
    private int max_textY;
    private int min_textY;
    private int portionCount_x;

    private float outGain;
    private float ratio;
    private int pointPix;
    /**
     * Margins in pixels, both taken from width: scaleSpace is the label strip at the left and
     * bottom, and noneSpace is the gap at the top and right.
     */
    float scaleSpace = 0,noneSpace = 0;

    private float onePortion_X;//X 轴上1dB代表的长度
    private float onePortion_Y;//Y 轴上1dB代表的长度

    /**
     * Grid-relative pixel positions of the left end, the threshold corner and the right end of the
     * curve; the margins are added when the path is built, and coordinateX[0] stays 0.
     */
    private float[] coordinateX = {0,0,0};
    private float[] coordinateY = {0,0,0};
    /**
     * Knee size in dB, added to thresh when the rounded corner is computed; Hard leaves it
     * unchanged because it does not use it.
     */
    private float radius = 0;

    private PathEffect effects;
    private PathEffect none_effects;
    private Path coordinatePath;
    private Path zeroPath;
    private Path cueveFillPath;
    private Path curvePath;

    public void setThresh(int thresh) {
        this.thresh = thresh;
        can_invalidate();
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        can_invalidate();
    }

    public void setOutGain(float outGain) {
        this.outGain = outGain;
        can_invalidate();
    }

    public void setCompByPass(Boolean comp_by_pass) {
        this.comp_by_pass = comp_by_pass;
        can_invalidate();
    }

    public void setCompMode(final Curve_Comp_Mode comp_mode) {
        this.comp_mode = comp_mode;
        // pointPix is width/120 from layoutSubviews; before the first layout it is 0, which would
        // shrink the knee to a point.
        if(comp_mode == Curve_Comp_Mode.Curve_Comp_Soft)
            this.radius = 3*pointPix;
        else if(comp_mode == Curve_Comp_Mode.Curve_Comp_Med)
            this.radius = pointPix;
        can_invalidate();
        //宽度未确定时延迟后再刷新一次
        if(this.width  <= 0){
            // While width is not positive, a one-shot Timer re-applies the same mode after 200 ms.
            // Each retry cancels its own timer and, if width is still unknown, schedules another,
            // so it repeats until the view has a width.
            final Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    setCompMode(comp_mode);
                }
            };
            timer.schedule(task, 200);
        }
    }

    /**
     * Only the array is replaced; min_textX and the other scale fields are derived from it in
     * layoutSubviews.
     */
    public void setText_X(String[] text_X) {
        this.text_X = text_X;
        can_invalidate();
    }

    public void setText_Y(String[] text_Y) {
        this.text_Y = text_Y;
        can_invalidate();
    }

    public Basic_Curve_Comp(Context context) {
        super(context);
        // A 1 px on, 1 px off dash gives the dotted grid lines; none_effects is used instead for
        // the emphasised lines.
        effects = new DashPathEffect(new float[]{1, 1},0);
        none_effects = new DashPathEffect(new float[]{0, 0},0);
        coordinatePath = new Path();
        zeroPath = new Path();
        curvePath = new Path();
        cueveFillPath = new Path();

        // Defaults are threshold -50 dB, ratio 50, output gain 10 dB and the Med knee. setCompMode
        // runs last, and if width is not yet positive it starts the retry timer.
        setThresh(-50);
        setRatio(50);
        setOutGain(10);
        setCompByPass(false);
        setCompMode(Curve_Comp_Mode.Curve_Comp_Med);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // For width 600, scaleSpace is 48 and noneSpace is 18. The default X labels give min_textX
        // -60 and portionCount_x 20-(-60)=80 dB, so onePortion_X = (600-48-18)/80 = 6.675 px per
        // dB.
        scaleSpace = (float) (width*0.08);
        noneSpace = (float) (width*0.03);

        min_textX = Integer.parseInt(text_X[0]);
        portionCount_x = Integer.parseInt(text_X[text_X.length-1]) - min_textX;

        //X line
        float x_space = width-scaleSpace-noneSpace;
        float x_each = portionCount_x;
        onePortion_X = x_space/x_each;
        //y line
        max_textY = Integer.parseInt(text_Y[0]);
        min_textY = Integer.parseInt(text_Y[text_Y.length-1]);

        float y_space =  height-scaleSpace-noneSpace;
        float y_each = max_textY - min_textY;
        onePortion_Y = y_space/y_each;

        // A 600 px wide view gives pointPix 600/120 = 5, stored as an int; setCompMode turns it
        // into the knee radius.
        int basic_w = 120;
        pointPix = width/basic_w;
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);
        // The paths are fields reused on every frame, so they are cleared first; otherwise
        // segments from earlier frames would be drawn again.
        coordinatePath.reset();
        zeroPath.reset();
        curvePath.reset();
        cueveFillPath.reset();

        // Order matters: drawBgRelate ends by clipping the canvas to the grid, so the curve and
        // fill drawn after it stay out of the label margins.
        drawBgRelate(canvas);
        drawLine(canvas);
        drawFill(canvas);
    }

    private void drawBgRelate(Canvas canvas){
        int basic_w = 30;
        float font_size = width/basic_w;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawRect(0,0,width,height,paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.Comp_Grid_Bg));
        canvas.drawRect(scaleSpace,noneSpace,width-noneSpace,height-scaleSpace,paint);

        paint.setTextSize(font_size);
        paint.setPathEffect(effects);
        paint.setTextAlign(Paint.Align.CENTER);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();/* 获取字体度量对象 */
        float fontTotalHeight = fontMetrics.descent - fontMetrics.ascent;/* 计算字体高度 */
        float y = fontTotalHeight / 2 - fontMetrics.descent;/* 计算字体基线 */

        for(int i=0;i<text_X.length;i++){
            String text = text_X[i];
            int text_int = Integer.parseInt(text);
            // The 0 label gets a unit suffix, but its position still uses the parsed 0.
            if(text_int == 0) text = "0(dB)";

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ProHandle.gc_color(R.color.AppThemeTextColor));
            canvas.drawText(text, scaleSpace+(text_int-min_textX)*onePortion_X, height-scaleSpace/2+y, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ProHandle.gc_color(R.color.Comp_Grid_Line));
            paint.setPathEffect(effects);
            // Grid lines are only collected here; coordinatePath is stroked once after both loops.
            coordinatePath.moveTo(scaleSpace+onePortion_X*(text_int-min_textX), noneSpace);
            coordinatePath.lineTo(scaleSpace+onePortion_X*(text_int-min_textX), height-scaleSpace);

            // With the default labels, index length-3 is the 0 dB column. It is drawn at once in
            // the Comp_Grid_Line_Big colour with none_effects, but only when text_Y has at least 9
            // entries.
            if(i==text_X.length-3 && text_Y.length >= 9){
                paint.setColor(ProHandle.gc_color(R.color.Comp_Grid_Line_Big));
                paint.setPathEffect(none_effects);
                zeroPath.moveTo(scaleSpace+onePortion_X*(text_int-min_textX), noneSpace);
                zeroPath.lineTo(scaleSpace+onePortion_X*(text_int-min_textX), height-scaleSpace);
                canvas.drawPath(zeroPath,paint);
            }
        }
        for(int i=0;i<text_Y.length;i++) {
            String text = text_Y[i];
            int text_int = Integer.parseInt(text);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ProHandle.gc_color(R.color.AppThemeTextColor));
            // Y labels are centred in the left strip. (max_textY - value)*onePortion_Y measures
            // down from the top, so +20 lands at noneSpace and -60 at height-scaleSpace.
            canvas.drawText(text, (float) (scaleSpace*0.5), noneSpace+(max_textY-text_int)*onePortion_Y+y, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ProHandle.gc_color(R.color.Comp_Grid_Line));
            paint.setPathEffect(effects);
            coordinatePath.moveTo(scaleSpace, onePortion_Y*(max_textY-text_int)+noneSpace);
            coordinatePath.lineTo(width-noneSpace, onePortion_Y*(max_textY-text_int)+noneSpace);

            // With the default labels, index 2 is the 0 dB row. zeroPath still holds the vertical
            // line, so this draw repaints it along with the new horizontal one.
            if(i==2 && text_Y.length >= 9){
                paint.setPathEffect(none_effects);
                paint.setColor(ProHandle.gc_color(R.color.Comp_Grid_Line_Big));

                zeroPath.moveTo(scaleSpace, onePortion_Y*(max_textY-text_int)+noneSpace);
                zeroPath.lineTo(width-noneSpace, onePortion_Y*(max_textY-text_int)+noneSpace);
                canvas.drawPath(zeroPath,paint);
            }
        }
        // The final Y pass never takes the i==2 branch, because that branch needs 9 or more
        // labels. The paint is therefore back to the dashed grid style, and all grid lines are
        // stroked in one call.
        canvas.drawPath(coordinatePath,paint);

        // The clip stays on the canvas for the rest of this frame.
        canvas.clipRect(scaleSpace, noneSpace, width-noneSpace, height-scaleSpace);

    }

    private void drawLine(Canvas canvas){

        coordinateY[0] = 0;
        // For the left end, the input is taken as min_textY and raised by outGain. The defaults
        // give -60+10 = -50 dB, 70 dB below the +20 top, so y = 70*onePortion_Y.
        coordinateY[0] = (max_textY - (min_textY + outGain)) * onePortion_Y;

        // The threshold corner maps input thresh to output thresh+outGain. The defaults give x =
        // 10*onePortion_X and an output of -40, so y = 60*onePortion_Y.
        coordinateX[1] = (thresh-min_textX)*onePortion_X;
        coordinateY[1] = (max_textY - (thresh + outGain)) * onePortion_Y;

        // For the right end, the input is taken as max_textY and compressed above thresh by ratio.
        // The defaults give 70/50 - 50 + 10 = -38.6 dB, so y = 58.6*onePortion_Y.
        coordinateX[2] = portionCount_x*onePortion_X;
        coordinateY[2] = (max_textY - ((max_textY-thresh)/ratio+thresh+outGain)) * onePortion_Y;

        // Hard mode joins the three points with straight lines, leaving a sharp corner at thresh.
        if(comp_mode == Curve_Comp_Mode.Curve_Comp_Hard){
            for(int i=0;i<3;i++){
                if(i == 0)
                    curvePath.moveTo(coordinateX[0]+scaleSpace,coordinateY[0]+noneSpace);
                else
                    curvePath.lineTo(coordinateX[i]+scaleSpace,coordinateY[i]+noneSpace);
            }
        }else if(comp_mode == Curve_Comp_Mode.Curve_Comp_Med || comp_mode == Curve_Comp_Mode.Curve_Comp_Soft ){
            //MC:Micro Compress
            float t_mc = thresh - radius/(float) Math.sqrt(2);  //拐点起点
            // The knee starts radius/√2 dB below thresh on the unity-slope segment. A Med radius
            // of 5 gives an input of about -53.5 dB and an output of -43.5 dB.
            float mc_CoorX = (t_mc-min_textX)*onePortion_X ;
            float mc_CoorY = (max_textY - (t_mc + outGain)) * onePortion_Y;

            // s_angle is the angle of the 1/ratio slope, converted to degrees and straight back to
            // radians below. The knee ends radius dB along that slope from (thresh, thresh): ratio
            // 50 and radius 5 give about 1.15° and an end near (-45.0, -49.9) before outGain.
            float s_angle = (float) (Math.atan(1.0/ratio)*180/Math.PI);//由斜率求角度
            float sC_X = (float) (thresh + radius*Math.cos(s_angle*Math.PI/180));//求驻点坐标
            float sC_Y = (float) (thresh + radius*Math.sin(s_angle*Math.PI/180));//求驻点坐标

            float sp_CoorX = (sC_X-min_textX)*onePortion_X ;
            float sp_CoorY = (max_textY - (sC_Y + outGain)) * onePortion_Y;

            curvePath.moveTo(coordinateX[0]+scaleSpace,coordinateY[0]+noneSpace);
            curvePath.lineTo(mc_CoorX+scaleSpace,mc_CoorY+noneSpace);
            // A quadratic Bézier, with the threshold corner as its control point, bends from the
            // knee start to the knee end; a straight line then reaches the right end.
            curvePath.quadTo(coordinateX[1]+scaleSpace,coordinateY[1]+noneSpace,
                    sp_CoorX+scaleSpace,sp_CoorY+noneSpace);
            curvePath.lineTo(coordinateX[2]+scaleSpace,coordinateY[2]+noneSpace);
        }

        // reset() drops the text size, path effect and colour left over from the grid pass.
        paint.reset();
        paint.setStrokeWidth(2);
        // comp_by_pass true selects the On colours, here and in drawFill.
        if(comp_by_pass)    paint.setColor(ProHandle.gc_color(R.color.Comp_Line_On));
        else    paint.setColor(ProHandle.gc_color(R.color.Comp_Line_Off));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(curvePath,paint);
    }

    private void drawFill(Canvas canvas){
        // The fill reuses the curve and closes it along the bottom of the grid. The curve ends at
        // x = width-noneSpace, so the first lineTo drops straight down, and close() returns from
        // the bottom-left corner to the curve's start at the left edge.
        cueveFillPath.addPath(curvePath);
        cueveFillPath.lineTo(width-noneSpace, height-scaleSpace);
        cueveFillPath.lineTo(scaleSpace, height-scaleSpace);
        cueveFillPath.close();

        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        if(comp_by_pass)    paint.setColor(ProHandle.gc_color(R.color.Comp_Fill_On));
        else    paint.setColor(ProHandle.gc_color(R.color.Comp_Fill_Off));
        canvas.drawPath(cueveFillPath,paint);
    }

}
