package com.fenlalor.snappers.view;

/**
 * Interface definition for a listener for the <code>GameDialog</code> class.
 */
public interface GameDialogListener {
	
	/**
	 * Called when a button is pressed.
	 * @param resId Resource ID associated with the selected button image
	 */
	void onButtonSelected(int resId);
	
	/**
	 * Called when the back button is pressed.
	 */
	void onBackPressed();
}
