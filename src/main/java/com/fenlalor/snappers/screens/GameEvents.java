package com.fenlalor.snappers.screens;

import com.fenlalor.snappers.model.LevelState;

public interface GameEvents {
	public boolean isSoundOn();

	public void onSave();

	public void onLevel(int level);

	public LevelState selectLevel(LevelState offset);

	public void unlockLevel(LevelState level);

	public void onLeaveGameOver();

	/**
	 * The points already include the level factor and the hint and premium reductions.
	 */
	public void awardScore(LevelState level, int points);
	public boolean isPremium(LevelState level);
	public void onPause();
	public void onResume();
	public void reset();

	public void onLevelStart(LevelState game);

	public void onResize(int width, int height);
}
