/*
 * Shows one channel's automix settings toward whichever aux bus is selected, stacking an on/off
 * button, a weight readout, a vertical weight slider, a level readout and the channel name in a
 * column. buses_Change picks the bus and loads the switch, weight and level from the channel's
 * arrays, each indexed by that bus's channel number, and the update_ methods refresh single values
 * afterwards. User taps and drags write the new value into the same arrays and post it through
 * KSSendData. curAuxChItem stays null until buses_Change first runs, so it must be called before
 * any tap, drag or update.
 */
package com.drameto.MiniPart.AutoMix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppPro.Share_Utils.KSTool;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.text.DecimalFormat;

public class Automix_Bar extends UIView {
    /**
     * Channel whose automix settings this bar shows and edits; its per-bus arrays are indexed by
     * the selected bus's channel number.
     */
    public ChannelItem channel_item;//默认的,输出的
    /**
     * Currently selected aux bus, assigned only in buses_Change; its channel_num indexes every
     * per-bus array read or written here.
     */
    ChannelItem curAuxChItem;

    Automix_SeekBar automix_seek_bar;
    Basic_Button ch_name_btn;
    DecimalFormat format;
    private Path line_path;
    Basic_Label cur_t_v;
    Basic_Label input_value_t_v;
    Basic_Button auto_btn;

    public Automix_Bar(Context context, ChannelItem channel_item) {
        super(context);
        this.setBgColor(R.color.AppThemeNavColor);
        this.channel_item = channel_item;
        format = new DecimalFormat();
        format.applyPattern("00");
        // The second pattern replaces the first, so readouts show one decimal place, e.g. -12.34
        // becomes "-12.3".
        format.applyPattern("#0.0");
        line_path = new Path();

        /*左上角的按钮*/
        auto_btn = new Basic_Button(context);
        addView(auto_btn);
        auto_btn.setTitle(R.string.home_110, Basic_Button.ButtonState.UIControlState_Normal);
        auto_btn.setTitle(R.string.home_107, Basic_Button.ButtonState.UIControlState_Selected);
        auto_btn.setBgImage(R.mipmap.automix_on, Basic_Button.ButtonState.UIControlState_Normal);
        auto_btn.setBgImage(R.mipmap.automix_off, Basic_Button.ButtonState.UIControlState_Selected);

        cur_t_v = new Basic_Label(context);
        addView(cur_t_v);
        cur_t_v.setTextColor(R.color.white);
        cur_t_v.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        cur_t_v.setText("123");

        automix_seek_bar = new Automix_SeekBar(context);
        addView(automix_seek_bar);

        input_value_t_v = new Basic_Label(context);
        addView(input_value_t_v);
        input_value_t_v.setTextColor(R.color.white);
        input_value_t_v.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        input_value_t_v.setText("123");

        ch_name_btn = new Basic_Button(context);
        addView(ch_name_btn);
        ch_name_btn.setBgImage(R.mipmap.btn_round_rect_on, Basic_Button.ButtonState.UIControlState_Normal);
        ch_name_btn.setTitle(channel_item.fix_name, Basic_Button.ButtonState.UIControlState_Normal);
        ch_name_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);


        Automix_Bar self = this;
        auto_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                // Toggles first so the state read below is the new one; that state is stored for
                // the current bus and sent as 1 when selected, 0 otherwise.
                btn.setSelecte_me(!btn.selecte_me);
                int value = 0;
                Boolean v = btn.selecte_me;
                self.channel_item.automix_switch_array[curAuxChItem.channel_num] = v;
                if (v) {
                    value = 1;
                }

                // Sends the bus number and this channel's number together with the value, the same
                // pairing the weight slider uses.
                KSSendData.post_Com(channel_item,
                        KSEnum.PacketType.Packet_Btn_Automix_Channel_0x58_88,
                        channel_item.signal_type,
                        curAuxChItem.channel_num,
                        self.channel_item.channel_num,
                        KSEnum.DataType.DataType_Int,
                        value
                );

            }
        });
        automix_seek_bar.setDelegate(new Automix_SeekBar.Automix_SeekBar_Listener() {
            @Override
            public void automix_Change(float value) {
                // The slider value passes through KSTool.scale_one once, so the readout, the
                // stored entry and the sent packet all use the same converted number.
                float v = KSTool.scale_one(value);
                cur_t_v.setText("w" + format.format(v));
                self.channel_item.automix_weight_seek_array[curAuxChItem.channel_num] = v;
                KSSendData.post_Com(channel_item,
                        KSEnum.PacketType.Packet_Slider_Automix_Weight_0x57_87,
                        channel_item.signal_type,
                        curAuxChItem.channel_num,
                        self.channel_item.channel_num,
                        KSEnum.DataType.DataType_Float,
                        v
                );

            }

        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Margins scale with the view: a tenth of the width on each side and a fortieth of the
        // height top and bottom.
        spaceX = width / 10;
        spaceY = height / 40;

        org_x = spaceX;
        size_w = width - org_x * 2;
        // Button keeps a 215:98 width-to-height ratio; with width 200 it is 160 wide and close to
        // 73 tall.
        size_h = size_w * 98 / 215;
        org_y = spaceY;
        auto_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0;
        org_y = auto_btn.max_y;
        size_w = width;
        size_h = auto_btn.height;
        cur_t_v.setFrame_2(org_x, org_y, size_w, size_h);


        // Name button and level readout are placed before the slider because the readout's top
        // bounds the slider's height; each frame here depends on earlier ones, so the block order
        // matters.
        org_x = spaceX;
        size_w = width - org_x * 2;
        size_h = UILogic.longBarH;
        org_y = height - spaceY - size_h;
        ch_name_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0;
        size_w = width;
        size_h = cur_t_v.height;
        org_y = ch_name_btn.min_y - size_h;
        input_value_t_v.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = width / 10;
        org_y = cur_t_v.max_y;
        size_w = width - org_x * 2;
        // Slider fills exactly the gap between the weight readout and the level readout.
        size_h = input_value_t_v.min_y - cur_t_v.max_y;
        automix_seek_bar.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);
        //right
        line_path.reset();
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ProHandle.gc_color(R.color.Gate_Grid_Bg));
        // Separator sits at x = width - 1 so the 1-pixel stroke stays inside the view's right
        // edge.
        line_path.moveTo(width - 1, 0);
        line_path.lineTo(width - 1, height);
        canvas.drawPath(line_path, paint);
    }

    /**
     * Refreshes the readout and slider from a stored value; the slider's setAutomix does not call
     * its listener, so nothing is sent back.
     */
    private void setAutomix(float value) {
        cur_t_v.setText("w" + format.format(value));
        automix_seek_bar.setAutomix(value);

    }

    /**
     * Switches the bar to another bus and reloads every shown value for it. The level readout
     * first gets the route level (-Inf at or below -200), then update_Automix_Voice_DB overwrites
     * it with the voice level on the S1, S2 and MU18 device types.
     */
    public void buses_Change(ChannelItem item) {
        curAuxChItem = item;
        Boolean value = channel_item.automix_switch_array[item.channel_num];
        auto_btn.setSelecte_me(value);

        setAutomix(channel_item.automix_weight_seek_array[item.channel_num]);

        float f = channel_item.rout_type_aux_seek_array[item.channel_num];
        if (f <= -200.0F) {
            input_value_t_v.setText("-Inf");
        } else {
            input_value_t_v.setText(format.format(f));
        }
        update_Automix_Voice_DB();
    }

    public void update_Automix_Weight(int channel_num) {

        // TF10 and TF12 always read entry 0 whatever bus is selected; other devices refresh only
        // when the changed bus is the one on display.
        switch (DeviceItem.device_type) {
            case DeviceType_TF10:
            case DeviceType_TF12:
                setAutomix(channel_item.automix_weight_seek_array[0]);

                break;
            default:
                if (channel_num == curAuxChItem.channel_num) {

                    setAutomix(channel_item.automix_weight_seek_array[curAuxChItem.channel_num]);

                }
                break;
        }
    }

    public void update_Automix_Channel(int channel_num) {
        //如果还是这,就修改
        switch (DeviceItem.device_type) {
            case DeviceType_TF10:
            case DeviceType_TF12:
                // As in update_Automix_Weight, these two device types use entry 0 only.
                Boolean value = channel_item.automix_switch_array[0];
                auto_btn.setSelecte_me(value);
                break;
            default:
                if (channel_num == curAuxChItem.channel_num) {
                    Boolean aux_switch_on = channel_item.automix_switch_array[curAuxChItem.channel_num];
                    auto_btn.setSelecte_me(aux_switch_on);
                }
                break;
        }
    }

    public void update_automix_route() {

        //如果还是这,就修改

        switch (DeviceItem.device_type) {
            // These device types show the voice level in the readout instead, so route changes
            // leave it untouched.
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
                break;
            default:
                float f = channel_item.rout_type_aux_seek_array[curAuxChItem.channel_num];
                if (f <= -200.0F) {
                    input_value_t_v.setText("-Inf");
                } else {
                    // Route level is shown without a unit, unlike the voice level.
                    input_value_t_v.setText(format.format(f));
                }
                break;
        }


    }

    /**
     * Only the four device types skipped by update_automix_route show a value here, with a "db"
     * suffix; -200 or lower shows as -Inf.
     */
    public void update_Automix_Voice_DB() {
        switch (DeviceItem.device_type) {
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
                float f = channel_item.automix_voice_array[curAuxChItem.channel_num];
                if (f <= -200.0F) {
                    input_value_t_v.setText("-Inf");
                } else {
                    input_value_t_v.setText(format.format(f) + "db");
                }
                break;
            default:
                break;
        }
    }

}
