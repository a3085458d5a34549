/*
 * Shows the USB music player: a title label, a list of MusicItem rows, a progress bar and a
 * control bar. Static save_* methods parse incoming values into a ChannelItem (track list, times,
 * loop type, current item, pause flag), and the instance update_* methods copy that state into the
 * views. Tapping a directory row requests a new listing; tapping a track checks it and sends a
 * play command. The play packet differs by device type. music_item and musicCell track the checked
 * row and are used together, so they must be set together.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.DocItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.MusicItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppPro.Send_Receive.KSShareSend;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class Basic_Player_Content extends UIView implements Player_Control_Bar.Player_Control_Bar_Listener
{
    Basic_Label title_TV;
    KSListView listView;
    Music_Progress_Bar progress_bar;
    Player_Control_Bar control_bar;
    /**
     * Holds the same MusicItem objects as the channel's music_array, because
     * update_Play_Music_List copies references. Changing music_check here also changes the
     * channel's items.
     */
    ArrayList<MusicItem> musicList= new ArrayList<>();
    MusicItem music_item;
    KSMusicCell musicCell;

    public Basic_Player_Content(Context context) {
        super(context);
        setBackground(getResources().getDrawable(R.mipmap.center_sub_rec_bg));

        addView(title_TV = new Basic_Label(context));
        title_TV.setText(R.string.home_097);
        title_TV.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        title_TV.setTextColor(R.color.white);
        title_TV.setFontSize(30);
        title_TV.setFontBold(true);

        addView(listView = new KSListView(context));

        addView(progress_bar = new Music_Progress_Bar(context));
        addView(control_bar = new Player_Control_Bar(context));

        // Lets the anonymous listener below assign this view's fields.
        Basic_Player_Content self = Basic_Player_Content.this;
        //----------------列表初始化布局----------------//
        listView.setDelegate(new KSListView.KSListView_Listener() {
            @Override
            public int listSubCount(KSListView homeListView) {
                return musicList.size();
            }

            @Override
            public KSListCell cusListCell(KSListView homeListView, int position) {
                MusicItem _music_item = musicList.get(position);
                KSMusicCell tempCell = new KSMusicCell(context);
                // A cell is created on every call; the one showing the checked item is remembered
                // so a later selection change can repaint it.
                if (_music_item.music_check) {
                    self.musicCell = tempCell;
                }
                tempCell.setMusicItem(_music_item);
                return tempCell;
            }

            @Override
            public int listCellH(KSListView folderListView) {
                return UILogic.longBarH;
            }

            @Override
            public void cellTouch(KSListCell ksListCell, int position) {
                MusicItem musicItem = musicList.get(position);
                // Reference comparison, so tapping the row that is already selected does nothing.
                if (musicItem == self.music_item) {
                    return;
                }
                if (musicItem.is_dir) {
                    // The parent entry requests the root listing "/"; any other directory is
                    // requested by its own name. ProHandle.dir_name keeps the choice for later
                    // play commands.
                    if (musicItem.music_name.contains("../")) {
                         KSShareSend.usb_Music_List("/");
                         ProHandle.dir_name = "/";
                    }
                    else {
                        KSShareSend.usb_Music_List(musicItem.music_name);
                        ProHandle.dir_name = musicItem.music_name;
                    }
                }
                else {
                    // Uncheck and repaint the previous row before checking the new one and sending
                    // play.
                    if (self.music_item !=null) {
                        self.music_item.music_check = false;
                        self.musicCell.setMusicItem(self.music_item);
                    }
                    self.musicCell = (KSMusicCell) ksListCell;
                    self.music_item = musicItem;
                    self.music_item.music_check = true;
                    self.musicCell.setMusicItem(musicItem);
                    play_Touch();
                }
            }
        });
        // The control bar's play button calls play_Touch through this delegate.
        control_bar.setDelegate(this);
    }

    @Override
    public void play_Touch() {
        if (music_item == null) { return; }

        // MG12, TF10 and TF12 identify the track by a [directory, name] list; every other type
        // sends music_index in a numeric field.
        switch (DeviceItem.device_type) {
            case DeviceType_MG12:
            case DeviceType_TF10:
            case DeviceType_TF12:
                ArrayList<String> list = new ArrayList<>();
                list.add(ProHandle.dir_name);
                list.add(music_item.music_name);
                KSSendData.post_Com(null, KSEnum.PacketType.Packet_Btn_Usb_PlayMusic_0x97_151, KSEnum.SignalType.Signal_USB, 0, 0, KSEnum.DataType.DataType_Int, list);
                break;
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
            case DeviceType_TQ18:
            case DeviceType_TQ22:
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            default:
                KSSendData.post_Com(null, KSEnum.PacketType.Packet_Btn_Usb_Play_0x13_19, KSEnum.SignalType.Signal_USB, 0, music_item.music_index, KSEnum.DataType.DataType_Int, 0);
                break;
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // The title takes the top sixth, the progress bar sits just above the bottom sixth, and
        // the control bar is centred in the bottom sixth with width/20 side margins. With height
        // 600 and longBarH 60: title 0–100, progress 440–500, control from 520.
        org_x = 0;
        org_y = 0;
        size_w = width;
        size_h = height/6;
        title_TV.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0;
        org_y = height*5/6 - UILogic.longBarH;
        size_w = width;
        size_h = UILogic.longBarH;
        progress_bar.setFrame_2(org_x, org_y, size_w, size_h);

        spaceX = width/20;
        org_x = spaceX;
        org_y = height*5/6 + (height/6-UILogic.longBarH)/2;
        // org_x is still spaceX here, and the list below reuses it as its left margin.
        size_w = width -org_x*2;
        size_h = UILogic.longBarH;
        control_bar.setFrame_2(org_x, org_y, size_w, size_h);

        // The list is placed last because it reads title_TV.max_y and progress_bar.min_y after
        // those frames are set. In the example above it starts at 100 + 30 = 130 and is 440 - 130
        // = 310 high.
        org_y=title_TV.max_y+UILogic.longBarH/2;
        size_w = width -org_x*2;
        size_h = progress_bar.min_y -org_y;
        listView.setFrame_2(org_x, org_y, size_w, size_h);
    }

    public void update_Play_All_Time(String value) {
        progress_bar.setAllTime(value);
    }
    public void update_Play_Current_Time(String value) {
        progress_bar.setCurrentTime(value);
    }
    /**
     * Total time 1 and current 0 show an empty bar; the controls switch to paused.
     */
    public void update_Play_Exceptions() {
        progress_bar.setAllTime(1);
        progress_bar.setCurrentTime(0);
        control_bar.music_pause(true);
    }
    public void update_Play_Music_List(ArrayList<String> music_name_array) {
        listView.reloadData();
    }

    public static void save_Play_allTime(ChannelItem channelItem, String value) {
        // Integer.valueOf throws NumberFormatException for non-numeric text.
        channelItem.play_all_time =Integer.valueOf(value);
    }
    public static void save_Play_CurrentTime(ChannelItem channelItem, String value) {
        channelItem.play_cur_time = Integer.valueOf(value);
    }
    public static void save_Play_exceptions(ChannelItem channelItem) {
        channelItem.play_all_time =1;
        channelItem.play_cur_time = 0;
    }

    public void update_Usb_Connected() {
        update_Play_Exceptions();
        musicList.clear();
        listView.reloadData();
    }
    /**
     * Rebuilds the channel's track list. TF10, TF12 and MG12 keep full names, and every other type
     * shortens them. A name containing "../" or having no "." counts as a directory. The channel's
     * music_item becomes the first non-directory entry: for ["../", "Pop", "a.mp3"] that is a.mp3
     * at index 2. If every entry is a directory, music_item is left as it was.
     */
    public static void save_Play_musicList(ChannelItem channelItem, ArrayList<String> music_array) {
        channelItem.music_array.clear();
        //true:默认播放音乐进度
        Boolean show_music_progress = true;
        for (int i = 0; i<music_array.size(); i++) {
            String music_name = music_array.get(i);
            switch (DeviceItem.device_type) {
                case DeviceType_TF10:
                case DeviceType_TF12:
                case DeviceType_MG12:
                    break;
                case DeviceType_S1_1216:
                case DeviceType_S1_1216_U:
                case DeviceType_RS6012:
                case DeviceType_RS6015:
                case DeviceType_TQ18:
                case DeviceType_S2_1218_2025:
                case DeviceType_TQ22:
                case DeviceType_MU18:
                default:
                    music_name = ProHandle.shortMusicName(music_name);
                    break;
            }

            MusicItem musicData = new MusicItem();
            musicData.music_index = i;
            musicData.music_name = music_name;
            musicData.music_check = false;
            channelItem.music_array.add(musicData);

            if (music_name.contains("../")) {
                musicData.is_dir = true;
            }
            else if (!music_name.contains(".")) {
                musicData.is_dir = true;
            }
            if (!show_music_progress) continue;

            if (musicData.is_dir) continue;

            channelItem.music_item = musicData;
            show_music_progress = false;
        }
    }

    /**
     * 控制栏循环模式设定2
     * @param value: 0:列表循环 1:单曲循环 2:顺序播放 3:随机播放
     */
    public static void save_Usb_ControlBar(ChannelItem channelItem, int type, String value) {
        // Parsed for every type, but only type 3 changes state. Value 2 means random on MD18 and
        // order on every other type. Values outside 0–3 fall back to order.
        int _value = Integer.valueOf(value);
        KSEnum.LoopType loopType = KSEnum.LoopType.LoopType_Order;

        switch (type) {
            case 0:
                //最终控制栏类型设定(<0: 上一首 1: 下一首 2: 暂停 3: 循环模式>):
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                //具体循环类型设定:0-列表循环、1-单曲循环、2-浏览、3-随机
                if (_value == 0) {
                    loopType = KSEnum.LoopType.LoopType_ListLoop;
                }
                else if (_value == 1) {
                    loopType = KSEnum.LoopType.LoopType_Single;
                }
                else if (_value == 2) {
                    switch (DeviceItem.device_type) {
                        case DeviceType_MD18:
                            loopType = KSEnum.LoopType.LoopType_Random;
                            break;
                        case DeviceType_S1_1216:
                        case DeviceType_S1_1216_U:
                        case DeviceType_RS6012:
                        case DeviceType_RS6015:
                        case DeviceType_TQ18:
                        case DeviceType_S2_1218_2025:
                        case DeviceType_TQ22:
                        case DeviceType_MU18:
                        default:
                            loopType = KSEnum.LoopType.LoopType_Order;
                            break;
                    }
                }
                else if (_value == 3) {
                    loopType = KSEnum.LoopType.LoopType_Random;
                }
                channelItem.loop_type = loopType;
                break;
        }
    }

    /**
     * U盘 已连接设备 播放音乐
     */
    public static void save_Usb_Play(ChannelItem channelItem, int music_index, String music_name) {
        // Only an upper bound is checked; an index past the last entry is ignored.
        if (music_index>channelItem.music_array.size()-1) {return;}
        channelItem.cur_music_index = music_index;
        channelItem.music_item = channelItem.music_array.get(music_index);
        channelItem.play_cur_music = ProHandle.shortMusicName(music_name);
        channelItem.usb_pause = false;
    }
    public static void save_Usb_PlayName(ChannelItem channelItem, ArrayList<String> music_array) {
        // The name is read from element 1, so the array needs at least two entries. An exact
        // match wins; otherwise the first stored name containing it wins.
        String _music_name = music_array.get(1);

        for (int i = 0; i< channelItem.music_array.size(); i++) {
            MusicItem musicItem = channelItem.music_array.get(i);
            if (musicItem.music_name.equals(_music_name)) {
                channelItem.music_item = musicItem;
                channelItem.play_cur_music = _music_name;
                channelItem.usb_pause = false;
                return;
            }
        }

        for (int i = 0; i< channelItem.music_array.size(); i++) {
            MusicItem musicItem = channelItem.music_array.get(i);
            if (musicItem.music_name.contains(_music_name)) {
                channelItem.music_item = musicItem;
                channelItem.play_cur_music = _music_name;
                channelItem.usb_pause = false;
                return;
            }
        }
    }
    public static void save_Usb_Pause(ChannelItem channelItem) {
        channelItem.usb_pause = true;
    }
    /**
     * Rebuilds the document list with every entry unchecked and indexed by position.
     */
    public static void save_doc_List(ChannelItem channelItem, ArrayList<String> doc_url_array) {
        channelItem.doc_list_array.clear();

        for (int i = 0; i<doc_url_array.size(); i++) {

            String pos_path = doc_url_array.get(i);
            DocItem docItem = new DocItem();
            docItem.full_doc_url = pos_path;
            docItem.doc_name = ProHandle.shortDocName(pos_path);
            docItem.doc_index = i;
            docItem.doc_check = false;

            channelItem.doc_list_array.add(docItem);
        }
    }

    public void update_Play_All_Time(ChannelItem channelItem) {
        progress_bar.setAllTime(channelItem.play_all_time);
    }
    public void update_Play_Current_Time(ChannelItem channelItem) {
        progress_bar.setCurrentTime(channelItem.play_cur_time);
    }
    /**
     * Unlike the parameterless variant, this zeroes both times.
     */
    public void update_Play_Exceptions(ChannelItem channelItem) {
        control_bar.music_pause(true);
        progress_bar.setAllTime(0);
        progress_bar.setCurrentTime(0);
    }

    /**
     * Takes the channel's items and clears every check mark. It then re-checks only the item equal
     * to the channel's music_item. cur_music_index stays 0 when that item is not in the list. The
     * controls are enabled only when the list is not empty.
     */
    public void update_Play_Music_List(ChannelItem channelItem) {
        musicList.clear();
        for (int i = 0; i<channelItem.music_array.size(); i++) {
            MusicItem _music_item = channelItem.music_array.get(i);
            musicList.add(_music_item);
        }
        channelItem.cur_music_index = 0;
        music_item = null;
        for (int i = 0; i< musicList.size(); i++) {
            MusicItem _music_item = musicList.get(i);
            _music_item.music_check = false;
            if (_music_item == channelItem.music_item) {
                channelItem.cur_music_index = _music_item.music_index;
                _music_item.music_check = true;
                music_item = _music_item;
            }
        }
        listView.reloadData();
        control_bar.control_enabled(musicList.size()>0);
    }

    public void update_Usb_Control_Bar(ChannelItem channelItem, int type) {
        switch (type) {
            case 0:
                //最终控制栏类型设定(<0: 上一首 1: 下一首 2: 暂停 3: 循环模式>):
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                //具体循环类型设定:0-列表循环、1-单曲循环、2-顺序、3-随机
                //可以公共处理
                control_bar.setLoopType(channelItem.loop_type);
                break;
        }
    }

    /**
     * An empty list leaves the display unchanged.
     */
    public void update_Usb_Play(ChannelItem channelItem) {
        if (musicList.size()==0) { return;}

        if (music_item !=null) {
            music_item.music_check = false;
            musicCell.setMusicItem(music_item);
        }

        // TF10, TF12 and MG12 use the channel's music_item; other types index musicList by
        // cur_music_index.
        switch (DeviceItem.device_type) {
            case DeviceType_MG12:
            case DeviceType_TF10:
            case DeviceType_TF12:
                music_item = channelItem.music_item;
                break;
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_RS6012:
            case DeviceType_RS6015:
            case DeviceType_TQ18:
            case DeviceType_S2_1218_2025:
            case DeviceType_TQ22:
            case DeviceType_MU18:
            default:
                music_item = musicList.get(channelItem.cur_music_index);
                break;
        }

        music_item.music_check = true;
        // Looks up the cell whose view id equals the item's index.
        musicCell = listView.findViewById(music_item.music_index);

        musicCell.setMusicItem(music_item);

        // When the row's top is more than four rows down, the list scrolls so the row sits four
        // rows from the top. At longBarH 60 and index 10 the row is at 600, so the list scrolls to
        // 600 - 240 = 360.
        int cell_y = music_item.music_index * UILogic.longBarH;

        int half_y = UILogic.longBarH*4;
        if (cell_y>half_y) {
            listView.setCenterScroTo(cell_y-half_y);
        }
        control_bar.music_pause(channelItem.usb_pause);
    }

    public void update_Usb_Pause(ChannelItem channelItem) {
        control_bar.music_pause(channelItem.usb_pause);
    }
}
