/*
 * Builds a confirmation panel with a bold title, a detail line, an optional bold red extra line
 * and a confirm/cancel button pair, all on a rounded background in the theme colour. Callers fill
 * the texts through the setters and register a Confirm_Operation_Listener. Either button calls
 * dismiss_Dialog first and then reports cancel or confirm to the listener, if one is set.
 * layoutSubviews places the title in the top quarter and the buttons at the bottom, then shares
 * the gap between them among the detail labels.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class Confirm_Operation  extends UIView {

    Basic_Label title_TV;  Basic_Label detail_TV;
    /**
     * Starts hidden, and only setMore reveals it; layoutSubviews then gives it the lower half of
     * the detail area.
     */
    Basic_Label more_detail_TV;

    // 取消、确认按钮
    public Basic_Button cancel_btn, confirmBtn;


    public void setTitle(String title) {
        title_TV.setText(title);
    }

    public void setDetail(String detail) {
        detail_TV.setText(detail);
    }

    public void setDetail(int info_RID) {
        String info = ProHandle.gc_string(info_RID);
        detail_TV.setText(info);
    }

    /**
     * Unhides the extra label as well as setting its text; the detail area is split only when
     * layoutSubviews runs again.
     */
    public void setMore(String detail){
        more_detail_TV.hidden(false);
        more_detail_TV.setText(detail);
    }

    /**
     * Turns the panel into a single-button notice: the hidden cancel button makes layoutSubviews
     * centre the confirm button, whose normal-state title is replaced with the given resource.
     */
    public void setNoCancel(int info_RID) {
        cancel_btn.hidden(true);
        confirmBtn.setTitle(info_RID, Basic_Button.ButtonState.UIControlState_Normal);
    }

    public Confirm_Operation(Context context) {
        super(context);

        addView(title_TV = new Basic_Label(context));

        addView(detail_TV = new Basic_Label(context));

        addView(cancel_btn = new Basic_Button(context));

        addView(confirmBtn = new Basic_Button(context));

        title_TV.setTextColor(R.color.black);
        title_TV.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        title_TV.setFontBold(true);
        title_TV.setFontSize(35);

        detail_TV.setTextColor(R.color.black);
        detail_TV.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        detail_TV.setFontSize(35);

        addView(more_detail_TV = new Basic_Label(context));
        more_detail_TV.setTextColor(R.color.black);
        more_detail_TV.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        more_detail_TV.setFontSize(35);
        more_detail_TV.setFontBold(true);
        // This second colour call replaces the black set above, so the extra line shows in red.
        more_detail_TV.setTextColor(R.color.red);
        more_detail_TV.hidden(true);

        cancel_btn.setTitle(R.string.home_091, Basic_Button.ButtonState.UIControlState_Normal);

        cancel_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        cancel_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Hilighted);

        cancel_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        cancel_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);

        confirmBtn.setTitle(R.string.home_053, Basic_Button.ButtonState.UIControlState_Normal);

        confirmBtn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        confirmBtn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Hilighted);

        confirmBtn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        confirmBtn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);


        cancel_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button sender) {
                // Both handlers call dismiss_Dialog before notifying the listener.
                dismiss_Dialog();
                if (delegate != null) {
                    delegate.cancel();
                }
            }
        });

        confirmBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button sender) {
                dismiss_Dialog();
                if (delegate != null) {
                    delegate.confirm();
                }
            }
        });


    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Bottom margin under the buttons, one fifteenth of the panel height.
        spaceY = height / 15;

        org_x = 0;
        org_y = 0;
        size_w = width;
        size_h = height / 4;
        title_TV.setFrame_2(org_x, org_y, size_w, size_h);

        if (cancel_btn.hidden) {
            // 只有一个确定按钮
            size_h = UILogic.longBarH;
            // Buttons keep a 215:98 width-to-height ratio, so if longBarH were 98 a button would
            // be 215 wide.
            size_w = size_h * 215 / 98;
            spaceX = (width - size_w) / 2;
            org_x = spaceX;
            org_y = height - spaceY - size_h;

            confirmBtn.setFrame_2(org_x, org_y, size_w, size_h);
        } else {
            // 两个按钮

            size_h = UILogic.longBarH;
            size_w = size_h * 215 / 98;

            // 计算左右位置
            spaceX = (width - size_w * 2) / 3;

            // There are three equal gaps around two buttons, with confirm on the left: a width of
            // 600 with 215-wide buttons gives spaceX = (600 - 430) / 3 = 56, so confirm starts at
            // 56 and cancel at 327.
            org_x = spaceX;
            org_y = height - spaceY - size_h;

            confirmBtn.setFrame_2(org_x, org_y, size_w, size_h);


            org_x = confirmBtn.max_x + spaceX;
            cancel_btn.setFrame_2(org_x, org_y, size_w, size_h);


        }

        // The buttons must be framed before this point, because the detail height runs from the
        // title's bottom down to confirmBtn's top edge.
        org_y = title_TV.max_y;

        size_w = width * 95 / 100;
        org_x = (width - size_w) / 2;
        int detail_h = confirmBtn.min_y - org_y;
        if(more_detail_TV.hidden){
            size_h = detail_h;
            detail_TV.setFrame_2(org_x, org_y, size_w, size_h);
        }else{
            // With the extra line shown, detail takes half the area and the extra label takes the
            // rest, so a height of 101 splits into 50 and 51.
            size_h = detail_h/2;
            detail_TV.setFrame_2(org_x, org_y, size_w, size_h);

            size_h = detail_h - size_h;
            org_y = detail_TV.max_y;
            more_detail_TV.setFrame_2(org_x, org_y, size_w, size_h);
        }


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
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 15, 15, paint);


    }

    //----------------------------- 代理 ------------------------------

    public interface Confirm_Operation_Listener {
        void cancel();
        void confirm();
    }

    /**
     * May stay null, in which case a tap only dismisses the dialog.
     */
    private Confirm_Operation_Listener delegate;

    public void setDelegate(Confirm_Operation_Listener listener) {
        delegate = listener;
    }


}
