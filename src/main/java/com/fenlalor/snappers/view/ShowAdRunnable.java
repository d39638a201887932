package com.fenlalor.snappers.view;

import android.view.View;

final class ShowAdRunnable implements Runnable {
	final BannerAdController controller;
	
	ShowAdRunnable(BannerAdController controller) {
		this.controller = controller;
	}
	
	@Override
	public final void run() {
		if (!controller.adShown) {
			controller.adView.setVisibility(View.VISIBLE);
			controller.container.removeView(controller.adView);
			// Removing and re-adding puts the banner last among the container's children, so it
			// draws above them.
			controller.container.addView(controller.adView);
			controller.adShown = true;
			// Only the top-right banner of the paused path takes the top buttons below it.
			if (controller.paused) controller.activity.getTopButtons().attachBelow(controller.adView);
		}
	}
}
