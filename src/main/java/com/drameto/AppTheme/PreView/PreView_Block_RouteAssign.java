/*
 * Shows a titled preview block that embeds a routing view and, on tap, opens a second routing view
 * in a dialog. Route choices from either view go to the single PreView_RouteAssign_Listener.
 * Choices made in the popup are also pushed back into the embedded view. update_homeSeekBar
 * refreshes both views so they show the same selection, and the channel type and item set on the
 * block are passed down to the embedded view.
 */
package com.drameto.AppTheme.PreView;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Router_Contain;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;
import com.drameto.ksandriodapp.R;

public class PreView_Block_RouteAssign extends Basic_PreView_Block implements Router_Contain.Router_Contain_Listener {
    /**
     * Embedded routing view; it fills the area under the title and reports its route choices to
     * this block.
     */
    Router_Contain contain;
    protected PreView_RouteAssign_Listener delegate;
    Router_Contain pop_contain;

    public PreView_Block_RouteAssign(Context context) {
        super(context);
        this.setTitle(R.string.home_200);
        line_right = line_bottom = false;
        sub_nav_type = Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_None;

        addView(contain = new Router_Contain(context));
        contain.setDelegate(this);

        setTap_delegate(new Basic_View_Listener() {
            @Override
            public void tap_Gesture(UIView view) {
                // With no routes in the embedded view there is nothing to choose, so no dialog
                // opens.
                if (contain.catRouterItemArray.size() == 0) {
                    return;
                }
                // A new popup view is built on every tap and kept in pop_contain so
                // update_homeSeekBar can reach it while it is shown.
                pop_contain = new Router_Contain(context);
                pop_contain.setAt_pop(true);
                pop_contain.setChannelType(channel_type);
                pop_contain.setChannelItem(channel_item);
                size_w = UILogic.tip_popW / 5;
                // The width is one fifth of tip_popW per route, plus fixed padding and one pixel
                // per route; with tip_popW 500 and 3 routes this is 100*3+30+3+30 = 363.
                size_w = size_w * pop_contain.catRouterItemArray.size() + 30 + pop_contain.catRouterItemArray.size() + 30;
                show_Dialog(pop_contain, size_w, UILogic.tip_popH * 2);

                pop_contain.setDelegate(new Router_Contain.Router_Contain_Listener() {
                    @Override
                    public void homeSeek_Router(ChannelItem channelItem, RouterItem routerItem) {
                        if (delegate != null) {
                            delegate.homeSeek_Router(channelItem);
                        }
                        // Keeps the embedded view in step with the choice made in the popup.
                        contain.update_homeSeekBar(channelItem, routerItem);
                    }
                });
            }
        });
    }

    @Override
    public void setChannelType(KSEnum.ChannelType channelType) {
        super.setChannelType(channelType);
        contain.setChannelType(channelType);
    }

    @Override
    public void homeSeek_Router(ChannelItem channelItem, RouterItem routerItem) {
        if (delegate != null) {
            delegate.homeSeek_Router(channelItem);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x = 0;
        org_y = tv_title.max_y;
        size_w = width;
        size_h = height - org_y;
        // The routing view takes the full width and all the height below the title.
        contain.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void setChannelItem(ChannelItem channelItem) {
        super.setChannelItem(channelItem);
        contain.setChannelItem(channelItem);
    }

    public void update_homeSeekBar(ChannelItem channelItem, RouterItem routerItem) {
        contain.update_homeSeekBar(channelItem, routerItem);

        // pop_contain stays set after the dialog closes; a popup with no parent is no longer on
        // screen and is skipped.
        if (pop_contain != null) {
            if (pop_contain.getParent() != null) {
                pop_contain.update_homeSeekBar(channelItem, routerItem);
            }
        }
    }

    public void setDelegate(PreView_RouteAssign_Listener preView_routeAssign_listener) {
        this.delegate = preView_routeAssign_listener;
    }

    public interface PreView_RouteAssign_Listener {
        void homeSeek_Router(ChannelItem item);
    }
}
