/*
 * Moves the banner to its bottom-right layout params and has the top buttons redo their layout;
 * the controller posts it to the UI thread.
 */
package com.fenlalor.snappers.view;

final class AltLayoutRunnable implements Runnable {
	final BannerAdController controller;
	
	AltLayoutRunnable(BannerAdController controller) {
		this.controller = controller;
	}
	
	@Override
	public final void run() {
		controller.adView.setLayoutParams(controller.altLayoutParams);
		controller.activity.getTopButtons().resetLayout();
	}
}
