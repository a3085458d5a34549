/*
 * A popup panel that takes a preset name, shows a two-state switch for where to save, and reports
 * the user's choices to a listener. The constructor builds the child views and chooses button art
 * by the global device type. It also wires three tap handlers that forward to the delegate.
 * layoutSubviews stacks the views from top to bottom in fractions of the panel's width and height.
 * setChannelType swaps the visible texts for the global-preset case, and save_To_Usb lets the
 * owner set the switch directly rather than through its tap handler.
 */
package com.drameto.AppTheme.Preset;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_EditText;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class Save_One_Preset extends UIView {
    Basic_ImageView bg_image_v;
    Basic_Label title_tv;
    Basic_EditText input_tf;

    Basic_Label save_tip;

    Basic_Label save_int;
    Basic_Button switch_btn;
    Basic_Label save_usb;
    Basic_Button cancel_btn,save_btn;
    /**
     * Stored by setChannelType; nothing else in this class reads it.
     */
    public KSEnum.ChannelType channel_type;

    /**
     * Null until setDelegate is called; every tap handler checks it, so with no listener only the
     * switch still toggles its own look.
     */
    private Save_One_Preset_Listener    delegate;

    /**
     * save_To_Usb gets the switch state after a tap, save_Preset gets the filtered name, and
     * cancel carries no data.
     */
    public interface Save_One_Preset_Listener{
        void save_To_Usb(Boolean to_Usb);
        void cancel();
        void save_Preset(String preset_name);
    }

    public Save_One_Preset(Context context) {
        super(context);

        bg_image_v = new Basic_ImageView(context);
        addView(bg_image_v);
        title_tv = new Basic_Label(context);
        addView(title_tv);
        input_tf = new Basic_EditText(context);
        addView(input_tf);

        input_tf.setEnabled(true);
        input_tf.setClickable(true);
        input_tf.setFocusableInTouchMode(true);
        // This hint is the default for non-global channels; setChannelType may replace it.
        input_tf.setHintTextColor(ProHandle.gc_color(R.color.darkslateblue));
        input_tf.setHint(R.string.home_045);
        input_tf.setGravity(Gravity.CENTER);
        input_tf.setTextAlignment(TEXT_ALIGNMENT_CENTER);

        save_tip = new Basic_Label(context);
        addView(save_tip);

        save_int = new Basic_Label(context);
        addView(save_int);
        switch_btn = new Basic_Button(context);
        addView(switch_btn);
        save_usb = new Basic_Label(context);
        addView(save_usb);

        cancel_btn = new Basic_Button(context);
        addView(cancel_btn);
        save_btn = new Basic_Button(context);
        addView(save_btn);

        title_tv.setText(R.string.home_073);
        title_tv.setTextColor(R.color.black);
        title_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        title_tv.setFontBold(true);
        title_tv.setFontSize(35f);

        save_tip.setText(R.string.home_059);
        save_tip.setTextColor(R.color.black);
        save_tip.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        save_tip.setFontSize(30f);

        save_int.setText(R.string.home_011);
        save_int.setTextColor(R.color.black);
        save_int.setFontSize(25f);
        save_int.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentRight);
        switch_btn.setBgImage(R.mipmap.switch_off, Basic_Button.ButtonState.UIControlState_Normal);
        switch_btn.setBgImage(R.mipmap.switch_on, Basic_Button.ButtonState.UIControlState_Selected);

        save_usb.setText(R.string.home_026);
        save_usb.setTextColor(R.color.black);
        save_usb.setFontSize(25f);
        save_usb.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentLeft);

        // The four listed device types use dedicated image buttons with no titles. Every other
        // type gets generic round backgrounds with text titles and white-to-black title colours.
        switch (DeviceItem.device_type){
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
                save_btn.setBgImage(R.mipmap.s1_1216_save_off, Basic_Button.ButtonState.UIControlState_Normal);
                save_btn.setBgImage(R.mipmap.s1_1216_save_on, Basic_Button.ButtonState.UIControlState_Hilighted);
                cancel_btn.setBgImage(R.mipmap.s1_1216_cancel_off, Basic_Button.ButtonState.UIControlState_Normal);
                cancel_btn.setBgImage(R.mipmap.s1_1216_cancel_on, Basic_Button.ButtonState.UIControlState_Hilighted);
                break;
            default:
                cancel_btn.setTitle(R.string.home_091,Basic_Button.ButtonState.UIControlState_Normal);
                // Because it is set after the resource title, this literal title is the one left
                // for the Normal state. It is chosen by whether ProHandle.in_Chinese reports
                // Chinese.
                if(ProHandle.in_Chinese()) cancel_btn.setTitle("取消",Basic_Button.ButtonState.UIControlState_Normal);
                else    cancel_btn.setTitle("NO",Basic_Button.ButtonState.UIControlState_Normal);
                cancel_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
                cancel_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Hilighted);
                cancel_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
                cancel_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);

                save_btn.setTitle(R.string.home_035,Basic_Button.ButtonState.UIControlState_Normal);
                save_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
                save_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Hilighted);
                save_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
                save_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);
                break;
        }

        switch_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button) {
                // The flip happens before the callback, so the listener gets the new state: a
                // switch that was off reports true.
                button.setSelecte_me(!button.selecte_me);
                if(delegate!=null) delegate.save_To_Usb(button.selecte_me);

            }});

        cancel_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button) {
                if(delegate!=null)   delegate.cancel();
            }});
        save_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button) {
                if(delegate!=null) {
                    // The text goes through ProHandle.stringFilter before it reaches the listener,
                    // and there is no empty-name check here, so save_Preset is called even when
                    // the field is blank.
                    String preset_name = ProHandle.stringFilter(input_tf.getText().toString()); //非法字符过滤
                    delegate.save_Preset(preset_name);
                }
            }});

    }
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // All sizes come from the panel's width and height. For example, a height of 450 gives
        // spaceY 30, a title band of 75 and an input band of 90, each placed below the previous
        // view.
        spaceY = height/15;
        org_x = 0;
        org_y = 0;
        size_w = width;
        size_h = height;
        bg_image_v.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0;
        org_y = 0;
        size_w = width;
        size_h = height/6;
        title_tv.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0;
        org_y = title_tv.max_y;
        size_w = width;
        size_h = height/5;
        input_tf.setFrame0(org_x, org_y, size_w, size_h);

        org_y = input_tf.max_y+spaceY/2;
        org_x = 0;
        size_w = width;
        size_h = height/8;
        save_tip.setFrame_2(org_x, org_y, size_w, size_h);

        size_w = width/10;
        size_h = size_w/2;
        org_x = (width-size_w)/2;
        org_y = save_tip.max_y+spaceY;
        // The switch is 1/10 of the width wide and half as tall, centred horizontally. It sits
        // spaceY below the tip, while the labels start right at the tip's bottom and are 2*spaceY
        // taller, so the switch is centred vertically in the label band.
        switch_btn.setFrame_2(org_x, org_y, size_w, size_h);
        spaceX = width/20;
        org_x = 0;
        org_y = save_tip.max_y;
        // size_w still holds the switch width here, so label, gap, switch, gap and label add up to
        // the full width. For example, at width 600: 240 + 30 + 60 + 30 + 240.
        size_w = (width-spaceX*2- size_w)/2;
        size_h = switch_btn.size_h+spaceY*2;
        save_int.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = switch_btn.max_x + spaceX;
        // It reuses save_int's width, height and y, so the two labels mirror each other around the
        // switch.
        save_usb.setFrame_2(org_x, org_y, size_w, size_h);
        //===================
        size_h = UILogic.longBarH;
        // The 215:98 ratio keeps the buttons' aspect. Multiplying before dividing keeps integer
        // truncation to one step.
        size_w = size_h* 215/98;
        // Three equal gaps: left of cancel, between the buttons, and right of save. For example,
        // at width 600 with 107-wide buttons, each gap is 128.
        spaceX = (width-size_w*2)/3;
        org_x = spaceX;
        org_y = height-spaceY-size_h;
        cancel_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = cancel_btn.max_x + spaceX;
        save_btn.setFrame_2(org_x, org_y, size_w, size_h);
    }
    //对外接口区
    public void save_To_Usb( Boolean to_Usb){
        // Sets the switch from outside, for example to reflect the current target. The delegate is
        // only notified from the tap handler, never from here.
        switch_btn.setSelecte_me(to_Usb);
    }
    //===================
    @Override
    public void drawRect(Canvas canvas) {
        // Paints the whole bounds as a rounded rectangle with radius 15 in the popup background
        // colour.
        super.drawRect(canvas);
        start_X = 0; start_Y = 0;
        end_X= width;    end_Y = height;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.AppThemePopBgColor));
        canvas.drawRoundRect(start_X,start_Y,end_X,end_Y, 15, 15, paint);

    }

    /**
     * Java throws on a switch over a null enum, so channel_type must not be null. The global
     * preset gets its own title, labels and a device-dependent hint. Any other type restores the
     * constructor's texts, so repeated calls can switch back and forth.
     */
    public void setChannelType(KSEnum.ChannelType channel_type) {
        this.channel_type = channel_type;
        switch (channel_type) {
            case ChannelType_GlobalPreset:
                title_tv.setText(R.string.home_247);
                switch (DeviceItem.device_type){
                    case DeviceType_S1_1216:
                    case DeviceType_S1_1216_U:
                    case DeviceType_S2_1218_2025:
                    case DeviceType_MU18:
                        input_tf.setHint(R.string.home_386);
                        break;
                    default:
                        input_tf.setHint(R.string.home_248);
                        break;
                }
                save_int.setText(R.string.home_249);
                save_usb.setText(R.string.home_250);
                break;
            default:
                title_tv.setText(R.string.home_073);
                input_tf.setHint(R.string.home_045);
                save_int.setText(R.string.home_011);
                save_usb.setText(R.string.home_026);
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null silences all three callbacks.
     */
    public void setDelegate(Save_One_Preset_Listener   save_One_Preset_delegate){
        delegate = save_One_Preset_delegate;
    }

}
