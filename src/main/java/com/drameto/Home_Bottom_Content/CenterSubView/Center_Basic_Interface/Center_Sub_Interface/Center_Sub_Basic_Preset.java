/*
 * Shows the scene panel for a channel: TF10, TF12 and MG12 get a concise scene view and every
 * other model the common preset view. Either one is stored in main_scene, so layout treats them
 * the same. layoutSubviews recomputes the margins from this view's own size and gives main_scene
 * all the space inside them.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.Preset.App_Comm_Preset;
import com.drameto.MiniPart.App_Scene.App_Concise_Scene;

public class Center_Sub_Basic_Preset extends Center_Sub_Basic_View {
    protected App_Comm_Preset app_comm_preset;
    public UIView main_scene;
    public App_Concise_Scene concise_scene;

    public Center_Sub_Basic_Preset(Context context) {
        super(context);
    }

    /*页面初始化*/
    @Override
    protected void showSubView() {
        super.showSubView();

        switch ( DeviceItem.device_type ){
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:{
                addView( concise_scene = new App_Concise_Scene(context, channel_type));
                main_scene = concise_scene;

            }break;
            default:{
                addView( app_comm_preset = new App_Comm_Preset(context, channel_type));
                main_scene = app_comm_preset;
            }
            break;
        }

    }

    /*重置子页面 位置大小*/
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        if( !load_ok ) return;
        // The margins are a twelfth of the width and a fifteenth of the height. For example, 1200
        // by 600 gives 100 and 40, so the panel is 1000 by 520.
        spaceX = width/12;
        spaceY = height/15;

        org_x = spaceX;
        org_y = spaceY;
        size_w = width - org_x*2;
        size_h = height - org_y - spaceY;
        main_scene.setFrame_2(org_x, org_y, size_w, size_h);
    }
}
