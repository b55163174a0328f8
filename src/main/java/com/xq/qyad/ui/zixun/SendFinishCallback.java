/*
 * Logs the outcome of a watch-time report sent by ZixunVideoTimeActivity, after the base handler
 * has seen any error.
 */
package com.xq.qyad.ui.zixun;

import app.data.Logger;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.ui.BaseActivity;

public class SendFinishCallback extends BaseActivity.ResultCallback<BaseResultBean> {

    public SendFinishCallback(ZixunVideoTimeActivity activity, boolean showLoading) {
        // ResultCallback is an inner class of BaseActivity, so its constructor needs the activity
        // as its enclosing instance.
        activity.super(showLoading);
    }

    @Override
    public void onSuccess(BaseResultBean value) {
        if (value.doesSuccess()) {
            Logger.log("ZixunVideoTimeActivity", "sendFinish 成功");
        } else {
            Logger.log("ZixunVideoTimeActivity", "sendFinish 失败");
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Logger.log("ZixunVideoTimeActivity", "sendFinish 失败");
    }
}
