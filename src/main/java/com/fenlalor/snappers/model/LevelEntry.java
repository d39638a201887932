/*
 * Turns an entry number into the single picture layer the pager draws. Negative numbers pick a
 * fixed special picture and positive numbers index the pack pictures; every layer is decoded with
 * alpha but not in true colour.
 */
package com.fenlalor.snappers.model;

import com.fenlalor.snappers.R;

/**
 * A pager entry: number is a pack number, or -1 locked, -2 more, -3 ten hints, -4 ad-free;
 * index is what the selection listener receives.
 */
public final class LevelEntry {
    private static final int[] packPictures = {R.drawable.pack_1, R.drawable.pack_2, R.drawable.pack_3};

    public int index;
    public ImageLayerSpec[] layers;

    public LevelEntry(int number, int index) {
        // index is stored as given; number only picks the layers and is not kept.
        this.index = index;
        layers = layersFor(number);
    }

    public static ImageLayerSpec[] layersFor(int packNum) {
        int resId;
        switch (packNum) {
            case -1:
                resId = R.drawable.pack_locked;
                break;
            case -2:
                resId = R.drawable.pack_more;
                break;
            case -3:
                resId = R.drawable.pack_hints;
                break;
            case -4:
                resId = R.drawable.pack_adfree;
                break;
            default:
                // Pack n uses packPictures[n - 1], so pack 2 gets the second picture; only packs 1
                // to 3 have one, and any other number, 0 included, falls outside the array.
                resId = packPictures[packNum - 1];
        }
        return new ImageLayerSpec[] {new ImageLayerSpec(resId, false, true)};
    }
}
