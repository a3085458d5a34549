package com.drameto.AppPro;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.drameto.AppPro.Share_Utils.App_Context;
import com.drameto.AppPro.Share_Utils.MyLocal;
import com.drameto.AppPro.Share_Utils.NSObject;
import com.drameto.AppPro.Share_Utils.Setup_Handle;
import com.drameto.AppTheme.AppBasicWidget.UIView;
import com.drameto.AppTheme.Float_Window.Suspension_Log;
import com.drameto.ksandriodapp.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers for channel lookup, meter updates, input checks, resource caches, files and time
 * text. All state is static and shared by every caller.
 */
public class ProHandle extends NSObject {
    
    /// 全局调试标识
    public static Boolean release;

    

    ///MARK: 获取用于处理的数据 channel_num 与 num_for_nor_router 一一 对应
    // from_index -->起点
    // to_index   -->终点
    // forward 真-->正向寻找  假-->逆向寻找
    public static ChannelItem getFit_ChannelItem(int from_index, int to_index, Boolean forward) {
        // Forward search walks from_index up towards to_index; backward search walks to_index down
        // towards from_index. The first item whose num_for_nor_router is not -1 is returned. If
        // none is found, the item where the two indices meet is returned, and its
        // num_for_nor_router may still be -1, so callers must check it. Both indices must be valid
        // for getChItemArray(). Recursion depth grows with the distance between the indices.
        ChannelItem fit_item = null;
        if (forward.equals(true)) {
            fit_item = getChItemArray().get(from_index);
        } else {
            fit_item = getChItemArray().get(to_index);
        }
        // -1 marks an item with no normal router number, so the search moves past it.
        if (fit_item.num_for_nor_router != -1) {
            return fit_item;
        } else if (from_index >= to_index) {
            // Stops the search. If from_index starts above to_index, the first item examined is
            // returned unchecked.
            return fit_item;
        } else {
            if (forward.equals(true)) {
                return getFit_ChannelItem(from_index + 1, to_index, forward);
            } else {
                return getFit_ChannelItem(from_index, to_index - 1, forward);
            }
        }
    }

    /// 查询
    public static KSEnum.SignalType getFitSignalType_To_ElectLoc(KSEnum.KSRoutType RouterType) {
        // RoutType_Off and any type not listed here map to Signal_Main.
        switch (RouterType) {
            case RoutType_Off:
                return KSEnum.SignalType.Signal_Main;
            case RoutType_FX:
                return KSEnum.SignalType.Signal_FX;
            case RoutType_AUX:
                return KSEnum.SignalType.Signal_AUX;
            case RoutType_MTRX:
                return KSEnum.SignalType.Signal_MTRX;
            default:
                return KSEnum.SignalType.Signal_Main;
        }
    }

    ///DEBUG模式
    public static boolean isRelease() {
        // Stays false if the context or its info cannot be read, because the exception is
        // swallowed. A missing context therefore counts as a debuggable build.
        boolean isRelease = false;
        try {
            Context context = App_Context.getAppContext();
            ApplicationInfo info = context.getApplicationInfo();
            isRelease = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
        } catch (Exception e) {
        }
        return isRelease;
    }

    
    ///电平更新
    public static Boolean deal_UpdateElectric_L(ChannelItem channelItem, float electric_l) {
    
        // Returns true when the left level must be redrawn. A new value is shown at once and
        // resets the hold counter. After a change, 20 identical readings count up to 20, and the
        // 21st drops the shown level to 0. pre_electric_l keeps the real input, so the meter stays
        // at 0 until the input changes. While the input stays the same, it reports another redraw
        // every 21 calls.
        Boolean need_updata = false;
        if (electric_l != channelItem.pre_electric_l) {
            channelItem.electric_l = electric_l;
            channelItem.update_l_electric = 0;
            channelItem.pre_electric_l = electric_l;
            need_updata = true;
        } else {
            channelItem.pre_electric_l = electric_l;
            if (channelItem.update_l_electric == 20) {
                channelItem.update_l_electric = 0;
                channelItem.electric_l = 0.0f;
                need_updata = true;
            } else {
                channelItem.update_l_electric++;
            }
        }
        return need_updata;
    }

    /**
     * Same hold-and-drop rule as deal_UpdateElectric_L, using the right-channel fields.
     */
    public static Boolean deal_UpdateElectric_R(ChannelItem channelItem, float electric_r) {
    
        Boolean need_updata = false;
        if (electric_r != channelItem.pre_electric_r) {
            channelItem.electric_r = electric_r;
            channelItem.update_r_electric = 0;
            channelItem.pre_electric_r = electric_r;
            need_updata = true;
        } else {
            channelItem.pre_electric_r = electric_r;
            if (channelItem.update_r_electric == 20) {
                channelItem.update_r_electric = 0;
                channelItem.electric_r = 0.0f;
                need_updata = true;
            } else {
                channelItem.update_r_electric++;
            }
        }
        return need_updata;
    }

    // 限制数字
    public static String limit_num(String str) {
        // Keeps only digits, '-' and '.'. For example, "-12.5dB" becomes "-12.5". A minus sign
        // anywhere but the first place, or more than one minus sign, gives null: "5-" and "-3-"
        // both return null. Dots are not counted. Text with no kept characters returns "".
        String numberStr = str.replaceAll("[^0-9-.]", "");
        if (numberStr.contains("-")) {
            if (numberStr.startsWith("-") == false || appearNumber(numberStr, "-") > 1) {
                return null;
            } 
        }
        return numberStr;
    }

    // 标点符号出现的次数
    public static int appearNumber(String srcText, String findText) {
        // findText is compiled as a regex, not taken literally. "." would count every character,
        // so pass quoted text for metacharacters. Matches are counted without overlap.
        int count = 0;
        Pattern p = Pattern.compile(findText);
        Matcher m = p.matcher(srcText);
        while (m.find()) {
            count++;
        }
        return count;
    }

    // 限制主页配置器电平数字
    public static float verif_homeElect(String text) {
        // Returns -1 for null, empty or rejected text. Valid results are always in 0..60, so -1
        // cannot collide with a real value.
        float elect_f = -1.0f;
        if (text != null && text.length() >= 1) {
            text = ProHandle.limit_num("" + text);
            if (text == null) {
                elect_f = -1.0f;
            } else {
                elect_f = Float.valueOf(text);
                // TF10 and TF12 shift the typed value by 30, all other devices by 60, and the
                // result is then clamped to 0..60. "-12" gives 18 on a TF10 and 48 elsewhere.
                // "-80" gives 0, and "10" on other devices gives 60.
                switch (DeviceItem.device_type) {
                    case DeviceType_TF10:
                    case DeviceType_TF12:
                        elect_f = elect_f + 30;
                        break;
                    default:
                        elect_f = elect_f + 60;
                        break;
                }
                if (elect_f < 0) elect_f = 0;
                else {
                    if (elect_f > 60) elect_f = 60;
                }
            }

        }
        return elect_f;
    }

    // 去除特殊字符
    public static String removeSpecialCharacter(String str) {
        // Keeps ASCII letters, digits and CJK characters in U+4E00..U+9FA5. Spaces and punctuation
        // are dropped, so "Ch 1-A" becomes "Ch1A".
        String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(str);
        str = matcher.replaceAll("").trim();
        return str;
    }


    // 滤波器类型->字符串
    public static int getFit_WaveFilterItem(KSEnum.Peq_WaveFilterType filterType) {
        // Linkwitz_24 and any type not listed return the same string id as ButterWorth_12.
        int string_id;
        switch (filterType) {
            case ButterWorth_12:
                string_id = R.string.home_185;
                break;
            case ButterWorth_18:
                string_id = R.string.home_186;
                break;
            case ButterWorth_24:
                string_id = R.string.home_187;
                break;
            case Bessel_12:
                string_id = R.string.home_188;
                break;
            case Bessel_18:
                string_id = R.string.home_189;
                break;
            case Bessel_24:
                string_id = R.string.home_190;
                break;
            case Linkwitz_12:
                string_id = R.string.home_191;
                break;
            case Linkwitz_24:
                string_id = R.string.home_185;
                break;
            default:
                string_id = R.string.home_185;
                break;
        }
    
        return string_id;
    }
    
    /// 调解取出复用的图片
    public static Bitmap gc_bitmap(int resId) {
        // 0 is never a valid resource id, so nothing is decoded or cached for it.
        if (resId == 0) {
            return null;
        }
        String eq_btn = "" + resId;
        // Cached under the decimal id string. A bitmap is decoded once and kept for the life of
        // the process. reuse_dict and main_view must be set before the first miss.
        Bitmap bitmap = reuse_dict.get(eq_btn);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(main_view.getResources(), resId);
            reuse_dict.put(eq_btn, bitmap);
        }
        return bitmap;
    }

    /// 获取复用的颜色
    public static int gc_color(int res_id) {
        // Same cache pattern as gc_bitmap, using reuse_color. The resolved color value is stored,
        // not the resource id.
        String eq_btn = "" + res_id;
        Integer color_id = reuse_color.get(eq_btn);
        int color = 0;
        if (color_id == null) {
            color = main_view.getResources().getColor(res_id);
            color_id = new Integer(color);
            reuse_color.put(eq_btn, color_id);
        } else {
            color = color_id;
        }
        return color;
    }

    /// 调解取出复用的字符串
    public static String gc_string(int StringId) {
        String eq_btn = "" + StringId;
        // Only reads reuse_string. A miss falls through to MyLocal.of on every call.
        String retString = reuse_string.get(eq_btn);
        if (retString == null) {
            retString = MyLocal.of(StringId);
        }
        return retString;
    }

    /// 检查自解析是否正确 当前是否在控制这个效果器
    public static void check_com(ChannelItem channelItem, RouterItem routerItem) {
        // Runs only when release is false. It logs whether the channel being parsed is the one
        // currently sent, or that channel's side partner.
        if (ProHandle.release == false) {
            if (SetupItem.send_ch_item == null) {
            } else {
                Boolean connect_ok;
                connect_ok = channelItem == SetupItem.send_ch_item;
                if (connect_ok == false) {
                    if (channelItem.have_side == true) {
                        ChannelItem sidechItem = getSide_ChannelItem(channelItem);
                        if (sidechItem == SetupItem.send_ch_item) connect_ok = true;
                    }
                }
                String log_des = "";
                if (connect_ok == false) {
                    log_des = "自解析【错误】 ==> " + ProHandle.gc_string(channelItem.fix_name);
                } else {
                    log_des = "自解析【正确】 ==> " + ProHandle.gc_string(channelItem.fix_name) + " 👉通道号 => "+channelItem.channel_num;
                }

                // Logs go through log_info only while a floating view is set. Without one, the
                // check produces no output.
                if (float_view != null) {
                    ProHandle.log_info.setLogInfo_d(log_des);
                }
            }
        }
    }
    
    /// 效果器初始化
    public static void fs_Peq_Init(){
        // Restores the PEQ to fixed defaults: HPF 20 and LPF 20000 with ButterWorth_12; bands at
        // 126, 336, 1600 and 8300 with gain 0 and Q 1. Only LF and HF carry a shelf flag.
        setup_item.peq_by_pass      = ProParm.peqByPass_reset;
        setup_item.peq_high_pass    = false;
        setup_item.peq_low_pass    = false;
        setup_item.handle_item_hpf.freq = 20;
        setup_item.handle_item_hpf.wave_filter_type = KSEnum.Peq_WaveFilterType.ButterWorth_12;
        setup_item.handle_item_lf.freq = 126;
        setup_item.handle_item_lf.gain = 0;
        setup_item.handle_item_lf.current_q = 1;
        setup_item.handle_item_lf.shelf_by_pass = false;
        setup_item.handle_item_lmf.freq = 336;
        setup_item.handle_item_lmf.gain = 0;
        setup_item.handle_item_lmf.current_q = 1;
        setup_item.handle_item_hmf.freq = 1600;
        setup_item.handle_item_hmf.gain = 0;
        setup_item.handle_item_hmf.current_q = 1;
        setup_item.handle_item_hf.freq = 8300;
        setup_item.handle_item_hf.gain = 0;
        setup_item.handle_item_hf.current_q = 1;
        setup_item.handle_item_hf.shelf_by_pass = false;
        setup_item.handle_item_lpf.freq = 20000;
        setup_item.handle_item_lpf.wave_filter_type = KSEnum.Peq_WaveFilterType.ButterWorth_12;
    }

    /// 沙盒路径
    public static String sandox_Path(){
        String path = App_Context.getAppContext().getFilesDir().getAbsolutePath();
        return path;

    }
    
    /// 数据保存到沙盒
    public static String save_File(Object obj,String fileName){
        // fileName is both the target path and the format selector. A name ending in .jpg or .jpeg
        // (any case) is written as JPEG at quality 100; anything else is written as PNG. Strings
        // are encoded with the platform default charset, unlike gc_Data, which uses UTF-8. Returns
        // fileName on success. Returns null for unsupported types or when a write error occurs. An
        // existing file is overwritten.
        byte[] datas;
        if(obj instanceof Bitmap){
            Bitmap bitmap = (Bitmap) obj;
            Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
            if (fileName.toLowerCase().endsWith(".jpg")||fileName.toLowerCase().endsWith(".jpeg")) {
                format = Bitmap.CompressFormat.JPEG;
            }
            
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(format, 100, baos);
            datas = baos.toByteArray();
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (obj instanceof byte[]){
            datas = (byte[])obj;
        } else if (obj instanceof String) {
            datas = ((String)obj).getBytes();
        }else {
            datas = null;
        }
        if (datas == null) {
            return null;
        }
        
        File file = new File(fileName);
        File file_parent = file.getParentFile();
        if (file_parent != null && !file_parent.exists()) {
            // The mkdirs result is not checked. If it fails, opening the stream throws, and the
            // method returns null.
            file_parent.mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(file)){
            fos.write(datas);
            fos.flush();
            return fileName;
        } catch (IOException e) {
            e.printStackTrace();
        }

        
        return null;
    }

    /// 判断文件夹是否存在 不存在就创建 返回 fileName
    public static String make_Dir(String fileName){
        // Returns fileName only if the path ends up as a directory. If a regular file already sits
        // at that path, the method returns null. If another thread creates the directory between
        // the check and mkdirs, mkdirs returns false and the method also returns null.
        if (fileName == null) {
            return null;
        }
        File file_dir = new File(fileName);
        Boolean fileIsDir = file_dir.isDirectory();
        Boolean fileIsExist = file_dir.exists();
        if(fileIsDir&&fileIsExist) {
            return fileName;
        }
        Boolean isMakeSuccess = file_dir.mkdirs();
        if(isMakeSuccess){
            fileIsDir = file_dir.isDirectory();
            fileIsExist = file_dir.exists();
            if(fileIsDir&&fileIsExist) {
                return fileName;
            }
        }
        return null;
    }

    /// 删除数据
    public static boolean delete_Data(String fileName){
        // Returns false when nothing exists at the path or deletion fails. A directory is only
        // removed if it is empty.
        File file = new File(fileName);
        if(file.exists()){
            return file.delete();
        }
        return false;
    }

    /// 获取数据
    public static byte[] gc_Data(Object obj){
        // The prefix decides how the string is read. A string starting with "/" and shorter than
        // 1000 characters is an absolute file path. A string starting with "#" and longer than 4
        // characters is an asset name: "#cfg.json" reads asset "cfg.json". Anything else returns
        // the string's own UTF-8 bytes, so "#abc" gives 4 bytes of text. A path whose file is
        // missing returns null, not the path's text. Non-string objects also return null.
        if (obj == null) return null;
        else if (obj instanceof String) {
            String str = (String)obj;
            
            if (str.startsWith("/") && str.length() < 1000) {
                return read_Data_From_File(str);
            } else if (str.startsWith("#") && str.length() > 4) {
                return read_Data_From_Assets(str.startsWith("#") ? str.substring(1) : str);
            } else {
                byte[] datas = str.getBytes(StandardCharsets.UTF_8);
                return datas;
            }
        }
        return null;
    }

    /// 沙盒内的数据
    private static byte[] read_Data_From_File(String fileName) {
        try {
            File file = new File(fileName);
            // Missing paths and directories give null, the same as read errors.
            if (file.exists() && file.isFile()) {
                Path path = file.toPath();
                byte[] datas = Files.readAllBytes(path);
                return datas;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    /// 工程内的数据
    private static byte[] read_Data_From_Assets(String fileName) {
        Context appContext = App_Context.getAppContext();
        if (appContext == null) {
            return null;
        }
        try (InputStream inputStream = appContext.getAssets().open(fileName);
             ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            
            // Copies the asset in 4096-byte chunks until read returns -1.
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            
            return outputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /// 获取系统时间戳
    public static String time_stamp() {
        // Milliseconds since the epoch as a decimal string, currently 13 digits.
        long time = System.currentTimeMillis();
        return time + "";
    }

    /// 日期格式化 传入值得数据格式
    public enum GC_DateFormate {
        /**
         * The ints 1..31 are the codes accepted by time_Format(int, long), so stored codes rely on
         * them staying unchanged. fromValue maps any unknown code to None, and None formats as "".
         */
        GC_DateFormate_yyyyMMdd_a(1),
        GC_DateFormate_yyyyMMdd_b(2),
        GC_DateFormate_yyyyMMdd_c(3),
        GC_DateFormate_yyyyMMdd_d(4),
        GC_DateFormate_Y_M_a(5),
        GC_DateFormate_Y_M_b(6),
        GC_DateFormate_Y_M_c(7),
        GC_DateFormate_Y_M_d(8),
        GC_DateFormate_M_D_a(9),
        GC_DateFormate_M_D_b(10),
        GC_DateFormate_M_D_c(11),
        GC_DateFormate_M_D_d(12),
        GC_DateFormate_Y_a(13),
        GC_DateFormate_Y_b(14),
        GC_DateFormate_H_M_S_a(15),
        GC_DateFormate_H_M_S_b(16),
        GC_DateFormate_H_M_S_c(17),
        GC_DateFormate_h_M_S_a(18),
        GC_DateFormate_h_M_S_b(19),
        GC_DateFormate_h_M_S_c(20),
        GC_DateFormate_H_M_a(21),
        GC_DateFormate_H_M_b(22),
        GC_DateFormate_H_M_c(23),
        GC_DateFormate_h_M_a(24),
        GC_DateFormate_h_M_b(25),
        GC_DateFormate_h_M_c(26),
        GC_DateFormate_M_S_a(27),
        GC_DateFormate_M_S_b(28),
        GC_DateFormate_M_S_c(29),
        GC_DateFormate_Y_M_D_H_M_S(30),
        GC_DateFormate_None(31);
    
        private final int value;
    
        GC_DateFormate(int value) {
            this.value = value;
        }
    
        public int getValue() {
            return value;
        }
    
        public static GC_DateFormate fromValue(int value) {
            for (GC_DateFormate dateFormat : GC_DateFormate.values()) {
                if (dateFormat.getValue() == value) {
                    return dateFormat;
                }
            }
            return GC_DateFormate_None;
        }
    }
    
    /// 返回格式化时间 传入值得数据格式  传入秒数
    public static String time_Format(GC_DateFormate format, long second) {
        // Seconds are converted to milliseconds, so 90 becomes 90000. The result is shown in the
        // device's default time zone.
        long milliSeconds = second * 1000;
        Date date = new Date(milliSeconds);
        return time_Format(format, date);
    }

    // 返回格式化时间 传入值得数据格式 传入日期
    public static String time_Format(GC_DateFormate format, Date date) {
        // A new SimpleDateFormat is created on every call, so no formatter instance is shared
        // between threads.
        SimpleDateFormat sdf = null;
        switch (format) {
            case GC_DateFormate_yyyyMMdd_a:
                sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                break;
            case GC_DateFormate_yyyyMMdd_b:
                sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
                break;
            case GC_DateFormate_yyyyMMdd_c:
                sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                break;
            case GC_DateFormate_yyyyMMdd_d:
                sdf = new SimpleDateFormat("yyyy_MM_dd", Locale.getDefault());
                break;
            case GC_DateFormate_Y_M_a:
                sdf = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                break;
            case GC_DateFormate_Y_M_b:
                sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                break;
            case GC_DateFormate_Y_M_c:
                sdf = new SimpleDateFormat("yyyy_MM", Locale.getDefault());
                break;
            case GC_DateFormate_Y_M_d:
                sdf = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
                break;
            case GC_DateFormate_M_D_a:
                sdf = new SimpleDateFormat("MMdd", Locale.getDefault());
                break;
            case GC_DateFormate_M_D_b:
                sdf = new SimpleDateFormat("MM月dd日", Locale.getDefault());
                break;
            case GC_DateFormate_M_D_c:
                sdf = new SimpleDateFormat("MM-dd", Locale.getDefault());
                break;
            case GC_DateFormate_M_D_d:
                sdf = new SimpleDateFormat("MM_dd", Locale.getDefault());
                break;
            case GC_DateFormate_Y_a:
                sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
                break;
            case GC_DateFormate_Y_b:
                sdf = new SimpleDateFormat("yyyy年", Locale.getDefault());
                break;
            case GC_DateFormate_H_M_S_a:
                sdf = new SimpleDateFormat("HHmmss", Locale.getDefault());
                break;
            case GC_DateFormate_H_M_S_b:
                sdf = new SimpleDateFormat("HH时mm分ss秒", Locale.getDefault());
                break;
            case GC_DateFormate_H_M_S_c:
                sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                break;
            case GC_DateFormate_h_M_S_a:
                // Lowercase hh is 12-hour time with no AM/PM marker, so 13:05:09 prints as
                // "010509".
                sdf = new SimpleDateFormat("hhmmss", Locale.getDefault());
                break;
            case GC_DateFormate_h_M_S_b:
                sdf = new SimpleDateFormat("hh时mm分ss秒", Locale.getDefault());
                break;
            case GC_DateFormate_h_M_S_c:
                sdf = new SimpleDateFormat("hh:mm:ss", Locale.getDefault());
                break;
            case GC_DateFormate_H_M_a:
                sdf = new SimpleDateFormat("HHmm", Locale.getDefault());
                break;
            case GC_DateFormate_H_M_b:
                sdf = new SimpleDateFormat("HH时mm分", Locale.getDefault());
                break;
            case GC_DateFormate_H_M_c:
                sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                break;
            case GC_DateFormate_h_M_a:
                sdf = new SimpleDateFormat("hhmm", Locale.getDefault());
                break;
            case GC_DateFormate_h_M_b:
                sdf = new SimpleDateFormat("hh时mm分", Locale.getDefault());
                break;
            case GC_DateFormate_h_M_c:
                sdf = new SimpleDateFormat("hh:mm", Locale.getDefault());
                break;
            case GC_DateFormate_M_S_a:
                sdf = new SimpleDateFormat("mmss", Locale.getDefault());
                break;
            case GC_DateFormate_M_S_b:
                sdf = new SimpleDateFormat("mm分ss秒", Locale.getDefault());
                break;
            case GC_DateFormate_M_S_c:
                sdf = new SimpleDateFormat("mm:ss", Locale.getDefault());
                break;
            case GC_DateFormate_Y_M_D_H_M_S:
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                break;
            default:
                return "";
        }
        return sdf.format(date);
    }

    /// 返回格式化时间 传入值得数据格式 获取当前时间
    public static String time_Format(GC_DateFormate format) {
        Date date = new Date();
        return time_Format(format, date);
    }

    /// 通用方法 传入当前数据格式int类型 传入秒数
    public static String time_Format(int format, long second) {
        GC_DateFormate fomat_e = GC_DateFormate.fromValue(format);
        return time_Format(fomat_e, second);
    }

    /// 当前语言
    public static Boolean in_Chinese() {
        Locale locale = Setup_Handle.read_Locale();
        // Locale.CHINESE is language "zh" with no country. equals needs an exact match, so zh_CN
        // returns false.
        return locale.equals(Locale.CHINESE);
    }

    public static void copy_Init (ChannelItem item) {

    }
    public static void preset_Init (ChannelItem item) {

    }
    public static void record_Init (ChannelItem item) {
      
    }
    public static void player_Init (ChannelItem item) {
        
    }
    
    /**
     * Returns the shared list itself, so any change made by a caller is seen everywhere.
     */
    public static ArrayList<EffectTypes_Item> fx_EffectTypes() {
        return fx_EffectTypes;
    }

    /**
     * Bitmap cache for gc_bitmap, keyed by decimal resource id. It must be non-null before
     * gc_bitmap is called.
     */
    public static Hashtable<String, Bitmap> reuse_dict;
    
    public static Hashtable<String, Integer> reuse_color;

    public static Hashtable<String, String> reuse_string;

    public static ArrayList<EffectTypes_Item> fx_EffectTypes;
    
    /// 参数设置
    static private SetupItem setup_item;
    
    /**
     * Source of the resources used when gc_bitmap and gc_color decode a cache miss.
     */
    public static UIView main_view;

    ///MARK: 悬浮内容->当前UI效果器
    public static UIView float_view;

    ///MARK: 悬浮窗口对象
    public static Suspension_Log log_info;

}
