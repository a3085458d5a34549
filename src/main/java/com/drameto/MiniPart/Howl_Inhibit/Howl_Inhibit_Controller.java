/*
 * A screen with a visible navigation bar, a narrow left panel and a wide right panel. It passes
 * the Update_Center_Controller callbacks on to whichever panel handles each one.
 */
package com.drameto.MiniPart.Howl_Inhibit;

import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.util.Timer;
import java.util.TimerTask;

public class Howl_Inhibit_Controller extends Update_Center_Controller {

    int h_space;

    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();
        hiddenNavBar(false);
        setTitle(R.string.home_377);

        addSubview(inhibit_left = new Howl_Inhibit_Left(this));
        addSubview(inhibit_right = new Howl_Inhibit_Right(this));
    }

    @Override
    public void viewWillLayoutSubviews() {
        super.viewWillLayoutSubviews();
        // Taking width 1200 and a bar of 60, the left panel sits at x 30 and is 200 wide, and the
        // right one starts at 260 and is 1200-260-30 = 910 wide. Both share a top and height that
        // leave one bar of gap below the nav bar and at the bottom.
        size_w = width / 6;
        spaceY = UILogic.longBarH;
        spaceX = UILogic.longBarH / 2;
        org_x = spaceX;
        org_y = nav_bar.max_y + spaceY;
        size_h = height - org_y - spaceY;
        inhibit_left.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = org_x + size_w + spaceX;
        size_w = width - org_x - spaceX;
        inhibit_right.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void viewWillAppear() {
        super.viewWillAppear();
        // Both panels reload 200 ms later; the Timer's own thread hands the reload to the UI
        // thread. Each appearance creates a new Timer.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        inhibit_left.reload_All();
                        inhibit_right.reload_All();
                    }
                });
            }
        }, 200);
    }

    Howl_Inhibit_Left inhibit_left;
    Howl_Inhibit_Right inhibit_right;

    @Override
    public void update_Fs_Button(int type) {
        inhibit_right.update_Fs_Button(type);
    }

    @Override
    public void update_Fs_Peq(int other) {
        inhibit_right.update_Fs_Peq(other);
    }

    @Override
    public void update_Fs_Type_Selete() {
        inhibit_left.update_Fs_Type_Selete();
    }

    @Override
    public void reload_All_Show() {
        // A full refresh only updates the right panel's buttons, and only while
        // ProHandle.update_bottom is set; otherwise it returns with nothing done.
        if (!ProHandle.update_bottom) {
            return;
        }
        inhibit_right.update_Fs_Button(0);
    }
}
