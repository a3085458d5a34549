/*
 * One row of the BLE panel: a full-size background image, a white title label and a left-aligned
 * white value label side by side. Each setter stores its string and pushes it to the matching
 * label. The int overloads first resolve a string resource through ProHandle.gc_string.
 * layoutSubviews places the labels using proportions of an 894-unit-wide design.
 */
package com.drameto.Drameto_Demo.Test_Ble;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class BLE_Info_Bar extends UIView {

    Basic_ImageView bgImgV;

    Basic_Label title_tv;

    String title;
    Basic_Label change_tv;
    String changeInfo;

    public BLE_Info_Bar(Context context) {
        super(context);

        addView(bgImgV = new Basic_ImageView(context));
        bgImgV.setImage(R.mipmap.ble_info_bar_bg);

        addView(title_tv = new Basic_Label(context));
        title_tv.setTextColor(R.color.white);
        title_tv.setFontSize(25);

        addView(change_tv = new Basic_Label(context));
        change_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentLeft);
        change_tv.setTextColor(R.color.white);
        change_tv.setFontSize(25);
    }

    @Override
    public void layoutSubviews(){
        super.layoutSubviews();

        bgImgV.setFrame_2(0,0,width,height);

        int side = 0;

        // The title starts at 91/894 of the width and spans 200/894 of it. At width 894 that is x
        // = 91 and max_x = 291.
        org_x = width * 91 / 894;

        size_h = height;
        org_y = 0;

        side = width * 200 / 894;
        size_w = side;

        title_tv.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = title_tv.max_x;

        // The value label fills the rest of the row minus a right margin equal to the title's left
        // margin. At width 894 that is 894 - 291 - 91 = 512.
        size_w = width - org_x - title_tv.min_x;

        change_tv.setFrame_2(org_x,org_y,size_w,size_h);
    }

    public void setTitle(String titleStr){
        title = titleStr;

        title_tv.setText(title);
    }

    public void setChangeInfo(String changeInfoStr){
        changeInfo = changeInfoStr;

        change_tv.setText(changeInfo);
    }

    public void setTitle(int stringID){
        setTitle(ProHandle.gc_string(stringID));
    }

    public void setChangeInfo(int stringID){
        setChangeInfo(ProHandle.gc_string(stringID));
    }
}
