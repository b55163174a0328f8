package com.xq.qyad.ui.zixun;

import com.xq.qyad.ui.news.NewsFragment;

/**
 * The news task: an article counts as read once its detail page stayed open `time` seconds.
 */
public class ZixunActivity extends ZixunFeedActivity {

    public final Runnable readRunnable = this::addCount;

    @Override
    public int getChannelId() {
        return NewsFragment.NEWS_CHANNEL;
    }

    @Override
    public void onLpAct(String act) {
        if (act.equalsIgnoreCase("jump")) {
            // Each jump restarts the timer, so only the latest detail page has to stay open `time`
            // seconds to count.
            handler.removeCallbacks(readRunnable);
            handler.postDelayed(readRunnable, time * 1000L);
        }
    }

    @Override
    public void onExitDetail() {
        // Leaving before the delay ends cancels the pending count, so a short visit counts
        // nothing.
        handler.removeCallbacks(readRunnable);
    }
}
