/*
 * Declares the callbacks that GameScreen and StageListener call into for the sound setting,
 * resizing, pausing and resuming, unlocking, scoring, premium checks and closing the game.
 */
package com.fenlalor.snappers.screens;

import com.fenlalor.snappers.model.LevelState;

public interface GameEvents {
	public boolean isSoundOn();

	public void onBoardResized();

	public void onTapsChanged(int tapsLeft);

	public LevelState selectLevel(LevelState current);

	public void unlockLevel(LevelState level);

	public void onLeaveGameOver();

	public void awardScore(LevelState level, int points);
	public boolean isPremium(LevelState level);
	public void onPause();
	public void onResume();
	public void closeGame();

	public void onLevelStart(LevelState level);

	public void onResize(int width, int height);
}
