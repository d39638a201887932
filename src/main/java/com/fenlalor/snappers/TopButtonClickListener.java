/*
 * Handles clicks on every top-bar button. It drops the click while the game is not ready,
 * otherwise plays a click sound, and then acts on the game or activity according to the view id.
 */
package com.fenlalor.snappers;

import android.view.View;

import com.fenlalor.snappers.screens.GameStage;

final class TopButtonClickListener
	implements View.OnClickListener
{
	final TopButtonsPanel buttons;
	
	TopButtonClickListener(TopButtonsPanel buttons) {
		this.buttons = buttons;
	}
	
	@Override
	public final void onClick(View view) {
		// clicks are ignored while the game does not accept input
		if (!buttons.activity.game.ready)
			return;
		
		ClickFeedback.get(buttons.activity).playClick();

		
		switch (view.getId()) {
			case R.id.pauseBtn:
				buttons.activity.runOnUiThread(buttons.activity.pauseMenuTask);
				buttons.activity.game.setPaused(true);
				break;
			case R.id.hintBtn:
				// A click while a hint is already showing does nothing; otherwise the hint is
				// shown if one can be used, or the no-hints notice is posted.
				if ((!buttons.activity.game.isShowingHint())) {
					if (buttons.activity.game.canUseHint())
						buttons.activity.game.showHint();
					else
						buttons.activity.runOnUiThread(buttons.activity.noHintsTask);
				}
				break;
			case R.id.shopBtn:
				buttons.activity.openShop();
				break;
			case R.id.nextBtn:
				// Both next and restart change the level first and then return the game to the
				// main stage.
				buttons.activity.game.nextLevel();
				buttons.activity.game.setStage(GameStage.MainStage);
				break;
			case R.id.restartBtn:
				buttons.activity.game.restartLevel();
				buttons.activity.game.setStage(GameStage.MainStage);
				break;
			case R.id.menuBtn:
				buttons.activity.finish();
				break;
			case R.id.helpBtn:
				buttons.activity.showHelp();
				break;
			default:
				break;
		}
	}
}
