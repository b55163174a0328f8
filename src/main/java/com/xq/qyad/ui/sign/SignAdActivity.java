/*
 * Runs the daily sign-in through the shared ad-task flow, returning task id 0 and the sign title,
 * and sends its own claim request once the video is done.
 */
package com.xq.qyad.ui.sign;

import app.core.base.common.util.ToastUtil;
import app.core.base.net.ApiService;
import app.core.base.net.HttpClient;

import com.xq.qyad.bean.BaseBean;
import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.dt.MTaskSuccess;
import com.xq.qyad.ui.AdTaskActivity;

/**
 * Today's sign-in (scene 5): a rewarded video, then sign/sign_in.
 */
public class SignAdActivity extends AdTaskActivity {

    @Override
    public long readTaskId() {
        // Sign-in has no task of its own, so no intent extra is read.
        return 0;
    }

    @Override
    public int getScene() {
        return 5;
    }

    @Override
    public String getTaskTitle() {
        return "签到";
    }

    @Override
    public void sendClaim(String ecpm) {
        ApiService service = HttpClient.getInstance().create(ApiService.class);
        HttpClient.getInstance().request(service.signIn(getRequestBody(new BaseBean())), new ResultCallback<BaseResultBean<MTaskSuccess>>(false) {
            @Override
            public void onSuccess(BaseResultBean<MTaskSuccess> result) {
                // Only a successful reply with data credits the reward through onRewardCredited;
                // any other reply toasts the server's message.
                if (result.doesSuccess() && result.getData() != null) {
                    onRewardCredited(result.getData().getAmount(), result.getData().getTxq_num());
                } else {
                    ToastUtil.show(result.getMsg());
                }
            }
        });
    }
}
