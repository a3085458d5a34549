package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;

/**
 * Tab 1: the first five channels (any type but None).
 */
public class Over_Left_Main extends Over_Sub_Main {

    public Over_Left_Main(Context context) {
        super(context);
        sub_nav_bar.setChItemArray(left_ChItemArray());
    }

    /**
     * The panel shows the picked channel's routing.
     */
    @Override
    public void sub_Nav_Tap(ChannelItem ch_item) {
        if (route_ui instanceof Over_MainRoute_UI) {
            ((Over_MainRoute_UI) route_ui).reload_Route();
        }
    }
}
