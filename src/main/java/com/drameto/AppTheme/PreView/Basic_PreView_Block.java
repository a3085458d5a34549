/*
 * Base for a preview tile: a bold title strip on top, a key_view supplied by the subclass filling
 * the rest, and faded lines along the right and bottom edges. Subclasses create key_view and set
 * sub_nav_type in their constructors. setChannelType then attaches key_view, and setChannelItem
 * feeds it data. A tap on the tile reports sub_nav_type to pre_delegate.
 */
package com.drameto.AppTheme.PreView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_View;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;
import com.drameto.ksandriodapp.R;

public class Basic_PreView_Block extends UIView implements UIView.Basic_View_Listener {

    public interface Basic_PreView_Block_Listener{
        void tap_to_Nav(Center_Sub_Nav_Bar.Sub_Nav_Type sub_nav_type);
    }
    /**
     * Receives tile taps; when it is null, taps do nothing.
     */
    protected Basic_PreView_Block_Listener pre_delegate;



    public Center_Sub_Basic_View key_view;
    public Basic_Label tv_title;

    ChannelItem channel_item;
    ChannelItem side_channel_item;
    KSEnum.ChannelType channel_type;

    public Boolean line_right = false;
    public Boolean line_bottom = false;


    private Path coordinatePath=new Path();


    /**
     * Alpha rises from faint at both ends to strong in the middle; with the stops in
     * gradientScale, each edge line is brightest through its middle third.
     */
    private int color_array[] = {Color.parseColor("#11cccccc"), Color.parseColor("#BBcccccc"), Color.parseColor("#BBcccccc"), Color.parseColor("#11cccccc") };
    private float gradientScale[] = {0.01f, 0.33f, 0.66f, 0.99f};

    protected Path line_path = new Path();

    /**
     * Set by each subclass constructor; if it is left null, a tap reports null.
     */
    Center_Sub_Nav_Bar.Sub_Nav_Type sub_nav_type;

    public Basic_PreView_Block(Context context) {
        super(context);

        addView(tv_title = new Basic_Label(context));
        tv_title.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        tv_title.setBgColor(R.color.dimgrey);
        tv_title.setFontSize(22);
        tv_title.setFontBold(true);
        tv_title.setTextColor(R.color.white);

        // Both edge lines draw by default unless these flags are changed afterwards.
        line_bottom = true;
        line_right = true;

        // Routes taps on this view to tap_Gesture.
        setTap_delegate(this);
    }


    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 5;
        org_y = 0;
        // The title starts 5 px in and stops 1 px short of the right edge, so it does not cover
        // the right line.
        size_w = width - org_x - 1;
        size_h = UILogic.longBarH;
        tv_title.setFrame_2(org_x,org_y,size_w,size_h);

        if(key_view != null) {
            org_x = 0;
            org_y = tv_title.max_y;

            // key_view fills from under the title to 1 px above the bottom and 1 px short of the
            // right edge, keeping both lines visible.
            size_h = height - 1 - org_y;
            size_w = width - org_x - 1;
            key_view.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }


    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);

        coordinatePath.reset();
        // Clears any shader left from an earlier draw; the white color set below is then
        // overridden by the gradient for each line drawn.
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE); // 空 心
        paint.setStrokeWidth(1);
        paint.setColor(ProHandle.gc_color(R.color.white));

        if(line_bottom) {
            coordinatePath.moveTo(0, height - 1);
            coordinatePath.lineTo(width, height - 1);

            // The bottom gradient runs along x and the right one along y, so each line fades
            // toward its own ends.
            LinearGradient linearGradient = new LinearGradient(0, height - 1, width, height - 1, color_array, gradientScale, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(coordinatePath, paint);
        }

        if(line_right) {
            // Reset so the right line does not draw the bottom segment again.
            coordinatePath.reset();
            coordinatePath.moveTo(width - 1, 0);
            coordinatePath.lineTo(width - 1, height - 1);

            LinearGradient linearGradient = new LinearGradient(0, 0, 0, height - 1, color_array, gradientScale, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(coordinatePath, paint);
        }
    }



    public void setTitle(int id){
        tv_title.setText(id);
    }



    public void setChannelType(KSEnum.ChannelType channel_type) {
        this.channel_type = channel_type;
        if(key_view != null) {
            // Marks key_view for preview and adds it as a child only here, so a tile shows no key
            // view until this method runs.
            key_view.forPreview = true;
            key_view.setChannelType(channel_type);
            addView(key_view);
        }
    }

    public void setChannelItem(ChannelItem channel_item) {
        this.channel_item = channel_item;
        if(key_view != null) {
            key_view.channel_item = channel_item;
            // Passes the item on and has key_view redraw its data at once.
            key_view.updateChannelDataDispaly(channel_item);
        }
    }

    public void setSide_channelItem(ChannelItem side_channelItem) {
        this.side_channel_item = side_channelItem;
        if(key_view != null) {
            // No redraw is triggered here, unlike in setChannelItem.
            key_view.side_channel_item = side_channelItem;
        }
    }







    @Override
    public void tap_Gesture(UIView uiView) {

        if(pre_delegate != null){
            pre_delegate.tap_to_Nav(sub_nav_type);
        }
    }



    public void setPre_delegate(Basic_PreView_Block_Listener pre_delegate) {
        this.pre_delegate = pre_delegate;
    }
}
