/*
 * Lays out a player page holding one Basic_Player_Content: showSubView creates and adds it, and
 * layoutSubviews insets it by spaceX and spaceY on each side once load_ok is true.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Player_Content;

/**
 * USB player page wrapping one Basic_Player_Content. The subclass sets load_ok after showSubView.
 */
public class Center_Sub_Basic_Player extends Center_Sub_Basic_View {
    protected Basic_Player_Content play_content;

    public Center_Sub_Basic_Player(Context context) {
        super(context);
    }

    @Override
    protected void showSubView() {
        super.showSubView();
        addView(play_content = new Basic_Player_Content(context));
    }

    /*重置子页面 位置大小*/
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Until load_ok is set, play_content may not exist yet, so layout stops here.
        if( !load_ok ) return;

        org_x = spaceX;
        org_y = spaceY;
        // For example, width 800 with spaceX 10 gives 780.
        size_w = width - spaceX*2;
        size_h = height - spaceY*2;
        play_content.setFrame_2(org_x, org_y, size_w, size_h);
    }
}
