/*
 * Shows a bar with a fixed title, the current power-on scene name and an arrow, and opens a
 * PowerOn_Scene_List below it in a PopupWindow when tapped. The arrow's selected state mirrors the
 * bar's: the tap turns it on and dismissing the popup turns it off. Picking a scene closes the
 * popup, shows the scene's name, stores the chosen item in ProHandle.powerOn_Scene and sends its
 * list index to the device.
 */
package com.drameto.AppTheme.Preset;

import android.content.Context;
import android.widget.PopupWindow;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class PowerOn_Scene_Btn extends Basic_Button implements Basic_Button.ButtonTap_Listener {
    Basic_Label tv_title, tv_curScene;
    Basic_Button btn_arrow;

    PowerOn_Scene_List scene_list;
    PopupWindow popup_window;

    @Override
    public void setSelecte_me(Boolean selected) {
        // Keeps the arrow's up or down image in step with the bar's own selected state.
        super.setSelecte_me(selected);
        btn_arrow.setSelecte_me(selected);
    }

    public PowerOn_Scene_Btn(Context context) {
        super(context);

        setBgImage(R.mipmap.bg_poweron_scene, ButtonState.UIControlState_Normal);

        addView(tv_title = new Basic_Label(context));
        addView(tv_curScene = new Basic_Label(context));
        addView(btn_arrow = new Basic_Button(context));

        tv_title.setText(R.string.home_160);
        tv_title.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        tv_title.setFontBold(true);
        tv_title.setTextColor(R.color.black);

        tv_curScene.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        tv_curScene.setTextColor(R.color.white);
        tv_curScene.setText(ProHandle.powerOn_Scene().name);

        btn_arrow.setBgImage(R.mipmap.arrow_down, ButtonState.UIControlState_Normal);
        btn_arrow.setBgImage(R.mipmap.arrow_upward, ButtonState.UIControlState_Selected);

        // The bar is its own tap listener, so btn in btn_Touch is this bar.
        setDelegate(this);

        scene_list = new PowerOn_Scene_List(context);
        popup_window = new PopupWindow();
        popup_window.setContentView(scene_list);
        // A touch outside closes the popup, which fires the dismiss listener below.
        popup_window.setOutsideTouchable(true);

        popup_window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setSelecte_me(false);
            }
        });

        scene_list.setDelegate(new PowerOn_Scene_List.PowerOn_Scene_List_Listener() {
            @Override
            public void powerOn_Scene(Basic_Button btn) {
                popup_window.dismiss();
                tv_curScene.setText(btn.title);

                // The id equals the scene's position in getScenePresetItems, as set by
                // PowerOn_Scene_List, so it indexes the same list and is the value sent.
                int index = btn.getId();
                ProHandle.powerOn_Scene = ProHandle.getScenePresetItems().get(index);
                KSSendData.post_Com(null, KSEnum.PacketType.Packet_Preset_Scene_0x57_87, KSEnum.SignalType.Signal_GlobalPreset, 2, 1, KSEnum.DataType.DataType_Int, index);//发指令
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x = 0;
        org_y = 0;
        size_w = width * 253/709;
        size_h = height;
        tv_title.setFrame_2(org_x, org_y, size_w, size_h);

        size_h = height/2;
        size_w = size_h;
        space = (height - size_h)/2;
        // The arrow is a square half the bar's height, centred vertically, with half its width
        // left free on the right; at height 72 it is 36 square at y 18 and x width-54.
        org_x = width - size_w - size_w/2;
        org_y = space;
        btn_arrow.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = tv_title.max_x;
        org_y = 0;
        size_w = btn_arrow.min_x - org_x;
        size_h = height;
        tv_curScene.setFrame_2(org_x, org_y, size_w, size_h);

        size_w = width - tv_title.max_x;
        ArrayList<PresetChildItem> scenePresetItems = ProHandle.getScenePresetItems();
        // Matches the PowerOn_Scene_List layout: a half-bar triangle, one bar per scene and one
        // pixel between rows; with longBarH 72 and 4 scenes this is 36+288+3 = 327.
        popup_window.setHeight(UILogic.longBarH/2 + (UILogic.longBarH  * scenePresetItems.size()) + (scenePresetItems.size()-1));
        popup_window.setWidth(size_w);
    }

    @Override
    public void btn_Touch(Basic_Button btn) {
        btn.setSelecte_me(true);
        // Offsetting by the title width lines the popup up with the scene-name area, whose width
        // layoutSubviews gave to the popup.
        popup_window.showAsDropDown(btn, tv_title.size_w, 0);
    }

    public void update_powerOn_Scene(String name) {
        tv_curScene.setText(name);
    }
}
