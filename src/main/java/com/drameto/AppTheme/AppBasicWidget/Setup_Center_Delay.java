/*
 * Shows a delay time and the matching sound travel distance in metres and in feet as three stacked
 * rows of equal height. On TF10, TF12 and MG12 devices the two distance rows are hidden but still
 * laid out. setTime formats all three texts from one millisecond value, and setForPreview passes
 * the preview flag to each row.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.ksandriodapp.R;

public class Setup_Center_Delay extends UIView {
    public Boolean forPreview = false;

    Setup_Center_Delay_MiniBar time_bar;
    Setup_Center_Delay_MiniBar distance_m_bar;
    Setup_Center_Delay_MiniBar distance_ft_bar;


    public Setup_Center_Delay(Context context) {
        super(context);
        time_bar = new Setup_Center_Delay_MiniBar(context);
        addView(time_bar);
        time_bar.setTitle(R.string.home_015);
        distance_m_bar = new Setup_Center_Delay_MiniBar(context);
        addView(distance_m_bar);
        distance_m_bar.setTitle(R.string.home_116);
        distance_ft_bar = new Setup_Center_Delay_MiniBar(context);
        addView(distance_ft_bar);
        distance_ft_bar.setTitle(R.string.home_106);

        switch (DeviceItem.device_type) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                distance_m_bar.hidden(true);
                distance_ft_bar.hidden(true);
                break;
            default:
                break;
        }
    }

    public void layoutSubviews() {
        super.layoutSubviews();
        size_h = height / 3;
        org_x = space;
        org_y = 0;
        size_w = width - space*2;
        time_bar.setFrame_2(org_x,org_y,size_w,size_h);

        org_y = time_bar.max_y;
        distance_m_bar.setFrame_2(org_x,org_y,size_w,size_h);

        org_y = distance_m_bar.max_y;
        distance_ft_bar.setFrame_2(org_x,org_y,size_w,size_h);
    }

    /**
     * Uses sound travelling 0.34 m per millisecond and 0.3048 m per foot: 10 ms shows "10.0ms",
     * "3.4m" and "11.2ft".
     */
    public void setTime(float time) {
        String timeStr = String.format("%.1fms",time);
        time_bar.setChangeInfo(timeStr);
        timeStr = String.format("%.1fm",time * 0.34);
        distance_m_bar.setChangeInfo(timeStr);
        timeStr = String.format("%.1fft",time * 0.34 / 0.3048);
        distance_ft_bar.setChangeInfo(timeStr);
    }

    public void setForPreview(Boolean for_preview) {
        forPreview = for_preview;
        time_bar.setForPreview(for_preview);
        distance_m_bar.setForPreview(for_preview);
        distance_ft_bar.setForPreview(for_preview);
    }
}
