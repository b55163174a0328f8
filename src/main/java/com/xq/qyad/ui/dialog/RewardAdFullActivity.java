/*
 * Reads the coins, tickets, scene and notShowAgain from the launching intent and shows them with
 * showReward. The double button plays a rewarded video for the same scene through BaseAdActivity.
 * When that reward is verified, videoLooked is called with the scene and eCPM. A successful answer
 * replaces the shown values with the answer's amounts, adds them to SdkManager and counts one more
 * double for today. AdTaskActivity finishes on any result for its request code.
 */
package com.xq.qyad.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.core.base.common.util.ToastUtil;
import app.core.base.net.ApiService;
import app.core.base.net.HttpClient;
import app.data.Logger;
import app.data.SdkManager;
import lib.ui.core.style.ActivityStyler;

import com.anythink.core.api.ATAdInfo;
import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.dt.CTaskSceneBean;
import com.xq.qyad.bean.task.MAdSuccess;
import com.xq.qyad.ui.BaseAdActivity;
import com.xy.hlzz.R;

/**
 * The reward screen: shows the coins and tickets given, and unless notShowAgain is set or today's
 * double limit is reached, offers to double them by a rewarded video. Closing returns RESULT_OK.
 */
public class RewardAdFullActivity extends BaseAdActivity {

    public String coin;
    public String txq;
    /**
     * Scene from the intent, 0 when absent; used for both the double video and its claim.
     */
    public int scene;
    public boolean notShowAgain;

    public TextView titleText;
    public TextView coinText;
    public TextView txqText;
    public View txqLayout;
    public View doubleButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_ad_full);
        ActivityStyler.apply(this);
        coin = getIntent().getStringExtra("coin");
        txq = getIntent().getStringExtra("txq");
        scene = getIntent().getIntExtra("scene", 0);
        notShowAgain = getIntent().getBooleanExtra("notShowAgain", false);
        titleText = findViewById(R.id.title_text);
        coinText = findViewById(R.id.coin_text);
        txqText = findViewById(R.id.txq_text);
        txqLayout = findViewById(R.id.txq_layout);
        doubleButton = findViewById(R.id.double_button);
        showReward(coin, txq);
        // A notShowAgain launch or a reached limit leaves the button's visibility unchanged; its
        // listener is set either way.
        if (!notShowAgain && !SdkManager.getInstance().isDoubleLimitReached()) {
            doubleButton.setVisibility(View.VISIBLE);
        }
        // showAd ignores the empty tag and plays the rewarded video for this scene.
        doubleButton.setOnClickListener(v -> showAd(this, "", scene));
        findViewById(R.id.close_button).setOnClickListener(v -> {
            // Only this path returns RESULT_OK; leaving with back returns the default
            // RESULT_CANCELED.
            setResult(RESULT_OK);
            finish();
        });
    }

    public final void showReward(String coinValue, String txqValue) {
        // Example: coin "50" reads "+50 金币".
        coinText.setText("+" + coinValue + " 金币");
        // No tickets ("" or "0") hides the ticket line.
        if (TextUtils.isEmpty(txqValue) || "0".equals(txqValue)) {
            txqLayout.setVisibility(View.GONE);
        } else {
            txqText.setText("+" + txqValue);
            txqLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRewardVerified(ATAdInfo info) {
        super.onRewardVerified(info);
        // A null ad info sends an empty eCPM.
        String ecpm = info == null ? "" : String.valueOf(info.getEcpm());
        ApiService service = HttpClient.getInstance().create(ApiService.class);
        // showLoading is false, so no dialog shows while the double is claimed.
        HttpClient.getInstance().request(service.videoLooked(getRequestBody(new CTaskSceneBean(scene, ecpm))), new ResultCallback<BaseResultBean<MAdSuccess>>(false) {
            @Override
            public void onSuccess(BaseResultBean<MAdSuccess> result) {
                if (result.doesSuccess() && result.getData() != null) {
                    Logger.info("RewardAdFullActivity", "翻倍 成功");
                    // Counts toward the daily double limit that onCreate checks.
                    SdkManager.getInstance().increaseTodayDoubleNum();
                    SdkManager.getInstance().addCoins(result.getData().getAmount());
                    SdkManager.getInstance().addTxqNum(result.getData().getTxq_num());
                    // The shown values become the answer's amount and tickets, not twice the old
                    // ones; for example, an answer of 100 and 0 shows "+100 金币" and hides the
                    // ticket line.
                    coin = String.valueOf(result.getData().getAmount());
                    txq = String.valueOf(result.getData().getTxq_num());
                    titleText.setText("翻倍奖励");
                    showReward(coin, txq);
                    // Hidden after a successful double so the screen offers no second one.
                    doubleButton.setVisibility(View.GONE);
                } else {
                    // A refused double leaves the values and the button unchanged.
                    ToastUtil.show(result.getMsg());
                }
            }
        });
    }
}
