/*
 * A rounded panel with an auto-load toggle on the left and, on the right, a scene-name label and a
 * drop-down button inside an outline. The toggle and the scene choice each write a static
 * SetupItem field and send a Packet_Preset_More_Other_0x56_86 command, whose signal type comes
 * from App_Comm_Preset.getFitSignalType(channel_type). reload_Data copies those SetupItem values
 * back into the widgets. The scene list comes from ProHandle.getPresetItem(channel_type), in the
 * language chosen by ProHandle.in_Chinese().
 */
package com.drameto.AppTheme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.PresetItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Import_Scene_Board;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.Preset.App_Comm_Preset;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class Auto_Load_Board extends UIView {
    Basic_Button auto_btn;
    Basic_Label selete_tv;
    Basic_Button selete_btn;

    /**
     * Read at tap time by both listeners and by reload_Data, so changing it after construction
     * changes which preset and signal type later actions use.
     */
    public KSEnum.ChannelType channel_type = KSEnum.ChannelType.ChannelType_GlobalPreset;

    public Auto_Load_Board(Context context) {
        super(context);
        addView(auto_btn = new Basic_Button(context));
        auto_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        auto_btn.setBgImage(R.mipmap.concise_scene_operate_off, Basic_Button.ButtonState.UIControlState_Normal);
        auto_btn.setBgImage(R.mipmap.concise_scene_mod_on, Basic_Button.ButtonState.UIControlState_Selected);
        auto_btn.setTitle("自动加载", Basic_Button.ButtonState.UIControlState_Normal);
        auto_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                // The new selection becomes SetupItem.auto_load_scene and is sent as an int of 1
                // or 0. This command uses arguments 0 and 6, where the scene choice below uses 1
                // and 6.
                btn.setSelecte_me(!btn.selecte_me);
                SetupItem.auto_load_scene = btn.selecte_me;
                KSSendData.post_Com(null, KSEnum.PacketType.Packet_Preset_More_Other_0x56_86,
                        App_Comm_Preset.getFitSignalType(channel_type),
                        0, 6,
                        KSEnum.DataType.DataType_Int, SetupItem.auto_load_scene ? 1 : 0);
            }
        });
        addView(selete_tv = new Basic_Label(context));
        selete_tv.setTextColor(R.color.white);
        selete_tv.setFontBold(true);
        selete_tv.setFontSize(25);
        selete_tv.setText("场景——0");

        addView(selete_btn = new Basic_Button(context));
        selete_btn.setCenterImage(R.mipmap.down_pull, Basic_Button.ButtonState.UIControlState_Normal);
        selete_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                // A new dialog is built on every tap, listing the scene names for the channel_type
                // current at that moment.
                Import_Scene_Board board = new Import_Scene_Board(context);
                board.setTitle("自动加载");
                PresetItem presetItem = ProHandle.getPresetItem(channel_type);
                ArrayList<String> array = ProHandle.in_Chinese() ? presetItem.cn_scene_setup_data_array : presetItem.en_scene_setup_data_array;
                board.setShow_data(array);
                board.setDelegate(new Import_Scene_Board.Import_Scene_Board_Delegate() {
                    @Override
                    public void confirm(String title, int idx) {
                        // On confirm, the dialog closes, the label and
                        // SetupItem.auto_load_scene_name take the chosen entry, and the title and
                        // index are sent together as one list.
                        dismiss_Dialog();
                        selete_tv.setText(title);
                        SetupItem.auto_load_scene_name = idx;
                        ArrayList<Object> list = new ArrayList<>();
                        list.add(title);
                        list.add(idx);
                        KSSendData.post_Com(null, KSEnum.PacketType.Packet_Preset_More_Other_0x56_86,
                                App_Comm_Preset.getFitSignalType(channel_type),
                                1, 6,
                                KSEnum.DataType.DataType_Int, list);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                // Sizes use integer maths on the main view height. For a height of 1000, the
                // arguments are 750 (1000/2*3/2) and 538 (7000/13).
                Auto_Load_Board.this.show_Dialog(board, ProHandle.main_view.height / 2 * 3 / 2,
                        ProHandle.main_view.height * 7 / 13);
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Children are 70% of the height and centred vertically, with the same margin at the ends.
        // For height 100: everything is 70 tall at y 15; the toggle is 210 wide at x 15; the
        // drop-down button is 70 square and ends 15 from the right; the label is 280 wide and ends
        // 15 before the button.
        size_h = height * 7 / 10;
        org_y = (height - size_h) / 2;
        org_x = org_y;
        size_w = size_h * 3;
        auto_btn.setFrame_2(org_x, org_y, size_w, size_h);
        size_w = size_h;
        org_x = width - size_w - org_x;
        selete_btn.setFrame_2(org_x, org_y, size_w, size_h);
        size_w = size_h * 4;
        org_x = selete_btn.min_x - size_w - org_y;
        selete_tv.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);
        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.gc_color_01));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 15, 15, paint);

        size_h = height * 7 / 10;
        start_Y = (height - size_h) / 2;
        // The outline is six control heights wide and ends one margin from the right. For height
        // 100 it spans width-435 to width-15, which encloses the label (starting at width-380) and
        // the button.
        end_X = width - start_Y;
        start_X = end_X - size_h * 6;
        end_Y = start_Y + size_h;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ProHandle.gc_color(R.color.whitesmoke));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 15, 15, paint);
    }

    public void reload_Data() {
        auto_btn.setSelecte_me(SetupItem.auto_load_scene);
        PresetItem presetItem = ProHandle.getPresetItem(channel_type);
        ArrayList<String> titles = ProHandle.in_Chinese() ? presetItem.cn_scene_setup_data_array : presetItem.en_scene_setup_data_array;
        // An index at or past the end of the list leaves the label text unchanged.
        if (SetupItem.auto_load_scene_name < titles.size()) {
            String title = titles.get(SetupItem.auto_load_scene_name);
            selete_tv.setText(title);
        }
    }
}
