package com.fenlalor.snappers;

import java.lang.reflect.Field;

import org.acra.ACRA;

/**
 * Host part (robolectric.properties application=): Robolectric makes a new application for every
 * test in one class loader, and ACRA allows one init per process, so ACRA's application and the
 * app's singletons are cleared before each start.
 */
public class TestSnappersApplication extends SnappersApplication {
	@Override
	public void onCreate() {
		try {
			Field f = ACRA.class.getDeclaredField("mApplication");
			f.setAccessible(true);
			f.set(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		ProgressManager.instance = null;
		ClickFeedback.instance = null;
		super.onCreate();
	}
}
