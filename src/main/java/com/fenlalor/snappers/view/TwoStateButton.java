/*
 * Image view that swaps between two drawables while pressed. setPressedImages builds a
 * StateListDrawable that shows the pressed image in the pressed state and the regular image
 * otherwise, and sets the click listener in the same call. GameDialog creates one of these for
 * each dialog button and passes both the image ids and its shared listener.
 */
package com.fenlalor.snappers.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

public class TwoStateButton extends ImageView {

	public TwoStateButton(Context context) {
		super(context);
	}

	public TwoStateButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TwoStateButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	                
	public final void setPressedImages(int regular, int pressed, View.OnClickListener listener) {
		Drawable drawableUp = getResources().getDrawable(regular);
		Drawable drawableDown = getResources().getDrawable(pressed);
		StateListDrawable states = new StateListDrawable();
		// The negated attribute matches any state without pressed, so exactly one of the two
		// entries applies at a time.
		states.addState(new int[] {-android.R.attr.state_pressed}, drawableUp);
		states.addState(new int[] {android.R.attr.state_pressed}, drawableDown);
		setImageDrawable(states);
		setOnClickListener(listener);
	}	
		
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measuring is left entirely to the superclass.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
