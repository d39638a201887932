/*
 * Shows the current level label and the remaining taps in the top-left corner of the game layout.
 * The constructor inflates both labels, gives them the shared typeface and a pixel text size, and
 * adds them to the parent. Each public setter stores its value in a field and then posts a
 * prebuilt Runnable to the UI thread. That task reads the field and updates the views, so the
 * setters can be called from any thread.
 */
package com.fenlalor.snappers;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenlalor.snappers.screens.FontLoader;
import com.fenlalor.snappers.model.LevelState;
import com.fenlalor.snappers.view.OutlinedTextView;

final class GameInfoPanel {
	final GameActivity activity;
	/**
	 * Read by TintInfoTask; setDimmed(true) sets it to gray and setDimmed(false) sets it to white.
	 */
	int textColor;
	int tapsLeft;
	OutlinedTextView levelInfoView;
	OutlinedTextView tapsLeftView;
	/**
	 * Held only until UpdateLevelTextTask reads it, because that task sets it back to null.
	 */
	LevelState level;
	/**
	 * All five tasks are created once in the constructor, so each setter call posts the same
	 * instance instead of allocating a new one.
	 */
	private Runnable levelTask;
	private Runnable tapsTask;
	private Runnable tintTask;
	private Runnable hideTask;
	private Runnable showTask;
	
	GameInfoPanel(GameActivity gameActivity, RelativeLayout parent) {
		activity = gameActivity; 
		levelTask = new UpdateLevelTextTask(this);
		tapsTask = new UpdateTapsTask(this);
		tintTask = new TintInfoTask(this);
		hideTask = new HideInfoTask(this);
		showTask = new ShowInfoTask(this);
		
		LinearLayout layout = (LinearLayout)gameActivity.getLayoutInflater().inflate(R.layout.partial_game_info, null);
		levelInfoView = (OutlinedTextView)layout.findViewById(R.id.levelInfo);
		tapsLeftView = (OutlinedTextView)layout.findViewById(R.id.tapsLeft);
		levelInfoView.setTypeface(FontLoader.getTypeface(gameActivity));
		tapsLeftView.setTypeface(FontLoader.getTypeface(gameActivity));
		levelInfoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenConfig.smallTextSize);
		tapsLeftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenConfig.smallTextSize);
		
		levelInfoView.setLayoutParams(levelInfoView.getLayoutParams());
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, //width
				RelativeLayout.LayoutParams.WRAP_CONTENT); // height
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// Offsets the block from the top-left corner by one grid gap in both directions.
		params.leftMargin = params.topMargin = ScreenConfig.gridGap;
		parent.addView(layout, params);
	}
	
	public final void setDimmed(boolean dim) {
		textColor = dim ? Color.rgb(128, 128, 128) : Color.rgb(255, 255, 255);
		activity.runOnUiThread(tintTask);
	}
	
	public final void hide() {
		activity.runOnUiThread(hideTask);
	}
	
	public final void show() {
		activity.runOnUiThread(showTask);
	}
	
	public final void setLevel(LevelState level) {
		this.level = level;
		activity.runOnUiThread(levelTask);
	}
	
	public final void setTapsLeft(int tapsLeft) {
		this.tapsLeft = tapsLeft;
		activity.runOnUiThread(tapsTask);
	}
}
