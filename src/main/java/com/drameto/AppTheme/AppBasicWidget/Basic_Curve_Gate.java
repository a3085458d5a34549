/*
 * Draws a threshold curve over a labeled grid whose horizontal and vertical axes both run from
 * minValue to maxValue. setRange(int, int) rebuilds the axis labels, layoutSubviews turns the view
 * size into margins and per-unit pixel scales, and drawRect resets three paths and then draws
 * background and grid, the curve, and the fill under it, in that order. The fill copies the curve
 * path, so drawLine must run before drawFill. Each setter stores its value and calls
 * can_invalidate.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;

import com.drameto.AppPro.ProHandle;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;
import java.util.List;

public class Basic_Curve_Gate extends UIView {

    /**
     * When true, drawLine and drawFill use the On colors, otherwise the Off colors.
     */
    private Boolean gate_by_pass = false;
    private int loPortion = 0;
    private float minValue = -80;
    private float maxValue = 0;
    /**
     * Grid divisions per axis; 8 gives 9 labels and 9 lines on each axis.
     */
    private int portion = 8;
    private float onePortionX = 0;
    private float onePortionY = 0;
    private float miniPortionX = 0;
    private float miniPortionY = 0;
    /**
     * The three curve points in pixels relative to the plot origin; x grows right, y grows down
     * from the top of the plot.
     */
    private float[] coordinateX = {0, 0, 0};
    private float[] coordinateY = {0, 0, 0};
    /**
     * scaleSpace is the left and bottom label margin; noneSpace is the top and right margin.
     */
    float scaleSpace = 0;
    float noneSpace = 0;
    List<String> v_StrArray = new ArrayList<>();
    List<String> h_StrArray = new ArrayList<>();
    private Path coordinatePath = new Path();
    private Path cuevePath = new Path();
    private Path cueveFillPath = new Path();
    /**
     * Dashes the grid lines: one pixel drawn, one pixel skipped.
     */
    private PathEffect effects = new DashPathEffect(new float[]{1,1}, 0);
    private int thresh;
    private float range;
    private int pointPix;

    public void setThresh(int val) {
        thresh = val;
        can_invalidate();
    }
    /**
     * Stores the negated value: setRange(100) leaves range at -100; setRange(int, int) sets the
     * axis limits instead.
     */
    public void setRange(float val) {
        range = -val;
        can_invalidate();
    }

    public void setGateByPass(Boolean by_pass) {
        gate_by_pass = by_pass;
        can_invalidate();
    }

    public Basic_Curve_Gate(Context context) {
        super(context);
        setRange(-80, 0);
        setThresh(-40);
        setRange(100);
        setupScaleStrArray();
    }
    public void setRange(int min, int max) {
        minValue = min;
        maxValue = max;
        setupScaleStrArray();
    }
    private void setupScaleStrArray() {
        v_StrArray.clear();
        h_StrArray.clear();
        // Example with -80, 0 and 8: (0 - (-80 - 10)) / 9 = 10, so vertical labels read 0, -10 ...
        // -80 top to bottom and horizontal labels -80 ... 0 left to right.
        float stepValue = (maxValue - (minValue - (maxValue - minValue) / portion)) / (portion + 1);
        loPortion = portion + 1;
        for (int idx = 0; idx < loPortion; idx++) {
            // 计算当前刻度值
            float value = maxValue - (idx * stepValue);
            // 格式化刻度值为整数
            String formattedValue = String.format("%.0f", value);
            v_StrArray.add(formattedValue);
            //水平轴倒序计算
            float reverseValue = maxValue - ((loPortion - idx - 1) * stepValue);
            String reverseFormattedValue = String.format("%.0f", reverseValue);
            h_StrArray.add(reverseFormattedValue);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // width and loPortion are ints, so this divides as integers: width 900 gives 900 / 9 =
        // 100, / 3 = 33, * 2 = 66; height 450 gives noneSpace 450 / 9 / 5 = 10.
        scaleSpace = width / loPortion / 3 * 2;
        noneSpace = height / loPortion / 5;
        // Continuing the example: onePortionX = (900 - 66 - 10) / 8 = 103 and onePortionY = 374 /
        // 8 = 46.75.
        onePortionX = (width - scaleSpace - noneSpace) / portion;
        onePortionY = (height - scaleSpace - noneSpace) / portion;
        // Pixels per axis unit, e.g. 824 / 80 = 10.3; if minValue equals maxValue the divisor is
        // zero and the floats turn infinite or NaN.
        miniPortionX = (width - scaleSpace - noneSpace) / (maxValue - minValue);
        miniPortionY = (height - scaleSpace - noneSpace) / (maxValue - minValue);
        // Grid lines stop this many pixels short of the right and bottom plot edges.
        pointPix = width / 120;
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);
        // Paths only grow as moveTo, lineTo and addPath are called, so each frame starts from
        // empty ones.
        cuevePath.reset();
        coordinatePath.reset();
        cueveFillPath.reset();
        // 1, 背景位置, 以及线位置
        drawBgRelate(canvas);
        // 2, 画线
        drawLine(canvas);
        // 3, 画填充
        drawFill(canvas);
    }

    private void drawBgRelate(Canvas canvas) {
        int scale_title_font = width / 30;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        // Black over the whole view, then the grid background over the plot between the margins.
        canvas.drawRect(0, 0, width, height, paint);
        paint.setColor(ProHandle.gc_color(R.color.Gate_Grid_Bg));
        canvas.drawRect(scaleSpace, noneSpace, width - noneSpace, height - scaleSpace, paint);
        paint.setTextSize(scale_title_font);
        paint.setStrokeWidth(1);
        paint.setPathEffect(effects);
        paint.setTextAlign(Paint.Align.CENTER);
        // 计算文本垂直居中的偏移量
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Half of ascent minus descent shifts the baseline so text centers on the given y.
        float textOffsetY = (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;
        for (int idx = 0; idx < loPortion; idx++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ProHandle.gc_color(R.color.AppThemeTextColor));
            String h_str = h_StrArray.get(idx);
            // Horizontal labels sit centered below each vertical line; vertical labels centered in
            // the left margin beside each horizontal line.
            canvas.drawText(h_str, scaleSpace + (idx * onePortionX), height - scaleSpace / 2 + textOffsetY, paint);

            String v_str = v_StrArray.get(idx);
            canvas.drawText(v_str, scaleSpace / 2, (idx * onePortionY) + noneSpace + textOffsetY, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ProHandle.gc_color(R.color.Gate_Grid_Line));
            // 横轴
            coordinatePath.moveTo(scaleSpace, (idx * onePortionY) + noneSpace);
            coordinatePath.lineTo(width - noneSpace - pointPix, (idx * onePortionY) + noneSpace);
            // 纵轴
            coordinatePath.moveTo(scaleSpace + (idx * onePortionX), noneSpace);
            coordinatePath.lineTo(scaleSpace + (idx * onePortionX), height - scaleSpace - pointPix);
        }
        canvas.drawPath(coordinatePath, paint);
    }

    private void drawLine(Canvas canvas) {
        // Example: thresh -40 and range -100 give minValue - thresh = -40; -100 is not above it,
        // so x0 = 40 * miniPortionX, the same x as points 1 and 2, and the curve drops straight
        // down at the threshold.
        if (range > minValue - thresh) {
            // 极限值
            coordinateX[0] = -range * miniPortionX;
        }
        else if (range <= minValue - thresh) {
            // 极限值
            coordinateX[0] = (thresh - minValue) * miniPortionX;
        }
        // The first point always sits on the bottom edge of the plot.
        coordinateY[0] = height - scaleSpace;
        // 像素点转换
        coordinateX[1] = (thresh - minValue) * miniPortionX;
        // Example: thresh -40 and range -100 give 140 * miniPortionY, past the bottom, so the
        // clamp below puts it on the bottom edge.
        coordinateY[1] = (0 - (thresh + range)) * miniPortionY;
        // 像素点转换
        coordinateX[2] = (thresh - minValue) * miniPortionX;
        coordinateY[2] = (0 - thresh) * miniPortionY;
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                cuevePath.moveTo(scaleSpace + coordinateX[0], coordinateY[0]);
            }
            else {
                // A point whose y falls below the plot is drawn on its bottom edge instead.
                if (coordinateY[i] + noneSpace > height - scaleSpace) {
                    cuevePath.lineTo(scaleSpace + coordinateX[i], height - scaleSpace);
                }else{
                    cuevePath.lineTo(scaleSpace + coordinateX[i], coordinateY[i] + noneSpace);
                }
            }
        }
        // The curve always ends at the top-right plot corner, where both axes reach maxValue.
        cuevePath.lineTo(width - noneSpace, noneSpace);
        // Reset drops the dash effect and text settings left by drawBgRelate, so the curve is
        // solid.
        paint.reset();
        if (gate_by_pass) {
            paint.setColor(ProHandle.gc_color(R.color.Gate_Line_On));
        } else {
            paint.setColor(ProHandle.gc_color(R.color.Gate_Line_Off));
        }
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(cuevePath, paint);
    }

    private void drawFill(Canvas canvas) {
        cueveFillPath.addPath(cuevePath);
        // Adding the bottom-right corner and closing back to the curve's start on the bottom edge
        // encloses the area under the curve.
        cueveFillPath.lineTo(width - noneSpace, height - scaleSpace);
        cueveFillPath.close();
        paint.reset();
        paint.setStyle(Paint.Style.FILL);

        if (gate_by_pass) {
            paint.setColor(ProHandle.gc_color(R.color.Gate_Fill_On));
        } else {
            paint.setColor(ProHandle.gc_color(R.color.Gate_Fill_Off));
        }
        canvas.drawPath(cueveFillPath, paint);
    }
}
