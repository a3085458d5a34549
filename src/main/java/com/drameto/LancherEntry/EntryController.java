/*
 * The launcher screen. It starts crash reporting, picks the device type and root controller from
 * the application's package name, and applies the saved language. It then shows the root
 * controller, sets up the debug log window, starts MyService, and logs screen, memory and IP
 * details. Device setup must come before setup_Language, which does nothing while
 * DeviceItem.device_type is null.
 */
package com.drameto.LancherEntry;

import android.content.Intent;
import android.util.DisplayMetrics;

import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.Share_Utils.KSTool;
import com.drameto.AppPro.Share_Utils.MyLocal;
import com.drameto.AppPro.Share_Utils.Net_Info_Mgr;
import com.drameto.AppPro.Share_Utils.Setup_Handle;
import com.drameto.AppPro.Share_Utils.SoundPoolUtil;
import com.drameto.AppTheme.Float_Window.Float_Log_Window;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.Drameto_Demo.Audio_Spectrum_Visualization.Demo_Fft_Controller;
import com.drameto.Drameto_Demo.Test_Collection.Demo_Collection_Controller;
import com.drameto.ksandriodapp.R;
import com.tencent.bugly.crashreport.CrashReport;

public class EntryController extends Update_Center_Controller {

    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        selfView.setBgColor(R.color.clear);
        ProHandle.cur_activity = this;
        // This is the default root controller; only the two demo package branches below replace
        // it.
        Class root_vc_class = App_Home_Controller.class;

        // The package name is matched by substring, in order, and only the first matching branch
        // runs, so an earlier check wins over a later one. A name that matches no branch makes no
        // InitDevice call here.
        String crrApId = KSTool.getPackageName();
        GCLog("当前应用包名 ==== " + crrApId);
        if(crrApId.contains("demo_20250828")){
            root_vc_class = Demo_Fft_Controller.class;
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_S2_1218_2025,false);
        }else if(crrApId.contains("demo_001")){
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_Test,false);
            root_vc_class = Demo_Collection_Controller.class;
        }
        else if(crrApId.contains("tq_22") || crrApId.contains("ts_22pd_12") || crrApId.contains("com.drameto.db_22") || crrApId.contains("mdx_22")  || crrApId.contains("psg_tq_22") || crrApId.contains("ts_22pd_12_mid")){
            Boolean has_mini = false;
            // A name in this branch that also contains "mini", for example one containing both
            // "tq_22" and "mini", initialises the TQ22 device with the mini flag set.
            if(crrApId.contains("mini")){
                has_mini = true;
            }
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_TQ22,has_mini);
        }else if(crrApId.contains("tq_18") || crrApId.contains("ts_18pd_8") || crrApId.contains("ts_18pd_8_mid")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_TQ18, false);
        }else if(crrApId.contains("s1_1216")){
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_S2_1218_2025, false);
        }else if(crrApId.contains("mu_18")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_MU18, false);
        }else if(crrApId.contains("med_md_18")|| crrApId.contains("md_18") || crrApId.contains("alesis_mu18") || crrApId.contains("dsp_1812")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_MD18, false);
        }else if (crrApId.contains("mu_22") || crrApId.contains("alesis_mu22")){
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_MU22, false);
        }else if(crrApId.contains("rs_6015")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_RS6015, false);
        }else if(crrApId.contains("rs_6012")){
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_RS6012, false);
        } else if (crrApId.contains("tf_10")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_TF10, false);
        } else if (crrApId.contains("tf_12") || crrApId.contains("rf_tf_12") ||crrApId.contains("com.drameto.db_12") || crrApId.contains("mdx_12")  || crrApId.contains("psg_tf_12") || crrApId.contains("wifi_mixer12")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_TF12, false);
        } else if (crrApId.contains("mg_12")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_MG12, false);
        } else if (crrApId.contains("app_test")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_Default, false);
        } else if (crrApId.contains("ljyzy_20")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_LJYZY_20, false);
        }

        // The sound pool is stored in ProHandle before the language is set and the root controller
        // is shown.
        ProHandle.sound_pool_util = SoundPoolUtil.getInstance(context);

        setup_Language();

        push(root_vc_class);
        pop();

        load_Log_Board();

        startService(new Intent(this, MyService.class));

        // 记录重要设备信息
        log_Device_Status();

        // 记录当前IP地址
        String localIp = Net_Info_Mgr.get_Ip_Address();
        GCLog("当前应用的Ip地址 === " + localIp);

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        if(ProHandle.float_view != null){
            // Stretches the debug log window over the whole controller on every layout pass.
            ProHandle.float_view.setFrame_2(0 , 0, width, height);
        }
    }

    private void setup_Language(){
        // The locale is only applied once a device type has been set, so packages that matched no
        // branch skip this step.
        if(DeviceItem.device_type != null){
            MyLocal.setLanguage(Setup_Handle.read_Locale());
        }
    }

    /**
     * 创建 log 调试面板
     */
    protected void load_Log_Board(){
        ProHandle.release = ProHandle.isRelease();
        // In a release build no log window is created, so the hidden call below is skipped and the
        // log switch has no visible effect.
        if(ProHandle.release == false){
            // 如果是调试状态模式
            ProHandle.float_view = new Float_Log_Window(context);
        }

        // The saved show_log_info value is read as a Boolean: true shows the window and false
        // hides it.
        Boolean log_switch = (Boolean) Setup_Handle.setup_data.get(Setup_Handle.show_log_info);
        if(ProHandle.float_view != null){
            ProHandle.float_view.hidden(!log_switch);
        }
    }

    /**
     * 记录重要设备信息
     */
    private void log_Device_Status() {
        // 记录屏幕尺寸信息
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        GCLog("屏幕尺寸 === " + metrics.widthPixels + " == " + metrics.heightPixels);
        GCLog("设备DPI: " + metrics.densityDpi + ", 密度: " + metrics.density);

        // 记录内存信息
        Runtime runtime = Runtime.getRuntime();
        long maxMemory = runtime.maxMemory(); // 最大内存
        // The used heap is computed below as totalMemory minus freeMemory, while maxMemory is the
        // ceiling the heap may grow to.
        long totalMemory = runtime.totalMemory(); // 当前分配内存
        long freeMemory = runtime.freeMemory(); // 空闲内存

        // Bytes are divided by 1024 twice to get megabytes. For example, a total of 67108864 and a
        // free value of 16777216 give used 48.0MB and free 16.0MB.
        GCLog(String.format("内存状态: 最大=%.1fMB, 已用=%.1fMB, 剩余=%.1fMB",
                maxMemory / 1024f / 1024f,
                (totalMemory - freeMemory) / 1024f / 1024f,
                freeMemory / 1024f / 1024f));
    }

}
