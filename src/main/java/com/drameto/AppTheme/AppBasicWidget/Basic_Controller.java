/*
 * Base activity that gives each screen a view-controller style lifecycle and a hand-laid-out root
 * view. onCreate sets a vertical LinearLayout as content, places a UIView (selfView) in it with
 * this activity as its layout delegate, adds the nav bar to selfView and finally calls
 * viewDidLoad. Later callbacks forward to viewWillAppear, viewWillDisappear and viewDidDisappear
 * for subclasses to override. Each selfView layout runs layoutSubviews, which refreshes the size
 * and spacing fields before viewWillLayoutSubviews. ProHandle.main_view is pointed at this
 * screen's selfView in onCreate, onStart and onResume, and onResume moves ProHandle.float_view
 * into it.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppPro.Share_Utils.App_Context;
import com.drameto.AppPro.Share_Utils.Image_Loader;
import com.drameto.AppPro.Share_Utils.NSLog;
import com.drameto.AppPro.Share_Utils.Setup_Handle;
import com.drameto.ksandriodapp.R;

public class Basic_Controller extends Activity implements UIView.Layout_Delegate {

    public Context context;
    // 子类可以访问的变量
    public int org_x = 0;
    /**
     * org_x and org_y are written only when layoutSubviews runs with hiddenNav false; they then
     * hold the top-left of the area below the nav bar.
     */
    public int org_y = 0;
    public int start_X = 0;
    public int start_Y = 0;
    public int end_X = 0;
    public int end_Y = 0;
    /**
     * Holds the color resource id last passed to setBgColor, not the resolved color value.
     */
    public int bgColor;
    public String title;
    /**
     * Starts true, so layoutSubviews gives the whole selfView to content until a subclass sets it
     * false.
     */
    public Boolean hiddenNav = true;
    public Boolean hiddenBack = false;
    public App_Nav_Bar nav_bar;
    /**
     * Initialized once with the class, so every controller shares this one SetupItem reference.
     */
    public static SetupItem setup_item = ProHandle.getSetupItem();
    /**
     * Assigned only in viewDidLoad, so it stays null in a subclass whose viewDidLoad does not call
     * super.
     */
    protected Basic_Controller self;
    public int spaceX;
    public int spaceY;
    public int width;
    public int height;
    /**
     * The LinearLayout set as content view; selfView is its only child added here.
     */
    protected ViewGroup curView;
    public UIView selfView;
    /**
     * Content size: the full selfView, or with the nav bar shown, the bar's width and the height
     * left below org_y.
     */
    public int size_w;
    public int size_h;

    /**
     * Paints curView, so it needs onCreate to have assigned curView first; onCreate calls it only
     * after that assignment.
     */
    public void setBgColor(int color_id) {
        bgColor = color_id;
        int color = ProHandle.gc_color(color_id);
        curView.setBackgroundColor(color);
    }

    @Override
    public void layoutSubviews() {
        // Example: for a 1080x2400 selfView, spaceX = 108 and spaceY = 160; with the nav bar shown
        // it is framed 1080 wide and 218 high (2400 / 11 in integer division), and size_h becomes
        // 2400 minus org_y.
        size_w = selfView.width;
        size_h = selfView.height;
        width = selfView.width;
        height = selfView.height;
        spaceX = width / 10;
        spaceY = height / 15;
        if (hiddenNav == false) {
            nav_bar.setFrame_2(0, 0, size_w, size_h / 11);
            org_x = nav_bar.min_x;
            org_y = nav_bar.max_y;
            size_w = nav_bar.size_w;
            size_h = size_h - org_y;
        }
        // The log window moves to every screen in front and covers the whole of it.
        if (ProHandle.float_view != null) {
            ProHandle.float_view.setFrame_2(0, 0, width, height);
        }
        // Runs last so subclass layout code sees the size fields already updated.
        viewWillLayoutSubviews();
    }

    protected void viewWillLayoutSubviews() {
    }

    /**
     * The stored flag changes the size fields only at the next layoutSubviews.
     */
    public void hiddenNavBar(Boolean hidden) {
        this.hiddenNav = hidden;
        nav_bar.hidden(hidden);
    }

    public void setHiddenBack(Boolean hidden) {
        this.hiddenBack = hidden;
        nav_bar.back_btn.hidden(hidden);
    }

    public void setTitle(String title_str) {
        this.title = title_str;
        nav_bar.setTitle(title_str);
    }

    /**
     * Overrides Activity.setTitle(int) without calling super, so resource titles go to the nav bar
     * through the String overload instead of the window title.
     */
    @Override
    public void setTitle(int title_str_id) {
        setTitle(ProHandle.gc_string(title_str_id));
    }

    /**
     * Called from the nav bar's back listener; a subclass can override it to run its own steps
     * instead of closing the screen.
     */
    protected void back_To() {
        pop();
    }

    /**
     * Adds to selfView rather than curView, so the view shares a parent with the nav bar.
     */
    public void addSubview(View view) {
        selfView.addView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // App_Context is set up before anything else; push later builds its intents from
        // App_Context.getAppContext().
        App_Context.init(this);
        Setup_Handle.read_Data(false);
        Window window = getWindow();
        // setStatusBarColor takes effect only with FLAG_TRANSLUCENT_STATUS cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.AppThemeNavColor));
        //隐藏系统状态栏, 全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //隐藏系统标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window _wd = getWindow();
        WindowManager.LayoutParams lp = _wd.getAttributes();
        // SYSTEM_UI_FLAG_IMMERSIVE keeps the hidden navigation bar away on ordinary touches; an
        // edge swipe brings it back.
        int SYS_UI = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        lp.systemUiVisibility = SYS_UI;
        _wd.setAttributes(lp);
        // The content view is built only after requestWindowFeature, because window features must
        // be requested before content is added.
        LinearLayout view = new LinearLayout(this);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOrientation(LinearLayout.VERTICAL);
        // 设置VIEW
        this.setContentView(view);
        curView = view;
        selfView = new UIView(this);
        curView.addView(selfView);
        // From here selfView's layout passes call back into layoutSubviews.
        selfView.setLayout_delegate(this);
        ProHandle.main_view = selfView;
        selfView.confirm = new Confirm_Operation(selfView.context);
        selfView.toast = new GC_Toast(selfView.context);
        nav_bar = new App_Nav_Bar(this);
        selfView.addView(nav_bar);
        nav_bar.setBgColor(R.color.AppThemeNavColor);
        // The nav bar's back button reaches back_To, so overriding back_To changes what it does.
        nav_bar.setNav_listener(new App_Nav_Bar.App_Nav_Bar_Listener() {
            @Override
            public void back_To_Pre() {
                back_To();
            }
        });
        setBgColor(R.color.black);
        // Called last so subclasses find curView, selfView and nav_bar already built.
        viewDidLoad();
    }

    protected  void viewDidLoad() {
        self = this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        ProHandle.main_view = selfView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ProHandle.main_view = selfView;
        // The shared float_view is detached from the previous screen's view first, since a View
        // that already has a parent cannot be added to another.
        if (ProHandle.float_view != null) {
            ProHandle.float_view.removeFromSuperview();
            selfView.addView(ProHandle.float_view);
        }
        viewWillAppear();
    }

    protected void viewWillAppear() { }

    BroadcastReceiver receiver;
    private void bdReceiverTest() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        IntentFilter filter = new IntentFilter(ProParm.must_post_change_value);
        registerReceiver(receiver,filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewWillDisappear();
    }

    protected void viewWillDisappear() {
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewDidDisappear();
    }

    protected void viewDidDisappear() {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * True only when called on the thread owning the main Looper.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /// debug log
    public static void GCLog(String str) {
        NSLog.GCLog(str);
    }

    /// 圆角 边框
    public void GCBorderRadius (View view_input, float radius, int borderWidth, int borderColor) {

        // Replaces the view's current background with a rounded rectangle.
        GradientDrawable drawable = new GradientDrawable();
        // 设置形状背景
        drawable.setShape(GradientDrawable.RECTANGLE);

        // 设置圓角半徑
        drawable.setCornerRadius(radius);
        // A zero width skips the stroke; the two-argument overload relies on this.
        if (borderWidth > 0) {
            drawable.setStroke(borderWidth, borderColor);
        }
        view_input.setBackground(drawable);
        // Clipping to the outline cuts content and children to the same rounded corners;
        // getOutline reads the view's current size, so the shape follows resizes.
        view_input.setClipToOutline(true);
        view_input.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // 使用圆角半径定义轮廓
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });

    }

    public void GCBorderRadius (View view_input, float radius) {
        int borderWidth = 0;
        int borderColor = 0;
        GCBorderRadius(view_input, radius, borderWidth, borderColor);
    }

    public Bitmap GC_Image(Object obj) {
        Bitmap bitmap = null;
        bitmap = Image_Loader.GC_Image(obj);
        return bitmap;
    }

    public void print_Object_Type(Object obj) {
        // Null input logs one line and returns without touching getClass.
        if (obj == null) {
            GCLog("对象为 null");
            return;
        }
        Class<?> objClass = obj.getClass();
        GCLog("完整类名: " + objClass.getName());
        GCLog("简单类名: " + objClass.getSimpleName());
        // getCanonicalName gives null for anonymous and local classes, so that line then logs
        // "null".
        GCLog("规范类名: " + objClass.getCanonicalName());
        GCLog("是否是接口: " + objClass.isInterface());
        GCLog("是否是数组: " + objClass.isArray());
    }

    public void push(Class<?> new_controller) {
        // The Intent's context only names the package; the start goes through this activity, so
        // the new screen stacks above it and its pop returns here.
        Context mContext = App_Context.getAppContext();
        Intent intent = new Intent(mContext, new_controller);
        startActivity(intent);
    }

    public void pop() {
        // Finishing this activity shows the one below it in the back stack.
        finish();
    }



}
