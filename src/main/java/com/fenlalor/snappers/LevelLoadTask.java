package com.fenlalor.snappers;

import android.content.Intent;
import android.os.AsyncTask;

import com.fenlalor.snappers.database.DatabaseHelper;

/**
 * Prepares the level database, waits for the splash view's screen size, then opens the pack
 * selector and closes the splash.
 */
final class LevelLoadTask extends AsyncTask {
	final SplashGdxActivity activity;

	LevelLoadTask(SplashGdxActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... args) {
		new DatabaseHelper(activity.getApplicationContext()).prepareDatabase();
		while (!ScreenConfig.initialized) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return null;
			}
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		activity.startActivity(new Intent(activity, SelectPackActivity.class));
		activity.finish();
	}
}
