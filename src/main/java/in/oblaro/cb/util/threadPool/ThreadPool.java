/*
 * Hands out fixed-size executors sized to half the available processors, with at least one thread.
 */
package in.oblaro.cb.util.threadPool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {

	private ExecutorService executor;

	private ThreadPool() {
		int availableCores = Runtime.getRuntime().availableProcessors();
		// half the cores, but at least one thread
		executor = Executors.newFixedThreadPool(Math.max(1, availableCores / 2));
	}

	/**
	 * Each call builds a new ThreadPool and so a separate executor, which the caller is left to
	 * shut down.
	 */
	public static ExecutorService getExecutor() {
		return new ThreadPool().executor;
	}
}
