/*
 * Shows three preset lists (factory, internal, USB) beside a Preset_Control_Bar and, for global
 * presets when quick_scene is set, a Scene_Setup_Bar. The group is data source and listener for
 * all three TitleListViews and reads their rows from the three item arrays. A cell tap checks that
 * cell, switches the control bar to the item's child type, hands the item to the scene bar and
 * reports it to the delegate. Control bar buttons are forwarded unchanged to the same delegate.
 * layoutSubviews picks the column contents from the device type and channel type.
 */
package com.drameto.AppTheme.Preset;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppPro.PresetItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.KSListCell;
import com.drameto.AppTheme.AppBasicWidget.TitleListView;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class Preset_List_Group extends UIView implements TitleListView.TitleListView_Listener {
    PresetItem presetItem;
    KSEnum.ChannelType channel_type;
    public TitleListView fac_listView, int_listView, usb_listView;
    Preset_Control_Bar control_bar;
    protected Scene_Setup_Bar scene_setup_bar;
    public KSPresetCell lastListCell;
    public ArrayList<PresetChildItem> fac_item_array;
    public ArrayList<PresetChildItem> int_item_array;
    public ArrayList<PresetChildItem> usb_item_array;


    private Preset_List_Group_Listener delegate;

    public void setDelegate(Preset_List_Group_Listener l) {
        delegate = l;
    }


    /**
     * Fetches presetItem from ProHandle only when none is cached or the cached one has another
     * channel type; repeat calls with the same chType keep the existing object.
     */
    public void update_list_show(KSEnum.ChannelType chType) {
        if (presetItem == null) {
            presetItem = ProHandle.getPresetItem(chType);
        } else if (presetItem.channel_type != chType) {
            presetItem = ProHandle.getPresetItem(chType);
        }
    }

    /**
     * Reloading one list also resets the control bar to None, so all four buttons are un-enabled
     * until the next cell tap.
     */
    public void fac_reloadData() {
        fac_listView.reloadData();
        control_bar.setChildType(KSEnum.PresetChildType.PresetChildType_None);
    }

    public void int_reloadData() {
        int_listView.reloadData();
        control_bar.setChildType(KSEnum.PresetChildType.PresetChildType_None);
    }

    public void usb_reloadData() {
        usb_listView.reloadData();
        control_bar.setChildType(KSEnum.PresetChildType.PresetChildType_None);
    }

    /**
     * Unlike the single-list reloads, this leaves the control bar's type and lastListCell
     * unchanged.
     */
    public void update_allList_data() {
        fac_listView.reloadData();
        int_listView.reloadData();
        usb_listView.reloadData();
    }

    public Preset_List_Group(Context context, KSEnum.ChannelType type) {
        super(context);
        channel_type = type;
        addView(fac_listView = new TitleListView(context));
        fac_listView.setTitle(R.string.home_120);
        addView(int_listView = new TitleListView(context));
        int_listView.setTitle(R.string.home_011);
        addView(usb_listView = new TitleListView(context));
        usb_listView.setTitle(R.string.home_026);

        fac_listView.setDelegate(this);
        int_listView.setDelegate(this);
        usb_listView.setDelegate(this);

        addView(control_bar = new Preset_Control_Bar(context));
        control_bar.setDelegate(new Preset_Control_Bar.Preset_Control_Bar_Listener() {
            @Override
            public void copy_To_Internal() {
                if (delegate != null) delegate.copy_To_Internal();
            }

            @Override
            public void delete() {
                if (delegate != null) delegate.delete();
            }

            @Override
            public void copy_to_usb() {
                if (delegate != null) delegate.copy_to_usb();
            }

            @Override
            public void recall() {
                if (delegate != null) delegate.recall();
            }
        });

        // Global presets retitle the internal and USB lists; other channel types keep the titles
        // set above.
        switch (channel_type) {
            case ChannelType_GlobalPreset:
                int_listView.setTitle(R.string.home_245);
                usb_listView.setTitle(R.string.home_246);
                break;
            default:
                break;
        }

        // scene_setup_bar stays null unless both conditions hold. layoutSubviews and cellTouch
        // later test that null.
        if (DeviceItem.quick_scene) {
            if (channel_type == KSEnum.ChannelType.ChannelType_GlobalPreset) {
                addView(scene_setup_bar = new Scene_Setup_Bar(context));
            }
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // L_view, mid_view and R_view fill the left, middle and right columns; special_view, when
        // set, becomes a full-width 60-pixel strip below them.
        UIView L_view, mid_view, R_view, special_view = null;
        switch (DeviceItem.device_type) {
            case DeviceType_RS6012:
            case DeviceType_RS6015:
                L_view = fac_listView;
                mid_view = control_bar;
                R_view = int_listView;
                break;
            default:
                // Outside RS6012/RS6015, FX shows the factory list on the left and every other
                // channel shows the internal list there. In that second case this method gives
                // fac_listView no frame.
                switch (channel_type) {
                    case ChannelType_FX:
                        L_view = fac_listView;
                        break;
                    default:
                        L_view = int_listView;
                        break;
                }
                // With a scene bar the control bar moves to the bottom strip; FX also moves it
                // there because the internal list takes the middle column.
                if (scene_setup_bar != null) {
                    mid_view = scene_setup_bar;
                    special_view = control_bar;
                } else {
                    switch (channel_type) {
                        case ChannelType_FX:
                            mid_view = int_listView;
                            special_view = control_bar;
                            break;
                        default:
                            mid_view = control_bar;
                            break;
                    }
                }
                R_view = usb_listView;
                break;
        }
        // Example: width 1000 and height 600 give spaceX 100, list_w 266, size_h 500 and spaceY
        // 25. The left list sits at x 0, the middle at x 366 and the right at 1000 - 266 = 734.
        spaceX = width / 10;
        int list_w = (width - 2 * spaceX) / 3;
        org_x = org_y = 0;
        size_w = list_w;
        size_h = height * 5 / 6;
        spaceY = (height - size_h) / 4;
        L_view.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = size_w + spaceX;
        size_w = list_w;
        // The scene bar is widened by one gap, shifted half a gap left and trimmed by a tenth of
        // the height at top and bottom. With the example numbers it is 366 wide and 380 tall at
        // (316, 60).
        if (mid_view == scene_setup_bar) {
            space = height / 10;
            org_x -= spaceX / 2;
            org_y += space;
            size_w += spaceX;
            size_h -= space * 2;
        }
        mid_view.setFrame_2(org_x, org_y, size_w, size_h);

        size_w = list_w;
        org_x = width - size_w;
        // The right list copies the left list's top and height, so shrinking the scene bar does
        // not affect it.
        org_y = L_view.min_y;
        size_h = L_view.height;
        R_view.setFrame_2(org_x, org_y, size_w, size_h);


        if (special_view != null) {
            org_x = 0;
            // The strip starts spaceY below the left list. In the example, with max_y at 500, it
            // spans 525 to 585 inside the 600 height.
            org_y = L_view.max_y + spaceY;
            size_w = width;
            size_h = 60;
            special_view.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    // TitleListView_Listener
    @Override
    public int listSubCount(final TitleListView tLView) {

        // A null array counts as an empty list; any view that is neither the factory nor the
        // internal list is treated as the USB list.
        if (tLView == fac_listView) {
            if (fac_item_array == null) return 0;
            return fac_item_array.size();
        } else if (tLView == int_listView) {
            if (int_item_array == null) return 0;
            return int_item_array.size();
        } else {
            if (usb_item_array == null) return 0;
            return usb_item_array.size();
        }
    }

    @Override
    public int listCellH(TitleListView tLView) {
        return 60;
    }

    @Override
    public KSListCell cusListCell(TitleListView tLView, int index) {
        // Builds a new KSPresetCell on each call and binds it to the item at index in the array
        // for the asking list.
        KSPresetCell cell = new KSPresetCell(self.context);
        PresetChildItem item;
        if (tLView == fac_listView) {
            item = fac_item_array.get(index);
        } else if (tLView == int_listView) {
            item = int_item_array.get(index);
        } else {
            item = usb_item_array.get(index);
        }
        cell.setChildItem(item);
        return cell;
    }

    @Override
    public void cellTouch(KSListCell cell, int index) {
        // Only one cell stays checked across all three lists, since the previous one is unchecked
        // whichever list it came from.
        if (lastListCell != null) lastListCell.setCheck(false);
        cell.setCheck(true);
        // The cast holds because cusListCell creates only KSPresetCell instances.
        lastListCell = (KSPresetCell) cell;
        PresetChildItem childItem = lastListCell.child_item;
        control_bar.setChildType(childItem.child_type);
        if (scene_setup_bar != null) {
            scene_setup_bar.setPresetChildItemTo(childItem);
        }
        if (delegate != null) {
            // cell_index is written onto the item before the delegate call, so the delegate can
            // read the row position from it.
            childItem.cell_index = index;
            delegate.check_Child_Item(childItem);
        }
    }

    /**
     * Stores the caller's list by reference, then reloads the factory list and resets the control
     * bar.
     */
    public void setFac_ItemArray(ArrayList<PresetChildItem> itemArray) {
        fac_item_array = itemArray;
        fac_reloadData();
    }

    public void setInt_ItemArray(ArrayList<PresetChildItem> itemArray) {
        int_item_array = itemArray;
        int_reloadData();
    }

    public void setUsb_ItemArray(ArrayList<PresetChildItem> itemArray) {
        usb_item_array = itemArray;
        usb_reloadData();
    }


    /**
     * check_Child_Item reports the tapped item; the other four mirror the control bar's buttons.
     */
    public interface Preset_List_Group_Listener {
        public void check_Child_Item(PresetChildItem childItem);

        public void copy_To_Internal();

        public void delete();

        public void copy_to_usb();

        public void recall();
    }
}
