package com.fenlalor.snappers.screens;

import android.content.Context;
import android.graphics.Typeface;

import com.badlogic.gdx.b.b;
import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.graphics.q;
import com.fenlalor.snappers.screens.textures.PixmapTextureData;
import com.fenlalor.snappers.utils.PoolThread;

/**
 * Loads the fonts and the engine's textures and sounds from the assets, each once. Every pack
 * shares the one font.
 */
public final class FontLoader {
	public static Context context;
	/** Creature stages 1 to 4. */
	public static h[] stageRegions;
	public static h[] animationFrames;
	public static h[] arrowFrames;
	public static h[] burstFrames;
	public static h[] cursorFrames;
	/** The picture last loaded by load(name). */
	public static h background;
	public static b gameOverSound;
	public static b[] popSounds;
	public static Typeface hintFont;
	public static Typeface font;
	private static boolean started;

	public static synchronized Typeface getTypeface(Context ctx) {
		if (font == null) {
			font = Typeface.createFromAsset(ctx.getAssets(), "fonts/game.ttf");
		}
		return font;
	}

	/** Starts the preload on the pool thread, once. */
	public static synchronized void initialize() {
		if (!started) {
			started = true;
			PoolThread.getInstance().execute(new PreloadTask((byte) 0));
		}
	}

	public static void loadFonts() {
		hintFont = getTypeface(context);
	}

	public static void loadPackFonts(int id) {
		loadFonts();
	}

	/**
	 * Loads gfx/name.png as the background, after the textures and sounds.
	 *
	 * @return false when there is no such picture
	 */
	public static synchronized boolean load(String name) {
		loadTextures();
		loadSounds();
		try {
			background = new h(texture(name));
			return true;
		} catch (com.badlogic.gdx.utils.e ex) {
			return false;
		}
	}

	public static synchronized void loadTextures() {
		if (stageRegions != null) return;
		animationFrames = frames("idle");
		arrowFrames = frames("arrow");
		burstFrames = frames("burst");
		cursorFrames = frames("cursor");
		h[] stages = new h[4];
		for (int i = 0; i < 4; i++) {
			stages[i] = new h(texture("stage" + (i + 1)));
		}
		stageRegions = stages;
	}

	/** The engine's sounds are silent. */
	public static synchronized void loadSounds() {
		if (popSounds != null) return;
		gameOverSound = new b();
		popSounds = new b[] { new b(), new b(), new b() };
	}

	public static void loadLevel(String name) {
		load(name);
	}

	private static q texture(String name) {
		return new q(new PixmapTextureData(
				new com.badlogic.gdx.c.a(context.getAssets(), "gfx/" + name + ".png"), null));
	}

	/** Splits a strip of square frames. */
	private static h[] frames(String name) {
		q strip = texture(name);
		int size = strip.d();
		h[] frames = new h[strip.c() / size];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = new h(strip, i * size, 0, size, size);
		}
		return frames;
	}
}
