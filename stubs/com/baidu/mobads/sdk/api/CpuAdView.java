// Stand-in for the Baidu ad SDK's CpuAdView: a content feed (news for channel 1022, videos otherwise) that lists a
// few items per requestData, reports impressions, and opens AppActivity as the detail page on a tap.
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

import java.util.Map;

public class CpuAdView extends android.widget.RelativeLayout {
    private static final int NEWS_CHANNEL = 1022;
    private static final int ITEMS_PER_REQUEST = 5;

    private final int channelId;
    private final CPUWebAdRequestParam param;
    private final CpuAdViewInternalStatusListener listener;
    private final LinearLayout list;
    private int counter;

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
            item.setOnClickListener(v -> open(title, contentId, video));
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

    public void onPause() {
    }

    public void onResume() {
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
