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

/**
 * Fader on the home page: a groove, a scale of dots and labels, and a thumb bitmap placed from the
 * channel's fit_Seek. seek_Move turns a touch position back into that value.
 */
public class Draw_HomeSeek_Item extends com.drameto.AppTheme.Draw_Item.Basic_Draw_Item {
    public Frame_Item thumb_frame = new Frame_Item();
    public boolean can_move = false;
    ChannelItem channel_item;
    float linearH;
    float obj_thumb_h;
    float obj_thumb_w;
    float oneLinearH;
    float twoLinearH;
    float v_space;

    /**
     * Picks the thumb color from the device type, the current router type and the channel type.
     * When no case matches, thumb stays 0 and 0 is passed to gc_bitmap.
     */
    public Bitmap thumb_Bitmap(ChannelItem channelItem) {
        int thumb = 0;

        switch (DeviceItem.device_type) {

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
        // The thumb is 73% of the frame width wide, and its height is 55% of that width.
        float f = frame_item.size_w * 0.73f;
        float f2 = 0.55f * f;
        // v_space is half the thumb height, so the thumb's center travels from v_space to size_h -
        // v_space.
        this.v_space = f2 / 2.0f;
        // The travel is split into five units. Four cover +10 to -30 in steps of 10. The fifth is
        // cut into thirds (twoLinearH) for -30 to -40, -40 to -60 and -60 to -200. Example: size_h
        // 300 and size_w 60 give f2 ≈ 24.1, oneLinearH ≈ 55.2 and twoLinearH ≈ 18.4.
        this.oneLinearH = (frame_item.size_h - f2) / 5.0f;
        this.linearH = this.oneLinearH * 4.0f;
        this.twoLinearH = this.oneLinearH / 3.0f;
        // The groove is a sixth of the thumb width and centered under the thumb. Its corner radius
        // is half its width.
        float f3 = f / 6.0f;
        float f4 = (f - f3) / 2.0f;
        float f5 = f2 * 0.8f;
        float f6 = f5 / 2.0f;
        float f7 = frame_item.size_h - f5;
        rectF.left = frame_item.org_x + f4;
        rectF.top = frame_item.org_y + f6;
        rectF.right = (frame_item.org_x + f4) + f3;
        rectF.bottom = (frame_item.org_y + f6) + f7;
        float f8 = f3 / 2.0f;
        paint.setColor(ProHandle.gc_color(R.color.black));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rectF, f8, f8, paint);
        // Dot radius. Label text is 3.5 times this size, and each label is centered in the space
        // right of f10.
        float f9 = f2 / 11.0f;
        float f10 = (0.8361399f * f) + f9;
        // Labels for the six main rows. "Inf" is row 5, the bottom, where -200 and below are
        // drawn. These must stay in step with the mapping below.
        String[] strArr2 = {"10", "⓪", "10", "20", "30", "Inf"};
        String[] strArr3 = {"40", "60"};
        paint.setTextSize(f9 * 3.5f);
        paint.setColor(ProHandle.gc_color(R.color.white));
        for (int i = 0; i < 6; i++) {
            float f11 = frame_item.org_y + this.v_space + (this.oneLinearH * i);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(frame_item.org_x + (0.8361399f * f), f11, f9, paint);
            String str = strArr2[i];
            float measureText = paint.measureText(str);
            float f12 = ((frame_item.size_w - f10) - measureText) / 2.0f;
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            canvas.drawText(str, (frame_item.org_x + f10 + f12), ((Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2.0f) + f11, paint);
            // Between rows 4 and 5 come two extra marks, 40 and 60, at one and two thirds of a
            // unit. They match the -40 and -60 breakpoints.
            if (i == 4) {
                for (int i2 = 1; i2 < 3; i2++) {
                    float f13 = (this.twoLinearH * i2) + f11;
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(frame_item.org_x + (0.8361399f * f), f13, f9, paint);
                    String str2 = strArr3[i2 - 1];
                    float measureText2 = paint.measureText(str2);
                    float f14 = ((frame_item.size_w - f10) - measureText2) / 2.0f;
                    Paint.FontMetrics fontMetrics2 = paint.getFontMetrics();
                    canvas.drawText(str2, (frame_item.org_x + f10 + f14), f13 + ((Math.abs(fontMetrics2.ascent) - fontMetrics2.descent) / 2.0f), paint);
                }
            }
        }
        // f15 is the thumb's top offset. Because the thumb is f2 high, its center lands on the row
        // line at v_space + f15. Example with oneLinearH 55.2: fit 0 gives 55.2 (the ⓪ row), and
        // fit -50 gives 220.8 + 18.4 + 9.2 = 248.4.
        float f15 = 0.0f;
        float fit_Seek = channel_item.fit_Seek();
        if (fit_Seek >= -30.0d) {
            if (fit_Seek >= 10.0d) {
                f15 = 0.0f;
            } else {
                f15 = ((1.0f * (10.0f - fit_Seek)) * this.oneLinearH) / 10.0f;
            }
        } else if (fit_Seek >= -40.0d) {
            f15 = this.linearH + (((-30.0f - fit_Seek) * this.twoLinearH) / 10.0f);
        } else if (fit_Seek >= -60.0d) {
            f15 = this.linearH + this.twoLinearH + (((-40.0f - fit_Seek) * this.twoLinearH) / 20.0f);
        } else if (fit_Seek > -200.0d) {
            f15 = this.linearH + (this.twoLinearH * 2.0f) + (((-60.0f - fit_Seek) * this.twoLinearH) / 140.0f);
        } else {
            f15 = frame_item.size_h - f2;
        }
        // Offset and sizes are truncated to whole pixels. thumb_frame records the rectangle the
        // thumb is drawn in.
        this.thumb_frame.org_y = frame_item.org_y + ((int) f15);
        this.thumb_frame.org_x = frame_item.org_x;
        this.thumb_frame.size_w = (int) f;
        this.thumb_frame.size_h = (int) f2;
        Rect rect = Basic_Draw_Item.share_srcRect;
        Bitmap thumb_Bitmap = thumb_Bitmap(channel_item);
        rect.left = 0;
        rect.top = 0;
        rect.right = thumb_Bitmap.getWidth();
        rect.bottom = thumb_Bitmap.getHeight();
        rectF.left = (float) this.thumb_frame.org_x;
        rectF.top = (float) this.thumb_frame.org_y;
        rectF.right = (float) (this.thumb_frame.org_x + this.thumb_frame.size_w);
        rectF.bottom = (float) (this.thumb_frame.org_y + this.thumb_frame.size_h);
        // The whole bitmap is scaled into the thumb rectangle.
        canvas.drawBitmap(thumb_Bitmap, share_srcRect, rectF, paint);
    }

    /**
     * Inverse of the mapping in draw_Item. It takes a y in the same coordinates as
     * frame_item.org_y and returns the fit_Seek value for a thumb centered there. It uses v_space
     * and the unit heights set by draw_Item. Before the first draw these are 0, and every position
     * returns -200.
     */
    public float seek_Move(float f) {
        float f2;

        // Clamped so the thumb's center stays within the travel. f4 is then the same offset as f15
        // in draw_Item.
        float f3 = f - ((float) frame_item.org_y);
        if (f3 < this.v_space) {
            f3 = this.v_space;
        } else if (f3 > ((float) frame_item.size_h) - this.v_space) {
            f3 = ((float) frame_item.size_h) - this.v_space;
        }
        float f4 = f3 - this.v_space;
        if (f4 < this.linearH) {
            // Example with oneLinearH 55.2: f4 of 55.2 gives 10 - 55.2 / 5.52 = 0.
            f2 = 10.0f - (f4 / (this.oneLinearH / 10.0f));
        } else if (f4 < this.linearH + (1.0f * this.twoLinearH)) {
            f2 = -30.0f - ((f4 - this.linearH) / (this.twoLinearH / 10.0f));
        } else if (f4 < this.linearH + (this.twoLinearH * 2.0f)) {
            f2 = -40.0f - ((f4 - this.linearH) - this.twoLinearH) / (this.twoLinearH / 20.0f);
        } else if (f4 < this.linearH + (this.twoLinearH * 3.0f)) {
            f2 = -60.0f - ((f4 - this.linearH) - (this.twoLinearH * 2.0f)) / (this.twoLinearH / 140.0f);
        } else {
            f2 = -200.0f;
        }
        return f2;
    }
}
