/*
 * Shows one toggle button per channel of a chosen type so the user can pick copy targets, and
 * turns those picks into a bit mask. addSubByChannelType must run first. It adds the bottom bar,
 * picks the channel list, sizes stateArray and creates buttons whose view ids equal their list
 * index, which every later findViewById(i) relies on. showSubView adds the title label, and
 * layoutSubviews places the button grid under it. Taps update stateArray, which
 * copyButtonStateCommand reads. Bottom bar events go to the registered Center_Sub_Copy_Listener,
 * and paste goes only after a confirm dialog.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.Copy_Bottom_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class Center_Sub_Basic_Copy extends Center_Sub_Basic_View implements
		Basic_Button.ButtonTap_Listener, Copy_Bottom_Bar.Copy_Bottom_BarListener {

	/**
	 * Channel list for the chosen type; index i here, button id i and stateArray[i] all refer to
	 * the same channel.
	 */
	protected ArrayList<ChannelItem> channelArray = null;

	/**
	 * One selection flag per entry of channelArray, with the same length; true marks a copy
	 * target.
	 */
	protected Boolean stateArray[];

	Basic_Label titleTip;

	public Copy_Bottom_Bar bottom_bar;

	/**
	 * Receives the bottom bar's omit toggles and the confirmed paste; each call is skipped while
	 * no listener is set.
	 */
	public interface Center_Sub_Copy_Listener {
		public void omitLevelsTouch(Boolean state);
		public void omit48vTouch(Boolean state);
		public void omitNameTouch(Boolean state);
		public void pasteTouch();
	};

	Center_Sub_Copy_Listener sub_Copy_Listener;

	public Center_Sub_Basic_Copy(Context context) {
		super(context);
	}

	/**
	 * Sets bit i for each selected entry, so picks at indexes 0 and 3 give 1 + 8 = 9.
	 */
	protected int copyButtonStateCommand() {
		int state = 0x00;
		for (int i = 0; i < channelArray.size(); i++) {
			state |= getButtonState(i,stateArray[i] ? 1:0);
		}
		return state;
	}

	/**
	 * Clears all picks for a new source channel and disables the button whose index equals
	 * channel_num, so the source cannot be picked as its own target.
	 */
	@Override
	public void updateChannelDataDispaly(ChannelItem channel) {
		super.updateChannelDataDispaly(channel);
		for (int i = 0; i < channelArray.size(); i++) {
			stateArray[i] = false;
			Basic_Button btn = (Basic_Button) findViewById(i);
			if (i == channel.channel_num) {
				btn.setUnEnabled(true);
			} else {
				btn.setUnEnabled(false);
			}
			btn.setSelecte_me(false);
		}
	}

	/**
	 * Must be called before layout or display updates, since both read channelArray and the
	 * buttons created here.
	 */
	protected void addSubByChannelType(KSEnum.ChannelType channel_type) {

		addView(bottom_bar = new Copy_Bottom_Bar(context));
		bottom_bar.setCopy_Bottom_BarListener(this);

		switch (channel_type) {
		case ChannelType_Mono:
			channelArray = ProParm.mono_items;
			switch (DeviceItem.device_type) {
			case DeviceType_S1_1216:
			case DeviceType_S1_1216_U:
			case DeviceType_S2_1218_2025:
			case DeviceType_MU18:
				// These device types hide the second omit toggle for mono channels. FX always
				// hides it, and AUX, AES and MTRX keep it only on TQ18 and TQ22.
				bottom_bar.omit_at_Two_Btn.hidden(true);
				break;
			default:
				break;
			}
			break;
		case ChannelType_FX:
			channelArray = ProParm.fx_items;
			bottom_bar.omit_at_Two_Btn.hidden(true);
			break;
		case ChannelType_AUX:
			channelArray = ProParm.aux_items;
			switch (DeviceItem.device_type) {
			case DeviceType_TQ18:
			case DeviceType_TQ22:
				break;
			default:
				bottom_bar.omit_at_Two_Btn.hidden(true);
				break;
			}
			break;
		case ChannelType_AES:
			channelArray = ProParm.st_items;
			switch (DeviceItem.device_type) {
			case DeviceType_TQ18:
			case DeviceType_TQ22:
				break;
			default:
				bottom_bar.omit_at_Two_Btn.hidden(true);
				break;
			}
			break;
		case ChannelType_MTRX:
			channelArray = ProParm.mtrx_items;
			switch (DeviceItem.device_type) {
			case DeviceType_TQ18:
			case DeviceType_TQ22:
				break;
			default:
				bottom_bar.omit_at_Two_Btn.hidden(true);
				break;
			}
			break;
		default:
			break;
		}

		// A new Boolean array starts as nulls, so each slot is set to false before any read
		// unboxes it.
		stateArray = new Boolean[channelArray.size()];
		for (int i = 0; i < stateArray.length; i++) {
			stateArray[i] = false;
		}

		for (int i = 0; i < channelArray.size(); i++) {
			Basic_Button btn = new Basic_Button(context);
			addView(btn);
			// The id is the list index; findViewById, btn_Touch and stateArray all depend on this.
			btn.setId(i);
			btn.setDelegate(this);
			btn.setBgImage(R.mipmap.btn_round_rect_off,
					Basic_Button.ButtonState.UIControlState_Normal);
			btn.setBgImage(R.mipmap.btn_round_rect_on,
					Basic_Button.ButtonState.UIControlState_Selected);
			btn.setTitleColor(R.color.white,Basic_Button.ButtonState.UIControlState_Normal);
			btn.setTitleColor(R.color.black,Basic_Button.ButtonState.UIControlState_Selected);
			btn.setBgImage(R.mipmap.btn_round_rect_unen, Basic_Button.ButtonState.UIControlState_Disabled);
			btn.setTitle(channelArray.get(i).fix_name, Basic_Button.ButtonState.UIControlState_Normal);
		}
	}

	@Override
	protected void showSubView() {
		super.showSubView();
		addView(titleTip = new Basic_Label(context));
		titleTip.setText(R.string.home_018);
		titleTip.setTextColor(R.color.white);
		titleTip.setFontSize(30.0f);
		titleTip.setFontBold(true);;

	}

	@Override
	public void layoutSubviews() {
		super.layoutSubviews();

		org_x = spaceX;
		org_y = spaceY;
		size_w = width - spaceX * 2;
		size_h = UILogic.longBarH;

		titleTip.setFrame_2(org_x, org_y, size_w, size_h);

		// Buttons keep a 215:98 ratio at bar height, and eight columns share the width with the
		// leftover split into seven gaps. For example, bar 98, width 1900 and spaceX 10 give btn_w
		// 215 and h_space (1880 - 1720) / 7 = 22.
		int btn_w = UILogic.longBarH * 215 / 98;
		int btn_h = UILogic.longBarH;
		h_space = (width - spaceX * 2 -  btn_w * 8)/7;
		v_space = spaceY / 2;

		int start_y = titleTip.max_y;
		switch (DeviceItem.device_type) {
		case DeviceType_S1_1216_U:
		case DeviceType_S1_1216:
		case DeviceType_S2_1218_2025:
		case DeviceType_MU18:
			// Returning here also skips the bottom bar frame below, so on these devices nothing
			// more is placed until a channel is set.
			if (channel_item == null) return;
			switch (channel_type) {
			case ChannelType_Mono:
				// Mono buttons are shown as two pages. A source below 10 shows buttons 0 to 9;
				// otherwise buttons from 10 up are shown, rebased so index 10 lands in the first
				// cell.
				if (channel_item.channel_num < 10) {
					for (int i = 0; i < channelArray.size(); i++) {
						Basic_Button btn = (Basic_Button) findViewById(i);
						if (i >= 10) {
							btn.hidden(true);
						} else {
							btn.hidden(false);
						}
					}
					// Frames all but the last two buttons row by row, 8 per row, so index 9 lands
					// in row 1, column 1.
					for (int i = 0; i < channelArray.size() - 2; i++) {
						Basic_Button btn = (Basic_Button) findViewById(i);
						org_x = spaceX + (h_space + btn_w) * (i % 8);
						org_y = spaceY + start_y + (v_space + btn_h) * (i / 8);
						btn.setFrame_2(org_x, org_y, btn_w, btn_h);
					}
				} else {
					for (int i = 0; i < channelArray.size(); i++) {
						Basic_Button btn = (Basic_Button) findViewById(i);
						if (i < 10) {
							btn.hidden(true);
						} else {
							btn.hidden(false);
						}
					}
					for (int i = 10; i < channelArray.size(); i++) {
						Basic_Button btn = (Basic_Button) findViewById(i);
						org_x = spaceX + (h_space + btn_w) * ((i - 10) % 8);
						org_y = spaceY + start_y + (v_space + btn_h) * ((i - 10) / 8);
						btn.setFrame_2(org_x, org_y, btn_w, btn_h);
					}
				}
				break;
			default:
				for (int i = 0; i < channelArray.size(); i++) {
					Basic_Button btn = (Basic_Button) findViewById(i);
					org_x = spaceX + (h_space + btn_w) * (i % 8);
					org_y = spaceY + start_y + (v_space + btn_h) * (i / 8);
					btn.setFrame_2(org_x, org_y, btn_w, btn_h);
				}
				break;
			}
			break;
		default:
			// Plain grid below the title: column i % 8, row i / 8.
			for (int i = 0; i < channelArray.size(); i++) {
				Basic_Button btn = (Basic_Button) findViewById(i);
				org_x = spaceX + (h_space + btn_w) * (i % 8);
				org_y = spaceY + start_y + (v_space + btn_h) * (i / 8);
				btn.setFrame_2(org_x, org_y, btn_w, btn_h);
			}
			break;
		}

		org_x = spaceX;
		// The bottom bar is pinned to the lower edge with one spaceY margin.
		org_y = height - spaceY - UILogic.longBarH;
		size_w = width - spaceX * 2;
		size_h = UILogic.longBarH;

		bottom_bar.setFrame_2(org_x, org_y, size_w, size_h);

	}

	/**
	 * Push external state onto the bottom bar's first and second omit toggles.
	 */
	public void omitLevels(Boolean state) {
		bottom_bar.omit_at_One_Btn.setBtn_On(state);
	}

	public void omit_48v(Boolean state) {
		bottom_bar.omit_at_Two_Btn.setBtn_On(state);
	}

	@Override
	public void btn_Touch(Basic_Button btn) {
		int index = btn.getId();
		// Taps on the source channel's button are ignored, so its flag stays false.
		if (index != channel_item.channel_num) {
			btn.setSelecte_me(!btn.selecte_me);
			stateArray[index] = btn.selecte_me;
		}
	}

	@Override
	public void omitLevelsTouch(Boolean state) {
		if (sub_Copy_Listener != null) {
			sub_Copy_Listener.omitLevelsTouch(state);
		}
	}

	@Override
	public void omit48vTouch(Boolean state) {
		if (sub_Copy_Listener != null) {
			sub_Copy_Listener.omit48vTouch(state);
		}
	}

	@Override
	public void omitNameTouch(Boolean state) {
		if (sub_Copy_Listener != null) {
			sub_Copy_Listener.omitNameTouch(state);
		}
	}

	@Override
	public void paste_Touch() {
		// Paste reaches the listener only if the user confirms; cancel drops it.
		Confirm_Operation confirm_Operation = ProHandle.confirm();
		confirm_Operation.setDetail(R.string.home_323);
		show_Dialog(
				confirm_Operation,
				UILogic.tip_popW,
				UILogic.tip_popH
		);

		confirm_Operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
			@Override
			public void confirm() {
				if (sub_Copy_Listener != null) {
					sub_Copy_Listener.pasteTouch();
				}
			}
			@Override
			public void cancel() {}
		});
	}

	private int getButtonState(int index, int value) {
		// Maps a flag to the mask bit at index; any non-zero value counts as set.
		if (value == 0x00) return 0x00;
		else return 1<<index;
	}

	public void setSub_Copy_Listener(
			Center_Sub_Copy_Listener Sub_Copy_Listener) {
		this.sub_Copy_Listener = Sub_Copy_Listener;
	}
}
