/*
 * A mixer channel strip view that creates its child widgets on demand, lays them out as fractions
 * of its own width and height, and forwards touch input to a single listener. load_Subs creates
 * the children, attaches their listeners, sets load_ok and then runs layout. The setters that push
 * names, level, mute and solo state into the children do nothing until load_ok is true.
 * updateSubDisplay shows or hides widgets by channel type and by DeviceItem.device_type.
 * layoutSubviews stacks most widgets from the top, each placed below the previous one's max_y.
 */
package com.drameto.AppTheme.Home_Basic_Bar;

import android.content.Context;
import android.view.MotionEvent;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Ear_Pan;
import com.drameto.AppTheme.AppBasicWidget.Home_ElectricBar;
import com.drameto.AppTheme.AppBasicWidget.Home_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.Curve_Peq.Sub_Curve_Peq;
import com.drameto.ksandriodapp.R;

import java.text.DecimalFormat;

public class Home_Basic_Bar extends UIView{
    /**
     * Optional receiver for every user action; each callback site checks it for null, so a bar
     * with no listener still reacts visually.
     */
    private Home_Basic_Bar_Listener a_delegate;
    
    // 是否空白

    public  Boolean   isBlank = false;
    /**
     * Layout metrics recomputed on each non-blank layoutSubviews pass from width and height; they
     * hold nothing meaningful before the first such pass.
     */
    private int btnSpace,h_space,v_space,btnH;
    /**
     * Becomes true only inside load_Subs, after the children exist; while false the child fields
     * are null, so the guarded setters and layoutSubviews return early.
     */
    public boolean      load_ok = false;
    public Basic_ImageView  bg_Img;
    public Basic_ImageView  img_link;       // 链接级联
    public Ear_Pan          pan_seekBar;
    public Basic_Button     btn_Mute;
    public Basic_Button     btn_48v;
    public Basic_Button     btn_Gate;
    public Basic_Button     btn_Comp;
    public Basic_Button     btn_Eq;
    public Basic_Label      tv_barValue;
    public Sub_Curve_Peq    curve_Peq;
    public Home_ElectricBar electricBar;
    public Home_SeekBar     home_SeekBar;
    public Basic_Button     btn_solo;
    public Home_Bottom_Button   btn_Bottom;
    public UIView               subLine;

    /**
     * Reference to the bar itself, used inside the anonymous listeners where this would mean the
     * listener object.
     */
    Home_Basic_Bar  home_Bar = this;
    /**
     * One decimal place with at least one integer digit, e.g. -12.34 gives "-12.3" and 0.5 gives
     * "0.5".
     */
    DecimalFormat   format = new DecimalFormat("#0.0");
    /**
     * Pads to at least two integer digits, e.g. 7 gives "07".
     */
    DecimalFormat   my_format = new DecimalFormat("00");

    // 通道类型 如果对应不同类型要不同 显示 处理

    protected void updateSubDisplay(KSEnum.ChannelType aType){
        // Every widget except btn_Eq and img_link is first made visible, so each case only hides
        // what its type lacks; without this reset, widgets hidden for an earlier type would stay
        // hidden. There is no load_ok check here, so this must run after load_Subs.
        pan_seekBar.hidden(false);
        btn_Mute.hidden(false);
        btn_48v.hidden(false);
        btn_Gate.hidden(false);
        btn_Comp.hidden(false);
        electricBar.hidden(false);
        electricBar.showElectric(true, true);
        home_SeekBar.hidden(false);
        btn_solo.hidden(false);
        btn_Bottom.hidden(false);
        curve_Peq.hidden(false);
        tv_barValue.hidden(false);

        // Channel types missing from the switch keep the all-visible defaults set above.
        switch (aType){
            case ChannelType_Main:{
                pan_seekBar.hidden(true);
                btn_48v.hidden(true);
                btn_Gate.hidden(true);
                electricBar.showElectric(true, true);
            }
            break;
            case ChannelType_Monitor: {
                // For Monitor, three device models keep mute, compressor and solo and use a false
                // second meter flag; every other model hides nearly all controls.
                switch (DeviceItem.device_type) {
                    case DeviceType_RS6012:
                    case DeviceType_RS6015:
                    case DeviceType_LJYZY_20: {
                        pan_seekBar.hidden(true);
                        btn_48v.hidden(true);
                        btn_Gate.hidden(true);
                        electricBar.showElectric(true, false);
                        btn_Eq.hidden(curve_Peq.hidden);
                    }
                    break;
                    default: {
                        curve_Peq.hidden(true);
                        pan_seekBar.hidden(true);
                        btn_Mute.hidden(true);
                        btn_48v.hidden(true);
                        btn_Gate.hidden(true);
                        btn_Comp.hidden(true);
                        electricBar.showElectric(true, true);
                        btn_solo.hidden(true);
                        btn_Eq.hidden(curve_Peq.hidden);
                    }
                    break;
                }
            }
            break;

            case ChannelType_CUE:{
                curve_Peq.hidden(true);
                pan_seekBar.hidden(true);
                btn_Mute.hidden(true);
                btn_48v.hidden(true);
                btn_Gate.hidden(true);
                btn_Comp.hidden(true);
                electricBar.showElectric(true, true);
                btn_solo.hidden(true);
            }
            break;

            case ChannelType_Mono:{
                electricBar.showElectric(true, false);
            }
            break;

            case ChannelType_AES:{
                pan_seekBar.hidden(true);
                btn_48v.hidden(true);
                electricBar.showElectric(true, true);

            }
            break;
            case ChannelType_BLE:{

                pan_seekBar.hidden(true);
                btn_48v.hidden(true);
                electricBar.showElectric(true, true);
            }
            break;
            case ChannelType_USB:{
                pan_seekBar.hidden(true);
                btn_48v.hidden(true);
                btn_Gate.hidden(true);
                btn_Comp.hidden(true);
                electricBar.showElectric(true, true);
            }
            break;
            case ChannelType_FX:{
                // FX channels on these three models also lose the mini PEQ curve; the hides after
                // this inner switch apply to every model.
                switch (DeviceItem.device_type){
                    case DeviceType_TF10:
                    case DeviceType_TF12:
                    case DeviceType_MG12:{

                        curve_Peq.hidden(true);
                    }
                    break;
                    default:
                    break;
                }
                pan_seekBar.hidden(true);
                btn_48v.hidden(true);
                btn_Gate.hidden(true);
                btn_Comp.hidden(true);
                electricBar.showElectric(true, true);
            }
            break;
            case ChannelType_AUX:{
                pan_seekBar.hidden(true);
                btn_48v.hidden(true);
                btn_Gate.hidden(true);
                electricBar.showElectric(true, false);
            }
            break;
            case ChannelType_MTRX:{
                pan_seekBar.hidden(true);
                btn_48v.hidden(true);
                btn_Gate.hidden(true);
                electricBar.showElectric(true, false);
            }
            break;
            case ChannelType_DCA:{
                curve_Peq.hidden(true);
                pan_seekBar.hidden(true);
                btn_48v.hidden(true);
                btn_Gate.hidden(true);
                btn_Comp.hidden(true);
                // DCA strips show a level meter only on LJYZY_20; on every other model the meter
                // is hidden.
                switch (DeviceItem.device_type){
                    case DeviceType_LJYZY_20:{
                        electricBar.hidden(false);
                        electricBar.showElectric(true, true);
                    }
                    break;
                    default:
                        electricBar.hidden(true);
                    break;
                }
                btn_solo.hidden(true);
            }
            break;
            case ChannelType_AESOUT:{
                pan_seekBar.hidden(true);
                btn_48v.hidden(true);
                btn_Gate.hidden(true);
                // AES output hides the meter on LJYZY_20 only; other models show it in the
                // two-flag mode.
                switch (DeviceItem.device_type){
                    case DeviceType_LJYZY_20:{
                        electricBar.hidden(true);
                        btn_Eq.hidden(curve_Peq.hidden);
                    }
                    break;
                    default:
                        electricBar.hidden(false);
                        electricBar.showElectric(true, true);
                        btn_Eq.hidden(curve_Peq.hidden);
                    break;
                }
            }
            break;

            case ChannelType_None:{
                // The None type hides almost every widget, so the strip shows only its background,
                // and the divider line if layout runs.
                pan_seekBar.hidden(true);
                btn_Mute.hidden(true);
                tv_barValue.hidden(true);
                curve_Peq.hidden(true);
                btn_48v.hidden(true);
                btn_Gate.hidden(true);
                btn_Comp.hidden(true);
                electricBar.hidden(true);
                electricBar.showElectric(true, true);

                home_SeekBar.hidden(true);
                btn_solo.hidden(true);
                btn_Bottom.hidden(true);
            }
            break;
        }

        // After the switch the EQ button always mirrors the PEQ curve's visibility, so any type
        // that hides the curve also hides the EQ button.
        btn_Eq.hidden(curve_Peq.hidden);
    }
    /**
     * Writes the top label of the bottom name button; the call is silently ignored before
     * load_Subs.
     */
    public void setFixName(String name){
        if(load_ok==false)
            return;
        btn_Bottom.tv_fix.setText(name);
    }
    public void setFixName(int value){
        if(load_ok==false)
            return;
        // The int is turned into text by ProHandle.gc_string before display.
        String name = ProHandle.gc_string(value);
        btn_Bottom.tv_fix.setText(name);
    }

    public void setCanChangeName(int value){
        // Unlike setFixName(int), the string lookup runs before the load_ok check, so it happens
        // even when the result is then discarded.
        String name = ProHandle.gc_string(value);
        if(load_ok==false)
            return;
        btn_Bottom.tv_change.setText(name);
    }
    public void setCanChangeName(String name){
        if(load_ok==false)
            return;
        btn_Bottom.tv_change.setText(name);
    }

    /**
     * Writes the right-aligned lowest label of the bottom name button.
     */
    public void setTipNum(String num){
        if(load_ok==false)
            return;
        btn_Bottom.tv_tip_num.setText(num);
    }
    // 选中状态
    public void setSelecte_me(Boolean isSel){
        // Has no load_ok guard; bg_Img is only created in addSubView, so this must not be called
        // before load_Subs.
        if(isSel)
            bg_Img.setImage(R.mipmap.home_basic_bar_bg_on);
        else
            bg_Img.setImage(R.mipmap.home_basic_bar_bg_off);
    }

    public void updateSeekBar(float k_db){
        if(load_ok==false)
            return;
        // Levels at or below -200 dB show as "-∞" (e.g. -200.0 gives "-∞", -12.34 gives "-12.3"),
        // while the fader always receives the raw value.
        if(k_db<=-200.0f){
            tv_barValue.setText("-∞");
        }else {
            tv_barValue.setText(format.format(k_db));
        }
        home_SeekBar.setCurrentValue(k_db);
    }
    public void updateMute(Boolean mute){
        if(load_ok==false)
            return;
        btn_Mute.setSelecte_me(mute);
    }
    public void updateSolo(Boolean solo){
        if(load_ok==false)
            return;
        btn_solo.setSelecte_me(solo);
    }
    public Home_Basic_Bar(Context context) {
        super(context);
    }

    /**
     * Safe to call repeatedly; only the first call builds anything. load_ok must be set before
     * layoutSubviews, because layoutSubviews returns early while it is false.
     */
    public void load_Subs(){
        if(load_ok==false) {
            addSubView(context);
            doEvent();

            load_ok = true;
            layoutSubviews();
        }
    }
    private void doEvent(){
        // Pan touch-down reports onStartTrackingTouch and each pan change reports current_pan
        // through panChange; touch-up is ignored.
        pan_seekBar.setDelegate(new Ear_Pan.Ear_Pan_Listener() {
            @Override
            public void pan_Touch_Down(Ear_Pan thePan) {
                if(a_delegate!=null)
                    a_delegate.onStartTrackingTouch(home_Bar);
            }

            @Override
            public void pan_Touch_Up(Ear_Pan thePan) {}

            @Override
            public void pan_Changed(Ear_Pan thePan) {
                if(a_delegate!=null)
                    a_delegate.panChange(home_Bar, thePan.current_pan);
            }
        });
        btn_Mute.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button aButton) {
                // The button flips its own selected state before notifying, so the listener
                // receives the new state and then onStartTrackingTouch.
                aButton.setSelecte_me(!aButton.selecte_me);
                if(a_delegate!=null)
                    a_delegate.onMuteTouch(home_Bar, aButton.selecte_me);
                if(a_delegate!=null)
                    a_delegate.onStartTrackingTouch(home_Bar);
            }
        });

        home_SeekBar.setDelegate(new Home_SeekBar.OnSeekBarChangeListener() {
            @Override
            public void home_Seek_TouchDown(Home_SeekBar aBar) {
            }

            @Override
            public void home_Seek_TouchUp(Home_SeekBar aBar) {
            }

            @Override
            public void home_Seek_Change(Home_SeekBar aBar, float k_db) {
                // A fader move first refreshes the value label through updateSeekBar, which also
                // writes the value back to the fader, then notifies the listener with the fader
                // rather than the bar.
                updateSeekBar(k_db);
                if(a_delegate!=null)
                    a_delegate.homeSeekBarChange(aBar, k_db);
            }
        });
        btn_solo.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button aButton) {
                // Solo follows the same toggle-then-notify order as mute.
                aButton.setSelecte_me(!aButton.selecte_me);
                if(a_delegate!=null)
                    a_delegate.onSoloTouch(home_Bar, aButton.selecte_me);
                if(a_delegate!=null)
                    a_delegate.onStartTrackingTouch(home_Bar);
            }
        });
        // The name button keeps no state of its own here; it only notifies the listener.
        btn_Bottom.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button aButton) {
                if(a_delegate!=null)
                    a_delegate.onBottomTouch(home_Bar);
                if(a_delegate!=null)
                    a_delegate.onStartTrackingTouch(home_Bar);
            }
        });
    }
    /**
     * Creates every child and sets its images, titles and colours; no sizes are set here, since
     * positions come only from layoutSubviews.
     */
    private void addSubView(Context context){
        // 背景

        addView(bg_Img = new Basic_ImageView(context));
        addView(curve_Peq = new Sub_Curve_Peq(context)) ;
        curve_Peq.isMiniCurve(true);
        addView(pan_seekBar = new Ear_Pan(context));
        addView(btn_Mute = new Basic_Button(context));
        btn_Mute.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        btn_Mute.setBgImage(R.mipmap.bar_ch_mute_on, Basic_Button.ButtonState.UIControlState_Selected);
        btn_Mute.setTitle(R.string.home_123, Basic_Button.ButtonState.UIControlState_Normal);
        btn_Mute.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        btn_Mute.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Selected);
        btn_Mute.setFontBold(true);
        btn_Mute.setFontSize(18);
        // 调整值

        addView(tv_barValue = new Basic_Label(context));
        // Initial text shown until the first updateSeekBar call replaces it.
        tv_barValue.setText("-12.3");
        tv_barValue.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        tv_barValue.setTextColor(R.color.white);
        // img link

        addView(img_link = new Basic_ImageView(context));
        img_link.setImage_mode(Basic_ImageView.UIViewContentMode.UIViewContentModeScaleAspectFill);
        // Created hidden, and layoutSubviews never gives it a frame.
        img_link.hidden(true);

        addView(btn_48v = new Basic_Button(context));
        btn_48v.setBgImage(R.mipmap.home_basic_bar_48_off, Basic_Button.ButtonState.UIControlState_Normal);
        btn_48v.setBgImage(R.mipmap.home_basic_bar_48_on, Basic_Button.ButtonState.UIControlState_Selected);

        addView(btn_Gate = new Basic_Button(context));
        btn_Gate.setBgImage(R.mipmap.home_basic_bar_g_off, Basic_Button.ButtonState.UIControlState_Normal);
        btn_Gate.setBgImage(R.mipmap.home_basic_bar_g_on, Basic_Button.ButtonState.UIControlState_Selected);

        addView(btn_Comp = new Basic_Button(context));
        btn_Comp.setBgImage(R.mipmap.home_basic_bar_c_off, Basic_Button.ButtonState.UIControlState_Normal);
        btn_Comp.setBgImage(R.mipmap.home_basic_bar_c_on, Basic_Button.ButtonState.UIControlState_Selected);
        addView(btn_Eq = new Basic_Button(context));
        btn_Eq.setBgImage(R.mipmap.home_basic_bar_eq_off, Basic_Button.ButtonState.UIControlState_Normal);
        btn_Eq.setBgImage(R.mipmap.home_basic_bar_eq_on, Basic_Button.ButtonState.UIControlState_Selected);


        addView(electricBar = new Home_ElectricBar(context));
        addView(home_SeekBar = new Home_SeekBar(context));
        addView(btn_solo = new Basic_Button(context));
        btn_solo.setFontSize(18);
        btn_solo.setBgImage(R.mipmap.bar_ch_solo_on, Basic_Button.ButtonState.UIControlState_Selected);
        btn_solo.setBgImage(R.mipmap.bar_ch_solo_off, Basic_Button.ButtonState.UIControlState_Normal);
        btn_solo.setTitle(R.string.home_124, Basic_Button.ButtonState.UIControlState_Normal);
        btn_solo.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Selected);
        btn_solo.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        addView(btn_Bottom =new Home_Bottom_Button(context));
        // Starts the strip with the unselected background image.
        setSelecte_me(false);

        addView(subLine = new UIView(context));
        subLine.setBackgroundColor(ProHandle.gc_color(R.color.black));

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Before load_Subs only the superclass layout runs, because the children are still null.
        if(load_ok==false){
            return;
        }
        bg_Img.setFrame_2(0, 0, width, height);

        // A blank strip positions only its background and the one-pixel divider at the right edge.
        if(isBlank==false) {
            // 交换 solo mute 按钮
            UIView mute_btn,solo_btn;
            // On these five models btn_solo takes the upper slot and btn_Mute the lower slot under
            // the fader; on all other models the two are swapped.
            switch (DeviceItem.device_type){
                case DeviceType_TQ18:
                case DeviceType_S1_1216:
                case DeviceType_S1_1216_U:
                case DeviceType_S2_1218_2025:
                case DeviceType_TQ22:
                {
                     mute_btn = btn_Mute;
                     solo_btn = btn_solo;

                }   break;

                default:
                    mute_btn = btn_solo;
                    solo_btn = btn_Mute;
                    break;
            }
            // For example, width 150 and height 1000 give btnSpace 33, h_space 15, v_space 20 and
            // btnH 40.
            btnSpace = (int) (width*0.22f);
            h_space = (int) (width * 0.1f);
            v_space = (int) (height * 0.02);
            btnH = (int) (height * 0.04f);
            // curve peq
            org_x = h_space;
            // org_x, org_y, size_w and size_h are reused as scratch values for each child in turn.
            org_y = (int) (v_space*1.2);
            size_w = width - (h_space * 2) ;
            size_h = (int) (height * 0.085f);
            curve_Peq.setFrame_2(org_x, org_y, size_w, size_h);
            // pan
            org_x = h_space;
            // Each widget is placed from the previous one's max_y, so reordering these setFrame_2
            // calls changes the whole stack.
            org_y = curve_Peq.max_y + (int) (height * 0.05);
            size_w = width - (h_space * 2) ;
            size_h = (int) (height * 0.023f);
            pan_seekBar.setFrame_2(org_x, org_y, size_w, size_h);
            // upper button
            org_x = btnSpace;
            org_y = pan_seekBar.max_y + v_space;
            size_w = width - btnSpace * 2;
            size_h = btnH;
            solo_btn.setFrame_2(org_x, org_y, size_w, size_h);
            // value
            org_x = 0;
            org_y = solo_btn.max_y + v_space;
            size_w = width;
            size_h = btnH;
            tv_barValue.setFrame_2(org_x, org_y, size_w, size_h);

            // 48v g c eq
            int left_sp = (int) (width * 0.0667);
            // With width 150, left_sp is 10 and btn_size is 19 after truncation; the four square
            // buttons form a column with a gap of one button size between them.
            int btn_size = (int) (width * 0.1333);
            org_x = left_sp;
            org_y = tv_barValue.max_y + (int) (height*0.013);
            size_w = btn_size;
            size_h = btn_size;
            btn_48v.setFrame_2(org_x, org_y, size_w, size_h);
            org_y = btn_48v.max_y + size_h;
            btn_Gate.setFrame_2(org_x, org_y, size_w, size_h);
            org_y = btn_Gate.max_y + size_h;
            btn_Comp.setFrame_2(org_x, org_y, size_w, size_h);
            org_y = btn_Comp.max_y + size_h;
            btn_Eq.setFrame_2(org_x, org_y, size_w, size_h);
            // home 音频调节
            org_x = 0;
            org_y = btn_Eq.max_y + size_h;
            // The meter runs from below the EQ button down to 75% of the height and spans a third
            // of the width.
            size_h = (int) (height*0.75) - org_y;
            size_w= (int) (width * 0.33);

            electricBar.setFrame_2(org_x, org_y, size_w, size_h);
            org_x = electricBar.max_x;
            // The fader sits to the right of the meter, from the top of the 48V button down to the
            // meter's bottom edge, filling the remaining width.
            org_y = btn_48v.min_y;
            size_w = width - org_x;
            size_h = electricBar.max_y - org_y;
            home_SeekBar.setFrame_2(org_x, org_y, size_w, size_h);
            // lower button
            org_x = btnSpace;
            org_y = home_SeekBar.max_y + v_space;
            size_w = width - btnSpace * 2;
            size_h = btnH;
            mute_btn.setFrame_2(org_x, org_y, size_w, size_h);
            // bottom btn
            org_x = (int) (width * 0.12);
            size_w = width - org_x*2;
            size_h = (int) (height * 0.132);
            // The name button is anchored to the bottom edge with half a button size of margin,
            // independent of the stack above it.
            org_y = height - (int) (btn_size * 0.5) - size_h;

            btn_Bottom.setFrame_2(org_x, org_y, size_w, size_h);
        }
        // 竖线
        subLine.setFrame_2(width-1, 0, 1, height);
    }

    /**
     * onStartTrackingTouch is sent after pan touch-down, after mute, solo and name-button taps,
     * and for any touch that reaches onTouchEvent of the bar.
     */
    public interface Home_Basic_Bar_Listener{
        void onBottomTouch(Home_Basic_Bar aButton);
        void onSoloTouch(Home_Basic_Bar aButton,Boolean value);
        void onMuteTouch(Home_Basic_Bar aButton,Boolean value);
        void panChange(Home_Basic_Bar aButton,float value);
        void homeSeekBarChange(Home_SeekBar aButton,float value);
        void onStartTrackingTouch(Home_Basic_Bar aButton);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false, so the touch is not consumed and the bar only reports that interaction
        // began.
        if(a_delegate!=null)
            a_delegate.onStartTrackingTouch(this);
        return false;
    }

    public void setA_delegate(Home_Basic_Bar_Listener a_delegate) {
        this.a_delegate = a_delegate;
    }

    /**
     * Only stores the flag; the layout changes at the next layoutSubviews.
     */
    public void setBlank(Boolean blank) {
        isBlank = blank;
    }

}
