/*
 * Single-channel variant of the home bar that, on its first channel refresh, removes the inherited
 * curve_Peq view, adds a pair of page buttons, and reroutes the base bar's listener events to its
 * own Sub_Single_Bar_Listener. updateChannelDispaly must run once before layoutSubviews does
 * anything, because has_load gates both creating the buttons and placing them. Taps on either
 * button arrive in btn_Touch, which reads the enum tag to tell them apart and reports one
 * preTouch(Boolean) call; pan, seek-bar and mute changes from the base bar go to the same
 * listener.
 */
package com.drameto.AppTheme.Home_Basic_Bar;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.ksandriodapp.R;

public class Sub_Single_Bar extends Home_Basic_Comm_Bar implements Basic_Button.ButtonTap_Listener {

    private Basic_Button pre_Btn,next_Btn;
    /**
     * Set only on the UI thread at the end of the first updateChannelDispaly; until then pre_Btn
     * and next_Btn are null.
     */
    boolean has_load = false;
    /**
     * Stored as each button's tag so btn_Touch can tell which of the two fired.
     */
    private enum Sub_Single_Bar_Tag{
        Single_Bar_Tag_Pre,
        Single_Bar_Tag_Next
    }

    /**
     * 上/下
     */
    public interface Sub_Single_Bar_Listener{
        /**
         * Called with true for the pre button and false for the next button.
         */
        void preTouch(Boolean isLeft);
        void onMuteTouch(ChannelItem item);
        void panChange(ChannelItem item);
        void homeSeekBarChange(ChannelItem item);
    };
    private Sub_Single_Bar_Listener sub_single_bar_listener;

    public Sub_Single_Bar(Context c){
        super(c);
        this.is_single_bar = true;
        setBorder(true, false, true, false, 10);
    }

    @Override
    public void layoutSubviews(){
        super.layoutSubviews();
        // Before the first channel refresh the buttons don't exist yet, so placing them here would
        // dereference null.
        if (!has_load){
            return;
        }
        // org_x, org_y, size_w and size_h are inherited scratch fields, overwritten here. Each
        // button is 37.5% of the bar width and 7.2% of its height, 2.9% down from the top; with
        // width 400 and height 500 that gives size_w = 150, org_y = 14 and size_h = 36.
        this.org_x = 0;
        this.org_y = (int) (height * 0.029f);
        this.size_w = (int) (width * 0.375);
        this.size_h = (int) (height * 0.072f);
        pre_Btn.setFrame_2(this.org_x, this.org_y, this.size_w, this.size_h);

        // Right-aligns the next button with the same size and top; for width 400, org_x = 250.
        this.org_x = this.width - this.size_w;
        next_Btn.setFrame_2(this.org_x, this.org_y, this.size_w, this.size_h);
    }

    @Override
    public void btn_Touch(Basic_Button _basic_button) {
        // The cast relies on the tag set to a Sub_Single_Bar_Tag during the first
        // updateChannelDispaly.
        Sub_Single_Bar_Tag tag = (Sub_Single_Bar_Tag) _basic_button.getTag();

        if (sub_single_bar_listener == null){
            return;
        }
        switch (tag) {

            case Single_Bar_Tag_Pre:
                sub_single_bar_listener.preTouch(true);
                break;
            case Single_Bar_Tag_Next:
                sub_single_bar_listener.preTouch(false);
                break;
        }
    }

    @Override
    public void updateSubDisplay(KSEnum.ChannelType _type){
        super.updateSubDisplay(_type);
        // Only the main channel switches the electric indicator on; other types keep whatever
        // super.updateSubDisplay left.
        if (_type == KSEnum.ChannelType.ChannelType_Main){
            electricBar.showElectric(true, true);
        }
    }

    @Override
    public void updateChannelDispaly(){
        // The view's context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) getContext();

        final Sub_Single_Bar self = this;
        // The worker thread only posts to the UI thread, so every view change below, including the
        // super call, happens later on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Sub_Single_Bar.super.updateChannelDispaly();
                        // One-time setup, so repeated refreshes don't add duplicate buttons or
                        // reset the delegate.
                        if (!has_load){
                            removeView(curve_Peq);
                            pre_Btn = new Basic_Button(context);
                            addView(pre_Btn);
                            pre_Btn.setBgImage(R.mipmap.btn_pre_page_normal, Basic_Button.ButtonState.UIControlState_Normal);
                            pre_Btn.setBgImage(R.mipmap.btn_pre_page_hilighted, Basic_Button.ButtonState.UIControlState_Hilighted);

                            next_Btn = new Basic_Button(context);
                            addView(next_Btn);
                            next_Btn.setBgImage(R.mipmap.btn_next_page_normal, Basic_Button.ButtonState.UIControlState_Normal);
                            next_Btn.setBgImage(R.mipmap.btn_next_page_hilighted, Basic_Button.ButtonState.UIControlState_Hilighted);

                            // self is used because inside the anonymous Runnable, this would refer
                            // to the Runnable.
                            pre_Btn.setDelegate(self);
                            pre_Btn.setTag(Sub_Single_Bar_Tag.Single_Bar_Tag_Pre);

                            next_Btn.setDelegate(self);
                            next_Btn.setTag(Sub_Single_Bar_Tag.Single_Bar_Tag_Next);
                            // Replaces the base bar's delegate. Tracking-start, solo and bottom
                            // events are dropped, and each forwarded event checks
                            // sub_single_bar_listener at event time, so a listener set after this
                            // point still receives them.
                            setB_delegate(new Home_Basic_Comm_Bar.Home_Basic_Comm_Bar_Listener() {
                                @Override
                                public void onStartTrackingTouch(Home_Basic_Comm_Bar sb) {

                                }

                                @Override
                                public void pan_Change(ChannelItem _item) {
                                    if (sub_single_bar_listener != null){
                                        sub_single_bar_listener.panChange(_item);
                                    }
                                }

                                @Override
                                public void homeSeekBarChange(ChannelItem _item) {
                                    if (sub_single_bar_listener != null){
                                        sub_single_bar_listener.homeSeekBarChange(_item);
                                    }
                                }

                                @Override
                                public void onMuteTouch(ChannelItem _item) {
                                    if (sub_single_bar_listener != null){
                                        sub_single_bar_listener.onMuteTouch(_item);
                                    }
                                }

                                @Override
                                public void onSoloTouch(ChannelItem _item) {
                                }

                                @Override
                                public void onBottomTouch(ChannelItem _item) {

                                }
                            });
                            has_load = true;
                            // Layout is rerun now that has_load is true, since any earlier
                            // layoutSubviews call returned before placing the buttons.
                            layoutSubviews();
                        }
                        // Runs on every refresh, not only the first; substring(0,2) requires
                        // tip_num to hold at least two characters.
                        if (channel_item.channel_type == KSEnum.ChannelType.ChannelType_Main){
                            setFixName(R.string.home_253);
                            setTipNum(channel_item.tip_num.substring(0,2));
                        }
                    }
                });
            }
        }).start();
    }

    public void setSub_single_bar_listener(Sub_Single_Bar_Listener _listener){
        this.sub_single_bar_listener = _listener;
    }
}
