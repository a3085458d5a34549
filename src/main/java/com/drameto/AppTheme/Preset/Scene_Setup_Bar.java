/*
 * A panel that shows the global preset's quick-scene slots as a two-column grid of buttons and
 * lets the user select one slot. It then assigns a name to that slot or clears it, and posts the
 * whole list through KSSendData.post_Com. The slot list is the global PresetItem's
 * en_scene_setup_data_array, taken by reference when the instance is built. The panel edits that
 * list in place, and update_Quick_Scene_Setup rereads it. Each slot button's view id equals its
 * list index, which layout, setup, clear and refresh all use to map buttons to entries.
 */
package com.drameto.AppTheme.Preset;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppPro.PresetItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class Scene_Setup_Bar extends UIView {
    Basic_Label title_tv;
    Basic_Button setup, clear;
    /**
     * The currently selected slot, or null before the first tap. At most one slot is selected at a
     * time.
     */
    QuickSceneBtn last_temp_btn;
    /**
     * The item whose name doSetup writes into a slot. It stays null until setPresetChildItemTo is
     * called, and doSetup does nothing while it is null.
     */
    PresetChildItem child_item;
    PresetItem presetItem = ProHandle.getPresetItem(KSEnum.ChannelType.ChannelType_GlobalPreset);
    /**
     * The list size read during construction fixes how many slot buttons exist.
     */
    ArrayList<String> data_array = presetItem.en_scene_setup_data_array;

    public Scene_Setup_Bar(Context context) {
        super(context);

        title_tv = new Basic_Label(context);
        addView(title_tv);

        title_tv.setText(R.string.home_038);
        title_tv.setTextColor(R.color.white);
        title_tv.setFontSize(30f);
        title_tv.setFontBold(true);

        QuickSceneBtn quickSceneBtn;
        for (int i = 0; i < data_array.size(); i++) {
            quickSceneBtn = new QuickSceneBtn(context);
            addView(quickSceneBtn);
            // The id is the list index, so findViewById(i) later finds this button for entry i.
            quickSceneBtn.setId(i);
            // Slot numbers are shown 1-based: index 0 is labelled 1.
            quickSceneBtn.setNumTo(i + 1);
            String str = data_array.get(i);
            quickSceneBtn.setInfoToLine(str);

            quickSceneBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button button) {
                    // Tapping the selected slot again does nothing. Tapping another slot deselects
                    // the previous one first.
                    if (last_temp_btn != null) {
                        if (last_temp_btn == button) {
                            return;
                        } else last_temp_btn.setSelecte_me(false);
                    }
                    last_temp_btn = (QuickSceneBtn) button;
                    button.setSelecte_me(true);
                }});
        }
        setup = new Basic_Button(context);
        addView(setup);
        clear = new Basic_Button(context);
        addView(clear);

        setup.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        setup.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Hilighted);
        clear.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        clear.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Hilighted);

        setup.setTitle(R.string.home_017, Basic_Button.ButtonState.UIControlState_Normal);
        clear.setTitle(R.string.home_098, Basic_Button.ButtonState.UIControlState_Normal);

        setup.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        setup.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);
        clear.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        clear.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);

        setup.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button) {
                doSetup();
            }});

        clear.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button) {
                doClear();
            }});
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        spaceX = width/20;
        spaceY = height/20;
        org_x = spaceX;
        org_y = spaceY;
        size_w = width-spaceX*2;
        size_h = height/8;
        title_tv.setFrame_2(org_x, org_y, size_w, size_h);

        int topH = title_tv.max_y;

        // Setup and clear are fixed at 50 by 100, spaced with three equal gaps, and sit spaceY
        // above the bottom edge.
        size_h = 50;
        size_w = size_h*2;
        spaceX = (width-size_w*2)/3;
        spaceY = height/20;
        org_x = spaceX;
        org_y = height-size_h-spaceY;
        setup.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = setup.max_x + spaceX;
        clear.setFrame_2(org_x, org_y, size_w, size_h);

        // The band between the title and the buttons holds the grid: 1/10 of it becomes a margin
        // and the rest is split into three rows. For example, a band of 300 gives a margin of 30
        // and rows of 80.
        int quick_scene_h = clear.min_y - title_tv.max_y;
        spaceY = quick_scene_h/10;
        int quick_Scene_w = width/2;
        quick_scene_h = (quick_scene_h-spaceY*2) / 3;

        int quick_scene_topH = topH+spaceY;

        QuickSceneBtn quickSceneBtn;
        for(int i=0; i<data_array.size(); i++) {
            // The cast relies on ids 0 to size-1 all belonging to slot buttons.
            quickSceneBtn = (QuickSceneBtn) findViewById(i);
            // Index 3 lands in column 1 (x = width/2) and row 1.
            org_x = i%2*quick_Scene_w;
            org_y = i/2*quick_scene_h + quick_scene_topH;
            size_w = quick_Scene_w;
            size_h = quick_scene_h;
            quickSceneBtn.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    void doSetup(){
        // Both a selected slot and a child item are required. The button text and the list entry
        // at the same index are updated before the full list is posted.
        if(last_temp_btn==null)  return;
        if(child_item==null)    return;
        last_temp_btn.setInfoToLine(child_item.name);
        int idx = last_temp_btn.getId();
        data_array.set(idx, child_item.name);
        KSSendData.post_Com(null, KSEnum.PacketType.Packet_Btn_QuickScene_0x93_147, KSEnum.SignalType.Signal_Main, 0,0, KSEnum.DataType.DataType_Int, data_array);
    }

    void doClear(){
        // Only a selection is needed; the slot becomes an empty string, and the whole list is
        // posted just as in doSetup.
        if(last_temp_btn==null)  return;
        last_temp_btn.setInfoToLine("");
        int idx = last_temp_btn.getId();
        data_array.set(idx, "");
        KSSendData.post_Com(null, KSEnum.PacketType.Packet_Btn_QuickScene_0x93_147, KSEnum.SignalType.Signal_Main, 0,0, KSEnum.DataType.DataType_Int, data_array);
    }
    //===================
    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);
        start_X = 0; start_Y = 0;
        end_X= width;    end_Y = height;
        // Paints the whole bounds as a rounded rectangle with radius 15 in the scene-setup colour.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.sceneSetup));
        canvas.drawRoundRect(start_X,start_Y,end_X,end_Y, 15, 15, paint);
    }

    public void update_Quick_Scene_Setup() {
        // Copies each list entry back into its button. The list must not have grown since
        // construction, because findViewById would find no button for a new index.
        for(int i=0; i<data_array.size(); i++) {
            String data=  data_array.get(i);
            QuickSceneBtn quickSceneBtn = (QuickSceneBtn) findViewById(i);
            quickSceneBtn.setInfoToLine(data);
        }
    }

    public void setPresetChildItemTo(PresetChildItem child_item) {
        // Only stores the item; no slot changes until setup is tapped.
        this.child_item = child_item;
    }
}
