/*
 * Sets channel_type to ChannelType_AES and adds PEQ, Gate, Preset and Config. It then adds Comp on
 * every type except DeviceType_LJYZY_20, then Copy unless the type is one of the ten listed below,
 * then PreView. Finally it passes sub_nav_types to addNavByChannelType.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Basic_Contain;

public class Center_ST_Contain extends Center_Basic_Contain {

    public Center_ST_Contain(Context context) {
        super(context);
        channel_type = KSEnum.ChannelType.ChannelType_AES;
        add_Sub_Peq();
        add_Sub_Gate();
        add_Sub_Preset();
        add_Sub_Config();
        // Comp comes after Config here, whereas Center_Input_Contain adds it before Preset.
        switch (DeviceItem.device_type) {
            case DeviceType_LJYZY_20:break;
            default:
                add_Sub_Comp();
                break;
        }
        // DeviceType_LJYZY_20 is not in this list, so it ends with PEQ, Gate, Preset, Config, Copy
        // and PreView.
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
            case DeviceType_MD18:
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:break;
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
