// Stands in for the game engine; no real library.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.view.View;

import com.badlogic.gdx.c_2;
import com.badlogic.gdx.g;

/** An Activity running one listener in a blank view. */
public class AndroidApplication extends Activity {
	private GdxView view;

	public View initializeForView(c_2 listener, AndroidApplicationConfiguration config) {
		view = new GdxView(this, listener);
		bind();
		return view;
	}

	private void bind() {
		g.a = this;
		g.b = view;
		g.d = view;
	}

	/** Exit. */
	public void c() {
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (view != null) {
			bind();
			view.resume();
		}
	}

	@Override
	protected void onPause() {
		if (view != null) view.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (view != null) view.dispose();
		super.onDestroy();
	}
}
