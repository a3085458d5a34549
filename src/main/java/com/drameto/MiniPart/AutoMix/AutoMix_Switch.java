/*
 * Shows the automix bus selector: a title, an arrow button that opens a popup list of channels,
 * and an on/off button for the chosen channel's automix. On TF10, TF12 and MG12 the title and
 * arrow are hidden and the channels come from ProParm.main_items; on every other device they come
 * from ProParm.aux_items. The chosen index lives in setup_item.automix_buses_check_at and is read
 * at construction, so it must be a valid index into that list. Choosing a bus in the popup updates
 * both buttons and notifies the listener, while tapping the enable button changes the channel's
 * flag and posts it to the device.
 */
package com.drameto.MiniPart.AutoMix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.PopupWindow;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class AutoMix_Switch extends UIView {

    /**
     * Hosts auto_mix_list. Its width and height are only set in layoutSubviews.
     */
    PopupWindow popup_window;

    AutoMix_Buses_List auto_mix_list;
    Basic_Label title_tv;
    AutoMix_Arrow_Button arrow_btn;
    Basic_Button enable_btn;
    ArrayList<ChannelItem> automix_array;
    /**
     * Channel whose name and automix flag the two buttons currently show. It is replaced whenever
     * a bus is picked in the popup.
     */
    ChannelItem cur_channel_item;

    private AutoMix_Switch_Listener delegate;

    public AutoMix_Switch(Context context) {
        super(context);

        title_tv = new Basic_Label(context);
        addView(title_tv);
        switch (DeviceItem.device_type) {
            case DeviceType_TQ18:
            case DeviceType_TQ22:
                title_tv.setText(R.string.home_331);
                break;
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
                title_tv.setText(R.string.home_384);
                break;
            default:
                title_tv.setText(R.string.home_090);
                break;
        }
        title_tv.setFontSize(30);
        title_tv.setFontBold(true);
        title_tv.setTextColor(R.color.white);
        title_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);

        arrow_btn = new AutoMix_Arrow_Button(context);
        addView(arrow_btn);

        enable_btn = new Basic_Button(context);
        addView(enable_btn);
        switch (DeviceItem.device_type) {
            case DeviceType_TQ18:
            case DeviceType_TQ22:
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
                enable_btn.setBgImage(R.mipmap.setup_big_btn, Basic_Button.ButtonState.UIControlState_Normal);
                enable_btn.setBgImage(R.mipmap.automix_on, Basic_Button.ButtonState.UIControlState_Selected);
                enable_btn.setTitle(R.string.home_336, Basic_Button.ButtonState.UIControlState_Normal);
                enable_btn.setTitle(R.string.home_337, Basic_Button.ButtonState.UIControlState_Selected);
                enable_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Normal);
                break;
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                enable_btn.setBgImage(R.mipmap.ks_0002, Basic_Button.ButtonState.UIControlState_Normal);
                enable_btn.setBgImage(R.mipmap.ks_0001, Basic_Button.ButtonState.UIControlState_Selected);
                enable_btn.setTitle(R.string.home_336, Basic_Button.ButtonState.UIControlState_Normal);
                enable_btn.setTitle(R.string.home_337, Basic_Button.ButtonState.UIControlState_Selected);
                enable_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
                break;
            default:
                enable_btn.setBgImage(R.mipmap.automix_off, Basic_Button.ButtonState.UIControlState_Normal);
                enable_btn.setBgImage(R.mipmap.automix_on, Basic_Button.ButtonState.UIControlState_Selected);
                enable_btn.setTitle(R.string.home_023, Basic_Button.ButtonState.UIControlState_Normal);
                enable_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
                break;
        }
        auto_mix_list = new AutoMix_Buses_List(context);
        popup_window = new PopupWindow();
        popup_window.setContentView(auto_mix_list);
        popup_window.setOutsideTouchable(true);

        // ArrayList.get throws IndexOutOfBoundsException if the stored check index is not within
        // the chosen list.
        switch (DeviceItem.device_type) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_MG12:
                title_tv.hidden(true);
                arrow_btn.hidden(true);
                automix_array = ProParm.main_items;
                cur_channel_item = automix_array.get(setup_item.automix_buses_check_at);
                break;
            default:
                automix_array = ProParm.aux_items;
                cur_channel_item = automix_array.get(setup_item.automix_buses_check_at);
                break;
        }
        arrow_btn.setTitle(cur_channel_item.fix_name);
        enable_btn.setSelecte_me(cur_channel_item.automix_enable);
        //delegate
        arrow_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                btn.setSelecte_me(!btn.selecte_me);
                popup_window.showAsDropDown(btn);
            }
        });
        auto_mix_list.setDelegate(new AutoMix_Buses_List.AutoMix_Buses_List_Listener() {
            @Override
            public void busesCheckAt(int check_at) {

                // Closes the popup first, then stores the index, shows the new channel's name and
                // flag, and notifies the listener with the channel item, not the index.
                popup_window.dismiss();
                setup_item.automix_buses_check_at = check_at;
                cur_channel_item = automix_array.get(check_at);
                arrow_btn.setTitle(cur_channel_item.fix_name);
                enable_btn.setSelecte_me(cur_channel_item.automix_enable);
                if (delegate != null) {
                    delegate.busesCheckAt(cur_channel_item);
                }
            }
        });
        popup_window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrow_btn.setSelecte_me(false);
            }
        });
        enable_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                btn.setSelecte_me(!btn.selecte_me);
                cur_channel_item.automix_enable = btn.selecte_me;

                int send_enable = 0;
                if (cur_channel_item.automix_enable) {
                    send_enable = 1;
                }
                KSSendData.post_Com(null, KSEnum.PacketType.Packet_Slider_Automix_Enable_0x60_96,
                        KSEnum.SignalType.Signal_Main, cur_channel_item.channel_num,
                        0, KSEnum.DataType.DataType_Int, send_enable);
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Title spans the left three fifths of the width, starts at height/6 and is a quarter of
        // the remaining height. For height 120 that gives a y of 20 and a height of 20.
        int title_w = width * 3 / 5;
        spaceY = height / 6;
        org_x = 0;
        org_y = spaceY;
        size_w = title_w;
        size_h = (height - spaceY * 2) / 4;
        title_tv.setFrame_2(org_x, org_y, size_w, size_h);

        // Arrow button is inset by title_w/15 on each side, is 4/3 of a long bar tall, and is
        // centered vertically in the space below the title.
        space = title_w / 15;
        size_h = UILogic.longBarH * 4 / 3;
        org_x = space;
        size_w = title_w - space * 2;
        org_y = title_tv.max_y + ((height - title_tv.max_y) - size_h) / 2;
        arrow_btn.setFrame_2(org_x, org_y, size_w, size_h);

        size_h = arrow_btn.size_h;
        // Enable button keeps a 182:85 width-to-height ratio at the arrow button's height and is
        // centered horizontally within the right two fifths of the width.
        size_w = size_h * 182 / 85;
        org_y = title_tv.max_y + ((height - title_tv.max_y) - size_h) / 2;
        org_x = arrow_btn.max_x + space + ((width * 2 / 5 - size_w) / 2);
        enable_btn.setFrame_2(org_x, org_y, size_w, size_h);

        // Popup is one long bar tall per channel plus half a bar, and as wide as the title.
        popup_window.setHeight(automix_array.size() * UILogic.longBarH + UILogic.longBarH / 2);
        popup_window.setWidth(title_tv.size_w);
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);

        // Fills the whole view with a rounded background, unlike the outline drawn by the seek
        // panel.
        start_X = 0;
        start_Y = 0;
        end_X   = width;
        end_Y   = height;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.sceneSetup));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 15, 15, paint);
    }

    /**
     * Compares by reference, so only an update for the exact channel object now shown refreshes
     * the enable button; updates for other channels are ignored.
     */
    public void update_Automix_Enable(ChannelItem item) {
        if (item == cur_channel_item) {
            enable_btn.setSelecte_me(cur_channel_item.automix_enable);
        }
    }

    public void setDelegate(AutoMix_Switch_Listener newDelegate) {
        delegate = newDelegate;
    }
    /**
     * Implemented by the owner, which is told each time a different bus is picked in the popup.
     */
    public interface AutoMix_Switch_Listener {
        void busesCheckAt(ChannelItem item);
    }
}
