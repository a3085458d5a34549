/*
 * Shows the main setup buttons as a two-column grid on a filled, rounded panel and turns each tap
 * into one call on Menu_Left_Setup_Listener. Button order and titles come from the shared
 * ProParm.menu_l_title_array. The constructor gives each button its array index as view id, and
 * layoutSubviews finds the buttons by those ids to place them, so both loops depend on the same
 * array. The callback is chosen by comparing the tapped button's title id with the ProParm keys,
 * and nothing happens while no listener is set.
 */
package com.drameto.Menu_Setup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class Menu_Left_Setup extends Menu_Basic_Setup {

    public Menu_Left_Setup( Context context) {
        super(context);

        for (int i = 0;i< ProParm.menu_l_title_array.length;i++){
            Basic_Button btn = new Basic_Button(context);
            addView(btn);
            int key = ProParm.menu_l_title_array[i];
            btn.setId(i);

            btn.setFontSize(30);
            btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Hilighted);
            btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Normal);

            btn.setTitle(key, Basic_Button.ButtonState.UIControlState_Normal);

            // The howl-inhibit button draws no text. It uses images picked by the UI language: an
            // off image for the normal state and an on image for the highlighted one. Every other
            // button shares one plain background.
            if(key == ProParm.howl_inhibit){
                btn.draw_text = false;
                if(ProHandle.in_Chinese()){
                    btn.setBgImage(R.mipmap.fsfc_cn_off, Basic_Button.ButtonState.UIControlState_Normal);
                    btn.setBgImage(R.mipmap.fsfc_cn_on, Basic_Button.ButtonState.UIControlState_Hilighted);
                }else {
                    btn.setBgImage(R.mipmap.fsfc_en_off, Basic_Button.ButtonState.UIControlState_Normal);
                    btn.setBgImage(R.mipmap.fsfc_en_on, Basic_Button.ButtonState.UIControlState_Hilighted);
                }
            }else {
                btn.setBgImage(R.mipmap.setup_basic_btn, Basic_Button.ButtonState.UIControlState_Normal);
                btn.setBgImage(R.mipmap.setup_basic_btn, Basic_Button.ButtonState.UIControlState_Hilighted);
            }



            btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button button) {
                    // A title id that matches none of the keys below is ignored. A new entry in
                    // menu_l_title_array therefore does nothing on tap until a branch here and a
                    // listener method are added.
                    if (left_setup_listener!=null){
                        int key = button.titleInt;
                        if(key == ProParm.auto_mix){
                            left_setup_listener.autoMix();
                        }else if(key == ProParm.permission){
                            left_setup_listener.permission();
                        }else if(key == ProParm.mute_groups){
                            left_setup_listener.mute_Groups();
                        }else if(key == ProParm.update){
                            left_setup_listener.update();
                        }else if(key == ProParm.gernerator){
                            left_setup_listener.gernerator();
                        }else if(key == ProParm.sleep_setup){
                            left_setup_listener.sleep();
                        }else if(key == ProParm.download_firmware){
                            left_setup_listener.download_firmware();
                        }else if(key == ProParm.firmware_update){
                            left_setup_listener.firmware_update();
                        }else if(key == ProParm.afc_setup){
                            left_setup_listener.afc_setup();
                        }else if(key == ProParm.change_connecte){
                            left_setup_listener.changeConnecte();
                        }else if(key == ProParm.howl_inhibit){
                            left_setup_listener.howl_Inhibit();
                        }else if(key == ProParm.update_system){
                            left_setup_listener.update_System();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // This makes two columns, with setupSpace on both sides and between them. With width 400
        // and setupSpace 20, each button is (400-60)/2 = 170 wide.
        size_w = (width - 3 * UILogic.setupSpace)/2;
        size_h = UILogic.setupBtnH;
        space = UILogic.setupSpace;

        for (int i=0;i<ProParm.menu_l_title_array.length;i++){
            Basic_Button btn = (Basic_Button) findViewById(i);
            // i%2 picks the column and i/2 picks the row. For i = 3 with setupBtnH 60, this gives
            // x = 20 + 190 = 210 and y = 40 + 80 = 120.
            org_x = UILogic.setupSpace  + (size_w + space)*(i%2);
            org_y = 2 * UILogic.setupSpace  + (size_h + space)*(i/2);
            btn.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    @Override
    public void drawRect(Canvas canvas) {
        super.drawRect(canvas);
        // paint is reset first so that no style or color left by super.drawRect or an earlier
        // frame carries into the background fill.
        paint.reset();
        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ProHandle.gc_color(R.color.sceneSetup));
        // This fills the whole view bounds in the sceneSetup color, with corners rounded at radius
        // 15.
        canvas.drawRoundRect(start_X, start_Y,
                end_X, end_Y,15, 15, paint);
    }


    private Menu_Left_Setup_Listener left_setup_listener;

    public void setLeft_setup_listener(Menu_Left_Setup_Listener left_setup_listener) {
        this.left_setup_listener = left_setup_listener;
    }

    public interface Menu_Left_Setup_Listener {
        void autoMix();
        void permission();
        void update();
        void gernerator();
        void sleep();
        void mute_Groups();
        void download_firmware();
        void firmware_update();
        void afc_setup();
        void changeConnecte();
        void howl_Inhibit();
        void update_System();
    }
}
