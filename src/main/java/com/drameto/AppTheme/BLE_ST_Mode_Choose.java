/*
 * A popup card with a title, a description, a tip and two mode buttons, all text taken from string
 * resources. Tapping the first button reports Ble_ST_BlueTooth to the listener given by
 * setDelegate, and the second reports Ble_ST_Aes. The card neither closes nor changes its own
 * state on a tap. layoutSubviews stacks the labels from the top and pins the buttons near the
 * bottom, and drawRect fills a rounded background.
 */
package com.drameto.AppTheme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class BLE_ST_Mode_Choose extends UIView implements Basic_Button.ButtonTap_Listener{
    Basic_Label title_tv;
    Basic_Label detail_tv;
    Basic_Label tip_tv;
    Basic_Button ble_mode;
    Basic_Button st_mode;
    public interface BLE_ST_Mode_Choose_Listener{
        public void mode_Choose(KSEnum.Ble_ST_Type type);
    }
    /**
     * setDelegate must be called before either button can be tapped, because btn_Touch calls the
     * delegate directly.
     */
    private BLE_ST_Mode_Choose_Listener delegate;
    public BLE_ST_Mode_Choose(Context context) {
        super(context);
        addView(title_tv = new Basic_Label(context));
        addView(detail_tv = new Basic_Label(context));
        addView(tip_tv = new Basic_Label(context));
        addView(ble_mode = new Basic_Button(context));
        addView(st_mode = new Basic_Button(context));

        title_tv.setFontSize(30);
        detail_tv.setFontSize(25);
        tip_tv.setFontSize(20);

        title_tv.setFontBold(true);
        title_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        detail_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        tip_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);

        title_tv.setText(R.string.home_240);
        detail_tv.setText(R.string.home_241);
        tip_tv.setText(R.string.home_242);

        ble_mode.setTitle(R.string.home_243, Basic_Button.ButtonState.UIControlState_Normal);
        st_mode.setTitle(R.string.home_244, Basic_Button.ButtonState.UIControlState_Normal);

        ble_mode.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        ble_mode.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Hilighted);
        ble_mode.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        ble_mode.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);
        st_mode.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        st_mode.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Hilighted);
        st_mode.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        st_mode.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);

        ble_mode.setDelegate(this);
        st_mode.setDelegate(this);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        Boolean b=true;
        // Runs on every layout pass, with all four flags on and 15.
        setBorder(b, b,b,b,15);
        org_x=0;
        org_y=0;
        size_w = width;
        // Worked example for a 600 by 300 card with longBarH 60: the title takes the top 75, and
        // spaceY is 20.
        size_h = height/4;
        title_tv.setFrame_2(org_x, org_y, size_w, size_h);
        spaceY = height/15;

        // The buttons are 60 tall and 60*215/98 = 131 wide. spaceX is (600-262)/3 = 112, leaving
        // equal gaps left, between and right. They sit spaceY above the bottom, at y 220.
        size_h = UILogic.longBarH;
        size_w = size_h*215/98;
        spaceX = (width-size_w*2)/3;
        org_x = spaceX;
        org_y = height-spaceY-size_h;
        ble_mode.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = ble_mode.max_x+spaceX;
        st_mode.setFrame_2(org_x, org_y, size_w, size_h);

        // The space between the title and the buttons, minus one spaceY, is 220-75-20 = 125 here.
        size_h = st_mode.min_y-title_tv.max_y-spaceY;

        org_x=0;
        org_y=title_tv.max_y;
        size_w = width;
        // That space is split three fifths to the detail (75) and the rest to the tip (50), so any
        // rounding loss falls on the tip.
        size_h = size_h*3/5;
        detail_tv.setFrame_2(org_x, org_y, size_w, size_h);
        org_y=detail_tv.max_y;
        size_h = (st_mode.min_y-title_tv.max_y-spaceY)-size_h;
        tip_tv.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);
        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;
        paint.setStyle(Paint.Style.FILL);
        // Fills the whole card with the popup background colour, with corner radius 15.
        paint.setColor(ProHandle.gc_color(R.color.AppThemePopBgColor));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y,15,15, paint);
    }

    @Override
    public void btn_Touch(Basic_Button btn) {
        if (btn==ble_mode){
            delegate.mode_Choose(KSEnum.Ble_ST_Type.Ble_ST_BlueTooth);
        }else if (btn==st_mode){
            delegate.mode_Choose(KSEnum.Ble_ST_Type.Ble_ST_Aes);
        }
    }

    public void setDelegate(BLE_ST_Mode_Choose_Listener delegate) {
        this.delegate = delegate;
    }
}
