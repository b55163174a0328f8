package com.xq.qyad.ui.zhuanpan;

import com.xq.qyad.ui.AdTaskActivity;

/**
 * The welfare task (scene 15): a rewarded video, then the task's claim.
 */
public class ZpAdActivity extends AdTaskActivity {

    @Override
    public int getScene() {
        // Every instance reports the same scene, 15, the one the class comment names.
        return 15;
    }

    @Override
    public String getTaskTitle() {
        return "福利";
    }
}
