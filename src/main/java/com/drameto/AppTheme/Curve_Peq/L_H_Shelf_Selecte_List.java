/*
 * Pop-up chooser whose grey rounded panel carries a triangular pointer at the top centre, with one
 * button per entry of ProParm.l_shelf_img_name_array stacked below it. A button's view id equals
 * its index: layoutSubviews looks buttons up by it, and a tap passes it to
 * L_H_Shelf_Selecte_List_Listener. Row 0 has a top-rounded background and the shelf icon; each
 * later row has a bottom-rounded background and the low-shelf icons, with a separate image for the
 * highlighted state.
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

public class L_H_Shelf_Selecte_List  extends UIView {
    private L_H_Shelf_Selecte_List_Listener l_h_shelf_list_listener;

    Path anglePath;
    /**
     * Pointer height set by layoutSubviews; until the first layout it is 0, so drawRect's triangle
     * collapses to a point.
     */
    int angle_h = 0;

    public L_H_Shelf_Selecte_List(Context context) {
        super(context);

        for (int i = 0; i < ProParm.l_shelf_img_name_array.length; i++) {
            Basic_Button btn = new Basic_Button(context);
            addView(btn);

            // Index-based ids must stay unique among the children, since findViewById(i) in
            // layoutSubviews depends on them.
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

                btn.setCenterImage(R.mipmap.peq_lowshelf_on, Basic_Button.ButtonState.UIControlState_Normal);
                btn.setCenterImage(R.mipmap.peq_lowshelf_on_down, Basic_Button.ButtonState.UIControlState_Hilighted);
            }

            btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button btn) {
                    if (l_h_shelf_list_listener != null) {
                        l_h_shelf_list_listener.l_H_Shelf_Selecte(btn.getId());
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

        // One pixel per gap is removed first, then the rest is split into n buttons plus half a
        // button for the pointer. For 3 entries and height 142: unit is 140, size_h is (int)(140 /
        // 3.5) = 40, and angle_h is 142 - 120 - 2 = 20.
        float unit = height - (ProParm.l_shelf_img_name_array.length - 1);
        size_h = (int)(unit / (ProParm.l_shelf_img_name_array.length + 0.5));

        angle_h = height - size_h * ProParm.l_shelf_img_name_array.length - (ProParm.l_shelf_img_name_array.length - 1);

        for (int i = 0; i < ProParm.l_shelf_img_name_array.length; i++) {
            Basic_Button btn = (Basic_Button)findViewById(i);

            // Each button starts one size_h plus a 1-pixel gap below the previous one, beginning
            // under the pointer.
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
        // The body starts at y = angle_h, where the triangle's base ends, and uses a corner radius
        // of a tenth of the width.
        canvas.drawRoundRect(0, angle_h, width, height, width / 10, width / 10, paint);
    }

    public void setL_h_shelf_list_listener(L_H_Shelf_Selecte_List_Listener l_h_shelf_list_listener) {
        this.l_h_shelf_list_listener = l_h_shelf_list_listener;
    }

    public interface L_H_Shelf_Selecte_List_Listener {
        public void l_H_Shelf_Selecte(int index);
    }
}
