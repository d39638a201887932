package com.fenlalor.snappers.ui.util;

/**
 * A function generating [0-1] sigmoid curve from a [0-1] to [0-1] range
 */
public interface Easing {
    /**
     * Calculate easing value for given linear position value between 0 and 1
     * @param t float value between 0 and 1, inclusive
     * @return sigmoid value between 0 and 1, inclusive
     */
    public float apply (float t);
}
