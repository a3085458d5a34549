/*
 * Shows two frequency sliders side by side, each wrapped in a titled Full_Info_Bar. A slider
 * change comes back through freq_Changed, which uses setHp_freq or setLp_freq to rewrite that
 * bar's text and slider value, then passes the frequency to the Effect_Bottom_Freq_Listener. The
 * setters can also be called directly to display values. One shared DecimalFormat formats both
 * labels, and its pattern is switched on each call.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.ksandriodapp.R;

import java.text.DecimalFormat;

public class Effect_Bottom_Freq extends UIView implements Effect_Freq_SeekBar.Effect_Freq_SeekBar_Listener {


    String temp_str;

    public Boolean forPreview = false;

    private Effect_Freq_SeekBar hp_freq_seekBar;
    private Full_Info_Bar oneBar;

    private Effect_Freq_SeekBar lp_freq_seekBar;
    private Full_Info_Bar twoBar;


    public Effect_Bottom_Freq(Context context) {
        super(context);

        hp_freq_seekBar = new Effect_Freq_SeekBar(context);
        oneBar = new Full_Info_Bar(context, hp_freq_seekBar);
        addView(oneBar);
        oneBar.setTitle(R.string.home_049);

        lp_freq_seekBar = new Effect_Freq_SeekBar(context);
        twoBar = new Full_Info_Bar(context, lp_freq_seekBar);
        addView(twoBar);
        twoBar.setTitle(R.string.home_028);


        hp_freq_seekBar.setDelegate(this);
        lp_freq_seekBar.setDelegate(this);

        // 格式化
        format = new DecimalFormat();
        // This pattern is replaced before every use in the setters.
        format.applyPattern("00");
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Each bar takes 90% of half the width, one flush left and one flush right; width 1000
        // gives two 450-wide bars with a 100 gap between them.
        int label_w = width / 2;
        label_w = (int) (label_w * 0.90);

        org_x = 0;
        org_y = 0;
        size_w = label_w;
        size_h = height;

        oneBar.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = width - label_w;
        twoBar.setFrame_2(org_x, org_y, size_w, size_h);

    }


    DecimalFormat format;

    @Override
    public void freq_Changed(Effect_Freq_SeekBar sender, double value) {
        // 改变了效果的频率

        if (sender == hp_freq_seekBar) {
            // 高通频率
            setHp_freq((float) value);
            if (bottom_Listener != null) {
                bottom_Listener.hp_freqChanged((float) value);
            }

        } else if (sender == lp_freq_seekBar) {
            // 低通频率
            setLp_freq((float) value);

            if (bottom_Listener != null) {
                bottom_Listener.lp_freqChanged((float) value);
            }

        }

    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar sender) {
        if (bottom_Listener != null) {
            bottom_Listener.onStartTrackingTouch(sender);
        }

    }


    //----------------- 设置参数 ----------------------------

    public void setHp_freq(float freq) {
        // Below 1000 the value shows as whole Hz, otherwise in kHz with two decimals: 440.6
        // becomes 441Hz and 2500 becomes 2.50kHz.
        if (freq < 1000) {
            format.applyPattern("#");
            temp_str = format.format(freq) + "Hz";
            oneBar.setChangeInfo(temp_str);
        } else {
            format.applyPattern("#.00");
            temp_str = format.format(freq / 1000) + "kHz";
            oneBar.setChangeInfo(temp_str);
        }
        hp_freq_seekBar.setFreqValue(freq);
    }

    public void setLp_freq(float freq) {
        // Same formatting rule as setHp_freq, applied to the second bar.
        if (freq < 1000) {
            format.applyPattern("#");
            temp_str = format.format(freq) + "Hz";
            twoBar.setChangeInfo(temp_str);
        } else {
            format.applyPattern("#.00");
            temp_str = format.format(freq / 1000) + "kHz";
            twoBar.setChangeInfo(temp_str);
        }
        lp_freq_seekBar.setFreqValue(freq);
    }


    /**
     * Stores the flag and passes it on to both bars.
     */
    public void setForPreview(Boolean state){
        forPreview = state;

        if(oneBar!=null){
            oneBar.setForPreview(state);
        }

        if(twoBar != null){
            twoBar.setForPreview(state);
        }

    }


    //----------------------------- 代理 ------------------------------

    public interface Effect_Bottom_Freq_Listener {

        /**
         * 拨动高通频率
         *
         * @param freq_value
         */
        void hp_freqChanged(float freq_value);

        /**
         * 拨动低通频率
         *
         * @param freq_value
         */
        void lp_freqChanged(float freq_value);


        /**
         * 开始拖动滑块
         *
         * @param sender
         */
        void onStartTrackingTouch(Basic_SeekBar sender);

    }

    private Effect_Bottom_Freq_Listener bottom_Listener;

    public void setBottom_Listener(Effect_Bottom_Freq_Listener listener) {
        bottom_Listener = listener;
    }

}
