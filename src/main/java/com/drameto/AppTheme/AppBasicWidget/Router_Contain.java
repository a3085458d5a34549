/*
 * Shows one slider per routing destination of a channel, either stacked in a preview or spread
 * side by side in a pop-up panel, and turns slider moves into saved values and device packets.
 * setAt_pop must run before setChannelType, since the bars are styled from at_pop and the pop-up
 * layout uses the title, line and close button it creates. setChannelType fills catRouterItemArray
 * and gives each bar a view id equal to its list index, and layoutSubviews and update_homeSeekBar
 * find bars again by that id. channel_item, set through setChannelItem, is the channel that every
 * slider change is saved and sent for.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class Router_Contain extends UIView implements Home_SeekBar.OnSeekBarChangeListener, Basic_Button.ButtonTap_Listener {
    /**
     * Receives homeSeek_Router for the edited channel and, where a link applies, for its side
     * channel; may stay null, in which case no one is told.
     */
    protected Router_Contain_Listener delegate;

    public Router_Contain(Context context) {
        super(context);
    }

    /**
     * Null until setChannelType runs; setChannelItem, update_homeSeekBar and layoutSubviews read
     * its size, so they must run after it.
     */
    public ArrayList<RouterItem> catRouterItemArray;

    public ChannelItem channel_item;
    /**
     * Refreshes every bar from the new channel; on TQ22, a main channel with a side channel also
     * pushes the side channel's values into the same bars.
     */
    public void setChannelItem(ChannelItem value) {
        channel_item = value;
        for (int i = 0; i < catRouterItemArray.size(); i++) {
            RouterItem routerItem = catRouterItemArray.get(i);
            if (routerItem != null) {
                update_homeSeekBar(value,routerItem);
                switch (DeviceItem.device_type) {
                    case DeviceType_TQ22:
                        if (value.have_side && value.channel_type == KSEnum.ChannelType.ChannelType_Main) {
                            ChannelItem side_channel = ProHandle.getSide_ChannelItem(value);
                            update_homeSeekBar(side_channel,routerItem);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Finds the bar for routerItem by its list index, shows its level as text, moves its slider,
     * and colours the track red when muted or white otherwise; unknown items are ignored.
     */
    public void update_homeSeekBar(ChannelItem value,RouterItem routerItem) {
        if (routerItem != null && catRouterItemArray.contains(routerItem)) {
            int index = catRouterItemArray.indexOf(routerItem);

            switch (DeviceItem.device_type) {
                case DeviceType_TQ22:
                    // On TQ22, channel 1 of a main channel with a side channel maps matrix items
                    // past the first half plus one, e.g. index 2 in a list of 8 becomes id 2 + 4 +
                    // 1 = 7.
                    if (value.channel_type == KSEnum.ChannelType.ChannelType_Main && value.have_side && value.channel_num == 1) {
                        if (routerItem.router_type == KSEnum.KSRoutType.RoutType_MTRX) {
                            index += catRouterItemArray.size() / 2 + 1;
                        }
                    }
                    break;
                default:
                    break;
            }
            Full_Info_Bar nificationBar = (Full_Info_Bar)this.findViewById(index);
            if (nificationBar != null) {
                float seekValue = ProHandle.getFit_SeekValue(value, routerItem);
                // Levels at or below -200 are shown as minus infinity rather than a dB figure.
                if (seekValue <= -200) {
                    nificationBar.setChangeInfo("-∞");
                } else {
                    nificationBar.setChangeInfo(format.format(seekValue) + "dB");
                }
                Home_SeekBar seekBar = (Home_SeekBar) nificationBar.key_view;
                seekBar.setRouterValue(seekValue);

                if (ProHandle.get_Fit_MuteState(value, routerItem)) {
                    seekBar.theme_seekColor(R.color.red);
                } else {
                    seekBar.theme_seekColor(R.color.white);
                }
            }
        }


    }


    Home_SeekBar down_Bar;
    Basic_Button close_btn;
    UIView line_bar;
    Basic_Label title_tv;
    /**
     * Chooses between the pop-up layout and the compact preview layout; it also decides the thumb
     * colours and the preview flags handed to each bar.
     */
    Boolean at_pop = false;
    /**
     * True builds the title label, divider line and close button and turns off outside-touch
     * dismissal; the background colour is set again on the last line in every case.
     */
    public void setAt_pop(Boolean value) {
        at_pop = value;
        if (value) {
            setAlpha(0.95f);
            setBgColor(R.color.clear);
            title_tv = new Basic_Label(context);
            addView(title_tv);
            title_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
            title_tv.setFontSize(35);
            title_tv.setFontBold(true);
            title_tv.setTextColor(R.color.white);
            title_tv.setText("路由分配");
            line_bar = new UIView(context);
            addView(line_bar);
            line_bar.setBgColor(R.color.gc_color_05);

            close_btn = new Basic_Button(context);
            addView(close_btn);
            close_btn.setBgImage(R.mipmap.close_btn, Basic_Button.ButtonState.UIControlState_Normal);
            close_btn.setDelegate(this);
            // Keeps taps outside the pop-up from closing it, so only the close button does.
            touch_out_side = false;
        }
        setBgColor(R.color.black);
    }

    /**
     * Creates one Full_Info_Bar wrapping a Home_SeekBar for each non-null item the channel type
     * routes to, using the list index as the view id; null entries leave their index unused.
     */
    public void setChannelType(KSEnum.ChannelType value) {
        catRouterItemArray = ProHandle.getRouterItemArray(value);
        for (int i = 0; i < catRouterItemArray.size(); i++) {
            RouterItem routerItem = catRouterItemArray.get(i);
            if (routerItem != null) {
                Home_SeekBar seekBar = new Home_SeekBar(context);
                seekBar.setFor_preview(!at_pop);
                seekBar.router_item = routerItem;

                Full_Info_Bar full_Info_Bar = new Full_Info_Bar(context,seekBar);
                full_Info_Bar.setForPreview(!at_pop);
                full_Info_Bar.setAt_pop(at_pop);
                full_Info_Bar.setTitle(routerItem.router_name);
                seekBar.setDelegate(this);
                full_Info_Bar.setId(i);
                this.addView(full_Info_Bar);
                // Pop-up thumbs are tinted by destination and source: AUX sends are orange from
                // Mono, AES, USB and FX channels, FX sends blue from Mono, AES and USB, matrix
                // sends yellow from AUX and Main; other pairs keep the default thumb.
                if (at_pop) {
                    switch (routerItem.router_type) {
                        case RoutType_AUX:
                            switch (value) {
                                case ChannelType_Mono:
                                    seekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_orange);
                                    break;
                                case ChannelType_AES:
                                    seekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_orange);
                                    break;
                                case ChannelType_USB:
                                    seekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_orange);
                                    break;
                                case ChannelType_FX:
                                    seekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_orange);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case RoutType_FX:
                            switch (value) {
                                case ChannelType_Mono:
                                    seekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_blue);
                                    break;
                                case ChannelType_AES:
                                    seekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_blue);
                                    break;
                                case ChannelType_USB:
                                    seekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_blue);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case RoutType_MTRX:
                            switch (value) {
                                case ChannelType_AUX:
                                    seekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_yellow);
                                    break;
                                case ChannelType_Main:
                                    seekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_yellow);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                }

            }
        }
    }



    /**
     * The pop-up path puts a 60-unit close button 15 units from the top and 75 units from the
     * right edge, a title across the full width, a divider, and then bars side by side.
     */
    public void layoutSubviews() {
        super.layoutSubviews();
        if (at_pop) {
            size_w = 60;
            size_h = size_w;
            org_x = width - (size_w * 5 / 4);
            spaceY = size_h/4;
            org_y = spaceY;
            close_btn.setFrame_2(org_x,org_y,size_w,size_h);

            org_x = 0;
            org_y = 2;
            size_w = width;
            // The title runs from y 2 down to the close button's bottom plus its top gap, 60 + 30
            // - 2 = 88 tall, ending at y 90.
            size_h = size_h + spaceY*2 - org_y;
            title_tv.setFrame_2(org_x,org_y,size_w,size_h);

            org_x = 5;
            size_h = 5;
            size_w = width - org_x * 2;
            // Centres the 5-unit line between the close button's bottom and the title's bottom:
            // with 75 and 90 it starts at 90 - (90 - 75 - 5) / 2 - 5 = 80.
            org_y = title_tv.max_y - (title_tv.max_y - close_btn.max_y - size_h)/2 - size_h;
            line_bar.setFrame_2(org_x,org_y,size_w,size_h);

            org_y = spaceY + close_btn.height + spaceY;
            spaceX = 30;
            size_w = width - spaceX * 2;
            size_h = height - org_y - spaceY;
            // Splits the width left after 30-unit side margins into equal bars with a 1-unit gap
            // between them; an empty list would divide by zero here.
            size_w = (size_w - (catRouterItemArray.size() - 1)) / catRouterItemArray.size();
            for (int i = 0; i < catRouterItemArray.size(); i++) {
                RouterItem routerItem = catRouterItemArray.get(i);
                if (routerItem != null) {
                    Full_Info_Bar full_Info_Bar = (Full_Info_Bar)this.findViewById(i);
                    org_x = spaceX + (size_w+1) * i;
                    full_Info_Bar.setFrame_2(org_x,org_y,size_w,size_h);
                }
            }
        } else {
            // The preview path stacks bars at 90% of the width, centred, starting one preview
            // height down, each twice the preview height tall.
            size_w = width * 9 / 10;
            org_x = (width - size_w)/2;
            org_y = UILogic.previewH;
            size_h = UILogic.previewH * 2;
            for (int i = 0; i < catRouterItemArray.size(); i++) {
                RouterItem routerItem = catRouterItemArray.get(i);
                if (routerItem != null) {
                    Full_Info_Bar full_Info_Bar = (Full_Info_Bar)this.findViewById(i);
                    full_Info_Bar.setFrame_2(org_x,org_y + size_h * i,size_w,size_h);
                }
            }
        }

    }

    /**
     * In the pop-up, fills the whole view as a rounded panel with radius 15 and then strokes a
     * 2-unit gray outline over the same rectangle.
     */
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);
        if (at_pop) {
            paint.reset();
            start_X = 0;
            start_Y = 0;
            end_X = width;
            end_Y = height;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ProHandle.gc_color(R.color.gc_color_04));
            canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 15, 15, paint);
            paint.setStrokeWidth(2);
            paint.setColor(ProHandle.gc_color(R.color.gray));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 15, 15, paint);
        }
    }

    /**
     * Only the close button has this view as its delegate, so any tap here closes the pop-up.
     */
    public void btn_Touch(Basic_Button button) {
        dismiss_Dialog();
    }

    /**
     * Shows levels with one decimal place, e.g. -6.25 becomes "-6.2" or "-6.3" depending on
     * rounding mode, with at least one whole digit.
     */
    DecimalFormat format = new DecimalFormat("#0.0");
    /**
     * Updates the moved bar's label, stores the value for channel_item, tells the delegate, then
     * sends a home-slider packet whose signal type, channel number and key index come from
     * ProHandle for this route and channel.
     */
    @Override
    public void home_Seek_Change(Home_SeekBar home_SeekBar, float seek_now) {
        RouterItem routerItem = home_SeekBar.router_item;
        Full_Info_Bar full_Info_Bar = (Full_Info_Bar)home_SeekBar.getParent();
        if (seek_now <= -200) {
            full_Info_Bar.setChangeInfo("-∞");
        } else {
            full_Info_Bar.setChangeInfo(format.format(seek_now) + "dB");
        }
        ProHandle.save_HomeSeekBar(channel_item, routerItem, seek_now);

        // The side channel is looked up once on the first change and then reused for later
        // changes.
        if (side_channel_item == null) {
            side_channel_item = ProHandle.getSide_ChannelItem(channel_item);
        }
        if (delegate != null) {
            delegate.homeSeek_Router(channel_item,routerItem);
            switch (routerItem.router_type) {
                // Matrix sends reach the side channel only when the channel is linked; other sends
                // reach it when the channel is Main or linked.
                case RoutType_MTRX:
                    if (channel_item.config_link) {
                        delegate.homeSeek_Router(side_channel_item, routerItem);
                    }
                    break;
                default:
                    if (channel_item.channel_type == KSEnum.ChannelType.ChannelType_Main || channel_item.config_link) {
                        delegate.homeSeek_Router(side_channel_item,routerItem);
                    }
                    break;
            }
        }
        KSEnum.SignalType fitSignalType = ProHandle.getFitSignalType(routerItem.router_type, channel_item.channel_type);
        int fitChannelNum = ProHandle.getFitChannelNum(routerItem,channel_item);
        int fitKeyIndex = ProHandle.getFitKeyIndex(fitSignalType,channel_item);
        // The value sent is read back through ProHandle after saving, not taken straight from the
        // slider.
        float seekValue = ProHandle.getFit_SeekValue(channel_item,routerItem);
        KSSendData.post_Com(channel_item,KSEnum.PacketType.Packet_Slider_Home_0x01_1,fitSignalType, fitChannelNum, fitKeyIndex,KSEnum.DataType.DataType_Float, seekValue);
    }

    /**
     * Cached side channel of channel_item used for linked delegate calls; it stays as first
     * resolved even if setChannelItem is called again.
     */
    public ChannelItem side_channel_item;
    @Override
    public void home_Seek_TouchDown(Home_SeekBar kSSeekBar) {
        if (down_Bar != null) {
            down_Bar.setFocus(false);
        }
        kSSeekBar.setFocus(true);
        down_Bar = kSSeekBar;
    }

    @Override
    public void home_Seek_TouchUp(Home_SeekBar kSSeekBar) {

    }
    public void setDelegate(Router_Contain_Listener delegate) {
        this.delegate = delegate;
    }

    public interface Router_Contain_Listener {
        void homeSeek_Router(ChannelItem channelItem, RouterItem routerItem);
    }
}
