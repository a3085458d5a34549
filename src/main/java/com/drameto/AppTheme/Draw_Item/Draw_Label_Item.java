/*
 * Draws a text label in frame_item. It fills the background, then wraps the text into lines no
 * wider than the frame and draws them top to bottom, centered vertically when they fit. draw_Item
 * sets up the shared paint and the first baseline and resets line_count. lineFeed then draws one
 * line and recurses with the rest, stopping after six lines. The x offset of each line depends on
 * both alignment and device type.
 */
package com.drameto.AppTheme.Draw_Item;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.ksandriodapp.R;

public class Draw_Label_Item extends Basic_Draw_Item{
	//////////////////////////////////////
	
	public String   text = "通道固定名";

	public GC_Alignment  alignment = GC_Alignment.GC_Alignment_Left;  /// 对齐方式     

	public Boolean  font_bold  = false;
	
	public float    font_size = 20;   /// 字号	

	/**
	 * Holds resource ids, not colors. ProHandle.gc_color converts them when drawing.
	 */
	public int      text_color = R.color.black;    ///  字的颜色	

	public int      bg_color = R.color.clear;         /// 背景颜色

	//////////////////////////////////////////////

    int  line_count = 0;

	////////////////////////////////////////

	/// 绘制写

	@Override
	public   void   draw_Item(Object draw_str)
	{
		// A hidden label draws nothing, not even its background.
		if( hidden ) 
			return;
         
        // The argument must be a String or null; it replaces text, including the default.
        this.text = (String)draw_str;


		Paint paint  = share_paint;
		
		Canvas canvas = share_canvas;

		///  不通透
		paint.setStyle(Paint.Style.FILL);

		paint.setColor(ProHandle.gc_color(this.bg_color));

		canvas.drawRect(frame_item.org_x, 
			            frame_item.org_y,
					 frame_item.org_x + frame_item.size_w,
			 frame_item.org_y + frame_item.size_h,
			            paint);
		
		
		// The background is already painted, so empty or null text still leaves a filled frame.
		if( text == null || text.length() == 0 )
			return;
		

		//////////////////////////

		paint.setTextSize(this.font_size);

		/// fill
		paint.setColor(ProHandle.gc_color(this.text_color));

        if(font_bold == true)
		    paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		else
		    paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));

		/// 字 基线                       ascent _ / _ 0(text_obj block) _descent 
		Paint.FontMetrics fm  = paint.getFontMetrics();
		
		/// 基准线矫正
		float baseLineOffset = (Math.abs(fm.ascent) - fm.descent) / 2;
		
        /// 行数  向上取整
		int  lines = (int)Math.ceil( paint.measureText(text) / frame_item.size_w);
        
        /// 一个字的宽度
		float fontWidth = paint.measureText("好");

        /// 行高度
		float lineHeight = fontWidth + fontWidth / 6 * 2;

		/// 文本高度
		float textHeight  = lines * lineHeight;

		/// 偏移量
		int  y;


		// The line count is ceil(text width / frame width), and the line height is the width of
		// one reference glyph times 4/3. For a 250-wide text in a 100-wide frame with an 18-wide
		// glyph: 3 lines of height 24, so 72 in total. If that fits the frame height, the block is
		// centered; in a 100-high frame the offset is 14, and y = 14 + 12 + baseLineOffset.
		if( textHeight < frame_item.size_h)
		{
			 float offset = (frame_item.size_h - textHeight) / 2;
         
		    /// 居中后加上矫正值
			 y = (int)(offset + lineHeight / 2 + baseLineOffset);
		}
		else
		{
			// When the text is too tall, the first baseline sits half a line from the top and the
			// rest runs below.
			y = (int)(baseLineOffset + lineHeight / 2);
		}

        /// 第一行
		line_count = 0;
        
        // The computed y is relative to the frame, so org_y is added here.
        lineFeed(canvas, text, y + frame_item.org_y, lineHeight );
	}



	//////////////////////////////////////////////
	/// 绘制

	/// 逻辑  一行一行绘制
	private void  lineFeed(Canvas canvas, String text, 
						   float y, float lineHeight)
	{
		/// 最多画 6 行
        line_count += 1;

		// The counter is incremented before this test, so the seventh call returns and at most six
		// lines are drawn.
		if( line_count > 6 )  return;
		
		/// 文本长
		int  textLength = text.length();

		/// 获取笔
		Paint paint = share_paint;          

		// A piece longer than 200 characters draws nothing and ends the recursion.
		if( textLength > 200 || textLength <= 0 ) 
			return;


		// breakText counts how many leading characters fit in the frame width. If none fit, an
		// empty line is drawn and the whole text is passed on, so the calls stop only at the
		// six-line cap.
		int numbersOfToWidth = paint.breakText(text, 0, textLength, true, frame_item.size_w, null);
        
        ///  拆出 显示的一行字符串
	    String  showStr = text.substring( 0, numbersOfToWidth);

		float   strWidth = paint.measureText(showStr);

		float  offsetX = 0.0f;

        // 如果支持 左右对齐  要重新计算   offsetX 
		switch (DeviceItem.device_type)
		{
			// For these devices the offsets give the line's midpoint. With a 100-wide frame and a
			// 60-wide line: left is 30, center 50, right 70.
			case DeviceType_S1_1216:
			case DeviceType_S1_1216_U:  
			case DeviceType_S2_1218_2025:
			{
					switch (this.alignment) {
						case GC_Alignment_Left: {
							offsetX = strWidth / 2;
						}
						break;
						case GC_Alignment_Center: {
							offsetX = (frame_item.size_w) / 2;
						}
						break;
						case GC_Alignment_Right: {
							offsetX = (frame_item.size_w - strWidth / 2);
						}
						break;
						default:
							break;
					}
			}
				break;
			default:
			{
				// Elsewhere the offsets give the line's start. With the same 100 and 60: left is
				// 0, center 20, right 40.
				switch (this.alignment) {
					case GC_Alignment_Left: {
						offsetX = 0;
					}
					break;
					case GC_Alignment_Center: {
						offsetX = (frame_item.size_w - strWidth) / 2;
					}
					break;
					case GC_Alignment_Right: {
						offsetX = (frame_item.size_w - strWidth);
					}
					break;
					default:
						break;
				}
			}
			break;
		}
		
		/// draw text ,给出X Y 起始点位
      	canvas.drawText(showStr, 
			            frame_item.org_x + offsetX,
						y,
						paint);
        
        /// 剩余文字 画到下一行
		String  surplusText = text.substring(numbersOfToWidth, textLength);
		
		if (surplusText.length() > 0)
		{
			// The next baseline is one line height lower, truncated to an int.
			y = (int)(y + lineHeight);
            lineFeed(canvas, surplusText, y, lineHeight);
		}
	}
		
	/////////////////////////////

	public enum  GC_Alignment
	{
		GC_Alignment_Left,
		GC_Alignment_Center,
		GC_Alignment_Right
	}
}
