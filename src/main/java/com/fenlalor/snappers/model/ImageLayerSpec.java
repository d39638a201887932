package com.fenlalor.snappers.model;

/**
 * One drawable layer of a pager picture and the bitmap format it is decoded in.
 */
public final class ImageLayerSpec {
    public int resId;
    public boolean trueColor;
    public boolean hasAlpha;

    public ImageLayerSpec(int resId, boolean trueColor, boolean hasAlpha) {
        this.resId = resId;
        this.trueColor = trueColor;
        this.hasAlpha = hasAlpha;
    }
}
