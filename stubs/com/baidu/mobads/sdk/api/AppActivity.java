// Stand-in for the Baidu ad SDK's AppActivity: the detail page CpuAdView opens. Shows the item in a ScrollView
// inside a RelativeLayout and reports jump / vstart / vresume / vpause / vcomplete / scroll and the exit to the
// listener of the CpuAdView that opened it.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class AppActivity extends Activity {
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_CONTENT_ID = "contentId";
    static final String EXTRA_VIDEO = "video";
    private static final int VIDEO_SECONDS = 15;

    /** Listener of the CpuAdView that opened the page. */
    static CpuAdView.CpuAdViewInternalStatusListener listener;
    private static Activity current;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable complete = this::onVideoComplete;
    private String contentId;
    private boolean video;
    private boolean started;
    private boolean completed;
    private boolean playing;
    private long playedMs;
    private long resumedAt;

    public static Activity getActivity() {
        return current;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        contentId = getIntent().getStringExtra(EXTRA_CONTENT_ID);
        video = getIntent().getBooleanExtra(EXTRA_VIDEO, false);
        String title = getIntent().getStringExtra(EXTRA_TITLE);

        RelativeLayout root = new RelativeLayout(this);
        ScrollView scrollView = new ScrollView(this);
        TextView text = new TextView(this);
        // Builds 40 paragraphs from the title instead of loading the item's page as Baidu's
        // AppActivity does.
        StringBuilder body = new StringBuilder(title).append('\n');
        for (int i = 1; i <= 40; i++) {
            body.append('\n').append(title).append(" 第").append(i).append("段");
        }
        text.setText(body);
        scrollView.addView(text);
        scrollView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            Map<String, Object> map = status("scroll");
            map.put("webScroolY", y);
            report(map);
        });
        root.addView(scrollView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        report(status("jump"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        current = this;
        if (video && !completed) {
            report(status(started ? "vresume" : "vstart"));
            started = true;
            playing = true;
            resumedAt = SystemClock.uptimeMillis();
            // Playback here is only a 15-second timer, and the delay is the time left after
            // earlier pauses, unlike Baidu's page, which plays the real video.
            handler.postDelayed(complete, VIDEO_SECONDS * 1000L - playedMs);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playing) {
            handler.removeCallbacks(complete);
            playing = false;
            playedMs += SystemClock.uptimeMillis() - resumedAt;
            report(status("vpause"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(complete);
        if (current == this) {
            current = null;
        }
        if (listener != null) {
            listener.onExitLp();
        }
    }

    private void onVideoComplete() {
        completed = true;
        playing = false;
        playedMs = VIDEO_SECONDS * 1000L;
        report(status("vcomplete"));
    }

    private Map<String, Object> status(String act) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", video ? "video" : "news");
        map.put("contentId", contentId);
        map.put("act", act);
        if (video) {
            long played = playedMs + (playing ? SystemClock.uptimeMillis() - resumedAt : 0);
            map.put("vduration", VIDEO_SECONDS);
            map.put("vprogress", (int) (played / 1000));
        }
        return map;
    }

    private void report(Map<String, Object> map) {
        if (listener != null) {
            listener.onLpContentStatus(map);
        }
    }
}
