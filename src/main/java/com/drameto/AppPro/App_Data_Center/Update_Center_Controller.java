/*
 * Serves as the base controller. As its lifecycle reaches load, restart and appear, it records
 * itself in static ProHandle fields, and it declares a long set of empty refresh hooks for
 * subclasses such as Main_Update_Controller to override. Because every hook is empty here, a
 * caller can call any of them on any controller without checking its type, and the ones not
 * overridden simply do nothing. ProHandle.cur_activity is set at all three lifecycle points, while
 * ProHandle.main_view is set only on restart and appear, from selfView.
 */
package com.drameto.AppPro.App_Data_Center;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.MuteGroupItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Controller;

import java.util.ArrayList;

public class Update_Center_Controller extends Basic_Controller{

	/**
	 * super.viewDidLoad runs first, so whatever Basic_Controller does there is finished before
	 * this controller becomes cur_activity.
	 */
	@Override
	protected void viewDidLoad() {
		super.viewDidLoad();
		// main_view is not assigned at load, so the static field keeps whatever an earlier
		// controller stored until viewWillAppear or onRestart runs here.
		ProHandle.cur_activity = this;
	}
	
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Setting both fields again on restart makes this controller current once more after
		// another controller has overwritten the shared static references.
		ProHandle.cur_activity = this;
		ProHandle.main_view = this.selfView;
	}

	@Override
	public void viewWillAppear() {
		super.viewWillAppear();
		ProHandle.cur_activity = this;
		// selfView comes from Basic_Controller; it is published here alongside cur_activity, so
		// the two fields name the same screen after this call.
		ProHandle.main_view = this.selfView;
	}
	
	/***
	 * 自动更新
	 */
	/**
	 * 自动更新Mac，Android前侧栏
	 */
	public void update_Mac_Side_Bar() {
	}
	
	/**
	 * 自动更新App通道颜色及亮度
	 */
	public void update_Ui_Color_Brightness() {
	}
	
	/**
	 * 自动更新通信反馈
	 */
	public void update_Comm_Signs() {
	}
	
	/****
	 * 主页面界面得刷新
	 */
	public void update_Home_Page(int pageType) {
	}
	
	/**
	 * 主页栏位更新
	 */
	public void update_Home_Seek(ChannelItem haveMoveItem, RouterItem routerItem) {
	}

	/**
	 * Like the other home hooks, this takes the moved channel and the router and does nothing
	 * until it is overridden.
	 */
	public void update_Home_Mute(ChannelItem haveMoveItem, RouterItem routerItem) {
	}
	
	public void update_Home_Solo(ChannelItem haveMoveItem) {
	}
	
	public void update_Home_Elect(ChannelItem haveMoveItem) {
	}
	
	/****Dca->Gate**/
	public void update_Gate_Slider(ChannelItem haveMoveItem, int type) {
	}
	
	public void update_Gate_Btn(ChannelItem haveMoveItem, int type) {
	}
	
	/****Dca->Compressor**/
	public void update_Comp_Slider(ChannelItem haveMoveItem, int type) {
	}
	
	public void update_Comp_Btn(ChannelItem haveMoveItem, int type) {
	}
	
	public void update_Comp_Elect(ChannelItem haveMoveItem) {
	}
	
	//sender/hpf/lpf/slop
	public void update_Setup(ChannelItem haveMoveItem, int type) {
	}
	
	//DCA->GEQ
	public void update_Geq_Seek_Bar(ChannelItem haveMoveItem, int type) {
	}
	
	public void update_Geq_Btn(ChannelItem haveMoveItem, int type) {
	}
	
	/***
	 * 刷新录音
	 */
	public void update_Rec_Bus_Btn(ChannelItem haveMoveItem, int type) {
	}

	public void update_Rec_State(ChannelItem haveMoveItem) {
	}

	public void update_Rec_Time(ChannelItem haveMoveItem) {
	}

	/**
	 * 刷新总线效果器
	 */
	//Auto Refresh : 1
	public void update_Effect_Type(ChannelItem haveMoveItem) {
	}
	//Auto Refresh : 2
	public void update_Effect_Btn(ChannelItem haveMoveItem) {
	}
	//Auto Refresh : 3
	public void update_Effect_Slider(ChannelItem haveMoveItem, int type, float freq) {
	}
	//Auto Refresh : 4
	public void update_Effect_Hlpf_Slider(ChannelItem haveMoveItem, int fsType) {
	}
	//Auto Refresh : 5
	public void update_Comm_Effect_Types() {
	}
	
	/***
	 * Peq
	 */
	public void update_Peq_Curve(ChannelItem haveMoveItem, KSEnum.PeqHandleType peqChanType) {
	}
	
	public void update_Peq_Btn(ChannelItem haveMoveItem, int type) {
	}

	/***
	 * Dca
	 */
	public void update_Main_Assign(ChannelItem haveMoveItem) {
	}

	public void update_Pan(ChannelItem haveMoveItem) {
	}
	
	public void update_Copy(ChannelItem haveMoveItem, int type) {
	}
	
	public void update_Dca_Check(ChannelItem haveMoveItem, int dcaNum) {
	}

	public void update_Dca_Mute(ChannelItem haveMoveItem) {
	}

	/***
	 * Reset
	 */
	public void update_Reset_Clear() {
	}
	
	/***
	 * Mute Group
	 */
	public void update_Mute_Group_Mute(int tapType, int muteType) {
	}

	/**
	 * The mute-group item comes first and the channel second; subclasses must keep this order to
	 * override it.
	 */
	public void update_Mute_Group_Sub_Btn(MuteGroupItem doMuteItem, ChannelItem haveMoveItem) {
	}
	
	/**
	 * The two ints are frequencyType and then pinkGainNum; only their position carries their
	 * meaning to an override.
	 */
	public void update_Noise(ChannelItem haveMoveItem, int frequencyType,
			int pinkGainNum) {
	}
	
	/***
	 * Home Focuse Slider
	 */
	public void update_Fader(ChannelItem haveMoveItem) {
	}

	/**
	 * Main_Update_Controller overrides this to forward a full reload; the base version leaves the
	 * screen untouched.
	 */
	public void reload_All_Show() {
	}

	public void update_Preset_Recall_Mono_St(KSEnum.ChannelType channelType, int sceneindex) {
	}

	public void update_Preset_Receive_Mono_St(KSEnum.ChannelType channelType, int sceneindex) {
	}

	public void update_Preset_More_Mono_St(KSEnum.ChannelType channel,	int sceneindex) {
	}

	public void update_Preset_Omit_Mono_St(KSEnum.ChannelType channelType, int sceneindex) {
	}

	public void update_Preset_Receive_Other(KSEnum.ChannelType channelType, int view_Type, int sceneindex, int item_Position) {
	}

	public void update_Preset_Recall_Other(KSEnum.ChannelType channelType, int sceneindex) {
	}

	/**
	 * Carries a list of strings by reference next to three int positions, the widest signature
	 * among the hooks.
	 */
	public void update_Preset_More_Other(KSEnum.ChannelType channelType, int function_Position, int sceneindex, int itemposition, ArrayList<String> user_Power_Function) {
	}

	public void update_Quick_Scene_Setup() {
	}

	public void update_Play_All_Time(ChannelItem haveMoveItem) {
	}

	public void update_Play_Current_Time(ChannelItem haveMoveItem) {
	}

	public void update_Play_Exceptions(ChannelItem haveMoveItem) {
	}

	public void update_Play_Music_List(ChannelItem haveMoveItem) {
	}

	public void update_Usb_Control_Bar(ChannelItem haveMoveItem, int playOrPause) {
	}

	public void update_Usb_Play(ChannelItem haveMoveItem) {
	}

	public void update_Usb_Pause(ChannelItem haveMoveItem) {
	}

	public void update_Doc_List(ChannelItem haveMoveItem) {
	}

	public void update_Usb_Connected() {
	}


	/**
	 * Main_Update_Controller does not override this, so on that controller the call stays a no-op.
	 */
	public void update_Automix_Voice_DB(ChannelItem haveMoveItem) {
	}


	/**
	 * Takes a bare int and no ChannelItem, unlike the other automix hooks, which all take the
	 * channel first.
	 */
	public void update_Automix_H(int chanNum) {
	}


	public void update_Automix_Enable(ChannelItem haveMoveItem) {
	}


	public void update_Automix_Weight(ChannelItem haveMoveItem, int weight) {
	}


	public void update_Automix_Channel(ChannelItem haveMoveItem, int mixGroup) {
	}
	
	/**************充音大神频率*******************/
	public void update_Fs_Type_Selete() {
	}

	/**
	 * Not overridden in Main_Update_Controller; number_Voice is its only input.
	 */
	public void update_Fs_Button(int number_Voice) {
	}

	/**
	 * Also left as the empty base version in Main_Update_Controller, taking number_Voice like
	 * update_Fs_Button.
	 */
	public void update_Fs_Peq(int number_Voice) {
	}
}
