/*
 * Right panel of the UI settings screen: it holds the Mac_SideBar at full width in its top fifth
 * and forwards the side-bar refresh to it.
 */
package com.drameto.MiniPart.App_UI_View;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.UIView;

public class UI_Right_View extends UIView{

    Mac_SideBar mac_side_bar;

    public UI_Right_View(Context context) {
        super(context);

        addView(mac_side_bar=new Mac_SideBar(context));
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x=0;
        org_y=0;
        size_w=width;
        size_h=height/5;
        mac_side_bar.setFrame_2(org_x,org_y,size_w,size_h);
    }

    public void update_Mac_Side_Bar() {
        mac_side_bar.update_Mac_Side_Bar();
    }
}
