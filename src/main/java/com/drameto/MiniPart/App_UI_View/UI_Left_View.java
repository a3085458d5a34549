/*
 * Left panel of the UI settings screen: a brightness slider from 0 to 10 shown in a Full_Info_Bar,
 * with a UI_Color_Check below it. Each user change is written to setup_item and sent as one
 * Packet_Slider_Brightness packet holding both the color index and the brightness, so the device
 * gets the pair together. update_Ui_Color_Brightness repaints both controls from setup_item.
 */
package com.drameto.MiniPart.App_UI_View;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class UI_Left_View extends Basic_UI_ItemView {
    /**
     * Both fields start from setup_item and then change through the user callbacks below.
     */
    int cur_color_index=setup_item.color_index;
    int cur_brightness=setup_item.brightness;

    Basic_SeekBar light_bar;
    UI_Color_Check color_check;
    Full_Info_Bar full_info_bar;
    public UI_Left_View(Context context) {
        super(context);
        setTitle(R.string.home_069);

        light_bar=new Basic_SeekBar(context);
        addView(full_info_bar=new Full_Info_Bar(context,light_bar));
        full_info_bar.setTitle(R.string.home_070);
        // The range is 0 to 10 with precision 1, and the listener truncates the float value to
        // int.
        light_bar.setRange(0,10);
        light_bar.precision=1;
        light_bar.setFocus(true);
        setBrightness(setup_item.brightness);

        addView(color_check=new UI_Color_Check(context));
        // color_CheckAt sets only the indicator, so the color listener does not fire here.
        color_check.color_CheckAt(setup_item.color_index);
        color_check.setColor_check_listener(new UI_Color_Check.UI_Color_Check_Listener() {
            @Override
            public void color_Check(int color_id) {
                cur_color_index=color_id;
                setup_item.color_index=color_id;
                ArrayList<Object> cur_info_list=new ArrayList<>();
                // The list order is color index first, then brightness; the slider listener sends
                // the same order.
                cur_info_list.add(color_id);
                cur_info_list.add(setup_item.brightness);
                KSSendData.post_Com(null, KSEnum.PacketType.Packet_Slider_Brightness_0x91_145, KSEnum.SignalType.Signal_Main, 0, 0, KSEnum.DataType.DataType_Int, cur_info_list);
            }
        });

        light_bar.setDelegate(new Basic_SeekBar.SeekBar_Change_Listener() {
            @Override
            public void onProgressChanged(Basic_SeekBar seekBar, float value) {
                // This local variable shadows the field, which is why the next line uses the
                // UI_Left_View.this qualifier.
                int cur_brightness=(int)value;
                UI_Left_View.this.cur_brightness =cur_brightness;
                // Updates the number shown in the info bar as well as the slider position.
                setBrightness(cur_brightness);
                setup_item.brightness =cur_brightness;

                ArrayList<Object> cur_info_list=new ArrayList<>();
                cur_info_list.add(setup_item.color_index);
                cur_info_list.add(cur_brightness);
                KSSendData.post_Com(null, KSEnum.PacketType.Packet_Slider_Brightness_0x91_145, KSEnum.SignalType.Signal_Main, 0, 0, KSEnum.DataType.DataType_Int, cur_info_list);

            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(Basic_SeekBar seekBar) {

            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        spaceX=width/15;
        spaceY=height/20;

        org_x=spaceX;
        org_y=title_tv.max_y+spaceY;
        size_w=width-2*spaceX;
        size_h=height/10;
        full_info_bar.setFrame_2(org_x,org_y,size_w,size_h);

        org_y=full_info_bar.max_y+spaceY;
        // The height equals the full width, while the width is inset by spaceX on each side.
        size_h=width;
        color_check.setFrame_2(org_x,org_y,size_w,size_h);
    }

    public void setBrightness(int brightness){
        light_bar.setCurrentValue(brightness);
        // Shows the value as plain text, so 7 becomes "7".
        full_info_bar.setChangeInfo(brightness+"");
    }

    public void update_Ui_Color_Brightness() {
        setBrightness(setup_item.brightness);
        color_check.color_CheckAt(setup_item.color_index);
    }
}
