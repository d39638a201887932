/*
 * Runs one level session. The first a(width, height) builds the main board screen, the game-over
 * overlay and the background sprite, enters MainStage and loads the level, so b(), c(), d() and
 * most public methods depend on it having run. setStage changes the stage, swaps the active
 * overlay and input target through setActiveScreen, and on entering GameOverStage either unlocks a
 * skipped level or computes and awards a score. b() clears to a fixed colour, draws the
 * background, advances mainScreen unless paused, then runs the active overlay; StageListener feeds
 * board results back into setStage.
 */
package com.fenlalor.snappers.screens;

import android.opengl.GLES20;

import com.badlogic.gdx.o;
import com.fenlalor.snappers.AdConfig;
import com.fenlalor.snappers.model.LevelState;
import com.fenlalor.snappers.logic.Board;
import com.fenlalor.snappers.ui.board.BaseActor;
import com.fenlalor.snappers.ui.board.CompactBoard;

public final class GameScreen implements com.badlogic.gdx.c_2 {
	
	protected LevelState game;
    protected boolean initialized = false;
    public boolean ready = false;
    /**
     * Static, so StageListener reads it without holding a GameScreen; a() refreshes it from
     * callbacks.
     */
    public static boolean soundEnabled;
    public GameEvents callbacks;
    int width;
    int height;
    public com.fenlalor.snappers.ui.board.GameScreen mainScreen;
    protected CompactBoard gameOverScreen;

    protected com.badlogic.gdx.graphics.g2d.f backgroundSprite;
    protected o inputProcessor;
	protected BaseActor activeScreen;
	public GameStage stage;
	
	public GameScreen(LevelState levelToLoad, GameEvents callbacks) {
		super();
		this.game = levelToLoad;
		this.callbacks = callbacks;
	}

	/**
	 * Only setPaused changes it; while true, b() stops calling mainScreen.a(elapsed) but still
	 * calls mainScreen.e().
	 */
	boolean paused;
	private com.badlogic.gdx.graphics.g2d.g batch;
	
	private ScreenListener screenListener = new StageListener(this);
    
	
	@Override
	public final void a() {
		FontLoader.initialize();
        soundEnabled = callbacks.isSoundOn();
        
    }
    
	@Override
	public final void a(int width, int height) {
        this.width = width;
        this.height = height;
        callbacks.onResize(width, height);

        // Builds everything only on the first size report; later calls only rescale the background
        // and report readiness again.
        if(!initialized) {
        	
			FontLoader.load(game.pack.themeName);

	    	batch = new com.badlogic.gdx.graphics.g2d.g();
	        mainScreen = new com.fenlalor.snappers.ui.board.GameScreen(width, height, screenListener);
	        gameOverScreen = new CompactBoard(width, height, batch);
	        // setStage runs before loadState; stage starts null, so this change always goes
	        // through and setActiveScreen makes mainScreen interactive and resets it.
	        setStage(GameStage.MainStage);
            mainScreen.loadState(game);
        
            if(FontLoader.load(game.pack.backgroundName)){
        		backgroundSprite = new com.badlogic.gdx.graphics.g2d.f(FontLoader.background);
        	}
        	
        	initialized = true;
        
        }
        // backgroundSprite stays null when the background fails to load, and every use checks for
        // that.
        if(backgroundSprite != null) {
        	backgroundSprite.a(width, height);
        }
        ready = true;
        callbacks.onBoardResized();

    }
	
	@Override
	public final void b() {
		// c() clears inputProcessor, so the next b() hands the active screen to
		// com.badlogic.gdx.g.d.a again.
		if(inputProcessor == null) {
			com.badlogic.gdx.g.d.a(inputProcessor = activeScreen);
		}
        
		com.badlogic.gdx.g.f.glClearColor(0, 1f, 1f, 1);
		com.badlogic.gdx.g.f.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		

		if (backgroundSprite != null){
			batch.a();
			batch.e();
			backgroundSprite.a(batch);
			batch.f();
			batch.c();
		}
        
        float elapsed = com.badlogic.gdx.g.b.e();
        if(!paused) {
            mainScreen.a(elapsed);
        }
        
        // In HelpStage, mainScreen.e() and both overlay calls are skipped, while
        // mainScreen.a(elapsed) still runs unless paused.
        if (stage != GameStage.HelpStage)
        	mainScreen.e();
        
        // Overlays
        if (activeScreen != mainScreen && stage != GameStage.HelpStage){
        	activeScreen.a(elapsed);
        	activeScreen.e();
        }
        batch.a();
        if (AdConfig.showFps)
        	android.util.Log.v("Snappers - FPS", Integer.toString(com.badlogic.gdx.g.b.f()));
        
		batch.c();
	}


	@Override
	public final void c() {
		if(activeScreen != null) {
			activeScreen.f();
		}
        // Clearing this makes b() register the active screen again.
        inputProcessor = null;
        com.badlogic.gdx.g.d.a(null);
	}

	@Override
	public final void d() {
        mainScreen.b();
        gameOverScreen.b();

	}

	/**
	 * Returns early for the current screen so onReset is not repeated; otherwise it toggles
	 * mainScreen's interaction only when mainScreen is entering or leaving, calls f() on the old
	 * screen, then makes the new one the input target and resets it.
	 */
	private void setActiveScreen(BaseActor screen) {
        if(screen == activeScreen) { return; }
        if(screen == mainScreen) {
            mainScreen.setInteractive(true);
        } else if(activeScreen == mainScreen) {
            mainScreen.setInteractive(false);
        }
        if(activeScreen != null) {
            activeScreen.f();
        }
        activeScreen = screen;
        inputProcessor = screen;
        com.badlogic.gdx.g.d.a(screen);
        screen.onReset();
	}
	
	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public void restartLevel() {
		mainScreen.restartLevel();
	}

	public void nextLevel() {
		mainScreen.loadOrNext();
	}

	public void showHint() {
			setStage(GameStage.MainStage);
			mainScreen.startTutorial(false);
	}
	
	public boolean isShowingHint() {
		return mainScreen.tutorialActive;
	}
	
	public void setStage(GameStage stage) {
		if (this.stage != stage) {
			
			// onLeaveGameOver fires on any change away from GameOverStage, before the new stage is
			// stored.
			if (this.stage == GameStage.GameOverStage) {
				callbacks.onLeaveGameOver();
			}
			this.stage = stage;
			switch (stage){
			  case MainStage: 
				  setActiveScreen(mainScreen);
				  break;
			  case GameOverStage:
				 
				  
				  setActiveScreen(gameOverScreen);
				  // A skipped level is unlocked and earns no score.
				  if (mainScreen.getBoard().isSkipped()){
					  callbacks.unlockLevel(mainScreen.getBoard().level);
				  } else {
					 Board board = mainScreen.getBoard();
					 boolean premium = callbacks.isPremium(game);
					 // Example: 3 taps on a layout with 10 occupied cells at level 50 gives 300 +
					 // (10 − 3) × 90 = 930, times factor 2 = 1860; tutorial mode halves it to 930,
					 // and premium then cuts it to 93.
					 int points = board.level.tapCount * 100;
					 String layout = board.level.layout;
					 int totalFruits = 0;
					 // the layout is a 5 x 6 grid of digits; count the occupied cells
					 for (int i = 0; i < 5; i++)
						 for (int  j = 0; j < 6; j++)
						 {
							 // Cell (i, j) sits at j * 5 + i, so the layout needs at least 30
							 // characters, each a digit, or charAt or parseInt throws.
							 char val = layout.charAt(j * 5 + i);
							 if (Integer.parseInt(Character.toString(val)) > 0)
								 totalFruits++;
						 }
					 points += (totalFruits - board.level.tapCount) * 90;
					 // Levels above 300 get ×5, 101 to 300 get ×3, 31 to 100 get ×2, and the rest
					 // ×1.
					 int factor = board.level.number > 300 ? 5 : board.level.number > 100 ? 3 : board.level.number > 30 ? 2 : 1;
					 points *= factor;
					 
					 if (board.tutorialMode)
						 points = Math.round(points * 0.5f);
					 
					 if (premium)
						 points = Math.round((float)points * 0.1f);
						
					  callbacks.awardScore(mainScreen.getBoard().level, points);
				  }
				  break;
			  // HelpStage keeps the previous active screen and input target; only b()'s drawing
			  // changes.
			  case HelpStage:
				  break;
			  case PausedStage:
					  callbacks.onPause();
				  break;
			  case HintMenu:
					  callbacks.onResume();
				  break;
			 default: 
				  break;
			}
		}
	}

	
	public final LevelState getGame() {
		// Before the first a(width, height) builds mainScreen, this returns the level given to the
		// constructor; after that, the board's level.
		return mainScreen == null ? game : mainScreen.getBoard().level;
	}
	
	public int getFooterHeight() {
		return mainScreen.minY;
	}
	
	public int getMaxFooterHeight() {
		return mainScreen.maxY;
	}
	
	public void setFooterHeight(int bannerHeight) {
		// The banner height is raised by 10%, truncated and capped at maxY. For example, 200 becomes 220.
		int footerHeight = Math.min(mainScreen.maxY, (int)(bannerHeight * 1.1f));
		mainScreen.resizeBoard(footerHeight);
	}

		
	public void handleBack() {
		// stage stays null until the first a(width, height), and switching on a null enum throws
		// NullPointerException.
		switch (stage){
		case GameOverStage:
			com.badlogic.gdx.g.a.c();
			break;
		case MainStage:
			setStage(GameStage.PausedStage);
			break;
		case PausedStage:
			com.badlogic.gdx.g.a.c();
			break;
		case HelpStage:
			setStage(GameStage.GameOverStage);
			break;
		case HintMenu:
			setStage(GameStage.MainStage);
		}
	}

	public boolean canUseHint() {
		return mainScreen.getBoard().level.packIndex < 4 
				&&
				mainScreen.getBoard().level.state == 1;
	}


}
