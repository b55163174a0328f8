/*
 * Shows a Baidu content feed and counts seconds of video watched toward a task target, reporting
 * the running total to the server. onCreate reads the task from the intent, then starts a timed
 * loading bar that is hidden once content or a video appears, or once loading fails. Video events
 * from the feed's landing-page callback start and stop a one-second CountDownTimer, as do onPause
 * and onResume, and each tick adds one to watchedNum. The total is posted every 10 ticks, whenever
 * a live timer is stopped, and when the total reaches allNum.
 */
package com.xq.qyad.ui.zixun;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import lib.app.core.feed.CpuFeed;
import lib.ui.core.style.ActivityStyler;
import app.core.base.net.ApiService;
import app.core.base.net.HttpClient;

import app.data.Logger;
import app.data.SdkManager;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.xq.qyad.bean.dt.CTaskVideoTime;
import com.xq.qyad.databinding.ActivityZixunVideoTimeBinding;
import com.xq.qyad.ui.BaseActivity;
import com.xq.qyad.ui.bdvideo.VideoFragment;
import com.xy.hlzz.R;

import java.util.Map;

public class ZixunVideoTimeActivity extends BaseActivity {

    private static final String TAG = "ZixunVideoTimeActivity";

    public ActivityZixunVideoTimeBinding binding;

    public long taskId;
    public Handler handler = new Handler();
    /**
     * Target in seconds, one per tick; onCreate replaces this 600 with the intent's allNum, which
     * defaults to 5.
     */
    public int allNum = 600;
    public int watchedNum = 0;
    public int videoTime = 0;
    public int progress = 0;
    public boolean progressVisible = false;

    /**
     * Moves the bar from 30 to 60 after one second, then to 85 after the next, and stops reposting
     * itself at that point.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            progress += 30;

            // Once progress passes 70 (30 + 30 + 30 = 90), the bar is parked at 85 and no further
            // run is posted, so it never shows full before being hidden.
            if (progress >= 70) {
                binding.progressBar.setProgress(85);
            } else {
                binding.progressBar.setProgress(progress);
                handler.postDelayed(progressRunnable, 1000);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zixun_video_time);

        // The binding's root replaces the layout set just above, so all view access goes through
        // binding.
        binding = ActivityZixunVideoTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActivityStyler.apply(this);
        // Without a taskId extra the task id is 0.
        taskId = getIntent().getLongExtra("taskId", 0L);
        allNum = getIntent().getIntExtra("allNum", 5);
        // With the default allNum of 5 this gives 5 * 1000 + 5000 = 10000 ms.
        timerDuration = allNum * 1000 + 5000;
        // The count already watched, so a resumed task continues from its earlier total rather
        // than from zero.
        watchedNum = getIntent().getIntExtra("num", 0);

        videoTime = getIntent().getIntExtra("time", 30);

        setupBackButton();
        loadCpuAd();
        showProgress();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping here sends a final report if a timer is still held.
        stopTimer();
        if (adView != null) {
            adView.onDestroy();
        }
    }

    public final void hideProgress() {
        // The flag makes repeated calls a no-op; content impressions can arrive more than once,
        // and only the first one hides the bar.
        if (progressVisible) {
            handler.removeCallbacks(progressRunnable);
            ProgressBar progressBar = binding.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            progressVisible = false;
        }
    }

    public final void setupBackButton() {
        binding.btnBack.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public final void closeActivity() {
        finish();
    }

    public final void showProgress() {
        progressVisible = true;
        // Restarting at 30 means the bar shows 30 at once and then runs through the 60 and 85
        // steps.
        progress = 30;
        postProgress();
    }

    public final void postProgress() {
        // Removing any pending run first keeps a single chain of progress updates, so a second
        // call doesn't make the bar advance twice as fast.
        handler.removeCallbacks(progressRunnable);
        binding.progressBar.setProgress(progress);
        binding.progressBar.setVisibility(View.VISIBLE);
        handler.postDelayed(progressRunnable, 1000);
    }


    public CpuAdView adView;

    public final void loadCpuAd() {
        Logger.log(TAG, "showSelectedCpuWebPage");
        // The landing-page font size and the locknews extra come from the fields at the end of the
        // class, and the sub-channel id depends on whether SdkManager reports the user as
        // verified.
        CPUWebAdRequestParam param = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(fontSize).setLpDarkMode(false)
                .setCustomUserId(CpuFeed.customUserId())
                .addExtra("locknews", lockNewsFlag)
                .setSubChannelId((SdkManager.getInstance().isVerified()) ? "103422" : "103423")
                .build();
        // loadDataError and onContentImpression both hide the loading bar, so it goes away whether
        // the feed fails or shows content.
        adView = new CpuAdView(this, "YOUR_BAIDU_APP_ID", VideoFragment.S_VIDEO_CHANNEL, param, new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void loadDataError(String message) {
                Log.d(TAG, "loadDataError: " + message);

                hideProgress();
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "onAdClick: ");
            }

            @Override
            public void onAdImpression(String impressionAdNums) {
                Log.d(TAG, "onAdImpression: impressionAdNums " + impressionAdNums);
            }

            @Override
            public void onContentClick() {
                Log.d(TAG, "onContentClick: ");
            }

            @Override
            public void onContentImpression(String impressionContentNums) {
                Log.d(TAG, "onContentImpression: impressionContentNums = " + impressionContentNums);

                hideProgress();
            }

            @Override
            public void onExitLp() {
                Log.d(TAG, "onExitLp: 退出sdk详情页");
            }

            @Override
            public void onLpContentStatus(Map<String, Object> map) {
                Log.d(TAG, "onLpContentStatus");
                // Only the act value drives the timer; the other keys are only appended to the log
                // line when they have the expected type.
                if (map != null) {
                    Object type = map.get("type");
                    Object contentId = map.get("contentId");
                    Object act = map.get("act");
                    Object vduration = map.get("vduration");
                    Object vprogress = map.get("vprogress");
                    Object webContentH = map.get("webContentH");
                    Object webScroolY = map.get("webScroolY");
                    final StringBuilder builder = new StringBuilder();
                    if (type instanceof String) {
                        builder.append("type = ").append(type);
                    }
                    if (contentId instanceof String) {
                        builder.append(",contentId = ").append(contentId);
                    }
                    if (act instanceof String) {
                        builder.append(",act =  ").append(act);
                        String actString = (String) act;
                        if (actString.equalsIgnoreCase("jump")) {
                            // do nothing;
                        }
                        if (actString.equalsIgnoreCase("scroll")) {
                            //do nothing;
                        }
                        // 开始视频
                        if (actString.equalsIgnoreCase("vstart")) {
                            // A playing video takes the place of the loading bar, so the bar is
                            // hidden before counting starts.
                            hideProgress();
                            startTimer();
                        }
                        // 恢复视频
                        if (actString.equalsIgnoreCase("vresume")) {
                            startTimer();
                        }
                        // 暂停视频
                        if (actString.equalsIgnoreCase("vpause")) {
                            // Pausing goes through stopTimer, so the total so far is reported at
                            // each pause.
                            stopTimer();
                        }
                        // 完成视频
                        if (actString.equalsIgnoreCase("vcomplete")) {
                            // do nothing;
                        }
                    }
                    if (vduration instanceof Integer) {
                        builder.append(",vduration =  ").append(vduration);
                    }
                    if (vprogress instanceof Integer) {
                        builder.append(",vprogress = ").append(vprogress);
                    }
                    if (webContentH instanceof Integer) {
                        builder.append(", webContentH = ").append(webContentH);
                    }
                    if (webScroolY instanceof Integer) {
                        builder.append(",webScroolY = ").append(webScroolY);
                    }
                    Log.d(TAG, "onLpCustomEventCallBack: " + builder.toString());
                }
            }
        });
        // Data is requested before the view is attached; the listener above handles the result
        // whenever it arrives.
        adView.requestData();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The ad view is wrapped to its content and centred in adContainer.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.adContainer.addView(adView, layoutParams);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.onPause();
            // Only when the ad view exists does backgrounding stop counting and send a report;
            // onResume counts on only if a video was being counted here.
            timerPaused = timerRunning;
            stopTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.onResume();
            // Counting resumes here with the activity when onPause stopped it, independent of any
            // vresume event.
            if (timerPaused) {
                startTimer();
            }
        }
    }

    public CountDownTimer countDownTimer;

    /**
     * The timerRunning flag makes repeated vstart, vresume and onResume calls start at most one
     * timer; once watchedNum has reached allNum, none starts.
     */
    public final void startTimer() {
        if (timerRunning || watchedNum >= allNum) return;
        // Resetting here makes the 10-tick report interval count from this start, not from an
        // earlier run.
        tickCounter = 0;
        timerRunning = true;
        // The duration runs 5 s longer than allNum ticks need from zero, so counting normally ends
        // through the watchedNum check rather than through onFinish.
        countDownTimer = new CountDownTimer(timerDuration, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                watchedNum++;
                tickCounter++;
                Logger.log(TAG, "已经看了时长 = " + watchedNum);
                // Reaching allNum ends counting, and stopTimer sends the final report; otherwise a
                // report goes out every 10 ticks.
                if (watchedNum >= allNum) {
                    stopTimer();
                } else if (tickCounter >= 10) {
                    // For example, with allNum 25 starting from 0, reports go out at 10 and 20,
                    // and stopTimer sends the last one at 25.
                    sendWatchTime();
                    tickCounter = 0;
                }
            }

            @Override
            public void onFinish() {
                // Only the flag is cleared here; countDownTimer stays set, so a later stopTimer
                // still cancels it and sends a report.
                timerRunning = false;
            }
        }.start();
    }

    public final void sendWatchTime() {
        Logger.log(TAG, "已经看了时长 (发送)= " + watchedNum);
        // A new service instance is created for each report, and the request is handed to
        // HttpClient together with a SendFinishCallback that passes false for showLoading.
        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        // The body carries the task id and the cumulative watchedNum, not the seconds added since
        // the last report.
        HttpClient.getInstance().request(apiService.reportVideoTime(getRequestBody(new CTaskVideoTime(taskId, watchedNum))), new SendFinishCallback(this, false));
    }

    public final void stopTimer() {
        // Reports are sent only when a timer is held, and clearing it makes a second stop a no-op;
        // for example, vpause followed by onPause sends a single report.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            timerRunning = false;
            countDownTimer = null;
            sendWatchTime();
        }
    }

    public int tickCounter; // 计数器，记录 onTick 的调用次数

    /**
     * The task's allNum seconds plus a 5 s margin; onCreate sets it from the intent's allNum.
     */
    public long timerDuration = allNum * 1000 + 5000;  // 设置一个大值，比如10分钟或更长
    public boolean timerRunning;
    /**
     * Set by onPause when it stopped a running timer, so onResume starts counting again.
     */
    public boolean timerPaused;

    /**
     * Used as the landing-page font size in the request that loadCpuAd builds.
     */
    public CpuLpFontSize fontSize = CpuLpFontSize.REGULAR;
    /**
     * Sent as the locknews extra of the feed request.
     */
    public String lockNewsFlag = "0";


}
