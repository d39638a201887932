// Stands in for the game engine; no real library.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.c_2;
import com.badlogic.gdx.k;
import com.badlogic.gdx.o;

/**
 * The blank engine view. It creates and resizes the listener once sized (posted), renders it every 16 ms on
 * the main looper while resumed, and passes touches on (y up). As graphics, e() is the frame delta
 * and f() the frames per second.
 */
public final class GdxView extends View implements k, Runnable {
	private final c_2 listener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private o processor;
	private boolean created;
	private boolean running;
	private long last;
	private long second;
	private int frames;
	private int fps;
	private float delta;

	GdxView(Context context, c_2 listener) {
		super(context);
		this.listener = listener;
	}

	/** Create and resize are posted on the main looper, outside the layout pass, as the engine reaches the app. */
	@Override
	protected void onSizeChanged(final int width, final int height, int oldWidth, int oldHeight) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!created) {
					created = true;
					listener.a();
				}
				listener.a(width, height);
			}
		});
	}

	void resume() {
		running = true;
		last = SystemClock.uptimeMillis();
		handler.removeCallbacks(this);
		handler.post(this);
	}

	void pause() {
		running = false;
		handler.removeCallbacks(this);
		if (created) listener.c();
	}

	void dispose() {
		if (created) listener.d();
	}

	/** One frame. */
	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		delta = (now - last) / 1000f;
		last = now;
		if (now - second >= 1000) {
			fps = frames;
			frames = 0;
			second = now;
		}
		frames++;
		if (created) listener.b();
		if (running) handler.postDelayed(this, 16);
	}

	/** Delta time in seconds. */
	public float e() {
		return delta;
	}

	/** Frames per second. */
	public int f() {
		return fps;
	}

	@Override
	public void a(o processor) {
		this.processor = processor;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = getHeight() - 1 - (int) event.getY();
		if (processor != null) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) processor.a(x, y, 0, 0);
			else if (event.getAction() == MotionEvent.ACTION_UP) processor.b(x, y, 0, 0);
		}
		return true;
	}
}
