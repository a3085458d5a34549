/*
 * Wraps ScrollView with a single UIView container, blankView, that holds all content; every add,
 * remove and background method goes to it rather than to the scroll view. Content size is kept in
 * size_w and size_h. It is applied to blankView by setContentSize and again on every onLayout,
 * after the overridable layoutSubviews hook, with each dimension raised to at least the viewport.
 * Scroll offsets are clamped, stored in offset_y, and reported with their direction first to an
 * optional delegate and then to the overridable scroDidChange. Helpers for rounded corners, bitmap
 * loading and class-name logging sit alongside.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ScrollView;

import com.drameto.AppPro.Share_Utils.Image_Loader;
import com.drameto.AppPro.Share_Utils.NSLog;

public class Basic_Scrollview extends ScrollView {

    private Basic_Scrollview_Listener delegate;
    Basic_Scrollview self;

    /**
     * Viewport size, filled in by onSizeChanged; both are zero until the first size change.
     */
    public int width,height;
    public int min_x, max_x, min_y, max_y;
    public int offset_y = 0;
    /**
     * Content size; setFrame_2 also overwrites it with the scroll view's own frame size.
     */
    public int size_w = 0,size_h = 0;
    public Context context;
    public UIView blankView;

    public Basic_Scrollview(Context context) {
        super(context);
        this.context = context;
        self = this;
        blankView = new UIView(context);
        // Made the scroll view's only child, since ScrollView accepts just one direct child.
        this.addView(blankView);
    }

    public void removeSubViews(){
        if (blankView.getChildCount() > 0){
            blankView.removeAllViews();
        }
    }

    public void removeSubViews(ViewGroup sub){
        blankView.removeView(sub);
    }

    public void addSubView(UIView addView){
        blankView.addView(addView);
    }

    public void setBgColor(int colorId){
        blankView.setBgColor(colorId);
    }

    /**
     * Raises each dimension to the viewport when smaller; for example, 300 x 2000 in a 480 x 800
     * viewport yields a 480 x 2000 container. The raw values stay in size_w and size_h until
     * onLayout raises them too.
     */
    public void setContentSize(int sizeW,int sizeH){
        size_w = sizeW;
        size_h = sizeH;

        int contentW = size_w < width ? width : size_w;
        int contentH = size_h < height ? height : size_h;
        blankView.setFrame_2(0,0,contentW,contentH);
    }

    public void layoutSubviews() {

    }



    @Override
    protected void onSizeChanged(int screenWidth, int screenHeight, int oldw, int oldh) {
        super.onSizeChanged(screenWidth, screenHeight, oldw, oldh);

        width = screenWidth;
        height = screenHeight;

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Runs the subclass hook first so any content size it sets is used, then grows each
        // dimension that is below the viewport.
        super.onLayout(changed, l, t, r, b);
        this.layoutSubviews();

        if (size_w < width){
            size_w = width;
        }

        if (size_h < height){
            size_h = height;
        }
        blankView.setFrame_2(0,0,size_w,size_h);

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Clamps to the scrollable range 0 to size_h - height; for example, size_h 1000, height
        // 400 and t 650 are reported as 600.
        if (t < 0){
            t = 0;
        }else {
            if (t > size_h - height){
                t = size_h - height;
            }
        }

        offset_y = t;

        // true means the offset grew, so content moved up. An unchanged offset sends no callback.
        if ((t - oldt) > 0){
            if (delegate != null){
                delegate.scroDidChange(this,true,t);
            }
            this.scroDidChange(this,true,t);
        }else if ((t - oldt) < 0){
            if (delegate != null){
                delegate.scroDidChange(this,false,t);
            }
            this.scroDidChange(this,false,t);
        }
    }


    /**
     * Positions the view directly through layout() and sets size_w and size_h to the frame size,
     * which onLayout then treats as content size until setContentSize changes it.
     */
    public void setFrame_2(int x,int y,int w,int h){

        min_x = x;
        max_x = min_x + w;
        min_y = y;
        max_y = min_y + h;

        size_w = w;
        size_h = h;

        this.layout(x,y,max_x,max_y);

    }

    public void setCenterScroTo(float diff){
        // diff is a fraction of (blankView.height - height). Height 1000, viewport height 400,
        // diff 0.5 scrolls to 300.
        this.scrollTo(0, (int) ((blankView.height - height)*diff));
    }

    /**
     * Scrolls to an absolute y offset, unlike the float overload, which takes a fraction.
     */
    public void setCenterScroTo(int y){
        this.scrollTo(0, y);
    }

    protected static void GCLog(String st){
        NSLog.GCLog(st);
    }

    /**
     * Replaces the view's background with a rounded rectangle and clips content to the same
     * radius. The outline reads the view's current width and height each time it is queried, so it
     * follows later resizes. A stroke is drawn only when strokeWidth is above zero.
     */
    public void GCBorderRadius(View view, float Radius, int strokeWidth, int strokeColor) {
        // a) 创建圆角背景
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(Radius); // 设置圆角半径

        // b) 设置边框（可选）
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }

        // c) 应用到视图
        view.setBackground(drawable);

        // d) 裁剪内容（确保图层不溢出）
        view.setClipToOutline(true);

        // e) 更新轮廓形状
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(
                        0,
                        0,
                        view.getWidth(),
                        view.getHeight(),
                        Radius
                );
            }
        });
    }

    public void GCBorderRadius(View view,float Radius){
        GCBorderRadius(view,Radius,0,0);
    }

    public Bitmap GC_Image(Object img) {
        return Image_Loader.GC_Image(img);
    }


    /**
     * Logs the full, simple and canonical class names plus the interface and array flags; the
     * canonical name is null for anonymous and local classes.
     */
    public void print_Object_Type(Object obj) {
        if (obj == null) {
            GCLog("对象为 null");
            return;
        }

        // 1. 获取 Class 对象
        Class<?> objClass = obj.getClass();

        // 2. 获取完整的类名
        String className = objClass.getName();
        GCLog("完整类名: " + className);

        // 3. 获取简单类名
        String simpleName = objClass.getSimpleName();
        GCLog("简单类名: " + simpleName);

        // 4. 获取规范类名（对于内部类更友好）
        String canonicalName = objClass.getCanonicalName();
        GCLog("规范类名: " + canonicalName);

        // 5. 检查是否是接口、数组等
        GCLog("是否是接口: " + objClass.isInterface());
        GCLog("是否是数组: " + objClass.isArray());
    }

    public void addSubview(final View view){
        blankView.addView(view);
    }

    /**
     * Empty hook for subclasses, called after the delegate on each nonzero scroll change.
     */
    protected void scroDidChange(Basic_Scrollview caller, Boolean isUpToDown, int scro_y){

    }

    public interface Basic_Scrollview_Listener{
        void scroDidChange(Basic_Scrollview caller, Boolean isUpToDown, int scro_y);
    }

    public void setDelegate(Basic_Scrollview_Listener delegate) {
        this.delegate = delegate;
    }
}
