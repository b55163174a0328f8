/*
 * Base for the feed tasks: it reads the task from the intent, shows one content feed channel
 * chosen by the subclass, and forwards the detail page's events to the subclass hooks. Each
 * subclass decides which event counts and calls addCount. addCount sends the running total to the
 * server and stops at allNum. The shared handler lets subclasses post delayed counts, and
 * onDestroy drops them all.
 */
package com.xq.qyad.ui.zixun;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.core.base.net.ApiService;
import app.core.base.net.HttpClient;
import app.data.Logger;
import app.data.SdkManager;
import lib.app.core.feed.CpuFeed;
import lib.ui.core.style.ActivityStyler;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.dt.CTaskVideoTime;
import com.xq.qyad.databinding.ActivityZixunVideoTimeBinding;
import com.xq.qyad.ui.BaseActivity;

import java.util.Map;

/**
 * A counting feed task: the feed of ZixunVideoTimeActivity on one channel; subclasses count what
 * the detail page reports (onLpAct) and each new count, up to allNum, goes to the server.
 */
public abstract class ZixunFeedActivity extends BaseActivity {

    public ActivityZixunVideoTimeBinding binding;
    public CpuAdView adView;
    /**
     * Subclasses use this handler for delayed work, such as the read timer. onDestroy clears it so
     * that no posted count runs after the screen is gone.
     */
    public Handler handler = new Handler();

    public long taskId;
    public int allNum;
    public int doneNum;
    public int time;

    public abstract int getChannelId();

    /** One "act" of the detail page (jump, vstart, vcomplete, ...). */
    public abstract void onLpAct(String act);

    /** The detail page was left. */
    public void onExitDetail() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityZixunVideoTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActivityStyler.apply(this);
        taskId = getIntent().getLongExtra("taskId", 0L);
        // Defaults used when the intent lacks an extra: 5 to do, 0 already done, and 30 as the
        // time value that subclasses multiply by 1000 into milliseconds.
        allNum = getIntent().getIntExtra("allNum", 5);
        doneNum = getIntent().getIntExtra("num", 0);
        time = getIntent().getIntExtra("time", 30);
        binding.btnBack.setOnClickListener(v -> finish());
        // The bar starts at a fixed 30 and never advances. Either a content impression or a load
        // error hides it.
        binding.progressBar.setProgress(30);
        binding.progressBar.setVisibility(View.VISIBLE);
        loadCpuAd();
    }

    public final void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    public final void loadCpuAd() {
        CPUWebAdRequestParam param = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(CpuLpFontSize.REGULAR).setLpDarkMode(false)
                .setCustomUserId(CpuFeed.customUserId())
                .addExtra("locknews", "0")
                .setSubChannelId((SdkManager.getInstance().isVerified()) ? "103422" : "103423")
                .build();
        adView = new CpuAdView(this, "YOUR_BAIDU_APP_ID", getChannelId(), param, new CpuFeed.Listener() {
            @Override
            public void loadDataError(String message) {
                hideProgress();
            }

            @Override
            public void onContentImpression(String impressionContentNums) {
                hideProgress();
            }

            @Override
            public void onExitLp() {
                onExitDetail();
            }

            @Override
            public void onLpContentStatus(Map<String, Object> map) {
                // Only a String "act" is passed on. A null map, a missing key or a value of
                // another type is ignored, so onLpAct never receives null.
                Object act = map == null ? null : map.get("act");
                if (act instanceof String) {
                    onLpAct((String) act);
                }
            }
        });
        // Data is requested before the view is attached. The view is centred in the container at
        // its own wrapped size.
        adView.requestData();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.adContainer.addView(adView, layoutParams);
    }

    /** Counts one more, up to allNum, and reports the new count. */
    public final void addCount() {
        // Stops the count at allNum: with allNum 5 and doneNum 5, a further call neither counts
        // nor reports anything.
        if (doneNum >= allNum) {
            return;
        }
        // The count rises before the request is sent and is not rolled back when the server
        // answers with a failure. The request carries the new total, not the step of one.
        doneNum++;
        Logger.log(getClass().getSimpleName(), "已完成 = " + doneNum + "/" + allNum);
        ApiService service = HttpClient.getInstance().create(ApiService.class);
        HttpClient.getInstance().request(service.reportVideoTime(getRequestBody(new CTaskVideoTime(taskId, doneNum))), new ResultCallback<BaseResultBean>(false) {
            @Override
            public void onSuccess(BaseResultBean result) {
                // The outcome is only logged, and a failed report is not retried.
                Logger.log("ZixunFeedActivity", result.doesSuccess() ? "report 成功" : "report 失败");
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, including any delayed count a
        // subclass has posted.
        handler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.onDestroy();
        }
    }
}
