/*
 * Acts as the process-wide Application: it installs MultiDex and per-process WebView data
 * directories while the context attaches, then in onCreate publishes a static context, reads the
 * channel from manifest meta-data and registers itself for activity lifecycle callbacks. Ad,
 * analytics and voice SDKs start only in the main process, either at once or through a Handler
 * task that re-checks every 100 ms while SpUtils.isFirst() holds. The lifecycle callbacks keep
 * ActivityStack in step with created and destroyed activities, and they count started activities
 * to post foreground and background events on EventBus.
 */
package com.xq.qyad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.shared.core.manager.ActivityStack;
import app.data.Logger;
import app.data.SdkManager;
import app.data.SpUtils;
import app.shared.core.util.common.ProcessUtils;
import app.util.CrashHandler;
import app.shared.core.event.ActivityStateEvent;

import com.anythink.core.api.ATSDK;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.umeng.commonsdk.UMConfigure;
import com.xlx.speech.voicereadsdk.bean.VoiceConfig;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;

import org.greenrobot.eventbus.EventBus;

public class ADApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {
    /**
     * Created lazily by initSdkIfNeeded on the thread that calls it. initSdks sets it back to null
     * once the delayed path has finished.
     */
    public Handler delayHandler;
    /**
     * Bound once to this instance, so the same Runnable object is both posted and removed, and
     * removeCallbacks can find any pending copy of it.
     */
    public Runnable initTask = this::initSdkIfNeeded;

    /**
     * Null until onCreate runs, so code that runs during attachBaseContext cannot rely on it.
     */
    public static Context appContext;
    public static Context getAppContext() {
        return appContext;
    }
    /**
     * Read from manifest meta-data in onCreate before any SDK starts. TopOn and UMeng both receive
     * it, so it has to be set before initSdks runs.
     */
    public static String channel;

    @Override
    public void attachBaseContext(Context base) {
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can be
        // loaded by the time any SDK code runs.
        super.attachBaseContext(base);
        MultiDex.install(base);
        initWebViewSuffix();
        Log.d("ADApplication", "分包成功");
    }

    /**
     * Returns the string meta-data value for name. A missing key yields null from
     * Bundle.getString. Any exception is caught and turns into the literal "unknow", including a
     * null metaData bundle when the manifest declares none.
     */
    public final String getMetaData(String name) {
        try {
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            return appInfo.metaData.getString(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "unknow";
    }

    /**
     * Starts TopOn with network logging off. setChannel is called before init, so the channel is
     * in place when the SDK starts.
     */
    public final void initTopOnSdk() {
        ATSDK.setNetworkLogDebug(false);
        Logger.info("ADApplication","TopOn SDK version: "+ATSDK.getSDKVersionName());
        ATSDK.integrationChecking(getApplicationContext());

        ATSDK.setChannel(channel);
        ATSDK.init(getApplicationContext(),"YOUR_TOPON_APP_ID","YOUR_TOPON_APP_KEY");

    }

    /**
     * Runs the actual SDK setup. It first cancels any pending delayed task and drops the handler,
     * so a copy of initTask queued earlier cannot call back into initSdkIfNeeded after this point.
     */
    public final void initSdks(){
        Logger.log("ADApplication", "initSDK");

        if (delayHandler != null){
            delayHandler.removeCallbacks(initTask);
            delayHandler = null;
        }

        //2、初始化广告SDK
        initTopOnSdk();

        // Installs CrashHandler as the default handler for threads that have none of their own,
        // replacing whatever default was there. This happens only on the path that initializes
        // SDKs.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        //百度
        BDDialogParams bdDialogParams = new BDDialogParams.Builder().setDlDialogType(0).setDlDialogAnimStyle(0).build();
        BDAdConfig bdAdConfig = new BDAdConfig.Builder().setAppName("欢乐赚赚").setAppsid("YOUR_BAIDU_APP_SID").setDialogParams(bdDialogParams).build(this);
        bdAdConfig.init();
        // Lets the Baidu SDK read the device ID and the installed app list.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionAppList(true);
        //友盟
        UMConfigure.preInit(this,"YOUR_UMENG_APP_KEY",channel);
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY",channel,UMConfigure.DEVICE_TYPE_PHONE,"");
        //语音SDK
        SpeechVoiceSdk.init(this,new VoiceConfig.Builder()
                .appId("YOUR_VOICE_APP_ID")
                .appSecret("YOUR_VOICE_APP_SECRET")
                .debug(false).build());
    }


    /**
     * On Android P and later, WebView forbids processes of one app from sharing a data directory.
     * A suffix taken from the process name gives each process its own directory. The call does not
     * exist below P, hence the version check.
     */
    public final void initWebViewSuffix() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix(getProcessName());
        }
    }

    /**
     * Only the main process goes on. While SpUtils.isFirst() returns true, the method re-posts
     * initTask every 100 ms, and initTask calls this method again. Once the flag returns false,
     * initSdks runs and ends the loop. For example, if the flag clears 350 ms after onCreate,
     * checks at 100, 200 and 300 ms re-post, and the check at about 400 ms calls initSdks.
     */
    public final void initSdkIfNeeded() {
        if (!ProcessUtils.isMainProcess(this)) {
            Logger.log("ADApplication", "needInit --> isNotMainProcess");
            return;
        }

        Logger.log("ADApplication", "needInit");
        if (SpUtils.isFirst()) {
            Logger.log("ADApplication", "needInit -> isFirstOpen");
            if (delayHandler == null) {
                delayHandler = new Handler();
            } else {
                // Removing before posting keeps at most one initTask queued on this handler.
                delayHandler.removeCallbacks(initTask);
            }
            //延迟一段时间再进行初始化操作
            delayHandler.postDelayed(initTask, 100);
        } else {
            initSdks();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Applies the per-process suffix again, but only to processes whose name differs from the
        // package name, that is, processes other than the main one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        appContext = getApplicationContext();
        SdkManager.getInstance().init(this);
        //1、初始化基础数据
        channel = getMetaData("UMENG_CHANNEL");
        Logger.log("ADApplication", "channel = " + channel);

        //加这个是为了监听 Activity 的声明周期
        registerActivityLifecycleCallbacks(this);
        // Called last, so channel and appContext are already set if the SDKs start synchronously
        // here.
        initSdkIfNeeded();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger.log("ADApplication", "onActivityCreated");
        // Every created activity is pushed here and popped again in onActivityDestroyed, so
        // ActivityStack follows the activities that are alive.
        ActivityStack.getInstance().push(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Each start posts a foreground event (false), even when the app was already visible.
        activityCount++;
        Logger.log("ADApplication", "onActivityStarted countActivity=" + activityCount);
        EventBus.getDefault().post(new ActivityStateEvent(false));
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The background event (true) fires only when the count reaches zero or below. For
        // example: A starts (1), B starts (2), A stops (1, no event), B stops (0, event posted).
        activityCount--;
        Logger.log("ADApplication", "onActivityStopped countActivity=" + activityCount);
        if (activityCount <= 0) {
            EventBus.getDefault().post(new ActivityStateEvent(true));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.log("ADApplication", "onActivityDestroyed");
        ActivityStack.getInstance().pop(activity);
    }

    /**
     * Changed only by onActivityStarted and onActivityStopped. It holds the number of activities
     * that have started and not yet stopped.
     */
    public int activityCount = 0;

}
