package com.fenlalor.snappers;

import com.fenlalor.snappers.database.LevelFactory;
import com.fenlalor.snappers.model.LevelState;
import com.fenlalor.snappers.screens.GameEvents;

/**
 * The game screen's callbacks: they reach the owner's panels, banner and the saved progress.
 */
final class LevelScreen implements GameEvents {
	final GameActivity owner;
	private Runnable hideViewTask;
	private Runnable rateTask;

	LevelScreen(GameActivity owner) {
		this.owner = owner;
		hideViewTask = new HideViewTask(this);
		rateTask = new ClearOverlayTask(this);
	}

	@Override
	public boolean isSoundOn() {
		return ProgressManager.get(owner).isSoundEnabled();
	}

	/**
	 * Called once the board exists for the new size: the banner, measured but not yet laid out, is
	 * checked against the free space.
	 */
	@Override
	public void onBoardResized() {
		if (owner.banner != null) owner.banner.adjustForHeight(owner.findViewById(R.id.adCont).getMeasuredHeight());
	}

	@Override
	public void onTapsChanged(int tapsLeft) {
		owner.infoPanel.setTapsLeft(tapsLeft);
	}

	/**
	 * Null after the pack's last level.
	 */
	@Override
	public LevelState selectLevel(LevelState current) {
		return LevelFactory.createLevel(owner, current.number + 1, current.pack);
	}

	@Override
	public void unlockLevel(LevelState level) {
		ProgressManager.get(owner).unlockLevel(level.pack, level.number + 1);
	}

	@Override
	public void onLeaveGameOver() {
		owner.resultPanel.hide();
		owner.runOnUiThread(hideViewTask);
	}

	/**
	 * Runs for a win and for a loss; a solved board is a win. Winning level 10 of pack 1 asks for a
	 * rating until the player declines.
	 */
	@Override
	public void awardScore(LevelState level, int points) {
		owner.infoPanel.hide();
		if (owner.game.mainScreen.getBoard().isSolved()) {
			ProgressManager progress = ProgressManager.get(owner);
			progress.setLevelWon(level.pack.number, level.number, points);
			unlockLevel(level);
			owner.resultPanel.show(true, points);
			owner.runOnUiThread(owner.topButtons.showNavTask);
			if (level.pack.number == 1 && level.number == 10 && !progress.isRatingDeclined())
				owner.runOnUiThread(rateTask);
		} else {
			owner.resultPanel.show(false, level.tapCount);
			owner.runOnUiThread(owner.topButtons.showRestartMenuHelpTask);
		}
	}

	/**
	 * Nothing marks a level or player premium, so no score is cut.
	 */
	@Override
	public boolean isPremium(LevelState level) {
		return false;
	}

	@Override
	public void onPause() {
		owner.runOnUiThread(owner.pauseMenuTask);
		owner.game.setPaused(true);
	}

	@Override
	public void onResume() {
		owner.game.setPaused(false);
	}

	@Override
	public void closeGame() {
		owner.setResult(1);
		owner.finish();
	}

	@Override
	public void onLevelStart(LevelState level) {
		owner.infoPanel.setLevel(level);
		owner.infoPanel.show();
		owner.topButtons.showPauseAndHint();
	}

	/**
	 * The board does not exist before the first resize; onBoardResized checks the banner after each
	 * one.
	 */
	@Override
	public void onResize(int width, int height) {
	}
}
