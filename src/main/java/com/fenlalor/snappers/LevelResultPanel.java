/*
 * Holds the outcome of a level and posts its show and hide tasks to the UI thread. show stores won
 * and touches before posting because ShowResultTask reads them when it runs. That task also
 * creates resultLayout on its first run.
 */
package com.fenlalor.snappers;

import android.widget.LinearLayout;

import com.fenlalor.snappers.view.OutlinedTextView;

final class LevelResultPanel {
	final GameActivity activity;
	boolean won;
	int touches;
	private Runnable showTask;
	private Runnable hideTask;
	OutlinedTextView titleView;
	OutlinedTextView messageView;
	
	LinearLayout resultLayout;
	
	LevelResultPanel(GameActivity gameActivity) {
		activity = gameActivity; 
		showTask = new ShowResultTask(this);
		hideTask = new HideResultTask(this);
	}
	
	public final void show(boolean won, int touches) {
		this.won = won; this.touches = touches;
		activity.runOnUiThread(showTask);
	}
	
	public final void hide() {
		activity.runOnUiThread(hideTask);
	}
}
