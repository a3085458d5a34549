/*
 * Pairs a wave-name resource id with a PEQ filter type; both start unset.
 */
package com.drameto.AppPro;

import com.drameto.AppPro.Share_Utils.NSObject;

public class WaveFilterItem extends NSObject {
    public int wave_name;
    public KSEnum.Peq_WaveFilterType wave_filter_type;

  public WaveFilterItem(){}
}
