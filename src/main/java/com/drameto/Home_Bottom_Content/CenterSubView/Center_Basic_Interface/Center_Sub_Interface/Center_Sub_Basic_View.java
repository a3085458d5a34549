/*
 * Base view for a channel's sub pages. It holds the bound ChannelItem and its side channel, a
 * Center_Sub_Basic_Listener that receives user edits, and many empty update_* hooks for subclasses
 * to override. updateChannelDataDispaly binds a channel and then calls reload_Display.
 * setChannelType sets channel_type and ch_io_type before calling showSubView. Change events pass
 * through canUpdate, which accepts only events about the bound channel, any Main channel, or a
 * linked channel whose side channel is the bound one.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;

import java.util.ArrayList;

public class Center_Sub_Basic_View extends UIView {
    /**
     * Callbacks a sub view uses to report a user change to its owner; every one except tap_to_Nav
     * hands over the affected ChannelItem.
     */
    public interface Center_Sub_Basic_Listener {
        void tap_to_Nav(Center_Sub_Nav_Bar.Sub_Nav_Type set_nav_type);
        void sub_Pan_Change(ChannelItem channel_item);
        void sub_Phantom48_Change(ChannelItem channel_item);
        void sub_ChannelName_Change(ChannelItem channel_item);
        void sub_DcaMute_Change(ChannelItem channel_item);
        void sub_CompByPass_Change(ChannelItem channel_item);
        void sub_GateByPass_Change(ChannelItem channel_item);
        void sub_Copy_Change(ChannelItem channel_item);
        void sub_LinkState_Change(ChannelItem channel_item);
        void peqByPass_Change(ChannelItem channel_item);
        void homeSeek_Router(ChannelItem channel_item);
    }

    /**
     * Null until setSub_Delegate is called.
     */
    protected Center_Sub_Basic_Listener sub_Delegate;
    public Boolean forPreview = false;

    /**
     * Holds Other_Channel until setChannelType derives the value from channel_type.
     */
    public KSEnum.Ch_IO_Type ch_io_type = KSEnum.Ch_IO_Type.Other_Channel;
    protected boolean need_update = false, load_ok = false;
    /**
     * Hook run from this constructor, so an override executes before the subclass's own field
     * initializers and constructor body and cannot rely on them.
     */
    protected void sendDataManager(){}
    public Center_Sub_Basic_View(Context context) {
        super(context);
        sendDataManager();
    }

    public void setSub_Delegate(Center_Sub_Basic_Listener set_sub_Delegate) {
        sub_Delegate = set_sub_Delegate;
    }

    public ChannelItem channel_item;
    public ChannelItem side_channel_item;

    /**
     * channelItem must be non-null. The side channel is looked up only when have_side is set;
     * otherwise side_channel_item keeps whatever it held before. reload_Display runs last, so it
     * sees both fields already updated.
     */
    public void updateChannelDataDispaly(ChannelItem channelItem){
        channel_item = channelItem;
        if(channelItem.have_side) side_channel_item = ProHandle.getSide_ChannelItem(channelItem);
        reload_Display();
    }

    public void param_Default(){ }
    public void reload_Display(){ }

    /**
     * chItem must be non-null once a channel is bound, and matching is by reference, not equals.
     * Returns false while nothing is bound and true for any Main channel event. Example: if chItem
     * is a different object but has config_link set and ProHandle.getSide_ChannelItem(chItem)
     * returns the bound channel_item, the event is still accepted.
     */
    protected Boolean canUpdateBar(ChannelItem chItem){
        if(channel_item == null) return false;
        if(chItem == channel_item) return true;
        if(chItem.channel_type == KSEnum.ChannelType.ChannelType_Main) return true;
        else if(chItem.config_link && ProHandle.getSide_ChannelItem(chItem) == channel_item) {
            return true;
        }
        return false;
    }
    /**
     * Gives the same answer as canUpdateBar unless a subclass overrides either method.
     */
    protected Boolean canUpdate(ChannelItem chItem){
        if(canUpdateBar(chItem)) return true;
        return false;
    }

    /**
     * Default empty hooks, one per kind of change; a subclass overrides the ones it displays, and
     * calls to hooks it does not override do nothing.
     */
    public void update_Main_Assign(ChannelItem chItem){ }
    public void update_Comp_Slider(ChannelItem chItem, int slt){ }
    public void update_Play_Music_List(ChannelItem chItem){ }
    public void update_Preset_Recall_Other(KSEnum.ChannelType ch_type, int sub_type){ }
    public void update_Preset_Recall_Mono_St(KSEnum.ChannelType ch_type, int slt_Ch){ }
    public void update_Preset_Omit_Mono_St(int slt){ }
    public void update_Preset_Receive_Mono_St(int slt){}
    public void update_Preset_More_Other(KSEnum.ChannelType ch_type, int slt_Sub_Ch, int rcv_type, int slt_send_Bank, ArrayList<String> camera_names){}
    public void update_Preset_Receive_Other(KSEnum.ChannelType ch_type, int slt_Sub_Ch, int rcv_type, int send_bank){ }
    public void update_Preset_More_Mono_St(int slt){}
    public void update_Quick_Scene_Setup(){ }
    public void update_Dca_Mute(ChannelItem chItem){ }
    public void update_Dca_Check(ChannelItem chItem, int slt){ }
    public void update_Gate_Slider(ChannelItem chItem, int slt){ }
    public void update_Gate_Btn(ChannelItem chItem, int slt){ }
    public void update_Comp_Btn(ChannelItem chItem, int slt){ }
    public void update_Geq_Btn(ChannelItem chItem, int slt){ }
    public void update_Geq_Seek_Bar(ChannelItem chItem, int slt){ }
    public void update_Peq_Curve(ChannelItem chItem, KSEnum.PeqHandleType handleType){ }
    public void update_Peq_Btn(ChannelItem chItem, int slt){ }
    public void update_Mute(ChannelItem chItem){ }
    public void update_Pan(ChannelItem chItem){ }
    public void update_Usb_Connected(){ }
    public void update_Play_All_Time(ChannelItem chItem){ }
    public void update_Play_Current_Time(ChannelItem chItem){ }
    public void update_Play_Exceptions(ChannelItem chItem){ }
    public void update_Usb_Control_Bar(ChannelItem chItem, int slt){ }
    public void update_Usb_Pause(ChannelItem chItem){ }
    public void update_Usb_Play(ChannelItem chItem){ }
    public void update_Rec_Time(ChannelItem chItem){ }
    public void update_Rec_State(ChannelItem chItem){ }
    public void update_Rec_Bus_Btn(ChannelItem chItem, int slt){ }
    public void update_Comm_Effect_Types(){ }
    public void update_Effect_Type(ChannelItem cItem){ }
    public void update_Effect_Slider(ChannelItem cItem, int se, float value){ }
    public void update_Effect_Hlpf_Slider(ChannelItem cItem, int se){ }
    public void update_Effect_Btn(ChannelItem cItem){ }
    public void update_Setup(ChannelItem cItem, int sub_type){ }
    public void update_Copy(ChannelItem cItem, int sub_type){ }
    public void update_Comp_Elect(ChannelItem cItem){ }
    public void update_Doc_List(ChannelItem cItem){ }
    public void updateHomeSeekBar(ChannelItem chItem, RouterItem routerItem){ }

    protected void showSubView(){ }

    /**
     * ch_io_type is derived from the new channel_type first, so an override of showSubView sees
     * both values set.
     */
    public void setChannelType(KSEnum.ChannelType channelType){
        channel_type = channelType;
        ch_io_type = ProHandle.ch_IO_Type(channel_type);
        showSubView();
    }

    public KSEnum.ChannelType channel_type;




    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Spacing comes from the size after super.layoutSubviews(). For example, a view 1200 wide
        // and 600 high gives spaceX 100, spaceY 40 and h_space 120.
        spaceX = width / 12;
        spaceY = height / 15;
        h_space = (int)(width * 0.1);
    }



    /**
     * Reloads the whole display rather than one control, and does nothing when canUpdate rejects
     * the channel; linkState_Change follows the same rule.
     */
    public void copy_Change(ChannelItem channelItem){
        if(canUpdate(channelItem)){
            reload_Display();
        }
    }

    public void linkState_Change(ChannelItem channelItem){
        if(canUpdate(channelItem)){
            reload_Display();
        }
    }

}
