/*
 * Fills ${name} placeholders in a URL with field values read by reflection from the current user
 * object. Each call replaces one placeholder and then calls itself on the result, so a URL with
 * several placeholders is resolved one per level.
 */
package com.pritera.android.microbusiness.util;

import android.text.TextUtils;

import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.User;

import java.lang.reflect.Field;

public class UrlUtils {
    // 将 url 中的 ${字段名} 替换为当前用户对应字段的值
    public static String resolvePlaceholders(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int start = url.indexOf("${");
        // Uses the first "${" and the first "}", so the text between them is the field name; if
        // either is missing, the URL comes back unchanged.
        int end = url.indexOf("}");
        if (start == -1 || end == -1) {
            return url;
        }
        String property = url.substring(start + 2, end);
        if (TextUtils.isEmpty(property)) {
            // An empty name, as in "${}", returns the URL as it stands, placeholder included.
            return url;
        }
        String inputValue;
        try {
            User self = DataManager.getInstance().getLocalData().getUser();
            if (self == null) {
                return url;
            }
            Class userClass = self.getClass();
            // getDeclaredFields covers only fields declared on the user's own runtime class, not
            // its superclasses. A name with no matching field leaves inputValue empty, which
            // removes the placeholder.
            Field[] fields = userClass.getDeclaredFields();
            String[] fieldNames = {property};
            inputValue = "";
            for (int i = 0; i < fields.length; i++) {
                Field f = fields[i];
                f.setAccessible(true);
                for (int j = 0; j < fieldNames.length; j++) {
                    String name = fieldNames[j];
                    if (name.equals(f.getName())) {
                        Object value = f.get(self);
                        inputValue = value == null ? "" : value.toString();
                    }
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return url;
        }
        if (TextUtils.isEmpty(inputValue)) {
            inputValue = "";
        }
        // For example, "/page?uid=${id}&t=1" with id 42 becomes "/page?uid=42&t=1", and the
        // recursive call finds no "${" and returns it.
        url = url.substring(0, start) + inputValue + url.substring(end + 1, url.length());
        return resolvePlaceholders(url);
    }
}
