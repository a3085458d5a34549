/*
 * Sets channel_type to ChannelType_Monitor and splits on device type. DeviceType_RS6015,
 * DeviceType_RS6012, DeviceType_Default and DeviceType_LJYZY_20 get PEQ, Comp, Preset, Config and
 * PreView, while any other type gets only the blank sub page. addNavByChannelType then receives
 * sub_nav_types in either case.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Basic_Contain;

public class Center_Monitor_Contain extends Center_Basic_Contain {

    public Center_Monitor_Contain(Context context) {
        super(context);
        channel_type = KSEnum.ChannelType.ChannelType_Monitor;
        // 设置需要显示的页面类型
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
            case DeviceType_Default:
            case DeviceType_LJYZY_20: {
                add_Sub_Peq();
                add_Sub_Comp();
                add_Sub_Preset();
                add_Sub_Config();
                add_Sub_PreView();
                break;
            }
            // For example, DeviceType_TF10 falls here and shows just the blank page.
            default:
                add_Sub_Blank();
                break;
        }
        addNavByChannelType(sub_nav_types);
    }
}
