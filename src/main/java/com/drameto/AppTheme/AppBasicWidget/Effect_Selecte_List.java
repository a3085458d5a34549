/*
 * Drop-down panel that lists effects as a column of buttons under a small pointer triangle. The
 * constructor creates one Basic_Button per EffectItem and uses its index as the view id, and each
 * tap maps that id back to the item for the listener. layoutSubviews finds the buttons by the same
 * ids to stack them. drawRect paints the dark background and pointer using angle_h, which is
 * computed during layout.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.drameto.AppPro.EffectItem;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class Effect_Selecte_List extends UIView{

    ArrayList<EffectItem> effect_array;
    Path anglePath;
    int angle_h = 0;

    public interface Effect_Selecte_List_Listener{
        void effect_Selecte(EffectItem selecteItem);
    }

    private Effect_Selecte_List_Listener effect_List_Listener;
    public void setEffect_List_Listener(Effect_Selecte_List_Listener effect_List_Listener) {
        this.effect_List_Listener = effect_List_Listener;
    }

    public Effect_Selecte_List(Context context,ArrayList<EffectItem> effect_array) {
        super(context);
        this.effect_array = effect_array;

        int i = 0;
        for (; i < effect_array.size(); i++) {
            Basic_Button effect_button = new Basic_Button(context);
            addView(effect_button);

            EffectItem item = effect_array.get(i);
            // The id doubles as the index into effect_array, both for the tap handler and for
            // findViewById in layoutSubviews.
            effect_button.setId(i);
            effect_button.setTitle(item.effectName(), Basic_Button.ButtonState.UIControlState_Normal);
            effect_button.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);

            // The first and last buttons get rounded top and bottom images. With a single effect,
            // only the top images are used.
            if (i == 0) { // 第一个
                effect_button.setBgImage(R.mipmap.btn_round_top_off, Basic_Button.ButtonState.UIControlState_Normal);
                effect_button.setBgImage(R.mipmap.btn_round_top_on, Basic_Button.ButtonState.UIControlState_Hilighted);
            } else if (i == effect_array.size() - 1) { // 最后一个
                effect_button.setBgImage(R.mipmap.btn_round_bottom_off, Basic_Button.ButtonState.UIControlState_Normal);
                effect_button.setBgImage(R.mipmap.btn_round_bottom_on, Basic_Button.ButtonState.UIControlState_Hilighted);
            } else {
                effect_button.setBgImage(R.mipmap.effect_type_off, Basic_Button.ButtonState.UIControlState_Normal);
                effect_button.setBgImage(R.mipmap.effect_type_on, Basic_Button.ButtonState.UIControlState_Hilighted);
            }

            Effect_Selecte_List self = this;
            effect_button.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button button) {
                    if (effect_List_Listener != null) {
                        EffectItem item = self.effect_array.get(button.getId());
                        effect_List_Listener.effect_Selecte(item);
                    }
                }
            });
        }

        anglePath = new Path();
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0;
        size_w = width;
        size_h = UILogic.longBarH;
        // Half the bar height is the pointer triangle's height, and the first button starts below
        // it. drawRect reads this value, so it stays 0 until layout has run.
        angle_h = size_h /2;

        int i = 0;
        for (; i < effect_array.size(); i++) {
            EffectItem item = effect_array.get(i);
            Basic_Button effect_button = (Basic_Button) findViewById(i);
            // Each button sits one pixel below the previous one; with bar height 40 the buttons
            // start at y = 20, 61, 102.
            org_y = angle_h + (size_h + 1) * i;
            effect_button.setFrame_2(org_x,org_y,size_w,size_h);
        }
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);

        anglePath.reset();

        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#404040"));
        // The triangle's apex is at the top centre, and its base, 2·angle_h wide, lies at y =
        // angle_h.
        anglePath.moveTo(width / 2,0);
        anglePath.lineTo((width/2) + angle_h,angle_h);
        anglePath.lineTo((width/2) - angle_h,angle_h);
        anglePath.close();
        canvas.drawPath(anglePath,paint);

        // The rounded body runs from the triangle base to the bottom, with corner radius one tenth
        // of the width, in the same fill colour as the triangle.
        canvas.drawRoundRect(0,angle_h,width,height,width / 10,width / 10,paint);
    }
}
