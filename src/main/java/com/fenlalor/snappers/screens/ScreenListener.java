package com.fenlalor.snappers.screens;

/**
 * GameScreen routes game-over and pack-end transitions through this interface.
 */
public interface ScreenListener {

	public abstract void onLevelLost();

	public abstract void onLevelWon();

	public void onPackFinished();

	public GameEvents getCallbacks();

}
