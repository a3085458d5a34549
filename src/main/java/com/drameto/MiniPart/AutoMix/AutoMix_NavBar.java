/*
 * Header bar with the automix bus switch in its left third and the seek content in the remaining
 * two thirds, with margins derived from its own size. It routes H value updates to the seek
 * content and enable changes to the switch.
 */
package com.drameto.MiniPart.AutoMix;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppTheme.AppBasicWidget.UIView;

public class AutoMix_NavBar extends UIView
{

    AutoMix_Switch auto_mix_switch;
    AutoMix_Nav_SeekContent nav_seek_content;

    public AutoMix_NavBar(Context context)
    {
        super(context);

        addView(auto_mix_switch = new AutoMix_Switch(context));
        addView(nav_seek_content = new AutoMix_Nav_SeekContent(context));
    }

    @Override
    public void layoutSubviews()
    {
        super.layoutSubviews();

        // Margins scale with the bar: 1/30 of the width horizontally and 1/20 of the height
        // vertically.
        spaceX = width / 30;
        spaceY = height / 20;

        org_x = spaceX;
        org_y = spaceY;
        // Three horizontal gaps (left, middle, right) are removed before splitting the width. For
        // example, width 900 gives spaceX 30, a switch 270 wide, and seek content 540 wide from x
        // 330 to 870, leaving 30 on the right.
        size_w = (width - spaceX * 3) / 3;
        size_h = height - spaceY * 2;
        auto_mix_switch.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = auto_mix_switch.max_x + spaceX;
        size_w *= 2;
        nav_seek_content.setFrame_2(org_x, org_y, size_w, size_h);

    }

    /**************************************************************/
    //Notify API
    public void update_Automix_H(int p)
    {
        nav_seek_content.update_Automix_H(p);
    }

    public void update_Automix_Enable(ChannelItem item)
    {
        auto_mix_switch.update_Automix_Enable(item);
    }

}
