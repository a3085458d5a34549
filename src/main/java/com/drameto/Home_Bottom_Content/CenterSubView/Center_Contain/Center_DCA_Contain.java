/*
 * For ChannelType_DCA, adds only the DCA sub page regardless of device type, then passes
 * sub_nav_types to addNavByChannelType.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Basic_Contain;

public class Center_DCA_Contain extends Center_Basic_Contain {
    public Center_DCA_Contain(Context context) {
        super(context);
        channel_type = KSEnum.ChannelType.ChannelType_DCA;
        // 设置需要显示的页面类型
        add_Sub_Dca();
        addNavByChannelType(sub_nav_types);
    }
}
