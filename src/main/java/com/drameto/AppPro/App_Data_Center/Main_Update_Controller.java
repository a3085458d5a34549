/*
 * Overrides each base refresh hook it declares by handing the same arguments, unchanged and in the
 * same order, to the method of the same name on the static field ProHandle.update_main. It keeps
 * no state of its own, and it reads that static field again on every call, so whichever object is
 * assigned there at call time receives the refresh. Hooks it leaves alone, such as
 * update_Automix_Voice_DB and the three update_Fs_ methods, keep the base class's empty behavior.
 */
package com.drameto.AppPro.App_Data_Center;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.MuteGroupItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;

import java.util.ArrayList;

/**
 * Because it extends Update_Center_Controller, the base lifecycle overrides also run for this
 * controller. As a result, ProHandle.cur_activity points at it once viewDidLoad, onRestart or
 * viewWillAppear has run.
 */
public class Main_Update_Controller extends Update_Center_Controller {

	@Override
	public void update_Comm_Signs() {
		// This is the only null check in the class. When update_main is unset, the signal refresh
		// is quietly skipped instead of throwing.
		if(ProHandle.update_main != null) {
			ProHandle.update_main.update_Comm_Signs();
		}
	}

	@Override
	public void update_Home_Seek(ChannelItem selectItem, RouterItem workingRouter) {
		// There is no null check here, so if ProHandle.update_main is null this call throws
		// NullPointerException. The field must be assigned before any home refresh is sent.
		ProHandle.update_main.update_Home_Seek(selectItem,workingRouter);
	}

	@Override
	public void update_Home_Mute(ChannelItem selectItem, RouterItem workingRouter) {
		ProHandle.update_main.update_Home_Mute(selectItem,workingRouter);
	}

	@Override
	public void update_Home_Solo(ChannelItem selectItem) {
		ProHandle.update_main.update_Home_Solo(selectItem);
	}

	@Override
	public void update_Gate_Slider(ChannelItem selectItem, int type) {
		ProHandle.update_main.update_Gate_Slider(selectItem,type);
	}

	@Override
	public void update_Gate_Btn(ChannelItem selectItem, int type) {
		ProHandle.update_main.update_Gate_Btn(selectItem,type);
	}

	@Override
	public void update_Comp_Slider(ChannelItem selectItem, int type) {
		ProHandle.update_main.update_Comp_Slider(selectItem,type);
	}

	@Override
	public void update_Comp_Btn(ChannelItem selectItem, int type) {
		ProHandle.update_main.update_Comp_Btn(selectItem,type);
	}

	@Override
	public void update_Comp_Elect(ChannelItem selectItem) {
		ProHandle.update_main.update_Comp_Elect(selectItem);
	}

	@Override
	public void update_Setup(ChannelItem selectItem, int type) {
		ProHandle.update_main.update_Setup(selectItem,type);
	}

	@Override
	public void update_Geq_Seek_Bar(ChannelItem selectItem, int type) {
		ProHandle.update_main.update_Geq_Seek_Bar(selectItem,type);
	}

	@Override
	public void update_Geq_Btn(ChannelItem selectItem, int type) {
		ProHandle.update_main.update_Geq_Btn(selectItem, type);
	}

	@Override
	public void update_Rec_Bus_Btn(ChannelItem selectItem, int type) {
		ProHandle.update_main.update_Rec_Bus_Btn(selectItem, type);
	}

	@Override
	public void update_Rec_State(ChannelItem selectItem) {
		ProHandle.update_main.update_Rec_State(selectItem);
	}

	@Override
	public void update_Rec_Time(ChannelItem selectItem) {
		ProHandle.update_main.update_Rec_Time(selectItem);
	}

	@Override
	public void update_Effect_Type(ChannelItem selectItem) {
		ProHandle.update_main.update_Effect_Type(selectItem);
	}

	@Override
	public void update_Effect_Btn(ChannelItem selectItem) {
		ProHandle.update_main.update_Effect_Btn(selectItem);
	}

	@Override
	public void update_Effect_Slider(ChannelItem selectItem, int type,
			float value) {
		// The float is passed through as is, with no rounding or clamping on the way.
		ProHandle.update_main.update_Effect_Slider(selectItem, type, value);
	}

	@Override
	public void update_Effect_Hlpf_Slider(ChannelItem selectItem, int fsType) {
		ProHandle.update_main.update_Effect_Hlpf_Slider(selectItem, fsType);
	}

	@Override
	public void update_Peq_Curve(ChannelItem selectItem, KSEnum.PeqHandleType peqHandleType) {
		// The enum constant is handed on unchanged, so the receiver sees the same PeqHandleType
		// value the caller chose.
		ProHandle.update_main.update_Peq_Curve(selectItem, peqHandleType);
	}

	@Override
	public void update_Peq_Btn(ChannelItem selectItem, int index) {
		ProHandle.update_main.update_Peq_Btn(selectItem, index);
	}

	@Override
	public void update_Copy(ChannelItem selectItem, int index) {
		ProHandle.update_main.update_Copy(selectItem, index);
	}

	@Override
	public void update_Dca_Check(ChannelItem selectItem, int dcaIndex) {
		// dcaIndex lands in the receiver's second parameter, whatever that one is called; only the
		// order links them.
		ProHandle.update_main.update_Dca_Check(selectItem, dcaIndex);
	}

	@Override
	public void update_Dca_Mute(ChannelItem selectItem) {
		ProHandle.update_main.update_Dca_Mute(selectItem);
	}

	@Override
	public void update_Reset_Clear() {
		ProHandle.update_main.update_Reset_Clear();
	}

	@Override
	public void update_Mute_Group_Mute(int index, int muteType) {
		// index and muteType keep their order, matching the receiver's (index, muteType)
		// signature.
		ProHandle.update_main.update_Mute_Group_Mute(index, muteType);
	}

	@Override
	public void update_Mute_Group_Sub_Btn(MuteGroupItem doMuteItem, ChannelItem selectItem) {
		// The mute-group item goes first and the channel second, the same order as the base
		// signature.
		ProHandle.update_main.update_Mute_Group_Sub_Btn(doMuteItem, selectItem);
	}

	@Override
	public void update_Ui_Color_Brightness() {
		ProHandle.update_main.update_Ui_Color_Brightness();
	}

	@Override
	public void update_Mac_Side_Bar() {
		ProHandle.update_main.update_Mac_Side_Bar();
	}

	@Override
	public void update_Noise(ChannelItem selectItem, int frequencyType,
			int pinkGainNum) {
		// frequencyType and then pinkGainNum are passed in that order; App_Update_Center names
		// these same positions freq and type.
		ProHandle.update_main.update_Noise(selectItem,frequencyType,pinkGainNum);
	}

	@Override
	public void update_Home_Elect(ChannelItem selectItem) {
		ProHandle.update_main.update_Home_Elect(selectItem);
	}

	@Override
	public void update_Preset_Recall_Mono_St(KSEnum.ChannelType channelType, int sceneindex) {
		ProHandle.update_main.update_Preset_Recall_Mono_St(channelType, sceneindex);
	}

	@Override
	public void update_Preset_Receive_Mono_St(KSEnum.ChannelType channelType, int sceneindex) {
		ProHandle.update_main.update_Preset_Receive_Mono_St(channelType, sceneindex);
	}

	@Override
	public void update_Preset_More_Mono_St(KSEnum.ChannelType channel,	int sceneindex) {
		ProHandle.update_main.update_Preset_More_Mono_St(channel, sceneindex);
	}

	@Override
	public void update_Preset_Omit_Mono_St(KSEnum.ChannelType channelType, int sceneindex) {
		ProHandle.update_main.update_Preset_Omit_Mono_St(channelType, sceneindex);
	}

	@Override
	public void update_Preset_Receive_Other(KSEnum.ChannelType channelType, int view_Type, int sceneindex, int item_Position) {
		// All four arguments are forwarded by position. Swapping sceneindex and item_Position,
		// both ints, would still compile but would address a different item.
		ProHandle.update_main.update_Preset_Receive_Other(channelType, view_Type, sceneindex, item_Position);
	}

	@Override
	public void update_Preset_Recall_Other(KSEnum.ChannelType channelType, int sceneindex) {
		ProHandle.update_main.update_Preset_Recall_Other(channelType, sceneindex);
	}

	@Override
	public void update_Preset_More_Other(KSEnum.ChannelType channelType, int function_Position, int sceneindex, int itemposition, ArrayList<String> user_Power_Function) {
		// user_Power_Function is passed by reference, so any change the receiver makes to it is
		// visible to whoever built the list.
		ProHandle.update_main.update_Preset_More_Other(channelType, function_Position, sceneindex, itemposition, user_Power_Function);
	}

	@Override
	public void update_Quick_Scene_Setup() {
		ProHandle.update_main.update_Quick_Scene_Setup();
	}

	@Override
	public void update_Play_All_Time(ChannelItem selectItem) {
		ProHandle.update_main.update_Play_All_Time(selectItem);
	}

	@Override
	public void update_Play_Current_Time(ChannelItem selectItem) {
		ProHandle.update_main.update_Play_Current_Time(selectItem);
	}

	@Override
	public void update_Play_Exceptions(ChannelItem selectItem) {
		ProHandle.update_main.update_Play_Exceptions(selectItem);
	}

	@Override
	public void update_Play_Music_List(ChannelItem selectItem) {
		ProHandle.update_main.update_Play_Music_List(selectItem);
	}

	@Override
	public void update_Usb_Control_Bar(ChannelItem selectItem, int playOrPause) {
		// playOrPause arrives in the parameter App_Update_Center calls muteType.
		ProHandle.update_main.update_Usb_Control_Bar(selectItem, playOrPause);
	}

	@Override
	public void update_Usb_Play(ChannelItem selectItem) {
		ProHandle.update_main.update_Usb_Play(selectItem);
	}

	@Override
	public void update_Usb_Pause(ChannelItem selectItem) {
		ProHandle.update_main.update_Usb_Pause(selectItem);
	}

	@Override
	public void update_Doc_List(ChannelItem selectItem) {
		ProHandle.update_main.update_Doc_List(selectItem);
	}

	@Override
	public void update_Usb_Connected() {
		ProHandle.update_main.update_Usb_Connected();
	}

	@Override
	public void update_Automix_H(int chanNum) {
		// chanNum is forwarded into a parameter that App_Update_Center names type.
		ProHandle.update_main.update_Automix_H(chanNum);
	}

	@Override
	public void update_Automix_Enable(ChannelItem selectItem) {
		ProHandle.update_main.update_Automix_Enable(selectItem);
	}

	@Override
	public void update_Automix_Weight(ChannelItem selectItem, int weight) {
		// weight goes in as the int selector, which the receiver calls type.
		ProHandle.update_main.update_Automix_Weight(selectItem, weight);
	}

	@Override
	public void update_Automix_Channel(ChannelItem selectItem, int mixGroup) {
		// mixGroup is likewise forwarded as the receiver's int type.
		ProHandle.update_main.update_Automix_Channel(selectItem, mixGroup);
	}

	@Override
	public void update_Main_Assign(ChannelItem selectItem) {
		ProHandle.update_main.update_Main_Assign(selectItem);
	}

	@Override
	public void update_Pan(ChannelItem selectItem) {
		ProHandle.update_main.update_Pan(selectItem);
	}

	@Override
	public void update_Comm_Effect_Types() {
		ProHandle.update_main.update_Comm_Effect_Types();
	}

	@Override
	public void update_Home_Page(int pageType) {
		// pageType is the only argument and is passed on unchanged.
		ProHandle.update_main.update_Home_Page(pageType);
	}

	@Override
	public void reload_All_Show() {
		// Only the full reload is forwarded; App_Update_Center's reload_Display has no matching
		// override here.
		ProHandle.update_main.reload_All_Show();
	}

	@Override
	public void update_Fader(ChannelItem selectItem) {
		// Forwards a single channel's fader refresh to the same receiver as every other hook.
		ProHandle.update_main.update_Fader(selectItem);
	}


}
