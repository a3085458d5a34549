/*
 * Builds a preview page of small blocks, one for each handled navigation type in sub_nav_types,
 * plus a route-assignment block on the models that show it, and lays them out in a grid. Each
 * block gets the channel type, and all but the route block get this view as delegate, so a tap in
 * a block comes back through tap_to_Nav and is passed on to sub_Delegate. sub_nav_types must be
 * set before showSubView runs, because it is read there without a null check. Blocks that were not
 * created stay null and layoutSubviews skips them.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.PreView.Basic_PreView_Block;
import com.drameto.AppTheme.PreView.PreView_Block_Comp;
import com.drameto.AppTheme.PreView.PreView_Block_Config;
import com.drameto.AppTheme.PreView.PreView_Block_Effect;
import com.drameto.AppTheme.PreView.PreView_Block_Gate;
import com.drameto.AppTheme.PreView.PreView_Block_Geq;
import com.drameto.AppTheme.PreView.PreView_Block_PEQ;
import com.drameto.AppTheme.PreView.PreView_Block_RouteAssign;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;

import java.util.ArrayList;

public class Center_Sub_Basic_PreView extends Center_Sub_Basic_View implements Basic_PreView_Block.Basic_PreView_Block_Listener{
    /**
     * Ordered list of blocks to build. A type that appears twice adds a second block, and the
     * field keeps only the latest one.
     */
    public ArrayList<Center_Sub_Nav_Bar.Sub_Nav_Type> sub_nav_types;

    protected PreView_Block_RouteAssign block_RouteAssign;
    protected PreView_Block_Config block_Config;
    protected PreView_Block_Gate block_Gate;
    protected PreView_Block_PEQ block_PEQ;
    protected PreView_Block_Comp block_Comp;
    protected PreView_Block_Geq block_Geq;
    protected PreView_Block_Effect block_Effect;

    public Center_Sub_Basic_PreView(Context ctx) {
        super(ctx);
    }

    /*页面初始化*/
    @Override
    protected void showSubView() {
        super.showSubView();

        // Types other than the six handled cases create nothing.
        for ( int i = 0; i < sub_nav_types.size(); i++){
            Center_Sub_Nav_Bar.Sub_Nav_Type type = sub_nav_types.get(i);
            switch (type){
                case Sub_Nav_Type_Config:{
                    block_Config = new PreView_Block_Config(context);
                    block_Config.setChannelType(channel_type);
                    addView(block_Config);
                    block_Config.setPre_delegate(this);
                }break;
                case Sub_Nav_Type_Peq:{
                    addView(block_PEQ = new PreView_Block_PEQ(context));
                    block_PEQ.setChannelType(channel_type);
                    block_PEQ.setPre_delegate(this);
                }break;
                case Sub_Nav_Type_Gate:{
                    addView(block_Gate = new PreView_Block_Gate(context));
                    block_Gate.setChannelType(channel_type);
                    block_Gate.setPre_delegate(this);
                }break;
                case Sub_Nav_Type_Comp:{
                    addView(block_Comp = new PreView_Block_Comp(context));
                    block_Comp.setChannelType(channel_type);
                    block_Comp.setPre_delegate(this);
                }break;
                case Sub_Nav_Type_Geq:{
                    addView(block_Geq = new PreView_Block_Geq(context));
                    block_Geq.setChannelType(channel_type);
                    block_Geq.setPre_delegate(this);
                }break;
                case Sub_Nav_Type_Effect:{
                    addView(block_Effect = new PreView_Block_Effect(context));
                    block_Effect.setChannelType(channel_type);
                    block_Effect.setPre_delegate(this);
                }break;
                default:
                    break;
            }
        }


        // No route block on TF10, TF12 and MG12. On S1, S2 and MU18 models there is one only for
        // channels other than AUX and Main. Every other model always gets one.
        switch ( DeviceItem.device_type ){
                case DeviceType_TF10:
                case DeviceType_TF12:
                case DeviceType_MG12:
                    break;

               case DeviceType_S1_1216_U:
               case DeviceType_S1_1216:
               case DeviceType_S2_1218_2025:
               case DeviceType_MU18:{
                   /*AUX 与 Main 不显示路由分配*/
                   if( channel_type != KSEnum.ChannelType.ChannelType_AUX && channel_type != KSEnum.ChannelType.ChannelType_Main ){
                       addView(block_RouteAssign = new PreView_Block_RouteAssign(context));
                       block_RouteAssign.setChannelType(channel_type);
                   }
               }break;

               default:{
                   addView(block_RouteAssign = new PreView_Block_RouteAssign(context));
                   block_RouteAssign.setChannelType(channel_type);
               }break;
        }

    }

    /*重置子页面 位置大小*/
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The width is split into fifths: each grid cell is two fifths wide and the route column
        // one fifth. With width 1000 and height 600, block_w is 200, size_w 400, size_h 600*4/5/2
        // = 240, and org_y (600-480)/2 = 60, which centres the two rows vertically.
        int block_w = width/5;

        org_x = 0;
        size_w = block_w * 2;
        size_h = height * 4 / 5 / 2;

        org_y = (height - size_h*2)/2 ;

        // ny keeps the top row's y so the route column can start level with it.
        int ny = org_y;
        if( block_Config != null ){
            block_Config.setFrame_2(org_x, org_y, size_w, size_h);
        }
        if( block_PEQ != null ){
            // PEQ always takes the right cell of the top row, whether or not Config exists.
            org_x += size_w;
            block_PEQ.setFrame_2(org_x, org_y, size_w, size_h);
        }

        org_x = 0;
        org_y += size_h;
        // Gate and Geq share the bottom-left cell, and Comp and Effect share the bottom-right one,
        // so if both of a pair exist they overlap.
        if( block_Gate != null ){
            block_Gate.setFrame_2(org_x, org_y, size_w, size_h);
        }
        if( block_Geq != null ){
            block_Geq.setFrame_2(org_x, org_y, size_w, size_h);
        }

        // org_x always advances, so the bottom-right cell and the route column keep fixed
        // positions.
        org_x += size_w;
        if( block_Comp != null ){
            block_Comp.setFrame_2(org_x, org_y, size_w, size_h);
        }
        if( block_Effect != null ){
            block_Effect.setFrame_2(org_x, org_y, size_w, size_h);
        }

        if( block_RouteAssign != null ){
            // The route column sits right of the grid (x 800 in the example), one fifth wide and
            // as tall as both rows together (480).
            org_x += size_w;
            org_y = ny;
            size_w = block_w;
            size_h = size_h*2;
            block_RouteAssign.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    @Override
    public void tap_to_Nav(Center_Sub_Nav_Bar.Sub_Nav_Type subNavType) {
        // Taps from any block are relayed upward, and they are dropped when sub_Delegate is null.
        if( sub_Delegate != null ){
            sub_Delegate.tap_to_Nav( subNavType );
        }
    }
}
