/*
 * Holds mutable static switches that other code reads at run time, and two lookups that return
 * string resources through the given context, so both need a live context.
 */
package com.fenlalor.snappers;

import android.content.Context;

/**
 * Build configuration: crash reporter, store platform, billing and debug switches.
 */
public final class AdConfig {
    public static CrashReporter crashReporter = CrashReporter.ACRA;
    public static int platform = 0;
    public static boolean billingEnabled = true;
    public static boolean testMode = false;
    public static boolean showFps = false;
    public static boolean showLoadIndicators = false;

    public static String gitCommit(Context context) {
        return context.getString(R.string.git_commit);
    }

    /**
     * The ad unit id comes from resources, not from the static fields above.
     */
    public static String getAdUnitId(Context context) {
        return context.getString(R.string.ad_unit_id);
    }
}
