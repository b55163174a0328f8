package com.xq.qyad.bean.task;

import java.util.List;
import com.xq.qyad.bean.sign.MSignData;

/**
 * The task tab: daily task rows, the sign-in state and the seven-day challenge (null when
 * there is none).
 */
public class MTaskListData {
    /**
     * Plain fields with no defaults, so any part absent from the data stays null.
     */
    private TaskList task_list;
    private MSignData signs;
    private AwardTask award_task;

    public TaskList getTask_list() {
        return task_list;
    }
    public MSignData getSigns() {
        return signs;
    }
    public AwardTask getAward_task() {
        return award_task;
    }

    public static class TaskList {
        /**
         * May be null rather than an empty list.
         */
        private List<MTaskItem> daily;

        public List<MTaskItem> getDaily() {
            return daily;
        }
    }

    /**
     * status 3 can be claimed, 4 was claimed; log_list holds one entry a day.
     */
    public static class AwardTask {
        /**
         * Same 3 and 4 meanings as task_status in MTaskItem.
         */
        private int status;
        private long user_task_id;
        private int success_count;
        /**
         * success_count is its own field and is not computed from this list here.
         */
        private List<DayLog> log_list;

        public int getStatus() {
            return status;
        }
        public long getUser_task_id() {
            return user_task_id;
        }
        public int getSuccess_count() {
            return success_count;
        }
        public List<DayLog> getLog_list() {
            return log_list;
        }
    }

    /**
     * sign_status 2 means that day's withdrawal was made.
     */
    public static class DayLog {
        /**
         * Only the value 2 has a meaning given here.
         */
        private int sign_status;

        public int getSign_status() {
            return sign_status;
        }
    }
}
