/*
 * Builds the simple-mode home panel: a background image, a scene button, a professional-mode
 * button, three electric bars, a Wi-Fi state indicator, and one Home_Dial_Comm_Board for each item
 * in the top, center and bottom channel lists from ProHandle. Each board is given a view id equal
 * to its channel's raw_index. The layout pass and every refresh method find boards again with
 * findViewById, so they depend on the constructor having added them from the same ProHandle lists.
 * Taps on the three controls are passed to a Home_Simple_Mode_Listener set through setDelegate.
 * Dial taps move one focus between dials, and refresh requests reach the boards and bars through
 * the update_* and reload methods.
 */
package com.drameto.App_Home;

import android.content.Context;

import com.drameto.AppPro.App_Data_Center.App_Update_Center;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Home_Mode_Btn;
import com.drameto.AppTheme.AppBasicWidget.Mini_Show_State;
import com.drameto.AppTheme.Home_Dial_Board.Home_Basic_Dial;
import com.drameto.AppTheme.Home_Dial_Board.Home_Dial_Comm_Board;
import com.drameto.AppTheme.Home_Dial_Board.Simple_Electric_Bar;
import com.drameto.Home_Top_Content.Scene_Setup_Btn;
import com.drameto.ksandriodapp.R;

/**
 * Acts as the tap listener for its own buttons and as the listener for every dial board, so focus
 * and navigation are both handled here.
 */
public class App_Simple_Mode extends App_Update_Center implements Basic_Button.ButtonTap_Listener,
        Home_Dial_Comm_Board.Home_Dial_Comm_Board_Listener {

    /**
     * Receives navigation requests from btn_Touch, with one method for each of the three tappable
     * controls.
     */
    public interface Home_Simple_Mode_Listener {

        public void jump_To_Scene();
        public void mode_professinal();
        public void jump_To_Comm();
    }

    private Basic_ImageView bg_image_v;
    Scene_Setup_Btn scene_Btn;
    Home_Mode_Btn btn_professinal;
    Simple_Electric_Bar monitor_electric;
    Simple_Electric_Bar full_freq_electric;
    Simple_Electric_Bar sub_woofer_electric;
    Mini_Show_State mini_wifi;
    /**
     * Holds the dial that currently has focus so that dial_Touch can clear it. It stays null until
     * the first dial tap.
     */
    Home_Basic_Dial last_dial;


    /**
     * May be null, in which case btn_Touch ignores every tap.
     */
    protected Home_Simple_Mode_Listener delegate;

    public App_Simple_Mode(Context context) {
        super(context);
        // view

        bg_image_v = new Basic_ImageView(context);
        // Added first so that it is drawn beneath all later children.
        addView(bg_image_v);
        bg_image_v.setImage_mode(Basic_ImageView.UIViewContentMode.UIViewContentModeScaleAspectFill);
        bg_image_v.setImage(R.mipmap.rs_home_bg);

        scene_Btn = new Scene_Setup_Btn(context);
        addView(scene_Btn);
        scene_Btn.setInSimple(true);
        scene_Btn.setDelegate(this);

        btn_professinal = new Home_Mode_Btn(context);
        addView(btn_professinal);
        btn_professinal.setDelegate(this);
        btn_professinal.setText("专家\n模式");

        monitor_electric = new Simple_Electric_Bar(context);
        addView(monitor_electric);
        full_freq_electric = new Simple_Electric_Bar(context);
        addView(full_freq_electric);
        sub_woofer_electric = new Simple_Electric_Bar(context);
        addView(sub_woofer_electric);

        mini_wifi = new Mini_Show_State(context);
        addView(mini_wifi);
        // Taps from this indicator are recognised in btn_Touch and mapped to jump_To_Comm.
        mini_wifi.setDelegate(this);

        // channel

        for (int i=0; i<ProHandle.getTopItems_to_Simple().size(); i++) {
            ChannelItem channelItem = ProHandle.getTopItems_to_Simple().get(i);
            Home_Dial_Comm_Board commBoard = new Home_Dial_Comm_Board(context);
            commBoard.channel_item = channelItem;
            // The board's view id is the channel's raw_index; every later lookup goes through
            // findViewById, so raw_index must be unique among this view's children (the None
            // placeholders, whose raw_index is 0, get no id).
            commBoard.setId(channelItem.raw_index);
            addView(commBoard);
            commBoard.setDelegate(this);
            commBoard.updateChannelDispaly();

            // Top-row channels also bind the electric bars. A Monitor channel goes to the monitor
            // bar. An AESOUT channel with channel_num 0 goes to the full-frequency bar, and any
            // other AESOUT number goes to the subwoofer bar. Other types get only a board.
            switch (channelItem.channel_type) {
                case ChannelType_Monitor:
                    monitor_electric.channel_item = channelItem;
                    monitor_electric.update_Info_To_Electric();
                    break;
                case ChannelType_AESOUT:
                    if (channelItem.channel_num == 0) {
                        full_freq_electric.channel_item = channelItem;
                        full_freq_electric.update_Info_To_Electric();
                    } else {
                        sub_woofer_electric.channel_item = channelItem;
                        sub_woofer_electric.update_Info_To_Electric();
                    }
                    break;
            }
        }

        for (int i=0; i<ProHandle.getCenterItems_to_Simple().size(); i++) {
            ChannelItem channelItem = ProHandle.getCenterItems_to_Simple().get(i);
            Home_Dial_Comm_Board commBoard = new Home_Dial_Comm_Board(context);
            commBoard.channel_item = channelItem;
            // None placeholders are still added as children, so they keep their slot and index in
            // the row.
            if (channelItem.channel_type != KSEnum.ChannelType.ChannelType_None) commBoard.setId(channelItem.raw_index);
            addView(commBoard);
            commBoard.setDelegate(this);
            commBoard.updateChannelDispaly();
        }

        for (int i=0; i<ProHandle.getBottomItems_to_Simple().size(); i++) {
            ChannelItem channelItem = ProHandle.getBottomItems_to_Simple().get(i);
            Home_Dial_Comm_Board commBoard = new Home_Dial_Comm_Board(context);
            commBoard.channel_item = channelItem;
            if (channelItem.channel_type != KSEnum.ChannelType.ChannelType_None) commBoard.setId(channelItem.raw_index);
            addView(commBoard);
            commBoard.setDelegate(this);
            commBoard.updateChannelDispaly();
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The background takes the org_x/org_y/size_w/size_h values as they stand before this
        // method starts overwriting those shared fields below.
        bg_image_v.setFrame_2(org_x, org_y, size_w, size_h);

        // Example with a 1600x900 view: size_h is 90, size_w is 135, org_x is 1200-135=1065, and
        // org_y is 900-112=788 (90*5/4 truncates to 112).
        size_h = height / 10;
        size_w = size_h * 3 / 2;
        org_x = width * 3 / 4 - size_w;
        org_y = height - size_h * 5 / 4;
        scene_Btn.setFrame_2(org_x, org_y, size_w, size_h);

        size_w = size_h;
        org_y = scene_Btn.min_y;
        // Square button, centred in the gap between the scene button's right edge and the view's
        // right edge. With max_x 1200, width 1600 and size 90, org_x is
        // 1200+(1600-1200-90)/2=1355.
        org_x = scene_Btn.max_x + (width - scene_Btn.max_x - size_w)/2;
        btn_professinal.setFrame_2(org_x, org_y, size_w, size_h);

        org_y = height /10;
        // Dial boards keep a 150:170 aspect ratio. At height 900 this gives a 150x170 board, space
        // 37 and base_x 112, and each slot advances by size_w+space.
        size_w = height / 6;
        size_h = size_w * 170 / 150;
        space = size_w / 4;

        int base_x = size_w * 3 / 4;

        for (int i=0; i<ProHandle.getTopItems_to_Simple().size(); i++) {
            ChannelItem channelItem = ProHandle.getTopItems_to_Simple().get(i);
            Home_Dial_Comm_Board commBoard = (Home_Dial_Comm_Board)findViewById(channelItem.raw_index);

            org_x = base_x + i * (size_w + space);
            // DCA boards become a square 1.5 times the normal width. They are raised by half the
            // extra height and shifted right by a quarter of the new width. From 150x170 at y 90
            // this gives 225x225 at y 63, shifted right by 56.
            if (channelItem.channel_type == KSEnum.ChannelType.ChannelType_DCA) {
                int buff_size_w = size_w * 3 / 2;
                org_y -= (buff_size_w - size_h) / 2;
                size_w = buff_size_w;
                size_h = buff_size_w;
                org_x += size_w / 4;
            }
            commBoard.setFrame_2(org_x, org_y, size_w, size_h);
        }

        // Sizes are recomputed because the DCA branch above may have changed size_w and size_h.
        // The center row sits at 9/23 of the height and the bottom row at 3/5.
        size_w = height / 6;
        size_h = size_w * 170 / 150;
        org_y = height * 9 / 23;
        for (int i=0; i<ProHandle.getCenterItems_to_Simple().size(); i++) {
            ChannelItem channelItem = ProHandle.getCenterItems_to_Simple().get(i);
            Home_Dial_Comm_Board commBoard = (Home_Dial_Comm_Board)findViewById(channelItem.raw_index);

            org_x = base_x + i * (size_w + space);
            // None placeholders get no frame but still use up index i, which leaves an empty slot
            // in the row.
            if (channelItem.channel_type != KSEnum.ChannelType.ChannelType_None) {
                commBoard.setFrame_2(org_x, org_y, size_w, size_h);
            }
        }

        org_y = height * 3 / 5;
        for (int i=0; i<ProHandle.getBottomItems_to_Simple().size(); i++) {
            ChannelItem channelItem = ProHandle.getBottomItems_to_Simple().get(i);
            Home_Dial_Comm_Board commBoard = (Home_Dial_Comm_Board)findViewById(channelItem.raw_index);

            org_x = base_x + i * (size_w + space);
            if (channelItem.channel_type != KSEnum.ChannelType.ChannelType_None) {
                commBoard.setFrame_2(org_x, org_y, size_w, size_h);
            }
        }

        // The right-hand strip from 896/1259 to 1187/1259 of the width is split into three equal
        // bars placed edge to edge. At width 1259 each bar is (1187-896)/3=97 wide.
        org_x = width * 896 / 1259;
        org_y = height * 74 / 945;
        size_h = height / 9;
        size_w = (width * 1187 / 1259 - org_x) / 3;
        monitor_electric.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = monitor_electric.max_x;
        full_freq_electric.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = full_freq_electric.max_x;
        sub_woofer_electric.setFrame_2(org_x, org_y, size_w, size_h);

        // The indicator sits 50 units below the bars and is left-aligned with the subwoofer bar,
        // because org_x still holds that bar's start. It is a quarter of a bar wide and 4/3 of
        // that tall, for example 24x32.
        org_y = sub_woofer_electric.max_y + 50;
        size_w = size_w / 4;
        size_h = size_w * 4 / 3;
        mini_wifi.setFrame_2(org_x, org_y, size_w, size_h);
    }

    /**
     * Walks the full channel array rather than the three simple-mode lists, skipping None entries.
     * Each remaining channel needs a board whose id is its raw_index, because the lookup result is
     * dereferenced without a check.
     */
    public void update_All_Info () {
        for (int i=0; i<ProHandle.getChItemArray().size(); i++) {
            ChannelItem channelItem = ProHandle.getChItemArray().get(i);
            if (channelItem.channel_type == KSEnum.ChannelType.ChannelType_None) {
                continue;
            }
            update_Seek(channelItem);
            update_48vState(channelItem);
            update_electric(channelItem);
        }
        // Also brings the Wi-Fi indicator in line with setup_item.net_connected.
        mini_wifi.mini_show_state(setup_item.net_connected);
    }

    @Override
    public void reload_All_Show() {
        update_All_Info();
    }

    @Override
    public void reload_Display() {
        update_All_Info();
    }

    /**
     * Refreshes only the connection indicator, without touching any board.
     */
    public void update_Comm_Signs() {
        mini_wifi.mini_show_state(setup_item.net_connected);
    }

    public void update_Home_Seek(ChannelItem channelItem, RouterItem routerItem) {
        // The board is refreshed only when the router type is RoutType_Off. Every other router
        // type returns without a redraw.
        if (routerItem.router_type != KSEnum.KSRoutType.RoutType_Off) {
            return;
        }
        update_Seek(channelItem);
    }

    /**
     * updateType is not read, so every setup change refreshes the 48V display.
     */
    public void update_Setup(ChannelItem channelItem, int updateType) {
        update_48vState(channelItem);
    }

    public void update_Home_Elect(ChannelItem channelItem) {

        // Bars are matched to the channel by reference, and at most one bar updates. The channel's
        // board is refreshed afterwards in every case.
        if (monitor_electric.channel_item == channelItem) {
            monitor_electric.update_Electric();
        } else if (full_freq_electric.channel_item == channelItem) {
            full_freq_electric.update_Electric();
        } else if (sub_woofer_electric.channel_item == channelItem) {
            sub_woofer_electric.update_Electric();
        }

        Home_Dial_Comm_Board commBoard = (Home_Dial_Comm_Board) findViewById(channelItem.raw_index);
        commBoard.refresh_electric();
    }

    @Override
    public void btn_Touch(Basic_Button button) {
        if (delegate != null)
            if (scene_Btn == button) {
                delegate.jump_To_Scene();
            } else if (btn_professinal == button) {
                delegate.mode_professinal();
            } else if (mini_wifi == button) {
                delegate.jump_To_Comm();
            }
    }

    @Override
    public void dial_Touch(Home_Basic_Dial dial) {

        if (last_dial != null) {
            last_dial.setFocus(false);
        }

        dial.setFocus(true);
        last_dial = dial;
    }

    public void update_Seek(ChannelItem channelItem) {
        Home_Dial_Comm_Board commBoard = (Home_Dial_Comm_Board) findViewById(channelItem.raw_index);
        commBoard.refresh_Seek();
    }

    public void update_48vState(ChannelItem channelItem) {
        Home_Dial_Comm_Board commBoard = (Home_Dial_Comm_Board) findViewById(channelItem.raw_index);
        commBoard.refresh_48vState();
    }

    public void update_electric(ChannelItem channelItem) {
        Home_Dial_Comm_Board commBoard = (Home_Dial_Comm_Board) findViewById(channelItem.raw_index);
        commBoard.refresh_electric();

        // Any Monitor channel refreshes the monitor bar without checking which channel it is bound
        // to. AESOUT channels refresh a bar only when they are the exact bound item.
        switch (channelItem.channel_type) {
            case ChannelType_Monitor:
                monitor_electric.update_Electric();
                break;
            case ChannelType_AESOUT:
                if (channelItem == full_freq_electric.channel_item) {
                    full_freq_electric.update_Electric();
                } else if (channelItem == sub_woofer_electric.channel_item) {
                    sub_woofer_electric.update_Electric();
                }
                break;
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns off navigation from btn_Touch.
     */
    public void setDelegate(Home_Simple_Mode_Listener delegate) {
        this.delegate = delegate;
    }
}
