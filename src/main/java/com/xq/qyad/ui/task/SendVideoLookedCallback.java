/*
 * Handles the reply after TaskFragment.sendVideoLooked reports a watched ad. On success it stores
 * the granted coins and tickets in the fragment's voiceCoin and voiceTxq and adds them to the
 * SdkManager totals. It then refetches the list and calls showRewardActivity, which reads both
 * fields and zeroes them.
 */
package com.xq.qyad.ui.task;

import app.data.Logger;
import app.data.SdkManager;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.task.MAdSuccess;
import com.xq.qyad.ui.BaseFragment;

public class SendVideoLookedCallback extends BaseFragment.ApiCallback<BaseResultBean<MAdSuccess>> {

    private final TaskFragment taskFragment;
    private final  int scene;

    public SendVideoLookedCallback(TaskFragment fragment, int scene){
        fragment.super();
        this.taskFragment=fragment;
        this.scene=scene;
    }

    @Override
    public void onSuccess(BaseResultBean<MAdSuccess> resultBean) {
        if (resultBean.doesSuccess()) {
            Logger.log("TaskFragment", "sendVideoLooked 成功");
            // These must be set before showRewardActivity below, which shows nothing while both
            // are zero.
            taskFragment.voiceCoin = resultBean.getData().getAmount();
            taskFragment.voiceTxq = resultBean.getData().getTxq_num();
            SdkManager.getInstance().addCoins(resultBean.getData().getAmount());
            SdkManager.getInstance().addTxqNum(resultBean.getData().getTxq_num());
            taskFragment.fetchTaskInfo();
            taskFragment.showRewardActivity(scene);
        } else {
            Logger.log("TaskFragment", "sendVideoLooked 失败");
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Logger.log("TaskFragment", "sendVideoLooked 失败");
    }
}
