/*
 * Handles the reply to the daily report sent from onCreate. Success, a failed result and a
 * transport error are only logged, after the inherited onError handling has run.
 */
package com.xq.qyad.ui;

import app.data.Logger;

import com.xq.qyad.bean.BaseResultBean;

public class SendDailyReportCallback extends BaseActivity.ResultCallback<BaseResultBean> {
    private final MainActivity mainActivity;
    public SendDailyReportCallback(MainActivity activity) {
        activity.super();
        mainActivity = activity;
    }
    @Override
    public void onSuccess(BaseResultBean result) {
        // 处理成功返回的数据
        if (result.doesSuccess()) {
            Logger.log("MainActivity", "sendDailyReport 成功");
        } else {
            Logger.log("MainActivity", "sendDailyReport 失败");
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Logger.log("MainActivity", "sendDailyReport 失败");
    }
}
