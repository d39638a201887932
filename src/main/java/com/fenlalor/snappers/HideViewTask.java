/*
 * Sets the screen owner's overlay view to GONE, so it neither draws nor takes layout space.
 */
package com.fenlalor.snappers;

import android.view.View;

final class HideViewTask
	implements Runnable
{	
	final LevelScreen screen; 
	
	HideViewTask(LevelScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public final void run() {
		screen.owner.overlayView.setVisibility(View.GONE);
	}
}
