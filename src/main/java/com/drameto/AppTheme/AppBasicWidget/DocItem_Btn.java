/*
 * Button cell that shows one DocItem as an icon above its name. The checked state selects the
 * highlighted icon and white text; otherwise the plain icon and black text are used.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.DocItem;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class DocItem_Btn extends Basic_Button {

    Basic_ImageView docImgV; //文档图标
    Basic_Label title_TV;  // 标题

    public DocItem docItem;

    public DocItem_Btn(Context context) {
        super(context);

        addView(docImgV = new Basic_ImageView(context));

        addView(title_TV = new Basic_Label(context));
        title_TV.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);


    }


    /**
     * item must be non-null, since its name is read at once; the reference is kept in docItem for
     * callers to read back.
     */
    public void setDocItem(DocItem item) {
        this.docItem = item;
        title_TV.setText(item.doc_name);

        if (item.doc_check) {
            docImgV.setImage(R.mipmap.doc_tap_on);
            title_TV.setTextColor(R.color.white);
        } else {
            docImgV.setImage(R.mipmap.doc_tap_off);
            title_TV.setTextColor(R.color.black);
        }


    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        space = width / 15;

        org_x = space;
        size_w = width - org_x * 2;
        size_h = UILogic.longBarH;
        org_y = height - size_h;

        title_TV.setFrame_2(org_x, org_y, size_w, size_h);

        // The icon fills the height above the label less a top margin, at a 176:128
        // width-to-height ratio, centred; width 150, height 200 and a 50-high label give a margin
        // of 10, an icon 140 high and about 192 wide.
        size_h = height - title_TV.height - space;
        size_w = size_h * 176 / 128;

        org_x = (width - size_w) / 2;
        org_y = space;

        docImgV.setFrame_2(org_x, org_y, size_w, size_h);

    }
}
