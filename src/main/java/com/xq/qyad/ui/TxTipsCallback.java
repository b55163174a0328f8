/*
 * Handles the reply to requestTxTips, which onCreate issues first. A successful MTXTips result is
 * written to SpUtils as JSON and its list is also handed to SdkManager. A failed result or a
 * transport error is only logged.
 */
package com.xq.qyad.ui;

import app.data.JsonUtils;
import app.data.Logger;
import app.data.SdkManager;
import app.data.SpUtils;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.tx.MTXTips;

public class TxTipsCallback extends BaseActivity.ResultCallback<BaseResultBean<MTXTips>> {
    private final MainActivity mainActivity;
    public TxTipsCallback(MainActivity activity) {
        activity.super();
        mainActivity = activity;
    }
    @Override
    public void onSuccess(BaseResultBean<MTXTips> result) {
        // 处理成功返回的数据
        if (result.doesSuccess()) {
            Logger.log("MainActivity", "getTxTips success");
            // The whole bean is persisted as JSON, while SdkManager receives only the tip list.
            SpUtils.setTxTipsData(JsonUtils.toJson(result.getData()));
            SdkManager.getInstance().setTxTips(result.getData().getList());
        } else {
            Logger.log("MainActivity", "getTxTips 失败");
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Logger.log("MainActivity", "getTxTips 失败");
    }
}
