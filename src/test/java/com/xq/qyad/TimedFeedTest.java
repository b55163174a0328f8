/*
 * Tests the article, video-count and video-time feed screens, each opened with the intent its
 * ActivityLauncher method builds. launched runs a launcher on a bare activity and returns the
 * intent it started. tap taps the first feed item and returns an uncreated controller for the
 * AppActivity page that the tap starts, so the test decides how long that page stays open and when
 * it is destroyed. The checks read the screen's count fields and the server's vtimes, which
 * reported polls.
 */
package com.xq.qyad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.baidu.mobads.sdk.api.AppActivity;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.xq.qyad.ui.zixun.ZixunActivity;
import com.xq.qyad.ui.zixun.ZixunVideoCountActivity;
import com.xq.qyad.ui.zixun.ZixunVideoTimeActivity;
import com.xy.hlzz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Consumer;

import app.data.ActivityLauncher;
import app.data.SpUtils;

/**
 * The timed feeds, started by their launchers as the task tab does; a tap on a feed item
 * opens the stand-in detail page (AppActivity), whose lifecycle drives the feed's events.
 */
public class TimedFeedTest extends ServerTest {

    /**
     * The bare activity only gives the launcher a context to start from; the intent it records is
     * the one returned.
     */
    private static Intent launched(Consumer<Activity> launcher) {
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        launcher.accept(tab);
        return shadowOf(tab).getNextStartedActivity();
    }

    /** Taps the first feed item; the detail page it started, not yet created. */
    private static ActivityController<AppActivity> tap(Activity feed, CpuAdView adView) {
        // The returned controller is not yet created; callers run setup() and, if they want, later
        // lifecycle steps.
        tapFirstItem(adView);
        return Robolectric.buildActivity(AppActivity.class, shadowOf(feed).getNextStartedActivity());
    }

    /** Taps the first item of the small-video feed, which plays it in place. */
    private void play(ZixunVideoTimeActivity z) {
        tapFirstItem(z.adView);
        // idle(0) runs the tasks that are due now, so the play has taken effect before the test
        // counts.
        idle(0);
    }

    /**
     * Polls the server's vtimes for the task until it equals num; waitFor fails after ten seconds.
     */
    private void reported(long task, int num) {
        waitFor("report of " + num, () -> server.task(task).vtimes == num);
    }

    /**
     * The count holds at 5 through five idle seconds, a play lifts it to 6, a pause reports 6 and
     * freezes it, and after resume it goes on, reaching 16 after nine more seconds of playing.
     */
    @Test
    public void videoTimeCountsSecondsWhileVideosPlayAndReportsThemToTheTask() {
        Intent intent = launched(a -> ActivityLauncher.startZixunVideoTimeActivity(a, 1018, 60, 5, 30));
        ActivityController<ZixunVideoTimeActivity> c = Robolectric.buildActivity(ZixunVideoTimeActivity.class, intent).create();
        ZixunVideoTimeActivity z = c.get();
        assertEquals(View.VISIBLE, z.binding.progressBar.getVisibility());
        String userId = SpUtils.getBaiduOutId();
        assertTrue(userId.matches("[0-9a-f]{16}"));
        // A second screen built from the same intent must reuse the stored 16-hex user id instead
        // of replacing it.
        Robolectric.buildActivity(ZixunVideoTimeActivity.class, intent).create();
        assertEquals(userId, SpUtils.getBaiduOutId());
        // The progress bar stays visible from creation until the screen is visible.
        c.start().postCreate(null).resume().visible();
        assertEquals(View.GONE, z.binding.progressBar.getVisibility());
        idle(5000);
        assertEquals(5, z.watchedNum);
        play(z);
        assertEquals(6, z.watchedNum);

        // While paused the count does not move, and the pause sends the count so far to the
        // server.
        c.pause();
        reported(1018, 6);
        idle(5000);
        assertEquals(6, z.watchedNum);
        c.resume();
        idle(500);
        assertEquals(7, z.watchedNum);
        play(z);
        assertEquals(7, z.watchedNum);
        idle(9000);
        assertEquals(16, z.watchedNum);
        reported(1018, 16);
        idle(500);
        click(z.binding.getRoot(), R.id.btn_back);
        assertTrue(z.isFinishing());
        c.pause().stop().destroy();
        assertFalse(z.timerRunning);
    }

    /**
     * With allNum 900 and a start of 0, one play and 660 s give 661, which is past 60 and still
     * under 900.
     */
    @Test
    public void videoTimeLongerThanTheDefaultKeepsCountingToItsAllNum() {
        ZixunVideoTimeActivity z = start(ZixunVideoTimeActivity.class,
                launched(a -> ActivityLauncher.startZixunVideoTimeActivity(a, 1018, 900, 0, 30)));
        play(z);
        idle(660000);
        assertEquals(661, z.watchedNum);
    }

    /**
     * The screen starts at 57 of 60. One play and five seconds reach 60 and stop the timer, and
     * the single report sets the task to status 3.
     */
    @Test
    public void videoTimeReachingAllNumReportsOnceAndCountsNoFurther() {
        ActivityController<ZixunVideoTimeActivity> c = Robolectric.buildActivity(ZixunVideoTimeActivity.class,
                launched(a -> ActivityLauncher.startZixunVideoTimeActivity(a, 1018, 60, 57, 30))).setup();
        play(c.get());
        idle(5000);
        assertEquals(60, c.get().watchedNum);
        assertFalse(c.get().timerRunning);
        reported(1018, 60);
        assertEquals(3, server.task(1018).task_status);
        settle();
        // server.calls records request paths; exactly one video_time call must appear, both now
        // and after a further play.
        assertEquals(1, server.calls.stream().filter("taskcenter/video_time"::equals).count());

        // Pausing, resuming and playing again must not raise the count past 60.
        c.pause().resume();
        play(c.get());
        idle(5000);
        assertEquals(60, c.get().watchedNum);
        settle();
        assertEquals(1, server.calls.stream().filter("taskcenter/video_time"::equals).count());
    }

    /**
     * Arguments 5, 2, 10: an article page kept open for 9 s leaves the count at 2, and at 10 s it
     * becomes 3 and is reported.
     */
    @Test
    public void anArticleCountsOnceItStayedOpenItsTime() {
        ZixunActivity z = start(ZixunActivity.class, launched(a -> ActivityLauncher.startZixunActivity(a, 1014, 5, 2, 10)));
        tap(z, z.adView).setup();
        idle(9000);
        assertEquals(2, z.doneNum);
        idle(1000);
        assertEquals(3, z.doneNum);
        reported(1014, 3);

        // A page destroyed after 5 s adds nothing, even after ten more seconds.
        ActivityController<AppActivity> early = tap(z, z.adView).setup();
        idle(5000);
        early.pause().stop().destroy();
        idle(10000);
        assertEquals(3, z.doneNum);
    }

    /**
     * Starting at 4 of 5, one full read reaches 5 and sets status 3; a further read leaves the
     * count at 5.
     */
    @Test
    public void countsStopAtAllNum() {
        ZixunActivity z = start(ZixunActivity.class, launched(a -> ActivityLauncher.startZixunActivity(a, 1014, 5, 4, 10)));
        tap(z, z.adView).setup();
        idle(10000);
        reported(1014, 5);
        assertEquals(3, server.task(1014).task_status);
        tap(z, z.adView).setup();
        idle(10000);
        assertEquals(5, z.doneNum);
    }

    /**
     * A video page closed after 14 s counts nothing, and one kept open for 15 s counts 1 and is
     * reported.
     */
    @Test
    public void aVideoCountsOncePlayedToItsEnd() {
        ZixunVideoCountActivity z = start(ZixunVideoCountActivity.class,
                launched(a -> ActivityLauncher.startZixunVideoCountActivity(a, 1017, 5, 0, 0)));
        // left is destroyed before its time is up, so the 20 s that follow must not add to the
        // count.
        ActivityController<AppActivity> left = tap(z, z.adView).setup();
        idle(14000);
        left.pause().stop().destroy();
        idle(20000);
        assertEquals(0, z.doneNum);

        tap(z, z.adView).setup();
        idle(15000);
        assertEquals(1, z.doneNum);
        reported(1017, 1);
    }
}
