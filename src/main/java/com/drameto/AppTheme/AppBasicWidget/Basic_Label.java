/*
 * Draws a text label directly onto a canvas and wraps it across several lines. Each setter stores
 * one property and calls can_invalidate so the next drawRect repaints. drawRect prepares the
 * shared paint and estimates the wrapped height to pick a first baseline that centres the block
 * vertically. It then hands off to lineFeed, which draws one line per recursive call. line_count
 * is reset before each pass and caps a pass at six lines.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.drameto.AppPro.ProHandle;
import com.drameto.ksandriodapp.R;

public class Basic_Label extends UIView {

    public enum KSTextAlignment {
        NSTextAlignmentLeft, NSTextAlignmentCenter, NSTextAlignmentRight,
    }
    KSTextAlignment textAlignment = KSTextAlignment.NSTextAlignmentLeft;
    String textInfo = "";
    Boolean fontBold = false;
    float fontSize = 20;
    /**
     * Holds a color resource id, not a color value; drawRect resolves it through
     * ProHandle.gc_color on every pass.
     */
    int textColor = R.color.black;
    int line_count = 0;

    public void setText(String view_text) {
        textInfo = view_text;
        can_invalidate();
    }
    public void setText(int res_text) {
        textInfo = ProHandle.gc_string(res_text);
        can_invalidate();
    }
    public void setTextAlignment(KSTextAlignment textAlignment) {
        this.textAlignment = textAlignment;
        can_invalidate();
    }
    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
        can_invalidate();
    }
    public void setFontBold(Boolean fontBold) {
        this.fontBold = fontBold;
        can_invalidate();
    }
    public void setTextColor(int color) {
        textColor = color;
        can_invalidate();
    }


    public Basic_Label(Context context) {
        super(context);
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);

        if (textInfo == null) {return;}

        //居中绘制文本
        paint.setTextSize(fontSize);
        paint.setColor(ProHandle.gc_color(textColor));

        //是否加粗
        if (fontBold) {
            Typeface typefaceBold = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
            paint.setTypeface(typefaceBold);
        }

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float top = fontMetrics.ascent;// 基线到字体上边框的距离
        float bottom = fontMetrics.descent;// 基线到字体下边框的距离
        // Shift from a line's vertical centre to its baseline so glyphs look centred. With ascent
        // -18 and descent 4 it is (18 - 4) / 2 = 7.
        float ABCD_offset_y = (Math.abs(top) - bottom) / 2;//打印纵向偏移量

        // Estimated line count: the full text width divided by the view width, rounded up, so
        // 450px of text in a 200px view gives 3. The real breaks from breakText can differ.
        int real_line = (int)Math.ceil(paint.measureText(textInfo) / width);
        float test_w = paint.measureText("好");
        // Line height is the width of one wide glyph plus a third of it, so a 20px glyph gives
        // 26.67px.
        float line_h = test_w+ (test_w/6)*2;
        float text_h = line_h* real_line;

        int baseline = 0;
        // When the block fits, the top margin is (height - text_h) / 2. With height 100, three
        // lines of 26.67 and offset 7, the baseline is 23.3 + 13.3 + 7, which truncates to 43.
        // Otherwise drawing starts at the top and lines run past the bottom.
        if (text_h<height) {
            baseline = (int)(((height - text_h)/2) + line_h/2 + ABCD_offset_y);
        }
        else {
            baseline =  (int) (line_h/2 + ABCD_offset_y);
        }
        // Reset here so the six-line cap counts per draw, not across draws.
        line_count = 0;
        lineFeed(canvas, textInfo, baseline, (int)line_h);
    }
    private void lineFeed(Canvas canvas, String text, int location_y, int line_h) {
        int length = text.length();
        line_count++;
        if (line_count>6) {
            return;
        }
        // Any text longer than 200 characters draws nothing at all, since the first call receives
        // the whole string. Empty text also draws nothing.
        if (length>200 || length<=0) {return;}

        // Number of leading characters that fit in the view width, measured forwards.
        int contentWidth = paint.breakText(text, 0, length, true, width, null);
        String newText = text.substring(0, contentWidth);
        float currText_w = paint.measureText(newText);

        float location_x = 0;
        switch (textAlignment) {
            case NSTextAlignmentLeft:
                location_x = 0;
                break;
            case NSTextAlignmentCenter:
                location_x = (width-currText_w)/2;
                break;
            case NSTextAlignmentRight:
                location_x = getWidth()-currText_w;
                break;
        }
        canvas.drawText(newText, location_x, location_y, paint);
        //递归绘制
        text = text.substring(contentWidth, length);
        if (text.length() > 0) {
            lineFeed(canvas, text, location_y+line_h, line_h);
        }
    }
}
