/*
 * Drives the withdraw screen, TixianActivity, under Robolectric against a StubServer whose fields
 * each test sets before calling open(). open() starts MainActivity and waits until SdkManager
 * holds the config, the tips and the server's balance and ticket counts. It then switches to the
 * task tab and builds TixianActivity from the intent that the sign button started, because
 * Robolectric only records that intent. The helpers cell, text, lit and button all read from root,
 * so they work only after open(). Each test checks both what the screen shows and the server's
 * counters, such as cashCount, calls and todayVideo, to see which requests were actually sent.
 */
package com.xq.qyad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.xq.qyad.stub.StubServer;
import com.xq.qyad.ui.MainActivity;
import com.xq.qyad.ui.login.LoginActivity;
import com.xq.qyad.ui.mine.CoinMyActivity;
import com.xq.qyad.ui.mine.TxRecordActivity;
import com.xq.qyad.ui.mine.TxqMyActivity;
import com.xq.qyad.ui.task.TaskFragment;
import com.xq.qyad.ui.tixian.TixianActivity;
import com.xy.hlzz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


import app.data.SdkManager;
import app.data.SpUtils;

/** The withdraw screen, opened from the task tab against the stub server. */
public class WithdrawTest extends ServerTest {
    /**
     * Kept after open() because the ticket-task test later delivers a new intent to this same
     * MainActivity.
     */
    private ActivityController<MainActivity> main;
    private ActivityController<TixianActivity> tx;
    /**
     * The tixian_container view of the withdraw screen; every lookup in the tests starts here.
     */
    private View root;

    /** Opens the app (its home tab loads the balances the checks use), the task tab, then its withdraw entry. */
    private void open() {
        consented();
        SpUtils.setOpenDay(TODAY);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        SdkManager sdk = SdkManager.getInstance();
        // Because the numbers must match the server's, later expected texts can be written against
        // server.balance and server.tickets as they were set before open().
        waitFor("config, tips and balances", () -> sdk.baseConfig != null && sdk.txTips != null && sdk.getCash() == server.balance && sdk.getTxqNum() == server.tickets);
        // Tab 2 and fragments index 2 must be the same task page, or the cast below fails.
        main.get().tabNavigator.setSelect(2);
        TaskFragment task = (TaskFragment) main.get().fragments.get(2);
        waitFor("task tab", () -> task.binding != null);
        task.binding.signBtn.performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(TixianActivity.class.getName(), next.getComponent().getClassName());
        // getNextStartedActivity only records the intent, so the activity is built by hand from
        // it; the assert before this line fails the test if the click opened anything else.
        tx = Robolectric.buildActivity(TixianActivity.class, next).setup();
        root = tx.get().findViewById(R.id.tixian_container);
        // Cell 1 becoming visible is taken as the sign that the amount list has arrived.
        waitFor("amounts", () -> cell(1).getVisibility() == View.VISIBLE);
    }

    private View cell(int i) {
        // Valid i is 1 to 6; entry 0 only pads the table so that, for example, cell(4) maps to
        // R.id.tx_grid_4.
        return root.findViewById(new int[]{0, R.id.tx_grid_1, R.id.tx_grid_2, R.id.tx_grid_3, R.id.tx_grid_4, R.id.tx_grid_5, R.id.tx_grid_6}[i]);
    }

    private String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    private boolean lit(int i) {
        // Selection is read from the colour alone: a cell counts as selected when its money text
        // uses color_normal.
        return ((TextView) cell(i).findViewById(R.id.grid_money)).getCurrentTextColor() == tx.get().getColor(R.color.color_normal);
    }

    private TextView button() {
        return root.findViewById(R.id.tx_bottom_money_btn);
    }

    @Test
    public void showsBalancesAmountsAndWithdrawalsLeft() {
        server.tickets = 3;
        server.welfare = "1.20";
        // Removes the options at indices 4 and 5, which leaves four amounts, so cells 5 and 6 must
        // be GONE below.
        server.cashOptions.subList(4, 6).clear();
        open();
        assertEquals(View.VISIBLE, root.findViewById(R.id.back).getVisibility());
        // With the default balance the figures imply 10000 coins per yuan: 5000 coins show as
        // 0.50元, and cell 1's 0.30元 shows as about 3000 coins.
        assertEquals("5000", text(root, R.id.tx_coin_coin));
        assertEquals("3", text(root, R.id.tx_coin_txq));
        assertEquals("0.50元", text(root, R.id.tx_coin_xj));
        assertEquals("1.20元", text(root, R.id.tx_coin_coin_zs));
        // The count follows the server's cash-outs, not the tickets: 3 with none made, 2 after
        // one, and 0 once cashCount is set to 3.
        assertEquals("【今天还能提现3次】", text(root, R.id.tx_grid_count));
        for (int i = 1; i <= 6; i++) {
            assertEquals("cell " + i, i <= 4 ? View.VISIBLE : View.GONE, cell(i).getVisibility());
        }
        assertEquals("0.30元 | 约3000金币 | 新人专享 |", texts(cell(1)));
        assertEquals("10.00元", text(cell(4), R.id.grid_money));
        // server.loggedIn is left unset here, so no WeChat name is expected.
        assertEquals(View.GONE, root.findViewById(R.id.wx_name).getVisibility());
        click(root, R.id.back);
        assertTrue(tx.get().isFinishing());
        // Left before its amounts arrive: the answers find no view and are dropped.
        Robolectric.buildActivity(TixianActivity.class, tx.get().getIntent()).setup().pause().stop().destroy();
        settle();
    }

    @Test
    public void selectingAnAmountSetsTheButtonByBalanceAndTickets() {
        // 20000 coins and one ticket let cell 1 through, while cell 2 lacks tickets and cell 3
        // lacks coins, so the button's text and clickability change with each pick.
        server.balance = 20000;
        server.tickets = 1;
        open();
        // The first amount is already selected when the screen opens.
        assertTrue(lit(1));
        assertEquals("0.30元", text(root, R.id.tx_bottom_money));
        assertEquals("提现", button().getText().toString());
        assertTrue(button().isClickable());
        click(cell(2), R.id.grid_layout);
        assertTrue(lit(2) && !lit(1));
        assertEquals("1.00元", text(root, R.id.tx_bottom_money));
        assertEquals("提现券不足", button().getText().toString());
        assertFalse(button().isClickable());
        click(cell(3), R.id.grid_layout);
        assertEquals("余额不足", button().getText().toString());
        assertFalse(button().isClickable());
    }

    @Test
    public void unboundGoesToLoginThenCashOutTakesTheBalance() {
        open();
        button().performClick();
        // Without a bound account the button opens login, and no cash-out reaches the server yet.
        LoginActivity login = startNext(tx.get(), LoginActivity.class);
        assertEquals(0, server.cashCount);
        click(login.findViewById(android.R.id.content), R.id.login_wx);
        waitFor("login", login::isFinishing);
        // Pausing and resuming imitates coming back from login; the bound name is expected only
        // after this.
        tx.pause().resume();
        waitFor("bound name", () -> root.findViewById(R.id.wx_name).getVisibility() == View.VISIBLE);
        assertEquals("微信昵称：微信用户", text(root, R.id.wx_name));
        button().performClick();
        waitFor("cash out", () -> server.cashCount == 1);
        // Cashing out cell 1's 0.30元 takes 3000 coins: 5000 − 3000 = 2000.
        assertEquals(2000, server.balance);
        waitFor("reload", () -> text(root, R.id.tx_grid_count).equals("【今天还能提现2次】") && text(root, R.id.tx_coin_coin).equals("2000"));
        String dialog = texts(root);
        assertTrue(dialog, dialog.contains("提现成功 | 恭喜你，提现成功！ | 0.30元"));
        waitFor("balances", () -> SdkManager.getInstance().getCash() == 2000);
    }

    @Test
    public void refusedCashOutShowsTheServersMessage() {
        // Starting logged in skips the login step, so the click goes straight to the server.
        server.loggedIn = true;
        open();
        // The balance is lowered after the screen has loaded, so the button is still offered and
        // it is the server that refuses.
        server.balance = 100;
        button().performClick();
        waitFor("refusal", () -> texts(root).contains("提现失败 | 金币余额不足"));
        assertEquals(0, server.cashCount);
    }

    @Test
    public void dailyVideoRulePlaysAVideoThenWithdrawsOnceADay() {
        server.loggedIn = true;
        // Rule 2 asks for a video only before the day's first withdrawal, as the second withdrawal
        // below shows.
        server.tixianVideoType = 2;
        server.balance = 10000;
        open();
        button().performClick();
        assertTrue(texts(root).contains("视频提现 | 看完视频 | 即可提现成功"));
        // Idling before the check shows that the dialog holds the request back rather than only
        // delaying it.
        idle(100);
        assertFalse(server.calls.contains("tixian/cash_out"));
        click(root, R.id.tip_confirm);
        waitFor("video, reports and cash out", () -> server.cashCount == 1 && server.adRewardReports == 1 && server.todayVideo == 1
                && texts(root).contains("提现成功"));
        // The day of the watched video is stored, which is what lets the second withdrawal skip
        // the video.
        assertEquals(TODAY, SpUtils.getTxVideoDay());
        waitFor("reload", () -> text(root, R.id.tx_grid_count).equals("【今天还能提现2次】"));
        assertTrue(button().isClickable());
        button().performClick();
        // Three parts after the split mean the success text appears twice, once for each
        // withdrawal.
        waitFor("second cash out", () -> server.cashCount == 2 && texts(root).split("恭喜你").length == 3);
        // Still 1, because the second withdrawal played no video.
        assertEquals(1, server.todayVideo);
    }

    @Test
    public void everyTimeRuleAsksEvenAfterTodaysVideo() {
        server.loggedIn = true;
        server.tixianVideoType = 3;
        // Today's video is already recorded, yet rule 3 must still ask.
        SpUtils.setTxVideoDay(TODAY);
        open();
        button().performClick();
        assertTrue(texts(root).contains("视频提现"));
        // Closing the dialog cancels the withdrawal, so nothing is sent even after idling.
        click(root, R.id.tip_close);
        assertFalse(texts(root).contains("视频提现"));
        idle(100);
        assertEquals(0, server.cashCount);
    }

    @Test
    public void recordAndBalanceEntriesOpenTheirRecords() {
        server.cashRecords.add(new StubServer.Record("微信提现", "0.30元"));
        // One credit is expected to show as a +500 coin record and a +2 ticket record, both titled
        // 签到.
        server.credit("签到", 500, 2);
        open();
        assertRecords(R.id.tx_record, TxRecordActivity.class, "微信提现 | ", "0.30元 |");
        assertRecords(R.id.tx_coin_layout, CoinMyActivity.class, "签到 | ", "+500 |");
        assertRecords(R.id.tx_coin_txq_layout, TxqMyActivity.class, "签到 | ", "+2 |");
    }

    /**
     * Opens the records page behind entry and waits until its list holds exactly one row whose
     * text starts with title and ends with amount; idle(20) runs on every check of the condition.
     */
    private void assertRecords(int entry, Class<? extends Activity> type, String title, String amount) {
        click(root, entry);
        RecyclerView list = startNext(tx.get(), type).findViewById(R.id.record_list);
        waitFor(type.getSimpleName(), () -> {
            idle(20);
            String shown = texts(list);
            return list.getChildCount() == 1 && shown.startsWith(title) && shown.endsWith(amount);
        });
    }

    @Test
    public void ticketTaskOpensTheTaskTabTipsRotateAndPullReloads() throws Exception {
        open();
        // Cell 2 is picked for the ticket-task entry it brings up.
        click(cell(2), R.id.grid_layout);
        assertEquals(View.VISIBLE, root.findViewById(R.id.tx_task_layout).getVisibility());
        assertEquals("领提现券", text(root, R.id.tx_task_txq_get));
        click(root, R.id.tx_task_txq_get);
        Intent next = shadowOf(tx.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The home tab is selected first, so the task tab can only come back through the new
        // intent.
        main.get().tabNavigator.setSelect(0);
        waitFor("home tab", () -> main.get().fragments.get(2).isHidden());
        main.newIntent(next);
        waitFor("task tab", () -> main.get().fragments.get(2).isVisible());

        String tip = text(root, R.id.tips);
        // After 2000 ms of idling, the tip line must have changed to another message that starts
        // with 用户.
        idle(2000);
        assertTrue(text(root, R.id.tips).startsWith("用户"));
        assertNotEquals(tip, text(root, R.id.tips));

        // Three cash-outs leave none for today, so the reload must show 0 and block the button.
        server.cashCount = 3;
        SwipeRefreshLayout refresh = root.findViewById(R.id.refresh);
        // SwipeRefreshLayout has no getter for its listener, so reflection reads the private
        // mListener and calls onRefresh as a pull would; setting refreshing first lets the wait
        // see the reload end.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor("reload", () -> !refresh.isRefreshing());
        assertEquals("【今天还能提现0次】", text(root, R.id.tx_grid_count));
        assertEquals("次数不足", button().getText().toString());
    }
}
