/*
 * Vertical list of bus buttons drawn on a dark rounded panel topped by a small triangle. The
 * constructor picks the source list by device type and creates one button per item, using the list
 * index as its view id. layoutSubviews finds each button by that same id, and taps report that
 * index to the listener. drawRect uses the size_h left by layoutSubviews for the triangle and the
 * panel's top edge.
 */
package com.drameto.MiniPart.AutoMix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class AutoMix_Buses_List extends UIView
{

    /**
     * The list is the shared ProParm list itself, and index i in it is both the button's view id
     * and the value passed to busesCheckAt.
     */
    ArrayList<ChannelItem> automix_array;
    Path anglePath;

    public AutoMix_Buses_List(Context context)
    {
        super(context);

        // TF10, TF12 and MG12 use main_items, and every other device type uses aux_items.
        switch (DeviceItem.device_type)
        {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                automix_array = ProParm.main_items;
                break;
            default:
                automix_array = ProParm.aux_items;
                break;
        }

        anglePath = new Path();

        for (int i = 0; i < automix_array.size(); i++)
        {
            Basic_Button btn = new Basic_Button(context);
            btn.setTitle(automix_array.get(i).fix_name, Basic_Button.ButtonState.UIControlState_Normal);
            btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
            btn.setId(i);

            // The first button gets top-rounded images, the last bottom-rounded ones and the
            // middle ones plain images. With a single item only the top-rounded case applies,
            // because i == 0 is checked first.
            if (i == 0)
            {
                btn.setBgImage(R.mipmap.btn_round_top_off, Basic_Button.ButtonState.UIControlState_Normal);
                btn.setBgImage(R.mipmap.btn_round_top_on, Basic_Button.ButtonState.UIControlState_Hilighted);
            } else if (i == automix_array.size() - 1)
            {
                btn.setBgImage(R.mipmap.btn_round_bottom_off, Basic_Button.ButtonState.UIControlState_Normal);
                btn.setBgImage(R.mipmap.btn_round_bottom_on, Basic_Button.ButtonState.UIControlState_Hilighted);
            } else
            {
                btn.setBgImage(R.mipmap.effect_type_off, Basic_Button.ButtonState.UIControlState_Normal);
                btn.setBgImage(R.mipmap.effect_type_on, Basic_Button.ButtonState.UIControlState_Hilighted);
            }

            addView(btn);
            btn.setDelegate(new Basic_Button.ButtonTap_Listener()
            {
                @Override
                public void btn_Touch(Basic_Button sender)
                {
                    // The sender's id is its index in automix_array.
                    int btn_id = sender.getId();
                    if (delegate != null)
                        delegate.busesCheckAt(btn_id);
                }
            });
        }
    }

    @Override
    public void layoutSubviews()
    {
        super.layoutSubviews();

        org_x = 0;
        size_w = width;
        size_h = UILogic.longBarH;

        // The first button starts half a bar height down, under the triangle drawn in drawRect, so
        // button i's top is longBarH/2 + i*longBarH. For example, longBarH 40 puts button 2 at y
        // 100.
        spaceY = UILogic.longBarH / 2;
        for (int i = 0; i < automix_array.size(); i++)
        {
            // Finds the button given id i in the constructor.
            Basic_Button btn = (Basic_Button) findViewById(i);
            org_y = spaceY + size_h * i;
            btn.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    @Override
    public void drawRect(Canvas canvas)
    {
        super.drawRect(canvas);

        anglePath.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#404040"));
        // The triangle's tip is at the top center, and its base is size_h wide at y = size_h/2,
        // where the rounded panel begins. size_h is the bar height set in layoutSubviews, so a
        // draw before layout uses whatever size_h held.
        anglePath.moveTo(width / 2, 0);
        anglePath.lineTo(width / 2 + size_h / 2, size_h / 2);
        anglePath.lineTo(width / 2 - size_h / 2, size_h / 2);
        anglePath.close();
        canvas.drawPath(anglePath, paint);

        canvas.drawRoundRect(0, size_h / 2, width, height, 15, 15, paint);
    }

    /**************************************************************/
    //View API
    private AutoMix_Buses_List_Listener delegate;

    public void setDelegate(AutoMix_Buses_List_Listener delegate)
    {
        this.delegate = delegate;
    }

    /**
     * Receives the tapped button's index into the list chosen in the constructor.
     */
    public interface AutoMix_Buses_List_Listener
    {
        public void busesCheckAt(int buses_id);
    }
}
