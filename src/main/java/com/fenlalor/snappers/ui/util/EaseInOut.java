package com.fenlalor.snappers.ui.util;

/**
 * Eases in and out along a power curve.
 */

public final class EaseInOut implements Easing {
    /**
     * Exponent for both halves of the curve. Changing it requires changing scale too.
     */
    double power = 1.5;
    /**
     * The scale equals 0.5^(1-power), which is about 1.414. At t=0.5 both branches give 0.5, so
     * the curve is continuous.
     */
    float scale = (float)Math.pow(0.5, -0.5);
    @Override
    public final float apply (float t) {
        // The second half mirrors the first around (0.5, 0.5), so 0 maps to 0 and 1 maps to 1.
        return (t <= 0.5) ?
                scale * (float) Math.pow(t, power) :
                1.0f - scale * (float) Math.pow(1.0f - t, power);
    }

}
