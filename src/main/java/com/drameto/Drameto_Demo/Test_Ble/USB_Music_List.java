/*
 * Shows a single-choice music list in a table and keeps the one checked item in music_item. The
 * constructor fills the list with 100 placeholder items, with item 5 checked, until
 * update_Play_Music_List swaps in a channel's items. A touch moves the check to the touched row,
 * redraws both rows and sends a USB play command carrying the chosen item's music_index.
 * update_Usb_Play moves the check to the channel's current index without sending anything.
 */
package com.drameto.Drameto_Demo.Test_Ble;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.MusicItem;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UITableView;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.UILogic;

import java.util.ArrayList;

public class USB_Music_List extends UIView implements UITableView.UITableView_Listener{

    ArrayList<MusicItem> musicList = new ArrayList<>();
    /**
     * The item whose music_check is true, or null when none is; each check change goes through it
     * so the previous row can be cleared first.
     */
    MusicItem music_item;
    UITableView music_list;
    public USB_Music_List(Context context) {
        super(context);

        music_list = new UITableView(context);
        addView(music_list);
        music_list.setV_delegate(this);

        for (int i = 0; i < 100; i++) {
            MusicItem item = new MusicItem();
            item.music_index = i;
            item.music_name = "Music => " + i ;
            item.music_check = false;

            if (i == 5) {
                item.music_check = true;
                music_item = item;
            }
            musicList.add(item);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x = 0;
        org_y = 0;
        // The table fills the full width and 95 percent of the height, e.g. 570 of a 600-high
        // view.
        size_h = height * 95 / 100;
        size_w = width;
        music_list.setFrame_2(org_x ,org_y ,size_w ,size_h);
    }

    @Override
    public int listSubCount(UITableView listView) {
        return musicList.size();
    }

    @Override
    public UI_Reuse_Cell cusListCell(UITableView listView, int index) {
        USB_Music_Cell cell = (USB_Music_Cell) listView.find_Reuse_Cell();
        if (cell == null) {
            cell = new USB_Music_Cell(context);
            listView.addSubView(cell);
        }
        MusicItem item = musicList.get(index);
        cell.setMusicItem(item);
        return cell;
    }

    @Override
    public int listCellH(UITableView listView, int index) {
        return UILogic.longBarH;
    }

    @Override
    public void cellTouch(UITableView listView, UI_Reuse_Cell sub_Cell, int section) {
        MusicItem item = musicList.get(section);
        // Touching the already checked row returns early, so it neither redraws nor resends the
        // play command.
        if (item == music_item) return;
        if (music_item != null) {
            music_item.music_check = false;
            // The old row is redrawn by music_index, which equals its list position for the
            // placeholder items built in the constructor.
            music_list.reloadData_to_cell(music_item.music_index);
        }
        music_item = item;
        music_item.music_check = true;
        music_list.reloadData_to_cell(section);
        play_Touch();
    }

    public void play_Touch() {
        // Needs music_item set; cellTouch calls it just after the touched item becomes music_item.
        KSSendData.post_Com(null,
                KSEnum.PacketType.Packet_Btn_Usb_Play_0x13_19,
                KSEnum.SignalType.Signal_USB,0,
                music_item.music_index,
                KSEnum.DataType.DataType_Int,0);
    }

    public void update_Play_Music_List(ChannelItem c_item) {
        musicList.clear();
        for (int j = 0; j < c_item.music_array.size(); j++) {
            // Adds the channel's own item objects, so the check flags set below also change the
            // items in c_item.music_array.
            MusicItem item = c_item.music_array.get(j);
            musicList.add(item);
        }
        c_item.cur_music_index = 0;
        music_item = null;
        // Items are matched to c_item.music_item by identity; if none matches, no row is checked,
        // music_item stays null and cur_music_index stays 0.
        for (int i = 0; i < musicList.size(); i++) {
            MusicItem item = musicList.get(i);
            item.music_check = false;
            if (item == c_item.music_item) {
                c_item.cur_music_index = item.music_index;
                item.music_check = true;
                music_item = item;
            }
        }
        music_list.reloadData();
    }

    public void update_Usb_Play(ChannelItem c_item) {
        //更新当前在播放音频条目的位置并更新选项
        if (musicList.size() == 0) return;
        if (music_item != null) {
            music_item.music_check = false;
            music_list.reloadData_to_cell(music_item.music_index);
        }

        // cur_music_index is used here as a list position; with an empty list the method has
        // already returned.
        music_item = musicList.get(c_item.cur_music_index);
        music_item.music_check = true;
        music_list.scroll_To_cell(music_item.music_index);
    }
}
