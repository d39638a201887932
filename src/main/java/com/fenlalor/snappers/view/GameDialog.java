/*
 * Dialog built from a fixed layout; callers fill in its title, message and image buttons, and
 * clearContent empties the buttons and hides both texts so the dialog can be reused. Each added
 * button carries its normal image resource id as its tag. A single shared click listener passes
 * that id to the GameDialogListener, and a back press is forwarded to the same listener.
 * buttonMargin is read when each button is added, so it has to be set first.
 */
package com.fenlalor.snappers.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.fenlalor.snappers.R;

/**
 * A custom Dialog with cancel event listener
 */
public final class GameDialog extends Dialog {

	GameDialogListener listener;
	int buttonMargin;
	/**
	 * Shared by every button; the tag set in addButton tells the buttons apart.
	 */
	final View.OnClickListener buttonClickListener = new GameDialogButtonListener(this);
	
	public GameDialog(Context context) {
		super(context, R.style.GameDialog);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_game);
	}
	
	public final void setListener(GameDialogListener listener) {
		this.listener = listener;
	}
	
	public final void setButtonMargin(int margin) {
		buttonMargin = margin;
	}
	
	public final void setTextTypeface(Typeface face) {
		((OutlinedTextView)findViewById(R.id.title)).setTypeface(face);
		((OutlinedTextView)findViewById(R.id.message)).setTypeface(face);
	}
	
	public final void clearContent() {
		((LinearLayout) findViewById(R.id.buttonCont)).removeAllViews();
		findViewById(R.id.title).setVisibility(View.GONE);
		findViewById(R.id.message).setVisibility(View.GONE);
	}
	
	public final void addButton(int resId, int resIdHover) {
		TwoStateButton button = new TwoStateButton(getContext());
		// The pressed-state images and the click listener are set in one call.
		button.setPressedImages(resId, resIdHover, buttonClickListener);
		button.setAdjustViewBounds(true);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Only a top margin is used, which spaces the buttons vertically in the container.
		params.setMargins(0, buttonMargin, 0, 0);
		// Tagged with the boxed regular image id; GameDialogButtonListener casts the tag back to
		// an Integer.
		button.setTag(resId);
		((LinearLayout) findViewById(R.id.buttonCont)).addView(button, params);
	}
	
	public final void setDialogWidth(int width) {
		getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
	}
	
	@Override
	public final void setTitle(int title) {
		OutlinedTextView tv = (OutlinedTextView)findViewById(R.id.title);
		tv.setDisplayTextResource(title);
		tv.setVisibility(View.VISIBLE);
		// Titles are forced to a single line, while messages keep the view's current text mode.
		tv.setTextMode(OutlinedTextView.SINGLE_LINE_MODE);
	}
	
	public final void setHintMessage(int size) {
		OutlinedTextView tv = (OutlinedTextView)findViewById(R.id.message);
		tv.setDisplayTextResource(R.string.youHaveOneHint);
		// The size is in raw pixels, not scaled units.
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		tv.setVisibility(View.VISIBLE);
	}
	
	public final void setMessage(CharSequence message, int size) {
		OutlinedTextView tv = (OutlinedTextView)findViewById(R.id.message);
		tv.setDisplayText(message);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		tv.setVisibility(View.VISIBLE);
	}
		
	@Override
	public final void onBackPressed() {
		// The default back handling runs before the listener hears of it.
		super.onBackPressed();     
	    if (listener != null) listener.onBackPressed();
	}
}
