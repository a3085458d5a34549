/*
 * Shows one channel's level bar with its name label beneath it. The layout gives the label the
 * bottom sixth of the height and centers the bar above it. update_Info_To_Electric copies the
 * channel's name and its left and right levels into these views. setChannelItem must be called
 * before any update.
 */
package com.drameto.AppTheme.Home_Dial_Board;

import android.content.Context;
import android.graphics.Canvas;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Home_ElectricBar;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class Simple_Electric_Bar extends UIView {

    public ChannelItem channel_item;

    public Basic_Label tv_name;
    public Home_ElectricBar electricBar;

    public Simple_Electric_Bar(Context context) {
        super(context);

        addView(electricBar = new Home_ElectricBar(context));
        electricBar.setShowScale(false);


        //此处写死初始值
        electricBar.setElectric_L_Value(20.0);

        addView(tv_name = new Basic_Label(context));
        tv_name.setText(R.string.home_254);
        tv_name.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        tv_name.setTextColor(R.color.white);
    }


    @Override
    public void layoutSubviews() {
        super.layoutSubviews();


        org_x = 0;
        // The label takes the bottom sixth; for example, a height of 600 gives a 100-high label at
        // y 500.
        size_h = height/6;
        org_y = height- size_h;
        size_w = width;

        tv_name.setFrame_2(org_x,org_y,size_w,size_h);

        switch (DeviceItem.device_type){
            case DeviceType_RS6012:
            case DeviceType_RS6015:
                size_w = width/4;
                break;
            case DeviceType_LJYZY_20:
                size_w = width/3;
                break;
        }
        org_y = 0;
        // The label is framed first so its min_y gives the bar height, 500 in that example. The
        // bar is a quarter or a third of the width depending on the device, or the full width for
        // other devices, and is centered; for example, width 400 at a quarter gives a bar 100 wide
        // at x 150.
        size_h = tv_name.min_y;

        org_x = (width - size_w)/2;

        electricBar.setFrame_2(org_x,org_y,size_w,size_h);
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);
    }


    //刷新界面内容
    public void update_Info_To_Electric(){

        tv_name.setText(channel_item.cn_channel_name);

        update_Electric();



        // showElectric(true, false) is applied for the first two device types always, and on the
        // LJYZY type only for monitor channels; other cases keep the bar's current mode.
        switch (DeviceItem.device_type){
            case DeviceType_RS6012:
            case DeviceType_RS6015:
                electricBar.showElectric(true,false);
                break;
            case DeviceType_LJYZY_20:
                switch (channel_item.channel_type) {
                    case ChannelType_Monitor:
                        electricBar.showElectric(true,false);
                        break;
                    default:
                        break;
                }
                break;
        }
    }


    public void update_Electric(){
        // Pushes both stored levels from channel_item into the bar on each call.
        electricBar.setElectric_L_Value(channel_item.electric_l);
        electricBar.setElectric_R_Value(channel_item.electric_r);
    }





    public void setChannelItem(ChannelItem channelItem) {
        this.channel_item = channelItem;

    }
}
