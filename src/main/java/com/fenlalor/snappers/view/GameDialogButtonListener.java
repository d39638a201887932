/*
 * Passes a dialog button's tag, the image resource id set by addButton, to the dialog's listener
 * if one is set, then plays click feedback.
 */
package com.fenlalor.snappers.view;

import android.view.View;

import com.fenlalor.snappers.ClickFeedback;

final class GameDialogButtonListener implements View.OnClickListener {
	
	final GameDialog dialog;
	
	GameDialogButtonListener(GameDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		if (dialog.listener != null) dialog.listener.onButtonSelected((Integer)v.getTag());
		ClickFeedback.onButtonClick();
	}
}
