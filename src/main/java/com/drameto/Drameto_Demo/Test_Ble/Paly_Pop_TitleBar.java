/*
 * Title bar of the play popup, with two layouts. USB mode shows two bold centred labels side by
 * side. BLE mode shows an icon followed by a bold left-aligned title. The constructor adds no
 * subviews; setUsb_mode creates the views for the chosen mode. It therefore has to be called
 * before the first layout, because layoutSubviews uses those views according to usb_mode.
 */
package com.drameto.Drameto_Demo.Test_Ble;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class Paly_Pop_TitleBar extends UIView {

    /**-------USB ---------**/

    Basic_Label music_name_tv;

    Basic_Label music_time_tv;

    /**-------BLE ---------**/

    Basic_ImageView bleIcon;

    Basic_Label title_tv;

    /**
     * Starts true, but layoutSubviews only works once setUsb_mode has created the views for the
     * mode stored here.
     */
    Boolean usb_mode = true;

    public Paly_Pop_TitleBar(Context context) {
        super(context);
    }

    public void setUsb_mode(Boolean usb_mode) {
        this.usb_mode = usb_mode;

        // Only the views for the chosen mode are created, so the other mode's fields stay null.
        if(usb_mode){

            addView(music_name_tv = new Basic_Label(context));
            music_name_tv.setText(R.string.home_237);
            music_name_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
            music_name_tv.setTextColor(R.color.white);
            music_name_tv.setFontBold(true);
            music_name_tv.setFontSize(30);

            addView(music_time_tv = new Basic_Label(context));
            music_time_tv.setText(R.string.home_238);
            music_time_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
            music_time_tv.setTextColor(R.color.white);
            music_time_tv.setFontBold(true);
            music_time_tv.setFontSize(30);

        }else{

            addView(bleIcon = new Basic_ImageView(context));
            bleIcon.setImage(R.mipmap.pop_title_ble_icon);
            bleIcon.setImage_mode(Basic_ImageView.UIViewContentMode.UIViewContentModeScaleAspectFill);

            addView(title_tv = new Basic_Label(context));
            title_tv.setText(R.string.home_239);
            title_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentLeft);
            title_tv.setTextColor(R.color.white);
            title_tv.setFontBold(true);
            title_tv.setFontSize(30);
        }
    }

    @Override
    public void layoutSubviews(){
        super.layoutSubviews();

        if(usb_mode){

            org_x = 0;
            org_y = 0;

            // The first label takes 487/894 of the width and the second takes the rest. At width
            // 894 that is 0–487 and 487–894.
            size_w = width * 487 / 894;
            size_h = height;

            music_name_tv.setFrame_2(org_x,org_y,size_w,size_h);

            org_x = music_name_tv.max_x;

            size_w = width - org_x;

            music_time_tv.setFrame_2(org_x,org_y,size_w,size_h);

        }else{

            // The icon sits at 334/894 of the width, 36/60 of the height, and is centred
            // vertically with a 38:59 aspect. At 894 × 60 it is 23 × 36 at (334, 12).
            org_x = width * 334 / 894;

            size_h = height * 36 / 60;
            org_y = (height - size_h) / 2;

            size_w = size_h * 38 / 59;

            bleIcon.setFrame_2(org_x,org_y,size_w,size_h);

            // A fixed 15-unit gap separates icon and title, so at 894 × 60 the title starts at 334
            // + 23 + 15 = 372.
            org_x = bleIcon.max_x + 15;

            org_y = 0;

            size_h = height;
            size_w = width - org_x;

            title_tv.setFrame_2(org_x,org_y,size_w,size_h);
        }
    }
}
