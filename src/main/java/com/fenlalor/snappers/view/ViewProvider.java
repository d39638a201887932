/*
 * Gives callers a single View through getView.
 */
package com.fenlalor.snappers.view;

import android.view.View;

public interface ViewProvider {
	
	View getView();
}
