/*
 * Subclasses supply only a scene and a title, and the screen starts the video itself in onCreate.
 * The ad's reward callback leads to sendClaim, whose answer reaches onRewardCredited, while the
 * video's close reaches openRewardScreen. The claim's answer and the close can arrive in either
 * order, so both paths share videoClosed, rewardCoin and rewardScreenOpened, and whichever comes
 * second launches the reward screen. When that screen returns, this screen finishes.
 */
package com.xq.qyad.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.core.base.common.util.ToastUtil;
import app.core.base.net.ApiService;
import app.core.base.net.HttpClient;
import app.data.Logger;
import app.data.SdkManager;
import lib.ui.core.style.ActivityStyler;

import com.anythink.core.api.ATAdInfo;
import com.xq.qyad.bean.dt.CTaskRewardLogid;
import com.xq.qyad.bean.dt.MTaskRewardLogid;
import com.xq.qyad.ui.dialog.RewardAdFullActivity;
import com.xy.hlzz.R;

/**
 * An ad task: plays a rewarded video, claims the task's reward (taskcenter/send_award) and opens
 * the reward screen once both the video has closed and the reward is credited.
 */
public abstract class AdTaskActivity extends BaseAdActivity {

    /**
     * Read from the "task_id" extra and sent with the claim; 0 when the extra is absent.
     */
    public long taskId;
    /**
     * Set by openRewardScreen when the video closes and cleared when a video starts; it tells
     * onRewardCredited whether it must open the reward screen itself.
     */
    public boolean videoClosed;
    /**
     * The credited reward, null until the claim succeeds.
     */
    public String rewardCoin;
    public String rewardTxq;
    /**
     * Once set it is never cleared, so a later video started from the video button cannot open the
     * reward screen a second time.
     */
    public boolean rewardScreenOpened;

    /** Scene of the video and of the reward screen. */
    public abstract int getScene();

    public abstract String getTaskTitle();

    public long readTaskId() {
        return getIntent().getLongExtra("task_id", 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_task);
        ActivityStyler.apply(this);
        taskId = readTaskId();
        ((TextView) findViewById(R.id.title_text)).setText(getTaskTitle());
        ((TextView) findViewById(R.id.tip_text)).setText("看完视频即可领取" + getTaskTitle() + "奖励");
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
        findViewById(R.id.video_button).setOnClickListener(v -> playVideo());
        // The first video starts without a tap; the video button plays it again.
        playVideo();
    }

    public final void playVideo() {
        // Reset so that a claim answered during this video waits for the close instead of opening
        // the reward screen over the video.
        videoClosed = false;
        // BaseAdActivity.showAd ignores the activity and the tag and plays the rewarded video for
        // the scene.
        showAd(this, "", getScene());
    }

    @Override
    public void onRewardVerified(ATAdInfo info) {
        super.onRewardVerified(info);
        // A null ad info sends an empty eCPM.
        sendClaim(info == null ? "" : String.valueOf(info.getEcpm()));
    }

    /** Claims the task's reward for a watched video with this eCPM. */
    public void sendClaim(String ecpm) {
        // The callback passes showLoading false, so no dialog covers the video while the claim
        // runs. Only status 1 with data counts as credited. A refusal shows a toast, and an error
        // is only logged by ResultCallback, so rewardCoin stays null and the reward screen does
        // not open.
        ApiService service = HttpClient.getInstance().create(ApiService.class);
        HttpClient.getInstance().request(service.sendAward(getRequestBody(new CTaskRewardLogid(taskId, 0, ecpm))), new ResultCallback<MTaskRewardLogid>(false) {
            @Override
            public void onSuccess(MTaskRewardLogid result) {
                if (result.getStatus() == 1 && result.getData() != null) {
                    onRewardCredited(result.getData().getAward(), result.getData().getTxq_num());
                } else {
                    ToastUtil.show("领取奖励失败，请联系客服");
                }
            }
        });
    }

    /**
     * Adds the reward to SdkManager's totals, then keeps it as text for the reward screen's
     * extras; for example, award 50 and txq_num 2 become "50" and "2".
     */
    public final void onRewardCredited(long coin, long txq) {
        Logger.info(getClass().getSimpleName(), "领取成功 coin = " + coin + " txq = " + txq);
        SdkManager.getInstance().addCoins(coin);
        SdkManager.getInstance().addTxqNum(txq);
        rewardCoin = String.valueOf(coin);
        rewardTxq = String.valueOf(txq);
        // The video already closed while rewardCoin was still null, so its openRewardScreen call
        // returned early and the screen is opened from here.
        if (videoClosed) {
            openRewardScreen();
        }
    }

    @Override
    public void openRewardScreen() {
        super.openRewardScreen();
        // Set before the check below so that a claim answered later sees the close.
        videoClosed = true;
        // The claim may still be on its way; its answer opens the screen then.
        if (rewardCoin == null || rewardScreenOpened) {
            return;
        }
        rewardScreenOpened = true;
        Intent intent = new Intent();
        intent.setClass(this, RewardAdFullActivity.class);
        intent.putExtra("coin", rewardCoin);
        intent.putExtra("txq", rewardTxq);
        intent.putExtra("scene", getScene());
        startActivityForResult(intent, 10086);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the reward screen, OK or cancelled, finishes this task screen.
        if (requestCode == 10086) {
            finish();
        }
    }
}
