/*
 * Home screen view that builds a top strip, a bottom content area and, when
 * DeviceItem.mini_version is set, a left panel, and links their listeners so actions in one area
 * drive the others. Navigation requests from the top strip and left panel go to an outside
 * delegate. As an App_Update_Center it receives device update callbacks and passes each to the
 * bottom area, the top strip, or both, adding the paired side channel for seek, mute and solo
 * changes. It shares ProHandle.cur_router_item, ProHandle.rout_type_change and
 * ProHandle.update_bottom with the rest of the app. On each layout it also writes the UILogic size
 * globals.
 */
package com.drameto.App_Home;

import android.content.Context;

import com.drameto.AppPro.App_Data_Center.App_Update_Center;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.MuteGroupItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.Home_Bottom_Content;
import com.drameto.Home_Top_Content.Home_Top_Content;
import com.drameto.MiniPart.Home_Left_Content.Home_Left_Content;

import java.util.ArrayList;

/**
 * Owns no data of its own beyond the last selected bar index; the update callbacks are mostly
 * one-line forwards, and the real decisions are which child gets a callback and when the side
 * channel is added.
 */
public class App_Pro_Main extends App_Update_Center{


    /**
     * Header strip; placed first in layout, and its frame positions and sizes the bottom content.
     */
    private Home_Top_Content top_content;
    /**
     * Main bar and page area; it receives nearly every update callback.
     */
    private Home_Bottom_Content bottom_Content;


    /**
     * Stays null until left_content() is first called, which happens only in mini-version code
     * paths.
     */
    private Home_Left_Content left_content;


    /**
     * Raw bar index last reported through topUpdateToThin; back_Home uses it to return to that
     * bar's page.
     */
    private int curRawIndex;
    /**
     * Receiver for navigation requests; it may be null, and every forward checks for that before
     * calling it.
     */
    private App_Pro_Main_Listener delegate;
    public App_Pro_Main(Context context){
        super(context);

        //默认初始化
        ProHandle.cur_router_item = ProParm.InitRouterItem();

        // The router item is set just above, before either child is created, so later reads of
        // ProHandle.cur_router_item see an initialised value.
        top_content = new Home_Top_Content(context);
        addView(top_content);

        bottom_Content = new Home_Bottom_Content(context);
        addView(bottom_Content);

        // Bar, page and back actions from the top strip go straight to the bottom content, while
        // navigation actions go to the delegate.
        top_content.setHome_Top_Listener(new Home_Top_Content.Home_Top_Content_Listener() {
            @Override
            public void changeToChannel(int bar_raw_index) {
                bottom_Content.changeToChannel(bar_raw_index);
            }

            @Override
            public void scro_To_Page(int page_index) {
                bottom_Content.scro_To_Page(page_index);
            }

            // The top strip's wifi action is reported to the delegate as jump_To_Comm.
            @Override
            public void jump_To_Wifi() {
                if (delegate != null){
                    delegate.jump_To_Comm();
                }
            }

            @Override
            public void jump_To_Setup() {
                if (delegate != null){
                    delegate.jump_To_Setup();
                }
            }

            @Override
            public void jump_To_Scene() {
                if (delegate != null){
                    delegate.jump_To_Scene();
                }
            }

            @Override
            public void mode_simple() {
                if (delegate != null){
                    delegate.mode_simple();
                }
            }

            @Override
            public void jump_To_Overview() {
                if (delegate != null){
                    delegate.jump_To_Overview();
                }
            }

            @Override
            public void top_Right_Back() {
                if (bottom_Content != null){
                    bottom_Content.top_Right_Back();
                }
            }
        });


        // An unqualified rout_type_change() inside the anonymous listener below would resolve to
        // the listener's own method of that name and call itself, so the outer instance is
        // captured to reach the private method here.
        App_Pro_Main self = this;
        bottom_Content.setDelegate(new Home_Bottom_Content.Home_Bottom_Content_Listener() {
            @Override
            public void homeSeekBarChange(ChannelItem cur_channel) {
                // The top strip is refreshed with the global current router item, because this
                // callback carries only the channel.
                top_content.update_Home_Seek(cur_channel, ProHandle.cur_router_item);
            }

            @Override
            public void rout_type_change() {
                self.rout_type_change();
            }

            // Stores the index before the top strip switches to its thin form, so back_Home can
            // restore the same bar.
            @Override
            public void topUpdateToThin(int raw_index) {
                curRawIndex = raw_index;
                top_content.topUpdateToThin(raw_index);
            }

            // Restores the top strip, then scrolls to the page holding the stored bar before
            // selecting it; integer division gives the page, so with one_page_bar_count 8 a
            // curRawIndex of 13 gives page 1.
            @Override
            public void back_Home() {
                top_content.back_Home();
                int page_index = curRawIndex/ProParm.one_page_bar_count;
                bottom_Content.scro_To_Page(page_index);
                bottom_Content.selecteToBar(curRawIndex);

            }

            @Override
            public void mute_Group() {
                if (delegate != null){
                    delegate.mute_Group();
                }
            }
        });
        // Runs once after both children and their listeners exist, so both show the initial router
        // type.
        rout_type_change();
    }

    /**
     * Sizes scale with the view height; for a height of 1000 this gives fullSubBarSize 45,
     * app_mini_space 10, doc_popH 500 and doc_popW 1000.
     */
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        UILogic.fullSubBarSize = (int)(height * 0.045);
        // The multiplication happens before the division; 4/9 alone would be 0 in integer math,
        // while a longBarH of 90 gives 360/9 = 40.
        UILogic.previewH = UILogic.longBarH * 4/9;
        UILogic.app_mini_space = (int)(height * 0.01);
        UILogic.doc_popH = height/2;
        UILogic.doc_popW = UILogic.doc_popH *2;


        org_x = 0;
        org_y = 0;

        // In mini version the left panel takes the first sixth of the width at full height, so for
        // a width of 1200 the top strip starts at x 200 and is 1000 wide. Otherwise the zero width
        // leaves the top strip at x 0.
        if (DeviceItem.mini_version){
            size_w = width/6;
            size_h = height - org_y;

            left_content().setFrame_2(org_x,org_y,size_w,size_h);
        }else {
            size_w = 0;
            size_h = 0;
        }

        org_x += size_w;
        org_y = 0;
        size_w = width - org_x;
        // The top strip gets a seventh of the height, for example 100 of 700.
        size_h = height/7;
        top_content.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = top_content.min_x;
        // The bottom area starts one app_mini_space below the top strip and keeps the same gap at
        // the bottom edge; with height 700 (space 7) and a top edge ending at 100, it sits at y
        // 107 and is 586 tall.
        org_y = top_content.max_y + UILogic.app_mini_space;
        size_w = top_content.width;
        size_h = height - org_y - UILogic.app_mini_space;
        bottom_Content.setFrame_2(org_x,org_y,size_w,size_h);
    }

    /**
     * The shared flag is true only while both children refresh, so code reading
     * ProHandle.rout_type_change during those two calls can tell a router type switch from an
     * ordinary refresh; it is false again afterwards.
     */
    private void rout_type_change(){
        ProHandle.rout_type_change = true;
        top_content.rout_type_change();
        bottom_Content.rout_type_change();
        ProHandle.rout_type_change = false;
    }

    /**
     * Creates the panel at most once, adds it as a child and sends its wifi action to the delegate
     * as jump_To_Comm; later calls return the same instance.
     */
    Home_Left_Content left_content(){
        if (left_content == null){
            left_content = new Home_Left_Content(context);
            addView(left_content);
            left_content.setDelegate(new Home_Left_Content.Home_Left_Content_Listener() {
                @Override
                public void jump_To_Wifi() {
                    if (delegate != null){
                        delegate.jump_To_Comm();
                    }
                }
            });
        }
        return left_content;
    }

    /**
     * Refreshes the connection signs in the header, then runs the same full redraw as
     * reload_Display.
     */
    @Override
    public void update_All_Info() {
        top_content.update_Comm_Signs();
        reload_Display();
    }

    @Override
    public void update_Comm_Signs() {
        top_content.update_Comm_Signs();
    }

    /**
     * Both children get the changed channel. When ProHandle.canUpdateSide allows it, the paired
     * side channel is pushed through the same two calls so linked bars move together.
     */
    @Override
    public void update_Home_Seek(ChannelItem cur_channel,RouterItem cur_router) {
        top_content.update_Home_Seek(cur_channel,cur_router);
        bottom_Content.update_Home_Seek(cur_channel,cur_router);
        if (ProHandle.canUpdateSide(cur_router,cur_channel)){
            ChannelItem side_channel = ProHandle.getSide_ChannelItem(cur_channel);
            top_content.update_Home_Seek(side_channel,cur_router);
            bottom_Content.update_Home_Seek(side_channel,cur_router);
        }
    }

    /**
     * DCA channels refresh only their own bar; other channels also refresh the side channel when
     * ProHandle.canUpdateSide allows it.
     */
    @Override
    public void update_Home_Mute(ChannelItem cur_channel,RouterItem cur_router) {
        if (cur_channel.signal_type == KSEnum.SignalType.Signal_DCA){
            bottom_Content.update_HomeBar_Mute(cur_channel);
        }else {
            bottom_Content.update_HomeBar_Mute(cur_channel);
            if (ProHandle.canUpdateSide(cur_router,cur_channel)){
                ChannelItem sideChannel = ProHandle.getSide_ChannelItem(cur_channel);
                bottom_Content.update_HomeBar_Mute(sideChannel);
            }
        }
    }

    /**
     * The side channel is refreshed for Main channels and linked channels (config_link) without
     * the canUpdateSide check used for seek and mute.
     */
    @Override
    public void update_Home_Solo(ChannelItem cur_channel) {
        bottom_Content.update_Home_Solo(cur_channel);
        if (cur_channel.channel_type == KSEnum.ChannelType.ChannelType_Main || cur_channel.config_link){
            ChannelItem sideChannel = ProHandle.getSide_ChannelItem(cur_channel);
            bottom_Content.update_Home_Solo(sideChannel);
        }
    }

    @Override
    public void update_Gate_Slider(ChannelItem cur_channel, int type) {
        bottom_Content.update_Gate_Slider(cur_channel,type);
    }

    @Override
    public void update_Gate_Btn(ChannelItem cur_channel, int type) {
        bottom_Content.update_Gate_Btn(cur_channel,type);
    }

    @Override
    public void update_Comp_Slider(ChannelItem cur_channel, int type) {
        bottom_Content.update_Comp_Slider(cur_channel,type);
    }

    @Override
    public void update_Comp_Btn(ChannelItem cur_channel, int type) {
        bottom_Content.update_Comp_Btn(cur_channel,type);
    }

    @Override
    public void update_Comp_Elect(ChannelItem cur_channel) {
        bottom_Content.update_Comp_Elect(cur_channel);
    }

    @Override
    public void update_Automix_H(int index) {

    }

    /**
     * The header seek display is refreshed with the global current router item, since this
     * callback gets no router.
     */
    @Override
    public void update_Setup(ChannelItem cur_channel,int type) {
        top_content.update_Home_Seek(cur_channel,ProHandle.cur_router_item);
        bottom_Content.update_Setup(cur_channel,type);
    }

    @Override
    public void update_Geq_Seek_Bar(ChannelItem cur_channel, int geq_index) {
        bottom_Content.update_Geq_Seek_Bar(cur_channel,geq_index);
    }

    @Override
    public void update_Geq_Btn(ChannelItem cur_channel, int type) {
        bottom_Content.update_Geq_Btn(cur_channel,type);
    }

    @Override
    public void update_Noise(ChannelItem cur_channel, int type,int linkIndex) {

    }

    @Override
    public void update_Rec_Bus_Btn(ChannelItem cur_channel, int bus_index) {
        bottom_Content.update_Rec_Bus_Btn(cur_channel,bus_index);
    }

    @Override
    public void update_Rec_State(ChannelItem rec_channel) {
        bottom_Content.update_Rec_State(rec_channel);
    }



    @Override
    public void update_Rec_Time(ChannelItem rec_channel) {
        bottom_Content.update_Rec_Time(rec_channel);
    }

    @Override
    public void update_Effect_Type(ChannelItem effect_channel) {
        bottom_Content.update_Effect_Type(effect_channel);
    }

    @Override
    public void update_Effect_Btn(ChannelItem effect_channel) {
        bottom_Content.update_Effect_Btn(effect_channel);
    }

    @Override
    public void update_Effect_Slider(ChannelItem effect_channel, int index,float value) {
        bottom_Content.update_Effect_Slider(effect_channel,index,value);
    }

    @Override
    public void update_Effect_Hlpf_Slider(ChannelItem effect_channel, int index) {
        bottom_Content.update_Effect_Hlpf_Slider(effect_channel,index);
    }

    @Override
    public void update_Peq_Curve(ChannelItem peq_channel, KSEnum.PeqHandleType handle_type) {
        bottom_Content.update_Peq_Curve(peq_channel,handle_type);
    }

    @Override
    public void update_Peq_Btn(ChannelItem peq_channel, int index) {
        bottom_Content.update_Peq_Btn(peq_channel,index);

    }

    @Override
    public void update_Automix_Enable(ChannelItem rout_channel) {

    }

    @Override
    public void update_Automix_Weight(ChannelItem other_weight_channel, int peek_channel_index) {

    }

    @Override
    public void update_Automix_Channel(ChannelItem cur_channel, int peek_channel_index) {

    }

    @Override
    public void update_Mac_Side_Bar() {

    }

    @Override
    public void update_Copy(ChannelItem effect_channel, int type) {
        bottom_Content.update_Copy(effect_channel,type);
    }

    @Override
    public void update_Dca_Check(ChannelItem dca_channel, int index) {
        bottom_Content.update_Dca_Check(dca_channel,index);
    }

    @Override
    public void update_Dca_Mute(ChannelItem dca_channel) {
        bottom_Content.update_Dca_Mute(dca_channel);
    }

    /**
     * A reset is handled by redrawing both children, subject to ProHandle.update_bottom.
     */
    @Override
    public void update_Reset_Clear() {

        reload_Display();

    }

    @Override
    public void update_Mute_Group_Mute(int index, int mute_state) {
        // mute_state is the packet's key: 1 (a mute change, on or off) refreshes all home bars,
        // 0 (a group selection) does not
        if (mute_state == 1){
            bottom_Content.update_All_Home_Bar_Mute();
        }
    }

    /**
     * No router is passed here, so the side-channel check uses the global current router item.
     */
    @Override
    public void update_Mute_Group_Sub_Btn(MuteGroupItem sub_group, ChannelItem cur_channel) {
        bottom_Content.update_HomeBar_Mute(cur_channel);
        if (ProHandle.canUpdateSide(ProHandle.cur_router_item,cur_channel)){
            ChannelItem sideChannel = ProHandle.getSide_ChannelItem(cur_channel);
            bottom_Content.update_HomeBar_Mute(sideChannel);
        }
    }

    @Override
    public void update_Home_Elect(ChannelItem elect_channel) {
        bottom_Content.update_Home_Elect(elect_channel);
    }

    @Override
    public void update_Preset_Receive_Mono_St(KSEnum.ChannelType channel_type, int preset_index) {
        bottom_Content.update_Preset_Receive_Mono_St(channel_type,preset_index);
    }

    @Override
    public void update_Preset_Recall_Mono_St(KSEnum.ChannelType channel_type, int level) {
        bottom_Content.update_Preset_Recall_Mono_St(channel_type,level);
    }

    @Override
    public void update_Preset_More_Mono_St(KSEnum.ChannelType channel_type, int enable) {
        bottom_Content.update_Preset_More_Mono_St(channel_type,enable);
    }

    @Override
    public void update_Preset_Omit_Mono_St(KSEnum.ChannelType channel_type, int enable) {
        bottom_Content.update_Preset_Omit_Mono_St(channel_type,enable);
    }

    /**
     * In mini version only global preset changes are handled, by the left panel, which receives
     * only op_type; other channel types are ignored there. Outside mini version the bottom area
     * gets every argument.
     */
    @Override
    public void update_Preset_Receive_Other(KSEnum.ChannelType channel_type, int index, int op_type, int preset_index) {
        if (DeviceItem.mini_version){
            if (channel_type == KSEnum.ChannelType.ChannelType_GlobalPreset){
                left_content().update_Preset_Receive_Other(op_type);
            }
        }else {
            bottom_Content.update_Preset_Receive_Other(channel_type,index,op_type,preset_index);
        }

    }

    @Override
    public void update_Preset_Recall_Other(KSEnum.ChannelType channel_type, int preset_index) {
        bottom_Content.update_Preset_Recall_Other(channel_type,preset_index);
    }

    /**
     * Same routing as update_Preset_Receive_Other: in mini version only global presets reach the
     * left panel, with op_type only, and name_list is not used.
     */
    @Override
    public void update_Preset_More_Other(KSEnum.ChannelType channel_type, int index, int op_type, int preset_index, ArrayList<String> name_list) {
        if (DeviceItem.mini_version){
            if (channel_type == KSEnum.ChannelType.ChannelType_GlobalPreset){
                left_content().update_Preset_More_Other(op_type);
            }
        }else {
            bottom_Content.update_Preset_More_Other(channel_type,index,op_type,preset_index,name_list);
        }

    }

    @Override
    public void update_Play_All_Time(ChannelItem doc_channel) {
        bottom_Content.update_Play_All_Time(doc_channel);
    }

    @Override
    public void update_Play_Current_Time(ChannelItem doc_channel) {
        bottom_Content.update_Play_Current_Time(doc_channel);
    }

    @Override
    public void update_Play_Exceptions(ChannelItem doc_channel) {
        bottom_Content.update_Play_Exceptions(doc_channel);
    }

    @Override
    public void update_Play_Music_List(ChannelItem doc_channel) {
        bottom_Content.update_Play_Music_List(doc_channel);
    }

    @Override
    public void update_Ui_Color_Brightness() {


    }

    @Override
    public void update_Usb_Control_Bar(ChannelItem doc_channel, int page_index) {
        bottom_Content.update_Usb_Control_Bar(doc_channel,page_index);
    }

    @Override
    public void update_Usb_Play(ChannelItem doc_channel) {
        bottom_Content.update_Usb_Play(doc_channel);
    }

    @Override
    public void update_Usb_Pause(ChannelItem doc_channel) {
        bottom_Content.update_Usb_Pause(doc_channel);
    }

    @Override
    public void update_Doc_List(ChannelItem doc_channel) {
        bottom_Content.update_Doc_List(doc_channel);
    }

    @Override
    public void update_Quick_Scene_Setup() {
        bottom_Content.update_Quick_Scene_Setup();
    }

    @Override
    public void update_Usb_Connected() {
        bottom_Content.update_Usb_Connected();
    }

    /**
     * Only the header changes on a page change; the bottom area is not told.
     */
    @Override
    public void update_Home_Page(int page_index) {
        top_content.update_Home_Page(page_index);
    }

    @Override
    public void update_Main_Assign(ChannelItem rec_channel) {
        bottom_Content.update_Main_Assign(rec_channel);
    }

    @Override
    public void update_Comm_Effect_Types() {
        bottom_Content.update_Comm_Effect_Types();
    }

    @Override
    public void update_Pan(ChannelItem cur_channel) {
        bottom_Content.update_Pan(cur_channel);
    }

    @Override
    public void update_Fader(ChannelItem cur_channel) {
        bottom_Content.update_Fader(cur_channel);
    }

    /**
     * Same effect as reload_Display.
     */
    @Override
    public void reload_All_Show() {
        reload_Display();
    }

    /**
     * The header always redraws, but the bottom area redraws only while ProHandle.update_bottom is
     * true, so other code can hold back a bottom redraw by clearing that flag.
     */
    @Override
    public void reload_Display() {
        top_content.reload_Display();
        if (ProHandle.update_bottom){
            bottom_Content.reload_Display();
        }
    }

    /**
     * A null listener is allowed; navigation actions are then dropped.
     */
    public void setDelegate(App_Pro_Main_Listener l){
        delegate = l;
    }
    /**
     * Navigation requests raised by the home screen; jump_To_Comm is called from both the top
     * strip's and the left panel's wifi actions.
     */
    public interface App_Pro_Main_Listener{
        void jump_To_Comm();
        void jump_To_Setup();
        void jump_To_Scene();
        void mute_Group();
        void mode_simple();
        void jump_To_Overview();
    }
}
