/*
 * For ChannelType_None, adds only the blank sub page, with no device-specific choice, and passes
 * the resulting sub_nav_types to addNavByChannelType.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Basic_Contain;

public class Center_Blank_Contain extends Center_Basic_Contain {
    public Center_Blank_Contain(Context context) {
        super(context);
        channel_type = KSEnum.ChannelType.ChannelType_None;
        add_Sub_Blank();
        addNavByChannelType(sub_nav_types);
    }
}
