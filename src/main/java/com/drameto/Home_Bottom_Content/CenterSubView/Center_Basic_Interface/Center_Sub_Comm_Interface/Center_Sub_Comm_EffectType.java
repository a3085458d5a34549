/*
 * Shows the list of FX effect types as a table with single selection. save_Comm_EffectTypes
 * rebuilds the shared ProHandle.fx_EffectTypes list from received names, and the table draws one
 * row per entry. A tap checks one row, unchecks the previous one and posts the choice. reload_Tap
 * redraws and asks the device for the list again, and update_Comm_Effect_Types clears the
 * selection and redraws. The build is deferred the same way as in the DCA panel, guarded by
 * load_ok and need_update.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.EffectTypes_Item;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppPro.Send_Receive.KSShareSend;
import com.drameto.AppTheme.AppBasicWidget.Sub_EffectType_Cell;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UITableView;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_EffectType;

import java.util.ArrayList;

public class Center_Sub_Comm_EffectType extends Center_Sub_Basic_EffectType implements UITableView.UITableView_Listener{

    public Center_Sub_Comm_EffectType(Context ctx) {
        super(ctx);
    }

    /**
     * Holds the checked entry so it can be unchecked on the next tap. It is cleared whenever the
     * list is rebuilt, because the old items are then discarded.
     */
    EffectTypes_Item cur_item;

    @Override
    protected void showSubView() {
        Activity activity = (Activity) getContext();
        Center_Sub_Comm_EffectType self = this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Center_Sub_Comm_EffectType.super.showSubView();
                        // The delegate is set inside the deferred build, after super.showSubView
                        // has created tableView.
                        tableView.setV_delegate(self);
                        switch (DeviceItem.device_type){
                            case DeviceType_LJYZY_20:{
                                break;
                            }
                            default:{
                                break;
                            }
                        }

                        switch (ch_io_type){
                            case Input_Channel:{

                                break;
                            }
                            case Output_Channel:{

                                break;
                            }
                        }

                        load_ok = true;
                        layoutSubviews();
                        if (need_update){
                            reload_Display();
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void reload_Display() {
        need_update = true;
        // Here super.reload_Display is also skipped until the build is done, because tableView may
        // not exist before then.
        if (load_ok == false) return;
        super.reload_Display();

        tableView.reloadData();

    }

    @Override
    public int listSubCount(UITableView tableView) {
        return ProHandle.fx_EffectTypes().size();
    }

    @Override
    public UI_Reuse_Cell cusListCell(UITableView tableView, int i) {

        // Reuses a free cell when possible; a new cell is added to the table before it is filled.
        Sub_EffectType_Cell cell = (Sub_EffectType_Cell) tableView.find_Reuse_Cell();
        if (cell == null) {
            cell = new Sub_EffectType_Cell(context);
            tableView.addSubView(cell);
        }
        EffectTypes_Item e_Item = ProHandle.fx_EffectTypes().get(i);
        // effect_index starts at 0, so the row numbers shown start at 1.
        cell.setNum_index(e_Item.effect_index+1);
        cell.setName(e_Item.effect_name);
        cell.check_on(e_Item.check_on);
        return (UI_Reuse_Cell) cell;

    }

    @Override
    public int listCellH(UITableView tableView, int i) {
        // Every row uses a fixed height of 65.
        return 65;
    }

    @Override
    public void cellTouch(UITableView tableView, UI_Reuse_Cell overView, int i) {
        EffectTypes_Item item_ = ProHandle.fx_EffectTypes().get(i);

        // effect_index doubles as the row index, which works because save_Comm_EffectTypes sets it
        // to each item's list position.
        if (cur_item != null){
            cur_item.check_on = false;
            tableView.reloadData_to_cell(cur_item.effect_index);
        }
        cur_item = item_;
        cur_item.check_on = true;
        tableView.reloadData_to_cell(cur_item.effect_index);

        // Posts the effect_index in the channel-number field and the effect name as the payload.
        KSSendData.post_Com(this.channel_item,
                KSEnum.PacketType.Packet_EffectTypes_0x98_152,
                KSEnum.SignalType.Signal_FxEffect,
                item_.effect_index,
                1,
                KSEnum.DataType.DataType_Int,
                item_.effect_name);
    }

    @Override
    protected void reload_Tap() {
        super.reload_Tap();
        tableView.reloadData();

        // Asks the device for a fresh list; its reply is expected to come back through
        // save_Comm_EffectTypes and update_Comm_Effect_Types.
        KSShareSend.fx_EffectTypes();
    }

    public static void save_Comm_EffectTypes(ArrayList<String> list) {

        // Replaces the whole list, with every entry unchecked. An empty list leaves the table with
        // no rows.
        ProHandle.fx_EffectTypes().clear();
        for (int i = 0; i < list.size(); i++) {
            String effect_name = list.get(i);
            EffectTypes_Item item = new EffectTypes_Item();
            item.effect_name = effect_name;
            item.effect_index = i;
            item.check_on = false;
            ProHandle.fx_EffectTypes().add(item);
        }

    }

    @Override
    public void update_Comm_Effect_Types() {

        cur_item = null;

        tableView.reloadData();
    }
}
