/*
 * Reads the telephony device id on Android versions before 10, and returns null on later versions
 * or whenever the read fails.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public final class DeviceUtils {

    public static String getDeviceId(Context mContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null;
        }
        try {
            TelephonyManager mTelephonyManager = (TelephonyManager) mContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (mTelephonyManager != null) {
                return mTelephonyManager.getDeviceId();
            }
        } catch (Exception ex) {
            return null;
        }
        return null;
    }
}
