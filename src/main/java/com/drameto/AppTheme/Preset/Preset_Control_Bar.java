/*
 * Builds a row or column of four preset action buttons (copy to internal, copy to USB, delete,
 * recall) and forwards each tap to one listener. setChildType decides which buttons get
 * setUnEnabled(true) from the kind of preset currently selected. The constructor calls it once
 * with None, so every button starts that way. On the RS6012 and RS6015 device types the first
 * three buttons are hidden, leaving only recall. layoutSubviews puts the four in a row when the
 * bar is more than twice as wide as tall, and otherwise in a centered column.
 */
package com.drameto.AppTheme.Preset;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class Preset_Control_Bar extends UIView {
    /**
     * Starts as None; setChildType overwrites it on each call, so it holds the last type passed
     * in.
     */
    public KSEnum.PresetChildType child_type = KSEnum.PresetChildType.PresetChildType_None;
    private Basic_Button copy_to_Int, copy_to_usb, delete_btn, recall_btn;

    private Preset_Control_Bar_Listener delegate;

    public Preset_Control_Bar(Context context) {
        super(context);
        addView(copy_to_Int = new Basic_Button(context));
        addView(copy_to_usb = new Basic_Button(context));
        addView(delete_btn = new Basic_Button(context));
        addView(recall_btn = new Basic_Button(context));

        copy_to_Int.setBgImage(R.mipmap.btn_preset_control_off, Basic_Button.ButtonState.UIControlState_Normal);
        copy_to_usb.setBgImage(R.mipmap.btn_preset_control_off, Basic_Button.ButtonState.UIControlState_Normal);
        delete_btn.setBgImage(R.mipmap.btn_preset_control_off, Basic_Button.ButtonState.UIControlState_Normal);
        recall_btn.setBgImage(R.mipmap.btn_preset_control_off, Basic_Button.ButtonState.UIControlState_Normal);

        copy_to_Int.setBgImage(R.mipmap.btn_preset_control_off, Basic_Button.ButtonState.UIControlState_Disabled);
        copy_to_usb.setBgImage(R.mipmap.btn_preset_control_off, Basic_Button.ButtonState.UIControlState_Disabled);
        delete_btn.setBgImage(R.mipmap.btn_preset_control_off, Basic_Button.ButtonState.UIControlState_Disabled);
        recall_btn.setBgImage(R.mipmap.btn_preset_control_off, Basic_Button.ButtonState.UIControlState_Disabled);

        // Only the Hilighted state gets the on image and the black title; Normal and Disabled
        // share the off image.
        copy_to_Int.setBgImage(R.mipmap.btn_preset_control_on, Basic_Button.ButtonState.UIControlState_Hilighted);
        copy_to_usb.setBgImage(R.mipmap.btn_preset_control_on, Basic_Button.ButtonState.UIControlState_Hilighted);
        delete_btn.setBgImage(R.mipmap.btn_preset_control_on, Basic_Button.ButtonState.UIControlState_Hilighted);
        recall_btn.setBgImage(R.mipmap.btn_preset_control_on, Basic_Button.ButtonState.UIControlState_Hilighted);

        copy_to_Int.setTitle(R.string.home_002, Basic_Button.ButtonState.UIControlState_Normal);
        copy_to_usb.setTitle(R.string.home_007, Basic_Button.ButtonState.UIControlState_Normal);
        delete_btn.setTitle(R.string.home_012, Basic_Button.ButtonState.UIControlState_Normal);
        recall_btn.setTitle(R.string.home_041, Basic_Button.ButtonState.UIControlState_Normal);

        copy_to_Int.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        copy_to_usb.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        delete_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        recall_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);

        copy_to_Int.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);
        copy_to_usb.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);
        delete_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);
        recall_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);

        // Applies the initial None type, which passes true to setUnEnabled on all four buttons
        // until a preset is selected.
        setChildType(child_type);

        // DeviceItem.device_type is read only here, so a later change to it does not hide or show
        // buttons on an existing bar.
        switch (DeviceItem.device_type) {
            case DeviceType_RS6012:
            case DeviceType_RS6015:
                copy_to_Int.hidden(true);
                copy_to_usb.hidden(true);
                delete_btn.hidden(true);
                break;
            default:
                break;
        }

        // Each listener checks delegate for null, so taps before setDelegate are ignored; a second
        // setDelegate replaces the first.
        copy_to_Int.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                if (delegate != null) delegate.copy_To_Internal();
            }
        });
        copy_to_usb.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                if (delegate != null) delegate.copy_to_usb();
            }
        });
        delete_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                if (delegate != null) delegate.delete();
            }
        });
        recall_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                if (delegate != null) delegate.recall();
            }
        });
    }

    /**
     * Stores t, then sets each button's un-enabled flag. Fac leaves only recall usable, Usb blocks
     * only copy to USB, Int blocks only copy to internal, and None blocks all four. A type with no
     * case keeps the previous flags but is still stored, and a null t throws NullPointerException
     * at the switch.
     */
    public void setChildType(KSEnum.PresetChildType t) {
        child_type = t;
        switch (t) {
            case PresetChildType_Fac:
                copy_to_Int.setUnEnabled(true);
                copy_to_usb.setUnEnabled(true);
                delete_btn.setUnEnabled(true);
                recall_btn.setUnEnabled(false);
                break;
            case PresetChildType_Usb:
                copy_to_Int.setUnEnabled(false);
                copy_to_usb.setUnEnabled(true);
                delete_btn.setUnEnabled(false);
                recall_btn.setUnEnabled(false);
                break;
            case PresetChildType_Int:
                copy_to_Int.setUnEnabled(true);
                copy_to_usb.setUnEnabled(false);
                delete_btn.setUnEnabled(false);
                recall_btn.setUnEnabled(false);
                break;
            case PresetChildType_None:
                copy_to_Int.setUnEnabled(true);
                copy_to_usb.setUnEnabled(true);
                delete_btn.setUnEnabled(true);
                recall_btn.setUnEnabled(true);
                break;
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Row case example: width 1200 and height 72 give size_h 72, size_w 72*278/72 = 278 and
        // spaceX (1200 - 4*278)/3 = 29 in integer math. The four buttons then span 1199 of the
        // 1200 pixels, each kept at a 278:72 width-to-height ratio.
        if (width > height * 2) {
            size_h = height;
            size_w = size_h * 278 / 72;
            spaceX = (width - size_w * 4) / 3;
            org_x = org_y = 0;
            copy_to_Int.setFrame_2(org_x, org_y, size_w, size_h);
            // Each button starts spaceX past the previous button's max_x, so the frames must be
            // set in this order.
            org_x = copy_to_Int.max_x + spaceX;
            copy_to_usb.setFrame_2(org_x, org_y, size_w, size_h);
            org_x = copy_to_usb.max_x + spaceX;
            delete_btn.setFrame_2(org_x, org_y, size_w, size_h);
            org_x = delete_btn.max_x + spaceX;
            recall_btn.setFrame_2(org_x, org_y, size_w, size_h);
        } else {
            // Column case: buttons are a fixed 60 tall and 60*278/72 = 231 wide after integer
            // division. space is a top and bottom margin of a tenth of the height, and spaceY
            // splits the rest into three gaps. For example, height 600 gives space 60 and spaceY
            // (600 - 120 - 240)/3 = 80.
            space = height / 10;
            size_h = 60;
            size_w = size_h * 278 / 72;
            spaceY = (height - space * 2 - size_h * 4) / 3;
            spaceX = (width - size_w) / 2;
            org_x = spaceX;
            org_y = space;
            copy_to_Int.setFrame_2(org_x, org_y, size_w, size_h);
            org_y = copy_to_Int.max_y + spaceY;
            copy_to_usb.setFrame_2(org_x, org_y, size_w, size_h);
            org_y = copy_to_usb.max_y + spaceY;
            delete_btn.setFrame_2(org_x, org_y, size_w, size_h);
            org_y = delete_btn.max_y + spaceY;
            recall_btn.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    public void setDelegate(Preset_Control_Bar_Listener listener) {
        delegate = listener;
    }

    /**
     * One callback per button; no argument says which button was pressed.
     */
    public interface Preset_Control_Bar_Listener {
        public void copy_To_Internal();

        public void delete();

        public void copy_to_usb();

        public void recall();
    }
}
