/*
 * Lays out a bottom bar with a paste button followed by two on/off switches, and forwards their
 * taps to a Copy_Bottom_BarListener. The first switch starts on and reports omitLevelsTouch. The
 * second starts off, and both its label and its callback depend on DeviceItem.device_type: the
 * listed types get omitNameTouch and all others get omit48vTouch. The bar implements the two tap
 * interfaces itself and only relays the switch state it reads from the sender.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.ksandriodapp.R;

public class Copy_Bottom_Bar extends UIView implements Info_switch_Btn.Info_switch_BtnListener ,Basic_Button.ButtonTap_Listener{


    private Basic_Button pasteBtn;

    public Info_switch_Btn omit_at_One_Btn;

    public void setOmitLevels(Boolean sw){
        omit_at_One_Btn.setBtn_On(sw);
    }

    public Info_switch_Btn omit_at_Two_Btn;

    /**
     * Sets the second switch, whichever meaning the constructor gave it for the current device
     * type.
     */
    public void setOmit48v(Boolean sw){
        omit_at_Two_Btn.setBtn_On(sw);
    }

    public Copy_Bottom_Bar(Context context) {
        super(context);

        pasteBtn = new Basic_Button(context);
        addView(pasteBtn);
        pasteBtn.setBgImage(R.mipmap.btn_long_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        pasteBtn.setBgImage(R.mipmap.btn_long_round_on, Basic_Button.ButtonState.UIControlState_Hilighted);
        pasteBtn.setTitle(R.string.home_071, Basic_Button.ButtonState.UIControlState_Normal);
        pasteBtn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        pasteBtn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);
        pasteBtn.setDelegate(this);

        addView(omit_at_One_Btn = new Info_switch_Btn(context));
        omit_at_One_Btn.setBtn_On(true);
        omit_at_One_Btn.setStr_info(R.string.home_064);
        omit_at_One_Btn.setmInfo_switch_BtnListener(this);

        addView(omit_at_Two_Btn = new Info_switch_Btn(context));
        omit_at_Two_Btn.setBtn_On(false);

        // This device list must match the one in onButtonTouch, or the label shown and the
        // callback reported would disagree.
        switch (DeviceItem.device_type) {
            case DeviceType_TQ22:
            case DeviceType_TQ18:
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                omit_at_Two_Btn.setStr_info(R.string.home_111);
                break;
            default:
                omit_at_Two_Btn.setStr_info(R.string.home_082);
                break;
        }

        omit_at_Two_Btn.setmInfo_switch_BtnListener(this);


    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Each control is four times the bar height wide, with width/8 between controls; for width
        // 800 and height 50 the paste button spans 0 to 200, the first switch 300 to 500 and the
        // second 600 to 800.
        spaceX = width / 8;

        org_x = 0;
        org_y = 0;
        size_w = height * 4;
        size_h = height;
        // 粘贴按钮
        pasteBtn.setFrame_2(org_x, org_y, size_w, size_h);

        size_w = height * 4;
        org_x = pasteBtn.max_x + spaceX;
        omit_at_One_Btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = omit_at_One_Btn.max_x + spaceX;
        omit_at_Two_Btn.setFrame_2(org_x, org_y, size_w, size_h);

    }

    @Override
    public void onButtonTouch(Info_switch_Btn sender) {
        // The switches are told apart by identity, and the value passed on is the sender's btn_On.
        if (sender == omit_at_One_Btn) {
            if (copy_Bottom_BarListener != null) {
                copy_Bottom_BarListener.omitLevelsTouch(sender.btn_On);
            }
        } else if (sender == omit_at_Two_Btn) {
            if (copy_Bottom_BarListener != null) {
                switch (DeviceItem.device_type) {
                    case DeviceType_TQ22:
                    case DeviceType_TQ18:
                    case DeviceType_S1_1216:
                    case DeviceType_S1_1216_U:
                    case DeviceType_S2_1218_2025:
                    case DeviceType_MU18:
                    case DeviceType_TF10:
                    case DeviceType_TF12:
                    case DeviceType_MG12:
                        copy_Bottom_BarListener.omitNameTouch(sender.btn_On);
                        break;
                    default:
                        copy_Bottom_BarListener.omit48vTouch(sender.btn_On);
                        break;
                }
            }
        }
    }

    @Override
    public void btn_Touch(Basic_Button sender) {
        if (copy_Bottom_BarListener != null) {
            copy_Bottom_BarListener.paste_Touch();
        }
    }

    public interface Copy_Bottom_BarListener {
        void paste_Touch();

        void omitLevelsTouch(Boolean sw_on);

        void omit48vTouch(Boolean sw_on);

        void omitNameTouch(Boolean sw_on);

    }

    //----------------------------- 代理 ------------------------------

    private Copy_Bottom_BarListener copy_Bottom_BarListener;

    public void setCopy_Bottom_BarListener(Copy_Bottom_BarListener listener) {
        copy_Bottom_BarListener = listener;
    }
}
