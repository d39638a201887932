/*
 * Starts the app from its launcher splash and follows it to the pack selector. The test then
 * prints the visible texts, the id'd views and the pager entries, and writes a PNG of that screen.
 * Native graphics mode makes the drawing produce real pixels. The splash must also leave
 * ScreenConfig initialized before it opens the selector.
 */
package com.fenlalor.snappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launcher splash, engine view sized, level database prepared, pack selector opened.
 * README's start command runs this test; it prints the pack selector and writes target/pack-selector.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

	@Test
	public void startReachesPackSelector() throws Exception {
		SplashGdxActivity splash = Robolectric.buildActivity(SplashGdxActivity.class).setup().get();
		Intent next = null;
		// The splash may start the next screen only after later looper work. The loop therefore
		// idles and polls up to 200 times, sleeping 20 ms after each miss, which is about 4
		// seconds at most.
		for (int i = 0; i < 200 && next == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(splash).getNextStartedActivity();
			if (next == null) Thread.sleep(20);
		}
		assertNotNull("the splash opens the next screen", next);
		assertEquals(SelectPackActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(true, ScreenConfig.initialized);

		// The selector is built from the intent the splash started, so it receives whatever extras
		// the splash put in it.
		SelectPackActivity packs = Robolectric.buildActivity(SelectPackActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		View root = packs.getWindow().getDecorView();
		StringBuilder shown = new StringBuilder("Pack selector shows:\n");
		describe(root, shown);
		for (int i = 0; i < packs.packAdapter.getCount(); i++) {
			// An entry index of zero or more indexes packs and packUnlocked; a negative index is
			// printed as "more".
			int number = ((com.fenlalor.snappers.model.LevelEntry) packs.packAdapter.items.get(i)).index;
			shown.append("  pager entry ").append(i).append(": ").append(number >= 0 ? "pack " + packs.packs[number].number
					+ (packs.packUnlocked[number] ? " (unlocked)" : " (locked)") : "more").append('\n');
		}
		System.out.println(shown);

		// The bitmap takes the decor view's laid-out size; this needs the setup and idle above, or
		// the width and height would be zero.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/pack-selector.png");
		// Creates the target directory when it is missing so the file can be opened.
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: " + png.getAbsolutePath());
	}

	/**
	 * Walks the view tree depth first. An invisible view is skipped together with all its
	 * children. A TextView with text prints that text. Any other leaf view with an id prints its
	 * class and resource entry name. Groups print nothing themselves, only their children.
	 */
	private static void describe(View v, StringBuilder out) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.append("  text: ").append(((TextView) v).getText()).append('\n');
		} else if (v.getId() != View.NO_ID && !(v instanceof ViewGroup)) {
			out.append("  ").append(v.getClass().getSimpleName()).append(' ')
					.append(v.getResources().getResourceEntryName(v.getId())).append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) describe(((ViewGroup) v).getChildAt(i), out);
		}
	}
}
