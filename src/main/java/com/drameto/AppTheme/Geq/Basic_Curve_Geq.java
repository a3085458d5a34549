/*
 * Draws an equaliser response curve over a log-frequency axis, plus a bitmap slider that can be
 * dragged horizontally and whose position is reported to a listener as a 0–1 fraction. Each band
 * keeps a column of 320 y pixels in pointYArray, computed by calPortionGeqRelate through GetPY.
 * calcTheHightValue sums each band's offset from the 0 dB line to give the combined curve that
 * drawGeqCurve plots. layoutSubviews has to run before the band columns mean anything, because it
 * sets the sizes, the sample x positions and the per-band columns. setupGeqGain changes one band,
 * and contentOffset and updateGreenPercent move or resize the slider from outside.
 */
package com.drameto.AppTheme.Geq;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

import java.text.DecimalFormat;

/**
 * 可拖动的曲线均衡器
 *
 */

public class Basic_Curve_Geq extends UIView {
    private Basic_Curve_GeqListener geqListener;

    private float paintW;
    private float textSize;
    private float textH;

    private float h_space;
    /**
     * The slider's width as a fraction of the view width.
     */
    private float greenPercent = 0.1f;

    /**
     * The gain range is clamped to ±20 dB. The span of 40 is the divisor used both for pixels per
     * dB and for the kValue exponent.
     */
    private float minGain = -20;
    private float maxGain = 20;
    private float[] gainArray;
    private float[] freqArray;
    float qValue;

    private Boolean geq_by_pass = false;

    /**
     * geq绘制的参考点
     */
    float pointRadius;

    private float minFreq;
    private float maxFreq;
    /**
     * The number of horizontal samples in the curve. It also sizes pointXArray and each band's
     * column.
     */
    int SharePointCount = 320;

    private double[] pointXArray = new double[SharePointCount];
    private double[][] pointYArray ;

    double zero;//y坐标上0db对应的像素值

    private Path coordinatePath;
    private Path geqPath;
    private Path geqFillPath;

    /**
     * The slider's horizontal span in view pixels. setBitmap_startX keeps it inside [0, width].
     */
    private float bitmap_startX = 0 ,bitmap_endX = 0;
    public Bitmap tap_mBitmap = ProHandle.gc_bitmap(R.mipmap.geq_tap_slider);
    float tap_mBitmapW = 0;

    private Boolean can_move = false;
    float currentX = 0;

    /**
     * Recomputes the band's column from the new gain before storing it. index must be a valid
     * band, and the column uses the current height, so the result is only meaningful after a
     * layout.
     */
    public void setupGeqGain(int index,float gain){
        calPortionGeqRelate(freqArray[index], gain, qValue,index);//求出这个点关联的其他多个点的dB值列表
        gainArray[index] = gain;

        can_invalidate();
    }

    public void updateGeqByPass(Boolean geq_by_pass){
        this.geq_by_pass = geq_by_pass;
        can_invalidate();
    }

    public void updateGreenPercent(float g){
        this.greenPercent = g;

        // Only the width and end change. The start stays where it is, so a wider slider grows to
        // the right.
        tap_mBitmapW = width * greenPercent;

        bitmap_endX = bitmap_startX + tap_mBitmapW;

        //更新位置
        can_invalidate();
    }


    public void contentOffset(float percent){
        // percent 0 puts the slider at the left edge and 1 makes it flush right. This is the
        // inverse of the fraction sent from onTouchEvent. For example, width 1000 with
        // greenPercent 0.1 gives a 100 px slider, and percent 0.5 puts its start at 450.
        float tX = (width - tap_mBitmapW) * percent;
        setBitmap_startX(tX);
        can_invalidate();
    }

    public Basic_Curve_Geq(Context context) {
        super(context);

        freqArray = ProParm.geq_freq_array;
        minFreq = freqArray[0];
        maxFreq = freqArray[freqArray.length-1];

        gainArray = new float[freqArray.length];
        qValue = 2.14f;

        //每个频率点在所有共享点上的y值列表
        pointYArray = new double[freqArray.length][];
        // One column per band. Each entry holds the pixel y that band alone would give at that
        // sample.
        for (int i = 0; i < freqArray.length; i++) {
            pointYArray[i] = new double[SharePointCount];
        }

        coordinatePath = new Path();
        geqPath = new Path();
        geqFillPath = new Path();
    }

    /**
     * 设置频率列表
     */
    public void setRangeArray(float[] rangeList){
        // Only the reference is swapped. minFreq, maxFreq, gainArray and pointYArray remain as the
        // constructor built them from ProParm.geq_freq_array.
        this.freqArray = rangeList;
    }

    private void setBitmap_startX(float bitmap_startX) {
        if (bitmap_startX < 0){
            bitmap_startX = 0;
        }else if (bitmap_startX > width - tap_mBitmapW){
            bitmap_startX = width - tap_mBitmapW;
        }

        this.bitmap_startX = bitmap_startX;
        bitmap_endX = bitmap_startX + tap_mBitmapW;
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // The top 25% (textH) is the label band and the rest is the plot. zero is the plot's
        // vertical midpoint, which is the 0 dB line.
        paintW = height / 100;
        textSize = height / 15;
        pointRadius = height * 0.015f;

        textH = height * 0.25f;
        h_space = width * 0.03f;

        zero = (height -textH)/2+textH;

        // Every layout pass resets all band gains to 0 dB and rebuilds the columns.
        calGeqRelate();
        calPointXArray();

        //可变宽度位图
        srcRect.left = 0;
        srcRect.top = 0;
        srcRect.right = tap_mBitmap.getWidth();
        srcRect.bottom = tap_mBitmap.getHeight();

        tap_mBitmapW = width * greenPercent;

        // Each layout moves the slider back to the left edge. The source rect covers the whole
        // bitmap and is stretched to the slider's span across the plot height.
        bitmap_startX = 0;
        bitmap_endX = bitmap_startX + tap_mBitmapW;

        rectF.left = bitmap_startX;
        rectF.top = textH;
        rectF.right = bitmap_endX;
        rectF.bottom = height;
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);

        if (hidden){
            return;
        }

        //重置画笔和路径
        paint.reset();

        coordinatePath.reset();
        geqPath.reset();
        geqFillPath.reset();

        drawBgRelate(canvas);

        //绘制bitmap
        rectF.left = bitmap_startX;
        rectF.top = textH;
        rectF.right = bitmap_endX;
        rectF.bottom = height;
        canvas.drawBitmap(tap_mBitmap, srcRect, rectF, paint);

        drawGeqCurve(canvas);
    }

    /**
     * 绘制均衡器均线
     * @param canvas
     */
    private void drawGeqCurve(Canvas canvas) {
        //裁剪坐标系
        rectF.left = 0;
        rectF.top = textH;
        rectF.right =  width;
        rectF.bottom = height;
        // The clip stays in force for the rest of this draw, so curve segments outside the plot
        // are hidden, and so are parts of the band dots.
        canvas.clipRect(rectF);

        paint.setStrokeWidth(height / 80);

        for (int i = 0; i < SharePointCount; i++) {
            float x = (float) pointXArray[i];
            float y = (float) calcTheHightValue(i);
            if (i == 0){
                geqPath.moveTo(x,y);
                // The fill path starts on the 0 dB line, follows the curve, and drops back to the
                // 0 dB line at the last sample, so the filled area lies between the curve and 0
                // dB.
                geqFillPath.moveTo(x,(float) zero);
            }else {
                geqPath.lineTo(x,y);
                geqFillPath.lineTo(x,y);
            }
        }

        geqFillPath.lineTo((float)pointXArray[SharePointCount-1],(float) zero);

        // A true geq_by_pass selects the On colours and false selects the Off colours. Only the
        // colours differ.
        if (geq_by_pass){
            //绘制闭环线条
            paint.setColor(ProHandle.gc_color(R.color.Geq_Line_On));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(geqPath,paint);

            //绘制闭合区域
            paint.setColor(ProHandle.gc_color(R.color.Geq_Fill_On));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(geqFillPath,paint);
        }else {
            //绘制闭环线条
            paint.setColor(ProHandle.gc_color(R.color.Geq_Line_Off));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(geqPath,paint);

            //绘制闭合区域
            paint.setColor(ProHandle.gc_color(R.color.Geq_Fill_Off));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(geqFillPath,paint);
        }

        //绘制关联点
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#ffffffff"));
        for (int i = 0; i < freqArray.length; i++) {
            // Dots are placed at each band's own clamped gain, not at the summed curve. When
            // neighbouring bands overlap, a dot can sit off the line.
            canvas.drawCircle(getXbyFreq(freqArray[i]) + h_space,getYByGain(gainArray[i]),pointRadius,paint);
        }
    }

    //绘制背景信息
    private void drawBgRelate(Canvas canvas) {
        //背景填充矩形
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawRect(0, 0, width, height, paint);

        //绘制数字
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);//标尺字体大小
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // This offset centres the text vertically on textH / 2.
        float baseline = (Math.abs(fontMetrics.ascent) - fontMetrics.descent)/2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(paintW);
        for (int i = 0; i < freqArray.length; i++) {
            float freq = freqArray[i];
            String freqStr;
            // 2000 gives "2.0K" because float division is concatenated, 1500 gives "1.5K" through
            // DecimalFormat, and 125 gives "125.0".
            if (freq >= 1000){
                if (freq%1000 == 0){
                    freqStr = (freq/1000) + "K";
                }else {
                    freqStr = new DecimalFormat("0.0").format((double)freq/1000) + "K";
                }
            }else {
                freqStr = freq + "";
            }
            float x = getXbyFreq(freq);
            canvas.drawText(freqStr,x +h_space, textH/2 + baseline, paint);
            coordinatePath.moveTo(x + h_space, textH);
            coordinatePath.lineTo(x + h_space, height);
        }
        // The horizontal lines mark the plot top, the 0 dB line and the bottom.
        coordinatePath.moveTo(0, textH);
        coordinatePath.lineTo(width, textH);
        coordinatePath.moveTo(0, (height-textH)/2+textH);
        coordinatePath.lineTo(width, (height-textH)/2+textH);

        coordinatePath.moveTo(0, height);
        coordinatePath.lineTo(width, height);

        canvas.drawPath(coordinatePath,paint);
    }

    float getXbyFreq(float freq){
        // The log is taken to base minFreq, so the result is (log_minFreq(freq) - 1) /
        // (log_minFreq(maxFreq) - 1) times the plot width. That puts minFreq at 0 and maxFreq at
        // the full plot width, and callers add h_space. minFreq must be positive and not 1, and
        // maxFreq must differ from it.
        float countAbout = (float) (SharePointCount/(Math.log(maxFreq) / Math.log(minFreq) - 1));
        return countAbout*((float) (Math.log(freq) / Math.log(minFreq))-1)*((width-h_space*2)/SharePointCount);
    }

    public void setGeqListener(Basic_Curve_GeqListener geqListener){
        this.geqListener = geqListener;
    }

    float getYByGain(float gain) {
        if(gain >= maxGain) {
            gain = maxGain;
        }else if(gain <= minGain){
            gain = minGain;
        }
        // There are (height - textH) / 40 pixels per dB around the zero line. For example, with
        // height 400 and textH 100, 0 dB is at 250, +20 is at 100 (plot top) and -20 is at 400.
        return  (height - textH)/2+textH - gain * ((height-textH) / (maxGain - minGain));
    }

    /**
     * 求出freqArray[i]点关联的其他多个点的dB值列表
     */
    void calGeqRelate(){
        //初始化
        for (int i = 0; i < freqArray.length; i++) {
            gainArray[i] = 0;
        }
        for (int i = 0; i < freqArray.length; i++) {
            calPortionGeqRelate(freqArray[i], gainArray[i], qValue,i);//求出这个点关联的其他多个点的dB值列表
        }
    }

    void calPointXArray(){
        float lineDistance = (width-h_space*2)/SharePointCount;
        for (int i = 0; i < SharePointCount; i++) {
            // Sample i lies at fraction i / 320 of the plot width, which matches getXbyFreq. The
            // last sample sits one step short of maxFreq's x.
            pointXArray[i] = i * lineDistance + h_space;
        }
    }

    /**
     * 求出这个点关联的其他多个点的dB值列表，SharePointCount个点中的
     * @param pointFreq
     */
    void calPortionGeqRelate(float pointFreq,float paintdb,float Qvalue,int band_index){
        float maxFreq_log = log_n_m(minFreq, maxFreq);
        double countAbout = SharePointCount / (maxFreq_log - 1);
        double y0 = (height-textH)/2+textH;//y坐标上0db对应的像素值
        float heightValue = (height - textH);
        double y0to0db = heightValue/(maxGain-minGain);//y轴上单位db对应的像素值

        // With a 40 dB span, kValue is 10^(gain/40), and x is the band's position in log-minFreq
        // units.
        double kValue = (float) Math.pow(10, paintdb/(maxGain - minGain));//y轴上按效果调整的比例dB
        /* 求出点快速粗略位置*/
        double x = log_n_m(minFreq, pointFreq);

        //循环计算所有点的值
        for (int i = 0; i < pointXArray.length; i++) {
            // Each stored value is the zero line minus the band's pixel offset, so boosts move up
            // the screen.
            pointYArray[band_index][i] = y0 - GetPY(i,x,kValue,Qvalue,countAbout,y0to0db);
        }
    }

    double GetPY(int i,double realPosition,double kValue,double QValue,double countAbout,double y0to0db){
        // i / countAbout + 1 is log_minFreq of sample i's frequency, so xcA is that frequency
        // divided by the band centre frequency.
        double xcA = Math.pow(minFreq,i/countAbout + 1 - realPosition);//第i点陷波到它的比例的值
        double xcC = Math.pow(Math.pow(xcA,2) - 1,2);

        double valueA = Math.pow(kValue,2)*Math.pow(xcA,2)/Math.pow(QValue,2) + xcC;
        double valueB = xcC + Math.pow(xcA,2)/Math.pow(QValue,2)/Math.pow(kValue,2);
        // This is the dB magnitude of a peaking filter, scaled to pixels. At the centre (xcA = 1)
        // xcC is 0, the ratio is kValue^4, and 20·log10(kValue²) equals the band gain. Far from
        // the centre the ratio tends to 1 and the offset tends to 0.
        return 20*y0to0db*log_n_m(10, Math.sqrt(valueA/valueB));
    }

    float log_n_m(double n, double m){
        return (float) (Math.log(m) / Math.log(n));
    }

    /**
     * 计算绘制点的实际高度
     * @param jPoint 第j个点
     * @return
     */
    double calcTheHightValue(int jPoint){
        // The result is y0 minus the sum of all band offsets at this sample. It is not clamped,
        // and the clip in drawGeqCurve hides anything that falls outside the plot.
        double y0 = (height-textH)/2+textH;
        double gainDb = 0;//y轴上的dB值
        for (int i = 0; i < freqArray.length; i++) {//求这一点分别所施加的均衡器dB值
            gainDb = gainDb + pointYArray[i][jPoint] - y0;
        }
        gainDb += y0;//算上0db对应高度
        return gainDb;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按在滑块上才可拖动
                if (x >= bitmap_startX && x <= bitmap_endX){
                    can_move = true;
                    currentX = x;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (can_move){
                    // It moves by the change since the previous event and is clamped by
                    // setBitmap_startX. The reported fraction is start divided by the free travel
                    // (width minus slider width).
                    setBitmap_startX(bitmap_startX + (x - currentX));
                    currentX = x;
                    float percent = bitmap_startX / (width - tap_mBitmapW);
                    if (geqListener != null){
                        geqListener.positionChanged(this, percent);
                    }
                }
                can_invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Releasing stops the drag. The next press must land on the slider again to move
                // it.
                can_move = false;
                can_invalidate();
                break;
        }
        return super.onTouchEvent(event);
    }

/**
 * Receives the slider's start position as a fraction of its free travel, where 0 is the left edge
 * and 1 is flush right.
 */
public interface Basic_Curve_GeqListener{
    /**
     * 位置改变回调
     * @param geq
     * @param position
     */
    void positionChanged(Basic_Curve_Geq geq, float position);
}
}
