/*
 * Holds layout sizes, text sizes and scale factors as static fields, set by configure from a
 * screen width and height. The width picks one of three size modes, each with fixed pixel sizes.
 * Grid gap, large text size, density scale and a ladder of text scales are then derived from those
 * sizes. Fonts are loaded after the sizes are set, and the context's screen layout size is stored
 * last, so it affects the density scale only on a later call.
 */
package com.fenlalor.snappers;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.fenlalor.snappers.screens.FontLoader;

public final class ScreenConfig {

    /**
     * Stays 1.0 until configure runs, which then sets it to 0.8, 0.7 or 0.6.
     */
    public static float densityScale = 1.0f;

    /**
     * Becomes true after the first configure call and is never reset.
     */
    public static boolean initialized = false;

    public static int rowHeight;
    public static int buttonSize;
    public static int arrowSize;
    public static int tileSize;
    public static int panelWidth;
    public static int spacing;
    public static float scale;
    public static float scaleMedium;
    public static float scaleSmall;
    public static float scaleTiny;

    public static int screenWidth;
    public static int screenHeight;
    public static int panelHeight ;
    public static int dialogHeight;
    public static int smallTextSize;
    public static int largeTextSize;
    public static int gridGap;
    public static int screenLayoutSize;

    public static ScreenMode sizeMode;

    public static int gapSize;
    public static int padding;

    public static void configure(int width, int height, Context context) {

        screenWidth = width;
        screenHeight = height;

        // Example: width 480 falls in modeM, 399 in modeS, and exactly 600 in modeL.
        if (screenWidth < 400) {
            sizeMode = ScreenMode.modeS;
        } else if (screenWidth < 600) {
            sizeMode = ScreenMode.modeM;
        } else {
            sizeMode = ScreenMode.modeL;
        }

        switch (sizeMode) {
            case modeS:
                rowHeight = 48;
                buttonSize = 48;
                arrowSize = 18;
                tileSize = 48;
                panelWidth = 200;
                spacing = 64;
                smallTextSize = 24;
                panelHeight = 240;
                dialogHeight = 353;
                gapSize = 64;
                padding = 32;

                break;

            case modeM:
                buttonSize = 81;
                rowHeight = 72;
                arrowSize = 27;
                tileSize = 96;
                panelWidth = 300;
                spacing = 96;
                smallTextSize = 38;
                panelHeight = 360;
                dialogHeight = 512;
                gapSize = 128;
                padding = 32;

                break;

            case modeL:

                buttonSize = 108;
                rowHeight = 96;
                arrowSize = 36;
                tileSize = 128;
                panelWidth = 400;
                spacing = 128;
                panelHeight = 500;
                dialogHeight = 705;
                smallTextSize = 48;
                gapSize = 128;
                padding = 64;

                break;
        }

        // Example: a tileSize of 96 gives a gap of 8, and 48 gives 4.
        gridGap = tileSize / 12;
        // Example: 38 * 1.38 = 52.44, which rounds to 52; 24 gives 33 and 48 gives 66.
        largeTextSize = Math.round(smallTextSize * 1.38f);

        densityScale = 0.8f;

        // Uses the screen layout size stored by the previous call
        if (screenLayoutSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            densityScale = 0.7f;
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD
                    && screenLayoutSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {

            densityScale = 0.6f;
        }

        switch (sizeMode) {
            case modeS:
                if (screenWidth < 300) {
                    scale = 0.9f;
                } else {
                    scale = 1.11f;
                }
                break;
            case modeM:
                // modeM starts at width 400, so only a width of exactly 400 gets 0.9. Wider modeM
                // screens fall through into the modeL case and get 1.0.
                if (screenWidth <= 400) {
                    scale = 0.9f;
                    break;
                }
            case modeL:
                scale = 1.0f;
                break;
        }

        // Each step down multiplies by 0.9; with a scale of 1.0 these come to 0.729, 0.81 and 0.9.
        scaleTiny = scale * 0.9f * 0.9f * 0.9f;
        scaleSmall = scale * 0.9f * 0.9f;
        scaleMedium = scale * 0.9f;
        FontLoader.loadFonts();

        initialized = true;
        // With a null context, the screen layout size stored by an earlier call is kept.
        if (context != null) {
            screenLayoutSize = context.getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK;
        }
    }
}
