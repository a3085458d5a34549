/*
 * Base panel for the UI setting items: a bold white title label across the top, whose text is set
 * directly or from a string resource id through ProHandle.gc_string.
 */
package com.drameto.MiniPart.App_UI_View;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.UILogic;
import com.drameto.Menu_Setup.Menu_Basic_Setup;
import com.drameto.ksandriodapp.R;

public class Basic_UI_ItemView extends Menu_Basic_Setup {
    Basic_Label title_tv;
    public Basic_UI_ItemView(Context context) {
        super(context);
        addView(title_tv=new Basic_Label(context));
        title_tv.setTextColor(R.color.white);
        title_tv.setFontBold(true);
        title_tv.setFontSize(35);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // spaceX is recomputed here from the width, and subclasses overwrite it again after
        // calling super. The title is inset width/25 on each side, starts longBarH/5 down and is
        // one longBarH tall.
        spaceX=width/25;
        org_x=spaceX;
        org_y=UILogic.longBarH/5;
        size_w=width-spaceX*2;
        size_h=UILogic.longBarH;
        title_tv.setFrame_2(org_x,org_y,size_w,size_h);
    }

    protected void setTitle(String _title){
        title_tv.setText(_title);
    }

    protected void setTitle(int id){
        setTitle(ProHandle.gc_string(id));
    }
}
