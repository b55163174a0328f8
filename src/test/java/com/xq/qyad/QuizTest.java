/*
 * Runs the quiz screen, DatiAdActivity, against the stub server's questions. It covers showing a
 * question and its countdown, answering right, wrong or not at all, claiming through the reward
 * video, and placing the native ads. open gives consent, starts the quiz from a host activity with
 * task id 1003 and returns the started screen. text joins TextViews' texts with single spaces so a
 * whole screen can be compared in one assertion, and server.quizLog records each answer the stub
 * received.
 */
package com.xq.qyad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.xq.qyad.databinding.ActivityDatiBinding;
import com.xq.qyad.ui.dati.DatiAdActivity;
import com.xq.qyad.ui.dialog.RewardAdFullActivity;
import com.xy.hlzz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.data.ActivityLauncher;
import app.data.SdkManager;

/** The quiz, started as the task tab starts it, against the stub server's questions. */
public class QuizTest extends ServerTest {

    private DatiAdActivity open() {
        consented();
        // Any Activity can start the quiz; this one only hosts the start.
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        // 1003 is the task id that the reward claim later sends back as task_id.
        ActivityLauncher.startDatiAdActivity(tab, 1003);
        return startNext(tab, DatiAdActivity.class);
    }

    private static String text(View... views) {
        StringBuilder sb = new StringBuilder();
        for (View v : views) {
            // Adds a space only between texts, never before the first.
            sb.append(sb.length() > 0 ? " " : "").append(((TextView) v).getText());
        }
        return sb.toString();
    }

    @Test
    public void showsASignedQuestionAndRunsItsCountdown() {
        ActivityDatiBinding b = open().binding;
        assertTrue(server.calls.contains("wenda/quesindex"));
        // The first question, its remaining tries, both options and a countdown starting at 19.
        assertEquals("1题 (剩10次) 1、“画蛇添足”比喻什么？ 多此一举 锦上添花 19", text(b.questionCountText, b.remainCountText,
                b.questionText, b.optionOneButton, b.optionTwoButton, b.countdownText));
        // The countdown drops one per second: 1 s gives 18, and 5 more give 13.
        idle(1000);
        assertEquals("18", text(b.countdownText));
        idle(5000);
        assertEquals("13", text(b.countdownText));
    }

    @Test
    public void rightWrongAndTimedOutAnswersEachLeaveTheNextQuestionInPlace() {
        ActivityDatiBinding b = open().binding;
        // A right answer shows the right-answer layout and already loads question 2, with tries
        // down from 10 to 9.
        click(b.getRoot(), R.id.option_one_button);
        assertEquals(View.VISIBLE, b.correctLayout.getVisibility());
        assertEquals("2、一年有几个季度？ (剩9次)", text(b.questionText, b.remainCountText));
        click(b.getRoot(), R.id.next_button);
        assertEquals(View.GONE, b.correctLayout.getVisibility());

        click(b.getRoot(), R.id.option_one_button);
        assertEquals(View.VISIBLE, b.wrongLayout.getVisibility());
        // A wrong answer shows the true answer and a 3 s button that cannot be clicked. It reads
        // 2s after 1 s and accepts clicks only after 3 s in all.
        assertEquals("回答错误 四个 3s", text(b.answerTitleText, b.trueAnswerText, b.wrongCountdownButton));
        assertFalse(b.wrongCountdownButton.isClickable());
        idle(1000);
        assertEquals("2s", text(b.wrongCountdownButton));
        assertFalse(b.wrongCountdownButton.isClickable());
        idle(2000);
        assertEquals("继续答题", text(b.wrongCountdownButton));
        assertTrue(b.wrongCountdownButton.isClickable());
        click(b.getRoot(), R.id.wrong_countdown_button);
        assertEquals(View.GONE, b.wrongLayout.getVisibility());
        assertEquals(View.GONE, b.resultMask.getVisibility());

        // Question 3 is left unanswered. At 19 s only two answers are logged; at 20 s the timeout
        // sends a third, logged as false and wrong.
        idle(19000);
        assertEquals(2, server.quizLog.size());
        idle(1000);
        assertEquals(Arrays.asList("301 多此一举 right", "302 三个 wrong", "303 false wrong"), server.quizLog);
        assertEquals(View.VISIBLE, b.wrongLayout.getVisibility());
        // After the timeout the wrong layout is up and question 4 is already in place.
        assertEquals("4、水在标准大气压下多少度沸腾？", text(b.questionText));
    }

    @Test
    public void theRewardVideoClaimsTheRightAnswerAndOpensTheRewardScreen() {
        DatiAdActivity dati = open();
        long coins = SdkManager.getInstance().getCoins();
        click(dati.binding.getRoot(), R.id.option_one_button);
        click(dati.binding.getRoot(), R.id.reward_button);
        idle(100);
        // The claim carries the quiz task id, the logid 5001 the stub issued, and the ad's ecpm.
        JsonObject claim = server.lastRequest.get("taskcenter/send_award");
        assertEquals("1003 5001 12.5", claim.get("task_id").getAsString() + " " + claim.get("logid").getAsString()
                + " " + claim.get("ecpm").getAsString());
        // The claim credits 300 coins and 1 ticket: the balance goes from 5000 to 5300, and
        // SdkManager's coins rise by 300.
        assertEquals(5300, server.balance);
        assertEquals(1, server.tickets);
        assertEquals(coins + 300, (long) SdkManager.getInstance().getCoins());
        assertEquals(View.GONE, dati.binding.correctLayout.getVisibility());
        RewardAdFullActivity reward = startNext(dati, RewardAdFullActivity.class);
        // The reward screen opens with scene 2 and shows both rewards.
        assertEquals(2, reward.scene);
        assertEquals("+300 金币 +1", text(reward.coinText, reward.txqText));
    }

    @Test
    public void aRefusedClaimToastsAndOpensNothing() {
        DatiAdActivity dati = open();
        long coins = SdkManager.getInstance().getCoins();
        click(dati.binding.getRoot(), R.id.option_one_button);
        // Locks server while clearing quizLogids so the stub's own thread does not see them
        // mid-change; with no known logid the claim is refused.
        synchronized (server) {
            server.quizLogids.clear();
        }
        click(dati.binding.getRoot(), R.id.reward_button);
        idle(100);
        // The refusal toasts, opens no reward screen and leaves both coins and the 5000 balance
        // unchanged.
        assertEquals("领取奖励失败，请联系客服", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dati).getNextStartedActivity());
        assertEquals(coins, (long) SdkManager.getInstance().getCoins());
        assertEquals(5000, server.balance);
    }

    @Test
    public void noTriesLeftShowsNoQuestionAndSendsNoAnswer() {
        // With zero tries no question is shown. Neither a tap nor 25 s, longer than the 20 s
        // timeout, sends an answer.
        server.quizTries = 0;
        ActivityDatiBinding b = open().binding;
        assertEquals("", text(b.questionText));
        b.optionOneButton.performClick();
        idle(25000);
        assertTrue(server.quizLog.isEmpty());
    }

    @Test
    public void theBannerAdShowsUnderTheQuestionAndTheExtraAdInTheWrongOverlay() {
        DatiAdActivity dati = open();
        ActivityDatiBinding b = dati.binding;
        // A banner native ad shows under the question.
        assertEquals(View.VISIBLE, b.nativeAdView.getVisibility());
        assertEquals("推荐内容 native_2", text(b.nativeAdView.findViewById(R.id.native_title)));
        // A wrong answer moves the extra native ad into the wrong layout and makes it the
        // activity's nativeAdContainer.
        click(b.getRoot(), R.id.option_two_button);
        assertSame(b.wrongLayout, b.extraNativeAdView.getParent());
        assertSame(b.extraNativeAdView, dati.nativeAdContainer);
        assertEquals(View.VISIBLE, b.extraNativeAdView.getVisibility());
        assertEquals("推荐内容 native_2", text(b.extraNativeAdView.findViewById(R.id.native_title)));
    }
}
