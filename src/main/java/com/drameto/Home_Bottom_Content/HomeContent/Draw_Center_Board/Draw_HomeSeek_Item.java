/*
 * Draws a vertical fader for one channel and turns touch positions back into fader values.
 * draw_Item lays out a groove, a scale of dots and labels and a thumb bitmap, placing the thumb
 * from channel_item.fit_Seek() on a piecewise scale. It also stores the layout lengths in fields.
 * seek_Move reads those same fields to map a touch y back to a value, so it depends on draw_Item
 * having run for the current frame size. Before any draw the fields are 0 and every touch gives
 * -200. thumb_Bitmap picks the thumb image from the device type, the current router type and the
 * channel type.
 */
package com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.Draw_Item.Basic_Draw_Item;
import com.drameto.AppTheme.Draw_Item.Frame_Item;
import com.drameto.ksandriodapp.R;

public class Draw_HomeSeek_Item extends com.drameto.AppTheme.Draw_Item.Basic_Draw_Item {
    /**
     * Bounds of the thumb from the last draw, with its offset and size truncated to whole pixels.
     */
    public Frame_Item thumb_frame = new Frame_Item();
    public boolean can_move = false;
    ChannelItem channel_item;
    /**
     * Layout lengths set by draw_Item and read by seek_Move: v_space is half the thumb height,
     * oneLinearH one scale unit, linearH four units and twoLinearH a third of a unit.
     */
    float linearH;
    float obj_thumb_h;
    float obj_thumb_w;
    float oneLinearH;
    float twoLinearH;
    float v_space;

    /**
     * Returns blue unless the current router type and the channel type call for orange, green or
     * yellow. A router type not handled for the device leaves thumb at 0, and that value goes to
     * ProHandle.gc_bitmap unchanged.
     */
    public Bitmap thumb_Bitmap(ChannelItem channelItem) {
        int thumb = 0;

        switch (DeviceItem.device_type) {

            // On RS6015 and RS6012, routing off gives every channel blue. AesOut and Monitor make
            // Mono, AES, BLE and FX orange, and FX routing makes Mono, AES and BLE green.
            case DeviceType_RS6015:
            case DeviceType_RS6012: {

                switch (ProHandle.cur_router_item.router_type) {


                    case RoutType_Off:

                        thumb = R.mipmap.h_home_thumb_blue;
                        break;

                    case RoutType_AesOut:
                    case RoutType_Monitor:
                        switch (channelItem.channel_type) {

                            case ChannelType_Mono:
                            case ChannelType_AES:

                            case ChannelType_BLE:
                            case ChannelType_FX:

                                thumb = R.mipmap.h_home_thumb_orange;
                                break;

                            default:
                                thumb = R.mipmap.h_home_thumb_blue;
                                break;
                        }
                        break;

                    case RoutType_FX: {

                        switch (channelItem.channel_type) {

                            case ChannelType_Mono:
                            case ChannelType_AES:

                            case ChannelType_BLE:

                                thumb = R.mipmap.h_home_thumb_green;

                                break;

                            default:
                                thumb = R.mipmap.h_home_thumb_blue;
                                break;
                        }
                    }


                    break;


                    default:


                }
            }
            break;


            // On other devices, routing off makes AUX, MTRX, Main and Monitor green. AUX routing
            // adds orange for Mono, AES, FX and USB. MTRX routing uses yellow for AUX and Main and
            // green for MTRX and Monitor.
            default: {

                switch (ProHandle.cur_router_item.router_type) {


                    case RoutType_Off:

                        switch (channelItem.channel_type) {

                            case ChannelType_AUX:
                            case ChannelType_MTRX:
                            case ChannelType_Main:
                            case ChannelType_Monitor:

                                thumb = R.mipmap.h_home_thumb_green;
                                break;

                            default:
                                thumb = R.mipmap.h_home_thumb_blue;
                                break;
                        }
                        break;

                    case RoutType_FX: {

                        // matched by ChannelType ordinal
                        switch (channelItem.channel_type.ordinal()) {

                            case 0:
                            case 2:
                            case 3:

                                thumb = R.mipmap.h_home_thumb_orange;

                                break;

                            case 5:
                            case 6:
                            case 8:
                            case 9:

                                thumb = R.mipmap.h_home_thumb_green;

                                break;

                            default:
                                thumb = R.mipmap.h_home_thumb_blue;
                                break;
                        }
                    }


                    break;


                    case RoutType_AUX:

                        switch (channelItem.channel_type) {

                            case ChannelType_Mono:
                            case ChannelType_AES:

                            case ChannelType_FX:

                            case ChannelType_USB:

                                thumb = R.mipmap.h_home_thumb_orange;
                                break;

                            case ChannelType_AUX:
                            case ChannelType_MTRX:
                            case ChannelType_Main:
                            case ChannelType_Monitor:


                                thumb = R.mipmap.h_home_thumb_green;
                                break;

                            default:
                                thumb = R.mipmap.h_home_thumb_blue;
                                break;
                        }

                        break;


                    case RoutType_MTRX:

                        switch (channelItem.channel_type) {

                            case ChannelType_AUX:

                            case ChannelType_Main:

                                thumb = R.mipmap.h_home_thumb_yellow;
                                break;


                            case ChannelType_MTRX:
                            case ChannelType_Monitor:


                                thumb = R.mipmap.h_home_thumb_green;
                                break;

                            default:
                                thumb = R.mipmap.h_home_thumb_blue;
                                break;
                        }

                        break;

                }

            }

        }


        return ProHandle.gc_bitmap(thumb);
    }

    @Override
    public void draw_Item(Object object) {
        ChannelItem channel_item = (ChannelItem) object;
        this.channel_item = channel_item;
        Paint paint = Basic_Draw_Item.share_paint;
        Canvas canvas = Basic_Draw_Item.share_canvas;
        RectF rectF = Basic_Draw_Item.share_rectF;
        // The thumb is 73% of the frame width and 55% as tall as it is wide, so size_w 60 gives
        // about 43.8 by 24.1.
        float thumb_w = frame_item.size_w * 0.73f;
        float thumb_h = 0.55f * thumb_w;
        this.v_space = thumb_h / 2.0f;
        // The travel is split into five units. Four cover +10 to -30 in steps of 10. The fifth is
        // cut into thirds (twoLinearH) for -30 to -40, -40 to -60 and -60 to -200. Example: size_h
        // 300 and size_w 60 give thumb_h ≈ 24.1, oneLinearH ≈ 55.2 and twoLinearH ≈ 18.4.
        this.oneLinearH = (frame_item.size_h - thumb_h) / 5.0f;
        this.linearH = this.oneLinearH * 4.0f;
        this.twoLinearH = this.oneLinearH / 3.0f;
        // The groove is a sixth of the thumb width and centered within it. It starts 0.4 thumb
        // heights below the top and leaves as much at the bottom. Example: thumb_w 43.8 gives a
        // groove 7.3 wide at x 18.25.
        float groove_w = thumb_w / 6.0f;
        float groove_x = (thumb_w - groove_w) / 2.0f;
        float groove_pad = thumb_h * 0.8f;
        float groove_top = groove_pad / 2.0f;
        float groove_h = frame_item.size_h - groove_pad;
        rectF.left = frame_item.org_x + groove_x;
        rectF.top = frame_item.org_y + groove_top;
        rectF.right = (frame_item.org_x + groove_x) + groove_w;
        rectF.bottom = (frame_item.org_y + groove_top) + groove_h;
        float groove_r = groove_w / 2.0f;
        paint.setColor(ProHandle.gc_color(R.color.black));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rectF, groove_r, groove_r, paint);
        // Dot radius. Label text is 3.5 times this size, and each label is centered in the space
        // right of label_x.
        float dot_r = thumb_h / 11.0f;
        float label_x = (0.8361399f * thumb_w) + dot_r;
        // Labels show magnitudes only: row 0 is +10, row 1 is 0, rows 2 to 4 are -10 to -30, and
        // the last row, five units down, is the bottom end of the travel.
        String[] row_labels = {"10", "⓪", "10", "20", "30", "Inf"};
        String[] sub_labels = {"40", "60"};
        paint.setTextSize(dot_r * 3.5f);
        paint.setColor(ProHandle.gc_color(R.color.white));
        // Each row sits at v_space plus i units, which is where the thumb's center lands for that
        // value, so the dots line up with the thumb.
        for (int i = 0; i < 6; i++) {
            float row_y = frame_item.org_y + this.v_space + (this.oneLinearH * i);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(frame_item.org_x + (0.8361399f * thumb_w), row_y, dot_r, paint);
            String str = row_labels[i];
            float measureText = paint.measureText(str);
            // Centers the label in the width left between label_x and the frame's right edge.
            float label_pad = ((frame_item.size_w - label_x) - measureText) / 2.0f;
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            canvas.drawText(str, (frame_item.org_x + label_x + label_pad), ((Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2.0f) + row_y, paint);
            // After the -30 row, two extra rows one and two thirds of a unit lower mark -40 and
            // -60, at the same breaks the thumb scale uses.
            if (i == 4) {
                for (int sub_i = 1; sub_i < 3; sub_i++) {
                    float sub_row_y = (this.twoLinearH * sub_i) + row_y;
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(frame_item.org_x + (0.8361399f * thumb_w), sub_row_y, dot_r, paint);
                    String sub_label = sub_labels[sub_i - 1];
                    float sub_text_w = paint.measureText(sub_label);
                    float sub_label_pad = ((frame_item.size_w - label_x) - sub_text_w) / 2.0f;
                    Paint.FontMetrics sub_fontMetrics = paint.getFontMetrics();
                    canvas.drawText(sub_label, (frame_item.org_x + label_x + sub_label_pad), sub_row_y + ((Math.abs(sub_fontMetrics.ascent) - sub_fontMetrics.descent) / 2.0f), paint);
                }
            }
        }
        // thumb_offset is the thumb's top offset. Because the thumb is thumb_h high, its center
        // lands on the row line at v_space + thumb_offset. Example with oneLinearH 55.2: fit 0
        // gives 55.2 (the ⓪ row), and fit -50 gives 220.8 + 18.4 + 9.2 = 248.4.
        float thumb_offset = 0.0f;
        float fit_Seek = channel_item.fit_Seek();
        // Each band is linear and meets the next at its edges: -30 gives exactly linearH, -40 adds
        // one twoLinearH and -60 adds two. At -200 or below, size_h - thumb_h equals linearH plus
        // three twoLinearH. Example: fit -100 gives 220.8 + 36.8 + 40 * 18.4 / 140 ≈ 262.9.
        if (fit_Seek >= -30.0d) {
            if (fit_Seek >= 10.0d) {
                thumb_offset = 0.0f;
            } else {
                thumb_offset = ((10.0f - fit_Seek) * this.oneLinearH) / 10.0f;
            }
        } else if (fit_Seek >= -40.0d) {
            thumb_offset = this.linearH + (((-30.0f - fit_Seek) * this.twoLinearH) / 10.0f);
        } else if (fit_Seek >= -60.0d) {
            thumb_offset = this.linearH + this.twoLinearH + (((-40.0f - fit_Seek) * this.twoLinearH) / 20.0f);
        } else if (fit_Seek > -200.0d) {
            thumb_offset = this.linearH + (this.twoLinearH * 2.0f) + (((-60.0f - fit_Seek) * this.twoLinearH) / 140.0f);
        } else {
            thumb_offset = frame_item.size_h - thumb_h;
        }
        this.thumb_frame.org_y = frame_item.org_y + ((int) thumb_offset);
        this.thumb_frame.org_x = frame_item.org_x;
        this.thumb_frame.size_w = (int) thumb_w;
        this.thumb_frame.size_h = (int) thumb_h;
        Rect rect = Basic_Draw_Item.share_srcRect;
        Bitmap thumb_Bitmap = thumb_Bitmap(channel_item);
        // rect is share_srcRect itself, so these full-bitmap bounds are the source drawBitmap
        // receives.
        rect.left = 0;
        rect.top = 0;
        rect.right = thumb_Bitmap.getWidth();
        rect.bottom = thumb_Bitmap.getHeight();
        rectF.left = this.thumb_frame.org_x;
        rectF.top = this.thumb_frame.org_y;
        rectF.right = this.thumb_frame.org_x + this.thumb_frame.size_w;
        rectF.bottom = this.thumb_frame.org_y + this.thumb_frame.size_h;
        canvas.drawBitmap(thumb_Bitmap, share_srcRect, rectF, paint);
    }

    /**
     * Inverts the thumb placement in draw_Item and returns the value for a touch at screen y
     * touch_y, from 10 at the top to -200 at the bottom. It changes neither the channel nor the
     * thumb.
     */
    public float seek_Move(float touch_y) {
        float seek_value;

        // Clamped so the thumb's center stays within the travel. offset is then the same offset as
        // thumb_offset in draw_Item.
        float center_y = touch_y - frame_item.org_y;
        if (center_y < this.v_space) {
            center_y = this.v_space;
        } else if (center_y > frame_item.size_h - this.v_space) {
            center_y = frame_item.size_h - this.v_space;
        }
        float offset = center_y - this.v_space;
        if (offset < this.linearH) {
            // Example with oneLinearH 55.2: offset of 55.2 gives 10 - 55.2 / 5.52 = 0.
            seek_value = 10.0f - (offset / (this.oneLinearH / 10.0f));
        } else if (offset < this.linearH + this.twoLinearH) {
            seek_value = -30.0f - ((offset - this.linearH) / (this.twoLinearH / 10.0f));
        } else if (offset < this.linearH + (this.twoLinearH * 2.0f)) {
            // Each band subtracts the travel used by earlier bands before scaling. Example: offset
            // 248.4 gives -40 - (248.4 - 220.8 - 18.4) / 0.92 = -50, the inverse of the fit -50
            // example in draw_Item.
            seek_value = -40.0f - ((offset - this.linearH) - this.twoLinearH) / (this.twoLinearH / 20.0f);
        } else if (offset < this.linearH + (this.twoLinearH * 3.0f)) {
            seek_value = -60.0f - ((offset - this.linearH) - (this.twoLinearH * 2.0f)) / (this.twoLinearH / 140.0f);
        } else {
            // The largest clamped offset equals linearH plus three twoLinearH, so a touch at or
            // below the bottom end lands here.
            seek_value = -200.0f;
        }
        return seek_value;
    }
}
