/*
 * Draws a translucent green slider over the navigation bars and turns touches on it into channel
 * or page choices. In thin mode the slider is one channel wide, and dragging reports each channel
 * at once through changeToChannel. In the default fat mode the slider is one page wide, and a lift
 * is reported through scro_To_Page only later, from a 15 ms Timer task that waits for touches to
 * settle. topUpdateToThin and back_Home switch modes and mirror the mode in ProHandle.at_thin;
 * update_Home_Page moves the fat slider to a page.
 */
package com.drameto.Home_Top_Content;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.UIView;

import java.util.Timer;
import java.util.TimerTask;

public class Home_Nav_Obscure extends UIView {

    public Home_Nav_Obscure(Context context) {
        super(context);

        // Polls every 15 ms on the Timer's own thread from construction until the view is
        // detached; onAttachedToWindow starts it again after a re-attach.
        density_timer.schedule(density_task, 0, 15);
    }

    int fat_w;
    int thin_w;
    int slider_w;
    int radius;

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // thin_w is one channel width and fat_w is one page. For example, width 960 with 16
        // channels and 8 per page gives thin 60 and fat 480. Every layout pass resets slider_w to
        // the width of the current mode.
        thin_w = width / ProHandle.getChItemArray().size();
        fat_w = thin_w * ProParm.one_page_bar_count;

        slider_w = isThin ? thin_w : fat_w;

        // The corner radius is a tenth of the height and is used for both the fill and the
        // outline.
        radius = height / 10;
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);

        if (hidden) {
            return;
        }

        paint.reset();

        start_Y = 1;
        // Only start_X moves the slider. The rectangle is inset by one pixel at top and bottom so
        // the 2-pixel outline stays inside the view.
        end_X = start_X + slider_w;
        end_Y = height - start_Y;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#3300ff00"));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, radius, radius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4400ff00"));
        paint.setStrokeWidth(2);
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, radius, radius, paint);

    }

    private void setStart_X(int start_x) {
        // Clamps to 0..width - slider_w so the slider stays inside the view; with width 960 and a
        // 480-wide page slider, 700 becomes 480.
        if (start_x < 0) {
            start_x = 0;
        } else if (start_x > width - slider_w) {
            start_x = width - slider_w;
        }
        start_X = start_x;

        GCLog("1234567 ===> " + start_X);
    }

    float currentX = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float current_X = event.getX();
        int ea = event.getAction();

        if (isThin) {
            //根据Action种类，做出相应的响应
            switch (ea) {
                case MotionEvent.ACTION_DOWN:
                    // 按下（第一点）
                    currentX = current_X;
                    // The touch point is floored to its cell: x 700 with a 60-wide slider gives
                    // cell 11 and start 660. Returning true claims the gesture, so MOVE and UP
                    // follow.
                    setStart_X(slider_w * ((int) (current_X / slider_w)));
                    can_invalidate();
                    ProHandle.green_down = true;
                    return true;

                case MotionEvent.ACTION_MOVE:
                    //移动（多点）
                    //根据移动的位移，做出相应响应
                    int need_channel = (int) (current_X / slider_w);
                    // Clamped to the last channel, so a drag past the end still names a real
                    // channel index.
                    need_channel = Math.max(0, Math.min(need_channel, ProHandle.getChItemArray().size() - 1));
                    setStart_X(slider_w * need_channel);
                    currentX = current_X;

                    //通知外部改变
                    if (nav_Obscure_Listener != null) {
                        nav_Obscure_Listener.changeToChannel(need_channel);
                    }
                    can_invalidate();

                    break;
                case MotionEvent.ACTION_UP:
                    //抬起
                    ProHandle.green_down = false;

                    need_channel = (int) (current_X / slider_w);
                    need_channel = Math.max(0, Math.min(need_channel, ProHandle.getChItemArray().size() - 1));
                    setStart_X(slider_w * need_channel);
                    currentX = current_X;
                    if (nav_Obscure_Listener != null) {
                        nav_Obscure_Listener.changeToChannel(need_channel);
                    }

                    break;
            }
            // In thin mode, MOVE and UP end in the base class handler.
            return super.onTouchEvent(event);
        } else {

            //根据Action种类，做出相应的响应
            switch (ea) {
                case MotionEvent.ACTION_DOWN:
                    // 按下（第一点）
                    currentX = current_X;
                    setStart_X(slider_w * ((int) (current_X / slider_w)));
                    can_invalidate();
                    ProHandle.green_down = true;
                    return true;

                case MotionEvent.ACTION_UP:
                    //抬起
                    ProHandle.green_down = false;

                    // The page is the lifted x floored to a page width. setStart_X clamps only the
                    // drawn position; the stored page_index keeps the unclamped value.
                    int page_index = (int) (current_X / slider_w);
                    setStart_X(slider_w * page_index);
                    can_invalidate();

                    // Instead of notifying now, the page is stored and a counter is bumped under
                    // touch_lock for density_task to pick up.
                    synchronized (touch_lock) {
                        this.page_index = page_index;
                        this.touch_count_a++;
                    }
            }

        }
        return false;
    }

    /**
     * touch_count_a counts fat-mode lifts, and touch_count_b holds the value density_task saw on
     * its last tick; both go back to 0 after a report.
     */
    long touch_count_a = 0;
    long touch_count_b = 0;
    int page_index = 0;
    private final Object touch_lock = new Object();

    void update_To_OutSide(int page_index) {
        if (nav_Obscure_Listener != null) {
            nav_Obscure_Listener.scro_To_Page(page_index);
        }
    }

    private Timer density_timer = new Timer();
    // 抬起后等待触摸计数稳定再通知外部翻页
    private TimerTask density_task = new TimerTask() {
        @Override
        public void run() {
            boolean report = false;
            int page = 0;
            synchronized (touch_lock) {
                // A report needs two ticks. The first copies a new count into touch_count_b. The
                // next, if no lift arrived and no finger is down (ProHandle.green_down), resets
                // both counters and sends the latest page, so several quick lifts produce one
                // report with the last page.
                if (touch_count_a > 0) {

                    if (touch_count_a != touch_count_b) {
                        touch_count_b = touch_count_a;
                    } else if (!ProHandle.green_down) {
                        touch_count_a = touch_count_b = 0;
                        report = true;
                        page = page_index;
                    }
                }
            }
            if (report) {
                // The listener is called outside the lock, on the Timer's thread rather than the
                // UI thread.
                update_To_OutSide(page);
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A null timer means the view was detached earlier. A cancelled TimerTask cannot be
        // scheduled again, so density_task is wrapped in a fresh TimerTask.
        if (density_timer == null) {
            density_timer = new Timer();
            density_timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    density_task.run();
                }
            }, 0, 15);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (density_timer != null) {
            density_timer.cancel();
            density_timer = null;
        }
    }

    /*---------------------- 以下为绿色遮罩控制 ----------------------*/
    public void update_Home_Page(int curPageIndex) {
        if (!isThin) {
            // Acts only in fat mode. The slider moves only when DeviceItem.page_enable is set, but
            // it is redrawn either way.
            if (DeviceItem.page_enable) {
                setStart_X(slider_w * curPageIndex);
            }
            can_invalidate();
        }
    }

    public void topUpdateToThin(int curPageIndex) {
        slider_w = thin_w;
        // start_X is set directly here, without going through setStart_X's clamp.
        start_X = slider_w * curPageIndex;
        isThin = true;
        ProHandle.at_thin = true;
        can_invalidate();
    }

    public void back_Home() {
        slider_w = fat_w;
        isThin = false;
        ProHandle.at_thin = false;
        // Finds the page that holds the thin slider's position: start 660 with fat width 480 gives
        // page 1, so the slider starts at 480.
        int curPageIndex = start_X / slider_w;
        setStart_X(slider_w * curPageIndex);
        can_invalidate();
    }

    /*---------------------- 以上为绿色遮罩控制 ----------------------*/

    /*---------------------- 以下为拖动事件控制 ----------------------*/
    public void setNav_Obscure_Listener(Nav_Obscure_Listener l) {
        this.nav_Obscure_Listener = l;
    }

    public interface Nav_Obscure_Listener {
        void scro_To_Page(int index);

        void changeToChannel(int index);

    }

    private Nav_Obscure_Listener nav_Obscure_Listener;
    private Boolean isThin = false;

    /*---------------------- 以上为拖动事件控制 ----------------------*/

}
