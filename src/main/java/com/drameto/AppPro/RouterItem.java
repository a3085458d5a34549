/*
 * Plain data holder for one route. The name resource defaults to R.string.CH01, the enum fields
 * start null and the int fields start 0.
 */
package com.drameto.AppPro;

import com.drameto.AppPro.Share_Utils.NSObject;
import com.drameto.ksandriodapp.R;

public class RouterItem extends NSObject {
    public int router_name = R.string.CH01;
    public KSEnum.ChannelType channel_type;
    public KSEnum.KSRoutType router_type;
    public int router_num;
    public int over_nav_route_on;
    public int over_nav_route_off;
    public int router_ch_order_index;

   public RouterItem(){ }
}
