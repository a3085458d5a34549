/*
 * Builds the dynamic howl-suppression panel: a column of mode buttons plus an off switch, with at
 * most one shown selected. Each button's view id is its mode number, 1 to 3 for the modes and 0
 * for the switch. A tap selects the button, stores the number in the shared
 * setup_item.fs_type_selete and posts it to the device as a 0x9D packet. Values from the device go
 * the other way: save_Fs_Type_Selete stores them, then update_Fs_Type_Selete repaints the
 * selection from the stored value.
 */
package com.drameto.MiniPart.Howl_Inhibit;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class Howl_Inhibit_Left extends Howl_Inhibit_Basic {
    Basic_Button l_btn_01, l_btn_02, l_btn_03, l_btn_close;
    /**
     * Buttons in on-screen order; both adding the views and layout walk this list, so a button
     * left out of it is neither shown nor positioned.
     */
    ArrayList<Basic_Button> sub_array = new ArrayList<>();

    public Howl_Inhibit_Left(Context context) {
        super(context);
        title_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        title_tv.setText("动态啸叫抑制");
        l_btn_01 = new Basic_Button(context);
        l_btn_02 = new Basic_Button(context);
        l_btn_03 = new Basic_Button(context);
        l_btn_close = new Basic_Button(context);
        // The ids are the numbers sent to the device and accepted by check_At, so they must stay
        // distinct and within 0 to 3.
        l_btn_01.setId(1);
        l_btn_02.setId(2);
        l_btn_03.setId(3);
        l_btn_close.setId(0);
        l_btn_01.setBgImage(R.mipmap.fsfc_1_off, Basic_Button.ButtonState.UIControlState_Normal);
        l_btn_02.setBgImage(R.mipmap.fsfc_2_off, Basic_Button.ButtonState.UIControlState_Normal);
        l_btn_03.setBgImage(R.mipmap.fsfc_3_off, Basic_Button.ButtonState.UIControlState_Normal);
        l_btn_01.setBgImage(R.mipmap.fsfc_1_on, Basic_Button.ButtonState.UIControlState_Hilighted);
        l_btn_02.setBgImage(R.mipmap.fsfc_2_on, Basic_Button.ButtonState.UIControlState_Hilighted);
        l_btn_03.setBgImage(R.mipmap.fsfc_3_on, Basic_Button.ButtonState.UIControlState_Hilighted);
        l_btn_01.setBgImage(R.mipmap.fsfc_1_on, Basic_Button.ButtonState.UIControlState_Selected);
        l_btn_02.setBgImage(R.mipmap.fsfc_2_on, Basic_Button.ButtonState.UIControlState_Selected);
        l_btn_03.setBgImage(R.mipmap.fsfc_3_on, Basic_Button.ButtonState.UIControlState_Selected);
        if (ProHandle.in_Chinese()) {
            l_btn_close.setBgImage(R.mipmap.switch_off_cn, Basic_Button.ButtonState.UIControlState_Normal);
            l_btn_close.setBgImage(R.mipmap.switch_on_cn, Basic_Button.ButtonState.UIControlState_Hilighted);
            l_btn_close.setBgImage(R.mipmap.switch_on_cn, Basic_Button.ButtonState.UIControlState_Selected);
        } else {
            l_btn_close.setBgImage(R.mipmap.switch_off_en, Basic_Button.ButtonState.UIControlState_Normal);
            l_btn_close.setBgImage(R.mipmap.switch_on_en, Basic_Button.ButtonState.UIControlState_Hilighted);
            l_btn_close.setBgImage(R.mipmap.switch_on_en, Basic_Button.ButtonState.UIControlState_Selected);
        }
        sub_array.add(l_btn_01);
        sub_array.add(l_btn_02);
        // TF10 and TF12 get only modes 1 and 2; the switch is appended after the switch statement
        // in every case, so it is always the last row.
        switch (DeviceItem.device_type) {
            case DeviceType_TF10:
            case DeviceType_TF12:
                break;
            default:
                sub_array.add(l_btn_03);
                break;
        }
        sub_array.add(l_btn_close);
        for (int i = 0; i < sub_array.size(); i++) {
            final Basic_Button item = sub_array.get(i);
            addView(item);
            item.setFontBold(true);
            item.setFontSize(25f);
            item.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
            item.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button btn_item) {
                    int btn_id = btn_item.getId();
                    check_At(btn_id);
                    UIView.setup_item.fs_type_selete = btn_id;
                    KSSendData.post_Com(null, KSEnum.PacketType.Packet_Fs_Type_Selete_0x9D_157,
                            KSEnum.SignalType.Signal_None, 0, 0, KSEnum.DataType.DataType_Int, btn_id);
                }
            });
        }
        // Mode 1 is shown until reload_All applies the stored value.
        check_At(1);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Buttons are one and a half bars high and keep a 287:119 width-to-height ratio, e.g. 119
        // high gives 287 wide; the column is centred horizontally.
        size_h = UILogic.longBarH * 3 / 2;
        size_w = size_h * 287 / 119;
        org_x = (width - size_w) / 2;
        spaceY = title_tv.max_y + UILogic.longBarH * 2;
        for (int i = 0; i < sub_array.size(); i++) {
            Basic_Button item = sub_array.get(i);
            // Rows step by button height plus one bar, and the switch gets one extra bar of gap.
            // With a bar of 40 and buttons 60 high, rows start at spaceY, +100 and +200, and the
            // switch at +340 (or at +240 on TF10/TF12, where it is the third row).
            org_y = spaceY + (size_h + UILogic.longBarH) * i;
            if (item == l_btn_close) {
                org_y += UILogic.longBarH;
            }
            item.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    /**
     * Clears every listed button, then selects the one whose id equals big_index; a value outside
     * 0 to 3 leaves nothing selected.
     */
    public void check_At(int big_index) {
        for (int i = 0; i < sub_array.size(); i++) {
            Basic_Button item = sub_array.get(i);
            item.setSelecte_me(false);
        }
        if (big_index == 0) {
            l_btn_close.setSelecte_me(true);
        } else if (big_index == 1) {
            l_btn_01.setSelecte_me(true);
        } else if (big_index == 2) {
            l_btn_02.setSelecte_me(true);
        } else if (big_index == 3) {
            l_btn_03.setSelecte_me(true);
        }
    }

    public void reload_All() {
        check_At(setup_item.fs_type_selete);
    }

    public static void save_Fs_Type_Selete(String value) {
        // Integer.valueOf throws NumberFormatException on non-numeric text. Only the shared value
        // is written; the view changes when update_Fs_Type_Selete runs.
        int intValue = Integer.valueOf(value);
        setup_item.fs_type_selete = intValue;
    }

    public void update_Fs_Type_Selete() {
        reload_All();
    }
}
