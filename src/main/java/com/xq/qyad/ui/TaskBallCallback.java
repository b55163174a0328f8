/*
 * Receives the task ball requested by MainActivity.loadTaskBall and stores it in the slot for the
 * activity's pointScene as read when the reply arrives. It then shows the ball for that scene. If
 * the scene changes between the request and the reply, the ball is stored under the new scene.
 * Failures are only logged.
 */
package com.xq.qyad.ui;

import app.data.Logger;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.dt.MTaskBall;

public class TaskBallCallback extends BaseActivity.ResultCallback<BaseResultBean<MTaskBall>> {
    private final MainActivity mainActivity;
    public TaskBallCallback(MainActivity activity) {
        activity.super();
        mainActivity = activity;
    }
    @Override
    public void onSuccess(BaseResultBean<MTaskBall> result) {
        // 处理成功返回的数据
        if (result.doesSuccess()) {
            Logger.log("MainActivity", "getTaskFloatBall 成功");
            // A scene outside 1 to 3 stores nothing, so getCurrentBall returns null and showPoint
            // returns at once.
            if (mainActivity.pointScene == 1) {
                mainActivity.firstBall = result.getData();
            } else if (mainActivity.pointScene == 2) {
                mainActivity.secondBall = result.getData();
            } else if (mainActivity.pointScene == 3) {
                mainActivity.thirdBall = result.getData();
            }
            mainActivity.showPoint(mainActivity.getCurrentBall());
        } else {
            Logger.log("MainActivity", "getTaskFloatBall 失败");
        }
    }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Logger.log("MainActivity", "getTaskFloatBall 失败");
    }
}
