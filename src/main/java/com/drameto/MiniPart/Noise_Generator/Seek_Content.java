/*
 * Two slider rows, one for noise frequency and one for noise gain, each wrapped in a Full_Info_Bar
 * that shows a formatted readout. Dragging a slider stores the value in setup_item, posts it in
 * the noise packet and refreshes the readout. layoutSubviews and update_Noise_Seek push setup_item
 * values back into the sliders and readouts. Only one slider shows focus at a time, tracked
 * through last_focus_bar.
 */
package com.drameto.MiniPart.Noise_Generator;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppPro.Share_Utils.KSTool;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.AppBasicWidget.Noise_Freq_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

import java.text.DecimalFormat;

public class Seek_Content extends UIView {
    /**
     * This formatter is shared by both readouts, and its pattern is swapped on each call. Any
     * formatting branch must apply its own pattern before calling format.
     */
    DecimalFormat format;
    String temp_str;
    //噪音频率/增益 进度条
    Noise_Freq_SeekBar freq_bar;    //噪音频率进度条
    Full_Info_Bar freq_full_info_bar;    //噪音频率
    Basic_SeekBar gain_bar;         //噪音增益进度条
    Full_Info_Bar gain_full_info_bar;    //噪音增益
    /**
     * This starts as freq_bar. Each touch-start clears focus on the previous bar and then gives
     * focus to the touched one.
     */
    Basic_SeekBar last_focus_bar;   //最后一个获得焦点的进度条

    public Seek_Content(Context context) {
        super(context);
        format = new DecimalFormat();
        format.applyPattern("00");

        //噪音频率
        freq_bar = new Noise_Freq_SeekBar(context);
        addView(freq_full_info_bar = new Full_Info_Bar(context, freq_bar));
        freq_full_info_bar.setTitle(R.string.home_058);
        freq_bar.setFocus(true);
        last_focus_bar = freq_bar;

        //噪音增益
        gain_bar = new Basic_SeekBar(context);
        addView(gain_full_info_bar = new Full_Info_Bar(context, gain_bar));
        switch (DeviceItem.device_type) {
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
                gain_full_info_bar.setTitle(R.string.home_380);
                break;
            default:
                gain_full_info_bar.setTitle(R.string.home_063);
                break;
        }
        // The gain slider spans -61 to 10 in steps of 0.1. Its lowest position is handled as a
        // special case in onProgressChanged.
        gain_bar.setRange(-61, 10);
        gain_bar.precision = 0.1f;

        //频率进度条Listener
        freq_bar.setNoise_freq_listener(new Noise_Freq_SeekBar.Noise_Freq_SeekBar_Listener() {
            @Override
            public void noise_Freq_Changed(Noise_Freq_SeekBar progress, double current_Noise_Freq) {
                double noise_freq = KSTool.scale_one(Double.valueOf(current_Noise_Freq));
                setup_item.noise_freq = noise_freq;
                // Frequency is sent with leading arguments 0, 2, while gain uses 1, 2 in the same
                // packet type.
                KSSendData.post_Com(null, KSEnum.PacketType.Packet_Noise_0x61_97, KSEnum.SignalType.Signal_Main,
                        0, 2, KSEnum.DataType.DataType_Int, noise_freq);
                format_Freq(noise_freq);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar bar) {
                last_focus_bar.setFocus(false);
                last_focus_bar = bar;
                bar.setFocus(true);
            }
        });

        //增益进度条Listener
        gain_bar.setDelegate(new Basic_SeekBar.SeekBar_Change_Listener() {
            @Override
            public void onStartTrackingTouch(Basic_SeekBar basic_seekBar) {
                last_focus_bar.setFocus(false);
                last_focus_bar = basic_seekBar;
                basic_seekBar.setFocus(true);
            }

            @Override
            public void onProgressChanged(Basic_SeekBar basic_seekBar, float progress) {
                float noise_gain = progress;
                //处于最小值-61时发送-200
                if(noise_gain == -61){
                    noise_gain = -200;
                }
                noise_gain = KSTool.scale_one(Float.valueOf(noise_gain));
                setup_item.noise_gain = noise_gain;
                KSSendData.post_Com(null, KSEnum.PacketType.Packet_Noise_0x61_97, KSEnum.SignalType.Signal_Main,
                        1, 2, KSEnum.DataType.DataType_Int, noise_gain);
                // The readout is built from the stored value after scaling, so it shows exactly
                // what was sent.
                format_Gain(setup_item.noise_gain);
            }

            @Override
            public void onStopTrackingTouch(Basic_SeekBar basic_seekBar) {}
        });
    }

    @Override
    public void layoutSubviews() {  //布局子视图
        super.layoutSubviews();
        // A tenth of the width is kept as a left margin. The two rows share the rest of the width
        // and split the height in half, stacked top to bottom.
        spaceX = width / 10;
        org_x = spaceX;

        org_y = 0;
        size_w = width - org_x;
        size_h = height / 2;
        //噪音频率
        freq_full_info_bar.setFrame_2(org_x, org_y, size_w, size_h);
        //噪音增益
        org_y = freq_full_info_bar.max_y;
        gain_full_info_bar.setFrame_2(org_x, org_y, size_w, size_h);

        //噪音频率数据
        format_Freq(setup_item.noise_freq);
        freq_bar.setFreqValue(setup_item.noise_freq);

        //噪音增益数据
        format_Gain(setup_item.noise_gain);
        gain_bar.setCurrentValue((float) setup_item.noise_gain);
    }

    private void format_Freq(double freq){
        // Values under 1000 show as whole hertz, and larger values show in kilohertz with two
        // decimals. For example, 500 gives "500Hz", 1500 gives "1.50kHz" and 12000 gives
        // "12.00kHz".
        if(freq < 1000){
            format.applyPattern("#");
            temp_str = format.format(freq) + "Hz";
        }else{
            format.applyPattern("#0.00");
            temp_str =  format.format(freq / 1000) + "kHz";
        }
        freq_full_info_bar.setChangeInfo(temp_str);
    }

    private void format_Gain(double gain){
        // The stored -200 from the minimum position falls below the slider minimum and shows as
        // "-Inf". Other values get one decimal, so -3.27 gives "-3.3dB" and 10 gives "10.0dB".
        if(gain < gain_bar.minValue){ // 如果增益小于进度条最小值
            temp_str = "-Inf";
        }else{
            format.applyPattern("#0.0");
            temp_str = format.format(gain) + "dB";
        }
        gain_full_info_bar.setChangeInfo(temp_str);
    }

    /**
     * A para of 0 refreshes frequency and 1 refreshes gain. Any other value does nothing, and
     * neither branch posts a packet.
     */
    public void update_Noise_Seek(int para){  //更新噪音参数
        if(para == 0){ //频率
            format_Freq(setup_item.noise_freq);
            freq_bar.setFreqValue(setup_item.noise_freq);
        }else if(para == 1){ //增益
            format_Gain(setup_item.noise_gain);
            gain_bar.setCurrentValue((float) setup_item.noise_gain);
        }
    }
}
