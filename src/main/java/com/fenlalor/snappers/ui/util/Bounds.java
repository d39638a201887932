package com.fenlalor.snappers.ui.util;

/**
 * Something with a position and a size that can be aligned
 */
public interface Bounds {
    /**
     * Positions are the lower-left corner; Aligner reads them that way.
     */
    public float getX();
    public void setPosition(float x, float y);
    public float getY();
    public float getWidth();
    public float getHeight();

}
