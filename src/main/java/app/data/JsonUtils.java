/*
 * Converts between JSON text and objects with Gson, creating a new Gson instance on every call so
 * nothing is shared between calls.
 */
package app.data;

import com.google.gson.Gson;

public class JsonUtils {

    public static <T> T fromJson(String content, Class<T> tClass) {
        return new Gson().fromJson(content, tClass);
    }

    public static String toJson(Object bean) {
        return new Gson().toJson(bean);
    }
}
