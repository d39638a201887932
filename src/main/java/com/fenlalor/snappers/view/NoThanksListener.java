/*
 * Stores the user's refusal to rate through ProgressManager, then dismisses the dialog; the
 * refusal is recorded before the dismiss.
 */
package com.fenlalor.snappers.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.fenlalor.snappers.ProgressManager;

final class NoThanksListener implements View.OnClickListener {
	private final Context context;
	private final Dialog dialog;
	
	NoThanksListener(Context context, Dialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		ProgressManager.get(context).declineRating();
		dialog.dismiss();
	}
}
