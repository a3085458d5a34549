/*
 * Sets channel_type to ChannelType_AUX and adds PEQ, GEQ, Comp, Copy, Preset, Config and PreView
 * in that order, then passes sub_nav_types to addNavByChannelType.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Basic_Contain;

public class Center_AUX_Contain extends Center_Basic_Contain {
    public Center_AUX_Contain(Context context) {
        super(context);
        channel_type = KSEnum.ChannelType.ChannelType_AUX;
        // 设置需要显示的页面类型
        add_Sub_Peq();
        // DeviceItem.device_type is read only in this constructor, so it must already hold the
        // intended type before the view is built; DeviceType_TF10, DeviceType_TF12 and
        // DeviceType_MG12 get no GEQ.
        switch (DeviceItem.device_type) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:break;
            default:
                add_Sub_Geq();
                break;
        }
        add_Sub_Comp();
        add_Sub_Copy();
        add_Sub_Preset();
        add_Sub_Config();
        add_Sub_PreView();
        addNavByChannelType(sub_nav_types);
    }


}
