/*
 * Builds and positions a channel settings panel: a name bar with rename, link and assign buttons,
 * a phantom/delay area, the center slider with its phase_or_delay button, howl_freq and fx
 * controls, a high_z switch and a pan slider. showSubView creates and styles the widgets and makes
 * this object their delegate. layoutSubviews then places them from the panel size, and does
 * nothing until load_ok is set. User input comes back through the slider, button, pan and switch
 * callbacks, which refresh labels and forward the new value to center_Config_Listener; the public
 * setters push device state into the widgets without calling that listener.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.AppBasicWidget.Setup_Bottom_Pan_Content;
import com.drameto.AppTheme.AppBasicWidget.Setup_Center_Delay;
import com.drameto.AppTheme.AppBasicWidget.Setup_Center_Phantom;
import com.drameto.AppTheme.AppBasicWidget.Switch_Bar;
import com.drameto.AppTheme.AppBasicWidget.Top_Input_Bar;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

//[基础参数设置]
public class Center_Sub_Basic_Config extends Center_Sub_Basic_View implements Setup_Bottom_Pan_Content.Setup_Bottom_Pan_ContentListener, Basic_SeekBar.SeekBar_Change_Listener, Basic_Button.ButtonTap_Listener, Switch_Bar.Switch_Bar_Listener {
    protected Top_Input_Bar name_bar;
    protected Basic_Button rename_btn, link_btn, assign_btn, phase_or_delay_Btn, howl_freq_Btn,fx_Btn,ble_st_mode;
    protected Setup_Center_Phantom center_Phantom;
    protected Setup_Center_Delay center_delay;
    protected Full_Info_Bar full_center_Bar, full_howl_freq_Bar;
    protected Basic_SeekBar center_Bar, howl_freq_Bar;
    /**
     * Remembers which slider last took focus, either center_Bar, howl_freq_Bar or the pan bar, so
     * that starting a drag on one slider can clear the highlight on the other.
     */
    protected UIView lastSeekBar;
    protected Setup_Bottom_Pan_Content pan_Content;
    protected Switch_Bar high_zBar;
    /**
     * Receives every user change. While it is null, btn_Touch and the seek bar onProgressChanged
     * return without touching the widgets, so a panel with no listener does not react to taps or
     * slider drags.
     */
    protected Center_Sub_Basic_Config_Listener center_Config_Listener;

    public Center_Sub_Basic_Config(Context c) {
        super(c);
    }

    @Override
    protected void showSubView() {
        super.showSubView();
        // The background is set after super.showSubView(), so it replaces any background the base
        // view applies there.
        setBackground(getResources().getDrawable(R.mipmap.center_sub_setup_bg));
        //顶部行
        addView(name_bar = new Top_Input_Bar(context));
        name_bar.title_TV.setText(R.string.home_135);
        addView(rename_btn = new Basic_Button(context));
        rename_btn.setTitle(R.string.home_083, Basic_Button.ButtonState.UIControlState_Normal);
        rename_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        rename_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Hilighted);
        rename_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        rename_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);
        rename_btn.setDelegate(this);
        addView(link_btn = new Basic_Button(context));
        link_btn.setTitle(R.string.home_034, Basic_Button.ButtonState.UIControlState_Normal);
        link_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        link_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Selected);
        link_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        link_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Selected);
        link_btn.setDelegate(this);
        addView(assign_btn = new Basic_Button(context));
        assign_btn.setTitle(R.string.home_052, Basic_Button.ButtonState.UIControlState_Normal);
        assign_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        assign_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Selected);
        assign_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        assign_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Selected);
        assign_btn.setDelegate(this);
        //中间行：幻象、delay选择
        addView(center_Phantom = new Setup_Center_Phantom(context));
        center_Phantom.phantom_Btn.setDelegate(this);
        // center_delay is built here but is not added as a child in this method. layoutSubviews
        // still gives it a frame and uses its max_x to place the right-hand column.
        center_delay = new Setup_Center_Delay(context);
        addView(phase_or_delay_Btn = new Basic_Button(context));
        phase_or_delay_Btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        phase_or_delay_Btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Selected);
        phase_or_delay_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        phase_or_delay_Btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Selected);
        phase_or_delay_Btn.setDelegate(this);

        // The label and look of phase_or_delay_Btn depend on the device model. S1, S2, TQ and MU18
        // models get title home_252. MG12, TF10 and TF12 get no title, a ks_0003 selected
        // background and white text in both states. Every other model gets home_086.
        switch (DeviceItem.device_type) {
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_TQ18:
            case DeviceType_TQ22:
            case DeviceType_MU18:
                phase_or_delay_Btn.setTitle(R.string.home_252, Basic_Button.ButtonState.UIControlState_Normal);
                break;
            case DeviceType_MG12:
            case DeviceType_TF10:
            case DeviceType_TF12:
                phase_or_delay_Btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
                phase_or_delay_Btn.setBgImage(R.mipmap.ks_0003, Basic_Button.ButtonState.UIControlState_Selected);
                phase_or_delay_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
                phase_or_delay_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Selected);

                break;
            default:
                phase_or_delay_Btn.setTitle(R.string.home_086, Basic_Button.ButtonState.UIControlState_Normal);
                break;
        }

        center_Bar = new Basic_SeekBar(context);
        addView(full_center_Bar = new Full_Info_Bar(context, center_Bar));
        full_center_Bar.setTitle(R.string.home_063);
        center_Bar.setDelegate(this);

        howl_freq_Btn = new Basic_Button(context);
        // The same seven models that layoutSubviews widens to four times the button height get the
        // 200x50 background images and title home_339 here. Other models keep the standard round
        // images and title home_151.
        switch (DeviceItem.device_type) {
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                howl_freq_Btn.setTitle(R.string.home_339, Basic_Button.ButtonState.UIControlState_Normal);
                howl_freq_Btn.setBgImage(R.mipmap.btn_all_round_200_50_off, Basic_Button.ButtonState.UIControlState_Normal);
                howl_freq_Btn.setBgImage(R.mipmap.btn_all_round_200_50_on, Basic_Button.ButtonState.UIControlState_Selected);

                break;
            default:
                howl_freq_Btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
                howl_freq_Btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Selected);
                howl_freq_Btn.setTitle(R.string.home_151, Basic_Button.ButtonState.UIControlState_Normal);
                break;
        }


        howl_freq_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        howl_freq_Btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Selected);
        howl_freq_Btn.setDelegate(this);

        fx_Btn = new Basic_Button(context);
        fx_Btn.setTitle(R.string.home_224, Basic_Button.ButtonState.UIControlState_Normal);
        fx_Btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        fx_Btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Selected);
        fx_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        fx_Btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Selected);
        fx_Btn.setDelegate(this);




        howl_freq_Bar = new Basic_SeekBar(context);
        full_howl_freq_Bar = new Full_Info_Bar(context, howl_freq_Bar);
        full_howl_freq_Bar.setTitle(R.string.home_152);
        howl_freq_Bar.setDelegate(this);
        // The howl frequency slider is limited to steps 1 to 7. setHowl_freq prints the value
        // directly, so a value of 3 shows as "3Hz".
        howl_freq_Bar.setRange(1, 7);
        //pan_Content
        addView(pan_Content = new Setup_Bottom_Pan_Content(context));
        pan_Content.setSetup_Pan_Listener(this);
        // The pan slider starts without focus. Focus moves only when a drag begins, through the
        // onStartTrackingTouch handlers.
        pan_Content.setFocus(false);
        high_zBar = new Switch_Bar(context);
        high_zBar.hidden(true);
        high_zBar.setDelegate(this);
        // Sets the two state captions shown on the switch. The switch starts hidden and reports
        // changes through switch_Block.
        high_zBar.setBarTip("\u6b63\u5e38", "\u9ad8\u963b\u6297");
        // In preview mode each sub-widget receives the preview flag, and the rename button is
        // hidden. Only widgets created before this point get the flag, so ble_st_mode does not.
        if (forPreview) {
            name_bar.setForPreview(forPreview);
            center_Phantom.setForPreview(forPreview);
            full_howl_freq_Bar.setForPreview(forPreview);
            high_zBar.setForPreview(forPreview);
            pan_Content.setForPreview(forPreview);
            full_center_Bar.setForPreview(forPreview);
            center_delay.setForPreview(forPreview);
            rename_btn.hidden(true);

        }
        ble_st_mode = new Basic_Button(context);
        ble_st_mode.setTitle(R.string.home_224, Basic_Button.ButtonState.UIControlState_Normal);
        ble_st_mode.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        ble_st_mode.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Selected);
        ble_st_mode.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        ble_st_mode.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Selected);
        ble_st_mode.setDelegate(this);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Frames are computed only after loading has finished. Until then the children keep
        // whatever frames they had.
        if (!load_ok)
            return;
        //顶部
        org_x = spaceX;
        org_y = spaceY;
        size_h = UILogic.longBarH;
        if (forPreview)
            size_h = UILogic.previewH;
        // The name bar keeps a 655:72 width-to-height ratio. For example, a bar height of 72 gives
        // a width of 655.
        size_w = size_h * 655 / 72;
        name_bar.setFrame_2(org_x, org_y, size_w, size_h);
        //rename
        org_x = name_bar.max_x + spaceX;
        // The three buttons on the top row share one 215:98 size and are placed left to right,
        // each spaceX after the previous button's max_x.
        size_w = size_h * 215 / 98;
        rename_btn.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = rename_btn.max_x + spaceX;
        //linked
        link_btn.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = link_btn.max_x + spaceX;
        //assign
        assign_btn.setFrame_2(org_x, org_y, size_w, size_h);
        //中间区域
        int total_h = height / 4;
        org_x = spaceX;
        org_y = (height - total_h) / 2;
        size_w = width / 2 - org_x;
        size_h = total_h;
        center_delay.setFrame_2(org_x, org_y, size_w, size_h);
        // center_Phantom gets exactly the same frame as center_delay, so the two occupy the same
        // area in the left half.
        center_Phantom.setFrame_2(org_x, org_y, size_w, size_h);

        //right
        org_x = center_delay.max_x + space;
        // The right column starts one space past the delay area. Normally its top sits half a
        // spaceY below the phantom block's origin; in preview mode it aligns with the phantom
        // block's min_y.
        org_y = center_Phantom.org_y + spaceY / 2;
        if (forPreview)
            org_y = center_Phantom.min_y;
        size_h = UILogic.longBarH;
        if (forPreview)
            size_h = UILogic.previewH;
        size_w = size_h * 215 / 98;
        phase_or_delay_Btn.setFrame_2(org_x, org_y, size_w, size_h);
        //center bar
        org_x = phase_or_delay_Btn.min_x;
        org_y = phase_or_delay_Btn.max_y + spaceY / 2;
        size_h = UILogic.longBarH * 2;
        if (forPreview)
            size_h = UILogic.previewH * 2;
        // The center bar is twice the bar height and stretches from the phase_or_delay button's
        // left edge to spaceX short of the right edge.
        size_w = width - spaceX - phase_or_delay_Btn.min_x;
        full_center_Bar.setFrame_2(org_x, org_y, size_w, size_h);
        //high_z bar
        org_x = phase_or_delay_Btn.max_x;
        org_y = phase_or_delay_Btn.org_y;
        size_h = UILogic.longBarH;
        if (forPreview)
            size_h = UILogic.previewH;
        size_w = full_center_Bar.width;
        high_zBar.setFrame_2(org_x, org_y, size_w, size_h);
        //center low left
        org_x = spaceX;
        org_y = phase_or_delay_Btn.min_y;
        size_h = phase_or_delay_Btn.size_h;
        size_w = phase_or_delay_Btn.size_w;

        // For these models howl_freq_Btn becomes four times as wide as it is tall, which suits the
        // 200x50 images chosen in showSubView. Other models keep the phase button's width.
        switch (DeviceItem.device_type) {
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                size_w = size_h * 4;
                break;
            default:
                break;
        }
        howl_freq_Btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_y = howl_freq_Btn.max_y + spaceY / 2;
        fx_Btn.setFrame_2(org_x, org_y, size_w, size_h);
        size_h = full_center_Bar.height;
        size_w = full_center_Bar.width;
        org_y = full_center_Bar.min_y;
        // full_howl_freq_Bar copies the center bar's top and size but starts at the left margin,
        // level with howl_freq_Btn.
        full_howl_freq_Bar.setFrame_2(org_x, org_y, size_w, size_h);

        //bottom pan_content
        org_x = spaceX * 3;
        size_h = UILogic.longBarH * 2;
        org_y = height - spaceY * 3 - UILogic.longBarH;
        if (forPreview) {
            size_h = UILogic.previewH * 2;
            org_y = height - spaceY * 3 - UILogic.previewH;
        }
        size_w = width - org_x * 2;
        pan_Content.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void onProgressChanged(Setup_Bottom_Pan_Content bar, float value) {
        // The pan readout is updated even when no listener is set; the listener is told only when
        // it exists.
        setPan(value);
        if (center_Config_Listener != null)
            center_Config_Listener.pan_Change(value);
    }

    @Override
    public void onStartTrackingTouch(Setup_Bottom_Pan_Content bar) {
        //焦点从增益条移到pan条
        if (lastSeekBar == center_Bar)
            center_Bar.setFocus(false);
        bar.pan_bar.setFocus(true);
        lastSeekBar = bar.pan_bar;
    }

    @Override
    public void onStopTrackingTouch(Setup_Bottom_Pan_Content bar) {
    }

    @Override
    public void onProgressChanged(Basic_SeekBar bar, float value) {
        // With no listener, slider moves are ignored completely, and even the label is not
        // refreshed.
        if (center_Config_Listener != null) {
            if (bar == center_Bar) {
                // The center slider's meaning follows the channel type. On Mono and AES channels
                // it is gain, on USB channels it is trim, and on any other channel it is delay.
                // The listener always gets the raw slider value through gain_or_delay_Change.
                switch (channel_item.channel_type) {
                    case ChannelType_Mono:
                    case ChannelType_AES:
                        setGain(value);
                        break;
                    case ChannelType_USB:
                        setCurTrim(value);
                        break;
                    default:
                        setDelay(value);
                        break;
                }
                center_Config_Listener.gain_or_delay_Change(value);
            } else if (bar == howl_freq_Bar) {
                setHowl_freq(value);
                center_Config_Listener.howl_freq_Block(value);
            }

        }

    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar bar) {

    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar bar) {
        // This mirrors the pan handler. It clears the pan bar's focus only if the pan bar was
        // last, then focuses the slider being dragged and records it.
        if (lastSeekBar == pan_Content.pan_bar)
            pan_Content.pan_bar.setFocus(false);
        bar.setFocus(true);
        lastSeekBar = bar;
    }





    @Override
    public void btn_Touch(final Basic_Button button) {
        if (center_Config_Listener == null)
            return;
        // Phantom is not toggled right away. A confirm dialog opens, with text home_137 when
        // turning on and home_138 when turning off. The state flips, the listener is told and the
        // button is refreshed only on confirm; cancel leaves everything unchanged.
        if (button == center_Phantom.phantom_Btn) {
            int tip_res = R.string.home_138;
            if (!button.selecte_me)
                tip_res = R.string.home_137;
            Confirm_Operation confirm_operation = ProHandle.confirm();
            confirm_operation.setDetail(tip_res);
            show_Dialog(confirm_operation, UILogic.tip_popW, UILogic.tip_popH);
            confirm_operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                @Override
                public void confirm() {
                    button.setSelecte_me(!button.selecte_me);
                    center_Config_Listener.phantom_Touch(button.selecte_me);
                    setPhantom(button.selecte_me);
                }

                @Override
                public void cancel() {
                }
            });
        } else if (button == phase_or_delay_Btn) {
            // The shared button acts as phase on Mono and AES channels and as delay on/off on
            // other channels. Both setters only set the selected state that was just toggled.
            button.setSelecte_me(!button.selecte_me);
            center_Config_Listener.phase_or_delay_Touch(button.selecte_me);
            switch (channel_item.channel_type) {
                case ChannelType_Mono:
                case ChannelType_AES:
                    setPhase(button.selecte_me);
                    break;
                default:
                    setDelayOn(button.selecte_me);
                    break;
            }
        } else if (button == link_btn) {
            button.setSelecte_me(!button.selecte_me);
            center_Config_Listener.link_Touch(button.selecte_me);
        } else if (button == rename_btn) {
            center_Config_Listener.reName();
        } else if (button == assign_btn) {
            button.setSelecte_me(!button.selecte_me);
            center_Config_Listener.main_assign(button.selecte_me);
        } else if (button == howl_freq_Btn) {
            button.setSelecte_me(!button.selecte_me);
            center_Config_Listener.howl_state_Block(button.selecte_me);
        }else if(button == fx_Btn){
            button.setSelecte_me(!button.selecte_me);
            center_Config_Listener.fx_state_Block(button.selecte_me);
        }
    }

    @Override
    public void switch_Block(Boolean value) {
        // Forwards the switch value without checking whether a listener has been set.
        center_Config_Listener.high_z_Block(value);
    }

    private void setChangeInfo(float value) {
        // Rounds to a whole number of decibels. For example, 5.6 shows as "6dB".
        String info = String.format("%.0fdB", value);
        full_center_Bar.setChangeInfo(info);
    }

    public void setChannelName(String new_name) {
        name_bar.info_TV.setText(new_name);
    }

    public void setChannelName(int string_id) {
        // Resolves the resource id to text through ProHandle.gc_string, then shows the result in
        // the name bar.
        setChannelName(ProHandle.gc_string(string_id));
    }

    public void setLink(Boolean value) {
        link_btn.setSelecte_me(value);
    }

    public void setAssign(Boolean value) {
        assign_btn.setSelecte_me(value);
    }

    public void setPhantom(Boolean value) {
        center_Phantom.phantom_Btn.setSelecte_me(value);
    }

    public void setPhase(Boolean value) {
        phase_or_delay_Btn.setSelecte_me(value);
    }

    public void setGain(float value) {
        // The slider keeps the raw value; only the text label is offset by device model and
        // channel. On S1_1216_U and S2_1218_2025, Mono channels 10 to 13 add 9, other Mono
        // channels subtract 2, and AES subtracts 1. For example, a raw value of 20 on Mono channel
        // 11 reads "29dB".
        center_Bar.setCurrentValue(value);
        switch (DeviceItem.device_type) {
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025: {
                switch (channel_item.channel_type) {
                    case ChannelType_Mono:
                        if (channel_item.channel_num == 10 || channel_item.channel_num == 11
                                || channel_item.channel_num == 12 || channel_item.channel_num == 13)
                            setChangeInfo(value + 9f);
                        else
                            setChangeInfo(value - 2f);
                        break;
                    case ChannelType_AES:
                        setChangeInfo(value - 1f);
                        break;
                    default:
                        setChangeInfo(value);
                        break;
                }
                break;
            }
            // On TQ18, TQ22 and MD18 only Mono channels are offset, by +2; other channel types on
            // these models show the raw value.
            case DeviceType_TQ18:
            case DeviceType_TQ22:
            case DeviceType_MD18:
                switch (channel_item.channel_type) {
                    case ChannelType_Mono:
                        setChangeInfo(value + 2f);
                        break;
                    default:
                        setChangeInfo(value);
                        break;
                }
                break;
            default:
                setChangeInfo(value);
                break;
        }
    }

    public void setDelayOn(Boolean value) {
        phase_or_delay_Btn.setSelecte_me(value);
    }

    public void setDelay(float value) {
        // Moves the center slider and also updates the delay area's time readout.
        center_Bar.setCurrentValue(value);
        center_delay.setTime(value);
    }

    public void setCurTrim(float value) {
        // Trim shows one decimal place, unlike gain. For example, 2.36 reads "2.4dB".
        String info = String.format("%.1fdB", value);
        full_center_Bar.setChangeInfo(info);
        center_Bar.setCurrentValue(value);
    }

    public void setPan(float value) {
        pan_Content.setPanValue(value);
    }

    public void setHowl_freq(float value) {
        String info = String.format("%.0fHz", value);
        // Sets the label and the slider position. It is called both from user drags and from the
        // owner.
        full_howl_freq_Bar.setChangeInfo(info);
        howl_freq_Bar.setCurrentValue(value);

    }

    public void setFx_State(Boolean value){
        fx_Btn.setSelecte_me(value);
    }



    /**
     * Setting this enables the input callbacks; passing null makes them ignore taps and slider
     * moves again.
     */
    public void setCenter_Config_Listener(Center_Sub_Basic_Config_Listener value) {
        center_Config_Listener = value;
    }


    //逻辑块
    public interface Center_Sub_Basic_Config_Listener {
        /**
         * Called when the rename button is tapped; no value is passed.
         */
        void reName();

        /**
         * Receives the new phantom state, only after the user has confirmed the dialog.
         */
        void phantom_Touch(Boolean value);

        void link_Touch(Boolean value);

        void main_assign(Boolean value);

        /**
         * Receives the raw center slider value, whether the channel treats it as gain, trim or
         * delay.
         */
        void gain_or_delay_Change(float value);

        /**
         * Receives the toggled state of the shared phase/delay button.
         */
        void phase_or_delay_Touch(Boolean value);

        /**
         * Receives each pan slider value, after the pan readout has been updated.
         */
        void pan_Change(float value);

        /**
         * Receives the howl frequency slider value, from 1 to 7.
         */
        void howl_freq_Block(float value);

        void howl_state_Block(Boolean value);

        void fx_state_Block(Boolean value);

        /**
         * Receives the switch value passed to switch_Block.
         */
        void high_z_Block(Boolean value);


    }

}
