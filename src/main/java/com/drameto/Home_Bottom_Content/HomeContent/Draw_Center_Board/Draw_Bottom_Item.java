/*
 * Draws the name strip under a channel: a background image chosen from the device type, the
 * current route and the channel type, with three labels stacked inside it. The labels are a
 * centred fixed name, a left-aligned editable name and a right-aligned tip number. draw_Item first
 * asks bottom_Image for the background resource, then lays out each label from the previous one's
 * bottom edge. All three labels share one margin of 3.2% of the frame width, so the layout scales
 * with the strip's width. The route is read from the shared ProHandle.cur_router_item at draw
 * time, so a route change takes effect on the next draw.
 */
package com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board;

import android.graphics.Bitmap;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.Draw_Item.Basic_Draw_Item;
import com.drameto.AppTheme.Draw_Item.Draw_Label_Item;
import com.drameto.ksandriodapp.R;

public class Draw_Bottom_Item extends Basic_Draw_Item {

    /**
     * This field is not read by draw_Item, which always gets its background from bottom_Image.
     */
    public int bottom_img = R.mipmap.bar_ch_name_btn;

    public Draw_Label_Item fix_name_item = new Draw_Label_Item();
    public Draw_Label_Item change_name_item = new Draw_Label_Item();
    public Draw_Label_Item tip_num_item = new Draw_Label_Item();

    public Draw_Bottom_Item() {
        super();

        fix_name_item.font_size = 18;
        fix_name_item.font_bold = true;
        fix_name_item.alignment = Draw_Label_Item.GC_Alignment.GC_Alignment_Center;
        fix_name_item.text_color = R.color.white;

        change_name_item.font_size = 16;
        change_name_item.alignment = Draw_Label_Item.GC_Alignment.GC_Alignment_Left;
        change_name_item.text_color = R.color.black;

        tip_num_item.font_size = 16;
        tip_num_item.alignment = Draw_Label_Item.GC_Alignment.GC_Alignment_Right;
        tip_num_item.text_color = R.color.black;
        // This placeholder is shown only until draw_Item passes the channel's own tip_num.
        tip_num_item.text = "-01";

    }


    @Override
    public void draw_Item(Object source_item) {
        // A hidden strip draws neither its background nor its labels.
        if (hidden) {
            return;
        }
        ChannelItem channel_item = (ChannelItem) source_item;

        int img_res = bottom_Image(channel_item);
        Bitmap bg_img = ProHandle.gc_bitmap(img_res);

        draw_Image(frame_item, bg_img);


        // The vertical inset is also taken from the width, so both insets match: with a 100-wide
        // frame, each one is 3.2.
        fix_name_item.frame_item.org_x = frame_item.org_x + frame_item.size_w * 0.032f;
        fix_name_item.frame_item.org_y = frame_item.org_y + frame_item.size_w * 0.032f;
        fix_name_item.frame_item.size_w = frame_item.size_w - (frame_item.size_w * 0.032f * 2);
        // The casts truncate, so a 201-high frame gives a 52-high name label (201 × 0.26 = 52.26).
        fix_name_item.frame_item.size_h = (int) (frame_item.size_h * 0.26);
        fix_name_item.draw_Item(ProHandle.gc_string(channel_item.fix_name));

        change_name_item.frame_item.org_x = fix_name_item.org_x();
        change_name_item.frame_item.size_w = fix_name_item.size_w();
        // The gap below the fixed name is two margins, which is 6.4 for a 100-wide frame.
        change_name_item.frame_item.org_y = fix_name_item.max_y() + (frame_item.size_w * 0.032f * 2);
        change_name_item.frame_item.size_h = (int) (frame_item.size_h * 0.3);
        change_name_item.draw_Item(channel_item.change_name());

        tip_num_item.frame_item.org_x = fix_name_item.org_x();
        tip_num_item.frame_item.size_w = fix_name_item.size_w();
        tip_num_item.frame_item.org_y = change_name_item.max_y() + (frame_item.size_w * 0.032f);
        // The tip label takes whatever height is left down to the strip's bottom edge, less one
        // margin. If the two labels above already reach past that point, the height comes out zero
        // or negative.
        tip_num_item.frame_item.size_h = (int) (max_y() - tip_num_item.frame_item.org_y - (frame_item.size_w * 0.032f));

        tip_num_item.draw_Item(channel_item.tip_num);
    }

    /**
     * Returns a background resource id, starting from bar_ch_name_btn and replacing it only when
     * the device, route and channel type match one of the cases. RS6012 and RS6015 devices colour
     * channels only on the AesOut, Monitor and FX routes. Every other device uses the Off, FX, AUX
     * and MTRX routes. A route type not listed for the device keeps the default image.
     */
    public int bottom_Image(ChannelItem channel_item) {

        int result_bottom_image = R.mipmap.bar_ch_name_btn;

        // DeviceItem.device_type is static, so every strip reads the same device.
        switch (DeviceItem.device_type) {
            case DeviceType_RS6012:
            case DeviceType_RS6015:
                switch (ProHandle.cur_router_item.router_type) {
                    // On these two routes, the FX, BLE, Mono and AES channels turn orange.
                    case RoutType_AesOut:
                    case RoutType_Monitor:
                        switch (channel_item.channel_type) {
                            case ChannelType_FX:
                            case ChannelType_BLE:
                            case ChannelType_Mono:
                            case ChannelType_AES:
                                result_bottom_image = R.mipmap.home_bt_name_orange;
                                break;
                            default:
                                result_bottom_image = R.mipmap.bar_ch_name_btn;
                                break;
                        }
                        break;
                    // On the FX route, the FX channel itself is not included, so it keeps the
                    // default image.
                    case RoutType_FX:
                        switch (channel_item.channel_type) {
                            case ChannelType_Mono:
                            case ChannelType_BLE:
                            case ChannelType_AES:
                                result_bottom_image = R.mipmap.home_bt_name_green;
                                break;
                            default:
                                result_bottom_image = R.mipmap.bar_ch_name_btn;
                                break;
                        }
                        break;
                    case RoutType_Off:
                        result_bottom_image = R.mipmap.bar_ch_name_btn;
                        break;
                    default:
                        break;
                }
                break;
            default:
                switch (ProHandle.cur_router_item.router_type) {
                    // With routing off, only the Main, AUX, Monitor and MTRX channels are marked
                    // green.
                    case RoutType_Off:
                        switch (channel_item.channel_type) {
                            case ChannelType_Main:
                            case ChannelType_AUX:
                            case ChannelType_Monitor:
                            case ChannelType_MTRX:
                                result_bottom_image = R.mipmap.home_bt_name_green;
                                break;
                            default:
                                result_bottom_image = R.mipmap.bar_ch_name_btn;
                                break;
                        }
                        break;
                    case RoutType_FX:
                        // cases are ChannelType ordinals
                        switch (channel_item.channel_type.ordinal()) {
                            case 0:
                            case 2:
                            case 3:
                                result_bottom_image = R.mipmap.home_bt_name_orange;
                                break;
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                                result_bottom_image = R.mipmap.home_bt_name_green;
                                break;
                            default:
                                result_bottom_image = R.mipmap.bar_ch_name_btn;
                                break;
                        }
                        break;
                    // The AUX route splits channels into an orange group and a green group.
                    // Channel types outside both groups keep the default image.
                    case RoutType_AUX:
                        switch (channel_item.channel_type) {
                            case ChannelType_Mono:
                            case ChannelType_AES:
                            case ChannelType_FX:
                            case ChannelType_USB:
                                result_bottom_image = R.mipmap.home_bt_name_orange;
                                break;
                            case ChannelType_AUX:
                            case ChannelType_MTRX:
                            case ChannelType_Main:
                            case ChannelType_Monitor:
                                result_bottom_image = R.mipmap.home_bt_name_green;
                                break;
                            default:
                                result_bottom_image = R.mipmap.bar_ch_name_btn;
                                break;
                        }
                        break;
                    // The MTRX route is the only case that uses the yellow image, for Main and
                    // AUX.
                    case RoutType_MTRX:
                        switch (channel_item.channel_type) {
                            case ChannelType_Main:
                            case ChannelType_AUX:
                                result_bottom_image = R.mipmap.home_bt_name_yellow;
                                break;
                            case ChannelType_MTRX:
                            case ChannelType_Monitor:
                                result_bottom_image = R.mipmap.home_bt_name_green;
                                break;
                            default:
                                result_bottom_image = R.mipmap.bar_ch_name_btn;
                                break;
                        }
                        break;
                    default:
                        break;

                }
                break;
        }
        return result_bottom_image;
    }

}
