/*
 * Measures a ViewPager whose height follows its width by a ratio, and can draw the adapter's
 * current page after all other children. A ratio of 0 leaves measuring to ViewPager. Reordering
 * needs enableChildDrawingOrder to have been called and an adapter that is a ViewProvider.
 */
package com.fenlalor.snappers.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A {@link android.support.v4.view.ViewPager} which has a fixed, user-specified aspect ratio.
 */
public class FixedRatioPager extends ViewPager {
	
	// Aspect ratio of the view (0 for dynamic ratio) 
	float ratio = 0;
	
	// Insets subtracted from the width and extra height added to the measured height
	int insetStart = 0, extraStart = 0, insetEnd = 0, extraEnd = 0;
	
	public final void enableChildDrawingOrder() {
		setChildrenDrawingOrderEnabled(true);
	}
	
	public final void wrapHeightWithoutWeight() {
		// A nonzero ratio turns on the derived height in onMeasure.
		ratio = 1;
		ViewGroup.LayoutParams lp = getLayoutParams();
		if (lp instanceof LinearLayout.LayoutParams) {
			LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams)lp;
			llp.height = LayoutParams.WRAP_CONTENT;
			llp.weight = 0;
			setLayoutParams(llp);
		}
	}
	
	public final void setExtraStart(int extraStart) {
		this.extraStart = extraStart;
	}
	
	public final void setInsets(int insetStart, int insetEnd) {
		this.insetStart = insetStart;
		// The extras are cleared here, so setExtraStart must be called after this method.
		this.extraStart = 0;
		this.insetEnd = insetEnd;
		this.extraEnd = 0;
	}
	

	public FixedRatioPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (ratio == 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			int mode = MeasureSpec.getMode(heightMeasureSpec);
			int width = MeasureSpec.getSize(widthMeasureSpec);
			// Example: width 400, insets 20 and 20, ratio 1 and no extras give height 360, and the
			// parent's height mode is kept.
			int height = Math.round((width - insetStart - insetEnd) * ratio) + extraStart + extraEnd;
			super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, mode));
		}
	}
	
	@Override
	protected int getChildDrawingOrder(int childCount, int i) {
		PagerAdapter adapter = getAdapter();
        View currentView = null;
        if (adapter instanceof ViewProvider) {
        	currentView = ((ViewProvider)adapter).getView();
        }
		int currentIndex = indexOfChild(currentView);
	    if (currentIndex != -1) {
	        // Slots from the current index on take the next child, and the last slot takes the
	        // current one: with 3 children and current index 0 the order is 1, 2, 0.
	        if (i >= currentIndex) {
	            if ((childCount - 1) == i) {
	                // Draw the current page's view last
	                i = currentIndex;
	            } else {
	                i++;
	            }
	        }
	    }
	    return i;
	}
}
