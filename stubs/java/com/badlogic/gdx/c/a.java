// Stands in for the game engine; no real library.
package com.badlogic.gdx.c;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/** A file handle on an asset. */
public final class a {
	private final AssetManager assets;
	private final String path;

	public a(AssetManager assets, String path) {
		this.assets = assets;
		this.path = path;
	}

	/** Opens the asset. */
	public InputStream a() throws IOException {
		return assets.open(path);
	}

	@Override
	public String toString() {
		return path;
	}
}
