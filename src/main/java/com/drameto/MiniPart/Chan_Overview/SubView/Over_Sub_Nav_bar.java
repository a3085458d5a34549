/*
 * Shows a horizontal bar of selectable channel buttons, one for each non-null entry of the list
 * passed to setChItemArray, which must be called before a layout pass because layoutSubviews walks
 * that list. Each button's view id is its list index, which layoutSubviews uses both to find the
 * button and to pick its slot. At most one button is selected at a time; tapping a different one
 * moves the selection and reports its channel to the listener.
 */
package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.UIView;

import java.util.ArrayList;

public class Over_Sub_Nav_bar extends UIView implements Basic_Button.ButtonTap_Listener {

    Basic_Button last_nav;
    ArrayList<ChannelItem> ch_item_array;
    private Over_Sub_Nav_bar_Listener delegate;

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0;
        org_y = 0;
        // Every button is 394/2048 of the bar width; the slot starts 17, 423, 829, 1235 and 1641
        // out of 2048 are 406 apart, leaving a 12-unit gap between buttons.
        size_w = width * 394/2048;
        size_h = height;

        for (int i = 0; i < ch_item_array.size();i++){
            if (ch_item_array.get(i) == null) {
                continue;
            }

            Basic_Button sub_nav_btn = (Basic_Button)findViewById(i);
            if (sub_nav_btn == null) continue;

            if (i == 0) {
                org_x = width * 17/2048;
            } else
            if (i == 1){
                org_x = width * 423/2048;
            } else
            if (i == 2){
                org_x = width * 829/2048;
            } else
            if (i == 3){
                org_x = width * 1235/2048;
            } else
            if (i == 4){
                org_x = width * 1641/2048;
            }

            sub_nav_btn.setFrame_2(org_x, org_y, size_w, size_h);
        }

    }

    public void setChItemArray(ArrayList<ChannelItem> ch_item_array) {
        this.ch_item_array = ch_item_array;


        for (int j = 0; j < ch_item_array.size(); j++) {
            ChannelItem channel_item = ch_item_array.get(j);
            if (channel_item == null) continue;

            Over_Sub_Nav_Btn nav_btn = new Over_Sub_Nav_Btn(context);
            addView(nav_btn);
            nav_btn.setDelegate(this);
            nav_btn.channel_item = channel_item;
            nav_btn.setBgImage(channel_item.over_nav_off,Basic_Button.ButtonState.UIControlState_Normal);
            nav_btn.setBgImage(channel_item.over_nav_on,Basic_Button.ButtonState.UIControlState_Selected);
            nav_btn.setId(j);

            // The first button created starts selected, so the bar has a current selection as soon
            // as it has any button.
            if (last_nav == null) {
                last_nav = nav_btn;
                last_nav.setSelecte_me(true);
            }
        }
    }

    @Override
    public void btn_Touch(Basic_Button current_nav) {
        // Re-tapping the selected button does nothing and sends no callback.
        if (current_nav == last_nav) return;

        last_nav.setSelecte_me(false);

        last_nav = current_nav;
        current_nav.setSelecte_me(true);

        Over_Sub_Nav_Btn sub_nav = (Over_Sub_Nav_Btn)current_nav;

        if (delegate != null){
            delegate.sub_Nav_Tap(sub_nav.channel_item);
        }
    }


    public Over_Sub_Nav_bar(Context context) {
        super(context);
    }

    public interface Over_Sub_Nav_bar_Listener{
        void sub_Nav_Tap(ChannelItem channel_item);
    }

    public void setDelegate(Over_Sub_Nav_bar_Listener delegate){
        this.delegate = delegate;
    }


}
