package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;

/**
 * Tab 2: the remaining mono channels, then stereo (AES) and USB playback.
 */
public class Over_Center_Main extends Over_Sub_Main {

    public Over_Center_Main(Context context) {
        super(context);
        sub_nav_bar.setChItemArray(center_ChItemArray());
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
