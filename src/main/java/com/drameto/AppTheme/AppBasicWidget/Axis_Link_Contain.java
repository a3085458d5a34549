/*
 * A titled pair of toggle buttons that sets the axis link to left, right or none. A tap toggles
 * the tapped button, then setLink_at forces the other one off, so at most one stays selected. The
 * resulting link_at is then passed to the delegate. Callers can also use setLink_at directly to
 * show a state without notifying the delegate.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class Axis_Link_Contain extends UIView implements Basic_Button.ButtonTap_Listener {
    Basic_Label title_tv;
    protected Basic_Button link_x_btn, link_y_btn;
    protected Axis_Link_Contain_Delegate link_delegate;
    /**
     * Null until the first tap or setLink_at call. After a tap it always holds the value that
     * setLink_at has just stored.
     */
    KSEnum.Axis_Link_At link_at;

    public interface Axis_Link_Contain_Delegate {
        void axis_Link(KSEnum.Axis_Link_At at);
    }

    public Axis_Link_Contain(Context context) {
        super(context);
        title_tv = new Basic_Label(context);
        title_tv.setTextColor(R.color.white);
        title_tv.setFontBold(true);
        title_tv.setFontSize(25);

        link_x_btn = new Basic_Button(context);
        link_y_btn = new Basic_Button(context);
        addView(title_tv);
        addView(link_x_btn);
        addView(link_y_btn);

        // The Selected state reuses the Hilighted image and black title, so a linked button looks
        // pressed.
        link_x_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        link_x_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Hilighted);
        link_x_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Selected);
        link_x_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        link_x_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);
        link_x_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Selected);

        link_y_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        link_y_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Hilighted);
        link_y_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Selected);
        link_y_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        link_y_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);
        link_y_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Selected);


        link_x_btn.setDelegate(this);
        link_y_btn.setDelegate(this);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x = 0;
        org_y = 0;
        size_w = width;
        size_h = UILogic.longBarH;
        title_tv.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0;
        // The buttons sit 10 below the title row. Each is longBarH tall and 655/72 times as wide,
        // so 655 wide when longBarH is 72. The left button sits at x 0 and the right one is flush
        // with the right edge.
        org_y = title_tv.max_y + 10;
        size_h = UILogic.longBarH;
        size_w = size_h * 655 / 72;
        link_x_btn.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = width - size_w;
        link_y_btn.setFrame_2(org_x, org_y, size_w, size_h);
    }

    /**
     * Last texts given to the setters. Each setter also puts its text on its button's Normal
     * title.
     */
    String left_str = "";
    String right_str = "";

    public void setLeft_str(String left_str) {
        this.left_str = left_str;
        link_x_btn.setTitle(left_str, Basic_Button.ButtonState.UIControlState_Normal);
    }

    public void setRight_str(String right_str) {
        this.right_str = right_str;
        link_y_btn.setTitle(right_str, Basic_Button.ButtonState.UIControlState_Normal);
    }

    @Override
    public void btn_Touch(Basic_Button btn) {
        // The button is toggled first and its new state read afterwards. Tapping a selected button
        // clears the link; tapping an unselected one selects it and deselects the other.
        btn.setSelecte_me(!btn.selecte_me);
        if (btn.selecte_me) {
            if (btn == link_x_btn) {
                setLink_at(KSEnum.Axis_Link_At.Axis_Link_Left);
            } else if (btn == link_y_btn) {
                setLink_at(KSEnum.Axis_Link_At.Axis_Link_Right);
            }
        } else {
            setLink_at(KSEnum.Axis_Link_At.Axis_Link_None);
        }
        // The delegate hears about every tap, including one that clears the link to
        // Axis_Link_None.
        if (link_delegate != null) {
            link_delegate.axis_Link(link_at);
        }
    }

    /**
     * Changes only link_at and the two buttons' selection. Unlike a tap, it never calls the
     * delegate.
     */
    public void setLink_at(KSEnum.Axis_Link_At at) {
        link_at = at;
        switch (at) {
            case Axis_Link_None:
                link_x_btn.setSelecte_me(false);
                link_y_btn.setSelecte_me(false);
                break;
            case Axis_Link_Left:
                link_x_btn.setSelecte_me(true);
                link_y_btn.setSelecte_me(false);
                break;
            case Axis_Link_Right:
                link_x_btn.setSelecte_me(false);
                link_y_btn.setSelecte_me(true);
                break;
        }
    }

    public void setLink_delegate(Axis_Link_Contain_Delegate link_delegate) {
        this.link_delegate = link_delegate;
    }
}
