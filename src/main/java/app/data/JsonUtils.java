package app.data;

import com.google.gson.Gson;

public class JsonUtils {

    /**
     * A new Gson per call. Gson returns null for null or empty content.
     */
    public static <T> T fromJson(String content, Class<T> tClass) {
        Gson gson = new Gson();
        return gson.fromJson(content, tClass);
    }

    public static String toJson(Object bean) {
        Gson gson = new Gson();
        return gson.toJson(bean);
    }
}
