/*
 * Tests the task tab, MainActivity tab 2, against the stub server. openTab consents, builds
 * MainActivity, waits for the tips and for the task list, then clears any started activities, so
 * each test sees only what its own taps start. Rows are looked up by task id: item finds the id in
 * the fragment's daily list and row turns that index into the recycler's view holder. Tests set
 * fields on the server, tap row buttons and then check the intents started, the toasts, the button
 * texts and the server's counters; pull reloads the list through the swipe listener.
 */
package com.xq.qyad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xq.qyad.bean.task.MTaskItem;
import com.xq.qyad.bean.task.MTaskListData;
import com.xq.qyad.ui.MainActivity;
import com.xq.qyad.ui.dialog.LaxinDialogActivity;
import com.xq.qyad.ui.dialog.RewardAdFullActivity;
import com.xq.qyad.ui.task.TaskFragment;
import com.xq.qyad.ui.tixian.TixianActivity;
import com.xy.hlzz.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.List;

import app.core.base.net.HttpClient;
import app.data.SdkManager;

/** Task tab (MainActivity tab 2) against the stub server: list, row taps, claims, voice and unlock. */
public class TaskTabTest extends ServerTest {
    /**
     * Both fields are set by openTab, which every test calls first.
     */
    private MainActivity main;
    private TaskFragment task;

    private void openTab() {
        consented();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tips come with the start-up answers, so the tab is selected only after they have
        // been handled.
        waitFor("tips", () -> !SdkManager.getInstance().getTxTips().isEmpty());
        main.tabNavigator.setSelect(2);
        task = (TaskFragment) main.fragments.get(2);
        // The adapter exists only after the answer with the task list has been handled.
        waitFor("task list", () -> task.adapter != null);
        idle(100);
        // Intents started during start-up are dropped here, so next() sees only intents that a tap
        // caused.
        shadowOf(main).clearNextStartedActivities();
    }

    /**
     * get() throws NoSuchElementException when the loaded daily list has no task with this id.
     */
    private MTaskItem item(long id) {
        return task.taskData.getTask_list().getDaily().stream().filter(t -> t.getId() == id).findFirst().get();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so this helper
     * only reaches rows that are currently bound.
     */
    private View row(long id) {
        List<MTaskItem> daily = task.taskData.getTask_list().getDaily();
        return task.binding.recyclerView.findViewHolderForAdapterPosition(daily.indexOf(item(id))).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private String btn(long id) {
        return text(row(id), R.id.sign_btn);
    }

    private void tap(long id) {
        click(row(id), R.id.sign_btn);
        idle(100);
    }

    /** Pulls the list down as the swipe gesture does; waits until the spinner stops. */
    private void pull() throws Exception {
        // Earlier requests must finish first, so that none of their answers lands while the reload
        // is being checked.
        settle();
        // The listener is private to SwipeRefreshLayout, so it is read by reflection and called
        // the way the swipe gesture would call it.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        // The spinner is turned on first, as the gesture leaves it. The wait ends once the
        // fragment turns it off, which the offline pull in the first test shows also happens when
        // the reload fails.
        task.binding.refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(task.binding.refresh)).onRefresh();
        waitFor("reload", () -> !task.binding.refresh.isRefreshing());
        idle(100);
    }

    /**
     * Polls, because the activity may start only after an answer comes back on another thread. The
     * one-element array lets the lambda keep the intent it took.
     */
    private Intent next(Class<?> type) {
        Intent[] got = {null};
        waitFor(type.getSimpleName(), () -> (got[0] = shadowOf(main).getNextStartedActivity()) != null);
        idle(100);
        assertEquals(type.getName(), got[0].getComponent().getClassName());
        return got[0];
    }

    /**
     * Coin and txq are compared as strings because the reward screen receives them as string
     * extras.
     */
    private void assertReward(Class<?> type, String coin, String txq, int scene) {
        Intent i = next(type);
        assertEquals(coin, i.getStringExtra("coin"));
        assertEquals(txq, i.getStringExtra("txq"));
        assertEquals(scene, i.getIntExtra("scene", 0));
    }

    /**
     * Both sign counters on the server are set to 2 before the tab loads.
     */
    @Test
    public void listShowsRowsSignChallengeTipsAndReloads() throws Exception {
        server.sevenSignDays = 2;
        server.signDays = 2;
        openTab();
        assertEquals("领取", btn(2011));
        assertEquals("已完成", btn(2010));
        assertEquals("去完成 | 看赚 | +300 | 1 | 观看视频领金币 | 0/1 |", texts(row(1001)));
        assertEquals("阅读文章(0/5)", text(row(1014), R.id.title));
        assertEquals(View.INVISIBLE, row(1014).findViewById(R.id.progress_num).getVisibility());
        assertEquals("还未解锁，继续看2个视频进行解锁该任务", text(row(1008), R.id.content));
        // The countdown row shows seconds followed by S. It must start above 110 and at most 120,
        // and it must drop by one for each second of looper time.
        int s = Integer.parseInt(btn(2016).replace("S", ""));
        assertTrue(s > 110 && s <= 120);
        idle(1000);
        assertEquals((s - 1) + "S", btn(2016));
        idle(1000);
        assertEquals((s - 2) + "S", btn(2016));

        // The sign and challenge views follow the server's counters: the second day is marked
        // signed, day 3 shows its surprise label, and the challenge shows 7 days with the get
        // image.
        assertEquals("还需连续签到363天，直接到账", task.binding.signDay.getText().toString());
        assertEquals(View.VISIBLE, task.binding.dayLayout2.signed.getVisibility());
        assertEquals("惊喜 | 3天 |", texts(task.binding.dayLayout3.getRoot()));
        assertEquals(View.INVISIBLE, task.binding.dayLayout4.rightIcon.getVisibility());
        assertEquals("已完成7天", task.binding.changeDays.getText().toString());
        assertEquals("已提", task.binding.changeLayout7.status.getText().toString());
        assertEquals(R.mipmap.ic_task_change_get, shadowOf(task.binding.changeGet.getBackground()).getCreatedFromResId());

        // The tip text must change within two seconds of looper time.
        String tip = task.binding.tips.getText().toString();
        idle(2000);
        assertNotEquals(tip, task.binding.tips.getText().toString());

        // With award status 0 the challenge layout is hidden on the next load, and task 1001 set
        // to status 3 makes its button read as claimable.
        server.awardStatus = 0;
        server.task(1001).task_status = 3;
        pull();
        assertEquals(View.GONE, task.binding.changeLayout.getVisibility());
        assertEquals("领取", btn(1001));

        // With the base URL pointing at port 1 the reload gets no data, and the fragment keeps the
        // same data object and the same row labels.
        System.setProperty(HttpClient.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        MTaskListData old = task.taskData;
        pull();
        assertSame(old, task.taskData);
        assertEquals("领取", btn(1001));
    }

    /**
     * Recreates the fragment's view and checks that the list and the sign views come back, then
     * that an expired countdown starts again on the next fetch.
     */
    @Test
    public void aRecreatedViewShowsTheListAndAFinishedCountdownRestartsOnTheNextFetch() throws Exception {
        server.sevenSignDays = 2;
        openTab();
        settle();
        FragmentManager fm = main.getSupportFragmentManager();
        // Detaching and reattaching recreates the fragment's view; the new recycler must be given
        // the adapter that already exists.
        fm.beginTransaction().detach(task).commitNow();
        fm.beginTransaction().attach(task).commitNow();
        assertSame(task.adapter, task.binding.recyclerView.getAdapter());
        settle();
        idle(100);
        assertEquals("已提", task.binding.changeLayout7.status.getText().toString());
        assertEquals(View.VISIBLE, task.binding.dayLayout1.signed.getVisibility());

        // 125 s of looper time runs the countdown past its largest start value of 120 s. The pull
        // must then start a fresh countdown that ticks again.
        idle(125000);
        pull();
        int s = Integer.parseInt(btn(2016).replace("S", ""));
        idle(1000);
        assertEquals((s - 1) + "S", btn(2016));
    }

    /**
     * The claim on 2011 is sent and then the fragment is removed before the answer arrives.
     */
    @Test
    public void leavingDuringAClaimOpensNothingWhileTheServerPays() {
        openTab();
        settle();
        click(row(2011), R.id.sign_btn);
        // commitNow removes the fragment at once, so it is already gone when settle delivers the
        // claim answer. The server still records status 4, but no activity starts.
        main.getSupportFragmentManager().beginTransaction().remove(task).commitNow();
        settle();
        assertEquals(4, server.task(2011).task_status);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Each case holds the task id, the screen class under com.xq.qyad.ui, and the extra that
     * carries the id, or null where no id extra is checked.
     */
    @Test
    public void toDoRowsOpenTheirScreensWithExtras() {
        openTab();
        // The three feed screens also get times, vtimes and jg_time as the allNum, num and time
        // extras.
        Object[][] cases = {{1001L, "kanzhuan.KanzhuanActivity", "taskId"}, {1002L, "ccy.CCYAdActivity", "task_id"},
                {1003L, "dati.DatiAdActivity", "task_id"}, {1015L, "zhuanpan.ZpAdActivity", "task_id"},
                {1006L, "tixian.TixianActivity", null}, {1014L, "zixun.ZixunActivity", "taskId"},
                {1017L, "zixun.ZixunVideoCountActivity", "taskId"}, {1018L, "zixun.ZixunVideoTimeActivity", "taskId"}};
        for (Object[] c : cases) {
            long id = (Long) c[0];
            tap(id);
            Intent i = shadowOf(main).getNextStartedActivity();
            assertEquals("com.xq.qyad.ui." + c[1], i.getComponent().getClassName());
            if (c[2] != null) {
                assertEquals(id, i.getLongExtra((String) c[2], 0));
            }
            if (c[1].toString().startsWith("zixun")) {
                MTaskItem t = item(id);
                assertEquals(t.getTimes(), i.getIntExtra("allNum", -1));
                assertEquals(t.getVtimes(), i.getIntExtra("num", -1));
                assertEquals(t.getJg_time(), i.getIntExtra("time", -1));
            }
        }
        // Row 1009 starts a dialog whose extras hold the log id, the package name and the coin and
        // txj values given by the server.
        tap(1009);
        Intent lahuo = next(com.xq.qyad.ui.dialog.LahuoDialogActivity.class);
        assertEquals("9001 com.example.partner 1000 2", lahuo.getStringExtra("logId") + " " + lahuo.getStringExtra("packageName")
                + " " + lahuo.getStringExtra("coinValue") + " " + lahuo.getStringExtra("txjValue"));
        // Rows 1010 and 1011 start MainActivity on tabs 0 and 1.
        tap(1010);
        assertEquals(0, next(MainActivity.class).getIntExtra("index", -1));
        tap(1011);
        assertEquals(1, next(MainActivity.class).getIntExtra("index", -1));
        // The finished row 2010 and the countdown row 2016 start nothing.
        tap(2010);
        tap(2016);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Rows 1007 and 1016 pay 200 and 100 coins. Each tap shows the reward screen with those coins,
     * txq 0 and the row's scene, reports ad_id 12.5, raises vtimes to 1, credits the coins
     * locally, reloads the list and shows 1 out of times.
     */
    @Test
    public void videoTaskAdCreditsTheRewardAndReloads() {
        openTab();
        long[][] rows = {{1007, 200}, {1016, 100}};
        for (long[] r : rows) {
            long coins = SdkManager.getInstance().getCoins();
            MTaskListData old = task.taskData;
            tap(r[0]);
            assertReward(RewardAdFullActivity.class, String.valueOf(r[1]), "0", item(r[0]).getScene());
            // lastRequest holds, for each path, the fields of the latest request sent there.
            assertEquals("12.5", server.lastRequest.get("taskcenter/video_looked").get("ad_id").getAsString());
            assertEquals(1, server.task(r[0]).vtimes);
            assertEquals(coins + r[1], (long) SdkManager.getInstance().getCoins());
            // old was read before the tap, so a different object means the reload answer has been
            // handled.
            waitFor("reload", () -> task.taskData != old);
            idle(100);
            assertEquals("1/" + server.task(r[0]).times, text(row(r[0]), R.id.progress_num));
        }
        // The two rewards add 200 + 100 = 300 to the server's balance of 5000.
        assertEquals(5000 + 300, server.balance);
    }

    /**
     * The server refuses the claim while the task is not finished, and the app shows the server's
     * message.
     */
    @Test
    public void claimRowIsRefusedWithTheServersMessageThenPaysOut() {
        openTab();
        // With status 1 the refusal appears as a toast and the button keeps its claim label.
        server.task(2011).task_status = 1;
        tap(2011);
        waitFor("refusal", () -> "任务未完成".equals(getTextOfLatestToast()));
        assertEquals("领取", btn(2011));
        // With status 3 the claim pays: the reward screen gets coin 300, txq 1, scene 11 and
        // notShowAgain, today's coins rise by 300, the txq count rises by one, and the balance
        // becomes 5300.
        server.task(2011).task_status = 3;
        long coins = SdkManager.getInstance().getCoins();
        long txq = SdkManager.getInstance().getTxqNum();
        tap(2011);
        Intent i = next(RewardAdFullActivity.class);
        assertEquals("300 1 11 true", i.getStringExtra("coin") + " " + i.getStringExtra("txq") + " "
                + i.getIntExtra("scene", 0) + " " + i.getBooleanExtra("notShowAgain", false));
        assertEquals("已完成", btn(2011));
        assertEquals(String.valueOf(coins + 300), task.binding.coinTodayShow.getText().toString());
        assertEquals((txq + 1) + "张", task.binding.txqMoney.getText().toString());
        assertEquals(4, server.task(2011).task_status);
        assertEquals(5300, server.balance);
    }

    /**
     * The challenge button claims the award when it is due and opens the withdraw screen once the
     * award has been claimed.
     */
    @Test
    public void challengeIsClaimedWhenDueElseOpensWithdraw() {
        openTab();
        // The first click shows the success toast and reloads to status 4 with the success image,
        // and the server's balance gains 5000.
        task.binding.changeGet.performClick();
        waitFor("claim", () -> "领取成功".equals(getTextOfLatestToast()));
        waitFor("reload", () -> task.taskData.getAward_task().getStatus() == 4);
        assertEquals(R.mipmap.ic_task_change_success, shadowOf(task.binding.changeGet.getBackground()).getCreatedFromResId());
        assertEquals(5000 + 5000, server.balance);
        // The same button, now on a claimed award, opens TixianActivity.
        task.binding.changeGet.performClick();
        next(TixianActivity.class);
    }

    /**
     * Row 1013 plays a voice read and reports ecpm 2.5; 250 coins are credited locally at once.
     */
    @Test
    public void voiceRedPacketPaysWhileReadsLeft() throws Exception {
        openTab();
        long coins = SdkManager.getInstance().getCoins();
        tap(1013);
        waitFor("voice reward", () -> task.voiceCoin == 250);
        assertEquals("2.5", server.lastRequest.get("taskcenter/voice_reward").get("ecpm").getAsString());
        assertEquals(coins + 250, (long) SdkManager.getInstance().getCoins());
        // The reward screen is checked only after three more seconds of looper time.
        idle(3000);
        assertReward(RewardAdFullActivity.class, "250", "0", 13);

        main.tabNavigator.setSelect(0);
        View home = main.fragments.get(0).getView();
        click(home, R.id.voice_title);
        assertEquals(2, main.tabNavigator.getSelected());
        waitFor("second read", () -> task.voiceCoin == 250);
        assertEquals(2, server.task(1013).vtimes);
        idle(3000);
        assertReward(RewardAdFullActivity.class, "250", "0", 13);

        // With readCount at MAX_READ_NUM the voice title only shows a toast. After the server
        // marks the task 4 and the list reloads, it shows a different toast, and vtimes stays at 2
        // in both cases.
        SpeechVoiceSdk.readCount = SpeechVoiceSdk.MAX_READ_NUM;
        click(home, R.id.voice_title);
        assertEquals("任务已完成，请明天重试", getTextOfLatestToast());
        // The status is changed on the server and then loaded by a pull, so the second toast comes
        // from the reloaded data.
        server.task(1013).task_status = 4;
        pull();
        click(home, R.id.voice_title);
        assertEquals("今日语音红包已完成，明日再来哦！", getTextOfLatestToast());
        assertEquals(2, server.task(1013).vtimes);
    }

    /**
     * While 1008 is locked, a tap only shows the videos still needed as a toast and starts
     * nothing.
     */
    @Test
    public void lockedUnlockTaskToastsVideosLeftThenOpensLaxin() throws Exception {
        openTab();
        tap(1008);
        assertEquals("还未解锁，继续看2个视频进行解锁该任务", getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // vtimes 3 unlocks the row on the next load; a tap then opens the laxin dialog with log
        // 8001, coin 800 and txq 2.
        server.task(1008).vtimes = 3;
        pull();
        assertEquals("任务已解锁，可以做该任务了", text(row(1008), R.id.content));
        tap(1008);
        Intent i = next(LaxinDialogActivity.class);
        assertEquals("8001 800 2", i.getStringExtra("logId") + " " + i.getStringExtra("coinValue") + " " + i.getStringExtra("txqValue"));
    }
}
