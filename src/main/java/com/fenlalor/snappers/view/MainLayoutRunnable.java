/*
 * Moves the banner to the top-right params and puts the top buttons below it; pause posts it
 * before the banner is shown.
 */
package com.fenlalor.snappers.view;

final class MainLayoutRunnable implements Runnable {
	final BannerAdController controller;
	
	MainLayoutRunnable(BannerAdController controller) {
		this.controller = controller;
	}
	
	@Override
	public final void run() {
		controller.adView.setLayoutParams(controller.mainLayoutParams);
		controller.activity.getTopButtons().attachBelow(controller.adView);
	}
}
