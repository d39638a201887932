/*
 * Places a banner ad in a RelativeLayout container and decides where it sits and whether it shows,
 * based on the ad-enabled setting, the pause state and the banner's measured height. The
 * constructor builds the view, adds test-device ids in test mode, loads the ad and registers
 * itself as ad and size listener. Ad callbacks and pause/resume update the flags adReceived,
 * paused and fitsHeight. They then post four shared runnables to the UI thread, and those
 * runnables change layout params and visibility and set adShown. Measured sizes reach
 * adjustForHeight, which may grow the game footer or hide the banner.
 */
package com.fenlalor.snappers.view;

import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenlalor.snappers.AdConfig;
import com.fenlalor.snappers.GameActivity;
import com.fenlalor.snappers.ProgressManager;
import com.fenlalor.snappers.R;
import com.fenlalor.snappers.screens.GameScreen;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class BannerAdController implements SizeListener, AdListener {
	
	GameActivity activity;
	GameScreen game;
	RelativeLayout container;
	ProgressManager manager;
	boolean adEnabled;
	MeasuringAdView adView;
	
	public RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	public RelativeLayout.LayoutParams altLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	/**
	 * Set to true only by ShowAdRunnable and to false only by HideAdRunnable, so the show and hide
	 * checks read the last state applied on the UI thread.
	 */
	boolean adShown = false;
	boolean paused = false;
	boolean adReceived = false;
	/**
	 * Cleared when a measured height reaches the largest footer height; while false, onReceiveAd
	 * does not show the banner.
	 */
	boolean fitsHeight = true;
	/**
	 * Each runnable is created once and reused; it reads the controller's fields when it runs, not
	 * when it is posted.
	 */
	Runnable showRunnable = new ShowAdRunnable(this);
	Runnable hideRunnable = new HideAdRunnable(this);
	Runnable altLayoutRunnable = new AltLayoutRunnable(this);
	Runnable mainLayoutRunnable = new MainLayoutRunnable(this);
		
	public BannerAdController(GameActivity activity, GameScreen game, RelativeLayout container) {
		this.activity = activity;
		this.game = game;
		this.container = container;
		
		manager = ProgressManager.get(activity.getApplicationContext());
		mainLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		mainLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		altLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		altLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		adEnabled = manager.isAdEnabled();
		
		// Create AdView
		adView = new MeasuringAdView(activity, AdSize.BANNER, AdConfig.getAdUnitId(activity));
		// With ads enabled the banner starts bottom-right, otherwise top-right; it starts invisible
		// until an ad that fits, or the paused path, shows it.
		adView.setLayoutParams(adEnabled ? altLayoutParams : mainLayoutParams);
		adView.setVisibility(View.INVISIBLE);		
		adView.setId(R.id.adCont);
		container.addView(adView);
		
		// Build test device hash
		AdRequest r = new AdRequest();
		if (AdConfig.testMode) {
			r.addTestDevice(AdRequest.TEST_EMULATOR);
			String deviceId = Settings.Secure.getString(activity.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
			String testDeviceKey = "emulator";
			// The hashed key is the ANDROID_ID, except when that id is null or the device looks
			// like an emulator; then the fixed key is hashed.
			if (deviceId != null && !isEmulator()) testDeviceKey = deviceId;
			String hash = md5(testDeviceKey);
		    if (hash != null) hash = hash.toUpperCase(Locale.US);
			r.addTestDevice(hash);	
		}
		
		// Load ad
		adView.loadAd(r);
		adView.setAdListener(this);
		adView.setSizeListener(this);
	}	
	
	/**
	 * True only when board, device and brand all match the generic values checked here.
	 */
	private static boolean isEmulator() {
        return Build.BOARD.equals("unknown") && Build.DEVICE.equals("generic") &&
               Build.BRAND.equals("generic");
    }
		
	private static String md5(String in) {
	    MessageDigest digest;
	    try {
	    	if (in == null || in.length() <= 0) return null;
	        digest = java.security.MessageDigest.getInstance("MD5");
	        digest.update(in.getBytes(), 0, in.length());
	        // BigInteger(1, ...) reads the digest as a positive number, and %032X pads to 32
	        // uppercase hex digits so leading zero bytes are kept.
	        return String.format("%032X", new BigInteger(1, digest.digest()));
	    } catch (NoSuchAlgorithmException e) {
	        // Without an MD5 provider, the first 32 characters of the input are returned in place
	        // of the hash.
	        return in.substring(0, 32);
	    }
	}	

	public final void destroy() {
		// The native ad view is destroyed only once the activity is flagged destroyed; the
		// reference is cleared in both cases.
		if (activity.destroyed) {
			if (adView != null)
				adView.destroy();
		}
		adView = null;
	}
	
	public final void removeAdView() {
		container.removeView(adView);
	}
	
	/**
	 * Once an ad has arrived, pausing moves an enabled banner to the top-right and shows the
	 * banner even when ads are disabled. The layout runnable is posted before the show runnable so
	 * that the show step's attachBelow sees the top-right params.
	 */
	public final void pause() {
		paused = true;
		if (adReceived) {
			if (adEnabled) activity.runOnUiThread(mainLayoutRunnable);
			if (!adShown) activity.runOnUiThread(showRunnable);
		}
	}
	
	/**
	 * An enabled banner goes back to the bottom-right. A disabled one is hidden, because it is
	 * shown only while paused.
	 */
	public final void resume() {
		paused = false;
		if (adEnabled) activity.runOnUiThread(altLayoutRunnable);
		else activity.runOnUiThread(hideRunnable);
	}
	
	/**
	 * Zero means use the view's current height. Example: footer 50, largest footer 80; height 40 fits,
	 * 60 fits and raises the footer to 66, 90 hides the banner.
	 */
	public final void adjustForHeight(int actualHeight) {
		if (actualHeight == 0) actualHeight = adView.getHeight();
		if (adEnabled) {
			if (actualHeight < game.getFooterHeight()) fitsHeight = true;
			else if (actualHeight < game.getMaxFooterHeight()) {
				fitsHeight = true;
				game.setFooterHeight(actualHeight);
			}
			else fitsHeight = false;
			// Only hiding happens here; a height that fits does not show the banner by itself.
			if (!fitsHeight) activity.runOnUiThread(hideRunnable);
		}
	}	

	@Override
	public final void onReceiveAd(Ad ad) {
		if (activity.destroyed) return;
		adReceived = true;
		// While paused, pause() is rerun so the ad that just arrived appears at the top-right.
		if (paused) pause();
		else if (adEnabled && fitsHeight) {
			// Layout is posted before show, so the banner turns visible already at the
			// bottom-right.
			activity.runOnUiThread(altLayoutRunnable);
			activity.runOnUiThread(showRunnable);
		}
	}

	@Override
	public final void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
		if (activity.destroyed) return;
		adReceived = false;
		// A failed load hides the banner only if it is showing; adReceived is cleared so a later
		// pause will not show it.
		if (adShown) activity.runOnUiThread(hideRunnable);
	}
	@Override
	public final void onPresentScreen(Ad ad) {

	}
	@Override
	public final void onDismissScreen(Ad ad) {

	}
	@Override
	public final void onLeaveApplication(Ad ad) {

	}

	// SizeListener
	int width;
	int height;
	@Override
	public final void onSizeChanged(int width, int height) {
		if (this.width != width || this.height != height) {
			this.width = width;
			this.height = height;
			if (!game.ready) return;
			if (activity.destroyed) return;
			adjustForHeight(height);
		}
	}
}
