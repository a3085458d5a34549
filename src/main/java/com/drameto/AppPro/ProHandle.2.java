package com.drameto.AppPro;
import com.drameto.AppPro.Share_Utils.NSObject;
import com.drameto.ksandriodapp.R;
import java.util.ArrayList;

/**
 * Static helpers that build and cache channel, router and preset lists for the model in
 * DeviceItem.device_type. Each cache is filled by the first call that finds it empty and is never
 * cleared here, so a later change of device_type does not rebuild it. The list fields have no
 * initializer here and must already hold a list, because every getter calls size() on them first.
 */
public class ProHandle extends NSObject {
    /**
     * On RS6015 and RS6012, key indices at or above this value are read as pan keys.
     * nor_channel_item_array must therefore hold fewer than 160 entries, or plain keys would be
     * taken as pan keys.
     */
    public static int num_for_pan = 160; //用来区分pan键
    public static RouterItem cur_router_item = null;
    public static int dca_start_index;
    public static int main_nor_start_index;
    private static int monitor_nor_start_index;
    public static ArrayList<RouterItem> getRouterItemArray () {

        // Column order per model: RS6015, RS6012 and LJYZY_20 use DCA, AESOUT, Monitor, FX. All
        // other models use Main, AUX, FX, MTRX.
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
                        // AES and AESOUT both read aes_out_items and differ only in route type.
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


                for (int j = 0; j < cur_ch_item_array.size(); j++) {
                    RouterItem router_item = new RouterItem();
                    ChannelItem ch_item = cur_ch_item_array.get(j);
                    router_item.router_type = ks_rout_type;
                    // router_num is the position within its own channel list and restarts at 0 for
                    // each type. It is not a position in router_item_array.
                    router_item.router_num = j;
                    router_item.router_ch_order_index = ch_item.raw_index;
                    router_item.channel_type = ch_item.channel_type;
                    router_item.router_name = ch_item.fix_name;
                    router_item.over_nav_route_off = ch_item.over_nav_route_off;
                    router_item.over_nav_route_on = ch_item.over_nav_route_on;
                    router_item_array.add(router_item);

                    // Route types set to RoutType_Off above contribute only their first channel.
                    // The break leaves the j loop, so the rest of that channel list is skipped,
                    // and the kept item's name is replaced per model.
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

    private static ArrayList<ChannelItem> ch_item_array;
    private static ArrayList<ChannelItem> nor_channel_item_array;
    private static ArrayList<ChannelItem> input_ch_item_array;
    private static ArrayList<ChannelItem> main_assign_ch_item_array;
    private static ArrayList<ChannelItem> output_ch_item_array;
    private static ArrayList<ChannelItem> assign_ch_item_array;
    private static ArrayList<RouterItem> router_item_array;
    private static ArrayList<PresetItem> preset_item_array;


    /**
     * 获得普通的channel数组，即num_for_nor_router不为-1的item
     */
    public static ArrayList<ChannelItem> getNorChannelItemArray () {
        if (nor_channel_item_array.size() == 0) {
            for (int i = 0; i < ch_item_array.size(); i++) {
                ChannelItem ch_item = ch_item_array.get(i);
                // Items marked -1 are excluded and the remaining order is kept. Positions in this
                // list are the ch_index values getRawIndex resolves.
                if (ch_item.num_for_nor_router == -1) {
                    continue;
                }
                nor_channel_item_array.add(ch_item);
            }
        }
        return nor_channel_item_array;
    }

    public static ArrayList<ChannelItem> getInputChannelItemArray () {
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
                    // Mono, FX, AES and BLE fall through into the USB case and are added with it.
                    // GlobalPreset, Monitor and CUE fall through to default and are dropped.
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
                        // On these models AUX channels can also be assigned to Main. On other
                        // models they cannot.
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
        if (output_ch_item_array.size() == 0) {

            ArrayList<ChannelItem> nor_channel_item_array = getNorChannelItemArray();
            for (int i = 0 ;  i < nor_channel_item_array.size(); i++) {
                ChannelItem ch_item = nor_channel_item_array.get(i);
                switch (DeviceItem.device_type) {
                    case DeviceType_RS6015:
                    case DeviceType_RS6012:
                        // On RS6015 and RS6012, outputs are AESOUT and Monitor only.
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
        // An empty result reruns the whole pass, renumbering included, on every call.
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
                        // The first pass numbers the kept items 0, 1, 2 and so on in
                        // nor_channel_item_array order. The model cases below may overwrite these
                        // numbers.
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
                case DeviceType_MD18:
                    // Rebuilds the list grouped as AUX, FX, AESOUT, then Main, renumbering
                    // noise_assign_index consecutively in that order. FX items stay in the list
                    // but are flagged noise_assign_hidden.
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
                    // Replaces the cached list, so later calls return the reordered one.
                    // noise_assign_index and noise_assign_hidden are written on the ChannelItem
                    // objects themselves, which the other cached lists also hold.
                    assign_ch_item_array = temp_assign_ch_item_array;
                    break;
                case DeviceType_TQ22:
                    // FX and AESOUT items are numbered but not added, so the list holds only AUX
                    // then Main, and Main indices skip past them. For example, 2 AUX, 4 FX, 1
                    // AESOUT and 1 Main give AUX 0 and 1, FX 2..5, AESOUT 6 and Main 7, in a list
                    // of three items.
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
        // A fixed list that does not depend on the model. Monitor appears twice, and getPresetItem
        // returns the first match, so the later Monitor entry can only be reached through this
        // list.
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



                p_item = new PresetItem();
                p_item.channel_type = KSEnum.ChannelType.ChannelType_GlobalPreset;
                preset_item_array.add(p_item);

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
     * Returns the first entry with a matching type. It returns null for a type not in the preset
     * list, such as CUE.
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
        // The result starts as Signal_Main, and any route type not tested below keeps it. On other
        // models this includes RoutType_AesOut and RoutType_Monitor.
        KSEnum.SignalType result = KSEnum.SignalType.Signal_Main;
        switch (DeviceItem.device_type) {
            case DeviceType_LJYZY_20:
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                switch (channel_type) {
                    case ChannelType_AESOUT:
                    case ChannelType_DCA:
                    case ChannelType_Monitor:
                    case ChannelType_CUE:
                        result = KSEnum.SignalType.Signal_Main;
                        break;
                    default:
                        // FX channels here get Signal_Main. Any other channel on a remaining route
                        // type, such as RoutType_FX, gets Signal_FX.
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
            default:
                // On these models, DCA channels get Signal_DCA on every route; this is checked
                // before the route type.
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

    public static int getFitChannelNum(RouterItem router_item, ChannelItem ch_item) {
        int ch_num = 0;
        KSEnum.SignalType signal_type = getFitSignalType(router_item.router_type, ch_item.channel_type);

        // LJYZY_20 is not listed here, so it reaches the default branch. Since getFitSignalType
        // never returns Signal_DCA for it, it also ends up with router_num.
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                //不能用signalType来判断
                ch_num = router_item.router_num;
                break;
            default:
                // On default models, a DCA signal uses the channel's own channel_num. Everything
                // else uses the route's position.
                if (signal_type == KSEnum.SignalType.Signal_DCA) {
                    ch_num = ch_item.channel_num;
                } else {
                    ch_num = router_item.router_num;
                }
                break;
        }
        return ch_num;
    }

    public static int getFitKeyIndex(KSEnum.SignalType signal_type, ChannelItem ch_item) {
        int ret = 0;
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                // RS models use num_for_nor_router directly, whatever the route or signal type.
                ret = ch_item.num_for_nor_router;
                break;
            default:
                // Reads cur_router_item, so it must be set before this is called for any model
                // other than RS6015 and RS6012.
                if (cur_router_item.router_type == KSEnum.KSRoutType.RoutType_MTRX) {
                    if (ch_item.channel_type == KSEnum.ChannelType.ChannelType_Monitor) {
                        // On a matrix route, Monitor items are shifted down by one.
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
                        default:
                            if (ch_item.channel_type == KSEnum.ChannelType.ChannelType_Main) {
                                // Main and Monitor use the shared start indices instead of a
                                // per-item number, so every Main item returns the same key index.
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
        // Maps a signal type, DCA number and key index back to a raw_index. It reads
        // nor_channel_item_array directly instead of going through getNorChannelItemArray, so that
        // getter must have filled the list first. Until then, every non-negative index outside the
        // DCA branch returns -1.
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

                if (ks_signal_type == KSEnum.SignalType.Signal_DCA.enumToInt()) {
                    // DCA keys map linearly and ignore ch_index. For example, a dca_start_index of
                    // 40 and a dca_num of 3 give 43.
                    ret = dca_start_index + dca_num;
                    break;
                }
                if (ks_signal_type == KSEnum.SignalType.Signal_MTRX.enumToInt()) {
                    if (ch_index >= nor_channel_item_array.size()) {
                        return -1;
                    }
                    ret = nor_channel_item_array.get(ch_index).raw_index;
                } else {
                    //部分型号需要转换ch_index
                    switch (DeviceItem.device_type) {
                        case DeviceType_S1_1216:
                            // Moves the incoming key index onto nor_channel_item_array positions.
                            // Indices up to 12 pass through unchanged, 13..23 drop by one, and 24
                            // and up drop by four. For example, 13 becomes 12, 23 becomes 22 and
                            // 24 becomes 20.
                            if (ch_index > 12 && ch_index <= 12 + 11) {
                                ch_index = ch_index - 1;
                            } else if (ch_index > 12 + 11) {
                                ch_index = ch_index - 4;
                            }
                            break;
                        case DeviceType_S1_1216_U:
                        case DeviceType_S2_1218_2025:
                            // Same shift with the first threshold at 14. Here 15..25 become
                            // 14..24, and 26 and up drop by four, so 26 becomes 22.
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

                    switch (DeviceItem.device_type) {
                        // These models take the item's own raw_index, with no Monitor look-ahead.
                        case DeviceType_TF10:
                        case DeviceType_TF12:
                        case DeviceType_MG12:
                            ret = ch_item.raw_index;
                            break;
                        default:
                            if (ch_item.channel_type == KSEnum.ChannelType.ChannelType_Monitor) {
                                ret = ch_item.raw_index;
                            } else {
                                // A non-Monitor item that is directly followed by a Monitor item
                                // resolves to the Monitor's raw_index. Only items not followed by
                                // a Monitor, and the Monitor entry itself, keep their own
                                // raw_index.
                                ChannelItem next_ch_item = nor_channel_item_array.get(ch_index + 1);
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

}
