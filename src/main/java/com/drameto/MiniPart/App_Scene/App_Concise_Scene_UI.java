/*
 * Lays out the scene panel's widgets: a background image, the auto load board, six scene slot
 * buttons and six action buttons. All frames are scaled from a 1024 by 704 design. Every button
 * sends taps back to this view. btn_Touch splits them by customType: scene slots change the single
 * selection and call scene_Tap, and all other buttons go to menu_Tap. A subclass overrides those
 * two empty hooks to add behaviour.
 */
package com.drameto.MiniPart.App_Scene;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.Auto_Load_Board;
import com.drameto.ksandriodapp.R;

public class App_Concise_Scene_UI extends UIView implements Basic_Button.ButtonTap_Listener {

    Basic_ImageView bg_image_v;

    /**
     * selete_btn always points at one of the six scene buttons; it starts as the first one.
     */
    protected Basic_Button scene_01_btn, scene_02_btn, scene_03_btn, scene_04_btn, scene_05_btn, scene_06_btn, selete_btn;
    protected Basic_Button recall_it_btn, save_it_btn, rename_it_btn, import_it_btn, export_it_btn, delete_it_btn;
    protected Auto_Load_Board load_board;

    public App_Concise_Scene_UI(Context context) {
        super(context);

        addView(bg_image_v = new Basic_ImageView(context));
        bg_image_v.setImage(R.mipmap.concise_scene_bg);
        bg_image_v.setImage_mode(Basic_ImageView.UIViewContentMode.UIViewContentModeScaleAspectFill);

        addView(load_board = new Auto_Load_Board(context));

        scene_01_btn = make_scene_btn("scene01", 0);
        scene_02_btn = make_scene_btn("scene02", 1);
        scene_03_btn = make_scene_btn("scene03", 2);
        scene_04_btn = make_scene_btn("scene04", 3);
        scene_05_btn = make_scene_btn("scene05", 4);
        scene_06_btn = make_scene_btn("scene06", 5);

        selete_btn = scene_01_btn;
        // The first selection is set directly, so scene_Tap is not called for it.
        selete_btn.setSelecte_me(true);


        recall_it_btn = make_menu_btn(R.string.home_041);
        save_it_btn = make_menu_btn(R.string.home_035);
        rename_it_btn = make_menu_btn(R.string.home_083);
        import_it_btn = make_menu_btn(R.string.home_314);
        export_it_btn = make_menu_btn(R.string.home_315);
        delete_it_btn = make_menu_btn(R.string.home_390);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        bg_image_v.setFrame_2(0, 0, width, height);

        // scene_btn
        org_x = 91*width/1024; org_y = 164*height/704;
        size_w = 214*width/1024; size_h = 98*height/704;
        scene_01_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 402*width/1024;
        scene_02_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 712*width/1024;
        scene_03_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 91*width/1024; org_y = 345*height/704;
        scene_04_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 402*width/1024;
        scene_05_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 712*width/1024;
        scene_06_btn.setFrame_2(org_x, org_y, size_w, size_h);

        // menu_btn

        org_x = 59*width/1024;
        org_y = 550*height/704;
        size_w = 161*width/1024;
        size_h = 67*height/704;

        recall_it_btn.setFrame_2(org_x, org_y, size_w, size_h);


        org_x = 245*width/1024;
        save_it_btn.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = 431*width/1024;
        rename_it_btn.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = 618*width/1024;
        import_it_btn.setFrame_2(org_x, org_y, size_w, size_h);
        org_x = 804*width/1024;
        export_it_btn.setFrame_2(org_x, org_y, size_w, size_h);

        // spaceY is the gap under the action row, and half of it becomes the top offset. At height
        // 704 that is 704 - 67 - 550 = 87, so the delete button and the load board sit at y 43.
        spaceY = height-size_h-org_y;
        org_y = spaceY/2;
        // Delete reuses export's x of 804, putting it at the top right.
        delete_it_btn.setFrame_2(org_x, org_y, size_w, size_h);

        // load_bar

        org_x = recall_it_btn.min_x;
        size_w = size_h*750/100;
        load_board.setFrame_2(org_x, org_y, size_w, size_h);

    }

    @Override
    public void btn_Touch(Basic_Button item_btn) {

        switch (item_btn.customType) {
            case KS_CustomType_Red: {
                // A tap on the slot that is already selected is ignored, so scene_Tap fires only
                // on a real change.
                if (item_btn == selete_btn) return;
                selete_btn.setSelecte_me(false);
                selete_btn = item_btn;
                selete_btn.setSelecte_me(true);
                scene_Tap(selete_btn);
            }
            break;
            // Only scene slots get KS_CustomType_Red, so any other tapped button is treated as a
            // menu action.
            default: {
                menu_Tap(item_btn);
            }
            break;
        }

    }

    public void scene_Tap(Basic_Button item_btn) {

    }

    public void menu_Tap(Basic_Button item_btn) {

    }



    /**
     * The id given here becomes the scene index that menu actions send.
     */
    Basic_Button make_scene_btn(String title, int id) {
        Basic_Button scene_btn = new Basic_Button(context);
        addView(scene_btn);
        scene_btn.setId(id);
        scene_btn.setTitle(title, Basic_Button.ButtonState.UIControlState_Normal);
        scene_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Normal);
        scene_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Selected);
        scene_btn.setBgImage(R.mipmap.concise_scene_mod_off, Basic_Button.ButtonState.UIControlState_Normal);
        scene_btn.setBgImage(R.mipmap.concise_scene_mod_on, Basic_Button.ButtonState.UIControlState_Selected);
        scene_btn.setDelegate(this);
        scene_btn.customType = Basic_Button.KS_CustomType.KS_CustomType_Red;
        return scene_btn;
    }

    Basic_Button make_menu_btn(String title) {
        Basic_Button menu_btn = new Basic_Button(context);
        addView(menu_btn);
        menu_btn.setTitle(title, Basic_Button.ButtonState.UIControlState_Normal);
        menu_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        menu_btn.setBgImage(R.mipmap.concise_scene_operate_off, Basic_Button.ButtonState.UIControlState_Normal);
        menu_btn.setBgImage(R.mipmap.concise_scene_operate_on, Basic_Button.ButtonState.UIControlState_Hilighted);
        menu_btn.setDelegate(this);
        return menu_btn;
    }

    /**
     * These overloads resolve the string resource through ProHandle.gc_string, then build the
     * button the same way.
     */
    Basic_Button make_scene_btn(int string_id, int id) {
        String title = ProHandle.gc_string(string_id);
        return make_scene_btn(title, id);
    }

    Basic_Button make_menu_btn(int string_id) {
        String title = ProHandle.gc_string(string_id);
        return make_menu_btn(title);
    }

}
