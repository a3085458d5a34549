/*
 * A status panel with a bluetooth indicator at the top left, a power indicator at the top right
 * and a centred white label below them. Only the bluetooth indicator has this view as its tap
 * delegate. A tap on it calls jump_To_Comm on the listener.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.ksandriodapp.R;

public class LJYZY_Connect  extends UIView implements Basic_Button.ButtonTap_Listener{

    public Mini_Show_State mini_ble;
    Mini_Show_State mini_power;
    Basic_Label state_tip;

	public  LJYZY_Connect(Context context) {
        super(context);

        mini_ble = new Mini_Show_State( context );
        addView( mini_ble );
        mini_ble.img_top.setImage( R.mipmap.mini_blutooth );
        // The power indicator gets no delegate, so only taps on the bluetooth indicator reach
        // btn_Touch.
        mini_ble.setDelegate( this );

        mini_power = new Mini_Show_State( context );
        addView( mini_power );
        mini_power.img_top.setImage( R.mipmap.mini_power );

        state_tip = new Basic_Label( context );
        addView( state_tip );
        state_tip.setText( R.string.home_229 );
        state_tip.setTextAlignment( Basic_Label.KSTextAlignment.NSTextAlignmentCenter );
        state_tip.setTextColor( R.color.white );
    }


    public void layoutSubviews() {
        super.layoutSubviews();


        org_y = 0;
        org_x = 0;
        size_w = width/4;
        // Each indicator is a quarter of the width wide and 2.5 times that tall. For example,
        // width 200 gives 50×125.
        size_h = size_w*5/2;
        mini_ble.setFrame_2( org_x, org_y, size_w, size_h );

        org_x = width - size_w;
        mini_power.setFrame_2( org_x, org_y, size_w, size_h );

        // The label fills the space from the indicators' bottom edge down to the bottom of this
        // view.
        org_y = mini_ble.max_y;
        size_h = height - org_y;
        size_w = width;
        org_x = 0;
        state_tip.setFrame_2( org_x, org_y, size_w, size_h );

    }


    public interface LJYZY_Connect_Listener {

        void jump_To_Comm();
    }

    protected LJYZY_Connect_Listener delegate;

    public void setDelegate(LJYZY_Connect_Listener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void btn_Touch(Basic_Button btn) {

        // setDelegate must have been called before the first tap, because delegate is used here
        // directly.
        delegate.jump_To_Comm();
    }
}
