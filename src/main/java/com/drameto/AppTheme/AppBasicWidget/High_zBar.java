/*
 * Switch row that chooses between a normal and a high-impedance mode, with a label on each side of
 * a centred image button. Each tap flips the button's selected state, which shows the on image,
 * and reports the new state to High_zBar_Listener. setInHign_z sets the state without reporting
 * it.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class High_zBar extends UIView implements Basic_Button.ButtonTap_Listener {
    //　正常

    Basic_Label normalL;

    Basic_Button sw_Btn;
    Basic_Label hign_zL;// 高阻

    public Boolean forPreview = false;

    public High_zBar(Context context) {
        super(context);

        addView(normalL = new Basic_Label(context));
        addView(sw_Btn = new Basic_Button(context));
        addView(hign_zL = new Basic_Label(context));

        normalL.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentRight);
        normalL.setText("正常");
        hign_zL.setText("高阻抗");

        normalL.setTextColor(R.color.white);
        hign_zL.setTextColor(R.color.white);

        sw_Btn.setBgImage(R.mipmap.switch_off,Basic_Button.ButtonState.UIControlState_Normal);
        sw_Btn.setBgImage(R.mipmap.switch_on,Basic_Button.ButtonState.UIControlState_Selected);
        sw_Btn.setDelegate(this);
    }

    @Override
    public void btn_Touch(Basic_Button button) {
        button.setSelecte_me(!button.selecte_me);
        if (delegate != null) {
            delegate.high_z_Block(button.selecte_me);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        size_h = height * 3 / 5;
        // The switch keeps a 215:98 aspect ratio at three fifths of the bar height, e.g. height 50
        // gives 30 by 65 with integer division.
        size_w = size_h * 215 / 98;
        org_y = (height - size_h) / 2;
        org_x = (width - size_w) / 2;
        sw_Btn.setFrame_2(org_x, org_y, size_w, size_h);

        // The gap between the switch and each label is a tenth of the height.
        int i = height / 10;

        // Both labels get the width left of the switch minus the gap, and the right label starts
        // one gap past the switch's right edge, so the row is symmetric.
        size_w = org_x - i;
        org_x = 0;
        size_h = height;
        org_y = 0;
        normalL.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = sw_Btn.max_x + i;
        hign_zL.setFrame_2(org_x, org_y, size_w, size_h);
    }

    public void setInHign_z(Boolean b) {
        sw_Btn.setSelecte_me(b);
    }

    public void setForPreview(Boolean forPreview){
        this.forPreview = forPreview;
        // Fonts switch to the preview size whatever the flag's value.
        sw_Btn.setFontSize(UILogic.preFont);
        normalL.setFontSize(UILogic.preFont);
        hign_zL.setFontSize(UILogic.preFont);
    }

    // 低阻　高阻
    public interface High_zBar_Listener {

        void high_z_Block(Boolean In_high_z);
    }

    private High_zBar_Listener delegate;

    public void setDelegate(High_zBar_Listener delegate) {
        this.delegate = delegate;
    }
}
