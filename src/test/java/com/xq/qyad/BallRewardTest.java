/*
 * Drives MainActivity under Robolectric against the stub server to check the floating reading ball
 * and the reward flows that the ball and the tabs start. startMain opens MainActivity with today
 * stored and consent given, then waits for the base config. Most tests then reach a ball either on
 * the video tab (select(1)) or on a news detail page opened from a feed's first item. Assertions
 * read the ball as text through ball(), the server's recorded call paths and last request bodies,
 * and the next started intent, which rewardScreen waits for and consumes.
 */
package com.xq.qyad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.baidu.mobads.sdk.api.AppActivity;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.xq.qyad.ui.MainActivity;
import com.xq.qyad.ui.bdvideo.VideoFragment;
import com.xq.qyad.ui.news.NewsFragment;
import com.xq.qyad.ui.task.NewsPointView;
import com.xy.hlzz.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.data.SdkManager;
import app.data.SpUtils;
import lib.app.core.common.LoadingDialog;
import lib.app.core.event.PointEvent;
import lib.app.core.event.PointScrollEvent;
import lib.app.core.ui.widget.AdOverlayView;

/** The floating ball on MainActivity and the feed's detail page, and MainActivity's reward flows. */
public class BallRewardTest extends ServerTest {
    /**
     * Kept so tests can pause and resume MainActivity around the detail page, which moves the ball
     * between screens.
     */
    private ActivityController<MainActivity> mc;
    private MainActivity main;

    private void startMain() {
        SpUtils.setOpenDay(TODAY);
        consented();
        mc = Robolectric.buildActivity(MainActivity.class).setup();
        main = mc.get();
        // Nothing runs until the base config has loaded.
        waitFor("the config", () -> SdkManager.getInstance().baseConfig != null);
    }

    private void select(int tab) {
        main.tabNavigator.setSelect(tab);
        // The 100 ms idle lets the tab switch and any ball request settle before the caller
        // asserts.
        idle(100);
    }

    private int calls(String path) {
        // server.calls holds one entry per request path, so this counts hits on an endpoint; for
        // example, it is 1 for taskcenter/ball after returning to a tab whose ball was already
        // fetched.
        return Collections.frequency(server.calls, path);
    }

    private static ViewGroup root(Activity a) {
        // Child 0 of the content frame is the layout's own root, the group the ball and overlays
        // are added to.
        return (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static View last(Activity a) {
        // The most recently added child: overlays are appended last, so tests read them here right
        // after a click.
        return root(a).getChildAt(root(a).getChildCount() - 1);
    }

    /** Taps a feed's first item; the feed's screen pauses and the detail page it started opens. */
    private ActivityController<AppActivity> openDetail(CpuAdView feed) {
        tapFirstItem(feed);
        mc.pause();
        // Builds the detail page from the exact intent the tap started, so it carries whatever
        // extras the feed set.
        return Robolectric.buildActivity(AppActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    private AppActivity newsDetailWithBall(int scrolls) {
        // Fragment 0 is the news tab; its feed's first item opens an article detail page.
        AppActivity page = openDetail(((NewsFragment) main.fragments.get(0)).adView).get();
        waitBall(page);
        scroll(page, scrolls);
        return page;
    }

    private void waitBall(Activity on) {
        // The ball counts as shown only once MainActivity's pointView is attached directly to the
        // given screen's root.
        waitFor("the ball", () -> main.pointView != null && main.pointView.getParent() == root(on));
    }

    private Intent rewardScreen() {
        // A one-slot array lets the lambda hand the intent out; getNextStartedActivity consumes
        // it, so asking again would lose it.
        Intent[] next = new Intent[1];
        waitFor("the reward screen", () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertTrue(next[0].getComponent().getClassName().endsWith("RewardAdFullActivity"));
        return next[0];
    }

    private String ball() {
        // Appends the red-packet marker only while that view is visible, giving strings like "3/5
        // 红包".
        return main.pointView.progressText.getText() + (main.pointView.redPacketView.getVisibility() == View.VISIBLE ? " 红包" : "");
    }

    @Test
    public void eachSceneFetchesItsBallOnceOntoItsScreenAndHidesIt() {
        startMain();
        select(1);
        waitBall(main);
        // A fresh ball starts at 0 reads out of 5.
        assertEquals("0/5", ball());
        NewsPointView shown = main.pointView;
        select(0);
        // Leaving the video tab drops the ball and detaches its view from the screen.
        assertNull(main.pointView);
        assertNull(shown.getParent());
        select(1);
        // Coming back reattaches a ball without a second fetch; there is still one taskcenter/ball
        // call.
        assertSame(root(main), main.pointView.getParent());
        assertEquals(1, calls("taskcenter/ball"));

        ActivityController<AppActivity> detail = openDetail(((VideoFragment) main.fragments.get(1)).adView);
        // Opening the detail page takes the tab's ball off MainActivity.
        assertNull(shown.getParent());
        waitBall(detail.get());
        // The detail page asks for its own ball with scene 2.
        assertEquals(2, server.lastRequest.get("taskcenter/ball").get("scene").getAsInt());
        detail.pause().stop().destroy();
        // Destroying the detail page clears the ball. Resuming MainActivity shows the tab's ball
        // again, for two fetches in all, one per scene.
        assertNull(main.pointView);
        mc.resume();
        assertSame(root(main), main.pointView.getParent());
        assertEquals(2, calls("taskcenter/ball"));
    }

    @Test
    public void scrollingAnArticleCountsReadsUpToItsTotalAndShowsTheRedPacket() {
        startMain();
        AppActivity page = newsDetailWithBall(2);
        // Each 40 px scroll counts one read. Two scrolls give 2/5; a third gives 3/5 and shows the
        // red packet. Four more would reach 7 but stop at the total, 5/5.
        assertEquals("2/5", ball());
        scroll(page, 1);
        assertEquals("3/5 红包", ball());
        scroll(page, 4);
        assertEquals("5/5 红包", ball());
        assertEquals(5, main.firstBall.getRead_num());
    }

    @Test
    public void aScrollWithNoBallIsIgnoredAndTheBallLeavesTheScreenItWasShownOn() {
        startMain();
        // A scroll event posted before any ball exists must be ignored without failing.
        main.isShowPointScroll(new PointScrollEvent());
        newsDetailWithBall(0);
        NewsPointView shown = main.pointView;
        // A show event followed by a hide event removes the ball and detaches the view that was on
        // the detail page.
        EventBus.getDefault().post(new PointEvent(true, 3, "video"));
        EventBus.getDefault().post(new PointEvent(false, 3, "video"));
        assertNull(main.pointView);
        assertNull(shown.getParent());
    }

    private static void scroll(AppActivity page, int times) {
        // The page's root holds the ScrollView as its first child.
        ScrollView sv = (ScrollView) root(page).getChildAt(0);
        for (int i = 0; i < times; i++) {
            // Each step moves 40 px further from the current position, so every iteration is a
            // separate scroll.
            sv.scrollTo(0, sv.getScrollY() + 40);
        }
    }

    @Test
    public void redPacketOverlayRewardPlaysAdUnderLoadingAndServerCreditsIt() {
        startMain();
        AppActivity page = newsDetailWithBall(3);
        click(main.pointView, R.id.point_red_packet);
        View overlay = last(page);
        assertTrue(texts(overlay).contains("阅读资讯奖励"));
        // Closing the overlay removes it and plays nothing, so no ad/video_looked call is made.
        click(overlay, R.id.overlay_close);
        idle(100);
        assertNull(overlay.getParent());
        assertEquals(0, calls("ad/video_looked"));

        click(main.pointView, R.id.point_red_packet);
        overlay = last(page);
        // Taking the reward shows MainActivity's loading dialog. Once the reward screen starts,
        // the dialog is dismissed and the field cleared.
        click(overlay, R.id.overlay_reward);
        LoadingDialog loading = main.loadingDialog;
        assertTrue(loading.isShowing());
        Intent reward = rewardScreen();
        assertFalse(loading.isShowing());
        assertNull(main.loadingDialog);
        assertNull(overlay.getParent());
        // The claim carries scene 10 and ecpm 12.5. The balance goes from its starting 5000 to
        // 5125, matching the 125 coins passed to the reward screen.
        assertEquals(10, server.lastRequest.get("ad/video_looked").get("scene").getAsInt());
        assertEquals("12.5", server.lastRequest.get("ad/video_looked").get("ecpm").getAsString());
        assertEquals(5125, server.balance);
        assertEquals("125", reward.getStringExtra("coin"));
        assertEquals(10, reward.getIntExtra("scene", 0));
        // Claiming leaves the read count as it was.
        assertEquals("3/5", ball());
    }

    @Test
    public void pointViewEventRewardsWithTheBallOrRefreshesTheVideoTab() {
        startMain();
        select(1);
        waitBall(main);
        NewsPointView ball = main.pointView;
        // Tapping the ball opens its extra view, and taking the extra hides it.
        click(ball, R.id.point_ball);
        click(ball, R.id.point_extra);
        assertEquals(View.GONE, ball.extraView.getVisibility());
        Intent reward = rewardScreen();
        // On the video tab, both the claim and the reward screen use scene 12, and the request
        // dialog is not left showing.
        assertEquals(12, server.lastRequest.get("ad/video_looked").get("scene").getAsInt());
        assertEquals(12, reward.getIntExtra("scene", 0));
        assertFalse(main.requestLoadingDialog.isShowing());

        VideoFragment video = (VideoFragment) main.fragments.get(1);
        // After the video tab's own overlay has been opened and closed, the same ball taps change
        // the feed's text, and a second ad/video_looked claim follows.
        video.rewardView.performClick();
        click(last(main), R.id.overlay_close);
        String feed = texts(video.binding.container);
        click(ball, R.id.point_ball);
        click(ball, R.id.point_extra);
        idle(100);
        assertNotEquals(feed, texts(video.binding.container));
        waitFor("the video tab's claim", () -> calls("ad/video_looked") == 2);
    }

    @Test
    public void videoTabRewardButtonOffersTheOverlayThenRewardsAndRefreshesTheFeed() {
        startMain();
        select(1);
        waitBall(main);
        VideoFragment video = (VideoFragment) main.fragments.get(1);
        video.rewardView.performClick();
        View overlay = last(main);
        assertTrue(texts(overlay).contains("刷视频奖励"));
        String feed = texts(video.binding.container);
        click(overlay, R.id.overlay_reward);
        // The loading dialog shows at the tap. After 100 ms it is gone and its field cleared, the
        // overlay is removed and the feed has changed.
        assertTrue(main.loadingDialog.isShowing());
        idle(100);
        assertNull(main.loadingDialog);
        assertNull(overlay.getParent());
        assertNotEquals(feed, texts(video.binding.container));
        Intent reward = rewardScreen();
        // This claim uses scene 12 and credits 1 coin: 5000 becomes 5001 and the reward screen
        // gets "1".
        assertEquals("奖励已发放", ShadowToast.getTextOfLatestToast());
        assertEquals(12, server.lastRequest.get("ad/video_looked").get("scene").getAsInt());
        assertEquals(5001, server.balance);
        assertEquals("1", reward.getStringExtra("coin"));

        // With the server stopped, the same flow ends in the network-error toast and starts no
        // reward screen.
        server.stop();
        video.rewardView.performClick();
        click(last(main), R.id.overlay_reward);
        waitFor("the toast", () -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void smallVideosPlayingInTheFeedAdvanceTheVideoTabBall() {
        startMain();
        select(1);
        waitBall(main);
        VideoFragment video = (VideoFragment) main.fragments.get(1);
        // Switches the video tab's feed to small videos, where tapping an item plays it in place
        // instead of starting a page.
        click(video.binding.getRoot(), R.id.s_video);
        tapFirstItem(video.adView);
        assertNull(shadowOf(main).getNextStartedActivity());
        // Starting one video counts 1 read. After 31 s of playback the count reaches 3 and the red
        // packet shows.
        assertEquals("1/5", ball());
        idle(31000);
        assertEquals("3/5 红包", ball());
    }

    @Test
    public void homeRedPacketPlaysTheTaskAdAndServerCreditsItsEcpm() {
        startMain();
        click(main.fragments.get(0).getView(), R.id.rp);
        Intent reward = rewardScreen();
        // The home red packet claims through ad/ecpm_reward with ecpm 12.5, crediting 125 coins
        // (5000 to 5125), and opens the reward screen with scene 1.
        assertEquals("12.5", server.lastRequest.get("ad/ecpm_reward").get("ecpm").getAsString());
        assertEquals(5125, server.balance);
        assertEquals("125", reward.getStringExtra("coin"));
        assertEquals(1, reward.getIntExtra("scene", 0));

        // Calling onAdRewarded with the home fragment's tag but no ad info still reports the
        // reward, with an empty ecpm.
        main.fragTag = "fra_0";
        main.onAdRewarded();
        assertNull(main.adInfo);
        waitFor("a reward with no ad info reported", () -> server.lastRequest.get("ad/ecpm_reward").get("ecpm").getAsString().isEmpty());
    }

    @Test
    public void aFailedClaimToastsAndKeepsTheRedPacket() {
        startMain();
        // With entry 3 removed from the stub's balls, the video tab's fetch yields no ball.
        server.balls.remove(3);
        select(1);
        // Waits until the single fetch has answered and no loading is pending before checking that
        // no ball was shown.
        waitFor("the ball's answer", () -> calls("taskcenter/ball") == 1 && main.loadingCount == 0);
        assertNull(main.pointView);
        select(0);

        AppActivity page = newsDetailWithBall(3);
        // With the server stopped, claiming the red packet toasts the network error, keeps 3/5
        // with the red packet, and opens no reward screen.
        server.stop();
        click(main.pointView, R.id.point_red_packet);
        click(last(page), R.id.overlay_reward);
        waitFor("the toast", () -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3/5 红包", ball());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
