package com.fenlalor.snappers.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Rate choice of the rating prompt: opens the app's store page, then closes the dialog.
 */
final class RateNowListener implements View.OnClickListener {
	private final Context context;
	private final Dialog dialog;

	RateNowListener(Context context, Dialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		context.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + context.getPackageName())));
		dialog.dismiss();
	}
}
