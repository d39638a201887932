/*
 * Hides every top button and then shows only pause and hint; the panel posts it from
 * showPauseAndHint.
 */
package com.fenlalor.snappers;

import android.view.View;

final class ShowPauseHintTask
	implements Runnable
{	
	final TopButtonsPanel buttons; 
	
	ShowPauseHintTask(TopButtonsPanel buttons) {
		this.buttons = buttons;
	}
	
	@Override
	public final void run() {
		buttons.hideAll();
		buttons.pauseButton.setVisibility(View.VISIBLE);
		buttons.hintButton.setVisibility(View.VISIBLE);
	}
}
