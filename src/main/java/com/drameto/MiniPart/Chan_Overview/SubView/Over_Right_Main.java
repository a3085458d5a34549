/*
 * Panel for tab 3 that fills its sub nav bar from right_ChItemArray and, on a nav tap, reloads the
 * current route panel instead of swapping it.
 */
package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;

/**
 * Tab 3: the FX returns.
 */
public class Over_Right_Main extends Over_Sub_Main {

    public Over_Right_Main(Context context) {
        super(context);
        sub_nav_bar.setChItemArray(right_ChItemArray());
    }

    /**
     * The panel shows the picked channel's routing.
     */
    @Override
    public void sub_Nav_Tap(ChannelItem ch_item) {
        // The tapped channel is not passed on; Over_OtherRoute_UI also passes this check, being a
        // subclass of Over_MainRoute_UI.
        if (route_ui instanceof Over_MainRoute_UI) {
            ((Over_MainRoute_UI) route_ui).reload_Route();
        }
    }
}
