/*
 * Opens MainActivity on its mine tab against the stub server and checks the personal center,
 * pull-to-refresh, login and the rows that open other screens. showMine builds the activity and
 * taps the fourth navigation item; text reads a TextView on that tab. Stub fields set before
 * showMine decide what the center shows, and stopping the server exercises the offline paths.
 */
package com.xq.qyad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.xq.qyad.ui.MainActivity;
import com.xq.qyad.ui.login.LoginActivity;
import com.xq.qyad.ui.mine.CoinMyActivity;
import com.xq.qyad.ui.mine.TxqMyActivity;
import com.xq.qyad.ui.tixian.TixianActivity;
import com.xq.qyad.ui.webview.QYWebActivity;
import com.xy.hlzz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import app.data.ActivityLauncher;
import app.data.SdkManager;
import app.data.SpUtils;

/** The mine tab (MainActivity tab 3) and the login, against the stub server. */
public class MineLoginTest extends ServerTest {
    /**
     * Kept so the login test can pause and resume MainActivity around LoginActivity.
     */
    private ActivityController<MainActivity> c;
    private View mine;

    @Test
    public void showingAndPullingLoadCenterAndSpinnerStopsOnFailureToo() throws Exception {
        // Stub values set before the tab loads; they come back as the center's texts.
        server.todayCoins = 120;
        server.balance = 12345;
        server.tickets = 7;
        showMine();
        waitFor("my center", () -> text(R.id.coin_all_coin).equals("12345"));
        settle();
        assertEquals("120", text(R.id.coin_today_show));
        // 12345 coins show as ≈1.23, that is 12345 / 10000 to two decimals.
        assertEquals("≈1.23元", text(R.id.coin_all_money));
        assertEquals("7", text(R.id.txq_coin));
        assertEquals("游客", text(R.id.name));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.login).getVisibility());
        // The loaded balance and ticket count are also stored on SdkManager.
        assertEquals(12345L, (long) SdkManager.getInstance().getCash());
        assertEquals(7L, (long) SdkManager.getInstance().getTxqNum());

        server.balance = 20000;
        pull();
        settle();
        assertEquals("20000", text(R.id.coin_all_coin));
        // Offline, the pull still ends, since pull waits for the spinner to stop, and the last
        // shown balance stays.
        server.stop();
        pull();
        assertEquals("20000", text(R.id.coin_all_coin));
    }

    @Test
    public void loginEntrySignsInWithDeviceFieldsAndWithdrawSeesWechat() {
        showMine();
        MainActivity m = c.get();
        click(mine, R.id.login);
        // Paused as when LoginActivity covers it; the resume below is what shows the new name.
        c.pause();
        LoginActivity login = startNext(m, LoginActivity.class);
        click(login.getWindow().getDecorView(), R.id.login_wx);
        waitFor("the login", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The login sends the device name as brand and model joined by a space and trimmed, plus
        // version 1.0.0.
        assertEquals((Build.BRAND + " " + Build.MODEL).trim(), server.deviceName);
        assertEquals("1.0.0", server.lastRequest.get("user/login").get("version").getAsString());
        assertEquals("10001", SpUtils.getUserId());
        assertTrue(SpUtils.getLoginData().contains("微信用户"));

        c.resume();
        assertEquals("微信用户", text(R.id.name));
        assertEquals(View.GONE, mine.findViewById(R.id.login).getVisibility());

        // The withdraw screen shows the WeChat nickname from the login once its data arrives.
        ActivityLauncher.startTixianActivity(m);
        TixianActivity tx = startNext(m, TixianActivity.class);
        TextView wx = tx.findViewById(R.id.wx_name);
        waitFor("the withdraw data", () -> wx.getVisibility() == View.VISIBLE);
        assertEquals("微信昵称：微信用户", wx.getText().toString());
    }

    @Test
    public void loginOfflineToastsAndStays() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        server.stop();
        click(login.getWindow().getDecorView(), R.id.login_wx);
        waitFor("the failure", () -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login keeps the screen open and stores no login.
        assertFalse(login.isFinishing());
        assertNull(SdkManager.getInstance().getLogin());
    }

    @Test
    public void rowsOpenRecordsAndPagesCopyInviteAndShowNativeAd() {
        consented();
        showMine();
        MainActivity m = c.get();
        // With consent given, the mine tab shows native ad native_3.
        assertTrue(texts(mine.findViewById(R.id.ad_container)).contains("推荐内容 native_3"));
        opens(m, R.id.coin_today_layout, CoinMyActivity.class);
        opens(m, R.id.coin_all_layout, CoinMyActivity.class);
        opens(m, R.id.txq_layout, TxqMyActivity.class);
        click(mine, R.id.xy);
        web(m, "Treaty/fwxy");
        click(mine, R.id.ys);
        web(m, "Treaty/ystk");

        // The copy button appears only once the invite code has loaded.
        waitFor("the invite code", () -> mine.findViewById(R.id.invite_copy).getVisibility() == View.VISIBLE);
        assertEquals("邀请码：QY8888", text(R.id.invite));
        click(mine, R.id.invite_copy);
        ClipboardManager clip = (ClipboardManager) m.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts just the code, without its label, on the clipboard.
        assertEquals("QY8888", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    private void showMine() {
        SpUtils.setOpenDay(TODAY);
        c = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        ((ViewGroup) c.get().binding.navigationView.getChildAt(0)).getChildAt(3).performClick();
        // The navigation view's first child holds the tab items; item 3 tapped above is the mine
        // tab, and the 100 ms idle lets it show.
        idle(100);
        // Fragment 3's root view is the mine tab that text, click and pull work on.
        mine = c.get().fragments.get(3).getView();
        assertTrue(mine.isShown());
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    /** Pulls the tab down as a swipe does: refreshing on, then the refresh listener. */
    private void pull() throws Exception {
        // The tab's root view is itself the SwipeRefreshLayout.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) mine;
        // SwipeRefreshLayout keeps its listener in the private mListener field, and setRefreshing
        // does not call it, so the test turns refreshing on and calls the listener itself.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        waitFor("the spinner to stop", () -> !swipe.isRefreshing());
    }

    private void opens(MainActivity m, int row, Class<?> screen) {
        click(mine, row);
        // Consumes the started intent, so each call checks only the screen its own row opened.
        assertEquals(screen.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    private void web(MainActivity m, String url) {
        QYWebActivity web = startNext(m, QYWebActivity.class);
        // The web screen gets its page through the qy_web_url extra and shows its title bar.
        assertTrue(web.getIntent().getStringExtra("qy_web_url").contains(url));
        assertEquals(View.VISIBLE, web.findViewById(R.id.title_bar).getVisibility());
    }
}
