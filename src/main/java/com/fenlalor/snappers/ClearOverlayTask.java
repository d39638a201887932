/*
 * Runnable that, when run, opens the rate dialog for the owner activity of the level screen it
 * holds.
 */
package com.fenlalor.snappers;

import com.fenlalor.snappers.view.RateDialog;

final class ClearOverlayTask
	implements Runnable
{	
	final LevelScreen screen; 
	
	ClearOverlayTask(LevelScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public final void run() {
		RateDialog.show(screen.owner);
	}
}
