/*
 * Builds a full-screen page with two stacked background images, a top tab bar, a content page
 * below it and a route selector in the bottom-right corner, all sized as proportions of a 2048 by
 * 1536 grid. Tab taps from Over_Nav_bar arrive in over_Nav_Tap, which swaps in one of three lazily
 * created pages and hands it the current route panel. Route taps from Over_Route_NavBar arrive in
 * route_Tap, which picks the main or other route panel, flips the backgrounds and then reruns
 * over_Nav_Tap with the remembered tab. route_ui and nav_type are the state the two callbacks
 * share.
 */
package com.drameto.MiniPart.Chan_Overview;

import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_BasicRoute_UI;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_Center_Main;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_Left_Main;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_MainRoute_UI;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_Nav_bar;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_OtherRoute_UI;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_Right_Main;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_Route_NavBar;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_Sub_Main;
import com.drameto.ksandriodapp.R;

public class Overview_Controller extends Update_Center_Controller implements Over_Nav_bar.Over_Nav_bar_Delegate, Over_Route_NavBar.Over_Route_NavBar_Delegate {
    /**
     * The main background shows for the RoutType_Off route type and the other background for every
     * other type; route_Tap sets exactly one of them visible.
     */
    Basic_ImageView main_route_bgImgV,other_route_bgImgV;
    Over_Nav_bar nav_bar;
    Over_Sub_Main sub_main;
    Over_Route_NavBar route_navBar;
    /**
     * Both route panels belong to this instance and are created in viewDidLoad.
     */
    Over_MainRoute_UI mainRoute_ui;
    Over_OtherRoute_UI otherRoute_ui;
    /**
     * Points at either mainRoute_ui or otherRoute_ui and is the panel given to the current page
     * through setRoute_ui; it starts as mainRoute_ui.
     */
    Over_BasicRoute_UI route_ui;
    /**
     * Remembered so that route_Tap can rebuild the same tab after switching panels.
     */
    KSEnum.Over_Nav_Type nav_type=KSEnum.Over_Nav_Type.Over_Nav_Left;

    // Lazily created content pages for the three nav tabs
    Over_Left_Main left_main;
    Over_Center_Main center_main;
    Over_Right_Main right_main;

    protected void viewDidLoad() {
        super.viewDidLoad();
        setBgColor(R.color.red);

        addSubview(main_route_bgImgV =new Basic_ImageView(context));
        main_route_bgImgV.setImage_mode(Basic_ImageView.UIViewContentMode.UIViewContentModeScaleAspectFill);
        main_route_bgImgV.setImage(R.mipmap.over_main_route_bg);


        addSubview(other_route_bgImgV =new Basic_ImageView(context));
        other_route_bgImgV.setImage_mode(Basic_ImageView.UIViewContentMode.UIViewContentModeScaleAspectFill);
        other_route_bgImgV.setImage(R.mipmap.over_other_route_bg);
        other_route_bgImgV.hidden(true);


        addSubview(nav_bar = new Over_Nav_bar(context));
        nav_bar.setDelegate(this);

        // route_ui must be assigned before over_Nav_Tap runs, because over_Nav_Tap calls
        // route_ui.removeFromSuperview() without a null check.
        mainRoute_ui=new Over_MainRoute_UI(context);
        otherRoute_ui=new Over_OtherRoute_UI(context);
        route_ui =mainRoute_ui;
        // The frame set inside over_Nav_Tap here is set again by viewWillLayoutSubviews, which
        // also needs sub_main to be non-null by then.
        over_Nav_Tap(KSEnum.Over_Nav_Type.Over_Nav_Left);

        addSubview(route_navBar=new Over_Route_NavBar(context));
        route_navBar.setDelegate(this);
    }
    /**
     * With width 2048 and height 1536, the nav bar spans y 0 to 141, the page starts at y 166 with
     * height 1370, and route_navBar is 441 by 582 at (1607, 954), flush with the bottom-right
     * corner.
     */
    public void viewWillLayoutSubviews() {
        super.viewWillLayoutSubviews();
        main_route_bgImgV.setFrame_2(0,0,width,height);
        other_route_bgImgV.setFrame_2(0,0,width,height);
        org_x = 0;
        org_y = 0;
        size_w = width;
        size_h = height * 141 / 1536;
        nav_bar.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0;
        org_y = height * 166 / 1536;
        size_w = width;
        size_h = height - org_y;
        sub_main.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = width * 1607/2048;
        org_y = height * 954/1536;
        size_w = width - org_x;
        size_h = height - org_y;
        route_navBar.setFrame_2(org_x,org_y,size_w,size_h);
    }

    /**
     * Each accessor creates its page on first use and then returns the same instance, so switching
     * tabs reuses pages instead of rebuilding them.
     */
    Over_Left_Main left_main(){
        if(left_main==null)
            left_main=new Over_Left_Main(this);
        return left_main;
    }
    Over_Center_Main center_main(){
        if(center_main==null)
            center_main=new Over_Center_Main(this);
        return  center_main;
    }
    Over_Right_Main right_main(){
        if(right_main==null)
            right_main=new Over_Right_Main(this);
        return right_main;
    }


    /**
     * Uses the same page geometry as viewWillLayoutSubviews so the new page is placed correctly
     * without waiting for a layout pass.
     */
    public void over_Nav_Tap(KSEnum.Over_Nav_Type nav_type) {
        this.nav_type=nav_type;

        org_x = 0;
        org_y = height * 166 / 1536;
        size_w = width;
        size_h = height - org_y;

        // The route panel is detached from whatever parent holds it before it is handed to the
        // newly chosen page.
        route_ui.removeFromSuperview();

        if(sub_main!=null)
            sub_main.removeFromSuperview();
        // There is no default case, so the three enum values listed here are the only ones that
        // set sub_main.
        switch (nav_type){
            case Over_Nav_Left:
                sub_main=left_main();
                break;
            case Over_Nav_Center:
                sub_main=center_main();
                break;
            case Over_Nav_Right:
                sub_main=right_main();
                break;
        }
        sub_main.setRoute_ui(route_ui);

        addSubview(sub_main);
        sub_main.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void route_Tap(RouterItem item) {
        if(route_ui!=null)
            route_ui.removeFromSuperview();
        switch (item.router_type){
            case RoutType_Off:
                main_route_bgImgV.hidden(false);
                other_route_bgImgV.hidden(true);
                route_ui=mainRoute_ui;
                break;
                default:
                    main_route_bgImgV.hidden(true);
                    other_route_bgImgV.hidden(false);
                    otherRoute_ui.route_item=item;
                    route_ui=otherRoute_ui;
                    break;
        }

        // Reattaches the chosen panel by rebuilding the current tab's page with the updated
        // route_ui.
        over_Nav_Tap(nav_type);
    }
}
