/*
 * Draws the popup list of power-on scenes: one button per item of ProHandle.getScenePresetItems,
 * stacked under a small triangle that points up toward the bar that opened it. Each button's id is
 * its list index; layoutSubviews uses it to find the button and the listener uses it to identify
 * the choice. Taps are forwarded to the PowerOn_Scene_List_Listener.
 */
package com.drameto.AppTheme.Preset;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class PowerOn_Scene_List extends UIView {
    /**
     * Read once when the view is created; the same list drives both button creation and layout.
     */
    ArrayList<PresetChildItem> scenePresetItems = ProHandle.getScenePresetItems();

    private PowerOn_Scene_List_Listener delegate;
    int angle_h = 0;
    Path anglePath = new Path();
    public PowerOn_Scene_List(Context context) {
        super(context);

        for (int i = 0; i < scenePresetItems.size(); i++) {
            PresetChildItem item = scenePresetItems.get(i);
            Basic_Button btn = new Basic_Button(context);
            addView(btn);
            btn.setTitle(item.name, Basic_Button.ButtonState.UIControlState_Normal);
            btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
            // The first row gets rounded top corners and the last row rounded bottom corners; with
            // only one item it gets the top image, because the first check wins.
            if (i==0) {
                btn.setBgImage(R.mipmap.btn_round_top_off, Basic_Button.ButtonState.UIControlState_Normal);
                btn.setBgImage(R.mipmap.btn_round_top_on, Basic_Button.ButtonState.UIControlState_Hilighted);
            } else if (i == scenePresetItems.size()-1) {
                btn.setBgImage(R.mipmap.btn_round_bottom_off, Basic_Button.ButtonState.UIControlState_Normal);
                btn.setBgImage(R.mipmap.btn_round_bottom_on, Basic_Button.ButtonState.UIControlState_Hilighted);
            } else {
                btn.setBgImage(R.mipmap.effect_type_off, Basic_Button.ButtonState.UIControlState_Normal);
                btn.setBgImage(R.mipmap.effect_type_on, Basic_Button.ButtonState.UIControlState_Hilighted);
            }

            btn.setId(i);
            btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button btn) {
                    if (delegate != null) {
                        delegate.powerOn_Scene(btn);
                    }
                }
            });
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x = 0;
        size_w = width;
        size_h = UILogic.longBarH;
        // Rows start below a triangle half a bar high.
        angle_h = size_h / 2;
        for (int i = 0; i < scenePresetItems.size(); i++) {
            Basic_Button btn = (Basic_Button) findViewById(i);
            // Rows have a one-pixel gap between them; with bar height 72, row 2 starts at 36 +
            // 73*2 = 182.
            org_y = angle_h + (size_h +1) * i;
            btn.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);
        anglePath.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#404040"));
        // The triangle's apex sits at top centre and its base, 2*angle_h wide, lies at y angle_h,
        // where it meets the rounded background drawn next.
        anglePath.moveTo(width/2, 0);
        anglePath.lineTo(width/2 + angle_h, angle_h);
        anglePath.lineTo(width/2 - angle_h, angle_h);
        anglePath.close();

        canvas.drawPath(anglePath, paint);
        // The corner radius is one twentieth of the width.
        canvas.drawRoundRect(0, angle_h, width, this.height, width /20, width /20, paint);
    }

    public void setDelegate(PowerOn_Scene_List_Listener powerOn_scene_list_listener) {
        this.delegate = powerOn_scene_list_listener;
    }

    public interface PowerOn_Scene_List_Listener {
        void powerOn_Scene(Basic_Button btn);
    }
}
