/*
 * Handles the reply to MainActivity.requestBaseConfig. A successful result hands its MBaseConfig
 * data to the SdkManager singleton; a failed result is only logged. On a transport error, the
 * inherited ResultCallback handling runs first and the failure is then logged.
 */
package com.xq.qyad.ui;

import app.data.Logger;
import app.data.SdkManager;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.config.MBaseConfig;

public class BaseConfigCallback extends BaseActivity.ResultCallback<BaseResultBean<MBaseConfig>> {
    private final MainActivity mainActivity;
    public BaseConfigCallback(MainActivity activity, boolean showLoading) {
        // ResultCallback is an inner class of BaseActivity, so the activity supplies the enclosing
        // instance here; showLoading is passed through unchanged.
        activity.super(showLoading);
        mainActivity = activity;
    }
    @Override
    public void onSuccess(BaseResultBean<MBaseConfig> result) {
        if (result.doesSuccess()) {
            Logger.log("MainActivity", "getBaseConfig 成功");
            SdkManager.getInstance().setBaseConfig(result.getData());
        } else {
            Logger.log("MainActivity", "getBaseConfig 失败");
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Logger.log("MainActivity", "getBaseConfig 失败");
    }
}
