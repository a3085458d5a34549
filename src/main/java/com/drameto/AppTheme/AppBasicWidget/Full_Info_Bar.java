/*
 * Info panel with a bold title, a line of changing text and a key_view supplied by the caller,
 * laid out by orientation. In portrait, title, text and key_view are stacked and centred. In
 * landscape, key_view fills a band along the bottom and the two labels sit side by side above it.
 * setAt_pop and setForPreview change fonts at once, and key_view's frame changes at the next
 * layoutSubviews.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class Full_Info_Bar extends UIView {

    public String  title; // “效果” 标题
    Basic_Label title_TV; // “效果” 标题
    public String  changeInfo; // 变化的文字
    Basic_Label changeInfo_TV; // 变化的文字

    public float occupy = 0.5f; // 左边部分占0.5

    public Boolean forPreview = false;
    Boolean at_pop = false; // 在PopView中

    public UIView key_view;

    // initial
    public Full_Info_Bar(Context context) {
        // Creates no labels or key_view; the setters, hidden and layoutSubviews use the ones made
        // by the two-argument constructor.
        super(context);
    }

    public Full_Info_Bar(Context context,UIView key_view) {
        super(context);

        addView(title_TV = new Basic_Label(context)); // “效果” 标题
        title_TV.setTextColor(R.color.white);
        title_TV.setFontBold(true);
        title_TV.setFontSize(25);

        addView(changeInfo_TV = new Basic_Label(context)); // 变化的文字
        changeInfo_TV.setTextColor(R.color.white);

        this.key_view = key_view;
        // key_view becomes this bar's child, and a view that already has a parent cannot be added
        // again, so each bar needs its own key_view.
        addView(key_view);
    }

    public void setAt_pop(Boolean at_pop) {
        this.at_pop = at_pop;
        // Fonts only shrink when entering pop mode; setting false leaves them at 18.
        if (at_pop) {
            title_TV.setFontSize(18);
            changeInfo_TV.setFontSize(18);
        }
    }

    public void setTitle(String title){
        this.title = title;
        title_TV.setText(title);
    }

    public void setTitle(int title_id){
        String title = ProHandle.gc_string(title_id);
        setTitle(title);
    }

    public void setChangeInfo(String changeInfo){
        this.changeInfo = changeInfo;
        changeInfo_TV.setText(changeInfo);
    }

    @Override
    public void hidden(Boolean hidden) {
        super.hidden(hidden);
        title_TV.hidden(hidden);
        changeInfo_TV.hidden(hidden);
        key_view.hidden(hidden);
    }

    public void setTextColor(int color) {
        title_TV.setTextColor(color);
        changeInfo_TV.setTextColor(color);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The bar counts as portrait only when taller than wide, so a square bar takes the
        // landscape branch.
        if (height > width) { // 竖屏
            org_x = 0;
            size_w = width;
            org_y = 0;
            size_h = height / 12;
            title_TV.setFrame_2(org_x, org_y, size_w, size_h); // 标题
            title_TV.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);

            org_y = title_TV.max_y;
            size_h = height / 15;
            changeInfo_TV.setFrame_2(org_x, org_y, size_w, size_h); // 变化文字
            changeInfo_TV.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);

            // key_view
            if (at_pop) {
                // In pop mode key_view takes 70% of the width; otherwise it takes the fixed
                // sub-bar size, or a third of it in preview.
                size_w = width * 7 / 10;
            } else {
                if (forPreview) {
                    size_w = UILogic.fullSubBarSize / 3;
                }else{
                    size_w = UILogic.fullSubBarSize;
                }
            }

             int i = (width - size_w) / 2;
             org_x = i;
            if (at_pop) {
                // In pop mode the spare width is split 3:2, which shifts key_view right of centre:
                // width 400 and size_w 280 give x 72 instead of 60.
                org_x = (width - size_w) * 3 / 5;
            }

            org_y = changeInfo_TV.max_y;
            // In pop mode the height is computed as if key_view started height/30 lower, and then
            // the start moves back up. key_view therefore starts right under the text and leaves
            // height/30 free at the bottom. With height 600 and text ending at 90, it gets 490
            // instead of 510.
            if (at_pop) {
                org_y += height / 30;
            }
            size_h = height - org_y;
            if (at_pop) {
                org_y -= height / 30;
            }
            key_view.setFrame_2(org_x, org_y, size_w, size_h);
        }else{ // 横屏
            // key_view
            org_x = 0;
            if (forPreview) {
                size_h = UILogic.fullSubBarSize / 3;
            }else{
                size_h = UILogic.fullSubBarSize;
            }
            size_w = width;
            org_y = height - size_h;
            key_view.setFrame_2(org_x,org_y,size_w,size_h);

            // The labels are indented by half of key_view's height and share the band above it,
            // whose height is the bar height minus key_view's.
            org_x = key_view.height / 2;
            // occupy is the title's share of the width; the text label runs from the title's right
            // edge to the right side.
            size_w = (int) (width * occupy);
            org_y = 0;
            size_h = height - size_h;
            title_TV.setFrame_2(org_x, org_y, size_w, size_h); // 标题
            title_TV.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentLeft);


            org_x = title_TV.max_x;
            size_w = width - org_x;
            changeInfo_TV.setFrame_2(org_x, org_y, size_w, size_h); // 变化文字
            changeInfo_TV.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentRight);
        }
    }

    public void setForPreview(Boolean forPreview){
        this.forPreview = forPreview;

        // Fonts change only when preview is turned on.
        if (forPreview) {
            title_TV.setFontSize(UILogic.preFont);
            changeInfo_TV.setFontSize(UILogic.preFont);
        }
    }

}
