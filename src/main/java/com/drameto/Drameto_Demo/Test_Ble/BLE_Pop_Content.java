/*
 * Content of the BLE play popup: an on/off switch bar above three BLE_Info_Bar rows for main
 * device, connected device and music name. The rows show placeholder values until the update_*
 * methods replace them. The view registers itself as the switch's delegate, but switch_Block
 * ignores the toggle. All sizes derive from the view's height and width.
 */
package com.drameto.Drameto_Demo.Test_Ble;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Switch_Bar;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class BLE_Pop_Content extends UIView implements Switch_Bar.Switch_Bar_Listener {

    Switch_Bar open_switch;

    BLE_Info_Bar main_ble_device;

    BLE_Info_Bar connected_device;

    BLE_Info_Bar music_name_tv;

    public BLE_Pop_Content(Context context) {
        super(context);

        addView(open_switch = new Switch_Bar(context));
        open_switch.setBarTip(R.string.home_233,R.string.home_000);
        open_switch.cusSwitch(R.mipmap.ljyzy_switch_on,R.mipmap.ljyzy_switch_off);
        open_switch.setDelegate(this);

        addView(main_ble_device = new BLE_Info_Bar(context));
        main_ble_device.setTitle(R.string.home_234);

        addView(connected_device = new BLE_Info_Bar(context));
        connected_device.setTitle(R.string.home_235);

        addView(music_name_tv = new BLE_Info_Bar(context));
        music_name_tv.setTitle(R.string.home_236);

        main_ble_device.setChangeInfo("MU-22");
        connected_device.setChangeInfo("iPhone X");
        music_name_tv.setChangeInfo("Music Name");
    }

    @Override
    public void layoutSubviews(){
        super.layoutSubviews();

        int side = 0;

        org_x = width * 91 / 894;

        // side is the row height unit. At height 392, side = 44 and org_y = 392*52/395 = 51 after
        // integer truncation, so the switch is 176 wide.
        side = height * 44 / 392;
        org_y = height * 52 / 395;

        size_h = side;
        size_w = side * 4;

        open_switch.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = 0;

        size_h = side;
        size_w = width;

        // The first row starts one unit below the switch's bottom edge: 51 + 44 + 44 = 139 at
        // height 392.
        org_y = open_switch.max_y + side;

        main_ble_device.setFrame_2(org_x,org_y,size_w,size_h);

        // Rows advance by 1.5 units, leaving half a unit of gap. At side 44 the rows start at 139,
        // 205 and 271.
        org_y = org_y + side * 3 / 2;

        connected_device.setFrame_2(org_x,org_y,size_w,size_h);

        org_y = org_y + side * 3 / 2;

        music_name_tv.setFrame_2(org_x,org_y,size_w,size_h);
    }

    @Override
    public void switch_Block(Boolean isOn) {

    }

    /**
     * Each update forwards to setChangeInfo on its row, replacing the placeholder text.
     */
    public void update_main_Device(String str){
        main_ble_device.setChangeInfo(str);
    }

    public void update_connected_Device(String str){
        connected_device.setChangeInfo(str);
    }

    public void update_music_name(String str){
        music_name_tv.setChangeInfo(str);
    }
}
