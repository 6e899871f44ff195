/*
 * Keeps a process-wide list of activities so that all of them can be closed at once. Callers add
 * and remove entries themselves. finishAllActivity finishes each activity that is not already
 * finishing and then empties the list.
 */
package com.belvotix.jinong.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的 Activity, 用于一次关闭全部
 */
public class ActivityUtil {

    private static final ActivityUtil INSTANCE = new ActivityUtil();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityUtil getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // Duplicates are not checked. remove drops only the first match, so an activity added
        // twice needs two removes.
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Iterates over a copy because a finishing activity may call removeActivity on this list,
        // which would break iteration over the original.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
