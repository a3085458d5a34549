/*
 * Shows one labelled value row, with a right-aligned title on the left and a rounded button
 * showing the value text on the right. layoutSubviews sizes the button from a fixed bar height, or
 * the smaller preview height when forPreview is set, and gives the title the remaining width minus
 * a gap.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class Setup_Center_Delay_MiniBar extends UIView {
    public String title;
    public String changeInfo;
    public Boolean forPreview = false;


    public Basic_Label title_TV;
    public Basic_Button info_Btn;

    public void setTitle(String title) {
        this.title = title;
        title_TV.setText(title);
    }
    /**
     * Looks up the string resource by id and shows it through the String overload.
     */
    public void setTitle(int new_title) {
        setTitle(ProHandle.gc_string(new_title));
    }

    public void setChangeInfo(String changeInfo) {
        this.changeInfo = changeInfo;
        info_Btn.setTitle(changeInfo,Basic_Button.ButtonState.UIControlState_Normal);
    }

    public Setup_Center_Delay_MiniBar(Context context) {
        super(context);
        title_TV = new Basic_Label(context);
        this.addView(title_TV);
        title_TV.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentRight);

        info_Btn = new Basic_Button(context);
        this.addView(info_Btn);

        title_TV.setTextColor(R.color.white);
        info_Btn.setBackground(getResources().getDrawable(R.mipmap.btn_all_round_off));
        info_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
    }

    public void layoutSubviews() {
        super.layoutSubviews();

        size_h = UILogic.longBarH;
        if (forPreview) {
            size_h = UILogic.previewH;
        }
        // Keeps the button at a fixed 215 by 98 width-to-height ratio, right-aligned and
        // vertically centred in the row.
        size_w = size_h * 215 / 98;
        org_x = width - size_w;
        org_y = (height - size_h)/2;
        info_Btn.setFrame_2(org_x,org_y,size_w,size_h);

        // The gap between title and button is a fifth of the bar height used for the button.
        spaceX = UILogic.longBarH/5;
        if (forPreview) {
            spaceX = UILogic.previewH/5;
        }
        size_h = height;
        size_w = info_Btn.min_x - spaceX;
        org_x = 0;
        org_y = 0;
        title_TV.setFrame_2(org_x,org_y,size_w,size_h);
    }

    /**
     * Turning preview on sets the smaller font; turning it off changes only the layout height, not
     * the font.
     */
    public void setForPreview(Boolean for_preview) {
        forPreview = for_preview;
        if (for_preview) {
            title_TV.setFontSize(UILogic.preFont);
            info_Btn.setFontSize(UILogic.preFont);
        }
    }

}
