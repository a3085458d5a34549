/*
 * Shows the UI settings screen, with a UI_Left_View and a UI_Right_View side by side under the
 * navigation bar; the color and brightness update goes to the left panel and the side-bar update
 * goes to the right.
 */
package com.drameto.MiniPart.App_UI_View;

import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.ksandriodapp.R;

public class App_UI_Controller extends Update_Center_Controller{
    UI_Left_View left_view;
    UI_Right_View right_view;

    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();

        hiddenNavBar(false);
        setTitle(R.string.home_092);
        addSubview(left_view=new UI_Left_View(context));
        addSubview(right_view=new UI_Right_View(context));

    }

    @Override
    public void viewWillLayoutSubviews() {
        super.viewWillLayoutSubviews();

        org_x=spaceX;
        org_y=nav_bar.max_y+spaceY;

        // Three spaceX gaps are taken from the width (left margin, middle, right margin), so width
        // 1000 and spaceX 20 give two panels 470 wide.
        size_w=(width-3*spaceX)/2;
        size_h=height-org_y-spaceY;

        left_view.setFrame_2(org_x,org_y,size_w,size_h);

        org_x=left_view.max_x+spaceX;

        right_view.setFrame_2(org_x,org_y,size_w,size_h);
    }

    /**
     * The body is empty, so a full reload leaves this screen unchanged.
     */
    @Override
    public void reload_All_Show() {

    }

    @Override
    public void update_Ui_Color_Brightness() {
        left_view.update_Ui_Color_Brightness();
    }

    @Override
    public void update_Mac_Side_Bar() {
        right_view.update_Mac_Side_Bar();
    }
}
