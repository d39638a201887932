/*
 * Pads a LinearLayout by a fraction of its own size, but only when both dimensions are exact;
 * otherwise the padding keeps its last value.
 */
package com.fenlalor.snappers.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RelPaddedLinearLayout extends LinearLayout {

	float ratio = 0.1f;
	
	public RelPaddedLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		
		if (heightMode == MeasureSpec.EXACTLY && widthMode == MeasureSpec.EXACTLY) {
			int sidePadding = Math.round(width * ratio);
			int topPadding = Math.round(height * ratio);
			// Padding is set before measuring so the children fit inside it: 400 by 600 at ratio
			// 0.1 gives 40 on the sides and 60 at top and bottom.
			setPadding(sidePadding, topPadding, sidePadding, topPadding);
		}
		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
