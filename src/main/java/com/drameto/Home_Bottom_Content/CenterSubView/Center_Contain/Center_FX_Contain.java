/*
 * Sets channel_type to ChannelType_FX and picks its sub pages from DeviceItem.device_type through
 * five switches run in order, each adding or skipping pages. It then passes sub_nav_types to
 * addNavByChannelType. Traced: DeviceType_TF10, DeviceType_TF12 and DeviceType_MG12 get only
 * EffectType and Effect. DeviceType_RS6015 and DeviceType_RS6012 get Effect, Preset and PreView.
 * DeviceType_LJYZY_20 and DeviceType_TQ18 get Effect, Preset, PEQ, Config and PreView. Every other
 * type gets Effect, Preset, PEQ, Config, Copy and PreView.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Basic_Contain;

public class Center_FX_Contain extends Center_Basic_Contain {
    public Center_FX_Contain(Context context) {
        super(context);
        channel_type = KSEnum.ChannelType.ChannelType_FX;
        // 设置需要显示的页面类型
        switch (DeviceItem.device_type) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12: {
                add_Sub_EffectType();
                break;
            }
            default:break;
        }
        add_Sub_Effect();
        switch (DeviceItem.device_type) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:break;
            default:
                add_Sub_Preset();
                break;
        }

        switch (DeviceItem.device_type) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
            case DeviceType_RS6015:
            case DeviceType_RS6012: break;
            default:
                add_Sub_Peq();
                add_Sub_Config();
                break;
        }
        switch (DeviceItem.device_type) {
            case DeviceType_TF10:
            case DeviceType_LJYZY_20:
            case DeviceType_TQ18:
            case DeviceType_TF12:
            case DeviceType_MG12:
            case DeviceType_RS6015:
            case DeviceType_RS6012:break;
            default:
                add_Sub_Copy();
                break;
        }
        switch (DeviceItem.device_type) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                break;
            default:
                add_Sub_PreView();
                break;
        }
        addNavByChannelType(sub_nav_types);
    }
}
