/*
 * Button whose title label fills the bottom third of its area, with the text set directly or taken
 * from a string resource.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.ksandriodapp.R;

public class Home_Left_Button extends Basic_Button {

	public void setTitle(String title) {
		this.title = title;
		title_tv.setText(title);
	}

	String title;

	Basic_Label title_tv;

	public void setTitle(int gc_title) {
		// Resolves the resource id through ProHandle.gc_string, then stores and shows the result
		// via setTitle(String).
		String s = ProHandle.gc_string(gc_title);
		setTitle(s);
	}

	public Home_Left_Button(Context context) {
		super(context);

		addView(title_tv = new Basic_Label(context));
		title_tv.setFontSize(20);
		title_tv.setTextColor(R.color.white);
		title_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
		title_tv.setFontBold(true);
	}

	@Override
	public void layoutSubviews() {
		super.layoutSubviews();

		// E.g. height 90 gives a label 30 high starting at y 58, which ends 2 above the bottom
		// edge.
		size_h = this.height/3;
		org_x = 0;
		org_y = this.height-size_h-2;
		size_w = this.width;

		title_tv.setFrame_2(org_x,org_y,size_w,size_h);

	}
}
