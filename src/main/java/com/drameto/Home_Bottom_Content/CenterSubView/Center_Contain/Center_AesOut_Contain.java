/*
 * Sets channel_type to ChannelType_AESOUT and adds PEQ, Comp, Preset and Config, then GEQ except
 * on DeviceType_RS6015 and DeviceType_RS6012, then PreView, before passing sub_nav_types to
 * addNavByChannelType.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Basic_Contain;

public class Center_AesOut_Contain extends Center_Basic_Contain {

    public Center_AesOut_Contain(Context context) {
        super(context);
        channel_type = KSEnum.ChannelType.ChannelType_AESOUT;
        add_Sub_Peq();
        add_Sub_Comp();
        add_Sub_Preset();
        add_Sub_Config();
        // GEQ is added after Config here, whereas Center_AUX_Contain and Center_Main_Contain add
        // it right after PEQ.
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:break;
            default:
                add_Sub_Geq();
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
