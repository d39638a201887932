/*
 * Forwards only the first size report to the activity's configureScreenSize; every other callback
 * does nothing.
 */
package com.fenlalor.snappers.screens;

import com.fenlalor.snappers.SplashGdxActivity;

public final class SplashListener implements com.badlogic.gdx.c_2 {
	boolean resized = false;
	SplashGdxActivity activity;
    public SplashListener(SplashGdxActivity activity) {
		super();
		this.activity = activity;
	}

    @Override
    public final void a() {}

    @Override
    public final void a(int width, int height) {
    	// Later calls still set resized but never reach the activity, so only the first width and
    	// height are used.
    	if (!resized) {
    		activity.configureScreenSize(width, height);
    	}
    	resized = true;
    }

    @Override
    public final void b() {}

    @Override
    public final void c() {}

    @Override
    public final void d() {}
}
