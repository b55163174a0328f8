/*
 * Handles the server's reply to a finish claim sent by TaskFragment.sendTaskFinish, which passes
 * the row position and the row's scene. On success it changes the row in taskData, the coin and
 * ticket totals held by SdkManager, and the header texts when a view exists. It then redraws the
 * row and starts the reward activity through the host activity. A refused claim shows the server
 * message, and a transport error adds a log line after the base handling.
 */
package com.xq.qyad.ui.task;

import android.content.Intent;

import app.data.Logger;
import app.data.SdkManager;
import app.core.base.common.util.ToastUtil;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.dt.MTaskSuccess;
import com.xq.qyad.ui.BaseFragment;
import com.xq.qyad.ui.dialog.RewardAdFullActivity;

/**
 * Handles the claim for a finished task: marks the row done (4), adds the reward to the local
 * totals and opens the reward screen. position must still index the current list.
 */
public class SendFinishCallback extends BaseFragment.ApiCallback<BaseResultBean<MTaskSuccess>> {
    private final TaskFragment taskFragment;
    private final int position;
    private final int scene;
    public SendFinishCallback(TaskFragment taskFragment, int position, int scene){
        taskFragment.super();
        this.taskFragment=taskFragment;
        this.position=position;
        this.scene=scene;
    }

    @Override
    public void onSuccess(BaseResultBean<MTaskSuccess> resultBean) {
        if (resultBean.doesSuccess()) {
            Logger.log("TaskFragment", "sendFinish 成功");
            // Marks the row done locally without a refetch. The adapter holds the same list object
            // as taskData, so notifyItemChanged below redraws the row as done.
            taskFragment.taskData.getTask_list().getDaily().get(position).setTask_status(4);
            // The totals are added before the header texts read them back, so the texts show the
            // new sums.
            SdkManager.getInstance().addCoins(resultBean.getData().getAmount());
            SdkManager.getInstance().addTxqNum(resultBean.getData().getTxq_num());
            // The view may be gone by the time the network reply arrives; the totals are kept
            // either way.
            if (taskFragment.binding != null) {
                taskFragment.binding.coinTodayShow.setText(SdkManager.getInstance().getCoins() + "");
                taskFragment.binding.coinAllCoin.setText("当前金币" + SdkManager.getInstance().getCash());
                taskFragment.binding.txqMoney.setText(SdkManager.getInstance().getTxqNum()+"张");
                taskFragment.binding.coinAllMoney.setText(SdkManager.getInstance().getCashText());
            }

            taskFragment.adapter.notifyItemChanged(position);
            // A fragment that has already left opens no reward screen.
            if (taskFragment.getActivity() == null) {
                return;
            }

            Intent intent = new Intent();
            intent.setClass(taskFragment.getContext(), RewardAdFullActivity.class);
            // The amounts are passed as strings, and scene tells the reward screen which task paid
            // out.
            intent.putExtra("coin", String.valueOf(resultBean.getData().getAmount()));
            intent.putExtra("txq", String.valueOf(resultBean.getData().getTxq_num()));
            intent.putExtra("scene", scene);
            intent.putExtra("notShowAgain", true);
            // Request code 10086 is used for this reward screen.
            taskFragment.getActivity().startActivityForResult(intent, 10086);
        } else {
            Logger.log("TaskFragment", "sendFinish 失败");
            ToastUtil.show(resultBean.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Logger.log("TaskFragment", "sendFinish 失败");
    }
}
