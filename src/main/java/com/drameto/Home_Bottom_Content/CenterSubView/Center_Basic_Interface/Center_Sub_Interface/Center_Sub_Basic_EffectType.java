/*
 * Shows a list screen made of a background container with a two-column header row and a table
 * beneath it, plus a reload button in the lower right. showSubView creates these views and
 * registers this instance as the button's delegate. layoutSubviews sizes the container from the
 * button's position and splits it into header and table. A reload tap goes to reload_Tap, which
 * does nothing here, so any reload behaviour comes from a subclass override.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.EffectType_Bg_Contain;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UITableView;
import com.drameto.ksandriodapp.R;

public class Center_Sub_Basic_EffectType extends Center_Sub_Basic_View implements Basic_Button.ButtonTap_Listener {

    Basic_Button reload_btn;
    EffectType_Bg_Contain bg_contain;
    Basic_Label num_tv, name_tv;
    /**
     * Protected so subclasses can fill the table with rows.
     */
    protected UITableView tableView;

    public Center_Sub_Basic_EffectType(Context context) {
        super(context);
    }

    @Override
    protected void showSubView() {
        super.showSubView();
        GCLog("7899 =====");

        addView(bg_contain = new EffectType_Bg_Contain(context));

        num_tv = new Basic_Label(context);
        bg_contain.addView(num_tv);
        num_tv.setText("\u5e8f\u53f7");
        num_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        num_tv.setFontBold(true);
        num_tv.setTextColor(R.color.white);
        num_tv.setFontSize(30.0F);
        num_tv.setBgColor(R.color.AppThemeNavColor);

        name_tv = new Basic_Label(context);
        bg_contain.addView(name_tv);
        name_tv.setText("\u540d\u79f0");
        name_tv.setFontBold(true);
        name_tv.setTextColor(R.color.white);
        name_tv.setFontSize(30.0F);
        name_tv.setBgColor(R.color.AppThemeNavColor);

        tableView = new UITableView(context);
        bg_contain.addView(tableView);

        addView(reload_btn = new Basic_Button(context));
        reload_btn.setBgImage(R.mipmap.ble_refresh_off, Basic_Button.ButtonState.UIControlState_Normal);
        reload_btn.setBgImage(R.mipmap.ble_refresh_on, Basic_Button.ButtonState.UIControlState_Hilighted);
        reload_btn.setBgImage(R.mipmap.ble_refresh_on, Basic_Button.ButtonState.UIControlState_Selected);
        reload_btn.setDelegate(this);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // The views exist only after showSubView, so layout waits for load_ok.
        if (!load_ok){ return; }

        size_w = 80;
        size_h = size_w;

        // The 80-pixel button is inset by 1.5 times its size from the right and bottom edges. A
        // width of 800 gives an x of 680.
        org_x = width - size_w*3/2;
        org_y = height - size_h*3/2;
        reload_btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = spaceX * 2;
        org_y = spaceY;
        size_w = width - org_x * 2;
        // The container ends spaceY above the button's top edge, so the two never overlap.
        size_h = reload_btn.min_y - spaceY;
        bg_contain.setFrame_2(org_x,org_y,size_w,size_h);

        space = 8;
        org_x = space;
        org_y = 0;
        size_h = 70;
        // The header is 70 high and the first column is 210 wide. The second label fills the rest
        // of the container, minus the 8-pixel margin.
        size_w= size_h * 3;
        num_tv.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = num_tv.max_x;
        size_w = bg_contain.width - org_x - space;
        name_tv.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = space;
        // The table starts under the header and takes the remaining height of the container.
        org_y = num_tv.max_y;
        size_w = bg_contain.width - org_x * 2;
        size_h = bg_contain.height - org_y;
        tableView.setFrame_2(org_x,org_y,size_w,size_h);
    }

    @Override
    public void btn_Touch(Basic_Button basic_button) {
        reload_Tap();
    }

    protected void reload_Tap(){}
}
