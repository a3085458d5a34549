/*
 * Draws a slider whose direction follows its shape: wider than tall gives a horizontal bar,
 * otherwise a vertical one, and the thumb is a square bitmap as large as the short side.
 * layoutSubviews derives the insets, corner radii and thumb travel (long side minus short side),
 * and has to run before drawing or touch handling, because the orientation flag is only set there.
 * drawRect turns currentValue into a thumb offset, then paints the track, its filled part, an
 * optional focus border and the thumb. onTouchEvent works the other way: it snaps the finger
 * position to precision steps, updates currentValue and reports to the listener. When linerCal is
 * false, currentValue is used directly as the thumb's pixel offset.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.drameto.AppPro.ProHandle;
import com.drameto.ksandriodapp.R;

public class Basic_SeekBar extends UIView
{

    /**
     * When false, layout, drawing and touch handling skip this class's logic and only UIView's
     * behavior runs; the constructor keeps it true.
     */
    Boolean inherit = true;
    /**
     * Step size of the value; drawing and touch both round to whole multiples of it, counted from
     * minValue.
     */
    public float precision = 1;
    /**
     * True means currentValue is clamped to [minValue, maxValue] and mapped onto the track; false
     * means currentValue is stored and drawn as a raw pixel offset of the thumb.
     */
    public Boolean linerCal = true;
    public float currentValue;
    public float minValue = 0;
    public float maxValue = 100;

    private Boolean needBorder = true;
    private Boolean needbgColor = true;

    int h_thumb_on = R.mipmap.h_thumb_on;
    int h_thumb_off = R.mipmap.h_thumb_off;

    int v_thumb_on = R.mipmap.v_thumb_on;
    int v_thumb_off = R.mipmap.v_thumb_off;
    int seek_bg_color;
    int seekColor;
    /**
     * Fraction of the short side used as the track inset at each end of the long axis; half of it
     * is the inset across the short axis.
     */
    float seekScale = 0.5f;

    /**
     * Start fires on ACTION_DOWN, progress on each changed step while dragging and again on
     * release, and stop on any other action.
     */
    public interface SeekBar_Change_Listener{
        void onStartTrackingTouch( Basic_SeekBar seekBar);
        void onStopTrackingTouch( Basic_SeekBar seekBar);
        void onProgressChanged( Basic_SeekBar seekBar, float progress);
    }

    /**
     * Loads the released thumb images and default colors; focus starts off, so no border is drawn
     * until setFocus(true).
     */
    public Basic_SeekBar(Context context) {
        super(context);
        theme_h_thumb(h_thumb_on, h_thumb_off);
        theme_v_thumb(v_thumb_on, v_thumb_off);
        theme_seekBarBgColor(R.color.seekBarBgColor);
        theme_seekColor(R.color.white);
        theme_seekScale(0.5f);
        setFocus(false);
        inherit = true;
    }

    public void setPrecision(float precision) {
        this.precision = precision;
        can_invalidate();
    }
    /**
     * Both the drawing and the touch math divide by maxValue - minValue, so the two must differ.
     */
    public void setRange(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        can_invalidate();
    }

    /**
     * In linear mode the value is clamped, e.g. with range 0..100 a call with 130 stores 100;
     * otherwise it is stored as given because it is a pixel offset.
     */
    public void setCurrentValue(float currentValue) {
        if (!linerCal) {
            this.currentValue = currentValue;
        }else{
            if( currentValue > maxValue ) {
                currentValue = maxValue;
            }
            else if( currentValue < minValue ) {
                currentValue = minValue;
            }
            this.currentValue = currentValue;
        }
        can_invalidate();
    }

    Bitmap drawBitmap;
    // 是否处于焦点状态，true 时绘制边框
    private Boolean focusBorder = false;

    public void setFocus(Boolean focus) {
        focusBorder = focus;
        can_invalidate();
    }
    /**
     * Swaps the thumb bitmap for the current orientation between its pressed and released image;
     * nothing is invalidated here, so the next redraw shows it.
     */
    public void downThumb(Boolean on) {
        if( is_h_seekBar ) {
            if( on ) {
                this.h_mBitmap = ProHandle.gc_bitmap(h_thumb_on);
            }else{
                this.h_mBitmap = ProHandle.gc_bitmap(h_thumb_off);
            }
        }else{
            if( on ) {
                this.v_mBitmap = ProHandle.gc_bitmap(v_thumb_on);
            }else{
                this.v_mBitmap = ProHandle.gc_bitmap(v_thumb_off);
            }
        }
    };

    /**
     * Keeps both images for later swaps by downThumb and shows the released image right away.
     */
    public void theme_h_thumb(int h_thumb_on, int h_thumb_off) {
        this.h_thumb_on = h_thumb_on;
        this.h_thumb_off = h_thumb_off;
        this.h_mBitmap = ProHandle.gc_bitmap(h_thumb_off);
        can_invalidate();
    }

    public void theme_v_thumb(int v_thumb_on, int v_thumb_off) {
        this.v_thumb_on = v_thumb_on;
        this.v_thumb_off = v_thumb_off;
        this.v_mBitmap = ProHandle.gc_bitmap(v_thumb_off);
        can_invalidate();
    }

    public void theme_seekBarBgColor(int seek_bg_color) {
        this.seek_bg_color = seek_bg_color;
        can_invalidate();
    }

    public void theme_seekColor(int seekColor) {
        this.seekColor = seekColor;
        can_invalidate();
    }

    public void theme_seekScale(float seekScale) {
        this.seekScale = seekScale;
        can_invalidate();
    }

    /**
     * Only the horizontal branch of drawRect paints this image in place of the background color.
     */
    public void theme_seekBgImage(int rid) {
        this.drawBitmap = ProHandle.gc_bitmap( rid );
        can_invalidate();
    }

    private int hseekBarSpace;
    private int seekBarRadius;
    private int vseekBarSpace;

    private int borderW;
    private int hspace;
    private int vspace;

    private int borderRadius;

    /**
     * Null until the first layoutSubviews, which sets it from width > height.
     */
    private Boolean is_h_seekBar;
    /**
     * Thumb travel in pixels, the long side minus the short side, because the thumb is a square of
     * the short side.
     */
    public double totalValidSize;

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        if( !inherit ) {
            return;
        }

        // A square view counts as vertical.
        this.is_h_seekBar = this.width > this.height;
        if( this.is_h_seekBar ) {
            // Example, height 40 and seekScale 0.5: the track is inset 20 at each end and 10 top
            // and bottom, so the 20-pixel-high track gets radius 10 and fully rounded ends.
            hseekBarSpace = (int) ( height * seekScale);
            vseekBarSpace = (int) ( height * seekScale / 2);
            seekBarRadius = ( height - vseekBarSpace * 2) / 2 ;


            // Border stroke is a twentieth of the short side, and the border rectangle sits one
            // stroke width outside the track, e.g. insets 18 and 8 with radius 12 for height 40.
            borderW = height / 20;
            hspace = hseekBarSpace - borderW;
            vspace = vseekBarSpace - borderW;
            borderRadius = ( height - vspace * 2) / 2 ;

            // The horizontal thumb starts at the left end, the minimum; the vertical one starts at
            // the bottom, which setBitmap_startY clamps to height - width, also the minimum.
            setBitmap_startX(0);
            totalValidSize = this.width - this.height;
        }else{
            vseekBarSpace = (int) ( this.width * seekScale);
            hseekBarSpace = (int) ( this.width * seekScale / 2);
            seekBarRadius = ( this.width - hseekBarSpace * 2) / 2 ;

            borderW = width / 20;
            hspace = hseekBarSpace - borderW;
            vspace = vseekBarSpace - borderW;
            borderRadius = ( width - hspace * 2) / 2 ;

            setBitmap_startY( this.height - vseekBarSpace);
            totalValidSize = this.height - this.width;
        }
    }

    /**
     * Step index reached by the last drag update; it is kept across drags, so a move landing on
     * the same step skips the update.
     */
    private int lastSectionCount = 0;
    /**
     * Left edge of the thumb; setBitmap_startX keeps bitmap_endX at bitmap_startX + height.
     */
    private float bitmap_startX = 0;
    private float bitmap_endX = 0;
    public Bitmap h_mBitmap;   // 获取图片
    Rect bgSrcRect = new Rect(0,0, 0, 0);     // 位图区域

    /**
     * Top edge of the thumb; setBitmap_startY keeps bitmap_endY at bitmap_startY + width. A
     * smaller Y means a larger value.
     */
    protected float bitmap_startY = 0;
    protected float bitmap_endY = 0;
    public Bitmap v_mBitmap;   // 获取图片

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);

        if( !inherit ) {
            return;
        }

        if( this.is_h_seekBar ) {
            if( linerCal ) {
                // Rounds the value down to whole steps before scaling, e.g. width 300, height 40,
                // range 0..100, precision 1, value 50.7: 260/100 * 1 * 50 = 130, so the thumb
                // covers x 130 to 170.
                setBitmap_startX( (this.width - this.height) / (this.maxValue - this.minValue) * precision * (int)((this.currentValue - minValue) / precision));
            }else{
                setBitmap_startX( this.currentValue);
            }
            // 横向,流水灯
            if( needbgColor ) {
                // The track spans the view minus the insets computed in layoutSubviews.
                rectF.left = hseekBarSpace;
                rectF.top = vseekBarSpace;
                rectF.right = this.width - hseekBarSpace;
                rectF.bottom = this.height - vseekBarSpace;
                if( this.drawBitmap != null ) {
                    bgSrcRect.left = 0;
                    bgSrcRect.top = 0;
                    bgSrcRect.right = drawBitmap.getWidth();
                    bgSrcRect.bottom = drawBitmap.getHeight();
                    canvas.drawBitmap(drawBitmap, bgSrcRect, rectF, paint);
                }else {
                    paint.setColor( ProHandle.gc_color(seek_bg_color) );
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRoundRect(rectF, seekBarRadius, seekBarRadius, paint);
                }

                // The filled part runs from the track start to the thumb's left edge, so it grows
                // with the value.
                rectF.left = hseekBarSpace;
                rectF.top = vseekBarSpace;
                rectF.right = hseekBarSpace + this.bitmap_startX;
                rectF.bottom = this.height - vseekBarSpace;

                paint.setColor( ProHandle.gc_color(seekColor) );
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(rectF, seekBarRadius, seekBarRadius, paint);
            }

            // Drawn only while focused; needBorder comes from theme.
            if( this.focusBorder && this.needBorder) {
                rectF.left = hspace;
                rectF.top = vspace;
                rectF.right = this.width - hspace;
                rectF.bottom = this.height - vspace;

                paint.setColor( ProHandle.gc_color(R.color.seekBarBorderColor) );
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth( borderW );
                canvas.drawRoundRect(rectF, borderRadius, borderRadius, paint);
            }
        }else{
            if( linerCal ) {
                // Measured from maxValue so that the maximum sits at the top, e.g. height 300,
                // width 40, range 0..100, value 75: 260/100 * 25 = 65.
                setBitmap_startY( (this.height - this.width) / (this.maxValue - this.minValue) * precision * (int)((this.maxValue - this.currentValue) / precision));
            }else{
                setBitmap_startY( this.currentValue);
            }
            // 竖向，流水灯
            if( needbgColor ) {
                rectF.left = hseekBarSpace;
                rectF.top = vseekBarSpace;
                rectF.right = this.width - hseekBarSpace;
                rectF.bottom = this.height - vseekBarSpace;

                paint.setColor( ProHandle.gc_color(seek_bg_color) );
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(rectF, seekBarRadius, seekBarRadius, paint);

                // The filled part runs from the thumb's bottom edge, less the inset, down to the
                // track bottom, so it grows upward as the value rises.
                rectF.left = hseekBarSpace;
                rectF.top = this.bitmap_endY - vseekBarSpace;
                rectF.right = this.width - hseekBarSpace;
                rectF.bottom = this.height - vseekBarSpace;

                paint.setColor( ProHandle.gc_color(seekColor) );
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(rectF, seekBarRadius, seekBarRadius, paint);
            }
            if( this.focusBorder && this.needBorder ) {
                rectF.left = hspace;
                rectF.top = vspace;
                rectF.right = this.width - hspace;
                rectF.bottom = this.height - vspace;

                paint.setColor( ProHandle.gc_color(R.color.seekBarBorderColor) );
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth( borderW );
                canvas.drawRoundRect(rectF, borderRadius, borderRadius, paint);
            }
        }

        // The thumb is drawn last so it covers the track, stretched to a square of the short side
        // at the computed offset.
        if( this.is_h_seekBar ) {
            srcRect.left = 0;
            srcRect.top = 0;
            srcRect.right = h_mBitmap.getWidth();
            srcRect.bottom = h_mBitmap.getHeight();

            rectF.left = this.bitmap_startX;
            rectF.top = 0;
            rectF.right = this.bitmap_endX;
            rectF.bottom = this.height;

            canvas.drawBitmap(this.h_mBitmap, srcRect, rectF, paint);
        }else{
            srcRect.left = 0;
            srcRect.top = 0;
            srcRect.right = v_mBitmap.getWidth();
            srcRect.bottom = v_mBitmap.getHeight();

            rectF.left = 0;
            rectF.top = this.bitmap_startY;
            rectF.right = this.width;
            rectF.bottom = this.bitmap_endY;

            canvas.drawBitmap(this.v_mBitmap, srcRect, rectF, paint);
        }
    };

    /**
     * Clamps to [0, width - height] so the thumb stays inside the view.
     */
    private void setBitmap_startX( float bitmap_startX) {
        if( bitmap_startX < 0) {
            bitmap_startX = 0;
        } else if( bitmap_startX > this.width - this.height) {
            bitmap_startX = this.width - this.height;
        }

        this.bitmap_startX = bitmap_startX;
        this.bitmap_endX = bitmap_startX + this.height;
    }

    private void setBitmap_startY( float bitmap_startY) {
        if( bitmap_startY < 0) {
            bitmap_startY = 0;
        }else if( bitmap_startY > this.height - this.width) {
            bitmap_startY = this.height - this.width;
        }

        this.bitmap_startY = bitmap_startY;
        this.bitmap_endY = bitmap_startY + this.width;
    }

    /**
     * Set only when ACTION_DOWN lands on the thumb; drags that start elsewhere move nothing.
     */
    private Boolean can_move = false;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if( !inherit ) {
            return super.onTouchEvent(event);
        }

        float mcount = 0;
        int presentcount = 0;
        if( is_h_seekBar ) {
            float xpoint =  event.getX();
            switch( event.getAction() ) {
                case MotionEvent.ACTION_DOWN:{
                    // The hit test checks only the thumb's horizontal extent.
                    if( xpoint >= bitmap_startX && xpoint <= bitmap_endX ){
                        downThumb( true );
                        can_move =true;
                    }

                    // Start is reported and true returned for every down event, on or off the
                    // thumb, so the view keeps receiving the gesture.
                    onStartTrackingTouch();
                    can_invalidate();
                }
                return true;
                case MotionEvent.ACTION_MOVE:{
                    if( can_move ){
                        // Pixels per step, e.g. 260/100 * 1 = 2.6 for width 300, height 40 and
                        // range 0..100.
                        mcount = (this.width - this.height)/( maxValue - minValue ) * precision;
                        if( xpoint < 0 ){
                            xpoint = 0;
                        }else if( xpoint > this.width ){
                            xpoint = this.width;
                        }
                        // The finger X becomes the thumb's left edge, e.g. x 131 gives step 50 and
                        // value 50; x 300 gives step 115, which setCurrentValue clamps to 100 and
                        // setBitmap_startX clamps to 260.
                        presentcount = (int)( xpoint / mcount );

                        if( linerCal ) {
                            if ( lastSectionCount == presentcount ){
                                // Same step as before: the break leaves the switch, skipping the
                                // callback and redraw, and the event goes to UIView.
                                break;
                            }else{
                                lastSectionCount = presentcount;
                            }
                            setBitmap_startX( presentcount * mcount );
                            setCurrentValue( presentcount * precision + minValue);
                        }else{
                            setBitmap_startX( xpoint );
                            // Non-linear mode stores the raw pixel and bypasses clamping.
                            currentValue = xpoint;
                        }

                        if( this.delegate != null ) {
                            this.delegate.onProgressChanged( this, this.currentValue);
                        }
                    }
                    can_invalidate();
                }
                break;
                // Any action other than down or move, such as up or cancel, ends tracking and
                // applies the final position once more.
                default:
                {
                    onStopTrackingTouch();

                    if(   can_move ) {
                        can_move = false;
                        can_invalidate();
                        downThumb( false );
                        mcount = (this.width - this.height)/( maxValue - minValue );
                        mcount *= precision;
                        if( xpoint < 0 ){
                            xpoint = 0;
                        }else if( xpoint > this.width ){
                            xpoint = this.width;
                        }
                        presentcount = (int)( xpoint / mcount );
                        if( linerCal ) {
                            if ( lastSectionCount == presentcount ){
                                break;
                            }else{
                                lastSectionCount = presentcount;
                            }
                            setBitmap_startX( presentcount * mcount );
                            setCurrentValue( presentcount * precision + minValue);
                        }else{
                            setBitmap_startX( xpoint );
                            currentValue = xpoint;
                        }

                        if( this.delegate != null ) {
                            this.delegate.onProgressChanged( this, this.currentValue);
                        }

                    }
                }
                break;
            }

        }else{
            float ypoint =  event.getY();
            switch( event.getAction() ) {
                case MotionEvent.ACTION_DOWN:{
                    if( ypoint >= bitmap_startY && ypoint <= bitmap_endY ){
                        downThumb( true );
                        can_move =true;
                        // Keeps a parent from taking over the vertical drag as its own scroll; the
                        // default branch allows interception again.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }

                    onStartTrackingTouch();
                    can_invalidate();
                }
                return true;
                case MotionEvent.ACTION_MOVE:{
                    if( can_move ){
                        mcount = (this.height - this.width)/( maxValue - minValue );
                        mcount *= precision;
                        if( ypoint < 0 ){
                            ypoint = 0;
                        }else if( ypoint > this.height ){
                            ypoint = this.height;
                        }
                        // Y counts from the top, so steps are taken down from maxValue, e.g.
                        // height 300, width 40, y 65 gives step 25 and value 75 for range 0..100.
                        presentcount = (int)( ypoint / mcount );
                        if( linerCal ) {
                            if ( lastSectionCount == presentcount ){
                                break;
                            }else{
                                lastSectionCount = presentcount;
                            }
                            setBitmap_startY( presentcount * mcount );
                            setCurrentValue( this.maxValue - presentcount * precision );
                        }else{
                            setBitmap_startY( ypoint );
                            currentValue = ypoint;
                        }

                        if( this.delegate != null ) {
                            this.delegate.onProgressChanged( this, this.currentValue);
                        }
                    }
                    can_invalidate();
                }
                break;
                default:
                {
                    // Unlike the horizontal branch, this releases the thumb and re-enables
                    // interception even when the drag never started on the thumb.
                    this.getParent().requestDisallowInterceptTouchEvent( false );
                    downThumb( false );
                    onStopTrackingTouch();

                    if(   can_move ) {
                        can_move = false;
                        mcount = (this.height - this.width)/( maxValue - minValue );
                        mcount *= precision;
                        if( ypoint < 0 ){
                            ypoint = 0;
                        }else if( ypoint > this.height ){
                            ypoint = this.height;
                        }
                        presentcount = (int)( ypoint / mcount );
                        if( linerCal ) {
                            if ( lastSectionCount == presentcount ){
                                break;
                            }else{
                                lastSectionCount = presentcount;
                            }
                            setBitmap_startY( presentcount * mcount );
                            currentValue =  ( maxValue - presentcount * precision );
                            setCurrentValue( maxValue - presentcount * precision );
                        }else{
                            setBitmap_startY( ypoint );
                            currentValue = ypoint;
                        }
                        if( this.delegate != null ) {
                            this.delegate.onProgressChanged( this, this.currentValue);
                        }

                    }
                    can_invalidate();
                }
                break;
            }
        }

        // Reached after move or release handling; down events have already returned true.
        return super.onTouchEvent(event);
    };

    void onStartTrackingTouch() {
        if( this.delegate != null ) {
            this.delegate.onStartTrackingTouch( this );
        }
    };

    void onStopTrackingTouch() {
        if( this.delegate != null ) {
            this.delegate.onStopTrackingTouch( this );
        }
    };

    /**
     * Optional; every callback site checks it for null.
     */
    private SeekBar_Change_Listener delegate;
    public void setDelegate(SeekBar_Change_Listener delegate) {
        this.delegate = delegate;
    }

    /**
     * Switches the track fill and the focus border on or off; this takes effect on the next
     * redraw, since nothing is invalidated here.
     */
    public void theme( Boolean needBorder, Boolean needbgColor ) {
        this.needBorder = needBorder;
        this.needbgColor = needbgColor;
    }

}
