/*
 * On the UI thread, hides a showing banner, clears adShown and resets the top buttons; it does
 * nothing if the banner is already hidden.
 */
package com.fenlalor.snappers.view;

import android.view.View;

final class HideAdRunnable implements Runnable {
	final BannerAdController controller;
	
	HideAdRunnable(BannerAdController controller) {
		this.controller = controller;
	}
	
	@Override
	public final void run() {
		if (controller.adShown) {
			controller.adView.setVisibility(View.INVISIBLE);
			controller.adShown = false;
			controller.activity.getTopButtons().resetLayout();
		}
	}
}
