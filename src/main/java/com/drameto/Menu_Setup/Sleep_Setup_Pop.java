/*
 * Shows a rounded pop-up with a sleep on/off switch, a 1–60 slider for the time to sleep, a
 * confirm button and a close button, all started from the values in setup_item. Each control
 * reports back through this class, which implements the button, slider and switch listener
 * interfaces. The switch and the slider write their new value into setup_item and post it at once.
 * Confirm posts only after a confirmation dialog is accepted. Close passes control to the owner
 * through Sleep_Setup_Pop_Listener. All three posts use Packet_Sleep_Setup_0x58_88 and differ in
 * the pair of numeric arguments: 0,0 for the switch, 1,1 for confirm and 2,2 for the slider.
 */
package com.drameto.Menu_Setup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.AppBasicWidget.Switch_Bar;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class Sleep_Setup_Pop extends UIView implements Basic_Button.ButtonTap_Listener,Basic_SeekBar.SeekBar_Change_Listener,Switch_Bar.Switch_Bar_Listener{

    /**
     * Owner notified when the close button is tapped; if it is never set, tapping close does
     * nothing.
     */
    private Sleep_Setup_Pop_Listener delegate;

    Basic_Label tv_sleep;
    Switch_Bar switch_bar;
    Basic_Button btn_confirm;
    Basic_SeekBar seek_bar_time;
    Full_Info_Bar full_info_bar;
    Basic_Button btn_close;

    public Sleep_Setup_Pop(Context context) {
        super(context);

        addView(tv_sleep=new Basic_Label(context));
        tv_sleep.setText(R.string.home_168);
        tv_sleep.setFontSize(25);
        tv_sleep.setFontBold(true);

        addView(switch_bar=new Switch_Bar(context));
        switch_bar.setBarTip(R.string.home_169,R.string.home_170);
        switch_bar.setTextColor(R.color.black);
        switch_bar.setDelegate(this);
        switch_bar.setOnState(setup_item.sleep_on);

        addView(btn_confirm=new Basic_Button(context));
        btn_confirm.setTitle(R.string.home_171, Basic_Button.ButtonState.UIControlState_Normal);
        btn_confirm.setBgImage(R.mipmap.btn_all_round_off,Basic_Button.ButtonState.UIControlState_Normal);
        btn_confirm.setBgImage(R.mipmap.btn_all_round_on,Basic_Button.ButtonState.UIControlState_Hilighted);
        btn_confirm.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        btn_confirm.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);
        btn_confirm.setDelegate(this);

        // The seek bar is built before the info bar because Full_Info_Bar takes it in its
        // constructor; only the info bar is added as a subview, so it carries the slider.
        seek_bar_time=new Basic_SeekBar(context);
        addView(full_info_bar=new Full_Info_Bar(context,seek_bar_time));
        full_info_bar.occupy=0.8f;
        full_info_bar.setTitle(R.string.home_172);
        full_info_bar.setTextColor(R.color.black);
        seek_bar_time.setDelegate(this);
        // The range and step are set before time_to_sleep applies the stored value, so the range
        // is already in place when the current value is set.
        seek_bar_time.setRange(1,60);
        seek_bar_time.setPrecision(1);
        time_to_sleep(setup_item.time_to_sleep);

        addView(btn_close=new Basic_Button(context));
        btn_close.setTitle(R.string.home_173, Basic_Button.ButtonState.UIControlState_Normal);
        btn_close.setBgImage(R.mipmap.btn_all_round_off,Basic_Button.ButtonState.UIControlState_Normal);
        btn_close.setBgImage(R.mipmap.btn_all_round_on,Basic_Button.ButtonState.UIControlState_Hilighted);
        btn_close.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        btn_close.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);
        btn_close.setDelegate(this);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Margins scale with the pop-up's height: a height of 400 gives a 40 px gap on the left,
        // top and right.
        int space= height /10;
        org_x = space;
        org_y = space;
        size_h = UILogic.longBarH;
        size_w = size_h *2;
        tv_sleep.setFrame_2(org_x,org_y,size_w,size_h);

        size_h = UILogic.longBarH;
        // The confirm button keeps a 215:98 width-to-height ratio; if longBarH is 98 it is 215
        // wide, placed flush against the right margin.
        size_w = size_h *215/98;
        org_x = width-space-size_w;
        btn_confirm.setFrame_2(org_x,org_y,size_w,size_h);

        // The switch bar fills the gap between the label's right edge and the confirm button's
        // left edge, so both of those frames must be set before this line.
        org_x = tv_sleep.max_x;
        size_w = btn_confirm.min_x-org_x;
        switch_bar.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = space;
        org_y= switch_bar.max_y;
        size_w = width-2* space;
        size_h = UILogic.longBarH*2;
        full_info_bar.setFrame_2(org_x,org_y,size_w,size_h);

        size_h = UILogic.longBarH;
        size_w = size_h *215/98;
        // The close button's right edge sits half a button width inside the right margin. For
        // example, width 800, space 40 and size_w 215 give org_x = 800 − 40 − 322 = 438.
        org_x = width-space-size_w*3/2;
        org_y= full_info_bar.max_y+space;
        btn_close.setFrame_2(org_x,org_y,size_w,size_h);
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);

        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.AppThemePopBgColor));
        // Fills the whole bounds with the theme's pop-up background, with corners of radius 15, so
        // the pop-up has a visible card behind its subviews.
        canvas.drawRoundRect(start_X, start_Y,end_X, end_Y, 15, 15, paint);
    }

    /**
     * Both the slider position and the text beside it are taken from setup_item.time_to_sleep, so
     * callers store the new value there before calling this.
     */
    public void time_to_sleep(int time){
        seek_bar_time.setCurrentValue(setup_item.time_to_sleep);
        full_info_bar.setChangeInfo(setup_item.time_to_sleep+"");
    }

    @Override
    public void btn_Touch(Basic_Button basic_button) {

        // Confirm does not post straight away: it opens a confirmation dialog sized by
        // UILogic.tip_popW/tip_popH, and the packet goes out only from that dialog's confirm
        // callback.
        if(basic_button==btn_confirm){
            Confirm_Operation confirm_operation = ProHandle.confirm();
            confirm_operation.setDetail(R.string.home_174);
            show_Dialog(confirm_operation,UILogic.tip_popW,UILogic.tip_popH);
            confirm_operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                @Override
                public void confirm() {
                    // Fixed value 1 with the 1,1 argument pair; cancel sends nothing and leaves
                    // the dialog's caller state unchanged.
                    KSSendData.post_Com(null, KSEnum.PacketType.Packet_Sleep_Setup_0x58_88, KSEnum.SignalType.Signal_Main,1,1,KSEnum.DataType.DataType_Int,1);
                }

                @Override
                public void cancel() {

                }
            });
        }else if (basic_button==btn_close){

            if(delegate!=null){
                delegate.close();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(Basic_SeekBar seekBar, float progress) {
        // The float progress is cut to an int (12.7 becomes 12) and stored first, because
        // time_to_sleep reads the stored value to refresh the slider and its label.
        setup_item.time_to_sleep= (int) progress;
        time_to_sleep(setup_item.time_to_sleep);
        // A packet is posted on every progress change rather than on release, so a drag sends one
        // packet per reported step.
        KSSendData.post_Com(null, KSEnum.PacketType.Packet_Sleep_Setup_0x58_88, KSEnum.SignalType.Signal_Main,2,2,KSEnum.DataType.DataType_Int,setup_item.time_to_sleep);
    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekBar) {

    }

    @Override
    public void switch_Block(Boolean value) {
        // The new switch state is stored in setup_item and posted as 1 for on or 0 for off.
        setup_item.sleep_on=value;

        int sleep_on_value = value?1:0;
        KSSendData.post_Com(null, KSEnum.PacketType.Packet_Sleep_Setup_0x58_88, KSEnum.SignalType.Signal_Main,0,0,KSEnum.DataType.DataType_Int,sleep_on_value);

    }

    /**
     * Implemented by the owner so it can dismiss the pop-up; close is the only event reported.
     */
    public interface Sleep_Setup_Pop_Listener {
        void close();
    }

    public void setDelegate(Sleep_Setup_Pop_Listener delegate) {
        this.delegate = delegate;
    }

}
