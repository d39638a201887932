/*
 * Groups four fixed arrays of attribute resource IDs, one per custom view or indicator, all public
 * and static so any class can read them.
 */
package com.fenlalor.snappers;

public final class AttributeIds {

    // aapt-generated IDs

    public static final int[] pagerAttrs = {0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c};

    /**
     * The last two IDs here also end pagerAttrs.
     */
    public static final int[] circlePageIndicatorAttrs = {0x7f010000, 0x7f01000b, 0x7f01000c};

    public static final int[] outlinedTextViewAttrs = {0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012,
            0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019};

    public static final int[] rotatedImageViewAttrs = {0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004};

}
