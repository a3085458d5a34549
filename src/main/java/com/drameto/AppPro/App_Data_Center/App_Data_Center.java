/*
 * Turns decoded mixer messages into updates of the shared channel and setup model, then asks the
 * current screen to redraw the affected part. Each handler resolves a ChannelItem from a signal
 * number, identifier or index through ProHandle, calls check_com on it, stores the value either
 * directly or through a Center_Sub_Comm_*, preset or player helper, and often copies it to the
 * stereo partner when canSaveSide allows. The stored state lives in static lists taken from
 * ProHandle and ProParm and in the setup_item inherited from NSObject, so every handler reads and
 * writes the same model. The usual order is to store first, then return early while
 * SetupItem.on_synchronize is set, and only then call the matching method on
 * ProHandle.cur_activity. The two meter handlers instead decode a flat list of readings by index
 * ranges that differ per DeviceItem.device_type.
 */
package com.drameto.AppPro.App_Data_Center;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.EffectItem;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.KSEnum.DataType;
import com.drameto.AppPro.KSEnum.KSRoutType;
import com.drameto.AppPro.KSEnum.NoiseType;
import com.drameto.AppPro.KSEnum.PacketType;
import com.drameto.AppPro.KSEnum.PeqHandleType;
import com.drameto.AppPro.KSEnum.SignalType;
import com.drameto.AppPro.MuteGroupItem;
import com.drameto.AppPro.PresetItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppPro.Share_Utils.NSObject;
import com.drameto.AppTheme.AppBasicWidget.Basic_Player_Content;
import com.drameto.AppTheme.Preset.App_Comm_Preset;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Assign;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Comp;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Config;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Copy;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Dca;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Effect;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_EffectType;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Gate;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Geq;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Peq;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Record;
import com.drameto.MiniPart.App_MuteGroups.App_MuteGroups_Controller;
import com.drameto.MiniPart.Howl_Inhibit.Howl_Inhibit_Left;
import com.drameto.MiniPart.Howl_Inhibit.Howl_Inhibit_Right;

import java.util.ArrayList;

/**
 * Holds only static handlers and shared list references, so callers never create an instance.
 * Every handler works on the one global model and on the one activity in ProHandle.cur_activity.
 */
public class App_Data_Center extends NSObject {
    /**
     * This list reference is read once, when the class is initialized. update_Mute_Group_Sub_Btn
     * indexes it by channel_index and checks that index against its size.
     */
    protected static ArrayList<MuteGroupItem> mute_group_item_array = ProHandle.getMuteGroupItemArray();
    /**
     * This is the list that update_Noise searches for noise_assign_index when key is 3. Its
     * reference is taken when the class is first loaded.
     */
    static ArrayList<ChannelItem> assign_ch_item_array = ProHandle.getAssignChItemArray();
    /**
     * Holds the mono channels. Both automix handlers use its size as the upper bound for
     * identifier, and on most devices they pick the channel from it directly by identifier.
     */
    static ArrayList<ChannelItem> mono_ch_item_array = ProParm.mono_items;
    /**
     * Holds the full channel list. The home slider, mute and solo handlers index it with the
     * result of ProHandle.getRawIndex and bounds-check that index against its size first.
     */
    static ArrayList<ChannelItem> channel_item_array = ProHandle.getChItemArray();


    /**
     * This is the only refresh in the class that checks cur_activity for null first, so a
     * disconnect can be reported with no screen attached. The other handlers call cur_activity
     * directly, so they require an activity to be set.
     */
    public static void update_Comm_Signs() {
        if (ProHandle.cur_activity != null) {
            ProHandle.cur_activity.update_Comm_Signs();
        }
    }

    /**
     * 处理首页滑块
     */
    public static void home_Slider(int signalType_number, int identifier, int key, String value) {
        // Parsing happens before the index check, so a value that is not numeric throws
        // NumberFormatException even when the channel would have been rejected.
        float seekBar_seek = Float.valueOf(value);
        // getRawIndex folds the signal number, identifier and key into one position in
        // channel_item_array. A negative result or a result past the end drops the message with no
        // store and no refresh.
        int channel_index = ProHandle.getRawIndex(signalType_number, identifier, key);
        if (channel_index < 0 || channel_index >= channel_item_array.size()) {
            return;
        }

        ChannelItem channel_item = channel_item_array.get(channel_index);
        // The router item depends on the signal number and identifier only. It can be null, and
        // the device switch below decides whether a null is allowed.
        RouterItem router_item = ProHandle.getCurRouterItem(signalType_number, identifier);
        // check_com runs before the device switch, so pan messages on RS6012 and RS6015 pass
        // through it as well.
        ProHandle.check_com(channel_item, router_item);
        switch (DeviceItem.device_type) {
            case DeviceType_RS6012:
            case DeviceType_RS6015:
                // On RS6012 and RS6015, a key at or above num_for_pan carries pan rather than
                // fader level. It is stored and shown, the fader path is skipped, and this refresh
                // is not gated by on_synchronize.
                if (key >= ProHandle.num_for_pan) {
                    ProHandle.save_Pan(channel_item, router_item, seekBar_seek);
                    ProHandle.cur_activity.update_Pan(channel_item);
                    return;
                }
                break;
            default:
                // On other devices a non-DCA channel needs a router item to store a fader level,
                // while a DCA channel goes on with a null router. RS6012 and RS6015 skip this
                // check, so they can store a fader value with a null router.
                if (channel_item.channel_type != ChannelType.ChannelType_DCA && router_item == null) {
                    return;
                }
                break;
        }

        // The level is written before the synchronization check, so the model stays current while
        // a bulk synchronization is running and only the redraw is held back.
        ProHandle.save_HomeSeekBar(channel_item, router_item, seekBar_seek);

        // The handlers below follow the same rule: store first, then skip only the view refresh
        // while SetupItem.on_synchronize is true.
        if (SetupItem.on_synchronize) return;

        ProHandle.cur_activity.update_Home_Seek(channel_item, router_item);
    }

    /**
     * 处理静音
     */
    public static void home_Mute(int signalType_number, int identifier, int key, String value) {
        // Unlike home_Slider, this handler checks the index before it parses the value.
        int channel_index = ProHandle.getRawIndex(signalType_number, identifier, key);
        if (channel_index < 0 || channel_index >= channel_item_array.size()) {
            return;
        }
        float mute_value = Float.valueOf(value);
        ChannelItem channel_item = channel_item_array.get(channel_index);
        RouterItem router_item = ProHandle.getCurRouterItem(signalType_number, identifier);
        // On most devices a value of 0 means muted. For example, "0" gives mute_on true and "1"
        // gives false.
        Boolean mute_on = mute_value == 0;
        switch (DeviceItem.device_type) {
            case DeviceType_RS6012:
            case DeviceType_RS6015:
                // RS6012 and RS6015 use the opposite sense, where any nonzero value means muted.
                // So "1" gives true here, the reverse of the default case.
                mute_on = mute_value != 0;
                break;
        }

        // Unlike home_Slider, this router check applies to every device type, RS6012 and RS6015
        // included.
        if (channel_item.channel_type != ChannelType.ChannelType_DCA && router_item == null) {
            return;
        }

        // The mute state is saved before the synchronization check.
        ProHandle.save_HomeMuteState(channel_item, router_item, mute_on);

        if (SetupItem.on_synchronize) return;

        // Here check_com comes after the synchronization check, so it does not run for mute
        // messages during synchronization. In home_Slider it runs on every message.
        ProHandle.check_com(channel_item, router_item);
        ProHandle.cur_activity.update_Home_Mute(channel_item, router_item);
    }

    public static void home_Solo(int signalType_number, int identifier, int key, String value) {
        int channel_index = ProHandle.getRawIndex(signalType_number, identifier, key);
        if (channel_index < 0 || channel_index >= channel_item_array.size()) {
            return;
        }
        // Only a value equal to 1 turns solo on. Any other number, such as 0 or 2, turns it off.
        boolean solo_on = Float.valueOf(value) == 1;
        ChannelItem item = channel_item_array.get(channel_index);
        // Solo is written straight onto the channel item, with no router item and no save helper.
        item.solo_on = solo_on;
        ProHandle.check_com(item, null);
        // When canSaveSide allows it, the stereo partner gets the same solo state, so both sides
        // of a linked pair stay in step. Only the original channel is refreshed on screen.
        if (ProHandle.canSaveSide(item)) {
            ChannelItem side_item = ProHandle.getSide_ChannelItem(item);
            side_item.solo_on = solo_on;
        }


        if (SetupItem.on_synchronize) return;

        ProHandle.cur_activity.update_Home_Solo(item);
    }

    /**
     * 更新Gate的滑块
     */
    public static void update_Gate_Slider(ChannelItem channel_item, int index, String value) {
        // check_com runs before the value is parsed and saved, so it sees the channel even if
        // parsing then throws.
        ProHandle.check_com(channel_item, null);
        float float_value = Float.valueOf(value);
        // index selects which gate control the helper updates. The same index and value are
        // written to the partner, so linked channels keep identical gate settings.
        Center_Sub_Comm_Gate.save_Gate_Slider(channel_item, index, float_value);
        if (ProHandle.canSaveSide(channel_item)) {
            ChannelItem side_item = ProHandle.getSide_ChannelItem(channel_item);
            Center_Sub_Comm_Gate.save_Gate_Slider(side_item, index, float_value);
        }


        if (SetupItem.on_synchronize) return;

        // Only the channel named in the message is refreshed. The partner's view is not refreshed
        // here.
        ProHandle.cur_activity.update_Gate_Slider(channel_item, index);
    }

    /**
     * 更新Gate的按钮
     */
    public static void update_Gate_Btn(ChannelItem channel_item, int index, String value) {
        ProHandle.check_com(channel_item, null);
        // The button state is inverted. A value of "0" gives true and any other number gives
        // false, and that result is saved to the channel and to its partner.
        Boolean isChecked_btn = Float.valueOf(value) == 0;
        Center_Sub_Comm_Gate.save_Gate_Btn(channel_item, index, isChecked_btn);
        if (ProHandle.canSaveSide(channel_item)) {
            ChannelItem side_item = ProHandle.getSide_ChannelItem(channel_item);
            Center_Sub_Comm_Gate.save_Gate_Btn(side_item, index, isChecked_btn);
        }


        if (SetupItem.on_synchronize) return;

        ProHandle.cur_activity.update_Gate_Btn(channel_item, index);
    }

    /**
     * 根据comp的滑块改变值和更新的界面
     */
    public static void update_Comp_Slider(ChannelItem channel_item, int index, String value) {
        ProHandle.check_com(channel_item, null);
        float float_value = Float.valueOf(value);
        // The parsed float goes to the compressor helper unchanged. index picks the parameter, and
        // the partner receives the same value when canSaveSide allows it.
        Center_Sub_Comm_Comp.save_Comp_Slider(channel_item, index, float_value);
        if (ProHandle.canSaveSide(channel_item)) {
            ChannelItem side_item = ProHandle.getSide_ChannelItem(channel_item);
            Center_Sub_Comm_Comp.save_Comp_Slider(side_item, index, float_value);
        }


        if (SetupItem.on_synchronize) return;

        ProHandle.cur_activity.update_Comp_Slider(channel_item, index);
    }

    /**
     * 根据点击的按钮改变值和更新的界面
     */
    public static void update_Comp_Btn(ChannelItem channel_item, int index, String value) {
        ProHandle.check_com(channel_item, null);
        float float_value = Float.valueOf(value);
        // The button value is passed on as a raw float, and save_Comp_Btn decides how to read it.
        // Both sides of a linked pair get the same value.
        Center_Sub_Comm_Comp.sava_Comp_Btn(channel_item, index, float_value);
        if (ProHandle.canSaveSide(channel_item)) {
            ChannelItem side_item = ProHandle.getSide_ChannelItem(channel_item);
            Center_Sub_Comm_Comp.sava_Comp_Btn(side_item, index, float_value);
        }


        if (SetupItem.on_synchronize) return;

        ProHandle.cur_activity.update_Comp_Btn(channel_item, index);
    }

    /**
     * 更新电平表
     */
    public static void update_Comp_Elect(ArrayList<String> gr_electric_arr) {
        // 获取设置信息
        SetupItem setup_item = App_Data_Center.setup_item;
        // This check comes before the loop, so during synchronization no reduction value is stored
        // at all. Most other handlers store first and only skip the redraw.
        if (SetupItem.on_synchronize) return;

        for (int i = 0; i < gr_electric_arr.size(); i++) {
            //对输入的值进行限制
            String gr_elec = ProHandle.limit_num(gr_electric_arr.get(i));
            if (gr_elec == null) continue;
            float gr_elecFloat = Float.valueOf(gr_elec);
            // Zero and negative readings are skipped, so a reading of 0 never overwrites the last
            // stored reduction value.
            if (gr_elecFloat <= 0) continue;

            // 声明当前项目
            ChannelItem item = null;
            // 根据设备类型采取不同的行情处理
            switch (DeviceItem.device_type) {
                // On MU18 the flat list holds mono_items.size() single readings, then
                // (st_items.size() + 1) * 2 AES readings in left/right pairs, then
                // main_items.size() Main readings, then aux_items.size() + 3 AUX readings, then
                // mtrx_items.size() matrix readings.
                case DeviceType_MU18: {
                    // 判断单声道数据
                    if (i < ProParm.mono_items.size()) {
                        // 直接修改单声道数据
                        item = ProHandle.getChItemArray().get(i);
                        item.gr_electric_l = gr_elecFloat;
                    }
                    // 判断AES50的双声道数据
                    else if (i < ProParm.mono_items.size() + (ProParm.st_items.size() + 1) * 2) {
                        // 获取实际的AES50索引
                        int aes50_index = i - ProParm.mono_items.size();
                        // 获取当前对象 每一个对象对应两个下标
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_AES, aes50_index / 2);
                        // 当前aes50_index为偶数是设置左声道的值 否则为右声道的值
                        if (aes50_index % 2 == 0) item.gr_electric_l = gr_elecFloat;
                        else item.gr_electric_r = gr_elecFloat;
                    }
                    // 判断主声道数据
                    else if (i < ProParm.mono_items.size() + (ProParm.st_items.size() + 1) * 2 + ProParm.main_items.size()) {
                        // The Main offset selects both the item and the side. Offset 0 writes left
                        // and any higher offset writes right on the item returned for that offset.
                        int main_index = i - ProParm.mono_items.size() - (ProParm.st_items.size() + 1) * 2;
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_Main, main_index);
                        if (main_index == 0) item.gr_electric_l = gr_elecFloat;
                        else item.gr_electric_r = gr_elecFloat;
                    }
                    // 判断aux数据
                    else if (i < ProParm.mono_items.size() + (ProParm.st_items.size() + 1) * 2 + ProParm.main_items.size() + (ProParm.aux_items.size() + 3)) {
                        // AUX readings are single-sided and land in gr_electric_l. The region is
                        // three entries longer than aux_items, so the highest offsets point past
                        // the AUX list.
                        int aux_index = i - ProParm.mono_items.size() - (ProParm.st_items.size() + 1) * 2 - ProParm.main_items.size();
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_AUX, aux_index);
                        item.gr_electric_l = gr_elecFloat;
                    }
                    // 判断矩阵数据
                    else if (i < ProParm.mono_items.size() + (ProParm.st_items.size() + 1) * 2 + ProParm.main_items.size() + (ProParm.aux_items.size() + 3) + ProParm.mtrx_items.size()) {
                        // Matrix readings come after the longer AUX region. Readings past the
                        // matrix region match no branch, leave item null, and cause no refresh.
                        int mtrx_index = i - ProParm.mono_items.size() - (ProParm.st_items.size() + 1) * 2 - ProParm.main_items.size() - (ProParm.aux_items.size() + 3);
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_MTRX, mtrx_index);
                        item.gr_electric_l = gr_elecFloat;
                    }
                    break;
                }
                // S1_1216 uses exactly the MU18 layout, including the extra AES pair and the three
                // extra AUX positions.
                case DeviceType_S1_1216: {
                    // 判断单声道数据
                    if (i < ProParm.mono_items.size()) {
                        item = ProHandle.getChItemArray().get(i);
                        item.gr_electric_l = gr_elecFloat;
                    }
                    // 判断AES50数据
                    else if (i < ProParm.mono_items.size() + (ProParm.st_items.size() + 1) * 2) {
                        int aes50_index = i - ProParm.mono_items.size();
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_AES, aes50_index / 2);
                        if (aes50_index % 2 == 0) item.gr_electric_l = gr_elecFloat;
                        else item.gr_electric_r = gr_elecFloat;
                    } else if (i < ProParm.mono_items.size() + (ProParm.st_items.size() + 1) * 2 + ProParm.main_items.size()) {
                        int main_index = i - ProParm.mono_items.size() - (ProParm.st_items.size() + 1) * 2;
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_Main, main_index);
                        if (main_index == 0) item.gr_electric_l = gr_elecFloat;
                        else item.gr_electric_r = gr_elecFloat;
                    } else if (i < ProParm.mono_items.size() + (ProParm.st_items.size() + 1) * 2 + ProParm.main_items.size() + (ProParm.aux_items.size() + 3)) {
                        int aux_index = i - ProParm.mono_items.size() - (ProParm.st_items.size() + 1) * 2 - ProParm.main_items.size();
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_AUX, aux_index);
                        item.gr_electric_l = gr_elecFloat;
                    } else if (i < ProParm.mono_items.size() + (ProParm.st_items.size() + 1) * 2 + ProParm.main_items.size() + (ProParm.aux_items.size() + 3) + ProParm.mtrx_items.size()) {
                        int mtrx_index = i - ProParm.mono_items.size() - (ProParm.st_items.size() + 1) * 2 - ProParm.main_items.size() - (ProParm.aux_items.size() + 3);
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_MTRX, mtrx_index);
                        item.gr_electric_l = gr_elecFloat;
                    }
                    break;
                }
                // S1_1216_U repeats the same layout and offsets as MU18.
                case DeviceType_S1_1216_U: {
                    if (i < ProParm.mono_items.size()) {
                        item = ProHandle.getChItemArray().get(i);
                        item.gr_electric_l = gr_elecFloat;
                    } else if (i < ProParm.mono_items.size() + (ProParm.st_items.size() + 1) * 2) {
                        int aes50_index = i - ProParm.mono_items.size();
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_AES, aes50_index / 2);
                        if (aes50_index % 2 == 0) item.gr_electric_l = gr_elecFloat;
                        else item.gr_electric_r = gr_elecFloat;
                    } else if (i < ProParm.mono_items.size() + (ProParm.st_items.size() + 1) * 2 + ProParm.main_items.size()) {
                        int main_index = i - ProParm.mono_items.size() - (ProParm.st_items.size() + 1) * 2;
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_Main, main_index);
                        if (main_index == 0) item.gr_electric_l = gr_elecFloat;
                        else item.gr_electric_r = gr_elecFloat;
                    } else if (i < ProParm.mono_items.size() + (ProParm.st_items.size() + 1) * 2 + ProParm.main_items.size() + (ProParm.aux_items.size() + 3)) {
                        int aux_index = i - ProParm.mono_items.size() - (ProParm.st_items.size() + 1) * 2 - ProParm.main_items.size();
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_AUX, aux_index);
                        item.gr_electric_l = gr_elecFloat;
                    } else if (i < ProParm.mono_items.size() + (ProParm.st_items.size() + 1) * 2 + ProParm.main_items.size() + (ProParm.aux_items.size() + 3) + ProParm.mtrx_items.size()) {
                        int mtrx_index = i - ProParm.mono_items.size() - (ProParm.st_items.size() + 1) * 2 - ProParm.main_items.size() - (ProParm.aux_items.size() + 3);
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_MTRX, mtrx_index);
                        item.gr_electric_l = gr_elecFloat;
                    }
                    break;
                }
                // S2_1218_2025 differs only in the AUX region, which is aux_items.size() + 2
                // entries long. This moves the start of the matrix region one position earlier
                // than on MU18.
                case DeviceType_S2_1218_2025: {
                    if (i < ProParm.mono_items.size()) {
                        item = ProHandle.getChItemArray().get(i);
                        item.gr_electric_l = gr_elecFloat;
                    } else if (i < ProParm.mono_items.size() + (ProParm.st_items.size() + 1) * 2) {
                        int aes50_index = i - ProParm.mono_items.size();
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_AES, aes50_index / 2);
                        if (aes50_index % 2 == 0) item.gr_electric_l = gr_elecFloat;
                        else item.gr_electric_r = gr_elecFloat;
                    } else if (i < ProParm.mono_items.size() + (ProParm.st_items.size() + 1) * 2 + ProParm.main_items.size()) {
                        int main_index = i - ProParm.mono_items.size() - (ProParm.st_items.size() + 1) * 2;
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_Main, main_index);
                        if (main_index == 0) item.gr_electric_l = gr_elecFloat;
                        else item.gr_electric_r = gr_elecFloat;
                    } else if (i < ProParm.mono_items.size() + (ProParm.st_items.size() + 1) * 2 + ProParm.main_items.size() + (ProParm.aux_items.size() + 2)) {
                        int aux_index = i - ProParm.mono_items.size() - (ProParm.st_items.size() + 1) * 2 - ProParm.main_items.size();
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_AUX, aux_index);
                        item.gr_electric_l = gr_elecFloat;
                    } else if (i < ProParm.mono_items.size() + (ProParm.st_items.size() + 1) * 2 + ProParm.main_items.size() + (ProParm.aux_items.size() + 2) + ProParm.mtrx_items.size()) {
                        int mtrx_index = i - ProParm.mono_items.size() - (ProParm.st_items.size() + 1) * 2 - ProParm.main_items.size() - (ProParm.aux_items.size() + 2);
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_MTRX, mtrx_index);
                        item.gr_electric_l = gr_elecFloat;
                    }
                    break;
                }
                // The default layout has no extra AES pair and no extra AUX positions. AES takes
                // st_items.size() * 2 readings and AUX takes aux_items.size().
                default: {
                    if (i < ProParm.mono_items.size()) {
                        item = ProHandle.getChItemArray().get(i);
                        item.gr_electric_l = gr_elecFloat;
                    } else if (i < ProParm.mono_items.size() + ProParm.st_items.size() * 2) {
                        int aes50_index = i - ProParm.mono_items.size();
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_AES, aes50_index / 2);
                        if (aes50_index % 2 == 0) item.gr_electric_l = gr_elecFloat;
                        else item.gr_electric_r = gr_elecFloat;
                    } else if (i < ProParm.mono_items.size() + ProParm.st_items.size() * 2 + ProParm.main_items.size()) {
                        int main_index = i - ProParm.mono_items.size() - ProParm.st_items.size() * 2;
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_Main, main_index);
                        if (main_index == 0) item.gr_electric_l = gr_elecFloat;
                        else item.gr_electric_r = gr_elecFloat;
                    } else if (i < ProParm.mono_items.size() + ProParm.st_items.size() * 2 + ProParm.main_items.size() + ProParm.aux_items.size()) {
                        int aux_index = i - ProParm.mono_items.size() - ProParm.st_items.size() * 2 - ProParm.main_items.size();
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_AUX, aux_index);
                        item.gr_electric_l = gr_elecFloat;
                    } else if (i < ProParm.mono_items.size() + ProParm.st_items.size() * 2 + ProParm.main_items.size() + ProParm.aux_items.size() + ProParm.mtrx_items.size()) {
                        int mtrx_index = i - ProParm.mono_items.size() - ProParm.st_items.size() * 2 - ProParm.main_items.size() - ProParm.aux_items.size();
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_MTRX, mtrx_index);
                        item.gr_electric_l = gr_elecFloat;
                    }
                    break;
                }
            }
            // 刷新数据
            if (item != null) {
                // The flag is checked again for each item, and a return here leaves all remaining
                // readings in the list unprocessed.
                if (SetupItem.on_synchronize) return;
                // Each stored reading gets its own refresh call, so one list can cause as many
                // refreshes as it has valid entries.
                ProHandle.cur_activity.update_Comp_Elect(item);
            }

        }
    }

    /**
     * 更新设置
     */
    public static void update_Setup(ChannelItem channel_item, int index, String value, DataType dataType) {
        ProHandle.check_com(channel_item, null);
        // The raw string and its DataType go to save_Setup unparsed. Nothing is copied to a stereo
        // partner here.
        Center_Sub_Comm_Config.save_Setup(channel_item, index, value, dataType);

        if (SetupItem.on_synchronize) return;

        ProHandle.cur_activity.update_Setup(channel_item, index);
    }

    /**
     * 更新Geq的滑块
     */
    public static void update_Geq_Seek_Bar(ChannelItem channel_item, int index, String value) {
        ProHandle.check_com(channel_item, null);
        // The Geq value stays a string and is parsed inside the helper. The partner receives the
        // same band index and string.
        Center_Sub_Comm_Geq.save_Geq_SeekBar(channel_item, index, value);
        if (ProHandle.canSaveSide(channel_item)) {
            ChannelItem side_item = ProHandle.getSide_ChannelItem(channel_item);
            Center_Sub_Comm_Geq.save_Geq_SeekBar(side_item, index, value);
        }

        if (SetupItem.on_synchronize) return;

        ProHandle.cur_activity.update_Geq_Seek_Bar(channel_item, index);
    }

    /**
     * 更新Geq的按钮
     */
    public static void update_Geq_Btn(ChannelItem channel_item, int index, String value) {
        ProHandle.check_com(channel_item, null);
        // The button string goes unchanged to the channel and then to its partner.
        Center_Sub_Comm_Geq.save_Geq_Btn(channel_item, index, value);
        if (ProHandle.canSaveSide(channel_item)) {
            ChannelItem side_item = ProHandle.getSide_ChannelItem(channel_item);
            Center_Sub_Comm_Geq.save_Geq_Btn(side_item, index, value);
        }


        if (SetupItem.on_synchronize) return;

        ProHandle.cur_activity.update_Geq_Btn(channel_item, index);
    }

    /**
     * 更新rec的button
     */
    public static void update_Rec_Bus_Btn(ChannelItem channel_item, int index, String value) {
        ProHandle.check_com(channel_item, null);
        float select_index = Float.valueOf(value);
        // The selection is parsed to a float and stored on this channel only, with no partner
        // copy.
        Center_Sub_Comm_Record.save_Bus_Selecte(channel_item, index, select_index);

        if (SetupItem.on_synchronize) return;

        ProHandle.cur_activity.update_Rec_Bus_Btn(channel_item, index);
    }

    /**
     * 刷新录音状态
     */
    public static void update_Rec_State(PacketType packetType) {
        // Recording state always belongs to USB channel 0, no matter which message triggered it.
        ChannelItem channel_item = ProHandle.getChannelItem(ChannelType.ChannelType_USB, 0);
        // The packet type goes to the helper, which derives the stored recording state from it.
        Center_Sub_Comm_Record.save_RecState(channel_item, packetType);

        if (SetupItem.on_synchronize) return;

        ProHandle.cur_activity.update_Rec_State(channel_item);
    }


    public static void update_Rec_Time(int signalType_number, int channel_index, int key, String value) {
        float time = Float.valueOf(value);
        SignalType signalType = ProHandle.getSignalType(signalType_number);
        ChannelType channelType = ProHandle.getChannelType(signalType);
        ChannelItem channel_item = ProHandle.getChannelItem(channelType, 0);
        // The recording time is stored on channel 0 of the channel type derived from the signal
        // number; channel_index and key are not used.
        Center_Sub_Comm_Record.save_RecTime(channel_item, time);
        // In this handler check_com comes after the time is saved.
        ProHandle.check_com(channel_item, null);
        if (SetupItem.on_synchronize) return;

        ProHandle.cur_activity.update_Rec_Time(channel_item);
    }

    public static void update_Effect_Type(int signalType_number, int channel_index, int key, String value) {
        // The signal number is turned into a SignalType and then a ChannelType, and channel_index
        // picks the channel of that type.
        SignalType signalType = ProHandle.getSignalType(signalType_number);
        ChannelType channelType = ProHandle.getChannelType(signalType);

        ChannelItem channel_item = ProHandle.getChannelItem(channelType, channel_index);
        ProHandle.check_com(channel_item, null);
        // Effects are matched by effect_index against key, and the first match wins. If
        // nothing matches, the channel keeps its previous effect_item.
        for (int i = 0; i < ProParm.getEffectArray().size(); i++) {
            EffectItem effectItem = ProParm.getEffectArray().get(i);
            if (key == effectItem.effect_index) {
                // The channel keeps a reference to the shared EffectItem from ProParm's effect
                // list rather than an index.
                channel_item.effect_item = effectItem;//这个当前选中的
                break;
            }
        }


        if (SetupItem.on_synchronize) return;

        ProHandle.cur_activity.update_Effect_Type(channel_item);
    }


    public static void update_Effect_Btn(int signalType_number, int channel_index, int key, String value) {
        SignalType signalType = ProHandle.getSignalType(signalType_number);
        ChannelType channelType = ProHandle.getChannelType(signalType);

        // The save helper looks up the channel from the type and index itself and returns it. That
        // returned item is what check_com and the refresh receive.
        ChannelItem channel_item = Center_Sub_Comm_Effect.save_Effect_Btn(channelType, channel_index, key, value);
        ProHandle.check_com(channel_item, null);


        if (SetupItem.on_synchronize) return;


        ProHandle.cur_activity.update_Effect_Btn(channel_item);
    }

    public static void update_Effect_Slider(int signalType_number, int channel_index, int key, String value) {
        SignalType signalType = ProHandle.getSignalType(signalType_number);
        ChannelType channelType = ProHandle.getChannelType(signalType);
        // Parsed once, the float is saved through the helper and then passed with key to the view,
        // so the screen can show the value without reading it back.
        float float_value = Float.valueOf(value);
        ChannelItem channel_item = Center_Sub_Comm_Effect.save_Effect_Slider(channelType, channel_index, key, float_value);

        ProHandle.check_com(channel_item, null);
        if (SetupItem.on_synchronize) return;
        ProHandle.cur_activity.update_Effect_Slider(channel_item, key, float_value);
    }

    public static void update_Effect_Hlpf_Slider(int signalType_number, int channel_index, int key, String value) {
        SignalType signalType = ProHandle.getSignalType(signalType_number);
        ChannelType channelType = ProHandle.getChannelType(signalType);

        // The filter value stays a string and the helper parses it. key is handed to the view so
        // it can tell which control changed.
        ChannelItem channel_item = Center_Sub_Comm_Effect.save_EffectHlpf_Slider(channelType, channel_index, key, value);
        ProHandle.check_com(channel_item, null);


        if (SetupItem.on_synchronize) return;

        ProHandle.cur_activity.update_Effect_Hlpf_Slider(channel_item, key);
    }

    /**
     * 更新Peq曲线
     */
    public static void update_Peq_Curve(ChannelItem channel_item, int index, ArrayList<String> value) {
        ProHandle.check_com(channel_item, null);
        // getHandleType turns the numeric index into a PeqHandleType. The same handle type is used
        // for the channel, its partner and the refresh.
        PeqHandleType peqHandleType = ProHandle.getHandleType(channel_item, index);
        // The whole list of curve strings goes to the helper, which reads it for the chosen
        // handle.
        Center_Sub_Comm_Peq.save_Peq_Curve(channel_item, peqHandleType, value);
        if (ProHandle.canSaveSide(channel_item)) {
            ChannelItem side_item = ProHandle.getSide_ChannelItem(channel_item);
            Center_Sub_Comm_Peq.save_Peq_Curve(side_item, peqHandleType, value);
        }


        if (SetupItem.on_synchronize) return;

        ProHandle.cur_activity.update_Peq_Curve(channel_item, peqHandleType);
    }

    public static void update_Peq_Btn(ChannelItem channel_item, int index, String value) {
        ProHandle.check_com(channel_item, null);
        // The button value is written to the channel and copied unchanged to a linked partner.
        Center_Sub_Comm_Peq.save_Peq_Btn(channel_item, index, value);
        if (ProHandle.canSaveSide(channel_item)) {
            ChannelItem side_item = ProHandle.getSide_ChannelItem(channel_item);
            Center_Sub_Comm_Peq.save_Peq_Btn(side_item, index, value);
        }


        if (SetupItem.on_synchronize) return;

        ProHandle.cur_activity.update_Peq_Btn(channel_item, index);
    }

    public static void update_Copy(ChannelItem channel_item, int index, String value) {
        ProHandle.check_com(channel_item, null);
        // Copy settings are stored on this channel only, and the refresh is told which index
        // changed.
        Center_Sub_Comm_Copy.save_Copy(channel_item, index, value);


        if (SetupItem.on_synchronize) return;

        ProHandle.cur_activity.update_Copy(channel_item, index);
    }

    public static void update_Dca_Check(ChannelItem channel_item, int index, String value) {
        // A channel whose type is ChannelType_None is dropped before anything is stored. This
        // handler does not call check_com.
        if (channel_item.channel_type == ChannelType.ChannelType_None) {
            return;
        }
        Center_Sub_Comm_Dca.save_dcaCheck(channel_item, index, value);

        if (SetupItem.on_synchronize) return;

        ProHandle.cur_activity.update_Dca_Check(channel_item, index);
    }

    public static void update_Dca_Mute(ChannelItem channel_item, int index, String value) {
        ProHandle.check_com(channel_item, null);
        // DCA mute is saved with its index, but the refresh receives only the channel.
        Center_Sub_Comm_Dca.save_dcaMute(channel_item, index, value);

        if (SetupItem.on_synchronize) return;

        ProHandle.cur_activity.update_Dca_Mute(channel_item);
    }

    public static void update_Reset_Clear(int signalType_number, int channel_index, int key, String value) {
        // Only Main-signal messages are acted on. key selects the action: 0 channels, 1
        // buses, 2 all, 3 mute, 4 solo, 5 DCA. Any other value changes nothing but still refreshes
        // the view.
        if (signalType_number == SignalType.Signal_Main.enumToInt()) {
            if (key == 0) {
                ProHandle.reset_Channels();
            } else if (key == 1) {
                ProHandle.reset_Buses();
            } else if (key == 2) {
                // When key is 2, a full reset is skipped on MU18, S1_1216, S1_1216_U and
                // S2_1218_2025, though the view is still refreshed. Messages on any signal other
                // than Main do nothing, not even a refresh.
                switch (DeviceItem.device_type) {
                    case DeviceType_MU18:
                    case DeviceType_S1_1216:
                    case DeviceType_S1_1216_U:
                    case DeviceType_S2_1218_2025:
                        break;
                    default:
                        ProHandle.reset_All();
                        break;
                }
            } else if (key == 3) {
                ProHandle.clear_Mute();
            } else if (key == 4) {
                ProHandle.clear_Solo();
            } else if (key == 5) {
                ProHandle.clear_Dca();
            }


            if (SetupItem.on_synchronize) return;

            ProHandle.cur_activity.update_Reset_Clear();
        }
    }

    public static void update_Mute_Group_Mute(int signalType_number, int channel_index, int key, String value) {
        // Messages on other signals are ignored completely. For mute-group signals the raw index,
        // key and string go to the controller, which finds the group itself.
        if (signalType_number == SignalType.Signal_MuteGroup.enumToInt()) {
            App_MuteGroups_Controller.save_Mute_Group_Mute(channel_index, key, value);


            if (SetupItem.on_synchronize) return;

            ProHandle.cur_activity.update_Mute_Group_Mute(channel_index, key);
        }
    }

    public static void update_Mute_Group_Sub_Btn(int signalType_number, int channel_index, int key, String value) {
        if (signalType_number == SignalType.Signal_MuteGroup.enumToInt()) {
            // Only the upper bound is checked, so channel_index must not be negative.
            if (channel_index >= mute_group_item_array.size()) return;

            // key names the member channel, and find_Group_Check resolves it before check_com is
            // called.
            ChannelItem channel_item = ProHandle.find_Group_Check(key);
            ProHandle.check_com(channel_item, null);
            MuteGroupItem group_item = mute_group_item_array.get(channel_index);

            // Group and channel are resolved here, and the controller applies the value to that
            // pair.
            App_MuteGroups_Controller.save_Mute_Group_Sub_Btn(group_item, channel_item, value);

            if (SetupItem.on_synchronize) return;

            ProHandle.cur_activity.update_Mute_Group_Sub_Btn(group_item, channel_item);
        }
    }

    public static void update_Ui_Color_Brightness(int signalType_number, int channel_index, int key, ArrayList<String> values) {
        if (signalType_number == SignalType.Signal_Main.enumToInt()) {
            // values must hold at least two entries, with color at index 0 and brightness at index
            // 1. A shorter list throws IndexOutOfBoundsException.
            String color = values.get(0);
            String brightness = values.get(1);
            // 颜色的设置
            float color_index = Float.valueOf(color.toString());
            //亮度设置
            float brightness_value = Float.valueOf(brightness);

            // Both values are parsed as floats and then cast to int, which drops the fraction. For
            // example, "3.7" becomes 3.
            setup_item.brightness = (int) brightness_value;
            setup_item.color_index = (int) color_index;

            if (SetupItem.on_synchronize) return;
            ProHandle.cur_activity.update_Ui_Color_Brightness();
        }
    }

    public static void update_Mac_Side_Bar(int signalType_number, int channel_index, int key, String value) {
        if (signalType_number == SignalType.Signal_Main.enumToInt()) {
            // Only a value equal to 1 shows the side bar. Any other number hides it.
            boolean on = Float.valueOf(value) == 1;
            setup_item.side_bar_on = on;

            if (SetupItem.on_synchronize) return;

            ProHandle.cur_activity.update_Mac_Side_Bar();
        }
    }

    public static void update_Noise(int signalType_number, int channel_index, int key, String value) {
        // The value is parsed once, and its meaning depends on key. It can be a switch, a type
        // code, a frequency, a gain or an assignment flag.
        float seekBar_seek = Float.valueOf(value);
        ChannelItem channel_item = null;

        // key selects the field: 0 switches noise on or off, 1 sets the noise type, 2 sets
        // frequency or gain, and 3 sets per-channel assignment.
        if (key == 0) {
            // Exactly 1 turns noise on and anything else turns it off.
            boolean on = seekBar_seek == 1;
            setup_item.noise_on = on;
        } else if (key == 1) {
            // The parsed float is compared with each NoiseType's integer code. A value matching
            // none of them leaves noise_type unchanged.
            if (seekBar_seek == NoiseType.NoiseType_Sine.enumToInt()) {
                setup_item.noise_type = NoiseType.NoiseType_Sine;
            } else if (seekBar_seek == NoiseType.NoiseType_White.enumToInt()) {
                setup_item.noise_type = NoiseType.NoiseType_White;
            } else if (seekBar_seek == NoiseType.NoiseType_Pink.enumToInt()) {
                setup_item.noise_type = NoiseType.NoiseType_Pink;
            }
        }

        if (key == 2) {
            // For key 2, channel_index 0 is frequency and 1 is gain. Any other channel_index
            // changes nothing.
            if (channel_index == 0) {
                setup_item.noise_freq = seekBar_seek;
            } else if (channel_index == 1) {
                setup_item.noise_gain = seekBar_seek;
            }
        } else if (key == 3) {
            // Exactly 1 assigns noise to the matched channel, and any other value removes it.
            boolean on = seekBar_seek == 1;
            // Only the first channel whose noise_assign_index equals channel_index is changed; its
            // stereo partner follows.
            for (int i = 0; i < assign_ch_item_array.size(); i++) {
                channel_item = assign_ch_item_array.get(i);
                if (channel_item.noise_assign_index == channel_index) {
                    channel_item.noise_assign = on;
                    if (ProHandle.canSaveSide(channel_item)) {
                        ProHandle.getSide_ChannelItem(channel_item).noise_assign = on;
                    }
                    break;
                }
            }
        }


        if (SetupItem.on_synchronize) return;

        // For key 0 to 2, channel_item is still null when the view is refreshed.
        ProHandle.cur_activity.update_Noise(channel_item, key, channel_index);
    }

    public static void update_Home_Elect(ArrayList<String> gr_electric_arr) {
        // 获取设置信息
        SetupItem setup_item = App_Data_Center.setup_item;

        // Nothing is stored during synchronization, because this check comes before the loop.
        if (SetupItem.on_synchronize) return;

        for (int i = 0; i < gr_electric_arr.size(); i++) {
            // verif_homeElect converts each string to a float. The value is passed on as is, and
            // deal_UpdateElectric_L or deal_UpdateElectric_R returns whether the screen needs a
            // redraw.
            float gr_value = ProHandle.verif_homeElect(gr_electric_arr.get(i));


            ChannelItem item = null;
            // need_flush starts false for each reading. Readings that are skipped, or whose deal
            // call reports no change, cause no refresh.
            boolean need_flush = false;
            switch (DeviceItem.device_type) {
                // On MU18 the order is mono singles, FX pairs, USB pairs, AES pairs, a block of
                // fx_items.size() readings that is skipped, Main, AUX and then Monitor.
                case DeviceType_MU18: {
                    if (i < ProParm.mono_items.size()) {
                        item = ProHandle.getChItemArray().get(i);
                        need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                    }
                    // 判断FX数据
                    else if (i < ProParm.mono_items.size() + ProParm.fx_items.size() * 2) {
                        int fx_index = i - ProParm.mono_items.size();
                        // FX items take two readings each, with even offsets on the left and odd
                        // offsets on the right. For example, fx_index 5 updates FX item 2 on the
                        // right.
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_FX, fx_index / 2);
                        if (fx_index % 2 == 0)
                            need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                        else need_flush = ProHandle.deal_UpdateElectric_R(item, gr_value);
                    }
                    // 判断USB数据
                    else if (i < ProParm.mono_items.size() + ProParm.fx_items.size() * 2 + ProParm.usb_items.size() * 2) {
                        int usb_index = i - ProParm.mono_items.size() - ProParm.fx_items.size() * 2;
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_USB, usb_index / 2);
                        if (usb_index % 2 == 0)
                            need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                        else need_flush = ProHandle.deal_UpdateElectric_R(item, gr_value);
                    }
                    // 判断AES50 数据
                    else if (i < ProParm.mono_items.size() + ProParm.fx_items.size() * 2 + ProParm.usb_items.size() * 2 + ProParm.st_items.size() * 2) {
                        int aes50_index = i - ProParm.mono_items.size() - ProParm.fx_items.size() * 2 - ProParm.usb_items.size() * 2;
                        int aes50_number = aes50_index / 2;
                        // Both readings of AES pair 1 are skipped. For example, aes50_index 2 and
                        // 3 both give aes50_number 1 and are ignored.
                        if (aes50_number == 1) continue;
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_AES, aes50_number);
                        if (aes50_index % 2 == 0)
                            need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                        else need_flush = ProHandle.deal_UpdateElectric_R(item, gr_value);
                    }
                    // 跳过这一段数据
                    else if (i < ProParm.mono_items.size() + ProParm.fx_items.size() * 2 + ProParm.usb_items.size() * 2 + ProParm.st_items.size() * 2 + ProParm.fx_items.size()) {
                        // The block right after AES, fx_items.size() readings long, is stepped
                        // over without storing anything.
                        continue;
                    }
                    // 判断Main
                    else if (i < ProParm.mono_items.size() + ProParm.fx_items.size() * 2 + ProParm.usb_items.size() * 2 + ProParm.st_items.size() * 2 + ProParm.fx_items.size() + ProParm.main_items.size()) {
                        // Main offset 0 is the left meter and every later offset is the right
                        // meter of the item returned for that offset.
                        int main_index = i - ProParm.mono_items.size() - ProParm.fx_items.size() * 2 - ProParm.usb_items.size() * 2 - ProParm.st_items.size() * 2 - ProParm.fx_items.size();
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_Main, main_index);
                        if (main_index == 0) need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                        else need_flush = ProHandle.deal_UpdateElectric_R(item, gr_value);
                    }
                    // 判断Aux
                    else if (i < ProParm.mono_items.size() + ProParm.fx_items.size() * 2 + ProParm.usb_items.size() * 2 + ProParm.st_items.size() * 2 + ProParm.fx_items.size() + ProParm.main_items.size() + ProParm.aux_items.size()) {
                        int aux_index = i - ProParm.mono_items.size() - ProParm.fx_items.size() * 2 - ProParm.usb_items.size() * 2 - ProParm.st_items.size() * 2 - ProParm.fx_items.size() - ProParm.main_items.size();
                        // Only AUX offsets 0 to 5 are stored on MU18. Higher offsets in the AUX
                        // region are skipped.
                        if (aux_index >= 6) continue;
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_AUX, aux_index);
                        need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                    }
                    // 判断Monitor
                    else if (i < ProParm.mono_items.size() + ProParm.fx_items.size() * 2 + ProParm.usb_items.size() * 2 + ProParm.st_items.size() * 2 + ProParm.fx_items.size() + ProParm.main_items.size() + (ProParm.aux_items.size() + 3) + ProParm.monitor_items.size() * 2) {
                        int monitor_index = i - ProParm.mono_items.size() - ProParm.fx_items.size() * 2 - ProParm.usb_items.size() * 2 - ProParm.st_items.size() * 2 - ProParm.fx_items.size() - ProParm.main_items.size() - (ProParm.aux_items.size() + 3);
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_Monitor, monitor_index);
                        // A missing Monitor item returns from the whole method, so any readings
                        // after it in the list are dropped.
                        if (item == null) return;
                        if (monitor_index == 0)
                            need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                        else need_flush = ProHandle.deal_UpdateElectric_R(item, gr_value);
                    }
                    break;
                }
                case DeviceType_S1_1216:
                case DeviceType_S1_1216_U:
                // The three devices share one layout. It matches MU18 except that the AES region
                // holds (st_items.size() + 1) * 2 readings and only AUX offsets 0 to 4 are stored.
                case DeviceType_S2_1218_2025: {
                    if (i < ProParm.mono_items.size()) {
                        item = ProHandle.getChItemArray().get(i);
                        need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                    }
                    // 判断FX数据
                    else if (i < ProParm.mono_items.size() + ProParm.fx_items.size() * 2) {
                        int fx_index = i - ProParm.mono_items.size();
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_FX, fx_index / 2);
                        if (fx_index % 2 == 0)
                            need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                        else need_flush = ProHandle.deal_UpdateElectric_R(item, gr_value);
                    }
                    // 判断USB数据
                    else if (i < ProParm.mono_items.size() + ProParm.fx_items.size() * 2 + ProParm.usb_items.size() * 2) {
                        int usb_index = i - ProParm.mono_items.size() - ProParm.fx_items.size() * 2;
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_USB, usb_index / 2);
                        if (usb_index % 2 == 0)
                            need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                        else need_flush = ProHandle.deal_UpdateElectric_R(item, gr_value);
                    }
                    // 判断AES50 数据
                    else if (i < ProParm.mono_items.size() + ProParm.fx_items.size() * 2 + ProParm.usb_items.size() * 2 + (ProParm.st_items.size() + 1) * 2) {
                        int aes50_index = i - ProParm.mono_items.size() - ProParm.fx_items.size() * 2 - ProParm.usb_items.size() * 2;
                        int aes50_number = aes50_index / 2;
                        // As on MU18, AES pair 1 is skipped, now inside the longer AES region.
                        if (aes50_number == 1) continue;
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_AES, aes50_number);
                        if (aes50_index % 2 == 0)
                            need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                        else need_flush = ProHandle.deal_UpdateElectric_R(item, gr_value);
                    }
                    // 跳过这一段数据
                    else if (i < ProParm.mono_items.size() + ProParm.fx_items.size() * 2 + ProParm.usb_items.size() * 2 + (ProParm.st_items.size() + 1) * 2 + ProParm.fx_items.size()) {
                        continue;
                    }
                    // 判断Main
                    else if (i < ProParm.mono_items.size() + ProParm.fx_items.size() * 2 + ProParm.usb_items.size() * 2 + (ProParm.st_items.size() + 1) * 2 + ProParm.fx_items.size() + ProParm.main_items.size()) {
                        int main_index = i - ProParm.mono_items.size() - ProParm.fx_items.size() * 2 - ProParm.usb_items.size() * 2 - (ProParm.st_items.size() + 1) * 2 - ProParm.fx_items.size();
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_Main, main_index);
                        if (main_index == 0) need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                        else need_flush = ProHandle.deal_UpdateElectric_R(item, gr_value);
                    }
                    // 判断Aux
                    else if (i < ProParm.mono_items.size() + ProParm.fx_items.size() * 2 + ProParm.usb_items.size() * 2 + (ProParm.st_items.size() + 1) * 2 + ProParm.fx_items.size() + ProParm.main_items.size() + ProParm.aux_items.size()) {
                        int aux_index = i - ProParm.mono_items.size() - ProParm.fx_items.size() * 2 - ProParm.usb_items.size() * 2 - (ProParm.st_items.size() + 1) * 2 - ProParm.fx_items.size() - ProParm.main_items.size();
                        // AUX offsets of 5 and above are skipped on these devices, one fewer than
                        // on MU18.
                        if (aux_index >= 5) continue;
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_AUX, aux_index);
                        need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                    }
                    // 判断Monitor
                    else if (i < ProParm.mono_items.size() + ProParm.fx_items.size() * 2 + ProParm.usb_items.size() * 2 + (ProParm.st_items.size() + 1) * 2 + ProParm.fx_items.size() + ProParm.main_items.size() + (ProParm.aux_items.size() + 3) + ProParm.monitor_items.size() * 2) {
                        int monitor_index = i - ProParm.mono_items.size() - ProParm.fx_items.size() * 2 - ProParm.usb_items.size() * 2 - (ProParm.st_items.size() + 1) * 2 - ProParm.fx_items.size() - ProParm.main_items.size() - (ProParm.aux_items.size() + 3);
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_Monitor, monitor_index);
                        //判断空
                        if (item == null) return;
                        if (monitor_index == 0)
                            need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                        else need_flush = ProHandle.deal_UpdateElectric_R(item, gr_value);
                    }
                    break;
                }
                case DeviceType_RS6012:
                // RS6012 and RS6015 use mono singles, then stereo pairs stored on AES items, then
                // BLE, FX and AESOUT pairs, then single-sided Monitor readings and finally CUE
                // pairs.
                case DeviceType_RS6015: {
                    // 判断单声道数据
                    if (i < ProParm.mono_items.size()) {
                        item = ProHandle.getChItemArray().get(i);
                        need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                    }
                    // 判断立体声数据
                    else if (i < ProParm.mono_items.size() + ProParm.st_items.size() * 2) {
                        int st_index = i - ProParm.mono_items.size();
                        // Stereo inputs are read in pairs onto AES channel items, with even
                        // offsets on the left.
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_AES, st_index / 2);
                        if (st_index % 2 == 0)
                            need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                        else need_flush = ProHandle.deal_UpdateElectric_R(item, gr_value);
                    }
                    // 判断Ble数据
                    else if (i < ProParm.mono_items.size() + ProParm.st_items.size() * 2 + ProParm.ble_items.size() * 2) {
                        int st_index = i - ProParm.mono_items.size() - ProParm.st_items.size() * 2;
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_BLE, st_index / 2);
                        if (st_index % 2 == 0)
                            need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                        else need_flush = ProHandle.deal_UpdateElectric_R(item, gr_value);
                    }
                    // 判断fx数据
                    else if (i < ProParm.mono_items.size() + ProParm.st_items.size() * 2 + ProParm.ble_items.size() * 2 + ProParm.fx_items.size() * 2) {
                        int st_index = i - ProParm.mono_items.size() - ProParm.st_items.size() * 2 - ProParm.ble_items.size() * 2;
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_FX, st_index / 2);
                        if (st_index % 2 == 0)
                            need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                        else need_flush = ProHandle.deal_UpdateElectric_R(item, gr_value);
                    }
                    // 判断aes数据
                    else if (i < ProParm.mono_items.size() + ProParm.st_items.size() * 2 + ProParm.ble_items.size() * 2 + ProParm.fx_items.size() * 2 + ProParm.aes_out_items.size() * 2) {
                        int st_index = i - ProParm.mono_items.size() - ProParm.st_items.size() * 2 - ProParm.ble_items.size() * 2 - ProParm.fx_items.size() * 2;
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_AESOUT, st_index / 2);
                        if (st_index % 2 == 0)
                            need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                        else need_flush = ProHandle.deal_UpdateElectric_R(item, gr_value);
                    }
                    // 判断Monitor 数据
                    else if (i < ProParm.mono_items.size() + ProParm.st_items.size() * 2 + ProParm.ble_items.size() * 2 + ProParm.fx_items.size() * 2 + ProParm.aes_out_items.size() * 2 + ProParm.monitor_items.size()) {
                        int monitor_index = i - ProParm.mono_items.size() - ProParm.st_items.size() * 2 - ProParm.ble_items.size() * 2 - ProParm.fx_items.size() * 2 - ProParm.aes_out_items.size() * 2;
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_Monitor, monitor_index);
                        // Monitor readings here are single-sided and always update the left meter.
                        need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                    }
                    // 判断Cue 立体声数据
                    else if (i < ProParm.mono_items.size() + ProParm.st_items.size() * 2 + ProParm.ble_items.size() * 2 + ProParm.fx_items.size() * 2 + ProParm.aes_out_items.size() * 2 + ProParm.monitor_items.size() * 2 + ProParm.cue_items.size() * 2) {
                        int st_index = i - ProParm.mono_items.size() - ProParm.st_items.size() * 2 - ProParm.ble_items.size() * 2 - ProParm.fx_items.size() * 2 - ProParm.aes_out_items.size() * 2 - ProParm.monitor_items.size();
                        // CUE items take two readings each, even on the left and odd on the right.
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_CUE, st_index / 2);
                        if (st_index % 2 == 0)
                            need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                        else need_flush = ProHandle.deal_UpdateElectric_R(item, gr_value);
                    }
                    break;
                }
                // LJYZY_20 uses mono singles, then AES, USB and DCA pairs, then a Monitor region
                // of monitor_items.size() readings and an FX region of fx_items.size() readings,
                // each split into left/right pairs.
                case DeviceType_LJYZY_20:{
                    // 判断单声道数据
                    if (i < ProParm.mono_items.size()) {
                        item = ProHandle.getChItemArray().get(i);
                        need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                    }
                    // 判断立体声数据
                    else if (i < ProParm.mono_items.size() + ProParm.st_items.size() * 2) {
                        int st_index = i - ProParm.mono_items.size();
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_AES, st_index / 2);
                        if (st_index % 2 == 0)
                            need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                        else need_flush = ProHandle.deal_UpdateElectric_R(item, gr_value);
                    }
                    // 判断USB数据
                    else if (i < ProParm.mono_items.size() + ProParm.st_items.size() * 2 + ProParm.usb_items.size() * 2) {
                        int st_index = i - ProParm.mono_items.size() - ProParm.st_items.size() * 2;
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_USB, st_index / 2);
                        if (st_index % 2 == 0)
                            need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                        else need_flush = ProHandle.deal_UpdateElectric_R(item, gr_value);
                    }
                    // 判断Dca
                    else if (i < ProParm.mono_items.size() + ProParm.st_items.size() * 2 + ProParm.usb_items.size() * 2 + ProParm.dca_items.size() * 2) {
                        int st_index = i - ProParm.mono_items.size() - ProParm.st_items.size() * 2 - ProParm.usb_items.size() * 2;
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_DCA, st_index / 2);
                        if (st_index % 2 == 0)
                            need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                        else need_flush = ProHandle.deal_UpdateElectric_R(item, gr_value);
                    }
                    // 判断Monitor数据
                    else if (i < ProParm.mono_items.size() + ProParm.st_items.size() * 2 + ProParm.usb_items.size() * 2 + ProParm.dca_items.size() * 2 + ProParm.monitor_items.size()){
                        int st_index = i - ProParm.mono_items.size() - ProParm.st_items.size() * 2 - ProParm.usb_items.size() * 2 - ProParm.dca_items.size() * 2;
                        // The Monitor offset is halved to pick the item, so a region of
                        // monitor_items.size() readings covers half that many items in left/right
                        // pairs.
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_Monitor, st_index / 2);
                        if (st_index % 2 == 0)
                            need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                        else need_flush = ProHandle.deal_UpdateElectric_R(item, gr_value);

                    }


                    // 判断FX数据
                    else if (i < ProParm.mono_items.size() + ProParm.st_items.size() * 2 + ProParm.usb_items.size() * 2 + ProParm.dca_items.size() * 2 + ProParm.monitor_items.size() + ProParm.fx_items.size()){
                        int st_index = i - ProParm.mono_items.size() - ProParm.st_items.size() * 2 - ProParm.usb_items.size() * 2 - ProParm.dca_items.size() * 2 - ProParm.monitor_items.size();
                        // FX readings also alternate left and right, with each FX item taking two
                        // positions in a region of fx_items.size() readings.
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_FX, st_index / 2);
                        if (st_index % 2 == 0)
                            need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                        else need_flush = ProHandle.deal_UpdateElectric_R(item, gr_value);
                    }
                    break;
                }
                // The default layout reads mono, FX pairs, USB pairs and AES pairs with no pair
                // skipped, then the skipped block, Main, every AUX offset and Monitor. Every
                // remaining reading is treated as matrix.
                default: {
                    if (i < ProParm.mono_items.size()) {
                        item = ProHandle.getChItemArray().get(i);
                        need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                    } else if (i < ProParm.mono_items.size() + ProParm.fx_items.size() * 2) {
                        int fx_index = i - ProParm.mono_items.size();
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_FX, fx_index / 2);
                        if (fx_index % 2 == 0)
                            need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                        else need_flush = ProHandle.deal_UpdateElectric_R(item, gr_value);
                    } else if (i < ProParm.mono_items.size() + ProParm.fx_items.size() * 2 + ProParm.usb_items.size() * 2) {
                        int usb_index = i - ProParm.mono_items.size() - ProParm.fx_items.size() * 2;
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_USB, usb_index / 2);
                        if (usb_index % 2 == 0)
                            need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                        else need_flush = ProHandle.deal_UpdateElectric_R(item, gr_value);
                    } else if (i < ProParm.mono_items.size() + ProParm.fx_items.size() * 2 + ProParm.usb_items.size() * 2 + ProParm.st_items.size() * 2) {
                        int aes50_index = i - ProParm.mono_items.size() - ProParm.fx_items.size() * 2 - ProParm.usb_items.size() * 2;
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_AES, aes50_index / 2);
                        if (aes50_index % 2 == 0)
                            need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                        else need_flush = ProHandle.deal_UpdateElectric_R(item, gr_value);
                    } else if (i < ProParm.mono_items.size() + ProParm.fx_items.size() * 2 + ProParm.usb_items.size() * 2 + ProParm.st_items.size() * 2 + ProParm.fx_items.size()) {
                        continue;
                    } else if (i < ProParm.mono_items.size() + ProParm.fx_items.size() * 2 + ProParm.usb_items.size() * 2 + ProParm.st_items.size() * 2 + ProParm.fx_items.size() + ProParm.main_items.size()) {
                        int main_index = i - ProParm.mono_items.size() - ProParm.fx_items.size() * 2 - ProParm.usb_items.size() * 2 - ProParm.st_items.size() * 2 - ProParm.fx_items.size();
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_Main, main_index);
                        if (main_index == 0) need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                        else need_flush = ProHandle.deal_UpdateElectric_R(item, gr_value);
                    } else if (i < ProParm.mono_items.size() + ProParm.fx_items.size() * 2 + ProParm.usb_items.size() * 2 + ProParm.st_items.size() * 2 + ProParm.fx_items.size() + ProParm.main_items.size() + ProParm.aux_items.size()) {
                        int aux_index = i - ProParm.mono_items.size() - ProParm.fx_items.size() * 2 - ProParm.usb_items.size() * 2 - ProParm.st_items.size() * 2 - ProParm.fx_items.size() - ProParm.main_items.size();
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_AUX, aux_index);
                        need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                    } else if (i < ProParm.mono_items.size() + ProParm.fx_items.size() * 2 + ProParm.usb_items.size() * 2 + ProParm.st_items.size() * 2 + ProParm.fx_items.size() + ProParm.main_items.size() + ProParm.aux_items.size() + ProParm.monitor_items.size() * 2) {
                        int monitor_index = i - ProParm.mono_items.size() - ProParm.fx_items.size() * 2 - ProParm.usb_items.size() * 2 - ProParm.st_items.size() * 2 - ProParm.fx_items.size() - ProParm.main_items.size() - ProParm.aux_items.size();
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_Monitor, monitor_index);
                        if (item == null) return;
                        if (monitor_index == 0)
                            need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                        else need_flush = ProHandle.deal_UpdateElectric_R(item, gr_value);
                    } else if (i < gr_electric_arr.size()) {
                        // 处理Mtrx
                        int mtrx_index = i - ProParm.mono_items.size() - ProParm.fx_items.size() * 2 - ProParm.usb_items.size() * 2 - ProParm.st_items.size() * 2 - ProParm.fx_items.size() - ProParm.main_items.size() - ProParm.aux_items.size() - ProParm.monitor_items.size() * 2;
                        item = ProHandle.getChannelItem(ChannelType.ChannelType_MTRX, mtrx_index);
                        need_flush = ProHandle.deal_UpdateElectric_L(item, gr_value);
                    }
                    break;
                }
            }
            // 处理
            if (item != null && need_flush) {

                ProHandle.cur_activity.update_Home_Elect(item);
            }
        }
    }

    /**
     * 更新首页电平表，并刷新电平的视图
     *
     * @param channel_item 当前通道
     * @param gr_el_arr    左右声道电平
     */
    public static void update_Home_Elect(ChannelItem channel_item, ArrayList<String> gr_el_arr) {
        SetupItem setup_item = App_Data_Center.setup_item;

        if (SetupItem.on_synchronize) return;
        // The list must hold at least one entry. The left reading is applied only when it is zero
        // or more, so negative results count as invalid.
        float gr_value = ProHandle.verif_homeElect(gr_el_arr.get(0));
        boolean need_flush = false;
        if (gr_value >= 0) {
            need_flush = ProHandle.deal_UpdateElectric_L(channel_item, gr_value);
            // For Main channels the left reading is copied to the partner when canSaveSide allows
            // it. The partner's result does not affect need_flush.
            if (channel_item.channel_type == ChannelType.ChannelType_Main) {
                //判断是否需要更新立体声 然后进行处理 左声道
                if (ProHandle.canSaveSide(channel_item)) {
                    ChannelItem side_item = ProHandle.getSide_ChannelItem(channel_item);
                    ProHandle.deal_UpdateElectric_L(side_item, gr_value);
                }
            }
        }
        // The right reading is optional, and a one-entry list updates only the left meter.
        if (gr_el_arr.size() > 1) {
            float gr_value_right = ProHandle.verif_homeElect(gr_el_arr.get(1));
            //判断电平1是否有效
            if (gr_value_right >= 0) {
                // The deal call comes before the or, so the right meter is always stored. If
                // need_flush came first and was already true, the or would skip the store.
                need_flush = ProHandle.deal_UpdateElectric_R(channel_item, gr_value_right) || need_flush;
                if (channel_item.channel_type == ChannelType.ChannelType_Main) {
                    //判断是否需要更新立体声
                    if (ProHandle.canSaveSide(channel_item)) {
                        ChannelItem side_item = ProHandle.getSide_ChannelItem(channel_item);
                        ProHandle.deal_UpdateElectric_R(side_item, gr_value_right);
                    }
                }
            }
        }

        // 更新数据
        if (channel_item != null && need_flush) {
            ProHandle.cur_activity.update_Home_Elect(channel_item);
            //主声道同时刷新另一侧
            if (channel_item.channel_type == ChannelType.ChannelType_Main) {
                ChannelItem side_item = ProHandle.getSide_ChannelItem(channel_item);
                ProHandle.cur_activity.update_Home_Elect(side_item);
            }
        }
    }

    public static void update_Preset_Receive_Mono_St(int signalType_number, int identifier, int dataType, ArrayList<String> str_arr) {
        SignalType signalType = ProHandle.getSignalType(signalType_number);
        // The signal number gives the channel type. The preset data is stored for the channel
        // identified by identifier, and dataType is passed on to the helper.
        ChannelType channelType = ProHandle.getChannelType(signalType);
        App_Comm_Preset.save_Preset_Receive_Mono_St(channelType, identifier, dataType, str_arr);

        if (SetupItem.on_synchronize) return;
        ProHandle.cur_activity.update_Preset_Receive_Mono_St(channelType, identifier);
    }

    public static void update_Preset_Recall_Mono_St(ChannelType channelType, int id, int key, int id_2, ArrayList<String> str_arr) {
        // The save and the refresh both identify the channel by channelType and id. key goes to
        // the save helper only.
        App_Comm_Preset.save_Preset_Recall_Mono_St(channelType, id, key, str_arr);

        if (SetupItem.on_synchronize) return;
        ProHandle.cur_activity.update_Preset_Recall_Mono_St(channelType, id);
    }

    public static void update_Preset_More_Mono_St(int signalType_number, int id, ArrayList<String> str_arr) {
        SignalType signalType = ProHandle.getSignalType(signalType_number);
        ChannelType channelType = ProHandle.getChannelType(signalType);
        // The channel type comes from the signal number, and the helper stores str_arr for that
        // type and id.
        App_Comm_Preset.save_Preset_More_Mono_St(channelType, id, str_arr);

        if (SetupItem.on_synchronize) return;
        ProHandle.cur_activity.update_Preset_More_Mono_St(channelType, id);
    }

    public static void update_Preset_Omit_Mono_St(int signalType_number, int id, ArrayList<String> str_arr) {
        SignalType signalType = ProHandle.getSignalType(signalType_number);
        ChannelType channelType = ProHandle.getChannelType(signalType);
        // The channel type comes from the signal number. The list is stored by the omit helper,
        // and the view is told only the type and id.
        App_Comm_Preset.save_Preset_Omit_Mono_St(channelType, id, str_arr);

        if (SetupItem.on_synchronize) return;
        ProHandle.cur_activity.update_Preset_Omit_Mono_St(channelType, id);
    }

    /**
     * 接收其他预设数据
     */
    public static void update_Preset_Receive_Other(ChannelType channelType, int type, int id, int effect_num, ArrayList<String> str_arr) {
        // type goes to the refresh but not to the save helper, while id and effect_num go to both.
        App_Comm_Preset.save_Preset_Receive_Other(channelType, id, effect_num, str_arr);

        if (SetupItem.on_synchronize) return;
        ProHandle.cur_activity.update_Preset_Receive_Other(channelType, type, id, effect_num);
    }

    public static void update_Preset_Recall_Other(ChannelType channelType, int type, int id, int effect_num, ArrayList<String> str_arr) {
        // The recall helper receives every argument, but the view is told only the channel type
        // and id.
        App_Comm_Preset.save_Preset_Recall_Other(channelType, type, id, effect_num, str_arr);

        if (SetupItem.on_synchronize) return;
        ProHandle.cur_activity.update_Preset_Recall_Other(channelType, id);
    }


    public static void update_Preset_More_Other(ChannelType channelType, int type, int id, int effect_num, ArrayList<String> str_arr) {
        App_Comm_Preset.save_Preset_More_Other(channelType, type, id, effect_num, str_arr);

        if (SetupItem.on_synchronize) return;
        // The refresh receives the same raw list that was just saved, along with every identifying
        // argument.
        ProHandle.cur_activity.update_Preset_More_Other(channelType, type, id, effect_num, str_arr);
    }

    public static void update_Quick_Scene_Setup(ChannelType channelType, int index, int language, ArrayList<String> str_arr) {
        ArrayList<String> tempArr = null;
        // On TF10, TF12 and MG12 the target is the preset of the given channel type, using
        // en_scene_setup_data_array when language is 0 and cn_scene_setup_data_array otherwise.
        // Other devices always write the global preset's en_ array.
        switch (DeviceItem.device_type) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12: {
                PresetItem preset_item = ProHandle.getPresetItem(channelType);
                if (language == 0) {
                    tempArr = preset_item.en_scene_setup_data_array;
                } else {
                    tempArr = preset_item.cn_scene_setup_data_array;
                }
                break;
            }
            default: {
                tempArr = ProHandle.getPresetItem(ChannelType.ChannelType_GlobalPreset).en_scene_setup_data_array;
                break;
            }
        }

        // The target list is overwritten in place, and its length sets the loop count. str_arr
        // needs at least that many entries, and any extra entries are ignored.
        for (int i = 0; i < tempArr.size(); i++) {
            tempArr.set(i, str_arr.get(i));
        }


        if (SetupItem.on_synchronize) return;
        ProHandle.cur_activity.update_Quick_Scene_Setup();
    }

    public static void update_Play_All_Time(String allTime) {
        ChannelType channelType = ChannelType.ChannelType_USB;
        // Player state always belongs to USB channel 0. The total time is kept as the raw string.
        ChannelItem channel_item = ProHandle.getChannelItem(channelType, 0);
        Basic_Player_Content.save_Play_allTime(channel_item, allTime);
        if (SetupItem.on_synchronize) return;
        ProHandle.cur_activity.update_Play_All_Time(channel_item);
    }

    public static void update_Play_Current_Time(String curTime) {
        ChannelType channelType = ChannelType.ChannelType_USB;
        ChannelItem channel_item = ProHandle.getChannelItem(channelType, 0);
        // The current play time is stored as the raw string on USB channel 0.
        Basic_Player_Content.save_Play_CurrentTime(channel_item, curTime);
        if (SetupItem.on_synchronize) return;
        ProHandle.cur_activity.update_Play_Current_Time(channel_item);
    }

    public static void update_Play_Exceptions() {
        ChannelType channelType = ChannelType.ChannelType_USB;
        ChannelItem channel_item = ProHandle.getChannelItem(channelType, 0);
        // No payload comes with this message. The helper records the exception state on USB
        // channel 0.
        Basic_Player_Content.save_Play_exceptions(channel_item);
        if (SetupItem.on_synchronize) return;
        ProHandle.cur_activity.update_Play_Exceptions(channel_item);
    }

    public static void update_Play_Music_List(ArrayList<String> musicList) {
        ChannelType channelType = ChannelType.ChannelType_USB;
        ChannelItem channel_item = ProHandle.getChannelItem(channelType, 0);
        // The received list goes to the helper for USB channel 0.
        Basic_Player_Content.save_Play_musicList(channel_item, musicList);
        if (SetupItem.on_synchronize) return;
        ProHandle.cur_activity.update_Play_Music_List(channel_item);
    }

    public static void update_Usb_Control_Bar(SignalType signalType, int id, int key, String str) {
        // These player handlers take a SignalType that is already resolved, not a signal number,
        // and then pick the channel by id.
        ChannelType channelType = ProHandle.getChannelType(signalType);
        ChannelItem channel_item = ProHandle.getChannelItem(channelType, id);
        Basic_Player_Content.save_Usb_ControlBar(channel_item, key, str);
        if (SetupItem.on_synchronize) return;
        ProHandle.cur_activity.update_Usb_Control_Bar(channel_item, key);
    }

    public static void update_Usb_Play(SignalType signalType, int id, int key, String str) {
        ChannelType channelType = ProHandle.getChannelType(signalType);
        ChannelItem channel_item = ProHandle.getChannelItem(channelType, id);
        // key and the string go to the helper, but the refresh receives only the channel.
        Basic_Player_Content.save_Usb_Play(channel_item, key, str);
        if (SetupItem.on_synchronize) return;
        ProHandle.cur_activity.update_Usb_Play(channel_item);
    }

    public static void update_Usb_Play_Name(SignalType signalType, int channel_index, int key, ArrayList<String> nameArr) {
        ChannelType channelType = ProHandle.getChannelType(signalType);
        ChannelItem channel_item = ProHandle.getChannelItem(channelType, channel_index);
        // The name list is stored first and check_com runs afterwards. The refresh reuses
        // update_Usb_Play.
        Basic_Player_Content.save_Usb_PlayName(channel_item, nameArr);
        ProHandle.check_com(channel_item, null);

        if (SetupItem.on_synchronize) return;
        ProHandle.cur_activity.update_Usb_Play(channel_item);
    }

    public static void update_Usb_Pause(SignalType signalType, int index) {
        ChannelType channelType = ProHandle.getChannelType(signalType);
        ChannelItem channel_item = ProHandle.getChannelItem(channelType, index);
        // Pause needs no payload. The channel is found by signal type and index.
        Basic_Player_Content.save_Usb_Pause(channel_item);
        ProHandle.check_com(channel_item, null);


        if (SetupItem.on_synchronize) return;
        ProHandle.cur_activity.update_Usb_Pause(channel_item);
    }

    public static void update_Doc_List(SignalType signalType, int index, ArrayList<String> datas) {
        ChannelType channelType = ProHandle.getChannelType(signalType);
        ChannelItem channel_item = ProHandle.getChannelItem(channelType, index);
        // The document list is saved on the resolved channel before check_com.
        Basic_Player_Content.save_doc_List(channel_item, datas);
        ProHandle.check_com(channel_item, null);

        if (SetupItem.on_synchronize) return;
        ProHandle.cur_activity.update_Doc_List(channel_item);
    }

    public static void update_Usb_Connected(int signalType_number, int channel_index, int key, String value) {
        // Integer.valueOf needs integer text, so a value such as "1.0" throws
        // NumberFormatException instead of being read as connected.
        if (Integer.valueOf(value) == 0) {
            SetupItem.usb_connected = false;
            // On disconnect the USB presets are cleared and USB channel 0's music list is emptied,
            // each only when present. Any nonzero integer simply marks the drive connected.
            ProHandle.clear_Usb_Preset();
            ChannelItem item = ProHandle.getChannelItem(ChannelType.ChannelType_USB, 0);
            if (item != null && item.music_array != null) {
                item.music_array.clear();
            }
        } else
            SetupItem.usb_connected = true;

        if (SetupItem.on_synchronize) return;
        ProHandle.cur_activity.update_Usb_Connected();
    }

    public static void update_Automix_H(int signalType_number, int channel_index, int key, String value) {
        float seekBar_seek = Float.valueOf(value);
        // key 0 to 3 set release time, capture time, gain and minimum gain. Any other key stores
        // nothing but still refreshes.
        if (key == 0) {
            setup_item.auto_mix_release_time = seekBar_seek;
        } else if (key == 1) {
            setup_item.auto_mix_cap_time = seekBar_seek;
        } else if (key == 2) {
            setup_item.auto_mix_gain = seekBar_seek;
        } else if (key == 3) {
            setup_item.auto_mix_min_gain = seekBar_seek;
        }


        if (SetupItem.on_synchronize) return;

        ProHandle.cur_activity.update_Automix_H(key);
    }

    public static void update_Automix_Enable(int signalType_number, int channel_index, int key, String value) {
        ArrayList<ChannelItem> channelItems = null;
        // TF10, TF12 and MG12 keep the automix switch on Main items. Every other device keeps it
        // on AUX items.
        switch (DeviceItem.device_type) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                channelItems = ProParm.main_items;
                break;
            default:
                channelItems = ProParm.aux_items;
                break;
        }
        // channel_index indexes that list directly, and larger values are dropped.
        if (channel_index >= channelItems.size()) return;

        float on_float = Float.valueOf(value);
        ChannelItem channel_item = channelItems.get(channel_index);
        // Only a value equal to 1 enables automix for that channel.
        channel_item.automix_enable = on_float == 1;

        if (SetupItem.on_synchronize) return;

        ProHandle.cur_activity.update_Automix_Enable(channel_item);
    }

    public static void update_Automix_Weight(SignalType signalType, int rout_index, int identifier, String value) {
        // identifier is bounded by the mono count on every device, including the TF branch that
        // looks up other channel types. Only the upper bound is checked.
        if (identifier >= mono_ch_item_array.size()) return;

        float seekBar_seek = Float.valueOf(value);
        ChannelItem channel_item;
        switch (DeviceItem.device_type) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12: {
                ChannelType channelType;
                // On the TF devices a Stein signal means USB item 1 when identifier is 1 and the
                // AES item with that identifier otherwise. Other signals are resolved by
                // getChannelType.
                if (signalType == SignalType.Signal_Stein) {
                    if (identifier == 1) {
                        channelType = ChannelType.ChannelType_USB;
                        identifier = 1;
                    } else {
                        channelType = ChannelType.ChannelType_AES;
                    }
                } else {
                    channelType = ProHandle.getChannelType(signalType);
                }

                channel_item = ProHandle.getChannelItem(channelType, identifier);
                // Only slot 0 is written on these devices, while rout_index is still passed to the
                // refresh.
                channel_item.automix_weight_seek_array[0] = seekBar_seek;
            }
            break;
            default:
                channel_item = mono_ch_item_array.get(identifier);
                // On other devices rout_index picks the weight slot on the mono channel, and an
                // index past the array's end drops the message.
                if (rout_index >= channel_item.automix_weight_seek_array.length) return;
                channel_item.automix_weight_seek_array[rout_index] = seekBar_seek;
                break;
        }


        if (SetupItem.on_synchronize) return;

        ProHandle.cur_activity.update_Automix_Weight(channel_item, rout_index);
    }

    public static void update_Automix_Channel(SignalType signalType, int rout_index, int identifier, String value) {
        if (identifier >= mono_ch_item_array.size()) return;

        // Exactly 1 switches the channel into automix and anything else switches it out.
        Boolean on_btn = Float.valueOf(value) == 1;

        ChannelItem channel_item;
        switch (DeviceItem.device_type) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12: {
                ChannelType channelType;
                if (signalType == SignalType.Signal_Stein) {
                    if (identifier == 1) {
                        channelType = ChannelType.ChannelType_USB;
                        identifier = 1;
                    } else {
                        channelType = ChannelType.ChannelType_AES;
                    }
                } else {
                    channelType = ProHandle.getChannelType(signalType);
                }

                channel_item = ProHandle.getChannelItem(channelType, identifier);
                // The TF devices keep one switch in slot 0, chosen by the same Stein rule as the
                // weight handler.
                channel_item.automix_switch_array[0] = on_btn;
            }
            break;
            default:
                channel_item = mono_ch_item_array.get(identifier);
                // Elsewhere rout_index picks the switch slot and is checked against the array
                // length before the write.
                if (rout_index >= channel_item.automix_switch_array.length) return;
                channel_item.automix_switch_array[rout_index] = on_btn;
                break;
        }
        // check_com runs after the switch is stored, whichever branch was taken.
        ProHandle.check_com(channel_item, null);


        if (SetupItem.on_synchronize) return;

        ProHandle.cur_activity.update_Automix_Channel(channel_item, rout_index);
    }

    public static void update_Main_Assign(ChannelItem channel_item, ArrayList<String> assgins) {
        ProHandle.check_com(channel_item, null);
        // The assignment list is saved on this channel only, after check_com.
        Center_Sub_Comm_Assign.save_main_assign(channel_item, assgins);

        if (SetupItem.on_synchronize) return;

        ProHandle.cur_activity.update_Main_Assign(channel_item);
    }

    public static void update_Comm_Effect_Types(ArrayList effect_arr) {
        // The effect types are stored globally rather than on a channel, so the refresh takes no
        // argument.
        Center_Sub_Comm_EffectType.save_Comm_EffectTypes(effect_arr);

        if (SetupItem.on_synchronize) return;

        ProHandle.cur_activity.update_Comm_Effect_Types();
    }

    public static void update_Home_Page(int new_index) {

        // There is no synchronization check here, so the page change is shown even during
        // synchronization.
        ProHandle.cur_activity.update_Home_Page(new_index);
    }

    public static void update_Fader(ChannelItem channel_item, ArrayList<String> arr) {
        switch (channel_item.channel_type) {
            case ChannelType_Monitor: {
                // The fader value is always the last entry of arr and must be integer text. A
                // Monitor channel stores it in slot 0 on every device.
                int seekBar_seek = Integer.valueOf(arr.get(arr.size() - 1));
                channel_item.rout_type_off_fader_array[0] = seekBar_seek;
                if (SetupItem.on_synchronize) return;
                ProHandle.cur_activity.update_Fader(channel_item);
                break;
            }
            case ChannelType_USB: {
                switch (DeviceItem.device_type) {
                    case DeviceType_MU18:
                    case DeviceType_S1_1216:
                    case DeviceType_S1_1216_U:
                    case DeviceType_S2_1218_2025: {
                        // USB faders are handled only on these four devices. On other devices the
                        // message changes nothing and causes no refresh.
                        int seekBar_seek = Integer.valueOf(arr.get(arr.size() - 1));
                        channel_item.rout_type_off_fader_array[0] = seekBar_seek;
                        if (SetupItem.on_synchronize) return;
                        ProHandle.cur_activity.update_Fader(channel_item);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            default: {
                switch (DeviceItem.device_type) {
                    case DeviceType_MU18:
                    case DeviceType_S1_1216:
                    case DeviceType_S1_1216_U:
                    case DeviceType_S2_1218_2025: {
                        int seekBar_seek = Integer.valueOf(arr.get(arr.size() - 1));
                        // arr[0] is the route type. Only AUX routes, with arr[1] as the AUX index,
                        // store a value, while other route types still refresh the view.
                        int rout_type_number = Integer.valueOf(arr.get(0));
                        if (rout_type_number == KSRoutType.RoutType_AUX.enumToInt()) {
                            int index = Integer.valueOf(arr.get(1));
                            // ProParm.aux_count bounds the index, and a larger index drops the
                            // message before anything is stored.
                            if (index >= ProParm.aux_count) return;
                            int[] aux_faders = channel_item.rout_type_aux_fader_array;
                            switch (channel_item.channel_type) {
                                case ChannelType_AES: {
                                    aux_faders[index] = seekBar_seek;
                                    // AES channels link AUX sends in pairs, so an even index also
                                    // sets the next slot and an odd index also sets the previous
                                    // one. For example, 2 sets 2 and 3, 3 sets 3 and 2, and 4 sets
                                    // only 4.
                                    if (index % 2 == 0) {
                                        if (index == 4) break;
                                        aux_faders[index + 1] = seekBar_seek;
                                    } else {
                                        aux_faders[index - 1] = seekBar_seek;
                                    }
                                    break;
                                }
                                default:
                                    aux_faders[index] = seekBar_seek;
                                    break;
                            }
                        }
                        if (SetupItem.on_synchronize) return;
                        ProHandle.cur_activity.update_Fader(channel_item);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
        }
    }

    public static void update_Fs_Button(int index, String state) {
       // The feedback-suppression handlers have no synchronization check, so they always store and
       // redraw.
       Howl_Inhibit_Right.save_Fs_Button(index, state);
       ProHandle.cur_activity.update_Fs_Button(index);
    }

    public static void update_Fs_Peq(int channel_index, ArrayList values) {
        // The value list for channel_index is stored before the refresh.
        Howl_Inhibit_Right.save_Fs_Peq(channel_index, values);
        ProHandle.cur_activity.update_Fs_Peq(channel_index);
    }

    public static void update_Fs_Type_Selete(String type) {
        // The selected type string is saved, and the left panel's refresh takes no argument.
        Howl_Inhibit_Left.save_Fs_Type_Selete(type);
        ProHandle.cur_activity.update_Fs_Type_Selete();
    }

    public static void update_Automix_Voice_DB(int voice_Index, int channelIndex, String gr) {
        // voice_Index indexes automix_voice_array with no bounds check, and the reading is parsed
        // as a float.
        ChannelItem channelItem = ProHandle.getChannelItem(ChannelType.ChannelType_Mono, channelIndex);
        channelItem.automix_voice_array[voice_Index] = Float.valueOf(gr);
        ProHandle.cur_activity.update_Automix_Voice_DB(channelItem);
    }

    public static void reload_All_Show() {
        // This asks the current screen to redraw everything from the model, with no
        // synchronization check.
        ProHandle.cur_activity.reload_All_Show();
    }

    public static void update_Dis_Connected() {
        //断开连接时重置连接状态
        setup_item.req_times = 0;
        // The counters are reset and net_connected is cleared before the signs are refreshed.
        // update_Comm_Signs is null-safe, so this still works with no screen attached.
        setup_item.ac_times = 0;
        setup_item.net_connected = false;
        App_Data_Center.update_Comm_Signs();

    }

    public static void update_Open_Scene(String scene_name){

    }

}
