/*
 * Base for drawn items that paint onto a canvas, paint and scratch rectangles held in static
 * fields shared by every instance. These statics are never assigned here, so they must be set
 * before any drawing. Geometry lives in frame_item, which all setters and getters read or write;
 * draw_Item is an empty hook for subclasses, and draw_Image stretches a bitmap into a frame.
 */
package com.drameto.AppTheme.Draw_Item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.drameto.AppPro.Share_Utils.NSObject;

public class Basic_Draw_Item  extends NSObject {
	//////////////////////////////////////

	public static  Canvas  share_canvas;           /// 布局 画布

	public static  Paint   share_paint;            /// 布局 画笔
	
	public static  Path  share_clip_path;          /// 布局 剪切

	/**
	 * Scratch rectangles that draw_Image overwrites on each call. Any other user sees the values
	 * from the latest draw.
	 */
	public static  Rect  share_srcRect;            /// 布局 源头矩形

	public static  RectF  share_rectF;             /// 绘图 整体矩形

	//////////////////////////////////////


	public  Frame_Item  father_frame;

	/// 框
	public  Frame_Item  frame_item = new Frame_Item();

	
	public  void setOrg_x(float value) {
		frame_item.org_x = value;
	}

	public  void setOrg_y(float value){
		frame_item.org_y = value;
	}

	public  void setSize_w(float value){
		frame_item.size_w = value;
	}

	public  void setSize_h(float value){
		frame_item.size_h = value;
	}

	/// 隐藏
    public  boolean  hidden;	

	/**
	 * These fields are separate from frame_item, and none of the accessors here read or write
	 * them.
	 */
	public  float  org_x = 0 , org_y = 0,
	        size_w = 0, size_h = 0;


	/////////////////////////////////////////////////////////


	/// org
	public float org_x()
	{
		return frame_item.org_x;
	}



	public  float  org_y()
	{
        return frame_item.org_y;
	}

	/// max
	public  float  max_x()
	{
		// Right edge, for example org_x 10 plus size_w 50 gives 60.
		return(frame_item.org_x + frame_item.size_w);
	}

	public  float  max_y()
	{
		return(frame_item.org_y + frame_item.size_h);
	}

	/// size_w
	public  float  size_w()
	{
		return frame_item.size_w;
	}

	public  float  size_h()
	{
        return frame_item.size_h;
	}
	
	
	/// 绘制
	public  void   draw_Item(Object draw_str)
	{}


	/// 绘制 图片

	public void   draw_Image(Frame_Item frame, Bitmap bitmap)
	{
		// The source rectangle covers the whole bitmap and the destination is the frame, so the
		// bitmap is scaled to the frame size whatever its own size.
		share_srcRect.left = 0;
        share_srcRect.top  = 0;
		share_srcRect.right  = bitmap.getWidth();
		share_srcRect.bottom = bitmap.getHeight();
		
		share_rectF.left   = frame.org_x;
		share_rectF.top    = frame.org_y;
		share_rectF.right  = share_rectF.left + frame.size_w;
		share_rectF.bottom = share_rectF.top + frame.size_h;
		
		share_canvas.drawBitmap(bitmap, share_srcRect, share_rectF, share_paint);
	}	

}
