/*
 * Detaches the result layout from the activity's root layout; ShowResultTask adds the same layout
 * again on the next show.
 */
package com.fenlalor.snappers;

final class HideResultTask
	implements Runnable
{	
	final LevelResultPanel panel;
	
	HideResultTask(LevelResultPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void run() {
		panel.activity.rootLayout.removeView(panel.resultLayout);
	}
}
