/*
 * Builds the automix settings panel: four sliders for gain, minimum gain, capture time and release
 * time, plus a caption label over the right column. The constructor gives each slider a
 * device-dependent range and loads its value from setup_item. A drag runs through
 * onProgressChanged, which updates the caption, writes setup_item and posts an automix packet with
 * that slider's parameter index. update_Automix_H takes the same index and redraws one slider from
 * setup_item without sending anything, so device-side changes can be shown.
 */
package com.drameto.MiniPart.AutoMix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppPro.Share_Utils.KSTool;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

import java.text.DecimalFormat;

public class AutoMix_Nav_SeekContent extends UIView implements Basic_SeekBar.SeekBar_Change_Listener {

    Basic_Label conditions;
    Full_Info_Bar gain_full_info_bar, min_gain_full_info_bar,cap_time_full_info_bar,release_time_full_info_bar;
    Basic_SeekBar gain_bar, min_gain_Bar, cap_time_Bar, release_time_bar;

    /**
     * Slider that last received a touch; onStartTrackingTouch uses it so that only one slider has
     * focus at a time.
     */
    Basic_SeekBar last_bar;
    /**
     * Shared by setGain and setMin_gain, which both apply the "#0.0" pattern before formatting, so
     * each caption shows one decimal place.
     */
    DecimalFormat format;
    public AutoMix_Nav_SeekContent(Context context) {
        super(context);

        format = new DecimalFormat();
        format.applyPattern("00");

        conditions = new Basic_Label(context);
        addView(conditions);
        conditions.setText(R.string.home_016);
        conditions.setFontBold(true);
        conditions.setFontSize(30);
        conditions.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        conditions.setTextColor(R.color.white);
        conditions.setBgColor(R.color.black);
        
        //gain
        gain_bar = new Basic_SeekBar(context);
        gain_full_info_bar = new Full_Info_Bar(context, gain_bar);
        addView(gain_full_info_bar);
        // Only the caption title depends on the device; the gain range below is the same for every
        // device type.
        switch (DeviceItem.device_type) {
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
                gain_full_info_bar.setTitle(R.string.home_383);
                break;
            default:
                gain_full_info_bar.setTitle(R.string.home_063);
                break;
        }
        // With precision 0.1 the gain bar steps in tenths across -10..30; setGain shows 12.5 as
        // "12.5dB".
        gain_bar.setRange(-10, 30);
        gain_bar.precision = 0.1f;
        setGain(setup_item.auto_mix_gain);

        //min gain
        min_gain_Bar = new Basic_SeekBar(context);
        min_gain_full_info_bar = new Full_Info_Bar(context, min_gain_Bar);
        addView(min_gain_full_info_bar);
        min_gain_full_info_bar.setTitle(R.string.home_119);
        min_gain_Bar.setRange(-40, 0);
        min_gain_Bar.precision = 0.1f;
        setMin_gain(setup_item.auto_mix_min_gain);

        //cap time
        cap_time_Bar = new Basic_SeekBar(context);
        cap_time_full_info_bar = new Full_Info_Bar(context, cap_time_Bar);
        addView(cap_time_full_info_bar);
        cap_time_full_info_bar.setTitle(R.string.home_085);
        // Default range is 1..7. The switch below widens it to 1..20 for TF10, TF12 and MG12,
        // which setCap_time shows in 50 ms steps rather than 150 ms.
        cap_time_Bar.setRange(1, 7);
        cap_time_Bar.precision = 1;
        switch (DeviceItem.device_type) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                cap_time_Bar.setRange(1, 20);
                break;
        }
        setCap_time(setup_item.auto_mix_cap_time);

        //release time
        release_time_bar = new Basic_SeekBar(context);
        release_time_full_info_bar = new Full_Info_Bar(context, release_time_bar);
        addView(release_time_full_info_bar);
        release_time_full_info_bar.setTitle(R.string.home_056);
        // Release defaults to 7..40, which at 150 ms per step shows 1050..6000 ms. S2_1218_2025
        // narrows it to 1..7, and the TF10/TF12/MG12 group uses 1..20 at 50 ms per step.
        release_time_bar.setRange(7, 40);
        release_time_bar.precision = 1;
        switch (DeviceItem.device_type) {
            case DeviceType_S2_1218_2025:
                release_time_bar.setRange(1, 7);
                break;
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                release_time_bar.setRange(1, 20);
                break;
        }
        setRelease_time(setup_item.auto_mix_release_time);


        /*Delegate*/

        gain_bar.setDelegate(this);
        min_gain_Bar.setDelegate(this);
        cap_time_Bar.setDelegate(this);
        release_time_bar.setDelegate(this);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Two columns of size_w with a gap of width/20 between them, and three rows of height/3.
        // For width 400: spaceX 20, size_w 190, conditions_w 126, and the label's x is 190+20+32 =
        // 242, centered over the right column.
        spaceX = width / 20;
        size_w = (width - spaceX) / 2;
        int conditions_w = size_w * 2 / 3;
        size_h = height / 3;

        org_x = size_w + spaceX + ((size_w - conditions_w) / 2);
        org_y = 0;
        conditions.setFrame_2(org_x, org_y, conditions_w, size_h);


        // Row two holds gain on the left and capture time on the right; row three holds minimum
        // gain and release time.
        org_x = 0;
        org_y = conditions.max_y;
        gain_full_info_bar.setFrame_2(org_x, org_y, size_w, size_h);


        org_x = gain_full_info_bar.max_x + spaceX;
        cap_time_full_info_bar.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0;
        org_y = gain_full_info_bar.max_y;
        min_gain_full_info_bar.setFrame_2(org_x, org_y, size_w, size_h);


        org_x = min_gain_full_info_bar.max_x + spaceX;
        release_time_full_info_bar.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);

        // Outlines the right column from height/6, the vertical middle of the caption row, down to
        // height-1 so the bottom stroke stays inside the view.
        start_X = width / 2;
        start_Y = height / 6;
        end_X = width;
        end_Y = height - 1;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(ProHandle.gc_color(R.color.sceneSetup));

        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 15, 15, paint);
    }

    @Override
    public void onProgressChanged(Basic_SeekBar seekBar, float new_value) {
        if (seekBar == gain_bar) {
            setGain(new_value);
            // Gain and minimum gain pass through KSTool.scale_one before being stored and sent;
            // both time values are stored and sent as the raw slider value.
            float send_number = KSTool.scale_one(new_value);
            setup_item.auto_mix_gain = send_number;
            KSSendData.post_Com(null, KSEnum.PacketType.Packet_Slider_Automix_H_0x59_89, KSEnum.SignalType.Signal_Main, 0,
                    2, KSEnum.DataType.DataType_Float, send_number);
        } else if (seekBar == min_gain_Bar) {
            setMin_gain(new_value);
            float send_number  = KSTool.scale_one(new_value);
            setup_item.auto_mix_min_gain = send_number;
            KSSendData.post_Com(null, KSEnum.PacketType.Packet_Slider_Automix_H_0x59_89, KSEnum.SignalType.Signal_Main, 0,
                    3, KSEnum.DataType.DataType_Float, send_number);
        } else if (seekBar == cap_time_Bar) {
            setCap_time(new_value);
            setup_item.auto_mix_cap_time = new_value;
            KSSendData.post_Com(null, KSEnum.PacketType.Packet_Slider_Automix_H_0x59_89, KSEnum.SignalType.Signal_Main, 0,
                    1, KSEnum.DataType.DataType_Float, new_value);
        } else if (seekBar == release_time_bar) {
            setRelease_time(new_value);
            setup_item.auto_mix_release_time = new_value;
            KSSendData.post_Com(null, KSEnum.PacketType.Packet_Slider_Automix_H_0x59_89, KSEnum.SignalType.Signal_Main, 0,
                    0, KSEnum.DataType.DataType_Float, new_value);
        }
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar) {
        // Clears focus on the previous slider before focusing the new one. If the same slider is
        // touched again, it is unfocused and then refocused.
        if (last_bar != null) {
            last_bar.setFocus(false);
        }
        seekBar.setFocus(true);
        last_bar = seekBar;
    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekBar) {

    }

    public void setGain(float new_value) {
        gain_bar.setCurrentValue(new_value);
        format.applyPattern("#0.0");
        gain_full_info_bar.setChangeInfo(format.format(new_value) + "dB");
    }
    public void setMin_gain(float new_value) {
        min_gain_Bar.setCurrentValue(new_value);
        format.applyPattern("#0.0");
        min_gain_full_info_bar.setChangeInfo(format.format(new_value) + "dB");
    }
    /**
     * The caption shows the truncated step count times a per-device step. For example, value 4
     * shows "600ms" on the default devices and "200ms" on TF10/TF12/MG12.
     */
    public void setCap_time(float new_value) {
        cap_time_Bar.setCurrentValue(new_value);
        switch (DeviceItem.device_type) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                cap_time_full_info_bar.setChangeInfo((int)new_value * 50 + "ms");
                break;
            default:
                cap_time_full_info_bar.setChangeInfo((int)new_value * 150 + "ms");
                break;
        }
    }
    public void setRelease_time(float new_value) {
        release_time_bar.setCurrentValue(new_value);
        switch (DeviceItem.device_type) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                release_time_full_info_bar.setChangeInfo((int)new_value * 50 + "ms");
                break;
            default:
                release_time_full_info_bar.setChangeInfo((int)new_value * 150 + "ms");
                break;
        }
    }

    /**
     * The type value is the parameter index that onProgressChanged sends. Values outside 0..3 are
     * ignored. The slider and caption are refreshed from setup_item, and nothing is posted.
     */
    public void update_Automix_H(int type) {
        if (type == 0) {
            setRelease_time(setup_item.auto_mix_release_time);
        } else if (type == 1) {
            setCap_time(setup_item.auto_mix_cap_time);
        } else if (type == 2) {
            setGain(setup_item.auto_mix_gain);
        } else if (type == 3) {
            setMin_gain(setup_item.auto_mix_min_gain);
        }
    }
}
