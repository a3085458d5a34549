/*
 * Rounded panel in the pop background colour showing a centred bold title and a centred detail
 * line, both black. Layout puts the title in the top quarter and the detail in the middle third,
 * with a gap between them.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.ProHandle;
import com.drameto.ksandriodapp.R;

public class GC_Toast extends UIView {
	
	Basic_Label title_TV;
	Basic_Label detail_TV;

	public void setTitle(String title) {
		title_TV.setText(title);
	}
	
	public void setDetail(String detail) {
		detail_TV.setText(detail);
	}

	public void setDetail(int detail_id) {
		// Resolves the string resource through ProHandle.gc_string before showing it.
		String detail = ProHandle.gc_string(detail_id);
		detail_TV.setText(detail);
	}

    public GC_Toast(Context context) {
    	super(context);
    	
		touch_out_side = false;
		
		addView(title_TV = new Basic_Label(context));
		addView(detail_TV = new Basic_Label(context));
		
		title_TV.setTextColor(R.color.black);
		title_TV.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
		title_TV.setFontBold(true);
        title_TV.setFontSize(35);
		
		detail_TV.setTextColor(R.color.black);
		detail_TV.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        detail_TV.setFontSize(35);
	}
	
	@Override
	public void layoutSubviews() {
		super.layoutSubviews();
		
		spaceY = height / 15;
		org_x = 0;
		org_y = 0;
		size_w = width;
		// The title spans 0 to h/4 and the detail h/3 to 2h/3, e.g. 0–75 and 100–200 at height
		// 300.
		size_h = height / 4;
		title_TV.setFrame_2(org_x, org_y, size_w, size_h);
		
		org_y = height / 3;
		org_x = 0;
		size_w = width;
		size_h = height / 3;
		detail_TV.setFrame_2(org_x, org_y, size_w, size_h);
		
	}
	
	@Override
	public void drawRect(Canvas canvas) {
		super.drawRect(canvas);
		
		start_X = 0;
		start_Y = 0;
		end_X = width;
		end_Y = height;
		
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(ProHandle.gc_color(R.color.AppThemePopBgColor));
		// The corner radius is a fixed 15 pixels whatever the panel's size.
		canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 15, 15, paint );
	}
	
}
