/*
 * Builds a PEQ toolbar: a focus button, a reset button, high-pass and low-pass toggles with side
 * labels, and a mode button that opens one of three drop-down lists. Taps on the plain buttons go
 * to a Peq_Top_Bar_Listener. The mode button is driven by btn_state and touch_enable, which
 * peqHandleDown_Update sets from the chosen PeqHandle, the global DeviceItem.device_type and the
 * channel type given to setupChannelType. Picking a list entry dismisses its popup, updates the
 * mode button's title or image, and reports the choice with the current handle. layoutSubviews
 * places every view in one row sized from the bar's height.
 */
package com.drameto.AppTheme.Curve_Peq;

import android.content.Context;
import android.widget.PopupWindow;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class Peq_Top_Bar extends UIView implements Basic_Button.ButtonTap_Listener {

    /**
     * Callbacks the owner receives: raw taps on the tagged buttons, plus the filter or shelf
     * choice made in a mode popup, each paired with the handle that was current when the choice
     * was made.
     */
    public interface Peq_Top_Bar_Listener {
        public void onButtonTouch(Basic_Button btn);
        public void atWaveFilter(PeqHandle handle, KSEnum.Peq_WaveFilterType wave_type);
        /**
         * For shelf choices, list index 0 arrives here as false and any other index as true.
         */
        public void atShelfType(PeqHandle handle,Boolean atLowShelf);
    }

    /**
     * Set as the view tag of each button in the constructor, so a listener can tell in
     * onButtonTouch which button was tapped.
     */
    public enum Peq_Top_BarBtn_Tag{
        BarBtn_Tag_PeqFocus,
        BarBtn_Tag_ResetPeq,
        BarBtn_Tag_HighPass,
        BarBtn_Tag_LowPass,
        BarBtn_Tag_PeqMode,
    }

    /**
     * Chooses which popup a mode-button tap opens: A for wave filters, B for low shelf, C for high
     * shelf. Blank matches no case in the tap handler, so taps then do nothing.
     */
    public enum Peq_Top_BarBtn_State{
        BarBtn_State_WaveFilter,
        BarBtn_State_L_Shelf,
        BarBtn_State_H_Shelf,
        BarBtn_State_Blank,
    }

    /**
     * Starts in the wave-filter state, so a mode tap before any peqHandleDown_Update can open
     * popup A with curHandle still null.
     */
    Peq_Top_BarBtn_State btn_state = Peq_Top_BarBtn_State.BarBtn_State_WaveFilter;

    //view
    public Basic_Button peq_focus_btn;
    private Basic_Button reset_peq_btn;
    public Basic_Button high_pass_btn;
    public Basic_Button low_pass_btn;
    public PeqMode_Button peqModeBtn;
    public Basic_Label high_tv;
    public Basic_Label low_tv;


    //type


    PeqHandle curHandle;
    /**
     * Copied from curHandle each time peqHandleDown_Update runs and used only to choose the branch
     * there.
     */
    KSEnum.PeqHandleType curHandleType;
    /**
     * Read by peqHandleDown_Update, so setupChannelType should run first for the FX and USB checks
     * to apply.
     */
    protected KSEnum.ChannelType channel_type;

    Boolean atLowPass = true;
    Boolean atLowShelf = true;

    /**
     * Cleared by peqHandleDown_Update for handle, device and channel combinations whose mode popup
     * must not open; the mode tap handler returns at once while it is false.
     */
    boolean touch_enable = true;

    private Peq_Top_Bar_Listener peq_Top_BarListener;

    public Boolean forPreview = false;


    //pop_viw
    WaveFilter_Selecte_List effect_List_A;
    L_H_Shelf_Selecte_List effect_List_B;
    H_Shelf_Selecte_List effect_List_C;


    PopupWindow popupWindow_A;
    PopupWindow popupWindow_B;
    PopupWindow popupWindow_C;

    public void setPeqFocus(Boolean atFocus )  {peq_focus_btn.setSelecte_me(atFocus);  }
    public void setHighPass(Boolean pass )  {high_pass_btn.setSelecte_me(pass);  }
    public void setLowPass(Boolean pass )  {low_pass_btn.setSelecte_me(pass);  }

    /**
     * Hides controls that do not apply to this device and channel pair. Hidden views are INVISIBLE
     * rather than removed, and layoutSubviews still gives them their slots, so the remaining
     * buttons keep their positions. DeviceItem.device_type must be set before this call.
     */
    public void setupChannelType(KSEnum.ChannelType channel_type){
        this.channel_type = channel_type;
        switch (DeviceItem.device_type){

            case DeviceType_RS6015:
            case DeviceType_RS6012:
                switch (channel_type){
                    case ChannelType_BLE:
                        low_pass_btn.setVisibility(INVISIBLE);
                        high_pass_btn.setVisibility(INVISIBLE);
                        break;
                }
                break;
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
            case DeviceType_TQ18:
            case DeviceType_TQ22:
                switch (channel_type){

                    case ChannelType_FX:
                        low_pass_btn.setVisibility(INVISIBLE);
                        low_tv.setVisibility(INVISIBLE);
                        break;

                }
                break;

            // These three device types always hide the mode button, whatever the channel; USB
            // channels also lose both pass toggles.
            case DeviceType_MG12:
            case DeviceType_TF10:
            case DeviceType_TF12:
                peqModeBtn.setVisibility(INVISIBLE);
                switch (channel_type){
                    case ChannelType_USB:
                        low_pass_btn.setVisibility(INVISIBLE);
                        high_pass_btn.setVisibility(INVISIBLE);
                        break;
                }
                break;

            // Any device not listed above hides only the low-pass toggle, and only on FX or USB
            // channels; its label stays visible.
            default:
                switch (channel_type){
                    case ChannelType_FX:
                    case ChannelType_USB:
                        low_pass_btn.setVisibility(INVISIBLE);
                        break;
                }
                break;
        }
    }

    public Peq_Top_Bar(Context context) {
        super(context);

        peq_focus_btn = new Basic_Button(context);
        reset_peq_btn = new Basic_Button(context);
        high_pass_btn = new Basic_Button(context);
        low_pass_btn = new Basic_Button(context);
        peqModeBtn = new PeqMode_Button(context);
        high_tv = new Basic_Label(context);
        low_tv = new Basic_Label(context);

        // The labels are added before the buttons, so the buttons are drawn over them if their
        // frames ever overlap.
        addView(high_tv);
        addView(low_tv);


        high_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentRight);
        low_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentLeft);

        high_tv.setTextColor(R.color.white);
        low_tv.setTextColor(R.color.white);


                addView(peq_focus_btn);
                addView(reset_peq_btn);
                addView(high_pass_btn);
                addView(low_pass_btn);
                addView(peqModeBtn);



        peq_focus_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        peq_focus_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Selected);
        peq_focus_btn.setTitle(R.string.home_003, Basic_Button.ButtonState.UIControlState_Normal);
        peq_focus_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        peq_focus_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Selected);


        reset_peq_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        reset_peq_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Hilighted);
        reset_peq_btn.setTitle(R.string.home_078, Basic_Button.ButtonState.UIControlState_Normal);
        reset_peq_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        reset_peq_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);


        high_pass_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        high_pass_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Selected);
        high_pass_btn.setCenterImage(R.mipmap.peq_highpass_off, Basic_Button.ButtonState.UIControlState_Normal);
        high_pass_btn.setCenterImage(R.mipmap.peq_highpass_on, Basic_Button.ButtonState.UIControlState_Selected);

        low_pass_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        low_pass_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Selected);
        low_pass_btn.setCenterImage(R.mipmap.peq_lowpass_off, Basic_Button.ButtonState.UIControlState_Normal);
        low_pass_btn.setCenterImage(R.mipmap.peq_lowpass_on, Basic_Button.ButtonState.UIControlState_Selected);


        peqModeBtn.setBgImage(R.mipmap.curve_peq_mode_off, Basic_Button.ButtonState.UIControlState_Normal);
        peqModeBtn.setCenterImage(R.mipmap.peq_shelf_on, Basic_Button.ButtonState.UIControlState_Normal);
        peqModeBtn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);

        peqModeBtn.setRightImage(R.mipmap.arrow_down, Basic_Button.ButtonState.UIControlState_Normal);
        peqModeBtn.setRightImage(R.mipmap.arrow_upward, Basic_Button.ButtonState.UIControlState_Selected);


        peq_focus_btn.setDelegate(this);
        reset_peq_btn.setDelegate(this);
        high_pass_btn.setDelegate(this);
        low_pass_btn.setDelegate(this);
        // The mode button receives a second delegate later in this constructor, the anonymous
        // listener that opens the popups.
        peqModeBtn.setDelegate(this);


        peq_focus_btn.setTag(Peq_Top_BarBtn_Tag.BarBtn_Tag_PeqFocus);
        reset_peq_btn.setTag(Peq_Top_BarBtn_Tag.BarBtn_Tag_ResetPeq);
        high_pass_btn.setTag(Peq_Top_BarBtn_Tag.BarBtn_Tag_HighPass);
        low_pass_btn.setTag(Peq_Top_BarBtn_Tag.BarBtn_Tag_LowPass);
        peqModeBtn.setTag(Peq_Top_BarBtn_Tag.BarBtn_Tag_PeqMode);

        effect_List_A = new WaveFilter_Selecte_List(context);
        effect_List_B = new L_H_Shelf_Selecte_List(context);
        effect_List_C = new H_Shelf_Selecte_List(context);

        // Inside the anonymous listeners below, this refers to the listener object, so the bar is
        // captured here to read curHandle at selection time.
        Peq_Top_Bar self = this;

        effect_List_A.setWaveFilter_List_Listener(new WaveFilter_Selecte_List.WaveFilter_Selecte_List_Listener() {
            @Override
            public void waveFilter_Selecte(int index) {
                // Dismissing first also fires popup A's dismiss listener, which deselects the mode
                // button before the new title is applied.
                popupWindow_A.dismiss();
                // The same index picks both the shown title from ProParm.wave_filter_array and the
                // reported type from ProHandle.getWaveFilterType, so those two must list filters
                // in the same order.
                peqModeBtn.setTitle(ProParm.wave_filter_array[index], Basic_Button.ButtonState.UIControlState_Normal);
                if (peq_Top_BarListener != null){
                    KSEnum.Peq_WaveFilterType type = ProHandle.getWaveFilterType(index);
                    peq_Top_BarListener.atWaveFilter(self.curHandle,type);
                }

            }
        });


        effect_List_B.setL_h_shelf_list_listener(new L_H_Shelf_Selecte_List.L_H_Shelf_Selecte_List_Listener() {
            @Override
            public void l_H_Shelf_Selecte(int index) {
                popupWindow_B.dismiss();
                // Index 0 shows the plain shelf icon; any other index shows the low-shelf icon.
                if (index==0){
                    peqModeBtn.setCenterImage(R.mipmap.peq_shelf_on, Basic_Button.ButtonState.UIControlState_Normal);
                }else{
                    peqModeBtn.setCenterImage(R.mipmap.peq_lowshelf_on, Basic_Button.ButtonState.UIControlState_Normal);
                }

                if (peq_Top_BarListener != null) {

                    // Starts as true, so any index other than 0 or 1 is also reported as true;
                    // only index 0 reports false.
                    Boolean atBlank = true;

                    if (index==0){
                        atBlank=false;
                    }else if (index==1){
                        atBlank = true;
                    }

                    peq_Top_BarListener.atShelfType(self.curHandle,atBlank);

                }

            }
        });


        effect_List_C.setH_shelf_list_listener(new H_Shelf_Selecte_List.H_Shelf_Selecte_List_Listener() {
            @Override
            public void h_Shelf_Selecte(int index) {
                popupWindow_C.dismiss();
                // Same mapping as the low-shelf list, with the high-shelf icon for any index other
                // than 0.
                if (index==0){
                    peqModeBtn.setCenterImage(R.mipmap.peq_shelf_on, Basic_Button.ButtonState.UIControlState_Normal);
                }else{
                    peqModeBtn.setCenterImage(R.mipmap.peq_hightshelf_on, Basic_Button.ButtonState.UIControlState_Normal);
                }

                if (peq_Top_BarListener != null) {

                    Boolean atBlank = true;

                    if (index==0){
                        atBlank=false;
                    }else if (index==1){
                        atBlank = true;
                    }

                    peq_Top_BarListener.atShelfType(self.curHandle,atBlank);

                }
            }
        });


        popupWindow_A = new PopupWindow();
        popupWindow_A.setContentView(effect_List_A);
        // Outside touches are allowed to dismiss each popup, and that path also runs the dismiss
        // listeners set below.
        popupWindow_A.setOutsideTouchable(true);


        popupWindow_B = new PopupWindow();
        popupWindow_B.setContentView(effect_List_B);
        popupWindow_B.setOutsideTouchable(true);

        popupWindow_C = new PopupWindow();
        popupWindow_C.setContentView(effect_List_C);
        popupWindow_C.setOutsideTouchable(true);



        // Opens the popup that matches btn_state as a drop-down under the button, after toggling
        // the button's selected state so its arrow image flips from down to up.
        peqModeBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {

                if (touch_enable == false) {
                    return;
                }
                switch (btn_state) {
                    case BarBtn_State_WaveFilter:
                        // device types selected by enum ordinal
                        switch (DeviceItem.device_type.ordinal()){

                            case 0:
                            case 2:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 13:
                                btn.setSelecte_me(!btn.selecte_me);
                                popupWindow_A.showAsDropDown(btn);
                                break;
                            default:
                                return;
                        }
                        break;
                    case BarBtn_State_L_Shelf:
                        btn.setSelecte_me(!btn.selecte_me);
                        popupWindow_B.showAsDropDown(btn);
                        break;

                    case BarBtn_State_H_Shelf:
                        btn.setSelecte_me(!btn.selecte_me);
                        popupWindow_C.showAsDropDown(btn);
                        break;
                }
            }
        });

        // Every popup deselects the mode button on dismiss, whether it closed through a selection
        // or an outside touch, so the arrow image returns to down.
        popupWindow_A.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                peqModeBtn.setSelecte_me(false);
            }
        });

        popupWindow_B.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                peqModeBtn.setSelecte_me(false);
            }
        });
        popupWindow_C.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                peqModeBtn.setSelecte_me(false);
            }
        });
    }

    /**
     * Shared delegate for the focus, reset, high-pass and low-pass buttons. It forwards the tapped
     * button unchanged; the owner tells them apart by the Peq_Top_BarBtn_Tag set as their tag.
     */
    @Override
    public void btn_Touch(Basic_Button btn) {

        if (peq_Top_BarListener!=null){
            peq_Top_BarListener.onButtonTouch(btn);
        }

    }

    /**
     * Each small button is 215/98 of the bar height wide, the mode button five heights wide, and
     * the leftover width is split into five equal gaps. Example: height 98 and width 1500 give
     * buttons 215 wide, a mode button 490 wide, and gaps of (1500 - 860 - 490) / 5 = 30.
     */
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_y = 0;
        size_h = height;
        size_w = size_h * 215 / 98;
        int mode_w = 5 * size_h;
        h_space = (width - size_w * 4 - mode_w) / 5;
        org_x = h_space;
        peq_focus_btn.setFrame_2(org_x, org_y, size_w, size_h);

        // Each button starts one gap after the previous button's right edge, in the order focus,
        // reset, high pass, low pass, mode.
        org_x = peq_focus_btn.max_x + h_space;
        reset_peq_btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = reset_peq_btn.max_x + h_space;
        high_pass_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = high_pass_btn.max_x + h_space;
        low_pass_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = low_pass_btn.max_x + h_space;
        size_w = mode_w;
        peqModeBtn.setFrame_2(org_x, org_y, size_w, size_h);

        //wave_pop
        popupWindow_A.setHeight(ProParm.wave_filter_array.length - 1 + ProParm.wave_filter_array.length*height + height/2);
        popupWindow_A.setWidth(height*5);

        popupWindow_B.setHeight(ProParm.l_shelf_img_name_array.length - 1 + ProParm.l_shelf_img_name_array.length*height + height/2);
        popupWindow_B.setWidth(height*5);

        popupWindow_C.setHeight(ProParm.h_shelf_img_name_array.length - 1 + ProParm.h_shelf_img_name_array.length*height + height/2);
        popupWindow_C.setWidth(height*5);
        //layout_tv
        spaceX = high_pass_btn.width/10;
        size_w = high_pass_btn.width - spaceX;
        org_x = high_pass_btn.min_x - spaceX - size_w ;
        high_tv.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = low_pass_btn.max_x + spaceX;
        low_tv.setFrame_2(org_x,org_y,size_w,size_h);

        // size_h is reused here as the label font size, 40 percent of the bar height, e.g. 98
        // becomes 39 after truncation.
        size_h = (int) (size_h*0.4);
        high_tv.setFontSize(size_h);
        low_tv.setFontSize(size_h);

    }

    /**
     * Rebuilds the mode button for a newly selected handle. It clears the title and centre image
     * and re-enables taps, then by handle type and device sets the title or shelf icon, btn_state
     * and the low-pass or low-shelf flags. Some branches instead turn touch_enable off to block
     * the popup.
     */
    public void peqHandleDown_Update(PeqHandle handle) {
        curHandle = handle;
        curHandleType = handle.handle_type;

        peqModeBtn.setTitle("",Basic_Button.ButtonState.UIControlState_Normal);
        peqModeBtn.setCenterImage(0,Basic_Button.ButtonState.UIControlState_Normal);

        touch_enable = true;

        switch (curHandleType) {
            case PeqHandleType_HPF:  //低切
                switch (DeviceItem.device_type){

                    case DeviceType_MD18:
                        touch_enable = false;
                        break;

                    default: {
                        // The title is the display string for the wave-filter item that matches
                        // the handle's current wave_filter_type, so the button shows the filter in
                        // use.
                        String title =ProHandle.gc_string(ProHandle.getFit_WaveFilterItem(handle.wave_filter_type));
                        peqModeBtn.setTitle(title,Basic_Button.ButtonState.UIControlState_Normal);
                        break;
                    }
                }

                btn_state = Peq_Top_BarBtn_State.BarBtn_State_WaveFilter;
                atLowShelf = false;
                break;

            case PeqHandleType_LPF:
                // device types selected by enum ordinal
                switch (DeviceItem.device_type.ordinal()){
                    case 3:
                        btn_state = Peq_Top_BarBtn_State.BarBtn_State_WaveFilter;
                        atLowPass = true;
                        break;

                    case 0:
                    case 2:
                    case 4:
                    case 5:
                    case 6:
                    case 7: {
                        if (channel_type == KSEnum.ChannelType.ChannelType_FX){
                            touch_enable = false;
                            break;
                        }
                        String title =ProHandle.gc_string(ProHandle.getFit_WaveFilterItem(handle.wave_filter_type));
                        peqModeBtn.setTitle(title,Basic_Button.ButtonState.UIControlState_Normal);
                        btn_state = Peq_Top_BarBtn_State.BarBtn_State_WaveFilter;
                        atLowPass = true;
                        break;
                    }

                    default: {
                        // Devices outside the listed ordinals block the popup on USB channels as
                        // well as FX.
                        if (channel_type == KSEnum.ChannelType.ChannelType_FX || channel_type == KSEnum.ChannelType.ChannelType_USB){
                            touch_enable = false;
                            break;
                        }
                        String title =ProHandle.gc_string(ProHandle.getFit_WaveFilterItem(handle.wave_filter_type));
                        peqModeBtn.setTitle(title,Basic_Button.ButtonState.UIControlState_Normal);
                        btn_state = Peq_Top_BarBtn_State.BarBtn_State_WaveFilter;
                        atLowPass = true;
                        break;
                    }

                }

                break;

            case PeqHandleType_LF:

                // Java matches the named device cases below even though default is written first.
                // Those devices block only on FX, while every other device also blocks on USB.
                switch (DeviceItem.device_type){

                    default:
                        if (channel_type == KSEnum.ChannelType.ChannelType_FX || channel_type == KSEnum.ChannelType.ChannelType_USB){
                            touch_enable = false;
                            break;
                        }
                        // shelf_by_pass picks the low-shelf icon, otherwise the plain shelf icon,
                        // matching the icons popup B sets for its entries.
                        if (handle.shelf_by_pass) {
                            peqModeBtn.setCenterImage(R.mipmap.peq_lowshelf_on, Basic_Button.ButtonState.UIControlState_Normal);
                        } else {
                            peqModeBtn.setCenterImage(R.mipmap.peq_shelf_on, Basic_Button.ButtonState.UIControlState_Normal);
                        }
                        btn_state = Peq_Top_BarBtn_State.BarBtn_State_L_Shelf;
                        atLowShelf = true;
                        break;
                    case DeviceType_TQ22:
                    case DeviceType_TQ18:
                    case DeviceType_S1_1216:
                    case DeviceType_S1_1216_U:
                    case DeviceType_S2_1218_2025:
                    case DeviceType_MU18:
                        if (channel_type == KSEnum.ChannelType.ChannelType_FX){
                            touch_enable = false;
                            break;
                        }
                        if (handle.shelf_by_pass) {
                            peqModeBtn.setCenterImage(R.mipmap.peq_lowshelf_on, Basic_Button.ButtonState.UIControlState_Normal);
                        } else {
                            peqModeBtn.setCenterImage(R.mipmap.peq_shelf_on, Basic_Button.ButtonState.UIControlState_Normal);
                        }
                        btn_state = Peq_Top_BarBtn_State.BarBtn_State_L_Shelf;
                        atLowShelf = true;
                        break;
                }


                break;

            case PeqHandleType_HF:

                switch (DeviceItem.device_type){

                    default:
                        if (channel_type == KSEnum.ChannelType.ChannelType_FX || channel_type == KSEnum.ChannelType.ChannelType_USB){
                            touch_enable = false;
                            break;
                        }
                        // Mirrors the low-frequency branch with the high-shelf icon and popup C,
                        // and clears atLowShelf.
                        if (handle.shelf_by_pass) {
                            peqModeBtn.setCenterImage(R.mipmap.peq_hightshelf_on, Basic_Button.ButtonState.UIControlState_Normal);
                        } else {
                            peqModeBtn.setCenterImage(R.mipmap.peq_shelf_on, Basic_Button.ButtonState.UIControlState_Normal);
                        }
                        btn_state = Peq_Top_BarBtn_State.BarBtn_State_H_Shelf;
                        atLowShelf = false;
                        break;
                        
                    case DeviceType_TQ22:
                    case DeviceType_TQ18:
                    case DeviceType_S1_1216:
                    case DeviceType_S1_1216_U:
                    case DeviceType_S2_1218_2025:
                    case DeviceType_MU18:
                        if (channel_type == KSEnum.ChannelType.ChannelType_FX){
                            touch_enable = false;
                            break;
                        }
                        if (handle.shelf_by_pass) {
                            peqModeBtn.setCenterImage(R.mipmap.peq_hightshelf_on, Basic_Button.ButtonState.UIControlState_Normal);
                        } else {
                            peqModeBtn.setCenterImage(R.mipmap.peq_shelf_on, Basic_Button.ButtonState.UIControlState_Normal);
                        }
                        btn_state = Peq_Top_BarBtn_State.BarBtn_State_H_Shelf;
                        atLowShelf = false;
                        break;
                }
                break;

            // Any other handle type blanks the button and uses the Blank state, so mode taps do
            // nothing for it.
            default:
                peqModeBtn.setTitle("",Basic_Button.ButtonState.UIControlState_Normal);
                peqModeBtn.setTitle("",Basic_Button.ButtonState.UIControlState_Normal);
                btn_state = Peq_Top_BarBtn_State.BarBtn_State_Blank;
                break;
        }
    }

    /**
     * Only true changes anything: it sets preview font sizes from UILogic.preFont. Passing false
     * records the flag and leaves the fonts as they are.
     */
    public void setForPreview(Boolean atPre){
        forPreview=atPre;

        if (forPreview){
            peq_focus_btn.setFontSize(UILogic.preFont);
            reset_peq_btn.setFontSize(UILogic.preFont);
            reset_peq_btn.setFontSize(UILogic.preFont);
            peqModeBtn.setFontSize(UILogic.preFont);
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null stops all
     * forwarding because each callback site checks for null.
     */
    public void setPeq_Top_BarListener(Peq_Top_Bar_Listener listener) {
        peq_Top_BarListener = listener;
    }
}
