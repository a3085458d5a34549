/*
 * Composite button that stacks a background image with a centered bold title on its left and a
 * square arrow image at its right edge. layoutSubviews recomputes all three frames from the
 * button's height, and the title can be set from a string or a string resource.
 */
package com.drameto.MiniPart.AutoMix;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.ksandriodapp.R;

public class AutoMix_Arrow_Button extends Basic_Button
{

    Basic_ImageView bg_img;
    Basic_Label title_tv;
    Basic_ImageView arrow_img;

    public AutoMix_Arrow_Button(Context context)
    {
        super(context);

        addView(bg_img = new Basic_ImageView(context));
        bg_img.setImage(R.mipmap.automix_arrow_bg);
        bg_img.setImage_mode(Basic_ImageView.UIViewContentMode.UIViewContentModeScaleAspectFill);

        addView(title_tv = new Basic_Label(context));
        title_tv.setTextColor(R.color.black);
        title_tv.setFontBold(true);
        title_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        title_tv.setFontSize(30.0F);

        addView(arrow_img = new Basic_ImageView(context));
        arrow_img.setImage(R.mipmap.automix_arrow_off);
        arrow_img.setImage_mode(Basic_ImageView.UIViewContentMode.UIViewContentModeScaleAspectFill);
    }

    @Override
    public void layoutSubviews()
    {
        super.layoutSubviews();
        // The arrow is a square as tall as the button, aligned to the right edge.
        size_w = size_h = height;
        org_x = width - size_w;
        org_y = 0;
        arrow_img.setFrame_2(org_x, org_y, size_w, size_h);

        size_h = height;
        // The background keeps a 216:85 width-to-height ratio: height 85 gives 216, and height 60
        // gives 152 after integer division. The title shares this frame so it centers over the
        // background, and on a narrow button this frame can reach under the arrow.
        size_w = size_h * 216 / 85;
        org_x = org_y = 0;
        bg_img.setFrame_2(org_x, org_y, size_w, size_h);
        title_tv.setFrame_2(org_x, org_y, size_w, size_h);
    }

    /**************************************************************/
    //View API
    public void setTitle(String _title)
    {
        title_tv.setText(_title);
    }

    //View API
    public void setTitle(int string_id)
    {
        // Resolves the resource through ProHandle.gc_string, then delegates to the string
        // overload.
        setTitle(ProHandle.gc_string(string_id));
    }

}
