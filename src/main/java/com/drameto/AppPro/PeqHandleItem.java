/*
 * Holds one Peq handle: its type, name and number, float frequency, gain and Q, a shelf bypass
 * flag off by default, and a filter type defaulting to ButterWorth_12.
 */
package com.drameto.AppPro;

import com.drameto.AppPro.Share_Utils.NSObject;

public class PeqHandleItem extends NSObject
{
    public KSEnum.PeqHandleType handle_type;
    public String handle_name;
    public int handle_num;
    public float freq;
    public float gain;
    public float current_q;
    public Boolean shelf_by_pass = false;
    public KSEnum.Peq_WaveFilterType wave_filter_type = KSEnum.Peq_WaveFilterType.ButterWorth_12;
}
