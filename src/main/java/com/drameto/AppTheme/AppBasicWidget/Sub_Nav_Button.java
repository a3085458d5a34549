/*
 * Button whose title sits to the right of a square whose side equals the height. On the listed
 * device types, a button tagged Sub_Nav_Type_Dca instead has its title span almost the full width.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;
import com.drameto.ksandriodapp.R;

public class Sub_Nav_Button extends Basic_Button {

    public Sub_Nav_Button(Context context) {
        super(context);
        setTitleColor(R.color.white, ButtonState.UIControlState_Normal);
        setFontSize(25.0F);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // By default the title starts height pixels in and leaves 10 at the right. A 300x60 button
        // gives x 60 and width 230, while the Dca case gives x 10 and width 280.
        int save_x = height;
        int save_w = width - save_x-10;

        switch (DeviceItem.device_type){
            case DeviceType_MU18:
            case DeviceType_S2_1218_2025:
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
                if (getTag() == Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Dca){
                    save_x=10;
                    save_w=width-20;
                }
                break;
            default:
                break;
        }
        int save_h = height;

        setTitleFrame(save_x, 0, save_w, save_h);
    }

}
