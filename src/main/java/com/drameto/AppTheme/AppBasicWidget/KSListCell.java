/*
 * A list row view with a full-size background image, an inset white title label and a faint
 * one-pixel line along its bottom edge that can be hidden. setCheck swaps the background between
 * on and off images. On a touch-up, the row reports itself and its view id to its delegate.
 * KSListView sets that id to the row's index.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import com.drameto.ksandriodapp.R;

//第一 子系统 - 一级列表  cell


public class KSListCell  extends  UIView{

    public void setBg(int color) {
        setBgColor(color);
    }

    String title = "";
    public void setTitle(String title) {
    this.title = title;
    title_tv.setText(title);
    }

    Boolean check;
    public void setCheck(Boolean check) {
    this.check = check;
    // check is unboxed here, so a null argument throws a NullPointerException.
    if (check) {
    bg_image_v.setImage(  R.mipmap.bg_cell_on );
    }else{
    bg_image_v.setImage(  R.mipmap.bg_cell_off );
    }
    }

    public void setBgImage(int get_resource_id) {
        bg_image_v.setImage( get_resource_id );
    }

    private Basic_ImageView bg_image_v;

    public KSListCell(Context context) {
        super( context );

        bg_image_v = new Basic_ImageView( context );
        this.addView( bg_image_v );
        bg_image_v.setImage(  R.mipmap.bg_cell_off );
        // Aspect fill makes the background image cover the whole row even when the row's
        // proportions differ from the image.
        bg_image_v.setImage_mode( Basic_ImageView.UIViewContentMode.UIViewContentModeScaleAspectFill );

        title_tv = new Basic_Label( context );
        this.addView( title_tv );
        title_tv.setTextColor( R.color.white );
        title_tv.setFontSize( 20 );

        // The path is created once and cleared on every draw, so no path is allocated per frame.
        line_path = new Path();
    }

    public interface KSListCell_Listener {
    void cellTouch(KSListCell cell, int index);
    }

    private KSListCell_Listener delegate;
    public void setDelegate(KSListCell_Listener delegate) {
    this.delegate = delegate;
    }

    private Basic_Label title_tv;

    //--------------------

    public Boolean hiddenLine = false;

    public void setHiddenLine(Boolean hiddenLine) {
    this.hiddenLine = hiddenLine;
    can_invalidate();
    }

    private Path line_path;

    public void layoutSubviews() {
    super.layoutSubviews();

    bg_image_v.setFrame_2( 0, 0, width, height );

    // The title is inset by one twentieth of the width on each side. For example, width 400 gives
    // x 20 and width 360.
    start_X = width / 20;
        title_tv.setFrame_2( start_X, 0, width-start_X*2, height );
    }

    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);

        // Without the reset, each draw would add another segment to the path left from earlier
        // frames.
        line_path.reset();

    if (!hiddenLine) {
        paint.setStyle( Paint.Style.STROKE );
        // 设置画笔颜色
        paint.setColor(Color.parseColor("#10ffffff"));
        paint.setStrokeWidth(1);

        //画线
        line_path.moveTo( 0, height );
        line_path.lineTo( width, height);
        canvas.drawPath( line_path, paint );
    }
    }

    public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Returning true on ACTION_DOWN claims the gesture. Without it, Android would not
            // deliver the later ACTION_UP to this view.
            return true;

        case MotionEvent.ACTION_MOVE:
            break;

        case MotionEvent.ACTION_UP:
            // The delegate fires on any touch-up, wherever the finger lifts, and passes the id the
            // list gave this row.
            if (delegate != null) {
                delegate.cellTouch(this, getId());
            }

            break;

        default:
            break;
    }

        return false;
    }
}
