// Stand-in for the TopOn ad SDK's ATSDK: keeps the settings and remembers init, which the stand-in ad formats check.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    private static boolean networkLogDebug;
    private static String channel;
    private static String appId;
    private static boolean inited;

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static String getSDKVersionName() {
        return "stub-1.0";
    }

    public static void integrationChecking(Context context) {
        Log.i("ATSDK", "integration: inited=" + inited + ", appId=" + appId + ", channel=" + channel + ", log=" + networkLogDebug);
    }

    public static void setChannel(String value) {
        channel = value;
    }

    /**
     * Ignores appKey, which the SDK uses together with the app id.
     */
    public static void init(Context context, String id, String appKey) {
        appId = id;
        inited = true;
    }

    public static boolean isInited() {
        return inited;
    }
}
