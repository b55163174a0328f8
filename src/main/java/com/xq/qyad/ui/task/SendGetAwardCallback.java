/*
 * Handles the reply to the seven-day challenge claim sent by claimAwardTask. On success it shows a
 * toast and fetches the task list again, so the challenge section redraws with its new status.
 * Otherwise it shows the server message, or a fixed failure text on error.
 */
package com.xq.qyad.ui.task;

import app.data.Logger;
import app.core.base.common.util.ToastUtil;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.ui.BaseFragment;

public class SendGetAwardCallback extends BaseFragment.ApiCallback<BaseResultBean> {
    private final TaskFragment taskFragment;

    public SendGetAwardCallback(TaskFragment taskFragment) {
        taskFragment.super();
        this.taskFragment=taskFragment;
    }

    @Override
    public void onSuccess(BaseResultBean resultBean) {
        if (resultBean.doesSuccess()) {
            Logger.log("TaskFragment", "sendGetAward 成功");
            ToastUtil.show("领取成功");
            taskFragment.fetchTaskInfo();
        } else {
            Logger.log("TaskFragment", "sendGetAward 失败");
            ToastUtil.show(resultBean.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Logger.log("TaskFragment", "sendGetAward 失败");
        ToastUtil.show("领取失败");
    }
}
