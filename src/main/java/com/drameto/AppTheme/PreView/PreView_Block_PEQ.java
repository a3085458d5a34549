/*
 * Preview tile with the home_003 title, a Center_Sub_Comm_Peq key view, and taps that report
 * Sub_Nav_Type_Peq.
 */
package com.drameto.AppTheme.PreView;

import android.content.Context;

import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Peq;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;
import com.drameto.ksandriodapp.R;

public class PreView_Block_PEQ extends Basic_PreView_Block {
    public PreView_Block_PEQ(Context context) {
        super(context);


        setTitle(R.string.home_003);

        Center_Sub_Comm_Peq peq = new Center_Sub_Comm_Peq(context);
        // Preview mode is switched on before the view becomes key_view; the base class also sets
        // forPreview on it when setChannelType runs.
        peq.setIn_preview(true);
        key_view = peq;

        sub_nav_type = Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Peq;
    }
}
