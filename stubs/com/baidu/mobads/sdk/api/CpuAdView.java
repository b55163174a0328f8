// Stand-in for the Baidu ad SDK's CpuAdView: a content feed (news for channel 1022, videos otherwise) that lists a
// few items per requestData, reports impressions, and opens AppActivity as the detail page on a tap. The small-video
// channel (1094) has no detail page: it plays its items in the feed, a tapped one and then each next one after the
// last ended, reporting vstart as each starts; onPause or a new requestData stops it.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CpuAdView extends android.widget.RelativeLayout {
    private static final int NEWS_CHANNEL = 1022;
    private static final int SMALL_VIDEO_CHANNEL = 1094;
    private static final int ITEMS_PER_REQUEST = 5;
    private static final int VIDEO_SECONDS = 15;

    private final int channelId;
    private final CPUWebAdRequestParam param;
    private final CpuAdViewInternalStatusListener listener;
    private final LinearLayout list;
    private int counter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int playing = -1;
    private final Runnable playNext = () -> play(playing + 1);

    public CpuAdView(Context context, String appId, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.channelId = channelId;
        this.param = param;
        this.listener = listener;
        ScrollView scrollView = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (param.isLpDarkMode()) {
            setBackgroundColor(Color.BLACK);
        }
    }

    /** Replaces the list with the next few items and reports their impressions. */
    public void requestData() {
        onPause();
        list.removeAllViews();
        final boolean video = channelId != NEWS_CHANNEL;
        for (int i = 0; i < ITEMS_PER_REQUEST; i++) {
            counter++;
            final String title = (video ? "视频 " : "资讯 ") + counter;
            final String contentId = channelId + "-" + counter;
            TextView item = new TextView(getContext());
            item.setText(title);
            item.setTextSize(param.getLpFontSize().getSp());
            item.setTextColor(param.isLpDarkMode() ? Color.WHITE : Color.BLACK);
            item.setPadding(24, 24, 24, 24);
            item.setTag(contentId);
            final int index = i;
            item.setOnClickListener(v -> {
                if (channelId == SMALL_VIDEO_CHANNEL) {
                    play(index);
                } else {
                    open(title, contentId, video);
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // As with the SDK's own load, the impressions arrive after requestData has returned.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onContentImpression(String.valueOf(ITEMS_PER_REQUEST));
            listener.onAdImpression("1");
        });
    }

    private void open(String title, String contentId, boolean video) {
        listener.onContentClick();
        AppActivity.listener = listener;
        Intent intent = new Intent(getContext(), AppActivity.class);
        intent.putExtra(AppActivity.EXTRA_TITLE, title);
        intent.putExtra(AppActivity.EXTRA_CONTENT_ID, contentId);
        intent.putExtra(AppActivity.EXTRA_VIDEO, video);
        if (!(getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
    }

    /** Plays the item at index in the feed, reporting its vstart; the next one follows when it ends. */
    private void play(int index) {
        handler.removeCallbacks(playNext);
        if (index >= list.getChildCount()) {
            playing = -1;
            return;
        }
        playing = index;
        Map<String, Object> map = new HashMap<>();
        map.put("type", "video");
        map.put("contentId", list.getChildAt(index).getTag());
        map.put("act", "vstart");
        listener.onLpContentStatus(map);
        handler.postDelayed(playNext, VIDEO_SECONDS * 1000L);
    }

    public void onPause() {
        handler.removeCallbacks(playNext);
        playing = -1;
    }

    public void onResume() {
    }

    /** Stops playback and drops the items once the host is gone. */
    public void onDestroy() {
        onPause();
        list.removeAllViews();
    }

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String message);

        void onAdClick();

        void onAdImpression(String impressionAdNums);

        void onContentClick();

        void onContentImpression(String impressionContentNums);

        void onExitLp();

        void onLpContentStatus(Map<String, Object> map);
    }
}
