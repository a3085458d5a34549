/*
 * Pop-up chooser drawn as a grey rounded panel with a triangular pointer at its top centre. It
 * stacks one button per entry of ProParm.h_shelf_img_name_array vertically. Each button's view id
 * is its index, which layoutSubviews uses to find the button again and which the tap handler
 * reports through H_Shelf_Selecte_List_Listener. The first button gets a top-rounded background
 * and the shelf icon; each later one gets a bottom-rounded background and the high-shelf icons.
 */
package com.drameto.AppTheme.Curve_Peq;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

public class H_Shelf_Selecte_List extends UIView {
    private H_Shelf_Selecte_List_Listener h_shelf_list_listener;

    Path anglePath;
    /**
     * Height of the pointer triangle, recomputed in layoutSubviews; it stays 0 until the first
     * layout, so the triangle has no size before then.
     */
    int angle_h = 0;

    public H_Shelf_Selecte_List(Context context) {
        super(context);

        for (int i = 0; i < ProParm.h_shelf_img_name_array.length; i++) {
            Basic_Button btn = new Basic_Button(context);
            addView(btn);

            // The id doubles as the selection index; layoutSubviews relies on ids 0..n-1 to look
            // the buttons up with findViewById.
            btn.setId(i);
            btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);

            if (i == 0) {
                btn.setBgImage(R.mipmap.btn_round_top_off, Basic_Button.ButtonState.UIControlState_Normal);
                btn.setBgImage(R.mipmap.btn_round_top_on, Basic_Button.ButtonState.UIControlState_Hilighted);

                btn.setCenterImage(R.mipmap.peq_shelf_on, Basic_Button.ButtonState.UIControlState_Normal);
                btn.setCenterImage(R.mipmap.peq_shelf_on, Basic_Button.ButtonState.UIControlState_Hilighted);
            } else {
                btn.setBgImage(R.mipmap.btn_round_bottom_off, Basic_Button.ButtonState.UIControlState_Normal);
                btn.setBgImage(R.mipmap.btn_round_bottom_on, Basic_Button.ButtonState.UIControlState_Hilighted);

                btn.setCenterImage(R.mipmap.peq_hightshelf_on, Basic_Button.ButtonState.UIControlState_Normal);
                btn.setCenterImage(R.mipmap.peq_hightshelf_on_down, Basic_Button.ButtonState.UIControlState_Hilighted);
            }

            btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button btn) {
                    if (h_shelf_list_listener != null) {
                        h_shelf_list_listener.h_Shelf_Selecte(btn.getId());
                    }
                }
            });
        }

        anglePath =new Path();
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0;
        size_w = width;

        // Leaves a 1-pixel gap between neighbouring buttons and reserves about half a button
        // height on top for the pointer. With 2 entries and height 101: unit is 100, size_h is 40,
        // angle_h is 101 - 80 - 1 = 20, and the buttons sit at y 20 and 61.
        float unit = height - (ProParm.h_shelf_img_name_array.length - 1);
        size_h = (int)(unit / (ProParm.h_shelf_img_name_array.length + 0.5));

        // angle_h takes whatever height remains after the buttons and gaps, including rounding
        // leftovers.
        angle_h = height - size_h * ProParm.h_shelf_img_name_array.length - (ProParm.h_shelf_img_name_array.length - 1);

        for (int i = 0; i < ProParm.h_shelf_img_name_array.length; i++) {
            Basic_Button btn = (Basic_Button)findViewById(i);

            org_y = angle_h + (size_h + 1) * i;

            btn.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);

        anglePath.reset();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#404040"));

        anglePath.moveTo(width / 2, 0);
        anglePath.lineTo(width / 2 + angle_h, angle_h);
        anglePath.lineTo(width / 2 - angle_h, angle_h);
        anglePath.close();
        canvas.drawPath(anglePath, paint);
        canvas.drawRoundRect(0, angle_h, width, height, width / 10, width / 10, paint);
    }

    public void setH_shelf_list_listener(H_Shelf_Selecte_List_Listener h_shelf_list_listener) {
        this.h_shelf_list_listener = h_shelf_list_listener;
    }

    public interface H_Shelf_Selecte_List_Listener {
        public void h_Shelf_Selecte(int index);
    }
}
