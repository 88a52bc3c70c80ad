package com.a;

import android.app.ActivityManager;
import android.content.ComponentName;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.Collections;
import java.util.List;

/** The tests' host answers getRunningTasks as a phone does: the app's own task, its launcher on top. */
@Implements(ActivityManager.class)
public class PhoneActivityManager extends ShadowActivityManager {
    @Implementation
    protected List<ActivityManager.RunningTaskInfo> getRunningTasks(int maxNum) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.hlcw.zqxyg.mi", "com.a.plkfflkuss.GameSplashActivity");
        return Collections.singletonList(task);
    }
}
