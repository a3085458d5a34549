package com.drameto.AppPro;
import android.graphics.Bitmap;

import com.drameto.AppPro.App_Data_Center.App_Update_Center;
import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.AppPro.Share_Utils.NSObject;
import com.drameto.AppPro.Share_Utils.SoundPoolUtil;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.GC_Toast;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.Float_Window.Suspension_Log;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;
import com.drameto.ksandriodapp.R;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;

public class ProHandle extends NSObject
{
    private static SetupItem setup_item;
    /**
     * These start indices hold valid values only after getChItemArray has built the table. A type
     * missing from chFrameArray keeps its previous value, which is 0 before any build.
     */
    public static int mono_start_index;   //该index 为某个通道类型在通道数组中的起始位置
    public static int st_start_index;
    public static int usb_start_index;
    public static int fx_start_index;
    public static int aux_start_index;
    public static int mtrx_start_index;
    public static int dca_start_index;
    public static int main_start_index;
    public static int monitor_start_index;
    public static int cue_start_index;
    public static int ble_start_index;
    public static int aes_out_start_index;
    /**
     * The route start indices are not set by getChItemArray.
     */
    public static int monitor_route_start_index;   //该index 为某个通道类型在路由通道数组中的起始位置
    public static int off_route_start_index;
    public static int aux_route_start_index;
    public static int mtrx_route_start_index;
    public static int fx_route_start_index;
    public static int aesout_route_start_index;


    /**
     * Standard-route start indices count only frames whose type is not None, so they can be
     * smaller than the matching channel start index.
     */
    private static int mono_nor_start_index;   //该index 为某个通道类型在标准路由中的起始位置
    private static int st_nor_start_index;
    private static int usb_nor_start_index;
    private static int fx_nor_start_index;
    private static int aux_nor_start_index;
    private static int mtrx_nor_start_index;

    public static int dca_nor_start_index;
    public static int main_nor_start_index;
    private static int monitor_nor_start_index;
    public static int cue_nor_start_index;
    public static int ble_nor_start_index;
    private static int aes_out_nor_start_index;


    public static Update_Center_Controller cur_activity;
    public static App_Update_Center update_main;
    public static SoundPoolUtil sound_pool_util;
    public static Boolean at_thin = false;
    public static Boolean green_down = false;
    public static Center_Sub_Nav_Bar.Sub_Nav_Type pre_nav_type = Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Preview;

    public static boolean can_invalidate = true;

    public static String dir_name = "/";


    /**
     * Entries past the eighth all reuse the ch08 icon, so Mono channels 8 and up look identical in
     * the overview.
     */
    static int[] icon_mono_on = {R.mipmap.overview_ch01_on, R.mipmap.overview_ch02_on, R.mipmap.overview_ch03_on,
            R.mipmap.overview_ch04_on, R.mipmap.overview_ch05_on, R.mipmap.overview_ch06_on,R.mipmap.overview_ch07_on,
            R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on,R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on,
            R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on,
            R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on,R.mipmap.overview_ch08_on};
    static int[] icon_mono_off = {R.mipmap.overview_ch01_off, R.mipmap.overview_ch02_off, R.mipmap.overview_ch03_off,
            R.mipmap.overview_ch04_off, R.mipmap.overview_ch05_off, R.mipmap.overview_ch06_off,R.mipmap.overview_ch07_off,
            R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off,
            R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off,
            R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off,R.mipmap.overview_ch08_off};


    static int[] icon_st_on = {R.mipmap.overview_st_on, R.mipmap.overview_ch02_on, R.mipmap.overview_ch03_on};
    static int[] icon_st_off = {R.mipmap.overview_st_off, R.mipmap.overview_ch02_off, R.mipmap.overview_ch03_off};

    static int[] icon_usb_on = {R.mipmap.overview_usb_on, R.mipmap.overview_usb_on, R.mipmap.overview_usb_on};
    static int[] icon_usb_off = {R.mipmap.overview_usb_off, R.mipmap.overview_usb_off, R.mipmap.overview_usb_off};

    static int[] icon_fx_on = {R.mipmap.overview_fx_on, R.mipmap.overview_fx_on, R.mipmap.overview_fx_on,R.mipmap.overview_fx_on
            ,R.mipmap.overview_fx_on,R.mipmap.overview_fx_on};
    static int[] icon_fx_off = {R.mipmap.overview_fx_off, R.mipmap.overview_fx_off, R.mipmap.overview_fx_off,R.mipmap.overview_fx_off,
            R.mipmap.overview_fx_off,R.mipmap.overview_fx_off};

    static int[] icon_fx_route_on = {R.mipmap.overview_route_fx_on, R.mipmap.overview_route_fx_on, R.mipmap.overview_route_fx_on,R.mipmap.overview_route_fx_on};
    static int[] icon_fx_route_off = {R.mipmap.overview_route_fx_off, R.mipmap.overview_route_fx_off, R.mipmap.overview_route_fx_off,R.mipmap.overview_route_fx_off};

    static int[] icon_aux_route_on = {R.mipmap.overview_route_aux01_on, R.mipmap.overview_route_aux02_on, R.mipmap.overview_route_aux03_on,R.mipmap.overview_route_aux04_on,
            R.mipmap.overview_route_aux01_on, R.mipmap.overview_route_aux02_on, R.mipmap.overview_route_aux03_on,R.mipmap.overview_route_aux04_on};
    static int[] icon_aux_route_off = {R.mipmap.overview_route_aux01_off, R.mipmap.overview_route_aux02_off, R.mipmap.overview_route_aux03_off,R.mipmap.overview_route_aux04_off,
            R.mipmap.overview_route_aux01_off, R.mipmap.overview_route_aux02_off, R.mipmap.overview_route_aux03_off,R.mipmap.overview_route_aux04_off};


    /**
     * This list is filled once by getChItemArray and is then returned directly to every caller.
     */
    private static ArrayList<ChannelItem> ch_item_array = new ArrayList<>();
    private static ArrayList<RouterItem> router_item_array = new ArrayList<>();
    private static DecimalFormat my_format = new DecimalFormat("00");

    public static RouterItem cur_router_item;

    private static ArrayList<ChannelItem> nor_channel_item_array = new ArrayList<>();
    private static ArrayList<ChannelItem> input_ch_item_array = new ArrayList<>();
    private static ArrayList<ChannelItem> main_assign_ch_item_array = new ArrayList<>();
    private static ArrayList<ChannelItem> output_ch_item_array = new ArrayList<>();
    private static ArrayList<ChannelItem> assign_ch_item_array = new ArrayList<>();


    private static ArrayList<PresetItem> preset_item_array = new ArrayList<>();
    private static ArrayList<MuteGroupItem> mute_group_item_array = new ArrayList<>();

    private static ArrayList<ChannelItem> topItems_to_Simple = new ArrayList<>();
    private static ArrayList<ChannelItem> centerItems_to_Simple = new ArrayList<>();
    private static ArrayList<ChannelItem> bottomItems_to_Simple = new ArrayList<>();
    private static ArrayList<PresetChildItem> scenePresetItems = new ArrayList<>();

    public static int numForPreset = 3;


    public static PresetChildItem powerOn_Scene;
    public static Boolean release = false;


    //FX
    public static ArrayList<EffectTypes_Item> fx_EffectTypes = new ArrayList<>();
    public static UIView float_view;
    public static Suspension_Log log_info;
    public static boolean cancel_task = false;
    public static boolean seek_down = false;
    public static boolean can_touch = true;
    public static boolean more_has_touch = true;
    public static boolean more_down;
    public static boolean rout_type_change;//路由界面切换类型情况


    public static UIView clear_board;

    public static int limit_count = 0;
    public static int reload_count = 0;
    public static int syn_count = 0;
    public static int num_for_pan = 160;
    public static boolean update_bottom  = true;
    public static UIView main_view;
    public static int max_channel_num = 0;

    public static Hashtable<String, Bitmap> reuse_dict = new Hashtable<String, Bitmap>();
    public static Hashtable<String, Integer> reuse_color = new Hashtable<String, Integer>();
    public static Hashtable<String, String> reuse_string = new Hashtable<String, String>();
    public static boolean peq_touch = false;
    public static long syn_time_a= 0L;
    public static long syn_time_b= 0L;
    public static String preset_name = "\u9ed8\u8ba4\u573a\u666f";


    /**
     * The board is created lazily on the first call and reused afterwards. main_view must already
     * be set on that first call, because its context is used to build the view.
     */
    public static UIView clear_board()
    {
        if (clear_board == null)
        {
            clear_board = new UIView(main_view.context);
            clear_board.setBgColor(R.color.gc_color);
            clear_board.setTap_delegate(new UIView.Basic_View_Listener()
            {
                @Override
                public void tap_Gesture(UIView view)
                {
                    // Only the first child decides. With a child, a tap outside closes the board
                    // only if that child allows it; an empty board always closes.
                    if (clear_board().getChildCount() > 0)  //有子视图时，仅在子视图允许点击外部关闭时才关闭
                    {
                        if (((UIView)clear_board().getChildAt(0)).touch_out_side)
                        {
                            view.dismiss_Dialog();
                        }

                    } else
                    {
                        view.dismiss_Dialog();
                    }

                }
            });

        }

        return clear_board;

    }



    /**
     * Both accessors need main_view to be set; otherwise they fail with a NullPointerException.
     */
    public static Confirm_Operation confirm(){return ((UIView)main_view).confirm;}
    public static GC_Toast toast(){return ((UIView)main_view).toast;}

    public static ArrayList<ChannelItem> getChItemArray()
    {
        // The table is built only on the first call that finds ch_item_array empty. If
        // chFrameArray is empty, the list stays empty and every later call rescans. The per-type
        // lists in ProParm and the preset names are appended to, not reset. Clearing only
        // ch_item_array and calling again would duplicate their entries.
        if (ch_item_array.size() == 0)
        {
            int page_bar_count = ProParm.one_page_bar_count;
            int traverse_channel_index = 0;
            int last_channel_count = 0;
            int traverse_nor_index = 0;
            int last_nor_channel_count = 0;

            int nor_index = 0;  //默认路由index

            for (int i = 0; i < DeviceItem.chFrameArray.size(); i++)
            {
                Ch_Frame ch_frame =  DeviceItem.chFrameArray.get(i);
                KSEnum.ChannelType channelType = ch_frame.channel_type;
                int[] tmp = ch_frame.ch_type_array;


                // Each frame's start index is the sum of the lengths of all earlier frames,
                // because the previous frame's count is added before the switch records it. Frames
                // of 16, 4 and 6 channels start at 0, 16 and 20. If a channel type appears in two
                // frames, the later frame's start overwrites the earlier one.
                traverse_channel_index += last_channel_count;   //遍历通道index
                // The standard-route index skips frames of type None, because their count is set
                // to 0 below. Frames of 16 (Mono), 2 (None) and 4 (USB) put usb_nor_start_index at
                // 16, while usb_start_index is 18.
                traverse_nor_index += last_nor_channel_count;   //遍历标准路由index
                switch (channelType)
                {
                    case ChannelType_Mono:
                        mono_start_index = traverse_channel_index;  //记录当前通道类型的起始位置
                        mono_nor_start_index = traverse_nor_index;
                        break;

                    case ChannelType_AES:
                        st_start_index = traverse_channel_index;
                        st_nor_start_index = traverse_nor_index;
                        break;
                    case ChannelType_USB:
                        usb_start_index = traverse_channel_index;
                        usb_nor_start_index = traverse_nor_index;
                        break;

                    case ChannelType_FX:
                        fx_start_index = traverse_channel_index;
                        fx_nor_start_index = traverse_nor_index;
                        break;

                    case ChannelType_DCA:
                        dca_start_index = traverse_channel_index;
                        dca_nor_start_index = traverse_nor_index;
                        break;

                    case ChannelType_Main:
                        main_start_index = traverse_channel_index;
                        main_nor_start_index = traverse_nor_index;
                        break;

                    case ChannelType_MTRX:
                        mtrx_start_index = traverse_channel_index;
                        mtrx_nor_start_index = traverse_nor_index;
                        break;

                    case ChannelType_AUX:
                        aux_start_index = traverse_channel_index;
                        aux_nor_start_index = traverse_nor_index;
                        break;
                    case ChannelType_Monitor:
                        monitor_start_index = traverse_channel_index;
                        monitor_nor_start_index = traverse_nor_index;
                        break;
                    case ChannelType_CUE:
                        cue_start_index = traverse_channel_index;
                        cue_nor_start_index = traverse_nor_index;
                        break;
                    case ChannelType_BLE:
                        ble_start_index = traverse_channel_index;
                        ble_nor_start_index = traverse_nor_index;
                        break;
                    case ChannelType_AESOUT:
                        aes_out_start_index = traverse_channel_index;
                        aes_out_nor_start_index = traverse_nor_index;
                        break;
                    default:
                        break;
                }

                //场景  每种通道类型预置6个场景名
                switch (DeviceItem.device_type)
                {
                    case DeviceType_TF10:
                    case DeviceType_TF12:
                        PresetItem item = getPresetItem(channelType);

                        if (item != null)
                        {
                            for (int j = 0; j < 6; j++)
                            {
                                item.en_scene_setup_data_array.add("Preset_" + j);
                                item.cn_scene_setup_data_array.add("预置_" + j);
                            }
                        }

                        break;

                    default:
                        PresetItem item_1 = getPresetItem(channelType);

                        if (item_1 != null)
                        {
                            for (int j = 0; j < 6; j++)
                            {
                                item_1.en_scene_setup_data_array.add("Preset_" + j);
                                item_1.cn_scene_setup_data_array.add("预置_" + j);
                            }
                        }

                        break;
                }


                // last_channel_count is only used to advance the indices at the top of the next
                // frame. The final frame's count is never added anywhere.
                last_channel_count = tmp.length;

                // A None frame still adds its items to ch_item_array and shifts later channel
                // indices. It adds nothing to the standard-route indices.
                if (channelType != KSEnum.ChannelType.ChannelType_None)
                {
                    last_nor_channel_count = last_channel_count;
                } else //无通道不参与布局
                {
                    last_nor_channel_count = 0;
                }

                //循环遍历通道
                for (int j = 0; j < tmp.length; j++)
                {
                    ChannelItem item = new ChannelItem();
                    int c_name = tmp[j];
                    item.setChannelType(channelType);
                    item.ch_count = tmp.length;
                    // max_channel_num keeps the largest frame length ever seen. It is never
                    // lowered, even if the table is rebuilt with smaller frames.
                    if (ProHandle.max_channel_num < item.ch_count)
                    {
                        ProHandle.max_channel_num = item.ch_count;
                    }
                    // This reads item.channel_type, so it must come after setChannelType.
                    item.ch_io_type = ch_IO_Type(item.channel_type);
                    // The copy-omit settings are read from ProParm once, when the item is built.
                    item.copy_omit_48v = ProParm.copy_omit_48v;
                    item.copy_omit_levels = ProParm.copy_Omit_Levels;
                    item.copy_omit_name = ProParm.copy_omit_name;
                    switch (DeviceItem.device_type)
                    {
                        case DeviceType_TF10:
                        case DeviceType_TF12:

                            // USB on TF10/TF12 and BLE on RS6015/RS6012 are numbered from 1. Every
                            // other channel number is its 0-based position in the frame.
                            if (item.channel_type == KSEnum.ChannelType.ChannelType_USB) //usb 从1开始
                            {
                                item.channel_num = j+1;
                            }else
                            {
                                item.channel_num = j;
                            }
                            break;
                        case DeviceType_RS6015:
                        case DeviceType_RS6012:

                            if (item.channel_type == KSEnum.ChannelType.ChannelType_BLE) //BLE 从1开始
                            {
                                item.channel_num = j+1;
                            }else
                            {
                                item.channel_num = j;
                            }
                            break;

                        default:
                            item.channel_num = j;
                            break;
                    }

                    item.fix_name = c_name;
                    item.cn_channel_name = c_name;
                    item.en_channel_name = c_name;
                    switch (DeviceItem.device_type)
                    {
                        case DeviceType_TQ22:
                        case DeviceType_TQ18:
                        case DeviceType_S1_1216:
                        case DeviceType_S1_1216_U:
                        case DeviceType_S2_1218_2025:
                            // On these models FX positions 0, 1 and 2 get their own display names,
                            // and every later FX position shares one name. The fixed name is still
                            // the value from ch_type_array.
                            if (item.channel_type == KSEnum.ChannelType.ChannelType_FX)
                            {
                                if (item.channel_num ==0)
                                {
                                    item.cn_channel_name = R.string.home_366;
                                    item.en_channel_name = R.string.home_366;

                                }else if (item.channel_num ==1)
                                {
                                    item.cn_channel_name = R.string.home_368;
                                    item.en_channel_name = R.string.home_368;

                                }else if (item.channel_num ==2)
                                {
                                    item.cn_channel_name = R.string.home_364;
                                    item.en_channel_name = R.string.home_364;
                                }else
                                {
                                    item.cn_channel_name = R.string.home_363;
                                    item.en_channel_name = R.string.home_363;
                                }

                            }
                            break;

                        default:
                            break;
                    }
                    int tmp_index = traverse_channel_index + j;
                    // The bar position is paged by page_bar_count, and DecimalFormat("00") pads it
                    // to two digits. With 8 bars per page, tmp_index 17 gives "P3-02".
                    // page_bar_count must not be zero, or the division throws.
                    item.tip_num = "P" + (tmp_index / page_bar_count + 1) + "-" + my_format.format(tmp_index % page_bar_count + 1);
                    // raw_index equals the item's position in ch_item_array. This holds because
                    // items are appended in the same frame and channel order, None frames
                    // included, starting from an empty list.
                    item.raw_index = tmp_index;
                    // Each EQ band gets its own PeqHandleItem, so editing one band does not touch
                    // another band or another channel.
                    item.handle_item_hpf = new PeqHandleItem();
                    item.handle_item_lf = new PeqHandleItem();
                    item.handle_item_lmf = new PeqHandleItem();
                    item.handle_item_hmf = new PeqHandleItem();
                    item.handle_item_hf = new PeqHandleItem();
                    item.handle_item_lpf = new PeqHandleItem();
                    //标准路由表排序

                    switch (DeviceItem.device_type)
                    {
                        case DeviceType_S1_1216:
                        case DeviceType_S1_1216_U:
                        case DeviceType_S2_1218_2025:
                            // On these models None and DCA get no standard-route slot. The AES
                            // item with channel_num 0 takes two consecutive slots, so the next
                            // item lands at n+2. The AUX item with channel_num 4 takes four slots,
                            // so the next item lands at n+4.
                            if (item.channel_type != KSEnum.ChannelType.ChannelType_None && item.channel_type != KSEnum.ChannelType.ChannelType_DCA) //无通道不参与布局, DCA也排除
                            {
                                item.num_for_nor_router = nor_index;
                                nor_index++;
                                if (item.channel_type == KSEnum.ChannelType.ChannelType_AES && item.channel_num ==0)//ST左右路由
                                {
                                    nor_index++;

                                } else if (item.channel_type == KSEnum.ChannelType.ChannelType_AUX && item.channel_num ==4)//该AUX路由额外占3个位置
                                {
                                    nor_index+=3;

                                }
                            }else
                            {
                                // -1 marks an item that has no place in the standard route table.
                                item.num_for_nor_router = -1;
                            }
                            break;

                        case DeviceType_RS6015:
                        case DeviceType_RS6012:
                            // On these models only None is excluded, so DCA items do get
                            // standard-route slots here.
                            if (item.channel_type != KSEnum.ChannelType.ChannelType_None )
                            {
                                item.num_for_nor_router = nor_index;
                                nor_index++;

                            }else
                            {
                                item.num_for_nor_router = -1;
                            }
                            break;

                        default:
                            if (item.channel_type != KSEnum.ChannelType.ChannelType_None && item.channel_type != KSEnum.ChannelType.ChannelType_DCA) //无通道不参与布局 ,DCA也排除
                            {
                                item.num_for_nor_router = nor_index;
                                nor_index++;
                            }else
                            {
                                item.num_for_nor_router = -1;
                            }
                            break;
                    }

                    // Only FX items receive an effect list. For every other type, effect_array is
                    // left as ChannelItem sets it.
                    if (item.channel_type == KSEnum.ChannelType.ChannelType_FX)
                    {
                        //效果器数组
                        item.effect_array = ProParm.getEffectArray();
                    }
                    ch_item_array.add(item);
                    //每一种类型分开存储
                    switch (channelType)
                    {
                        // Icon arrays are indexed directly by the position within the frame. A
                        // frame may hold at most 18 Mono, 3 AES, 3 USB or 8 AUX entries, or
                        // indexing throws. For FX, the plain icons hold 6 entries but the route
                        // icons hold 4, so FX frames are limited to 4.
                        case ChannelType_Mono:
                            item.over_nav_off = icon_mono_off[j];
                            item.over_nav_on = icon_mono_on[j];
                            ProParm.mono_items.add(item);
                            break;
                        case ChannelType_AES:
                            item.over_nav_off = icon_st_off[j];
                            item.over_nav_on = icon_st_on[j];
                            ProParm.st_items.add(item);
                            break;

                        case ChannelType_USB:
                            item.over_nav_off = icon_usb_off[j];
                            item.over_nav_on = icon_usb_on[j];
                            ProParm.usb_items.add(item);
                            break;

                        // AES-out, DCA, Main, MTRX, Monitor, CUE and BLE items get no overview
                        // icons here. AUX gets only the route icons.
                        case ChannelType_AESOUT:
                            ProParm.aes_out_items.add(item);
                            break;

                        case ChannelType_FX:
                            item.over_nav_off = icon_fx_off[j];
                            item.over_nav_on = icon_fx_on[j];
                            item.over_nav_route_off = icon_fx_route_off[j];
                            item.over_nav_route_on = icon_fx_route_on[j];
                            ProParm.fx_items.add(item);
                            break;

                        case ChannelType_DCA:
                            ProParm.dca_items.add(item);
                            break;

                        case ChannelType_Main:
                            ProParm.main_items.add(item);
                            break;

                        case ChannelType_MTRX:
                            ProParm.mtrx_items.add(item);
                            break;

                        case ChannelType_AUX:
                            ProParm.aux_items.add(item);
                            item.over_nav_route_off = icon_aux_route_off[j];
                            item.over_nav_route_on = icon_aux_route_on[j];
                            break;

                        case ChannelType_Monitor:
                            ProParm.monitor_items.add(item);
                            break;
                        case ChannelType_CUE:
                            ProParm.cue_items.add(item);
                            break;
                        case ChannelType_BLE:
                            ProParm.ble_items.add(item);
                            break;
                        default:
                            break;
                    }

                }
            }
        }

        return ch_item_array;

    }

}
