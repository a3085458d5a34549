/*
 * Builds a vertical column of sub-navigation buttons for the center panel, one for each entry in
 * the type list given to the constructor, and reports taps to a listener. Buttons are built
 * asynchronously: a background thread posts one UI-thread task per type. Each task creates, styles
 * and adds that button, then re-runs layoutSubviews. A final task re-applies the recorded
 * selection through tap_to_Nav. layoutSubviews stacks whichever buttons exist in a fixed order,
 * each one eighth of the view's height tall. Selection lives in last_btn and sub_nav_type; taps go
 * through btn_Touch and programmatic selection through tap_to_Nav, and only taps notify the
 * listener.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Sub_Nav_Button;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.ksandriodapp.R;

import java.util.ArrayList;

/**
 * Acts as the delegate of every button it creates, so all taps arrive in btn_Touch. Each button's
 * tag is its Sub_Nav_Type, and btn_Touch and tap_to_Nav both rely on that tag to map a button back
 * to its type.
 */
public class Center_Sub_Nav_Bar extends UIView implements Basic_Button.ButtonTap_Listener{
    /**
     * The caller's list is kept by reference and read later from UI-thread tasks, so changing it
     * before those tasks run changes which buttons are built. Its size also decides whether
     * btn_Touch moves the highlight.
     */
    ArrayList<Sub_Nav_Type> sub_nav_types;
    /**
     * Last type passed to tap_to_Nav. The closing task in load_Subs re-applies it, so a selection
     * requested before the buttons exist still takes effect once they do; taps do not update it.
     */
    Sub_Nav_Type sub_nav_type=Sub_Nav_Type.Sub_Nav_Type_None;  //记录当前的nav

    /**
     * Each of these fields holds the button for one type, or null when that type was not in the
     * list; layoutSubviews positions only the non-null ones.
     */
    Sub_Nav_Button nav_peq; //参量均衡
    Sub_Nav_Button nav_gate; //门限
    Sub_Nav_Button nav_comp; //压限
    Sub_Nav_Button nav_copy; //复制
    Sub_Nav_Button nav_preset; //预置
    Sub_Nav_Button nav_config; //配置
    Sub_Nav_Button nav_effect_type;  //效果器类型
    Sub_Nav_Button nav_effect;  //效果器
    Sub_Nav_Button nav_player; //ksPlayer
    Sub_Nav_Button nav_record; //录音
    Sub_Nav_Button nav_geq; //图形均衡
    Sub_Nav_Button nav_dca; //dca 分组
    Sub_Nav_Button nav_assign; //输出分配
    Sub_Nav_Button nav_preview; //预览

    /**
     * Each value except None becomes the tag of its button; tap_to_Nav treats None as clearing the
     * selection.
     */
    public enum Sub_Nav_Type {
        Sub_Nav_Type_Peq,  //参量均衡
        Sub_Nav_Type_Gate, //门限
        Sub_Nav_Type_Comp, //压限
        Sub_Nav_Type_Copy, //复制
        Sub_Nav_Type_Preset, //预置
        Sub_Nav_Type_Config, //配置
        Sub_Nav_Type_Effect, //效果器
        Sub_Nav_Type_EffectType, //效果器类型
        Sub_Nav_Type_Player, //ksPlayer
        Sub_Nav_Type_Record, //录音
        Sub_Nav_Type_Geq, //图形均衡
        Sub_Nav_Type_Dca, //dca 分组
        Sub_Nav_Type_Assign, //输出分配
        Sub_Nav_Type_Preview, //预览
        Sub_Nav_Type_None, //未知
    }
    /**
     * Row height, recomputed by layoutSubviews as height / 8 with integer division.
     */
    private int nav_h;

    /**
     * The currently highlighted button, or null when none is; btn_Touch and tap_to_Nav each
     * un-highlight it before replacing it.
     */
    Basic_Button last_btn;
    /**
     * Read by btn_Touch only for four device models. There it must be set before the first tap,
     * since a switch on a null enum throws NullPointerException.
     */
    public KSEnum.ChannelType channel_type;
    /**
     * Button creation starts here but finishes later on the UI thread, so every button field is
     * still null when the constructor returns.
     */
    public Center_Sub_Nav_Bar(Context context,ArrayList<Sub_Nav_Type> types) {
        super(context);
        this.sub_nav_types = types;
        load_Subs();
        setBorder(false,true,false,true,10);
    }
    void load_Subs(){
        // The context must be an Activity or this cast throws ClassCastException.
        Activity activity=(Activity)getContext();
        Center_Sub_Nav_Bar self=this;
        // The worker thread does no UI work itself; it only posts tasks with runOnUiThread. Called
        // off the UI thread, that queues them in order, so buttons are added in list order and the
        // closing tap_to_Nav task runs after all of them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < sub_nav_types.size(); i++) {   //生成子功能栏
                    // gc_index copies i because the anonymous Runnable can capture only an
                    // effectively final local. The list entry itself is looked up when the task
                    // runs, not when it is posted.
                    int gc_index = i;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A type listed twice builds a second button and overwrites the field;
                            // the first stays a child view but layoutSubviews no longer positions
                            // it. Types without a case, such as None, add nothing but still
                            // trigger a layout pass.
                            switch (sub_nav_types.get(gc_index)) {
                                case Sub_Nav_Type_Peq: {
                                    nav_peq = new Sub_Nav_Button(context);
                                    addView(nav_peq);
                                    // Normal and Selected states take the off and on artwork; the
                                    // same pattern repeats in the cases below.
                                    nav_peq.setBgImage(R.mipmap.center_sub_nav_peq_off, Basic_Button.ButtonState.UIControlState_Normal);
                                    nav_peq.setBgImage(R.mipmap.center_sub_nav_peq_on, Basic_Button.ButtonState.UIControlState_Selected);
                                    nav_peq.setTag(Sub_Nav_Type.Sub_Nav_Type_Peq);
                                    nav_peq.setTitle(R.string.home_139, Basic_Button.ButtonState.UIControlState_Normal);
                                    // Peq is highlighted as it is built. The closing tap_to_Nav
                                    // task clears this unless sub_nav_type names an existing
                                    // button, so with the default None nothing stays highlighted.
                                    last_btn=nav_peq;
                                    nav_peq.setSelecte_me(true);
                                    // Registering this view as delegate is what routes the
                                    // button's taps to btn_Touch.
                                    nav_peq.setDelegate(self);
                                    break;
                                }
                                case Sub_Nav_Type_Gate: {
                                    nav_gate = new Sub_Nav_Button(context);
                                    addView(nav_gate);
                                    nav_gate.setBgImage(R.mipmap.center_sub_nav_gate_off, Basic_Button.ButtonState.UIControlState_Normal);
                                    nav_gate.setBgImage(R.mipmap.center_sub_nav_gate_on, Basic_Button.ButtonState.UIControlState_Selected);
                                    nav_gate.setTag(Sub_Nav_Type.Sub_Nav_Type_Gate);
                                    nav_gate.setTitle(R.string.home_141, Basic_Button.ButtonState.UIControlState_Normal);
                                    nav_gate.setDelegate(self);
                                    break;
                                }
                                case Sub_Nav_Type_Comp: {
                                    nav_comp = new Sub_Nav_Button(context);
                                    addView(nav_comp);
                                    nav_comp.setBgImage(R.mipmap.center_sub_nav_comp_off, Basic_Button.ButtonState.UIControlState_Normal);
                                    nav_comp.setBgImage(R.mipmap.center_sub_nav_comp_on, Basic_Button.ButtonState.UIControlState_Selected);
                                    nav_comp.setTag(Sub_Nav_Type.Sub_Nav_Type_Comp);
                                    // The Comp title depends on the device model: S2_1218_2025 and
                                    // S1_1216_U get home_410, and all other models get home_142.
                                    switch (DeviceItem.device_type) {
                                        case DeviceType_S2_1218_2025:
                                        case DeviceType_S1_1216_U:
                                            nav_comp.setTitle(R.string.home_410, Basic_Button.ButtonState.UIControlState_Normal);
                                            break;
                                        default:
                                        {
                                            nav_comp.setTitle(R.string.home_142, Basic_Button.ButtonState.UIControlState_Normal);
                                            break;
                                        }

                                    }
                                    nav_comp.setDelegate(self);
                                    break;
                                }
                                case Sub_Nav_Type_Copy: {
                                    nav_copy = new Sub_Nav_Button(context);
                                    addView(nav_copy);
                                    nav_copy.setBgImage(R.mipmap.center_sub_nav_copy_off, Basic_Button.ButtonState.UIControlState_Normal);
                                    nav_copy.setBgImage(R.mipmap.center_sub_nav_copy_on, Basic_Button.ButtonState.UIControlState_Selected);
                                    nav_copy.setTag(Sub_Nav_Type.Sub_Nav_Type_Copy);
                                    nav_copy.setTitle(R.string.home_143, Basic_Button.ButtonState.UIControlState_Normal);
                                    nav_copy.setDelegate(self);
                                    break;
                                }
                                case Sub_Nav_Type_Preset: {
                                    nav_preset = new Sub_Nav_Button(context);
                                    addView(nav_preset);
                                    nav_preset.setBgImage(R.mipmap.center_sub_nav_preset_off, Basic_Button.ButtonState.UIControlState_Normal);
                                    nav_preset.setBgImage(R.mipmap.center_sub_nav_preset_on, Basic_Button.ButtonState.UIControlState_Selected);
                                    nav_preset.setTag(Sub_Nav_Type.Sub_Nav_Type_Preset);
                                    nav_preset.setTitle(R.string.home_144, Basic_Button.ButtonState.UIControlState_Normal);
                                    nav_preset.setDelegate(self);
                                    break;
                                }
                                case Sub_Nav_Type_Config: {
                                    nav_config = new Sub_Nav_Button(context);
                                    addView(nav_config);
                                    nav_config.setBgImage(R.mipmap.center_sub_nav_setup_off, Basic_Button.ButtonState.UIControlState_Normal);
                                    nav_config.setBgImage(R.mipmap.center_sub_nav_setup_on, Basic_Button.ButtonState.UIControlState_Selected);
                                    nav_config.setTag(Sub_Nav_Type.Sub_Nav_Type_Config);
                                    nav_config.setTitle(R.string.home_150, Basic_Button.ButtonState.UIControlState_Normal);
                                    nav_config.setDelegate(self);
                                    break;
                                }
                                case Sub_Nav_Type_Effect: {
                                    nav_effect = new Sub_Nav_Button(context);
                                    addView(nav_effect);
                                    nav_effect.setBgImage(R.mipmap.center_sub_nav_effect_off, Basic_Button.ButtonState.UIControlState_Normal);
                                    nav_effect.setBgImage(R.mipmap.center_sub_nav_effect_on, Basic_Button.ButtonState.UIControlState_Selected);
                                    nav_effect.setTag(Sub_Nav_Type.Sub_Nav_Type_Effect);
                                    nav_effect.setTitle(R.string.home_146, Basic_Button.ButtonState.UIControlState_Normal);
                                    nav_effect.setDelegate(self);
                                    break;
                                }
                                case Sub_Nav_Type_EffectType: {
                                    nav_effect_type = new Sub_Nav_Button(context);
                                    addView(nav_effect_type);
                                    // EffectType reuses the Effect artwork and differs only in tag
                                    // and title.
                                    nav_effect_type.setBgImage(R.mipmap.center_sub_nav_effect_off, Basic_Button.ButtonState.UIControlState_Normal);
                                    nav_effect_type.setBgImage(R.mipmap.center_sub_nav_effect_on, Basic_Button.ButtonState.UIControlState_Selected);
                                    nav_effect_type.setTag(Sub_Nav_Type.Sub_Nav_Type_EffectType);
                                    nav_effect_type.setTitle(R.string.home_317, Basic_Button.ButtonState.UIControlState_Normal);
                                    nav_effect_type.setDelegate(self);
                                    break;
                                }
                                case Sub_Nav_Type_Player: {
                                    nav_player = new Sub_Nav_Button(context);
                                    addView(nav_player);
                                    nav_player.setBgImage(R.mipmap.center_sub_nav_play_off, Basic_Button.ButtonState.UIControlState_Normal);
                                    nav_player.setBgImage(R.mipmap.center_sub_nav_play_on, Basic_Button.ButtonState.UIControlState_Selected);
                                    nav_player.setTag(Sub_Nav_Type.Sub_Nav_Type_Player);
                                    nav_player.setTitle(R.string.home_147, Basic_Button.ButtonState.UIControlState_Normal);
                                    nav_player.setDelegate(self);
                                    break;
                                }
                                case Sub_Nav_Type_Record: {
                                    nav_record = new Sub_Nav_Button(context);
                                    addView(nav_record);
                                    nav_record.setBgImage(R.mipmap.center_sub_nav_rec_off, Basic_Button.ButtonState.UIControlState_Normal);
                                    nav_record.setBgImage(R.mipmap.center_sub_nav_rec_on, Basic_Button.ButtonState.UIControlState_Selected);
                                    nav_record.setTag(Sub_Nav_Type.Sub_Nav_Type_Record);
                                    nav_record.setTitle(R.string.home_148, Basic_Button.ButtonState.UIControlState_Normal);
                                    nav_record.setDelegate(self);
                                    break;
                                }
                                case Sub_Nav_Type_Geq: {
                                    nav_geq = new Sub_Nav_Button(context);
                                    addView(nav_geq);
                                    nav_geq.setBgImage(R.mipmap.center_sub_nav_geq_off,
                                            Basic_Button.ButtonState.UIControlState_Normal);
                                    nav_geq.setBgImage(R.mipmap.center_sub_nav_geq_on,
                                            Basic_Button.ButtonState.UIControlState_Selected);
                                    nav_geq.setTag(Sub_Nav_Type.Sub_Nav_Type_Geq);
                                    nav_geq.setTitle(R.string.home_140, Basic_Button.ButtonState.UIControlState_Normal);
                                    nav_geq.setDelegate(self);
                                    break;
                                }
                                case Sub_Nav_Type_Dca: {
                                    nav_dca = new Sub_Nav_Button(context);
                                    addView(nav_dca);
                                    nav_dca.setBgImage(R.mipmap.center_sub_nav_dca_on,
                                            Basic_Button.ButtonState.UIControlState_Normal);
                                    nav_dca.setBgImage(R.mipmap.center_sub_nav_dca_on,
                                            Basic_Button.ButtonState.UIControlState_Selected);
                                    nav_dca.setTag(Sub_Nav_Type.Sub_Nav_Type_Dca);
                                    nav_dca.setTitle(R.string.home_149, Basic_Button.ButtonState.UIControlState_Normal);
                                    // The title set just above is the default. Four models replace
                                    // it with home_385 and LJYZY_20 with home_274; other models
                                    // keep home_149.
                                    switch (DeviceItem.device_type){
                                        case DeviceType_S2_1218_2025:
                                        case DeviceType_S1_1216_U:
                                        case DeviceType_MU18:
                                        case DeviceType_S1_1216:
                                            nav_dca.setTitle(R.string.home_385, Basic_Button.ButtonState.UIControlState_Normal);
                                            break;
                                        case DeviceType_LJYZY_20:
                                            nav_dca.setTitle(R.string.home_274, Basic_Button.ButtonState.UIControlState_Normal);
                                            break;
                                        default:break;
                                    }

                                    nav_dca.setDelegate(self);
                                    break;
                                }
                                case Sub_Nav_Type_Assign:{ //输出分配
                                    nav_assign = new Sub_Nav_Button(context);
                                    addView(nav_assign);
                                    nav_assign.setBgImage(R.mipmap.center_sub_nav_assign_off,
                                            Basic_Button.ButtonState.UIControlState_Normal);
                                    nav_assign.setBgImage(R.mipmap.center_sub_nav_assign_on,
                                            Basic_Button.ButtonState.UIControlState_Selected);
                                    nav_assign.setTitle(R.string.home_077, Basic_Button.ButtonState.UIControlState_Normal);
                                    // Only the Assign button sets a title color here, white for
                                    // the normal state.
                                    nav_assign.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
                                    nav_assign.setTag(Sub_Nav_Type.Sub_Nav_Type_Assign);
                                    nav_assign.setTitle(R.string.home_145, Basic_Button.ButtonState.UIControlState_Normal);
                                    nav_assign.setDelegate(self);
                                    break;
                                }
                                case Sub_Nav_Type_Preview:{ //预览
                                    nav_preview = new Sub_Nav_Button(context);
                                    addView(nav_preview);
                                    nav_preview.setBgImage(R.mipmap.center_sub_nav_preview_off,
                                            Basic_Button.ButtonState.UIControlState_Normal);
                                    nav_preview.setBgImage(R.mipmap.center_sub_nav_preview_on,
                                            Basic_Button.ButtonState.UIControlState_Selected);
                                    nav_preview.setTag(Sub_Nav_Type.Sub_Nav_Type_Preview);
                                    nav_preview.setTitle(R.string.home_193, Basic_Button.ButtonState.UIControlState_Normal);
                                    nav_preview.setDelegate(self);

                                    break;
                                }
                                default:break;
                            }
                            // Runs after each button is added, so the column is re-laid out as it
                            // grows; with n types it runs n times.
                            layoutSubviews();
                        }
                    });
                }
                // Posted after the loop, so it runs after every button task and can find the
                // buttons by tag. sub_nav_type is read when this task runs, not when it is posted.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tap_to_Nav(sub_nav_type);
                    }
                });

            }
        }).start();

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        nav_h=height/8;
        org_y=0;
        size_h=nav_h;
        size_w=width;
        if(nav_peq!=null){ //参量均衡
            nav_peq.setFrame_2(0,org_y,size_w,size_h);
            org_y+=size_h;
        }
        if(nav_gate!=null){ //门限
            nav_gate.setFrame_2(0,org_y,size_w,size_h);
            org_y+=size_h;
        }
        if(nav_geq!=null){ //图形均衡
            nav_geq.setFrame_2(0,org_y,size_w,size_h);
            org_y+=size_h;
        }
        if(nav_comp!=null){ //压限
            nav_comp.setFrame_2(0,org_y,size_w,size_h);
            org_y+=size_h;
        }
        if(nav_effect_type!=null){ //效果器类型
            nav_effect_type.setFrame_2(0,org_y,size_w,size_h);
            org_y+=size_h;
        }
        if(nav_effect!=null){ //效果器
            nav_effect.setFrame_2(0,org_y,size_w,size_h);
            org_y+=size_h;
        }
        if(nav_copy!=null){ //复制
            nav_copy.setFrame_2(0,org_y,size_w,size_h);
            org_y+=size_h;
        }
        if(nav_player!=null){ //player
            nav_player.setFrame_2(0,org_y,size_w,size_h);
            org_y+=size_h;
        }
        if(nav_record!=null){ //录音
            nav_record.setFrame_2(0,org_y,size_w,size_h);
            org_y+=size_h;
        }
        if(nav_dca!=null){ //DCA
            nav_dca.setFrame_2(0,org_y,size_w,size_h);
            org_y+=size_h;
        }
        if(nav_preset!=null){ //预置
            nav_preset.setFrame_2(0,org_y,size_w,size_h);
            org_y+=size_h;
        }

        if(nav_assign!=null){ //输出分配
            nav_assign.setFrame_2(0,org_y,size_w,size_h);
            org_y+=size_h;
        }
        if(nav_config!=null){ //配置
            nav_config.setFrame_2(0,org_y,size_w,size_h);
            org_y+=size_h;
        }
        if(nav_preview!=null){ //预览
            nav_preview.setFrame_2(0,org_y,size_w,size_h);
            org_y+=size_h;
        }
        // bounse ends at the bottom of the last row rather than at height, so it spans just the
        // stacked buttons.
        this.bounse=new RectF(0,0,size_w,org_y);
    }


    @Override
    public void btn_Touch(Basic_Button btn) {
        switch (DeviceItem.device_type){
            case DeviceType_S1_1216:
            case DeviceType_S1_1216_U:
            case DeviceType_MU18:
            case DeviceType_S2_1218_2025:
                switch (channel_type){
                    case ChannelType_DCA:break;
                    default:
                        // With one type there is nothing to switch to, so the tap neither moves
                        // the highlight nor reaches the listener.
                        if(sub_nav_types.size()<2){ return; }
                        if(last_btn==btn){ return; }
                        if(last_btn!=null){ last_btn.setSelecte_me(false); }
                        last_btn=btn;
                        last_btn.setSelecte_me(true);
                        break;
                }
                break;
            default:
                if(sub_nav_types.size()<2){ return; }
                if(last_btn==btn){ return; }
                if(last_btn!=null){ last_btn.setSelecte_me(false); }
                last_btn=btn;
                last_btn.setSelecte_me(true);
                break;
        }
        if(nav_BarListener!=null){
            // The tag set in load_Subs is cast back to the type; sub_nav_type is not updated on a
            // tap.
            Sub_Nav_Type sub_nav_type_for_btn=(Sub_Nav_Type)btn.getTag();
            nav_BarListener.navChangeAt(sub_nav_type_for_btn);
        }
    }

    /**
     * Selects programmatically without calling the listener. The highlight is always cleared
     * first, so passing None, or a type with no button yet, leaves nothing highlighted. The type
     * is still recorded for the closing task in load_Subs.
     */
    public void tap_to_Nav(Sub_Nav_Type sub_nav_type){   //模拟点击
        this.sub_nav_type=sub_nav_type;
        if(last_btn!=null){
            last_btn.setSelecte_me(false);
            last_btn=null;
        }
        if(sub_nav_type==Sub_Nav_Type.Sub_Nav_Type_None){
            return;
        }
        // The search uses the tag set in load_Subs, so before the buttons are built this finds
        // nothing.
        Sub_Nav_Button tag_btn=  findViewWithTag(sub_nav_type );
        // When no button matches, last_btn stays null.
        if(tag_btn!=null){
            tag_btn.setSelecte_me(true);
            last_btn=tag_btn;
        }
    }

    /**
     * Optional; while null, taps still move the highlight but nothing is notified.
     */
    private Center_Sub_Nav_BarListener nav_BarListener;
    /**
     * Receives the type of a tapped button from btn_Touch; tap_to_Nav never calls it.
     */
    public interface Center_Sub_Nav_BarListener{
        public void navChangeAt(Sub_Nav_Type sub_nav_type);
    }
    /**
     * May be set at any time; each tap reads the value current at that moment.
     */
    public void setNav_BarListener(Center_Sub_Nav_BarListener nav_BarListener) {
        this.nav_BarListener = nav_BarListener;
    }

}
