/*
 * A view that puts a two-state switch image button on the left and a white text label on its
 * right. A tap on the switch flips the switch through setBtn_On, which updates both btn_On and the
 * button's selected image. It then tells the optional listener, which can read btn_On. Both child
 * frames are worked out from the view's height and width.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.ksandriodapp.R;

//带按钮开关显示的 信息控件

public class Info_switch_Btn extends UIView implements Basic_Button.ButtonTap_Listener{

    private Basic_Label tv_info;
    private Basic_Button switch_Btn;

    public interface Info_switch_BtnListener {
    void onButtonTouch(Info_switch_Btn btn);
}

    public String str_info;
    public void setStr_info(String str_info) {
        this.str_info = str_info;
        tv_info.setText(str_info);
    }

    /**
     * The resource id is turned into text with ProHandle.gc_string and passed to the String
     * overload, so str_info and the label always match.
     */
    public void setStr_info(int res_id) {
        setStr_info(ProHandle.gc_string(res_id));
    }

    public Info_switch_Btn(Context context) {
        super( context );
        switch_Btn = new Basic_Button( context );
        switch_Btn.setBgImage(R.mipmap.switch_off, Basic_Button.ButtonState.UIControlState_Normal);
        switch_Btn.setBgImage(R.mipmap.switch_on, Basic_Button.ButtonState.UIControlState_Selected);

        tv_info = new Basic_Label( context );
                tv_info.setTextColor( R.color.white );

        addView( switch_Btn );
        addView( tv_info );

        // This makes the switch send its taps to btn_Touch below.
        switch_Btn.setDelegate(this);
        }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0;
        // The switch is inset by 15% of the height at top and bottom and is 1.5 times the height
        // wide. For example, height 40 gives y 6, width 60 and height 28.
        org_y = (int)(height * 0.15);
        size_w = (int)(height * 1.5);
        size_h = height - org_y*2;
        switch_Btn.setFrame_2( org_x, org_y, size_w, size_h );

        // The label starts 5% of the width past the switch's right edge and fills the rest of the
        // width.
        org_x = switch_Btn.max_x + (int)(width*0.05f);
                org_y = 0;
                size_w = width - org_x;
                size_h = height;
                tv_info.setFrame_2( org_x, org_y, size_w, size_h );
    }

    private Info_switch_BtnListener mInfo_switch_BtnListener;

    public Boolean btn_On;

    @Override
    public void btn_Touch(Basic_Button btn) {
        // The new state is the opposite of the button's current selecte_me. The switch image and
        // btn_On therefore change before the listener is told.
        setBtn_On( !btn.selecte_me );

        if ( mInfo_switch_BtnListener != null ) {
            mInfo_switch_BtnListener.onButtonTouch( this );
            }
        }

    public void setBtn_On(Boolean btn_On) {
        this.btn_On = btn_On;
        switch_Btn.setSelecte_me( btn_On );
        }

    public void setmInfo_switch_BtnListener(Info_switch_BtnListener mInfo_switch_BtnListener) {
        this.mInfo_switch_BtnListener = mInfo_switch_BtnListener;
        }

}
