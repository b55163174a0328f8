package com.xq.qyad.ui.task;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.dt.CTaskSceneBean;
import com.xq.qyad.bean.dt.MTaskBall;
import com.xq.qyad.bean.task.MAdSuccess;
import com.xy.hlzz.R;

import app.core.base.common.util.ToastUtil;
import app.core.base.net.ApiService;
import app.core.base.net.HttpClient;
import app.data.Logger;
import app.data.SdkManager;
import app.shared.core.net.RequestUtils;
import lib.app.core.event.PointViewEvent;
import lib.app.core.event.RewardActivityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The floating task ball: its scene's progress (scene 1 articles read, scenes 2 and 3 videos
 * watched) as a ring and text, a red packet once a cycle of the ball is complete, and, when
 * expanded, a button for an extra reward.
 */
public class NewsPointView extends FrameLayout {
    private static final String TAG = "NewsPointView";

    public interface PointListener {
        void onBallUpdated(MTaskBall ball);

        void onRedPacketClick();

        void onBallClicked(MTaskBall ball);
    }

    public PointListener listener;
    public int scene;
    public MTaskBall ball;
    public boolean expanded;
    public final TextView redPacketView;
    public final View ballView;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final TextView extraView;
    public ObjectAnimator shakeAnimator;

    public NewsPointView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_point, this, true);
        redPacketView = findViewById(R.id.point_red_packet);
        ballView = findViewById(R.id.point_ball);
        progressBar = findViewById(R.id.point_progress);
        progressText = findViewById(R.id.point_text);
        extraView = findViewById(R.id.point_extra);
        redPacketView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRedPacketClick();
            }
        });
        // The listener gets the ball before the toggle; the toggle happens even with no listener.
        ballView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBallClicked(ball);
            }
            setExpanded(!expanded);
        });
        // The extra-reward button goes through EventBus, not through the listener.
        extraView.setOnClickListener(v -> EventBus.getDefault().post(new PointViewEvent(1)));
    }

    public void setListener(PointListener listener) {
        this.listener = listener;
    }

    public void init(int scene, MTaskBall ball) {
        this.scene = scene;
        this.ball = ball;
        show();
    }

    /**
     * Counts one more article (scene 1) or video (scenes 2 and 3) while the ball allows it; each
     * counted one also counts toward the ball's current cycle.
     */
    public void refresh() {
        // Before init there is no ball; nothing is counted or drawn.
        if (ball == null) {
            return;
        }
        boolean counted = false;
        // Scene 1 counts articles; every other scene counts videos.
        if (scene == 1) {
            if (ball.isCanRead()) {
                ball.newsReaded();
                counted = true;
            }
        } else if (ball.isCanLookVideo()) {
            ball.videoReaded();
            counted = true;
        }
        // The cycle rises only with a counted item; when isCanRead or isCanLookVideo refuses,
        // nothing moves.
        if (counted) {
            ball.setCycle_read_num(ball.getCycle_read_num() + 1);
        }
        // The listener is told even when nothing was counted.
        if (listener != null) {
            listener.onBallUpdated(ball);
        }
        show();
    }

    public final int getDone() {
        // Needs a ball; unlike show and refresh, these do not check for null.
        return scene == 1 ? ball.getRead_num() : ball.getVideo_num();
    }

    public final int getTotal() {
        return scene == 1 ? ball.getAction_count() : ball.getVideo_times();
    }

    /** A reward is due once the current cycle has all its reads or videos. */
    public final boolean isRewardDue() {
        // Both must hold; a cycle of 0 never shows the red packet.
        return ball.getCycle() > 0 && ball.isCanShowVideo();
    }

    public final void show() {
        if (ball == null) {
            return;
        }
        int total = getTotal();
        int done = getDone();
        // A total of 0 would give a max of 0, so it is raised to 1 and done is capped to it. Total
        // 0, done 3: max 1, progress 1, text "3/0".
        progressBar.setMax(Math.max(total, 1));
        progressBar.setProgress(Math.min(done, Math.max(total, 1)));
        progressText.setText(done + "/" + total);
        setRedPacketShown(isRewardDue());
    }

    public final void setRedPacketShown(boolean shown) {
        // The shake starts only on the change from hidden to shown, so repeated show calls do not
        // restart it.
        boolean wasShown = redPacketView.getVisibility() == View.VISIBLE;
        // INVISIBLE, not GONE, keeps the red packet's layout space.
        redPacketView.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        if (shown && !wasShown) {
            stopShake();
            // 0 → -12 → 12 → 0 degrees over 400 ms, repeated 3 times: four swings, 1.6 s in all.
            shakeAnimator = ObjectAnimator.ofFloat(redPacketView, "rotation", 0f, -12f, 12f, 0f);
            shakeAnimator.setDuration(400);
            shakeAnimator.setRepeatCount(3);
            shakeAnimator.start();
        } else if (!shown) {
            stopShake();
        }
    }

    public final void stopShake() {
        if (shakeAnimator != null) {
            shakeAnimator.cancel();
            shakeAnimator = null;
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        extraView.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    public void release() {
        // Cancels a running shake so the animator does not outlive the view.
        stopShake();
    }

    /**
     * Claims the ball's reward after its ad (type 10, 11 or 12 for the scene); the server's
     * amount goes to the totals and to the reward screen.
     */
    public void reportEcpm(String ecpm, int type) {
        claimVideoReward(ecpm, type, () -> {
            // Runs only after the server credited the reward; a refusal leaves the cycle and red
            // packet as they were.
            if (ball != null) {
                // A new cycle starts with the claimed reward.
                ball.setCycle_read_num(0);
                // Tells the listener of the reset cycle count.
                if (listener != null) {
                    listener.onBallUpdated(ball);
                }
            }
            setRedPacketShown(false);
        });
    }

    /**
     * Claims a scene's video reward (videoLooked); once the server's amount is in the totals,
     * onCredited runs and the reward screen opens. A refusal or a failure is toasted.
     */
    public static void claimVideoReward(String ecpm, int type, Runnable onCredited) {
        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        // Static, so it works without a view; the reward screen is reached through
        // RewardActivityEvent.
        HttpClient.getInstance().request(apiService.videoLooked(RequestUtils.toRequestBody(new CTaskSceneBean(type, ecpm))),
                new HttpClient.Callback<BaseResultBean<MAdSuccess>>() {
                    @Override
                    public void onSuccess(BaseResultBean<MAdSuccess> result) {
                        if (!result.doesSuccess() || result.getData() == null) {
                            Logger.log(TAG, "videoLooked 失败");
                            ToastUtil.show(result.getMsg());
                            return;
                        }
                        MAdSuccess data = result.getData();
                        Logger.log(TAG, "videoLooked 成功 amount = " + data.getAmount());
                        SdkManager.getInstance().addCoins(data.getAmount());
                        SdkManager.getInstance().addTxqNum(data.getTxq_num());
                        // onCredited runs before the event is posted, so the caller's state is
                        // reset first.
                        onCredited.run();
                        // type goes into the event unchanged.
                        EventBus.getDefault().post(new RewardActivityEvent(type, String.valueOf(data.getAmount()), String.valueOf(data.getTxq_num())));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, "videoLooked 失败: " + e);
                        ToastUtil.show("网络异常，请稍后再试");
                    }
                });
    }
}
