/*
 * Builds a floating log overlay: a draggable handle button and a show/hide toggle button stacked
 * at the left, with a Suspension_Log panel to their right. The constructor creates the children,
 * publishes the log panel through ProHandle.log_info and sets its first visibility from the
 * toggle's selected state. layoutSubviews centres the handle and the panel vertically.
 * onTouchEvent moves the two buttons and the panel up and down together, but only for a gesture
 * that began on the handle. btn_Touch flips the toggle and passes its new state to the panel as
 * the hidden flag.
 */
package com.drameto.AppTheme.Float_Window;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class Float_Log_Window extends UIView implements Basic_Button.ButtonTap_Listener{
    /**
     * Set on every ACTION_DOWN, and true only when the press lands inside the handle. ACTION_MOVE
     * reads it to decide whether the group follows the finger.
     */
    Boolean canUpdate;
    Basic_Button suspension;
    Basic_Button hiddenWindow;
    Suspension_Log log_info;

    public Float_Log_Window(Context context) {
        super(context);

        suspension = new Basic_Button(context);
        addView(suspension);
        suspension.setUnEnabled(true);
        suspension.setBgImage(R.mipmap.suspension_off,Basic_Button.ButtonState.UIControlState_Normal);
        suspension.setTitle("日志", Basic_Button.ButtonState.UIControlState_Normal);
        suspension.setTitleColor(R.color.white,Basic_Button.ButtonState.UIControlState_Normal);
        suspension.setFontSize(16);
        suspension.setFontBold(true);

        hiddenWindow = new Basic_Button(context);
        addView(hiddenWindow);
        hiddenWindow.setBgImage(R.mipmap.suspension_off,Basic_Button.ButtonState.UIControlState_Normal);
        hiddenWindow.setBgImage(R.mipmap.suspension_on,Basic_Button.ButtonState.UIControlState_Selected);
        hiddenWindow.setTitle("隐藏", Basic_Button.ButtonState.UIControlState_Normal);
        hiddenWindow.setTitle("显示", Basic_Button.ButtonState.UIControlState_Selected);
        hiddenWindow.setTitleColor(R.color.white,Basic_Button.ButtonState.UIControlState_Normal);
        hiddenWindow.setFontSize(16);
        hiddenWindow.setFontBold(true);
        hiddenWindow.setDelegate(this);
        // The toggle starts selected. Its selected state is what the constructor and btn_Touch
        // pass to log_info.hidden.
        hiddenWindow.setSelecte_me(true);

        log_info = new Suspension_Log(context);
        addView(log_info);

        // Other code reaches the panel through this static field to write log lines. The panel is
        // built and added before it is published here.
        ProHandle.log_info = log_info;
        log_info.hidden(hiddenWindow.selecte_me);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Both buttons are 80x80 and sit at x = 0. The handle is centred vertically and the toggle
        // starts at the handle's max_y, directly below it.
        size_w = 80;
        size_h = size_w;
        org_x = 0;
        org_y = (height - size_h ) / 2;
        suspension.setFrame_2(org_x,org_y,size_w,size_h);
        hiddenWindow.setFrame_2(org_x,suspension.max_y,size_w,size_h);

        org_x = suspension.max_x;
        size_w = width - org_x;

        // The panel is four buttons tall and is centred on the window itself, not on the handle.
        // For example, with a height of 1000 the panel is 320 tall and its top is at 340.
        size_h = suspension.height*4;
        org_y = (height - size_h ) / 2;
        log_info.setFrame_2(org_x,org_y,size_w,size_h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Inside the handle, the gesture is claimed and the handle shows its pressed image
                // until ACTION_UP.
                if (isInControl(suspension,x, y)){
                    canUpdate = true;
                    suspension.setBgImage(R.mipmap.suspension_on,Basic_Button.ButtonState.UIControlState_Normal);
                }else{
                    canUpdate = false;
                }
                // Returning false for a press outside the handle declines the gesture, so Android
                // sends no further events of that gesture to this view.
                return canUpdate;
            case MotionEvent.ACTION_MOVE:
                if (canUpdate) {
                    size_w = suspension.width;
                    size_h = suspension.height;


                    org_x = suspension.org_x;
                    // This keeps the handle centred on the finger. Only y changes, because the x
                    // origin is copied from the handle's current frame.
                    org_y = (int)(y - size_h / 2);

                    // valueEE is how far the panel extends above and below the handle. Clamping
                    // org_y to [valueEE, height - size_h - valueEE] keeps the centred panel inside
                    // the window. For example, with 80-tall buttons and a 320-tall panel, valueEE
                    // is 120, so a finger at y = 50 gives org_y = 120 and the panel top lands at
                    // 0.
                    int valueEE = (log_info.height - size_h ) / 2;

                    if (org_y < valueEE){
                        org_y = valueEE;
                    }else if (org_y > height - size_h - valueEE){
                        org_y = height - size_h - valueEE;
                    }

                    //移动悬浮球
                    suspension.setFrame_2(org_x,org_y,size_w,size_h);
                    hiddenWindow.setFrame_2(org_x,suspension.max_y,size_w,size_h);

                    // The panel keeps its x, width and height. Its top is set so that its centre
                    // lines up with the handle's centre.
                    org_x = log_info.min_x;

                    size_w = log_info.width;
                    size_h = log_info.height;
                    org_y = org_y - (size_h- suspension.height)/2;

                    //移动信息栏
                    log_info.setFrame_2(org_x,org_y,size_w,size_h);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The pressed image is reset on every ACTION_UP, including gestures that began
                // outside the handle.
                suspension.setBgImage(R.mipmap.suspension_off,Basic_Button.ButtonState.UIControlState_Normal);
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void btn_Touch(Basic_Button button){
        // The selected state is flipped first, and the new value is then handed to the panel as
        // its hidden flag.
        button.setSelecte_me(!button.selecte_me);
        log_info.hidden(button.selecte_me);
    }

    /**
     * Hit-tests in this view's coordinates, since a child's getX/getY are relative to this parent.
     * The bounds are strict, so a point exactly on an edge does not count as inside.
     */
    private Boolean isInControl(View uiControl, float x, float y){
        float left = uiControl.getX();
        float right = uiControl.getX()+ uiControl.getWidth();
        float top = uiControl.getY();
        float bottom = uiControl.getY()+ uiControl.getHeight();
        if (left < x && x < right && top < y && y < bottom)
            return true;
        return false;
    }
}
