package com.drameto.Drameto_Demo.Thread_Pool;

import com.drameto.AppPro.Share_Utils.Net_Info_Mgr;
import com.drameto.AppPro.Udp_Service.Udp_Service;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.Drameto_Demo.Demo_BC_Controller;

public class Demo_Thread_Controller extends Demo_BC_Controller {
    private Udp_Server udp_server ;
    public Basic_Button start_btn ;
    public Basic_Button stop_btn;
    public Basic_Button send_btn;

    public Basic_Label label_a;

    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();
        // Constructing the server binds nothing. The socket on port 8888 opens only when start()
        // is called.
        udp_server = new Udp_Server(8888);
        start_btn = make_Button("连接");
        stop_btn = make_Button("断开");
        send_btn = make_Button("发送");

        label_a = make_Label("");
    }

    @Override
    public void btn_Touch(Basic_Button btn) {
        GCLog("3456 === " + Net_Info_Mgr.get_Ip_Address());

        GCLog(Udp_Service.get_Service_Status());
    }
}
