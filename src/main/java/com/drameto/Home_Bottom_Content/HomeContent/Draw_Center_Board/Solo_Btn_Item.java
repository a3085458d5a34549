/*
 * Chooses what a channel strip's Solo button shows on the draw board. It shows a solo on/off
 * bitmap, or, for some device, route and channel combinations, a bitmap and label naming the fader
 * tap point of the channel's send. Each draw method switches first on the global
 * DeviceItem.device_type, then on ProHandle.cur_router_item (route type and router_num) and on the
 * inherited channel_item's channel_type and solo_on, so all of them read the same shared state at
 * draw time. draw_Image, draw_String and draw_Color each make their own copy of this
 * device/route/channel decision, and fader_Image and the lookup inside draw_String resolve the tap
 * point by picking a per-route fader array and an index into it. draw_Item skips drawing entirely
 * for channels whose solo button is hidden.
 */
package com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board;

import android.graphics.Bitmap;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.ksandriodapp.R;

/**
 * Draw_Solo_Btn_Item
 * 画布 Solo 按钮
 */

public class Solo_Btn_Item extends BC_Button_Item
{
    /**
     * Returns the button bitmap. Every path sets selete_on before returning: false whenever a
     * fader tap-point image is returned, otherwise a copy of channel_item.solo_on. Every device
     * case ends in a return, so no case falls through into the next one.
     */
    @Override
    public Bitmap draw_Image() {
        switch (DeviceItem.device_type) {
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
            {
                // On these devices only the AUX route can replace the solo image; every other
                // route type goes to the default arm and shows solo on/off.
                switch (ProHandle.cur_router_item.router_type) {
                    case RoutType_AUX:
                    {
                        // On an AUX route, Mono, AES, USB and Monitor channels show their send's
                        // fader tap point instead of solo, while all other channel types still
                        // show solo. Both arms return, so control never falls into the route
                        // switch's default below.
                        switch (channel_item.channel_type) {
                            case ChannelType_Mono:
                            case ChannelType_AES :
                            case ChannelType_USB :
                            case ChannelType_Monitor : {
                                // 这些通道在 AUX 路由时显示 fader 类型图片
                                selete_on = false;
                                return fader_Image();
                            }
                            default:{
                                // 其他情况显示 solo
                                selete_on = channel_item.solo_on;
                                if (channel_item.solo_on) {
                                    // solo 激活
                                    return ProHandle.gc_bitmap(R.mipmap.bar_ch_solo_on);
                                }
                                else {
                                    // solo 没有激活
                                    return ProHandle.gc_bitmap(R.mipmap.bar_ch_solo_off);
                                }
                            }
                        }
                    }
                    default:{
                        selete_on = channel_item.solo_on;
                        if (channel_item.solo_on) {
                            // solo 激活
                            return ProHandle.gc_bitmap(R.mipmap.bar_ch_solo_on);
                        }
                        else {
                            // solo 没有激活
                            return ProHandle.gc_bitmap(R.mipmap.bar_ch_solo_off);
                        }
                    }
                }
            }
            // On MG12 only a Mono channel on an AUX route with a low router_num shows the tap
            // point. Every other combination leaves the switch without returning and reaches the
            // solo drawing below.
            case DeviceType_MG12:{
                switch (channel_item.channel_type) {
                    case ChannelType_Mono:{
                        // The test is router_num < 2, so router_num 0 and 1 show the fader image,
                        // while router_num 2 or higher falls through to the solo on/off bitmap.
                        if (ProHandle.cur_router_item.router_type == KSEnum.KSRoutType.RoutType_AUX) {
                            // AUX1、AUX2 路由时显示 fader 类型图片
                            if ( ProHandle.cur_router_item.router_num < 2) {
                                selete_on = false;
                                return fader_Image();
                            }
                        }
                    }
                }
                // 默认的
                selete_on = channel_item.solo_on;
                if (channel_item.solo_on) {
                    // solo 激活
                    return ProHandle.gc_bitmap(R.mipmap.bar_ch_solo_on);
                }
                else {
                    // solo 没有激活
                    return ProHandle.gc_bitmap(R.mipmap.bar_ch_solo_off);
                }
            }
            // TQ18 and TQ22 swap in the tap-point image for Monitor channels on any route type;
            // all other channel types show solo.
            case DeviceType_TQ18:
            case DeviceType_TQ22: {
                switch (channel_item.channel_type) {
                    // 显示 fader_image
                    case ChannelType_Monitor: {
                        selete_on = false;
                        return fader_Image();
                    }
                    default: {
                        // 其他显示solo 图片
                        selete_on = channel_item.solo_on;
                        if (channel_item.solo_on) {
                            // solo 激活
                            return ProHandle.gc_bitmap(R.mipmap.bar_ch_solo_on);
                        }
                        else {
                            // solo 没有激活
                            return ProHandle.gc_bitmap(R.mipmap.bar_ch_solo_off);
                        }
                    }
                }
            }
            // Devices not listed above always show the plain solo on/off bitmap.
            default:{
                selete_on = channel_item.solo_on;
                if (channel_item.solo_on) {
                    // solo 激活
                    return ProHandle.gc_bitmap(R.mipmap.bar_ch_solo_on);
                }
                else {
                    // solo 没有激活
                    return ProHandle.gc_bitmap(R.mipmap.bar_ch_solo_off);
                }
            }
        }
    }

    /**
     * Returns the button label. It yields a tap-point name only in the same cases where draw_Image
     * shows the fader image. Every other case breaks out of the device switch and ends at the
     * home_124 return at the bottom.
     */
    @Override
    public String draw_String() {
        switch (DeviceItem.device_type) {
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
            {
                switch (ProHandle.cur_router_item.router_type) {
                    case RoutType_AUX:{
                        switch (channel_item.channel_type) {
                            case ChannelType_Mono:
                            case ChannelType_AES :
                            case ChannelType_USB :
                            case ChannelType_Monitor : {
                                // 根据通道类型和路由类型获取 fader 数组
                                int [] fader_array = new int[1];
                                // USB and Monitor channels read rout_type_off_fader_array whatever
                                // the route. The other channels read the array for the current
                                // route type, which inside this AUX branch is
                                // rout_type_aux_fader_array.
                                switch (channel_item.channel_type) {
                                    case ChannelType_Monitor:
                                    case ChannelType_USB:{
                                        // 专属monitor
                                        fader_array = channel_item.rout_type_off_fader_array;
                                        break;
                                    }
                                    default:{
                                        switch ( ProHandle.cur_router_item.router_type )
                                        {
                                            case RoutType_Off:{
                                                fader_array = channel_item.rout_type_off_fader_array;
                                                break;
                                            }
                                            case RoutType_AUX:{
                                                fader_array = channel_item.rout_type_aux_fader_array;
                                                break;
                                            }
                                            case RoutType_FX:{
                                                fader_array = channel_item.rout_type_fx_fader_array;
                                                break;
                                            }
                                            case RoutType_MTRX:{
                                                fader_array = channel_item.rout_type_mtrx_fader_array;
                                                break;
                                            }
                                            case RoutType_AesOut:{
                                                fader_array = channel_item.rout_type_aes_out_fader_array;
                                                break;
                                            }
                                            case RoutType_Monitor:{
                                                fader_array = channel_item.rout_type_monitor_fader_array;
                                                break;
                                            }
                                        }
                                    }
                                }
                                int fader = 0;
                                // USB and Monitor channels use entry 0, and other channels index
                                // by router_num. Example: a Mono channel with router_num 3 reads
                                // rout_type_aux_fader_array[3].
                                switch (channel_item.channel_type) {
                                    case ChannelType_USB:
                                    case ChannelType_Monitor:{
                                        fader = fader_array[0];
                                        break;
                                    }
                                    default:{
                                        fader = fader_array[ProHandle.cur_router_item.router_num];
                                        break;
                                    }
                                }
                                // The fader value is compared with enumToInt() of four Fader_Type
                                // constants: PsFdr gives home_332, PreFdr home_333, PrDyn home_334
                                // and PreAll home_335. If none matches, string_id stays 0 and 0 is
                                // what gc_string receives.
                                int string_id = 0;
                                if (fader == KSEnum.Fader_Type.Fader_PsFdr.enumToInt()) {
                                    string_id = R.string.home_332;
                                }
                                else if (fader == KSEnum.Fader_Type.Fader_PreFdr.enumToInt()) {
                                    string_id = R.string.home_333;
                                }
                                else if (fader == KSEnum.Fader_Type.Fader_PrDyn.enumToInt()) {
                                    string_id = R.string.home_334;
                                }
                                else if (fader == KSEnum.Fader_Type.Fader_PreAll.enumToInt()) {
                                    string_id = R.string.home_335;
                                }
                                return ProHandle.gc_string(string_id);
                            }
                        }
                    }
                }
                // Reached when the route is not AUX or the channel type is not one of the four
                // listed, because the inner switches have no default. This break leads to the
                // home_124 return.
                break;
            }
            // MG12 labels only a Mono channel on AUX with router_num 0 or 1, reading
            // rout_type_aux_fader_array at that index. Example: router_num 1 holding the PreAll
            // value gives home_335. With router_num 2 or above, another route or another channel
            // type, control breaks out to home_124.
            case DeviceType_MG12:{
                switch (channel_item.channel_type) {
                    case ChannelType_Mono:{
                        switch (ProHandle.cur_router_item.router_type) {
                            case RoutType_AUX:{
                                // AUX1、AUX2 路由时显示 fader 类型文字
                                if ( ProHandle.cur_router_item.router_num < 2) {
                                    // 根据 fader 类型来更新文字
                                    int fader = channel_item.rout_type_aux_fader_array[ProHandle.cur_router_item.router_num];
                                    int string_id = 0;
                                    if (fader == KSEnum.Fader_Type.Fader_PsFdr.enumToInt()) {
                                        string_id = R.string.home_332;
                                    }
                                    else if (fader == KSEnum.Fader_Type.Fader_PreFdr.enumToInt()) {
                                        string_id = R.string.home_333;
                                    }
                                    else if (fader == KSEnum.Fader_Type.Fader_PrDyn.enumToInt()) {
                                        string_id = R.string.home_334;
                                    }
                                    else if (fader == KSEnum.Fader_Type.Fader_PreAll.enumToInt()) {
                                        string_id = R.string.home_335;
                                    }
                                    return ProHandle.gc_string(string_id);
                                }
                                else {
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
                break;
            }
            case DeviceType_TQ18:
            case DeviceType_TQ22: {
                // TQ18/TQ22 label only Monitor channels. Because this case admits only Monitor,
                // the channel-type switches below take their Monitor arm, so the label comes from
                // rout_type_off_fader_array[0].
                switch (channel_item.channel_type) {
                    case ChannelType_Monitor: {
                        // 根据通道类型和路由类型获取 fader 数组
                        int [] fader_array = new int[1];
                        switch (channel_item.channel_type) {
                            case ChannelType_Monitor:
                            case ChannelType_USB:{
                                // 专属monitor
                                fader_array = channel_item.rout_type_off_fader_array;
                                break;
                            }
                            default:{
                                switch ( ProHandle.cur_router_item.router_type )
                                {
                                    case RoutType_Off:{
                                        fader_array = channel_item.rout_type_off_fader_array;
                                        break;
                                    }
                                    case RoutType_FX:{
                                        fader_array = channel_item.rout_type_fx_fader_array;
                                        break;
                                    }
                                    case RoutType_MTRX:{
                                        fader_array = channel_item.rout_type_mtrx_fader_array;
                                        break;
                                    }
                                    case RoutType_AesOut:{
                                        fader_array = channel_item.rout_type_aes_out_fader_array;
                                        break;
                                    }
                                    case RoutType_Monitor:{
                                        fader_array = channel_item.rout_type_monitor_fader_array;
                                        break;
                                    }
                                }
                            }
                        }
                        int fader = 0;
                        switch (channel_item.channel_type) {
                            case ChannelType_USB:
                            case ChannelType_Monitor:{
                                fader = fader_array[0];
                                break;
                            }
                            default:{
                                fader = ProHandle.cur_router_item.router_num;
                                break;
                            }
                        }
                        int string_id = 0;
                        if (fader == KSEnum.Fader_Type.Fader_PsFdr.enumToInt()) {
                            string_id = R.string.home_332;
                        }
                        else if (fader == KSEnum.Fader_Type.Fader_PreFdr.enumToInt()) {
                            string_id = R.string.home_333;
                        }
                        else if (fader == KSEnum.Fader_Type.Fader_PrDyn.enumToInt()) {
                            string_id = R.string.home_334;
                        }
                        else if (fader == KSEnum.Fader_Type.Fader_PreAll.enumToInt()) {
                            string_id = R.string.home_335;
                        }
                        return ProHandle.gc_string(string_id);
                    }
                }
                // Other channel types on TQ devices break out to the home_124 label.
                break;
            }
        }
        // 其他情况 显示一个 空
        return ProHandle.gc_string(R.string.home_124);
    }

    /**
     * Returns a color resource id for the label text: black when the solo-on bitmap is showing,
     * white otherwise.
     */
    @Override
    public int draw_Color() {
        switch (DeviceItem.device_type)
        {
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
            {
                switch (channel_item.channel_type) {
                    case ChannelType_Mono:
                    case ChannelType_AES :
                    case ChannelType_USB :
                    case ChannelType_Monitor :
                    {
                        // Here Mono, AES, USB and Monitor channels get a solo-dependent color only
                        // on RoutType_Off; on any other route they are white. This covers the AUX
                        // case, where draw_Image shows a tap-point bitmap instead of the solo
                        // image.
                        switch (ProHandle.cur_router_item.router_type) {
                            case RoutType_Off: {
                                // 通道solo 激活 图片时 则字体颜色为 黑色 其他 白色
                                return channel_item.solo_on ? R.color.black : R.color.white;
                            }
                            default:{
                                return R.color.white;
                            }
                        }
                    }
                    // Other channel types on these devices follow solo_on on every route, as do
                    // all other device types after the switch.
                    default:{
                        return channel_item.solo_on ? R.color.black : R.color.white;
                    }
                }
            }
        }
        // 通道solo 激活 图片时 则字体颜色为 黑色 其他 白色
        return channel_item.solo_on ? R.color.black : R.color.white;
    }

    /**
     * The argument is cast to ChannelItem, so any other type throws ClassCastException. When
     * show_solo is false the method returns before super.draw_Item, so nothing is drawn for that
     * channel.
     */
    @Override
    public void draw_Item(Object item) {
        // 设置为不显示 solo 时不绘制
        if (!((ChannelItem)item).show_solo) {
            return;
        }
        super.draw_Item(item);
    }

    /**
     * Resolves the fader tap point of the channel's send on the current route and returns its
     * background bitmap. draw_Image calls it in the cases where it hides the solo state. It uses
     * the same array choice and index as draw_String, so the image and the label show the same tap
     * point.
     */
    public Bitmap fader_Image() {
        // 根据通道类型和路由类型获取 fader 数组
        int [] fader_array = new int[1];
        switch (channel_item.channel_type) {
            case ChannelType_USB:
            case ChannelType_Monitor:{
                // 专属monitor
                fader_array = channel_item.rout_type_off_fader_array;
                break;
            }
            default:{
                // If the route type matches none of these cases, fader_array keeps the new
                // one-element array of 0 created above.
                switch ( ProHandle.cur_router_item.router_type )
                {
                    case RoutType_Off:{
                        fader_array = channel_item.rout_type_off_fader_array;
                        break;
                    }
                    case RoutType_AUX:{
                        fader_array = channel_item.rout_type_aux_fader_array;
                        break;
                    }
                    case RoutType_FX:{
                        fader_array = channel_item.rout_type_fx_fader_array;
                        break;
                    }
                    case RoutType_MTRX:{
                        fader_array = channel_item.rout_type_mtrx_fader_array;
                        break;
                    }
                    case RoutType_AesOut:{
                        fader_array = channel_item.rout_type_aes_out_fader_array;
                        break;
                    }
                    case RoutType_Monitor:{
                        fader_array = channel_item.rout_type_monitor_fader_array;
                        break;
                    }
                }
            }
        }
        int fader = 0;
        // USB and Monitor channels take entry 0, and others take router_num. Example: a Mono
        // channel on RoutType_FX with router_num 2 reads rout_type_fx_fader_array[2]; if that
        // equals Fader_PrDyn.enumToInt() the result is bt_pre_dyn_bg.
        switch (channel_item.channel_type) {
            case ChannelType_USB:
            case ChannelType_Monitor:{
                fader = fader_array[0];
                break;
            }
            default:{
                fader = fader_array[ProHandle.cur_router_item.router_num];
                break;
            }
        }
        int image_id = 0;
        // A value that matches none of the four Fader_Type constants leaves image_id at 0, and 0
        // is what gc_bitmap receives.
        if (fader == KSEnum.Fader_Type.Fader_PsFdr.enumToInt()) {
            image_id = R.mipmap.bt_pst_fdr_bg;
        }
        else if (fader == KSEnum.Fader_Type.Fader_PreFdr.enumToInt()) {
            image_id = R.mipmap.bt_pre_fdr_bg;
        }
        else if (fader == KSEnum.Fader_Type.Fader_PrDyn.enumToInt()) {
            image_id = R.mipmap.bt_pre_dyn_bg;
        }
        else if (fader == KSEnum.Fader_Type.Fader_PreAll.enumToInt()) {
            image_id = R.mipmap.bt_pre_all_bg;
        }
        // 其他情况 显示一个 空
        return ProHandle.gc_bitmap(image_id);
    }
}
