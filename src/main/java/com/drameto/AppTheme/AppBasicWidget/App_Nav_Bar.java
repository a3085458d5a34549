/*
 * A top navigation bar with a back button on the left and a bold, centred title. Tapping the back
 * button calls back_To_Pre on the listener given to setNav_listener; if no listener is set, the
 * tap does nothing. layoutSubviews sizes both children from the bar's own width and height.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.ksandriodapp.R;

public class App_Nav_Bar extends UIView {
    public Basic_Button back_btn;
    private App_Nav_Bar.App_Nav_Bar_Listener nav_listener;

    private Basic_Label title_tv;
    /**
     * Holds the last text passed to setTitle, which also puts that text on the label.
     */
    public String title;

    public void setTitle(String title) {
        this.title = title;
        title_tv.setText(title);
    }

    /**
     * Looks up the string resource with ProHandle.gc_string, then follows the same path as the
     * text overload.
     */
    public void setTitle(int string_id) {
        setTitle(ProHandle.gc_string(string_id));
    }

    public App_Nav_Bar(Context context) {
        super(context);
        addView(back_btn = new Basic_Button(context));
        back_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        back_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Hilighted);
        back_btn.setTitle(R.string.home_054, Basic_Button.ButtonState.UIControlState_Normal);
        back_btn.setOff_t_color(R.color.white);

        title_tv = new Basic_Label(context);
        addView(title_tv);
        title_tv.setTextColor(R.color.AppThemeTextColor);
        title_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        title_tv.setFontSize(30);
        title_tv.setFontBold(true);
        back_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                if (nav_listener != null) {
                    nav_listener.back_To_Pre();
                }
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // For a 1000 by 100 bar: org_x is 20, org_y is 18, and the button is 64 tall and 140 wide
        // (2.2 times its height).
        org_x = (int) (width * 0.02);
        org_y = (int) (height * 0.18);
        size_h = height - org_y * 2;
        size_w = (int) (size_h * 2.2);
        back_btn.setFrame_2(org_x, org_y, size_w, size_h);

        // The title takes the middle three fifths of the width (200 to 800 in the example) and
        // shares the button's top and height.
        org_x = width / 5;
        size_w = width - org_x * 2;
        title_tv.setFrame_2(org_x, org_y, size_w, size_h);
    }

    public void setNav_listener(App_Nav_Bar_Listener nav_listener) {
        this.nav_listener = nav_listener;
    }

    public interface App_Nav_Bar_Listener {

        void back_To_Pre();

    }
}
