/*
 * Turns board outcomes into GameScreen stage changes: a win or a loss moves to GameOverStage and
 * resets its overlay, a loss also plays a sound when sound is on, and finishing a pack closes the
 * game.
 */
package com.fenlalor.snappers.screens;

final class StageListener implements ScreenListener {
	final GameScreen screen;

	StageListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void onLevelLost() {
        screen.setStage(GameStage.GameOverStage);
        // setStage does nothing when the stage is already GameOverStage, so this reset still
        // happens then.
        screen.gameOverScreen.onReset();
        if(GameScreen.soundEnabled) {
        	FontLoader.gameOverSound.a(0.6f);
        }
	}
    
	@Override
	public void onLevelWon() {
        screen.setStage(GameStage.GameOverStage);
        screen.gameOverScreen.onReset();
	}
	
	@Override
	public void onPackFinished() {
        screen.callbacks.closeGame();
	}


	@Override
	public GameEvents getCallbacks() {
		return screen.callbacks;
	}

	
}
