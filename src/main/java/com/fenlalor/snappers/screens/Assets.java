/*
 * Holds five static fields of type u, a debug flag and a language code as shared mutable state;
 * none is initialised here.
 */
package com.fenlalor.snappers.screens;

import com.badlogic.gdx.graphics.u;

public final class Assets {
    public static u tileTexture;
    public static u buttonTexture;
    public static u backgroundTexture;
    public static u logoTexture;
    public static u fontTexture;
	public static boolean debugMode;
    public static String languageCode;
}
