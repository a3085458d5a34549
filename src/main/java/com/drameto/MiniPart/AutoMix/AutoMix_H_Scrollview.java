/*
 * Horizontal scroll strip with one Automix_Bar per usable channel from ProParm.automix_h_array.
 * Each bar gets its channel's raw_index as view id, and every later method finds the bar by that
 * id. Entries of type ChannelType_None get no bar but still occupy their slot, so layout leaves a
 * gap in their place.
 */
package com.drameto.MiniPart.AutoMix;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_H_Scrollview;

import java.util.ArrayList;

public class AutoMix_H_Scrollview extends Basic_H_Scrollview
{

    ArrayList<ChannelItem> automix_h_array;

    public AutoMix_H_Scrollview(Context context)
    {
        super(context);

        automix_h_array = ProParm.automix_h_array();
        for (int idx = 0; idx < automix_h_array.size(); idx++)
        {
            ChannelItem ch_item = automix_h_array.get(idx);
            if (ch_item.channel_type == KSEnum.ChannelType.ChannelType_None)
                continue;

            Automix_Bar mix_bar = new Automix_Bar(context, ch_item);
            addSubView(mix_bar);
            mix_bar.setId(ch_item.raw_index);
        }
    }

    @Override
    public void layoutSubviews()
    {
        super.layoutSubviews();
        final int total_ch = automix_h_array.size();

        org_y = 0;
        // Sixteen bars fit across the visible width; for example, width 1600 gives 100-pixel bars.
        size_w = width / 16;
        size_h = height;

        for (int idx = 0; idx < total_ch; idx++)
        {
            ChannelItem ch_item = automix_h_array.get(idx);
            if (ch_item.channel_type == KSEnum.ChannelType.ChannelType_None)
                continue;

            Automix_Bar mix_bar = (Automix_Bar) findViewById(ch_item.raw_index);
            // The x position uses the list index rather than a count of created bars, so a None
            // entry leaves an empty slot. The content width counts every entry too: 20 entries at
            // 100 pixels give 2000.
            org_x = idx * size_w;
            mix_bar.setFrame_2(org_x, org_y, size_w, size_h);
        }

        setContentSize(total_ch * size_w, size_h);
    }

    /**************************************************************/
    //Notify API
    public void buses_Change(ChannelItem buses_item)
    {
        final int total_ch = automix_h_array.size();
        for (int idx = 0; idx < total_ch; idx++)
        {
            ChannelItem ch_item = automix_h_array.get(idx);
            if (ch_item.channel_type == KSEnum.ChannelType.ChannelType_None)
                continue;

            Automix_Bar mix_bar = (Automix_Bar) findViewById(ch_item.raw_index);
            // Every bar is told the new bus, so each one refreshes against the same selection.
            mix_bar.buses_Change(buses_item);
        }
    }

    public void update_Automix_Weight(ChannelItem item, int p)
    {
        // Only items that received a bar in the constructor belong here, since the bar is found by
        // raw_index.
        Automix_Bar mix_bar = (Automix_Bar) findViewById(item.raw_index);
        mix_bar.update_Automix_Weight(p);
    }

    public void update_Automix_Channel(ChannelItem item, int p)
    {
        Automix_Bar mix_bar = (Automix_Bar) findViewById(item.raw_index);
        mix_bar.update_Automix_Channel(p);
    }

    public void update_automix_route(ChannelItem item)
    {
        // Only mono channels have their route refreshed here; items of other types are ignored,
        // and the same filter applies to voice level below.
        if (item.channel_type == KSEnum.ChannelType.ChannelType_Mono)
        {
            Automix_Bar mix_bar = (Automix_Bar) findViewById(item.raw_index);
            mix_bar.update_automix_route();
        }
    }

    public void update_Automix_Voice_DB(ChannelItem item)
    {
        if (item.channel_type == KSEnum.ChannelType.ChannelType_Mono)
        {
            Automix_Bar mix_bar = (Automix_Bar) findViewById(item.raw_index);
            mix_bar.update_Automix_Voice_DB();
        }
    }
}
