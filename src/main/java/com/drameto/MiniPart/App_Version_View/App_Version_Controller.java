/*
 * Builds a static info screen: an image filling the area under the navigation bar, and a bottom
 * row holding a version label and a title-only button. viewDidLoad creates and styles the views
 * once. viewWillLayoutSubviews then sizes them from the controller's width and height, reusing the
 * inherited org_x/org_y/size_w/size_h scratch fields for each frame in turn.
 */
package com.drameto.MiniPart.App_Version_View;

import com.drameto.AppPro.SetupItem;
import com.drameto.AppPro.Share_Utils.KSTool;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Controller;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.ksandriodapp.R;

/**
 * Screen with a background image filling the area below the nav bar, the app's and the mixer's
 * versions (0x9F, KSReceiveData) bottom left and a link button in the bottom-right corner.
 */
public class App_Version_Controller extends Basic_Controller
{

    Basic_ImageView bg_image_v;
    Basic_Button website_btn;
    Basic_Label version_tv;

    @Override
    protected void viewDidLoad()
    {
        super.viewDidLoad();
        hiddenNavBar(false);
        setTitle(R.string.home_001);
        bg_image_v = new Basic_ImageView(context);
        selfView.addView(bg_image_v);
        bg_image_v.setBgColor(R.color.red);
        bg_image_v.setImage(R.mipmap.about_us);
        bg_image_v.setImage_mode(Basic_ImageView.UIViewContentMode.UIViewContentModeScaleAspectFill);

        version_tv = new Basic_Label(context);
        addSubview(version_tv);
        version_tv.setTextColor(R.color.white);
        // The version values are read once here from static SetupItem fields, and this controller
        // does not read them again.
        version_tv.setText("App " + KSTool.getVersionName() + "   Host " + SetupItem.host_version
                + "   Core " + SetupItem.core_version + "   Ldr " + SetupItem.ldr_version);

        website_btn = new Basic_Button(context);
        addSubview(website_btn);
        website_btn.setTitle("www.vendor.example", Basic_Button.ButtonState.UIControlState_Normal);
        website_btn.setTitleColor(R.color.blue, Basic_Button.ButtonState.UIControlState_Normal);
        website_btn.setDelegate(new Basic_Button.ButtonTap_Listener()
        {
            @Override
            public void btn_Touch(Basic_Button sender)
            {
            }
        });
    }

    @Override
    public void viewWillLayoutSubviews()
    {
        super.viewWillLayoutSubviews();

        org_x = 0;
        // The image starts at the nav bar's bottom edge, so its height is whatever remains of the
        // screen.
        org_y = nav_bar.max_y;
        size_w = width;
        size_h = height - org_y;
        bg_image_v.setFrame_2(org_x, org_y, size_w, size_h);

        // The button is a quarter of the width left inside the two side margins, placed against
        // the right margin. For example, width 1000 and spaceX 20 give (1000-40)/4 = 240, at x =
        // 1000-20-240 = 740.
        int btn_w = (width - spaceX * 2) / 4;
        org_x = width - spaceX - btn_w;
        // The bottom row is height/10 tall, and size_h = height - org_y absorbs integer rounding.
        // For example, height 605 gives org_y 545 and size_h 60.
        org_y = height - height / 10;
        size_w = btn_w;
        size_h = height - org_y;
        website_btn.setFrame_2(org_x, org_y, size_w, size_h);
        // The label runs from spaceX to org_x - spaceX, leaving a margin before the button, and
        // shares the button's row and height.
        version_tv.setFrame_2(spaceX, org_y, org_x - 2 * spaceX, size_h);
    }

    public void reload_All_Show()
    {

    }
}
