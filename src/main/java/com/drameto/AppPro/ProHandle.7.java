package com.drameto.AppPro;

import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.KSEnum.Effect_Type;
import com.drameto.AppPro.KSEnum.PresetChildType;
import com.drameto.AppPro.Share_Utils.NSObject;
import java.util.ArrayList;

import static com.drameto.AppPro.KSEnum.ChannelType.*;
import static com.drameto.AppPro.KSEnum.Effect_Type.*;

/**
 * Static helpers for channel and effect type mapping, preset lists and routing lists. Most results
 * depend on the global DeviceItem.device_type, so the same call can give different answers on
 * different devices.
 */
public class ProHandle extends NSObject {


    /**
     * Linear scan of the global router list that returns the first item whose router_type matches,
     * or null when none does. Callers must check for null.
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
     * FX returns count as input channels here, and every output-side bus counts as an output. Any
     * type not listed, for example ChannelType_GlobalPreset, maps to Other_Channel.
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
     * The first matching constant wins, so if two effect types ever shared an int value, the
     * earlier check would hide the later one. Values with no match give Effect_Type_Blank rather
     * than null.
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
            // Effect_Type_Guitar is only recognised on RS6015 and RS6012. On every other device
            // its value falls through to Blank, while Guitar_1216 is accepted on all devices.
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

    /**
     * Returns the effect of the given type, or the last element of effect_array when none matches.
     * An empty effect_array throws on the first get.
     */
    public static EffectItem getEffectItem(ChannelItem oneChannelItem, KSEnum.Effect_Type effectType) {
        EffectItem one = oneChannelItem.effect_array.get(oneChannelItem.effect_array.size() - 1);
        for(int j = 0;j < oneChannelItem.effect_array.size();j++) {
             one = oneChannelItem.effect_array.get(j);
            if (one.effect_type == effectType) {
                return one;
            }
        }
        // Reached only when nothing matched. The loop has then left "one" on the last element, so
        // the caller gets that element, never null.
        return one;
    }
    /**
     * Same lookup over the global effect array, keyed by effect_index. It returns the last effect
     * when no index matches and throws when the array is empty.
     */
    public static EffectItem getEffectItem(int back_index) {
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
     * Stores a pan value according to device and channel. On RS6015/RS6012, toRouterItem is read
     * for every channel type except AESOUT, so it must be non-null there. The other devices never
     * read it.
     */
    public static void save_Pan(ChannelItem rFinalChannelItem, RouterItem toRouterItem, float pan) {
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
            {
                switch (rFinalChannelItem.channel_type) {
                    // An AES output channel keeps a single pan of its own rather than a per-route
                    // pan.
                    case ChannelType_AESOUT:
                    {
                        rFinalChannelItem.config_current_pan = pan;
                        break;
                    }
                    default:
                    {
                        // Only AesOut routes keep a pan, indexed by router_num, so router_num must
                        // be a valid index into rout_type_aes_out_pan_array. Pans sent with any
                        // other route type are dropped.
                        switch (toRouterItem.router_type) {
                            case RoutType_AesOut: rFinalChannelItem.rout_type_aes_out_pan_array[toRouterItem.router_num] = pan; break;
                            default: break;
                        }
                    }
                }
            }
            break;
            default:
            {
                rFinalChannelItem.config_current_pan = pan;
                if (canSaveSide(rFinalChannelItem)) {
                    // The paired side channel gets the mirrored value, for example 0.3 here gives
                    // -0.3 on the side. This keeps the pair symmetric.
                    getSide_ChannelItem(rFinalChannelItem).config_current_pan = -rFinalChannelItem.config_current_pan;
                }
            }
            break;
        }

    }
    /**
     * Appends preset entries and never clears first, so calling this twice for one type leaves
     * duplicate entries. For FX it also fills each effect's own user and factory lists before the
     * shared preset item below.
     */
    public static void InitPreset(ChannelType channelType) {
        switch (channelType) {
            case ChannelType_FX:
            {
                ArrayList<EffectItem> effectArray = ProParm.getEffectArray();
                for(int k = 0; k < effectArray.size(); k++) {
                    EffectItem oneItem = effectArray.get(k);
                    ArrayList<PresetChildItem> user_item_array = oneItem.int_item_array;
                    // Blank and Guitar effects get no user slots. Every other effect gets
                    // User1..User3, but only on devices that InitPresetChildItemArray fills.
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
                    // Named factory presets per effect type. Types without a case here, such as
                    // Single_Delay, Guitar and Guitar_1216, keep an empty factory list.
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
                    // Renumbers the whole factory list 0..n-1 in list order, so preset_index
                    // always equals the position, for example 2 for "Chorus_fast". User slots are
                    // not touched here; they keep the 0..2 set on creation.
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
            // Runs for every channel type, FX included. It gives the type's shared preset item its
            // Factory and User slots.
            PresetItem one = getPresetItem(channelType);
            InitPresetChildItemArray(one.fac_item_array, PresetChildType.PresetChildType_Fac);
            InitPresetChildItemArray(one.int_item_array, PresetChildType.PresetChildType_Int);
    }

    /**
     * Appends three slots on RS6015/RS6012 only. On any other device the list is left unchanged.
     */
    public static void InitPresetChildItemArray(ArrayList<PresetChildItem> preset_item_array, PresetChildType child_type ) {
        switch (DeviceItem.device_type) {
            case DeviceType_RS6015:
            case  DeviceType_RS6012:
            {
                // Names come out as prefix plus a 1-based number, for example
                // "Factory1".."Factory3" or "User1".."User3", while preset_index stays 0-based
                // (0..2).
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

    /**
     * GlobalPreset must be filled before getScenePresetItems is first called, because that method
     * caches whatever the global preset lists hold at that moment.
     */
    public static void InitPreset() {
        InitPreset(ChannelType_GlobalPreset);
        InitPreset(ChannelType_Mono);
        InitPreset(ChannelType_AES);
        InitPreset(ChannelType_BLE);
        InitPreset(ChannelType_FX);
        InitPreset(ChannelType_AESOUT);
        InitPreset(ChannelType_Monitor);
    }
    /**
     * Cache built once by getScenePresetItems. It is never rebuilt while it holds at least one
     * entry.
     */
    private static ArrayList<PresetChildItem> scenePresetItems = new ArrayList<PresetChildItem>();
    public static PresetChildItem powerOn_Scene;

    public static ArrayList<PresetChildItem> getScenePresetItems() {
        // Built only while empty. The "Current Scene" entry alone makes the size 1, so a call made
        // before InitPreset() locks the list to that single entry.
        if(scenePresetItems.size() == 0){
            PresetItem one = getPresetItem(ChannelType_GlobalPreset);
            ArrayList<PresetChildItem> fac_item_array = one.fac_item_array;
            ArrayList<PresetChildItem> int_item_array = one.int_item_array;

            // Index 0 is always this entry, and its type and preset_index are left at their
            // defaults. On an RS device the full list is 7 long: this entry, then Factory1..3,
            // then User1..3.
            PresetChildItem item = new PresetChildItem();
            item.name = "Current Scene";
            scenePresetItems.add(item);

            // The global preset's own objects are added, not copies, so changes through either
            // list are seen by both.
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
    /**
     * Falls back to index 0, the "Current Scene" entry, only while the field is null. A scene
     * assigned to the public field beforehand is kept.
     */
    public static PresetChildItem powerOn_Scene() {
        if (powerOn_Scene == null) {
             powerOn_Scene = getScenePresetItems().get(0);
        }

        return powerOn_Scene;
    }

    /**
     * Builds the routing destinations for a source channel type. Entries keep the order of the
     * global router list, and a type with no rule gets an empty list, or only the null entry on
     * TQ22.
     */
    public static ArrayList<RouterItem> getRouterItemArray(ChannelType channelType) {
        ArrayList<RouterItem> rROutArrayItems = new ArrayList<RouterItem>();
        ArrayList<RouterItem> oldItems = getRouterItemArray();
        for(int k = 0; k < oldItems.size(); k++){
            RouterItem item = oldItems.get(k);
            ChannelType oneType = item.channel_type;
            // TF10 and TF12 follow the same rules as other devices except that USB sources are not
            // handled, so a USB source gets no destinations on them.
            switch (DeviceItem.device_type) {
                case DeviceType_TF10:
                case DeviceType_TF12:
                {
                    switch (channelType) {
                        case ChannelType_Mono:
                            ;
                        // The bare ";" cases fall through, so Mono, AES and BLE all share the
                        // block below.
                        case ChannelType_AES:;
                        case ChannelType_BLE:
                        {
                            switch (oneType) {
                                // Inputs reach effects, AES outputs, aux buses and monitors. Main
                                // and matrix buses are never listed as input destinations.
                                case ChannelType_FX: ;
                                case ChannelType_AESOUT:;
                                case ChannelType_AUX: ;
                                case ChannelType_Monitor: rROutArrayItems.add(item); break ;
                                default: break ;
                            }
                        }
                        break ;
                        // FX returns are not offered FX as a destination, which keeps effects from
                        // routing into effects.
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
                       // AUX and Main sources can only feed matrix buses.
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
        // On TQ22 a null entry is always appended after the filtered items, so callers must handle
        // null elements. For a Main source the matrix routes appear both before and after that
        // null.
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
}
