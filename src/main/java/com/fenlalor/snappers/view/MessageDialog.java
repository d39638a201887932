/*
 * Cancelable alert dialog sized from the display width. The window is 80% of that width and the
 * message text is one twelfth of it, so a 720-pixel display gives a 576-pixel window and a text
 * size of 60. setMessage may fix explicit line breaks, and each button becomes visible only when
 * it is set. The spacer between the buttons is removed unless both buttons are visible.
 */
package com.fenlalor.snappers.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.fenlalor.snappers.R;
import com.fenlalor.snappers.screens.FontLoader;

public final class MessageDialog extends Dialog {

	public MessageDialog(Context context) {
		super(context, R.style.RCAlertDialog);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_alert);
		setCancelable(true);

		int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
		OutlinedTextView txt = (OutlinedTextView) findViewById(R.id.message);
		txt.setTypeface(FontLoader.getTypeface(getContext()));
		txt.setTextSize(width / 12);
		txt.setLineSpacing(0f, 1.2f);
		getWindow().setLayout((width*8)/10, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public final void setMessage(String message, int[] lineEnds) {
		OutlinedTextView txt =(OutlinedTextView)findViewById(R.id.message);
		txt.setText(message);
		if (lineEnds != null) {
			// The number of lines is the number of line-end entries; a null array keeps the view's
			// current mode.
			txt.setTextMode(lineEnds.length);
			txt.setLineEnds(lineEnds);
		}
		txt.enableAutoSize();
	}

	public final void setLeftButton() {
		// The left button is shown without a click action.
		setButton(R.id.leftButton, R.drawable.unlock_button, null);
	}

	public final void setRightButton(final View.OnClickListener listener) {
		setButton(R.id.rightButton, R.drawable.ok_button, listener);
	}

	private void setButton(int buttonId, int drawable, View.OnClickListener listener) {
		// Nothing is shown when the drawable is 0; a null listener leaves the button without a click
		// action.
		if (drawable == 0) return;
		View button = findViewById(buttonId);
		button.setBackgroundResource(drawable);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(listener);
		// Checked after this button is made visible, so the spacer stays only once both buttons
		// are visible.
		if (findViewById(R.id.leftButton).getVisibility() != View.VISIBLE 
				|| findViewById(R.id.rightButton).getVisibility() != View.VISIBLE)
			findViewById(R.id.spacer).setVisibility(View.GONE);
	}
}
