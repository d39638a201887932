/*
 * Holds one mutable static long, defaultTimeout, starting at -1.
 */
package com.fenlalor.snappers;

public final class SentinelValues {

    public static long defaultTimeout = -1;
}
