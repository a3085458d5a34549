/*
 * A home bar for the channel that the current route points to. The route's router_ch_order_index
 * selects the entry from ProHandle's channel array, and ProHandle supplies its side channel. Each
 * override runs or follows the base bar's logic, then returns until load_ok is set. For the Main
 * channel, the bar adds an electric display, a fixed name, a changeable name on most devices, and
 * a two-character tip number.
 */
package com.drameto.Home_Bottom_Content.HomeContent;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class Home_Single_Bar extends Home_Basic_Comm_Bar {

    private ArrayList<ChannelItem> channel_item_array = ProHandle.getChItemArray();

    public Home_Single_Bar(Context context) {
        super(context);
        is_single_bar = true;
        setBorder(true, false, true, false, 10);
    }

    @Override
    public void rout_type_change() {
        // The channel fields are updated before the load_ok check, so they already match the route
        // when loading finishes.
        channel_item = channel_item_array.get(ProHandle.cur_router_item.router_ch_order_index);
        side_channel_item = ProHandle.getSide_ChannelItem(channel_item);

        if (!load_ok) {
            return;
        }
        super.rout_type_change();
    }

    @Override
    public void updateSubDisplay(KSEnum.ChannelType dis_channel_type) {
        super.updateSubDisplay(dis_channel_type);

        if (!load_ok) {
            return;
        }

        if (dis_channel_type == KSEnum.ChannelType.ChannelType_Main) {
            electricBar.showElectric(true, true);
        }
    }

    @Override
    public void updateChannelDispaly() {
        super.updateChannelDispaly();

        if (!load_ok) {
            return;
        }

        if (channel_item.channel_type == KSEnum.ChannelType.ChannelType_Main) {
            setFixName(R.string.home_253);

            // On MG12, TF10 and TF12 devices, no changeable name is set.
            switch (DeviceItem.device_type) {
                case DeviceType_MG12:
                case DeviceType_TF10:
                case DeviceType_TF12:
                    break;
                default:
                    setCanChangeName(R.string.home_052);
                    break;
            }
            // tip_num must have at least two characters, or substring throws
            // StringIndexOutOfBoundsException.
            setTipNum(channel_item.tip_num.substring(0, 2));
        }
    }

}
