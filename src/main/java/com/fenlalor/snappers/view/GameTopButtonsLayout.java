package com.fenlalor.snappers.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A layout for the top row of icons.
 */
public class GameTopButtonsLayout extends LinearLayout {

    /**
     * Only the inflation constructor is provided, so this layout is meant to be created from XML.
     */
    public GameTopButtonsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
