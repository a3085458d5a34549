/*
 * Builds a side panel with a wifi button, power and lock toggle buttons, a titled list of global
 * preset entries and a recall button. The list is fed from the global preset item's int_item_array
 * through the TitleListView callbacks. Tapping a row checks that entry, remembers it in child_item
 * and enables recall. Recall asks for confirmation, then posts a recall command for the remembered
 * entry through KSSendData. The update methods reload the list and turn recall off again.
 */
package com.drameto.MiniPart.Home_Left_Content;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppPro.PresetItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.KSListCell;
import com.drameto.AppTheme.AppBasicWidget.TitleListView;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class Home_Left_Content extends UIView implements TitleListView.TitleListView_Listener ,Basic_Button.ButtonTap_Listener{
    private Home_Left_Content_Listener delegate;
    /**
     * Fetched once in the constructor; every list callback reads this same object, so a reload
     * shows its current contents.
     */
    PresetItem presetItem;
    /**
     * The cell last checked; together with child_item it is null until the first row tap, and both
     * are then replaced on each tap.
     */
    KSListCell lastCell;
    PresetChildItem child_item;
    public Home_Left_Content(Context context){
        super(context);
        presetItem = ProHandle.getPresetItem(KSEnum.ChannelType.ChannelType_GlobalPreset);
        addView(wifi_Btn = new Basic_Button(context));
        addView(power_Btn = new Basic_Button(context));
        addView(lock_Btn = new Basic_Button(context));
        addView(listView = new TitleListView(context));
        addView(call_Btn = new Basic_Button(context));
        wifi_Btn.setBgImage(R.mipmap.round_rect, Basic_Button.ButtonState.UIControlState_Normal);
        wifi_Btn.setTitle(R.string.home_027, Basic_Button.ButtonState.UIControlState_Normal);
        wifi_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        wifi_Btn.setTitleColor(R.color.green, Basic_Button.ButtonState.UIControlState_Selected);
        power_Btn.setBgImage(R.mipmap.app_power, Basic_Button.ButtonState.UIControlState_Normal);
        lock_Btn.setBgImage(R.mipmap.app_lock, Basic_Button.ButtonState.UIControlState_Normal);
        lock_Btn.setBgImage(R.mipmap.app_power, Basic_Button.ButtonState.UIControlState_Selected);
        call_Btn.setBgImage(R.mipmap.btn_preset_control_off,Basic_Button.ButtonState.UIControlState_Normal);
        call_Btn.setBgImage(R.mipmap.btn_preset_control_on,Basic_Button.ButtonState.UIControlState_Hilighted);
        call_Btn.setTitle(R.string.home_041, Basic_Button.ButtonState.UIControlState_Normal);
        call_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        call_Btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);
        // Recall stays off until a row is tapped, because child_item is still null before then.
        call_Btn.setEnabled(false);
        listView.setTitle(R.string.home_122);
        listView.setDelegate(this);
        // The tap is only passed on to the listener given to setDelegate; with none set it does
        // nothing.
        wifi_Btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                if(delegate!=null){ delegate.jump_To_Wifi();}
            }
        });
        lock_Btn.setDelegate(this);
        power_Btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                // Power only flips its own selected look; no command is sent. Lock does the same
                // through this class's btn_Touch.
                btn.setSelecte_me(!btn.selecte_me);
            }
        });
        call_Btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                Confirm_Operation alert = ProHandle.confirm();
                alert.setDetail(R.string.home_009);
                show_Dialog(alert, UILogic.tip_popW, UILogic.tip_popH);
                alert.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                    @Override
                    public void confirm() {
                        // Index and payload are both derived for the recall subtype of the global
                        // preset, and the payload is built from the entry chosen in cellTouch;
                        // cancel leaves everything unchanged.
                        int index = ProHandle.getFitIndex(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Recall_Int, KSEnum.ChannelType.ChannelType_GlobalPreset);
                        ArrayList<String> str_array = ProHandle.getFitData(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Recall_Int, "", KSEnum.ChannelType.ChannelType_GlobalPreset, false, child_item);
                        KSSendData.post_Com(null,
                                ProHandle.getPacketType(KSEnum.PresetOperateType.PresetOperateType_Recall, KSEnum.ChannelType.ChannelType_GlobalPreset),
                                ProHandle.getFitSignalType(KSEnum.ChannelType.ChannelType_GlobalPreset),
                                0,
                                index,
                                KSEnum.DataType.DataType_CharPointer,
                                str_array);
                    }
                    @Override
                    public void cancel() {

                    }
                });
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // The top margin is width/20 (400 wide gives 20). Power is then a square of 1.5 bars at
        // the top right, and wifi fills from the left margin up to power's left edge, one space
        // short.
        size_w = width/20;
        int top_margin = size_w;
        size_w = UILogic.longBarH * 3 / 2;
        size_h = size_w;
        org_x = width - space - size_w;
        org_y = top_margin;

        power_Btn.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = space;
        size_w = power_Btn.min_x - space  - org_x;
        wifi_Btn.setFrame_2(org_x,org_y,size_w,size_h);
        // Lock takes power's size, is centred horizontally and sits two spaces below wifi.
        size_w = power_Btn.size_w;
        org_x = (width - size_w)/2;
        org_y = wifi_Btn.max_y + 2 * space;
        lock_Btn.setFrame_2(org_x,org_y,size_w,size_h);

        // Call is pinned one bar high, three spaces above the bottom, at full width less a margin
        // on each side.
        org_x = space;
        size_w = width - org_x * 2;
        size_h = UILogic.longBarH;
        org_y = height - 3 * space - size_h;
        call_Btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0;
        org_y = lock_Btn.max_y + 2 * space;
        size_w = width - org_x * 2;
        // The list takes whatever height is left between lock and call, with two spaces of gap at
        // each end, so it must be laid out after both.
        size_h = call_Btn.min_y - org_y - 2 * space;
        listView.setFrame_2(org_x,org_y, size_w, size_h);
    }
    @Override
    public int listSubCount(TitleListView listView) {
        return presetItem.int_item_array.size();
    }
    @Override
    public KSListCell cusListCell(TitleListView listView, int index) {
        PresetChildCell cell = new PresetChildCell(context);
        cell.setChildItem(presetItem.int_item_array.get(index));
        return cell;
    }
    @Override
    public int listCellH(TitleListView listView) {
        return UILogic.longBarH;
    }
    @Override
    public void cellTouch(KSListCell cell, int index) {
        // Unchecking the previous cell and its data item first keeps at most one entry checked, in
        // the view and in the data alike.
        if(lastCell!=null){
            lastCell.setCheck(false);
            child_item.check = false;
        }
        lastCell = cell;
        lastCell.setCheck(true);
        PresetChildItem preset_child_item = presetItem.int_item_array.get(index);
        preset_child_item.check = true;
        child_item = preset_child_item;
        call_Btn.setEnabled(true);
    }
    @Override
    public void btn_Touch(Basic_Button btn) {
        btn.setSelecte_me(!btn.selecte_me);
    }
    public void update_Preset_Receive_Other(int index) {
        // Only index 0 reloads the list, but recall is turned off for any index.
        if(index==0){
            listView.reloadData();
        }
        call_Btn.setEnabled(false);
    }
    /**
     * Indices 0, 2 and 3 reload the list and turn recall off; 1 and any other value change
     * nothing.
     */
    public void update_Preset_More_Other(int index) {
        if(index==0){
            listView.reloadData();
            call_Btn.setEnabled(false);
        }else if(index == 1){

        }else if(index==2){
            listView.reloadData();
            call_Btn.setEnabled(false);
        }else if(index==3){
            listView.reloadData();
            call_Btn.setEnabled(false);
        }
    }
    //按钮
    Basic_Button wifi_Btn,power_Btn,lock_Btn;
    //list
    TitleListView listView;
    //按钮
    Basic_Button call_Btn;
    //delegate
    public void setDelegate(Home_Left_Content_Listener _delegate){delegate = _delegate;}
    public interface Home_Left_Content_Listener{
        public void jump_To_Wifi();
    }
}
