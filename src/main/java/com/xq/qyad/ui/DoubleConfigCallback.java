/*
 * Handles the reply to MainActivity.requestDoubleConfig in the same way as the base-config
 * callback. A successful MDoubleConfig is stored through SdkManager.setDoubleConfig. A failed
 * result or a transport error is only logged, after the inherited onError handling has run.
 */
package com.xq.qyad.ui;

import app.data.Logger;
import app.data.SdkManager;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.config.MDoubleConfig;

public class DoubleConfigCallback extends BaseActivity.ResultCallback<BaseResultBean<MDoubleConfig>> {
    private final MainActivity mainActivity;
    public DoubleConfigCallback(MainActivity activity,boolean showLoading) {
        // The qualified super call binds this callback to the given activity as its enclosing
        // BaseActivity instance.
        activity.super(showLoading);
        mainActivity = activity;
    }
    @Override
    public void onSuccess(BaseResultBean<MDoubleConfig> result) {
        // 处理成功返回的数据
        if (result.doesSuccess()) {
            Logger.log("MainActivity", "getDoubleConfig 成功");
            SdkManager.getInstance().setDoubleConfig(result.getData());
        } else {
            Logger.log("MainActivity", "getDoubleConfig 失败");
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Logger.log("MainActivity", "getDoubleConfig 失败");
    }
}
