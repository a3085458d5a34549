/*
 * Keeps the language the app should show and resolves string resources in it, independent of the
 * device language. It starts from the JVM default locale and reads resources through App_Context,
 * which must be initialized first.
 */
package com.drameto.AppPro.Share_Utils;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * 自动获取系统应用语言
 */
public class MyLocal {

    private static Locale currentLocale;

    static {
        currentLocale = Locale.getDefault();
    }

    /**
     * 设置应用语言
     * @param locale 要设置的语言
     */
    public static void setLanguage(Locale locale) {
        currentLocale = locale;
        // Besides storing the locale, the app-wide Resources configuration is rewritten so
        // resources read directly also follow it.
        updateAppLocale();
    }


    /**
     * 获取本地化字符串
     * @param stringResId 字符串资源ID
     * @return 本地化字符串
     */
    public static String getString(int stringResId) {
        checkInitialization();
        
        // A missing resource returns its id in brackets, e.g. id 7 gives "[7]", rather than
        // throwing.
        try {
            // A copy of the current configuration set to currentLocale builds a fresh context on
            // every call, so the string follows setLanguage even without the global update.
            Configuration config = new Configuration(App_Context.getAppContext().getResources().getConfiguration());
            config.setLocale(currentLocale);
            
            return App_Context.getAppContext().createConfigurationContext(config).getString(stringResId);
        } catch (Resources.NotFoundException e) {
            // 如果获取失败，返回带括号的ID
            return "[" + stringResId + "]";
        }
    }
    
    /**
     * 更新应用语言配置
     */
    private static void updateAppLocale() {
        Resources res = App_Context.getAppContext().getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(currentLocale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
    
    /**
     * 安全检查，确保已初始化
     */
    private static void checkInitialization() {
        if (App_Context.getAppContext() == null) {
            throw new IllegalStateException("MyLocal not initialized. Call MyLocal.init(context) in your Application class.");
        }
    }

    /**
     * 根据 字符串资源ID ，返回 给定语言环境下的 String 资源
     *
     * @param stringResId 字符串资源ID
     * @return 给定语言环境下的 String 资源
     */
    public static String of(int stringResId) {
        return getString(stringResId);
    }

    private static void setupDefaultLanguage() { }
}
