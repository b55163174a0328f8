/*
 * Starts the task-tab and home-tab reward screens against the stub server: the app-open task, the
 * unlocked task, the ad-video tasks, sign-in, and the reward screen they all end on. openTaskTab
 * opens MainActivity on tab 2 and waits for the task list. tapRow taps a task row's button and
 * hands back the started intent, which tests build into an activity. Each claim is checked on the
 * stub's task status, on SdkManager's coins and, through assertRewardScreen, on the coin, ticket
 * and scene extras given to RewardAdFullActivity.
 */
package com.xq.qyad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xq.qyad.ui.MainActivity;
import com.xq.qyad.ui.ccy.CCYAdActivity;
import com.xq.qyad.ui.dialog.LahuoDialogActivity;
import com.xq.qyad.ui.dialog.LaxinDialogActivity;
import com.xq.qyad.ui.dialog.RewardAdFullActivity;
import com.xq.qyad.ui.kanzhuan.KanzhuanActivity;
import com.xq.qyad.ui.news.NewsFragment;
import com.xq.qyad.ui.sign.SignAdActivity;
import com.xq.qyad.ui.task.TaskFragment;
import com.xq.qyad.ui.zhuanpan.ZpAdActivity;
import com.xy.hlzz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import app.data.ActivityLauncher;
import app.data.SdkManager;
import app.data.SpUtils;

/** App-open, unlock, ad-task and reward screens, started from the task and home tabs. */
public class RewardScreensTest extends ServerTest {
    /**
     * Package of the app that the app-open task launches; the test registers it with the package
     * manager.
     */
    private static final String PARTNER = "com.example.partner";
    private ActivityController<MainActivity> main;
    private TaskFragment task;

    /** Opens the app (today stored as LoadingActivity does) on its task tab. */
    private void openTaskTab() {
        consented();
        SpUtils.setOpenDay(TODAY);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The task tab is selected only after the config has loaded.
        waitFor("config", () -> SdkManager.getInstance().baseConfig != null);
        main.get().tabNavigator.setSelect(2);
        task = (TaskFragment) main.get().fragments.get(2);
        // Both the binding and the task data must exist before rows can be tapped.
        waitFor("task list", () -> task.binding != null && task.taskData != null);
    }

    /** Taps the button of the task row with this id and returns the intent it started. */
    private Intent tapRow(long id) {
        // Adapter positions follow the order of server.tasks, so the task's index there is its
        // row.
        int pos = server.tasks.indexOf(server.task(id));
        RecyclerView list = task.binding.recyclerView;
        // The row may be off screen, and layout after scrolling happens on later frames, so each
        // poll idles 20 ms until the holder exists.
        list.scrollToPosition(pos);
        waitFor("row " + id, () -> {
            idle(20);
            return list.findViewHolderForAdapterPosition(pos) != null;
        });
        list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.sign_btn).performClick();
        // The intent MainActivity started for the tapped row is consumed here.
        return shadowOf(main.get()).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the reward screen the given activity starts, and checks what it is given. */
    private void assertRewardScreen(Activity from, String coin, String txq, int scene) {
        // Peeks while waiting, which leaves the intent in place, then consumes it once it is
        // there.
        waitFor("reward screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent reward = shadowOf(from).getNextStartedActivity();
        assertEquals(RewardAdFullActivity.class.getName(), reward.getComponent().getClassName());
        // Compares coin/txq/scene as one string, so a failure shows all three.
        assertEquals(coin + "/" + txq + "/" + scene, reward.getStringExtra("coin") + "/" + reward.getStringExtra("txq") + "/" + reward.getIntExtra("scene", 0));
    }

    @Test
    public void appOpenTaskOpensTheAppAndClaimsOnceAfterFiveSeconds() {
        openTaskTab();
        ComponentName partner = new ComponentName(PARTNER, PARTNER + ".Main");
        // Registers the partner with a MAIN/LAUNCHER filter so the package manager can resolve it
        // as launchable.
        shadowOf(main.get().getPackageManager()).addActivityIfNotPresent(partner);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.get().getPackageManager()).addIntentFilterForActivity(partner, launcher);

        ActivityController<LahuoDialogActivity> c = Robolectric.buildActivity(LahuoDialogActivity.class, tapRow(1009)).setup();
        LahuoDialogActivity d = c.get();
        assertEquals("1000", text(d, R.id.coin_text));
        assertEquals("+2", text(d, R.id.cash_text));
        // The claim button stays hidden until the app has been opened.
        assertEquals(View.GONE, d.findViewById(R.id.claim_button).getVisibility());
        d.findViewById(R.id.open_app_button).performClick();
        assertEquals(partner, shadowOf(d).getNextStartedActivity().getComponent());
        assertTrue(d.findViewById(R.id.open_app_button).isClickable());
        // Setting openAppTime 6 s back between pause and resume acts as returning after more than
        // five seconds away, which reveals the claim button.
        c.pause();
        d.openAppTime = System.currentTimeMillis() - 6000;
        c.resume();
        assertEquals(View.VISIBLE, d.findViewById(R.id.claim_button).getVisibility());

        long coins = SdkManager.getInstance().getCoins();
        // Status 4 makes the stub refuse the claim: the dialog stays open and coins do not change.
        server.task(1009).task_status = 4;
        d.findViewById(R.id.claim_button).performClick();
        waitFor("refused claim", () -> d.loadingCount == 0);
        assertFalse(d.isFinishing());
        assertEquals(coins, (long) SdkManager.getInstance().getCoins());

        // With status 1 the claim succeeds. The task becomes status 4, 1000 coins are added, and
        // the reward screen opens from MainActivity with scene 9.
        server.task(1009).task_status = 1;
        d.findViewById(R.id.claim_button).performClick();
        waitFor("claim", d::isFinishing);
        assertEquals(4, server.task(1009).task_status);
        assertEquals(coins + 1000, (long) SdkManager.getInstance().getCoins());
        assertRewardScreen(main.get(), "1000", "2", 9);
    }

    @Test
    public void appNotInstalledToastsAndReportsStatusThree() {
        // A task with no tickets hides the cash text.
        server.task(1009).txq_num = 0;
        openTaskTab();
        LahuoDialogActivity d = start(LahuoDialogActivity.class, tapRow(1009));
        assertEquals(View.GONE, d.findViewById(R.id.cash_text).getVisibility());
        // With the partner not installed, the tap toasts, starts nothing and reports status 3, and
        // the dialog stays open.
        d.findViewById(R.id.open_app_button).performClick();
        assertEquals("找不到当前应用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(d).getNextStartedActivity());
        waitFor("status 3 report", () -> server.lahuoMissing.contains("9001") && d.loadingCount == 0);
        assertFalse(d.isFinishing());
    }

    @Test
    public void unlockedTaskClaimOpensTheRewardScreen() {
        // vtimes is set before the tab loads the task.
        server.task(1008).vtimes = 3;
        openTaskTab();
        LaxinDialogActivity d = start(LaxinDialogActivity.class, tapRow(1008));
        assertEquals("800", text(d, R.id.coin_text));
        assertEquals("+2", text(d, R.id.cash_text));
        // The claim sets status 4, takes coins from 0 to 800, and opens the reward screen with
        // scene 8.
        d.findViewById(R.id.claim_button).performClick();
        waitFor("claim", d::isFinishing);
        assertEquals(4, server.task(1008).task_status);
        assertEquals(800, (long) SdkManager.getInstance().getCoins());
        assertRewardScreen(main.get(), "800", "2", 8);
    }

    @Test
    public void adTasksPlayTheVideoClaimAndOpenTheRewardScreen() {
        openTaskTab();
        // Each row holds a task id, the screen its row opens, and the scene its reward screen
        // gets.
        Object[][] rows = {{1001L, KanzhuanActivity.class, 1}, {1002L, CCYAdActivity.class, 2}, {1015L, ZpAdActivity.class, 15}};
        long coins = 0;
        for (Object[] row : rows) {
            long id = (Long) row[0];
            @SuppressWarnings("unchecked")
            Activity ad = start((Class<? extends Activity>) row[1], tapRow(id));
            // Each screen claims by itself. Every task pays 300 coins and 1 ticket, so coins grow
            // 300, 600, 900.
            waitFor("claim of " + id, () -> server.task(id).task_status == 4);
            assertRewardScreen(ad, "300", "1", (Integer) row[2]);
            coins += 300;
            assertEquals(coins, (long) SdkManager.getInstance().getCoins());
        }
        // Opening the already-claimed task 1002 again is refused with a toast and starts no reward
        // screen.
        ActivityLauncher.startCCYAdActivity(main.get(), 1002);
        Activity again = startNext(main.get(), CCYAdActivity.class);
        waitFor("refusal", () -> "领取奖励失败，请联系客服".equals(ShadowToast.getTextOfLatestToast()));
        idle(100);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void signInFromHomeOpensTheRewardScreenAndTheSignRowCountsIt() {
        openTaskTab();
        // Before signing, 365 days remain.
        assertEquals("还需连续签到365天，直接到账", task.binding.signDay.getText().toString());
        main.get().tabNavigator.setSelect(0);
        idle(100);
        ((NewsFragment) main.get().fragments.get(0)).binding.sign.performClick();
        Activity sign = startNext(main.get(), SignAdActivity.class);
        // Sign-in records day 1 and pays 100 coins and no ticket, with scene 5.
        waitFor("sign-in", () -> server.signDays == 1);
        assertRewardScreen(sign, "100", "0", 5);
        assertEquals(100, (long) SdkManager.getInstance().getCoins());
        // After a pause and resume, the sign row shows 364 days.
        main.pause().resume();
        waitFor("sign row", () -> task.binding.signDay.getText().toString().equals("还需连续签到364天，直接到账"));

        ((NewsFragment) main.get().fragments.get(0)).binding.sign.performClick();
        // A second sign-in on the same day is refused with a toast; the stub still counts one day
        // and no reward screen opens.
        Activity again = startNext(main.get(), SignAdActivity.class);
        waitFor("refusal", () -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.signDays);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void rewardScreenOffersOneDoubleAndReturnsToTheCaller() {
        openTaskTab();
        main.get().startRewardActivity(2, "300", "0");
        Intent given = shadowOf(main.get()).getNextStartedActivity();
        // notShowAgain added to the intent MainActivity built hides the double button.
        given.putExtra("notShowAgain", true);
        RewardAdFullActivity quiet = start(RewardAdFullActivity.class, given);
        assertEquals("+300 金币", text(quiet, R.id.coin_text));
        // A ticket count of "0" hides the ticket row.
        assertEquals(View.GONE, quiet.findViewById(R.id.txq_layout).getVisibility());
        assertEquals(View.GONE, quiet.doubleButton.getVisibility());

        main.get().startRewardActivity(2, "300", "1");
        RewardAdFullActivity r = startNext(main.get(), RewardAdFullActivity.class);
        assertEquals("+1", text(r, R.id.txq_text));
        assertEquals(View.VISIBLE, r.doubleButton.getVisibility());
        // Doubling plays one more video, which the stub counts. The screen is retitled and shows
        // and credits 125 coins, and SdkManager counts one double today.
        r.doubleButton.performClick();
        waitFor("double", () -> r.doubleButton.getVisibility() == View.GONE);
        assertEquals(1, server.todayVideo);
        assertEquals("翻倍奖励", text(r, R.id.title_text));
        assertEquals("+125 金币", text(r, R.id.coin_text));
        assertEquals(1, SdkManager.getInstance().todayDoubleNum);
        assertEquals(125, (long) SdkManager.getInstance().getCoins());
        // Closing finishes the screen with RESULT_OK for the caller.
        r.findViewById(R.id.close_button).performClick();
        assertTrue(r.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(r).getResultCode());

        // A third screen offers no double once one has been taken today.
        main.get().startRewardActivity(2, "300", "1");
        RewardAdFullActivity limited = startNext(main.get(), RewardAdFullActivity.class);
        assertEquals(View.GONE, limited.doubleButton.getVisibility());
    }
}
