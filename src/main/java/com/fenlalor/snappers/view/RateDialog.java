/*
 * Builds and shows a new plain dialog on each call, with a message and three buttons: rate now,
 * remind later and no thanks. Remind later only dismisses, so nothing is stored. No thanks records
 * the refusal before dismissing. Rate now is handled by RateNowListener with the same context and
 * dialog.
 */
package com.fenlalor.snappers.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RateDialog {

	public static void show(final Context context) {
		
		final Dialog dialog = new Dialog(context);
		dialog.setTitle("Rate Snappers");
		
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setPadding(20, 20, 20, 20);

		TextView tv = new TextView(context);
		tv.setText("If you enjoy using Snappers, please take a moment to rate it. Thanks for your support!");
		// Fixed widths and padding here are in pixels.
		tv.setWidth(240);
		tv.setPadding(4, 0, 4, 10);
		ll.addView(tv);

		Button b1 = new Button(context);
		b1.setText("Rate Snappers");
		b1.setOnClickListener(new RateNowListener(context, dialog));
		ll.addView(b1);

		Button b2 = new Button(context);
		b2.setText("Remind me later");
		b2.setOnClickListener(new DismissDialogListener(dialog));
		ll.addView(b2);

		Button b3 = new Button(context);
		b3.setText("No, thanks");
		b3.setOnClickListener(new NoThanksListener(context, dialog));
		ll.addView(b3);

		dialog.setContentView(ll);
		dialog.show();
	}
}
