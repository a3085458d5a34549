package com.drameto.AppPro;
import com.drameto.AppPro.Share_Utils.NSObject;
import java.util.ArrayList;

/**
 * Static helpers that map protocol values to enums, look up channel and router items, and write
 * fader and mute state into ChannelItem arrays. All state is static and shared across the app.
 */
public class ProHandle extends NSObject {
    private static ArrayList<ChannelItem> input_ch_item_array;
    private static ArrayList<ChannelItem> output_ch_item_array;

    private static SetupItem setup_item;

    /**
     * Offsets into the router item array used only for RS6012/RS6015 in getCurRouterItem. A
     * route's item sits at its start index plus its route number, so these must match the order in
     * which that array is built.
     */
    public static int monitor_route_start_index;
    public static int fx_route_start_index;
    public static int aesout_route_start_index;
    public static int off_route_start_index;
    /**
     * Route numbers at or above this value resolve to the off route on RS6012/RS6015 instead of
     * being added to a start index.
     */
    public static int num_for_pan = 160;

    /**
     * Maps a UI list position to a filter type. RS6012/RS6015 offer three choices (0 to 2) and
     * other devices offer eight (0 to 7). Any index outside the device's range returns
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
     * Reverse mapping from a received protocol value. Any value that matches none of the first
     * seven types, including garbage, returns Linkwitz_24 rather than failing.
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
            return KSEnum.Peq_WaveFilterType.Linkwitz_24;
        }
    }


    /**
     * Both Signal_FX and Signal_FxEffect map to ChannelType_FX, and Signal_Stein maps to
     * ChannelType_AES. Signal_MuteGroup and any other unlisted signal give ChannelType_None.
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
            default:
                break;
        }
        return KSEnum.ChannelType.ChannelType_None;
    }

    /**
     * Unknown values fall through to Signal_AesOut, so a bad value is indistinguishable from a
     * real AesOut value.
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
            return KSEnum.SignalType.Signal_AesOut;
        }
    }

    /**
     * Linear search by type and number. If nothing matches, it returns the last item examined
     * rather than null. It returns null only when the array is empty, so callers cannot use null
     * to detect a miss.
     */
    public static ChannelItem getChannelItem(KSEnum.ChannelType ch_type,
                                             int num)
    {
        ArrayList<ChannelItem> ch_item_array = getChItemArray();
        ChannelItem ch_item = null;

        for (int i = 0; i < ch_item_array.size(); i++)
        {
            ch_item = ch_item_array.get(i);
            // On TF10/TF12, a USB lookup is redirected to number 1 once the scan reaches an item
            // whose channel_num is 1. Because num is overwritten, it stays 1 for the rest of the
            // loop.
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
        return ch_item;
    }



    /**
     * Resolves the router item for a signal type (as its protocol int) and route number.
     * RS6012/RS6015 index directly by offset. Other devices search by channel type and router_num.
     */
    public static RouterItem getCurRouterItem(int ch_type_int,
                                              int num)
    {
        RouterItem    router_item = null;

        switch (DeviceItem.device_type) {
            case DeviceType_RS6012:
            case DeviceType_RS6015: {
                ArrayList<RouterItem> array = getRouterItemArray();
                // This check comes before the type checks, so any number from num_for_pan upward
                // selects the off route whatever the type.
                if (num >= num_for_pan) {
                    router_item = array.get(off_route_start_index);
                }
                else if (ch_type_int == KSEnum.SignalType.Signal_AesOut.enumToInt()) {
                    // Direct offset; for example, with aesout_route_start_index 20 and num 3, this
                    // reads index 23. An index past the array end throws
                    // IndexOutOfBoundsException.
                    router_item = array.get(aesout_route_start_index + num);
                }
                else if (ch_type_int == KSEnum.SignalType.Signal_AUX.enumToInt()) {
                    router_item = array.get(monitor_route_start_index + num);
                }
                else if (ch_type_int == KSEnum.SignalType.Signal_FX.enumToInt()) {
                    router_item = array.get(fx_route_start_index + num);
                }
                else {
                    // Signal types without their own block on these devices, DCA included, all
                    // share the off route.
                    router_item = array.get(off_route_start_index);
                }
            } break;
            default: {
                // DCA has no router item on other devices; save_HomeSeekBar and save_HomeMuteState
                // handle DCA without one.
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

                // Without this flag, r_item would hold the last element after a failed search.
                // Returning router_item (still null) makes a miss explicit here, unlike
                // getChannelItem.
                if (on) {
                    return r_item;
                }
            } break;
        }
        return router_item;
    }



    /**
     * Stores a fader value in the slot selected by route type and channel type. Channel types that
     * have no slot for the route write to rout_type_off_seek_array[0] instead. Linked stereo
     * channels mirror the write to their side item.
     */
    public static void save_HomeSeekBar(ChannelItem ch_item, RouterItem router_item, float value)
    {
        ChannelItem side_item = null;
        // side_item is looked up only when have_side is true. Every write to it below is guarded
        // by have_side for that reason.
        if (ch_item.have_side) {
            side_item = getSide_ChannelItem(ch_item);
        }
        int num;

        // DCA channels keep a single fader in slot 0 and ignore router_item, so they work with the
        // null that getCurRouterItem returns for DCA.
        if (ch_item.channel_type == KSEnum.ChannelType.ChannelType_DCA) {
            ch_item.rout_type_dca_seek_array[0] = value;
        }
        else {
            // For non-DCA channels a missing router item drops the value silently.
            if (router_item == null) {
                return;
            }
            // router_num indexes the per-route arrays directly, so it must be below each array's
            // length.
            num = router_item.router_num;

            switch (router_item.router_type) {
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

                            // Main channels always mirror the off-slot fader to their side, even
                            // without config_link. Other types mirror only when linked.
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

                case RoutType_FX: {
                    switch (ch_item.channel_type) {
                        case ChannelType_Mono:
                        case ChannelType_AES:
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

                // Monitor and AesOut routes accept BLE channels but not USB, while AUX accepts USB
                // but not BLE. These lists decide whether a write lands in the route array or in
                // the off slot.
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
     * Mute counterpart of save_HomeSeekBar with the same slot selection and side mirroring. Here
     * FX routes accept BLE and USB as well.
     */
    public static void save_HomeMuteState(ChannelItem ch_item, RouterItem router_item, Boolean is_on)
    {
        ChannelItem side_item = null;
        if (ch_item.have_side) {
            side_item = getSide_ChannelItem(ch_item);
        }
        int num;

        // DCA mute is a single flag, independent of router_item.
        if (ch_item.channel_type == KSEnum.ChannelType.ChannelType_DCA)
        {
            ch_item.dca_mute_on = is_on;
        }
        else
        {
            // For non-DCA channels router_item must be non-null, since it is read here without a
            // check.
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
                // Router types not listed leave all mute state unchanged.
                default: {
                } break;
            }
        }
    }

    /**
     * Clears the mute arrays that apply to the channel's type, plus DCA membership in
     * dca_check_at_array. Because the switch uses ordinal(), reordering or inserting ChannelType
     * constants silently changes which arrays each type clears.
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
            // This is the only branch that resets dca_mute_on and leaves dca_check_at_array
            // untouched.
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
            // Ordinals without a case (4, 9 to 12, 14 and up) clear the same arrays as cases 0 and
            // 3.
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

    public static void clear_Mute()
    {
        ArrayList<ChannelItem> chItemArray = getChItemArray();
        for (int i = 0; i < chItemArray.size(); i++) {
            mute_Init(chItemArray.get(i));
        }
    }

    /**
     * Resets every DCA item. On the listed devices it also clears each input and output channel's
     * membership flag for that DCA.
     */
    public static void clear_Dca()
    {
        ArrayList<ChannelItem> dca_items = ProParm.dca_items;
        for (int i = 0; i < dca_items.size(); i++)
        {
            ChannelItem dca_item = dca_items.get(i);
            dca_Init(dca_item);

            switch (DeviceItem.device_type) {
                case DeviceType_TQ18:
                case DeviceType_TQ22:
                case DeviceType_S2_1218_2025:
                case DeviceType_S1_1216_U:
                case DeviceType_S1_1216:
                {
                    // Uses the static arrays directly, so they must already be populated. Each
                    // channel's dca_check_at_array must be longer than the largest DCA
                    // channel_num.
                    for (int j = 0; j < input_ch_item_array.size(); j++) {
                        input_ch_item_array.get(j).dca_check_at_array[dca_item.channel_num] = false;
                    }

                    for (int j = 0; j < output_ch_item_array.size(); j++) {
                        output_ch_item_array.get(j).dca_check_at_array[dca_item.channel_num] = false;
                    }
                } break;
                // Other devices keep channel-side DCA membership as it was.
                default: {

                } break;
            }
        }
    }

    /**
     * Clears solo only on the items returned by getNorChannelItemArray. Items outside that array
     * keep their solo state.
     */
    public static void clear_Solo()
    {
        ArrayList<ChannelItem> nor_channel_item_array = getNorChannelItemArray();
        for (int i = 0; i < nor_channel_item_array.size(); i++) {
            nor_channel_item_array.get(i).solo_on = false;
        }
    }

    public static void reset_Channels()
    {
        ArrayList<ChannelItem> array = getInputChannelItemArray();
        for (int i = 0; i < array.size(); i++) {
            ChannelItem ch_item = array.get(i);

            // The flag is raised only around channel_Init and dropped right after, so it never
            // stays set on an item. reset_Buses calls channel_Init without it.
            ch_item.dont_reset_effect = true;
            channel_Init(ch_item);
            ch_item.dont_reset_effect = false;
        }
    }

    public static void reset_Buses()
    {
        ArrayList<ChannelItem> array = getOutputChannelItemArray();
        for (int i = 0; i < array.size(); i++) {
            channel_Init(array.get(i));
        }
    }

    /**
     * Full reset delegates to appInitData rather than combining the per-group resets above.
     */
    public static void reset_All()
    {
        appInitData();
    }

    /**
     * Created on first call; every later call returns the same instance.
     */
    public static SetupItem getSetupItem() {
        if (setup_item == null) {
            setup_item = new SetupItem();
        }
        return setup_item;
    }
}
