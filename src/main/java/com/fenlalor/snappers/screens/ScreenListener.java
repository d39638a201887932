package com.fenlalor.snappers.screens;

/**
 * GameScreen routes game-over and help transitions through this interface.
 */
public interface ScreenListener {

	public abstract void onGameOverStart();

	public abstract void onGameOverEnd();

	public void onHelp();

	public GameEvents getCallbacks();

}
