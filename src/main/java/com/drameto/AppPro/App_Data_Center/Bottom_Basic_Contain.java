/*
 * Declares another UIView subclass with empty methods. They cover default parameters, page
 * scrolling and per-channel refreshes that overlap App_Update_Center's. Some of them carry their
 * own names, such as updateHomeSeekBar, update_HomeBar_Mute, update_Home_Bar, update_Home_Bar_Name
 * and update_All_Home_Bar_Mute. It has none of App_Update_Center's automix, noise, mute-group,
 * reset, comm-sign or home-page hooks, so it cannot stand in for that class by method name.
 */
package com.drameto.AppPro.App_Data_Center;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.UIView;

import java.util.ArrayList;

/**
 * It keeps no fields, so every call leaves the view exactly as UIView built it unless a subclass
 * overrides the method.
 */
public class Bottom_Basic_Contain extends UIView {

	/**
	 * Only forwards the Context to UIView; no default parameters are set here, since param_Default
	 * is a separate call.
	 */
	public Bottom_Basic_Contain(Context context) {
		super(context);
	}

	public void param_Default() {
	}

	public void reload_Display() {
	}

	/**
	 * The body is empty, so the page number is neither read nor range-checked at this level.
	 */
	public void scro_To_Page(int pageNum) {
	}

	/**
	 * Takes the same ChannelItem and RouterItem pair as App_Update_Center.update_Home_Seek, but
	 * under a camelCase name. Code that calls one of them by name cannot reach the other.
	 */
	public void updateHomeSeekBar(ChannelItem haveMoveItem, RouterItem routerItem) {
	}

	public void update_Setup(ChannelItem haveMoveItem, int type) {
	}

	public void update_Main_Assign(ChannelItem haveMoveItem) {
	}

	public void update_Effect_Type(ChannelItem haveMoveItem) {
	}

	public void update_Effect_Btn(ChannelItem haveMoveItem) {
	}

	public void update_Effect_Slider(ChannelItem haveMoveItem, int type,
			float value) {
	}

	public void update_Comm_Effect_Types() {
	}

	public void update_Peq_Curve(ChannelItem haveMoveItem, KSEnum.PeqHandleType peqChanType) {
	}

	public void update_Peq_Btn(ChannelItem haveMoveItem, int type) {
	}

	public void update_Comp_Btn(ChannelItem haveMoveItem, int type) {
	}

	public void update_Gate_Btn(ChannelItem haveMoveItem, int type) {
	}

	public void update_Gate_Slider(ChannelItem haveMoveItem, int type) {
	}

	public void update_Geq_Seek_Bar(ChannelItem haveMoveItem, int type) {
	}
	
	public void update_Effect_Hlpf_Slider(ChannelItem haveMoveItem, int fsType) {
	}

	public void update_Comp_Slider(ChannelItem haveMoveItem, int type) {
	}

	public void update_Pan(ChannelItem haveMoveItem) {
	}

	public void update_Fader(ChannelItem haveMoveItem) {
	}

	public void update_Home_Bar(ChannelItem haveMoveItem) {
	}

	/**
	 * Takes only the channel, whereas App_Update_Center.update_Home_Mute also takes a RouterItem.
	 */
	public void update_HomeBar_Mute(ChannelItem haveMoveItem) {
	}

	public void update_Home_Solo(ChannelItem haveMoveItem) {
	}

	public void update_Home_Bar_Name(ChannelItem haveMoveItem) {
	}

	public void update_Comp_Elect(ChannelItem haveMoveItem) {
	}

	public void update_Home_Elect(ChannelItem haveMoveItem) {
	}

	public void update_Geq_Btn(ChannelItem haveMoveItem, int type) {
	}

	public void update_Dca_Mute(ChannelItem haveMoveItem) {
	}

	/**
	 * The int is named dcaNum here and type in App_Update_Center. Only its position decides what a
	 * caller's value means.
	 */
	public void update_Dca_Check(ChannelItem haveMoveItem, int dcaNum) {
	}

	public void update_Rec_Bus_Btn(ChannelItem haveMoveItem, int type) {
	}

	public void update_Rec_Time(ChannelItem haveMoveItem) {
	}

	public void update_Rec_State(ChannelItem haveMoveItem) {
	}

	/**
	 * Takes no arguments, so no single channel is singled out by the call.
	 */
	public void update_All_Home_Bar_Mute() {
	}

	public void update_Copy(ChannelItem haveMoveItem, int type) {
	}

	public void update_Doc_List(ChannelItem selectItem) {
	}

	public void update_Play_Music_List(ChannelItem selectItem) {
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
	 * The list is shared by reference with the caller, as with the other update_Preset_More_Other
	 * hooks.
	 */
	public void update_Preset_More_Other(KSEnum.ChannelType channelType, int function_Position, int sceneindex, int itemposition, ArrayList<String> user_Power_Function) {
	}

	public void update_Quick_Scene_Setup() {
	}

	public void update_Play_Exceptions(ChannelItem selectItem) {
	}

	/**
	 * Despite its parameter name, the argument is a ChannelItem, the same type the neighbouring
	 * playback hooks take.
	 */
	public void update_Play_All_Time(ChannelItem mac_OSC_Center) {
	}

	public void update_Play_Current_Time(ChannelItem mac_OSC_Center) {
	}

	public void update_Usb_Connected() {
	}

	/**
	 * The int is called playOrPause here and muteType in App_Update_Center. Main_Update_Controller
	 * fills it with a value it also calls playOrPause.
	 */
	public void update_Usb_Control_Bar(ChannelItem selectItem, int playOrPause) {
	}

	public void update_Usb_Pause(ChannelItem selectItem) {
	}

	public void update_Usb_Play(ChannelItem selectItem) {
	}

}
