/*
 * Builds the home screen's top strip from three parts: a setup panel on the left, a navigation bar
 * filling the rest, and a control on the right chosen by DeviceItem.device_type. Page and channel
 * changes from the nav bar, taps from the panel, and taps from the right-hand control are all
 * relayed to one Home_Top_Content_Listener. Each relay does nothing while no listener is set.
 * layoutSubviews places the children from the current width and height using inherited scratch
 * fields, so later steps reuse values left by earlier ones. The update and reload methods only
 * pass their calls down to the nav bar or the setup panel.
 */
package com.drameto.Home_Top_Content;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Home_Mode_Btn;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class Home_Top_Content extends UIView implements Basic_Button.ButtonTap_Listener {
    /**
     * Created only for DeviceType_RS6015, RS6012 and LJYZY_20; it stays null for other types, and
     * layoutSubviews checks that before placing it.
     */
    Basic_Button btn_simple;

    Basic_Button btn_overview;

    /**
     * Created only for RS6015 and RS6012, and laid out to the left of btn_simple.
     */
    Basic_ImageView img_logo;

    Basic_Button btn_back;

    private Top_Setup_Panel setup_panel;
    private Home_Nav_Bar home_nav_bar;
    /**
     * Receives every relayed event; it is null until setHome_Top_Listener runs, so every relay
     * checks it first.
     */
    private Home_Top_Content_Listener home_Top_Listener;

    public interface Home_Top_Content_Listener {
        void scro_To_Page(int index);

        void changeToChannel(int channel_index);

        void jump_To_Wifi();

        void jump_To_Setup();

        void jump_To_Scene();

        void mode_simple(); // 简易模式

        void top_Right_Back();

        void jump_To_Overview();
    }

    public Home_Top_Content(Context context) {
        super(context);

        setup_panel = new Top_Setup_Panel(context);
        addView(setup_panel);

        home_nav_bar = new Home_Nav_Bar(context);
        addView(home_nav_bar);

        // Only the listed types get a right-hand control; for any other type all four optional
        // fields stay null and nothing is laid out on the right.
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012: {
                img_logo = new Basic_ImageView(context);
                addView(img_logo);
                img_logo.setImage(R.mipmap.logo_weparty);
                img_logo.setImage_mode(Basic_ImageView.UIViewContentMode.UIViewContentModeScaleAspectFit);

                btn_simple = new Home_Mode_Btn(context);
                addView(btn_simple);
                btn_simple.setDelegate(this);
                ((Home_Mode_Btn)btn_simple).setText("简易\n模式");
            }
            break;
            case DeviceType_LJYZY_20:
                btn_simple = new Basic_Button(context);
                addView(btn_simple);
                btn_simple.setDelegate(this);
                // The LJYZY_20 button is drawn only from an image, so the app language picks which
                // background asset it shows.
                if (ProHandle.in_Chinese()) {
                    btn_simple.setBgImage(R.mipmap.switch_simple_cn_off, Basic_Button.ButtonState.UIControlState_Normal);
                } else {
                    btn_simple.setBgImage(R.mipmap.switch_simple_en_off, Basic_Button.ButtonState.UIControlState_Normal);
                }
                break;
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                btn_overview = new Home_Mode_Btn(context);
                addView(btn_overview);
                btn_overview.setDelegate(this);
                ((Home_Mode_Btn)btn_overview).setText("通道\n总览");
                break;
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
                btn_back = new Basic_Button(context);
                addView(btn_back);
                btn_back.setDelegate(this);
                btn_back.setBgImage(R.mipmap.nav_back, Basic_Button.ButtonState.UIControlState_Normal);
                break;
        }

        // The listener is read when each callback fires, not here, so one set after construction
        // still receives nav bar events.
        home_nav_bar.setHome_Nav_Bar_Listener(new Home_Nav_Bar.Home_Nav_Bar_Listener() {
            @Override
            public void scro_To_Page(int index) {
                if (home_Top_Listener != null) {
                    home_Top_Listener.scro_To_Page(index);
                }
            }

            @Override
            public void changeToChannel(int channel_index) {
                if (home_Top_Listener != null) {
                    home_Top_Listener.changeToChannel(channel_index);
                }
            }
        });

        // Panel taps for wifi, setup and scene map one-to-one onto the listener methods of the
        // same names.
        setup_panel.setTop_setup_panel_listener(new Top_Setup_Panel.Top_Setup_Panel_Listener() {
            @Override
            public void jump_To_Wifi() {
                if (home_Top_Listener != null) {
                    home_Top_Listener.jump_To_Wifi();
                }
            }

            @Override
            public void jump_To_Setup() {
                if (home_Top_Listener != null) {
                    home_Top_Listener.jump_To_Setup();
                }
            }

            @Override
            public void jump_To_Scene() {
                if (home_Top_Listener != null) {
                    home_Top_Listener.jump_To_Scene();
                }
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // In mini_version the panel gets zero width and no gap follows it, so the nav bar takes
        // the full width.
        if (DeviceItem.mini_version) {
            size_w = 0;
        } else {
            size_w = width / 6;
        }
        org_x = 0;
        org_y = 0;
        size_h = height;
        setup_panel.setFrame_2(org_x, org_y, size_w, size_h);

        if (DeviceItem.mini_version) {
            spaceX = 0;
        } else {
            spaceX = width / 40;
        }
        // The nav bar starts spaceX past the panel's max_x and runs to the right edge; width 1200
        // gives a panel 200 wide and a gap of 30.
        org_x = setup_panel.max_x + spaceX;
        size_w = width - org_x;
        home_nav_bar.setFrame_2(org_x, org_y, size_w, size_h);

        // Right-hand buttons are squares 8/10 of the height, centred vertically, with a right
        // margin equal to the top gap; height 100 and width 1200 give an 80 square at y 10, x
        // 1110.
        if (btn_simple != null) {
            size_h = height * 8 / 10;
            size_w = size_h;
            org_y = (height - size_h) / 2;
            org_x = width - size_w - org_y;

            btn_simple.setFrame_2(org_x, org_y, size_w, size_h);
        }

        if (btn_overview != null) {
            size_h = height * 8 / 10;
            size_w = size_h;
            org_y = (height - size_h) / 2;
            org_x = width - size_w - org_y;

            btn_overview.setFrame_2(org_x, org_y, size_w, size_h);
        }

        // Reuses org_x, org_y and size_h left by the btn_simple step, so it must stay after it;
        // with the numbers above the logo is 200 wide at x 1110 - 10 - 200 = 900.
        if (img_logo != null) {
            size_w = height * 2;
            org_x = org_x - org_y - size_w;

            img_logo.setFrame_2(org_x, org_y, size_w, size_h);
        }

        // The back button's right margin is a quarter of its size, not the top gap: height 100
        // puts its 80 square at x 1200 - 80 - 20 = 1100.
        if (btn_back != null) {
            size_h = height * 8 / 10;
            size_w = size_h;
            org_y = (height - size_h) / 2;
            org_x = width - size_w - size_w / 4;

            btn_back.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    /**
     * The listener method is chosen by device type; only the TF10, TF12 and MG12 branch also
     * checks which button was tapped.
     */
    @Override
    public void btn_Touch(Basic_Button btn) {
        switch (DeviceItem.device_type) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                if (btn == btn_overview) {
                    if (home_Top_Listener != null) {
                        home_Top_Listener.jump_To_Overview();
                    }
                }
                break;
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            // These six types report top_Right_Back whichever button was tapped.
            case DeviceType_TQ18:
            case DeviceType_MU18:
            case DeviceType_TQ22:
                if (home_Top_Listener != null) {
                    home_Top_Listener.top_Right_Back();
                }
                break;
            // All other types, including RS6015, RS6012 and LJYZY_20, where btn_simple is the only
            // button with this class as its delegate, report mode_simple.
            default:
                if (home_Top_Listener != null) {
                    home_Top_Listener.mode_simple();
                }
                break;
        }
    }

    public void update_Home_Page(int page_index) {
        home_nav_bar.update_Home_Page(page_index);
    }

    public void update_Comm_Signs() {
        setup_panel.update_Comm_Signs();
    }

    public void update_Home_Seek(ChannelItem channel_item, RouterItem routerItem) {
        home_nav_bar.updateHomeSeekBar(channel_item, routerItem);
    }

    public void rout_type_change() {
        home_nav_bar.rout_type_change();
    }

    public void topUpdateToThin(int type) {
        home_nav_bar.topUpdateToThin(type);
    }

    /**
     * Returning home resets the nav bar and then refreshes its mini bars; reload_Display does only
     * the refresh.
     */
    public void back_Home() {
        home_nav_bar.back_Home();
        home_nav_bar.update_All_MiniBar();
    }

    public void reload_Display() {
        home_nav_bar.update_All_MiniBar();
    }

    public void setHome_Top_Listener(Home_Top_Content_Listener home_Top_Listener) {
        this.home_Top_Listener = home_Top_Listener;
    }
}
