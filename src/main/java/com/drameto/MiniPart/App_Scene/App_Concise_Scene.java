/*
 * A scene panel with six scene slots and six actions. The slots take their titles from the preset
 * item's scene names in the current language. Recall, save, rename, import, export and delete each
 * ask for confirmation or input first. Each then posts a preset packet through
 * KSSendData.post_Com, with a sub-command number and a list of values. The channel number comes
 * from channel_item, which reload_Display sets. Non-global channel types therefore need
 * reload_Display before any menu tap. The auto load board is only used for the global preset type.
 */
package com.drameto.MiniPart.App_Scene;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.PresetItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.GC_Toast;
import com.drameto.AppTheme.AppBasicWidget.Import_Scene_Board;
import com.drameto.AppTheme.AppBasicWidget.Rename_Item_Pop;
import com.drameto.AppTheme.Preset.App_Comm_Preset;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class App_Concise_Scene extends App_Concise_Scene_UI {

    KSEnum.ChannelType channel_type = KSEnum.ChannelType.ChannelType_GlobalPreset;
    ChannelItem channel_item;

    public App_Concise_Scene(Context context, KSEnum.ChannelType channel_type) {
        super(context);

        this.channel_type = channel_type;

        // Only the global preset type uses the load board; for every other type it is hidden
        // rather than removed.
        if (channel_type == KSEnum.ChannelType.ChannelType_GlobalPreset) {
            load_board.channel_type = channel_type;
        }
        else {
            load_board.hidden(true);
        }


        // Runs during construction, so the preset item for this channel type must already hold at
        // least six scene names.
        update_Quick_Scene_Setup();

    }


    public void menu_Tap(final Basic_Button item_btn) {

        final KSEnum.PacketType packet_type = KSEnum.PacketType.Packet_NoThing_0x00_0;
        final KSEnum.SignalType signal_type = App_Comm_Preset.getFitSignalType(channel_type);
        // Global presets keep channel number 0 and never read channel_item.
        int channel_num = 0;

        if (channel_type != KSEnum.ChannelType.ChannelType_GlobalPreset) channel_num = channel_item.channel_num;

        final KSEnum.DataType data_type = KSEnum.DataType.DataType_Int;
        // A new list is made for each tap and shared by that tap's dialog callbacks; each confirm
        // appends its values to it.
        final ArrayList data_array = new ArrayList();
        // Scene button ids are 0 to 5, so the index sent is the slot position.
        final int selete_index = selete_btn.getId();
        final int f_channel_num = channel_num;


        if (item_btn == recall_it_btn) {

            Confirm_Operation confirm_operation = ProHandle.confirm();
            confirm_operation.setDetail(R.string.home_388);
            show_Dialog(confirm_operation, UILogic.tip_popW, UILogic.tip_popH);

            confirm_operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                @Override
                public void confirm() {

                    KSEnum.PacketType send_packet_type = KSEnum.PacketType.Packet_Preset_Recall_Other_0x55_85;

                    data_array.add(selete_index);
                    // The title is read when the user confirms, not when the menu was tapped.
                    String sender_name = selete_btn.title;
                    data_array.add(sender_name);

                    // Recall posts sub-command 0 of the recall packet with the values [index,
                    // title].
                    KSSendData.post_Com(channel_item, send_packet_type, signal_type, f_channel_num, 0, data_type, data_array);
                }

                @Override
                public void cancel() {

                }
            });

        }
        else if (item_btn == save_it_btn) {

            Confirm_Operation confirm_operation = ProHandle.confirm();
            confirm_operation.setDetail(R.string.home_387);
            show_Dialog(confirm_operation, UILogic.tip_popW, UILogic.tip_popH);

            confirm_operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                @Override
                public void confirm() {

                    // Save sends the values [0, 0, index] with sub-command 3.
                    KSEnum.PacketType send_packet_type = KSEnum.PacketType.Packet_Preset_More_Other_0x56_86;
                    data_array.add(0);

                    data_array.add(0);

                    //当前选中的场景号
                    data_array.add(selete_index);

                    KSSendData.post_Com(channel_item, send_packet_type, signal_type, f_channel_num, 3, data_type, data_array);

                }

                @Override
                public void cancel() {

                }
            });

        }
        else if (item_btn == rename_it_btn) {

            Rename_Item_Pop rename_item_pop = new Rename_Item_Pop(context);
            rename_item_pop.setPre_name(selete_btn.title);

            // The popup is three quarters of this view's height wide and half its height tall; at
            // height 704 that is 528 by 352.
            show_TF_CusDialog(rename_item_pop, height/2*3/2, height/2);

            rename_item_pop.setDelegate(new Rename_Item_Pop.Rename_Item_Pop_Listener() {
                @Override
                public void input_Change(String str) {

                }

                @Override
                public void rename_Channel(String new_name) {

                    // An empty name closes the popup and shows a warning toast, and nothing is
                    // sent.
                    if (new_name.length() == 0) {
                        dismiss_CusDialog();
                        GC_Toast toast = ProHandle.toast();
                        toast.setDetail("\u26A0\uFE0F 输入数据为空");
                        toast.touch_out_side = true;
                        ProHandle.main_view.show_Dialog(toast, UILogic.tip_popW, UILogic.tip_popH / 2, 2);
                        return;
                    }

                    dismiss_CusDialog();

                    KSEnum.PacketType send_packet_type = KSEnum.PacketType.Packet_Preset_More_Other_0x56_86;

                    data_array.add(selete_index);

                    // The second value marks the language the name belongs to: 1 for Chinese, 0
                    // otherwise.
                    if (ProHandle.in_Chinese()) {
                        data_array.add(1);
                    }
                    else {
                        data_array.add(0);
                    }

                    data_array.add(new_name);

                    PresetItem presetItem = ProHandle.getPresetItem(channel_type);
                    // The local name list for the current language and the button title are
                    // updated before the packet goes out, so the panel shows the new name straight
                    // away.
                    ArrayList<String> arrayList = ProHandle.in_Chinese() ? presetItem.cn_scene_setup_data_array : presetItem.en_scene_setup_data_array;
                    arrayList.set(selete_index, new_name);

                    selete_btn.setTitle(new_name, Basic_Button.ButtonState.UIControlState_Normal);


                    // Rename passes channel number 0 instead of f_channel_num, with sub-command 5.
                    KSSendData.post_Com(channel_item, send_packet_type, signal_type, 0, 5, data_type, data_array);
                }


                @Override
                public void cancel() {
                    dismiss_CusDialog();
                }

            });

        }
        else if (item_btn == import_it_btn) {
            //show_Import_Scene_Board

            Import_Scene_Board import_scene_board = new Import_Scene_Board(context);
            PresetItem presetItem = ProHandle.getPresetItem(channel_type);
            // The import list comes from the preset item's USB name list for the current language.
            ArrayList<String> arrayList = ProHandle.in_Chinese() ? presetItem.usb_strings_cn : presetItem.usb_strings_en;
            import_scene_board.setShow_data(arrayList);

            import_scene_board.setDelegate(new Import_Scene_Board.Import_Scene_Board_Delegate() {
                @Override
                public void cancel() {

                }

                @Override
                public void confirm(String import_el_name, int import_index) {

                    dismiss_Dialog();

                    // An empty name means no entry was picked, so a toast asks the user to select
                    // a scene instead of sending.
                    if (import_el_name.length() > 0) {

                        KSEnum.PacketType send_packet_type = KSEnum.PacketType.Packet_Preset_More_Other_0x56_86;
                        data_array.add(selete_index);
                        data_array.add(import_el_name);

                        // Import sends [index, chosen name] with sub-command 2.
                        KSSendData.post_Com(channel_item, send_packet_type, signal_type, f_channel_num, 2, data_type, data_array);
                    }
                    else {
                        GC_Toast toast = ProHandle.toast();
                        toast.setDetail("请先在列表中选中一个场景！");
                        ProHandle.main_view.show_Dialog(toast, UILogic.tip_popW, UILogic.tip_popH / 3, 2);
                    }
                }
            });
            // Sized from the main view, not this panel; for example, a main height of 1300 gives
            // 975 by 700.
            show_Dialog(import_scene_board, ProHandle.main_view.height / 2 * 3 / 2, ProHandle.main_view.height * 7 / 13);


        }
        else if (item_btn == export_it_btn) {
            //show_Export_Scene_Board

            Confirm_Operation confirm_operation = ProHandle.confirm();
            confirm_operation.setDetail("是否要导出这个场景？");
            show_Dialog(confirm_operation, UILogic.tip_popW, UILogic.tip_popH);

            confirm_operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                @Override
                public void confirm() {

                    KSEnum.PacketType send_packet_type = KSEnum.PacketType.Packet_Preset_More_Other_0x56_86;

                    data_array.add(selete_index);
                    String sender_name = selete_btn.title;
                    data_array.add(sender_name);

                    // Export sends [index, title] with sub-command 1.
                    KSSendData.post_Com(channel_item, send_packet_type, signal_type, f_channel_num, 1, data_type, data_array);

                }

                @Override
                public void cancel() {

                }
            });

        }
        else if (item_btn == delete_it_btn) {

            Confirm_Operation confirm_operation = ProHandle.confirm();
            confirm_operation.setDetail(R.string.home_391);
            show_Dialog(confirm_operation, UILogic.tip_popW, UILogic.tip_popH);

            confirm_operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                @Override
                public void confirm() {

                    KSEnum.PacketType send_packet_type = KSEnum.PacketType.Packet_Preset_More_Other_0x56_86;
                    // Delete uses the same packet and sub-command 0 as recall does with its own
                    // packet, but puts a leading 1 before [index, title].
                    data_array.add(1);

                    data_array.add(selete_index);
                    String sender_name = selete_btn.title;
                    data_array.add(sender_name);

                    KSSendData.post_Com(channel_item, send_packet_type, signal_type, f_channel_num, 0, data_type, data_array);
                }

                @Override
                public void cancel() {

                }
            });
        }
    }


    /**
     * Reads positions 0 to 5 of the name list for the current language; a shorter list would
     * throw.
     */
    public void update_Quick_Scene_Setup() {

        PresetItem presetItem = ProHandle.getPresetItem(channel_type);

        ArrayList<String> arrayList = ProHandle.in_Chinese() ? presetItem.cn_scene_setup_data_array : presetItem.en_scene_setup_data_array;

        String scene_01 = arrayList.get(0);
        scene_01_btn.setTitle(scene_01, Basic_Button.ButtonState.UIControlState_Normal);

        String scene_02 = arrayList.get(1);
        scene_02_btn.setTitle(scene_02, Basic_Button.ButtonState.UIControlState_Normal);

        String scene_03 = arrayList.get(2);
        scene_03_btn.setTitle(scene_03, Basic_Button.ButtonState.UIControlState_Normal);

        String scene_04 = arrayList.get(3);
        scene_04_btn.setTitle(scene_04, Basic_Button.ButtonState.UIControlState_Normal);

        String scene_05 = arrayList.get(4);
        scene_05_btn.setTitle(scene_05, Basic_Button.ButtonState.UIControlState_Normal);

        String scene_06 = arrayList.get(5);
        scene_06_btn.setTitle(scene_06, Basic_Button.ButtonState.UIControlState_Normal);


        if (channel_type == KSEnum.ChannelType.ChannelType_GlobalPreset) load_board.reload_Data();

    }

    /**
     * Only stores the channel; the scene titles are refreshed by update_Quick_Scene_Setup.
     */
    public void reload_Display(ChannelItem channelItem) {
        this.channel_item = channelItem;
    }

}
