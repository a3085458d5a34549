/*
 * Color picker made of a title, a small indicator square and nine swatch buttons in a three-column
 * grid. Each button's view id is its index into color_array. Layout finds the buttons by that id,
 * and a tap maps the id back to a color, paints the indicator and reports the index to the
 * listener if one is set. color_CheckAt paints the indicator from an index without calling the
 * listener, which suits syncing from stored state.
 */
package com.drameto.MiniPart.App_UI_View;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class UI_Color_Check extends UIView{

    /**
     * The indexes into this array are the values passed to the listener and to color_CheckAt, so
     * valid indexes run from 0 to 8.
     */
    int[] color_array={R.color.Mac_UI_01,R.color.Mac_UI_02,R.color.Mac_UI_03,
            R.color.Mac_UI_04,R.color.Mac_UI_05,R.color.Mac_UI_06,R.color.Mac_UI_07,
            R.color.Mac_UI_08,R.color.Mac_UI_09,};
    private Basic_Label sub_title_tv;
    private UIView cur_color;
    private UI_Color_Check_Listener color_check_listener;
    public UI_Color_Check(Context context) {
        super(context);

        sub_title_tv=new Basic_Label(context);
        addView(sub_title_tv);
        sub_title_tv.setText(R.string.home_117);
        sub_title_tv.setTextColor(R.color.white);
        sub_title_tv.setFontSize(25);
        sub_title_tv.setFontBold(true);

        cur_color=new UIView(context);
        addView(cur_color);

        for (int index=0;index<color_array.length;index++){
            Basic_Button color_btn=new Basic_Button(context);
            addView(color_btn);
            // The id doubles as the color index, and layoutSubviews finds the button through
            // findViewById(index), so no other descendant view should use ids 0 to 8.
            color_btn.setId(index);

            int cur_color_id=color_array[index];
            color_btn.setBgColor(cur_color_id, Basic_Button.ButtonState.UIControlState_Normal);
            // Before any selection, the indicator shows the first color.
            if (index==0){
                cur_color.setBgColor(cur_color_id);
            }
            color_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button button) {
                    int check_id=button.getId();
                    int cur_check_id=color_array[check_id];
                    cur_color.setBgColor(cur_check_id);
                    if (color_check_listener!=null){
                        color_check_listener.color_Check(check_id);
                    }
                }
            });
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x=0;
        org_y=0;
        size_w=width/4;
        size_h=height/8;
        sub_title_tv.setFrame_2(org_x,org_y,size_w,size_h);

        // The indicator is a square half as tall as the title, placed just right of the title and
        // centred on it vertically.
        size_w=sub_title_tv.size_h/2;
        size_h=size_w;
        org_x=sub_title_tv.max_x;
        org_y=sub_title_tv.min_y+(sub_title_tv.size_h-size_h)/2;
        cur_color.setFrame_2(org_x,org_y,size_w,size_h);

        // Buttons are laid out in three columns spaced width/20 apart, with cells half as tall as
        // they are wide. For example, width 600 gives space 30 and cells 180 by 90, and index 4
        // sits in column 1, row 1, at x 210 and y max_color_y+120.
        space=width/20;
        int max_color_y=sub_title_tv.max_y+space;
        size_w=(width-2*space)/3;
        size_h=size_w/2;
        for (int index=0;index<color_array.length;index++){
            Basic_Button color_btn= (Basic_Button) findViewById(index);
            org_x=(size_w+space)* (index%3);
            org_y=max_color_y+(size_h+space)*(index/3);
            color_btn.setFrame_2(org_x,org_y,size_w,size_h);
        }

    }

    public void color_CheckAt(int check_id){
        // An index outside 0 to 8 throws ArrayIndexOutOfBoundsException.
        int cur_check_id=color_array[check_id];
        cur_color.setBgColor(cur_check_id);
    }

    public void setColor_check_listener(UI_Color_Check_Listener color_check_listener) {
        this.color_check_listener = color_check_listener;
    }

    public interface UI_Color_Check_Listener {
        void color_Check(int check_id);
    }
}
