/*
 * Sets the level label from the stored level's pack id and number and then clears the field, so
 * each run needs its own preceding setLevel call.
 */
package com.fenlalor.snappers;

final class UpdateLevelTextTask
	implements Runnable
{	
	final GameInfoPanel panel; 
	
	UpdateLevelTextTask(GameInfoPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void run() {
		panel.levelInfoView.setDisplayText(panel.activity.getResources().getString(R.string.level_n, panel.level.pack.id, panel.level.number));
		panel.level = null;
	}
}
