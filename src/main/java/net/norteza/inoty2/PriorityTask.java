/*
 * Wraps a Runnable with a float priority so tasks sort in ascending order; run just delegates.
 */
package net.norteza.inoty2;

/**
 * A task with a priority; lower values come first.
 */
public class PriorityTask implements Runnable, Comparable<PriorityTask> {
	private final float priority;
	private final Runnable runnable;

	public PriorityTask(float priority, Runnable runnable) {
		this.priority = priority;
		this.runnable = runnable;
	}

	@Override
	public void run() {
		runnable.run();
	}

	@Override
	public int compareTo(PriorityTask other) {
		// Float.compare puts 1.0 before 2.0 and NaN after every number.
		return Float.compare(priority, other.priority);
	}
}
