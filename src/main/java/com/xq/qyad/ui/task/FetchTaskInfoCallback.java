/*
 * Takes the reply to TaskFragment.fetchTaskInfo and writes it into the fragment's shared fields:
 * taskData, pendingIndexes and countdownSeconds. It then hands off to the fragment's three refresh
 * methods and its timer. The reward callbacks reach this class again by calling fetchTaskInfo
 * after a claim.
 */
package com.xq.qyad.ui.task;

import app.data.Logger;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.task.MTaskItem;
import com.xq.qyad.bean.task.MTaskListData;
import com.xq.qyad.ui.BaseFragment;

/**
 * Replaces taskData, finds rows with time left, redraws every section and starts the countdown.
 * The spinner is stopped on success, failure and error alike; a reply after onDestroyView is
 * dropped, and the next view fetches again.
 */
public class FetchTaskInfoCallback extends BaseFragment.ApiCallback<BaseResultBean<MTaskListData>> {
    private final TaskFragment taskFragment;

    public FetchTaskInfoCallback(TaskFragment taskFragment) {
        // ApiCallback is an inner class of BaseFragment, so this qualified super call binds the
        // callback to this fragment instance.
        taskFragment.super();
        this.taskFragment = taskFragment;
    }

    @Override
    public void onSuccess(BaseResultBean<MTaskListData> resultBean) {
        if (taskFragment.binding == null) {
            return;
        }
        if (resultBean.doesSuccess()) {
            // Cleared before the loop so that indexes from the previous list never point into the
            // new one.
            taskFragment.pendingIndexes.clear();
            taskFragment.taskData = resultBean.getData();
            Logger.log("TaskFragment", "getTaskInfo 成功");

            for (int x = 0; x < taskFragment.taskData.getTask_list().getDaily().size(); x++) {
                MTaskItem taskItem = taskFragment.taskData.getTask_list().getDaily().get(x);
                if (taskItem.getSy_time() > 0) {
                    taskFragment.pendingIndexes.add(x);
                    // Keeps the largest sy_time seen. With rows at 30 and 45 seconds it ends at
                    // 45, so one timer lasts as long as the longest wait. This line only ever
                    // raises the value.
                    taskFragment.countdownSeconds = taskFragment.countdownSeconds < taskItem.getSy_time() ? taskItem.getSy_time() : taskFragment.countdownSeconds;
                }
            }
            // The refresh methods read taskData directly, so they must run after it is assigned
            // above.
            taskFragment.refreshSignView();
            taskFragment.refreshTaskAdapter();
            taskFragment.refreshAwardTaskView();
            // Converts seconds to milliseconds: 45 becomes 45000. If a timer is already running,
            // startCountDown ignores the call.
            taskFragment.startCountDown(taskFragment.countdownSeconds * 1000);
        } else {
            Logger.log("TaskFragment", "getTaskInfo 失败");
        }
        // binding is known to be non-null here because of the early return at the top.
        if (taskFragment.binding.refresh.isRefreshing()) {
            taskFragment.binding.refresh.setRefreshing(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Logger.log("TaskFragment", "getTaskInfo 失败");
        if (taskFragment.binding != null && taskFragment.binding.refresh.isRefreshing()) {
            taskFragment.binding.refresh.setRefreshing(false);
        }
    }
}
