/*
 * Stores the app's small persistent values, from device ids and flags to config and login JSON, as
 * key-value pairs in one private SharedPreferences file. Every named getter and setter goes
 * through getSpValue or putSpValue with the context from SdkManager and a fixed key, and each
 * setter logs before writing. Getters pass a default whose type picks the matching
 * SharedPreferences read, so a key's stored type and its default's type must agree. EditorCompat
 * finishes each write.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;

public class SpUtils {
    public static void setTxVideoDay(int day) {
        Logger.info("QYSPUtils", "setTxVideoDay -> " + day);
        // The day is stored as an int, matching getTxVideoDay's Integer default of 0.
        putSpValue(SdkManager.getInstance().getContext(), "qy_tx_video_day", day);
    }

    public static void setUserId(String userId) {
        Logger.info("QYSPUtils", "userId -> " + userId);
        putSpValue(SdkManager.getInstance().getContext(), "qy_sdk_app_user_id", userId);
    }

    /**
     * Every value lives in the private "qy_sdk_share_data". The default's type picks the
     * getter. Other types, or a null context, return null.
     */
    public static Object getSpValue(Context context, String key, Object defaultValue) {
        if (context == null) {
            return null;
        } else {
            SharedPreferences sp = context.getSharedPreferences("qy_sdk_share_data", Context.MODE_PRIVATE);
            if (defaultValue instanceof String) {
                // Reading a key stored under a different type makes SharedPreferences throw
                // ClassCastException rather than return the default.
                return sp.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return sp.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Float) {
                return sp.getFloat(key, (Float) defaultValue);
            } else if (defaultValue instanceof Long) {
                return sp.getLong(key, (Long) defaultValue);
            } else {
                return null;
            }
        }
    }

    public static String getBaseConfig() {
        // toString() throws NullPointerException while the context is still null, because
        // getSpValue then returns null. The same holds for every getter here.
        return getSpValue(SdkManager.getInstance().getContext(), "qy_base_config", "").toString();
    }

    public static String getBaiduOutId() {
        return getSpValue(SdkManager.getInstance().getContext(), "qy_baidu_out_id", "").toString();
    }

    public static String getDeviceAndroidId() {
        return getSpValue(SdkManager.getInstance().getContext(), "qy_device_androidid", "").toString();
    }

    public static String getDeviceImei() {
        return getSpValue(SdkManager.getInstance().getContext(), "qy_device_imei", "").toString();
    }

    public static String getDeviceOaid() {
        return getSpValue(SdkManager.getInstance().getContext(), "qy_device_oaid", "").toString();
    }

    public static String getDoubleConfig() {
        return getSpValue(SdkManager.getInstance().getContext(), "qy_double_config", "").toString();
    }

    public static String getLoginData() {
        return getSpValue(SdkManager.getInstance().getContext(), "qy_login_data", "").toString();
    }

    /**
     * Today as the open day and the withdraw-video day are stored: year * 1000 + day of the year,
     * so no other day shares its number.
     */
    public static int today() {
        Calendar today = Calendar.getInstance();
        return today.get(Calendar.YEAR) * 1000 + today.get(Calendar.DAY_OF_YEAR);
    }

    public static int getOpenDay() {
        // The cast unboxes the Integer from getInt. It gives 0 when no day was saved, a value
        // today() never produces.
        return (int) getSpValue(SdkManager.getInstance().getContext(), "qy_open_day", 0);
    }

    public static String getTxTipsData() {
        return getSpValue(SdkManager.getInstance().getContext(), "qy_tx_tips_data", "").toString();
    }

    public static int getTxVideoDay() {
        return (int) getSpValue(SdkManager.getInstance().getContext(), "qy_tx_video_day", 0);
    }

    public static String getUserId() {
        return getSpValue(SdkManager.getInstance().getContext(), "qy_sdk_app_user_id", "").toString();
    }

    public static boolean isPermissionChecked() {
        // This key must match the one in setPermissionChecked character for character. The default
        // false holds until that setter runs.
        return (boolean) getSpValue(SdkManager.getInstance().getContext(), "qy_is_checked_pernission", false);
    }

    // Saves with apply() when it is available, otherwise with commit()
    public static class EditorCompat {
        /**
         * Looked up once when EditorCompat is first loaded, so later saves skip the reflection
         * lookup.
         */
        public static final Method applyMethod = findApplyMethod();

        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    // apply() queues the disk write and returns at once. If the reflective call
                    // fails, control falls through to commit(), which writes synchronously.
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
            }
            editor.commit();
        }

        public static Method findApplyMethod() {
            try {
                // Returns null when Editor has no apply method, which makes every save use
                // commit().
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                return null;
            }
        }
    }

    public static boolean isFirst() {
        // Defaults to true, so a fresh install reads as first until setFirst(false) is saved.
        return (boolean) getSpValue(SdkManager.getInstance().getContext(), "qy_is_first", true);
    }

    public static void putSpValue(Context context, String key, Object value) {
        if (context == null) {
            // Writes made before SdkManager.init are dropped here without any error.
            return;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences("qy_sdk_share_data", Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            edit.putString(key, (String) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            edit.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            edit.putLong(key, (Long) value);
        } else {
            // Unlisted types are stored as their toString(). Reading them back needs a String
            // default. A null value throws here.
            edit.putString(key, value.toString());
        }
        // A new editor is made per call, so each value is saved on its own rather than batched.
        EditorCompat.apply(edit);
    }

    public static void setBaseConfig(String str) {
        Logger.info("QYSPUtils", "setBaseConfig -> " + str);
        putSpValue(SdkManager.getInstance().getContext(), "qy_base_config", str);
    }

    public static void setBdOutId(String outId) {
        Logger.info("QYSPUtils", "setBdOutID -> " + outId);
        putSpValue(SdkManager.getInstance().getContext(), "qy_baidu_out_id", outId);
    }

    public static void setPermissionChecked(boolean checked) {
        Logger.info("QYSPUtils", "setPermissionChecked -> " + checked);
        putSpValue(SdkManager.getInstance().getContext(), "qy_is_checked_pernission", checked);
    }

    public static void setDeviceAndroidId(String deviceID) {
        Logger.info("QYSPUtils", "setDeviceID -> " + deviceID);
        putSpValue(SdkManager.getInstance().getContext(), "qy_device_androidid", deviceID);
    }

    public static void setDeviceImei(String deviceImei) {
        Logger.info("QYSPUtils", "setDeviceImei -> " + deviceImei);
        putSpValue(SdkManager.getInstance().getContext(), "qy_device_imei", deviceImei);
    }

    public static void setDeviceOaid(String deviceOaid) {
        Logger.info("QYSPUtils", "setDeviceOaid -> " + deviceOaid);
        putSpValue(SdkManager.getInstance().getContext(), "qy_device_oaid", deviceOaid);
    }

    public static void setDoubleConfig(String str) {
        Logger.info("QYSPUtils", "setDoubleConfig -> " + str);
        putSpValue(SdkManager.getInstance().getContext(), "qy_double_config", str);
    }

    public static void setFirst(boolean isfirst) {
        Logger.info("QYSPUtils", "setFirstOpen isFirst -> " + isfirst);
        putSpValue(SdkManager.getInstance().getContext(), "qy_is_first", isfirst);
    }

    public static void setLoginData(String loginData) {
        // Logs only the method name, not the login JSON, unlike the other setters.
        Logger.info("QYSPUtils", "setLoginData");
        putSpValue(SdkManager.getInstance().getContext(), "qy_login_data", loginData);
    }

    /**
     * Stores an int from the caller; getOpenDay reads it back with an Integer default of 0.
     */
    public static void setOpenDay(int day) {
        Logger.info("QYSPUtils", "setOpenDay -> " + day);
        putSpValue(SdkManager.getInstance().getContext(), "qy_open_day", day);
    }

    public static void setTxTipsData(String tips) {
        Logger.info("QYSPUtils", "setTxTipsData -> " + tips);
        putSpValue(SdkManager.getInstance().getContext(), "qy_tx_tips_data", tips);
    }
}
