// Stand-in for Tencent Bugly's CrashReport, a crash-reporting service: the served SDK reports to its
// own servers from initCrashReport, which can't be reached from here; this one only keeps the settings.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String appId;
    private static boolean debug;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
        CrashReport.debug = isDebug;
    }
}
