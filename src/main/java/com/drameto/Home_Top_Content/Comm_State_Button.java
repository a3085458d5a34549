/*
 * Shows the communication state as a button with two lines: a title and a status line. Their text
 * and colours depend on whether the app runs as a server (Setup_Handle.host_type) and, otherwise,
 * on the selection state. The constructor sets the initial text. comm_state forwards to
 * setSelecte_me, which resets the colours of both labels each time it is called.
 */
package com.drameto.Home_Top_Content;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.Send_Receive.KSReceiveData;
import com.drameto.AppPro.Share_Utils.Setup_Handle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.ksandriodapp.R;

public class Comm_State_Button extends Basic_Button {

    Basic_Label title_tv;
    Basic_Label state_tv;

    /**
     * Callers use this to refresh the indicator; it only delegates to setSelecte_me, so in server
     * mode the client count is read again.
     */
    public void comm_state(Boolean need_select){
        this.setSelecte_me(need_select);
    }

    public Comm_State_Button(Context context) {
        super(context);

        this.setBgImage(R.mipmap.app_wifi_off, ButtonState.UIControlState_Normal);
        this.setBgImage(R.mipmap.app_wifi_on, ButtonState.UIControlState_Hilighted);

        this.addView(title_tv = new Basic_Label(context));
        title_tv.setTextColor(R.color.white);
        title_tv.setBgColor(R.color.clear);
        title_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        title_tv.setFontSize(30);

        this.addView(state_tv = new Basic_Label(context));
        state_tv.setTextColor(R.color.white);
        state_tv.setBgColor(R.color.clear);
        state_tv.setTextAlignment(Basic_Label.KSTextAlignment.NSTextAlignmentCenter);
        // In server mode the title and a zero connected-devices count are set here. Otherwise the
        // status starts as home_321 and the transport picks the title: BLE uses home_226, and UDP
        // uses home_341 for the listed device types and home_027 for the rest. Other transports
        // leave the title unset here.
        switch(Setup_Handle.host_type){
            case Host_As_Server:
                title_tv.setText("连入");
                state_tv.setText("已连入0台设备");
                break;
                default:
                    state_tv.setText(R.string.home_321);
                    switch(DeviceItem.trans_type){
                        case TransType_Ble:
                            title_tv.setText(R.string.home_226);
                            break;
                        case TransType_Udp:
                            switch(DeviceItem.device_type){
                                case DeviceType_TF12:
                                case DeviceType_MG12:
                                case DeviceType_TQ18:
                                case DeviceType_S1_1216:
                                case DeviceType_S1_1216_U:
                                case DeviceType_S2_1218_2025:
                                case DeviceType_MU18:
                                    title_tv.setText(R.string.home_341);
                                    break;
                                    default:
                                        title_tv.setText(R.string.home_027);
                            }
                            break;
                    }
        }

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0;
        org_y = 0;
        size_w = this.width;
        // The title takes the top three fifths and the status the bottom half, so the two overlap
        // by a tenth of the height; for height 100, the title spans 0–60 and the status 50–100.
        size_h = this.height * 3 / 5;
        title_tv.setFrame_2(org_x, org_y, size_w, size_h);

        org_y = this.height / 2;
        size_h = this.height - org_y;
        state_tv.setFrame_2(org_x, org_y, size_w, size_h);

    }

    @Override
    public void setSelecte_me(Boolean isSelect_me) {
        super.setSelecte_me(isSelect_me);
        switch(Setup_Handle.host_type){
            case Host_As_Server:

                // Server mode ignores isSelect_me and goes by the number of keys in
                // KSReceiveData.client_infos. With 3 clients, the title turns yellow and the
                // status green, with the count in the text; with 0, both go back to white with the
                // zero text.
                int cc = KSReceiveData.client_infos.keySet().size();
                if(cc > 0){
                    title_tv.setTextColor(R.color.turncap_yellow);
                    state_tv.setTextColor(R.color.green);
                    title_tv.setText("连入");
                    String st = "已连入 " + cc + " 台设备";
                    state_tv.setText(st);
                }else {
                    title_tv.setTextColor(R.color.white);
                    state_tv.setTextColor(R.color.white);
                    title_tv.setText("连入");
                    state_tv.setText("已连入0台设备");
                }
                break;
            default:
                // Outside server mode the selection flag alone decides: green text with home_322,
                // or a white title and gray status with home_321.
                if (isSelect_me) {
                    title_tv.setTextColor(R.color.green);
                    state_tv.setTextColor(R.color.green);
                    state_tv.setText(R.string.home_322);
                } else {
                    title_tv.setTextColor(R.color.white);
                    state_tv.setTextColor(R.color.gray);
                    state_tv.setText(R.string.home_321);
                }
        }
    }


}
