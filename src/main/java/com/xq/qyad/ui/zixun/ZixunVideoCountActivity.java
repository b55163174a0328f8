package com.xq.qyad.ui.zixun;

/**
 * The video task: each video played to its end counts one.
 */
public class ZixunVideoCountActivity extends ZixunFeedActivity {

    @Override
    public int getChannelId() {
        return 1085;
    }

    @Override
    public void onLpAct(String act) {
        if (act.equalsIgnoreCase("vcomplete")) {
            addCount();
        }
    }
}
