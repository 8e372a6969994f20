/*
 * Asks ActivityManager and PackageManager about apps: whether a package owns one of the recent
 * tasks, which uid a package runs under, and whether any running service has a given uid.
 * getPackageUid yields the kind of uid that isProcessRunning compares, and returns -1 when the
 * package cannot be looked up.
 */
package com.telmeno.pspsyhelper.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.List;

/**
 * 系统相关工具类
 */
public class SystemUtils {
    public static boolean isAppRunning(Context context, String PackageName) {
        boolean isAppRunning = false;
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 100 tasks are examined; a task matches when its base activity belongs to
        // PackageName.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        if (list.size() <= 0) {
            return false;
        }
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.baseActivity.getPackageName().equals(PackageName)) {
                isAppRunning = true;
                break;
            }
        }
        return isAppRunning;
    }

    /**
     * 获取包名的uid
     */
    public static int getPackageUid(Context context, String packageName) {
        try {
            // Any failure, such as a package that is not installed, yields -1 instead of an
            // exception.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(packageName, 0);
            if (ai != null) return ai.uid;
        } catch (Exception e) {
            return -1;
        }
        return -1;
    }

    /**
     * 根据uid来判断当前进程是否还在运行
     */
    public static boolean isProcessRunning(Context context, int isActiveProcessUid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A uid counts as running only if one of at most 200 running services has it; an empty
        // list gives false.
        List<ActivityManager.RunningServiceInfo> infos = am.getRunningServices(200);
        if (infos.size() > 0) {
            for (ActivityManager.RunningServiceInfo appProcess : infos) {
                if (isActiveProcessUid == appProcess.uid) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }
}
