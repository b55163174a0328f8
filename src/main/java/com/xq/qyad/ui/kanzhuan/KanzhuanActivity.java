package com.xq.qyad.ui.kanzhuan;

import com.xq.qyad.ui.AdTaskActivity;

/**
 * The reading task (scene 1): a rewarded video, then the task's claim. Its launcher puts the id
 * under "taskId".
 */
public class KanzhuanActivity extends AdTaskActivity {

    @Override
    public long readTaskId() {
        // Without the extra the id is 0, the same id SignAdActivity always returns.
        return getIntent().getLongExtra("taskId", 0);
    }

    @Override
    public int getScene() {
        return 1;
    }

    @Override
    public String getTaskTitle() {
        return "看赚";
    }
}
