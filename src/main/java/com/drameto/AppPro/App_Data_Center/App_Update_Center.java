/*
 * Declares a UIView subclass whose public methods all have empty bodies. Each method takes
 * whatever a caller passes along, such as a ChannelItem, a RouterItem, a KSEnum value, a scene
 * index or an int selector. Calling any of these methods on this class has no effect unless a
 * subclass overrides it. The method names and parameter lists match the calls that
 * Main_Update_Controller forwards to ProHandle.update_main, so an instance of this type can take
 * those forwarded calls.
 */
package com.drameto.AppPro.App_Data_Center;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.MuteGroupItem;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.UIView;

import java.util.ArrayList;

/**
 * It holds no fields, so any drawing, layout or touch handling comes from UIView or from a
 * subclass that overrides these hooks.
 */
public class App_Update_Center extends UIView {

	/**
	 * Passes the Context straight to UIView and sets nothing else, so a new instance carries no
	 * state of its own.
	 */
	public App_Update_Center(Context context) {
		super(context);
	}

	/**
	 * Main_Update_Controller.reload_All_Show forwards to a method of this name. reload_Display,
	 * just below it, has no forwarding call of its own in that controller.
	 */
	public void reload_All_Show() {
	}

	public void reload_Display() {
	}

	public void update_Comm_Signs() {
		
	}

	public void update_Home_Seek(ChannelItem channel, RouterItem router) {
		
	}

	public void update_Home_Mute(ChannelItem channel, RouterItem router) {
		
	}

	public void update_Home_Solo(ChannelItem channel) {
		
	}

	public void update_Gate_Slider(ChannelItem channel, int type) {
		
	}

	public void update_Gate_Btn(ChannelItem channel, int type) {
		
	}

	public void update_Comp_Slider(ChannelItem channel, int type) {
		
	}

	public void update_Comp_Btn(ChannelItem channel, int type) {
		
	}

	public void update_Comp_Elect(ChannelItem channel) {
		
	}

	public void update_Setup(ChannelItem channel, int type) {
		
	}

	public void update_Geq_Seek_Bar(ChannelItem channel, int type) {
		
	}

	public void update_Geq_Btn(ChannelItem channel, int type) {
		
	}

	public void update_Rec_Bus_Btn(ChannelItem channel, int type) {
		
	}

	public void update_Rec_State(ChannelItem channel) {
		
	}

	public void update_Rec_Time(ChannelItem channel) {
		
	}

	public void update_Effect_Type(ChannelItem channel) {
		
	}

	public void update_Effect_Btn(ChannelItem channel) {
		
	}

	/**
	 * This is the only hook here that takes the changed value as a float next to the int selector.
	 * An override must read the new value from this parameter, because there is nothing else to
	 * read it from.
	 */
	public void update_Effect_Slider(ChannelItem channel, int type,
			float value) {
		
	}

	public void update_Effect_Hlpf_Slider(ChannelItem channel, int type) {
		
	}

	/**
	 * The change is selected by a KSEnum.PeqHandleType instead of an int, so an override would
	 * switch on that enum.
	 */
	public void update_Peq_Curve(ChannelItem channel, KSEnum.PeqHandleType type) {
		
	}

	public void update_Peq_Btn(ChannelItem channel, int type) {
		
	}

	public void update_Main_Assign(ChannelItem channel) {
		
	}

	public void update_Pan(ChannelItem channel) {
		
	}

	public void update_Copy(ChannelItem channel, int type) {
		
	}

	public void update_Dca_Check(ChannelItem channel, int type) {
		
	}

	public void update_Dca_Mute(ChannelItem channel) {
		
	}

	public void update_Comm_Effect_Types() {
		
	}

	public void update_Reset_Clear() {
		
	}

	/**
	 * Takes only an index and a muteType and no ChannelItem, so no single channel is named by the
	 * call.
	 */
	public void update_Mute_Group_Mute(int index, int muteType) {
		
	}

	public void update_Mute_Group_Sub_Btn(MuteGroupItem muteItem,
			ChannelItem channel) {
		
	}

	public void update_Home_Elect(ChannelItem channel) {
		
	}

	public void update_Quick_Scene_Setup() {
		
	}

	public void update_Fader(ChannelItem channel) {
		
	}

	public void update_Ui_Color_Brightness() {
		
	}

	public void update_Play_All_Time(ChannelItem channel) {
		
	}

	public void update_Play_Current_Time(ChannelItem channel) {
		
	}

	public void update_Play_Exceptions(ChannelItem channel) {
		
	}

	public void update_Play_Music_List(ChannelItem channel) {
		
	}

	public void update_Usb_Control_Bar(ChannelItem channel, int muteType) {
		
	}

	public void update_Usb_Play(ChannelItem channel) {
		
	}

	public void update_Usb_Pause(ChannelItem channel) {
		
	}

	public void update_Doc_List(ChannelItem channel) {
		
	}

	public void update_All_Info() {
		
	}

	public void update_Home_Page(int type) {
		
	}

	/**
	 * Main_Update_Controller passes its value named chanNum into this parameter named type. Only
	 * the parameter position ties the two together.
	 */
	public void update_Automix_H(int type) {
		
	}

	public void update_Automix_Enable(ChannelItem channel) {
		
	}

	public void update_Automix_Weight(ChannelItem channel, int type) {
		
	}

	public void update_Automix_Channel(ChannelItem channel, int type) {
		
	}

	public void update_Usb_Connected() {
		
	}

	public void update_Mac_Side_Bar() {
		
	}

	/**
	 * The two ints arrive in the order freq, then type. Main_Update_Controller fills these
	 * positions with frequencyType and pinkGainNum, so swapping them at a call site would compile
	 * but swap their meaning.
	 */
	public void update_Noise(ChannelItem channel, int freq, int type) {
		
	}

	public void update_Preset_Recall_Mono_St(KSEnum.ChannelType channelType, int sceneindex) {
	}

	public void update_Preset_Receive_Mono_St(KSEnum.ChannelType channelType, int sceneindex) {
	}

	public void update_Preset_More_Mono_St(KSEnum.ChannelType channel,	int sceneindex) {
	}

	public void update_Preset_Omit_Mono_St(KSEnum.ChannelType channelType, int sceneindex) {
	}

	/**
	 * Besides the scene index, this takes view_Type and item_Position, unlike the Mono_St preset
	 * hooks, which take only a channel type and a scene index.
	 */
	public void update_Preset_Receive_Other(KSEnum.ChannelType channelType, int view_Type, int sceneindex, int item_Position) {
	}

	public void update_Preset_Recall_Other(KSEnum.ChannelType channelType, int sceneindex) {
	}

	/**
	 * The ArrayList is passed by reference, so any change an override makes to it is seen by the
	 * caller that built it.
	 */
	public void update_Preset_More_Other(KSEnum.ChannelType channelType, int function_Position, int sceneindex, int itemposition, ArrayList<String> user_Power_Function) {
	}

}
