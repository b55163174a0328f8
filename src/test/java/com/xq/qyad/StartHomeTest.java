/*
 * Drives the loading screen and the main screen under Robolectric against the stub server, one
 * scenario per test. main() stores TODAY as the open day before it builds MainActivity, because
 * the last test shows that a stale day makes MainActivity reopen LoadingActivity when it restarts.
 * Progress on the network is measured by completed tasks on the HTTP client's executor: a test
 * reads done() before it starts a screen and then waits for a fixed number of further answers. The
 * tab, assertShown and web helpers find tab items, check which tab fragment is on screen, and
 * check which page a consent link opened.
 */
package com.xq.qyad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATSDK;
import com.xq.qyad.ui.LoadingActivity;
import com.xq.qyad.ui.MainActivity;
import com.xq.qyad.ui.bdvideo.VideoFragment;
import com.xq.qyad.ui.dialog.VersionDialogExActivity;
import com.xq.qyad.ui.news.NewsFragment;
import com.xq.qyad.ui.webview.QYWebActivity;
import com.xy.hlzz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.ThreadPoolExecutor;

import app.core.base.net.HttpClient;
import app.data.ActivityLauncher;
import app.data.SdkManager;
import app.data.SpUtils;
import app.util.CrashHandler;

/** The start and the home screen, each job from its start against the stub server. */
public class StartHomeTest extends ServerTest {

    /**
     * The disagree button finishes the first loading screen without starting any activity; a
     * second screen still shows consent.
     */
    @Test
    public void declineLeavesConsentOpensPagesAndStartsSdksOnce() throws Exception {
        LoadingActivity declined = start(LoadingActivity.class, new Intent());
        click(declined.consentLayout, R.id.disagree_button);
        assertTrue(declined.isFinishing());
        assertNull(shadowOf(declined).getNextStartedActivity());

        // Both links must open the web screen with their own paths. Neither they nor a second of
        // idle time count as consent, so the first-open flag stays set and no SDK is started.
        LoadingActivity loading = start(LoadingActivity.class, new Intent());
        assertEquals(View.VISIBLE, loading.consentLayout.getVisibility());
        click(loading.consentLayout, R.id.agreement_link);
        web(loading, "Treaty/fwxy");
        click(loading.consentLayout, R.id.privacy_link);
        web(loading, "Treaty/ystk");
        idle(1000);
        assertTrue(SpUtils.isFirst());
        assertFalse("no SDK before consent", ATSDK.isInited());

        // Agreeing clears the first-open flag at once. The SDK start is delayed, so 150 ms of
        // looper time is needed before ATSDK reports itself initialised.
        click(loading.consentLayout, R.id.agree_button);
        assertFalse(SpUtils.isFirst());
        idle(150);
        assertTrue(ATSDK.isInited());
        // The default handler read now must be the app's CrashHandler, and it is kept for the
        // identity check below.
        Thread.UncaughtExceptionHandler crash = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(crash instanceof CrashHandler);
        idle(1000);
        // After another second the default handler must still be the same instance; the message
        // ties this check to the SDK start running only once.
        assertSame("initSdks ran once", crash, Thread.getDefaultUncaughtExceptionHandler());
    }

    /**
     * Here the first open is over before the screen exists, so initSdkIfNeeded starts the SDK
     * straight away without any consent step.
     */
    @Test
    public void laterOpenStartsSdksAtOnceStoresIdsShowsSplashThenTab0() throws Exception {
        SpUtils.setFirst(false);
        ((ADApplication) RuntimeEnvironment.getApplication()).initSdkIfNeeded();
        assertTrue(ATSDK.isInited());
        // The android id is written into secure settings before LoadingActivity starts, so the
        // screen can copy it into SpUtils during creation.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

        LoadingActivity loading = start(LoadingActivity.class, new Intent());
        assertEquals(View.GONE, loading.consentLayout.getVisibility());
        assertEquals("a1b2c3", SpUtils.getDeviceAndroidId());
        assertEquals(TODAY, SpUtils.getOpenDay());
        // At first the splash container holds only the ad label and no activity has started. After
        // a second MainActivity starts with index 0 and the loading screen finishes.
        assertEquals("广告 |", texts(loading.splashContainer));
        assertNull(shadowOf(loading).peekNextStartedActivity());
        idle(1000);
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("index", -1));
        assertTrue(loading.isFinishing());
    }

    /**
     * The first start waits for six answers, then checks one daily report and the stored tips.
     * After that SdkManager is dropped and the server is stopped, so every value checked at the
     * end is read with no server and a fresh SdkManager.
     */
    @Test
    public void startStoresTipsAndConfigsReadBackAfterRestartEvenOffline() {
        server.tixianVideoType = 2;
        // Taken before main(), so the six completions counted are the requests that this start
        // sends.
        long done = done();
        main();
        settle(done, 6);
        assertEquals(1, server.dailyReports);
        assertTrue(SpUtils.getTxTipsData().contains("刚刚提现了0.3元"));
        assertEquals(4, SdkManager.getInstance().getTxTips().size());

        SdkManager.instance = null;
        server.stop();
        done = done();
        main();
        // A failed request still ends its executor task, so waiting for six completions also works
        // with the server stopped.
        settle(done, 6);
        SdkManager sdk = SdkManager.getInstance();
        assertEquals(2, sdk.getTixianVideoType());
        assertEquals("qyad_kefu", sdk.getWxkf());
        assertNotNull(sdk.getDoubleConfig());
        assertEquals(4, sdk.getTxTips().size());
    }

    /**
     * With the server's default version the first main screen starts nothing. Once latestVersion
     * is raised to 1.0.1, a second main screen opens the version dialog.
     */
    @Test
    public void versionDialogOnlyWhenServerIsNewer() {
        long done = done();
        MainActivity current = main().get();
        settle(done, 6);
        assertNull(shadowOf(current).getNextStartedActivity());

        server.latestVersion = "1.0.1";
        MainActivity old = main().get();
        // The dialog opens only after the answer arrives from another thread. Peeking leaves the
        // intent in place for startNext to take.
        waitFor("the version dialog", () -> shadowOf(old).peekNextStartedActivity() != null);
        VersionDialogExActivity dialog = startNext(old, VersionDialogExActivity.class);
        String shown = texts(dialog.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("1.0.1") && shown.contains(server.updateDesc));
        // Update opens ACTION_VIEW on the server's downloadUrl and keeps the dialog open; only
        // cancel finishes it.
        click(dialog.getWindow().getDecorView(), R.id.update_button);
        Intent view = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.downloadUrl, view.getDataString());
        assertFalse(dialog.isFinishing());
        click(dialog.getWindow().getDecorView(), R.id.cancel_button);
        assertTrue(dialog.isFinishing());
    }

    /**
     * A fixed 360x640 dp screen gives the views real positions, so the checks that the feed sits
     * below the header and the red packet sits inside the feed mean something.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void tabsShowOneFragmentRefreshFeedsAndLaunchersSelectViaNewIntent() {
        // The home header must show this count under its label once the answer arrives.
        server.todayCoins = 30;
        ActivityController<MainActivity> c = main();
        MainActivity m = c.get();
        NewsFragment news = (NewsFragment) m.fragments.get(0);
        VideoFragment video = (VideoFragment) m.fragments.get(1);
        assertShown(m, 0);
        assertTrue(texts(news.adView).startsWith("资讯 1 |"));
        assertTrue("feed below the header", news.binding.rvLayout.getTop() >= news.binding.tab.getBottom());
        assertTrue("red packet inside the feed", news.binding.rp.getTop() >= news.binding.rvLayout.getTop()
                && news.binding.rp.getBottom() <= news.binding.rvLayout.getBottom());
        waitFor("the coins under their label", () -> "30".contentEquals(news.binding.coinNum.getText())
                && "我的金币".contentEquals(news.binding.coin.getText()));
        // After each tab tap only that tab's fragment may be added and visible, and the navigator
        // must select it. After this walk both feed texts start with 6 instead of 1, which the
        // messages treat as refreshed.
        for (int i : new int[]{1, 2, 3, 1, 0}) {
            tab(m, i).performClick();
            idle(100);
            assertShown(m, i);
        }
        assertTrue("video refreshed", texts(video.adView).startsWith("视频 6 |"));
        assertTrue("home refreshed", texts(news.adView).startsWith("资讯 6 |"));

        // Each launcher only starts an intent at MainActivity. Handing that intent to the same
        // controller through newIntent is what switches the tab.
        ActivityLauncher.startMainActivityTab2(m);
        c.newIntent(shadowOf(m).getNextStartedActivity());
        idle(100);
        assertShown(m, 2);
        ActivityLauncher.startMainActivityTab1(m);
        c.newIntent(shadowOf(m).getNextStartedActivity());
        idle(100);
        assertShown(m, 1);
        // A plain intent without an index leaves the current tab, 1, selected.
        c.newIntent(new Intent(m, MainActivity.class));
        idle(100);
        assertShown(m, 1);
        // Coming back to tab 0 through the launcher moves the home feed text on again, to 11.
        ActivityLauncher.startMainActivityTab0(m);
        c.newIntent(shadowOf(m).getNextStartedActivity());
        idle(100);
        assertShown(m, 0);
        assertTrue(texts(news.adView).startsWith("资讯 11 |"));
    }

    /**
     * Consent comes first so the delayed SDK start has already run before the main screen is
     * built.
     */
    @Test
    public void backKeyShowsNativeBannerThatClosesAndReportsClicks() {
        consented();
        MainActivity m = main().get();
        m.onBackPressed();
        assertFalse(m.isFinishing());
        assertEquals(View.VISIBLE, m.binding.bannerLayout.getVisibility());
        assertTrue(texts(m.binding.nativeAdView).contains("推荐内容 native_24"));
        // A click on the banner's action view is reported to ad/report_reward with type 2; the
        // close view hides the banner.
        m.binding.actionView.performClick();
        waitFor("the click report", () -> server.adRewardReports == 1);
        assertEquals(2, server.lastRequest.get("ad/report_reward").get("type").getAsInt());
        m.binding.closeView.performClick();
        assertEquals(View.GONE, m.binding.bannerLayout.getVisibility());
    }

    /**
     * Stopping the activity appends a cover view as the last child of the content root, and
     * restarting removes it, so the child count returns to its earlier value.
     */
    @Test
    public void backgroundCoversScreenAndStaleDayReopensLoading() {
        ActivityController<MainActivity> c = main();
        MainActivity m = c.get();
        // root is the first child of the content frame, which is the activity's own layout; views
        // is its child count before the activity goes to the background.
        ViewGroup root = (ViewGroup) ((ViewGroup) m.findViewById(android.R.id.content)).getChildAt(0);
        int views = root.getChildCount();
        c.pause().stop();
        assertNotNull(m.backView);
        assertSame(m.backView, root.getChildAt(views));
        c.restart().resume();
        assertNull(m.backView);
        assertEquals(views, root.getChildCount());
        assertNull(shadowOf(m).getNextStartedActivity());

        // Storing yesterday as the open day makes the next restart start LoadingActivity.
        SpUtils.setOpenDay(TODAY - 1);
        c.pause().stop().restart().resume();
        assertEquals(LoadingActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Stores TODAY as the open day before setup, so only a test that changes the day afterwards
     * sees the return to loading. The 100 ms of idle time runs any delayed work posted during
     * setup.
     */
    private ActivityController<MainActivity> main() {
        SpUtils.setOpenDay(TODAY);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        idle(100);
        return c;
    }

    /**
     * The first child of the navigation view holds the tab items in order, so child i is tab i.
     */
    private static View tab(MainActivity m, int i) {
        return ((ViewGroup) m.binding.navigationView.getChildAt(0)).getChildAt(i);
    }

    /**
     * Expects exactly four tab fragments: tab i must be added and not hidden, every other tab must
     * fail that check, and the navigator must report i.
     */
    private static void assertShown(MainActivity m, int i) {
        for (int j = 0; j < 4; j++) {
            assertEquals("tab " + j, j == i, m.fragments.get(j).isAdded() && !m.fragments.get(j).isHidden());
        }
        assertEquals(i, m.tabNavigator.getSelected());
    }

    /**
     * Fails unless QYWebActivity was the activity started last. Its url extra must contain the
     * path and its title bar must be visible.
     */
    private void web(LoadingActivity from, String url) {
        QYWebActivity web = startNext(from, QYWebActivity.class);
        assertTrue(web.getIntent().getStringExtra("qy_web_url").contains(url));
        assertEquals(View.VISIBLE, web.findViewById(R.id.title_bar).getVisibility());
    }

    /** Answers handed to the main thread so far (a request's task ends after posting its answer). */
    private static long done() {
        // Assumes the client's executor is a ThreadPoolExecutor; a different executor type would
        // throw ClassCastException here. The count only grows, so differences between two readings
        // count answers.
        return ((ThreadPoolExecutor) HttpClient.getInstance().executor).getCompletedTaskCount();
    }

    /**
     * Waits until at least answers more tasks than the mark have completed (mark 10 and 6 answers
     * wait for 16), then drains the main looper once so the posted answers are handled.
     */
    private void settle(long done, int answers) {
        waitFor(answers + " answers", () -> done() >= done + answers);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
