/*
 * Panel holding a value label, btn_48v, img_electric, an indicator icon, a name label and a
 * Home_Basic_Dial, all positioned in layoutSubviews from the panel's width and height. The dial
 * fills a width-by-width square centred vertically. The other views sit in the bands above and
 * below that square or along its right side, sized from one seventh of the height.
 */
package com.drameto.AppTheme.Home_Dial_Board;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class Home_Dial_Board extends UIView {

    Basic_Label tv_value;
    Basic_Button btn_48v;
    Basic_ImageView img_electric;

    Basic_ImageView img_indicate;
    Basic_Label tv_name;
    Home_Basic_Dial home_dial;

    public Home_Dial_Board(Context c) {
        super(c);
        tv_value = new Basic_Label(c);
        addView(tv_value);
        btn_48v = new Basic_Button(c);
        addView(btn_48v);
        img_electric = new Basic_ImageView(c);
        addView(img_electric);
        img_indicate = new Basic_ImageView(c);
        addView(img_indicate);
        tv_name = new Basic_Label(c);
        addView(tv_name);

        tv_value.setText(R.string.home_254);
        tv_value.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        tv_value.setFontBold(true);
        tv_value.setTextColor(R.color.white);

        btn_48v.setBgImage(R.mipmap.home_basic_bar_48_off, Basic_Button.ButtonState.UIControlState_Normal);
        btn_48v.setBgImage(R.mipmap.home_basic_bar_48_on, Basic_Button.ButtonState.UIControlState_Selected);

        img_electric.setImage(R.mipmap.signal_off);

        img_indicate.setImage(R.mipmap.home_basic_bar_c_on);
        img_indicate.setImage_mode(Basic_ImageView.UIViewContentMode.UIViewContentModeScaleAspectFit);

        tv_name.setText(R.string.home_254);
        tv_name.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentLeft);
        tv_name.setFontBold(true);
        tv_name.setTextColor(R.color.white);

        home_dial = new Home_Basic_Dial(c);
        addView(home_dial);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Height left over above and below the centred square; this assumes height is at least
        // width. Example with width 300 and height 420: spaceY = 60 and edge = 60.
        spaceY = (height - width) / 2;
        int edge = height / 7;
        //btn_48v
        size_w = edge * 8 / 10;
        size_h = size_w;
        space = (edge - size_w) / 2;
        org_x = width - edge + space;
        org_y = spaceY + edge;
        btn_48v.setFrame_2(org_x, org_y, size_w, size_h);

        // img_electric is half btn_48v's width, centred under it horizontally, and ends one edge
        // above the bottom band: 24 square at (258, 276) in the example.
        int speaker_w = btn_48v.size_w / 2;
        org_x = btn_48v.min_x + (btn_48v.size_w - speaker_w) / 2;
        int speaker_h = speaker_w;
        org_y = height - spaceY - edge - speaker_h;
        img_electric.setFrame_2(org_x, org_y, speaker_w, speaker_h);

        //img_indicate
        //tv_name
        size_h = edge;
        size_w = size_h;
        // In the example, img_indicate is 60 square at (60, 330).
        space = (edge + spaceY - size_h) / 2;
        org_x = edge;
        org_y = height - size_h - spaceY + space;

        img_indicate.setFrame_2(org_x, org_y, size_w, size_h);

        // tv_name starts half an icon width past img_indicate's max_x and fills to the right and
        // bottom edges from edge + spaceY above the bottom; in the example, org_y = 300 and size_h
        // = 120.
        org_x = img_indicate.max_x + img_indicate.size_w / 2;
        org_y = height - edge - spaceY;
        size_h = height - org_y;
        size_w = width - org_x;
        tv_name.setFrame_2(org_x, org_y, size_w, size_h);

        //tv_value
        org_x = 0;
        org_y = 0;
        size_w = width;
        // tv_value spans the full width at the top with the same height as tv_name.
        size_h = tv_name.size_h;

        tv_value.setFrame_2(org_x, org_y, size_w, size_h);

        //home_dial
        org_x = 0;
        org_y = spaceY;
        size_w = width;
        size_h = size_w;
        home_dial.setFrame_2(org_x, org_y, size_w, size_h);
        // The ring is drawn edge pixels inside the square, which is the band where btn_48v and
        // img_electric sit.
        home_dial.setPadding(edge);
    }

}
