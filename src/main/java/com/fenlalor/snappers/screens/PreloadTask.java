/*
 * Runs FontLoader's texture and sound loading, then loads the level named by levelToLoad if one
 * was set, and logs when done.
 */
package com.fenlalor.snappers.screens;

import android.util.Log;

final class PreloadTask implements Runnable {
    public String levelToLoad;

    private PreloadTask() {}

    PreloadTask(byte unused) {
        this();
    }

    @Override
    public final void run() {
		FontLoader.loadTextures();
		FontLoader.loadSounds();
    	if(levelToLoad != null) {
			FontLoader.loadLevel(levelToLoad);
    	}
        Log.v("Snappers - PRELOAD", "Preload done");
    }
}
