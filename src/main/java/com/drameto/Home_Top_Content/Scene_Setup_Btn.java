/*
 * A button with a fixed white title that shows either its own background image or, in simple mode,
 * a separate image child placed above the title. setInSimple picks the mode and sets the images,
 * and layoutSubviews positions the children to match.
 */
package com.drameto.Home_Top_Content;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.ksandriodapp.R;

public class Scene_Setup_Btn extends Basic_Button {

    Basic_Label title;
    Basic_Button btn_img;

    /**
     * Boxed, so setInSimple must not receive null: the if statements unbox it.
     */
    Boolean inSimple = false;

    public Scene_Setup_Btn(Context context) {
        super(context);

        title = new Basic_Label(context);
        addView(title);
        title.setText(R.string.home_122);
        title.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        title.setTextColor(R.color.white);
        title.setFontSize(27);

        btn_img = new Basic_Button(context);
        addView(btn_img);

        setBgColor(R.color.clear, Basic_Button.ButtonState.UIControlState_Normal);
    }

    public void setInSimple(Boolean inSimple) {
        this.inSimple = inSimple;

        if (inSimple) {
            btn_img.setBgImage(R.mipmap.simple_scenes_off, Basic_Button.ButtonState.UIControlState_Normal);
            setBgImage(0, Basic_Button.ButtonState.UIControlState_Normal);
            setBgImage(0, Basic_Button.ButtonState.UIControlState_Hilighted);

            // Inner image taps are reported to this button's delegate with this button as the
            // source, so the delegate sees one object whichever part was hit.
            Scene_Setup_Btn self = this;
            btn_img.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button btn) {
                    if (self.delegate != null) {
                        self.delegate.btn_Touch(self);
                    }
                }
            });
            btn_img.setEnabled(false);
        } else {
            // Outside simple mode only this button's own background is set; btn_img gets no image
            // and no frame from layoutSubviews.
            setBgImage(R.mipmap.top_left_scenes_off, Basic_Button.ButtonState.UIControlState_Normal);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The image takes the top two thirds of the height at a 181:99 aspect and is centred;
        // height 99 gives a 120 x 66 image, and the title fills the last 33.
        if (inSimple) {
            size_h = height * 2 / 3;
            size_w = size_h * 181 / 99;
            org_x = (width - size_w) / 2;
            org_y = 0;
            btn_img.setFrame_2(org_x, org_y, size_w, size_h);

            org_y = btn_img.max_y;
            org_x = 0;
            size_h = height - org_y;
            size_w = width;
            title.setFrame_2(org_x, org_y, size_w, size_h);
        } else {
            // The title sits in the bottom third, inset by a tenth of the width on each side;
            // width 100 and height 90 give a title 80 wide and 30 tall at (10, 60).
            spaceX = width / 10;
            org_x = spaceX;
            org_y = height * 2 / 3;
            size_h = height - org_y;
            size_w = width - spaceX * 2;
            title.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }
}
