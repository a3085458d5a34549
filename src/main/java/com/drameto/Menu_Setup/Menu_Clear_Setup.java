/*
 * Builds a row of up to three reset buttons for mute, DCA and solo, styled as one joined bar, and
 * passes each tap to the registered listener. The constructor gives each button its index in
 * title_array as its view id. layoutSubviews finds the buttons again by those ids, so both loops
 * must walk the same array in the same order.
 */
package com.drameto.Menu_Setup;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class Menu_Clear_Setup extends Menu_ClearItem_Setup {


    public Menu_Clear_Setup( Context context) {
        super(context);

        setTitle(R.string.home_098);

        // title_array is declared further down, but Java runs field initializers as soon as
        // super(context) returns, so the array is already filled when this loop starts.
        for (int i = 0;i<title_array.length;i++){
            Basic_Button btn = new Basic_Button(context);
            addView(btn);
            int key = title_array[i];
            btn.setId(i);

            // On TF10, TF12 and MG12 the DCA button is hidden. It is still created, keeps id 1 and
            // still gets a frame in layoutSubviews.
            switch (DeviceItem.device_type){
                case DeviceType_TF10:
                case DeviceType_TF12:
                case DeviceType_MG12:
                    if(key == DCA){
                        btn.hidden(true);
                    }
                    break;
            }

            btn.setFontSize(30);
            btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Hilighted);
            btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Normal);

            btn.setTitle(key, Basic_Button.ButtonState.UIControlState_Normal);

            // The index picks the left, center or right cap image so the three buttons join into
            // one bar. The same image serves both states.
            if(i == 0){
                btn.setBgImage(R.mipmap.setup_clear_left, Basic_Button.ButtonState.UIControlState_Normal);
                btn.setBgImage(R.mipmap.setup_clear_left, Basic_Button.ButtonState.UIControlState_Hilighted);
            }else if(i == 1){
                btn.setBgImage(R.mipmap.setup_clear_center, Basic_Button.ButtonState.UIControlState_Normal);
                btn.setBgImage(R.mipmap.setup_clear_center, Basic_Button.ButtonState.UIControlState_Hilighted);
            }else if(i == 2){
                btn.setBgImage(R.mipmap.setup_clear_right, Basic_Button.ButtonState.UIControlState_Normal);
                btn.setBgImage(R.mipmap.setup_clear_right, Basic_Button.ButtonState.UIControlState_Hilighted);
            }


            btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button button) {
                    if(clear_setup_listener != null){
                        // The title resource id doubles as the action key. It is read back from
                        // titleInt and compared with the Mute, DCA and Solo ids, and taps do
                        // nothing until a listener is set.
                        int key = button.titleInt;
                        if(key == Mute){
                            clear_setup_listener.reset_mute();
                        }else if(key == DCA){
                            clear_setup_listener.reset_Dca();
                        }else if(key == Solo){
                            clear_setup_listener.reset_Solo();
                        }
                    }
                }
            });
        }

    }

    final int Mute = R.string.home_123;
    final int  DCA= R.string.home_096;
    final int  Solo= R.string.home_124;
    final int [] title_array = {
              Mute, DCA, Solo
    };

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Three equal widths plus two 1-pixel gaps fill the width between the side margins. With
        // width 400 and setupSpace 20, size_w is (400-40-2)/3 = 119 and the buttons start at x 20,
        // 140 and 260.
        size_w = (width  - 2 * UILogic.setupSpace - 2)/3;
        size_h = UILogic.setupBtnH;

        // This anchors the row to the bottom, leaving 2 * setupSpace between the buttons and the
        // lower edge.
        org_y = height - 2 * UILogic.setupSpace - UILogic.setupBtnH;

        for (int i=0;i<title_array.length;i++){
            Basic_Button btn = (Basic_Button) findViewById(i);
            org_x = UILogic.setupSpace  + (size_w + 1)*i;
            btn.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }



    private Menu_Clear_Setup_Listener clear_setup_listener;

    public void setClear_setup_listener(Menu_Clear_Setup_Listener clear_setup_listener) {
        this.clear_setup_listener = clear_setup_listener;
    }

    public interface Menu_Clear_Setup_Listener {
        void reset_mute();
        void reset_Dca();
        void reset_Solo();
    }

}
