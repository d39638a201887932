/*
 * Makes both info labels INVISIBLE on the UI thread; they keep their space, so the surrounding
 * layout does not shift.
 */
package com.fenlalor.snappers;

import android.view.View;

final class HideInfoTask
	implements Runnable
{	
	final GameInfoPanel panel;
	
	HideInfoTask(GameInfoPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void run() {
		panel.levelInfoView.setVisibility(View.INVISIBLE);
		panel.tapsLeftView.setVisibility(View.INVISIBLE);
	}
}
