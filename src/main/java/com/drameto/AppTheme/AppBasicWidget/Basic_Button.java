/*
 * A custom-drawn button that keeps a separate background image, fill colour, centre image, title
 * and title colour for each state, and paints whichever set is active. Every setter stores one
 * per-state value, then calls setButtonState with the current buttonState so the active fields are
 * recomputed, and most then request a redraw. setButtonState copies per-state values into bgImage,
 * bgColor, centerImage, title and titleColor, and drawRect paints only those active fields.
 * Touches drive the state: a press shows Hilighted, and a release returns to Selected or Normal
 * according to selecte_me, then notifies the delegate. Darkened copies made by getGrayBitmap serve
 * as the pressed look when no explicit Hilighted image is set.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.drameto.AppPro.ProHandle;
import com.drameto.ksandriodapp.R;

/**
 * 自定义按钮类
 * <p>
 * 支持点击事件响应
 * <p>
 * 可设置背景框、背景颜色模式
 * <p>
 * 可实现复杂的居中图片的添加
 * <p>
 * 可设置按钮点击后字色和背景样式的改变，提供单个按钮的选中功能
 * <p>
 * 选中与非选中状态的背景按钮设置，提供按钮图片居中的选中状态改变
 * <p>
 * 提供灰化功能
 * <p>
 * 设置文字居中，居左，居下等（自带居中属性）
 * <p>
 * 自带居中图像、居中文字属性
 * <p>
 * 无需做重绘操作，设置后立即生效（面板更换时注意进行按钮刷新，或初始化按钮）
 */
public class Basic_Button extends UIView {

    /**
     * 按钮提示为需要更改的类型
     */
    public enum KS_CustomType {
        /**
         * 更换为红色类型
         */
        KS_CustomType_Red,

        /**
         * 更换为绿色
         */
        KS_CustomType_Green,

        /**
         * 更换为蓝色
         */
        KS_CustomType_Blue,

        /**
         * 更换为其他
         */
        KS_CustomType_Other
    }

    /**
     * 按钮状态
     */
    public enum ButtonState {
        /**
         * 按钮正常状态
         */
        UIControlState_Normal,

        /**
         * 按钮选中状态
         */
        UIControlState_Selected,

        /**
         * 按钮高亮状态
         */
        UIControlState_Hilighted,

        /**
         * 按钮失效状态
         */
        UIControlState_Disabled,
    }

    /**
     * Receives btn_Touch only on a release that follows a press accepted by this view; when it is
     * null, taps still change state but notify no one.
     */
    protected ButtonTap_Listener delegate;

    /**
     * 按钮被选中状态
     */
    public Boolean selecte_me = false;

    /**
     * 按钮是否显示文字
     */
    public boolean draw_text = true;

    /**
     * 不可点击状态的背景图片
     */
    private Bitmap bgImage_UnEnabled;
    /**
     * 正常状态的背景图片
     */
    private Bitmap bgImage_Normal;
    /**
     * 被选中状态的背景图片
     */
    private Bitmap bgImage_Selected;
    /**
     * 高亮状态的背景图片
     */
    private Bitmap bgImage_Hilighted;
    /**
     * 特例背景图片，他代表了实际加入的背景图片
     */
    private Bitmap bgImage;

    /**
     * 正常状态是的背景颜色
     */
    private int bgColor_Normal;
    /**
     * 被选中状态的背景颜色
     */
    private int bgColor_Selected;
    /**
     * 高亮状态的背景颜色
     */
    private int bgColor_Hilighted;
    /**
     * 特例背景颜色，他代表了实际加入的背景颜色
     */
    private int bgColor;

    /**
     * 正常状态是的居中图片
     */
    private Bitmap centerImage_Normal;
    /**
     * 被选中状态的居中图片
     */
    private Bitmap centerImage_Selected;
    /**
     * 高亮状态的居中图片
     */
    private Bitmap centerImage_Hilighted;
    /**
     * 特例居中图片，他代表了实际加入的居中图片
     */
    private Bitmap centerImage;

    /**
     * 需要加入的文本，如果要改变某个状态下的文本，要在setTitle函数中加入代表状态枚举
     */
    public String title;

    /**
     * 文本资源ID
     */
    public int titleInt;

    /**
     * 正常状态的字色，这里字色仅支持int型，字色也仅仅为设置字体颜色
     */
    private int titleColor_Normal;
    /**
     * 选中状态的字色
     */
    private int titleColor_Selected;
    /**
     * 高亮状态的字色
     */
    private int titleColor_Hilighted;
    /**
     * 当前使用的字色
     */
    private int titleColor;

    /**
     * 正常状态的文字
     */
    private String title_Normal;
    /**
     * 被选中的文字
     */
    private String title_Selected;
    /**
     * 高亮状态的文字
     */
    private String title_Hilighted;

    /**
     * 按钮是否处于失效状态
     */
    private Boolean unEnabled;

    /**
     * 如果改变后的按钮类型是什么
     */
    public KS_CustomType customType = KS_CustomType.KS_CustomType_Other;

    /**
     * 是否自定义文字大小
     */
    private Boolean cusFontSize = false;
    /**
     * 文字大小
     */
    private float fontSize;

    /**
     * 是否为加重字体
     */
    Boolean fontBold = false;

    /**
     * 文字存在X坐标
     */
    float title_x = 0;

    /**
     * 文字存在于Y坐标
     */
    float title_y = 0;

    /**
     * Set on ACTION_DOWN and cleared on release or cancel, so an UP arriving without an accepted
     * DOWN neither restores state nor fires the delegate.
     */
    Boolean touchDown = false;

    /**
     * The last state passed to setButtonState; setters reapply it so a new per-state value shows
     * at once if it belongs to the state on screen.
     */
    ButtonState buttonState = ButtonState.UIControlState_Normal;

    /**
     * 居中图片的边距
     */
    protected float noneSpace;

    /**
     * unEnabled is a boxed Boolean read by unboxing in drawRect and onTouchEvent, so it is set to
     * false here before any draw or touch can happen.
     */
    public Basic_Button(Context context) {
        super(context);
        unEnabled = false;

        initAll();
    }

    /**
     * 修改是否选中模式
     *
     * @param selecte_me 选中模式
     */
    public void setSelecte_me(Boolean selecte_me) {
        // The public field is written first because setButtonState's Hilighted branch reads
        // selecte_me to choose the selected grey background.
        this.selecte_me = selecte_me;
        if (selecte_me) {
            setButtonState(ButtonState.UIControlState_Selected);
        } else {
            setButtonState(ButtonState.UIControlState_Normal);
        }

        can_invalidate();
    }

    /**
     * 添加相应状态下的背景图片
     *
     * @param resID 图片资源
     * @param state 状态枚举
     */
    public void setBgImage(int resID, ButtonState state) {
        // Resolves the resource through ProHandle and then follows the Bitmap overload, including
        // its grey-copy generation.
        this.setBgImage(ProHandle.gc_bitmap(resID), state);
    }

    /**
     * 添加相应状态下的背景图片
     *
     * @param bgImage 背景图片
     * @param state   状态枚举
     */
    public void setBgImage(Bitmap bgImage, ButtonState state) {
        switch (state) {
            case UIControlState_Normal:
                bgImage_Normal = bgImage;
                // The grey copy of the Normal background is what the Hilighted state shows when no
                // Hilighted background is set; a null image yields a null copy.
                hilighted_bg_grayBitmap = getGrayBitmap(bgImage, 0.5f, 0.5f, 0.5f);
                break;

            case UIControlState_Selected:
                bgImage_Selected = bgImage;
                // The Selected grey copy is preferred over the Normal one while the button is
                // selected and pressed.
                selected_bg_grayBitmap = getGrayBitmap(bgImage, 0.5f, 0.5f, 0.5f);
                break;

            case UIControlState_Hilighted:
                bgImage_Hilighted = bgImage;
                break;

            case UIControlState_Disabled:
                bgImage_UnEnabled = bgImage;
                break;
        }
        // Reapplies the current state so the new image replaces bgImage immediately when it
        // belongs to the state on screen.
        setButtonState(buttonState);
        can_invalidate();
    }

    /**
     * 添加相应状态下的背景颜色
     *
     * @param colorRes 颜色资源
     * @param state    状态枚举
     */
    public void setBgColor(int colorRes, ButtonState state) {
        // Disabled has no case below, so a Disabled colour is resolved but never stored.
        int color = ProHandle.gc_color(colorRes);

        switch (state) {
            case UIControlState_Normal:
                bgColor_Normal = color;
                break;

            case UIControlState_Selected:
                bgColor_Selected = color;
                break;

            case UIControlState_Hilighted:
                bgColor_Hilighted = color;
                break;
        }
        // A colour of 0 is treated by setButtonState as "not set", so storing 0 for Hilighted or
        // Selected makes that state fall back.
        setButtonState(buttonState);
    }

    /**
     * Grey copies are derived when Normal or Selected images are set, and are read only by the
     * Hilighted branch of setButtonState.
     */
    Bitmap hilighted_center_grayBitmap;
    Bitmap hilighted_bg_grayBitmap;
    Bitmap selected_bg_grayBitmap;

    /**
     * 添加相应状态下的居中图片
     *
     * @param resID 图片资源
     * @param state 状态枚举
     */
    public void setCenterImage(int resID, ButtonState state) {

        // Clearing title here is only provisional: setButtonState below can restore it from
        // title_Normal, but drawRect nulls it again whenever a centre image is active, so a centre
        // image always hides the text.
        title = null;

        Bitmap centerImage = ProHandle.gc_bitmap(resID);
        switch (state) {
            case UIControlState_Normal:
                // A resID of 0 means "remove"; the bitmap looked up for 0 is discarded.
                if (resID != 0) {
                    centerImage_Normal = centerImage;
                    hilighted_center_grayBitmap = getGrayBitmap(centerImage, 0.5f, 0.5f, 0.5f);
                } else {
                    centerImage_Normal = null;
                    // The active image is cleared directly because setButtonState's Normal branch
                    // leaves centerImage untouched when centerImage_Normal is null, which would
                    // otherwise keep the old picture on screen.
                    this.centerImage = null;
                }
                break;

            case UIControlState_Selected:
                if (resID != 0) {
                    centerImage_Selected = centerImage;
                } else {
                    centerImage_Selected = null;
                }
                break;

            case UIControlState_Hilighted:
                if (resID != 0) {
                    centerImage_Hilighted = centerImage;
                } else {
                    centerImage_Hilighted = null;
                }
                break;
        }
        setButtonState(buttonState);
        can_invalidate();
    }

    /**
     * 添加相应状态下的按钮文本
     *
     * @param text  添加的文本
     * @param state 状态枚举
     */
    public void setTitle(String text, ButtonState state) {
        // Only the active centre image is cleared; if a stored per-state centre image exists,
        // setButtonState below puts it back and drawRect then hides this title again.
        centerImage = null;

        switch (state) {
            case UIControlState_Normal:
                title_Normal = text;
                break;

            case UIControlState_Selected:
                title_Selected = text;
                break;

            case UIControlState_Hilighted:
                title_Hilighted = text;
                break;
        }
        setButtonState(buttonState);
        can_invalidate();
    }

    /**
     * 添加相应状态下的按钮文本
     *
     * @param textResID 添加的文本资源
     * @param state     状态枚举
     */
    public void setTitle(int textResID, ButtonState state) {
        // titleInt keeps the last resource ID, whatever the state, while the resolved text goes to
        // the per-state field.
        titleInt = textResID;
        String text = ProHandle.gc_string(textResID);
        setTitle(text, state);
    }

    /**
     * 添加相应状态下的字体颜色设置
     *
     * @param colorRes 颜色资源
     * @param state    状态枚举
     */
    public void setTitleColor(int colorRes, ButtonState state) {
        // As with background colours, Disabled has no case, and 0 means "fall back" in
        // setButtonState.
        int color = ProHandle.gc_color(colorRes);

        switch (state) {
            case UIControlState_Normal:
                titleColor_Normal = color;
                break;

            case UIControlState_Selected:
                titleColor_Selected = color;
                break;

            case UIControlState_Hilighted:
                titleColor_Hilighted = color;
                break;
        }
        setButtonState(buttonState);
    }

    /**
     * 基本初始设置，设置透明的背景颜色
     */
    private void initAll() {
        // R.color.clear is resolved through ProHandle and used as the view background, so only
        // drawRect paints what is visible.
        setBackgroundColor(ProHandle.gc_color(R.color.clear));
    }

    /**
     * Returns a darkened, desaturated ARGB_8888 copy of the same size, or null for a null input;
     * the source bitmap is only read.
     */
    public static Bitmap getGrayBitmap(Bitmap bitmap, float hueValue, float saturationValue, float lumValue) {
        if (bitmap == null) {
            return null;
        }

        Bitmap bmpReturn = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpReturn);
        Paint paint = new Paint();

        //色相
        ColorMatrix hueMatrix = new ColorMatrix();
        // setRotate takes degrees, so a value of 0.5 rotates colours by only half a degree about
        // each colour axis.
        hueMatrix.setRotate(0, hueValue);
        hueMatrix.setRotate(1, hueValue);
        hueMatrix.setRotate(2, hueValue);

        //饱和度
        ColorMatrix saturationMatrix = new ColorMatrix();
        // A saturation of 1 keeps colours and 0 gives grayscale; 0.5 moves each pixel halfway
        // toward its gray.
        saturationMatrix.setSaturation(saturationValue);

        //亮度
        ColorMatrix lumMatrix = new ColorMatrix();
        // Scales red, green and blue and keeps alpha, e.g. with 0.5 a channel value of 200 left
        // after the saturation step becomes 100.
        lumMatrix.setScale(lumValue, lumValue, lumValue, 1);

        //三个矩阵进行结合
        ColorMatrix imageMatrix = new ColorMatrix();
        // postConcat applies matrices in the order added: hue first, then saturation, then
        // brightness.
        imageMatrix.postConcat(hueMatrix);
        imageMatrix.postConcat(saturationMatrix);
        imageMatrix.postConcat(lumMatrix);

        //将滤镜矩阵更新到画笔上面去
        paint.reset();
        paint.setColorFilter(new ColorMatrixColorFilter(imageMatrix));
        // Drawing at 0,0 onto a canvas of equal size copies every pixel through the filter.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return bmpReturn;
    }

    /**
     * 设置按钮字体尺寸
     *
     * @param fontSize 字体尺寸
     */
    public void setFontSize(float fontSize) {

        cusFontSize = true;

        this.fontSize = fontSize;

        can_invalidate();
    }

    /**
     * 设置按钮字体是否为加重体
     *
     * @param fontBold 字体加粗
     */
    public void setFontBold(Boolean fontBold) {

        this.fontBold = fontBold;

        can_invalidate();
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);

        if (hidden) {
            return;
        }
        // The margin is 30% of the shorter side, e.g. a 200x100 button gets 30.
        if (width > height) {
            noneSpace = height * 0.3f;
        } else {
            noneSpace = width * 0.3f;
        }

        //字体尺寸
        if (!cusFontSize) {
            // The automatic size is 40% of the shorter side, e.g. 40 for 200x100; after
            // setFontSize it is never recomputed.
            if (width > height) {
                fontSize = height * 0.4f;
            } else {
                fontSize = width * 0.4f;
            }
        }

        // When disabled and a Disabled background exists, that image replaces bgImage; otherwise
        // the state's background is drawn even while disabled.
        Boolean is_return = false;
        if (unEnabled) {
            if (bgImage_UnEnabled != null) {
                is_return = true;

                srcRect.left = 0;
                srcRect.top = 0;
                srcRect.right = bgImage_UnEnabled.getWidth();
                srcRect.bottom = bgImage_UnEnabled.getHeight();
                rectF.left = 0;
                rectF.top = 0;
                rectF.right = width;
                rectF.bottom = height;

                canvas.drawBitmap(bgImage_UnEnabled, srcRect, rectF, paint);
            }
        }
        // Backgrounds are stretched from their full bitmap size to the full view bounds without
        // keeping aspect ratio.
        if (!is_return) {
            if (bgImage != null) {
                srcRect.left = 0;
                srcRect.top = 0;
                srcRect.right = bgImage.getWidth();
                srcRect.bottom = bgImage.getHeight();

                rectF.left = 0;
                rectF.top = 0;
                rectF.right = width;
                rectF.bottom = height;

                canvas.drawBitmap(bgImage, srcRect, rectF, paint);
            }
        }

        // The fill colour is painted after the background image, so a non-zero opaque bgColor
        // covers that image.
        if (bgColor != 0) {

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bgColor);

            canvas.drawRect(0, 0, width, height, paint);
        }

        // The centre image is fitted inside the margin. For a 200x100 view, a margin of 30 and a
        // 50x50 image: Z_height is 40, Z_width is 40, x is 80, giving the rectangle 80,30 to
        // 120,70.
        if (centerImage != null) {

            // Nulling title here is what makes a centre image suppress the text drawn just below.
            title = null;

            srcRect.left = 0;
            srcRect.top = 0;

            int drawable_width = centerImage.getWidth();
            int drawable_height = centerImage.getHeight();

            srcRect.right = drawable_width;
            srcRect.bottom = drawable_height;

            if (width > height) {

                float Z_height = height - noneSpace * 2.0f;
                float Z_width = Z_height * drawable_width / drawable_height;


                // When the scaled width overflows, only the width is reduced to width minus both
                // margins, while the height stays height minus both margins, so the image is
                // stretched instead of letterboxed.
                if (Z_width > width) {
                    Z_width = width - noneSpace * 2.0f;
                }

                float x = (width - Z_width) / 2.0f;

                rectF.left = x;
                rectF.top = noneSpace;
                rectF.right = width - x;
                rectF.bottom = height - noneSpace;

            } else {

                // In a portrait or square view the image is fitted to the width, with the same
                // overflow rule applied to height.
                float Z_width = width - noneSpace * 2.0f;
                float Z_height = Z_width * drawable_height / drawable_width;

                if (Z_height > height) {
                    Z_height = height - noneSpace * 2.0f;
                }

                float y = (height - Z_height) / 2.0f;

                rectF.left = noneSpace;
                rectF.top = y;
                rectF.right = width - noneSpace;
                rectF.bottom = height - y;
            }

            canvas.drawBitmap(centerImage, srcRect, rectF, paint);

        }
        // Text draws only when no centre image is active (which would have nulled title) and
        // draw_text is true.
        if (title != null && draw_text) {
            paint.setTextSize(fontSize);
            paint.setTextAlign(Paint.Align.CENTER);

            Paint.FontMetrics fm = paint.getFontMetrics();
            // Half of ascent height minus descent is the offset from the vertical centre to a
            // baseline that centres the glyphs, e.g. ascent -37 and descent 10 give 27, so dx is
            // 13.5 and a 100-high button uses baseline 63.5.
            float font_height = Math.abs(fm.ascent) - fm.descent;
            float dx = (font_height) / 2;// 计算缩小一半的距离

            if (fontBold) {
                Typeface typeFace = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
                paint.setTypeface(typeFace);
            }
            paint.setStyle(Paint.Style.FILL_AND_STROKE);

            // When titleColor is 0 no colour is set, so the paint keeps the colour it last held,
            // such as the fill colour set above.
            if (titleColor != 0) {
                paint.setColor(titleColor);
            }

            // The computed centre is stored in title_x, so later draws reuse that value until
            // setTitleFrame changes it.
            if (title_x == 0) {
                title_x = width / 2;
            }

            // A title_y of 0 means vertical centring; any other value is the text's centre line,
            // with dx then added for the baseline.
            float baseline_y = (title_y != 0 ? title_y : height / 2) + dx;

            canvas.drawText(title, title_x, baseline_y, paint);
        }
    }

    /**
     * 若是需要改变文字的位置，=0时无位置变化
     *
     * @param x      文字居中X轴坐标
     * @param y      文字居中Y轴坐标
     * @param width  替代宽度
     * @param height 替代高度
     */
    public void setTitleFrame(int x, int y, int width, int height) {
        // Stores the centre of the given box using integer division, e.g. x 10 and width 51 give
        // 35; the width and height parameters shadow the view's own fields.
        title_x = x + width / 2;
        title_y = y + height / 2;

        can_invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning false while disabled, or while ProHandle.seek_down is set, consumes nothing,
        // so the press never reaches Hilighted and no later events arrive.
        if (unEnabled) {
            return false;
        }

        if (ProHandle.seek_down) {
            return false;
        }
        //速度请求锁
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                // Unless can_continue is set, a press must claim the shared ProHandle.can_touch
                // flag; it is set to false here, so while it stays false every other button taking
                // this path refuses its own press.
                if (!can_continue) {
                    if (!ProHandle.can_touch) {
                        return false;
                    }

                    ProHandle.can_touch = false;
                    ProHandle.limit_count = 0;
                }

                touchDown = true;

                // The pressed look comes from the Hilighted branch, which falls back to grey
                // copies of the Normal images.
                setButtonState(ButtonState.UIControlState_Hilighted);

                ProHandle.sound_pool_util.play(1);

                can_invalidate();

                // Returning true is what makes the view receive the MOVE and UP events of this
                // gesture; every other action returns false.
                return true;

            case MotionEvent.ACTION_MOVE:

                can_invalidate();

                break;

            case MotionEvent.ACTION_UP:

                // The delegate fires on UP whatever the finger's final position, as long as the
                // press began on this button.
                if (touchDown) {
                    touchDown = false;

                    if (selecte_me) {
                        setButtonState(ButtonState.UIControlState_Selected);
                    } else {
                        setButtonState(ButtonState.UIControlState_Normal);
                    }

                    // The state is restored before the callback, so a listener that calls
                    // setSelecte_me overrides the restored look.
                    if (delegate != null) {
                        delegate.btn_Touch(this);
                    }
                    can_invalidate();
                }

                can_invalidate();


                break;
            // getAction is not masked, so CANCEL and also multi-touch pointer actions land here
            // and end the press without notifying the delegate.
            default:
                if (touchDown) {
                    touchDown = false;

                    if (selecte_me) {
                        setButtonState(ButtonState.UIControlState_Selected);
                    } else {
                        setButtonState(ButtonState.UIControlState_Normal);
                    }

                    can_invalidate();
                }
                break;
        }
        return false;
    }

    /**
     * 设置按钮状态，并更新当前显示的背景、图片、文字和字色
     *
     * @param state 按钮状态
     */
    protected void setButtonState(ButtonState state) {
        // Each state setter writes the current fields. Normal and Hilighted overwrite a field only
        // when the per-state value is set (non-null or non-zero), so a missing value keeps
        // whatever the previous state left; only the fill colour is always set by Normal, to
        // bgColor_Normal (0 = no fill). Selected always overwrites, falling back to the Normal
        // value even when that is null or 0. A colour of 0 therefore always means "not set".
        buttonState = state;
        switch (state) {
            case UIControlState_Normal:
                if (bgImage_Normal != null) {
                    bgImage = bgImage_Normal;
                }

                bgColor = bgColor_Normal;

                if (centerImage_Normal != null) {
                    centerImage = centerImage_Normal;
                }

                if (title_Normal != null) {
                    title = title_Normal;
                }

                if (titleColor_Normal != 0) {
                    titleColor = titleColor_Normal;
                }
                break;

            case UIControlState_Hilighted:
                if (bgImage_Hilighted != null) {
                    bgImage = bgImage_Hilighted;
                } else if (bgImage_Normal != null) {
                    // Pressing a selected button prefers the grey copy of the Selected background;
                    // otherwise, or when none exists, it uses the grey Normal copy.
                    if (selecte_me && selected_bg_grayBitmap != null) {
                        bgImage = selected_bg_grayBitmap;
                    } else {
                        bgImage = hilighted_bg_grayBitmap;
                    }
                }

                if (bgColor_Hilighted != 0) {
                    bgColor = bgColor_Hilighted;
                }

                if (centerImage_Hilighted != null) {
                    centerImage = centerImage_Hilighted;
                } else if (centerImage_Normal != null) {
                    // With a Normal centre image but no Hilighted one, the press shows its grey
                    // copy.
                    centerImage = hilighted_center_grayBitmap;
                }

                if (title_Hilighted != null) {
                    title = title_Hilighted;
                }

                if (titleColor_Hilighted != 0) {
                    titleColor = titleColor_Hilighted;
                }
                break;

            // Unlike the other branches, Selected always overwrites every active field, so a
            // missing Normal value clears the field instead of keeping the previous one.
            case UIControlState_Selected:
                if (bgImage_Selected != null) {
                    bgImage = bgImage_Selected;
                } else {
                    bgImage = bgImage_Normal;
                }

                if (bgColor_Selected != 0) {
                    bgColor = bgColor_Selected;
                } else {
                    bgColor = bgColor_Normal;
                }

                if (centerImage_Selected != null) {
                    centerImage = centerImage_Selected;
                } else {
                    centerImage = centerImage_Normal;
                }

                if (title_Selected != null) {
                    title = title_Selected;
                } else {
                    title = title_Normal;
                }

                if (titleColor_Selected != 0) {
                    titleColor = titleColor_Selected;
                } else {
                    titleColor = titleColor_Normal;
                }
        }
    }

    /**
     * 设置不可操作属性
     *
     * @param unEnabled 是否不可操作
     */
    public void setUnEnabled(Boolean unEnabled) {
        // Only drawRect's background choice and onTouchEvent read this flag; the centre image,
        // title and colours still come from the current state.
        this.unEnabled = unEnabled;
        can_invalidate();
    }

    /**
     * 设置正常图片
     *
     * @param resID 图片资源
     */
    public void setOff_image(int resID) {
        this.setCenterImage(resID, ButtonState.UIControlState_Normal);
    }

    /**
     * 设置选中图片
     *
     * @param resID 图片资源
     */
    public void setOn_image(int resID) {
        this.setCenterImage(resID, ButtonState.UIControlState_Selected);
    }

    /**
     * 设置高亮图片
     *
     * @param resID 图片资源
     */
    public void setHi_image(int resID) {
        this.setCenterImage(resID, ButtonState.UIControlState_Hilighted);
    }

    /**
     * 设置失效图片
     *
     * @param resID 图片资源
     */
    public void setDis_image(int resID) {
        // setCenterImage has no Disabled case, so this call only clears title and reapplies the
        // current state.
        this.setCenterImage(resID, ButtonState.UIControlState_Disabled);
    }

    /**
     * 设置正常背景框
     *
     * @param resID 图片资源
     */
    public void setOff_bg_image(int resID) {
        this.setBgImage(resID, ButtonState.UIControlState_Normal);
    }

    /**
     * 设置正常背景框
     *
     * @param resBitmap 图片
     */
    public void setOff_bg_image(Bitmap resBitmap) {
        this.setBgImage(resBitmap, ButtonState.UIControlState_Normal);
    }

    /**
     * 设置选中图片背景
     *
     * @param resID 图片资源
     */
    public void setOn_bg_image(int resID) {
        this.setBgImage(resID, ButtonState.UIControlState_Selected);
    }

    /**
     * 设置选中图片背景
     *
     * @param resBitmap 图片
     */
    public void setOn_bg_image(Bitmap resBitmap) {
        this.setBgImage(resBitmap, ButtonState.UIControlState_Selected);
    }

    /**
     * 设置高亮图片背景
     *
     * @param resID 图片资源
     */
    public void setHi_bg_image(int resID) {
        this.setBgImage(resID, ButtonState.UIControlState_Hilighted);
    }

    /**
     * 设置高亮图片背景
     *
     * @param resBitmap 图片
     */
    public void setHi_bg_image(Bitmap resBitmap) {
        this.setBgImage(resBitmap, ButtonState.UIControlState_Hilighted);
    }

    /**
     * 设置失效图片背景
     *
     * @param resID 图片资源
     */
    public void setDis_bg_image(int resID) {
        this.setBgImage(resID, ButtonState.UIControlState_Disabled);
    }

    /**
     * 设置失效图片背景
     *
     * @param resBitmap 图片
     */
    public void setDis_bg_image(Bitmap resBitmap) {
        this.setBgImage(resBitmap, ButtonState.UIControlState_Disabled);
    }

    /**
     * 设置正常按钮文字
     *
     * @param textRes 文字资源
     */
    public void setOff_title(int textRes) {
        this.setTitle(textRes, ButtonState.UIControlState_Normal);
    }

    /**
     * 设置选中按钮文字
     *
     * @param textRes 文字资源
     */
    public void setOn_title(int textRes) {
        this.setTitle(textRes, ButtonState.UIControlState_Selected);
    }

    /**
     * 设置高亮按钮文字
     *
     * @param textRes 文字资源
     */
    public void setHi_title(int textRes) {
        this.setTitle(textRes, ButtonState.UIControlState_Hilighted);
    }

    /**
     * 设置失效按钮文字
     *
     * @param textRes 文字资源
     */
    public void setDis_title(int textRes) {
        // setTitle stores nothing for Disabled beyond titleInt, but still clears the active centre
        // image and reapplies the state.
        this.setTitle(textRes, ButtonState.UIControlState_Disabled);
    }

    /**
     * 设置正常按钮字体颜色
     *
     * @param colorRes 字色资源
     */
    public void setOff_t_color(int colorRes) {
        this.setTitleColor(colorRes, ButtonState.UIControlState_Normal);
    }

    /**
     * 设置选中按钮字体颜色
     *
     * @param colorRes 字色资源
     */
    public void setOn_t_color(int colorRes) {
        this.setTitleColor(colorRes, ButtonState.UIControlState_Selected);
    }

    /**
     * 设置高亮按钮字体颜色
     *
     * @param colorRes 字色资源
     */
    public void setHi_t_color(int colorRes) {
        this.setTitleColor(colorRes, ButtonState.UIControlState_Hilighted);
    }

    /**
     * 设置失效按钮字体颜色
     *
     * @param colorRes 字色资源
     */
    public void setDis_t_color(int colorRes) {
        // setTitleColor has no Disabled case, so the resolved colour is not stored.
        this.setTitleColor(colorRes, ButtonState.UIControlState_Disabled);
    }

    /**
     * Replaces any earlier listener, and passing null stops notifications.
     */
    public void setDelegate(ButtonTap_Listener buttonTap_Listener) {
        delegate = buttonTap_Listener;
    }

    /**
     * 按钮点击监听
     */
    public interface ButtonTap_Listener {
        /**
         * 传回实例对象
         *
         * @param button 实例对象
         */
        void btn_Touch(Basic_Button button);
    }
}
