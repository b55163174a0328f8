/*
 * A single shared list of activities in push order; top is the last one pushed that is still
 * present, or null when the list is empty.
 */
package app.shared.core.manager;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The live activities, oldest first.
 */
public class ActivityStack {
    public static final ActivityStack instance = new ActivityStack();
    public final ArrayList<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public void push(Activity activity) {
        activities.add(activity);
    }

    public void pop(Activity activity) {
        // Removes by identity; removing an activity that was never pushed does nothing.
        activities.remove(activity);
    }

    public Activity top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
