/*
 * Shows a short toast with SdkManager's context; an empty message or a missing context shows
 * nothing.
 */
package app.core.base.common.util;

import android.text.TextUtils;
import android.widget.Toast;

import app.data.SdkManager;

public class ToastUtil {

    public static void show(String msg) {
        if (TextUtils.isEmpty(msg) || SdkManager.getInstance().getContext() == null) {
            return;
        }
        Toast.makeText(SdkManager.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
