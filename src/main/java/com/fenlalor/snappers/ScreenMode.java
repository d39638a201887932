/*
 * Lists the three size modes that ScreenConfig picks by screen width.
 */
package com.fenlalor.snappers;

public enum ScreenMode {
	modeS, modeM, modeL
}
