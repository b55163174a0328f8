package com.xq.qyad.ui.zixun;

import com.xq.qyad.ui.bdvideo.VideoFragment;

/**
 * The video task: each video played to its end counts one.
 */
public class ZixunVideoCountActivity extends ZixunFeedActivity {

    @Override
    public int getChannelId() {
        return VideoFragment.D_VIDEO_CHANNEL;
    }

    @Override
    public void onLpAct(String act) {
        // Only finished plays count; starts and other acts are ignored, and no timer is involved.
        if (act.equalsIgnoreCase("vcomplete")) {
            addCount();
        }
    }
}
