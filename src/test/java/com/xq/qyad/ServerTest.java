package com.xq.qyad;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATSDK;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xq.qyad.stub.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.core.base.ad.AdManager;
import app.core.base.net.HttpClient;
import app.data.SdkManager;
import app.data.SpUtils;
import lib.app.core.ad.AdInitializer;
import lib.app.core.ad.InterstitialManager;
import lib.app.core.ad.SplashManager;
import retrofit2.Call;

/**
 * Runs the app under Robolectric against a fresh stub server; the app's singletons start clean.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    /**
     * Captured once at class load, before any test lets the app install its own crash handler. It
     * is restored before every test so a handler set by one test never carries into the next.
     */
    private static final Thread.UncaughtExceptionHandler HANDLER = Thread.getDefaultUncaughtExceptionHandler();
    /** Today as the app stores a day: year * 1000 + day of the year. */
    protected static final int TODAY = Calendar.getInstance().get(Calendar.YEAR) * 1000
            + Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    protected StubServer server;
    /** Requests handed to the client whose answers have not been handled yet. */
    private final AtomicInteger pending = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty(HttpClient.BASE_URL_PROPERTY, server.baseUrl());
        // Counts each request from the moment it is handed over until the app's own callback has
        // run. This lets settle() wait for handled answers, not just arrived ones.
        HttpClient.instance = new HttpClient() {
            @Override
            public <T> void request(Call<T> call, Callback<T> callback) {
                pending.incrementAndGet();
                super.request(call, new Callback<T>() {
                    @Override
                    public void onFinish() {
                        callback.onFinish();
                    }

                    @Override
                    public void onSuccess(T result) {
                        try {
                            callback.onSuccess(result);
                        } finally {
                            // In finally so a callback that throws still releases its count;
                            // otherwise settle() would run into its timeout.
                            pending.decrementAndGet();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            callback.onError(e);
                        } finally {
                            pending.decrementAndGet();
                        }
                    }
                });
            }
        };
        // Nulling the instance makes getInstance() build a fresh manager instead of reusing one
        // filled by an earlier test.
        SdkManager.instance = null;
        SdkManager.getInstance().init(RuntimeEnvironment.getApplication());
        // EventBus keeps its default instance in a static field. Clearing it drops subscribers
        // left registered by activities of earlier tests.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        AdManager.getInstance().rewardVideoAd = null;
        AdInitializer.getInstance().initialized = false;
        InterstitialManager.getInstance().interstitial = null;
        SplashManager.getInstance().splashAd = null;
        // The SDK's started flag is a private static. It is reset so each test sees the SDK
        // stopped until the app starts it.
        Field inited = ATSDK.class.getDeclaredField("inited");
        inited.setAccessible(true);
        inited.set(null, false);
        SpeechVoiceSdk.readCount = 0;
        Thread.setDefaultUncaughtExceptionHandler(HANDLER);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Consents as on a first open, so the application's delayed SDK start runs. */
    protected void consented() {
        SpUtils.setFirst(false);
        idle(200);
    }

    protected void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (server answers arrive from other threads). */
    protected void waitFor(String what, BooleanSupplier condition) {
        // Ten seconds of wall-clock time, not looper time, because answers are produced on real
        // threads.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs what other threads posted before checking, so an answer that has already
            // arrived is seen.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // Gives the background threads time to deliver before the next pass.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until every request handed to the client has been answered and its answer handled. */
    protected void settle() {
        waitFor("requests under way", () -> pending.get() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity the given one started last, as the system would. */
    protected <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity also takes the intent off the queue. A missing start or a
        // different class fails and names what did start.
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return start(type, next);
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    /** Taps the first item of a content feed, which the feed stand-in lays out in a list. */
    protected static void tapFirstItem(ViewGroup feed) {
        ((ViewGroup) ((ViewGroup) feed.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
    }

    /** The texts of the visible text views under root, in layout order. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        // Trimming drops only the last space, so a single text reads "广告 |".
        return sb.toString().trim();
    }

    private static void collect(View view, StringBuilder sb) {
        // A view that is not visible is skipped with its whole subtree, even if its children are
        // marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
