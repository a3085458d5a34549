/*
 * Lays out the top-left panel and routes its taps: a scene button on the right, and a
 * connection-state button stacked above a menu button on the left, all over a translucent rounded
 * background. Every child uses this panel as its delegate. btn_Touch compares the tapped button by
 * identity and calls the matching Top_Setup_Panel_Listener method.
 */
package com.drameto.Home_Top_Content;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class Top_Setup_Panel extends UIView implements Basic_Button.ButtonTap_Listener {
    Scene_Setup_Btn scene_btn;
    Basic_Button menu_btn;
    Comm_State_Button comm_state;

    private Top_Setup_Panel_Listener top_setup_panel_listener;

    public interface Top_Setup_Panel_Listener {
        void jump_To_Wifi();

        void jump_To_Setup();

        void jump_To_Scene();
    }

    public Top_Setup_Panel(Context context) {
        super(context);

        comm_state = new Comm_State_Button(context);
        addView(comm_state);

        menu_btn = new Basic_Button(context);
        addView(menu_btn);
        menu_btn.setOff_t_color(R.color.white);
        menu_btn.setOff_bg_image(R.mipmap.app_menu_off);
        menu_btn.setHi_bg_image(R.mipmap.app_menu_on);

        scene_btn = new Scene_Setup_Btn(context);
        addView(scene_btn);
        scene_btn.setInSimple(false);

        comm_state.setDelegate(this);
        menu_btn.setDelegate(this);
        scene_btn.setDelegate(this);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // A tenth of the height is kept as a margin; scene_btn fills the remaining height at a
        // 150:183 aspect against the right edge, so height 183 gives a margin of 18 and a 120 x
        // 147 button.
        space = height / 10;
        size_h = height - space * 2;
        size_w = size_h * 150 / 183;
        org_x = width - space - size_w;
        org_y  = space;
        scene_btn.setFrame_2(org_x, org_y, size_w, size_h);

        // The left column runs from x 0 to one margin short of scene_btn; its two buttons each get
        // half the inner height, with the menu button one pixel below the state button.
        size_w = org_x - space;
        size_h = (height - space * 2) / 2;
        org_x = 0;
        org_y = space;
        comm_state.setFrame_2(org_x, org_y, size_w, size_h);

        org_y = comm_state.max_y + 1;
        menu_btn.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);

        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;
        paint.setStyle(Paint.Style.FILL); // 填充 或FILL_AND_STROKE
        // The leading 33 alpha byte makes the fill partly transparent; the corner radius is 10 in
        // both directions.
        paint.setColor(Color.parseColor("#33cccccc"));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 10, 10, paint);
    }

    @Override
    public void btn_Touch(Basic_Button btn) {
        // Taps from anything other than these three children fall through every branch and are
        // ignored.
        if (comm_state == btn) {
            if (top_setup_panel_listener != null) {
                top_setup_panel_listener.jump_To_Wifi();
            }
        } else if (menu_btn == btn) {
            if (top_setup_panel_listener != null) {
                top_setup_panel_listener.jump_To_Setup();
            }
        } else if (scene_btn == btn) {
            if (top_setup_panel_listener != null) {
                top_setup_panel_listener.jump_To_Scene();
            }
        }
    }

    public void update_Comm_Signs() {
        // The connection icon shows the net_connected flag of the inherited setup_item.
        comm_state.comm_state(setup_item.net_connected);
    }

    public void setTop_setup_panel_listener(Top_Setup_Panel_Listener top_setup_panel_listener) {
        this.top_setup_panel_listener = top_setup_panel_listener;
    }
}
