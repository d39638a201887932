/*
 * Click listener that only dismisses its dialog; RateDialog uses it for the remind-later button.
 */
package com.fenlalor.snappers.view;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
	private final Dialog dialog;
	
	DismissDialogListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
