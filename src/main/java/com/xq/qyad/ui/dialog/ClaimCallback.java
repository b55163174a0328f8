/*
 * Handles the server reply to a status report sent by LahuoDialogActivity. When the reply reports
 * success, it credits the amount as coins, posts a RewardActivityEvent on the default EventBus
 * carrying the amount and txq count as strings, and closes the owning activity. Any other outcome
 * is only logged.
 */
package com.xq.qyad.ui.dialog;

import app.data.Logger;
import app.data.SdkManager;
import lib.app.core.event.RewardActivityEvent;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.dt.MTaskLXSuccess;
import com.xq.qyad.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class ClaimCallback extends BaseActivity.ResultCallback<BaseResultBean<MTaskLXSuccess>> {

    private final LahuoDialogActivity activity;

    public ClaimCallback(LahuoDialogActivity activity) {
        // ResultCallback is an inner class of BaseActivity, so it needs an enclosing instance, and
        // the dialog activity serves as one.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResultBean<MTaskLXSuccess> bean) {
        if (bean.doesSuccess()) {
            Logger.info("LaxinDialogActivity", "拉活 成功");
            SdkManager.getInstance().addCoins(bean.getData().getAmount());
            EventBus.getDefault().post(new RewardActivityEvent(
                    9,
                    String.valueOf(bean.getData().getAmount()),
                    String.valueOf(bean.getData().getTxq_num())
            ));
            activity.finish();
        } else {
            Logger.info("LaxinDialogActivity", "拉活 失败");
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        Logger.info("LaxinDialogActivity", "拉活 失败");
    }
}
