/*
 * Shows a vertical list of buttons, one per entry of ProParm.wave_filter_array, below a triangular
 * pointer, and reports the tapped index to a listener. The constructor gives each button an id
 * equal to its index. layoutSubviews finds the buttons again by those ids to stack them below a
 * pointer of height angle_h. drawRect paints the pointer and a rounded backdrop, both in the same
 * gray.
 */
package com.drameto.AppTheme.Curve_Peq;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class WaveFilter_Selecte_List extends UIView {

	//////////////////////////////////////
	
	public interface WaveFilter_Selecte_List_Listener 
	{
		/**
		 * Receives the tapped button's index into ProParm.wave_filter_array.
		 */
		void  waveFilter_Selecte(int wave_filter);
	}

	//////////////////////////////////////

	int     angle_h;
	Path    anglePath;

	/**
	 * May be null, in which case taps are ignored.
	 */
	private WaveFilter_Selecte_List_Listener waveFilter_List_Listener;
	
	///------------------------------------------------------------------


	public WaveFilter_Selecte_List(Context context) {
		super(context);
        
        angle_h = 0;

        /// 加入 所有滤波器
		Basic_Button btn;

		for (int idx = 0; idx < ProParm.wave_filter_array.length; idx++)
		{
			btn = new Basic_Button(context);
            addView(btn);
            // The id doubles as the array index, both for findViewById in layoutSubviews and for
            // the value sent on tap.
            btn.setId(idx);			         
			btn.setTitle(ProHandle.gc_string(ProParm.wave_filter_array[idx]),
						   Basic_Button.ButtonState.UIControlState_Normal);    
			btn.setTitleColor(R.color.white,
						   Basic_Button.ButtonState.UIControlState_Normal);

			// The first button gets rounded-top images, the last gets rounded-bottom images, and
			// the rest get the effect_type images. With a single entry, idx 0 wins and only the
			// top images are used.
			if( idx == 0 ) /// 首部
			{
                btn.setBgImage(R.mipmap.btn_round_top_off,
						             Basic_Button.ButtonState.UIControlState_Normal);
                btn.setBgImage(R.mipmap.btn_round_top_on,
				                     Basic_Button.ButtonState.UIControlState_Hilighted);
			}
			else if( idx == ProParm.wave_filter_array.length - 1)  /// 底部
			{
				btn.setBgImage(R.mipmap.btn_round_bottom_off,
						             Basic_Button.ButtonState.UIControlState_Normal);
				btn.setBgImage(R.mipmap.btn_round_bottom_on,
						             Basic_Button.ButtonState.UIControlState_Hilighted);
			}
			else
			{
				btn.setBgImage(R.mipmap.effect_type_off,
						             Basic_Button.ButtonState.UIControlState_Normal);
				btn.setBgImage(R.mipmap.effect_type_on,
						             Basic_Button.ButtonState.UIControlState_Hilighted);
			}
           				
			btn.setDelegate(new  Basic_Button.ButtonTap_Listener() 
             {
				 @Override
				 public  void  btn_Touch(Basic_Button btn)
                 {
					 // The listener is read at tap time, so setting it after construction still
					 // takes effect.
					 if(waveFilter_List_Listener != null)
                        waveFilter_List_Listener.waveFilter_Selecte(btn.getId());					  
				 }					
			 });

		}

		anglePath = new Path();
	}
	

	////////////////////////////////////////////////

	@Override
	public void  layoutSubviews()
    {
        super.layoutSubviews();

        /// init
		org_x = 0;

		size_w = width;

        /// 按钮高度
		size_h = (int)((height - (ProParm.wave_filter_array.length - 1))
			              / (ProParm.wave_filter_array.length + 0.5));

        /// 角高
		angle_h = height - size_h * ProParm.wave_filter_array.length - (ProParm.wave_filter_array.length - 1);
		
		for (int idx = 0; idx < ProParm.wave_filter_array.length; idx++)
		{
			Basic_Button btn = (Basic_Button)findViewById(idx);
            
            // Stacks the buttons with a one-pixel gap. In the example, idx 2 sits at 41 + 75*2 =
            // 191.
            org_y= angle_h + (size_h + 1) * idx;
            btn.setFrame_2(org_x, org_y, size_w, size_h);
		}

	}

    /// 绘制角
	@Override
	public void  drawRect(Canvas canvas)
    {
        super.drawRect(canvas);

		// The path is reused on every draw, so it must be reset or earlier triangles would pile up
		// in it.
		anglePath.reset();
		
        /// 绘制三角
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor("#404040"));
		        
		// The apex is at the top center, and the base is 2*angle_h wide at y=angle_h, where the
		// backdrop begins. The corner radius width/20 uses integer division.
		anglePath.moveTo(width / 2, 0);
		anglePath.lineTo(width / 2 + angle_h, angle_h);
		anglePath.lineTo(width / 2 - angle_h, angle_h);
		anglePath.close();
		
        canvas.drawPath(anglePath, paint);

        canvas.drawRoundRect(0, angle_h,
						    width, height, 
						    width /20, width / 20, 
						    paint);
	}

	public   void  setWaveFilter_List_Listener(WaveFilter_Selecte_List_Listener listener)
    {
        waveFilter_List_Listener = listener;
	}
}
