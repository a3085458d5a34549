/*
 * Draws a channel's pan as a pill-shaped track with a centre dot for zero, or a green bar running
 * from the centre toward the value, and turns horizontal drags into new pan values. The
 * constructor sets the range and step size by device type. draw_Item reads the value through
 * pan_value and stores the drawn channel, which pan_Move later uses with downX and down_pan to
 * compute, clamp and send a new value.
 */
package com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Send_Receive.KSShareSend;
import com.drameto.AppTheme.Draw_Item.Basic_Draw_Item;
import com.drameto.ksandriodapp.R;

public class Draw_Ear_Pan_Item extends Basic_Draw_Item {

    protected Path clip_path = new Path();
    private float minValue = -1;
    private float maxValue = 1;
    /**
     * Size of one pan step; drawing rounds to it and dragging moves in whole multiples of it.
     */
    public float precision = 0.01f;

    public void setRange(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * The default range is -1 to 1 with step 0.01; two device types widen it to -60 to 60 with
     * step 1, and several others keep the range with step 0.1.
     */
    public Draw_Ear_Pan_Item() {
        super();
        switch (DeviceItem.device_type){
            case DeviceType_RS6012:
            case DeviceType_RS6015:
                setRange(-60, 60);
                precision = 1;
                break;
            case DeviceType_MG12:
            case DeviceType_TQ18:
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_S2_1218_2025:
            case DeviceType_MU18:
            case DeviceType_TQ22:
                precision = 0.1f;
                break;
        }
    }

    public float pan_value(ChannelItem channel_item){
        float result = 0;
        switch (DeviceItem.device_type){
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                // non-AES channels only show a pan while an AES out route is selected
                switch (channel_item.channel_type) {
                    case ChannelType_AESOUT:
                        result = channel_item.config_current_pan;
                        break;
                    default:
                        switch (ProHandle.cur_router_item.router_type) {
                            case RoutType_AesOut:
                                // The value comes from the channel's per-route array, indexed by
                                // the selected AES out route number.
                                result = channel_item.rout_type_aes_out_pan_array[ProHandle.cur_router_item.router_num];
                                break;
                            default:
                                // Zero draws only the centre dot.
                                result = 0;
                                break;
                        }
                        break;
                }
                break;
            default:
                result = channel_item.config_current_pan;
                break;
        }
        return result;
    }

    ChannelItem channel_item;
    @Override
    public void draw_Item(Object item) {
        // Kept for pan_Move, so a drag acts on the channel this item drew last.
        channel_item = (ChannelItem) item;
        Paint paint = share_paint;
        Canvas canvas = share_canvas;
        RectF rectF = share_rectF;

        clip_path.reset();
        canvas.save();

        // The outline is a pill, with a half circle of diameter size_h on each end joined by the
        // top and bottom edges, traced from the top of the left cap.
        clip_path.moveTo(frame_item.org_x + frame_item.size_h / 2f, frame_item.org_y);
        clip_path.arcTo(frame_item.org_x, frame_item.org_y, frame_item.org_x +frame_item.size_h, frame_item.org_y + frame_item.size_h, -90f, -180f, false);
        clip_path.lineTo(frame_item.org_x + frame_item.size_w - frame_item.size_h / 2f, frame_item.org_y + frame_item.size_h);
        clip_path.arcTo(frame_item.org_x + frame_item.size_w - frame_item.size_h, frame_item.org_y, frame_item.org_x + frame_item.size_w, frame_item.org_y + frame_item.size_h, 90, -180f, false);
        clip_path.lineTo(frame_item.org_x + frame_item.size_h / 2f, frame_item.org_y);
        clip_path.close();
        // Everything drawn until restore is clipped to the pill, including the grey track.
        canvas.clipPath(clip_path);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.Comp_Grid_Line));
        rectF.left = frame_item.org_x;
        rectF.top = frame_item.org_y;
        rectF.right = frame_item.org_x + frame_item.size_w;
        rectF.bottom = frame_item.org_y + frame_item.size_h;
        canvas.drawRect(rectF, paint);

        // The dot radius is a fifth of the height: height 20 gives 4.
        float round_r = frame_item.size_h / 5f;

        float pan_value = pan_value(channel_item);


        if (pan_value == 0){
            // Restoring before the dot means the dot is drawn without the clip.
            canvas.restore();
            paint.setColor(ProHandle.gc_color(R.color.green));
            canvas.drawCircle(frame_item.org_x + frame_item.size_w / 2,frame_item.org_y + frame_item.size_h / 2,round_r, paint);
        } else {
            // This is the x distance of the value from the left edge, rounded to the nearest step.
            // With range -1..1, precision 0.01 and size_w 100, pan 0.5 gives about 150 steps of
            // 0.5 px, so area is about 75 and the bar spans 50..75.
            float area = Math.round((pan_value - this.minValue) / this.precision) * (frame_item.size_w / (this.maxValue - this.minValue) * this.precision);
            paint.setColor(ProHandle.gc_color(R.color.green));
            // Positive values fill from the centre right to the value's x, negative ones from the
            // value's x to the centre: range -60 to 60, step 1, width 120 and pan -30 give area
            // 30, so the bar spans x 30 to 60 from the frame's left.
            if (pan_value > 0){
                rectF.left = frame_item.org_x + frame_item.size_w / 2;
                rectF.top = frame_item.org_y;
                rectF.right = frame_item.org_x + area;
                rectF.bottom = frame_item.org_y + frame_item.size_h;
            } else {
                rectF.left = frame_item.org_x + area;
                rectF.top = frame_item.org_y;
                rectF.right = frame_item.org_x + frame_item.size_w / 2;
                rectF.bottom = frame_item.org_y + frame_item.size_h;
            }
            canvas.drawRect(rectF, paint);
            canvas.restore();
        }
    }

    /**
     * While false, pan_Move sends nothing and returns false.
     */
    public boolean can_move = false;

    /**
     * Drag start: pan_Move measures from downX and adds the step count to down_pan, so both must
     * hold the press values before any move arrives.
     */
    public float downX = 0;
    public float down_pan = 0;

    public void pan_Down(float touch_x){
    }

    public void pan_Up(float touch_x){
    }

    public Boolean pan_Move(float touch_x){
        if (this.can_move){
            // Pixels per step: width 120 over a range of 120 with step 1 gives 1 px.
            float xx = frame_item.size_w / (maxValue - minValue) * this.precision;
            // The cast truncates toward zero, so a 25.7 px drag right counts as 25 steps and
            // partial steps are dropped in both directions.
            int all = (int)((touch_x - downX) / xx);
            pan_value(channel_item);
            float new_pan = all * this.precision + down_pan;

            // With down_pan 10, 25 steps give 35, while 80 steps give 90, which is clamped to 60.
            if (new_pan < minValue){
                new_pan = minValue;
            } else if (new_pan > maxValue) {
                new_pan = maxValue;
            }
            // The clamped value goes out through KSShareSend; this item's own fields are not
            // changed here.
            KSShareSend.pan_Change(channel_item, new_pan);
        } else {
            return false;
        }
        return true;
    }
}
