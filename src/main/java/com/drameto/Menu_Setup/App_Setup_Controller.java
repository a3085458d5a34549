package com.drameto.Menu_Setup;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;

import com.drameto.AppPro.App_Data_Center.App_Data_Center;
import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.Send_Receive.KSSendData;
import com.drameto.AppPro.Tcp_Service.Tcp_Upgrade_Service;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.GC_Toast;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.UILogic;
import com.drameto.MiniPart.App_MuteGroups.App_MuteGroups_Controller;
import com.drameto.MiniPart.App_UI_View.App_UI_Controller;
import com.drameto.MiniPart.App_Version_View.App_Version_Controller;
import com.drameto.MiniPart.AutoMix.AutoMix_Controller;
import com.drameto.MiniPart.ChangeHostAddrView.ChangeHostAddr_Controller;
import com.drameto.MiniPart.Howl_Inhibit.Howl_Inhibit_Controller;
import com.drameto.MiniPart.Noise_Generator.Noise_GeneratorController;
import com.drameto.ksandriodapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Setup menu (home menu button). Top row: the model's function buttons (left) and system buttons
 * (right); bottom row: reset, reset all, clear. This is the only way into those screens.
 */
public class App_Setup_Controller extends Update_Center_Controller implements
        Menu_Left_Setup.Menu_Left_Setup_Listener, Menu_Right_Setup.Menu_Right_Setup_Listener,
        Menu_Reset_Setup.Menu_Reset_Setup_Listener, Menu_ResetAll_Setup.Menu_ResetAll_Setup_Listener,
        Menu_Clear_Setup.Menu_Clear_Setup_Listener {

    Menu_Left_Setup left_setup;
    Menu_Right_Setup right_setup;
    Menu_Reset_Setup reset_setup;
    Menu_ResetAll_Setup resetAll_setup;
    Menu_Clear_Setup clear_setup;
    /// Holds the sleep popup over the menus. Not the shared clear_board: its dismiss takes child 0,
    /// so the popup's own confirm there would leave the board broken for later confirms; nor a
    /// system dialog (show_TF_CusDialog): that window would cover the board the confirm shows on.
    UIView sleep_board;
    static final int PERMISSION_REQUEST_CODE = 1, PICK_FIRMWARE_CODE = 2;

    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();
        hiddenNavBar(false);

        addSubview(left_setup = new Menu_Left_Setup(context));
        addSubview(right_setup = new Menu_Right_Setup(context));
        addSubview(reset_setup = new Menu_Reset_Setup(context));
        addSubview(resetAll_setup = new Menu_ResetAll_Setup(context));
        addSubview(clear_setup = new Menu_Clear_Setup(context));
        // Over BLE the right block has no buttons.
        right_setup.hidden(right_setup.title_array.length == 0);

        left_setup.setLeft_setup_listener(this);
        right_setup.setRight_setup_listener(this);
        reset_setup.setReset_setup_listener(this);
        resetAll_setup.setResetAll_setup_listener(this);
        clear_setup.setClear_setup_listener(this);
    }

    @Override
    public void viewWillLayoutSubviews() {
        super.viewWillLayoutSubviews();

        // Two columns as App_UI_Controller; the bottom row (a title over one row of buttons each)
        // is cut off their height.
        int bottom_h = 2 * UILogic.setupBtnH + 5 * UILogic.setupSpace;
        org_x = spaceX;
        org_y = nav_bar.max_y + spaceY;
        size_w = (width - 3 * spaceX) / 2;
        size_h = height - org_y - 2 * spaceY - bottom_h;
        left_setup.setFrame_2(org_x, org_y, size_w, size_h);
        right_setup.setFrame_2(left_setup.max_x + spaceX, org_y, size_w, size_h);

        int gap = spaceX / 2;
        org_y = left_setup.max_y + spaceY;
        size_w = (width - 2 * spaceX - 2 * gap) / 3;
        reset_setup.setFrame_2(org_x, org_y, size_w, bottom_h);
        resetAll_setup.setFrame_2(reset_setup.max_x + gap, org_y, size_w, bottom_h);
        clear_setup.setFrame_2(resetAll_setup.max_x + gap, org_y, size_w, bottom_h);
    }

    //============ left / right menus ============
    @Override
    public void autoMix() { push(AutoMix_Controller.class); }

    @Override
    public void gernerator() { push(Noise_GeneratorController.class); }

    @Override
    public void howl_Inhibit() { push(Howl_Inhibit_Controller.class); }

    @Override
    public void afc_setup() { push(Howl_Inhibit_Controller.class); }

    @Override
    public void mute_Groups() { push(App_MuteGroups_Controller.class); }

    @Override
    public void changeConnecte() { push(ChangeHostAddr_Controller.class); }

    @Override
    public void versionInfo() { push(App_Version_Controller.class); }

    @Override
    public void userInterface() { push(App_UI_Controller.class); }

    @Override
    public void sleep() {
        if (sleep_board != null) return;
        addSubview(sleep_board = new UIView(context));
        // Takes the taps meant for the menus behind the popup.
        sleep_board.setTap_delegate(new UIView.Basic_View_Listener() {});
        Sleep_Setup_Pop sleep_pop = new Sleep_Setup_Pop(context);
        sleep_board.addView(sleep_pop);
        sleep_pop.setDelegate(() -> {
            sleep_board.removeFromSuperview();
            sleep_board = null;
        });
        sleep_board.setFrame_2(0, 0, width, height);
        int pop_h = height / 2, pop_w = pop_h * 3 / 2;
        sleep_pop.setFrame_2((width - pop_w) / 2, (height - pop_h) / 2, pop_w, pop_h);
    }

    /// Firmware upgrade: the newest file in <app files>/firmware goes to the mixer over TCP
    /// (Tcp_Upgrade_Service); its progress comes back as 0xFF JSON (KSReceiveData).
    @Override
    public void firmware_update() {
        File dir = new File(ProHandle.sandox_Path(), "firmware");
        File firmware = null;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && (firmware == null || f.lastModified() > firmware.lastModified())) firmware = f;
            }
        }
        if (firmware == null) {
            toast("未找到固件文件: " + dir.getPath());
            return;
        }
        File file = firmware;
        ask(ProHandle.gc_string(ProParm.firmware_update) + " " + file.getName(),
                () -> new Thread(() -> Tcp_Upgrade_Service.send_Message(file)).start());
    }

    /// "Upgrade" item (Default, LJYZY_20): the same upload (LJYZY_20 too has a mixer address).
    @Override
    public void update() { firmware_update(); }

    /// Asks Android for the manifest's run-time permissions that are not granted yet: Bluetooth scan
    /// and connect (run-time from Android 12 on), location for the Bluetooth scan, the microphone.
    @Override
    public void permission() {
        ArrayList<String> missing = new ArrayList<>();
        for (String p : new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO}) {
            if (p.startsWith(Manifest.permission.BLUETOOTH) && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) continue;
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) toast("权限已全部授予");
        else ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
    }

    /// The user picks the firmware file with the system's document picker; onActivityResult copies it
    /// into <app files>/firmware, where Firmware Update takes the newest file.
    @Override
    public void download_firmware() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), PICK_FIRMWARE_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_FIRMWARE_CODE || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        Uri uri = data.getData();
        String name = uri.getLastPathSegment();
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        }
        File dir = new File(ProHandle.sandox_Path(), "firmware");
        dir.mkdirs();
        File file = new File(dir, new File(name).getName());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            toast("固件保存失败: " + e.getMessage());
            return;
        }
        toast("固件已保存到: " + file.getPath());
    }

    void toast(String detail) {
        GC_Toast toast = ProHandle.toast();
        toast.setDetail(detail);
        selfView.show_Dialog(toast, UILogic.tip_popW, UILogic.tip_popH / 2, 2);
    }

    /// Nothing in the app backs this item.
    @Override
    public void update_System() { }

    //============ reset / clear (0x41, key = command) ============
    @Override
    public void reset_channels() { reset_Clear(0, R.string.home_078, reset_setup.Channels); }

    @Override
    public void reset_buses() { reset_Clear(1, R.string.home_078, reset_setup.Buses); }

    @Override
    public void reset_All() { reset_Clear(2, resetAll_setup.reset_all_btn.titleInt); }

    @Override
    public void reset_mute() { reset_Clear(3, R.string.home_098, clear_setup.Mute); }

    @Override
    public void reset_Solo() { reset_Clear(4, R.string.home_098, clear_setup.Solo); }

    @Override
    public void reset_Dca() { reset_Clear(5, R.string.home_098, clear_setup.DCA); }

    /// After a confirm: tells the mixer, then applies the command to the app's own model the way a
    /// received 0x41 is applied (App_Data_Center.update_Reset_Clear).
    void reset_Clear(int command, int... label_ids) {
        StringBuilder detail = new StringBuilder();
        for (int id : label_ids) detail.append(ProHandle.gc_string(id)).append(' ');
        ask(detail.toString().trim(), () -> {
            KSSendData.post_Com(null, KSEnum.PacketType.Packet_Btn_ResetClear_0x41_65, KSEnum.SignalType.Signal_Main,
                    0, command, KSEnum.DataType.DataType_Int, 1);
            App_Data_Center.update_Reset_Clear(KSEnum.SignalType.Signal_Main.enumToInt(), 0, command, "1");
        });
    }

    void ask(String detail, Runnable on_confirm) {
        Confirm_Operation confirm_operation = ProHandle.confirm();
        confirm_operation.setDetail(detail);
        selfView.show_Dialog(confirm_operation, UILogic.tip_popW, UILogic.tip_popH);
        confirm_operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
            @Override
            public void confirm() { on_confirm.run(); }

            @Override
            public void cancel() { }
        });
    }
}
