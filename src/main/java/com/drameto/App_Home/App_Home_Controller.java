/*
 * Home screen controller that picks a home view by device type, shows it, starts the network
 * service and sends the user to the other screens. The chosen view is kept in the shared
 * ProHandle.update_main, which layout, refresh and mode switching all act on. Each view gets this
 * controller as its delegate, so the jump_To_* and mode_* callbacks arrive here. Each navigation
 * callback except mute_Group's demo branch sets can_jump false and stores jump_type.
 * viewWillAppear sets can_jump back to true and uses jump_type to pick what to refresh.
 */
package com.drameto.App_Home;

import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;

import com.drameto.AppPro.App_Data_Center.App_Data_Center;
import com.drameto.AppPro.App_Data_Center.Main_Update_Controller;
import com.drameto.AppPro.BlueTooth.Find_Ble_Controller;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppPro.Share_Utils.Setup_Handle;
import com.drameto.AppPro.Tcp_Service.Tcp_Server;
import com.drameto.AppPro.Udp_Service.Udp_Service;
import com.drameto.AppTheme.UILogic;
import com.drameto.Drameto_Demo.Test_Collection.Demo_Collection_Controller;
import com.drameto.Menu_Setup.App_Setup_Controller;
import com.drameto.MiniPart.App_MuteGroups.App_MuteGroups_Controller;
import com.drameto.MiniPart.App_Scene.Scene_Controller;
import com.drameto.MiniPart.Chan_Overview.Overview_Controller;
import com.drameto.MiniPart.ChangeHostAddrView.ChangeHostAddr_Controller;

import java.sql.Timestamp;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the listener interfaces of all three home views, because one controller serves
 * whichever view is showing.
 */
public class App_Home_Controller extends Main_Update_Controller implements App_Simple_Mode.Home_Simple_Mode_Listener, App_Pro_Main.App_Pro_Main_Listener, App_LJYZY_Mode.App_LJYZY_Mode_Listener {

    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();
        time_a = (new Timestamp(System.currentTimeMillis())).getTime();
        // RS6015 and RS6012 start in the simple view and LJYZY_20 in its own view. Every other
        // type, including unknown ones, falls through to the professional view.
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                ProHandle.update_main = home_simple();
                break;
            case DeviceType_LJYZY_20:
                ProHandle.update_main = ljyzy_mode();
                break;
            case DeviceType_RS8080:
            case DeviceType_Discoloration:
            case DeviceType_LED:
            case DeviceType_get_from_Detect:
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:

            case DeviceType_Default:
            default:
                ProHandle.update_main = home_professinal();
                break;
        }
        selfView.addView(ProHandle.update_main);

        // Called only after the main view exists and is attached.
        KSSendData.Init_SendRelate(this);

        (new Timer()).schedule(new TimerTask() {
            @Override
            public void run() {
                switch (DeviceItem.device_type) {
                    case DeviceType_RS6015:
                    case DeviceType_RS6012:
                    case DeviceType_LJYZY_20:
                        home_professinal();
                        break;
                    case DeviceType_LED:
                    case DeviceType_Discoloration:
                    case DeviceType_S1_1216:
                    case DeviceType_S1_1216_U:
                    case DeviceType_S2_1218_2025:
                    case DeviceType_MU18:
                    case DeviceType_get_from_Detect:
                    case DeviceType_RS8080:
                    case DeviceType_Default:
                    default:
                        break;
                }
            }
        }, 1000);

        time_b = (new Timestamp(System.currentTimeMillis())).getTime();
        // Host_As_Server starts the UDP service, and every other host type, including the default,
        // starts the TCP server.
        switch (Setup_Handle.host_type) {
            case Host_As_Server:
                Udp_Service.start_For_Server();
                break;
            case Host_As_Client:
            default:
                Tcp_Server.start_Server();
                break;
        }
    }

    /**
     * Millisecond timestamps taken at the start of load, before the network start, and at each
     * layout pass.
     */
    long time_a, time_b, time_c;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the whole task to the background instead of finishing this screen, and
        // returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.moveTaskToBack(true);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    App_Pro_Main home_professinal;

    /**
     * Creates the professional view on first use and wires its delegate. After that it returns the
     * same instance, so switching modes keeps the view's state.
     */
    App_Pro_Main home_professinal() {
        if (home_professinal == null) {
            home_professinal = new App_Pro_Main(this);
            home_professinal.setDelegate(this);
        }
        return home_professinal;
    }

    App_Simple_Mode home_simple;

    App_Simple_Mode home_simple() {
        if (home_simple == null) {
            home_simple = new App_Simple_Mode(this);
            home_simple.setDelegate(this);
        }
        return home_simple;
    }

    App_LJYZY_Mode ljyzy_mode;

    App_LJYZY_Mode ljyzy_mode() {
        if (ljyzy_mode == null) {
            ljyzy_mode = new App_LJYZY_Mode(this);
            ljyzy_mode.setDelegate(this);
        }
        return ljyzy_mode;
    }

    /**
     * jump_type remembers the last screen opened from here and is never reset, so it still holds
     * that value on later appearances. can_jump stops a second tap from pushing another screen
     * before this one shows again.
     */
    KSEnum.Jump_Type jump_type = KSEnum.Jump_Type.Jump_Type_Default;
    Boolean can_jump = true;
    @Override
    public void viewWillAppear() {
        super.viewWillAppear();

        // Re-enables navigation each time this screen returns to the foreground.
        can_jump = true;
        switch (jump_type) {
            // Returning from the connection screen refreshes the connection signs. Every other
            // return, including the first appearance, reloads the current main view if there is
            // one.
            case Jump_Type_Comm:
                App_Data_Center.update_Comm_Signs();
                break;
            case Jump_Type_Default:
            case Jump_Type_Scene:
            case Jump_Type_Overview:
            case Jump_Type_ChannelFade:
            case Jump_Type_MuteGroup:
            case Jump_Type_Menu:
            default:
                if (ProHandle.update_main == null) {
                    return;
                } else {
                    ProHandle.update_main.reload_Display();
                }
                break;
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        if (ProHandle.update_main == null) return;

        // Bar height is a twenty-first of the view height, so a height of 840 gives 40.
        UILogic.longBarH = height/21;
        ProHandle.update_main.setFrame_2(org_x, org_y, size_w, size_h);
        time_c = (new Timestamp(System.currentTimeMillis())).getTime();

    }

    @Override
    //场景
    public void jump_To_Scene() {
        if (!can_jump) return;
        can_jump = false;
        push(Scene_Controller.class);
        jump_type = KSEnum.Jump_Type.Jump_Type_Scene;
    }

    @Override
    //联机
    public void jump_To_Comm() {
        if (!can_jump) return;
        can_jump = false;
        // jump_type is set before any screen opens. On return, viewWillAppear then refreshes the
        // connection signs.
        jump_type = KSEnum.Jump_Type.Jump_Type_Comm;
        //联机
        switch (DeviceItem.device_type) {
            case DeviceType_MU18:
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
                push(ChangeHostAddr_Controller.class);
                break;
            case DeviceType_RS6015:
            case DeviceType_RS6012:
            case DeviceType_LED:
            case DeviceType_Discoloration:
            case DeviceType_LJYZY_20:
            case DeviceType_RS8080:
            case DeviceType_get_from_Detect:
            case DeviceType_Default:
            default:
                switch (DeviceItem.trans_type) {
                    case TransType_Ble:
                        push(Find_Ble_Controller.class);
                        break;
                    case TransType_Udp:
                        startActivity(new Intent(
                                Settings.ACTION_WIFI_SETTINGS));
                        break;
                }
                break;
        }
    }

    @Override
    public void mode_professinal() {
        // The floating view is detached first and re-added after the new main view. Added last, it
        // is drawn on top of the main view.
        if (ProHandle.float_view != null)
            ProHandle.float_view.removeFromSuperview();

        selfView.removeView(ProHandle.update_main);
        ProHandle.update_main = home_professinal();
        selfView.addView(ProHandle.update_main);
        if (ProHandle.float_view != null)
            selfView.addView(ProHandle.float_view);

        // The swapped-in view may not have been laid out at this size yet, so it gets the current
        // frame and a full data update at once.
        ProHandle.update_main.setFrame_2(org_x, org_y, size_w, size_h);
        ProHandle.update_main.update_All_Info();
    }

    @Override
    public void jump_To_Setup() {
        if (!can_jump) return;
        can_jump = false;
        push(App_Setup_Controller.class);
        jump_type = KSEnum.Jump_Type.Jump_Type_Menu;
    }

    @Override
    public void mute_Group() {
        // LJYZY_20 and the default type open the demo collection screen. That branch neither
        // checks nor clears can_jump and leaves jump_type as it was. Every other type opens the
        // mute group screen through the usual guard.
        switch (DeviceItem.device_type) {
            case DeviceType_LJYZY_20:
            case DeviceType_Default:
                push(Demo_Collection_Controller.class);
                break;
            case DeviceType_Discoloration:
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
            case DeviceType_RS6015:
            case DeviceType_RS6012:
            case DeviceType_LED:
            case DeviceType_get_from_Detect:
            case DeviceType_RS8080:
            default:
                if (!can_jump) return;
                can_jump = false;
                push(App_MuteGroups_Controller.class);
                jump_type = KSEnum.Jump_Type.Jump_Type_MuteGroup;
                break;
        }
    }

    @Override
    public void mode_simple() {
        if (ProHandle.float_view != null)
            ProHandle.float_view.removeFromSuperview();

        selfView.removeView(ProHandle.update_main);
        // For types without a simple view, update_main stays the view just removed, so the same
        // view is added back.
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                ProHandle.update_main = home_simple();
                break;
            case DeviceType_LJYZY_20:
                ProHandle.update_main = ljyzy_mode();
                break;
            case DeviceType_RS8080:
            case DeviceType_Discoloration:
            case DeviceType_LED:
            case DeviceType_get_from_Detect:
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
            case DeviceType_Default:
            default:
                break;
        }
        selfView.addView(ProHandle.update_main);
        if (ProHandle.float_view != null)
            selfView.addView(ProHandle.float_view);

        ProHandle.update_main.setFrame_2(org_x, org_y, size_w, size_h);
        ProHandle.update_main.update_All_Info();
    }

    @Override
    public void jump_To_Overview() {
        if (!can_jump) return;
        can_jump = false;
        push(Overview_Controller.class);
        jump_type = KSEnum.Jump_Type.Jump_Type_Overview;
    }
}
