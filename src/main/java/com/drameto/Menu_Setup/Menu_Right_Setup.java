/*
 * Stacks a column of full-width setup buttons, chosen by link type and device type, and forwards
 * taps to Menu_Right_Setup_Listener. The constructor replaces the default title_array and then
 * creates one button per entry, with its index as view id. layoutSubviews walks the same array and
 * finds the buttons by those ids, so the two stay in step only while the array keeps the contents
 * chosen here.
 */
package com.drameto.Menu_Setup;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class Menu_Right_Setup extends Menu_Basic_Setup {
    /**
     * This default list is kept for any transport type other than BLE or UDP, and for UDP devices
     * not named in the inner switch.
     */
    int[] title_array = {
            ProParm.change_connecte
    };
    public Menu_Right_Setup( Context context) {
        super(context);
        switch (DeviceItem.trans_type){
            // BLE connections get an empty array, so no buttons are created or laid out.
            case TransType_Ble:
                title_array = new int[]{};
                break;
            case TransType_Udp:
                switch (DeviceItem.device_type){
                    // Only DeviceType_Default adds the version-info button. The product types
                    // listed below show just the user-interface and change-connection buttons.
                    case DeviceType_Default:
                        title_array = new int[]{
                                ProParm.version_info , ProParm.user_interface, ProParm.change_connecte
                        };
                        break;

                    case DeviceType_TQ18:
                    case DeviceType_S1_1216:
                    case DeviceType_S1_1216_U:
                    case DeviceType_S2_1218_2025:
                    case DeviceType_MU18:
                    case DeviceType_TQ22:
                        title_array = new int[]{
                                ProParm.user_interface, ProParm.change_connecte
                        };
                        break;
                }
                break;
        }

        for (int i = 0;i<title_array.length;i++){
            Basic_Button btn = new Basic_Button(context);
            addView(btn);
            int key = title_array[i];
            btn.setId(i);

            btn.setFontSize(30);
            btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Hilighted);
            btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Normal);

            btn.setTitle(key, Basic_Button.ButtonState.UIControlState_Normal);

            btn.setBgImage(R.mipmap.setup_big_btn, Basic_Button.ButtonState.UIControlState_Normal);
            btn.setBgImage(R.mipmap.setup_big_btn, Basic_Button.ButtonState.UIControlState_Hilighted);

            btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button button) {
                    if (right_setup_listener!=null){
                        int key = button.titleInt;
                        // The tapped button's title resource id is compared with the ProParm keys
                        // to choose the callback. Taps made before a listener is set are dropped.
                        if(key == ProParm.version_info){
                            right_setup_listener.versionInfo();
                        }else if(key == ProParm.user_interface){
                            right_setup_listener.userInterface();
                        }else if(key == ProParm.change_connecte){
                            right_setup_listener.changeConnecte();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = UILogic.setupSpace;
        size_w = width - 2 * org_x;
        size_h = UILogic.setupBtnH;
        for (int i=0;i<title_array.length;i++){
            Basic_Button btn = (Basic_Button) findViewById(i);
            // Rows start 2 * setupSpace from the top and step down by one button height plus
            // setupSpace. With setupSpace 20 and setupBtnH 60, three buttons sit at y 40, 120 and
            // 200.
            org_y = 2* UILogic.setupSpace  + (size_h + UILogic.setupSpace )*i;
            btn.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    private Menu_Right_Setup_Listener right_setup_listener;

    public void setRight_setup_listener(Menu_Right_Setup_Listener right_setup_listener) {
        this.right_setup_listener = right_setup_listener;
    }

    public interface Menu_Right_Setup_Listener {
        void versionInfo();
        void userInterface();
        void changeConnecte();
    }

}
