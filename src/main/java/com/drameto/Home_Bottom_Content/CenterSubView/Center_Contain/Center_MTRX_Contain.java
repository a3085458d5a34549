/*
 * Sets channel_type to ChannelType_MTRX and adds PEQ, Comp, Copy, Preset, Config and PreView in
 * that order on every device type, then passes sub_nav_types to addNavByChannelType.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Basic_Contain;

public class Center_MTRX_Contain extends Center_Basic_Contain {

    public Center_MTRX_Contain(Context context) {
        super(context);
        channel_type = KSEnum.ChannelType.ChannelType_MTRX;
        add_Sub_Peq();
        add_Sub_Comp();
        add_Sub_Copy();
        add_Sub_Preset();
        add_Sub_Config();
        switch (DeviceItem.device_type) {
            case DeviceType_LJYZY_20:
                break;
            default:break;
        }
        add_Sub_PreView();
        addNavByChannelType(sub_nav_types);
    }
}
