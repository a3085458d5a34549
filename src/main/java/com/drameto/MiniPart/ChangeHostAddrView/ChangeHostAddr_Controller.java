/*
 * Provides a screen for editing the address held in SetupItem.send_addr, with a text field and two
 * buttons. The confirm button takes the typed text and the default button takes
 * SetupItem.send_addr_reset; both set SetupItem.server_change, save the address to the
 * "AppSendAddrKey" preferences under "SendAddr" and set confirm_tap. update_Comm_Signs then waits
 * for setup_item.net_connected while confirm_tap is set, clears the flag, shows a toast and leaves
 * the screen after half a second.
 */
package com.drameto.MiniPart.ChangeHostAddrView;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_EditText;
import com.drameto.AppTheme.UILogic;
import com.drameto.ksandriodapp.R;

import java.util.Timer;
import java.util.TimerTask;

public class ChangeHostAddr_Controller extends Update_Center_Controller {

    Basic_EditText input_tf;
    Basic_Button confirm;
    Basic_Button set_default;

    /**
     * Set by either button and cleared in update_Comm_Signs, so only the first connected report
     * after a change leads back out of the screen.
     */
    Boolean confirm_tap = false;

    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();
        hiddenNavBar(false);
        setTitle(R.string.home_057);

        input_tf = new Basic_EditText(this);
        selfView.addView(input_tf);

        input_tf.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        input_tf.setTextColor(ProHandle.gc_color(R.color.white));
        // The field starts with the address currently in use.
        input_tf.setText(SetupItem.send_addr);
        input_tf.setTextSize(30);

        confirm = new Basic_Button(this);
        selfView.addView(confirm);

        confirm.setTitle(R.string.home_053, Basic_Button.ButtonState.UIControlState_Normal);
        confirm.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        confirm.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);
        confirm.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        confirm.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Hilighted);

        confirm.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button view) {
                String editText = input_tf.getText().toString();
                SetupItem.send_addr = editText;
                SetupItem.server_change = true;

                Toast.makeText(ChangeHostAddr_Controller.this.context, R.string.home_214, Toast.LENGTH_SHORT).show();

                confirm_tap = true;

                SharedPreferences sharedPreferences = ChangeHostAddr_Controller.this.getSharedPreferences("AppSendAddrKey", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("SendAddr", SetupItem.send_addr);
                // commit() writes the change synchronously on the calling thread, unlike apply().
                editor.commit();
            }
        });

        set_default = new Basic_Button(this);
        selfView.addView(set_default);

        set_default.setTitle(R.string.home_112, Basic_Button.ButtonState.UIControlState_Normal);
        set_default.setTitleColor(R.color.white, Basic_Button.ButtonState.UIControlState_Normal);
        set_default.setTitleColor(R.color.black, Basic_Button.ButtonState.UIControlState_Hilighted);
        set_default.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.UIControlState_Normal);
        set_default.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.UIControlState_Hilighted);

        set_default.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button view) {
                // Restores send_addr_reset and shows it in the field.
                SetupItem.send_addr = SetupItem.send_addr_reset;
                SetupItem.server_change = true;
                // Unlike confirm, this also rewrites the field so it shows the restored address.
                input_tf.setText(SetupItem.send_addr);
                Toast.makeText(ChangeHostAddr_Controller.this.context, R.string.home_214, Toast.LENGTH_SHORT).show();
                confirm_tap = true;

                SharedPreferences sharedPreferences = ChangeHostAddr_Controller.this.getSharedPreferences("AppSendAddrKey", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("SendAddr", SetupItem.send_addr);
                editor.commit();
            }
        });
    }

    @Override
    public void viewWillLayoutSubviews() {
        super.viewWillLayoutSubviews();

        {
            org_x = spaceX;
            org_y =  nav_bar.max_y + spaceY * 2;
            size_w = width - org_x - spaceX;
            // The field is three bar heights tall and spans the width minus a spaceX margin on
            // each side.
            size_h = UILogic.longBarH * 3;
            input_tf.setFrame0(org_x, org_y, size_w, size_h);

            size_h = UILogic.longBarH;
            size_w = size_h * 215/98;
            // The two buttons and the gap between them take three button widths, centered; with
            // width 1000 and longBarH 98, size_w is 215, set_default starts at 177 and confirm at
            // 392 + 215 = 607.
            org_x = (width - size_w * 3)/2;
            org_y = input_tf.max_y + spaceY;
            set_default.setFrame_2(org_x, org_y, size_w, size_h);

            org_x = set_default.max_x + size_w;
            confirm.setFrame_2(org_x, org_y, size_w, size_h);
        }


    }

    // Leave the screen shortly after reconnecting with a newly applied address
    @Override
    public void update_Comm_Signs() {
        if (setup_item.net_connected && confirm_tap) {
            confirm_tap = false;
            if (Looper.myLooper() == null) {
                // Toast.makeText needs a Looper on the calling thread, so one is prepared if this
                // thread has none.
                Looper.prepare();
            }

            Toast.makeText(ChangeHostAddr_Controller.this.context, R.string.home_213, Toast.LENGTH_SHORT).show();

            Timer timer = new Timer();
            TimerTask mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    ChangeHostAddr_Controller.this.back_To();
                }
            };
            // The TimerTask runs back_To on the Timer's own background thread after 500 ms, giving
            // the toast a moment to show.
            timer.schedule(mTimerTask, 500);
        }
    }

}
