/*
 * Builds a self-drawn rename dialog with a title, the old name and its caption, a caption for the
 * new name, a text field, and confirm and cancel buttons. The constructor creates and styles the
 * children. Setters that take an int resolve string resources through ProHandle.gc_string and pass
 * the text to the String setters, which update the matching child. Each text change and each
 * confirm tap run the field text through ProHandle.stringFilter before it reaches the one
 * Rename_Item_Pop_Listener, and cancel only notifies that listener. layoutSubviews stacks the rows
 * from the top and anchors the buttons to the bottom, and drawRect paints a rounded background.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class Rename_Item_Pop extends UIView{
    public interface  Rename_Item_Pop_Listener{
        void rename_Channel(String value);
        void cancel();
        void input_Change(String value);
    }
    private Rename_Item_Pop_Listener delegate;
    /**
     * Each shown text is kept in a String field, and the int fields hold the resource id last
     * passed to the int setters.
     */
    String pre_name;
    int pre_nameInt;
    String title;
    int titleInt;
    String name_new;
    int name_newInt;

    /**
     * The String setters write straight into child views, so they only work once the constructor
     * has created those views.
     */
    public void setPre_name(String pre_name) {
        this.pre_name = pre_name;
        preName.setText(pre_name);
    }

    /**
     * Resolves the id to text, then updates the label through the String overload.
     */
    public void setPre_name(int pre_nameInt) {
        this.pre_nameInt = pre_nameInt;
        setPre_name(ProHandle.gc_string(pre_nameInt));
    }

    public void setTitle(String title) {
        this.title = title;
        title_tv.setText(title);
    }

    public void setTitle(int titleInt) {
        this.titleInt = titleInt;
        setTitle(ProHandle.gc_string(titleInt));
    }

    public void setName_new(String name_new) {
        this.name_new = name_new;
        input_tf.setText(name_new);
    }

    /**
     * Goes through setName_new, so setting the field this way also fires the text watcher and
     * reaches input_Change.
     */
    public void setName_newInt(int name_newInt) {
        this.name_newInt = name_newInt;
        setName_new(ProHandle.gc_string(name_newInt));
    }

    Basic_Label title_tv;
    Basic_Label preNameTip;
    Basic_Label preName;
    Basic_Label newName;
    Basic_EditText input_tf;
    Basic_Button confirm;
    Basic_Button cancel;

    public Rename_Item_Pop(Context context) {
        super(context);

        addView(title_tv = new Basic_Label(context));
        title_tv.setFontBold(true);
        title_tv.setFontSize(35);
        title_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        // Must come after title_tv is created, because setTitle writes into it; a subclass can
        // replace this default title afterwards.
        setTitle(R.string.home_316);

        addView(preNameTip = new Basic_Label(context));
        preNameTip.setText(R.string.home_087);
        preNameTip.setFontSize(30);
        preNameTip.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);

        addView(preName = new Basic_Label(context));
        preName.setText("");
        preName.setFontSize(30);
        preName.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);


        addView(newName = new Basic_Label(context));
        newName.setText(R.string.home_047);
        newName.setFontSize(30);
        newName.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);

        addView(input_tf = new Basic_EditText(context));
        input_tf.setTextAlignment(TEXT_ALIGNMENT_CENTER);

        addView(confirm = new Basic_Button(context));
        confirm.setTitle(R.string.home_053, Basic_Button.ButtonState.UIControlState_Normal);
        confirm.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        confirm.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);
        confirm.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        confirm.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Hilighted);
        // Confirm sends the filtered field text to rename_Channel and does nothing when no
        // listener is set; neither button closes the dialog here.
        confirm.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button) {
                if (delegate != null){
                    String deviceAlias = ProHandle.stringFilter(input_tf.getText().toString());
                    delegate.rename_Channel(deviceAlias);
                }
            }
        });


        addView(cancel = new Basic_Button(context));
        cancel.setTitle(R.string.home_091, Basic_Button.ButtonState.UIControlState_Normal);
        cancel.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        cancel.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);
        cancel.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        cancel.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Hilighted);
        cancel.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button) {
                if (delegate != null){
                    delegate.cancel();
                }
            }
        });


        /**输入变化时将过滤后的文本交给代理*/
        input_tf.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int start;
            private int end;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                start = input_tf.getSelectionStart();
                end = input_tf.getSelectionEnd();

                // This also runs for changes made in code, such as setName_new, so a listener that
                // rewrites the field re-enters here.
                if( delegate != null )
                {
                    String deviceAlias = ProHandle.stringFilter(input_tf.getText().toString());
                    delegate.input_Change(deviceAlias);
                }
            }
        });
    }


    /** 布局方法 */
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Rows stack from the top: the title takes a sixth of the height and each of the three
        // labels an eighth, 13/24 of the height in all.
        org_x  = 0;
        org_y = 0;
        size_w = width;
        size_h = height/6;
        title_tv.setFrame_2(org_x,org_y,size_w,size_h);

        org_x  = 0;
        org_y = title_tv.max_y;
        size_w = width;
        size_h = height / 8;
        preNameTip.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = 0;
        org_y = preNameTip.max_y;
        size_w = width;
        size_h = height/8;
        preName.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = 0;
        org_y = preName.max_y;
        size_w = width;
        size_h = height / 8;
        newName.setFrame_2(org_x,org_y,size_w,size_h);

        // Buttons keep a 215:98 width-to-height shape at the shared bar height and split the spare
        // width into three equal gaps. For example, width 646 and bar height 98 give 215-wide
        // buttons and 72-wide gaps, with confirm at x 72 and cancel at 359. Both buttons sit a
        // tenth of the height above the bottom edge.
        spaceY = height/10;
        size_h = UILogic.longBarH;
        size_w = size_h * 215/98;
        spaceX = (width - size_w*2)/3;

        org_x = spaceX;
        org_y = height - spaceY - size_h;
        confirm.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = confirm.max_x + spaceX;
        cancel.setFrame_2(org_x,org_y,size_w,size_h);

        // The text field is laid out last because it fills the space from the new-name caption
        // down to 10 above the buttons, so confirm's frame must already be set; a short view
        // leaves the field little height.
        org_x  = 0;
        org_y = newName.max_y;
        size_w = width;
        size_h = confirm.min_y - 10 - org_y;
        input_tf.setFrame0(org_x,org_y,size_w,size_h);


    }
    /**绘制方法*/
    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);

        // Fills the whole view with the theme pop-up colour as a rectangle with corner radii of
        // 15.
        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.AppThemePopBgColor));
        canvas.drawRoundRect(start_X,start_Y,end_X,end_Y,15f,15f,paint);

    }

    public void setDelegate(Rename_Item_Pop_Listener delegate) {
        this.delegate = delegate;
    }
}
