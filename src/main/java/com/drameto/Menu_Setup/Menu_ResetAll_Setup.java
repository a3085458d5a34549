/*
 * Places a single wide reset-all button at the bottom of a titled section and reports its tap
 * through Menu_ResetAll_Setup_Listener.reset_All. The section title, the button text and the
 * button's side inset each depend on DeviceItem.device_type. The constructor reads it for the
 * texts, and every layout pass reads it again for the inset.
 */
package com.drameto.Menu_Setup;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class Menu_ResetAll_Setup extends Menu_ClearItem_Setup {

    Basic_Button reset_all_btn;

    public Menu_ResetAll_Setup(Context context) {
        super(context);

        // The S1_1216, S1_1216_U, S2_1218_2025 and MU18 types get an empty section title. Every
        // other type shows home_118.
        switch (DeviceItem.device_type){
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:

            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
                setTitle("");
                break;
            default:
                setTitle(R.string.home_118);
                break;
        }
        reset_all_btn = new Basic_Button(context);
        addView(reset_all_btn);
        reset_all_btn.setFontSize(30);
        reset_all_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Hilighted);
        reset_all_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Normal);


        // MU18 is not listed in this switch, so it keeps the home_095 text, while the two S1 types
        // and S2_1218_2025 use home_381.
        switch (DeviceItem.device_type){

            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
                reset_all_btn.setTitle(R.string.home_381, Basic_Button.ButtonState.UIControlState_Normal);
                break;
            default:
                reset_all_btn.setTitle(R.string.home_095, Basic_Button.ButtonState.UIControlState_Normal);
                break;
        }


        reset_all_btn.setBgImage(R.mipmap.setup_resetall, Basic_Button.ButtonState.UIControlState_Normal);
        reset_all_btn.setBgImage(R.mipmap.setup_resetall, Basic_Button.ButtonState.UIControlState_Hilighted);
        reset_all_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button) {
                // Without a listener the tap does nothing.
                if(resetAll_setup_listener != null){
                    resetAll_setup_listener.reset_All();
                }
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();


        org_x = UILogic.setupSpace;
        // The button is anchored like the other clear-item sections: its bottom edge sits 2 *
        // setupSpace above the view's lower edge.
        org_y = height - 2 * UILogic.setupSpace - UILogic.setupBtnH;
        size_w = width - 2 * UILogic.setupSpace  ;

        // For the four listed types the button is inset by 3 * setupSpace on each side instead of
        // one. With width 400 and setupSpace 20, x changes from 20 to 60 and the width from 360 to
        // 280.
        switch (DeviceItem.device_type){
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
                org_x = 3*UILogic.setupSpace;
                size_w = width - 2*org_x;
                break;
            default:
                break;
        }

        size_h = UILogic.setupBtnH;


        reset_all_btn.setFrame_2(org_x, org_y, size_w, size_h);
    }


    private Menu_ResetAll_Setup_Listener resetAll_setup_listener;

    public void setResetAll_setup_listener(Menu_ResetAll_Setup_Listener resetAll_setup_listener) {
        this.resetAll_setup_listener = resetAll_setup_listener;
    }

    public interface Menu_ResetAll_Setup_Listener {
        void reset_All();
    }

}
