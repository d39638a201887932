package com.fenlalor.snappers.screens;

import com.fenlalor.snappers.model.LevelPack;

final class StageListener implements ScreenListener {
	final GameScreen screen;

	StageListener(GameScreen screen) {
		this.screen = screen;
	}

	
	@Override
	public void onGameOverStart() {
        screen.setStage(GameStage.GameOverStage);
        screen.gameOverScreen.onReset();
        if(GameScreen.soundEnabled) {
        	FontLoader.gameOverSound.a(0.6f);
        }
	}
    
	@Override
	public void onGameOverEnd() {
        screen.setStage(GameStage.GameOverStage);
        screen.gameOverScreen.onReset();
	}
	
	@Override
	public void onHelp() {
		GameEvents callbacks = screen.callbacks;
		LevelPack pack = screen.game.pack;
        callbacks.reset();
	}


	@Override
	public GameEvents getCallbacks() {
		return screen.callbacks;
	}

	
}
