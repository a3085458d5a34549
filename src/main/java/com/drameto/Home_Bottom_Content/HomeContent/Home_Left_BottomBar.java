/*
 * Shows one tappable row per RouterItem in a vertical scroll list and reports the chosen route to
 * a listener. The rows are built by load_Subs on the UI thread after construction, the first row
 * is preselected, and that route is reported at once. Taps update a touch counter and router_Item
 * under touch_lock. A Timer task polls these every 20 ms and reports a route only after taps have
 * stopped for one whole tick, so a burst of taps gives one report. The report runs on the Timer's
 * background thread.
 */
package com.drameto.Home_Bottom_Content.HomeContent;

import android.app.Activity;
import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Scrollview;
import com.drameto.AppTheme.AppBasicWidget.UIView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class Home_Left_BottomBar extends Basic_Scrollview {

    public interface Home_Left_BottomBar_Listener {
        void rout_type_change(RouterItem router_Item);
    }

    private Home_Left_BottomBar_Listener delegate = null;

    public void setDelegate(Home_Left_BottomBar_Listener pDelegate) {
        this.delegate = pDelegate;
    }

    /**
     * The list is read once when the view is created, and it sets both the number of rows and each
     * row's id.
     */
    ArrayList<RouterItem> router_item_array = ProHandle.getRouterItemArray();

    public Home_Left_BottomBar(Context context) {
        super(context);
        load_Subs();
        GCBorderRadius(blankView, 10);
        UIView border_view = blankView;
        border_view.setBorder(false, true, false, true, 10);
        // Polls every 20 ms, starting immediately, until the view is detached;
        // onAttachedToWindow starts it again after a re-attach.
        density_timer.schedule(density_task,0,20);
    }

    Home_Left_Bottom_RoutBtn lastBtn;

    /**
     * Each tap adds to touch_count_a. The poller copies it into touch_count_b, and when the two
     * still match on the next tick, the taps are treated as finished.
     */
    long touch_count_a = 0;
    long touch_count_b = 0;
    private final Object touch_lock = new Object();

    // Reports the selected route once the touch count has stopped changing between two ticks
    private Timer density_timer = new Timer();
    private TimerTask density_task = new TimerTask() {
        @Override
        public void run() {

            boolean report = false;
            synchronized (touch_lock) {
                // For example, a tap sets a to 1, the next tick sets b to 1, and the tick after
                // that finds a == b, resets both to 0 and reports. That is between 20 and 40 ms
                // after the last tap.
                if (touch_count_a > 0) {
                    if (touch_count_a != touch_count_b) {
                        touch_count_b = touch_count_a;
                    } else {
                        touch_count_a = 0;
                        touch_count_b = 0;


                        report = true;

                    }
                }
            }
            if (report) {
                // This call is made outside the lock, so the listener never runs while touch_lock
                // is held.
                update_To_OutSide();
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (density_timer == null) {
            density_timer = new Timer();
            // A TimerTask cannot be scheduled a second time, so a fresh task wraps density_task to
            // reuse its logic on the new Timer.
            density_timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    density_task.run();
                }
            }, 0, 20);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (density_timer != null) {
            // A cancelled Timer cannot take new tasks, so it is set to null, which lets
            // onAttachedToWindow create a new one.
            density_timer.cancel();
            density_timer = null;
        }
    }

    void update_To_OutSide() {
        if (delegate != null) {
            delegate.rout_type_change(router_Item);
        }
    }

    int page_index = 0;

    Boolean load_ok = false;

    void load_Subs() {

        final Activity diy_accitity = (Activity)getContext();

        Thread load_thread = new Thread(new Runnable() {
            @Override
            public void run() {


                // Rows are added to the view on the UI thread. Layout waits for load_ok because
                // this runnable runs after the constructor has returned.
                diy_accitity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < router_item_array.size(); i++) {
                            Home_Left_Bottom_RoutBtn tempBtn = new Home_Left_Bottom_RoutBtn(context);
                            tempBtn.setRoutName(router_item_array.get(i).router_name);
                            addSubView(tempBtn);
                            // The id is the row's index into the router array. Both the tap
                            // handler and layoutSubviews rely on it.
                            tempBtn.setId(i);

                            tempBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                                int raw_index = 0;

                                @Override
                                public void btn_Touch(Basic_Button button) {

                                    raw_index = button.getId();

                                    RouterItem tempRouter = ProHandle.getRouterItemArray().get(raw_index);
                                    synchronized (touch_lock) {
                                        // Only the last route tapped before the counter settles is
                                        // reported.
                                        touch_count_a++;
                                        router_Item = tempRouter;
                                    }


                                    // The tap moves the selected background from the previous row
                                    // to this one.
                                    lastBtn.setSelecte_me(false);
                                    lastBtn = (Home_Left_Bottom_RoutBtn) button;
                                    lastBtn.setSelecte_me(true);
                                }
                            });

                            if (i == 0) {
                                tempBtn.setSelecte_me(true);
                                lastBtn = tempBtn;

                                // The first route is reported directly, not through the timer.
                                RouterItem router_Item = router_item_array.get(lastBtn.getId());
                                if (delegate!=null){
                                    delegate.rout_type_change(router_Item);
                                }
                            }

                        }

                        load_ok = true;
                        layoutSubviews();
                    }
                });

            }
        });
        load_thread.start();
    }

    RouterItem router_Item;

    float portionY;

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        if (!load_ok) {
            return;
        }

        // Each row takes a tenth of the bar's height, so a 500-high bar gives 50-high rows. With
        // 12 routes the content is 600 high and scrolls.
        portionY = height / 10;


        for (int i = 0; i < router_item_array.size(); i++) {

            Home_Left_Bottom_RoutBtn tempBtn = (Home_Left_Bottom_RoutBtn) findViewById(i);

            if (tempBtn != null) {
                tempBtn.setFrame_2(0, (int) (portionY * i), width, (int) (portionY));
            }
        }
        setContentSize(width, (int) (portionY * router_item_array.size()));

    }
}
