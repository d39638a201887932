package com.fenlalor.snappers.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one background thread for loading and text rendering; tasks run in order.
 */
public final class PoolThread {
	private static final PoolThread instance = new PoolThread();
	private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
		Thread thread = new Thread(r, "PoolThread");
		thread.setDaemon(true);
		return thread;
	});

	public static PoolThread getInstance() {
		return instance;
	}

	public void execute(Runnable task) {
		executor.execute(task);
	}
}
