/*
 * Builds a simplified home screen showing dial boards for the top, center and bottom channel lists
 * from ProHandle, an electric-meter panel fed by monitor, FX and DCA channels, and a row of USB,
 * BLE, mode, language, scene and professional controls. The constructor creates each board once
 * and gives it an id equal to its channel's raw_index. layoutSubviews and the update methods find
 * the boards again through that id. Play-related updates are forwarded only while the USB pop is
 * open. Navigation goes out through the App_LJYZY_Mode_Listener delegate, which setDelegate must
 * supply.
 */
package com.drameto.App_Home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.drameto.AppPro.App_Data_Center.App_Update_Center;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppPro.Share_Utils.Locale_Mgr;
import com.drameto.AppPro.Share_Utils.Setup_Handle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.LJYZY_Connect;
import com.drameto.AppTheme.AppBasicWidget.LJYZY_Electric_Content;
import com.drameto.AppTheme.AppBasicWidget.Switch_Bar;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.Home_Dial_Board.Home_Dial_Comm_Board;
import com.drameto.Home_Top_Content.Scene_Setup_Btn;
import com.drameto.Drameto_Demo.Test_Ble.USB_BLE_Paly_Pop;
import com.drameto.LancherEntry.EntryController;
import com.drameto.ksandriodapp.R;

import java.util.Locale;

public class App_LJYZY_Mode extends App_Update_Center implements Basic_Button.ButtonTap_Listener, LJYZY_Connect.LJYZY_Connect_Listener {

    Basic_ImageView bg_image_v;
    LJYZY_Electric_Content electric_content;
    LJYZY_Connect ljyzy_connect;

    Basic_Button btn_usb;
    Basic_Button btn_ble;
    Switch_Bar switch_mode;
    Switch_Bar switch_language;
    Scene_Setup_Btn scene_Btn;

    Basic_Button btn_professinal;

    /**
     * Boards are added before the bottom controls, so those controls are added later and sit above
     * any overlapping board.
     */
    public App_LJYZY_Mode(Context context) {
        super(context);

        this.addView(bg_image_v = new Basic_ImageView(context));
        bg_image_v.setImage_mode(Basic_ImageView.UIViewContentMode.UIViewContentModeScaleAspectFill);
        bg_image_v.setImage(R.mipmap.ljyzy_home_bg);

        this.addView(electric_content = new LJYZY_Electric_Content(context));
        this.addView(ljyzy_connect = new LJYZY_Connect(context));
        ljyzy_connect.setDelegate(this);

        ChannelItem temp_item;
        Home_Dial_Comm_Board temp_board;

        // Each board's view id is its channel's raw_index, so raw_index values must be distinct
        // across all three lists for findViewById lookups to reach the right board.
        for (int i = 0; i < ProHandle.getTopItems_to_Simple().size(); i++) {
            temp_item = ProHandle.getTopItems_to_Simple().get(i);
            temp_board = new Home_Dial_Comm_Board(context);
            temp_board.channel_item = temp_item;
            temp_board.setId(temp_item.raw_index);
            this.addView(temp_board);
            temp_board.updateChannelDispaly();

            // Only top-row items feed the meter panel. If the list holds two items of one type,
            // the later one replaces the earlier as that meter's channel_item.
            switch (temp_item.channel_type) {
                case ChannelType_Monitor:
                    electric_content.monitor_electric.channel_item = temp_item;
                    electric_content.monitor_electric.update_Info_To_Electric();
                    break;
                case ChannelType_FX:
                    electric_content.fx_Electric.channel_item = temp_item;
                    electric_content.fx_Electric.update_Info_To_Electric();
                    break;
                case ChannelType_DCA:
                    electric_content.master_Electric.channel_item = temp_item;
                    electric_content.master_Electric.update_Info_To_Electric();
                    break;
            }
        }

        for (int i = 0; i < ProHandle.getCenterItems_to_Simple().size(); i++) {
            temp_item = ProHandle.getCenterItems_to_Simple().get(i);
            temp_board = new Home_Dial_Comm_Board(context);
            temp_board.channel_item = temp_item;
            temp_board.setId(temp_item.raw_index);
            this.addView(temp_board);
            temp_board.updateChannelDispaly();
        }

        for (int i = 0; i < ProHandle.getBottomItems_to_Simple().size(); i++) {
            temp_item = ProHandle.getBottomItems_to_Simple().get(i);
            temp_board = new Home_Dial_Comm_Board(context);
            temp_board.channel_item = temp_item;
            temp_board.setId(temp_item.raw_index);
            this.addView(temp_board);
            temp_board.updateChannelDispaly();
        }


        //others
        this.addView(btn_usb = new Basic_Button(context));
        btn_usb.setDelegate(this);

        this.addView(btn_ble = new Basic_Button(context));
        btn_ble.setDelegate(this);

        this.addView(switch_mode = new Switch_Bar(context));
        switch_mode.setForSimple(true);
        switch_mode.setBarTip(R.string.home_228, 0);
        switch_mode.setDelegate(new Switch_Bar.Switch_Bar_Listener() {
            @Override
            public void switch_Block(Boolean new_value) {
                // The initial unAssign value is overwritten at once: switch on maps to Ble_ST_Aes
                // and off maps to Ble_ST_BlueTooth.
                KSEnum.Ble_ST_Type temp_type = KSEnum.Ble_ST_Type.Ble_ST_unAssign;
                temp_type = (new_value) ? KSEnum.Ble_ST_Type.Ble_ST_Aes : KSEnum.Ble_ST_Type.Ble_ST_BlueTooth;
                UIView.setup_item.ble_st_type = temp_type;
            }
        });

        this.addView(switch_language = new Switch_Bar(context));
        switch_language.setForSimple(true);
        switch_language.setBarTip("English/中文", "");
        switch_language.setDelegate(new Switch_Bar.Switch_Bar_Listener() {
            @Override
            public void switch_Block(Boolean new_value) {
                // On selects Chinese and off selects English. The choice is stored under
                // Setup_Handle.app_local and saved before the restart is scheduled.
                Locale temp_new_locale = Locale.ENGLISH;
                temp_new_locale = (new_value) ? Locale.CHINESE : Locale.ENGLISH;
                Object temp_root = Locale_Mgr.locale_To_Object(temp_new_locale);
                Setup_Handle.setup_data.put(Setup_Handle.app_local, temp_root);
                Setup_Handle.update_Save();

                // One second later, EntryController is started in a fresh, cleared task and this
                // process is killed, so the whole app restarts under the saved locale instead of
                // updating views in place.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent temp_intent = new Intent(context, EntryController.class);
                        temp_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(temp_intent);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                }, 1000);
            }
        });

        this.addView(scene_Btn = new Scene_Setup_Btn(context));
        scene_Btn.setInSimple(true);
        scene_Btn.setDelegate(this);

        this.addView(btn_professinal = new Basic_Button(context));
        btn_professinal.setDelegate(this);


        // Button images are picked once from the current language. A language change restarts the
        // process, so they never need swapping here.
        if (ProHandle.in_Chinese()) {
            //cn
            btn_usb.setBgImage(R.mipmap.usb_cn_off, Basic_Button.ButtonState.UIControlState_Normal);
            btn_usb.setBgImage(R.mipmap.usb_cn_on, Basic_Button.ButtonState.UIControlState_Selected);

            btn_ble.setBgImage(R.mipmap.ble_cn_off, Basic_Button.ButtonState.UIControlState_Normal);
            btn_ble.setBgImage(R.mipmap.ble_cn_on, Basic_Button.ButtonState.UIControlState_Selected);

            btn_professinal.setBgImage(R.mipmap.switch_pro_cn_off, Basic_Button.ButtonState.UIControlState_Normal);

        } else {
            //en
            btn_usb.setBgImage(R.mipmap.usb_en_off, Basic_Button.ButtonState.UIControlState_Normal);
            btn_usb.setBgImage(R.mipmap.usb_en_on, Basic_Button.ButtonState.UIControlState_Selected);

            btn_ble.setBgImage(R.mipmap.ble_en_off, Basic_Button.ButtonState.UIControlState_Normal);
            btn_ble.setBgImage(R.mipmap.ble_en_on, Basic_Button.ButtonState.UIControlState_Selected);

            btn_professinal.setBgImage(R.mipmap.switch_pro_en_off, Basic_Button.ButtonState.UIControlState_Normal);

        }

        // Puts the language switch in the position that matches the current language.
        switch_language.setOnState(ProHandle.in_Chinese());
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Uses the origin and size fields as they stand right after super.layoutSubviews(). From
        // here on, the same fields serve as scratch values for every child frame.
        bg_image_v.setFrame_2(org_x, org_y, size_w, size_h);

        //electric_content
        size_h = height / 8;
        size_w = size_h * 3;
        org_y = height / 2 / 5;
        org_x = width - size_w - org_y;
        electric_content.setFrame_2(org_x, org_y, size_w, size_h);

        // Example continued: the connect view is 78 by 88. It sits 50 below the meter panel, and
        // its right edge is 50 inside the panel's right edge.
        size_h = size_h * 2 / 3;
        size_w = size_w / 4;

        org_y = electric_content.max_y + 50;
        org_x = electric_content.max_x - size_w - 50;
        ljyzy_connect.setFrame_2(org_x, org_y, size_w, size_h);

        // boards
        org_y = height / 2 / 5;

        //boards
        size_w = height / 6;
        size_h = size_w * 170 / 150;
        space = size_w / 4;
        int start_x = size_w * 3 / 5;

        for (int i = 0; i < ProHandle.getTopItems_to_Simple().size(); i++) {
            ChannelItem item = ProHandle.getTopItems_to_Simple().get(i);
            Home_Dial_Comm_Board board = (Home_Dial_Comm_Board) this.findViewById(item.raw_index);
            org_x = start_x + i * (size_w + space);

            // A DCA board becomes a square 1.5 times the board width, centred vertically on the
            // normal row and nudged right by a quarter of its new width. Example: 157 → 235, so
            // org_y = 94 - (235-177)/2 = 65. These values stay changed for any later top-row item.
            if (item.channel_type == KSEnum.ChannelType.ChannelType_DCA) {
                int temp_w = size_w * 3 / 2;
                int temp_y = org_y - (temp_w - size_h) / 2;
                size_w = size_h = temp_w;
                org_y = temp_y;
                org_x += size_w / 4;
            }

            board.setFrame_2(org_x, org_y, size_w, size_h);
        }


        // boards
        size_w = height / 6;
        size_h = size_w * 170 / 150;
        org_y = height * 9 / 23;

        for (int i = 0; i < ProHandle.getCenterItems_to_Simple().size(); i++) {
            ChannelItem item = ProHandle.getCenterItems_to_Simple().get(i);
            Home_Dial_Comm_Board board = (Home_Dial_Comm_Board) this.findViewById(item.raw_index);
            org_x = start_x + i * (size_w + space);

            // Boards of type None are added as views but never given a frame.
            if (item.channel_type != KSEnum.ChannelType.ChannelType_None) {
                board.setFrame_2(org_x, org_y, size_w, size_h);
            }
        }

        // boards
        org_y = height * 5 / 8;

        for (int i = 0; i < ProHandle.getBottomItems_to_Simple().size(); i++) {
            ChannelItem item = ProHandle.getBottomItems_to_Simple().get(i);
            Home_Dial_Comm_Board board = (Home_Dial_Comm_Board) this.findViewById(item.raw_index);
            org_x = start_x + i * (size_w + space);

            if (item.channel_type != KSEnum.ChannelType.ChannelType_None) {
                board.setFrame_2(org_x, org_y, size_w, size_h);
            }
        }


        //usb,ble
        size_h = height * 98 / 942;
        size_w = size_h * 236 / 159;
        int temp_space = (width / 2 - size_w * 3) / 4;
        org_x = temp_space;
        org_y = height * 813 / 942;
        btn_usb.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = org_x + size_w + temp_space;
        btn_ble.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = org_x + size_w + temp_space;
        switch_mode.setFrame_2(org_x, org_y, size_w, size_h);

        // The language switch gets a double gap, which sets it apart from the USB, BLE and mode
        // group.
        org_x = org_x + size_w + temp_space * 2;
        switch_language.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = org_x + size_w + temp_space;
        scene_Btn.setFrame_2(org_x, org_y, size_w, size_h);

        //professinal
        size_w = size_h;
        temp_space = (width - scene_Btn.max_x - size_w) / 2;

        org_x = scene_Btn.max_x + temp_space;
        btn_professinal.setFrame_2(org_x, org_y, size_w, size_h);

    }

    @Override
    public void btn_Touch(Basic_Button button) {
        // With no delegate set, every tap is ignored, including USB and BLE, even though those two
        // branches never use the delegate.
        if (this.delegate == null) {
            return;
        }

        if (scene_Btn == button) {
            this.delegate.jump_To_Scene();
            return;
        }

        if (btn_professinal == button) {
            this.delegate.mode_professinal();
            return;
        }

        // The USB pop is kept in play_pop so the update_Play_* and update_Usb_* forwarders can
        // reach it. Dismissing it clears play_pop and deselects the button.
        if (btn_usb == button) {
            button.setSelecte_me(true);
            play_pop = new USB_BLE_Paly_Pop(context);
            play_pop.setUsb_mode(true);

            // Example with height 944: the dialog is 600 tall and 600*1450/970 = 896 wide.
            int temp_board_h = height * 600 / 944;
            int temp_board_w = temp_board_h * 1450 / 970;

            this.show_Dialog(play_pop, temp_board_w, temp_board_h);
            play_pop.setTap_delegate(new UIView.Basic_View_Listener() {
                @Override
                public void dismiss_Block(UIView view) {
                    button.setSelecte_me(false);
                    play_pop = null;
                }
            });
            return;
        }

        // The BLE pop lives only in a local variable, so none of the forwarding methods below
        // reach it. Dismissing it only deselects the button.
        if (btn_ble == button) {
            button.setSelecte_me(true);
            USB_BLE_Paly_Pop temp_play_pop = new USB_BLE_Paly_Pop(context);
            temp_play_pop.setUsb_mode(false);

            int temp_board_h = height * 600 / 944;
            int temp_board_w = temp_board_h * 1450 / 970;

            this.show_Dialog(temp_play_pop, temp_board_w, temp_board_h);
            temp_play_pop.setTap_delegate(new UIView.Basic_View_Listener() {
                @Override
                public void dismiss_Block(UIView view) {
                    button.setSelecte_me(false);
                }
            });
            return;
        }

    }

    ///////////LJYZY_Connect_Listener
    @Override
    public void jump_To_Comm() {
        // Unlike btn_Touch, this has no null check, so setDelegate must run before the connect
        // view can fire this callback.
        delegate.jump_To_Comm();
    }

    /**
     * findViewById returns null for an item whose board was never built, meaning it is in none of
     * the three simple lists. Such items are skipped quietly.
     */
    public void update_Seek(ChannelItem item) {
        Home_Dial_Comm_Board temp_board = (Home_Dial_Comm_Board) this.findViewById(item.raw_index);
        if (temp_board == null) {
            return;
        }
        temp_board.refresh_Seek();
    }

    public void update_48vState(ChannelItem item) {
        Home_Dial_Comm_Board temp_board = (Home_Dial_Comm_Board) this.findViewById(item.raw_index);
        if (temp_board == null) {
            return;
        }
        temp_board.refresh_48vState();
    }

    /**
     * Refreshes the board first, then the matching meter. A channel with no board never reaches
     * its meter either.
     */
    public void update_electric(ChannelItem item) {
        Home_Dial_Comm_Board temp_board = (Home_Dial_Comm_Board) this.findViewById(item.raw_index);
        if (temp_board == null) {
            return;
        }
        temp_board.refresh_electric();

        switch (item.channel_type) {
            case ChannelType_Monitor:
                electric_content.monitor_electric.update_Electric();
                break;
            case ChannelType_FX:
                electric_content.fx_Electric.update_Electric();
                break;
            case ChannelType_DCA:
                electric_content.master_Electric.update_Electric();
                break;
        }
    }

    /**
     * Walks the full channel array rather than the three simple lists. Items of type None are
     * skipped, and items without a board fall through the null checks in the helpers.
     */
    public void update_All_Info() {
        ChannelItem temp_item;

        for (int i = 0; i < ProHandle.getChItemArray().size(); i++) {
            temp_item = ProHandle.getChItemArray().get(i);

            if (temp_item.channel_type != KSEnum.ChannelType.ChannelType_None) {

                update_Seek(temp_item);
                update_48vState(temp_item);
                update_electric(temp_item);
            }
        }
        //ble
        ljyzy_connect.mini_ble.mini_show_state(setup_item.net_connected);
    }

    @Override
    public void reload_All_Show() {
        update_All_Info();
    }

    @Override
    public void reload_Display() {
        update_All_Info();
    }

    public void update_Comm_Signs() {
        ljyzy_connect.mini_ble.mini_show_state(setup_item.net_connected);
    }

    /**
     * Refreshes the seek display only when the connected route is RoutType_Off. Any other routing
     * leaves it as it is.
     */
    public void update_Home_Seek(ChannelItem item, RouterItem connce_rout_item) {
        if (connce_rout_item.router_type != KSEnum.KSRoutType.RoutType_Off) {
            return;
        }
        update_Seek(item);
    }

    /**
     * func_type is ignored: every setup change refreshes only the 48V state.
     */
    public void update_Setup(ChannelItem item, int func_type) {
        update_48vState(item);
    }

    public void update_Home_Elect(ChannelItem item) {
        update_electric(item);
    }


    /////////for usb pop update
    public void update_Play_All_Time(ChannelItem item) {
        if (play_pop == null) {
            return;
        }
        play_pop.update_Play_All_Time(item);
    }

    public void update_Play_Current_Time(ChannelItem item) {
        if (play_pop == null) {
            return;
        }
        play_pop.update_Play_Current_Time(item);
    }

    public void update_Play_Exceptions(ChannelItem item) {
        if (play_pop == null) {
            return;
        }
        play_pop.update_Play_Exceptions(item);
    }

    public void update_Play_Music_List(ChannelItem item) {
        if (play_pop == null) {
            return;
        }
        play_pop.update_Play_Music_List(item);
    }

    public void update_Usb_Control_Bar(ChannelItem item, int type) {
        if (play_pop == null) {
            return;
        }
        play_pop.update_Usb_Control_Bar(item, type);
    }

    public void update_Usb_Play(ChannelItem item) {
        if (play_pop == null) {
            return;
        }
        play_pop.update_Usb_Play(item);
    }

    public void update_Usb_Pause(ChannelItem item) {
        if (play_pop == null) {
            return;
        }
        play_pop.update_Usb_Pause(item);
    }

    public void update_Doc_List(ChannelItem item) {
        // The base class handles the document list first, whether or not a pop is open.
        super.update_Doc_List(item);
        if (play_pop == null) {
            return;
        }
        play_pop.update_Doc_List(item);
    }
    //////////////////////////////////////////////////////

    protected App_LJYZY_Mode_Listener delegate;
    /**
     * Non-null only while a USB pop opened from btn_usb is on screen.
     */
    USB_BLE_Paly_Pop play_pop;

    /**
     * Implemented by the owner of this view to perform the navigation requested by taps and by the
     * connect view.
     */
    public interface App_LJYZY_Mode_Listener {
        void jump_To_Scene();

        void jump_To_Comm();

        void mode_professinal();
    }

    public void setDelegate(App_LJYZY_Mode_Listener delegate) {
        this.delegate = delegate;
    }

}
