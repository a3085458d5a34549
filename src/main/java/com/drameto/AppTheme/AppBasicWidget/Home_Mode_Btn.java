/*
 * Button with two stacked, centered bold labels over background images, one for the normal state
 * and one for the highlighted state; setText spreads its text across the two labels.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.ksandriodapp.R;

public class Home_Mode_Btn extends Basic_Button {



	Basic_Label top_tv;
	Basic_Label bottom_tv;

	public Home_Mode_Btn(Context context) {
		super(context);

		addView(top_tv = new Basic_Label(context));
		top_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
		top_tv.setTextColor(R.color.white);
		top_tv.setFontBold(true);
		top_tv.setFontSize(25);

		addView(bottom_tv = new Basic_Label(context));
		bottom_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
		bottom_tv.setTextColor(R.color.white);
		bottom_tv.setFontBold(true);
		bottom_tv.setFontSize(25);


		setBgImage(R.mipmap.professor_off, ButtonState.UIControlState_Normal);
		setBgImage(R.mipmap.professor_on, ButtonState.UIControlState_Hilighted);
	}


	@Override
	public void layoutSubviews() {
		super.layoutSubviews();

		// E.g. height 100 gives spaceY 10 and two labels 40 high, the first at y 10 and the second
		// placed at top_tv.max_y.
		spaceY = height/10;

		org_x = 0;
		org_y = spaceY;
		size_w = width;
		size_h = (height-2*spaceY)/2;

		top_tv.setFrame_2(org_x,org_y,size_w,size_h);

		org_y = top_tv.max_y;
		bottom_tv.setFrame_2(org_x,org_y,size_w,size_h);
	}

	public String text;

	public void setText(String text) {
		this.text = text;

		// Only the first two lines are shown. With no newline, the whole text becomes the button's
		// normal-state title and both labels keep their previous text. A null text throws here.
		String[] texts = text.split("\n");

		if(texts.length>1){
			String t = texts[0];
			top_tv.setText(t);

			t = texts[1];
			bottom_tv.setText(t);

		}else{
			super.setTitle(text,ButtonState.UIControlState_Normal);
		}
	}
}
