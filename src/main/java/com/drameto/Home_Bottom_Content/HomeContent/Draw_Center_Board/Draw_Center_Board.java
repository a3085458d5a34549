/*
 * Draws one page of channel strips side by side and routes touches on them to the strip controls
 * and to a single delegate. scro_To_Page fills draw_subs with the page's slice of the channel list
 * and hooks each ChannelItem's callbacks to the delegate. drawRect lays the strips out in equal
 * columns and draws them through the shared Basic_Draw_Item canvas, and onTouchEvent picks a strip
 * and control on press, drags pan or fader on move and acts on release, with check_item and
 * down_frame carrying that state between events. The update methods redraw either one frame or the
 * whole view, and update_homeElect_Location reports the visible page or channel range to the
 * device.
 */
package com.drameto.Home_Bottom_Content.HomeContent.Draw_Center_Board;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.Draw_Item.Basic_Draw_Item;
import com.drameto.AppTheme.Draw_Item.Frame_Item;
import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;

import java.util.ArrayList;

public class Draw_Center_Board extends UIView {

    /**
     * Receives strip actions; the board sends both a press on a strip's bottom area and the item's
     * start-tracking callback as pushToSubCenter with the channel's raw_index.
     */
    public interface Draw_Center_Board_Delegate{
        void pushToSubCenter(int raw_index);
        void panChange(ChannelItem target_channel);
        void onMuteTouch(ChannelItem target_channel);
        void homeSeekBarChange(ChannelItem target_channel);
        void onSoloTouch(ChannelItem target_channel);
    }

    /**
     * Single listener that may be null, since every call through it is checked first.
     */
    private Draw_Center_Board_Delegate delegate;
    /**
     * Strips of the visible page in screen order: the strip at index i is drawn in column i and
     * hit-tested in that order.
     */
    private ArrayList<ChannelItem> draw_subs = new ArrayList<ChannelItem>();
    /**
     * Fetched once in the constructor; each page is a slice of this list.
     */
    private ArrayList<ChannelItem> channel_item_array;
    int page_index = 0;
    /**
     * Frame of the control pressed in the current gesture; set on press, cleared on release or
     * cancel, and release acts only on the control it names.
     */
    Frame_Item down_frame;
    public Draw_Center_Board(Context context) {
        super(context);
        channel_item_array = ProHandle.getChItemArray();
        // Runs before the first draw, so one_bar_w is still 0 and the location report inside
        // returns without sending.
        scro_To_Page(0);
    }


    /**
     * Pixel offset of the page, width times page index, used to turn a page into its first channel
     * column.
     */
    int offset;
    /**
     * Column width set in drawRect; it stays 0 until the first draw, which
     * update_homeElect_Location treats as not yet laid out.
     */
    int one_bar_w;

    /**
     * Highlighted strip; it stays set after a gesture ends, so param_Default and the next move or
     * release use it.
     */
    ChannelItem check_item;

    /**
     * The last page may be short (RS6015: 14 channels, 9 a page); it shows the strips that exist.
     */
    public void scro_To_Page(int page_index){
        this.page_index = page_index;
        ProHandle.cancel_task = false;
        // busy stays true while the page list and the channel delegates are rebuilt and is cleared
        // once the redraw is requested.
        SetupItem.busy = true;
        draw_subs.clear();
        this.update_homeElect_Location(this.page_index);
        // Page 1 with 9 bars a page covers indices 9 to 17; the size test in the loop stops at the
        // end of the list, so a page past the end gets no strips.
        int start = page_index * ProParm.one_page_bar_count;
        int end = start + ProParm.one_page_bar_count;
        for (int i = start; i < end && i < channel_item_array.size(); i++) {
            final ChannelItem channel_item = channel_item_array.get(i);
            draw_subs.add(channel_item);
            // Inside the anonymous delegate, this would be the delegate itself, so the board is
            // captured for the forwarding calls.
            final Draw_Center_Board master = this; 
            // Each strip on the page gets a delegate that forwards its callback to the board's
            // delegate and, for pan, mute, fader and solo, also redraws the strip's frame.
            channel_item.setDelegate(new ChannelItem.ChannelItem_Delegate() {
                @Override
                public void onStartTrackingTouch(Home_Basic_Comm_Bar ch_item) {
                    if (master.delegate != null){
                        master.delegate.pushToSubCenter(channel_item.raw_index);
                    }
                }

                @Override
                public void pan_Change(ChannelItem channel_item) {
                    if (master.delegate != null){
                        master.delegate.panChange(channel_item);
                    }
                    // The redraw runs even with no delegate set, so the strip still shows its new
                    // state.
                    master.update_Frame(channel_item.frame_item);
                }

                @Override
                public void onMuteTouch(ChannelItem channel_item) {
                    if (master.delegate != null){
                        master.delegate.onMuteTouch(channel_item);
                    }
                    master.update_Frame(channel_item.frame_item);
                }

                @Override
                public void homeSeekBarChange(ChannelItem channel_item) {
                    if (master.delegate != null){
                        master.delegate.homeSeekBarChange(channel_item);
                    }
                    master.update_Frame(channel_item.frame_item);
                }

                @Override
                public void onSoloTouch(ChannelItem channel_item) {
                    if (master.delegate != null){
                        master.delegate.onSoloTouch(channel_item);
                    }
                    master.update_Frame(channel_item.frame_item);
                }

                @Override
                public void onBottomTouch(ChannelItem channel_item) {
                    if (master.delegate != null){
                        master.delegate.pushToSubCenter(channel_item.raw_index);
                    }
                }
            });
        }
        this.can_invalidate();
        SetupItem.busy = false;
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);
        // These static fields must be set before any strip draws, because the item draw code takes
        // its canvas, paint and scratch shapes from them.
        Basic_Draw_Item.share_canvas = canvas;
        Basic_Draw_Item.share_paint = paint;
        Basic_Draw_Item.share_rectF = rectF;
        Basic_Draw_Item.share_srcRect = srcRect;
        Basic_Draw_Item.share_clip_path = clip_path;
        // Integer division: width 905 with 9 bars gives 100, and the strips then start at x 0,
        // 101, 202 and so on, one pixel apart.
        one_bar_w = width / ProParm.one_page_bar_count;
        for (int i = 0; i < draw_subs.size(); i++){
            ChannelItem draw_sub = draw_subs.get(i);
            Frame_Item frame = draw_sub.frame_item;
            // Frames are recomputed on every draw, so the hit tests in onTouchEvent use the layout
            // of the last draw.
            frame.org_x = (one_bar_w + 1) * i;
            frame.org_y = 0;
            frame.size_w = one_bar_w;
            frame.size_h = height;
            draw_sub.draw_Item(draw_sub);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            float x = event.getX();
            float y = event.getY();
            ChannelItem check_item_old = null;
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    int count = draw_subs.size();
                    // Only the first strip containing the point is taken; the earlier selection is
                    // cleared and remembered so that both strips are redrawn.
                    for (int i = 0; i < count; i++) {
                        ChannelItem draw_sub = draw_subs.get(i);
                        if (isInControl(draw_sub.frame_item, x, y)) {
                            if (check_item != null) {
                                check_item.check_on = false;
                                check_item_old = check_item;
                            }
                            check_item = draw_sub;
                            check_item.check_on = true;
                            // Controls are tested in the order bottom, mute, solo, pan, fader, so
                            // where frames overlap the first wins; the buttons only play the click
                            // sound here and act on release.
                            if (isInControl(draw_sub.bottom_item.frame_item, x, y)) {
                                ProHandle.sound_pool_util.play(1);
                                down_frame = draw_sub.bottom_item.frame_item;
                            } else if (isInControl(draw_sub.mute_item.frame_item, x, y)) {
                                ProHandle.sound_pool_util.play(1);
                                down_frame = draw_sub.mute_item.frame_item;
                            } else if (isInControl(draw_sub.solo_item.frame_item, x, y)) {
                                ProHandle.sound_pool_util.play(1);
                                down_frame = draw_sub.solo_item.frame_item;
                            } else if (isInControl(draw_sub.pan_item.frame_item, x, y)) {
                                // Pan and fader start their drag on press and stop the parent from
                                // intercepting, so a scrolling container does not take the
                                // gesture.
                                draw_sub.pan_Down(x);
                                ViewParent vp = this.getParent();
                                vp.requestDisallowInterceptTouchEvent(true);
                                down_frame = draw_sub.pan_item.frame_item;
                            } else if (isInControl(draw_sub.seek_item.frame_item, x, y)) {
                                draw_sub.seek_Down(y);
                                ViewParent vp = this.getParent();
                                vp.requestDisallowInterceptTouchEvent(true);
                                down_frame = draw_sub.seek_item.frame_item;
                            }
                            update_Frame(draw_sub.frame_item);
                            break;
                        }
                    }
                    if (check_item_old != null) {
                        update_Frame(check_item_old.frame_item);
                    }
                    // Returning true on press keeps move, release and cancel events coming to this
                    // view, even when no strip was hit.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // The fader drag is checked first, so when both can_move flags are set only
                    // the fader moves.
                    if (check_item.seek_item.can_move) {
                        check_item.seek_Move(y);
                        update_Frame(check_item.seek_item.frame_item);
                    } else if (check_item.pan_item.can_move){
                        check_item.pan_Move(x);
                        update_Frame(check_item.pan_item.frame_item);
                    }
                    ViewParent vp = this.getParent();
                    // let the parent intercept events again
                    vp.requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_UP:
                    // A press that hit no control leaves down_frame null, so the release does
                    // nothing.
                    if (down_frame == null){
                        return true;
                    }
                    // Frames are compared by identity with the checked strip's controls; the
                    // release position is not tested, so a press that slides off a button still
                    // acts.
                    if (check_item.bottom_item.frame_item == down_frame){
                        if (delegate != null){
                            delegate.pushToSubCenter(check_item.raw_index);
                        }
                    } else if (check_item.mute_item.frame_item == down_frame){
                        // The local toggle flips first and its new value is passed to the channel.
                        check_item.mute_item.selete_on = !check_item.mute_item.selete_on;
                        check_item.mute_Touch(check_item.mute_item.selete_on);
                        update_Frame(check_item.frame_item);
                    } else if (check_item.solo_item.frame_item == down_frame){
                        check_item.solo_item.selete_on = !check_item.solo_item.selete_on;
                        check_item.solo_Touch(check_item.solo_item.selete_on);
                        update_Frame(check_item.frame_item);
                    } else if (check_item.pan_item.frame_item == down_frame) {
                        check_item.pan_Up(x);
                    } else if (check_item.seek_item.frame_item == down_frame){
                        check_item.seek_Up(y);
                    }
                    // Cleared so that a later release without a new press on a control is ignored.
                    down_frame = null;
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    // Cancel only ends an active pan or fader drag; button presses are dropped
                    // without toggling.
                    if (down_frame != null && check_item != null) {
                        if (check_item.pan_item.frame_item == down_frame) {
                            check_item.pan_Up(x);
                        } else if (check_item.seek_item.frame_item == down_frame) {
                            check_item.seek_Up(y);
                        }
                    }
                    down_frame = null;
                    break;
            }
            return super.onTouchEvent(event);
        } catch (Exception exception) {
            return super.onTouchEvent(event);
        }

    }

    /**
     * Resends the location report for the current page and redraws every strip.
     */
    public void rout_type_change() {
        this.update_homeElect_Location(page_index);
        this.can_invalidate();
    }

    /**
     * Redraws only the strip with that raw_index when it is on the current page; otherwise nothing
     * happens.
     */
    public void selecteToBar(int raw_index){
        for (int i = 0; i < draw_subs.size(); i++){
            ChannelItem draw_sub = draw_subs.get(i);
            if (draw_sub.raw_index == raw_index){
                this.update_Frame(draw_sub.frame_item);
                break;
            }
        }
    }

    public void reload_Display() {
        this.rout_type_change();
    }

    
    /**
     * Methods that take a ChannelItem mostly redraw just the frame of the part that changed, and
     * the ones named for all bars redraw the whole view.
     */
    public void update_HomeBar(ChannelItem ch_item) {
        update_Frame(ch_item.frame_item);
    }

    
    public void update_Peq_Curve(ChannelItem ch_item) {
        update_Frame(ch_item.curve_item.frame_item);
    }

    
    public void update_Peq_Btn(ChannelItem ch_item) {
        update_Frame(ch_item.peq_frame_item);
    }

    
    /**
     * The channel argument is not used; the whole board is redrawn.
     */
    public void update_AllHomeBar_Peq(ChannelItem ch_item) {
        this.can_invalidate();
    }

    
    public void update_Pan_Change(ChannelItem ch_item) {
        update_Frame(ch_item.pan_item.frame_item);
    }

    
    public void update_Setup(ChannelItem ch_item) {
        this.can_invalidate();
    }

    
    public void update_homeBar_Mute(ChannelItem ch_item) {
        update_Frame(ch_item.mute_item.frame_item);
        // A DCA mute also redraws the whole board, not just its own button.
        if (ch_item.channel_type == KSEnum.ChannelType.ChannelType_DCA) {
            this.can_invalidate();
        }
    }

    
    public void update_Dca_Mute() {
        this.can_invalidate();
    }

    
    public void update_Home_Elect(ChannelItem ch_item) {
        update_Frame(ch_item.electric_item.frame_item);
    }

    
    public void update_All_Home_Bar_Mute() {
        this.can_invalidate();
    }

    
    public void home_SeekBar_Change(ChannelItem ch_item) {
        update_Frame(ch_item.seek_item.frame_item);
    }

    
    public void update_AllHomeBar_Seek() {
        this.can_invalidate();
    }

    
    public void update_homeBar_Gate(ChannelItem ch_item) {
        update_Frame(ch_item.gate_frame_item);
    }

    
    public void update_AllHomeBar_Gate() {
        this.can_invalidate();
    }

    
    public void update_homeBar_Comp(ChannelItem ch_item) {
        update_Frame(ch_item.comp_frame_item);
    }

    
    public void update_AllHomeBar_Comp() {
        this.can_invalidate();
    }

    
    public void update_HomeBar_Solo(ChannelItem ch_item) {
        update_Frame(ch_item.solo_item.frame_item);
    }

    
    public void update_AllHomeBar_Solo() {
        this.can_invalidate();
    }

    
    public void update_Home_Bar_Name(ChannelItem ch_item) {
        update_Frame(ch_item.bottom_item.frame_item);
    }

    
    /**
     * Redraws the whole board rather than one fader frame.
     */
    public void update_Fader(ChannelItem ch_item) {
        can_invalidate();
    }

    
    /**
     * Resets the selected strip's fader to its default; nothing happens when no strip has been
     * selected or its type is None.
     */
    public void param_Default() {
        if (check_item != null){
            if (check_item.channel_type != KSEnum.ChannelType.ChannelType_None) {
                check_item.default_Seek();
            }
        }
    }


    public void update_homeElect_Location(int page) {
        // Page 2 on a 900 px wide board gives an offset of 1800.
        offset = width * page;

        // Before the first draw there is no column width to divide by, so nothing is sent.
        if (one_bar_w == 0) {
            return;
        }
        // With device paging the page number itself is sent; otherwise the range of channel
        // columns that the page covers is sent.
        if (DeviceItem.page_enable){
            switch (DeviceItem.device_type) {
                case DeviceType_S1_1216:
                case DeviceType_S1_1216_U:
                case DeviceType_S2_1218_2025:
                case DeviceType_MU18:
                    break;
                default:
                    // For the other types the page is recomputed from the offset: width 900 and
                    // page 2 give (1800 + 20) / 900 = 2.
                    page = (offset + 20) / width;
                    break;
            }
            ArrayList<Integer> p_array = new ArrayList<Integer>();
            // The home page packet carries the page as its value, with an empty payload.
            KSSendData.post_Com(null, KSEnum.PacketType.Packet_HomePage_0x99_153, KSEnum.SignalType.Signal_Main, 0, page, KSEnum.DataType.DataType_Int, p_array);
        } else {
            // Offset 900 and column width 100 give start 9; end is 18 unless at_thin narrows it to
            // the start column, and it is then clamped to the last list index.
            int start = offset / one_bar_w;
            int end;
            if (ProHandle.at_thin){
                end = start;
            } else {
                end = start + ProParm.one_page_bar_count;
            }
            if (end >= ProHandle.getChItemArray().size()) {
                end = ProHandle.getChItemArray().size() - 1;
            }
            // An empty list, a negative start or a reversed range sends nothing.
            if (start < 0) return;
            if (end < 0) return;
            if (end < start) return;
            // ProHandle picks the two items to report from the range; a -1 router number on the
            // first one means nothing is sent.
            ChannelItem start_item = ProHandle.getFit_ChannelItem(start, end, true);
            ChannelItem end_item = ProHandle.getFit_ChannelItem(start, end, false);
            if (start_item.num_for_nor_router == -1) {
                return;
            }
            // The payload is the two router numbers, sent for the current router's type and
            // number.
            ArrayList<Integer> p_array = new ArrayList<Integer>();
            p_array.add(start_item.num_for_nor_router);
            p_array.add(end_item.num_for_nor_router);
            KSSendData.post_Com(null, KSEnum.PacketType.Packet_ElectLocation_0x40_64, ProHandle.getFitSignalType_To_ElectLoc(ProHandle.cur_router_item.router_type), ProHandle.cur_router_item.router_num, 0, KSEnum.DataType.DataType_Int, p_array);
        }
    }


    /**
     * Holds one delegate; a later call replaces it, and null turns forwarding off while the strips
     * still redraw.
     */
    public void setDelegate(Draw_Center_Board_Delegate delegate) {
        this.delegate = delegate;
    }
}
