/*
 * Shows one mixer channel at a time: a single-channel strip on the right and, to its left, a
 * detail panel picked by the channel's type. updateSubUI does most of the work. It wraps an index
 * into the channel list and skips empty channels in the direction of the last swipe. It then swaps
 * in the matching panel, sizes it, and reports the final index to the outer listener. Each panel
 * type is built once, lazily or by lazy_load, and reused. Panel callbacks refresh the strip and go
 * up to the outer listener, while model updates go to the superclass, the strip and the current
 * panel.
 */
package com.drameto.Home_Bottom_Content.CenterSubView;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.App_Data_Center.Bottom_Basic_Contain;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.BLE_ST_Mode_Choose;
import com.drameto.AppTheme.Home_Basic_Bar.Sub_Single_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Basic_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_AUX_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_AesOut_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_BLE_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_Blank_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_DCA_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_FX_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_Input_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_MTRX_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_Main_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_Monitor_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_ST_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_USB_Contain;

import java.util.ArrayList;

/**
 * 当前子通道的视图
 */
public class Center_Sub_Main_Contain extends Bottom_Basic_Contain implements Center_Basic_Contain.Center_Contain_Listener, BLE_ST_Mode_Choose.BLE_ST_Mode_Choose_Listener
{
    /**
     * Position of the shown channel in the channel list, kept after wrapping; strip swipes step it
     * by one from here.
     */
    private int raw_index;
    /**
     * Channel last shown by updateSubUI; reload_Display and the mute refreshes redraw from it
     * rather than from their argument.
     */
    ChannelItem cur_channel_item;
    Sub_Single_Bar singleBar;
    /**
     * Panel currently added to this view; it stays null until the first updateSubUI call, and most
     * update methods below use it without a null check, so they rely on a channel having been
     * shown first.
     */
    Center_Basic_Contain Center_Last_Contain;
    private Center_Sub_Main_Contain_Listener center_sub_main_listener;
    /**
     * List reference taken once at construction; updateSubUI reads the channel item from it.
     */
    ArrayList<ChannelItem> channel_item_array = ProHandle.getChItemArray();
    Center_Blank_Contain center_sub_blank;
    Center_Input_Contain center_input_contain;
    Center_ST_Contain center_st_contain;
    Center_AesOut_Contain center_aesOut_contain;
    Center_MTRX_Contain center_mtrx_contain;
    Center_Main_Contain center_main_contain;
    Center_USB_Contain center_usb_contain;
    Center_FX_Contain center_fx_contain;
    Center_Monitor_Contain center_monitor_contain;
    Center_AUX_Contain center_aux_contain;
    Center_BLE_Contain center_ble_contain;
    Center_DCA_Contain center_dca_contain;
    /**
     * Direction of the last strip swipe: true means stepping back. updateSubUI uses it to pick
     * which way to skip empty channels, even when the call came from changeToChannel.
     */
    Boolean preTouch = false;
    /**
     * Used by the strip listener below to write this instance's swipe state.
     */
    Center_Sub_Main_Contain center_sub_main = this;


    /**
     * Creates and adds the right-hand strip and wires its events. Pan and mute taps go to the
     * current panel, swipes move one channel, and seek bar moves go to the outer listener and then
     * the panel.
     */
    public Center_Sub_Main_Contain(Context context) {
        super(context);
        singleBar = new Sub_Single_Bar(context);
        addView(singleBar);
        singleBar.setSub_single_bar_listener(new Sub_Single_Bar.Sub_Single_Bar_Listener() {
            @Override
            public void panChange(ChannelItem cur_item) {
                // Relies on updateSubUI having already set a panel.
                Center_Last_Contain.update_Pan(cur_item);
            }

            @Override
            public void preTouch(Boolean pre) {
                // THIN条上下滑动
                center_sub_main.preTouch = pre;
                // Example: raw_index 5 with pre true gives 4. At 0, stepping back gives -1, which
                // updateSubUI wraps to the last channel.
                if (pre) {
                    center_sub_main.raw_index -= 1;
                } else {
                    center_sub_main.raw_index += 1;
                }
                updateSubUI(center_sub_main.raw_index);
            }

            @Override
            public void onMuteTouch(ChannelItem item) {
                Center_Last_Contain.update_Mute(item);
            }

            @Override
            public void homeSeekBarChange(ChannelItem cur_item) {
                // The outer view is told before the panel, and the panel also gets the current
                // router item from ProHandle.
                if (center_sub_main_listener != null) {
                    center_sub_main_listener.homeSeekBarChange(cur_item);
                }
                Center_Last_Contain.updateHomeSeekBar(cur_item, ProHandle.cur_router_item);
            }
        });
    }

    /**
     * Shows the channel at index, wrapping once at either end. If that channel is empty it
     * recurses one step further in the swipe direction. When it reaches a real channel, it
     * replaces the panel, lays it out and reports the final index.
     */
    public void updateSubUI(int index) {
        // Wraps a single step only. With 32 channels, 32 becomes 0 and -1 becomes 31, but 40 also
        // becomes 0 rather than 8.
        if (index >= ProHandle.getChItemArray().size()) {
            index = 0;
        } else if (index < 0) {
            index = ProHandle.getChItemArray().size() - 1;
        }
        raw_index = index;
        ChannelItem cur_item = channel_item_array.get(index);
        KSEnum.ChannelType channel_type = cur_item.channel_type;//子通道显示 Type

        // On the LJYZY_20 device, showing an AES channel while the BLE ST mode is still unassigned
        // opens a mode chooser. mode_Choose stores the answer, so the chooser opens only until a
        // mode is picked.
        switch (DeviceItem.device_type) {
            case DeviceType_LJYZY_20:
                if(channel_type == KSEnum.ChannelType.ChannelType_AES
                && setup_item.ble_st_type == KSEnum.Ble_ST_Type.Ble_ST_unAssign) {
                    BLE_ST_Mode_Choose choose = new BLE_ST_Mode_Choose(context);
                    show_Dialog(choose, UILogic.tip_popW, UILogic.tip_popH);
                    // Touching outside is turned off so the dialog can only be closed by picking a
                    // mode.
                    choose.touch_out_side = false;
                    choose.setDelegate(this);
                }
                break;
        }

        //准备视图
        if (channel_type == KSEnum.ChannelType.ChannelType_None) {//是空通道，继续滑动
            // Empty channels are skipped by recursing one more step, and the wrap check above lets
            // this cross the list ends. For example, with a forward swipe and channel 3 empty,
            // index 4 is tried next. This needs at least one non-empty channel in the list.
            if (preTouch) {
                index -= 1;
            } else {
                index += 1;
            }
            updateSubUI(index);
            return;
        }
        //准备视图
        if (Center_Last_Contain != null) {
            // Panels are cached per type, so moving between two channels of the same type removes
            // and re-adds the same instance.
            removeView(Center_Last_Contain);//去除UI
        }
        //子通道
        switch (channel_type) {
            // The None case never gets here, because the skip above returns first.
            case ChannelType_None:
                break;
            case ChannelType_Mono:
                Center_Last_Contain = input_contain();
                break;
            case ChannelType_AES:
                Center_Last_Contain = st_contain();
                break;
            case ChannelType_AESOUT:
                Center_Last_Contain = aesOut_contain();
                break;
            case ChannelType_USB:
                Center_Last_Contain = usb_contain();
                break;
            case ChannelType_FX:
                Center_Last_Contain = fx_contain();
                break;
            case ChannelType_AUX:
                Center_Last_Contain = aux_contain();
                break;
            case ChannelType_MTRX:
                Center_Last_Contain = mtrx_contain();
                break;
            case ChannelType_DCA:
                Center_Last_Contain = dca_contain();
                break;
            case ChannelType_Main:
                Center_Last_Contain = main_contain();
                break;
            case ChannelType_Monitor:
                Center_Last_Contain = monitor_contain();
                break;
            case ChannelType_BLE:
                Center_Last_Contain = ble_contain();
                break;
            // CUE channels get the blank panel.
            case ChannelType_CUE:
                Center_Last_Contain = blank_contain();
                break;
        }
        // The strip is redrawn for the new channel before the panel is filled and attached.
        singleBar.updateDispalyBy(cur_item);
        // a.更新UI
        Center_Last_Contain.updateChannelType(cur_item);
        // b.addview
        addView(Center_Last_Contain);
        // c.assign space
        org_x = 0;
        org_y = 0;
        size_w = width - UILogic.right_single_barW;
        size_h = height;
        Center_Last_Contain.setFrame_2(org_x, org_y, size_w, size_h);

        // Because the skip path returns early, only the innermost call reaches here, so the
        // listener gets the index finally shown.
        if (center_sub_main_listener != null) {
            center_sub_main_listener.topUpdateToThin(index);
        }
        // Set last, so reload_Display and the mute refreshes always see the channel whose panel is
        // on screen.
        cur_channel_item = cur_item;
    }

    //子通道UI全部提前加载
    public void lazy_load() {
        // The context must be an Activity or this cast throws. The background thread only posts
        // work, so all twelve panels are still built on the UI thread.
        final Activity activity = (Activity) getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //UI加载
                        input_contain();
                        st_contain();
                        aesOut_contain();
                        usb_contain();
                        fx_contain();
                        aux_contain();
                        mtrx_contain();
                        dca_contain();
                        main_contain();
                        monitor_contain();
                        ble_contain();
                        blank_contain();
                    }
                });
            }
        }).start();
    }

    @Override
    public void layoutSubviews() {
        // Only the strip is placed here, at the right edge, full strip width, with height
        // shortened by app_mini_space. The panel's frame is set in updateSubUI.
        super.layoutSubviews();
        //右侧单通道条
        org_x = width - UILogic.right_single_barW;
        size_w = UILogic.right_single_barW;
        org_y = 0;
        size_h = height -  UILogic.app_mini_space;
        singleBar.setFrame_2(org_x, org_y, size_w, size_h);
    }

    /*--------------for multi Contain-------------*/
    Center_Input_Contain input_contain() {
        if (center_input_contain == null) {
            center_input_contain = new Center_Input_Contain(context);
            center_input_contain.setContain_listener(this);
        }
        return center_input_contain;
    }

    Center_FX_Contain fx_contain() {
        if (center_fx_contain == null) {
            center_fx_contain = new Center_FX_Contain(context);
            center_fx_contain.setContain_listener(this);
        }
        return center_fx_contain;
    }

    Center_USB_Contain usb_contain() {
        if (center_usb_contain == null) {
            center_usb_contain = new Center_USB_Contain(context);
            center_usb_contain.setContain_listener(this);
        }
        return center_usb_contain;
    }

    Center_ST_Contain st_contain() {
        if (center_st_contain == null) {
            center_st_contain = new Center_ST_Contain(context);
            center_st_contain.setContain_listener(this);
        }
        return center_st_contain;
    }

    Center_AesOut_Contain aesOut_contain() {
        if (center_aesOut_contain == null) {
            center_aesOut_contain = new Center_AesOut_Contain(context);
            center_aesOut_contain.setContain_listener(this);
        }
        return center_aesOut_contain;
    }

    Center_AUX_Contain aux_contain() {
        if (center_aux_contain == null) {
            center_aux_contain = new Center_AUX_Contain(context);
            center_aux_contain.setContain_listener(this);
        }
        return center_aux_contain;
    }

    Center_MTRX_Contain mtrx_contain() {
        if (center_mtrx_contain == null) {
            center_mtrx_contain = new Center_MTRX_Contain(context);
            center_mtrx_contain.setContain_listener(this);
        }
        return center_mtrx_contain;
    }

    Center_DCA_Contain dca_contain() {
        if (center_dca_contain == null) {
            center_dca_contain = new Center_DCA_Contain(context);
            center_dca_contain.setContain_listener(this);
        }
        return center_dca_contain;
    }

    Center_Main_Contain main_contain() {
        if (center_main_contain == null) {
            center_main_contain = new Center_Main_Contain(context);
            center_main_contain.setContain_listener(this);
        }
        return center_main_contain;
    }

    Center_Monitor_Contain monitor_contain() {
        if (center_monitor_contain == null) {
            center_monitor_contain = new Center_Monitor_Contain(context);
            center_monitor_contain.setContain_listener(this);
        }
        return center_monitor_contain;
    }

    /**
     * The blank panel is the one used for CUE channels.
     */
    Center_Blank_Contain blank_contain() {
        if (center_sub_blank == null) {
            center_sub_blank = new Center_Blank_Contain(context);
            center_sub_blank.setContain_listener(this);
        }
        return center_sub_blank;
    }

    Center_BLE_Contain ble_contain() {
        if (center_ble_contain == null) {
            center_ble_contain = new Center_BLE_Contain(context);
            center_ble_contain.setContain_listener(this);
        }
        return center_ble_contain;
    }

    /**
     * Jumps straight to a channel; empty channels are skipped using the direction of the last
     * strip swipe.
     */
    public void changeToChannel(int index) {
        updateSubUI(index);
    }

    /**
     * Callbacks from here down to back_Home come from the current panel and bring the strip, and
     * in some cases the outer listener, up to date.
     */
    @Override
    public void compByPassState_Change(ChannelItem cur_item) {
        singleBar.update_homeBar_Comp(cur_item);
    }

    @Override
    public void gateByPass_Change(ChannelItem cur_item) {
        singleBar.update_GateState(cur_item);

    }

    /**
     * A link change can affect level and pan, so the outer seek bar, the whole strip display and
     * its pan are all refreshed.
     */
    @Override
    public void linkState_Change(ChannelItem cur_item) {
        if (center_sub_main_listener != null) {
            center_sub_main_listener.homeSeekBarChange(cur_item);
        }
        singleBar.updateDispaly(cur_item);
        singleBar.pan_Change();
    }

    @Override
    public void channelName_Change(ChannelItem cur_item) {
        if (center_sub_main_listener != null) {
            center_sub_main_listener.channelName_Change(cur_item);
        }
        singleBar.update_homeBar_ChannelName(cur_item);
    }

    /**
     * After a copy, the outer seek bar and the strip display are refreshed but pan is not, unlike
     * linkState_Change.
     */
    @Override
    public void copy_Change(ChannelItem cur_item) {
        if (center_sub_main_listener != null) {
            center_sub_main_listener.homeSeekBarChange(cur_item);
        }
        singleBar.updateDispaly(cur_item);
    }

    /**
     * Pan changed in the panel updates only the strip; update_Pan below updates the panel as well.
     */
    @Override
    public void panChange(ChannelItem cur_item) {//来自子Contain的回调
        singleBar.pan_Change(cur_item);
    }

    @Override
    public void phantom48v_Change(ChannelItem cur_item) {
        singleBar.update_48vState(cur_item);
    }

    /**
     * The outer listener is told before the strip here, as with the other forwarded events.
     */
    @Override
    public void update_Homebar_mute(ChannelItem cur_item) {
        if (center_sub_main_listener != null) {
            center_sub_main_listener.update_Homebar_mute(cur_item);
        }
        singleBar.update_Homebar_Mute(cur_item);
    }

    @Override
    public void update_Pan(ChannelItem cur_item) {
        Center_Last_Contain.update_Pan(cur_item);
        singleBar.pan_Change(cur_item);
    }

    @Override
    public void homeSeek_Router(ChannelItem cur_item) {
        if (center_sub_main_listener != null) {
            center_sub_main_listener.homeSeekBarChange(cur_item);
        }
        singleBar.update_homeBar_SeekBar(cur_item);
    }

    @Override
    public void peqByPass_Change(ChannelItem cur_item) {
        singleBar.update_peqByPass(cur_item);
    }

    /**
     * Passes the request straight to the outer listener; if none is set, nothing happens.
     */
    @Override
    public void back_Home() {
        if (center_sub_main_listener != null) {
            center_sub_main_listener.back_Home();
        }
    }

    @Override
    public void param_Default() {
        super.param_Default();
        Center_Last_Contain.param_Default();//注意顺序
    }

    /**
     * Redraws the strip and the current panel from cur_channel_item without picking a new panel,
     * so it needs updateSubUI to have run at least once.
     */
    @Override
    public void reload_Display() {
        super.reload_Display();
        singleBar.updateDispalyBy(cur_channel_item);
        Center_Last_Contain.updateChannelType(cur_channel_item);//需要更新UI
    }

    @Override
    public void updateHomeSeekBar(ChannelItem cur_item, RouterItem cur_router_item) {
        singleBar.update_homeBar_SeekBar(cur_item);
        Center_Last_Contain.updateHomeSeekBar(cur_item, cur_router_item);
    }

    @Override
    public void update_Home_Solo(ChannelItem cur_item) {
        singleBar.updateSoloState();
    }

    @Override
    public void update_Effect_Type(ChannelItem cur_item) {
        Center_Last_Contain.update_Effect_Type(cur_item);
    }

    /**
     * Both this and update_HomeBar_Mute redraw every strip mute and then pass cur_channel_item,
     * not the argument, to the panel.
     */
    @Override
    public void update_All_Home_Bar_Mute() {
        singleBar.update_Homebar_Mute();
        Center_Last_Contain.update_Dca_Mute(cur_channel_item);
    }

    @Override
    public void update_HomeBar_Mute(ChannelItem cur_item) {
        singleBar.update_Homebar_Mute();
        Center_Last_Contain.update_Dca_Mute(cur_channel_item);
    }

    @Override
    public void update_Home_Elect(ChannelItem cur_item) {
        singleBar.update_homeBar_electric();
    }

    /**
     * The only update here that checks for a panel, so it can be called before any channel is
     * shown.
     */
    @Override
    public void update_Usb_Connected() {
        if (Center_Last_Contain != null) {
            Center_Last_Contain.update_Usb_Connected();
        }
    }

    @Override
    public void update_Main_Assign(ChannelItem cur_item) {
        Center_Last_Contain.update_Main_Assign(cur_item);
    }

    /**
     * Update methods from here on mostly run the superclass hook first and then pass the same
     * event to the current panel, adding a strip refresh where the strip shows that state.
     */
    @Override
    public void update_Play_All_Time(ChannelItem cur_item) {
        super.update_Play_All_Time(cur_item);
        Center_Last_Contain.update_Play_All_Time(cur_item);
    }

    @Override
    public void update_Play_Current_Time(ChannelItem cur_item) {
        super.update_Play_Current_Time(cur_item);
        Center_Last_Contain.update_Play_Current_Time(cur_item);
    }

    @Override
    public void update_Play_Exceptions(ChannelItem cur_item) {
        super.update_Play_Exceptions(cur_item);
        Center_Last_Contain.update_Play_Exceptions(cur_item);
    }

    @Override
    public void update_Play_Music_List(ChannelItem cur_item) {
        super.update_Play_Music_List(cur_item);
        Center_Last_Contain.update_Play_Music_List(cur_item);
    }

    @Override
    public void update_Usb_Control_Bar(ChannelItem cur_item, int index) {
        super.update_Usb_Control_Bar(cur_item, index);
        Center_Last_Contain.update_Usb_Control_Bar(cur_item, index);
    }

    @Override
    public void update_Usb_Play(ChannelItem cur_item) {
        super.update_Usb_Play(cur_item);
        Center_Last_Contain.update_Usb_Play(cur_item);
    }

    @Override
    public void update_Usb_Pause(ChannelItem cur_item) {
        super.update_Usb_Pause(cur_item);
        Center_Last_Contain.update_Usb_Pause(cur_item);
    }

    @Override
    public void update_Doc_List(ChannelItem cur_item) {
        super.update_Doc_List(cur_item);
        Center_Last_Contain.update_Doc_List(cur_item);
    }

    @Override
    public void update_Preset_More_Other(KSEnum.ChannelType channelType, int sub_index, int sub_fun_index, int control_index, ArrayList<String> array) {
        super.update_Preset_More_Other(channelType, sub_index, sub_fun_index, control_index, array);
        Center_Last_Contain.update_Preset_More_Other(channelType, sub_index, sub_fun_index, control_index, array);
    }

    @Override
    public void update_Preset_Recall_Other(KSEnum.ChannelType channelType, int index) {
        super.update_Preset_Recall_Other(channelType, index);
        Center_Last_Contain.update_Preset_Recall_Other(channelType, index);
    }

    @Override
    public void update_Preset_Receive_Other(KSEnum.ChannelType channelType, int sub_index, int sub_fun_index, int control_index) {
        super.update_Preset_Receive_Other(channelType, sub_index, sub_fun_index, control_index);
        Center_Last_Contain.update_Preset_Receive_Other(channelType, sub_index, sub_fun_index, control_index);
    }

    /**
     * The Omit, More and Receive mono/stereo preset updates give the panel only the index, while
     * the Recall variant also passes the channel type.
     */
    @Override
    public void update_Preset_Omit_Mono_St(KSEnum.ChannelType channelType, int index) {
        super.update_Preset_Omit_Mono_St(channelType, index);
        Center_Last_Contain.update_Preset_Omit_Mono_St(index);
    }

    @Override
    public void update_Preset_More_Mono_St(KSEnum.ChannelType channelType, int index) {
        super.update_Preset_More_Mono_St(channelType, index);
        Center_Last_Contain.update_Preset_More_Mono_St(index);
    }

    @Override
    public void update_Preset_Recall_Mono_St(KSEnum.ChannelType channelType, int index) {
        super.update_Preset_Recall_Mono_St(channelType, index);
        Center_Last_Contain.update_Preset_Recall_Mono_St(channelType, index);
    }

    @Override
    public void update_Preset_Receive_Mono_St(KSEnum.ChannelType channelType, int index) {
        super.update_Preset_Receive_Mono_St(channelType, index);
        Center_Last_Contain.update_Preset_Receive_Mono_St(index);
    }

    @Override
    public void update_Quick_Scene_Setup() {
        super.update_Quick_Scene_Setup();
        Center_Last_Contain.update_Quick_Scene_Setup();
    }

    /**
     * A DCA mute can change the mute state of several channels, so the whole strip mute display is
     * redrawn.
     */
    @Override
    public void update_Dca_Mute(ChannelItem cur_item) {
        super.update_Dca_Mute(cur_item);
        singleBar.update_Homebar_Mute();
        Center_Last_Contain.update_Dca_Mute(cur_item);
    }

    @Override
    public void update_Dca_Check(ChannelItem cur_item, final int index) {
        super.update_Dca_Check(cur_item, index);
        singleBar.update_Homebar_Mute();
        Center_Last_Contain.update_Dca_Check(cur_item, index);
    }

    @Override
    public void update_Copy(ChannelItem cur_item, int index) {
        super.update_Copy(cur_item, index);
        Center_Last_Contain.update_Copy(cur_item, index);
    }

    /**
     * PEQ button changes can flip bypass, so the strip's PEQ indicator is refreshed after the
     * panel.
     */
    @Override
    public void update_Peq_Btn(ChannelItem cur_item, int index) {
        super.update_Peq_Btn(cur_item, index);
        Center_Last_Contain.update_Peq_Btn(cur_item, index);
        singleBar.update_peqByPass(cur_item);
    }

    @Override
    public void update_Peq_Curve(ChannelItem cur_item, KSEnum.PeqHandleType peqHandle_type) {
        super.update_Peq_Curve(cur_item, peqHandle_type);
        Center_Last_Contain.update_Peq_Curve(cur_item, peqHandle_type);
    }

    @Override
    public void update_Effect_Hlpf_Slider(ChannelItem cur_item, int index) {
        super.update_Effect_Hlpf_Slider(cur_item, index);
        Center_Last_Contain.update_Effect_Hlpf_Slider(cur_item, index);
    }

    @Override
    public void update_Effect_Slider(ChannelItem cur_item, int control_index, float value) {
        super.update_Effect_Slider(cur_item, control_index, value);
        Center_Last_Contain.update_Effect_Slider(cur_item, control_index, value);
    }

    @Override
    public void update_Effect_Btn(ChannelItem cur_item) {
        super.update_Effect_Btn(cur_item);
        Center_Last_Contain.update_Effect_Btn(cur_item);
    }

    @Override
    public void update_Rec_Time(ChannelItem cur_item) {
        super.update_Rec_Time(cur_item);
        Center_Last_Contain.update_Rec_Time(cur_item);
    }

    @Override
    public void update_Rec_State(ChannelItem cur_item) {
        super.update_Rec_State(cur_item);
        Center_Last_Contain.update_Rec_State(cur_item);
    }

    @Override
    public void update_Rec_Bus_Btn(ChannelItem cur_item, int index) {
        super.update_Rec_Bus_Btn(cur_item, index);
        Center_Last_Contain.update_Rec_Bus_Btn(cur_item, index);
    }

    @Override
    public void update_Geq_Btn(ChannelItem cur_item, int index) {
        super.update_Geq_Btn(cur_item, index);
        Center_Last_Contain.update_Geq_Btn(cur_item, index);
    }

    @Override
    public void update_Geq_Seek_Bar(ChannelItem cur_item, int n) {
        super.update_Geq_Seek_Bar(cur_item, n);
        Center_Last_Contain.update_Geq_Seek_Bar(cur_item, n);
    }

    /**
     * Setup changes can alter pan and channel name, so both are redrawn on the strip after the
     * panel update.
     */
    @Override
    public void update_Setup(ChannelItem cur_item, int index) {
        super.update_Setup(cur_item, index);
        Center_Last_Contain.update_Setup(cur_item, index);
        singleBar.pan_Change(cur_item);//for pan
        singleBar.update_homeBar_ChannelName();
    }

    @Override
    public void update_Comp_Elect(ChannelItem cur_item) {
        super.update_Comp_Elect(cur_item);
        Center_Last_Contain.update_Comp_Elect(cur_item);
    }

    /**
     * Goes straight to the strip and the panel without calling the superclass hook.
     */
    @Override
    public void update_Comp_Btn(ChannelItem cur_item, int index) {
        singleBar.update_homeBar_Comp(cur_item);
        Center_Last_Contain.update_Comp_Btn(cur_item, index);
    }

    @Override
    public void update_Comp_Slider(ChannelItem cur_item, int index) {
        super.update_Comp_Slider(cur_item, index);
        Center_Last_Contain.update_Comp_Slider(cur_item, index);
    }

    @Override
    public void update_Gate_Slider(ChannelItem cur_item, int index) {
        super.update_Gate_Slider(cur_item, index);
        Center_Last_Contain.update_Gate_Slider(cur_item, index);
    }

    /**
     * The strip's gate indicator is refreshed before the panel, after the superclass hook.
     */
    @Override
    public void update_Gate_Btn(ChannelItem cur_item, int index) {
        super.update_Gate_Btn(cur_item, index);
        singleBar.update_GateState(cur_item);
        Center_Last_Contain.update_Gate_Btn(cur_item, index);
    }

    @Override
    public void update_Comm_Effect_Types() {
        super.update_Comm_Effect_Types();
        Center_Last_Contain.update_Comm_Effect_Types();
    }

    //Listener 回调
    public void setCenter_sub_main_listener(Center_Sub_Main_Contain_Listener center_sub_main_listener) {
        this.center_sub_main_listener = center_sub_main_listener;
    }

    /**
     * Called by the BLE ST chooser opened in updateSubUI.
     */
    @Override
    public void mode_Choose(KSEnum.Ble_ST_Type ble_st_type) {
        // Stored on the shared setup item, which is what the check in updateSubUI reads.
        setup_item.ble_st_type = ble_st_type;//记录值，避免再次弹出选择框
        dismiss_CusDialog();
    }

    /**
     * Implemented by the owner of this view. topUpdateToThin gets the final channel index after
     * wrapping and skipping, and the other methods carry panel and strip events up.
     */
    public interface Center_Sub_Main_Contain_Listener {
        void topUpdateToThin(int index);

        void homeSeekBarChange(ChannelItem cur_item);

        void channelName_Change(ChannelItem cur_item);

        void update_Homebar_mute(ChannelItem cur_item);

        void back_Home();
    }
}
