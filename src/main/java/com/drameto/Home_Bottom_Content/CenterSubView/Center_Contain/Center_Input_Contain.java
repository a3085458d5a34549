/*
 * Sets channel_type to ChannelType_Mono and adds PEQ, Gate, Comp, Preset and Config, then Copy,
 * then PreView, and finally passes sub_nav_types to addNavByChannelType.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Basic_Contain;

public class Center_Input_Contain extends Center_Basic_Contain {
    public Center_Input_Contain(Context context) {
        super(context);
        channel_type = KSEnum.ChannelType.ChannelType_Mono;
        // 设置需要显示的页面类型
        add_Sub_Peq();
        add_Sub_Gate();
        add_Sub_Comp();
        add_Sub_Preset();
        add_Sub_Config();
        // Copy is skipped only for these two types; for example, DeviceType_RS6012 ends up with
        // PEQ, Gate, Comp, Preset, Config and PreView.
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012: break;
            default:
                add_Sub_Copy();
                break;
        }
        switch (DeviceItem.device_type) {
            case DeviceType_LJYZY_20:
                break;
            default:break;
        }
        add_Sub_PreView();
        addNavByChannelType(sub_nav_types);
    }
}
