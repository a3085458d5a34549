/*
 * Demo screen that writes and reads one file, user_json.json, in the directory returned by
 * ProHandle.sandox_Path(). Write stores a fixed string followed by the current formatted time.
 * Read loads the file's bytes, logs them and shows them on label_a, so the label reflects the last
 * successful write.
 */
package com.drameto.Drameto_Demo.Read_Write;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.Drameto_Demo.Demo_BC_Controller;

import java.io.File;

public class Demo_File_Controller extends Demo_BC_Controller {

    public Basic_Button write_btn;
    public Basic_Button read_btn;
    public Basic_Label label_a;

    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();

        write_btn = make_Button("写入");

        read_btn = make_Button("读取");

        label_a = make_Label("");
    }

    @Override
    public void btn_Touch(Basic_Button sender) {
        // The path is rebuilt on every tap so both buttons always address the same file.
        String path = ProHandle.sandox_Path() + File.separator + "user_json.json";

        GCLog("存储路径 === "+path);

        if (sender == read_btn){

            byte[] data = ProHandle.gc_Data(path);
            // When gc_Data returns null, nothing is logged and the label keeps its previous text.
            if (data != null){

                // Decodes with the platform default charset, which is UTF-8 on Android, matching
                // the Chinese text written below.
                String string = new String(data);

                GCLog("读取成功 == " + string);

                label_a.setText(string);
            }

        }else if(sender == write_btn){

            String data = "文件字符串文件字符串文件字" + ProHandle.time_Format(ProHandle.GC_DateFormate.GC_DateFormate_Y_M_D_H_M_S);

            String store_path = ProHandle.save_File(data,path);

            // Success is logged only for a non-null result; a null return is silently ignored.
            if (store_path != null){
                GCLog("存储成功 === "+store_path);
            }

        }
    }
}
