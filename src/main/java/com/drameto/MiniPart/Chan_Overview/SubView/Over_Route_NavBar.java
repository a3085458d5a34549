/*
 * Two stacked toggle buttons, with a Route_Group_Content list to their left; main route starts
 * selected. Selecting other route attaches the group list and reports its last_routerItem.
 * Selecting main route detaches the list and reports the first item of
 * ProHandle.getRouterItemArray(). Items picked inside the list are passed straight on through
 * route_Tap.
 */
package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class Over_Route_NavBar extends UIView implements Basic_Button.ButtonTap_Listener, Route_Group_Content.Route_Group_Content_Delegate {
    Basic_Button main_Route_btn,other_Route_btn;
    /**
     * Holds the selected button; exactly one of the two buttons is selected at any time.
     */
    Basic_Button last_btn;
    Route_Group_Content group_content;

    public Over_Route_NavBar(Context context) {
        super(context);
        addView(main_Route_btn=new Basic_Button(context));
        main_Route_btn.setBgImage(R.mipmap.nav_main_route_off, Basic_Button.ButtonState.UIControlState_Normal);
        main_Route_btn.setBgImage(R.mipmap.nav_main_route_on, Basic_Button.ButtonState.UIControlState_Selected);
        main_Route_btn.setDelegate(this);

        addView(other_Route_btn=new Basic_Button(context));
        other_Route_btn.setBgImage(R.mipmap.nav_other_route_off, Basic_Button.ButtonState.UIControlState_Normal);
        other_Route_btn.setBgImage(R.mipmap.nav_other_route_on, Basic_Button.ButtonState.UIControlState_Selected);
        other_Route_btn.setDelegate(this);


        // group content is only attached while the other-route button is selected
        group_content=new Route_Group_Content(context);
        group_content.setDelegate(this);
        last_btn=main_Route_btn;
        last_btn.setSelecte_me(true);

    }

    @Override
    public void layoutSubviews() {
        // At width 445 and height 551, the group list is 265 by 551 and both buttons are 180 wide:
        // other route is 342 tall at the top and main route fills the remaining 209.
        super.layoutSubviews();
        org_x=0;
        org_y=0;
        size_w=width * 265/445;
        size_h=height;

        // The list is framed even while detached, since the buttons' x is taken from its max_x.
        group_content.setFrame_2(org_x,org_y,size_w,size_h);
        org_x=group_content.max_x;
        size_w=width-org_x;
        size_h=height * 342 / 551;
        other_Route_btn.setFrame_2(org_x, org_y, size_w, size_h);
        org_y=other_Route_btn.max_y;
        size_h=height-org_y;
        main_Route_btn.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void btn_Touch(Basic_Button btn) {
        // Repeated taps on the selected button return here, so group_content is added only when
        // switching from main, after it was removed.
        if(btn==this.last_btn)
            return;

        this.last_btn.setSelecte_me(false);

        this.last_btn=btn;
        btn.setSelecte_me(true);

        if(btn==other_Route_btn){

            addView(group_content);
            if(delegate!=null)
                delegate.route_Tap(group_content.last_routerItem);
        }else if(btn==main_Route_btn){
           group_content.removeFromSuperview();
            if(delegate!=null){
                // An empty list makes get(0) throw IndexOutOfBoundsException.
                ArrayList<RouterItem> routerItems=ProHandle.getRouterItemArray();
                delegate.route_Tap(routerItems.get(0));
            }
        }

    }

    @Override
    public void route_Tap(RouterItem item) {

        if(delegate!=null)
            delegate.route_Tap(item);
    }

    public void setDelegate(Over_Route_NavBar_Delegate delegate){
        this.delegate=delegate;
    }
    private Over_Route_NavBar_Delegate delegate;

    public interface Over_Route_NavBar_Delegate{
        void route_Tap(RouterItem item);
    }
}
