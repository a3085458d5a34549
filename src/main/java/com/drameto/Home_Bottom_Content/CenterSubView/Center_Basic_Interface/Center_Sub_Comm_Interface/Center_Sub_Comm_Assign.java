/*
 * Shows and edits which channels are assigned to the main bus, keeping each ChannelItem's
 * main_assign flag, its linked side channel and the device in step. showSubView builds the view on
 * the UI thread and then sets load_ok. Until that happens, reload_Display only records
 * need_update, and the load step replays it afterwards. A user toggle through main_assign changes
 * the model and sends a Packet_Btn_Assign_0x94_148 packet. The static save_main_assign applies
 * values coming back from the device to the model only, without touching any view.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Assign;

import java.util.ArrayList;

public class Center_Sub_Comm_Assign extends Center_Sub_Basic_Assign implements Center_Sub_Basic_Assign.Center_Sub_Basic_Assign_Listener {

    public Center_Sub_Comm_Assign(Context context) {
        super(context);
        setDelegate(this);
    }

    @Override
    protected void showSubView() {
        // The cast needs the view's context to be an Activity, because runOnUiThread is used to
        // build the view on the UI thread.
        final Activity at = (Activity) getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                at.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Center_Sub_Comm_Assign.super.showSubView();
                        switch (ch_io_type) {
                            case Input_Channel:
                                break;
                            case Output_Channel:
                                break;
                        }

                        // load_ok must be set before reload_Display is called below, or that call
                        // would return early and the buttons would keep stale selection.
                        load_ok = true;
                        layoutSubviews();
                        if (need_update) {
                            reload_Display();
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void reload_Display() {
        super.reload_Display();
        // The request is recorded first, so a refresh asked for before the view is built is
        // replayed by showSubView once load_ok is true.
        need_update = true;

        if (!load_ok) return;

        // Each channel's button is looked up in tempScro by the id num_for_nor_router, so every
        // channel in ch_item_array needs a matching button there.
        for (int i = 0; i < ch_item_array.size(); i++) {
            ChannelItem ci = ch_item_array.get(i);
            Basic_Button btn = (Basic_Button) tempScro.findViewById(ci.num_for_nor_router);
            btn.setSelecte_me(ci.main_assign);
        }
    }

    @Override
    public void main_assign(ChannelItem channel_item, Boolean main_assign) {


        channel_item.main_assign = main_assign;
        // For a linked channel pair, the side channel gets the same flag and its button is set
        // directly.
        if (channel_item.config_link) {
            ChannelItem side_ch_item = ProHandle.getSide_ChannelItem(channel_item);
            side_ch_item.main_assign = main_assign;

            Basic_Button btn = (Basic_Button) tempScro.findViewById(side_ch_item.num_for_nor_router);
            btn.setSelecte_me(side_ch_item.main_assign);
        }

        // The boolean goes to the device as an Int, 1 for assigned and 0 for not, at sub-index 0.
        int val = 0;
        if (main_assign) {
            val = 1;
        }

        KSSendData.post_Com(channel_item, KSEnum.PacketType.Packet_Btn_Assign_0x94_148, channel_item.signal_type, channel_item.channel_num, 0, KSEnum.DataType.DataType_Int, val);
    }

    public static void save_main_assign(ChannelItem channel_item, ArrayList<String> valueArray) {

        // A non-main channel reads only the first value. Exactly 1.0 means assigned and anything
        // else means not; a non-numeric string throws NumberFormatException.
        if (channel_item.channel_type != KSEnum.ChannelType.ChannelType_Main) {
            float val = Float.valueOf(valueArray.get(0)).floatValue();

            channel_item.main_assign = false;
            if (val == 1.0F) {
                channel_item.main_assign = true;
            }

            // The side channel is mirrored only when canSaveSide allows it.
            if (ProHandle.canSaveSide(channel_item)) {
                ChannelItem side_ch_item = ProHandle.getSide_ChannelItem(channel_item);
                side_ch_item.main_assign = channel_item.main_assign;
            }

        } else {
            switch (DeviceItem.device_type) {
                case DeviceType_S1_1216:
                case DeviceType_S1_1216_U:
                case DeviceType_S2_1218_2025:
                case DeviceType_MU18: {
                    // On these devices, index steps through valueArray with a stride per channel
                    // type. For example, the list [plain, AES, AUX 4, plain] reads slots 0, 1, 3
                    // and 6, so valueArray needs at least 7 entries.
                    int index = 0;
                    int size = ProHandle.getMainAssignChItemArray().size();
                    for (int i = 0; i < size; i++) {
                        ChannelItem ci = ProHandle.getMainAssignChItemArray().get(i);

                        float val = Float.valueOf(valueArray.get(index)).floatValue();
                        ci.main_assign = false;
                        if (val == 1.0F) {
                            ci.main_assign = true;
                        }

                        // AES and AUX 4 occupy more than one value slot
                        if (ci.channel_type == KSEnum.ChannelType.ChannelType_AES) {
                            index += 2;
                        } else {
                            if (ci.channel_type == KSEnum.ChannelType.ChannelType_AUX && ci.channel_num == 4) {
                                index += 3;
                            } else {
                                index += 1;
                            }
                        }
                    }
                }
                break;
                default:
                    // On other devices the values map one-to-one, by position, onto
                    // getMainAssignChItemArray. A valueArray longer than that list makes get(i)
                    // throw.
                    for (int i = 0; i < valueArray.size(); i++) {
                        float val = Float.valueOf(valueArray.get(i)).floatValue();
                        ChannelItem ci = ProHandle.getMainAssignChItemArray().get(i);
                        ci.main_assign = false;
                        if (val == 1.0F) {
                            ci.main_assign = true;
                        }
                    }
                    break;

            }


        }
    }

    @Override
    public void update_Main_Assign(ChannelItem channel_item) {
        // The check uses this view's own channel_item rather than the argument.
        if (canUpdate(this.channel_item)) {
            reload_Display();
        }
    }
}
