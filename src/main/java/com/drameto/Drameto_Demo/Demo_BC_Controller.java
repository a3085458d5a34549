/*
 * Base controller for demo screens that creates styled labels, buttons and containers, registers
 * each in sub_array, and lays them out by their index in that list. Buttons fill two-column rows
 * anchored at the bottom, and the other views split the space between the navigation bar and the
 * top button row. Taps come back through btn_Touch, which subclasses override.
 */
package com.drameto.Drameto_Demo;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Share_Utils.SoundPoolUtil;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Controller;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class Demo_BC_Controller extends Basic_Controller implements Basic_Button.ButtonTap_Listener {

    /**
     * Views in creation order; layoutSubviews expects every button to be added before any other
     * view.
     */
    public ArrayList sub_array = new ArrayList();

    public Basic_Label make_Label(String info)
    {
        Basic_Label label_out;
        label_out = UIView.instance(Basic_Label.class);
        addSubview(label_out);
        sub_array.add(label_out);
        label_out.setBgColor(R.color.darkslateblue);
        label_out.setTextColor(R.color.white);
        label_out.setFontSize(50);
        label_out.setFontBold(true);
        label_out.setText(info);
        GCBorderRadius(label_out,20);
        return label_out;
    }
    public Basic_Button make_Button(String info)
    {
        Basic_Button btn_out;
        btn_out = UIView.instance(Basic_Button.class);
        addSubview(btn_out);
        sub_array.add(btn_out);
        btn_out.setBgImage(GC_Image("red"), Basic_Button.ButtonState.UIControlState_Normal);
        btn_out.setDelegate(this);
        btn_out.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        btn_out.setTitleColor(R.color.green, Basic_Button.ButtonState.UIControlState_Selected);
        btn_out.setTitle(info, Basic_Button.ButtonState.UIControlState_Normal);
        GCBorderRadius(btn_out,75);
        return btn_out;
    }

    public UIView make_Contain()
    {
        UIView contain_out = UIView.instance(UIView.class);
        contain_out.setBgColor(R.color.blue);
        addSubview(contain_out);
        sub_array.add(contain_out);
        GCBorderRadius(contain_out,20);
        return contain_out;
    }
    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();
        // The system may start a demo without the entry screen, which sets up the key click.
        ProHandle.sound_pool_util = SoundPoolUtil.getInstance(context);
        hiddenNavBar(false);
        setHiddenBack(true);
        setTitle("测试");
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        int contain_h=0,gap=30;
        UIView temp_view;
        int contain_start=0;
        for (int i=0;i<sub_array.size();i++)
        {
            temp_view = (UIView) sub_array.get(i);
            if(temp_view instanceof Basic_Button)
            {
                // Three 15 px margins leave two equal columns: on a 1080 px screen size_w is 517.
                size_w = (width-45)/2;
                size_h = 150;
                // Entries 0 and 1 sit in the bottom row at height-180; every later button shares
                // the row at height-360.
                if(i>1)
                {
                    org_y = height-(size_h+gap)*2;
                }
                else
                {
                    org_y = height-(size_h+gap)*1;
                }
                // Even indices go to the left column at x=15, odd ones to x=size_w+30, e.g. 547 on
                // a 1080 px screen.
                org_x = (size_w+15)*(i%2)+15;
                temp_view.setFrame_2(org_x,org_y,size_w,size_h);
            }
            else
            {
                if(contain_h==0)
                {
                    // At the first non-button view, org_y still holds the last button's top, so
                    // the free height runs from the nav bar's bottom to that row.
                    contain_h = org_y-nav_bar.max_y;
                    contain_start = i;
                    // Remaining views share that height with one gap above, between and below
                    // them: with one container, a nav bar ending at 200 and buttons at 1740,
                    // contain_h is 1540 and size_h is 1480.
                    size_h = (contain_h-(sub_array.size()-i+1)*gap)/(sub_array.size()-i);
                    size_w = width*19/20;
                    org_x = (width-size_w)/2;
                    org_y = nav_bar.max_y+gap;
                }
                temp_view.setFrame_2(org_x,org_y+(size_h+gap)*(i-contain_start),size_w,size_h);
            }
        }

    }

    @Override
    public void btn_Touch(Basic_Button btn) {

    }

}
