/*
 * Loads, creates and saves the app's setup map in a JSON file under ProHandle's sandbox path, and
 * picks the server or client role from the device IP. read_Data must run before read_Locale, since
 * setup_data stays null until then.
 */
package com.drameto.AppPro.Share_Utils;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.Drameto_Demo.Json_Conversion.Json_Handle;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Setup_Handle extends NSObject {

    public static String app_local = "app_local";
    public static String show_log_info = "show_log_info";
    public static String ble_auto_connect_mac = "BleAutoConnectMac";
    public static Map setup_data;
    public static KSEnum.Host_Computer_Type host_type = KSEnum.Host_Computer_Type.Host_As_Client;


    static String full_path = ProHandle.sandox_Path() + File.separator + "Setup_Data.json";


    public static void read_Data(Boolean re_read) {
        byte[] temp_data = null;

        temp_data = ProHandle.gc_Data(full_path);
        if (temp_data != null) {
            // An existing file is parsed only on a forced re-read or the first load, so later
            // plain calls keep the in-memory map.
            if ((re_read) || (setup_data == null)) {
                setup_data = Json_Handle.json_To_Map(new String(temp_data));
            }
        } else {
            // When there is no file, the defaults (Chinese locale, log info off, no saved Bluetooth MAC)
            // are written to disk at once.
            setup_data = new HashMap();
            Object obj = Locale_Mgr.locale_To_Object(Locale.CHINESE);
            setup_data.put(app_local, obj);
            setup_data.put(show_log_info, false);
            setup_data.put(ble_auto_connect_mac, "");

            update_Save();
        }

        // host_type is set again on every call: the server role only when the IP equals this fixed
        // address, the client role otherwise.
        if (Net_Info_Mgr.get_Ip_Address().equals("10.0.2.15")){
            host_type = KSEnum.Host_Computer_Type.Host_As_Server;
        }else{
            host_type = KSEnum.Host_Computer_Type.Host_As_Client;
        }
    }

    public static void update_Save() {
        String x_s = Json_Handle.map_To_Json(setup_data);
        GCLog("存储路径 === " + full_path);
        String xs = ProHandle.save_File(x_s, full_path);
        // A null result from save_File counts as failure, so only a non-null result is logged as
        // success.
        if (xs != null) {
            GCLog("存储成功 === " + xs);
        }

    }

    public static Locale read_Locale(){
        Object object = setup_data.get(app_local);

        return Locale_Mgr.object_To_Locale(object);
    }

}
