/*
 * Shows two side-by-side buttons that reset either the channels or the buses, and forwards the tap
 * to Menu_Reset_Setup_Listener. The constructor gives each button its index in title_array as view
 * id, and layoutSubviews finds the buttons by those ids, so both depend on the same array order.
 */
package com.drameto.Menu_Setup;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

public class Menu_Reset_Setup extends Menu_ClearItem_Setup {


    public Menu_Reset_Setup( Context context) {
        super(context);

        setTitle(R.string.home_078);

        // title_array is declared below, yet field initializers run as soon as super(context)
        // returns, so the array is filled when this loop starts.
        for (int i = 0;i<title_array.length;i++){
            Basic_Button btn = new Basic_Button(context);
            addView(btn);
            int key = title_array[i];
            btn.setId(i);

            btn.setFontSize(30);
            btn.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Hilighted);
            btn.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Normal);

            btn.setTitle(key, Basic_Button.ButtonState.UIControlState_Normal);

            // Index 0 takes the channels image and index 1 the buses image. The picture follows
            // the position in the array, not the title.
            if(i == 0){
                btn.setBgImage(R.mipmap.setup_reset_ch, Basic_Button.ButtonState.UIControlState_Normal);
                btn.setBgImage(R.mipmap.setup_reset_ch, Basic_Button.ButtonState.UIControlState_Hilighted);
            }else if(i == 1){
                btn.setBgImage(R.mipmap.setup_reset_buses, Basic_Button.ButtonState.UIControlState_Normal);
                btn.setBgImage(R.mipmap.setup_reset_buses, Basic_Button.ButtonState.UIControlState_Hilighted);
            }


            btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button button) {
                    if(reset_setup_listener != null){
                        // The title resource id is the action key. An id matching neither Channels
                        // nor Buses triggers nothing, and no callback runs while the listener is
                        // null.
                        int key = button.titleInt;
                        if(key == Channels){
                            reset_setup_listener.reset_channels();
                        }else if(key == Buses){
                            reset_setup_listener.reset_buses();
                        }
                    }
                }
            });
        }

    }

    final int Channels = R.string.home_044;
    final int  Buses= R.string.home_090;

    final int [] title_array = {
            Channels, Buses
    };

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // With width 400 and setupSpace 20, size_w is (400-40-2)/2 = 179. The buttons start at x
        // 20 and 200, one pixel apart, and the row sits 2 * setupSpace above the bottom edge.
        size_w = (width  - 2 * UILogic.setupSpace  - 2)/2;
        size_h = UILogic.setupBtnH;
        space = UILogic.setupSpace;

        org_y = height - 2 * UILogic.setupSpace - UILogic.setupBtnH;

        for (int i=0;i<title_array.length;i++){
            Basic_Button btn = (Basic_Button) findViewById(i);
            org_x = UILogic.setupSpace  + (size_w + 1)*i;
            btn.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }



    private Menu_Reset_Setup_Listener reset_setup_listener;

    public void setReset_setup_listener(Menu_Reset_Setup_Listener reset_setup_listener) {
        this.reset_setup_listener = reset_setup_listener;
    }

    public interface Menu_Reset_Setup_Listener {
        void reset_channels();
        void reset_buses();
    }
}
