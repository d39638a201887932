/*
 * Switches the top bar to the shop, next, restart and menu buttons; it hides all seven buttons
 * first, so only these four stay shown.
 */
package com.fenlalor.snappers;

import android.view.View;

final class ShowNavTask
	implements Runnable
{	
	final TopButtonsPanel buttons; 
	
	ShowNavTask(TopButtonsPanel buttons) {
		this.buttons = buttons;
	}
	
	@Override
	public final void run() {
		buttons.hideAll();
		buttons.shopButton.setVisibility(View.VISIBLE);
		buttons.nextButton.setVisibility(View.VISIBLE);
		buttons.restartButton.setVisibility(View.VISIBLE);
		buttons.menuButton.setVisibility(View.VISIBLE);
	}
}
