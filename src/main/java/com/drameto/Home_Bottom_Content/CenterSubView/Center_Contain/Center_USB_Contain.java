/*
 * Sets channel_type to ChannelType_USB and adds PEQ, then Player and Record as a pair, then
 * Preset, Config and PreView, before passing sub_nav_types to addNavByChannelType.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Basic_Contain;

public class Center_USB_Contain extends Center_Basic_Contain {
    public Center_USB_Contain(Context context) {
        super(context);
        channel_type = KSEnum.ChannelType.ChannelType_USB;
        // 设置需要显示的页面类型
        add_Sub_Peq();
        // Player and Record are skipped together on these three types, leaving PEQ, Preset, Config
        // and PreView.
        switch (DeviceItem.device_type) {
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025: break;
            default:
                add_Sub_Player();
                add_Sub_Record();
                break;
        }
        add_Sub_Preset();
        add_Sub_Config();
        add_Sub_PreView();
        addNavByChannelType(sub_nav_types);
    }
}
