/*
 * Builds a horizontal bar with one check button per mute group item and keeps one of them as the
 * current choice in last_check. setMute_group_item_array must run before layoutSubviews, because
 * layout walks the same list and finds each button by the view id it was given, which is its list
 * index. A tap on another button moves the check_on_me flag from the old item to the new one and
 * tells the listener with is_init false. The initial pick and outside updates report with is_init
 * true. Buttons are looked up by group_num, so each item's group_num has to equal its list index.
 */
package com.drameto.MiniPart.App_MuteGroups;

import android.content.Context;

import com.drameto.AppPro.MuteGroupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.UIView;

import java.util.ArrayList;

public class Group_Nav_CheckBar extends UIView {

    /**
     * Item list; its indexes double as the child button view ids.
     */
    ArrayList<MuteGroupItem> mute_group_item_array;
    /**
     * Button whose item currently has check_on_me set; taps and outside updates move it.
     */
    Group_Main_CheckBtn last_check;
    private Group_Nav_CheckBar_Listener delegate;

    public Group_Nav_CheckBar(Context context) {
        super(context);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Spacing assumes nine slots with eight gaps, whatever the list size. For example, height
        // 135 and width 1000 give size_w 104 and space (1000 - 936) / 8 = 8, so button i starts at
        // x = 112 * i.
        org_y = 0;
        size_h = height;
        size_w = size_h * 104 / 135;
        space = (width - size_w * 9) / 8;

        for (int i=0; i<mute_group_item_array.size(); i++) {
            Group_Main_CheckBtn check_btn = (Group_Main_CheckBtn)findViewById(i);
            org_x = (size_w + space) * i;
            check_btn.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    /**
     * The initial listener call only fires if setDelegate was called before this method.
     */
    public void setMute_group_item_array(ArrayList<MuteGroupItem> mute_group_item_array) {
        this.mute_group_item_array = mute_group_item_array;

        for (int i=0; i<mute_group_item_array.size(); i++) {
            MuteGroupItem item = mute_group_item_array.get(i);
            Group_Main_CheckBtn check_btn = new Group_Main_CheckBtn(context);
            addView(check_btn);
            check_btn.setMuteGroupItem(item);

            if (item.check_on_me) {
                last_check = check_btn;
                last_check.update_Check_On_Me();
                if (delegate != null) delegate.mute_Group_Check_At(last_check.mute_group_item, true);
            }

            check_btn.setId(i);
            check_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button bbtn) {
                    // A tap on the button that is already checked changes nothing and sends no
                    // callback.
                    if (bbtn == last_check) return;

                    last_check.mute_group_item.check_on_me = false;
                    last_check.update_Check_On_Me();

                    last_check = (Group_Main_CheckBtn)bbtn;
                    last_check.mute_group_item.check_on_me = true;
                    last_check.update_Check_On_Me();

                    if (delegate != null) delegate.mute_Group_Check_At(last_check.mute_group_item, false);
                }
            });
        }
    }

    public void update_Group_Nav_Check_Bar(MuteGroupItem mute_group_item) {
        last_check.update_Check_On_Me();
        // Relies on group_num matching the id set from the list index when the buttons were
        // created.
        last_check = (Group_Main_CheckBtn)findViewById(mute_group_item.group_num);
        last_check.update_Check_On_Me();
        if (delegate != null) delegate.mute_Group_Check_At(last_check.mute_group_item, true);
    }

    public void update_Group_Nav_Mute(MuteGroupItem mute_group_item) {
        Group_Main_CheckBtn check_btn = (Group_Main_CheckBtn)findViewById(mute_group_item.group_num);
        check_btn.update_Group_Mute_On();
    }

    public void setDelegate(Group_Nav_CheckBar_Listener delegate) {
        this.delegate = delegate;
    }


    public interface Group_Nav_CheckBar_Listener {
        public void mute_Group_Check_At(MuteGroupItem mute_group_item, Boolean is_init);
    }
}
