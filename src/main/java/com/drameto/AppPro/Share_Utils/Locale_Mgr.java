/*
 * Converts a Locale to a plain map of strings and back, so it can be kept in the JSON setup data.
 */
package com.drameto.AppPro.Share_Utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Locale_Mgr {

    /**
     * 将Locale转换为Object（实际上返回一个包含Locale信息的Map）
     * @param locale 要转换的Locale
     * @return 包含Locale信息的Object
     */
    public static Object locale_To_Object(Locale locale) {
        Map<String, String> map = new HashMap<>();
        map.put("language", locale.getLanguage());
        map.put("country", locale.getCountry());
        map.put("variant", locale.getVariant());
        map.put("languageTag", locale.toLanguageTag());
        return map;
    }

    /**
     * 将object 类型的Locale 转换为 ,从Map中重建Locale
     * @param obj 包含Locale信息的Map
     * @return 重建的Locale，如果转换失败则返回 Locale.CHINESE
     */
    public static Locale object_To_Locale(Object obj) {
        // Anything that is not a Map, null included, skips to the Chinese fallback at the end.
        if (obj instanceof Map) {
            Map map = (Map) obj;
            String language = (String) map.getOrDefault("language", "");
            String country = (String) map.getOrDefault("country", "");
            String variant = (String) map.getOrDefault("variant", "");
            // A non-empty language tag wins over the separate fields. A map saved from
            // Locale.CHINESE carries the tag "zh" and is rebuilt with forLanguageTag; the three
            // fields are used only when the tag is missing or empty.
            String languageTag = (String) map.get("languageTag");
            
            if (languageTag != null && !languageTag.isEmpty()) {
                return Locale.forLanguageTag(languageTag);
            } else {
                // 使用Locale构造函数重建
                return new Locale(language, country, variant);
            }
        }
        
        // 转换失败，返回中文
        return Locale.CHINESE;
    }

}
