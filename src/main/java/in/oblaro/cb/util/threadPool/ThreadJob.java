/*
 * Base class for Runnable jobs that carry a public thread id; run does nothing.
 */
package in.oblaro.cb.util.threadPool;

/**
 * Subclasses override run; the id is set once in the constructor and stays public and mutable.
 */
public abstract class ThreadJob implements Runnable {

	public long threadId;

	public ThreadJob(long threadId) {
		super();
		this.threadId = threadId;
	}

	@Override
	public void run() {

	}

}
