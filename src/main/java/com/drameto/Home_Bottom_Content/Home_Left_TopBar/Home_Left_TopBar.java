/*
 * Builds a vertical column of three image buttons (home, back to default, mute group) and turns
 * their taps into calls on one registered listener. The constructor creates, skins and titles the
 * buttons, and hides the mute-group button for some device types. layoutSubviews stacks them from
 * top to bottom. btn_Touch is the delegate of all three and maps the tapped button to back_Home,
 * to_Default or mute_Group.
 */
package com.drameto.Home_Bottom_Content.Home_Left_TopBar;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Home_Left_Button;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class Home_Left_TopBar extends UIView implements Basic_Button.ButtonTap_Listener {

    Home_Left_Button home_btn;
    Home_Left_Button default_btn;
    Home_Left_Button muteGroup_btn;

    public Home_Left_TopBar(Context context) {
        super(context);

        addView(home_btn = new Home_Left_Button(context));
        addView(default_btn = new Home_Left_Button(context));
        addView(muteGroup_btn = new Home_Left_Button(context));

        home_btn.setBgImage(R.mipmap.top_left_home_off, Basic_Button.ButtonState.UIControlState_Normal);
        home_btn.setBgImage(R.mipmap.top_left_home_on, Basic_Button.ButtonState.UIControlState_Hilighted);

        default_btn.setBgImage(R.mipmap.top_left_to_default_off, Basic_Button.ButtonState.UIControlState_Normal);
        default_btn.setBgImage(R.mipmap.top_left_to_default_on, Basic_Button.ButtonState.UIControlState_Hilighted);

        muteGroup_btn.setBgImage(R.mipmap.top_left_mute_group_off, Basic_Button.ButtonState.UIControlState_Normal);
        muteGroup_btn.setBgImage(R.mipmap.top_left_mute_group_on, Basic_Button.ButtonState.UIControlState_Hilighted);

        home_btn.setDelegate(this);
        default_btn.setDelegate(this);
        muteGroup_btn.setDelegate(this);

        home_btn.setTitle(R.string.home_310);
        default_btn.setTitle(R.string.home_311);
        muteGroup_btn.setTitle(R.string.home_312);

        // Device types TF12 and TF10 fall through into the MG12 case, so all three hide the
        // mute-group button; every other type keeps it.
        switch (DeviceItem.device_type) {
            case DeviceType_TF12:
            case DeviceType_TF10:

            case DeviceType_MG12:
                muteGroup_btn.hidden(true);
                break;
        }

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The height is split into tenths: home takes 4, and default and mute group take 3 each.
        // For height 205, each_h is 20, which gives heights 80, 60 and 60; the remainder of the
        // division is left unused.
        int each_h = this.height / 10;

        org_x = 0;
        org_y = 0;
        size_w = this.width;
        size_h = each_h * 4;
        home_btn.setFrame_2(org_x, org_y, size_w, size_h);

        // Each later button starts 2 pixels below the previous button's max_y, so the buttons must
        // be framed in this order.
        org_y = home_btn.max_y + 2;
        size_h = each_h * 3;
        default_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_y = default_btn.max_y + 2;
        muteGroup_btn.setFrame_2(org_x, org_y, size_w, size_h);

    }

    @Override
    public void btn_Touch(Basic_Button button) {
        // Taps that arrive before a listener is set are dropped; an identity comparison picks
        // which callback fires.
        if (home_Left_TopBar_Listener != null) {
            if (button == home_btn) {
                home_Left_TopBar_Listener.back_Home();

            } else if (button == default_btn) {
                home_Left_TopBar_Listener.to_Default();

            } else  if(button == muteGroup_btn){
                home_Left_TopBar_Listener.mute_Group();
            }
        }
    }

    private Home_Left_TopBar_Listener home_Left_TopBar_Listener;

    public void setHome_Left_TopBar_Listener(Home_Left_TopBar_Listener l) {
        home_Left_TopBar_Listener = l;
    }

    public interface Home_Left_TopBar_Listener {
        void back_Home();

        void to_Default();

        void mute_Group();
    }

}
