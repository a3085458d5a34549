/*
 * Preview tile with the home_141 title, a Center_Sub_Comm_Gate key view, and taps that report
 * Sub_Nav_Type_Gate. All three are set in the constructor, before the base class attaches the view
 * in setChannelType.
 */
package com.drameto.AppTheme.PreView;

import android.content.Context;

import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Gate;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;
import com.drameto.ksandriodapp.R;

public class PreView_Block_Gate extends Basic_PreView_Block {
    public PreView_Block_Gate(Context context) {
        super(context);


        setTitle(R.string.home_141);

        key_view = new Center_Sub_Comm_Gate(context);

        sub_nav_type = Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Gate;
    }
}
