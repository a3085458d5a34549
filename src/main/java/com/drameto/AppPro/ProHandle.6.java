package com.drameto.AppPro;

import com.drameto.AppPro.Share_Utils.NSObject;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class ProHandle extends NSObject{


    private static ArrayList<MuteGroupItem> mute_group_item_array;

    /**
     * Copies in.length elements, so out must be at least as long as in. Any extra elements of out
     * are left unchanged.
     */
    public static void copyArrayPara(float[] out,float[] in){
        for(int i=0;i<in.length;i++){
            out[i] = in[i];
        }
    }
    /**
     * Same rule as the float overload: out must hold at least in.length elements. The Boolean
     * references are assigned, not unboxed, so null entries pass through unchanged.
     */
    public static void copyArrayPara(Boolean[] out,Boolean[] in){
        for(int i=0;i<in.length;i++){
            out[i] = in[i];
        }
    }

    public static ArrayList<MuteGroupItem> getMuteGroupItemArray(){
        // Filled only while the list is empty, so later calls return the same items. Each item's
        // state set elsewhere lasts until the list is cleared.
        if(mute_group_item_array.size() == 0){
            for(int i=0;i<ProParm.mute_group_count;i++){
                MuteGroupItem muteGroupItem = new MuteGroupItem();
                muteGroupItem.group_num = i;
                muteGroupItem.group_mute_on = false;
                // Display names are 1-based while group_num is 0-based, e.g. group_num 0 is named
                // "Group 1".
                muteGroupItem.group_name = "Group "+(i+1);
                mute_group_item_array.add(muteGroupItem);
                if(i==0){
                    // Only the first group starts checked. The item is already in the list, so
                    // setting the flag after add still takes effect.
                    muteGroupItem.check_on_me = true;
                }
            }
        }
        return mute_group_item_array;
    }

    //简化预设名
    public static String shortPresetName(String input){
        // Keeps the last path segment, then cuts at its first dot, e.g. "dir/Vox 1.pst" -> "Vox 1"
        // and "dir/a.b.pst" -> "a". split drops trailing empty strings, so "dir/name/" yields
        // "name".
        String[] parts = input.split("/");
        return parts[parts.length-1].split("\\.")[0];
    }
    /**
     * Clears only the USB lists of the types named below. Other channel types keep their USB
     * entries.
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

    /**
     * Removes every listed ASCII and full-width symbol wherever it occurs, then trims. The class
     * contains a space, so inner spaces go too, e.g. "Vox 1.pst" -> "Vox1pst". '-', '_', '"' and
     * '\' are not in the class and are kept.
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "[` ~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        // The pattern is compiled anew on every call.
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    //简化music名
    public static String shortMusicName(String input){
        String[] parts = input.split("/");
        // Unlike shortPresetName, the extension is kept, e.g. "music/song.mp3" -> "song.mp3".
        return parts[parts.length-1];
    }

    //简化文档名
    public static String shortDocName(String input){
        String[] parts = input.split("/");
        return parts[parts.length-1];
    }

    /**
     * Picks the default send level from the channel's rout_type_* fields. It depends on the
     * device, on whether the channel is a DCA, and on the router's type.
     */
    public static float getFitDefault(RouterItem router_item,ChannelItem item){
        float out = 0;
        switch (DeviceItem.device_type){
            case DeviceType_RS6015:
            // On these two devices the default is 0 for every channel and router.
            case DeviceType_RS6012:{
                out = 0;
            }break;
            default:{
                // DCA channels ignore the router type completely.
                if(item.channel_type == KSEnum.ChannelType.ChannelType_DCA){
                    out = item.rout_type_dca;
                }else {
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
                        // FX routing reads rout_type_aux; there is no separate FX field. FX
                        // channels are left out of this list, so they get rout_type_off here.
                        case RoutType_FX:{
                            switch (item.channel_type) {
                                case ChannelType_Mono:
                                case ChannelType_AES:
                                case ChannelType_AESOUT:
                                case ChannelType_USB:{
                                    out = item.rout_type_aux;
                                }break;
                                default:{
                                    out = item.rout_type_off;
                                }break;
                            }
                        }break;
                        // Only AUX and Main channels take the matrix default. All other channel
                        // types get rout_type_off.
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
                        // Router types with no case return 0, not rout_type_off.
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
                    // Save maps to 3 in both tables.
                    case PresetChildType_SubType_Save:{
                        index = 3;
                    }break;
                    // The Omit cases exist only for Mono/AES. For other channel types they fall to
                    // the default, 4.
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
                    // Delete has a case only here. For Mono/AES it falls to the default, 2.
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
    /**
     * Returns a raw list of mixed Integer, Boolean and String values, whose layout depends on the
     * sub-type and channel type. presetChildItem is read only in the recall, copy and delete
     * branches. In the other branches it may be null.
     */
    public static ArrayList getFitData(KSEnum.PresetOperate_SubType subType,String input,KSEnum.ChannelType type, Boolean saveAll,PresetChildItem presetChildItem){
        ArrayList obj_array = new ArrayList();
        switch (type){
            case ChannelType_Mono:
            case ChannelType_AES:{
                switch (subType){
                    case PresetOperate_SubType_Recall_Fac:{
                        // Factory recall for Mono/AES sends three zeros before the name.
                        obj_array.add(0);
                        obj_array.add(0);
                        obj_array.add(0);
                        obj_array.add(presetChildItem.name);
                    }break;
                    case PresetOperate_SubType_Recall_Int:
                    case PresetOperate_SubType_Recall_Usb:
                    case PresetOperate_SubType_Delete:{
                        // First field: 0 for an internal preset, 1 for any other child type.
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
                        // Mono/AES save stores saveAll as a Boolean object, not as an int.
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
                        // For non-Mono types the delete codes are shifted up by one compared with
                        // the Mono/AES branch: 1 for internal, 2 otherwise.
                        obj_array.add(presetChildItem.child_type == KSEnum.PresetChildType.PresetChildType_Int?1:2);
                        obj_array.add(0);
                        obj_array.add(presetChildItem.name);
                    }break;
                    default:{
                        // Unboxes saveAll, so a null saveAll throws here. The stored value is 2
                        // when true and 1 when false.
                        obj_array.add(saveAll.booleanValue()?2:1);
                        obj_array.add(input);
                    }break;
                }
            }break;
        }
        return obj_array;
    }

    public static KSEnum.PacketType getPacketType(KSEnum.PresetOperateType operateType,KSEnum.ChannelType type){
        // Every branch below assigns tp, so this initial value is never returned.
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
                    // Any other operate type, including Omit, uses the Mono/AES omit packet.
                    default:{
                        tp = KSEnum.PacketType.Packet_Preset_Omit_Mono_St_0x53_83;
                    }break;
                }
            }break;
            default:{
                switch (operateType){
                    //接收
                    case PresetOperateType_Receive:{
                        tp = KSEnum.PacketType.Packet_Preset_Receive_Other_0x54_84;
                    }break;
                    case PresetOperateType_Save:
                    case PresetOperateType_Copy:
                    case PresetOperateType_Delete:
                    // For non-Mono types, Omit shares the same packet as save, copy and delete.
                    case PresetOperateType_Omit:{
                        tp = KSEnum.PacketType.Packet_Preset_More_Other_0x56_86;
                    }break;
                    // Recall and any operate type not listed above use the recall packet.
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
        // Switches on ordinal(), so the mapping follows ChannelType's declaration order.
        // Reordering or inserting constants changes the result without a compile error. Ordinals
        // 7, 9, 10 and any above 11 map to Signal_DCA.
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
        // Every path below assigns output, so this initial value is never returned.
        KSEnum.PeqHandleType output = KSEnum.PeqHandleType.PeqHandleType_LPF;

        boolean threeBand;
        // Depends on DeviceType's declaration order. On the listed ordinals only FX channels use
        // three bands. On all other devices USB channels do as well.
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
            // Three-band layout: seg 0 is HPF, 1 is LF, and every other value, negative included,
            // is HF.
            if (seg == 0) {
                output = KSEnum.PeqHandleType.PeqHandleType_HPF;
            } else if (seg == 1) {
                output = KSEnum.PeqHandleType.PeqHandleType_LF;
            } else {
                output = KSEnum.PeqHandleType.PeqHandleType_HF;
            }
        }else {
            // Full layout: seg 0 to 4 are HPF, LF, LMF, HMF, HF. Any other value, negative
            // included, is LPF.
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
        // copy_state is a bit mask over the sender's channel type: bit i selects channel i. For
        // example, 0b101 copies to channels 0 and 2. Bits at or above ch_count are ignored.
        sender_Item.copy_state = copy_state;
        for(int i=0;i< sender_Item.ch_count;i++){
            int temp = (1 << i);
            if((copy_state & temp) != 0){
                //对选中的频道进行拷贝
                ChannelItem dst = getChannelItem(sender_Item.channel_type,i);
                doChannelCopy(sender_Item,dst);
                // A linked destination also passes the copy on to its side channel.
                if(dst.config_link){
                    ChannelItem side_dst = getSide_ChannelItem(dst);
                    doChannelCopy(sender_Item,side_dst);
                }
            }
        }
    }

    //查找group中被check的频道
    public static ChannelItem find_Group_Check(int index){
        ChannelItem out_item = null;
        // Input channels are searched before output channels, so if an index occurs in both, the
        // input channel is returned.
        for(int i=0;i<getInputChannelItemArray().size();i++){
            out_item  = (ChannelItem)getInputChannelItemArray().get(i);
            if(out_item.num_for_nor_router == index){
                return out_item;
            }
        }
        for(int i=0;i<getOutputChannelItemArray().size();i++){
            out_item  = (ChannelItem)getOutputChannelItemArray().get(i);
            if(out_item.num_for_nor_router == index){
                return out_item;
            }
        }
        return out_item;
    }

    private static ArrayList<ChannelItem> topItems_to_Simple;
    /**
     * Built once and then cached. For devices with no case, the list stays empty and is rebuilt on
     * every call.
     */
    public static ArrayList<ChannelItem> getTopItems_to_Simple() {
        if(topItems_to_Simple.size() == 0){
            ArrayList<ChannelItem> list = getChItemArray();
            ArrayList<ChannelItem> list2 = new ArrayList<ChannelItem>();
            for(int i=0;i<list.size();i++){
                ChannelItem item = list.get(i);
                switch (DeviceItem.device_type) {
                    case DeviceType_RS6015:
                    case DeviceType_RS6012: {
                        switch (item.channel_type) {
                            case ChannelType_AESOUT:
                            case ChannelType_DCA:
                            case ChannelType_Monitor: {
                                list2.add(item);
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
                                list2.add(item);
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
            // The order is set by type group, not by channel list order. For RS6015/RS6012: the
            // first Monitor, then all AESOUT, then the first DCA.
            switch (DeviceItem.device_type) {
                case DeviceType_RS6015:
                case DeviceType_RS6012: {
                    for(int i=0;i<list2.size();i++) {
                        ChannelItem item = list2.get(i);
                        if(item.channel_type == KSEnum.ChannelType.ChannelType_Monitor) {
                            topItems_to_Simple.add(item);
                            break;
                        }
                    }
                    for(int i=0;i<list2.size();i++) {
                        ChannelItem item = list2.get(i);
                        if(item.channel_type == KSEnum.ChannelType.ChannelType_AESOUT) {
                            topItems_to_Simple.add(item);
                        }
                    }

                    for(int i=0;i<list2.size();i++) {
                        ChannelItem item = list2.get(i);
                        if(item.channel_type == KSEnum.ChannelType.ChannelType_DCA) {
                            topItems_to_Simple.add(item);
                            break;
                        }
                    }
                }break;
                // LJYZY_20 uses the same pattern with FX in place of AESOUT.
                case DeviceType_LJYZY_20: {
                    for(int i=0;i<list2.size();i++) {
                        ChannelItem item = list2.get(i);
                        if(item.channel_type == KSEnum.ChannelType.ChannelType_Monitor) {
                            topItems_to_Simple.add(item);
                            break;
                        }
                    }
                    for(int i=0;i<list2.size();i++) {
                        ChannelItem item = list2.get(i);
                        if(item.channel_type == KSEnum.ChannelType.ChannelType_FX) {
                            topItems_to_Simple.add(item);
                        }
                    }
                    for(int i=0;i<list2.size();i++) {
                        ChannelItem item = list2.get(i);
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

    private static ArrayList<ChannelItem> centerItems_to_Simple;
    public static ArrayList<ChannelItem> getCenterItems_to_Simple() {
        if(centerItems_to_Simple.size() == 0){
            ArrayList<ChannelItem> list = getChItemArray();
            ArrayList<ChannelItem> list2 = new ArrayList<ChannelItem>();
            for(int i=0;i<list.size();i++){
                ChannelItem item = list.get(i);
                switch (DeviceItem.device_type) {
                    case DeviceType_RS6015:
                    case DeviceType_RS6012: {
                        switch (item.channel_type) {
                            case ChannelType_FX:
                            case ChannelType_CUE: {
                                list2.add(item);
                                break;
                            }
                            default:
                                break;
                        }
                    }break;
                    case DeviceType_LJYZY_20: {
                        switch (item.channel_type) {
                            case ChannelType_Mono: {
                                list2.add(item);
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
            // Slot 0 is always the first CUE, or a None placeholder when there is none. FX
            // channels follow in reverse list order.
            switch (DeviceItem.device_type) {
                case DeviceType_RS6015:
                case DeviceType_RS6012: {
                    for(int i=0;i<list2.size();i++) {
                        ChannelItem item = list2.get(i);
                        if(item.channel_type == KSEnum.ChannelType.ChannelType_CUE) {
                            centerItems_to_Simple.add(item);
                            break;
                        }
                    }
                    if(centerItems_to_Simple.size()<1) {
                        ChannelItem item = new ChannelItem();
                        item.setChannelType(KSEnum.ChannelType.ChannelType_None);
                        centerItems_to_Simple.add(item);
                    }
                    for(int i=0;i<list2.size();i++) {
                        int inx = list2.size()-1-i;
                        ChannelItem item = list2.get(inx);
                        if(item.channel_type == KSEnum.ChannelType.ChannelType_FX) {
                            centerItems_to_Simple.add(item);
                        }
                    }
                    // Pads only once, so with no FX the list ends at 2 items, not 3. With one FX
                    // it is padded to 3.
                    if(centerItems_to_Simple.size()<3) {
                        ChannelItem item = new ChannelItem();
                        item.setChannelType(KSEnum.ChannelType.ChannelType_None);
                        centerItems_to_Simple.add(item);
                    }
                }break;
                case DeviceType_LJYZY_20: {
                    for(int i=0;i<list2.size();i++) {
                        ChannelItem item = list2.get(i);
                        // Stops at the first Mono with channel_num >= 3. This relies on Mono
                        // channels being in ascending channel_num order. The rest go to the bottom
                        // list.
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

    private static ArrayList<ChannelItem> bottomItems_to_Simple;
    public static ArrayList<ChannelItem> getBottomItems_to_Simple() {
        if(bottomItems_to_Simple.size() == 0){
            ArrayList<ChannelItem> list = getChItemArray();
            ArrayList<ChannelItem> list2 = new ArrayList<ChannelItem>();
            for(int i=0;i<list.size();i++){
                ChannelItem item = list.get(i);
                switch (DeviceItem.device_type) {
                    case DeviceType_RS6015:
                    case DeviceType_RS6012: {
                        switch (item.channel_type) {
                            case ChannelType_Mono:
                            case ChannelType_BLE:
                            case ChannelType_AES:{
                                list2.add(item);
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
                                list2.add(item);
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
                    for(int i=0;i<list2.size();i++) {
                        ChannelItem item = list2.get(i);
                        if(item.channel_type == KSEnum.ChannelType.ChannelType_BLE) {
                            bottomItems_to_Simple.add(item);
                            break;
                        }
                    }
                    for(int i=0;i<list2.size();i++) {
                        ChannelItem item = list2.get(i);
                        if(item.channel_type == KSEnum.ChannelType.ChannelType_AES) {
                            bottomItems_to_Simple.add(item);
                            break;
                        }
                    }
                    // Only one placeholder is added. If both BLE and AES are missing, the list
                    // holds just that placeholder before the Mono channels.
                    if(bottomItems_to_Simple.size()<2) {
                        ChannelItem item = new ChannelItem();
                        item.setChannelType(KSEnum.ChannelType.ChannelType_None);
                        bottomItems_to_Simple.add(item);
                    }
                    // Mono channels are added in reverse list order.
                    for(int i=0;i<list2.size();i++) {
                        int inx = list2.size()-1-i;
                        ChannelItem item = list2.get(inx);
                        if(item.channel_type == KSEnum.ChannelType.ChannelType_Mono) {
                            bottomItems_to_Simple.add(item);
                        }
                    }
                }break;
                case DeviceType_LJYZY_20: {
                    for(int i=0;i<list2.size();i++) {
                        ChannelItem item = list2.get(i);
                        // Takes the Mono channels with channel_num >= 3, the complement of the
                        // center list. Then all AES, then all USB.
                        if(item.channel_type == KSEnum.ChannelType.ChannelType_Mono && item.channel_num>=3) {
                            bottomItems_to_Simple.add(item);
                        }
                    }
                    for(int i=0;i<list2.size();i++) {
                        ChannelItem item = list2.get(i);
                        if(item.channel_type == KSEnum.ChannelType.ChannelType_AES) {
                            bottomItems_to_Simple.add(item);
                        }
                    }
                    for(int i=0;i<list2.size();i++) {
                        ChannelItem item = list2.get(i);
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

}
