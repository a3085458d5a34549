/*
 * Draws two vertical level meters, left and right, with optional scale labels in the left third of
 * the view. layoutSubviews derives the bar geometry and the pixels per scale unit from the view
 * size. drawRect uses those values to fill each bar, clipped to a rounded shape, with a vertical
 * gradient. It then covers the bar from the top down to the stored level in a background color, so
 * only the part below the level shows the gradient. The setters store a level or visibility flag
 * and request a redraw, and layoutSubviews has to run before drawing so the geometry is set.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.ksandriodapp.R;

public class Home_ElectricBar extends UIView {

	/**
	 * Bar width and half of it, which is used as the corner radius; oneScalePortion is pixels per
	 * scale unit, so a value v raises the visible level v*oneScalePortion above the bar's bottom
	 * margin.
	 */
	private double electricW;
	private double electricWRadius;
	private double oneScalePortion;

	private double electric_R_Value;
	private double electric_L_Value;

	/**
	 * Margin around each bar, 15% of a third of the width; it is also added to the label
	 * baselines.
	 */
	private double miniSpace;

	public String[] text_Y = {"0-","12-","U-","40-","60-"};
	public int[] scaleY = {6,67,118,222,334};
	public double[] coordinateY = {4.0,67.0,118.0,222.0,334.0};
	/**
	 * While a side is hidden its setter drops new values, so that side shows its last stored value
	 * when it is shown again.
	 */
	private Boolean showElectricL = true;
	private Boolean showElectricR = true;

	private int[] color_array = new int[]{
			Color.parseColor("#FFFF6B00"),
			Color.parseColor("#FFF6B40A"),
			Color.parseColor("#FF48Be04"),
			Color.parseColor("#FF349D00"),
	};

	private float[] gradientScale = new float[]{
			0.05f,0.15f,0.39f,0.8f
	};
	RectF rectF = new RectF(0,0,0,0);
	private double scaleW;
	Boolean showScale = true;

	public void setShowScale(Boolean showScale) {
		this.showScale = showScale;
		can_invalidate();
	}

	public void showElectric(Boolean showElectricL,Boolean showElectricR){
		this.showElectricL = showElectricL;
		this.showElectricR = showElectricR;
		can_invalidate();
	}

	public void setElectric_L_Value(double electric_L_Value) {
		if(!showElectricL)return;
		this.electric_L_Value = electric_L_Value;
		can_invalidate();
	}

	public void setElectric_R_Value(double electric_R_Value) {
		if(!showElectricR)return;
		this.electric_R_Value = electric_R_Value;
		can_invalidate();
	}

	public Home_ElectricBar(Context context) {
		super(context);

		// Labels come from ProParm.home_electric_scale, and coordinateY is resized to match so
		// both arrays can be indexed together in drawRect; its positions stay zero until
		// layoutSubviews runs.
		text_Y = ProParm.home_electric_scale;
		coordinateY = new double[text_Y.length];
		clipPath = new Path();

		// Both sides are still visible at this point, so these calls store zero levels.
		setElectric_L_Value(0);
		setElectric_R_Value(0);

		setShowScale(true);
	}

	@Override
	public void layoutSubviews() {
		super.layoutSubviews();


		// E.g. width 90 gives a label column 30 wide, miniSpace 4.5, and bars 21 wide with a
		// radius of 10.5.
		scaleW = width / 3.0;

		miniSpace = 0.15 * (width / 3.0);
		electricW = (width / 3.0)-(2*miniSpace);
		electricWRadius = electricW *0.5;

		// TF10/TF12/MG12 meters span 50 scale units, the others 60
		switch (DeviceItem.device_type) {
			case DeviceType_TF10:
			case DeviceType_TF12:
			case DeviceType_MG12:
				// E.g. height 400 gives (400 - 9) / 50 = 7.82 pixels per unit here, or about 6.52
				// with the 60-unit divisor below.
				oneScalePortion = (height-2*miniSpace)/50d;
				break;
				default:
					oneScalePortion = (height-2*miniSpace)/60d;
					break;
		}

		// Labels get equal bands of the height, e.g. 5 labels on a height of 400 start at 0, 80,
		// 160, 240 and 320.
		double one_y_height = height/text_Y.length;
		for (int i = 0;i<text_Y.length;i++){
			coordinateY[i] = one_y_height*i;
		}

	}

	protected Path clipPath ;
	@Override
	public void drawRect(Canvas canvas) {
		super.drawRect(canvas);

		paint.setTextSize((float)(scaleW*0.6));
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(ProHandle.gc_color(R.color.AppThemeTextColor));
		paint.setTextAlign(Paint.Align.CENTER);


		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		// Half the gap between ascent and descent; drawText below adds twice this, which is
		// |ascent| - descent, to push each baseline down into its band.
		float oneLineHeight=(Math.abs(fontMetrics.ascent)-fontMetrics.descent)/2;



		if(showScale)
		for (int i =0;i<coordinateY.length;i++){
			double y = coordinateY[i];
			canvas.drawText(text_Y[i],(float)(scaleW*0.5),(float) (y+oneLineHeight*2+miniSpace),paint);
		}

		if(this.showElectricL){
			// save/restore limits the clip to this bar, so the right bar is not also clipped to
			// the left bar's shape.
			canvas.save();

			clipPath.reset();
			rectF.left = (float)(scaleW+miniSpace);
			rectF.top = (float)(miniSpace);
			rectF.right = (float)(scaleW+miniSpace+electricW);
			rectF.bottom = (float)(height-miniSpace);
			clipPath.addRoundRect(rectF, (float)electricWRadius, (float)electricWRadius, Path.Direction.CCW);

			canvas.clipPath(clipPath);

			// Vertical gradient over the bar height; the four colors sit at the gradientScale
			// stops, and CLAMP holds the end colors before 0.05 and after 0.8.
			LinearGradient linearGradient_R_C = new LinearGradient((float)electricWRadius,rectF.top,
			                                                       (float)electricWRadius,rectF.bottom,
			                                                       color_array,
			                                                       gradientScale,
			                                                       Shader.TileMode.CLAMP);
			paint.setShader(linearGradient_R_C);
			canvas.drawRect(rectF,paint);

			// Clears the shader so the mask below is drawn in a flat color; the text settings are
			// set again at the start of every draw.
			paint.reset();

			// Mask from the top down to the level, drawn wider than the bar and trimmed to the
			// rounded shape by the clip. E.g. height 400, miniSpace 4.5, 7.82 per unit, value 25:
			// bottom = 400 - 4.5 - 195.5 = 200, so the lower half shows the gradient. Value 0
			// masks the whole bar.
			rectF.left = (float)((scaleW+miniSpace)*0.9);
			rectF.right = (float)(scaleW+miniSpace+electricW*1.1);
			rectF.top = (float)miniSpace;
			double bottom = (float)(height-miniSpace-(oneScalePortion*electric_L_Value));
			rectF.bottom = (float)bottom;

			paint.setColor(ProHandle.gc_color(R.color.seekBarBgColor));
			paint.setStyle(Paint.Style.FILL);

			canvas.drawRect(rectF,paint);

			canvas.restore();
		}

		if(this.showElectricR){
			canvas.save();

			clipPath.reset();
			// The right bar sits against the right edge and mirrors the left one, with the same
			// clip, gradient and mask steps.
			rectF.left = (float)(width-miniSpace-electricW);
			rectF.top = (float)(miniSpace);
			rectF.right = (float)(width-miniSpace);
			rectF.bottom = (float)(height-miniSpace);
			clipPath.addRoundRect(rectF, (float)electricWRadius, (float)electricWRadius, Path.Direction.CCW);

			canvas.clipPath(clipPath);

			LinearGradient linearGradient_R_C = new LinearGradient((float)electricWRadius,rectF.top,
			                                                       (float)electricWRadius,rectF.bottom,
			                                                       color_array,
			                                                       gradientScale,
			                                                       Shader.TileMode.CLAMP);
			paint.setShader(linearGradient_R_C);
			canvas.drawRect(rectF,paint);
			paint.reset();

			rectF.left = (float)((width-miniSpace-electricW)*0.9);
			rectF.right = (float)(width-miniSpace*0.9);
			rectF.top = (float)miniSpace;
			double bottom = (float)(height-miniSpace-(oneScalePortion*electric_R_Value));
			rectF.bottom = (float)bottom;

			paint.setColor(ProHandle.gc_color(R.color.seekBarBgColor));
			paint.setStyle(Paint.Style.FILL);

			canvas.drawRect(rectF,paint);

			canvas.restore();
		}
	}
}
