package iandroid.concurrent;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks one at a time on a worker thread. Waiting tasks are taken in their natural order
 * (they must be Comparable), so the lowest priority value runs first.
 */
public final class TaskExecutor {
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(1, 1, 0,
            TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(), runnable -> {
                Thread thread = new Thread(runnable, "TaskExecutor");
                thread.setDaemon(true);
                return thread;
            });

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
