/*
 * Builds a vertical column of route buttons, one per RouterItem from index 1 of
 * ProHandle.getRouterItemArray(); index 0 gets no button. Each button's view id equals its item's
 * list index, so layout and taps map buttons back to items by id. The item at index 1 starts
 * selected; a tap on another button moves the selection, records the item in last_routerItem and
 * passes it to the delegate.
 */
package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.UIView;

import java.util.ArrayList;

public class Route_Group_Content extends UIView implements Basic_Button.ButtonTap_Listener {
    ArrayList<RouterItem> router_item_array = ProHandle.getRouterItemArray();
    Basic_Button last_btn;
    private Route_Group_Content_Delegate delegate;

    RouterItem last_routerItem;

    public Route_Group_Content(Context context) {
        super(context);

        for (int i = 1; i <router_item_array.size();i++){

            RouterItem routerItem = router_item_array.get(i);

            Basic_Button routeBtn = new Basic_Button(context);
            routeBtn.setBgImage(routerItem.over_nav_route_off, Basic_Button.ButtonState.UIControlState_Normal);
            routeBtn.setBgImage(routerItem.over_nav_route_on, Basic_Button.ButtonState.UIControlState_Selected);
            addView(routeBtn);
            routeBtn.setId(i);
            routeBtn.setDelegate(this);

            if (i == 1){
                last_btn = routeBtn;
                routeBtn.setSelecte_me(true);
                last_routerItem = routerItem;
            }
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        {
            {
                org_x = 0;
                size_w = width;
                // Each button is 102/586 of the height with a 5/586 gap above it; at height 586
                // the tops fall at 5, 112, 219 and so on.
                size_h = height * 102/586;
                spaceY = height * 5/586;
            }

            // Buttons are stacked in reverse id order, top to bottom
            for (int j = 1; j < router_item_array.size();j++){
                // j = 1 fetches the highest id, so the last router item sits at the top and item 1
                // at the bottom.
                Basic_Button routeBtn = (Basic_Button)findViewById(router_item_array.size() - j);
                org_y = spaceY + (spaceY + size_h) * (j-1);
                routeBtn.setFrame_2(org_x,org_y,size_w,size_h);
            }

        }


    }

    @Override
    public void btn_Touch(Basic_Button current_btn) {
        if (current_btn == last_btn) return;

        last_btn.setSelecte_me(false);
        last_btn = current_btn;
        current_btn.setSelecte_me(true);

        int btn_i = current_btn.getId();
        // The id set in the constructor is the list index, so this returns the tapped button's own
        // item.
        RouterItem routerItem = router_item_array.get(btn_i);
        last_routerItem = routerItem;

        if (delegate != null){
            delegate.route_Tap(routerItem);
        }

    }

    public interface Route_Group_Content_Delegate{
        void route_Tap(RouterItem routerItem);
    }

    public void setDelegate(Route_Group_Content_Delegate delegate) {
        this.delegate = delegate;
    }
}
