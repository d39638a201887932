/*
 * Formats panel.tapsLeft into the taps_left string and sets it as the taps label's text.
 */
package com.fenlalor.snappers;

final class UpdateTapsTask
	implements Runnable
{	
	final GameInfoPanel panel;
	
	UpdateTapsTask(GameInfoPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void run() {
		panel.tapsLeftView.setDisplayText(panel.activity.getResources().getString(R.string.taps_left, panel.tapsLeft));
	}
}
