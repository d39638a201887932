package com.fenlalor.snappers;

/** Crash reporting service the application starts. */
public enum CrashReporter {
    ACRA, HockeyApp
}
