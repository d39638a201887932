package com.fenlalor.snappers;

/**
 * Applies the panel's stored text color to both labels.
 */
final class TintInfoTask
	implements Runnable
{	
	final GameInfoPanel panel;
	
	TintInfoTask(GameInfoPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void run() {
		panel.levelInfoView.setTextColor(panel.textColor);
		panel.tapsLeftView.setTextColor(panel.textColor);
	}
}
