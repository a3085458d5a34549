/*
 * Builds the mixer's channel, route, preset and mute-group model from DeviceItem.chFrameArray and
 * DeviceItem.device_type, and caches it. It also reads, writes and resets the per-channel level,
 * mute, pan, EQ and effect values that the screens show. getChItemArray fills ch_item_array and
 * the per-type ProParm lists. getRouterItemArray, getNorChannelItemArray and getRawIndex read
 * those lists directly, so that call has to come first. All state is static and shared by every
 * caller. The rest converts protocol ints to enums, caches bitmaps, colours and strings, reads and
 * writes files, and formats dates and times.
 */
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
import android.content.SharedPreferences;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.KSEnum.Fader_Type;
import com.drameto.AppPro.KSEnum.NoiseType;
import com.drameto.AppPro.KSEnum.Peq_WaveFilterType;
import com.drameto.AppPro.KSEnum.SignalType;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;
import com.drameto.AppPro.KSEnum.Effect_Type;
import com.drameto.AppPro.KSEnum.PresetChildType;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import com.drameto.AppPro.Share_Utils.App_Context;
import com.drameto.AppPro.Share_Utils.MyLocal;
import com.drameto.AppPro.Share_Utils.Setup_Handle;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.drameto.AppPro.KSEnum.ChannelType.*;
import static com.drameto.AppPro.KSEnum.Effect_Type.*;

/**
 * Every field and method here is static, so the lists, start indices and flags below are one set
 * shared by every caller in the process.
 */
public class ProHandle extends NSObject
{
    /// 参数设置
    private static SetupItem setup_item;
    /**
     * getChItemArray sets these as the running total of all earlier frame sizes. A type with no
     * frame on this device keeps 0. A type that appears in several frames keeps the start of the
     * last one.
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
     * The route start indices are set by getRouterItemArray, not by getChItemArray.
     */
    public static int monitor_route_start_index;   //该index 为某个通道类型在路由通道数组中的起始位置
    /**
     * Each value is router_item_array.size() at the moment getRouterItemArray reaches that route
     * type, so it is the index of that type's first RouterItem. A type missing from the device's
     * route order keeps 0.
     */
    public static int off_route_start_index;
    public static int aux_route_start_index;
    public static int mtrx_route_start_index;
    public static int fx_route_start_index;
    public static int aesout_route_start_index;


    /**
     * These come from the same running total as the fields above, except that ChannelType_None
     * frames add nothing. Unlike num_for_nor_router they still count DCA frames, and they do not
     * add the extra AES and AUX slots some models use.
     */
    private static int mono_nor_start_index;   //该index 为某个通道类型在标准路由中的起始位置
    private static int st_nor_start_index;
    private static int usb_nor_start_index;
    private static int fx_nor_start_index;
    private static int aux_nor_start_index;
    private static int mtrx_nor_start_index;

    /**
     * Public because other code reads these; getFitKeyIndex reads main_nor_start_index and
     * monitor_nor_start_index for some models.
     */
    public static int dca_nor_start_index;
    public static int main_nor_start_index;
    private static int monitor_nor_start_index;
    public static int cue_nor_start_index;
    public static int ble_nor_start_index;
    private static int aes_out_nor_start_index;


    /**
     * setupInit calls getSharedPreferences on this, so it must be assigned before setupInit or
     * appInitData runs.
     */
    public static Update_Center_Controller cur_activity;
    public static App_Update_Center update_main;
    public static SoundPoolUtil sound_pool_util;
    public static Boolean at_thin = false;
    public static Boolean green_down = false;
    public static Center_Sub_Nav_Bar.Sub_Nav_Type pre_nav_type = Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Preview;

    public static boolean can_invalidate = true;

    public static String dir_name = "/";


    /**
     * Index j is the channel's position within its frame. Entries 0 to 6 are distinct images, and
     * from index 7 onward every entry repeats the eighth image, so Mono channel 8 and above share
     * one icon. The off array below mirrors this one slot for slot.
     */
    static int[] icon_mono_on = {R.mipmap.overview_ch01_on, R.mipmap.overview_ch02_on, R.mipmap.overview_ch03_on,
            R.mipmap.overview_ch04_on, R.mipmap.overview_ch05_on, R.mipmap.overview_ch06_on,R.mipmap.overview_ch07_on,
            R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on,R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on,
            R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on,
            R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on,R.mipmap.overview_ch08_on,
            R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on,
            R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on};
    static int[] icon_mono_off = {R.mipmap.overview_ch01_off, R.mipmap.overview_ch02_off, R.mipmap.overview_ch03_off,
            R.mipmap.overview_ch04_off, R.mipmap.overview_ch05_off, R.mipmap.overview_ch06_off,R.mipmap.overview_ch07_off,
            R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off,
            R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off,
            R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off,R.mipmap.overview_ch08_off,
            R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off,
            R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off};


    /**
     * Only index 0 has the stereo image; indices 1 and 2 reuse the second and third Mono images.
     */
    static int[] icon_st_on = {R.mipmap.overview_st_on, R.mipmap.overview_ch02_on, R.mipmap.overview_ch03_on};
    static int[] icon_st_off = {R.mipmap.overview_st_off, R.mipmap.overview_ch02_off, R.mipmap.overview_ch03_off};

    /**
     * All three USB entries hold the same image, so every USB channel shows one icon.
     */
    static int[] icon_usb_on = {R.mipmap.overview_usb_on, R.mipmap.overview_usb_on, R.mipmap.overview_usb_on};
    static int[] icon_usb_off = {R.mipmap.overview_usb_off, R.mipmap.overview_usb_off, R.mipmap.overview_usb_off};

    /**
     * Six identical FX images. The route icon arrays below hold only four entries, and they set
     * the real limit on FX frame size.
     */
    static int[] icon_fx_on = {R.mipmap.overview_fx_on, R.mipmap.overview_fx_on, R.mipmap.overview_fx_on,R.mipmap.overview_fx_on
            ,R.mipmap.overview_fx_on,R.mipmap.overview_fx_on};
    static int[] icon_fx_off = {R.mipmap.overview_fx_off, R.mipmap.overview_fx_off, R.mipmap.overview_fx_off,R.mipmap.overview_fx_off,
            R.mipmap.overview_fx_off,R.mipmap.overview_fx_off};

    static int[] icon_fx_route_on = {R.mipmap.overview_route_fx_on, R.mipmap.overview_route_fx_on, R.mipmap.overview_route_fx_on,R.mipmap.overview_route_fx_on};
    static int[] icon_fx_route_off = {R.mipmap.overview_route_fx_off, R.mipmap.overview_route_fx_off, R.mipmap.overview_route_fx_off,R.mipmap.overview_route_fx_off};

    /**
     * The eight entries cycle through four images, so AUX positions 0 and 4, 1 and 5, 2 and 6, and
     * 3 and 7 share a route icon.
     */
    static int[] icon_aux_route_on = {R.mipmap.overview_route_aux01_on, R.mipmap.overview_route_aux02_on, R.mipmap.overview_route_aux03_on,R.mipmap.overview_route_aux04_on,
            R.mipmap.overview_route_aux01_on, R.mipmap.overview_route_aux02_on, R.mipmap.overview_route_aux03_on,R.mipmap.overview_route_aux04_on};
    static int[] icon_aux_route_off = {R.mipmap.overview_route_aux01_off, R.mipmap.overview_route_aux02_off, R.mipmap.overview_route_aux03_off,R.mipmap.overview_route_aux04_off,
            R.mipmap.overview_route_aux01_off, R.mipmap.overview_route_aux02_off, R.mipmap.overview_route_aux03_off,R.mipmap.overview_route_aux04_off};


    /**
     * Flat list of every channel in frame order, so an item's position equals its raw_index.
     * getNorChannelItemArray reads this field directly instead of calling getChItemArray.
     */
    private static ArrayList<ChannelItem> ch_item_array = new ArrayList<>();
    /**
     * Built once by getRouterItemArray; the *_route_start_index fields are positions in this list.
     */
    private static ArrayList<RouterItem> router_item_array = new ArrayList<>();
    /**
     * Pads the bar number in tip_num to at least two digits; for example 3 becomes "03" and 12
     * stays "12".
     */
    private static DecimalFormat my_format = new DecimalFormat("00");

    /**
     * getFitKeyIndex reads this on non-RS models without it being passed in, so it has to hold the
     * selected route before that call.
     */
    public static RouterItem cur_router_item;

    /**
     * Holds the items whose num_for_nor_router is not -1, in ch_item_array order. getRawIndex
     * indexes straight into it, so it must be built before keys from the device are resolved.
     */
    private static ArrayList<ChannelItem> nor_channel_item_array = new ArrayList<>();
    /**
     * Derived caches, each filled from the standard list by its getter on the first call that
     * finds it empty.
     */
    private static ArrayList<ChannelItem> input_ch_item_array = new ArrayList<>();
    private static ArrayList<ChannelItem> main_assign_ch_item_array = new ArrayList<>();
    private static ArrayList<ChannelItem> output_ch_item_array = new ArrayList<>();
    private static ArrayList<ChannelItem> assign_ch_item_array = new ArrayList<>();


    /**
     * One PresetItem per channel type, created by getPresetItemArray; getPresetItem returns the
     * first entry whose type matches.
     */
    private static ArrayList<PresetItem> preset_item_array = new ArrayList<>();
    private static ArrayList<MuteGroupItem> mute_group_item_array = new ArrayList<>();

    /**
     * Slot lists for the simple layout, filled once per list by getTopItems_to_Simple,
     * getCenterItems_to_Simple and getBottomItems_to_Simple.
     */
    private static ArrayList<ChannelItem> topItems_to_Simple = new ArrayList<>();
    private static ArrayList<ChannelItem> centerItems_to_Simple = new ArrayList<>();
    private static ArrayList<ChannelItem> bottomItems_to_Simple = new ArrayList<>();
    /**
     * Scene picker contents built by getScenePresetItems: a "Current Scene" entry followed by the
     * global preset's entries.
     */
    private static ArrayList<PresetChildItem> scenePresetItems = new ArrayList<>();

    public static int numForPreset = 3;


    /**
     * powerOn_Scene() fills this lazily with the first scene entry if nothing has assigned it yet.
     */
    public static PresetChildItem powerOn_Scene;
    /**
     * check_com writes its log lines only while this is false.
     */
    public static Boolean release = false;


    //FX
    public static ArrayList<EffectTypes_Item> fx_EffectTypes = new ArrayList<>();
    ///MARK: 悬浮内容->当前UI效果器
    public static UIView float_view;
    ///MARK: 悬浮窗口对象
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
    /**
     * On RS6012/RS6015 a channel or route number at or above this value is a pan key. getRawIndex
     * subtracts it to find the channel, and getCurRouterItem maps such numbers to the Off route.
     */
    public static int num_for_pan = 160;
    public static boolean update_bottom  = true;
    public static UIView main_view;
    /**
     * Largest frame size seen while getChItemArray builds items. Nothing here ever lowers or
     * resets it.
     */
    public static int max_channel_num = 0;

    /**
     * Bitmap cache keyed by the resource id written as decimal text. gc_bitmap fills it, and
     * nothing here removes entries.
     */
    public static Hashtable<String, Bitmap> reuse_dict = new Hashtable<String, Bitmap>();
    /**
     * Colour cache used by gc_color, with the same decimal-text keys.
     */
    public static Hashtable<String, Integer> reuse_color = new Hashtable<String, Integer>();
    /**
     * gc_string reads from this table, but gc_string does not store its lookups here.
     */
    public static Hashtable<String, String> reuse_string = new Hashtable<String, String>();
    public static boolean peq_touch = false;
    public static long syn_time_a= 0L;
    public static long syn_time_b= 0L;
    public static String preset_name = "\u9ed8\u8ba4\u573a\u666f";


    /**
     * Creates the shared backing view on first use and returns that same instance afterwards, so
     * its tap listener is attached once. main_view must already be set, because its context is
     * used to build the view.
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
                    // only if that child allows it, through the child so that its own listener
                    // hears dismiss_Block; an empty board always closes.
                    if (clear_board().getChildCount() > 0)  //有子视图时，仅在子视图允许点击外部关闭时才关闭
                    {
                        if (((UIView)clear_board().getChildAt(0)).touch_out_side)
                        {
                            ((UIView)clear_board().getChildAt(0)).dismiss_Dialog();
                        }

                    } else
                    {
                        view.dismiss_Dialog();
                    }

                }
            });

        }

        // Every call after the first returns the cached view, even if main_view has since changed.
        return clear_board;

    }



    /**
     * Both accessors read fields of main_view, so they throw NullPointerException until main_view
     * is assigned.
     */
    public static Confirm_Operation confirm(){return main_view.confirm;}
    public static GC_Toast toast(){return main_view.toast;}

    /**
     * Builds every ChannelItem once by walking DeviceItem.chFrameArray in order. Each frame
     * supplies one channel type and one name resource per channel. For each frame it records where
     * the type starts, adds six preset names to the matching PresetItem, then creates the items
     * and files each one into the ProParm list for its type. If the list is already non-empty it
     * is returned untouched, so a later change to chFrameArray is not picked up.
     */
    public static ArrayList<ChannelItem> getChItemArray()
    {
        if (ch_item_array.size() == 0)
        {
            // Bars per page; used only to build the tip_num labels below.
            int page_bar_count = ProParm.one_page_bar_count;
            int traverse_channel_index = 0;
            // Each frame's size is added to the running indices at the top of the next pass, so a
            // start index is the sum of all earlier frame sizes. Example: frames of 16 Mono then 4
            // AES give mono_start_index 0 and st_start_index 16.
            int last_channel_count = 0;
            int traverse_nor_index = 0;
            int last_nor_channel_count = 0;

            // The next num_for_nor_router value to give out. It advances per channel, not per
            // frame, and on some models it skips extra slots.
            int nor_index = 0;  //默认路由index

            for (int i = 0; i < DeviceItem.chFrameArray.size(); i++)
            {
                Ch_Frame ch_frame =  DeviceItem.chFrameArray.get(i);
                KSEnum.ChannelType channelType = ch_frame.channel_type;
                int[] tmp = ch_frame.ch_type_array;


                traverse_channel_index += last_channel_count;   //遍历通道index
                traverse_nor_index += last_nor_channel_count;   //遍历标准路由index
                // ChannelType_AES feeds the st_ fields. Types with no case, such as None, record
                // no start index.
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
                    // Both branches do the same thing: the frame's PresetItem gets Preset_0 to
                    // Preset_5 appended to its English list and the matching six names appended to
                    // its Chinese list. PresetItems are shared by type, so two frames of one type
                    // add twelve names. A type with no PresetItem, such as CUE, adds nothing.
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


                // A None frame still moves the flat index for the next frame but adds nothing to
                // the standard-route index.
                last_channel_count = tmp.length;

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
                    // One new item per frame entry; j is the position within the frame and picks
                    // the icon and channel number.
                    ChannelItem item = new ChannelItem();
                    // Frame entries are string resource ids. The same id becomes fix_name and both
                    // display names, and the FX renaming below may replace the display names.
                    int c_name = tmp[j];
                    item.setChannelType(channelType);
                    // Every item in a frame stores the frame size. canSaveSide uses it to decide
                    // whether a partner exists, and dealCopy uses it as the number of mask bits to
                    // read.
                    item.ch_count = tmp.length;
                    if (ProHandle.max_channel_num < item.ch_count)
                    {
                        ProHandle.max_channel_num = item.ch_count;
                    }
                    // The input or output class comes from ch_IO_Type, so DCA, CUE and None items
                    // are marked Other_Channel.
                    item.ch_io_type = ch_IO_Type(item.channel_type);
                    item.copy_omit_48v = ProParm.copy_omit_48v;
                    item.copy_omit_levels = ProParm.copy_Omit_Levels;
                    item.copy_omit_name = ProParm.copy_omit_name;
                    // Numbering starts at 0, except USB on TF10/TF12 and BLE on RS6012/RS6015,
                    // which start at 1. Example: the second USB entry on a TF12 gets channel_num
                    // 2.
                    switch (DeviceItem.device_type)
                    {
                        case DeviceType_TF10:
                        case DeviceType_TF12:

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
                    // On these five models FX channels 0, 1 and 2 each get their own name
                    // resource, and every further FX channel shares a fourth. fix_name keeps the
                    // frame's id.
                    switch (DeviceItem.device_type)
                    {
                        case DeviceType_TQ22:
                        case DeviceType_TQ18:
                        case DeviceType_S1_1216:
                        case DeviceType_S1_1216_U:
                        case DeviceType_S2_1218_2025:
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
                    // tip_num labels the page and bar from the flat index. With 8 bars a page,
                    // index 10 gives "P2-03", since 10/8+1 = 2 and 10%8+1 = 3, padded.
                    int tmp_index = traverse_channel_index + j;
                    item.tip_num = "P" + (tmp_index / page_bar_count + 1) + "-" + my_format.format(tmp_index % page_bar_count + 1);
                    item.raw_index = tmp_index;
                    // Each item gets six new PEQ handle objects of its own. peq_Init and
                    // copyHandlePara later write into them field by field.
                    item.handle_item_hpf = new PeqHandleItem();
                    item.handle_item_lf = new PeqHandleItem();
                    item.handle_item_lmf = new PeqHandleItem();
                    item.handle_item_hmf = new PeqHandleItem();
                    item.handle_item_hf = new PeqHandleItem();
                    item.handle_item_lpf = new PeqHandleItem();
                    //标准路由表排序

                    switch (DeviceItem.device_type)
                    {
                        // num_for_nor_router is the item's slot in the standard route order, or -1
                        // when it takes none. On S1/S2 models AES channel 0 takes two slots and
                        // AUX channel 4 takes four. Example: if AES 0 gets slot 20, AES 1 gets
                        // slot 22.
                        case DeviceType_S1_1216:
                        case DeviceType_S1_1216_U:
                        case DeviceType_S2_1218_2025:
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
                                item.num_for_nor_router = -1;
                            }
                            break;

                        // RS models give every non-None item a slot, DCA included. The other
                        // branches leave DCA out.
                        case DeviceType_RS6015:
                        case DeviceType_RS6012:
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

                    // Only FX items receive an effect list. effect_Init and
                    // getEffectItem(ChannelItem, ...) index into it, so they need an FX item.
                    if (item.channel_type == KSEnum.ChannelType.ChannelType_FX)
                    {
                        //效果器数组
                        item.effect_array = ProParm.getEffectArray();
                    }
                    // The item is added to the flat list before the per-type switch, so the flat
                    // list and the ProParm lists hold the same objects. A change made through
                    // either one shows in both.
                    ch_item_array.add(item);
                    //每一种类型分开存储
                    switch (channelType)
                    {
                        // Icon arrays are indexed directly by the position within the frame. A
                        // frame may hold at most 26 Mono, 3 AES, 3 USB or 8 AUX entries, or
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

/**
 * Static helpers that build and cache channel, router and preset lists for the model in
 * DeviceItem.device_type. Each cache is filled by the first call that finds it empty and is never
 * cleared here, so a later change of device_type does not rebuild it. The list fields must already
 * hold a list (their initializers above), because every getter calls size() on them first.
 */
    public static ArrayList<RouterItem> getRouterItemArray () {

        // Builds the routes once, from a fixed type order per model: DCA, AESOUT, Monitor, FX for
        // RS6012/RS6015 and LJYZY_20, and Main, AUX, FX, MTRX for the rest. It reads the ProParm
        // lists that getChItemArray fills. If those lists are empty nothing is added, and the
        // build is tried again on the next call.
        if (router_item_array.size() == 0) {
            KSEnum.ChannelType [] ch_type_array = null;
            switch (DeviceItem.device_type) {
                case DeviceType_RS6015:
                case DeviceType_RS6012:
                    ch_type_array = new KSEnum.ChannelType[]{KSEnum.ChannelType.ChannelType_DCA,KSEnum.ChannelType.ChannelType_AESOUT,KSEnum.ChannelType.ChannelType_Monitor,KSEnum.ChannelType.ChannelType_FX};
                    break;
                case DeviceType_LJYZY_20:
                    ch_type_array = new KSEnum.ChannelType[]{KSEnum.ChannelType.ChannelType_DCA,KSEnum.ChannelType.ChannelType_AESOUT,KSEnum.ChannelType.ChannelType_Monitor,KSEnum.ChannelType.ChannelType_FX};
                    break;
                default:
                    ch_type_array = new KSEnum.ChannelType[]{KSEnum.ChannelType.ChannelType_Main,KSEnum.ChannelType.ChannelType_AUX,KSEnum.ChannelType.ChannelType_FX,KSEnum.ChannelType.ChannelType_MTRX};
                    break;
            }
            for (int i = 0; i < ch_type_array.length; i++) {
                // Types mapped to RoutType_Off (Main, DCA and the others without a route of their
                // own) produce one route each, from the first item of their list, because of the
                // break further down.
                KSEnum.KSRoutType ks_rout_type = KSEnum.KSRoutType.RoutType_Off;
                KSEnum.ChannelType ch_type = ch_type_array[i];
                ArrayList<ChannelItem> cur_ch_item_array = null;
                switch (ch_type) {
                    case ChannelType_Main:
                        cur_ch_item_array = ProParm.main_items;
                        ks_rout_type = KSEnum.KSRoutType.RoutType_Off;
                        break;
                    case ChannelType_AUX:
                        cur_ch_item_array = ProParm.aux_items;
                        ks_rout_type = KSEnum.KSRoutType.RoutType_AUX;
                        break;
                    case ChannelType_FX:
                        cur_ch_item_array = ProParm.fx_items;
                        ks_rout_type = KSEnum.KSRoutType.RoutType_FX;
                        break;
                    case ChannelType_MTRX:
                        cur_ch_item_array = ProParm.mtrx_items;
                        ks_rout_type = KSEnum.KSRoutType.RoutType_MTRX;
                        break;
                    case ChannelType_Mono:
                        cur_ch_item_array = ProParm.mono_items;
                        ks_rout_type = KSEnum.KSRoutType.RoutType_Off;
                        break;
                    case ChannelType_DCA:
                        cur_ch_item_array = ProParm.dca_items;
                        ks_rout_type = KSEnum.KSRoutType.RoutType_Off;
                        break;
                    case ChannelType_AES:
                        cur_ch_item_array = ProParm.aes_out_items;
                        ks_rout_type = KSEnum.KSRoutType.RoutType_Off;
                        break;
                    case ChannelType_USB:
                        cur_ch_item_array = ProParm.usb_items;
                        ks_rout_type = KSEnum.KSRoutType.RoutType_Off;
                        break;
                    case ChannelType_CUE:
                        cur_ch_item_array = ProParm.cue_items;
                        ks_rout_type = KSEnum.KSRoutType.RoutType_Off;
                        break;
                    case ChannelType_BLE:
                        cur_ch_item_array = ProParm.ble_items;
                        ks_rout_type = KSEnum.KSRoutType.RoutType_Off;
                        break;
                    // AESOUT and Monitor are route types only in the RS and LJYZY_20 order; their
                    // blocks use the AesOut and Monitor start indices.
                    case ChannelType_AESOUT:
                        cur_ch_item_array = ProParm.aes_out_items;
                        ks_rout_type = KSEnum.KSRoutType.RoutType_AesOut;
                        break;
                    case ChannelType_Monitor:
                        cur_ch_item_array = ProParm.monitor_items;
                        ks_rout_type = KSEnum.KSRoutType.RoutType_Monitor;
                        break;
                    default:
                        break;
                }

                // 记录该路由类型在路由数组中的起始位置
                switch (ks_rout_type) {
                    case RoutType_Off: off_route_start_index = router_item_array.size(); break;
                    case RoutType_AUX: aux_route_start_index = router_item_array.size(); break;
                    case RoutType_FX: fx_route_start_index = router_item_array.size(); break;
                    case RoutType_MTRX: mtrx_route_start_index = router_item_array.size(); break;
                    case RoutType_AesOut: aesout_route_start_index = router_item_array.size(); break;
                    case RoutType_Monitor: monitor_route_start_index = router_item_array.size(); break;
                    default: break;
                }

                // Within a type, routes follow the ProParm list order, which is frame order.
                for (int j = 0; j < cur_ch_item_array.size(); j++) {
                    RouterItem router_item = new RouterItem();
                    ChannelItem ch_item = cur_ch_item_array.get(j);
                    router_item.router_type = ks_rout_type;
                    // router_num is the position within the type's list, not channel_num. The
                    // third AUX bus gets router_num 2 even on a model whose numbering starts at 1.
                    router_item.router_num = j;
                    // router_ch_order_index links the route back to its channel's position in
                    // ch_item_array.
                    router_item.router_ch_order_index = ch_item.raw_index;
                    router_item.channel_type = ch_item.channel_type;
                    router_item.router_name = ch_item.fix_name;
                    router_item.over_nav_route_off = ch_item.over_nav_route_off;
                    router_item.over_nav_route_on = ch_item.over_nav_route_on;
                    router_item_array.add(router_item);

                    // The break leaves the loop after the first add, so an Off route always has
                    // router_num 0. Its name resource is replaced by the model-specific one
                    // instead of the channel's fix_name.
                    if (ks_rout_type == KSEnum.KSRoutType.RoutType_Off) {
                        //RoutType_Off只保留第一个item，并按型号设置名字
                        switch (DeviceItem.device_type) {
                            case DeviceType_S1_1216_U:
                            case DeviceType_S1_1216:
                            case DeviceType_S2_1218_2025:
                                router_item.router_name = R.string.home_382;
                                break;
                            default:
                                router_item.router_name = R.string.home_309;
                                break;
                        }

                        break;
                    }
                }
            }
        }




        return router_item_array;
    }



    /**
     * 获得普通的channel数组，即num_for_nor_router不为-1的item
     */
    public static ArrayList<ChannelItem> getNorChannelItemArray () {
        // Reads ch_item_array directly, not through getChItemArray. If it runs before that list is
        // built it caches nothing, and it stays empty until a later call finds items.
        if (nor_channel_item_array.size() == 0) {
            for (int i = 0; i < ch_item_array.size(); i++) {
                ChannelItem ch_item = ch_item_array.get(i);
                if (ch_item.num_for_nor_router == -1) {
                    continue;
                }
                nor_channel_item_array.add(ch_item);
            }
        }
        return nor_channel_item_array;
    }

    public static ArrayList<ChannelItem> getInputChannelItemArray () {
        // Keeps the inputs Mono, FX, AES, BLE and USB in standard-route order; the labelled cases
        // above USB fall through to its add. Items with num_for_nor_router -1 never appear here.
        if (input_ch_item_array.size() == 0) {

            ArrayList<ChannelItem> nor_channel_item_array = getNorChannelItemArray();
            for (int i = 0 ;  i < nor_channel_item_array.size(); i++) {
                ChannelItem ch_item = nor_channel_item_array.get(i);
                switch (ch_item.channel_type) {
                    case ChannelType_DCA:
                        //不要
                        break;
                    case ChannelType_Main:
                    case ChannelType_AUX:
                    case ChannelType_MTRX:
                    case ChannelType_AESOUT:
                        //不要
                        break;
                    case ChannelType_Mono:
                    case ChannelType_FX:
                    case ChannelType_AES:
                    case ChannelType_BLE:
                        //要
                    case ChannelType_USB:
                        input_ch_item_array.add(ch_item);
                        break;
                    case ChannelType_GlobalPreset:
                    case ChannelType_Monitor:
                    case ChannelType_CUE:

                    default:
                        //不要
                        break;
                }
            }
        }
        return input_ch_item_array;
    }
    public static ArrayList<ChannelItem> getMainAssignChItemArray () {
        // On TQ22, MU22, TQ18 and the S1/S2 models, AUX buses are also assignable to main. Other
        // models take only Mono, AES, FX and USB. The device type is read per item, but it is the
        // same for the whole pass.
        if (main_assign_ch_item_array.size() == 0) {
            ArrayList<ChannelItem> nor_channel_item_array = getNorChannelItemArray();
            for (int i = 0; i < nor_channel_item_array.size(); i++) {

                ChannelItem ch_item = nor_channel_item_array.get(i);
                switch (DeviceItem.device_type) {
                    case DeviceType_TQ22:
                    case DeviceType_MU22:
                    case DeviceType_TQ18:
                    case DeviceType_S1_1216:
                    case DeviceType_S1_1216_U:
                    case DeviceType_S2_1218_2025:
                        switch (ch_item.channel_type) {
                            case ChannelType_FX:
                            case ChannelType_AUX:
                            case ChannelType_Mono:
                            case ChannelType_AES:
                                //要
                            case ChannelType_USB:
                                main_assign_ch_item_array.add(ch_item);
                                break;
                            default:
                                //不要
                                break;
                        }
                        break;
                    default:
                        switch (ch_item.channel_type) {
                            case ChannelType_Mono:
                            case ChannelType_AES:
                            case ChannelType_FX:
                                //要
                            case ChannelType_USB:
                                main_assign_ch_item_array.add(ch_item);
                                break;
                            default:
                                //不要
                                break;
                        }
                        break;
                }
            }
        }
        return main_assign_ch_item_array;
    }

    public static ArrayList<ChannelItem> getOutputChannelItemArray () {
        // RS6012/RS6015 treat AESOUT and Monitor as outputs. Other models take AESOUT, AUX, Main
        // and MTRX. Both sets come from the standard list, so on most models a DCA item never
        // appears.
        if (output_ch_item_array.size() == 0) {

            ArrayList<ChannelItem> nor_channel_item_array = getNorChannelItemArray();
            for (int i = 0 ;  i < nor_channel_item_array.size(); i++) {
                ChannelItem ch_item = nor_channel_item_array.get(i);
                switch (DeviceItem.device_type) {
                    case DeviceType_RS6015:
                    case DeviceType_RS6012:
                        switch (ch_item.channel_type) {
                            case ChannelType_AESOUT:
                            case ChannelType_Monitor:
                                output_ch_item_array.add(ch_item);
                                break;
                            default:
                                //不要
                                break;
                        }
                        break;
                    default:
                        switch (ch_item.channel_type) {
                            case ChannelType_AESOUT:
                            case ChannelType_AUX:
                            case ChannelType_Main:
                            case ChannelType_MTRX:
                                //要
                                output_ch_item_array.add(ch_item);
                                break;
                            default:
                                //不要
                                break;
                        }
                        break;
                }

            }
        }
        return output_ch_item_array;
    }
    /**
     * 获得noise assign使用的item数组
     */
    public static ArrayList<ChannelItem> getAssignChItemArray () {
        // First gathers Main, AUX, FX and AESOUT in standard-route order and numbers them 0, 1, 2
        // and so on. MD18 and TQ22 then rebuild the list grouped as AUX, FX, AESOUT, Main and
        // number across all four groups.
        if (assign_ch_item_array.size() == 0) {
            int noise_assign_index = 0;
            ArrayList<ChannelItem> nor_channel_item_array = getNorChannelItemArray();
            for (int i = 0 ; i < nor_channel_item_array.size(); i++) {
                ChannelItem ch_item = nor_channel_item_array.get(i);
                switch (ch_item.channel_type) {
                    //要
                    case ChannelType_Main:
                    case ChannelType_AUX:
                    case ChannelType_FX:
                    case ChannelType_AESOUT:
                        ch_item.noise_assign_index = noise_assign_index++;
                        assign_ch_item_array.add(ch_item);
                        break;
                    //不要
                    default:

                        break;
                }

            }

            ArrayList<ChannelItem> temp_assign_ch_item_array = new ArrayList<>();
            int assign_index = 0;
            switch (DeviceItem.device_type) {
                // MD18 keeps FX items in the list but flags them noise_assign_hidden, so they take
                // numbers and stay in place without being shown.
                case DeviceType_MD18:
                    for (int i = 0; i < assign_ch_item_array.size(); i++) {
                        ChannelItem ch_item = assign_ch_item_array.get(i);
                        if (ch_item.channel_type != KSEnum.ChannelType.ChannelType_AUX) {
                            continue;
                        }
                        ch_item.noise_assign_index = assign_index++;
                        temp_assign_ch_item_array.add(ch_item);
                    }
                    for (int i = 0; i < assign_ch_item_array.size(); i++) {
                        ChannelItem ch_item = assign_ch_item_array.get(i);
                        if (ch_item.channel_type != KSEnum.ChannelType.ChannelType_FX) {
                            continue;
                        }
                        ch_item.noise_assign_index = assign_index++;
                        ch_item.noise_assign_hidden = true;
                        temp_assign_ch_item_array.add(ch_item);
                    }
                    for (int i = 0; i < assign_ch_item_array.size(); i++) {
                        ChannelItem ch_item = assign_ch_item_array.get(i);
                        if (ch_item.channel_type != KSEnum.ChannelType.ChannelType_AESOUT) {
                            continue;
                        }
                        ch_item.noise_assign_index = assign_index++;
                        temp_assign_ch_item_array.add(ch_item);
                    }
                    for (int i = 0; i < assign_ch_item_array.size(); i++) {
                        ChannelItem ch_item = assign_ch_item_array.get(i);
                        if (ch_item.channel_type != KSEnum.ChannelType.ChannelType_Main) {
                            continue;
                        }
                        ch_item.noise_assign_index = assign_index++;
                        temp_assign_ch_item_array.add(ch_item);
                    }
                    // The cached field now points at the regrouped list, so later calls return the
                    // regrouped order and numbering.
                    assign_ch_item_array = temp_assign_ch_item_array;
                    break;
                // TQ22 numbers the FX and AESOUT items but leaves them out of the list, so the
                // Main numbers skip past them. Example: with 4 AUX, 2 FX, 1 AESOUT and 2 Main, the
                // AUX get 0 to 3 and the two Main get 7 and 8.
                case DeviceType_TQ22:
                    for (int i = 0; i < assign_ch_item_array.size(); i++) {
                        ChannelItem ch_item = assign_ch_item_array.get(i);
                        if (ch_item.channel_type != KSEnum.ChannelType.ChannelType_AUX) {
                            continue;
                        }
                        ch_item.noise_assign_index = assign_index++;
                        temp_assign_ch_item_array.add(ch_item);
                    }
                    for (int i = 0; i < assign_ch_item_array.size(); i++) {
                        ChannelItem ch_item = assign_ch_item_array.get(i);
                        if (ch_item.channel_type != KSEnum.ChannelType.ChannelType_FX) {
                            continue;
                        }
                        ch_item.noise_assign_index = assign_index++;
                    }
                    for (int i = 0; i < assign_ch_item_array.size(); i++) {
                        ChannelItem ch_item = assign_ch_item_array.get(i);
                        if (ch_item.channel_type != KSEnum.ChannelType.ChannelType_AESOUT) {
                            continue;
                        }
                        ch_item.noise_assign_index = assign_index++;
                    }
                    for (int i = 0; i < assign_ch_item_array.size(); i++) {
                        ChannelItem ch_item = assign_ch_item_array.get(i);
                        if (ch_item.channel_type != KSEnum.ChannelType.ChannelType_Main) {
                            continue;
                        }
                        ch_item.noise_assign_index = assign_index++;
                        temp_assign_ch_item_array.add(ch_item);
                    }
                    assign_ch_item_array = temp_assign_ch_item_array;
                    break;
                default:
                    break;
            }



        }

        return assign_ch_item_array;
    }


    /**
     * 获得preset使用的item数组
     */
    public static ArrayList<PresetItem> getPresetItemArray () {
        // Creates one PresetItem per listed type in a fixed order. There is no entry for CUE or
        // None, so getPresetItem returns null for those types.
        if (preset_item_array.size() == 0) {
            PresetItem p_item;
            {
                p_item = new PresetItem();
                p_item.channel_type = KSEnum.ChannelType.ChannelType_Mono;
                preset_item_array.add(p_item);

                p_item = new PresetItem();
                p_item.channel_type = KSEnum.ChannelType.ChannelType_FX;
                preset_item_array.add(p_item);

                p_item = new PresetItem();
                p_item.channel_type = KSEnum.ChannelType.ChannelType_USB;
                preset_item_array.add(p_item);

                p_item = new PresetItem();
                p_item.channel_type = KSEnum.ChannelType.ChannelType_AES;
                preset_item_array.add(p_item);

                p_item = new PresetItem();
                p_item.channel_type = KSEnum.ChannelType.ChannelType_AESOUT;
                preset_item_array.add(p_item);

                p_item = new PresetItem();
                p_item.channel_type = KSEnum.ChannelType.ChannelType_AUX;
                preset_item_array.add(p_item);

                p_item = new PresetItem();
                p_item.channel_type = KSEnum.ChannelType.ChannelType_MTRX;
                preset_item_array.add(p_item);

                p_item = new PresetItem();
                p_item.channel_type = KSEnum.ChannelType.ChannelType_DCA;
                preset_item_array.add(p_item);

                p_item = new PresetItem();
                p_item.channel_type = KSEnum.ChannelType.ChannelType_Main;
                preset_item_array.add(p_item);

                p_item = new PresetItem();
                p_item.channel_type = KSEnum.ChannelType.ChannelType_Monitor;
                preset_item_array.add(p_item);



                // The global preset item holds the scene names and scene entries, which
                // globalPreset_Init and getScenePresetItems read.
                p_item = new PresetItem();
                p_item.channel_type = KSEnum.ChannelType.ChannelType_GlobalPreset;
                preset_item_array.add(p_item);

                // A second Monitor entry. getPresetItem always returns the earlier one, so this
                // one is reached only by walking the list.
                p_item = new PresetItem();
                p_item.channel_type = KSEnum.ChannelType.ChannelType_Monitor;
                preset_item_array.add(p_item);

                p_item = new PresetItem();
                p_item.channel_type = KSEnum.ChannelType.ChannelType_BLE;
                preset_item_array.add(p_item);
            }
        }
        return preset_item_array;
    }

    /**
     * Linear search by channel type that returns the first match. A type without an entry gets
     * null.
     */
    public static PresetItem getPresetItem (KSEnum.ChannelType p_channel_type) {
        ArrayList<PresetItem> preset_item_array =  getPresetItemArray();
        for (int i = 0; i < preset_item_array.size(); i++) {
            PresetItem preset_item = preset_item_array.get(i);
            if (p_channel_type == preset_item.channel_type) {
                return preset_item;
            }
        }
        return null;
    }

    /**
     * 对应不同型号，获得合适的SignalType
     */
    public static KSEnum.SignalType getFitSignalType(KSEnum.KSRoutType router_type, KSEnum.ChannelType channel_type) {
        // Chooses the signal family a level change belongs to, from the route shown and the
        // channel's type. Signal_Main is the fallback when no rule below applies.
        KSEnum.SignalType result = KSEnum.SignalType.Signal_Main;
        switch (DeviceItem.device_type) {
            case DeviceType_LJYZY_20:
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                // On LJYZY_20 and the RS models, AESOUT, DCA, Monitor and CUE channels always use
                // Signal_Main. Other channels go by route: Off gives Main, AesOut gives AesOut,
                // Monitor gives AUX, and any other route gives Main for FX and Signal_FX
                // otherwise. Example: a Mono channel on an FX route gives Signal_FX.
                switch (channel_type) {
                    case ChannelType_AESOUT:
                    case ChannelType_DCA:
                    case ChannelType_Monitor:
                    case ChannelType_CUE:
                        result = KSEnum.SignalType.Signal_Main;
                        break;
                    default:
                        if (router_type == KSEnum.KSRoutType.RoutType_Off) {
                            //主fader
                            result = KSEnum.SignalType.Signal_Main;
                        } else if (router_type == KSEnum.KSRoutType.RoutType_AesOut) {
                            //输出
                            result = KSEnum.SignalType.Signal_AesOut;

                        } else if (router_type == KSEnum.KSRoutType.RoutType_Monitor) {
                            //监听
                            result = KSEnum.SignalType.Signal_AUX;

                        } else if (channel_type == KSEnum.ChannelType.ChannelType_FX) {
                            //fx
                            result = KSEnum.SignalType.Signal_Main;
                        } else {
                            result = KSEnum.SignalType.Signal_FX;
                        }
                        break;
                }

                break;
            // On other models DCA always gives Signal_DCA. On AUX routes the inputs Mono, AES, USB
            // and FX give Signal_AUX and everything else gives Main. On FX routes only Mono, AES
            // and USB give Signal_FX. On MTRX routes AUX and Main give Signal_MTRX. Any other
            // route type keeps Signal_Main.
            default:
                if (channel_type == KSEnum.ChannelType.ChannelType_DCA) {
                    result = KSEnum.SignalType.Signal_DCA;
                } else if (router_type == KSEnum.KSRoutType.RoutType_Off) {
                    //主fader
                    result = KSEnum.SignalType.Signal_Main;
                } else if (router_type == KSEnum.KSRoutType.RoutType_AUX) {
                    //aux
                    if (channel_type == KSEnum.ChannelType.ChannelType_Mono
                            || channel_type == KSEnum.ChannelType.ChannelType_AES
                            || channel_type == KSEnum.ChannelType.ChannelType_USB
                            || channel_type == KSEnum.ChannelType.ChannelType_FX) {
                        //aux
                        result = KSEnum.SignalType.Signal_AUX;
                    } else {
                        //主fader
                        result = KSEnum.SignalType.Signal_Main;
                    }
                } else if (router_type == KSEnum.KSRoutType.RoutType_FX) {
                    //fx
                    if (channel_type == KSEnum.ChannelType.ChannelType_Mono
                            || channel_type == KSEnum.ChannelType.ChannelType_AES
                            || channel_type == KSEnum.ChannelType.ChannelType_USB) {
                        //fx
                        result = KSEnum.SignalType.Signal_FX;
                    } else {
                        //主fader
                        result = KSEnum.SignalType.Signal_Main;
                    }
                } else if (router_type == KSEnum.KSRoutType.RoutType_MTRX) {
                    //mtrx
                    if (channel_type == KSEnum.ChannelType.ChannelType_AUX
                            || channel_type == KSEnum.ChannelType.ChannelType_Main) {
                        result = KSEnum.SignalType.Signal_MTRX;
                    } else  {
                        //主fader
                        result = KSEnum.SignalType.Signal_Main;
                    }
                }
                break;
        }
        return result;
    }

    /**
     * Returns the number sent with a level change: the route's position, except that on non-RS
     * models a DCA signal uses the DCA's own channel_num. Example: DCA 3 shown on AUX route 2
     * gives 3, while a Mono channel on that route gives 2.
     */
    public static int getFitChannelNum(RouterItem router_item, ChannelItem ch_item) {
        int ch_num = 0;
        KSEnum.SignalType signal_type = getFitSignalType(router_item.router_type, ch_item.channel_type);

        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                //不能用signalType来判断
                ch_num = router_item.router_num;
                break;
            default:
                if (signal_type == KSEnum.SignalType.Signal_DCA) {
                    ch_num = ch_item.channel_num;
                } else {
                    ch_num = router_item.router_num;
                }
                break;
        }
        return ch_num;
    }

    /**
     * Maps a channel to its index in the device's key list. RS models use num_for_nor_router
     * unchanged. Other models read cur_router_item, which must be set, and the signal type matters
     * only for the DCA test.
     */
    public static int getFitKeyIndex(KSEnum.SignalType signal_type, ChannelItem ch_item) {
        int ret = 0;
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                ret = ch_item.num_for_nor_router;
                break;
            default:
                // With the current route set to MTRX, a Monitor item steps back one slot and a DCA
                // uses its channel_num; every other item uses its slot as is.
                if (cur_router_item.router_type == KSEnum.KSRoutType.RoutType_MTRX) {
                    if (ch_item.channel_type == KSEnum.ChannelType.ChannelType_Monitor) {
                        ret = ch_item.num_for_nor_router - 1;
                    } else if (signal_type == KSEnum.SignalType.Signal_DCA) {
                        ret = ch_item.channel_num;
                    } else {
                        ret = ch_item.num_for_nor_router;
                    }
                } else if (signal_type == KSEnum.SignalType.Signal_DCA) {
                    ret = ch_item.channel_num;
                } else {
                    //按device_type的序号区分型号
                    switch (DeviceItem.device_type.ordinal()) {
                        // The cases are DeviceType ordinals, so reordering that enum changes which
                        // models land here. For these models Main channel 1 and any Monitor item
                        // step back one slot; for example a Monitor item in slot 30 gives 29.
                        case 0:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            ret = ch_item.num_for_nor_router;

                            //特殊处理，有main和monitor的，需要减1
                            if ((ch_item.channel_type == KSEnum.ChannelType.ChannelType_Main && ch_item.channel_num == 1) || ch_item.channel_type == KSEnum.ChannelType.ChannelType_Monitor) {
                                ret -= 1;
                            }
                            break;
                        // All other models send every Main channel to main_nor_start_index and
                        // every Monitor channel to monitor_nor_start_index, whatever the channel
                        // number.
                        default:
                            if (ch_item.channel_type == KSEnum.ChannelType.ChannelType_Main) {
                                ret = main_nor_start_index;
                            } else if (ch_item.channel_type == KSEnum.ChannelType.ChannelType_Monitor) {
                                ret = monitor_nor_start_index;
                            } else {
                                ret = ch_item.num_for_nor_router;
                            }
                            break;
                    }
                }
                break;
        }

        return ret;
    }

    /**
     * 获取raw_index
     */
    public static int getRawIndex(int ks_signal_type, int dca_num, int ch_index) {
        // Turns a key index received from the device back into a position in ch_item_array. It
        // returns -1 when the key falls past the standard list. DCA keys are the only ones
        // computed without reading that list.
        int ret = 0;
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                //需要区分pan键
                if (ch_index >= num_for_pan) {
                    ch_index -= num_for_pan;
                    if (ch_index >= nor_channel_item_array.size())
                        return -1;
                    ret = nor_channel_item_array.get(ch_index).raw_index;
                    return ret;
                }
                if (ch_index >= nor_channel_item_array.size())
                    return -1;

                if (ch_index >= nor_channel_item_array.size())
                    return -1;
                ret = nor_channel_item_array.get(ch_index).raw_index;
                break;
            default:

                // A DCA key is not looked up: its raw index is dca_start_index plus the DCA
                // number, so DCA 2 gives dca_start_index + 2.
                if (ks_signal_type == KSEnum.SignalType.Signal_DCA.enumToInt()) {
                    ret = dca_start_index + dca_num;
                    break;
                }
                // A matrix key is a standard-list position as is, with no per-model shift.
                if (ks_signal_type == KSEnum.SignalType.Signal_MTRX.enumToInt()) {
                    if (ch_index >= nor_channel_item_array.size()) {
                        return -1;
                    }
                    ret = nor_channel_item_array.get(ch_index).raw_index;
                } else {
                    //部分型号需要转换ch_index
                    switch (DeviceItem.device_type) {
                        // On S1_1216, keys 13 to 23 drop by 1 and keys from 24 up drop by 4 before
                        // the list lookup. For example key 24 reads list position 20. The shifts
                        // equal the one extra slot after AES channel 0 and the three after AUX
                        // channel 4 that getChItemArray adds for S1/S2 models.
                        case DeviceType_S1_1216:
                            if (ch_index > 12 && ch_index <= 12 + 11) {
                                ch_index = ch_index - 1;
                            } else if (ch_index > 12 + 11) {
                                ch_index = ch_index - 4;
                            }
                            break;
                        case DeviceType_S1_1216_U:
                        case DeviceType_S2_1218_2025:
                            // S1_1216_U and S2_1218_2025 use the same shifts starting two keys
                            // later: 15 to 25 drop by 1, and 26 and up drop by 4.
                            if (ch_index > 14 && ch_index <= 14 + 11) {
                                ch_index = ch_index - 1;
                            } else if (ch_index > 14 + 11) {
                                ch_index = ch_index - 4;
                            }
                            break;
                        default:
                            if (ch_index >= nor_channel_item_array.size()) {
                                return -1;
                            }
                    }

                    if (ch_index >= nor_channel_item_array.size()) {
                        return -1;
                    }
                    ChannelItem ch_item = nor_channel_item_array.get(ch_index);

                    // On models other than TF10, TF12 and MG12, a non-Monitor item that is
                    // directly followed by a Monitor item resolves to that Monitor's raw_index. At
                    // the end of the list the item is compared with itself.
                    switch (DeviceItem.device_type) {
                        case DeviceType_TF10:
                        case DeviceType_TF12:
                        case DeviceType_MG12:
                            ret = ch_item.raw_index;
                            break;
                        default:
                            if (ch_item.channel_type == KSEnum.ChannelType.ChannelType_Monitor) {
                                ret = ch_item.raw_index;
                            } else {
                                ChannelItem next_ch_item = (ch_index + 1 < nor_channel_item_array.size()) ? nor_channel_item_array.get(ch_index + 1) : ch_item;
                                if (next_ch_item.channel_type == KSEnum.ChannelType.ChannelType_Monitor) {
                                    ret = next_ch_item.raw_index;
                                } else {
                                    ret = nor_channel_item_array.get(ch_index).raw_index;
                                }
                            }

                            break;
                    }

                }
                break;
        }
        return ret;
    }


    /**
     * Maps a picker row to a filter type. RS models offer three rows (ButterWorth, Bessel and
     * Linkwitz, all 12) and other models offer eight. Any row outside the range returns
     * ButterWorth_12.
     */
    public static KSEnum.Peq_WaveFilterType getWaveFilterType(int index)
    {
        KSEnum.Peq_WaveFilterType filterType = KSEnum.Peq_WaveFilterType.ButterWorth_12;
        switch (DeviceItem.device_type) {
            case DeviceType_RS6012:
            case DeviceType_RS6015: {
                if (index == 0) {
                    filterType = KSEnum.Peq_WaveFilterType.ButterWorth_12;
                } else if (index == 1) {
                    filterType = KSEnum.Peq_WaveFilterType.Bessel_12;
                } else if (index == 2) {
                    filterType = KSEnum.Peq_WaveFilterType.Linkwitz_12;
                }
            } break;
            default: {
                if (index == 0) {
                    filterType = KSEnum.Peq_WaveFilterType.ButterWorth_12;
                }
                else if (index == 1) {
                    filterType = KSEnum.Peq_WaveFilterType.ButterWorth_18;
                }
                else if (index == 2) {
                    filterType = KSEnum.Peq_WaveFilterType.ButterWorth_24;
                }
                else if (index == 3) {
                    filterType = KSEnum.Peq_WaveFilterType.Bessel_12;
                }
                else if (index == 4) {
                    filterType = KSEnum.Peq_WaveFilterType.Bessel_18;
                }
                else if (index == 5) {
                    filterType = KSEnum.Peq_WaveFilterType.Bessel_24;
                }
                else if (index == 6) {
                    filterType = KSEnum.Peq_WaveFilterType.Linkwitz_12;
                }
                else if (index == 7) {
                    filterType = KSEnum.Peq_WaveFilterType.Linkwitz_24;
                }
            } break;
        }
        return filterType;
    }

    /**
     * Maps a filter code received from the device by comparing it with each type's enumToInt value
     * in turn.
     */
    public static KSEnum.Peq_WaveFilterType getReceiveWaveFilterType(int type_value)
    {
        if (type_value == KSEnum.Peq_WaveFilterType.ButterWorth_12.enumToInt()) {
            return KSEnum.Peq_WaveFilterType.ButterWorth_12;
        }
        else if (type_value == KSEnum.Peq_WaveFilterType.ButterWorth_18.enumToInt()) {
            return KSEnum.Peq_WaveFilterType.ButterWorth_18;
        }
        else if (type_value == KSEnum.Peq_WaveFilterType.ButterWorth_24.enumToInt()) {
            return KSEnum.Peq_WaveFilterType.ButterWorth_24;
        }
        else if (type_value == KSEnum.Peq_WaveFilterType.Bessel_12.enumToInt()) {
            return KSEnum.Peq_WaveFilterType.Bessel_12;
        }
        else if (type_value == KSEnum.Peq_WaveFilterType.Bessel_18.enumToInt()) {
            return KSEnum.Peq_WaveFilterType.Bessel_18;
        }
        else if (type_value == KSEnum.Peq_WaveFilterType.Bessel_24.enumToInt()) {
            return KSEnum.Peq_WaveFilterType.Bessel_24;
        }
        else if (type_value == KSEnum.Peq_WaveFilterType.Linkwitz_12.enumToInt()) {

            return KSEnum.Peq_WaveFilterType.Linkwitz_12;
        }
        else {
            // Any code that matches none of the first seven types, including an invalid one, is
            // read as Linkwitz_24.
            return KSEnum.Peq_WaveFilterType.Linkwitz_24;
        }
    }


    /**
     * Maps a received signal type to the channel type it refers to. Signal_FX and Signal_FxEffect
     * both map to FX channels.
     */
    public static KSEnum.ChannelType getChannelType(KSEnum.SignalType signal_type) {
        switch (signal_type) {
            case Signal_GlobalPreset:
                return KSEnum.ChannelType.ChannelType_GlobalPreset;
            case Signal_Mono:
                return KSEnum.ChannelType.ChannelType_Mono;
            case Signal_AUX:
                return KSEnum.ChannelType.ChannelType_AUX;
            case Signal_FX:
                return KSEnum.ChannelType.ChannelType_FX;
            case Signal_USB:
                return KSEnum.ChannelType.ChannelType_USB;
            case Signal_AesOut:
                return KSEnum.ChannelType.ChannelType_AESOUT;
            case Signal_Stein:
                return KSEnum.ChannelType.ChannelType_AES;
            case Signal_MTRX:
                return KSEnum.ChannelType.ChannelType_MTRX;
            case Signal_DCA:
                return KSEnum.ChannelType.ChannelType_DCA;
            case Signal_Main:
                return KSEnum.ChannelType.ChannelType_Main;
            case Signal_FxEffect:
                return KSEnum.ChannelType.ChannelType_FX;
            case Signal_Monitor:
                return KSEnum.ChannelType.ChannelType_Monitor;
            // Signal_MuteGroup and any other type without a case give ChannelType_None.
            default:
                break;
        }
        return KSEnum.ChannelType.ChannelType_None;
    }

    /**
     * Converts a protocol int to a SignalType by comparing it with each constant's enumToInt value
     * in turn.
     */
    public static KSEnum.SignalType getSignalType(int type_value)
    {
        if (KSEnum.SignalType.Signal_Main.enumToInt() == type_value) {
            return KSEnum.SignalType.Signal_Main;
        }
        else if (KSEnum.SignalType.Signal_Mono.enumToInt() == type_value) {
            return KSEnum.SignalType.Signal_Mono;
        }
        else if (KSEnum.SignalType.Signal_AUX.enumToInt() == type_value) {
            return KSEnum.SignalType.Signal_AUX;
        }
        else if (KSEnum.SignalType.Signal_FX.enumToInt() == type_value) {
            return KSEnum.SignalType.Signal_FX;
        }
        else if (KSEnum.SignalType.Signal_MTRX.enumToInt() == type_value) {
            return KSEnum.SignalType.Signal_MTRX;
        }
        else if (KSEnum.SignalType.Signal_DCA.enumToInt() == type_value) {
            return KSEnum.SignalType.Signal_DCA;
        }
        else if (KSEnum.SignalType.Signal_Stein.enumToInt() == type_value) {
            return KSEnum.SignalType.Signal_Stein;
        }
        else if (KSEnum.SignalType.Signal_USB.enumToInt() == type_value) {
            return KSEnum.SignalType.Signal_USB;
        }
        else if (KSEnum.SignalType.Signal_GlobalPreset.enumToInt() == type_value) {
            return KSEnum.SignalType.Signal_GlobalPreset;
        }
        else if (KSEnum.SignalType.Signal_MuteGroup.enumToInt() == type_value) {
            return KSEnum.SignalType.Signal_MuteGroup;
        }
        else if (KSEnum.SignalType.Signal_FxEffect.enumToInt() == type_value) {
            return KSEnum.SignalType.Signal_FxEffect;
        }
        else if (KSEnum.SignalType.Signal_Monitor.enumToInt() == type_value) {
            return KSEnum.SignalType.Signal_Monitor;
        }
        else {
            // An unmatched code falls through to Signal_AesOut, so an unknown code gives the same
            // result as a real AesOut code.
            return KSEnum.SignalType.Signal_AesOut;
        }
    }

    /**
     * Returns the first item with this type and channel_num, building the lists first if needed.
     */
    public static ChannelItem getChannelItem(KSEnum.ChannelType ch_type,
                                             int num)
    {
        ArrayList<ChannelItem> ch_item_array = getChItemArray();
        ChannelItem ch_item = null;

        for (int i = 0; i < ch_item_array.size(); i++)
        {
            ch_item = ch_item_array.get(i);
            // On TF10/TF12, a USB lookup replaces num with 1 once the scan passes any item whose
            // channel_num is 1, and the new value holds for the rest of the scan.
            switch (DeviceItem.device_type) {
                case DeviceType_TF10:
                case DeviceType_TF12:
                {
                    switch (ch_type) {
                        case ChannelType_USB:
                            if (ch_item.channel_num == 1) {
                                num = 1;
                            }
                            break;
                    }
                } break;
            }

            if (ch_item.channel_type == ch_type &&
                num == ch_item.channel_num) {
                return ch_item;
            }
        }
        // When nothing matches, ch_item still holds the last item scanned and that item is
        // returned. Null comes back only when the list is empty.
        return ch_item;
    }



    /**
     * Resolves the router item for a signal type (as its protocol int) and route number.
     * RS6012/RS6015 and LJYZY_20 (same route layout) index directly by offset. Other devices search
     * by channel type and router_num.
     */
    public static RouterItem getCurRouterItem(int ch_type_int,
                                              int num)
    {
        RouterItem    router_item = null;

        switch (DeviceItem.device_type) {
            case DeviceType_RS6012:
            case DeviceType_RS6015:
            case DeviceType_LJYZY_20: {
                ArrayList<RouterItem> array = getRouterItemArray();
                // Pan keys and unlisted signal types map to the Off route, and AUX signals map
                // into the Monitor block. Example: Signal_FX with num 1 returns the item at
                // fx_route_start_index + 1. num is not checked against the block size, so it must
                // lie inside that type's block.
                if (num >= num_for_pan) {
                    router_item = array.get(off_route_start_index);
                }
                else if (ch_type_int == KSEnum.SignalType.Signal_AesOut.enumToInt()) {
                    router_item = array.get(aesout_route_start_index + num);
                }
                else if (ch_type_int == KSEnum.SignalType.Signal_AUX.enumToInt()) {
                    router_item = array.get(monitor_route_start_index + num);
                }
                else if (ch_type_int == KSEnum.SignalType.Signal_FX.enumToInt()) {
                    router_item = array.get(fx_route_start_index + num);
                }
                else {
                    router_item = array.get(off_route_start_index);
                }
            } break;
            default: {
                // DCA has no route, so null is returned. Otherwise the route whose channel type
                // comes from the signal code and whose router_num equals num is searched for, and
                // no match returns null.
                if (ch_type_int == KSEnum.SignalType.Signal_DCA.enumToInt()) {
                    return null;
                }

                ArrayList<RouterItem> r_item_array = getRouterItemArray();
                KSEnum.ChannelType ch_type = getChannelType(getSignalType(ch_type_int));
                RouterItem r_item = null;
                Boolean    on = false;

                for (int i = 0; i < r_item_array.size(); i++)
                {
                    r_item = r_item_array.get(i);
                    if (r_item.channel_type == ch_type &&
                        r_item.router_num == num) {
                        on = true;
                        break;
                    }
                }

                if (on) {
                    return r_item;
                }
            } break;
        }
        return router_item;
    }



    /**
     * Stores a fader value where the screens read it back through getFit_SeekValue, using the same
     * route and channel pairings. A stereo partner gets the same value when the rules below allow.
     */
    public static void save_HomeSeekBar(ChannelItem ch_item, RouterItem router_item, float value)
    {
        ChannelItem side_item = null;
        // side_item is looked up only for channels with a partner, and every write to it below
        // also checks have_side.
        if (ch_item.have_side) {
            side_item = getSide_ChannelItem(ch_item);
        }
        int num;

        // A DCA keeps one level in rout_type_dca_seek_array[0]. It ignores the route and is never
        // mirrored to a partner.
        if (ch_item.channel_type == KSEnum.ChannelType.ChannelType_DCA) {
            ch_item.rout_type_dca_seek_array[0] = value;
        }
        else {
            // router_item may be null only for DCA channels; for any other channel the method
            // returns without saving.
            if (router_item == null) {
                return;
            }
            // num indexes the per-route arrays, so it must be below their length for the pairings
            // that use it.
            num = router_item.router_num;

            switch (router_item.router_type) {
                // Inputs Mono, FX, AES and USB keep one AUX send per bus, in slot router_num. Any
                // other channel shown on an AUX route writes its main level instead.
                case RoutType_AUX: {
                    switch (ch_item.channel_type) {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_USB: {
                            ch_item.rout_type_aux_seek_array[num] = value;

                            if (ch_item.config_link && ch_item.have_side) {
                                side_item.rout_type_aux_seek_array[num] = value;
                            }
                        } break;
                        default: {
                            ch_item.rout_type_off_seek_array[0] = value;

                            // Main channels always mirror their main level to the partner; other
                            // channels do so only while linked.
                            if (ch_item.channel_type == KSEnum.ChannelType.ChannelType_Main || ch_item.config_link) {
                                if (ch_item.have_side) {
                                    side_item.rout_type_off_seek_array[0] = value;
                                }
                            }
                        } break;
                    }
                } break;

                case RoutType_Off: {
                    ch_item.rout_type_off_seek_array[0] = value;

                    if (ch_item.channel_type == KSEnum.ChannelType.ChannelType_Main || ch_item.config_link) {
                        if (ch_item.have_side) {
                            side_item.rout_type_off_seek_array[0] = value;
                        }
                    }
                } break;

                // On a matrix route only AUX and Main buses have per-matrix sends. Other channels
                // fall back to the main level and mirror it only while linked.
                case RoutType_MTRX: {
                    switch (ch_item.channel_type) {
                        case ChannelType_Main:
                        case ChannelType_AUX: {
                            ch_item.rout_type_mtrx_seek_array[num] = value;

                            if (ch_item.config_link && ch_item.have_side) {
                                side_item.rout_type_mtrx_seek_array[num] = value;
                            }
                        } break;
                        default: {
                            ch_item.rout_type_off_seek_array[0] = value;

                            if (ch_item.config_link && ch_item.have_side) {
                                side_item.rout_type_off_seek_array[0] = value;
                            }
                        } break;
                    }
                } break;

                // FX sends exist for Mono, AES, BLE and USB. FX channels are absent here because
                // an FX channel does not send to an FX route.
                case RoutType_FX: {
                    switch (ch_item.channel_type) {
                        case ChannelType_Mono:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                        case ChannelType_USB: {
                            ch_item.rout_type_fx_seek_array[num] = value;

                            if (ch_item.config_link && ch_item.have_side) {
                                side_item.rout_type_fx_seek_array[num] = value;
                            }
                        } break;
                        default: {
                            ch_item.rout_type_off_seek_array[0] = value;

                            if (ch_item.channel_type == KSEnum.ChannelType.ChannelType_Main || ch_item.config_link) {
                                if (ch_item.have_side) {
                                    side_item.rout_type_off_seek_array[0] = value;
                                }
                            }
                        } break;
                    }
                } break;

                // Monitor and AES-out sends exist for Mono, FX, AES and BLE but not USB.
                case RoutType_Monitor: {
                    switch (ch_item.channel_type) {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE: {
                            ch_item.rout_type_monitor_seek_array[num] = value;

                            if (ch_item.config_link && ch_item.have_side) {
                                side_item.rout_type_monitor_seek_array[num] = value;
                            }
                        } break;
                        default: {
                            ch_item.rout_type_off_seek_array[0] = value;

                            if (ch_item.config_link && ch_item.have_side) {
                                side_item.rout_type_off_seek_array[0] = value;
                            }
                        } break;
                    }
                } break;

                case RoutType_AesOut: {
                    switch (ch_item.channel_type) {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE: {
                            ch_item.rout_type_aes_out_seek_array[num] = value;

                            if (ch_item.config_link && ch_item.have_side) {
                                side_item.rout_type_aes_out_seek_array[num] = value;
                            }
                        } break;
                        default: {
                            ch_item.rout_type_off_seek_array[0] = value;

                            if (ch_item.config_link && ch_item.have_side) {
                                side_item.rout_type_off_seek_array[0] = value;
                            }
                        } break;
                    }
                } break;
            }
        }
    }

    /**
     * Same route and channel pairings as save_HomeSeekBar, applied to the mute flags. Unlike
     * save_HomeSeekBar, there is no null guard: router_item.router_num is read at once for any
     * non-DCA channel.
     */
    public static void save_HomeMuteState(ChannelItem ch_item, RouterItem router_item, Boolean is_on)
    {
        ChannelItem side_item = null;
        if (ch_item.have_side) {
            side_item = getSide_ChannelItem(ch_item);
        }
        int num;

        // A DCA's own mute lives in dca_mute_on. dca_affectToMe reads that flag for every channel
        // assigned to this DCA.
        if (ch_item.channel_type == KSEnum.ChannelType.ChannelType_DCA)
        {
            ch_item.dca_mute_on = is_on;
        }
        else
        {
            num = router_item.router_num;

            switch (router_item.router_type) {
                case RoutType_Off: {
                    ch_item.rout_type_off_mute_array[0] = is_on;

                    if (ch_item.channel_type == KSEnum.ChannelType.ChannelType_Main ||
                        ch_item.config_link) {
                        if (ch_item.have_side) {
                            side_item.rout_type_off_mute_array[0] = is_on;
                        }
                    }
                } break;
                case RoutType_MTRX: {
                    switch (ch_item.channel_type) {
                        case ChannelType_Main:
                        case ChannelType_AUX: {
                            ch_item.rout_type_mtrx_mute_array[num] = is_on;

                            if (ch_item.config_link && ch_item.have_side) {
                                side_item.rout_type_mtrx_mute_array[num] = is_on;
                            }
                        } break;
                        default: {
                            ch_item.rout_type_off_mute_array[0] = is_on;

                            if (ch_item.config_link && ch_item.have_side) {
                                side_item.rout_type_off_mute_array[0] = is_on;
                            }
                        } break;
                    }
                } break;
                case RoutType_AUX: {
                    switch (ch_item.channel_type) {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_USB: {
                            ch_item.rout_type_aux_mute_array[num] = is_on;

                            if (ch_item.config_link && ch_item.have_side) {
                                side_item.rout_type_aux_mute_array[num] = is_on;
                            }
                        } break;
                        default: {
                            ch_item.rout_type_off_mute_array[0] = is_on;

                            if (ch_item.channel_type == KSEnum.ChannelType.ChannelType_Main ||
                                ch_item.config_link) {
                                if (ch_item.have_side) {
                                    side_item.rout_type_off_mute_array[0] = is_on;
                                }
                            }
                        } break;
                    }
                } break;
                case RoutType_FX: {
                    switch (ch_item.channel_type) {
                        case ChannelType_Mono:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                        case ChannelType_USB: {
                            ch_item.rout_type_fx_mute_array[num] = is_on;

                            if (ch_item.config_link && ch_item.have_side) {
                                side_item.rout_type_fx_mute_array[num] = is_on;
                            }
                        } break;
                        default: {
                            ch_item.rout_type_off_mute_array[0] = is_on;

                            if (ch_item.channel_type == KSEnum.ChannelType.ChannelType_Main ||
                                ch_item.config_link) {
                                if (ch_item.have_side) {
                                    side_item.rout_type_off_mute_array[0] = is_on;
                                }
                            }
                        } break;
                    }
                } break;
                case RoutType_Monitor: {
                    switch (ch_item.channel_type) {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE: {
                            ch_item.rout_type_monitor_mute_array[num] = is_on;

                            if (ch_item.config_link && ch_item.have_side) {
                                side_item.rout_type_monitor_mute_array[num] = is_on;
                            }
                        } break;
                        default: {
                            ch_item.rout_type_off_mute_array[0] = is_on;

                            if (ch_item.config_link && ch_item.have_side) {
                                side_item.rout_type_off_mute_array[0] = is_on;
                            }
                        } break;
                    }
                } break;
                case RoutType_AesOut: {
                    switch (ch_item.channel_type) {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE: {
                            ch_item.rout_type_aes_out_mute_array[num] = is_on;

                            if (ch_item.config_link && ch_item.have_side) {
                                side_item.rout_type_aes_out_mute_array[num] = is_on;
                            }
                        } break;
                        default: {
                            ch_item.rout_type_off_mute_array[0] = is_on;

                            if (ch_item.config_link && ch_item.have_side) {
                                side_item.rout_type_off_mute_array[0] = is_on;
                            }
                        } break;
                    }
                } break;
                // Route types with no case leave every flag unchanged.
                default: {
                } break;
            }
        }
    }

    /**
     * Clears the mute flags for the arrays each channel type uses. The default case clears the
     * widest set, so a type without its own case still has all its route mutes cleared.
     */
    public static void mute_Init(ChannelItem channel_item)
    {
        // Cases are ChannelType ordinals
        int type_index = channel_item.channel_type.ordinal();
        switch (type_index)
        {
            case 0: {
                routerBoolData(channel_item.dca_check_at_array, false);
                routerBoolData(channel_item.rout_type_off_mute_array, false);
                routerBoolData(channel_item.rout_type_aux_mute_array, false);
                routerBoolData(channel_item.rout_type_fx_mute_array, false);
                routerBoolData(channel_item.rout_type_aes_out_mute_array, false);
                routerBoolData(channel_item.rout_type_monitor_mute_array, false);
            } break;
            case 1: {
                routerBoolData(channel_item.dca_check_at_array, false);
                routerBoolData(channel_item.rout_type_off_mute_array, false);
                routerBoolData(channel_item.rout_type_aux_mute_array, false);
                routerBoolData(channel_item.rout_type_aes_out_mute_array, false);
                routerBoolData(channel_item.rout_type_monitor_mute_array, false);
            } break;
            case 3: {
                routerBoolData(channel_item.dca_check_at_array, false);
                routerBoolData(channel_item.rout_type_off_mute_array, false);
                routerBoolData(channel_item.rout_type_aux_mute_array, false);
                routerBoolData(channel_item.rout_type_fx_mute_array, false);
                routerBoolData(channel_item.rout_type_aes_out_mute_array, false);
                routerBoolData(channel_item.rout_type_monitor_mute_array, false);
            } break;
            case 5: {
                routerBoolData(channel_item.dca_check_at_array, false);
                routerBoolData(channel_item.rout_type_off_mute_array, false);
                routerBoolData(channel_item.rout_type_mtrx_mute_array, false);
            } break;
            case 6: {
                routerBoolData(channel_item.dca_check_at_array, false);
                routerBoolData(channel_item.rout_type_off_mute_array, false);
            } break;
            // This case resets dca_mute_on instead of dca_check_at_array, so a channel of this
            // type keeps its DCA membership flags.
            case 7: {
                channel_item.dca_mute_on = false;
                routerBoolData(channel_item.rout_type_off_mute_array, false);
            } break;
            case 8: {
                routerBoolData(channel_item.dca_check_at_array, false);
                routerBoolData(channel_item.rout_type_off_mute_array, false);
                routerBoolData(channel_item.rout_type_mtrx_mute_array, false);
            } break;
            case 13: {
                routerBoolData(channel_item.dca_check_at_array, false);
                routerBoolData(channel_item.rout_type_off_mute_array, false);
                routerBoolData(channel_item.rout_type_aes_out_mute_array, false);
                routerBoolData(channel_item.rout_type_monitor_mute_array, false);
                routerBoolData(channel_item.rout_type_fx_mute_array, false);
            } break;
            case 2: {
                routerBoolData(channel_item.dca_check_at_array, false);
                routerBoolData(channel_item.rout_type_off_mute_array, false);
                routerBoolData(channel_item.rout_type_aux_mute_array, false);
                routerBoolData(channel_item.rout_type_fx_mute_array, false);
            } break;
            default: {
                routerBoolData(channel_item.dca_check_at_array, false);
                routerBoolData(channel_item.rout_type_off_mute_array, false);
                routerBoolData(channel_item.rout_type_aux_mute_array, false);
                routerBoolData(channel_item.rout_type_fx_mute_array, false);
                routerBoolData(channel_item.rout_type_aes_out_mute_array, false);
                routerBoolData(channel_item.rout_type_monitor_mute_array, false);
            } break;
        }
    }

    /**
     * Runs mute_Init over every channel, building ch_item_array first if it is still empty.
     */
    public static void clear_Mute()
    {
        ArrayList<ChannelItem> chItemArray = getChItemArray();
        for (int i = 0; i < chItemArray.size(); i++) {
            mute_Init(chItemArray.get(i));
        }
    }

    /**
     * Resets each DCA's level and mute through dca_Init. On TQ18, TQ22 and the S1/S2 models it
     * also removes every standard input and output from that DCA.
     */
    public static void clear_Dca()
    {
        ArrayList<ChannelItem> dca_items = ProParm.dca_items;
        for (int i = 0; i < dca_items.size(); i++)
        {
            ChannelItem dca_item = dca_items.get(i);
            dca_Init(dca_item);

            // On other models DCA membership flags are left as they are.
            switch (DeviceItem.device_type) {
                case DeviceType_TQ18:
                case DeviceType_TQ22:
                case DeviceType_S2_1218_2025:
                case DeviceType_S1_1216_U:
                case DeviceType_S1_1216:
                {
                    // Each channel's dca_check_at_array must be longer than the largest DCA
                    // channel_num.
                    for (int j = 0; j < getInputChannelItemArray().size(); j++) {
                        getInputChannelItemArray().get(j).dca_check_at_array[dca_item.channel_num] = false;
                    }

                    for (int j = 0; j < getOutputChannelItemArray().size(); j++) {
                        getOutputChannelItemArray().get(j).dca_check_at_array[dca_item.channel_num] = false;
                    }
                } break;
                default: {

                } break;
            }
        }
    }

    public static void clear_Solo()
    {
        ArrayList<ChannelItem> nor_channel_item_array = getNorChannelItemArray();
        for (int i = 0; i < nor_channel_item_array.size(); i++) {
            nor_channel_item_array.get(i).solo_on = false;
        }
    }

    /**
     * Resets every standard input. dont_reset_effect is raised around channel_Init so that
     * effect_Init returns early and FX channels keep their selected effect and its values. It is
     * then lowered so that a later full reset clears effects again.
     */
    public static void reset_Channels()
    {
        ArrayList<ChannelItem> array = getInputChannelItemArray();
        for (int i = 0; i < array.size(); i++) {
            ChannelItem ch_item = array.get(i);

            ch_item.dont_reset_effect = true;
            channel_Init(ch_item);
            ch_item.dont_reset_effect = false;
        }
    }

    /**
     * Outputs are reset fully, with no effect guard.
     */
    public static void reset_Buses()
    {
        ArrayList<ChannelItem> array = getOutputChannelItemArray();
        for (int i = 0; i < array.size(); i++) {
            channel_Init(array.get(i));
        }
    }

    /**
     * Rebuilds nothing; it re-applies every default to the existing lists through appInitData.
     */
    public static void reset_All()
    {
        appInitData();
    }

    /**
     * Creates the single SetupItem on first use. fs_Peq_Init reads the field directly, so this has
     * to run before it, as setupInit does.
     */
    public static SetupItem getSetupItem() {
        if (setup_item == null) {
            setup_item = new SetupItem();
        }
        return setup_item;
    }


    /**
     * Restores the setup defaults: brightness, colour, side bar, noise generator, auto-mix values,
     * noise-assign flags, send address and the setup PEQ.
     */
    public static void setupInit()
    {
        SetupItem setupItem = getSetupItem();

        setupItem.brightness = 1;
        setupItem.color_index = 3;
        setupItem.side_bar_on = setupItem.side_bar_on_reset;
        setupItem.noise_on = false;
        setupItem.noise_type = NoiseType.NoiseType_Sine;
        setupItem.noise_freq = 5;
        setupItem.noise_gain = 0;


        // Only TF10/TF12 overwrite the auto-mix reset values. Other models keep whatever the
        // *_reset fields hold, and the live values are then copied from the reset values either
        // way.
        switch (DeviceItem.device_type)
        {
            case DeviceType_TF10:
            case DeviceType_TF12:
            {
                setupItem.auto_mix_gain_reset = 0;
                setupItem.auto_mix_min_gain_reset = -30;
                setupItem.auto_mix_cap_time_reset = 1.0f;
                setupItem.auto_mix_release_time_reset = 1.0f;
                break;
            }

            default:
                break;
        }

        setupItem.auto_mix_gain = setupItem.auto_mix_gain_reset;
        setupItem.auto_mix_min_gain = setupItem.auto_mix_min_gain_reset;
        setupItem.auto_mix_cap_time = setupItem.auto_mix_cap_time_reset;
        setupItem.auto_mix_release_time = setupItem.auto_mix_release_time_reset;
        setupItem.automix_buses_check_at = 0;

        // getAssignChItemArray builds the standard lists on first use, so ch_item_array must
        // already be filled or no flags are cleared.
        ArrayList<ChannelItem> assign_ch_item_array = getAssignChItemArray();
        for (int assign_num = 0;assign_num < assign_ch_item_array.size();assign_num++)
        {
            ChannelItem assign_ch_item = assign_ch_item_array.get(assign_num);
            assign_ch_item.noise_assign = false;
        }

        // The send address is read from the private preferences file "AppSendAddrKey"; an empty or
        // missing value falls back to send_addr_reset.
        SharedPreferences pref = cur_activity.getSharedPreferences("AppSendAddrKey",0);
        String string_str = pref.getString("SendAddr","");

        if (string_str.length() > 0)
        {
            SetupItem.send_addr = string_str;
        }
        else
        {
            SetupItem.send_addr = SetupItem.send_addr_reset;
        }

        // Runs last, after getSetupItem has made sure setup_item exists.
        fs_Peq_Init();
    }

    /**
     * Full reset: every channel goes back to its type defaults, mute groups are turned off, then
     * setup, the global preset's scene names and the preset lists are rebuilt.
     */
    public static void appInitData()
    {
        ArrayList<ChannelItem> ch_item_array = getChItemArray();
        for (int channel_seek = 0;channel_seek < ch_item_array.size();channel_seek++) {
            ChannelItem ch_item = ch_item_array.get(channel_seek);

            channel_Init(ch_item);
        }

        ArrayList<MuteGroupItem> mute_group_item_array = getMuteGroupItemArray();
        for (int mute_group_seek = 0;mute_group_seek < mute_group_item_array.size();mute_group_seek++)
        {
            MuteGroupItem mute_group_item = mute_group_item_array.get(mute_group_seek);

            mute_group_item.group_mute_on = false;
            mute_group_item.check_on_me = false;
            // Group 0 stays the checked group, matching how getMuteGroupItemArray first builds the
            // list.
            if (mute_group_seek == 0)
            {
                mute_group_item.check_on_me = true;
            }
        }

        // Order matters: setupInit resets the setup PEQ and the noise flags, globalPreset_Init
        // clears the global preset's lists, and InitPreset refills the preset lists.
        ProHandle.setupInit();
        ProHandle.globalPreset_Init();
        ProHandle.InitPreset();

        switch (DeviceItem.device_type)
        {
            case DeviceType_TQ18:
            case DeviceType_TQ22:
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_RS6015:
            case DeviceType_RS6012:
            default:
            {
                break;
            }
        }
    }

    /**
     * Clears DCA and mute-group membership, applies the defaults for the channel's type, then on
     * RS models picks the picture shown for it.
     */
    private static void channel_Init(ChannelItem channel_item)
    {
        for (int i = 0;i < channel_item.dca_check_at_array.length;i++)
        {
            channel_item.dca_check_at_array[i] = false;
        }

        // Loops to ProParm.mute_group_count, so mute_group_array must be at least that long.
        for (int i = 0;i < ProParm.mute_group_count;i++)
        {
            channel_item.mute_group_array[i] = false;
        }

        switch (channel_item.channel_type)
        {
            case ChannelType_Mono:
            {
                mono_Init(channel_item);
                break;
            }

            case ChannelType_BLE:
            {
                ble_Init(channel_item);
                break;
            }

            case ChannelType_AES:
            {
                st_Init(channel_item);
                break;
            }

            case ChannelType_FX:
            {
                fx_Init(channel_item);
                break;
            }

            case ChannelType_AUX:
            {
                aux_Init(channel_item);
                break;
            }

            case ChannelType_MTRX: {
                mtrx_Init(channel_item);
                break;
            }

            case ChannelType_Monitor:
            {
                monitor_Init(channel_item);
                break;
            }

            case ChannelType_USB:
            {
                usb_Init(channel_item);
                break;
            }

            case ChannelType_AESOUT:
            {
                aesOut_Init(channel_item);
                break;
            }

            case ChannelType_DCA: {
                dca_Init(channel_item);
                break;
            }

            case ChannelType_Main: {
                main_Init(channel_item);
                break;
            }

            default:
            {

                break;
            }
        }

        switch (DeviceItem.device_type)
        {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
            {
                // channel icon chosen by ChannelType ordinal
                switch (channel_item.channel_type.ordinal())
                {
                    // In case 0, channels 0 and 1 get one picture and the rest another. In case 4,
                    // channel 0 gets one picture and all others another. Types with no case keep
                    // their current channel_img.
                    case 0:
                    {
                        if (channel_item.channel_num < 2)
                        {
                            channel_item.channel_img = R.mipmap.mini_micro_guitar;
                        }
                        else
                        {
                            channel_item.channel_img = R.mipmap.mini_micro;
                        }
                        break;
                    }

                    case 4:
                    {
                        if (channel_item.channel_num == 0)
                        {
                            channel_item.channel_img = R.mipmap.full_fre_box;
                        }
                        else
                        {
                            channel_item.channel_img = R.mipmap.sub_woofer_box;
                        }
                        break;
                    }

                    case 3:
                    {
                        channel_item.channel_img = R.mipmap.mini_light_disk;
                        break;
                    }

                    case 9:
                    {
                        channel_item.channel_img = R.mipmap.monitor_box;
                        break;
                    }

                    case 12:
                    {
                        channel_item.channel_img = R.mipmap.mini_earphone;
                        break;
                    }

                    case 13:
                    {
                        channel_item.channel_img = R.mipmap.mini_ble;
                        break;
                    }

                    default:
                    {
                        break;
                    }
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Mono defaults: marks the channel as pairable, resets PEQ, gate, compressor and config, sets
     * every route's default and live levels from ProParm, zeroes the AES-out pans, sets auto-mix
     * and fader types, then clears mutes.
     */
    private static void mono_Init(ChannelItem channel_item)
    {
        channel_item.signal_type = SignalType.Signal_Mono;

        // have_side enables partner lookups in the save methods and check_com; the TF auto-mix
        // switches below also copy this value.
        channel_item.have_side = true;

        channel_item.solo_on = channel_item.solo_on_reset;
        peq_Init(channel_item);
        gate_Init(channel_item);
        comp_Init(channel_item);
        copy_Init(channel_item);
        preset_Init(channel_item);
        config_Init(channel_item);

        {
            // rout_type_off keeps the default that getFitDefault returns, while the array holds
            // the live value for each route slot.
            channel_item.rout_type_off = ProParm.mono_main_seek;
            routerFloatData(channel_item.rout_type_off_seek_array,ProParm.mono_main_seek);
        }

        {
            channel_item.rout_type_aux = ProParm.mono_aux_seek;
            routerFloatData(channel_item.rout_type_aux_seek_array,ProParm.mono_aux_seek);
        }

        {
            channel_item.rout_type_fx = ProParm.mono_fx_seek;
            routerFloatData(channel_item.rout_type_fx_seek_array,ProParm.mono_fx_seek);
        }

        {
            channel_item.rout_type_aes_out = ProParm.mono_aesOut_seek;
            routerFloatData(channel_item.rout_type_aes_out_seek_array,ProParm.mono_aesOut_seek);
        }

        {
            channel_item.rout_type_monitor = ProParm.mono_monitor_seek;
            routerFloatData(channel_item.rout_type_monitor_seek_array,ProParm.mono_monitor_seek);
        }

        {
            routerFloatData(channel_item.rout_type_aes_out_pan_array,0.0f);

            switch (DeviceItem.device_type)
            {
                case DeviceType_TF10:
                case DeviceType_TF12:
                {
                    autoMixData(channel_item.automix_weight_seek_array,50.0f);

                    // have_side was just set to true, so on TF10/TF12 every auto-mix switch starts
                    // on.
                    autoMixData(channel_item.automix_switch_array,channel_item.have_side);
                    break;
                }

                default:
                {
                    autoMixData(channel_item.automix_weight_seek_array,0.0f);

                    autoMixData(channel_item.automix_switch_array,false);
                    break;
                }
            }
        }

        {
            // Every fader-type slot starts at Fader_PsFdr, stored as its protocol int.
            routerIntData(channel_item.rout_type_off_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_aux_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_fx_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_mtrx_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_aes_out_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_monitor_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
        }

        mute_Init(channel_item);
    }

    /**
     * Same steps as mono_Init with the stereo defaults and Signal_Stein. Outside TF10/TF12 the
     * auto-mix arrays are left untouched.
     */
    private static void st_Init(ChannelItem channel_item)
    {
        channel_item.signal_type = SignalType.Signal_Stein;

        channel_item.have_side = true;

        channel_item.solo_on = channel_item.solo_on_reset;
        peq_Init(channel_item);
        gate_Init(channel_item);
        comp_Init(channel_item);
        copy_Init(channel_item);
        preset_Init(channel_item);
        config_Init(channel_item);

        {
            channel_item.rout_type_off = ProParm.st_main_seek;
            routerFloatData(channel_item.rout_type_off_seek_array,ProParm.st_main_seek);
        }

        {
            channel_item.rout_type_aux = ProParm.st_aux_seek;
            routerFloatData(channel_item.rout_type_aux_seek_array,ProParm.st_aux_seek);
        }

        {
            channel_item.rout_type_fx = ProParm.st_fx_seek;
            routerFloatData(channel_item.rout_type_fx_seek_array,ProParm.st_fx_seek);
        }

        {
            channel_item.rout_type_aes_out = ProParm.st_aesOut_seek;
            routerFloatData(channel_item.rout_type_aes_out_seek_array,ProParm.st_aesOut_seek);
        }

        {
            channel_item.rout_type_monitor = ProParm.st_Monitor_seek;
            routerFloatData(channel_item.rout_type_monitor_seek_array,ProParm.st_Monitor_seek);
        }

        {
            routerFloatData(channel_item.rout_type_aes_out_pan_array,0.0f);

            switch (DeviceItem.device_type)
            {
                case DeviceType_TF10:
                case DeviceType_TF12:
                {
                    autoMixData(channel_item.automix_weight_seek_array,50.0f);

                    autoMixData(channel_item.automix_switch_array,channel_item.have_side);
                    break;
                }

                default:
                {
                    break;
                }
            }
        }

        {
            routerIntData(channel_item.rout_type_off_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_aux_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_fx_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_mtrx_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_aes_out_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_monitor_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
        }

        mute_Init(channel_item);
    }

    /**
     * Output defaults: no partner, main level -200 in every slot, and AUX and FX send levels 0.
     * The rout_type_* default fields take ProParm.mono_main_seek.
     */
    private static void aesOut_Init(ChannelItem channel_item)
    {
        channel_item.signal_type = SignalType.Signal_AesOut;
        channel_item.have_side = false;

        channel_item.solo_on = channel_item.solo_on_reset;
        peq_Init(channel_item);
        gate_Init(channel_item);
        comp_Init(channel_item);
        copy_Init(channel_item);
        preset_Init(channel_item);
        config_Init(channel_item);

        {
            channel_item.rout_type_off = ProParm.mono_main_seek;
            routerFloatData(channel_item.rout_type_off_seek_array, -200);
        }

        {
            channel_item.rout_type_aux = ProParm.mono_main_seek;
            routerFloatData(channel_item.rout_type_aux_seek_array, 0);
        }

        {
            channel_item.rout_type_fx = ProParm.mono_main_seek;
            routerFloatData(channel_item.rout_type_fx_seek_array,0);
        }

        {
            routerFloatData(channel_item.rout_type_aes_out_pan_array,0.0f);
        }

        mute_Init(channel_item);
    }

    /**
     * TF10/TF12 tag USB as Signal_Stein and other models as Signal_USB. USB gets no gate or
     * compressor; player and recorder init run instead.
     */
    private static void usb_Init(ChannelItem channel_item)
    {
        switch (DeviceItem.device_type)
        {
            case DeviceType_TF10:
            case DeviceType_TF12:
            {
                channel_item.signal_type = SignalType.Signal_Stein;
                break;
            }

            default:
            {
                channel_item.signal_type = SignalType.Signal_USB;
                break;
            }
        }

        channel_item.have_side = false;

        channel_item.solo_on = channel_item.solo_on_reset;
        peq_Init(channel_item);
        player_Init(channel_item);
        record_Init(channel_item);
        preset_Init(channel_item);
        config_Init(channel_item);

        {
            channel_item.rout_type_off = ProParm.usb_main_seek;
            routerFloatData(channel_item.rout_type_off_seek_array,ProParm.usb_main_seek);
        }

        {
            channel_item.rout_type_aux = ProParm.usb_aux_seek;
            routerFloatData(channel_item.rout_type_aux_seek_array,ProParm.usb_aux_seek);
        }

        {
            channel_item.rout_type_fx = ProParm.usb_fx_seek;
            routerFloatData(channel_item.rout_type_fx_seek_array,ProParm.usb_fx_seek);
        }

        {
            // Outside TF10/TF12 the USB auto-mix arrays are left untouched.
            switch (DeviceItem.device_type)
            {
                case DeviceType_TF10:
                case DeviceType_TF12:
                {
                    autoMixData(channel_item.automix_weight_seek_array,50.0f);

                    autoMixData(channel_item.automix_switch_array,true);

                    break;
                }

                default:

                    break;
            }
        }

        {
            routerIntData(channel_item.rout_type_off_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_aux_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_fx_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_mtrx_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_aes_out_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_monitor_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
        }

        mute_Init(channel_item);
    }

    /**
     * FX channels carry a second signal type, Signal_FxEffect, for effect parameters. effect_Init
     * reads effect_array, which getChItemArray assigns only to FX items.
     */
    private static void fx_Init(ChannelItem channel_item)
    {
        channel_item.signal_type = SignalType.Signal_FX;

        // sub_signal_type is set only here, so other types keep whatever it held before.
        channel_item.sub_signal_type = SignalType.Signal_FxEffect;

        channel_item.have_side = true;

        channel_item.solo_on = channel_item.solo_on_reset;
        peq_Init(channel_item);
        effect_Init(channel_item);
        config_Init(channel_item);
        copy_Init(channel_item);
        preset_Init(channel_item);
        config_Init(channel_item);

        {
            channel_item.rout_type_off = ProParm.fx_main_seek;
            routerFloatData(channel_item.rout_type_off_seek_array,ProParm.fx_main_seek);
        }

        {
            channel_item.rout_type_aux = ProParm.fx_aux_seek;
            routerFloatData(channel_item.rout_type_aux_seek_array,ProParm.fx_aux_seek);
        }

        {
            channel_item.rout_type_aes_out = ProParm.fx_aesOut_seek;
            routerFloatData(channel_item.rout_type_aes_out_seek_array,ProParm.fx_aesOut_seek);
        }

        {
            channel_item.rout_type_monitor = ProParm.fx_Monitor_seek;
            routerFloatData(channel_item.rout_type_monitor_seek_array,ProParm.fx_Monitor_seek);
        }

        {
            routerFloatData(channel_item.rout_type_aes_out_pan_array,0.0f);
        }

        mute_Init(channel_item);
    }

    /**
     * AUX buses get a GEQ instead of a gate, main and matrix send levels, and auto-mix disabled.
     */
    private static void aux_Init(ChannelItem channel_item)
    {
        channel_item.signal_type = SignalType.Signal_AUX;

        channel_item.have_side = true;

        channel_item.solo_on = channel_item.solo_on_reset;
        peq_Init(channel_item);
        geq_Init(channel_item);
        comp_Init(channel_item);
        copy_Init(channel_item);
        preset_Init(channel_item);
        config_Init(channel_item);

        {
            channel_item.rout_type_off = ProParm.aux_main_seek;
            routerFloatData(channel_item.rout_type_off_seek_array,ProParm.aux_main_seek);
        }

        {
            channel_item.rout_type_mtrx = ProParm.aux_mtrx_seek;
            routerFloatData(channel_item.rout_type_mtrx_seek_array,ProParm.aux_mtrx_seek);
        }

        mute_Init(channel_item);

        {
            routerIntData(channel_item.rout_type_off_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_aux_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_fx_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_mtrx_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_aes_out_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_monitor_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
        }

        channel_item.automix_enable = false;
    }

    /**
     * Matrix buses reset only the main level; their fader types and other route arrays keep their
     * values.
     */
    private static void mtrx_Init(ChannelItem channel_item)
    {
        channel_item.signal_type = SignalType.Signal_MTRX;

        channel_item.have_side = true;

        channel_item.solo_on = channel_item.solo_on_reset;
        peq_Init(channel_item);
        comp_Init(channel_item);
        copy_Init(channel_item);
        preset_Init(channel_item);
        config_Init(channel_item);

        {
            channel_item.rout_type_off = ProParm.mtrx_main_seek;
            routerFloatData(channel_item.rout_type_off_seek_array,ProParm.mtrx_main_seek);
        }

        mute_Init(channel_item);
    }

    /**
     * A DCA stores its level twice, in rout_type_dca_seek_array[0] (read by getFit_SeekValue) and
     * in the Off array.
     */
    private static void dca_Init(ChannelItem channel_item)
    {
        channel_item.signal_type = SignalType.Signal_DCA;

        channel_item.have_side = true;

        {
            channel_item.rout_type_dca = ProParm.dca_seek;
            channel_item.rout_type_dca_seek_array[0] = ProParm.dca_seek;

            channel_item.rout_type_off = ProParm.dca_seek;
            routerFloatData(channel_item.rout_type_off_seek_array,ProParm.dca_seek);
        }

        mute_Init(channel_item);
    }

    /**
     * TF10/TF12 treat Main as single channels. Other models pair Main 0 and 1 through
     * getSide_ChannelItem.
     */
    private static void main_Init(ChannelItem channel_item)
    {
        channel_item.signal_type = SignalType.Signal_Main;

        switch (DeviceItem.device_type)
        {
            case DeviceType_TF10:
            case DeviceType_TF12:
            {
                channel_item.have_side = false;
                break;
            }

            default:
            {
                channel_item.have_side = true;
                break;
            }
        }

        channel_item.solo_on = channel_item.solo_on_reset;
        peq_Init(channel_item);
        geq_Init(channel_item);
        comp_Init(channel_item);
        preset_Init(channel_item);
        config_Init(channel_item);

        {
            channel_item.rout_type_off = ProParm.main_main_seek;
            routerFloatData(channel_item.rout_type_off_seek_array,ProParm.main_main_seek);
        }

        {
            channel_item.rout_type_mtrx = ProParm.main_mtrx_seek;
            routerFloatData(channel_item.rout_type_mtrx_seek_array,ProParm.main_mtrx_seek);
        }

        mute_Init(channel_item);
    }

    /**
     * TQ18, TQ22 and the S1/S2 models send Monitor as Signal_Monitor, other models reuse
     * Signal_AUX. Solo is not reset for Monitor channels.
     */
    private static void monitor_Init(ChannelItem channel_item)
    {
        switch (DeviceItem.device_type)
        {
            case DeviceType_TQ18:
            case DeviceType_TQ22:
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            {
                channel_item.signal_type = SignalType.Signal_Monitor;
                break;
            }

            default:
            {
                channel_item.signal_type = SignalType.Signal_AUX;
                break;
            }
        }

        channel_item.have_side = false;

        peq_Init(channel_item);
        comp_Init(channel_item);
        preset_Init(channel_item);
        config_Init(channel_item);

        {
            channel_item.rout_type_off = ProParm.monitor_main_seek;
            routerFloatData(channel_item.rout_type_off_seek_array,ProParm.monitor_main_seek);
        }

        {
            routerIntData(channel_item.rout_type_off_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_aux_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_fx_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_mtrx_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_aes_out_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
            routerIntData(channel_item.rout_type_monitor_fader_array, Fader_Type.Fader_PsFdr.enumToInt());
        }

        mute_Init(channel_item);
    }

    /**
     * BLE shares Signal_Stein with stereo inputs. Only its PEQ, compressor, main level and AES-out
     * pans are reset.
     */
    private static void ble_Init(ChannelItem channel_item)
    {
        channel_item.signal_type = SignalType.Signal_Stein;
        channel_item.have_side = false;

        peq_Init(channel_item);
        comp_Init(channel_item);
        preset_Init(channel_item);
        config_Init(channel_item);

        {
            channel_item.rout_type_off = ProParm.ble_main_seek;
            routerFloatData(channel_item.rout_type_off_seek_array,ProParm.ble_main_seek);
        }

        {

            routerFloatData(channel_item.rout_type_aes_out_pan_array,0.0f);
        }

        mute_Init(channel_item);
    }

    /**
     * Clears the global preset's internal and USB lists and refills its scene names: Scene_0 to
     * Scene_5 in English with matching Chinese names, or three of each on TQ18 and the S1/S2
     * models.
     */
    private static void globalPreset_Init()
    {
        PresetItem preset_item = getPresetItem(ChannelType.ChannelType_GlobalPreset);

        preset_item.int_item_array.clear();
        preset_item.usb_item_array.clear();

        // Six scene names by default; the switch below lowers the count for some models.
        int ch_count = 6;
        switch (DeviceItem.device_type)
        {
            case DeviceType_TQ18:
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            {
                ch_count = 3;
                break;
            }

            default:
            {
                break;
            }
        }

        preset_item.en_scene_setup_data_array.clear();
        preset_item.cn_scene_setup_data_array.clear();

        for (int item_num = 0;item_num < ch_count;item_num++)
        {
            preset_item.en_scene_setup_data_array.add("Scene_" + item_num);
            preset_item.cn_scene_setup_data_array.add("场景_" + item_num);
        }
    }

    /**
     * Resets the PEQ bypass, both pass-filter switches and all six bands to ProParm defaults. The
     * handle objects must already exist, which getChItemArray ensures.
     */
    static public void peq_Init(ChannelItem channel_item)
    {
        channel_item.peq_by_pass = ProParm.peqByPass_reset;
        channel_item.peq_high_pass = false;
        channel_item.peq_low_pass = false;


        // The pass filters reset only frequency and slope; their gain and Q keep their previous
        // values.
        channel_item.handle_item_hpf.freq = ProParm.freq_hpf;
        channel_item.handle_item_hpf.wave_filter_type = Peq_WaveFilterType.ButterWorth_12;

        channel_item.handle_item_lf.freq = ProParm.freq_lf;
        channel_item.handle_item_lf.gain = ProParm.gain_lf;
        channel_item.handle_item_lf.current_q = ProParm.currentQ_lf;
        channel_item.handle_item_lmf.freq = ProParm.freq_lmf;
        channel_item.handle_item_lmf.gain = ProParm.gain_lmf;
        channel_item.handle_item_lmf.current_q = ProParm.currentQ_lmf;

        channel_item.handle_item_hmf.freq = ProParm.freq_hmf;
        channel_item.handle_item_hmf.gain = ProParm.gain_hmf;
        channel_item.handle_item_hmf.current_q = ProParm.currentQ_hmf;

        channel_item.handle_item_hf.freq = ProParm.freq_hf;
        channel_item.handle_item_hf.gain = ProParm.gain_hf;
        channel_item.handle_item_hf.current_q = ProParm.currentQ_hf;

        // shelf_by_pass is true only for FX and USB channels on models other than TF10/TF12; every
        // other case clears it.
        if (channel_item.channel_type == ChannelType.ChannelType_FX || channel_item.channel_type == ChannelType.ChannelType_USB)
        {
            switch (DeviceItem.device_type)
            {
                case DeviceType_TF10:
                case DeviceType_TF12:
                {
                    channel_item.handle_item_lf.shelf_by_pass = false;
                    channel_item.handle_item_hf.shelf_by_pass = false;
                    break;
                }

                default:
                {
                    channel_item.handle_item_lf.shelf_by_pass = true;
                    channel_item.handle_item_hf.shelf_by_pass = true;
                    break;
                }
            }
        }
        else
        {
            channel_item.handle_item_lf.shelf_by_pass = false;
            channel_item.handle_item_hf.shelf_by_pass = false;
        }

        channel_item.handle_item_lpf.freq = ProParm.freq_lpf;
        channel_item.handle_item_lpf.wave_filter_type = Peq_WaveFilterType.ButterWorth_12;
    }

    /**
     * Copies the gate reset values from ProParm, including the bypass flag.
     */
    static public void gate_Init(ChannelItem channel_item)
    {
        channel_item.gate_thresh = ProParm.gate_thresh_reset;
        channel_item.gate_range = ProParm.gate_range_reset;
        channel_item.gate_attack = ProParm.gate_attack_reset;
        channel_item.gate_hold = ProParm.gate_hold_reset;
        channel_item.gate_decay = ProParm.gate_decay_reset;

        channel_item.gate_by_pass = ProParm.gate_by_pass_reset;
    }

    /**
     * Copies the compressor reset values from ProParm, including bypass and mode.
     */
    static public void comp_Init(ChannelItem channel_item)
    {
        channel_item.comp_thresh = ProParm.comp_thresh_reset;
        channel_item.comp_ratio = ProParm.comp_ratio_reset;
        channel_item.comp_attack = ProParm.comp_attack_reset;
        channel_item.comp_decay = ProParm.comp_decay_reset;
        channel_item.comp_hold = ProParm.comp_hold_reset;

        channel_item.comp_by_pass = ProParm.comp_by_pass_reset;
        channel_item.comp_mode = ProParm.comp_mode_reset;
    }

/**
 * Pro 业务逻辑层
 */
    //region : INITIALIZED

    /**
     * 初始化输入的配置项
     * @param channelItem   要初始化的输入
     */
    public static void config_Init(ChannelItem channelItem) {
        // On TQ22, Mono channels are set to main assign. Nothing in this method clears main_assign
        // for any type.
        switch (channelItem.channel_type) {
            case ChannelType_Mono:
                switch (DeviceItem.device_type) {
                    case DeviceType_TQ22:
                        channelItem.main_assign = true;
                        break;
                    default:
                        break;
                }
                break;
        }

        //将已reset的部分还原回来
        channelItem.config_link = channelItem.config_link_reset;
        channelItem.config_phantom_on = channelItem.config_phantom_on_reset;
        channelItem.config_phase_on = channelItem.config_phase_on_reset;
        channelItem.config_delay_on = channelItem.config_delay_on_reset;
        channelItem.config_gain = ProParm.config_gain;

        // USB uses its own trim default; every other type shares other_config_trim.
        switch (channelItem.channel_type) {
            case ChannelType_USB:
            {
                channelItem.config_trim = ProParm.usb_config_trim;
                break;
            }
            default:{
                channelItem.config_trim = ProParm.other_config_trim;
                break;
            }
        }

        channelItem.config_delay = ProParm.config_delay;
        // Pan returns to ProParm.config_pan even for linked pairs; doConfigLink is what sets the
        // ±1 pans.
        channelItem.config_current_pan = ProParm.config_pan;
    }

    /**
     * 初始化输入的效果项
     * @param channelItem    要初始化的输入
     */
    public static void effect_Init(ChannelItem channelItem) {

        //标记为不重置效果时不做处理
        if (channelItem.dont_reset_effect) {
            return;
        }

        // Both branches set identical values except four: on TF10/TF12 echo delay is 208.6 instead
        // of 300, echo feedback 0.8 instead of 0.5, echo volume 0.7 instead of 1.0, and reverb
        // predelay 13.9 instead of 100.
        switch (DeviceItem.device_type) {
            case DeviceType_TF10:
            case DeviceType_TF12:
                channelItem.effect_hpf_reset = 20.0f;
                channelItem.effect_lpf_reset = 20000.0f;
                channelItem.chorus_freq_reset = 1.0f;
                channelItem.chorus_depth_reset = 0.2f;
                channelItem.chorus_feedback_reset = 0;
                channelItem.chorus_delay_reset = 180f;
                channelItem.flanger_freq_reset = 1.0f;
                channelItem.flanger_depth_reset = 0.2f;
                channelItem.flanger_feedback_reset = 0.0f;
                channelItem.flanger_delay_reset = 10f;
                channelItem.pitch_shift_wet_dry_mix_reset = 1.0f;
                channelItem.pitch_shift_shift_reset = 4.0f;
                channelItem.pitch_shift_feedback_reset = 0f;
                channelItem.pitch_shift_delay_reset = 10f;
                channelItem.pitch_shift_rand_delay_reset = 5.0f;
                channelItem.pitch_shift_mod_freq_reset = 10.0f;
                channelItem.echo_delay_time_reset = 208.6f;
                channelItem.echo_feedback_scaler_reset = 0.8f;
                channelItem.echo_volume_scaler_reset = 0.7f;
                channelItem.stereo_delay_delay_time_reset = 500.0f;
                channelItem.stereo_delay_feedback_scaler_reset = 0.5f;
                channelItem.reverb_predelay_reset = 13.9f;
                channelItem.reverb_feedback_scaler_reset = 0.8f;
                channelItem.reverb_frontback_mixer_reset = 0.8f;
                channelItem.reverb_direct_sound_scaler_reset = 1.0f;
                channelItem.reverb_reverb_sound_scaler_reset = 0.3f;
                channelItem.guitar_freq_reset = 20.0f;
                channelItem.guitar_q_value_reset = 8.0f;
                channelItem.guitar_gain_reset = -12.0f;
                channelItem.guitar_upper_reset = 10.0f;
                channelItem.guitar_lower_reset = -6.0f;
                channelItem.guitar_wet_reset = 1.0f;
                break;
            default:
                channelItem.effect_hpf_reset = 20.0f;
                channelItem.effect_lpf_reset = 20000.0f;
                channelItem.chorus_freq_reset = 1.0f;
                channelItem.chorus_depth_reset = 0.2f;
                channelItem.chorus_feedback_reset = 0;
                channelItem.chorus_delay_reset = 180f;
                channelItem.flanger_freq_reset = 1.0f;
                channelItem.flanger_depth_reset = 0.2f;
                channelItem.flanger_feedback_reset = 0.0f;
                channelItem.flanger_delay_reset = 10f;
                channelItem.pitch_shift_wet_dry_mix_reset = 1.0f;
                channelItem.pitch_shift_shift_reset = 4.0f;
                channelItem.pitch_shift_feedback_reset = 0f;
                channelItem.pitch_shift_delay_reset = 10f;
                channelItem.pitch_shift_rand_delay_reset = 5.0f;
                channelItem.pitch_shift_mod_freq_reset = 10.0f;
                channelItem.echo_delay_time_reset = 300;
                channelItem.echo_feedback_scaler_reset = 0.5f;
                channelItem.echo_volume_scaler_reset = 1.0f;
                channelItem.stereo_delay_delay_time_reset = 500.0f;
                channelItem.stereo_delay_feedback_scaler_reset = 0.5f;
                channelItem.reverb_predelay_reset = 100f;
                channelItem.reverb_feedback_scaler_reset = 0.8f;
                channelItem.reverb_frontback_mixer_reset = 0.8f;
                channelItem.reverb_direct_sound_scaler_reset = 1.0f;
                channelItem.reverb_reverb_sound_scaler_reset = 0.3f;
                channelItem.guitar_freq_reset = 20.0f;
                channelItem.guitar_q_value_reset = 8.0f;
                channelItem.guitar_gain_reset = -12.0f;
                channelItem.guitar_upper_reset = 10.0f;
                channelItem.guitar_lower_reset = -6.0f;
                channelItem.guitar_wet_reset = 1.0f;
                break;
        }

        // The selected effect becomes the last entry of effect_array. An empty list makes get(-1)
        // throw, so this must run only for items with effects.
        channelItem.effect_item = channelItem.effect_array.get(channelItem.effect_array.size() - 1);

        // The live effect values then take the reset values set just above.
        channelItem.effect_hpf = channelItem.effect_hpf_reset;
        channelItem.effect_lpf = channelItem.effect_lpf_reset;
        channelItem.chorus_freq = channelItem.chorus_freq_reset;
        channelItem.chorus_depth = channelItem.chorus_depth_reset;
        channelItem.chorus_feedback = channelItem.chorus_feedback_reset;
        channelItem.chorus_delay = channelItem.chorus_delay_reset;
        channelItem.flanger_freq = channelItem.flanger_freq_reset;
        channelItem.flanger_depth = channelItem.flanger_depth_reset;
        channelItem.flanger_feedback = channelItem.flanger_feedback_reset;
        channelItem.flanger_delay = channelItem.flanger_delay_reset;
        channelItem.pitch_shift_wet_dry_mix = channelItem.pitch_shift_wet_dry_mix_reset;
        channelItem.pitchShift_shift = channelItem.pitch_shift_shift_reset;
        channelItem.pitchShift_feedback = channelItem.pitch_shift_feedback_reset;
        channelItem.pitchShift_delay = channelItem.pitch_shift_delay_reset;
        channelItem.pitch_shift_rand_delay = channelItem.pitch_shift_rand_delay_reset;
        channelItem.pitch_shift_mod_freq = channelItem.pitch_shift_mod_freq_reset;
        channelItem.echo_delay_time = channelItem.echo_delay_time_reset;
        channelItem.echo_feedback_scaler = channelItem.echo_feedback_scaler_reset;
        channelItem.echo_volume_scaler = channelItem.echo_volume_scaler_reset;
        channelItem.stereo_delay_delay_time = channelItem.stereo_delay_delay_time_reset;
        channelItem.stereo_delay_feedback_scaler = channelItem.stereo_delay_feedback_scaler_reset;
        channelItem.reverb_predelay = channelItem.reverb_predelay_reset;
        channelItem.reverb_feedback_scaler = channelItem.reverb_feedback_scaler_reset;
        channelItem.reverb_frontback_mixer = channelItem.reverb_frontback_mixer_reset;
        channelItem.reverb_direct_sound_scaler = channelItem.reverb_direct_sound_scaler_reset;
        channelItem.reverb_reverb_sound_scaler = channelItem.reverb_reverb_sound_scaler_reset;
        channelItem.guitar_freq = channelItem.guitar_freq_reset;
        channelItem.guitar_q_value = channelItem.guitar_q_value_reset;
        channelItem.guitar_gain = channelItem.guitar_gain_reset;
        channelItem.guitar_upper = channelItem.guitar_upper_reset;
        channelItem.guitar_lower = channelItem.guitar_lower_reset;
        channelItem.guitar_wet = channelItem.guitar_wet_reset;
    }

    /**
     * 初始化输入的GEQ项
     * @param channelItem    要初始化的输入
     */
    public static void geq_Init(ChannelItem channelItem) {
        // Copies the reset bar values one by one into the existing array, so
        // geq_bar_value_array_reset must be at least as long.
        channelItem.geq_by_pass = channelItem.geq_by_pass_reset;
        for (int i = 0; i < channelItem.geq_bar_value_array.length;  i++) {
            channelItem.geq_bar_value_array[i] = channelItem.geq_bar_value_array_reset[i];
        }
    }
    //endregion

    //region : Rout Type

    /**
     * 传浮点型数组填充，全部填充成给定值
     * @param float_para    被填充数组
     * @param arg_data      要填充的值
     */
    public static void routerFloatData(float[] float_para, float arg_data) {
        // Fills the array in place. An empty array is left as is, and a null array throws
        // NullPointerException.
        for (int i = 0; i < float_para.length; i++) {
            float_para[i] = arg_data;
        }
    }

    /**
     * 传布尔型数组填充，全部填充成给定的状态
     * @param bool_para     被填充的数组
     * @param bool_arg_para 要填充成的值
     */
    public static void routerBoolData(Boolean[] bool_para,Boolean bool_arg_para){
        // Same in-place fill for Boolean arrays; every slot ends up holding the same reference.
        for (int i = 0; i < bool_para.length; i++) {
            bool_para[i] = bool_arg_para;
        }
    }

    /**
     * 传整型数组填充，全部填充成给定的值
     * @param int_para     被填充的数组
     * @param int_arg_para 要填充成的值
     */
    public static void routerIntData(int[] int_para,int int_arg_para){
        // Same in-place fill for int arrays, used for the fader-type slots.
        for (int i = 0; i < int_para.length; i++) {
            int_para[i] = int_arg_para;
        }
    }

    /**
     * 布尔型数据自动混音
     *
     * @param bool_para     传入的数组
     * @param bool_arg_para 填充 的状态
     */
    public static void autoMixData(Boolean[] bool_para, Boolean bool_arg_para) {
        // Same fill as routerBoolData, used for the auto-mix switch arrays.
        for (int i = 0; i < bool_para.length; i++) {
            bool_para[i] = bool_arg_para;
        }
    }

    /**
     * 浮点型数据自动混音
     *
     * @param float_para    传入的数据
     * @param float_arg_para    要填充的对应值
     */
    public static void autoMixData(float[] float_para, float float_arg_para) {
        // Same fill as routerFloatData, used for the auto-mix weight arrays.
        for (int i = 0; i < float_para.length; i++) {
            float_para[i] = float_arg_para;
        }
    }
    //endregion

    //region : ROUT TYPE <-> PAGE

    /**
     * 在页面刷新时做特殊处理
     *
     * @param router_item   输出项
     * @param channelItem   当前输入
     * @return              是否允许修改
     */
    public static Boolean canUpdateSide(RouterItem router_item, ChannelItem channelItem) {

        //如果是DCA  或者  输出是矩阵，则不允许修改
        if (channelItem.channel_type == KSEnum.ChannelType.ChannelType_DCA || router_item.router_type == KSEnum.KSRoutType.RoutType_MTRX) {
            return false;
        }

        //左右立体声
        if (channelItem.channel_type != KSEnum.ChannelType.ChannelType_Main && !channelItem.config_link) {
            return false;
        }

        // Reached for Main channels and linked channels on any route other than MTRX.
        return true;
    }

    /**
     * 是否可以保存另一面的参数值
     * @param channelItem   通道项
     */
    public static Boolean canSaveSide(ChannelItem channelItem) {

        //有多个输入则判断是否是立体
        if (channelItem.ch_count > 1) {

            //立体声，分奇偶
            if (channelItem.config_link || channelItem.channel_type == KSEnum.ChannelType.ChannelType_Main) {
                // A frame of one channel never has a partner, whatever its link flag; for example
                // a frame holding a single Main returns false.
                return true;
            }
        }

        return false;
    }

    /**
     * 获取另一面的ChannelItem项
     *
     * @param channelItem       通道项
     * @return                  立体声对应的通道项
     */
    public static ChannelItem getSide_ChannelItem(ChannelItem channelItem) {
        // Finds the stereo partner by channel number within the same type.
        ChannelItem side_channel_item;
        int channel_num = channelItem.channel_num;
        if (channelItem.channel_type == KSEnum.ChannelType.ChannelType_Main)
        {
            // Main pairs 0 with 1 and every other number with 0; for example Main 2 pairs with
            // Main 0.
            int another_num = (channel_num != 0) ? 0 : 1;
            side_channel_item = ProHandle.getChannelItem(channelItem.channel_type, another_num);
        }
        else
        {
            // Other types pair each even number with the next odd one and back: 4 with 5, and 5
            // with 4. The last channel of an odd-sized frame has no partner number, so
            // getChannelItem's no-match result comes back.
            if (channel_num % 2 == 0) {
                side_channel_item = ProHandle.getChannelItem(channelItem.channel_type, channel_num + 1);
            } else {
                side_channel_item = ProHandle.getChannelItem(channelItem.channel_type, channel_num - 1);
            }
        }
        return side_channel_item;
    }

    /**
     * 拖动滑块获取对应值
     *
     * @param channelItem       通道项
     * @param router_item       路由项
     * @return                  对应的值
     */
    public static float getFit_SeekValue(ChannelItem channelItem, RouterItem router_item) {
        // A DCA reads its own level. For other channels, the route type and channel type choose
        // between a per-route slot and the main level, with the same pairings as save_HomeSeekBar.
        // A route type with no case returns 0.
        float current_seek_value = 0;

        if (channelItem.channel_type == KSEnum.ChannelType.ChannelType_DCA) {
            current_seek_value = channelItem.rout_type_dca_seek_array[0];
        }
        else {

            // router_item must be non-null for non-DCA channels, and router_num indexes the
            // per-route arrays.
            int router_num = router_item.router_num;

            switch (router_item.router_type) {

                case RoutType_Off:
                    current_seek_value = channelItem.rout_type_off_seek_array[0];
                    break;

                case RoutType_AUX:
                {
                    switch (channelItem.channel_type) {

                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_USB:
                            current_seek_value = channelItem.rout_type_aux_seek_array[router_num];
                            break;

                        default:
                            current_seek_value = channelItem.rout_type_off_seek_array[0];
                            break;
                    }
                    break;
                }
                case RoutType_FX:
                {
                    switch (channelItem.channel_type) {

                        case ChannelType_Mono:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                        case ChannelType_USB:
                            current_seek_value = channelItem.rout_type_fx_seek_array[router_num];
                            break;

                        default:
                            current_seek_value = channelItem.rout_type_off_seek_array[0];
                            break;
                    }
                    break;
                }
                case RoutType_MTRX:
                {
                    switch (channelItem.channel_type) {

                        case ChannelType_AUX:
                        case ChannelType_Main:
                            current_seek_value = channelItem.rout_type_mtrx_seek_array[router_num];
                            break;

                        default:
                            current_seek_value = channelItem.rout_type_off_seek_array[0];
                            break;
                    }
                    break;
                }
                case RoutType_Monitor:
                {
                    switch (channelItem.channel_type) {

                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                            current_seek_value = channelItem.rout_type_monitor_seek_array[router_num];
                            break;

                        default:
                            current_seek_value = channelItem.rout_type_off_seek_array[0];
                            break;
                    }
                    break;
                }
                case RoutType_AesOut:
                {
                    switch (channelItem.channel_type) {

                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                            current_seek_value = channelItem.rout_type_aes_out_seek_array[router_num];
                            break;

                        default:
                            current_seek_value = channelItem.rout_type_off_seek_array[0];
                            break;
                    }
                    break;
                }
            }
        }

        return current_seek_value;
    }

    /**
     * 当前修改的DCA是否对当前通道有影响（DCA 影响的 Mute/Unmute）
     * @param channelItem   通道
     * @return              返回
     */
    public static Boolean dca_affectToMe(ChannelItem channelItem) {
        // Position i in dca_check_at_array belongs to position i in ProParm.dca_items, so the
        // array must be at least as long as that list. Returns true as soon as any DCA this
        // channel belongs to is muted.
        ArrayList<ChannelItem> dca_channels = ProParm.dca_items;
        for (int i = 0; i < dca_channels.size(); i++) {

            ChannelItem dca_item = dca_channels.get(i);

            Boolean check_at_dca = channelItem.dca_check_at_array[i];       //此输入是否是被DCA控制的
            Boolean current_dca_mute_state = dca_item.dca_mute_on;          //DCA的开关状态

            if (check_at_dca && current_dca_mute_state) {
                return true;
            }
        }

        return false;
    }

    /**
     * 获取当前通道的MuteGroup组是否被打开
     * @param channelItem   通道项
     * @return              是否打开
     */
    public static Boolean muteGroup_affectToMe(ChannelItem channelItem) {
        // Same test against the mute groups: true when the channel belongs to any group whose mute
        // is on. mute_group_array must be at least as long as the group list.
        ArrayList<MuteGroupItem> mute_group_items = getMuteGroupItemArray();
        for (int i = 0; i < mute_group_items.size(); i++) {
            MuteGroupItem item = mute_group_items.get(i);
            Boolean mute_group_in = channelItem.mute_group_array[i];            //此输入是否是被当前Mute组控制的
            Boolean group_on = item.group_mute_on;                            //Mute组的开关状态

            if (mute_group_in && group_on) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns the mute flag this channel shows for the selected route, using the same
     * channel/route pairings and Off fallback as getFit_SeekValue. The FX case here includes
     * BLE, as the seek lookup does.
     */
    public static Boolean get_Fit_MuteState(ChannelItem channelItem, RouterItem router_item) {
        Boolean current_mute_state = false;

        if (channelItem.channel_type == KSEnum.ChannelType.ChannelType_DCA) {
            current_mute_state = channelItem.dca_mute_on;
        } else {
            // router_item may be null only for DCA channels; the route and channel pairings match
            // get seek and save.
            int router_num = router_item.router_num;
            switch (router_item.router_type) {
                case RoutType_Off:
                    current_mute_state = channelItem.rout_type_off_mute_array[0];
                    break;

                case RoutType_AUX:
                {
                    switch (channelItem.channel_type) {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_USB:
                            current_mute_state = channelItem.rout_type_aux_mute_array[router_num];
                            break;
                        default:
                            current_mute_state = channelItem.rout_type_off_mute_array[0];
                            break;
                    }
                    break;
                }
                case RoutType_FX:
                {
                    switch (channelItem.channel_type) {
                        case ChannelType_Mono:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                        case ChannelType_USB:
                            current_mute_state = channelItem.rout_type_fx_mute_array[router_num];
                            break;
                        default:
                            current_mute_state = channelItem.rout_type_off_mute_array[0];
                            break;
                    }
                    break;
                }
                case RoutType_MTRX:
                {
                    switch (channelItem.channel_type) {
                        case ChannelType_AUX:
                        case ChannelType_Main:
                            current_mute_state = channelItem.rout_type_mtrx_mute_array[router_num];
                            break;
                        default:
                            current_mute_state = channelItem.rout_type_off_mute_array[0];
                            break;
                    }
                    break;
                }
                case RoutType_Monitor:
                {
                    switch (channelItem.channel_type) {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                            current_mute_state = channelItem.rout_type_monitor_mute_array[router_num];
                            break;
                        default:
                            current_mute_state = channelItem.rout_type_off_mute_array[0];
                            break;
                    }
                    break;
                }
                case RoutType_AesOut:
                {
                    switch (channelItem.channel_type) {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                            current_mute_state = channelItem.rout_type_aes_out_mute_array[router_num];
                            break;
                        default:
                            current_mute_state = channelItem.rout_type_off_mute_array[0];
                            break;
                    }
                    break;
                }
            }
        }

        return current_mute_state;
    }

    /**
     * 获取Mute显示值：0 静音，1 未静音，2 未静音但受DCA或Mute组影响
     */
    public static int getFit_MuteValue(ChannelItem channelItem, RouterItem router_item) {
        // A muted channel reports 0 whatever its DCA and group state, and DCA channels skip those
        // checks. Example: an unmuted Mono channel in a muted DCA gives 2.
        Boolean current_mute_state = get_Fit_MuteState(channelItem, router_item);

        if (channelItem.channel_type == KSEnum.ChannelType.ChannelType_DCA) {
            return current_mute_state ? 0 : 1;
        }

        Boolean at_dca = dca_affectToMe(channelItem);
        Boolean at_mw = muteGroup_affectToMe(channelItem);

        if (at_dca || at_mw) {
            return current_mute_state ? 0 : 2;
        }

        return current_mute_state ? 0 : 1;
    }
    //endregion

    //region : LINK CONFIG

    /**
     * LINK配置项的处理
     *
     * @param channelItem     当前通道
     * @param sideChannelItem 当前通道的另一面
     */
    public static void doConfigLink(ChannelItem channelItem, ChannelItem sideChannelItem) {
        // Copies the link flag to the partner. Linking pans the pair apart, copies processing,
        // levels, DCA membership and route mutes across, and on five models also copies names.
        // Unlinking centres both pans.
        sideChannelItem.config_link = channelItem.config_link;
        if (channelItem.config_link) {
            // The even channel pans hard left (-1) and the odd one hard right (+1); for example
            // linking channel 3 sets it to +1 and channel 2 to -1.
            if (channelItem.channel_num % 2 == 0) {
                sideChannelItem.config_current_pan = 1;
                channelItem.config_current_pan = -1;
            }
            else {
                sideChannelItem.config_current_pan = -1;
                channelItem.config_current_pan = 1;
            }
            // doChannelCopy runs before the explicit copies below, so levels are copied to the
            // partner even when copy_omit_levels made doChannelCopy skip them.
            doChannelCopy(channelItem, sideChannelItem);
            switch (DeviceItem.device_type) {
                case DeviceType_TQ22:
                case DeviceType_TQ18:
                case DeviceType_S1_1216:
                case DeviceType_S1_1216_U:
                case DeviceType_S2_1218_2025:
                    sideChannelItem.cn_channel_name = channelItem.cn_channel_name;
                    sideChannelItem.en_channel_name = channelItem.en_channel_name;
                    break;
            }
            sideChannelItem.config_phantom_on = channelItem.config_phantom_on;
            // copyArrayPara copies in.length entries, so the partner's arrays must be at least as
            // long as this channel's. AES-out and Monitor levels are not copied here.
            copyArrayPara(sideChannelItem.rout_type_off_seek_array, channelItem.rout_type_off_seek_array);
            copyArrayPara(sideChannelItem.rout_type_aux_seek_array, channelItem.rout_type_aux_seek_array);
            copyArrayPara(sideChannelItem.rout_type_fx_seek_array, channelItem.rout_type_fx_seek_array);
            copyArrayPara(sideChannelItem.rout_type_mtrx_seek_array, channelItem.rout_type_mtrx_seek_array);
            copyArrayPara(sideChannelItem.dca_check_at_array, channelItem.dca_check_at_array);
            copyArrayPara(sideChannelItem.rout_type_off_mute_array, channelItem.rout_type_off_mute_array);
            copyArrayPara(sideChannelItem.rout_type_aux_mute_array, channelItem.rout_type_aux_mute_array);
            copyArrayPara(sideChannelItem.rout_type_fx_mute_array, channelItem.rout_type_fx_mute_array);
            copyArrayPara(sideChannelItem.rout_type_mtrx_mute_array, channelItem.rout_type_mtrx_mute_array);
        }
        else
        {
            sideChannelItem.config_current_pan = 0;
            channelItem.config_current_pan = 0;
        }

    }

    /**
     * 复制项
     * @param source_channel    来源项
     * @param target_channel    目标项
     */
    public static void doChannelCopy(ChannelItem source_channel, ChannelItem target_channel) {
        // Copies solo, PEQ, gate, compressor, phase, delay, gain, effect, GEQ, DCA membership,
        // route mutes, mute groups and noise assign from source to target. Names, phantom power
        // and levels depend on the flags below.
        target_channel.solo_on = source_channel.solo_on;

        target_channel.peq_by_pass = source_channel.peq_by_pass;
        target_channel.peq_high_pass = source_channel.peq_high_pass;
        target_channel.peq_low_pass = source_channel.peq_low_pass;

        //六个输入拷贝
        copyHandlePara(source_channel.handle_item_hpf, target_channel.handle_item_hpf);
        copyHandlePara(source_channel.handle_item_lf, target_channel.handle_item_lf);
        copyHandlePara(source_channel.handle_item_lmf, target_channel.handle_item_lmf);
        copyHandlePara(source_channel.handle_item_hmf, target_channel.handle_item_hmf);
        copyHandlePara(source_channel.handle_item_hf, target_channel.handle_item_hf);
        copyHandlePara(source_channel.handle_item_lpf, target_channel.handle_item_lpf);
        //门

        target_channel.gate_thresh = source_channel.gate_thresh;
        target_channel.gate_range = source_channel.gate_range;
        target_channel.gate_attack = source_channel.gate_attack;
        target_channel.gate_hold = source_channel.gate_hold;
        target_channel.gate_decay = source_channel.gate_decay;

        //压缩器
        target_channel.gate_by_pass = source_channel.gate_by_pass;
        // The gate bypass flag is copied together with the compressor settings.
        target_channel.comp_thresh = source_channel.comp_thresh;
        target_channel.comp_ratio = source_channel.comp_ratio;
        target_channel.comp_attack = source_channel.comp_attack;
        target_channel.comp_decay = source_channel.comp_decay;
        target_channel.comp_hold = source_channel.comp_hold;
        target_channel.comp_by_pass = source_channel.comp_by_pass;
        target_channel.comp_mode = source_channel.comp_mode;

        // The omit flags themselves are copied, so the target takes on the source's copy settings.
        target_channel.copy_omit_levels = source_channel.copy_omit_levels;
        target_channel.copy_omit_48v = source_channel.copy_omit_48v;

        //相位
        target_channel.config_phase_on = source_channel.config_phase_on;

        //延时器
        target_channel.config_delay_on = source_channel.config_delay_on;

        target_channel.config_gain = source_channel.config_gain;
        target_channel.config_delay = source_channel.config_delay;

        //效果
        target_channel.effect_item = source_channel.effect_item;
        // effect_item is assigned by reference, so both channels then point at the same EffectItem
        // object.
        target_channel.effect_hpf = source_channel.effect_hpf;
        target_channel.effect_lpf = source_channel.effect_lpf;
        target_channel.chorus_freq = source_channel.chorus_freq;
        target_channel.chorus_depth = source_channel.chorus_depth;
        target_channel.chorus_feedback = source_channel.chorus_feedback;
        target_channel.chorus_delay = source_channel.chorus_delay;
        target_channel.flanger_freq = source_channel.flanger_freq;
        target_channel.flanger_depth = source_channel.flanger_depth;
        target_channel.flanger_feedback = source_channel.flanger_feedback;
        target_channel.flanger_delay = source_channel.flanger_delay;

        target_channel.pitch_shift_wet_dry_mix = source_channel.pitch_shift_wet_dry_mix;
        target_channel.pitchShift_shift = source_channel.pitchShift_shift;
        target_channel.pitchShift_feedback = source_channel.pitchShift_feedback;
        target_channel.pitchShift_delay = source_channel.pitchShift_delay;
        target_channel.pitch_shift_rand_delay = source_channel.pitch_shift_rand_delay;
        target_channel.pitch_shift_mod_freq = source_channel.pitch_shift_mod_freq;
        target_channel.echo_delay_time = source_channel.echo_delay_time;
        target_channel.echo_feedback_scaler = source_channel.echo_feedback_scaler;
        target_channel.echo_volume_scaler = source_channel.echo_volume_scaler;
        target_channel.stereo_delay_delay_time = source_channel.stereo_delay_delay_time;
        target_channel.stereo_delay_feedback_scaler = source_channel.stereo_delay_feedback_scaler;
        target_channel.reverb_predelay = source_channel.reverb_predelay;
        target_channel.reverb_feedback_scaler = source_channel.reverb_feedback_scaler;
        target_channel.reverb_frontback_mixer = source_channel.reverb_frontback_mixer;
        target_channel.reverb_direct_sound_scaler = source_channel.reverb_direct_sound_scaler;
        target_channel.reverb_reverb_sound_scaler = source_channel.reverb_reverb_sound_scaler;

        //GEQ
        target_channel.geq_by_pass = source_channel.geq_by_pass;
        // The GEQ bars are copied value by value into the target's existing array.
        copyArrayPara(target_channel.geq_bar_value_array, source_channel.geq_bar_value_array);

        //名字48V单独处理（按设备类型序号区分）
        int device_index = DeviceItem.device_type.ordinal();
        // The cases are DeviceType ordinals. For the listed models only cn_channel_name is copied,
        // and only when copy_omit_name is false and the source is not FX. For all other models
        // phantom power is copied unless copy_omit_48v is set.
        switch (device_index) {
            case 0:
            case 2:
            case 4:
            case 5:
            case 6:
            case 10:
            case 11:
                if (!source_channel.copy_omit_name)
                {
                    if (source_channel.channel_type != KSEnum.ChannelType.ChannelType_FX) {
                        target_channel.cn_channel_name = source_channel.cn_channel_name;
                    }
                }
                break;

            default:
                if (!source_channel.copy_omit_48v) {
                    target_channel.config_phantom_on = source_channel.config_phantom_on;
                }
                break;
        }

        // Off, AUX, FX and MTRX levels are copied only when copy_omit_levels is false; AES-out and
        // Monitor levels are never copied here.
        if (!source_channel.copy_omit_levels) {

            //输出参数
            copyArrayPara(target_channel.rout_type_off_seek_array, source_channel.rout_type_off_seek_array);
            copyArrayPara(target_channel.rout_type_aux_seek_array, source_channel.rout_type_aux_seek_array);
            copyArrayPara(target_channel.rout_type_fx_seek_array, source_channel.rout_type_fx_seek_array);
            copyArrayPara(target_channel.rout_type_mtrx_seek_array, source_channel.rout_type_mtrx_seek_array);
        }

        // DCA membership and route mutes are copied regardless of the omit flags.
        copyArrayPara(target_channel.dca_check_at_array, source_channel.dca_check_at_array);

        copyArrayPara(target_channel.rout_type_off_mute_array, source_channel.rout_type_off_mute_array);
        copyArrayPara(target_channel.rout_type_aux_mute_array, source_channel.rout_type_aux_mute_array);
        copyArrayPara(target_channel.rout_type_fx_mute_array, source_channel.rout_type_fx_mute_array);

        copyArrayPara(target_channel.rout_type_mtrx_mute_array, source_channel.rout_type_mtrx_mute_array);

        copyArrayPara(target_channel.mute_group_array, source_channel.mute_group_array);

        target_channel.noise_assign = source_channel.noise_assign;
    }

    /**
     * 复制一段PEQ输入
     * @param source_item   来源项
     * @param target_item   目标项
     */
    public static void copyHandlePara(PeqHandleItem source_item, PeqHandleItem target_item){

        // Copies the five band values into the target's own handle, so the two channels keep
        // separate objects.
        target_item.freq = source_item.freq;
        target_item.gain = source_item.gain;
        target_item.current_q = source_item.current_q;
        target_item.shelf_by_pass = source_item.shelf_by_pass;
        target_item.wave_filter_type = source_item.wave_filter_type;
    }

    //endregion

    public static void copyArrayPara(float[] out,float[] in){
        // Copies in.length entries into out. out must be at least that long, and any extra entries
        // in out keep their values.
        for(int i=0;i<in.length;i++){
            out[i] = in[i];
        }
    }
    /**
     * Boolean version; the Boolean references are copied, not cloned.
     */
    public static void copyArrayPara(Boolean[] out,Boolean[] in){
        for(int i=0;i<in.length;i++){
            out[i] = in[i];
        }
    }

    public static ArrayList<MuteGroupItem> getMuteGroupItemArray(){
        // Creates ProParm.mute_group_count groups named "Group 1", "Group 2" and so on, with group
        // 0 checked. If that count is 0 the list stays empty and the build runs again on each
        // call.
        if(mute_group_item_array.size() == 0){
            for(int i=0;i<ProParm.mute_group_count;i++){
                MuteGroupItem muteGroupItem = new MuteGroupItem();
                muteGroupItem.group_num = i;
                muteGroupItem.group_mute_on = false;
                muteGroupItem.group_name = "Group "+(i+1);
                mute_group_item_array.add(muteGroupItem);
                if(i==0){
                    muteGroupItem.check_on_me = true;
                }
            }
        }
        return mute_group_item_array;
    }

    //简化预设名
    public static String shortPresetName(String input){
        // Keeps the last path segment and drops everything from its first dot; for example
        // "a/b/vox.v2.pre" gives "vox". An input made only of slashes splits to an empty array and
        // throws.
        String[] parts = input.split("/");
        return parts[parts.length-1].split("\\.")[0];
    }
    /**
     * Empties the USB preset lists of nine types; the Monitor, DCA and BLE lists are left as they
     * are.
     */
    public static void clear_Usb_Preset(){
        getPresetItem(KSEnum.ChannelType.ChannelType_Mono).usb_item_array.clear();
        getPresetItem(KSEnum.ChannelType.ChannelType_AES).usb_item_array.clear();
        getPresetItem(KSEnum.ChannelType.ChannelType_USB).usb_item_array.clear();
        getPresetItem(KSEnum.ChannelType.ChannelType_FX).usb_item_array.clear();
        getPresetItem(KSEnum.ChannelType.ChannelType_AUX).usb_item_array.clear();
        getPresetItem(KSEnum.ChannelType.ChannelType_MTRX).usb_item_array.clear();
        getPresetItem(KSEnum.ChannelType.ChannelType_Main).usb_item_array.clear();
        getPresetItem(KSEnum.ChannelType.ChannelType_AESOUT).usb_item_array.clear();
        getPresetItem(KSEnum.ChannelType.ChannelType_GlobalPreset).usb_item_array.clear();
    }

    public static String stringFilter(String str) throws PatternSyntaxException {
        // Removes every character in the bracket class, which holds ASCII and full-width
        // punctuation and the space, then trims. Letters, digits, '-' and '_' are kept. The
        // pattern is compiled on every call.
        String regEx = "[` ~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    //简化music名
    public static String shortMusicName(String input){
        // Returns the last path segment with its extension; for example "music/a.mp3" gives
        // "a.mp3".
        String[] parts = input.split("/");
        return parts[parts.length-1];
    }

    //简化文档名
    public static String shortDocName(String input){
        // Same as shortMusicName: the last path segment, unchanged.
        String[] parts = input.split("/");
        return parts[parts.length-1];
    }

    /**
     * Returns the default a fader resets to: 0 on RS models, otherwise the type default that the
     * *_Init methods stored for this channel and route.
     */
    public static float getFitDefault(RouterItem router_item,ChannelItem item){
        float out = 0;
        switch (DeviceItem.device_type){
            case DeviceType_RS6015:
            case DeviceType_RS6012:{
                out = 0;
            }break;
            default:{
                if(item.channel_type == KSEnum.ChannelType.ChannelType_DCA){
                    out = item.rout_type_dca;
                }else {
                    // Unlike the seek lookups, AESOUT is paired with the AUX and FX routes.
                    // Monitor and AesOut routes, and any route type without a case, give 0.
                    switch (router_item.router_type){
                        case RoutType_Off:{
                            out = item.rout_type_off;
                        }break;
                        case RoutType_AUX:{
                            switch (item.channel_type){
                                case ChannelType_Mono:
                                case ChannelType_AES:
                                case ChannelType_AESOUT:
                                case ChannelType_USB:
                                case ChannelType_FX:{
                                    out = item.rout_type_aux;
                                }break;
                                default:{
                                    out = item.rout_type_off;
                                }break;
                            }
                        }break;
                        // FX routing reads rout_type_fx. FX channels are left out of this list, so
                        // they get rout_type_off here.
                        case RoutType_FX:{
                            switch (item.channel_type) {
                                case ChannelType_Mono:
                                case ChannelType_AES:
                                case ChannelType_AESOUT:
                                case ChannelType_USB:{
                                    out = item.rout_type_fx;
                                }break;
                                default:{
                                    out = item.rout_type_off;
                                }break;
                            }
                        }break;
                        case RoutType_MTRX:{
                            switch (item.channel_type) {
                                case ChannelType_AUX:
                                case ChannelType_Main:{
                                    out = item.rout_type_mtrx;
                                }break;
                                default:{
                                    out = item.rout_type_off;
                                }break;
                            }
                        }break;
                        default:{
                            out = 0;
                        }break;
                    }
                }
            }break;
        }

        return out;

    }

    //根据不同情况获取索引
    public static int getFitIndex(KSEnum.PresetOperate_SubType subType,KSEnum.ChannelType type){
        // Returns which menu row a preset operation maps to. Mono and AES use a shorter layout;
        // for example Recall_Usb gives 1 for Mono and 2 for AUX, and an unlisted operation gives 2
        // and 4 respectively.
        int index = 0;
        switch (type){
            case ChannelType_Mono:
            case ChannelType_AES:{
                switch (subType){
                    case PresetOperate_SubType_Receive_Int:{
                        index = 0;
                    }break;
                    //从usb接收
                    case PresetOperate_SubType_Receive_Usb:{
                        index = 1;
                    }break;
                    case PresetOperate_SubType_Recall_Fac:{
                        index = 0;
                    }break;
                    //调用通道preset
                    case PresetOperate_SubType_Recall_Int:
                    case PresetOperate_SubType_Recall_Usb:{
                        index = 1;
                    }break;
                    case PresetOperate_SubType_Copy_To_Usb:{
                        index = 0;
                    }break;
                    case PresetOperate_SubType_Copy_To_Int:{
                        index = 1;
                    }break;
                    case PresetChildType_SubType_Save:{
                        index = 3;
                    }break;
                    case PresetChildType_Omit_level:{
                        index = 0;
                    }break;
                    case PresetChildType_Omit_name:{
                        index = 1;
                    }break;
                    default:{
                        index = 2;
                    }break;
                }
            }break;
            default:{
                switch (subType){
                    case PresetOperate_SubType_Receive_Int:{
                        index = 0;
                    }break;
                    case PresetOperate_SubType_Receive_Usb:{
                        index = 1;
                    }break;
                    case PresetOperate_SubType_Recall_Fac:{
                        index = 0;
                    }break;
                    //调用通道preset
                    case PresetOperate_SubType_Recall_Int:{
                        index = 1;
                    }break;
                    case PresetOperate_SubType_Recall_Usb:{
                        index = 2;
                    }break;
                    case PresetOperate_SubType_Copy_To_Usb:{
                        index = 1;
                    }break;
                    case PresetOperate_SubType_Copy_To_Int:{
                        index = 2;
                    }break;
                    case PresetOperate_SubType_Delete:{
                        index = 0;
                    }break;
                    case PresetChildType_SubType_Save:{
                        index = 3;
                    }break;
                    default:{
                        index = 4;
                    }break;
                }
            }break;
        }
        return index;
    }
    public static ArrayList getFitData(KSEnum.PresetOperate_SubType subType,String input,KSEnum.ChannelType type, Boolean saveAll,PresetChildItem presetChildItem){
        // Builds the payload list for a preset command as Integers, Strings and Booleans in a
        // fixed order. presetChildItem must be non-null for the recall, copy and delete cases,
        // because its name and type are read.
        ArrayList obj_array = new ArrayList();
        switch (type){
            case ChannelType_Mono:
            case ChannelType_AES:{
                switch (subType){
                    case PresetOperate_SubType_Recall_Fac:{
                        obj_array.add(0);
                        obj_array.add(0);
                        obj_array.add(0);
                        obj_array.add(presetChildItem.name);
                    }break;
                    case PresetOperate_SubType_Recall_Int:
                    case PresetOperate_SubType_Recall_Usb:
                    case PresetOperate_SubType_Delete:{
                        // For Mono and AES, recall and delete start with 0 for an internal preset
                        // and 1 otherwise, then 0, then the preset name.
                        obj_array.add(presetChildItem.child_type == KSEnum.PresetChildType.PresetChildType_Int?0:1);
                        obj_array.add(0);
                        obj_array.add(presetChildItem.name);
                    }break;
                    case PresetOperate_SubType_Copy_To_Usb:
                    case PresetOperate_SubType_Copy_To_Int:{
                        obj_array.add(0);
                        obj_array.add(presetChildItem.name);
                    }break;
                    case PresetChildType_SubType_Save:{
                        obj_array.add(saveAll);
                        obj_array.add(input);
                    }break;
                    default:{
                        obj_array.add(saveAll);
                    }break;
                }
            }break;
            default:{
                switch (subType){
                    case PresetOperate_SubType_Recall_Fac:
                    case PresetOperate_SubType_Recall_Int:
                    case PresetOperate_SubType_Recall_Usb:
                    case PresetOperate_SubType_Copy_To_Usb:
                    case PresetOperate_SubType_Copy_To_Int:{
                        obj_array.add(0);
                        obj_array.add(presetChildItem.name);
                    }break;
                    case PresetOperate_SubType_Delete:{
                        // For other types delete starts with 1 for internal and 2 otherwise.
                        obj_array.add(presetChildItem.child_type == KSEnum.PresetChildType.PresetChildType_Int?1:2);
                        obj_array.add(0);
                        obj_array.add(presetChildItem.name);
                    }break;
                    default:{
                        // Save and unlisted operations send 2 when saving all and 1 otherwise,
                        // followed by the name typed in.
                        obj_array.add(saveAll.booleanValue()?2:1);
                        obj_array.add(input);
                    }break;
                }
            }break;
        }
        return obj_array;
    }

    public static KSEnum.PacketType getPacketType(KSEnum.PresetOperateType operateType,KSEnum.ChannelType type){
        // Chooses the packet for a preset operation. Mono and AES channels use their own packet
        // family. Omit and any unlisted operation there use the Omit packet.
        KSEnum.PacketType tp = KSEnum.PacketType.Packet_Preset_Receive_Other_0x54_84;
        switch (type){
            case ChannelType_Mono:
            case ChannelType_AES:{
                switch (operateType){
                    //接收
                    case PresetOperateType_Receive:{
                        tp = KSEnum.PacketType.Packet_Preset_Receive_Mono_St_0x50_80;
                    }break;
                    case PresetOperateType_Save:
                    case PresetOperateType_Copy:
                    case PresetOperateType_Delete:{
                        tp = KSEnum.PacketType.Packet_Preset_More_Mono_St_0x52_82;
                    }break;
                    case PresetOperateType_Recall:{
                        tp = KSEnum.PacketType.Packet_Preset_Recall_Mono_St_0x51_81;
                    }break;
                    default:{
                        tp = KSEnum.PacketType.Packet_Preset_Omit_Mono_St_0x53_83;
                    }break;
                }
            }break;
            // Other types share one family: Omit goes with Save, Copy and Delete, and any unlisted
            // operation, including Recall, is sent as a recall.
            default:{
                switch (operateType){
                    //接收
                    case PresetOperateType_Receive:{
                        tp = KSEnum.PacketType.Packet_Preset_Receive_Other_0x54_84;
                    }break;
                    case PresetOperateType_Save:
                    case PresetOperateType_Copy:
                    case PresetOperateType_Delete:
                    case PresetOperateType_Omit:{
                        tp = KSEnum.PacketType.Packet_Preset_More_Other_0x56_86;
                    }break;
                    default:{
                        tp = KSEnum.PacketType.Packet_Preset_Recall_Other_0x55_85;
                    }break;
                }

            }break;
        }
        return tp;

    }

    //按通道类型的序号选择信号类型
    public static KSEnum.SignalType getFitSignalType(KSEnum.ChannelType type){
        KSEnum.SignalType output;
        // Any ordinal without a case (7, 9, 10, or 12 and up) gives Signal_DCA, and ordinal 1
        // gives Signal_FxEffect rather than Signal_FX.
        switch (type.ordinal()){
            case 0:{
                output = KSEnum.SignalType.Signal_Mono;
            }break;
            case 1:{
                output = KSEnum.SignalType.Signal_FxEffect;
            }break;
            case 2:{
                output = KSEnum.SignalType.Signal_USB;
            }break;
            case 3:{
                output = KSEnum.SignalType.Signal_Stein;
            }break;
            case 4:{
                output = KSEnum.SignalType.Signal_AesOut;
            }break;
            case 5:{
                output = KSEnum.SignalType.Signal_AUX;
            }break;
            case 6:{
                output = KSEnum.SignalType.Signal_MTRX;
            }break;
            case 8:{
                output = KSEnum.SignalType.Signal_Main;
            }break;
            case 11:{
                output = KSEnum.SignalType.Signal_GlobalPreset;
            }break;
            default:{
                output = KSEnum.SignalType.Signal_DCA;
            }break;
        }
        return output;
    }

    //按设备类型的序号决定PEQ段的类型
    public static KSEnum.PeqHandleType getHandleType(ChannelItem item,int seg){
        // Maps a band position to its PEQ band. Three-band channels use HPF, LF and HF; six-band
        // channels add LMF, HMF and LPF. Any seg past the list gives the last band. Example: seg 2
        // is HF on a three-band channel and LMF on a six-band one.
        KSEnum.PeqHandleType output = KSEnum.PeqHandleType.PeqHandleType_LPF;

        boolean threeBand;
        // The cases are DeviceType ordinals: for the listed ones only FX is three-band, and for
        // the rest FX and USB are.
        switch (DeviceItem.device_type.ordinal()){
            case 0:
            case 2:
            case 4:
            case 5:
            case 6:
            case 10:
            case 11:
            case 12:
            {
                threeBand = item.channel_type == KSEnum.ChannelType.ChannelType_FX;
            }
            break;
            default:
            {
                threeBand = item.channel_type == KSEnum.ChannelType.ChannelType_USB || item.channel_type == KSEnum.ChannelType.ChannelType_FX;
            }
            break;
        }

        if(threeBand) {
            if (seg == 0) {
                output = KSEnum.PeqHandleType.PeqHandleType_HPF;
            } else if (seg == 1) {
                output = KSEnum.PeqHandleType.PeqHandleType_LF;
            } else {
                output = KSEnum.PeqHandleType.PeqHandleType_HF;
            }
        }else {
            if (seg == 0) {
                output = KSEnum.PeqHandleType.PeqHandleType_HPF;
            } else if (seg == 1) {
                output = KSEnum.PeqHandleType.PeqHandleType_LF;
            } else if (seg == 2) {
                output = KSEnum.PeqHandleType.PeqHandleType_LMF;
            } else if (seg == 3) {
                output = KSEnum.PeqHandleType.PeqHandleType_HMF;
            } else if (seg == 4) {
                output = KSEnum.PeqHandleType.PeqHandleType_HF;
            } else {
                output = KSEnum.PeqHandleType.PeqHandleType_LPF;
            }
        }

        return output;
    }

    //处理copy
    public static void dealCopy(ChannelItem sender_Item,int copy_state){
        // copy_state is a bit mask over channel numbers of the sender's type: bit i set copies to
        // channel i, and a linked target's partner gets the copy too. Example: mask 5 (binary 101)
        // copies to channels 0 and 2. Only the lowest ch_count bits are read.
        sender_Item.copy_state = copy_state;
        for(int i=0;i< sender_Item.ch_count;i++){
            int temp = (1 << i);
            if((copy_state & temp) != 0){
                //对选中的频道进行拷贝
                ChannelItem dst = getChannelItem(sender_Item.channel_type,i);
                doChannelCopy(sender_Item,dst);
                // The partner gets its copy straight from the sender, not from dst.
                if(dst.config_link){
                    ChannelItem side_dst = getSide_ChannelItem(dst);
                    doChannelCopy(sender_Item,side_dst);
                }
            }
        }
    }

    //查找group中被check的频道
    public static ChannelItem find_Group_Check(int index){
        // Searches the inputs, then the outputs, for the item whose num_for_nor_router equals
        // index. With no match it returns the last output scanned, the last input when there are
        // no outputs, or null when both lists are empty.
        ChannelItem out_item = null;
        for(int i=0;i<getInputChannelItemArray().size();i++){
            out_item  = getInputChannelItemArray().get(i);
            if(out_item.num_for_nor_router == index){
                return out_item;
            }
        }
        for(int i=0;i<getOutputChannelItemArray().size();i++){
            out_item  = getOutputChannelItemArray().get(i);
            if(out_item.num_for_nor_router == index){
                return out_item;
            }
        }
        return out_item;
    }

    public static ArrayList<ChannelItem> getTopItems_to_Simple() {
        // Builds the top row of the simple layout once. RS models get one Monitor, every AESOUT
        // and one DCA; LJYZY_20 gets one Monitor, every FX and one DCA. Other models get an empty
        // list, which is rebuilt, still empty, on every call.
        if(topItems_to_Simple.size() == 0){
            ArrayList<ChannelItem> list = getChItemArray();
            ArrayList<ChannelItem> picked = new ArrayList<ChannelItem>();
            for(int i=0;i<list.size();i++){
                ChannelItem item = list.get(i);
                switch (DeviceItem.device_type) {
                    case DeviceType_RS6015:
                    case DeviceType_RS6012: {
                        switch (item.channel_type) {
                            case ChannelType_AESOUT:
                            case ChannelType_DCA:
                            case ChannelType_Monitor: {
                                picked.add(item);
                                break;
                            }
                            default:
                                break;
                        }
                    }break;
                    case DeviceType_LJYZY_20: {
                        switch (item.channel_type) {
                            case ChannelType_DCA:
                            case ChannelType_Monitor:
                            case ChannelType_FX: {
                                picked.add(item);
                                break;
                            }
                            default:
                                break;
                        }
                    }break;
                    default:{

                    }break;
                }
            }
            switch (DeviceItem.device_type) {
                case DeviceType_RS6015:
                case DeviceType_RS6012: {
                    // Each pass adds in a fixed order. The first Monitor and first DCA loops stop
                    // after one item, while the AESOUT loop adds all of them.
                    for(int i=0;i<picked.size();i++) {
                        ChannelItem item = picked.get(i);
                        if(item.channel_type == KSEnum.ChannelType.ChannelType_Monitor) {
                            topItems_to_Simple.add(item);
                            break;
                        }
                    }
                    for(int i=0;i<picked.size();i++) {
                        ChannelItem item = picked.get(i);
                        if(item.channel_type == KSEnum.ChannelType.ChannelType_AESOUT) {
                            topItems_to_Simple.add(item);
                        }
                    }

                    for(int i=0;i<picked.size();i++) {
                        ChannelItem item = picked.get(i);
                        if(item.channel_type == KSEnum.ChannelType.ChannelType_DCA) {
                            topItems_to_Simple.add(item);
                            break;
                        }
                    }
                }break;
                case DeviceType_LJYZY_20: {
                    for(int i=0;i<picked.size();i++) {
                        ChannelItem item = picked.get(i);
                        if(item.channel_type == KSEnum.ChannelType.ChannelType_Monitor) {
                            topItems_to_Simple.add(item);
                            break;
                        }
                    }
                    for(int i=0;i<picked.size();i++) {
                        ChannelItem item = picked.get(i);
                        if(item.channel_type == KSEnum.ChannelType.ChannelType_FX) {
                            topItems_to_Simple.add(item);
                        }
                    }
                    for(int i=0;i<picked.size();i++) {
                        ChannelItem item = picked.get(i);
                        if(item.channel_type == KSEnum.ChannelType.ChannelType_DCA) {
                            topItems_to_Simple.add(item);
                            break;
                        }
                    }
                }break;
                default:{

                }break;
            }
        }
        return topItems_to_Simple;
    }

    public static ArrayList<ChannelItem> getCenterItems_to_Simple() {
        // RS models get the first CUE or a None placeholder, then the FX channels in reverse frame
        // order, padded once with another placeholder if there are fewer than three entries.
        // LJYZY_20 gets the leading Mono channels with channel_num below 3.
        if(centerItems_to_Simple.size() == 0){
            ArrayList<ChannelItem> list = getChItemArray();
            ArrayList<ChannelItem> picked = new ArrayList<ChannelItem>();
            for(int i=0;i<list.size();i++){
                ChannelItem item = list.get(i);
                switch (DeviceItem.device_type) {
                    case DeviceType_RS6015:
                    case DeviceType_RS6012: {
                        switch (item.channel_type) {
                            case ChannelType_FX:
                            case ChannelType_CUE: {
                                picked.add(item);
                                break;
                            }
                            default:
                                break;
                        }
                    }break;
                    case DeviceType_LJYZY_20: {
                        switch (item.channel_type) {
                            case ChannelType_Mono: {
                                picked.add(item);
                                break;
                            }
                            default:
                                break;
                        }
                    }break;
                    default:{

                    }break;
                }
            }
            switch (DeviceItem.device_type) {
                case DeviceType_RS6015:
                case DeviceType_RS6012: {
                    for(int i=0;i<picked.size();i++) {
                        ChannelItem item = picked.get(i);
                        if(item.channel_type == KSEnum.ChannelType.ChannelType_CUE) {
                            centerItems_to_Simple.add(item);
                            break;
                        }
                    }
                    // Placeholders are new ChannelItems of type None that are not in
                    // ch_item_array, so they keep slot positions fixed without referring to a real
                    // channel.
                    if(centerItems_to_Simple.size()<1) {
                        ChannelItem item = new ChannelItem();
                        item.setChannelType(KSEnum.ChannelType.ChannelType_None);
                        centerItems_to_Simple.add(item);
                    }
                    for(int i=0;i<picked.size();i++) {
                        int inx = picked.size()-1-i;
                        ChannelItem item = picked.get(inx);
                        if(item.channel_type == KSEnum.ChannelType.ChannelType_FX) {
                            centerItems_to_Simple.add(item);
                        }
                    }
                    // Pads only once. With one FX the list becomes CUE, FX, placeholder; with no
                    // CUE and no FX it holds two placeholders.
                    if(centerItems_to_Simple.size()<3) {
                        ChannelItem item = new ChannelItem();
                        item.setChannelType(KSEnum.ChannelType.ChannelType_None);
                        centerItems_to_Simple.add(item);
                    }
                }break;
                case DeviceType_LJYZY_20: {
                    for(int i=0;i<picked.size();i++) {
                        ChannelItem item = picked.get(i);
                        // Stops at the first item that is not Mono or has channel_num 3 or more,
                        // so channels 0 to 2 are kept in frame order.
                        if(item.channel_type != KSEnum.ChannelType.ChannelType_Mono || item.channel_num >=3) {
                            break;
                        }
                        centerItems_to_Simple.add(item);
                    }
                }break;
                default:{

                }break;
            }
        }
        return centerItems_to_Simple;
    }

    public static ArrayList<ChannelItem> getBottomItems_to_Simple() {
        // RS models get the first BLE, the first AES, a None placeholder if fewer than two
        // entries, then every Mono channel in reverse order. LJYZY_20 gets Mono from channel_num 3
        // up, then all AES, then all USB.
        if(bottomItems_to_Simple.size() == 0){
            ArrayList<ChannelItem> list = getChItemArray();
            ArrayList<ChannelItem> picked = new ArrayList<ChannelItem>();
            for(int i=0;i<list.size();i++){
                ChannelItem item = list.get(i);
                switch (DeviceItem.device_type) {
                    case DeviceType_RS6015:
                    case DeviceType_RS6012: {
                        switch (item.channel_type) {
                            case ChannelType_Mono:
                            case ChannelType_BLE:
                            case ChannelType_AES:{
                                picked.add(item);
                                break;
                            }
                            default:
                                break;
                        }
                    }break;
                    case DeviceType_LJYZY_20: {
                        switch (item.channel_type) {
                            case ChannelType_Mono:
                            case ChannelType_USB:
                            case ChannelType_AES: {
                                picked.add(item);
                                break;
                            }
                            default:
                                break;
                        }
                    }break;
                    default:{

                    }break;
                }
            }
            switch (DeviceItem.device_type) {
                case DeviceType_RS6015:
                case DeviceType_RS6012: {
                    for(int i=0;i<picked.size();i++) {
                        ChannelItem item = picked.get(i);
                        if(item.channel_type == KSEnum.ChannelType.ChannelType_BLE) {
                            bottomItems_to_Simple.add(item);
                            break;
                        }
                    }
                    for(int i=0;i<picked.size();i++) {
                        ChannelItem item = picked.get(i);
                        if(item.channel_type == KSEnum.ChannelType.ChannelType_AES) {
                            bottomItems_to_Simple.add(item);
                            break;
                        }
                    }
                    if(bottomItems_to_Simple.size()<2) {
                        ChannelItem item = new ChannelItem();
                        item.setChannelType(KSEnum.ChannelType.ChannelType_None);
                        bottomItems_to_Simple.add(item);
                    }
                    for(int i=0;i<picked.size();i++) {
                        int inx = picked.size()-1-i;
                        ChannelItem item = picked.get(inx);
                        if(item.channel_type == KSEnum.ChannelType.ChannelType_Mono) {
                            bottomItems_to_Simple.add(item);
                        }
                    }
                }break;
                case DeviceType_LJYZY_20: {
                    for(int i=0;i<picked.size();i++) {
                        ChannelItem item = picked.get(i);
                        if(item.channel_type == KSEnum.ChannelType.ChannelType_Mono && item.channel_num>=3) {
                            bottomItems_to_Simple.add(item);
                        }
                    }
                    for(int i=0;i<picked.size();i++) {
                        ChannelItem item = picked.get(i);
                        if(item.channel_type == KSEnum.ChannelType.ChannelType_AES) {
                            bottomItems_to_Simple.add(item);
                        }
                    }
                    for(int i=0;i<picked.size();i++) {
                        ChannelItem item = picked.get(i);
                        if(item.channel_type == KSEnum.ChannelType.ChannelType_USB) {
                            bottomItems_to_Simple.add(item);
                        }
                    }

                }break;
                default:{

                }break;
            }
        }
        return bottomItems_to_Simple;
    }

    /**
     * Returns the first route of the given type, or null when the device has none.
     */
    public static RouterItem getRouterItem(KSEnum.KSRoutType toType) {
        ArrayList<RouterItem> routerItemArray = getRouterItemArray();
        for(int i = 0;i < routerItemArray.size();i++){
            RouterItem routerItem = routerItemArray.get(i);
            if(routerItem.router_type == toType){
                return routerItem;
            }
        }
        return null;
    }

    /**
     * Classifies channel types as inputs or outputs; DCA, CUE, GlobalPreset and None fall through
     * to Other_Channel.
     */
    public static KSEnum.Ch_IO_Type ch_IO_Type(ChannelType toType) {
        switch (toType) {
            case ChannelType_Mono: return KSEnum.Ch_IO_Type.Input_Channel;
            case ChannelType_FX:return KSEnum.Ch_IO_Type.Input_Channel;
            case ChannelType_AES:return KSEnum.Ch_IO_Type.Input_Channel;
            case ChannelType_BLE:return KSEnum.Ch_IO_Type.Input_Channel;
            case ChannelType_USB:return KSEnum.Ch_IO_Type.Input_Channel;
            case ChannelType_AESOUT:return KSEnum.Ch_IO_Type.Output_Channel;
            case ChannelType_AUX:return KSEnum.Ch_IO_Type.Output_Channel;
            case ChannelType_MTRX:return KSEnum.Ch_IO_Type.Output_Channel;
            case ChannelType_Main:return KSEnum.Ch_IO_Type.Output_Channel;
            case ChannelType_Monitor:return KSEnum.Ch_IO_Type.Output_Channel;
            default:break;
        }
        return KSEnum.Ch_IO_Type.Other_Channel;
    }

    /**
     * Compares the device code with each effect's enumToInt in turn. The plain Guitar type is
     * recognised only on RS6012/RS6015, and anything else gives Effect_Type_Blank.
     */
    public static Effect_Type getEffect_Type(int intValue) {
        if (intValue == Effect_Type_Chorus.enumToInt()) {
            return Effect_Type_Chorus;
        }
        else if (intValue == Effect_Type_Flanger.enumToInt()) {
            return Effect_Type_Flanger;
        }
        else if (intValue == Effect_Type_PitchShift.enumToInt()) {
            return Effect_Type_PitchShift;
        }
        else if (intValue == Effect_Type_Echo.enumToInt()) {
            return Effect_Type_Echo;
        }
        else if (intValue == Effect_Type_StereoDelay.enumToInt()) {
            return Effect_Type_StereoDelay;
        }
        else if (intValue == Effect_Type_Reverb.enumToInt()) {
            return Effect_Type_Reverb;
        }
        else if (intValue == Effect_Type_Single_Delay.enumToInt()) {
            return Effect_Type_Single_Delay;
        }
        else if (intValue == Effect_Type_Guitar_1216.enumToInt()) {
            return Effect_Type_Guitar_1216;
        }
        else
        {
            switch (DeviceItem.device_type) {
                case DeviceType_RS6015:
                {
                    if (intValue == Effect_Type_Guitar.enumToInt()) {
                        return Effect_Type_Guitar;
                    }
                }
                break;
                case DeviceType_RS6012:
                {
                    if (intValue == Effect_Type_Guitar.enumToInt()) {
                        return Effect_Type_Guitar;
                    }
                }
                break;
                default:
                    break;
            }
        }
        return Effect_Type_Blank;
    }

    public static EffectItem getEffectItem(ChannelItem oneChannelItem, KSEnum.Effect_Type effectType) {
        // Returns the first entry of the given type, or the last entry when none matches.
        // effect_array must be non-empty, which holds for FX items.
        EffectItem one = oneChannelItem.effect_array.get(oneChannelItem.effect_array.size() - 1);
        for(int j = 0;j < oneChannelItem.effect_array.size();j++) {
             one = oneChannelItem.effect_array.get(j);
            if (one.effect_type == effectType) {
                return one;
            }
        }
        return one;
    }
    public static EffectItem getEffectItem(int back_index) {
        // Same search over ProParm.getEffectArray by effect_index; the array is fetched again on
        // every pass of the loop.
        EffectItem one = ProParm.getEffectArray().get(ProParm.getEffectArray().size() - 1);
        for(int j = 0;j < ProParm.getEffectArray().size();j++) {
            one = ProParm.getEffectArray().get(j);
            if (one.effect_index == back_index) {
                return one;
            }
        }
        return one;
    }


    /**
     * On RS models an AESOUT channel's pan is stored on the channel, and other channels store one
     * pan per AES-out route slot; a pan on any other route is dropped.
     */
    public static void save_Pan(ChannelItem rFinalChannelItem, RouterItem toRouterItem, float pan) {
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
            {
                switch (rFinalChannelItem.channel_type) {
                    case ChannelType_AESOUT:
                    {
                        rFinalChannelItem.config_current_pan = pan;
                        break;
                    }
                    default:
                    {
                        switch (toRouterItem.router_type) {
                            case RoutType_AesOut: rFinalChannelItem.rout_type_aes_out_pan_array[toRouterItem.router_num] = pan; break;
                            default: break;
                        }
                    }
                }
            }
            break;
            // Other models set the channel pan and give a partner, when canSaveSide allows, the
            // mirrored value; for example 0.3 on a linked channel sets its partner to -0.3.
            default:
            {
                rFinalChannelItem.config_current_pan = pan;
                if (canSaveSide(rFinalChannelItem)) {
                    getSide_ChannelItem(rFinalChannelItem).config_current_pan = -rFinalChannelItem.config_current_pan;
                }
            }
            break;
        }

    }
    /**
     * Clears and refills the preset entries of one type. For FX it also fills each effect's own
     * user and factory lists before the shared preset item below.
     */
    public static void InitPreset(ChannelType channelType) {
        switch (channelType) {
            case ChannelType_FX:
            {
                ArrayList<EffectItem> effectArray = ProParm.getEffectArray();
                for(int k = 0; k < effectArray.size(); k++) {
                    EffectItem oneItem = effectArray.get(k);
                    ArrayList<PresetChildItem> user_item_array = oneItem.int_item_array;
                    // Each effect's user and factory lists are cleared before refilling, so
                    // calling this again does not duplicate entries.
                    user_item_array.clear();
                    oneItem.fac_item_array.clear();
                    // Blank and Guitar effects get no user presets. Guitar also has no case in the
                    // factory switch below, so its factory list stays empty.
                    switch (oneItem.effect_type) {
                        case Effect_Type_Blank:
                        case Effect_Type_Guitar:
                            break;
                        default: {
                            InitPresetChildItemArray(user_item_array, PresetChildType.PresetChildType_Int);
                        }
                        break;
                    }
                    ArrayList<PresetChildItem> preset_item_array = oneItem.fac_item_array;
                    // Factory names are fixed per effect type: three for Chorus, one for Flanger,
                    // two for PitchShift, ten each for Echo and StereoDelay, and twenty for
                    // Reverb.
                    switch (oneItem.effect_type) {
                        case Effect_Type_Blank: {

                        }
                        break;
                        case Effect_Type_Chorus: {
                            PresetChildItem one = new PresetChildItem();
                            one.child_type = PresetChildType.PresetChildType_Fac;
                            one.name = "Chorus_slow";
                            preset_item_array.add(one);

                            PresetChildItem one2 = new PresetChildItem();
                            one2.child_type = PresetChildType.PresetChildType_Fac;
                            one2.name = "Chorus_med";
                            preset_item_array.add(one2);

                            PresetChildItem one3 = new PresetChildItem();
                            one3.child_type = PresetChildType.PresetChildType_Fac;
                            one3.name = "Chorus_fast";
                            preset_item_array.add(one3);
                        }
                        break;
                        case Effect_Type_Flanger: {

                            PresetChildItem one = new PresetChildItem();
                            one.child_type = PresetChildType.PresetChildType_Fac;
                            one.name = "Flanger_Flanger";
                            preset_item_array.add(one);
                        }
                        break;
                        case Effect_Type_PitchShift: {
                            PresetChildItem one = new PresetChildItem();
                            one.child_type = PresetChildType.PresetChildType_Fac;
                            one.name = "PitchShift_Light_Detune";
                            preset_item_array.add(one);

                            PresetChildItem one2 = new PresetChildItem();
                            one2.child_type = PresetChildType.PresetChildType_Fac;
                            one2.name = "PitchShift_Medium_Detune";
                            preset_item_array.add(one2);
                        }
                        break;
                        case Effect_Type_Echo: {
                            PresetChildItem one = new PresetChildItem();
                            one.child_type = PresetChildType.PresetChildType_Fac;
                            one.name = "EchoDelay_50ms";
                            preset_item_array.add(one);

                            PresetChildItem one2 = new PresetChildItem();
                            one2.child_type = PresetChildType.PresetChildType_Fac;
                            one2.name = "EchoDelay_95ms";
                            preset_item_array.add(one2);

                            PresetChildItem one3 = new PresetChildItem();
                            one3.child_type = PresetChildType.PresetChildType_Fac;
                            one3.name = "EchoDelay_140ms";
                            preset_item_array.add(one3);

                            PresetChildItem one4 = new PresetChildItem();
                            one4.child_type = PresetChildType.PresetChildType_Fac;
                            one4.name = "EchoDelay_185ms";
                            preset_item_array.add(one4);

                            PresetChildItem one5 = new PresetChildItem();
                            one5.child_type = PresetChildType.PresetChildType_Fac;
                            one5.name = "EchoDelay_230ms";
                            preset_item_array.add(one5);

                            PresetChildItem one6 = new PresetChildItem();
                            one6.child_type = PresetChildType.PresetChildType_Fac;
                            one6.name = "EchoDelay_280ms";
                            preset_item_array.add(one6);

                            PresetChildItem one7 = new PresetChildItem();
                            one7.child_type = PresetChildType.PresetChildType_Fac;
                            one7.name = "EchoDelay_325ms";
                            preset_item_array.add(one7);

                            PresetChildItem one8 = new PresetChildItem();
                            one8.child_type = PresetChildType.PresetChildType_Fac;
                            one8.name = "EchoDelay_370ms";
                            preset_item_array.add(one8);

                            PresetChildItem one9 = new PresetChildItem();
                            one9.child_type = PresetChildType.PresetChildType_Fac;
                            one9.name = "EchoDelay_420ms";
                            preset_item_array.add(one9);

                            PresetChildItem one10 = new PresetChildItem();
                            one10.child_type = PresetChildType.PresetChildType_Fac;
                            one10.name = "EchoDelay_465ms";
                            preset_item_array.add(one10);
                        }
                        break;
                        case Effect_Type_StereoDelay: {
                            PresetChildItem one = new PresetChildItem();
                            one.child_type = PresetChildType.PresetChildType_Fac;
                            one.name = "StereoDelay_50ms";
                            preset_item_array.add(one);

                            PresetChildItem one2 = new PresetChildItem();
                            one2.child_type = PresetChildType.PresetChildType_Fac;
                            one2.name = "StereoDelay_95ms";
                            preset_item_array.add(one2);

                            PresetChildItem one3 = new PresetChildItem();
                            one3.child_type = PresetChildType.PresetChildType_Fac;
                            one3.name = "StereoDelay_140ms";
                            preset_item_array.add(one3);

                            PresetChildItem one4 = new PresetChildItem();
                            one4.child_type = PresetChildType.PresetChildType_Fac;
                            one4.name = "StereoDelay_185ms";
                            preset_item_array.add(one4);

                            PresetChildItem one5 = new PresetChildItem();
                            one5.child_type = PresetChildType.PresetChildType_Fac;
                            one5.name = "StereoDelay_230ms";
                            preset_item_array.add(one5);

                            PresetChildItem one6 = new PresetChildItem();
                            one6.child_type = PresetChildType.PresetChildType_Fac;
                            one6.name = "StereoDelay_280ms";
                            preset_item_array.add(one6);

                            PresetChildItem one7 = new PresetChildItem();
                            one7.child_type = PresetChildType.PresetChildType_Fac;
                            one7.name = "StereoDelay_325ms";
                            preset_item_array.add(one7);

                            PresetChildItem one8 = new PresetChildItem();
                            one8.child_type = PresetChildType.PresetChildType_Fac;
                            one8.name = "StereoDelay_370ms";
                            preset_item_array.add(one8);

                            PresetChildItem one9 = new PresetChildItem();
                            one9.child_type = PresetChildType.PresetChildType_Fac;
                            one9.name = "StereoDelay_420ms";
                            preset_item_array.add(one9);

                            PresetChildItem one10 = new PresetChildItem();
                            one10.child_type = PresetChildType.PresetChildType_Fac;
                            one10.name = "StereoDelay_465ms";
                            preset_item_array.add(one10);
                        }
                        break;
                        case Effect_Type_Reverb: {
                            PresetChildItem one = new PresetChildItem();
                            one.child_type = PresetChildType.PresetChildType_Fac;
                            one.name = "Reverb_Large_Room_1";
                            preset_item_array.add(one);

                            PresetChildItem one2 = new PresetChildItem();
                            one2.child_type = PresetChildType.PresetChildType_Fac;
                            one2.name = "Reverb_Large_Room_2";
                            preset_item_array.add(one2);

                            PresetChildItem one3 = new PresetChildItem();
                            one3.child_type = PresetChildType.PresetChildType_Fac;
                            one3.name = "Reverb_Large_Hall_1";
                            preset_item_array.add(one3);

                            PresetChildItem one4 = new PresetChildItem();
                            one4.child_type = PresetChildType.PresetChildType_Fac;
                            one4.name = "Reverb_Large_Hall_2";
                            preset_item_array.add(one4);

                            PresetChildItem one5 = new PresetChildItem();
                            one5.child_type = PresetChildType.PresetChildType_Fac;
                            one5.name = "Reverb_Large_Hall_3";
                            preset_item_array.add(one5);

                            PresetChildItem one6 = new PresetChildItem();
                            one6.child_type = PresetChildType.PresetChildType_Fac;
                            one6.name = "Reverb_Church_1";
                            preset_item_array.add(one6);

                            PresetChildItem one7 = new PresetChildItem();
                            one7.child_type = PresetChildType.PresetChildType_Fac;
                            one7.name = "Reverb_Church_2";
                            preset_item_array.add(one7);

                            PresetChildItem one8 = new PresetChildItem();
                            one8.child_type = PresetChildType.PresetChildType_Fac;
                            one8.name = "Reverb_Cathedral_1";
                            preset_item_array.add(one8);

                            PresetChildItem one9 = new PresetChildItem();
                            one9.child_type = PresetChildType.PresetChildType_Fac;
                            one9.name = "Reverb_Cathedral_2";
                            preset_item_array.add(one9);

                            PresetChildItem one10 = new PresetChildItem();
                            one10.child_type = PresetChildType.PresetChildType_Fac;
                            one10.name = "Reverb_Cathedral_3";
                            preset_item_array.add(one10);

                            PresetChildItem one11 = new PresetChildItem();
                            one11.child_type = PresetChildType.PresetChildType_Fac;
                            one11.name = "Reverb_Short_Plate_1";
                            preset_item_array.add(one11);

                            PresetChildItem one12 = new PresetChildItem();
                            one12.child_type = PresetChildType.PresetChildType_Fac;
                            one12.name = "Reverb_Short_Plate_2";
                            preset_item_array.add(one12);

                            PresetChildItem one13 = new PresetChildItem();
                            one13.child_type = PresetChildType.PresetChildType_Fac;
                            one13.name = "Reverb_Short_Plate_3";
                            preset_item_array.add(one13);

                            PresetChildItem one14 = new PresetChildItem();
                            one14.child_type = PresetChildType.PresetChildType_Fac;
                            one14.name = "Reverb_MediumPlate_1";
                            preset_item_array.add(one14);

                            PresetChildItem one15 = new PresetChildItem();
                            one15.child_type = PresetChildType.PresetChildType_Fac;
                            one15.name = "Reverb_MediumPlate_2";
                            preset_item_array.add(one15);

                            PresetChildItem one16 = new PresetChildItem();
                            one16.child_type = PresetChildType.PresetChildType_Fac;
                            one16.name = "Reverb_MediumPlate_3";
                            preset_item_array.add(one16);

                            PresetChildItem one17 = new PresetChildItem();
                            one17.child_type = PresetChildType.PresetChildType_Fac;
                            one17.name = "Reverb_Long_Plate_1";
                            preset_item_array.add(one17);

                            PresetChildItem one18 = new PresetChildItem();
                            one18.child_type = PresetChildType.PresetChildType_Fac;
                            one18.name = "Reverb_Long_Plate_2";
                            preset_item_array.add(one18);

                            PresetChildItem one19 = new PresetChildItem();
                            one19.child_type = PresetChildType.PresetChildType_Fac;
                            one19.name = "Reverb_Long_Plate_3";
                            preset_item_array.add(one19);

                            PresetChildItem one20 = new PresetChildItem();
                            one20.child_type = PresetChildType.PresetChildType_Fac;
                            one20.name = "Reverb_Long_Plate_4";
                            preset_item_array.add(one20);
                        }
                        break;
                    }
                    // Factory presets are numbered 0, 1, 2 and so on in the order added above.
                    for (int i = 0; i < preset_item_array.size(); i++) {
                        PresetChildItem obj = preset_item_array.get(i);
                        obj.preset_index = i;
                    }
                }
            }
            break;
            default:
            break;
        }
            // Runs for every type, FX included. getPresetItem gives null for a type without an
            // entry, but every type that InitPreset() passes has one.
            PresetItem one = getPresetItem(channelType);
            one.fac_item_array.clear();
            one.int_item_array.clear();
            InitPresetChildItemArray(one.fac_item_array, PresetChildType.PresetChildType_Fac);
            InitPresetChildItemArray(one.int_item_array, PresetChildType.PresetChildType_Int);
    }

    /**
     * Only RS models get built-in entries: three named Factory1 to Factory3 or User1 to User3,
     * with preset_index 0 to 2. On other models nothing is added.
     */
    public static void InitPresetChildItemArray(ArrayList<PresetChildItem> preset_item_array, PresetChildType child_type ) {
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case  DeviceType_RS6012:
            {
                String prefix = child_type == PresetChildType.PresetChildType_Fac ? "Factory" : "User";
                for(int i = 0;i < 3;i++)
                {
                    PresetChildItem one = new PresetChildItem();
                    one.child_type = child_type;
                    one.name = prefix + (i + 1);
                    one.preset_index=i;
                    preset_item_array.add(one);
                }
            }
            break;
            default:
                break;
        }
    }

    public static void InitPreset() {
        // Refills seven types. The USB, AUX, MTRX, DCA and Main preset lists are not touched here.
        InitPreset(ChannelType_GlobalPreset);
        InitPreset(ChannelType_Mono);
        InitPreset(ChannelType_AES);
        InitPreset(ChannelType_BLE);
        InitPreset(ChannelType_FX);
        InitPreset(ChannelType_AESOUT);
        InitPreset(ChannelType_Monitor);
    }

    public static ArrayList<PresetChildItem> getScenePresetItems() {
        // Built once: a "Current Scene" entry first, then the global preset's factory and internal
        // entries. It holds the same entry objects, and a later InitPreset clears the source lists
        // without rebuilding this one.
        if(scenePresetItems.size() == 0){
            PresetItem one = getPresetItem(ChannelType_GlobalPreset);
            ArrayList<PresetChildItem> fac_item_array = one.fac_item_array;
            ArrayList<PresetChildItem> int_item_array = one.int_item_array;

            // This first entry has no child_type set; powerOn_Scene() picks it by default.
            PresetChildItem item = new PresetChildItem();
            item.name = "Current Scene";
            scenePresetItems.add(item);

            for (int i = 0; i < fac_item_array.size(); i++) {
                PresetChildItem one2 = fac_item_array.get(i);
                scenePresetItems.add(one2);
            }

            for (int i = 0; i < int_item_array.size(); i++) {
                PresetChildItem one2 = int_item_array.get(i);
                scenePresetItems.add(one2);
            }
        }
        return scenePresetItems;
    }
    public static PresetChildItem powerOn_Scene() {
        // The scene list is built on demand, so this never sees an empty list.
        if (powerOn_Scene == null) {
             powerOn_Scene = getScenePresetItems().get(0);
        }

        return powerOn_Scene;
    }

    /**
     * Returns the routes a channel of this type can send to, in route-list order. Inputs get FX,
     * AESOUT, AUX and Monitor routes, FX channels the same minus FX, and AUX or Main the MTRX
     * routes. On TF10/TF12, USB gets none.
     */
    public static ArrayList<RouterItem> getRouterItemArray(ChannelType channelType) {
        ArrayList<RouterItem> rROutArrayItems = new ArrayList<RouterItem>();
        ArrayList<RouterItem> oldItems = getRouterItemArray();
        for(int k = 0; k < oldItems.size(); k++){
            RouterItem item = oldItems.get(k);
            ChannelType oneType = item.channel_type;
            switch (DeviceItem.device_type) {
                case DeviceType_TF10:
                case DeviceType_TF12:
                {
                    // The empty ';' statements only sit between fall-through labels; control falls
                    // through to the add.
                    switch (channelType) {
                        case ChannelType_Mono:
                            ;
                        case ChannelType_AES:;
                        case ChannelType_BLE:
                        {
                            switch (oneType) {
                                case ChannelType_FX: ;
                                case ChannelType_AESOUT:;
                                case ChannelType_AUX: ;
                                case ChannelType_Monitor: rROutArrayItems.add(item); break ;
                                default: break ;
                            }
                        }
                        break ;
                        case ChannelType_FX:{
                            switch (oneType) {
                                case ChannelType_AESOUT: ;
                                case ChannelType_AUX: ;
                                case ChannelType_Monitor:
                                rROutArrayItems.add(item); break;
                        default: break ;
                            }
                        }
                        break ;
                       case ChannelType_AUX:;
                        case ChannelType_Main:{
                            switch (oneType) {
                                case ChannelType_MTRX:rROutArrayItems.add(item); break ;
                                default: break ;
                            }
                        }
                        break ;
                        default: break;
                    }
                }
                break;
                default:
                {
                    switch (channelType) {
                        case ChannelType_Mono: ;
                        case ChannelType_AES:  ;
                        case ChannelType_BLE:  ;
                        case ChannelType_USB:
                        {
                            switch (oneType) {
                                case ChannelType_FX:     ;
                                case ChannelType_AESOUT: ;
                                case ChannelType_AUX:    ;
                                case ChannelType_Monitor: rROutArrayItems.add(item); break ;
                                    default: break ;
                            }

                        }
                        break ;
                        case ChannelType_FX:{
                            switch (oneType) {
                                case ChannelType_AESOUT: ;
                                case ChannelType_AUX:     ;
                                case ChannelType_Monitor:
                                    rROutArrayItems.add(item); break;
                                    default: break ;
                            }
                        }
                        break ;
                        case ChannelType_AUX:  ;
                        case ChannelType_Main: {
                            switch (oneType) {
                                case ChannelType_MTRX: rROutArrayItems.add(item); break ;
                                    default: break ;
                            }
                        }
                        break ;
                        default: break;
                    }
                }
                break;
            }
        }
        // On TQ22 a null separator is appended for every channel type, followed by the MTRX routes
        // once more when the type is Main, so callers must skip null entries.
        switch (DeviceItem.device_type) {
                        case DeviceType_TQ22:
                        {
                            rROutArrayItems.add(null);
                            for(int k = 0; k < oldItems.size(); k++){
                                RouterItem item = oldItems.get(k);
                                ChannelType oneType = item.channel_type;
                                switch (oneType) {
                                        case ChannelType_MTRX: {
                                                        if (channelType ==ChannelType_Main) {
                                                                                rROutArrayItems.add(item);
                                                        }
                                   }
                                    break;
                                    default: break;
                                }
                            }
                        }
                        break;
                        default:break;
                }
        return rROutArrayItems;
    }

/**
 * Static helpers for channel lookup, meter updates, input checks, resource caches, files and time
 * text. All state is static and shared by every caller.
 */
    /// 全局调试标识

    

    ///MARK: 获取用于处理的数据 channel_num 与 num_for_nor_router 一一 对应
    // from_index -->起点
    // to_index   -->终点
    // forward 真-->正向寻找  假-->逆向寻找
    public static ChannelItem getFit_ChannelItem(int from_index, int to_index, Boolean forward) {
        // Walks ch_item_array recursively from from_index towards to_index, forward or backward,
        // until it finds an item with a standard slot. If none is found it returns the item where
        // the two indices meet, even though that slot is -1. Example: forward from 5 to 8 with
        // items 5 and 6 unslotted returns item 7.
        ChannelItem fit_item = null;
        if (forward.equals(true)) {
            fit_item = getChItemArray().get(from_index);
        } else {
            fit_item = getChItemArray().get(to_index);
        }
        if (fit_item.num_for_nor_router != -1) {
            return fit_item;
        } else if (from_index >= to_index) {
            return fit_item;
        } else {
            if (forward.equals(true)) {
                return getFit_ChannelItem(from_index + 1, to_index, forward);
            } else {
                return getFit_ChannelItem(from_index, to_index - 1, forward);
            }
        }
    }

    /// 查询
    public static KSEnum.SignalType getFitSignalType_To_ElectLoc(KSEnum.KSRoutType RouterType) {
        // Off, and any route type without a case such as Monitor or AesOut, give Signal_Main.
        switch (RouterType) {
            case RoutType_Off:
                return KSEnum.SignalType.Signal_Main;
            case RoutType_FX:
                return KSEnum.SignalType.Signal_FX;
            case RoutType_AUX:
                return KSEnum.SignalType.Signal_AUX;
            case RoutType_MTRX:
                return KSEnum.SignalType.Signal_MTRX;
            default:
                return KSEnum.SignalType.Signal_Main;
        }
    }

    ///DEBUG模式
    public static boolean isRelease() {
        // True when the app's FLAG_DEBUGGABLE bit is clear. Any exception, such as a missing
        // context, is swallowed and reported as false, the same answer as for a debug build.
        boolean isRelease = false;
        try {
            Context context = App_Context.getAppContext();
            ApplicationInfo info = context.getApplicationInfo();
            isRelease = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
        } catch (Exception e) {
        }
        return isRelease;
    }

    
    ///电平更新
    public static Boolean deal_UpdateElectric_L(ChannelItem channelItem, float electric_l) {
    
        // Decides whether the left meter needs a redraw. A new value is stored and redrawn at
        // once. A repeated value is counted, and the 21st repeat in a row zeroes the display and
        // redraws. Example: value 5 sent 22 times redraws on call 1 and, showing 0, on call 22.
        Boolean need_updata = false;
        if (electric_l != channelItem.pre_electric_l) {
            channelItem.electric_l = electric_l;
            channelItem.update_l_electric = 0;
            channelItem.pre_electric_l = electric_l;
            need_updata = true;
        } else {
            channelItem.pre_electric_l = electric_l;
            // pre_electric_l keeps the real value, so after the meter is zeroed the same value
            // must repeat another 21 times before the next zero redraw.
            if (channelItem.update_l_electric == 20) {
                channelItem.update_l_electric = 0;
                channelItem.electric_l = 0.0f;
                need_updata = true;
            } else {
                channelItem.update_l_electric++;
            }
        }
        return need_updata;
    }

    public static Boolean deal_UpdateElectric_R(ChannelItem channelItem, float electric_r) {
    
        // Same logic for the right meter, with its own counter and stored value.
        Boolean need_updata = false;
        if (electric_r != channelItem.pre_electric_r) {
            channelItem.electric_r = electric_r;
            channelItem.update_r_electric = 0;
            channelItem.pre_electric_r = electric_r;
            need_updata = true;
        } else {
            channelItem.pre_electric_r = electric_r;
            if (channelItem.update_r_electric == 20) {
                channelItem.update_r_electric = 0;
                channelItem.electric_r = 0.0f;
                need_updata = true;
            } else {
                channelItem.update_r_electric++;
            }
        }
        return need_updata;
    }

    // 限制数字
    public static String limit_num(String str) {
        // Strips every character other than digits, '-' and '.', then returns null for a minus
        // that is not a single leading sign. Example: "-12.5dB" gives "-12.5" and "1-2" gives
        // null. Several dots pass through unchanged.
        String numberStr = str.replaceAll("[^0-9-.]", "");
        if (numberStr.contains("-")) {
            if (numberStr.startsWith("-") == false || appearNumber(numberStr, "-") > 1) {
                return null;
            } 
        }
        return numberStr;
    }

    // 标点符号出现的次数
    public static int appearNumber(String srcText, String findText) {
        // Counts matches of findText used as a regular expression, not as literal text; limit_num
        // passes "-", which matches itself.
        int count = 0;
        Pattern p = Pattern.compile(findText);
        Matcher m = p.matcher(srcText);
        while (m.find()) {
            count++;
        }
        return count;
    }

    // 限制主页配置器电平数字
    public static float verif_homeElect(String text) {
        // Parses a typed level and shifts it into 0 to 60: +30 on TF10/TF12 and +60 on other
        // models, then clamps. Example: "-12" gives 48 on most models and 18 on TF12, and "-90"
        // gives 0. Null, empty or unparsable text gives -1.
        float elect_f = -1.0f;
        if (text != null && text.length() >= 1) {
            text = ProHandle.limit_num("" + text);
            if (text == null) {
                elect_f = -1.0f;
            } else {
                try {
                    elect_f = Float.valueOf(text);
                } catch (NumberFormatException e) {
                    return -1.0f;
                }
                switch (DeviceItem.device_type) {
                    case DeviceType_TF10:
                    case DeviceType_TF12:
                        elect_f = elect_f + 30;
                        break;
                    default:
                        elect_f = elect_f + 60;
                        break;
                }
                if (elect_f < 0) elect_f = 0;
                else {
                    if (elect_f > 60) elect_f = 60;
                }
            }

        }
        return elect_f;
    }

    // 去除特殊字符
    public static String removeSpecialCharacter(String str) {
        // Keeps only ASCII letters, digits and CJK characters from U+4E00 to U+9FA5, then trims;
        // for example "Vox 1!" becomes "Vox1".
        String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(str);
        str = matcher.replaceAll("").trim();
        return str;
    }


    // 滤波器类型->字符串
    public static int getFit_WaveFilterItem(KSEnum.Peq_WaveFilterType filterType) {
        // Any type not listed returns the same string id as ButterWorth_12.
        int string_id;
        switch (filterType) {
            case ButterWorth_12:
                string_id = R.string.home_185;
                break;
            case ButterWorth_18:
                string_id = R.string.home_186;
                break;
            case ButterWorth_24:
                string_id = R.string.home_187;
                break;
            case Bessel_12:
                string_id = R.string.home_188;
                break;
            case Bessel_18:
                string_id = R.string.home_189;
                break;
            case Bessel_24:
                string_id = R.string.home_190;
                break;
            case Linkwitz_12:
                string_id = R.string.home_191;
                break;
            case Linkwitz_24:
                string_id = R.string.home_192;
                break;
            default:
                string_id = R.string.home_185;
                break;
        }
    
        return string_id;
    }
    
    /// 调解取出复用的图片
    public static Bitmap gc_bitmap(int resId) {
        // Returns null for resource id 0 without caching. Otherwise it decodes once through
        // main_view's resources and caches the result under the id's decimal text, so every caller
        // gets the same Bitmap object.
        if (resId == 0) {
            return null;
        }
        String eq_btn = "" + resId;
        Bitmap bitmap = reuse_dict.get(eq_btn);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(main_view.getResources(), resId);
            reuse_dict.put(eq_btn, bitmap);
        }
        return bitmap;
    }

    /// 获取复用的颜色
    public static int gc_color(int res_id) {
        // Caches each resolved colour int by the id's decimal text. main_view must be set for the
        // first lookup of each id.
        String eq_btn = "" + res_id;
        Integer color_id = reuse_color.get(eq_btn);
        int color = 0;
        if (color_id == null) {
            color = main_view.getResources().getColor(res_id);
            color_id = new Integer(color);
            reuse_color.put(eq_btn, color_id);
        } else {
            color = color_id;
        }
        return color;
    }

    /// 调解取出复用的字符串
    public static String gc_string(int StringId) {
        // A miss returns MyLocal.of(StringId) without storing it in reuse_string, so each miss
        // looks the string up again.
        String eq_btn = "" + StringId;
        String retString = reuse_string.get(eq_btn);
        if (retString == null) {
            retString = MyLocal.of(StringId);
        }
        return retString;
    }

    /// 检查自解析是否正确 当前是否在控制这个效果器
    public static void check_com(ChannelItem channelItem, RouterItem routerItem) {
        // Debug logging only. When release is false and a send target is set, it reports whether
        // this channel or its stereo partner is that target. The line is written through log_info
        // only while float_view is not null.
        if (ProHandle.release == false) {
            if (SetupItem.send_ch_item == null) {
            } else {
                Boolean connect_ok;
                connect_ok = channelItem == SetupItem.send_ch_item;
                if (connect_ok == false) {
                    if (channelItem.have_side == true) {
                        ChannelItem sidechItem = getSide_ChannelItem(channelItem);
                        if (sidechItem == SetupItem.send_ch_item) connect_ok = true;
                    }
                }
                String log_des = "";
                if (connect_ok == false) {
                    log_des = "自解析【错误】 ==> " + ProHandle.gc_string(channelItem.fix_name);
                } else {
                    log_des = "自解析【正确】 ==> " + ProHandle.gc_string(channelItem.fix_name) + " 👉通道号 => "+channelItem.channel_num;
                }

                if (float_view != null) {
                    ProHandle.log_info.setLogInfo_d(log_des);
                }
            }
        }
    }
    
    /// 效果器初始化
    public static void fs_Peq_Init(){
        // Resets the setup item's own PEQ to fixed values: HPF 20, LF 126, LMF 336, HMF 1600, HF
        // 8300, LPF 20000, all gains 0 and all Q 1. It reads setup_item directly, so getSetupItem
        // must have run first.
        setup_item.peq_by_pass      = ProParm.peqByPass_reset;
        setup_item.peq_high_pass    = false;
        setup_item.peq_low_pass    = false;
        setup_item.handle_item_hpf.freq = 20;
        setup_item.handle_item_hpf.wave_filter_type = KSEnum.Peq_WaveFilterType.ButterWorth_12;
        setup_item.handle_item_lf.freq = 126;
        setup_item.handle_item_lf.gain = 0;
        setup_item.handle_item_lf.current_q = 1;
        setup_item.handle_item_lf.shelf_by_pass = false;
        setup_item.handle_item_lmf.freq = 336;
        setup_item.handle_item_lmf.gain = 0;
        setup_item.handle_item_lmf.current_q = 1;
        setup_item.handle_item_hmf.freq = 1600;
        setup_item.handle_item_hmf.gain = 0;
        setup_item.handle_item_hmf.current_q = 1;
        setup_item.handle_item_hf.freq = 8300;
        setup_item.handle_item_hf.gain = 0;
        setup_item.handle_item_hf.current_q = 1;
        setup_item.handle_item_hf.shelf_by_pass = false;
        setup_item.handle_item_lpf.freq = 20000;
        setup_item.handle_item_lpf.wave_filter_type = KSEnum.Peq_WaveFilterType.ButterWorth_12;
    }

    /// 沙盒路径
    public static String sandox_Path(){
        // Absolute path of the app's private files directory, taken from App_Context.
        String path = App_Context.getAppContext().getFilesDir().getAbsolutePath();
        return path;

    }
    
    /// 数据保存到沙盒
    public static String save_File(Object obj,String fileName){
        // Writes a Bitmap, byte array or String to fileName, creating missing parent folders and
        // replacing any existing file. It returns fileName on success and null on an unsupported
        // object or a write error.
        byte[] datas;
        if(obj instanceof Bitmap){
            Bitmap bitmap = (Bitmap) obj;
            Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
            // Bitmaps are written as PNG unless the name ends in .jpg or .jpeg in any letter case;
            // quality is 100 either way.
            if (fileName.toLowerCase().endsWith(".jpg")||fileName.toLowerCase().endsWith(".jpeg")) {
                format = Bitmap.CompressFormat.JPEG;
            }
            
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(format, 100, baos);
            datas = baos.toByteArray();
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (obj instanceof byte[]){
            datas = (byte[])obj;
        } else if (obj instanceof String) {
            // Strings are encoded with the platform default charset, while gc_Data decodes text as
            // UTF-8.
            datas = ((String)obj).getBytes();
        }else {
            datas = null;
        }
        if (datas == null) {
            return null;
        }
        
        File file = new File(fileName);
        File file_parent = file.getParentFile();
        if (file_parent != null && !file_parent.exists()) {
            file_parent.mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(file)){
            fos.write(datas);
            fos.flush();
            return fileName;
        } catch (IOException e) {
            e.printStackTrace();
        }

        
        return null;
    }

    /// 判断文件夹是否存在 不存在就创建 返回 fileName
    public static String make_Dir(String fileName){
        // Returns fileName when it is, or becomes, an existing directory. It returns null for a
        // null name, when mkdirs fails, or when the path is already a regular file.
        if (fileName == null) {
            return null;
        }
        File file_dir = new File(fileName);
        Boolean fileIsDir = file_dir.isDirectory();
        Boolean fileIsExist = file_dir.exists();
        if(fileIsDir&&fileIsExist) {
            return fileName;
        }
        Boolean isMakeSuccess = file_dir.mkdirs();
        if(isMakeSuccess){
            fileIsDir = file_dir.isDirectory();
            fileIsExist = file_dir.exists();
            if(fileIsDir&&fileIsExist) {
                return fileName;
            }
        }
        return null;
    }

    /// 删除数据
    public static boolean delete_Data(String fileName){
        // True only if the path existed and File.delete removed it; a non-empty directory is not
        // removed.
        File file = new File(fileName);
        if(file.exists()){
            return file.delete();
        }
        return false;
    }

    /// 获取数据
    public static byte[] gc_Data(Object obj){
        // Turns a String into bytes by its form. A leading '/' under 1000 chars reads that file. A
        // leading '#' with more than four chars reads the rest as an asset name; for example
        // "#cfg/a.json" reads asset "cfg/a.json". Anything else gives the text's UTF-8 bytes, and
        // non-String objects give null.
        if (obj == null) return null;
        else if (obj instanceof String) {
            String str = (String)obj;
            
            if (str.startsWith("/") && str.length() < 1000) {
                return read_Data_From_File(str);
            } else if (str.startsWith("#") && str.length() > 4) {
                return read_Data_From_Assets(str.startsWith("#") ? str.substring(1) : str);
            } else {
                byte[] datas = str.getBytes(StandardCharsets.UTF_8);
                return datas;
            }
        }
        return null;
    }

    /// 沙盒内的数据
    private static byte[] read_Data_From_File(String fileName) {
        // Returns all bytes of an existing regular file; a missing path, a directory or a read
        // error gives null.
        try {
            File file = new File(fileName);
            if (file.exists() && file.isFile()) {
                Path path = file.toPath();
                byte[] datas = Files.readAllBytes(path);
                return datas;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    /// 工程内的数据
    private static byte[] read_Data_From_Assets(String fileName) {
        // Copies the asset through a 4 KB buffer. It returns null when there is no context or when
        // opening or reading fails; both streams are closed either way.
        Context appContext = App_Context.getAppContext();
        if (appContext == null) {
            return null;
        }
        try (InputStream inputStream = appContext.getAssets().open(fileName);
             ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            
            return outputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /// 获取系统时间戳
    public static String time_stamp() {
        // Milliseconds since the epoch, as decimal text.
        long time = System.currentTimeMillis();
        return time + "";
    }

    /// 日期格式化 传入值得数据格式
    public enum GC_DateFormate {
        /**
         * Each constant carries a fixed code from 1 to 31 that fromValue matches on, so changing a
         * number changes which format an int selects.
         */
        GC_DateFormate_yyyyMMdd_a(1),
        GC_DateFormate_yyyyMMdd_b(2),
        GC_DateFormate_yyyyMMdd_c(3),
        GC_DateFormate_yyyyMMdd_d(4),
        GC_DateFormate_Y_M_a(5),
        GC_DateFormate_Y_M_b(6),
        GC_DateFormate_Y_M_c(7),
        GC_DateFormate_Y_M_d(8),
        GC_DateFormate_M_D_a(9),
        GC_DateFormate_M_D_b(10),
        GC_DateFormate_M_D_c(11),
        GC_DateFormate_M_D_d(12),
        GC_DateFormate_Y_a(13),
        GC_DateFormate_Y_b(14),
        GC_DateFormate_H_M_S_a(15),
        GC_DateFormate_H_M_S_b(16),
        GC_DateFormate_H_M_S_c(17),
        GC_DateFormate_h_M_S_a(18),
        GC_DateFormate_h_M_S_b(19),
        GC_DateFormate_h_M_S_c(20),
        GC_DateFormate_H_M_a(21),
        GC_DateFormate_H_M_b(22),
        GC_DateFormate_H_M_c(23),
        GC_DateFormate_h_M_a(24),
        GC_DateFormate_h_M_b(25),
        GC_DateFormate_h_M_c(26),
        GC_DateFormate_M_S_a(27),
        GC_DateFormate_M_S_b(28),
        GC_DateFormate_M_S_c(29),
        GC_DateFormate_Y_M_D_H_M_S(30),
        GC_DateFormate_None(31);
    
        private final int value;
    
        GC_DateFormate(int value) {
            this.value = value;
        }
    
        public int getValue() {
            return value;
        }
    
        /**
         * Linear search by code. An unknown code gives GC_DateFormate_None, which time_Format
         * turns into an empty string.
         */
        public static GC_DateFormate fromValue(int value) {
            for (GC_DateFormate dateFormat : GC_DateFormate.values()) {
                if (dateFormat.getValue() == value) {
                    return dateFormat;
                }
            }
            return GC_DateFormate_None;
        }
    }
    
    /// 返回格式化时间 传入值得数据格式  传入秒数
    public static String time_Format(GC_DateFormate format, long second) {
        // The seconds are treated as an epoch instant and shown in the device's default time zone.
        long milliSeconds = second * 1000;
        Date date = new Date(milliSeconds);
        return time_Format(format, date);
    }

    // 返回格式化时间 传入值得数据格式 传入日期
    public static String time_Format(GC_DateFormate format, Date date) {
        SimpleDateFormat sdf = null;
        // A new SimpleDateFormat is built on every call with the default locale. H patterns are
        // 24-hour, and h patterns are 12-hour with no AM/PM marker.
        switch (format) {
            case GC_DateFormate_yyyyMMdd_a:
                sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                break;
            case GC_DateFormate_yyyyMMdd_b:
                sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
                break;
            case GC_DateFormate_yyyyMMdd_c:
                sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                break;
            case GC_DateFormate_yyyyMMdd_d:
                sdf = new SimpleDateFormat("yyyy_MM_dd", Locale.getDefault());
                break;
            case GC_DateFormate_Y_M_a:
                sdf = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                break;
            case GC_DateFormate_Y_M_b:
                sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                break;
            case GC_DateFormate_Y_M_c:
                sdf = new SimpleDateFormat("yyyy_MM", Locale.getDefault());
                break;
            case GC_DateFormate_Y_M_d:
                sdf = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
                break;
            case GC_DateFormate_M_D_a:
                sdf = new SimpleDateFormat("MMdd", Locale.getDefault());
                break;
            case GC_DateFormate_M_D_b:
                sdf = new SimpleDateFormat("MM月dd日", Locale.getDefault());
                break;
            case GC_DateFormate_M_D_c:
                sdf = new SimpleDateFormat("MM-dd", Locale.getDefault());
                break;
            case GC_DateFormate_M_D_d:
                sdf = new SimpleDateFormat("MM_dd", Locale.getDefault());
                break;
            case GC_DateFormate_Y_a:
                sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
                break;
            case GC_DateFormate_Y_b:
                sdf = new SimpleDateFormat("yyyy年", Locale.getDefault());
                break;
            case GC_DateFormate_H_M_S_a:
                sdf = new SimpleDateFormat("HHmmss", Locale.getDefault());
                break;
            case GC_DateFormate_H_M_S_b:
                sdf = new SimpleDateFormat("HH时mm分ss秒", Locale.getDefault());
                break;
            case GC_DateFormate_H_M_S_c:
                sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                break;
            case GC_DateFormate_h_M_S_a:
                sdf = new SimpleDateFormat("hhmmss", Locale.getDefault());
                break;
            case GC_DateFormate_h_M_S_b:
                sdf = new SimpleDateFormat("hh时mm分ss秒", Locale.getDefault());
                break;
            case GC_DateFormate_h_M_S_c:
                sdf = new SimpleDateFormat("hh:mm:ss", Locale.getDefault());
                break;
            case GC_DateFormate_H_M_a:
                sdf = new SimpleDateFormat("HHmm", Locale.getDefault());
                break;
            case GC_DateFormate_H_M_b:
                sdf = new SimpleDateFormat("HH时mm分", Locale.getDefault());
                break;
            case GC_DateFormate_H_M_c:
                sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                break;
            case GC_DateFormate_h_M_a:
                sdf = new SimpleDateFormat("hhmm", Locale.getDefault());
                break;
            case GC_DateFormate_h_M_b:
                sdf = new SimpleDateFormat("hh时mm分", Locale.getDefault());
                break;
            case GC_DateFormate_h_M_c:
                sdf = new SimpleDateFormat("hh:mm", Locale.getDefault());
                break;
            case GC_DateFormate_M_S_a:
                sdf = new SimpleDateFormat("mmss", Locale.getDefault());
                break;
            case GC_DateFormate_M_S_b:
                sdf = new SimpleDateFormat("mm分ss秒", Locale.getDefault());
                break;
            case GC_DateFormate_M_S_c:
                sdf = new SimpleDateFormat("mm:ss", Locale.getDefault());
                break;
            case GC_DateFormate_Y_M_D_H_M_S:
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                break;
            // GC_DateFormate_None has no pattern, so it yields an empty string.
            default:
                return "";
        }
        return sdf.format(date);
    }

    /// 返回格式化时间 传入值得数据格式 获取当前时间
    public static String time_Format(GC_DateFormate format) {
        // Formats the current time.
        Date date = new Date();
        return time_Format(format, date);
    }

    /// 通用方法 传入当前数据格式int类型 传入秒数
    public static String time_Format(int format, long second) {
        // Unknown int codes map to None and give an empty string.
        GC_DateFormate fomat_e = GC_DateFormate.fromValue(format);
        return time_Format(fomat_e, second);
    }

    /// 当前语言
    public static Boolean in_Chinese() {
        // True only when the saved locale equals Locale.CHINESE exactly (language zh, no country);
        // a zh_CN locale compares unequal.
        Locale locale = Setup_Handle.read_Locale();
        return locale.equals(Locale.CHINESE);
    }

    public static void copy_Init (ChannelItem item) {

    }
    public static void preset_Init (ChannelItem item) {

    }
    public static void record_Init (ChannelItem item) {
      
    }
    public static void player_Init (ChannelItem item) {
        
    }
    
    /**
     * Returns the shared list itself, so changes made by a caller are seen by everyone.
     */
    public static ArrayList<EffectTypes_Item> fx_EffectTypes() {
        return fx_EffectTypes;
    }
}
