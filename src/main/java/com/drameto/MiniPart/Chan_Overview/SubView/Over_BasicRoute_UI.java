/*
 * A panel of placeholder controls: a row of seven input buttons, a wide output button and a row of
 * seven output buttons, two solo buttons, two name labels and two Over_Home_Elect views. All are
 * created in the constructor and positioned in layoutSubviews as integer fractions of a grid whose
 * size is held in base_x and base_y.
 */
package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class Over_BasicRoute_UI extends UIView {


    /**
     * Every coordinate is width*n/base_x or height*n/base_y in integer arithmetic, so results
     * truncate; for example, in_gate_btn's x is 380 at width 2048 and 190 at width 1024. The
     * fields are protected, so subclasses can read or change the grid.
     */
    protected int base_y=1255;
    protected int base_x=2048;

    /**
     * The input row's seven buttons share one y and one size; only x differs.
     */
    Over_Home_Btn in_gate_btn,in_hpf_btn,in_lpf_btn,in_peq_btn;
    Over_Home_Btn in_comp_btn,in_chvol_btn,in_mute_btn;

    /**
     * The first output control is an Over_Home_Btn02 framed 400 units wide, against 124 for the
     * row buttons.
     */
    Over_Home_Btn02 out_chvol01_btn;
    Over_Home_Btn out_mute01_btn,out_hpf_btn,out_lpf_btn;
    Over_Home_Btn out_peq_btn,out_comp_btn,out_chvol02_btn;
    Over_Home_Btn out_mute02_btn;

    Basic_Button in_solo_btn,out_solo_btn;
    Basic_Label in_name_tv,out_name_tv;
    Over_Home_Elect in_elect,out_elect;

    public Over_BasicRoute_UI(Context context) {
        super(context);

//btn
        addView(in_gate_btn=new Over_Home_Btn(context));
        addView(in_hpf_btn=new Over_Home_Btn(context));
        addView(in_lpf_btn=new Over_Home_Btn(context));
        addView(in_peq_btn=new Over_Home_Btn(context));
        addView(in_comp_btn=new Over_Home_Btn(context));
        addView(in_chvol_btn=new Over_Home_Btn(context));
        addView(in_mute_btn=new Over_Home_Btn(context));


//out voice btn
        addView(out_chvol01_btn =new Over_Home_Btn02(context));
        addView(out_mute01_btn=new Over_Home_Btn(context));
        addView(out_hpf_btn=new Over_Home_Btn(context));
        addView(out_lpf_btn=new Over_Home_Btn(context));
        addView(out_peq_btn=new Over_Home_Btn(context));
        addView(out_comp_btn=new Over_Home_Btn(context));
        addView(out_chvol02_btn=new Over_Home_Btn(context));
        addView(out_mute02_btn=new Over_Home_Btn(context));

        addView(in_solo_btn=new Basic_Button(context));
        addView(out_solo_btn=new Basic_Button(context));

        addView(in_name_tv =new Basic_Label(context));
        addView(out_name_tv =new Basic_Label(context));

        addView(in_elect=new Over_Home_Elect(context));
        addView(out_elect=new Over_Home_Elect(context));

        // Solo buttons and labels are colored red here, while Over_Home_Btn and Over_Home_Elect
        // set red in their own constructors.
        in_solo_btn.setBgColor(R.color.red);
        out_solo_btn.setBgColor(R.color.red) ;
        in_name_tv.setBgColor(R.color.red);
        out_name_tv.setBgColor(R.color.red);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // At width 2048 and height 1255, in_gate_btn lands at (380, 121) with size 124 by 150.
        org_x=width * 380/base_x;
        org_y=height * 121/base_y;
        size_w=width * 124 /base_x ;
        size_h=height * 150 /base_y ;

        in_gate_btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x=width * 590/base_x;
        in_hpf_btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x=width * 790/base_x;
        in_lpf_btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x=width * 1009/base_x;
        in_peq_btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x=width * 1219/base_x;
        in_comp_btn.setFrame_2(org_x,org_y,size_w,size_h);

        // The gap between comp at 1219 and chvol at 1611 is wider than the roughly 210-unit
        // spacing of the other buttons in the row.
        org_x=width * 1611/base_x;
        in_chvol_btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x=width * 1821/base_x;
        in_mute_btn.setFrame_2(org_x,org_y,size_w,size_h);

//        out_chvol01_btn

        org_x=width * 51 /base_x;
        org_y=height * 655 /base_y ;
        size_w=width * 400 / base_x ;
        size_h=height * 150 / base_y ;
        out_chvol01_btn.setFrame_2(org_x,org_y,size_w,size_h);

        // The output row copies in_chvol_btn's size, so in_chvol_btn must already be framed
        // earlier in this method. org_x is still 51 from out_chvol01_btn, so out_mute01_btn lines
        // up under that button's left edge.
        size_w=in_chvol_btn.width;
        size_h=in_chvol_btn.height;
        // The output row sits at 942 units; its x steps from 51 through 1389.
        org_y=height * 942 / base_y;

        out_mute01_btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x=width * 261 / base_x;
        out_hpf_btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x=width * 470 / base_x;
        out_lpf_btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x=width * 680 / base_x;
        out_peq_btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x=width * 890 / base_x ;
        out_comp_btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x=width * 1180 / base_x ;
        out_chvol02_btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = width * 1389 / base_x ;
        out_mute02_btn.setFrame_2(org_x,org_y,size_w,size_h);

        // Both solo buttons are 188 by 72 units; out_solo_btn reuses this size and changes only
        // its position.
        org_x=width * 1381 / base_x ;
        org_y=height * 286 / base_y ;
        size_w=width * 188 / base_x  ;
        size_h=height * 72 / base_y ;
        in_solo_btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x=width * 990 / base_x ;
        org_y=height * 804 / base_y ;
        out_solo_btn.setFrame_2(org_x,org_y,size_w,size_h);

        // Both name labels share a 265 by 65 size.
        org_x=width * 85 / base_x ;
        org_y=height * 460 / base_y ;
        size_w = width * 265 / base_x ;
        size_h = height * 65 / base_y ;
        in_name_tv.setFrame_2(org_x,org_y,size_w,size_h);

        org_x=width * 720 / base_x ;
        org_y=height * 639 /base_y ;
        out_name_tv.setFrame_2(org_x,org_y,size_w,size_h);

        org_x=width * 282 / base_x ;
        org_y=height * 233 / base_y ;

        // Both Over_Home_Elect views share a 39 by 140 size and differ only in position.
        size_w=width * 39 / base_x ;
        size_h=height * 140 / base_y ;
        in_elect.setFrame_2(org_x,org_y,size_w,size_h);

        org_x=width * 1420 / base_x;
        org_y=height * 741 / base_y;
        out_elect.setFrame_2(org_x,org_y,size_w,size_h);


    }


}
