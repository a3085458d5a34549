/*
 * Preview tile whose key view is Center_Sub_Comm_Comp and whose tap reports Sub_Nav_Type_Comp. Its
 * title string depends on the device type; both the view and the nav type are set before
 * setChannelType attaches the view.
 */
package com.drameto.AppTheme.PreView;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Comp;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;
import com.drameto.ksandriodapp.R;

public class PreView_Block_Comp extends Basic_PreView_Block {
    public PreView_Block_Comp(Context context) {
        super(context);


        // Two device types use the home_410 title string; every other device uses home_013.
        switch (DeviceItem.device_type) {
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
                setTitle(R.string.home_410);
                break;
            default:
                setTitle(R.string.home_013);
                break;
        }

        key_view = new Center_Sub_Comm_Comp(context);

        sub_nav_type = Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Comp;
    }
}
