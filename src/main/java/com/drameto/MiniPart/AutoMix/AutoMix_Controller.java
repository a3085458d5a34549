/*
 * Screen combining an automix header (bus switch and seek controls) with a horizontal strip of
 * per-channel automix bars. Picking a bus in the header's switch forwards that bus to the strip.
 * At load the strip is set to the aux bus stored in setup_item.automix_buses_check_at. The
 * update_* overrides receive change notifications and pass each one to the header or the strip,
 * whichever shows that value.
 */
package com.drameto.MiniPart.AutoMix;

import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.RouterItem;
import com.drameto.ksandriodapp.R;

public class AutoMix_Controller extends Update_Center_Controller
{

    AutoMix_NavBar auto_mix_nav_bar;
    AutoMix_H_Scrollview h_scrollview;

    @Override
    protected void viewDidLoad()
    {
        super.viewDidLoad();
        hiddenNavBar(false);
        setTitle(R.string.home_081);

        addSubview(auto_mix_nav_bar = new AutoMix_NavBar(context));
        auto_mix_nav_bar.setBgColor(R.color.black);

        // The listener refers to h_scrollview, which is created just below; it runs only on a tap,
        // after viewDidLoad has finished.
        auto_mix_nav_bar.auto_mix_switch.setDelegate(new AutoMix_Switch.AutoMix_Switch_Listener()
        {
            @Override
            public void busesCheckAt(ChannelItem onItem)
            {
                h_scrollview.buses_Change(onItem);
            }
        });

        addSubview(h_scrollview = new AutoMix_H_Scrollview(context));
        // The stored index is applied to aux_items, so it must be below that list's size.
        ChannelItem item = ProParm.aux_items.get(setup_item.automix_buses_check_at);
        h_scrollview.buses_Change(item);
    }

    @Override
    public void viewWillLayoutSubviews()
    {
        super.viewWillLayoutSubviews();

        org_x = 0;
        org_y = nav_bar.max_y;
        size_w = width;
        // The header takes 3/13 of the full height, placed from the nav bar's bottom, and the
        // strip gets the rest. For example, height 1300 gives a 300-pixel header.
        size_h = height * 3 / 13;
        auto_mix_nav_bar.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0;
        org_y = auto_mix_nav_bar.max_y;
        size_w = width;
        size_h = height - org_y;
        h_scrollview.setFrame_2(org_x, org_y, size_w, size_h);
    }

    /**************************************************************/
    //Controller API
    @Override
    public void reload_All_Show()
    {

    }

    /**************************************************************/
    //Notify API
    @Override
    public void update_Automix_H(int p)
    {
        auto_mix_nav_bar.update_Automix_H(p);
    }

    @Override
    public void update_Automix_Enable(ChannelItem item)
    {
        auto_mix_nav_bar.update_Automix_Enable(item);
    }

    @Override
    public void update_Automix_Weight(ChannelItem item, int p)
    {
        h_scrollview.update_Automix_Weight(item, p);
    }

    @Override
    public void update_Automix_Channel(ChannelItem item, int p)
    {
        h_scrollview.update_Automix_Channel(item, p);
    }

    @Override
    public void update_Home_Seek(ChannelItem item, RouterItem route_item)
    {
        // Refreshes the channel itself, then also the paired channel from getSide_ChannelItem when
        // ProHandle.canUpdateSide allows it.
        h_scrollview.update_automix_route(item);
        if (ProHandle.canUpdateSide(route_item, item))
        {
            item = ProHandle.getSide_ChannelItem(item);
            h_scrollview.update_automix_route(item);
        }
    }

    @Override
    public void update_Automix_Voice_DB(ChannelItem item)
    {
        h_scrollview.update_Automix_Voice_DB(item);
    }

}
