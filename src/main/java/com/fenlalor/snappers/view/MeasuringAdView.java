/*
 * Ad view that reports its measured width and height to a SizeListener after every measure pass;
 * BannerAdController registers itself so size changes can resize the game footer or hide the
 * banner.
 */
package com.fenlalor.snappers.view;

import android.app.Activity;

import com.google.ads.AdSize;
import com.google.ads.AdView;

public final class MeasuringAdView extends AdView {

	SizeListener sizeListener;
	
	public MeasuringAdView(Activity activity, AdSize size, String adUnitId) {
		super(activity, size, adUnitId);
	}

	public final void setSizeListener(SizeListener sizeListener) {
		this.sizeListener = sizeListener;
	}
	
	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (sizeListener != null) {
			sizeListener.onSizeChanged(getMeasuredWidth(), getMeasuredHeight());
		}
	}
}
