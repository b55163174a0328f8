/*
 * Handles the reply to the voice-ad reward report sent by sendVoiceReward. On success it records
 * the amounts in voiceCoin and voiceTxq, adds them to the SdkManager totals and refetches. It
 * opens no reward screen itself. That happens in the voice ad's onAdClose through
 * showRewardActivity(13), so the screen appears only if this reply came before the ad closed.
 */
package com.xq.qyad.ui.task;

import app.data.Logger;
import app.data.SdkManager;
import app.core.base.common.util.ToastUtil;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.dt.MTaskSuccess;
import com.xq.qyad.ui.BaseFragment;

public class SendVoiceRewardCallback extends BaseFragment.ApiCallback<BaseResultBean<MTaskSuccess>> {
    private final TaskFragment taskFragment;


    public SendVoiceRewardCallback(TaskFragment taskFragment, boolean no) {
        // The boolean goes to the base ApiCallback constructor; sendVoiceReward always passes
        // false.
        taskFragment.super(no);
        this.taskFragment=taskFragment;
    }

    @Override
    public void onSuccess(BaseResultBean<MTaskSuccess> resultBean) {
        if (resultBean.doesSuccess()) {
            Logger.log("TaskFragment", "sendVoiceReward 成功");
            taskFragment.voiceCoin = resultBean.getData().getAmount();
            taskFragment.voiceTxq = resultBean.getData().getTxq_num();
            SdkManager.getInstance().addCoins(resultBean.getData().getAmount());
            SdkManager.getInstance().addTxqNum(resultBean.getData().getTxq_num());
            taskFragment.fetchTaskInfo();
        } else {
            Logger.log("TaskFragment", "sendVoiceReward 失败");
            ToastUtil.show(resultBean.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Logger.log("TaskFragment", "sendVoiceReward 失败");
        ToastUtil.show("语音红包领取失败，请稍后重试");
    }
}
