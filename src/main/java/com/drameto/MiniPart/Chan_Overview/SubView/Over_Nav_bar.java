/*
 * A three-tab bar whose buttons switch between off and on images. Exactly one button is selected
 * at a time, starting with the first. A change of selection is reported to the delegate as Left,
 * Center or Right.
 */
package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class Over_Nav_bar extends UIView implements Basic_Button.ButtonTap_Listener {

    Basic_Button nav_01, nav_02, nav_03;
    /**
     * Holds the currently selected button; it is never null after construction.
     */
    Basic_Button nav_on ;


    public Over_Nav_bar(Context context) {
        super(context);
        addView(nav_01=new Basic_Button(context));
        nav_01.setBgImage(R.mipmap.over_nav_ch1_5_off, Basic_Button.ButtonState.UIControlState_Normal);
        nav_01.setBgImage(R.mipmap.over_nav_ch1_5_on, Basic_Button.ButtonState.UIControlState_Selected);
        nav_01.setDelegate(this);

        addView(nav_02=new Basic_Button(context));
        nav_02.setBgImage(R.mipmap.over_nav_center_off, Basic_Button.ButtonState.UIControlState_Normal);
        nav_02.setBgImage(R.mipmap.over_nav_center_on, Basic_Button.ButtonState.UIControlState_Selected);
        nav_02.setDelegate(this);

        addView(nav_03=new Basic_Button(context));
        nav_03.setBgImage(R.mipmap.over_nav_right_off, Basic_Button.ButtonState.UIControlState_Normal);
        nav_03.setBgImage(R.mipmap.over_nav_right_on, Basic_Button.ButtonState.UIControlState_Selected);
        nav_03.setDelegate(this);

        nav_on=nav_01;
        nav_on.setSelecte_me(true);
    }

    @Override
    public void layoutSubviews() {
        // The first two tabs each take 761/2048 of the width and the third takes the remainder; at
        // width 2048 that gives 761, 761 and 526.
        super.layoutSubviews();
        org_x = 0;
        org_y = 0;
        size_w = width * 761 / 2048;
        size_h = height;
        nav_01.setFrame_2(org_x, org_y, size_w, size_h);
        org_x += size_w;
        nav_02.setFrame_2(org_x,org_y,size_w,size_h);

        org_x += size_w;

        size_w=width-org_x;
        nav_03.setFrame_2(org_x,org_y,size_w,size_h);
    }

    @Override
    public void btn_Touch(Basic_Button nav_on) {
        // Tapping the already selected tab neither changes anything nor calls the delegate.
        if(nav_on==this.nav_on)
            return;
        // The selection images are updated before the delegate is consulted, so they change even
        // when no delegate is set.
        this.nav_on.setSelecte_me(false);
        this.nav_on=nav_on;
        nav_on.setSelecte_me(true);

        if(delegate!=null){
            if(nav_on==nav_01)
                delegate.over_Nav_Tap(KSEnum.Over_Nav_Type.Over_Nav_Left);
            else if(nav_on==nav_02)
                delegate.over_Nav_Tap(KSEnum.Over_Nav_Type.Over_Nav_Center);
            else if(nav_on==nav_03)
                delegate.over_Nav_Tap(KSEnum.Over_Nav_Type.Over_Nav_Right);
        }

    }
//Over_Nav_bar_Delegate
    private Over_Nav_bar_Delegate delegate;


    public void setDelegate(Over_Nav_bar_Delegate delegate){
        this.delegate=delegate;
    }

    public interface Over_Nav_bar_Delegate{
        void over_Nav_Tap(KSEnum.Over_Nav_Type nav_type);
    }
}
