/*
 * Demo screen with two buttons that round-trip the same sample user record through Json_Handle.
 * One button builds a Map and logs it as indented JSON. The other parses an equivalent JSON
 * literal back into a Map and logs fields read from it. viewDidLoad must run before btn_Touch,
 * because the handler matches the sender against the button references created there.
 */
package com.drameto.Drameto_Demo.Json_Conversion;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.Drameto_Demo.Demo_BC_Controller;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Demo_Json_Controller extends Demo_BC_Controller {

    public Basic_Button string_btn;
    public Basic_Button ditionary_btn;

    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();


        string_btn = make_Button("生成字符串");


        ditionary_btn = make_Button("生成字典");
    }

    @Override
    public void btn_Touch(Basic_Button sender) {

        // Buttons are matched by reference, so a tap on any other button falls through both
        // branches and does nothing.
        if(string_btn == sender){

            // Map转JSON（Map转字符串）
            Map<String, Object> userData = new HashMap<>();
            userData.put("id", 123);
            userData.put("name", "张三");
            userData.put("email", "zhangsan@example.com");
            userData.put("age", 25);
            userData.put("is_active", true);
            userData.put("hobbies", Arrays.asList("篮球", "音乐", "阅读"));

            String json_str = Json_Handle.map_To_Json(userData);

            GCLog("Map转JSON: "+ json_str);

        }else if(ditionary_btn == sender){

            // 字符串转Map
            String json = "{" +
                    "\"id\": 123," +
                    "\"name\": \"张三\"," +
                    "\"email\": \"zhangsan@example.com\"," +
                    "\"age\": 25," +
                    "\"is_active\": true," +
                    "\"hobbies\": [\"篮球\", \"音乐\", \"阅读\"]" +
                    "}";
            Map<String, Object> userMap = Json_Handle.json_To_Map(json);

            // Untyped Gson parsing into Map<String, Object> yields every JSON number as a Double,
            // so "id": 123 arrives as 123.0 and longValue() gives 123. Casting straight to Long or
            // Integer would throw ClassCastException; the same applies to age below.
            long userId = ((Double) userMap.get("id")).longValue();
            String name = (String) userMap.get("name");
            int age = ((Double) userMap.get("age")).intValue();
            boolean isActive = (Boolean) userMap.get("is_active");
            // JSON arrays come back as a List, so this unchecked cast holds for the string array
            // in the literal.
            List<String> hobbies = (List<String>) userMap.get("hobbies");


            GCLog("ID: " + userId + ", 姓名: " + name);

            GCLog("爱好: " + hobbies.toString());
        }
    }
}
