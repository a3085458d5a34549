package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;

import java.util.ArrayList;

/**
 * Route panel of an aux/FX route: the one picked in the route nav bar's group list. The
 * controller re-attaches this panel on every pick, which reloads it.
 */
public class Over_OtherRoute_UI extends Over_MainRoute_UI {

    public Over_OtherRoute_UI(Context context) {
        super(context);
    }

    /**
     * Falls back to the group list's starting item (router item 1) when no nav bar is found.
     */
    @Override
    protected RouterItem route_Item() {
        Over_Route_NavBar nav_bar = find_NavBar(getRootView());
        if (nav_bar != null && nav_bar.group_content.last_routerItem != null) {
            return nav_bar.group_content.last_routerItem;
        }
        ArrayList<RouterItem> items = ProHandle.getRouterItemArray();
        return items.get(items.size() > 1 ? 1 : 0);
    }

    static Over_Route_NavBar find_NavBar(View view) {
        if (view instanceof Over_Route_NavBar) { return (Over_Route_NavBar) view; }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Over_Route_NavBar found = find_NavBar(group.getChildAt(i));
                if (found != null) { return found; }
            }
        }
        return null;
    }
}
