/*
 * A Basic_Button that also draws a bitmap on its right side, with the bitmap chosen by button
 * state. setRightImage stores one bitmap per state, and the setButtonState override copies the
 * matching bitmap into rightImage. drawRect then paints rightImage into a square inset at the
 * right edge.
 */
package com.drameto.AppTheme.Curve_Peq;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;

/**
 * 带右侧图标的PEQ模式按钮
 */
public class PeqMode_Button extends Basic_Button {
    /**
     * The bitmap drawn by drawRect; null draws nothing.
     */
    private Bitmap rightImage;// 自定义的右图

    /**
     * Storing the Normal image also calls setButtonState(Normal), which shows it at once but
     * resets the button to Normal; Selected and Hilighted images are only stored and appear on the
     * next matching state change.
     */
    public void setRightImage(int resid,ButtonState buttonState) {
        Bitmap bitmap = ProHandle.gc_bitmap(resid);
        switch (buttonState){
            case UIControlState_Normal:
                rightImage_Normal = bitmap;
                setButtonState(ButtonState.UIControlState_Normal);
                break;
            case UIControlState_Selected:
                rightImage_Selected = bitmap;
                break;
            case UIControlState_Hilighted:
                rightImage_Hilighted = bitmap;
                break;
        }
    }
    private Bitmap rightImage_Normal;// 右图
    private Bitmap rightImage_Selected;// 右图
    private Bitmap rightImage_Hilighted;// 右图

    public PeqMode_Button(Context context) {
        super(context);
    }

    @Override
    protected void setButtonState(ButtonState buttonState) {
        super.setButtonState(buttonState);
        // When the state has no stored bitmap, rightImage keeps whatever was shown before.
        switch (buttonState){
            case UIControlState_Normal:
                if (rightImage_Normal != null){
                    rightImage = rightImage_Normal;
                }

                break;
            case UIControlState_Hilighted:
                if (rightImage_Hilighted != null){
                    rightImage = rightImage_Hilighted;
                }

                break;
            case UIControlState_Selected:
                if (rightImage_Selected != null){
                    rightImage = rightImage_Selected;
                }
                break;

        }
    }
    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);
        if (rightImage != null) {
            srcRect.left = 0;
            srcRect.top = 0;
            srcRect.right = rightImage.getWidth();
            srcRect.bottom = rightImage.getHeight();
            // Example: width 200, height 50 and noneSpace 10 give an inset of 5 and a destination
            // of 155,5 to 195,45, a 40×40 square flush right.
            float rightMinWith = noneSpace * 0.5f;
            rectF.left = width - rightMinWith - (height - 2.0f * rightMinWith);
            rectF.top = rightMinWith;
            rectF.right = width - rightMinWith;
            rectF.bottom = height - rightMinWith;
            canvas.drawBitmap(rightImage, srcRect, rectF, paint);


        }
    }


}
