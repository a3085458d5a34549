package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;

import com.drameto.AppPro.RouterItem;

/**
 * Route panel of an aux/FX route: the one picked in the route nav bar's group list. The
 * controller re-attaches this panel on every pick, which reloads it.
 */
public class Over_OtherRoute_UI extends Over_MainRoute_UI {
    /**
     * The picked route; Overview_Controller.route_Tap sets it before attaching this panel.
     */
    public RouterItem route_item;

    public Over_OtherRoute_UI(Context context) {
        super(context);
    }

    @Override
    protected RouterItem route_Item() {
        return route_item;
    }
}
