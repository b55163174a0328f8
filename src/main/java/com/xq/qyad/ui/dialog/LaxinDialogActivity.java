/*
 * Reads the log id and the coin and ticket values from the intent and shows them. The claim button
 * sends the log id through submitLahuo while the loading dialog is up. A successful answer adds
 * its amount to SdkManager's coins and posts RewardActivityEvent with the answer's values before
 * closing. A refusal shows the server's message and leaves the dialog open.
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
import lib.app.core.event.RewardActivityEvent;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.dt.MLHBean;
import com.xq.qyad.bean.dt.MTaskLXSuccess;
import com.xq.qyad.ui.BaseActivity;
import com.xy.hlzz.R;

import org.greenrobot.eventbus.EventBus;

/**
 * The unlocked task's claim: shows its reward and claims it; a claimed reward opens the reward
 * screen (RewardActivityEvent) and closes this dialog.
 */
public class LaxinDialogActivity extends BaseActivity {

    /**
     * Id sent in the claim request.
     */
    public String logId;
    public String coinValue;
    public String txqValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laxin);
        logId = getIntent().getStringExtra("logId");
        coinValue = getIntent().getStringExtra("coinValue");
        txqValue = getIntent().getStringExtra("txqValue");
        ((TextView) findViewById(R.id.coin_text)).setText(coinValue);
        TextView cashText = findViewById(R.id.cash_text);
        // An empty or "0" ticket value hides both the ticket text and its icon.
        if (TextUtils.isEmpty(txqValue) || "0".equals(txqValue)) {
            cashText.setVisibility(View.GONE);
            findViewById(R.id.cash_icon).setVisibility(View.GONE);
        } else {
            cashText.setText("+" + txqValue);
        }
        findViewById(R.id.claim_button).setOnClickListener(v -> claim());
        // Closing without claiming sends nothing.
        findViewById(R.id.close_button).setOnClickListener(v -> finish());
    }

    public final void claim() {
        ApiService service = HttpClient.getInstance().create(ApiService.class);
        // The no-argument ResultCallback keeps the loading dialog up until onFinish.
        HttpClient.getInstance().request(service.submitLahuo(getRequestBody(new MLHBean(logId, 1))), new ResultCallback<BaseResultBean<MTaskLXSuccess>>() {
            @Override
            public void onSuccess(BaseResultBean<MTaskLXSuccess> bean) {
                if (bean.doesSuccess() && bean.getData() != null) {
                    Logger.info("LaxinDialogActivity", "拉新 成功");
                    // The answer's amount goes to SdkManager's coins; its ticket count travels
                    // only in the event.
                    SdkManager.getInstance().addCoins(bean.getData().getAmount());
                    // The event carries the answer's values, which may differ from the intent
                    // values shown on screen.
                    EventBus.getDefault().post(new RewardActivityEvent(8,
                            String.valueOf(bean.getData().getAmount()),
                            String.valueOf(bean.getData().getTxq_num())));
                    // Finished after posting, so the event is already out when the dialog closes.
                    finish();
                } else {
                    // A refused claim keeps the dialog, so the button can be tapped again.
                    ToastUtil.show(bean.getMsg());
                }
            }
        });
    }
}
