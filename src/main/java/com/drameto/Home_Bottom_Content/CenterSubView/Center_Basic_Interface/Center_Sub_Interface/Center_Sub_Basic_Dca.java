/*
 * Builds a DCA settings panel with a name bar, a rename button, a mute toggle, and two checkable
 * channel lists for inputs and outputs. showSubView creates and wires the widgets, and
 * layoutSubviews places them only once load_ok is set. Each user action goes to the
 * Center_Sub_Basic_Dca_Listener if one is set. setChannelName and setMuteState let the owner push
 * state back into the widgets.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Btn_Check_ScrollView;
import com.drameto.AppTheme.AppBasicWidget.Top_Input_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class Center_Sub_Basic_Dca extends Center_Sub_Basic_View {

	/**
	 * Fetched when the view is constructed and handed to the two lists in showSubView.
	 */
	protected ArrayList<ChannelItem> input_ch_item_array = ProHandle.getInputChannelItemArray();
	protected ArrayList<ChannelItem> output_ch_item_array = ProHandle.getOutputChannelItemArray();

	protected Top_Input_Bar rename_bar;
	protected Basic_Button rename_btn;
	protected Basic_Button muteBtn;

	protected Btn_Check_ScrollView input_check;
	protected Btn_Check_ScrollView output_check;

	/**
	 * dcaEvent_CheckAt names the list that fired, so one handler can tell input channels from
	 * output channels.
	 */
	public interface Center_Sub_Basic_Dca_Listener {
		void reName();
		void dcaEvent_Mute(Boolean state);
		void dcaEvent_CheckAt(Btn_Check_ScrollView btn_check_scrollView, ChannelItem selected_channel, Boolean state);
	}

	protected Center_Sub_Basic_Dca_Listener center_sub_basic_dca_listener;

	public Center_Sub_Basic_Dca(Context context) {
		super(context);
	}

	@Override
	protected void showSubView() {
		super.showSubView();

		addView(rename_bar = new Top_Input_Bar(context));
		rename_bar.title_TV.setText(R.string.home_135);
		addView(rename_btn = new Basic_Button(context));
		rename_btn.setTitle(R.string.home_083,Basic_Button.ButtonState.UIControlState_Normal);
		rename_btn.setBgImage(R.mipmap.btn_all_round_off,Basic_Button.ButtonState.UIControlState_Normal);
		rename_btn.setBgImage(R.mipmap.btn_all_round_on,Basic_Button.ButtonState.UIControlState_Hilighted);
		rename_btn.setTitleColor(R.color.white,Basic_Button.ButtonState.UIControlState_Normal);
		rename_btn.setTitleColor(R.color.black,Basic_Button.ButtonState.UIControlState_Hilighted);

		rename_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
			@Override
			public void btn_Touch(Basic_Button btn) {
				if (center_sub_basic_dca_listener != null) {
					center_sub_basic_dca_listener.reName();
				}
			}
		});

		addView(muteBtn = new Basic_Button(context));
		muteBtn.setBgImage(R.mipmap.mute_group_off,Basic_Button.ButtonState.UIControlState_Normal);
		muteBtn.setBgImage(R.mipmap.mute_group_on,Basic_Button.ButtonState.UIControlState_Selected);
		muteBtn.setTitleColor(R.color.black,Basic_Button.ButtonState.UIControlState_Normal);
		muteBtn.setTitleColor(R.color.white,Basic_Button.ButtonState.UIControlState_Selected);
		muteBtn.setTitle(R.string.home_123,Basic_Button.ButtonState.UIControlState_Normal);

		muteBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
			@Override
			public void btn_Touch(Basic_Button btn) {
				// The toggle flips first, and the new state is the one reported.
				btn.setSelecte_me(!btn.selecte_me);
				Boolean state = btn.selecte_me;
				if (center_sub_basic_dca_listener != null) {
					center_sub_basic_dca_listener.dcaEvent_Mute(state);
				}
			}
		});
		// On these device types the mute toggle is hidden but is still created and framed, so
		// setMuteState still has a widget to update.
		switch (DeviceItem.device_type) {
			case DeviceType_S1_1216:
			case DeviceType_S1_1216_U:
			case DeviceType_S2_1218_2025:
			case DeviceType_MU18:
				muteBtn.hidden(true);
				break;
			default:
				break;
		}

		input_check = new Btn_Check_ScrollView(context);
		input_check.addChannelItemArray(input_ch_item_array);
		input_check.setTitle(R.string.home_093);
		addView(input_check);

		output_check = new Btn_Check_ScrollView(context);
		output_check.addChannelItemArray(output_ch_item_array);
		output_check.setTitle(R.string.home_105);
		addView(output_check);

		input_check.setDelegate(new Btn_Check_ScrollView.Dca_Check_Scro_Listener() {
			@Override
			public void dca_Check_At(ChannelItem ch_item, Boolean state) {
				if (center_sub_basic_dca_listener != null) {
					center_sub_basic_dca_listener.dcaEvent_CheckAt(input_check,ch_item,state);
				}
			}
		});

		output_check.setDelegate(new Btn_Check_ScrollView.Dca_Check_Scro_Listener() {
			@Override
			public void dca_Check_At(ChannelItem ch_item, Boolean state) {
				if (center_sub_basic_dca_listener != null) {
					center_sub_basic_dca_listener.dcaEvent_CheckAt(output_check,ch_item,state);
				}
			}
		});

	}

	@Override
	public void layoutSubviews() {
		super.layoutSubviews();

		// Nothing is placed until load_ok is set, because the widgets used below are built in
		// showSubView.
		if (!load_ok) return;

		org_x = spaceX;
		org_y = spaceY;
		size_h = UILogic.longBarH;
		// The name bar keeps a 655:72 ratio to bar height, so 72 px tall gives 655 px wide; the
		// rename and mute buttons use 215:98.
		size_w = size_h * 655 / 72;
		rename_bar.setFrame_2(org_x, org_y, size_w, size_h);

		org_x = rename_bar.max_x + spaceX;
		size_w = size_h * 215 / 98;
		rename_btn.setFrame_2(org_x, org_y, size_w, size_h);

		size_w = size_h * 215 / 98;
		// Mute is right-aligned against the far edge.
		org_x = width - spaceX - size_w;
		muteBtn.setFrame_2(org_x, org_y, size_w, size_h);

		switch (DeviceItem.device_type) {
			case DeviceType_S2_1218_2025:
			case DeviceType_S1_1216_U:
				org_x = spaceX;
				org_y = rename_bar.max_y + spaceY;
				// Free height excludes four spaceY gaps and the name bar. The input list gets 5/8
				// of it and the output list the rest, so 800 px gives 500 and 300.
				size_h = (height - spaceY*4 - rename_bar.size_h) * 5 / 8;
				size_w = width - spaceX * 2;
				input_check.setFrame_2(org_x, org_y, size_w, size_h);
				org_y = input_check.max_y + spaceY;
				size_h = height - spaceY*4 - rename_bar.size_h - size_h;
				output_check.setFrame_2(org_x, org_y, size_w, size_h);
				break;
			case DeviceType_S1_1216:
			default:
				org_x = spaceX;
				org_y = rename_bar.max_y + spaceY;
				// Other devices split the free height evenly between the two lists.
				size_h = (height - spaceY*4 - rename_bar.size_h) / 2;
				size_w = width - spaceX * 2;
				input_check.setFrame_2(org_x, org_y, size_w, size_h);
				org_y = input_check.max_y + spaceY;
				output_check.setFrame_2(org_x, org_y, size_w, size_h);
				break;
		}
	}

	/**
	 * The string and resource-id overloads both write into the name bar's value text.
	 */
	protected void setChannelName(String str) {
		rename_bar.info_TV.setText(str);
	}

	protected void setChannelName(int str) {
		rename_bar.info_TV.setText(str);
	}

	/**
	 * Sets the toggle's selected look; the tap handler in showSubView is what reports changes to
	 * the listener.
	 */
	protected void setMuteState(Boolean state) {
		muteBtn.setSelecte_me(state);
	}

	public void setCenter_sub_basic_dca_listener(Center_Sub_Basic_Dca_Listener center_sub_basic_dca_listener) {
		this.center_sub_basic_dca_listener = center_sub_basic_dca_listener;
	}
}
