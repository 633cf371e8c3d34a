/*
 * Base class for Callable jobs that carry a public thread id; call returns null unless a subclass
 * overrides it.
 */
package in.oblaro.cb.util.threadPool;

import java.util.concurrent.Callable;

public abstract class ThreadJobCallable<V> implements Callable<V> {
	public long threadId;

	public ThreadJobCallable(long threadId) {
		super();
		this.threadId = threadId;
	}

	@Override
	public V call() {
		return null;
	}

}
