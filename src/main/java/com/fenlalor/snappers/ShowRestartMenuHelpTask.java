/*
 * Leaves only the restart, menu and help buttons visible, calling hideAll first so that no button
 * from an earlier set stays shown.
 */
package com.fenlalor.snappers;

import android.view.View;

final class ShowRestartMenuHelpTask
	implements Runnable
{	
	final TopButtonsPanel buttons; 
	
	ShowRestartMenuHelpTask(TopButtonsPanel buttons) {
		this.buttons = buttons;
	}
	
	@Override
	public final void run() {
		buttons.hideAll();
		buttons.restartButton.setVisibility(View.VISIBLE);
		buttons.menuButton.setVisibility(View.VISIBLE);
		buttons.helpButton.setVisibility(View.VISIBLE);
	}
}
