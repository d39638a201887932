// Stands in for the game engine; no real library.
package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.GdxView;

/** The engine's globals, set by the running AndroidApplication. */
public final class g {
	public static AndroidApplication a;
	public static GdxView b;
	public static k d;
	public static GL f = new GL();
	public static GL g = f;
}
