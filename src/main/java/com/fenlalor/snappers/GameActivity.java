/*
 * Builds a full-screen layout with the engine view at the bottom, then the info and top-button
 * panels, an optional banner, and a hidden help image added last. A GameScreen gets the level from
 * the intent and a LevelScreen whose callbacks reach back into this activity's fields. The pause
 * menu and the no-hints message are Runnables, so those callbacks can post them to the UI thread.
 * Back presses, help and the pause menu all steer the game through its stage and its paused flag.
 */
package com.fenlalor.snappers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.fenlalor.snappers.model.LevelState;
import com.fenlalor.snappers.screens.FontLoader;
import com.fenlalor.snappers.screens.GameScreen;
import com.fenlalor.snappers.screens.GameStage;
import com.fenlalor.snappers.view.BannerAdController;
import com.fenlalor.snappers.view.GameDialog;
import com.fenlalor.snappers.view.GameDialogListener;
import com.fenlalor.snappers.view.ImageView;

/**
 * Plays the level given in the "Level" extra: the engine view with the info, top button and result
 * panels, the banner and the help overlay over it. Finishes with result 1 after a pack's last level.
 */
public class GameActivity extends AndroidApplication {
	GameScreen game;
	RelativeLayout rootLayout;
	View overlayView;
	GameInfoPanel infoPanel;
	TopButtonsPanel topButtons;
	LevelResultPanel resultPanel;
	BannerAdController banner;
	/**
	 * Set at the start of onDestroy; it is public so code outside this class can check it.
	 */
	public boolean destroyed;

	Runnable pauseMenuTask = new Runnable() {
		@Override
		public void run() {
			showPauseMenu();
		}
	};

	Runnable noHintsTask = new Runnable() {
		@Override
		public void run() {
			GameDialog dialog = newDialog();
			dialog.setMessage(getString(R.string.no_hints), ScreenConfig.smallTextSize);
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which runs at the end of onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		// A missing extra passes null to GameScreen.
		game = new GameScreen((LevelState)getIntent().getSerializableExtra("Level"), new LevelScreen(this));
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.i = false;
		config.j = false;

		rootLayout = new RelativeLayout(this);
		// Added first, so every view added later draws above the engine view.
		rootLayout.addView(initializeForView(game, config));
		infoPanel = new GameInfoPanel(this, rootLayout);
		topButtons = new TopButtonsPanel(this, rootLayout);
		resultPanel = new LevelResultPanel(this);
		// The banner exists only while ads are not bought off, so every later use checks it for
		// null.
		if (ProgressManager.get(this).isAdEnabled()) {
			banner = new BannerAdController(this, game, rootLayout);
		}

		ImageView help = new ImageView(this);
		help.setImageResource(R.drawable.help_overlay);
		help.setScaleType(ImageView.ScaleType.FIT_XY);
		help.setVisibility(View.GONE);
		overlayView = help;
		// Added last and filling the parent, so when it is shown the overlay covers the panels and
		// the banner.
		rootLayout.addView(help, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		setContentView(rootLayout);
	}

	/**
	 * Every dialog here shares the game font, the configured panel width and the grid gap as
	 * button margin.
	 */
	final GameDialog newDialog() {
		GameDialog dialog = new GameDialog(this);
		dialog.setTextTypeface(FontLoader.getTypeface(this));
		dialog.setButtonMargin(ScreenConfig.gridGap);
		dialog.setDialogWidth(ScreenConfig.panelWidth);
		return dialog;
	}

	/**
	 * The banner moves top-right while the menu shows; every way out of the menu moves it back.
	 */
	final void showPauseMenu() {
		final GameDialog dialog = newDialog();
		dialog.addButton(R.drawable.menu_resume, R.drawable.menu_resume_pressed);
		dialog.addButton(R.drawable.menu_restart, R.drawable.menu_restart_pressed);
		dialog.addButton(R.drawable.menu_menu, R.drawable.menu_menu_pressed);
		dialog.setListener(new GameDialogListener() {
			@Override
			public void onButtonSelected(int resId) {
				// Dismissed first on every path, including the one that finishes the activity.
				dialog.dismiss();
				if (resId == R.drawable.menu_menu) {
					finish();
					return;
				}
				// After a restart the level is reset, then the same resume steps below run.
				if (resId == R.drawable.menu_restart) game.restartLevel();
				// Resume and restart go on as back on the menu does.
				onBackPressed();
			}

			@Override
			public void onBackPressed() {
				// Undoes the pause: main stage, not paused, banner resumed. Resume and restart
				// call it directly, and the dialog calls it on back.
				game.setStage(GameStage.MainStage);
				game.setPaused(false);
				if (banner != null) banner.resume();
			}
		});
		dialog.show();
		if (banner != null) banner.pause();
	}

	@Override
	public void onBackPressed() {
		// Leaving help hides its overlay; the game screen decides the rest.
		if (game.stage == GameStage.HelpStage) overlayView.setVisibility(View.GONE);
		game.handleBack();
	}

	public final void openShop() {
		startActivity(new Intent(this, StoreActivity.class));
	}

	/**
	 * The stage changes first: leaving GameOverStage hides the overlay.
	 */
	public final void showHelp() {
		game.setStage(GameStage.HelpStage);
		overlayView.setVisibility(View.VISIBLE);
	}

	public final TopButtonsPanel getTopButtons() {
		return topButtons;
	}

	@Override
	protected void onResume() {
		// Paired with onPause, so the application sees one onActivityStopped for each
		// onActivityStarted.
		super.onResume();
		((SnappersApplication)getApplication()).onActivityStarted(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		((SnappersApplication)getApplication()).onActivityStopped();
	}

	@Override
	protected void onDestroy() {
		// Set first, before the banner and the engine shut down.
		destroyed = true;
		if (banner != null) banner.destroy();
		super.onDestroy();
	}
}
