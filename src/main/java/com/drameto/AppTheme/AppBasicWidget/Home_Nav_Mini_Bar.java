/*
 * Draws a rounded vertical bar with a dot whose height shows a channel's level and whose color
 * shows how that channel relates to the current route. update_MiniBar reads
 * ProHandle.cur_router_item, picks the dot color from the device, router and channel types, then
 * fetches the level for channel_item via ProHandle.getFit_SeekValue; each setter requests a
 * redraw. layoutSubviews must run first so the bar and its segment heights exist when drawRect
 * maps the value onto them. channel_item has to be set before an update.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.ksandriodapp.R;

public class Home_Nav_Mini_Bar extends UIView {
	public Home_Nav_Mini_Bar(Context context) {
		super(context);
	}

	int bar_w;

	RectF rectF = new RectF(0,0,0,0);
	int bar_Radius;
	float linearH;
	float oneLinearH;
	float twoLinearH;
	float threeLinearH;
	int dotSize;
	int spaceY;
	float dotCenterY;
	@Override
	public void layoutSubviews() {
		super.layoutSubviews();

		bar_w = width/3;
		spaceY = height/10;
		// The bar occupies the middle third of the width, and the dot is 1.5 bar widths across.
		// E.g. width 30, height 200: bar 10 wide, spaceY 20, dot 15.
		dotSize = (int)(1.5*bar_w);
		bar_Radius = bar_w/2;
		// The first segment gets 82.2% of the inner height, split into four oneLinearH steps; two
		// twoLinearH segments and one threeLinearH segment follow below it. With an inner height
		// of 160: linearH 131.52, oneLinearH 32.88, twoLinearH about 10.19, threeLinearH about
		// 7.56.
		linearH = (float) (0.822 * (height - 2*spaceY));
		float f = linearH / 4;
		oneLinearH = f;
		twoLinearH = (float)(f*0.31);
		threeLinearH = (float) (f*0.23);
	}

	@Override
	public void drawRect(Canvas canvas) {
		super.drawRect(canvas);

		// A hidden bar draws neither its body nor the dot.
		if(hidden)return;



		rectF.left = bar_w;
		rectF.top = spaceY;
		rectF.right = width-bar_w;
		rectF.bottom = height-spaceY;
		paint.setColor(ProHandle.gc_color(R.color.navMiniBarColor));
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRoundRect(rectF,
		                     bar_Radius,bar_Radius,
		                     paint);



		// When blank, only the empty bar is drawn.
		if(!isBlank){
			float c = currentValue;

			// piecewise mapping of the value onto the bar: finer steps near the top
			if(c >= -30f){
				// Values at or above 10 pin the dot to the top, and -30 lands exactly at linearH;
				// e.g. -20 gives 30 * 32.88 / 10 = 98.64 before the offset.
				dotCenterY = (c>=10f)?0f:(10f-c)*oneLinearH/10;
			}else{


				// Each segment starts where the previous one ends: -40 maps to linearH +
				// twoLinearH, -60 to linearH + 2*twoLinearH, and values toward -200 approach the
				// end of threeLinearH. Exactly -200 or lower takes the bottom branch.
				if(c >= -40f){
					dotCenterY  = this.linearH
							+ (-30f-c)*this.twoLinearH/10f;

				}else if(c >= -60f){
					dotCenterY = this.linearH + this.twoLinearH +
							(-40f-c)*this.twoLinearH/20f;
				}else if(c > -200){
					dotCenterY = this.linearH + this.twoLinearH*2
							+(-60f-c)* threeLinearH / (200f - 60f);
				}else{
					dotCenterY =height-spaceY*2;
				}
			}

			// The positions above are measured from the bar's top edge, so the margin is added
			// here; the lowest case therefore lands on height - spaceY.
			dotCenterY +=spaceY;

			paint.setColor(ProHandle.gc_color(colorId));
			canvas.drawCircle(width/2,dotCenterY,dotSize/2,paint);
		}
	}

	public ChannelItem channel_item;


	public void update_MiniBar(RouterItem item){

		RouterItem cur_router_item = ProHandle.cur_router_item;
		// Without a current router nothing changes, which also keeps update_MiniBar_DotColor from
		// reading a null router.
		if(cur_router_item==null)return;

		update_MiniBar_DotColor();
		update_MiniBar_CurrentValue();
	}

	public void update_MiniBar_CurrentValue(){

		setCurrentValue(ProHandle.getFit_SeekValue(channel_item, ProHandle.cur_router_item));
	}

	Boolean isBlank = false;

	public void setBlank(Boolean blank) {
		isBlank = blank;
		can_invalidate();
	}

	private float currentValue;
	private void setCurrentValue(float seekValue) {
		currentValue = seekValue;
		can_invalidate();
	}


	/**
	 * Dot color used until a route sets one.
	 */
	int colorId =R.color.seekBarBorderColor;
	private void setDotColor(int IDs) {
		colorId = IDs;
		can_invalidate();
	}

	private void update_MiniBar_DotColor() {
		RouterItem cur_router_item = ProHandle.cur_router_item;

		// Combinations not listed leave colorId unchanged, so the dot keeps its previous color. On
		// RS6012/RS6015 only the Off, FX, AesOut and Monitor routes recolor the dot; other devices
		// handle Off, AUX, MTRX and FX. Branches that read channel_item.channel_type need
		// channel_item to be set.
		switch (DeviceItem.device_type){
			case DeviceType_RS6012:
			case DeviceType_RS6015:
				switch (cur_router_item.router_type) {
					default:
						break;
					case RoutType_Off:
						setDotColor(R.color.RoutType_Off_Input);
						break;
					case RoutType_FX:
						switch (channel_item.channel_type){
							case ChannelType_Mono:
							case ChannelType_AES:
							case ChannelType_BLE:
								setDotColor(R.color.green);
								break;
							default:
								setDotColor(R.color.RoutType_Off_Input);
								break;
						}
						break;
					case RoutType_AesOut:
					case RoutType_Monitor:
						switch (channel_item.channel_type){
							case ChannelType_Mono:
							case ChannelType_AES:
							case ChannelType_FX:
							case ChannelType_BLE:
								setDotColor(R.color.orange);
								break;
							default:
								setDotColor(R.color.RoutType_Off_Input);
								break;
						}
						break;
				}
				break;
			default:
				switch (cur_router_item.router_type) {
					default:
						break;
					case RoutType_Off:
						switch (channel_item.channel_type){
							case ChannelType_Monitor:
							case ChannelType_Main:
							case ChannelType_AUX:
							case ChannelType_MTRX:
								setDotColor(R.color.RoutType_Off_Output);
								break;
							default:
								setDotColor(R.color.RoutType_Off_Input);
								break;
						}
						break;
					case RoutType_AUX:
						switch (channel_item.channel_type){
							case ChannelType_Monitor:
							case ChannelType_Main:
							case ChannelType_MTRX:
							case ChannelType_AUX:
								setDotColor(R.color.green);
								break;
							case ChannelType_Mono:
							case ChannelType_FX:
							case ChannelType_USB:
							case ChannelType_AES:
								setDotColor(R.color.orange);
								break;
							default:
								setDotColor(R.color.RoutType_Off_Input);
								break;
						}
						break;
					case RoutType_MTRX:
						switch (channel_item.channel_type){
							case ChannelType_Main:
							case ChannelType_AUX:
								setDotColor(R.color.yellow);
								break;

							case ChannelType_MTRX:
							case ChannelType_Monitor:
								setDotColor(R.color.green);
								break;
							default:
								setDotColor(R.color.RoutType_Off_Input);
								break;
						}
						break;

					case RoutType_FX:
						switch (channel_item.channel_type){
							case ChannelType_Mono:
							case ChannelType_AES:
							case ChannelType_USB:
								setDotColor(R.color.orange);
								break;
							case ChannelType_FX:
							case ChannelType_DCA:
								setDotColor(R.color.RoutType_Off_Input);
								break;
							default:
								setDotColor(R.color.green);
								break;
						}
						break;
				}
		}

	}
}
