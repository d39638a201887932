/*
 * Callback that MeasuringAdView calls with its measured width and height after measuring.
 */
package com.fenlalor.snappers.view;

public interface SizeListener {
	void onSizeChanged(int width, int height);
}
