package com.fenlalor.snappers;

/** Runtime settings set at start-up; platform picks the billing session. */
public final class Settings2 {
    public static int platform;
}
