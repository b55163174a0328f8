/*
 * Handles the reply to MainActivity.requestVersion. When a successful result has need_update equal
 * to 1, it marks a tip as shown in SdkManager and opens the version dialog on the main activity
 * with the download URL, description and version number. Any other value of need_update does
 * nothing. Failures are only logged.
 */
package com.xq.qyad.ui;

import app.data.ActivityLauncher;
import app.data.Logger;
import app.data.SdkManager;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.home.MVersion;

public class GetVersionCallback extends BaseActivity.ResultCallback<BaseResultBean<MVersion>> {
    private final MainActivity mainActivity;
    public GetVersionCallback(MainActivity activity) {
        // Uses the no-argument ResultCallback constructor, unlike the config callbacks, which pass
        // a showLoading flag.
        activity.super();
        mainActivity = activity;
    }
    @Override
    public void onSuccess(BaseResultBean<MVersion> result) {
        // 处理成功返回的数据
        if (result.doesSuccess()) {
            Logger.log("MainActivity", "getVersion 成功");
            // Only the value 1 triggers the dialog; for example, 0 or 2 leave the screen
            // unchanged.
            if (result.getData().getNeed_update() == 1) {
                // 展示升级弹窗
                SdkManager.getInstance().setTipShown(true);
                MVersion.Version version = result.getData().getVersion();
                ActivityLauncher.startVersionDialog(mainActivity, version.getDownload_url(), version.getUpdate_desc(), version.getVersion_num());
            }
        } else {
            Logger.log("MainActivity", "getVersion 失败");
        }
    }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Logger.log("MainActivity", "getVersion 失败");
    }
}
