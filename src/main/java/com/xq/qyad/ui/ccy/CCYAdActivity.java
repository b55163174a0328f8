package com.xq.qyad.ui.ccy;

import com.xq.qyad.ui.AdTaskActivity;

/**
 * The reading-poems task (scene 2): a rewarded video, then the task's claim.
 */
public class CCYAdActivity extends AdTaskActivity {

    @Override
    public int getScene() {
        // The same scene is used for the video and the reward screen.
        return 2;
    }

    @Override
    public String getTaskTitle() {
        return "读诗词";
    }
}
