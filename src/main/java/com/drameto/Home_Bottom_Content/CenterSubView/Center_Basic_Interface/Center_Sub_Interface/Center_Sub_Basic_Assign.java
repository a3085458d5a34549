/*
 * Shows a titled, scrollable grid of toggle buttons, one for each channel item in a list shared by
 * all instances, and reports each toggle to a listener. showSubView builds the title label, the
 * scroll view and the buttons. Each button carries its channel item and uses the channel's router
 * number as its view id. layoutSubviews later finds each button again by that id and places it in
 * rows whose column count and button size depend on the device type. A tap flips the button's
 * selected state and passes the channel and its new state to the delegate set through setDelegate.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_Scrollview;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class Center_Sub_Basic_Assign extends Center_Sub_Basic_View {
    
    // Delegate
    private Center_Sub_Basic_Assign_Listener delegate = null;
    
    //***************************************************************
    //Static Info
    //***************************************************************
    protected static ArrayList<ChannelItem> ch_item_array = ProHandle.getMainAssignChItemArray();
    
    //***************************************************************
    //UI Info
    //***************************************************************
    Basic_Label titleTip = null;
    protected Basic_Scrollview tempScro = null;

    //Initialize
    public Center_Sub_Basic_Assign(Context context) {
        super(context);
    }
    
    protected void showSubView() {
        super.showSubView();
        titleTip = new Basic_Label(context);
        addView(titleTip);
        titleTip.setText(R.string.home_075);
        titleTip.setTextColor(R.color.white);
        titleTip.setFontSize(30.0F);
        titleTip.setFontBold(true);
        tempScro = new Basic_Scrollview(context);
        addView(tempScro);
        for (int index = 0; index < ch_item_array.size(); index++) {
            Basic_Button temp = new Basic_Button(context);
            tempScro.addSubView(temp);
            ChannelItem channelItem = ch_item_array.get(index);
            temp.setTitle(channelItem.fix_name, Basic_Button.ButtonState.UIControlState_Normal);
            // The router number doubles as the view id so layoutSubviews can look the button up
            // with findViewById; each channel needs a distinct number for its own button to be
            // found.
            temp.setId(channelItem.num_for_nor_router);
            // The button keeps its channel item so the tap handler can report it without searching
            // the list.
            temp.object = channelItem;
            //Normal Style Set
            temp.setBgImage(R.mipmap.btn_round_rect_off, Basic_Button.ButtonState.UIControlState_Normal);
            temp.setBgImage(R.mipmap.btn_round_rect_on, Basic_Button.ButtonState.UIControlState_Selected);
            temp.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
            temp.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Selected);
            switch (DeviceItem.device_type) {
                case DeviceType_S2_1218_2025:
                case DeviceType_S1_1216:
                case DeviceType_S1_1216_U:
                case DeviceType_MU18:
                    temp.setFontSize(20.0F);
                    break;
                default:
                    break;
            }
            temp.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button basic_button) {
                    // The state is flipped before the delegate call, so the listener receives the
                    // state after the tap (unselected becomes true).
                    basic_button.setSelecte_me(!basic_button.selecte_me);
                    ChannelItem channelItem = (ChannelItem) basic_button.object;
                    if (delegate != null) delegate.main_assign(channelItem, basic_button.selecte_me);
                }
            });
        }
    }
    
    public void layoutSubviews() {
        super.layoutSubviews();
        // Nothing is placed until load_ok is true, since the label, scroll view and buttons may
        // not exist yet.
        if (!load_ok) return;
        org_x = spaceX;
        org_y = spaceY;
        size_w = width - org_x * 2;
        size_h = UILogic.longBarH;
        titleTip.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = titleTip.min_x;
        org_y = titleTip.max_y + spaceY;
        size_w = titleTip.size_w;
        // The scroll view fills the space from just under the title to one spaceY above the bottom
        // edge.
        size_h = height - org_y - spaceY;
        tempScro.setFrame_2(org_x, org_y, size_w, size_h);
        // Compact device types use 7 columns of taller buttons, the rest 8; width keeps a 215:98
        // ratio, e.g. longBarH 49 gives height (int)58.8 = 58 and width 58*215/98 = 127.
        int ppRow = 8;
        switch (DeviceItem.device_type) {
            case DeviceType_S2_1218_2025:
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_MU18:
                ppRow = 7;
                size_h = (int) (UILogic.longBarH * 1.2);
                size_w = size_h * 215 / 98;
                break;
            default:
                size_h = UILogic.longBarH;
                size_w = size_h * 215 / 98;
                break;
        }
        // Free width after the buttons and outer margins is split into ppRow+1 equal gaps, so each
        // column has a gap on its left and one remains at the right.
        h_space = (width - size_w * ppRow - spaceX * 2) / (ppRow + 1);
        v_space = spaceY / 2;
        for (int index = 0; index < ch_item_array.size(); index++) {
            // Plain slot arithmetic, e.g. index 10 with 8 columns goes to row 1, column 2.
            int temp_R = index / ppRow;
            int temp_C = index % ppRow;
            ChannelItem channelItem = ch_item_array.get(index);
            Basic_Button temp = (Basic_Button) tempScro.findViewById(channelItem.num_for_nor_router);
            // AUX channels are shifted forward in the grid
            switch (DeviceItem.device_type) {
                case DeviceType_S1_1216:
                case DeviceType_S1_1216_U:
                case DeviceType_MU18:
                    if (channelItem.channel_type == KSEnum.ChannelType.ChannelType_AUX) {
                        // AUX channels skip three slots on these types, e.g. index 16 with 7
                        // columns lands in slot 19, row 2, column 5, leaving an empty gap before
                        // the AUX group.
                        temp_R = (index + 3) / ppRow;
                        temp_C = (index + 3) % ppRow;
                    }
                    break;
                case DeviceType_S2_1218_2025:
                    if (channelItem.channel_type == KSEnum.ChannelType.ChannelType_AUX) {
                        // On this type the skip is two slots instead of three.
                        temp_R = (index + 2) / ppRow;
                        temp_C = (index + 2) % ppRow;
                    }
                    break;
                default:
                    break;
            }
            org_x = h_space + (h_space + size_w) * temp_C;
            org_y = v_space + (v_space + size_h) * temp_R;
            temp.setFrame_2(org_x, org_y, size_w, size_h);
        }
        size_w = tempScro.size_w;
        // Row count is size/ppRow + 1, e.g. 20 items at 8 per row gives 3 rows; a count that
        // divides evenly still adds one extra row.
        size_h = (v_space + size_h) * (ch_item_array.size() / ppRow + 1);
        tempScro.setContentSize(size_w, size_h);
    }
    
    public void setDelegate(Center_Sub_Basic_Assign_Listener listener) {
        delegate = listener;
    }

    //****************************************
    //Delegate
    //****************************************
    public interface Center_Sub_Basic_Assign_Listener {
        void main_assign(ChannelItem channelItem, Boolean isSelect);
    }
}
