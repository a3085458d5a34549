/*
 * Small static helpers. They format hex at a fixed width, read the app's version and package name
 * through the context held in App_Context, check whether a string is a plain decimal number, and
 * round floats to one or two decimals.
 */
package com.drameto.AppPro.Share_Utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 自定义的 工具 类
 */
public class KSTool extends NSObject {

    /// 不够的在 前面拼0； 超出16进制的字符， 截取 后字符
    public static String toHex(int value, int len) {
        // Width is kept by padding or cutting: toHex(255, 4) gives "00ff" and toHex(0x12345, 4)
        // gives "2345". A negative value starts from eight hex digits, so toHex(-1, 2) gives "ff".
        return splicingZero(Integer.toHexString(value), len);
    }

    public static String splicingZero(String value, int len) {
        String result = value;
        int length = value.length();
        if (length < len) {
            for (int m = 0; m < len - length; m++) {
                result = "0" + result;
            }
        } else {
            // Longer input keeps only its last len characters; input of exactly len characters
            // also lands here and is returned whole.
            result = result.substring(length - len);
        }

        return result;
    }

    /**
     * 获取当前应用的版本名称
     * @return 版本名称
     */
    synchronized public static String getVersionName() {
        // On any failure, including App_Context not being initialized, the stack trace is printed
        // and null is returned.
        try {
            Context ctx = App_Context.getAppContext();
            PackageManager packageManager = ctx.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取当前应用的版本号（整数形式）
     * @return 版本号
     */
    synchronized public static int getVersionCode() {
        try {
            Context ctx = App_Context.getAppContext();
            PackageManager packageManager = ctx.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取当前应用的包名
     * @return 包名
     */
    synchronized public static String getPackageName() {
        try {
            Context ctx = App_Context.getAppContext();
            PackageManager packageManager = ctx.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isNumber(String string){
        // matches() tests the whole string, so only unsigned or minus-signed integers and decimals
        // with digits on both sides of the dot pass. "12" and "-3.5" pass, while "+3", ".5" and
        // "3." fail.
        Boolean int_bl = Pattern.compile("^\\d+$|-\\d+$").matcher(string).matches();
        Boolean dou_bl = Pattern.compile("\\d+\\.\\d+$|-\\d+\\.\\d+$").matcher(string).matches();
        if (int_bl|dou_bl){
            return true;
        }else{
            return false;
        }

    }

    /**
     * 保留一位小数
     */
    public static float scale_one(Float value) {
        float changedF = 0.0F;
        try {
            // Locale.US symbols keep the decimal point a dot so parseFloat can read the text back.
            // Half-even rounding turns 12.345 into "12.3", and any failure, such as a null value,
            // returns 0.
            DecimalFormat df = new DecimalFormat("#.0", new DecimalFormatSymbols(Locale.US));
            changedF = Float.parseFloat(df.format(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return changedF;
    }

    public static double scale_one(Double value) {
        double changedF = 0.0;
        try {
            DecimalFormat df = new DecimalFormat("#.0", new DecimalFormatSymbols(Locale.US));
            changedF = Double.parseDouble(df.format(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return changedF;
    }


    public static float scale_two(Float value) {
        float changedF = 0.0F;
        try {
            // Same as scale_one but with two decimals, e.g. 1.236 becomes 1.24.
            DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
            changedF = Float.parseFloat(df.format(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return changedF;
    }
}
