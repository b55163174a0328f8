/*
 * Runs a timed two-choice quiz screen backed by HTTP calls, with native ads and a rewarded-ad
 * payout. onCreate wires the buttons and calls initQuiz, which fetches the first question. A tap
 * on an option, or the 20-second countdown running out, goes through submitOption to submitAnswer.
 * That response both carries the next question and decides whether the correct or the wrong
 * overlay is shown. One CountDownTimer serves both the question timer and the 3-second
 * wrong-answer wait, and isWrong decides which view each tick updates. onRewardVerified posts the
 * award request, and openRewardScreen shows its result.
 */
package com.xq.qyad.ui.dati;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import app.data.JsonUtils;
import app.data.Logger;
import app.data.SdkManager;
import app.core.base.common.util.ToastUtil;
import lib.ui.core.style.ActivityStyler;
import app.shared.core.net.RequestUtils;

import com.anythink.core.api.ATAdInfo;
import com.xq.qyad.bean.dt.CTaskRewardLogid;
import com.xq.qyad.bean.dt.MDatiAnsQuestion;
import com.xq.qyad.bean.dt.MDatiData;
import com.xq.qyad.bean.dt.MTaskRewardLogid;
import com.xq.qyad.bean.dt.MdatiQuesdata;
import com.xq.qyad.databinding.ActivityDatiBinding;
import com.xq.qyad.ui.BaseAdActivity;
import com.xq.qyad.ui.dialog.RewardAdFullActivity;
import com.xy.hlzz.R;

import java.util.HashMap;

public class DatiAdActivity extends BaseAdActivity {
    /**
     * At most one timer is live: startCountdown cancels the previous one before replacing it, and
     * cancelCountdown clears the field.
     */
    public CountDownTimer countdownTimer;
    public ActivityDatiBinding binding;
    public MdatiQuesdata quesData;
    /**
     * Set by showWrongResult and cleared by loadQuestion and resetQuestion; the timer callbacks
     * read it to choose between the retry button and the question countdown.
     */
    public boolean isWrong = false;
    public boolean isCorrect = false;
    /**
     * Read from the launching intent, 0 when the extra is absent, and sent together with logId in
     * the award request.
     */
    public long taskId;
    /**
     * Taken from the last successful answer response, so an award request refers to the most
     * recently answered question.
     */
    public long logId;
    /**
     * Stays null until onRewardVerified assigns it; while it is null, openRewardScreen shows
     * nothing.
     */
    public MTaskRewardLogid taskRewardLog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dati);
        binding = ActivityDatiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActivityStyler.apply(this);
        binding.optionOneButton.setOnClickListener(this::onOption1Clicked);
        binding.optionTwoButton.setOnClickListener(this::onOption2Clicked);
        binding.ruleButton.setOnClickListener(v -> ToastUtil.show("显示规则"));
        binding.wrongCountdownButton.setOnClickListener(this::onRetryClicked);
        binding.continueButton.setOnClickListener(this::onContinueClicked);
        binding.nextButton.setOnClickListener(this::onNextClicked);
        binding.rewardButton.setOnClickListener(this::onRewardClicked);
        taskId = getIntent().getLongExtra("task_id", 0);
        initQuiz();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer callbacks from updating views or submitting a timed-out
        // answer after the screen is destroyed.
        cancelCountdown();
    }

    private void onRetryClicked(View view) {
        resetQuestion();
    }

    private void onContinueClicked(View view) {
        resetQuestion();
    }

    private void onNextClicked(View view) {
        resetQuestion();
    }

    private void onRewardClicked(View view) {
        showAnswerState(2);
    }

    @Override
    public void showAnswerState(int status) {
        // The status argument is not forwarded; the parent receives 2 on every call, and
        // afterwards all three result views are hidden.
        super.showAnswerState(2);
        binding.resultMask.setVisibility(View.GONE);
        binding.wrongLayout.setVisibility(View.GONE);
        binding.correctLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdDismissed() {
        super.onAdDismissed();
        // After an ad closes, the overlays are hidden and a fresh 20-second question timer starts.
        resetQuestion();
    }

    @Override
    public void openRewardScreen() {
        super.openRewardScreen();
        try {
            if (taskRewardLog == null) {
                return;
            }

            // Status 1 means the award was granted, and the award and txq amounts go as strings to
            // the full-screen reward activity; any other status only shows a toast.
            if (taskRewardLog.getStatus() == 1) {
                Intent intent = new Intent();
                intent.setClass(this, RewardAdFullActivity.class);
                intent.putExtra("coin", String.valueOf(taskRewardLog.getData().getAward()));
                intent.putExtra("txq", String.valueOf(taskRewardLog.getData().getTxq_num()));
                intent.putExtra("scene", 2);
                startActivityForResult(intent, 10086);
            } else {
                ToastUtil.show("领取奖励失败，请联系客服");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean loadQuestion() {
        try {
            HashMap<String, Object> params = new HashMap<>();
            // The current time in milliseconds is encrypted into b, and sign is computed after b
            // is added, so the signature covers it.
            String timeStr = String.valueOf(System.currentTimeMillis());
            params.put("b", RequestUtils.encrypt(timeStr));
            params.put("sign", RequestUtils.sign(params));
            String json = RequestUtils.get("https://openapi.service.example/wenda/quesindex", params);
            Logger.debug("DatiActivity", json);

            MDatiData data = JsonUtils.fromJson(json, MDatiData.class);

            if (data.getStatus() == 1) {
                Logger.info("DatiActivity", "getQuestion 成功");
                quesData = data.getQuesdata();
                binding.questionCountText.setText(data.getRealnum() + "题");
                binding.remainCountText.setText("(剩" + data.getSynum() + "次)");
                // The question is shown with its sequence number in front, so next 3 and question
                // text Q display as "3、Q".
                binding.questionText.setText(data.getNext() + "、" + quesData.getQuestion());
                binding.optionOneButton.setText(data.getQuesdata().getAsk1());
                binding.optionTwoButton.setText(data.getQuesdata().getAsk2());
                binding.countdownText.setText("20");
                // A new question starts in the non-wrong state, so the 20-second timer's ticks go
                // to countdownText.
                isWrong = false;
                startCountdown(20);
                return true;
            } else {
                Logger.info("DatiActivity", "getQuestion 失败");
            }
        } catch (Exception e) {
            Logger.info("DatiActivity", "getQuestion 失败 -> " + e.getMessage());
            e.printStackTrace();
        }
        // Reached when the status is not 1 or when any step throws.
        return false;
    }

    public final void initQuiz() {
        // Runs from onCreate; the result of loadQuestion is not checked, so the banner ad loads
        // whether or not a question arrived.
        setupCloseButton();
        loadQuestion();
        loadBannerAd();
    }

    public final void setupCloseButton() {
        binding.closeButton.setOnClickListener(view -> onCloseClicked(view));
    }

    /**
     * Index 0 and 1 send the option text; any other index, such as -1 from a timeout, sends the
     * literal "false". Before a question has loaded there is nothing to answer.
     */
    public final void submitOption(int optionIndex) {
        if (quesData == null) {
            return;
        }
        // The question timer is stopped first, so its onFinish cannot send a second, timed-out
        // answer for the same question.
        cancelCountdown();
        String selectedSubmit = "false";
        if (optionIndex == 0) {
            selectedSubmit = quesData.getAsk1();
        } else if (optionIndex == 1) {
            selectedSubmit = quesData.getAsk2();
        }
        // The option text itself is what gets sent; for example, tapping the second button sends
        // quesData.getAsk2().
        submitAnswer(selectedSubmit);
    }

    public final boolean submitAnswer(String answer) {
        try {

            HashMap<String, Object> params = new HashMap<>();
            String ts = String.valueOf(System.currentTimeMillis());
            params.put("b", RequestUtils.encrypt(ts));
            params.put("answer", answer);
            // The id of the question being answered, read before quesData is replaced below by the
            // next question.
            params.put("qid", String.valueOf(quesData.getItemid()));
            params.put("sign", RequestUtils.sign(params));
            String json = RequestUtils.get("https://openapi.service.example/wenda/answerques", params);
            Logger.debug("DatiActivity", json);
            MDatiAnsQuestion data = JsonUtils.fromJson(json, MDatiAnsQuestion.class);

            if (data.getStatus() == 1) {
                Logger.info("DatiActivity", "getQuestion 成功");
                logId = data.getLogid();
                // The response already holds the next question, so the screen switches to it now
                // while the result overlay covers it.
                quesData = data.getQuesdata();
                binding.questionCountText.setText(data.getRealnum() + "题");
                binding.remainCountText.setText("(剩" + data.getSynum() + "次)");
                binding.questionText.setText(data.getNext() + "、" + quesData.getQuestion());
                binding.optionOneButton.setText(data.getQuesdata().getAsk1());
                binding.optionTwoButton.setText(data.getQuesdata().getAsk2());
                loadBannerAd();
                // An is_correct of 1 shows the correct overlay; any other value shows the wrong
                // overlay and its 3-second wait.
                if (data.getIs_correct() == 1) {
                    showCorrectResult(data);
                } else {
                    showWrongResult(data);
                }
                return true;
            } else {
                Logger.info("DatiActivity", "getQuestion 失败");
            }
        } catch (Exception e) {
            Logger.info("DatiActivity", "getQuestion 失败 -> " + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onOption1Clicked(View view) {
        submitOption(0);
    }

    private void onOption2Clicked(View view) {
        submitOption(1);
    }

    public final void showWrongResult(MDatiAnsQuestion resp) {
        // Set before the 3-second timer starts, so its ticks write to the retry button rather than
        // to the question countdown.
        isWrong = true;
        binding.resultMask.setVisibility(View.VISIBLE);
        binding.wrongLayout.setVisibility(View.VISIBLE);
        binding.answerTitleText.setText(resp.getAnswer_title());
        binding.trueAnswerText.setText(resp.getTrue_answer());
        binding.wrongCountdownButton.setText("3s");
        // The retry button stays disabled until the timer's onFinish makes it clickable again.
        binding.wrongCountdownButton.setClickable(false);
        startCountdown(3);
        loadExtraAd();
    }

    public final void loadBannerAd() {
        View view = binding.nativeAdView.findViewById(R.id.self_render_view);
        // The container and its self-render child are registered with the base class before the ad
        // request is made.
        setNativeAdView(binding.nativeAdView, view);
        loadNativeAd(2);
    }

    /**
     * Works like loadBannerAd, but binds the second native ad container before making the same
     * request.
     */
    public void loadExtraAd() {
        View view = binding.extraNativeAdView.findViewById(R.id.self_render_viewex);
        setNativeAdView(binding.extraNativeAdView, view);
        loadNativeAd(2);
    }

    /**
     * No question is fetched here, because the question from the last answer response is already
     * on screen; only the overlays and flags are reset, and the timer restarts at 20.
     */
    public final void resetQuestion() {
        binding.resultMask.setVisibility(View.GONE);
        binding.wrongLayout.setVisibility(View.GONE);
        binding.continueButton.setVisibility(View.INVISIBLE);
        binding.correctLayout.setVisibility(View.GONE);
        isWrong = false;
        isCorrect = false;
        binding.countdownText.setText("20");
        startCountdown(20);
    }

    @Override
    public void onRewardVerified(ATAdInfo info) {
        super.onRewardVerified(info);

        try {
            // The ad's eCPM is sent as a string along with taskId and logId, and the parsed reply
            // is kept for openRewardScreen.
            String json = RequestUtils.post("https://openapi.service.example/taskcenter/send_award", new CTaskRewardLogid(taskId, logId, String.valueOf(info.getEcpm())));
            Logger.debug("DatiActivity", json);
            taskRewardLog = JsonUtils.fromJson(json, MTaskRewardLogid.class);
            // Coins and txq are credited locally from the reply; if any step throws, the remaining
            // steps are skipped and only the exception is logged.
            SdkManager.getInstance().addCoins(taskRewardLog.getData().getAward());
            SdkManager.getInstance().addTxqNum(taskRewardLog.getData().getTxq_num());

        } catch (Exception e) {
            Logger.info("DatiActivity", "getQuestion 失败 -> " + e.getMessage());
            e.printStackTrace();
        }
    }

    public final void showCorrectResult(MDatiAnsQuestion resp) {
        isCorrect = true;
        binding.correctLayout.setVisibility(View.VISIBLE);
        binding.resultMask.setVisibility(View.VISIBLE);
        binding.correctTitleText.setText("答题正确红包");
    }

    public final void startCountdown(long seconds) {
        // Cancelling first keeps a single live timer, so a restart never leaves an older one that
        // later fires onFinish.
        cancelCountdown();
        // Ticks once per second over seconds × 1000 ms; for example, 20 gives 20000 ms.
        countdownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (DatiAdActivity.this.isFinishing()) {
                    return;
                }
                // Whole seconds left, rounded down by integer division, so 14500 ms displays as
                // 14.
                long sec = millisUntilFinished / 1000;
                if (isWrong) {
                    binding.wrongCountdownButton.setText(sec + "s");
                } else {
                    binding.countdownText.setText(String.valueOf(sec));
                }
            }

            @Override
            public void onFinish() {
                // When the wrong-answer wait ends, the retry button gets its label back and
                // becomes clickable, and continueButton appears.
                if (isWrong) {
                    binding.wrongCountdownButton.setText("继续答题");
                    binding.continueButton.setVisibility(View.VISIBLE);
                    binding.wrongCountdownButton.setClickable(true);
                } else {
                    // time ran out without a choice: submit as unanswered
                    submitOption(-1);
                }
            }
        }.start();
    }

    public final void cancelCountdown() {
        // Does nothing when no timer exists; clearing the field lets later calls see that no timer
        // is running.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }
}
