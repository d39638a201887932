/*
 * Makes both info labels VISIBLE again on the UI thread, undoing HideInfoTask, which only made
 * them INVISIBLE.
 */
package com.fenlalor.snappers;

import android.view.View;

final class ShowInfoTask
	implements Runnable
{	
	final GameInfoPanel panel;
	
	ShowInfoTask(GameInfoPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void run() {
		panel.levelInfoView.setVisibility(View.VISIBLE);
		panel.tapsLeftView.setVisibility(View.VISIBLE);
	}
}
