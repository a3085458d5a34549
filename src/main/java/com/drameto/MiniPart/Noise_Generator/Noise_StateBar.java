/*
 * A header bar with a bold label and a toggle button for the noise generator's on/off state. The
 * button's selected state mirrors setup_item.noise_on. A tap flips the state, writes it back to
 * setup_item and posts it in a noise packet. update_Noise_State lets callers resync the button
 * after setup_item changes elsewhere.
 */
package com.drameto.MiniPart.Noise_Generator;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class Noise_StateBar extends UIView {
    Basic_Label noise_tv;   //噪音标签
    Basic_Button noise_btn; //噪音开关按钮

    public Noise_StateBar(final Context context) {
        super(context);

        addView(noise_tv = new Basic_Label(context));
        noise_tv.setText(R.string.home_089);
        noise_tv.setFontBold(true);
        noise_tv.setFontSize(25);
        noise_tv.setTextColor(R.color.white);

        addView(noise_btn = new Basic_Button(context));
        // The listed device types get one button title and every other type gets another, so a new
        // device type falls into the default title unless it is added here.
        switch (DeviceItem.device_type) {  //设备类型
            case DeviceType_TQ22:
            case DeviceType_TQ18:
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
                noise_btn.setTitle(R.string.home_329, Basic_Button.ButtonState.UIControlState_Normal);
                break;
            default:
                noise_btn.setTitle(R.string.home_043, Basic_Button.ButtonState.UIControlState_Normal);
                break;
        }

        noise_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        noise_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Selected);
        noise_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        noise_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Selected);
        noise_btn.setSelecte_me(setup_item.noise_on);
        noise_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                // The flag is stored in setup_item right after the toggle, so the shared setting
                // and the button agree before the packet goes out.
                btn.setSelecte_me(!btn.selecte_me);
                setup_item.noise_on  = btn.selecte_me;
                int noise_on = setup_item.noise_on ? 1 : 0;
                // The boolean is sent as an int, 1 for on and 0 for off. Seek_Content posts the
                // same packet type with other leading arguments for frequency and gain.
                KSSendData.post_Com(null, KSEnum.PacketType.Packet_Noise_0x61_97, KSEnum.SignalType.Signal_Main,
                        0, 0, KSEnum.DataType.DataType_Int, noise_on);
            }
        });
        noise_btn.setSelecte_me(setup_item.noise_on);
    }

    @Override
    public void layoutSubviews() { //布局子视图
        super.layoutSubviews();

        //噪音
        org_x = 0;
        org_y = 0;
        // The label takes a seventh of the bar's width and its full height, and the button starts
        // at the label's right edge.
        size_w = width / 7;
        size_h = height;
        noise_tv.setFrame_2(org_x, org_y, size_w, size_h);

        //噪音开关按钮
        org_x = noise_tv.max_x;
        // Integer math keeps the button at a 215:98 width-to-height ratio. A height of 98 gives a
        // width of 215, and a height of 49 gives 10535 / 98 = 107.
        size_w = height * 215 / 98;
        noise_btn.setFrame_2(org_x, org_y, size_w, size_h);
    }

    /**
     * This only refreshes the button from setup_item. It sends nothing.
     */
    public void update_Noise_State(){
        noise_btn.setSelecte_me(setup_item.noise_on);
    }
}
