/*
 * Turns the preset actions of the base panel (recall, save, auto-load, delete and the two copies)
 * into device commands, and keeps the shared preset lists in step with the device's replies. Each
 * action callback set up in the constructor asks getPacketType, getFitSignalType,
 * getFitChannelNum, getFitIndex, getFitDataType and getFitData for the parts of one
 * KSSendData.post_Com call. Those helpers branch first on DeviceItem.device_type and then on the
 * channel type fixed at construction. The static save_Preset_* methods apply a reply to the int,
 * usb and fac lists held in ProHandle's PresetItem or EffectItem objects; the instance
 * update_Preset_* methods then reload this panel's lists and current preset, so a reply is saved
 * before the panel is refreshed. The tapped item in curChildItem and the USB choice in obj_To_Usb
 * are state that the helpers read when they build each payload.
 */
package com.drameto.AppTheme.Preset;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.EffectItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.KSEnum.PacketType;
import com.drameto.AppPro.KSEnum.PresetChildType;
import com.drameto.AppPro.KSEnum.SignalType;
import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppPro.PresetItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppPro.Share_Utils.KSTool;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.GC_Toast;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

/**
 * Extends App_Common_Preset, which supplies list_group, input_bar, cur_effect_Btn, setCurPreset
 * and the dialog helpers used throughout; this subclass fills in the listener callbacks and the
 * payload rules for each device family.
 */
public class App_Comm_Preset extends App_Common_Preset {
    /**
     * Set once in the constructor and never reassigned; every helper below branches on it, so a
     * panel built for ChannelType_FX always builds effect-style commands, and a
     * ChannelType_GlobalPreset panel always uses the global preset item instead of a channel.
     */
    KSEnum.ChannelType channel_type;
    /**
     * Lets an outer owner learn which child item the user tapped; check_Child_Item forwards each
     * tap here after recording it locally.
     */
    public interface App_Comm_Preset_Listener {
        void check_Child_Item(PresetChildItem child_item);
    }
    /**
     * Outer listener for taps; while it is null, a tap is only stored in curChildItem and tapItem.
     */
    private App_Comm_Preset_Listener delegate;
    public void setDelegate(App_Comm_Preset_Listener delegate) {this.delegate = delegate;}
    /**
     * Last child item the user tapped, or null before any tap; recall, delete, copy, auto-load and
     * the getFitData and getFitChannelNum lookups all read its child_type, preset_index,
     * cell_index or name.
     */
    PresetChildItem curChildItem;
    /**
     * Channel whose presets are shown, assigned by reload_Display; for non-global panels it
     * supplies channel_num, effect_item and preset_child_item to the command builders, so
     * reload_Display has to run before any command is sent.
     */
    public ChannelItem channel_item;
    /**
     * Save destination chosen in the Save_One_Preset dialog: 1 for USB and 0 otherwise; getFitData
     * copies it into save payloads, and for the non-Mono/AES branch it becomes 2 or 1.
     */
    int obj_To_Usb = 0;
    /**
     * Maps the stored destination back to the dialog's checkbox state, so only the value 1 comes
     * out as true.
     */
    public Boolean obj_To_Usb( int value) {return value == 1;}
    /**
     * Set by a tap and cleared after a recall and in reload_Display; the DeviceType_RS6015/RS6012
     * save path writes straight over an internal preset only while this is true.
     */
    Boolean tapItem = false;
    /**
     * Packed effect-and-channel number that updateChannelNum fills in; getFitChannelNum returns it
     * only for FX panels on DeviceType_RS6015/RS6012, and the method's local channel_num variables
     * shadow it.
     */
    int channel_num = 0;
    public App_Comm_Preset(Context context, KSEnum.ChannelType type) {
        super(context, type);
        channel_type = type;
        // Installs the base panel's listener; each callback below reads the current fields at the
        // moment it runs, not when the listener is created.
        setDelegate(new App_Common_Preset.App_Common_Preset_Listener() {
            @Override
            public void recall() {
                // Keeps a reference to the panel, because inside the nested Confirm_Operation
                // listener the keyword this points at that listener and not at the panel.
                App_Comm_Preset self = App_Comm_Preset.this;
                // Recall sends nothing until the user confirms the dialog; cancel leaves the
                // selection and tapItem as they were.
                Confirm_Operation confirm = ProHandle.confirm();
                confirm.setDetail(R.string.home_009);
                show_Dialog(confirm, UILogic.tip_popW, UILogic.tip_popH);
                confirm.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                    @Override
                    public void confirm() {
                        int type;
                        ArrayList data;
                        // Needs a prior tap; child types other than internal, USB and factory
                        // return here without sending and without clearing the selection.
                        switch (curChildItem.child_type) {
                            case PresetChildType_Int:
                                // The cell index from getFitIndex goes into post_Com's cell slot;
                                // on DeviceType_RS6015/RS6012 it is 1 for every recall kind, while
                                // Mono/AES panels on other devices get 1 for internal or USB and 0
                                // for factory.
                                type = self.getFitIndex(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Recall_Int);
                                data = self.getFitData(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Recall_Int, "");
                                break;
                            case PresetChildType_Usb:
                                type = self.getFitIndex(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Recall_Usb);
                                data = self.getFitData(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Recall_Usb, "");
                                break;
                            case PresetChildType_Fac:
                                type = self.getFitIndex(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Recall_Fac);
                                data = self.getFitData(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Recall_Fac, "");
                                break;
                            default:
                                return;
                        }
                        // The recall packet type is chosen after the payload; for
                        // DeviceType_RS6015/RS6012 the operation does not matter and only the
                        // global-or-not channel type does.
                        KSEnum.PacketType packet_type = getPacketType(KSEnum.PresetOperateType.PresetOperateType_Recall);
                        KSEnum.SignalType signal_type = getFitSignalType();
                        int channel_num = self.getFitChannelNum();
                        int dataType = getFitDataType();
                        KSSendData.post_Com(channel_item, packet_type, signal_type, channel_num, type, dataType, data);
                        // After a successful send the highlighted row is unchecked and the tap
                        // flag cleared, so another recall, or a direct save on
                        // DeviceType_RS6015/RS6012, needs a fresh tap.
                        list_group.lastListCell.setCheck(false);
                        tapItem = false;
                        // Returns the control bar to the no-selection state so that it matches the
                        // cleared row.
                        list_group.control_bar.setChildType(KSEnum.PresetChildType.PresetChildType_None);
                    }
                    @Override
                    public void cancel() {}
                });
            }

            @Override
            public void check_Child_Item(PresetChildItem curChildItem) {
                // Records the tap before forwarding it, so an outer listener that queries this
                // panel sees the new selection.
                App_Comm_Preset.this.curChildItem = curChildItem;
                tapItem = true;
                if (delegate != null) {
                    delegate.check_Child_Item(curChildItem);
                }
            }

            @Override
            public void save_auto_load() {
                // Without a selection there is nothing to mark for auto-load, so only a short
                // toast is shown and no command is sent.
                if (curChildItem == null) {
                    GC_Toast gcToast = ProHandle.toast();
                    gcToast.setDetail(R.string.home_393);
                    ProHandle.main_view.show_Dialog(gcToast, UILogic.tip_popW, UILogic.tip_popH / 3, 2);
                }
                else {
                    App_Comm_Preset self = App_Comm_Preset.this;
                    PresetChildItem auto_item = new PresetChildItem();
                    auto_item.child_type = KSEnum.PresetChildType.PresetChildType_Usb;

                    Confirm_Operation confirm = ProHandle.confirm();
                    confirm.confirmBtn.setTitle(R.string.home_394, Basic_Button.ButtonState.UIControlState_Normal);
                    confirm.setDetail(R.string.home_395);
                    show_Dialog(confirm, UILogic.tip_popW, UILogic.tip_popH);
                    confirm.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                        @Override
                        public void confirm() {
                            KSEnum.PacketType packet_type = getPacketType(KSEnum.PresetOperateType.PresetOperateType_Save);
                            KSEnum.SignalType signal_type = getFitSignalType();
                            int channel_num = self.getFitChannelNum();
                            // The auto-load command carries a target in the channel slot instead
                            // of the channel number: 0 for an internal item, 1 for a USB item, and
                            // the normal channel number for anything else such as a factory item.
                            int target;
                            if (curChildItem.child_type == KSEnum.PresetChildType.PresetChildType_Int) {
                                target = 0;
                            }
                            else if (curChildItem.child_type == KSEnum.PresetChildType.PresetChildType_Usb) {
                                target = 1;
                            }
                            else {
                                target = channel_num;
                            }
                            // PresetChildType_Auto_Load gives 1 on DeviceType_RS6015/RS6012, 2 for
                            // Mono/AES panels through the default branch, and for the other
                            // channel types 6 if its ordinal is 12 and otherwise whatever the
                            // ordinal table gives.
                            int cell_index = getFitIndex(KSEnum.PresetOperate_SubType.PresetChildType_Auto_Load);
                            int dataType = getFitDataType();
                            // The selected name is passed along, but the Mono/AES default branch
                            // of getFitData sends only obj_To_Usb, and DeviceType_RS6015/RS6012
                            // send only the computed preset number.
                            ArrayList data = self.getFitData(KSEnum.PresetOperate_SubType.PresetChildType_Auto_Load,curChildItem.name);
                            KSSendData.post_Com(channel_item, packet_type, signal_type, target, cell_index, dataType, data);
                        }
                        @Override
                        public void cancel() {}
                    });
                }
            }

            @Override
            public void delete() {
                App_Comm_Preset self = App_Comm_Preset.this;
                Confirm_Operation confirm = ProHandle.confirm();
                confirm.setDetail(R.string.home_103);
                show_Dialog(confirm, UILogic.tip_popW, UILogic.tip_popH);
                // Delete also waits for confirmation; the payload names the selected item and, on
                // Mono/AES panels, whether it sits in internal (0) or USB (1) storage.
                confirm.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                    @Override
                    public void confirm() {
                        KSEnum.PacketType packet_type = getPacketType(KSEnum.PresetOperateType.PresetOperateType_Delete);
                        KSEnum.SignalType signal_type = getFitSignalType();
                        int channel_num = self.getFitChannelNum();
                        int cell_index = getFitIndex(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Delete);
                        int dataType = getFitDataType();
                        ArrayList data = self.getFitData(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Delete,"");
                        KSSendData.post_Com(channel_item, packet_type, signal_type, channel_num, cell_index, dataType, data);
                    }
                    @Override
                    public void cancel() {}
                });
            }

            @Override
            public void copy_To_Internal() {
                App_Comm_Preset self = App_Comm_Preset.this;
                // Copying is sent at once without a confirmation dialog, using the copy packet
                // type and the copy-to-internal sub type.
                KSEnum.PacketType packet_type = getPacketType(KSEnum.PresetOperateType.PresetOperateType_Copy);
                KSEnum.SignalType signal_type = getFitSignalType();
                int channel_num = self.getFitChannelNum();
                int cell_index = getFitIndex(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Copy_To_Int);
                int dataType = getFitDataType();
                // On Mono/AES panels of other devices the copy payload is 0 followed by the
                // selected item's name.
                ArrayList data = self.getFitData(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Copy_To_Int,"");
                KSSendData.post_Com(channel_item, packet_type, signal_type, channel_num, cell_index, dataType, data);
            }

            @Override
            public void copy_to_usb() {
                App_Comm_Preset self = App_Comm_Preset.this;
                KSEnum.PacketType packet_type = getPacketType(KSEnum.PresetOperateType.PresetOperateType_Copy);
                KSEnum.SignalType signal_type = getFitSignalType();
                int channel_num = self.getFitChannelNum();
                // Same sequence as copy to internal; only the sub type differs, which changes the
                // cell index on Mono/AES panels from 1 to 0.
                int cell_index = getFitIndex(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Copy_To_Usb);
                int dataType = getFitDataType();
                ArrayList data = self.getFitData(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Copy_To_Usb,"");
                KSSendData.post_Com(channel_item, packet_type, signal_type, channel_num, cell_index, dataType, data);
            }

            @Override
            public void save() {
                // DeviceType_RS6015/RS6012 save by overwriting a tapped internal preset slot;
                // every other device opens a dialog that asks for a new preset name.
                switch (DeviceItem.device_type) {
                    case DeviceType_RS6015:
                    case DeviceType_RS6012:
                        // A direct save needs both a tap and an internal item; a factory or USB
                        // selection, or no tap at all, goes to the message dialog instead.
                        if (tapItem && curChildItem.child_type == PresetChildType.PresetChildType_Int) {
                            App_Comm_Preset self = App_Comm_Preset.this;
                            int channel_num = self.getFitChannelNum();
                            PacketType packetType = getPacketType(KSEnum.PresetOperateType.PresetOperateType_Save);
                            SignalType signalType = getFitSignalType();
                            KSEnum.DataType dataType = KSEnum.DataType.DataType_Int;
                            // Channel panels shift the slot past the global range: with
                            // numForPreset 10 and preset_index 3, a channel panel sends 13 while
                            // the global panel sends 3.
                            int presetIndex = channel_type != ChannelType.ChannelType_GlobalPreset ? ProHandle.numForPreset + curChildItem.preset_index : curChildItem.preset_index;
                            // The cell slot here is a literal 0 and the payload is the bare preset
                            // number rather than the list getFitData would build.
                            KSSendData.post_Com(channel_item, packetType, signalType, channel_num, 0, dataType, presetIndex);
                        }
                        else {
                            Confirm_Operation confirm = ProHandle.confirm();
                            // Shows a single-button message telling the user that a direct save is
                            // not possible now; both callbacks do nothing.
                            confirm.setNoCancel(R.string.home_163);
                            confirm.setDetail(R.string.home_162);
                            show_Dialog(confirm, UILogic.tip_popW, UILogic.tip_popH);
                            confirm.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                                @Override
                                public void confirm() {}
                                @Override
                                public void cancel() {}
                            });
                        }
                        break;
                    default:App_Comm_Preset self = App_Comm_Preset.this;
                        Save_One_Preset save_preset = new Save_One_Preset(self.context);
                        // Pre-sets the dialog's USB checkbox from the previous choice, so the
                        // destination persists between saves.
                        save_preset.save_To_Usb(obj_To_Usb(obj_To_Usb));
                        save_preset.setChannelType(channel_type);
                        // Integer arithmetic sizes the dialog from the base height: with height
                        // 800, 800/2*3/2 gives a width of 600 and the height is 400.
                        show_TF_CusDialog(save_preset, height / 2*3 / 2, height / 2);
                        save_preset.setDelegate(new Save_One_Preset.Save_One_Preset_Listener() {
                            @Override
                            public void save_To_Usb(Boolean select) {
                                // Stores the checkbox as 1 or 0 for the next getFitData call, and
                                // hides the keyboard that the name field brought up.
                                obj_To_Usb = select ? 1 : 0;
                                hiddenKeyBoard();
                            }
                            @Override
                            public void cancel() {dismiss_CusDialog();}
                            @Override
                            public void save_Preset(String value) {
                                // The typed name is stripped of special characters first; if
                                // nothing is left, no command is sent but the dialog still closes.
                                String clean_name = ProHandle.removeSpecialCharacter(value);
                                if (clean_name.length() > 0) {
                                    KSEnum.PacketType packetType = self.getPacketType(KSEnum.PresetOperateType.PresetOperateType_Save);
                                    KSEnum.SignalType signalType = getFitSignalType();
                                    int channel_num = self.getFitChannelNum();
                                    // PresetChildType_SubType_Save maps to cell index 3 on
                                    // Mono/AES panels; the payload built next carries the
                                    // destination flag followed by the cleaned name.
                                    int cell_index = self.getFitIndex(KSEnum.PresetOperate_SubType.PresetChildType_SubType_Save);
                                    int dataType = getFitDataType();
                                    ArrayList arrayList = self.getFitData(KSEnum.PresetOperate_SubType.PresetChildType_SubType_Save, clean_name);
                                    KSSendData.post_Com(channel_item, packetType, signalType, channel_num, cell_index, dataType, arrayList);
                                }
                                dismiss_CusDialog();
                            }
                        });
                        break;
                }
            }
        });
    }
    /**
     * Picks the packet for an operation: DeviceType_RS6015/RS6012 choose between a scene packet
     * for the global panel and a preset packet for every other channel type, ignoring operState;
     * other devices split Mono/AES from the rest and then switch on the operation.
     */
    protected PacketType getPacketType(KSEnum.PresetOperateType operState) {
        PacketType packetType = null;
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                switch (channel_type) {
                    case ChannelType_GlobalPreset:
                        packetType = PacketType.Packet_Preset_Scene_0x57_87;
                        break;
                    default:
                        packetType = PacketType.Packet_Preset_0x08_8;
                        break;
                }
                break;
            default:
                switch (channel_type) {
                    case ChannelType_Mono:case ChannelType_AES:
                        switch (operState) {
                            case PresetOperateType_Receive:
                                packetType = PacketType.Packet_Preset_Receive_Mono_St_0x50_80;
                                break;
                            case PresetOperateType_Recall:
                                packetType = PacketType.Packet_Preset_Recall_Mono_St_0x51_81;
                                break;
                            // Delete, save and copy share one packet on Mono/AES, and the payload
                            // tells them apart; omit and any other operation fall through to the
                            // Omit packet.
                            case PresetOperateType_Delete: case PresetOperateType_Save: case PresetOperateType_Copy:
                                packetType = PacketType.Packet_Preset_More_Mono_St_0x52_82;
                                break;
                            default:
                                packetType = PacketType.Packet_Preset_Omit_Mono_St_0x53_83;
                                break;
                        }
                        break;
                    default:
                        switch (operState) {
                            case PresetOperateType_Receive:
                                packetType = PacketType.Packet_Preset_Receive_Other_0x54_84;
                                break;
                            case PresetOperateType_Recall:
                                packetType = PacketType.Packet_Preset_Recall_Other_0x55_85;
                                break;
                            case PresetOperateType_Delete:
                            case PresetOperateType_Save:
                            case PresetOperateType_Copy:
                            // Outside Mono/AES, omit shares the packet of delete, save and copy,
                            // and any unlisted operation reuses the recall packet.
                            case PresetOperateType_Omit:
                                packetType = PacketType.Packet_Preset_More_Other_0x56_86;
                                break;
                            default:
                                packetType = PacketType.Packet_Preset_Recall_Other_0x55_85;
                                break;
                        }
                        break;
                }
                break;
        }
        return packetType;
    }
    /**
     * Gives the value for post_Com's cell slot. DeviceType_RS6015/RS6012 always get 1, Mono/AES
     * panels use the named table below, and other channel types are mapped by the sub type's
     * ordinal.
     */
    protected int getFitIndex(KSEnum.PresetOperate_SubType operateType) {
        int cell_index = 0;
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                cell_index = 1;
                break;
            default:
                switch (channel_type) {
                    case ChannelType_Mono:
                    case ChannelType_AES:
                        switch (operateType) {
                            case PresetOperate_SubType_Receive_Int:
                                cell_index = 0;
                                break;
                            // Receive from USB, recall internal, recall USB and copy to internal
                            // all share cell 1 on Mono/AES; receive internal, copy to USB and
                            // recall factory share cell 0.
                            case PresetOperate_SubType_Receive_Usb:case PresetOperate_SubType_Recall_Int:case PresetOperate_SubType_Recall_Usb:case PresetOperate_SubType_Copy_To_Int:
                                cell_index = 1;
                                break;
                            case PresetOperate_SubType_Copy_To_Usb:case PresetOperate_SubType_Recall_Fac:
                                cell_index = 0;
                                break;
                            case PresetChildType_Omit_level:
                                cell_index = 0;
                                break;
                            case PresetChildType_Omit_name:
                                cell_index = 1;
                                break;
                            // Naming a new preset uses cell 3; every sub type not listed, such as
                            // delete or auto-load, falls to cell 2.
                            case PresetChildType_SubType_Save:
                                cell_index = 3;
                                break;
                            default :
                                cell_index = 2;
                                break;
                        }
                        break;
                    default:
                        // sub types are matched by their position in PresetOperate_SubType
                        switch (operateType.ordinal()) {
                            // Ordinal 12 goes to cell 6; ordinals 0 to 8 follow the nested table,
                            // and every other ordinal, 9 to 11 or above 12, gets 4, so reordering
                            // the enum changes these results.
                            case 12:
                                cell_index = 6;
                                break;
                            default:
                                switch (operateType.ordinal()) {
                                    case 0:
                                        cell_index = 0;
                                        break;
                                    case 1:
                                        cell_index = 1;
                                        break;
                                    case 2:
                                        cell_index = 0;
                                        break;
                                    case 3:
                                        cell_index = 1;
                                        break;
                                    case 4:
                                        cell_index = 2;
                                        break;
                                    case 5:
                                        cell_index = 1;
                                        break;
                                    case 6:
                                        cell_index = 2;
                                        break;
                                    case 7:
                                        cell_index = 0;
                                        break;
                                    case 8:
                                        cell_index = 3;
                                        break;
                                    default :
                                        cell_index = 4;
                                        break;
                                }
                                break;
                        }
                }
                break;
        }
        return cell_index;
    }
    /**
     * Builds the payload list that goes with a command. DeviceType_RS6015/RS6012 send one computed
     * preset number; other devices send a short mix of flags, indexes and names that depends on
     * the channel type and sub type.
     */
    protected ArrayList getFitData(KSEnum.PresetOperate_SubType operateType, String name) {
        ArrayList data = new ArrayList();
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012: {
                // The preset number: the global panel sends preset_index as is; an FX panel adds
                // numForPreset and, for factory items, adds it again; other panels add
                // numForPreset except for factory items. With numForPreset 10 and index 2: FX
                // internal 12, FX factory 22, channel internal 12, channel factory 2.
                int obj = 0;
                if (channel_type == ChannelType.ChannelType_GlobalPreset) {
                    obj = curChildItem.preset_index;
                }
                else {
                    if (channel_type == KSEnum.ChannelType.ChannelType_FX) {
                        obj = ProHandle.numForPreset+curChildItem.preset_index;
                        if (curChildItem.child_type == PresetChildType.PresetChildType_Fac) {
                            obj += ProHandle.numForPreset;
                        }
                    }
                    else{
                        if (curChildItem.child_type == KSEnum.PresetChildType.PresetChildType_Fac) {
                            obj = curChildItem.preset_index;
                        }
                        else{
                            obj = ProHandle.numForPreset+curChildItem.preset_index;
                        }
                    }
                }
                data.add(obj);
                break;
            }
            default:
                switch (channel_type) {
                    case ChannelType_Mono:
                    case ChannelType_AES:
                        switch (operateType) {
                            case PresetOperate_SubType_Recall_Fac:
                                // A factory recall on Mono/AES sends three zeros and then the item
                                // name.
                                data.add(0);data.add(0);data.add(0);data.add(curChildItem.name);
                                break;
                            case PresetOperate_SubType_Recall_Int:case PresetOperate_SubType_Recall_Usb:case PresetOperate_SubType_Delete:
                                // For recall and delete, the first value marks the storage of the
                                // selected item: 0 for internal and 1 for anything else, followed
                                // by 0 and the name.
                                int obj = 1;
                                if (curChildItem.child_type == KSEnum.PresetChildType.PresetChildType_Int) {
                                    obj = 0;
                                }
                                data.add(obj);data.add(0);data.add(curChildItem.name);
                                break;
                            case PresetOperate_SubType_Copy_To_Usb:case PresetOperate_SubType_Copy_To_Int:
                                data.add(0);data.add(curChildItem.name);
                                break;
                            case PresetChildType_SubType_Save:
                                // A named save sends the remembered destination (1 for USB, 0
                                // otherwise) and the cleaned name passed in by the caller.
                                data.add(obj_To_Usb);data.add(name);
                                break;
                            default:
                                // Any other Mono/AES sub type, auto-load included, sends only the
                                // destination flag, and the name argument is ignored.
                                data.add(obj_To_Usb);
                                break;
                        }
                        break;
                    default:
                        // sub types are matched by their position in PresetOperate_SubType
                        switch (operateType.ordinal()) {
                            case 12:
                                // Ordinal 12 and ordinals 2 to 6 all send the selected item's cell
                                // index followed by its name.
                                data.add(curChildItem.cell_index);data.add(curChildItem.name);
                                break;
                            default:
                                switch (operateType.ordinal()) {
                                    case 2:case 3:case 4:case 5:case 6:
                                        data.add(curChildItem.cell_index);data.add(curChildItem.name);
                                        break;
                                    case 7:
                                        // Ordinal 7 marks storage as 1 for internal and 2 for
                                        // anything else, unlike the 0/1 used on Mono/AES;
                                        // save_Preset_More_Other reads the same 1/2 categories
                                        // from replies.
                                        int value = 2;
                                        if (curChildItem.child_type == KSEnum.PresetChildType.PresetChildType_Int) {
                                            value = 1;
                                        }
                                        data.add(value);
                                        data.add(0);
                                        data.add(curChildItem.name);
                                        break;
                                    default:
                                        // Every other ordinal sends 2 when the save dialog chose
                                        // USB and 1 otherwise, followed by the caller's name,
                                        // which is empty for the non-save actions.
                                        int obj = 1;
                                        if (obj_To_Usb == 1) {
                                            obj = 2;
                                        }
                                        data.add(obj);data.add(name);
                                }
                                break;
                            }
                        break;
                }
                break;
        }
        return data;
    }
    /**
     * Returns the value for post_Com's channel slot. DeviceType_RS6015/RS6012 send 0 for a global
     * factory item and 1 for any other global item, the packed number for FX and the channel's own
     * number otherwise; other devices send 0 for global and the channel number otherwise.
     */
    public int getFitChannelNum(){
        int channel_num = 0;
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                channel_num = 0;
                switch (channel_type) {
                    case ChannelType_GlobalPreset:
                        // Needs a selection on the global panel, because the result depends on
                        // whether the tapped item is a factory item.
                        if (curChildItem.child_type == PresetChildType.PresetChildType_Fac) {
                            channel_num = 0;
                        }
                        else if (curChildItem.child_type == PresetChildType.PresetChildType_Usb) {
                            channel_num = 1;
                        }
                        else{
                            channel_num = 1;
                        }
                        break;
                    default:
                        switch (channel_type) {
                            // FX uses the packed effect and channel number from updateChannelNum,
                            // so reload_Display must have run for an FX panel before this value is
                            // correct.
                            case ChannelType_FX:channel_num = this.channel_num;
                                break;
                            default:channel_num = channel_item.channel_num;
                                break;
                        }
                        break;
                }
                break;
            default:
                switch (channel_type) {
                    case ChannelType_GlobalPreset:
                        channel_num = 0;
                        break;
                    default:
                        channel_num = channel_item.channel_num;
                        break;
                }
                break;
        }
        return channel_num;
    }
    /**
     * Sends the code of DataType_CharPointer for every channel type except FX, where the slot
     * carries the current effect's index instead.
     */
    public int getFitDataType() {
        int dataType = KSEnum.DataType.DataType_CharPointer.enumToInt();
        if (channel_type == KSEnum.ChannelType.ChannelType_FX) {
            dataType = channel_item.effect_item.effect_index;
        }
        return  dataType;
    }
    protected KSEnum.SignalType getFitSignalType() {
        return getFitSignalType(channel_type);
    }
    /**
     * Static so that code outside a panel can map a channel type to its signal type; any type not
     * listed falls back to Signal_DCA.
     */
    public static KSEnum.SignalType getFitSignalType(KSEnum.ChannelType channel_type) {
        KSEnum.SignalType signal_type =KSEnum.SignalType.Signal_DCA;
        switch (channel_type) {
            case ChannelType_GlobalPreset:
                signal_type =KSEnum.SignalType.Signal_GlobalPreset;
                break;
            case ChannelType_Mono:
                signal_type = KSEnum.SignalType.Signal_Mono;
                break;
            // AES and BLE both map to Signal_Stein, and Monitor further down shares Signal_AUX
            // with the AUX type.
            case ChannelType_AES:
                signal_type = KSEnum.SignalType.Signal_Stein;
                break;
            case ChannelType_USB:
                signal_type = KSEnum.SignalType.Signal_USB;
                break;
            case ChannelType_FX:
                signal_type = KSEnum.SignalType.Signal_FxEffect;
                break;
            case ChannelType_AUX:
                signal_type = KSEnum.SignalType.Signal_AUX;
                break;
            case ChannelType_MTRX:
                signal_type = KSEnum.SignalType.Signal_MTRX;
                break;
            case ChannelType_Main:
                signal_type = KSEnum.SignalType.Signal_Main;
                break;
            case ChannelType_AESOUT:
                signal_type = KSEnum.SignalType.Signal_AesOut;
                break;
            case ChannelType_BLE:
                signal_type = KSEnum.SignalType.Signal_Stein;
                break;
            case ChannelType_Monitor:
                signal_type = KSEnum.SignalType.Signal_AUX;
                break;
        }
        return signal_type;
    }
    /*              UI刷新数据                          */
    public void update_Usb_Connected() {
        // Only the USB list is reloaded here; the internal and factory lists stay as they are.
        list_group.usb_reloadData();
    }
    public void update_Quick_Scene_Setup() {
        // The scene setup bar may be absent, so it is only refreshed when it exists.
        if (list_group.scene_setup_bar != null) {
            list_group.scene_setup_bar.update_Quick_Scene_Setup();
        }
    }
    public void update_all_data() {
        Basic_Button cur_effect_Btn = this.cur_effect_Btn;
        // Refreshes every list in the group from the arrays that are already bound; no new arrays
        // are set.
        list_group.update_allList_data();
    }
    public void reload_All_Show() {
        // The two S-series groups below do the same thing: restore the current preset if the
        // preset item has one, else show ProHandle.preset_name, then reload the internal and USB
        // lists. The default branch needs a non-null preset item.
        PresetItem pre_item = ProHandle.getPresetItem(channel_type);
        switch (DeviceItem.device_type) {
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
                if (pre_item != null && pre_item.preset_child_item != null) {
                    setCurPreset(pre_item.preset_child_item);
                }
                else{
                    // Without a current child item, the header shows the stored preset name as
                    // text.
                    input_bar.info_TV.setText(ProHandle.preset_name);
                }
                list_group.int_reloadData();
                list_group.usb_reloadData();
                break;
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
                if (pre_item != null && pre_item.preset_child_item != null) {
                    setCurPreset(pre_item.preset_child_item);
                }
                else{
                    input_bar.info_TV.setText(ProHandle.preset_name);
                }
                list_group.int_reloadData();
                list_group.usb_reloadData();
                break;
            default:
                setCurPreset(pre_item.preset_child_item);
                list_group.update_allList_data();
                break;
        }
    }
    /**
     * Binds the panel to a channel and rebuilds what it shows: clears any selection, picks the
     * source of the preset lists (global preset item, effect item or channel-type preset item),
     * then updates the scene data that only DeviceType_RS6015/RS6012 use.
     */
    public void reload_Display(ChannelItem item) {
        channel_item = item;
        // The previously checked row may not exist yet on the first display, hence the null check
        // before unchecking it.
        if (list_group.lastListCell != null) {
            list_group.lastListCell.setCheck(false);
        }
        tapItem = false;
        if (channel_type == ChannelType.ChannelType_GlobalPreset) {
            PresetItem pre_item = ProHandle.getPresetItem(channel_type);
            // Only the default branch binds a factory list for the global panel; the two S-series
            // groups bind only the internal and USB lists.
            switch (DeviceItem.device_type) {
                default:
                    setCurPreset(pre_item.preset_child_item);
                    list_group.setFac_ItemArray(pre_item.fac_item_array);
                    list_group.setInt_ItemArray(pre_item.int_item_array);
                    list_group.setUsb_ItemArray(pre_item.usb_item_array);
                    break;
                case DeviceType_S2_1218_2025:
                case DeviceType_MU18:
                    if (pre_item.preset_child_item != null&&pre_item != null) {
                        setCurPreset(pre_item.preset_child_item);
                    }
                    else{
                        input_bar.info_TV.setText(ProHandle.preset_name);
                    }
                    list_group.setInt_ItemArray(pre_item.int_item_array);
                    list_group.setUsb_ItemArray(pre_item.usb_item_array);
                    break;
                case DeviceType_S1_1216:
                case DeviceType_S1_1216_U:
                    if (pre_item.preset_child_item != null&&pre_item != null) {
                        setCurPreset(pre_item.preset_child_item);
                    }
                    else{
                        input_bar.info_TV.setText(ProHandle.preset_name);
                    }
                    list_group.setInt_ItemArray(pre_item.int_item_array);
                    list_group.setUsb_ItemArray(pre_item.usb_item_array);
                    break;
            }
        }
        else{
            setCurPreset(channel_item.preset_child_item);
            if (channel_type == ChannelType.ChannelType_FX) {
                // FX panels take their three lists and the button title from the channel's current
                // effect, so switching the effect and calling this again rebinds the lists.
                EffectItem effect_item = channel_item.effect_item;
                list_group.setFac_ItemArray(effect_item.fac_item_array);
                list_group.setInt_ItemArray(effect_item.int_item_array);
                list_group.setUsb_ItemArray(effect_item.usb_item_array);
                cur_effect_Btn.setTitle(effect_item.effectName(), Basic_Button.ButtonState.UIControlState_Normal);
            }
            else{
                PresetItem presetItem = ProHandle.getPresetItem(channel_type);
                // The arrays are rebound only while can_change is set, and the flag is then
                // cleared, so later displays of the same channel type only refresh the rows.
                if (presetItem.can_change) {
                    list_group.setFac_ItemArray(presetItem.fac_item_array);
                    list_group.setInt_ItemArray(presetItem.int_item_array);
                    list_group.setUsb_ItemArray(presetItem.usb_item_array);
                    presetItem.can_change = false;
                }
                list_group.update_allList_data();
            }
        }
        // 更新场景名字
        switch (DeviceItem.device_type) {
            // Only these two device types keep a packed FX channel number and a power-on scene
            // name; other devices skip this step.
            case DeviceType_RS6015:case DeviceType_RS6012:
                if (channel_type == ChannelType.ChannelType_FX) {
                    updateChannelNum();
                }
                if (channel_type == ChannelType.ChannelType_GlobalPreset) {
                    // The global panel shows the name of the scene that loads at power-on.
                    update_powerOn_Scene(ProHandle.powerOn_Scene().name);
                }
                break;
        }
    }
    // effect index and channel number, one hex byte each, read as one number
    private void updateChannelNum(){
        // With effect index 2 and channel 5 the two parts join to 0205, which is parsed as 0x0205
        // = 517.
        String hexNumber1 = KSTool.toHex(channel_item.effect_item.effect_index,1);
        String hexNumber2 = KSTool.toHex(channel_item.channel_num,1);
        String result = hexNumber1 + hexNumber2;
        channel_num = Integer.parseInt(result, 16);
    }

    /**
     * Stores a receive reply for Mono/AES: cell 0 rebuilds the internal list and cell 1 rebuilds
     * the USB list from the raw names, and any other cell index is ignored. The list is cleared
     * first, so the reply replaces the earlier contents.
     */
    public static void save_Preset_Receive_Mono_St(KSEnum.ChannelType channel_type, int cell_index, int lang, ArrayList<String> arrayList) {
        PresetItem preset = ProHandle.getPresetItem(channel_type);
        if (cell_index == 0) {
            ArrayList<PresetChildItem> int_item_array = preset.int_item_array;
            int_item_array.clear();
            for (int i = 0; i < arrayList.size(); i++) {
                String presetStr = arrayList.get(i);
                PresetChildItem pci = new PresetChildItem();
                pci.child_type = KSEnum.PresetChildType.PresetChildType_Int;
                pci.name = presetStr;
                int_item_array.add(pci);
            }
        }
        else if (cell_index == 1) {
            ArrayList<PresetChildItem> usb_item_array = preset.usb_item_array;
            usb_item_array.clear();
            for (int i = 0; i < arrayList.size(); i++) {
                String presetStr = arrayList.get(i);
                PresetChildItem pci = new PresetChildItem();
                pci.child_type = KSEnum.PresetChildType.PresetChildType_Usb;
                pci.name = presetStr;
                usb_item_array.add(pci);
            }
            // The USB names are also appended to the English (lang 0) or Chinese string list; that
            // list is appended to rather than cleared.
            ArrayList<String> usb_strings;
            if (lang == 0) {
                usb_strings = preset.usb_strings_en;
            }
            else{
                usb_strings = preset.usb_strings_cn;
            }
            for (int i = 0; i < arrayList.size(); i++) {
                String presetStr = arrayList.get(i);
                usb_strings.add(presetStr);
            }
        }
    }
    /**
     * Reloads the list that matches the cell just handled by save_Preset_Receive_Mono_St: 0 is
     * internal and 1 is USB.
     */
    public void update_Preset_Receive_Mono_St(int cell_index) {
        if (cell_index == 0) {
            list_group.int_reloadData();
        }
        else if (cell_index == 1) {
            list_group.usb_reloadData();
        }
    }
    /**
     * Stores a recall reply for Mono/AES: only cell 1 is handled, where item 0 is the storage
     * category (0 internal, 1 USB) and item 2 is the name, shortened before comparison. The first
     * item with an equal name becomes the channel's current preset; with no match nothing changes.
     */
    public static void save_Preset_Recall_Mono_St(ChannelType channel_type, int channel_num, int cell_index, ArrayList<String> arrayList) {
        ChannelItem target_item = ProHandle.getChannelItem(channel_type, channel_num);
        ProHandle.check_com(target_item, null);
        PresetItem preset = ProHandle.getPresetItem(channel_type);
        if (cell_index != 0) {
            if (cell_index == 1) {
                // Integer.valueOf throws NumberFormatException if the category is not a plain
                // integer.
                int category = Integer.valueOf(arrayList.get(0));
                String presetName = ProHandle.shortPresetName(arrayList.get(2));
                if (category == 0) {
                    ArrayList<PresetChildItem> int_item_array = preset.int_item_array;
                    for (int i=0;i<int_item_array.size();i++) {
                        PresetChildItem pci = int_item_array.get(i);
                        if (pci.name.equals(presetName)) {
                            target_item.preset_child_item = pci;
                            return;
                        }
                    }
                    return;
                }
                else if (category == 1) {
                    ArrayList<PresetChildItem> usb_item_array = preset.usb_item_array;
                    for (int i=0;i<usb_item_array.size();i++) {
                        PresetChildItem pci = usb_item_array.get(i);
                        if (pci.name.equals(presetName)) {
                            target_item.preset_child_item = pci;
                            return;
                        }
                    }
                }
            }
        }
    }
    /**
     * Only the panel that shows the recalled channel changes its header; replies for other
     * channels are stored but not displayed.
     */
    public void update_Preset_Recall_Mono_St(ChannelType channel_type, int channel_num) {
        ChannelItem target_item = ProHandle.getChannelItem(channel_type, channel_num);
        if (target_item == channel_item) {
            setCurPreset(target_item.preset_child_item);
        }
    }
    /**
     * Applies a delete, save or copy reply for Mono/AES, chosen by operter: 0 adds a USB item, 1
     * adds an internal item, 2 deletes from the list given by the category, and 3 adds to that
     * list. Adds are skipped when an item with the same shortened name already exists.
     */
    public static void save_Preset_More_Mono_St(KSEnum.ChannelType channel_type, int operter, ArrayList<String> arrayList) {
        PresetItem preset = ProHandle.getPresetItem(channel_type);
        String presetName;
        PresetChildItem pci = null;
        int i=0;
        if (operter == 0) {
            // For adds the name is at position 1; for deletes at position 2, after the category
            // and a second value.
            presetName = ProHandle.shortPresetName(arrayList.get(1));
            ArrayList<PresetChildItem> usb_item_array = preset.usb_item_array;
            for (; i< usb_item_array.size(); i++) {
                pci = usb_item_array.get(i);
                if (pci.name.equals(presetName)) {
                    return;
                }
            }
            pci = new PresetChildItem();
            pci.name = presetName;
            pci.child_type = KSEnum.PresetChildType.PresetChildType_Usb;
            usb_item_array.add(pci);
        }
        else if (operter == 1) {
            presetName = ProHandle.shortPresetName(arrayList.get(1));
            ArrayList<PresetChildItem> int_item_array = preset.int_item_array;
            for (; i < int_item_array.size(); i++) {
                pci = int_item_array.get(i);
                if (pci.name.equals(presetName)) {
                    return;
                }
            }
            pci = new PresetChildItem();
            pci.name = presetName;
            pci.child_type = KSEnum.PresetChildType.PresetChildType_Int;
            int_item_array.add(pci);
        }
        else if (operter == 2) {
            int category = Integer.valueOf(arrayList.get(0));
            presetName = ProHandle.shortPresetName(arrayList.get(2));
            if (category == 0) {
                ArrayList<PresetChildItem> int_item_array = preset.int_item_array;
                for (; i < int_item_array.size(); i++) {
                    pci = int_item_array.get(i);
                    if (pci.name.equals(presetName)) {
                        // The item is removed before its name is blanked; any other object still
                        // holding it, such as a channel's current preset, then shows an empty
                        // name.
                        int_item_array.remove(pci);
                        pci.name = "";
                        return;
                    }
                }
                return;
            }
            else if (category == 1) {
                ArrayList<PresetChildItem> usb_item_array = preset.usb_item_array;
                for (; i < usb_item_array.size(); i++) {
                    pci = usb_item_array.get(i);
                    if (pci.name.equals(presetName)) {
                        usb_item_array.remove(pci);
                        pci.name = "";
                        return;
                    }
                }
            }

        }
        else if (operter == 3) {
            int category = Integer.valueOf(arrayList.get(0));
            presetName = ProHandle.shortPresetName(arrayList.get(1));
            if (category == 0) {
                ArrayList<PresetChildItem> int_item_array = preset.int_item_array;
                for (; i < int_item_array.size(); i++) {
                    pci = int_item_array.get(i);
                    if (pci.name.equals(presetName)) {
                        return;
                    }
                }
                pci = new PresetChildItem();
                pci.name = presetName;
                pci.child_type = KSEnum.PresetChildType.PresetChildType_Int;
                int_item_array.add(pci);
            }
            else if (category == 1) {
                ArrayList<PresetChildItem> usb_item_array = preset.usb_item_array;
                for (; i < usb_item_array.size(); i++) {
                    pci = usb_item_array.get(i);
                    if (pci.name.equals(presetName)) {
                        return;
                    }
                }
                pci = new PresetChildItem();
                pci.name = presetName;
                pci.child_type = KSEnum.PresetChildType.PresetChildType_Usb;
                usb_item_array.add(pci);
            }
        }
    }

    /**
     * Mirrors the operter values above: 0 reloads USB, 1 internal, 2 both plus the current preset,
     * because a delete may have blanked it, and 3 both.
     */
    public void update_Preset_More_Mono_St(int cell_index) {
        if (cell_index == 0) {
            list_group.usb_reloadData();
        }
        else if (cell_index == 1) {
            list_group.int_reloadData();
        }
        else if (cell_index == 2) {
            list_group.int_reloadData();
            list_group.usb_reloadData();
            setCurPreset(channel_item.preset_child_item);
        }
        else if (cell_index == 3) {
            list_group.int_reloadData();
            list_group.usb_reloadData();
        }
    }
    public static void save_Preset_Omit_Mono_St(KSEnum.ChannelType channel_type, int cell_index, ArrayList<String> arrayList) {

    }
    public void update_Preset_Omit_Mono_St(int cell_index) {

    }
    /**
     * Stores a receive reply for channel types other than Mono/AES. FX replies go to the lists of
     * the effect numbered effect_num, and everything else goes to the channel type's preset item.
     * Cell 0 replaces the internal list and cell 1 the USB list, with names shortened.
     */
    public static void save_Preset_Receive_Other(KSEnum.ChannelType channel_type, int cell_index, int effect_num, ArrayList<String> arrayList) {
        if (cell_index == 0) {
            ArrayList<PresetChildItem> int_item_array;
            if (channel_type==ChannelType.ChannelType_FX) {
                EffectItem effect = ProHandle.getEffectItem(effect_num);
                int_item_array = effect.int_item_array;
            }
            else{
                PresetItem preset = ProHandle.getPresetItem(channel_type);
                int_item_array = preset.int_item_array;
            }
            int_item_array.clear();
            for (int i = 0; i < arrayList.size(); i++) {
                String presetName = ProHandle.shortPresetName(arrayList.get(i));
                PresetChildItem pci = new PresetChildItem();
                pci.child_type = KSEnum.PresetChildType.PresetChildType_Int;
                pci.name = presetName;
                int_item_array.add(pci);
            }
        }
        else if (cell_index == 1) {
            ArrayList<PresetChildItem> usb_item_array;
            if (channel_type==ChannelType.ChannelType_FX) {
                EffectItem effect = ProHandle.getEffectItem(effect_num);
                usb_item_array = effect.usb_item_array;
                // Raw, unshortened names are appended to one of the USB string lists before the
                // item list is rebuilt.
                ArrayList<String> usb_strings;
                if (effect_num == 0) {
                    usb_strings = effect.usb_strings_en;
                }
                else{
                    usb_strings = effect.usb_strings_cn;
                }
                for (int i = 0; i < arrayList.size(); i++) {
                    String presetStr = arrayList.get(i);
                    usb_strings.add(presetStr);
                }
            }
            else{
                PresetItem preset = ProHandle.getPresetItem(channel_type);
                usb_item_array = preset.usb_item_array;
                ArrayList<String> usb_strings;
                if (effect_num == 0) {
                    usb_strings = preset.usb_strings_en;
                }
                else{
                    usb_strings = preset.usb_strings_cn;
                }
                for (int i = 0; i < arrayList.size(); i++) {
                    String presetStr = arrayList.get(i);
                    usb_strings.add(presetStr);
                }
            }
            // The USB item list is cleared and rebuilt from the same names, so the reply replaces
            // earlier USB items.
            usb_item_array.clear();
            for (int i = 0; i < arrayList.size(); i++) {
                String presetName = ProHandle.shortPresetName(arrayList.get(i));
                PresetChildItem pci = new PresetChildItem();
                pci.child_type = KSEnum.PresetChildType.PresetChildType_Usb;
                pci.name = presetName;
                usb_item_array.add(pci);
            }
        }
    }
    /**
     * FX panels reload only when the channel shown by this panel still uses the effect the reply
     * was for; other channel types always reload the list given by the cell.
     */
    public void update_Preset_Receive_Other(ChannelType channel_type, int channel_num, int cell_index, int effect_num) {
        if (channel_type == ChannelType.ChannelType_FX) {
            ChannelItem target_item = ProHandle.getChannelItem(channel_type, channel_num);
            EffectItem effect = ProHandle.getEffectItem(effect_num);
            if (target_item.effect_item == effect) {
                if (cell_index == 0) {
                    list_group.int_reloadData();
                }
                else if (cell_index == 1) {
                    list_group.usb_reloadData();
                }
            }
        }
        else{
            if (cell_index == 0) {
                list_group.int_reloadData();
            }
            else if (cell_index == 1) {
                list_group.usb_reloadData();
            }
        }

    }
    /**
     * Stores a recall reply for other channel types, except on DeviceType_TF10, TF12 and MG12,
     * which ignore it. The shortened name at position 1 is looked up in the factory (cell 0),
     * internal (1) or USB (2) list, and the first match becomes the current preset.
     */
    public static void save_Preset_Recall_Other(ChannelType channel_type, int channel_num, int cell_index, int effect_num, ArrayList<String> arrayList) {
        switch (DeviceItem.device_type) {
            case DeviceType_TF10:case DeviceType_TF12:case DeviceType_MG12:
                break;
            default:
                String presetName = ProHandle.shortPresetName(arrayList.get(1));
                ChannelItem target_item = ProHandle.getChannelItem(channel_type, channel_num);
                int i = 0;
                PresetItem preset = null;
                if (cell_index == 0) {
                    ArrayList<PresetChildItem> fac_item_array;
                    if (channel_type == KSEnum.ChannelType.ChannelType_FX) {
                        EffectItem effect = ProHandle.getEffectItem(effect_num);
                        fac_item_array = effect.fac_item_array;
                    }
                    else{
                        preset = ProHandle.getPresetItem(channel_type);
                        fac_item_array = preset.fac_item_array;
                    }
                    PresetChildItem pci = null;
                    while (i < fac_item_array.size()) {
                        pci = fac_item_array.get(i);
                        if (pci.name.equals(presetName)) {
                            // The global panel keeps its current preset on the preset item; every
                            // other channel type keeps it on the channel item found from the
                            // reply.
                            if (channel_type == ChannelType.ChannelType_GlobalPreset) {
                                preset.preset_child_item = pci;
                            }
                            else{
                                target_item.preset_child_item = pci;
                            }
                            break;
                        }
                        i++;
                    }
                }
                else if (cell_index == 1) {
                    ArrayList<PresetChildItem> int_item_array;
                    if (channel_type == KSEnum.ChannelType.ChannelType_FX) {
                        EffectItem effect = ProHandle.getEffectItem(effect_num);
                        int_item_array = effect.int_item_array;
                    }
                    else{
                        preset = ProHandle.getPresetItem(channel_type);
                        int_item_array = preset.int_item_array;
                    }
                    PresetChildItem pci = null;
                    while (i < int_item_array.size()) {
                        pci = int_item_array.get(i);
                        if (pci.name.equals(presetName)) {
                            if (channel_type == ChannelType.ChannelType_GlobalPreset) {
                                preset.preset_child_item = pci;
                            }
                            else{
                                target_item.preset_child_item = pci;
                            }
                            break;
                        }
                        i++;
                    }
                }
                else if (cell_index == 2) {
                    ArrayList<PresetChildItem> usb_item_array;
                    if (channel_type == KSEnum.ChannelType.ChannelType_FX) {
                        EffectItem effect = ProHandle.getEffectItem(effect_num);
                        usb_item_array = effect.usb_item_array;
                    }
                    else{
                        preset = ProHandle.getPresetItem(channel_type);
                        usb_item_array = preset.usb_item_array;
                    }
                    PresetChildItem pci = null;
                    while (i < usb_item_array.size()) {
                        pci = usb_item_array.get(i);
                        if (pci.name.equals(presetName)) {
                            if (channel_type == ChannelType.ChannelType_GlobalPreset) {
                                preset.preset_child_item = pci;
                            }
                            else{
                                target_item.preset_child_item = pci;
                            }
                            break;
                        }
                        i++;
                    }
                }
                // The global preset name is stored even when no list item matched, so the header
                // text can still follow the device.
                if (channel_type == ChannelType.ChannelType_GlobalPreset) {
                    ProHandle.preset_name = presetName;
                }
                break;
        }
    }
    public void update_Preset_Recall_Other(ChannelType channel_type, int channel_num) {
        // The global branch is taken only when this panel is itself the global panel; otherwise
        // the reply's channel must be the one this panel shows.
        if (channel_type == ChannelType.ChannelType_GlobalPreset && channel_type == this.channel_type) {
            PresetItem preset = ProHandle.getPresetItem(channel_type);
            setCurPreset(preset.preset_child_item);
        }
        else {
            ChannelItem target_item = ProHandle.getChannelItem(channel_type, channel_num);
            if (target_item == channel_item) {
                setCurPreset(target_item.preset_child_item);
            }
        }
    }
    /**
     * Applies delete, save, copy and settings replies for other channel types, selected by
     * cell_index. In these replies the category uses 1 for internal and 2 for USB.
     */
    public static void save_Preset_More_Other(KSEnum.ChannelType channel_type, int channel_num, int cell_index, int effect_num, ArrayList<String> arrayList) {
        int category;
        if (cell_index == 0) {
            // Cell 0 is a delete: category at position 0 and the name at position 2; the first
            // item with that shortened name has its name blanked and is removed.
            category = Integer.valueOf(arrayList.get(0));
            String presetName = ProHandle.shortPresetName(arrayList.get(2));
            if (category == 1) {
                ArrayList<PresetChildItem> int_item_array;
                if (channel_type == KSEnum.ChannelType.ChannelType_FX) {
                    EffectItem effect = ProHandle.getEffectItem(effect_num);
                    int_item_array = effect.int_item_array;
                }
                else{
                    PresetItem preset = ProHandle.getPresetItem(channel_type);
                    int_item_array = preset.int_item_array;
                }
                int i = 0; PresetChildItem pci = null;
                while (i < int_item_array.size()) {
                    pci = int_item_array.get(i);
                    if (pci.name.equals(presetName)) {
                        pci.name = "";
                        int_item_array.remove(pci);
                        return;
                    }
                    i++;
                }
            }
            else if (category == 2) {

                ArrayList<PresetChildItem> usb_item_array;
                if (channel_type == KSEnum.ChannelType.ChannelType_FX) {
                    EffectItem effect = ProHandle.getEffectItem(effect_num);
                    usb_item_array = effect.usb_item_array;
                }
                else{
                    PresetItem preset = ProHandle.getPresetItem(channel_type);
                    usb_item_array = preset.usb_item_array;
                }
                int i = 0; PresetChildItem pci = null;
                while (i < usb_item_array.size()) {
                    pci = usb_item_array.get(i);
                    if (pci.name.equals(presetName)) {
                        pci.name = "";
                        usb_item_array.remove(pci);
                        return;
                    }
                    i++;
                }
            }
        }
        else if (cell_index == 1) {
            // Cell 1 adds a USB item and cell 2 adds an internal item, both named from position 1,
            // unless an item with that name already exists.
            String presetName = ProHandle.shortPresetName(arrayList.get(1));
            ArrayList<PresetChildItem> usb_item_array;
            if (channel_type == KSEnum.ChannelType.ChannelType_FX) {
                EffectItem effect = ProHandle.getEffectItem(effect_num);
                usb_item_array = effect.usb_item_array;
            }
            else{
                PresetItem preset = ProHandle.getPresetItem(channel_type);
                usb_item_array = preset.usb_item_array;
            }
            int i = 0; PresetChildItem pci = null;
            while (i < usb_item_array.size()) {
                pci = usb_item_array.get(i);
                if (pci.name.equals(presetName)) {
                    return;
                }
                i++;
            }
            pci = new PresetChildItem();
            pci.name = presetName;
            pci.child_type = KSEnum.PresetChildType.PresetChildType_Usb;
            usb_item_array.add(pci);
        }
        else if (cell_index == 2) {
            String presetName = ProHandle.shortPresetName(arrayList.get(1));
            ArrayList<PresetChildItem> int_item_array;
            if (channel_type == KSEnum.ChannelType.ChannelType_FX) {
                EffectItem effect = ProHandle.getEffectItem(effect_num);
                int_item_array = effect.int_item_array;
            }
            else{
                PresetItem preset = ProHandle.getPresetItem(channel_type);
                int_item_array = preset.int_item_array;
            }
            int i = 0; PresetChildItem pci = null;
            while (i < int_item_array.size()) {
                pci = int_item_array.get(i);
                if (pci.name.equals(presetName)) {
                    return;
                }
                i++;
            }
            pci = new PresetChildItem();
            pci.name = presetName;
            pci.child_type = KSEnum.PresetChildType.PresetChildType_Int;
            int_item_array.add(pci);
        }
        else if (cell_index == 3) {
            // Cell 3 adds to the list given by the category at position 0, again skipping
            // duplicate names.
            category = Integer.valueOf(arrayList.get(0));
            String presetName = ProHandle.shortPresetName(arrayList.get(1));
            if (category == 1) {
                ArrayList<PresetChildItem> int_item_array;
                if (channel_type == KSEnum.ChannelType.ChannelType_FX) {
                    EffectItem effect = ProHandle.getEffectItem(effect_num);
                    int_item_array = effect.int_item_array;
                }
                else{
                    PresetItem preset = ProHandle.getPresetItem(channel_type);
                    int_item_array = preset.int_item_array;
                }
                int i = 0; PresetChildItem pci = null;
                while (i < int_item_array.size()) {
                    pci = int_item_array.get(i);
                    if (pci.name.equals(presetName)) {
                        return;
                    }
                    i++;
                }
                pci = new PresetChildItem();
                pci.name = presetName;
                pci.child_type = KSEnum.PresetChildType.PresetChildType_Int;
                int_item_array.add(pci);
            }
            else if (category == 2) {
                ArrayList<PresetChildItem> usb_item_array;
                if (channel_type == KSEnum.ChannelType.ChannelType_FX) {
                    EffectItem effect = ProHandle.getEffectItem(effect_num);
                    usb_item_array = effect.usb_item_array;
                }
                else{
                    PresetItem preset = ProHandle.getPresetItem(channel_type);
                    usb_item_array = preset.usb_item_array;
                }
                int i = 0; PresetChildItem pci = null;
                while (i < usb_item_array.size()) {
                    pci = usb_item_array.get(i);
                    if (pci.name.equals(presetName)) {
                        return;
                    }
                    i++;
                }
                pci = new PresetChildItem();
                pci.name = presetName;
                pci.child_type = KSEnum.PresetChildType.PresetChildType_Usb;
                usb_item_array.add(pci);
            }
        }
        else if (cell_index == 4) {

        }
        else if (cell_index == 5) {
            // Cell 5 updates one quick-scene text, and only on DeviceType_TF10, TF12 and MG12:
            // position 0 is the slot, position 1 is the language (1 for Chinese, anything else
            // English), and position 2 is the text.
            switch (DeviceItem.device_type) {
                case DeviceType_TF10:case DeviceType_TF12:case DeviceType_MG12:
                    PresetItem presetItem = ProHandle.getPresetItem(channel_type);
                    String sother_num = arrayList.get(0);
                    String language = arrayList.get(1);
                    String content = arrayList.get(2);
                    int other_num = Integer.valueOf(sother_num);
                    boolean res = Integer.valueOf(language) == 1;
                    ArrayList<String> scericon = res ? presetItem.cn_scene_setup_data_array : presetItem.en_scene_setup_data_array;
                    // ArrayList.set replaces an existing element, so the slot must already be
                    // inside the list or it throws IndexOutOfBoundsException.
                    scericon.set(other_num, content);
                    ProHandle.cur_activity.update_Quick_Scene_Setup();
                    break;
                default:break;
            }
        }
        else if (cell_index == 6) {
            // Cell 6 carries auto-load settings, split by the channel number: 0 sets the on/off
            // switch from position 0 (1 means on), and 1 stores the scene number from position 1.
            if (channel_num == 0) {
                int open_auto_load = Integer.valueOf(arrayList.get(0));
                GCLog("自动加载是否打开 == "+open_auto_load);
                boolean res = open_auto_load == 1;
                SetupItem.auto_load_scene = res;
            }
            else if (channel_num == 1) {
                int scene_num = Integer.valueOf(arrayList.get(1));
                SetupItem.auto_load_scene_name = scene_num;
            }
        }
    }
    /**
     * Replies for other channel types are ignored. For global presets target_item stays null,
     * and only the non-global branches dereference it.
     */
    public void update_Preset_More_Other(ChannelType channel_type, int channel_num, int cell_index, int effect_num, ArrayList<String> arrayList) {
        if (channel_type == this.channel_type) {
            ChannelItem target_item = null;
            if (channel_type != KSEnum.ChannelType.ChannelType_GlobalPreset) {
                target_item = ProHandle.getChannelItem(channel_type, channel_num);
            }
            // Cell 0 is a delete reply: for internal (category 1) the list is rebound, for USB
            // (category 2) only the USB rows reload, and the current preset is shown again because
            // the deleted item may have been it.
            if (cell_index == 0) {
                int category = Integer.valueOf(arrayList.get(0));
                if (category == 1) {
                    if (channel_type == KSEnum.ChannelType.ChannelType_GlobalPreset) {
                        PresetItem preset = ProHandle.getPresetItem(channel_type);
                        list_group.setInt_ItemArray(preset.int_item_array);
                    }
                    else{
                        PresetChildItem pre_item = target_item.preset_child_item;
                        if (channel_type == ChannelType.ChannelType_FX) {
                            EffectItem effect = target_item.effect_item;
                            list_group.setInt_ItemArray(effect.int_item_array);
                        }
                        else{
                            PresetItem preset = ProHandle.getPresetItem(channel_type);
                            list_group.setInt_ItemArray(preset.int_item_array);
                        }
                    }
                }
                else if (category == 2) {
                    if (channel_type == KSEnum.ChannelType.ChannelType_FX) {
                        EffectItem effect = ProHandle.getEffectItem(effect_num);
                        // For FX panels the reload happens only while the shown channel still uses
                        // the effect named in the reply.
                        if (target_item.effect_item == effect) {
                            list_group.usb_reloadData();
                        }
                    }
                    else{
                        list_group.usb_reloadData();
                    }
                }
                // The global panel reads its current preset from the preset item; other panels
                // read it from the channel found above.
                setCurPreset(channel_type == KSEnum.ChannelType.ChannelType_GlobalPreset ? ProHandle.getPresetItem(channel_type).preset_child_item : target_item.preset_child_item);
            }
            else if (cell_index == 1) {
                // Cell 1, a USB add, reloads only the USB list view; cell 2 below does the same
                // for an internal add.
                if (channel_type == KSEnum.ChannelType.ChannelType_FX) {
                    EffectItem effect = ProHandle.getEffectItem(effect_num);
                    if (target_item.effect_item == effect) {
                        list_group.usb_listView.reloadData();
                    }
                }
                else{
                    list_group.usb_listView.reloadData();
                }
            }
            else if (cell_index == 2) {
                if (channel_type == KSEnum.ChannelType.ChannelType_FX) {
                    EffectItem effect = ProHandle.getEffectItem(effect_num);
                    ArrayList<PresetChildItem> int_item_array = effect.int_item_array;
                    // The match is made by list identity, so only the effect whose internal array
                    // is the one bound to this channel causes a reload.
                    if (target_item.effect_item.int_item_array == int_item_array) {
                        list_group.int_listView.reloadData();
                    }
                }
                else{
                    list_group.int_listView.reloadData();
                }
            }
            else if (cell_index == 3) {
                // Cell 3, an add by category, reloads the internal view for 1 and the USB view for
                // 2, with the same effect check on FX panels.
                int category = Integer.valueOf(arrayList.get(0));
                if (category == 1) {
                    if (channel_type == KSEnum.ChannelType.ChannelType_FX) {
                        EffectItem effect = ProHandle.getEffectItem(effect_num);
                        if (target_item.effect_item == effect) {
                            list_group.int_listView.reloadData();
                        }
                    }
                    else{
                        list_group.int_listView.reloadData();
                    }
                }
                else if (category == 2) {
                    if (channel_type == KSEnum.ChannelType.ChannelType_FX) {
                        EffectItem effect = ProHandle.getEffectItem(effect_num);
                        if (target_item.effect_item == effect) {
                            list_group.usb_listView.reloadData();
                        }
                    }
                    else{
                        list_group.usb_listView.reloadData();
                    }
                }
            }
        }
    }
}
