/*
 * A ViewGroup base class that places itself by absolute frames, fills its bounds with a colour
 * resource, and can clip itself and its children to a rounded rectangle with chosen corners. The
 * constructor turns drawing on and prepares the shared paint. onSizeChanged records the size and
 * derived bar sizes, and onLayout passes layout work to an optional delegate. onDraw paints the
 * background, while dispatchDraw applies the clip and then draws the children. show_Dialog and
 * dismiss_Dialog add and remove an overlay view on ProHandle's clear board, and a tap delegate is
 * told about touches and dismissals. Redraw requests go through can_invalidate, which checks the
 * switch ProHandle.can_invalidate.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppPro.Share_Utils.App_Context;
import com.drameto.AppPro.Share_Utils.Image_Loader;
import com.drameto.AppPro.Share_Utils.NSLog;
import com.drameto.AppTheme.Draw_Item.Frame_Item;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.lang.reflect.Constructor;
import java.util.Map;

public class UIView extends ViewGroup{
    /**
     * Builds a plain view on the application context returned by App_Context.
     */
    public static UIView instance(){
       return new UIView(App_Context.getAppContext());
    }

    /**
     * Creates any View type reflectively through its public single-Context constructor; a class
     * without one, or a constructor that throws, ends in a RuntimeException wrapping the cause.
     */
    public static <T extends View> T  instance(Class<T> clazz){
        try {
            Context context = App_Context.getAppContext();
            Constructor<T> constructor = clazz.getConstructor(Context.class);
            return constructor.newInstance(context);
        } catch (Exception e) {
            throw new RuntimeException("Failed to create instance", e);
        }
    }

    /**
     * Static, so it is read once when the class is initialised and is shared by every instance.
     */
    public static SetupItem setup_item = ProHandle.getSetupItem();
    public Context context;//更改也会影响子类UI
    protected UIView self;//关键属性
    public GC_Toast toast;
    public Object object;
    /**
     * When true, drawRect returns before painting and draw_Children skips every child.
     */
    public Boolean hidden = false;
    protected Dialog cus_dialog;
    public Confirm_Operation confirm;

    /**
     * Holds a colour resource id, not an ARGB value; draw_Background resolves it through
     * ProHandle.gc_color at each draw.
     */
    int bgColor = R.color.clear;
    /**
     * Copied from onLayout's argument; layoutSubviews forwards only while it is true, so a layout
     * pass with no change of size or position does not run the delegate again.
     */
    boolean changed = false;//避免首次押后被调用
    /**
     * Set by setFrame_2 as the frame's edges in parent coordinates.
     */
    public int min_x,max_x,min_y,max_y;
    public int org_x, org_y, size_w, size_h,end_X,end_Y,height,width;

    public int start_X = 0;
    public int start_Y;
    public int spaceX;
    public int spaceY;
    public int v_full_bar_w;
    public int h_full_bar_w;
    public int v_full_bar_h;
    public int h_full_bar_h;

    public int v_space;
    public int h_space;
    public int space;


    /**
     * A corner's radius is written only while its flag is on, so it otherwise keeps its last
     * value.
     */
    protected float top_left_radius = 0;
    protected float top_right_radius = 0;
    protected float left_bottom_radius = 0;
    protected float right_bottom_radius = 0;
    //部分圆角属性
    protected Boolean top_left = false;
    protected Boolean top_right  = false;
    protected Boolean left_bottom  = false;
    protected Boolean right_bottom  = false;
    /**
     * Shared value copied into each flagged corner when the clip is built.
     */
    protected float radius = 0.0f;

    //下面是View 的 框架式边框裁剪
    protected Path clip_path = new Path();
    protected Paint paint = new Paint();
    public RectF rectF = new RectF(0,0,0,0);
    public Rect srcRect = new Rect(0,0,0,0);

    private Layout_Delegate layout_delegate;
    /**
     * Also called directly by show_Dialog after framing a view, and then it uses the last stored
     * changed value.
     */
    public void layoutSubviews(){
        if (layout_delegate != null && changed){layout_delegate.layoutSubviews();}
    }
    /**
     * Receives tap_Gesture on a touch down and dismiss_Block after dismiss_Dialog removes an
     * overlay.
     */
    protected Basic_View_Listener tap_delegate;

    /**
     * A later show_Dialog call sets this true again, so a pending timed dismissal from an earlier
     * call finds it true and is skipped.
     */
    Boolean show_on = false;

    public Boolean touch_out_side = true;//点击背景是否退出
    public Boolean can_continue = true;

    /**
     * setWillNotDraw(false) is needed because a ViewGroup skips onDraw by default, and without it
     * no background would be painted.
     */
    public UIView(Context context) {//使用代码创建时调用的
        super(context);
        this.context = context;
        self = this;
        setWillNotDraw(false);
        draw_Prepare();
    }
    //绘制准备
    private void draw_Prepare(){
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }
    /**
     * The flag affects drawing on the next redraw, while the visibility change is posted to run
     * later on the UI thread; INVISIBLE keeps the view's layout space.
     */
    public void hidden(Boolean hidden){
        this.hidden = hidden;
        can_invalidate();
        post(new Runnable() {
            @Override
            public void run() {
                if (hidden){
                    setVisibility(INVISIBLE);
                }else{
                    setVisibility(VISIBLE);
                }
            }
        });

    }

    public void setBgColor(int id){
        this.bgColor = id;
        can_invalidate();
    }

    //UIView方法
    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        // Example: w=1000, h=600 gives space 18, v_full_bar_w 110, v_full_bar_h 390, h_full_bar_w
        // (int)(390*0.96)=374 and h_full_bar_h 55.
        super.onSizeChanged(w, h, ow, oh);
        width = w;
        height = h;
        // The clip is built again at the new size on the next draw.
        bounse = null;
        space = (int) (height * 0.03);
        v_full_bar_w = (int) (w *0.11);
        v_full_bar_h = (int) (height * 0.65);
        h_full_bar_w = (int) (v_full_bar_h * 0.8 * 1.2);
        h_full_bar_h = (int) (v_full_bar_w * 0.5);
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        this.changed = changed;
        layoutSubviews();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        drawRect(canvas);
    }

    @Override
    public void dispatchDraw(Canvas canvas){
        // The clip is set before the children are drawn so they are cut to the rounded shape;
        // super.dispatchDraw is not called, because draw_Children does the drawing.
        prevent_Children_Overflow(canvas);
        draw_Children(canvas);
    }

    /**
     * The draw filter adds anti-aliasing and bitmap filtering to every paint on this canvas. A
     * failure while painting the background is only logged, and the paint is reset in either case.
     */
    public void drawRect(Canvas canvas){
        if (hidden){ return; }
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));//图片平滑处理
        try{
            draw_Background(canvas);

        }catch (Exception x){ GCLog("绘制背景出错 == "+x); }
        paint.reset();
    }

    public void draw_Background(Canvas canvas) {
        paint.reset();
        paint.setStyle (Paint.Style.FILL );
        paint.setColor(ProHandle.gc_color(bgColor));
        canvas.drawRect(0.0f, 0.0f, width, height, paint);
    }

    /**
     * Does nothing when the view is not attached.
     */
    public void removeFromSuperview(){
        ViewGroup vg = (ViewGroup) getParent();
        if (vg == null) { return;}
        vg.removeView(this);
    }

    //边框相关
    public void setBorder(Boolean TL, Boolean TR, Boolean BL, Boolean BR, float R){
        top_left = TL;
        top_right  = TR;
        left_bottom  = BL;
        right_bottom  = BR;
        radius = R;
        can_invalidate();
    }

    /**
     * Example: (10, 20, 100, 50) gives max_x 110 and max_y 70 and calls layout(10, 20, 110, 70),
     * which runs onSizeChanged when the size differs.
     */
    public void setFrame_2(int x1, int y1, int w1, int h1){
        org_x = x1;
        org_y = y1;
        size_w = w1;
        size_h = h1;
        min_x = x1;
        min_y = y1;
        max_x = size_w + x1;
        max_y = size_h + y1;
        layout(x1, y1, max_x ,max_y);
        can_invalidate();
    }

    //用这个裁剪 需要耗费性能
    void prevent_Children_Overflow(Canvas canvas){
        // With no corner flagged, no clip is applied and children draw over the full bounds.
        if (top_left || top_right || left_bottom || right_bottom){
            clip_path.reset();
            if (top_left){ top_left_radius = radius; }
            if (top_right){ top_right_radius = radius; }
            if (left_bottom){ left_bottom_radius = radius; }
            if (right_bottom){ right_bottom_radius = radius; }
            // The local array hides the radius field; addRoundRect reads x/y pairs in the order
            // top-left, top-right, bottom-right, bottom-left.
            float[] radius = new float[8];
            radius[0] = radius[1 ] = top_left_radius ;
            radius[2]  = radius[ 3] = top_right_radius ;
            radius[4 ] = radius[ 5] = right_bottom_radius ;
            radius[6]  = radius[ 7] = left_bottom_radius ;
            // bounse is built only when null, from the size at the first clipped draw after a
            // resize. An assigned bounse is used as is until the next resize.
            if (bounse == null){
                bounse = new RectF(0, 0, width, height);
            }
            clip_path.addRoundRect(bounse,radius,  Path.Direction.CW);// 重要
            canvas.clipPath(clip_path);
        }
    }
    public RectF bounse;

    protected void draw_Children(Canvas canvas) {
        if (!hidden){
            // Every child is drawn with this view's drawing time, so all children share one
            // animation clock.
            for (int i = 0,count=getChildCount(); i < count; i++ ){
                drawChild(canvas, getChildAt(i), getDrawingTime()); //强调更新
            }
        }
    }

    //广播处理
    protected void BroadcastSend(String action, Map<String, String> map){
        // Sends an implicit broadcast with only an action, and each map entry becomes a String
        // extra.
        Intent msg_intent = new Intent(action);
        for (String argu : map.keySet()) {
            msg_intent.putExtra(argu, map.get(argu));
        }
        getContext().sendBroadcast(msg_intent);
    }

    //使用CusDialog 系统的
    protected Dialog show_TF_CusDialog(final UIView custom_view, int w, int h){
        // The dialog is shown before its window is set up, and the size and centring are then
        // applied through setAttributes. Clearing FLAG_ALT_FOCUSABLE_IM lets the window take the
        // soft keyboard, which is asked to stay visible.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        cus_dialog = builder.create();
        cus_dialog.show();
        Window window = cus_dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        wl.height = h;
        wl.width = w;
        window.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);

        window.setAttributes(wl);
        window.setContentView(custom_view);
        return cus_dialog;
    }
    public void dismiss_CusDialog(){
        // Falls back to the overlay dismissal when no system dialog has been created; cus_dialog
        // is kept after dismiss.
        if (cus_dialog!=null) {
            cus_dialog.dismiss();
        }else{
            dismiss_Dialog();
        }
    }
    //使用内新式的
    public void show_Dialog(UIView custom_view, int w, int h){show_Dialog(custom_view,w,h,0);}
    public void show_Dialog(final UIView custom_view, final int w, final int h, int delay_time){
        show_on = true;
        ((Activity)getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (custom_view.getParent() == null ){
                    if (ProHandle.clear_board().getParent() == null) {
                        ProHandle.main_view.addView(ProHandle.clear_board());
                    }

                    ProHandle.clear_board().addView(custom_view);
                    int q_w = ProHandle.main_view.width;
                    int q_h = ProHandle.main_view.height;
                    int qx = (ProHandle.main_view.width - q_w)/2;
                    int qy = (ProHandle.main_view.height - q_h)/2;
                    ProHandle.clear_board().setFrame_2(qx, qy, q_w, q_h);

                    int cus_w = w;
                    int cus_h = h;
                    int cus_x;
                    int cus_y;

                    // Router_Contain sits 10 px left of the right bar, one sixth of the way down.
                    // Otherwise the view is centred: with a 1200x800 board and a 400x300 view it
                    // lands at (400, 250).
                    if (custom_view instanceof Router_Contain){
                        cus_x = ProHandle.main_view.width - UILogic.right_single_barW - cus_w - 10;
                        cus_y = ProHandle.main_view.height / 6;
                    }else{
                        cus_x = (ProHandle.clear_board().width - cus_w)/2;
                        cus_y = (ProHandle.clear_board().height - cus_h)/2;
                    }

                    custom_view.setFrame_2(cus_x, cus_y, cus_w, cus_h);
                    custom_view.layoutSubviews();
                }

                // The delay is in seconds, so 3 gives 3000 ms; both 0 and 999 skip the timer.
                if (delay_time>0 && delay_time!=999){//999 为常量
                    show_on = false;
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (show_on == false){
                                dismiss_Dialog();
                            }
                        }
                    },delay_time*1000);
                }
            }
        });
    }
    public void dismiss_Dialog(){
        ((Activity)getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the board's first child is removed and cast to UIView. A Confirm_Operation
                // has its cancel button shown and its detail text hidden again before removal.
                if (ProHandle.clear_board().getParent() != null) {
                    ProHandle.clear_board().removeFromSuperview();
                    UIView item = (UIView) ProHandle.clear_board().getChildAt(0);
                    if (item instanceof Confirm_Operation){
                        Confirm_Operation cf =  (Confirm_Operation) item;
                        cf.cancel_btn.hidden(false);
                        cf.more_detail_TV.hidden(true);
                    }

                    item.removeFromSuperview();
                    if (tap_delegate!=null){ tap_delegate.dismiss_Block(item); }
                }
            }
        });
    }

    //隐藏键盘
    protected void hiddenKeyBoard() {
        InputMethodManager modeManage = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (modeManage != null)
            modeManage.hideSoftInputFromWindow(cus_dialog.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //重绘
    public void can_invalidate(){
        // One global switch that can hold back every redraw request made through this method.
        if (ProHandle.can_invalidate){
            invalidate();
        }
    }
    //手势处理
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is consumed, and only when a delegate is set; returning true keeps the
        // rest of the gesture coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (tap_delegate!=null){
                    tap_delegate.tap_Gesture(self);
                    return true;
                }
        }
        return super.onTouchEvent(event);
    }

    public Boolean isInControl(Frame_Item rect,float x, float y){
        float min_x = rect.org_x;
        float max_x = rect.size_w + rect.org_x;
        float min_y = rect.org_y;
        float max_y = rect.size_h + rect.org_y;
        // Strict bounds, so edge points are outside: with origin 0,0 and size 10,10, x=5 passes
        // and x=10 fails.
        if (min_x < x && x < max_x && min_y < y && y < max_y){
            return true;
        }else{
            return false;
        }
    }

    public void update_Frame(Frame_Item frame){
        // Float frame values are truncated to int before only that region is invalidated.
        int start_x =(int) frame.org_x;
        int end_x =(int) (frame.size_w + frame.org_x);
        int start_y =(int) frame.org_y;
        int end_y =(int) (frame.size_h + frame.org_y);
        invalidate(start_x,start_y,end_x,end_y);
    }


    public interface Layout_Delegate{
        void layoutSubviews();
    }
    public interface Basic_View_Listener{
        /**
         * Default bodies, so implementers override only the callbacks they need.
         */
        default void tap_Gesture(UIView v){};
        default void dismiss_Block(UIView v){};
    }

    protected static void GCLog(String text){
        NSLog.GCLog(text);
    }

    public void addSubview(View child_view){
        this.addView(child_view);
    }
    /**
     * Sets the view id instead of an Object tag, so viewWithTag can find the view with
     * findViewById, which searches this view and its descendants.
     */
    public void setTag(int tag){
        this.setId(tag);
    }

    public <T extends View> T viewWithTag(int tag) {
        return findViewById(tag);
    }

    public void setLayout_delegate(Layout_Delegate layout_delegate) {
        this.layout_delegate = layout_delegate;
    }

    public void setTap_delegate(Basic_View_Listener tap_delegate) {
        this.tap_delegate = tap_delegate;
    }

    //一行替代用到的方法
    public void GCBorderRadius(View item, float radius, int board, int color) {
        // The rounded background draws a stroke only when board is above zero. setClipToOutline
        // also rounds the item's content, and the outline is read from the view's size each time
        // it is asked for, so it follows resizes.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(radius);
        // 设置边框
        if (board>0){
            shape.setStroke(board, color);
        }
        item.setBackground(shape);
        // 设置裁剪圆角
        item.setClipToOutline(true);
        item.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
    }
    public void GCBorderRadius(View item, float radius) {
        GCBorderRadius(item,radius,0,0);
    }

    public Bitmap GC_Image(Object res){ return  Image_Loader.GC_Image(res);}
    public void print_Object_Type(Object obj){
        if (obj == null) {
            GCLog("对象为 null");
            return;
        }
        Class<?> clazz = obj.getClass();
        // 打印对象的完整类名
        GCLog("完整类名: " + clazz.getName());
        // 打印对象的简单类名
        GCLog("简单类名: " + clazz.getSimpleName());
        // 打印对象的规范类名
        GCLog("规范类名: " + clazz.getCanonicalName());
        // 打印对象是否为接口类型
        GCLog("是否是接口: " + clazz.isInterface());
        // 打印对象是否为数组类型
        GCLog("是否是数组: " + clazz.isArray());
    }


}
