/*
 * Bar with an effect title and an arrow button that opens a PopupWindow holding an
 * Effect_Selecte_List of ProParm's effect items. Tapping the arrow toggles its selected state and
 * shows the popup below it while selected; any dismissal clears that state. Picking an item writes
 * its name on the arrow button and reports its effect type to the Effect_Top_Bar_Listener. In
 * preview mode, arrow taps are ignored.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.widget.PopupWindow;

import com.drameto.AppPro.EffectItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

public class Effect_Top_Bar extends UIView{

    Basic_Label title_TV; // “效果” 标题
    MoreInfo_Arrow_Button arrow_Btn;

    public Boolean forPreview = false;

    ArrayList<EffectItem> effect_array = ProParm.getEffectArray();

    PopupWindow popup_window;
    Effect_Selecte_List effect_List;

    // 控制当前选中的效果
    public interface Effect_Top_Bar_Listener{
        void effect_Selecte(KSEnum.Effect_Type effectType);
    }

    private Effect_Top_Bar_Listener effect_Top_Bar_Listener;
    public void setEffect_Top_Bar_Listener(Effect_Top_Bar_Listener effect_Top_Bar_Listener) {
        this.effect_Top_Bar_Listener = effect_Top_Bar_Listener;
    }

    public Effect_Top_Bar(Context context) {
        super(context);

        setBackgroundResource(R.mipmap.renamebar_bg);

        addView(title_TV = new Basic_Label(context)); // “效果” 标题
        title_TV.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentRight);
        title_TV.setTextColor(R.color.black);
        title_TV.setText(R.string.home_136);

        addView(arrow_Btn = new MoreInfo_Arrow_Button(context));
        arrow_Btn.setTitleInfo(R.string.home_031);

        effect_List = new Effect_Selecte_List(context,effect_array);
        effect_List.setEffect_List_Listener(new Effect_Selecte_List.Effect_Selecte_List_Listener() {
            @Override
            public void effect_Selecte(EffectItem selecteItem) {
                // Dismissing fires the dismiss listener set below, which deselects the arrow.
                // popup_window is assigned after this listener is created but is only read when an
                // item is tapped.
                popup_window.dismiss();
                arrow_Btn.setTitleInfo(selecteItem.effectName());

                if (effect_Top_Bar_Listener != null) {
                    effect_Top_Bar_Listener.effect_Selecte(selecteItem.effect_type);
                }
            }
        });

        // 初始化popup_window
        popup_window = new PopupWindow();
        popup_window.setContentView(effect_List);
        popup_window.setOutsideTouchable(true);

        arrow_Btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button) {
                // 点击上面按钮时，弹出效果选择列表 / 预览状态时，不能点击
                if (forPreview) {
                    return;
                }
                // A tap while selected only deselects the button here and does not dismiss the
                // popup.
                button.setSelecte_me(!button.selecte_me);
                if (button.selecte_me) {
                    // 显示
                    popup_window.showAsDropDown(button);
                }
            }
        });

        // popup dismiss
        popup_window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrow_Btn.setSelecte_me(false);
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0;
        org_y = 0;
        // The title takes three tenths of the width through integer steps, e.g. width 500 → 100 →
        // 300 → 150; the arrow button takes the rest.
        size_w = width / 5 * 3 / 2;
        size_h = height;
        title_TV.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = title_TV.max_x;
        size_w = width - org_x;
        arrow_Btn.setFrame_2(org_x,org_y,size_w,size_h);

        // 设置弹出窗口
        int i = effect_array.size() * height + effect_array.size() - 1 + height /2;
        popup_window.setHeight(i);
        // The popup is as wide as the arrow button, because size_w still holds the button's width.
        popup_window.setWidth(size_w);
    }

    /**
     * Only changes the button text; the listener is not notified.
     */
    public void effect_Selecte(String info){
        arrow_Btn.setTitleInfo(info);
    }

    public void setForPreview(Boolean forPreview){
        // The title font switches to the preview size whatever the flag's value.
        this.forPreview = forPreview;
        title_TV.setFontSize(UILogic.preFont);
        arrow_Btn.setForPreview(forPreview);
    }
}
