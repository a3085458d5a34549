/*
 * Static JSON helpers built on two shared Gson instances. Every parse method and
 * object_To_Json_Compact use the plain gson; the other serialising methods use pretty_gson, which
 * indents its output. The parse methods pass a TypeToken-derived Type so Gson sees generic element
 * types that are otherwise erased at runtime.
 */
package com.drameto.Drameto_Demo.Json_Conversion;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class Json_Handle {

    private static final Gson gson = new Gson();
    /**
     * Only the printing style differs between the two instances, so a JSON string parses the same
     * whichever one produced it.
     */
    private static final Gson pretty_gson = new GsonBuilder().setPrettyPrinting().create();

    // 字符串转Map
    public static Map<String, Object> json_To_Map(String json) {
        // The anonymous TypeToken subclass keeps Map<String, Object> available at runtime. With
        // Object values, nested objects become maps, arrays become lists and numbers become
        // Double.
        Type type = new TypeToken<Map<String, Object>>(){}.getType();
        // A null json returns null, and malformed text throws Gson's JsonSyntaxException instead
        // of returning a partial map.
        return gson.fromJson(json, type);
    }

    // 字符串转List
    public static List<Object> json_To_List(String json) {
        Type type = new TypeToken<List<Object>>(){}.getType();
        return gson.fromJson(json, type);
    }

    // 字符串转特定类型List（如List<Map<String, Object>>）
    public static List<Map<String, Object>> json_To_List_Of_Maps(String json) {
        Type type = new TypeToken<List<Map<String, Object>>>(){}.getType();
        return gson.fromJson(json, type);
    }

    // Map转JSON字符串（Map转字符串）- 带格式化
    public static String map_To_Json(Map<String, Object> map) {
        return pretty_gson.toJson(map);
    }

    // List转JSON字符串 - 带格式化
    public static String list_To_Json(List<Object> list) {
        return pretty_gson.toJson(list);
    }

    // List<Map>转JSON字符串 - 带格式化
    public static String list_Of_Maps_To_Json(List<Map<String, Object>> list) {
        return pretty_gson.toJson(list);
    }

    // 通用对象转JSON字符串 - 带格式化
    public static String object_To_Json(Object object) {
        return pretty_gson.toJson(object);
    }

    // 通用对象转JSON字符串 - 无格式化（压缩）
    public static String object_To_Json_Compact(Object object) {
        // Output has no line breaks or indentation, so it suits storing or sending over a wire.
        return gson.toJson(object);
    }

    // 字符串转指定对象类型
    public static <T> T json_To_Object(String json, Class<T> clazz) {
        // Use this overload for non-generic classes; generic targets such as List<Foo> need the
        // Type overload below, otherwise element types are lost.
        return gson.fromJson(json, clazz);
    }

    // 字符串转指定对象类型（带泛型）
    public static <T> T json_To_Object(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
