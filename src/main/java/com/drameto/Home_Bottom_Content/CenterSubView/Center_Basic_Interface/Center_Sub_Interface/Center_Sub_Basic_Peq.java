/*
 * Builds a PEQ editing panel from a top button bar, a curve view and a right-side strip, and
 * relays user actions between them and one outside listener. showSubView creates the three
 * children and wires their callbacks. A bar button flips its own selection, pushes the new state
 * into the curve through the set methods, then reports it to the listener. A handle press on the
 * curve refreshes the bar and records the pressed handle. layoutSubviews stacks the bar above the
 * curve and places the strip along the curve's right edge, and it and setIn_preview stop early
 * while load_ok is false.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Sub_Curve_Right;
import com.drameto.AppTheme.Curve_Peq.Basic_Curve_Peq;
import com.drameto.AppTheme.Curve_Peq.PeqHandle;
import com.drameto.AppTheme.Curve_Peq.Peq_Top_Bar;
import com.drameto.AppTheme.Curve_Peq.Sub_Curve_Peq;
import com.drameto.AppTheme.UILogic;

public class Center_Sub_Basic_Peq extends Center_Sub_Basic_View {
    /**
     * Preview flag; setIn_preview mirrors it onto the curve only when load_ok is true.
     */
    public Boolean in_preview = false;

    protected Peq_Top_Bar top_bar;
    protected Sub_Curve_Peq curve_peq;
    protected Sub_Curve_Right curve_right;

    /**
     * Last handle pressed on the curve, set in peqHandleDown; it stays null until the first press.
     */
    protected PeqHandle curHandle;

    public Center_Sub_Basic_Peq(Context ctx) {
        super(ctx);
    }

    public void setIn_preview(Boolean in_preview) {
        this.in_preview = in_preview;
        // While load_ok is false only the field changes and the curve is left untouched.
        if( !load_ok ) return;
        curve_peq.in_preview = in_preview;
    }

    /*页面初始化*/
    @Override
    protected void showSubView() {
        super.showSubView();
        // Children are added in the order bar, curve, strip, and the fields are assigned inline so
        // the callbacks below can reach them.
        addView(top_bar = new Peq_Top_Bar(context));
        addView(curve_peq = new Sub_Curve_Peq(context));
        addView(curve_right = new Sub_Curve_Right(context));

        top_bar.setPeq_Top_BarListener(new Peq_Top_Bar.Peq_Top_Bar_Listener() {
            @Override
            public void onButtonTouch(Basic_Button btn) {
                // Buttons are told apart by comparing their tag by reference against the bar's tag
                // constants, so a button with any other tag does nothing.
                if(btn.getTag() == Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_PeqFocus){
                    /*peq bypass*/
                    btn.setSelecte_me( !btn.selecte_me);
                    // The button is flipped first, so the curve and the listener both receive the
                    // already toggled value.
                    setPeqByPass(btn.selecte_me);
                    if(center_peq_Listener != null){
                        center_peq_Listener.peqPass_Touch(btn.selecte_me);
                    }
                }else if(btn.getTag() == Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_ResetPeq){
                    /*reset Peq*/
                    if(center_peq_Listener != null){
                        // Reset changes no local state; it only notifies the listener.
                        center_peq_Listener.reset_Touch();
                    }
                }else if(btn.getTag() == Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_HighPass){
                    /*chose highPass*/
                    btn.setSelecte_me( !btn.selecte_me);
                    setHighPass(btn.selecte_me);
                    if(center_peq_Listener != null){
                        center_peq_Listener.highPass_Touch(btn.selecte_me);
                    }
                }else if(btn.getTag() == Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_LowPass){
                    /*chose lowPass*/
                    btn.setSelecte_me( !btn.selecte_me);
                    if(center_peq_Listener != null){
                        center_peq_Listener.lowPass_Touch(btn.selecte_me);
                    }
                    // The low-pass branch updates only the curve here, after notifying the
                    // listener, instead of going through setLowPass.
                    curve_peq.setutLowPass(btn.selecte_me);
                }
            }

            @Override
            public void atWaveFilter(PeqHandle handle, KSEnum.Peq_WaveFilterType type) {
                // Only LPF and HPF handles change the curve's filter type, but every handle still
                // reaches the listener below.
                if(handle.handle_type == KSEnum.PeqHandleType.PeqHandleType_LPF){
                    setLpf_WaveFilterType(type);
                }else if(handle.handle_type == KSEnum.PeqHandleType.PeqHandleType_HPF){
                    setHpf_WaveFilterType(type);
                }
                if(center_peq_Listener != null){
                    center_peq_Listener.atWaveFilter(handle, type);
                }
            }

            @Override
            public void atShelfType(PeqHandle handle, Boolean shelf) {
                // Only LF and HF handles change a shelf mode; any handle type is still forwarded
                // to the listener.
                if(handle.handle_type == KSEnum.PeqHandleType.PeqHandleType_LF){
                    setLowShelf(shelf);
                }else if(handle.handle_type == KSEnum.PeqHandleType.PeqHandleType_HF){
                    setHighShelf(shelf);
                }
                if(center_peq_Listener != null){
                    center_peq_Listener.atShelfPass(handle, shelf);
                }
            }
        });
        curve_peq.setCurve_PeqListener(new Basic_Curve_Peq.Basic_Curve_PeqListener() {
            @Override
            public void peqHandleDown(PeqHandle handle) {
                /*top_bar 改变*/
                top_bar.peqHandleDown_Update(handle);
                // The bar is updated before the handle is stored, so it already shows the pressed
                // handle's settings.
                curHandle = handle;
            }

            @Override
            public void peqCurveUpdate(PeqHandle handle) {
                // Curve edits are forwarded as they are, with no local state changed.
                if(center_peq_Listener != null){
                    center_peq_Listener.peqCurveUpdate(handle);
                }
            }
        });

        // In preview mode the bar switches to its preview form, and setNoInfoHud is called with
        // true on the curve.
        if( forPreview ){
            top_bar.setForPreview(forPreview);
            curve_peq.setNoInfoHud(forPreview);
        }
    }

    /*重置子页面 位置大小*/
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // The base layout above still runs, but the children are positioned only once load_ok is
        // true.
        if( !load_ok ) return;
        // The bar is inset by half the spacing on the left and top and spans the width minus that
        // margin on both sides. For example, width 1000 and spaceX 40 give org_x 20 and size_w
        // 960.
        org_x = spaceX / 2;
        org_y = spaceY / 2;
        size_w = width - org_x*2;
        // Bar height is UILogic.longBarH normally and UILogic.previewH in preview mode.
        size_h = UILogic.longBarH;
        if( forPreview ){
            size_h = UILogic.previewH;
        }
        top_bar.setFrame_2(org_x, org_y, size_w, size_h);

        // The curve starts at the bar's bottom edge and takes all the remaining height.
        org_y = top_bar.max_y;
        size_h = height - org_y;

        // The curve gets 92% of the bar's width, leaving room on the right for the strip, so 960
        // becomes 883 after truncation.
        size_w = (int) (size_w * 0.92);
        curve_peq.setFrame_2(org_x, org_y, size_w, size_h);

        // protrude is 5% of the curve's width. The strip is moved down by it and shortened by
        // twice it, so a width of 883 gives 44.15.
        float protrude = (float) (curve_peq.width * 0.05);
        org_y += protrude;
        size_h -= protrude * 2;

        // The strip starts left of the curve's max_x by 72% of protrude (44.15 gives 31) and runs
        // to 10 pixels short of this view's right edge.
        org_x = curve_peq.max_x - (int) (protrude*0.72);
        size_w = width - org_x - 10;

        curve_right.setFrame_2(org_x, org_y, size_w, size_h);
    }

    /*获取Handle个数*/
    public int getHandleNum(KSEnum.PeqHandleType type){
        // Maps a handle type to its number for the current device model and channel. FX channels,
        // and USB channels on models outside the first group, number only LF as 1 and HF as 2. All
        // other channels number LF 1, LMF 2, HMF 3, HF 4 and LPF 5.
        switch ( DeviceItem.device_type ){
            case DeviceType_TQ18:
            case DeviceType_TQ22:
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:{
               // On these models a USB channel gets the full five-handle numbering, unlike in the
               // default branch.
               if(channel_type == KSEnum.ChannelType.ChannelType_FX){
                   switch (type){
                       case PeqHandleType_LF:return 1;
                       case PeqHandleType_HF:return 2;
                       default:break;
                   }
               }else{
                   switch (type){
                       case PeqHandleType_LF:return 1;
                       case PeqHandleType_HF:return 4;
                       case PeqHandleType_LMF:return 2;
                       case PeqHandleType_HMF:return 3;
                       case PeqHandleType_LPF:return 5;
                       default:break;
                   }
               }
           }break;
            default:{
                // Here USB channels, like FX channels, have only the LF and HF numbers.
                if(channel_type == KSEnum.ChannelType.ChannelType_FX || channel_type == KSEnum.ChannelType.ChannelType_USB){
                    switch (type){
                        case PeqHandleType_LF:return 1;
                        case PeqHandleType_HF:return 2;
                        default:break;
                    }
                }else{
                    switch (type){
                        case PeqHandleType_LF:return 1;
                        case PeqHandleType_HF:return 4;
                        case PeqHandleType_LMF:return 2;
                        case PeqHandleType_HMF:return 3;
                        case PeqHandleType_LPF:return 5;
                        default:break;
                    }
                }
            }
            break;
        }
        // Reached for any type without a number on this channel, such as HPF anywhere or LMF on an
        // FX channel.
        return 0;
    }

    /**
     * Sets the bar button and the curve together so they match. The bar callback calls it after
     * the button has already flipped, and other code can call it to apply a state directly.
     */
    public void setPeqByPass(Boolean peqSelection) {
        top_bar.peq_focus_btn.setSelecte_me( peqSelection );
        curve_peq.peq_by_pass( peqSelection );

    }
    public void setHighPass(Boolean highPass) {
        top_bar.high_pass_btn.setSelecte_me( highPass);
        curve_peq.setutHighPass(highPass);
    }

    public void setLowPass(Boolean lowPass) {
        top_bar.low_pass_btn.setSelecte_me( lowPass );
        curve_peq.setutLowPass( lowPass );
    }

    /**
     * After the LF shelf mode changes, the bar is refreshed as if the LF handle had been pressed,
     * so it shows that handle's settings.
     */
    public void setLowShelf(Boolean lowShelf) {
        curve_peq.setutLowShelf( lowShelf );
        top_bar.peqHandleDown_Update(curve_peq.handle_LF);
    }

    /**
     * The HF counterpart of setLowShelf, refreshing the bar with the HF handle.
     */
    public void setHighShelf(Boolean highShelf) {
        curve_peq.setutHighShelf( highShelf );
        top_bar.peqHandleDown_Update(curve_peq.handle_HF);
    }

    /**
     * Only the curve is updated; the bar is not refreshed by the filter-type setters.
     */
    public void setLpf_WaveFilterType(KSEnum.Peq_WaveFilterType filterType) {
        curve_peq.setut_Lpf_WaveFilterType(filterType);
    }

    public void setHpf_WaveFilterType(KSEnum.Peq_WaveFilterType filterType) {
        curve_peq.setut_Hpf_WaveFilterType(filterType);
    }



    /*监听函数*/
    public interface Center_Sub_Basic_Peq_Listener {
        void peqPass_Touch(Boolean peqSelection);
        void reset_Touch();
        void highPass_Touch(Boolean highPass);
        void lowPass_Touch(Boolean lowPass);

        void atWaveFilter(PeqHandle handle, KSEnum.Peq_WaveFilterType filterType);
        void atShelfPass(PeqHandle handle, Boolean shelfPass);

        void peqCurveUpdate(PeqHandle handle);
    }
    /**
     * Single listener; every forward checks it for null, so events are dropped when none is set.
     */
    private Center_Sub_Basic_Peq_Listener center_peq_Listener;

    public void setCenter_peq_Listener(Center_Sub_Basic_Peq_Listener center_peq_Listener) {
        this.center_peq_Listener = center_peq_Listener;
    }

}
