/*
 * Edit text that passes every key event reaching it before the input method to a listener and can
 * be placed at absolute coordinates with setFrame0.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class Basic_EditText  extends AppCompatEditText {


    public int min_x;
    public int min_y;
    public int max_x;
    public int max_y;
    public int size_w = 0;
    public int size_h = 0;
    OnKeyBoardHideListener onKeyBoardHideListener;

    public Basic_EditText(Context context) {
        super(context);
        // A no-op listener is installed so onKeyPreIme can call it without a null check.
        setOnKeyBoardHideListener(new OnKeyBoardHideListener() {
            @Override
            public void onKeyHide(int keyCode, KeyEvent event) {

            }
        });
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        //这里可以根据你的需求，加上更多的判断
        onKeyBoardHideListener.onKeyHide(keyCode, event);
        // The listener sees both key down and up events, such as BACK while the keyboard is open,
        // and cannot change the result, which comes from super.
        return super.onKeyPreIme(keyCode, event);
    }

    public void setFrame0(int x,int y,int width,int height) {
        min_x = x;
        min_y = y;
        max_x = x + width;

        size_w = width;
        size_h = height;
        // max_y is assigned inside the argument list, as y + height.
        layout(min_x,min_y, max_x, max_y = height + y);
    }

    public void setOnKeyBoardHideListener(OnKeyBoardHideListener mListener) {
        this.onKeyBoardHideListener = mListener;
    }

    public interface OnKeyBoardHideListener{
        void onKeyHide(int keyCode, KeyEvent event);
    }

}
