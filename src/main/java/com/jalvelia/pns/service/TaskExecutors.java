/*
 * Holds two single-thread executors in static fields: a scheduled one used by execute and
 * schedule, and a plain one used by executeInBackground. Both are built when the class loads.
 * After shutdownAll nulls them, the next submission rebuilds the one it needs. Every method is
 * synchronized on the class, so the null check and the creation cannot interleave. Tasks on each
 * executor run one at a time, in the order they were submitted.
 */
package com.jalvelia.pns.service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class TaskExecutors {
    static ScheduledExecutorService scheduledExecutor;

    static ExecutorService executor;

    static {
        createScheduledExecutor();
        createExecutor();
    }

    private static synchronized void createScheduledExecutor() {
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
    }

    private static synchronized  void createExecutor() {
        executor = Executors.newSingleThreadExecutor();
    }

    public static synchronized void execute(Runnable task) {
        if (scheduledExecutor == null) {
            createScheduledExecutor();
        }
        // Tasks passed to execute and to schedule share one thread, so a long task delays the
        // scheduled ones.
        scheduledExecutor.execute(task);
    }

    public static synchronized void schedule(Runnable task, long delay) {
        if (scheduledExecutor == null) {
            createScheduledExecutor();
        }
        // The delay is in milliseconds; for example, 5000 runs the task about five seconds from
        // now.
        scheduledExecutor.schedule(task, delay, TimeUnit.MILLISECONDS);
    }

    public static synchronized void executeInBackground(Runnable task) {
        if (executor == null) {
            createExecutor();
        }
        executor.execute(task);
    }

    public static synchronized void shutdownAll() {
        if (scheduledExecutor != null) {
            // shutdown lets tasks already queued finish but refuses new ones. Setting the field to
            // null afterwards makes the next submission create a fresh executor instead of being
            // rejected.
            scheduledExecutor.shutdown();
            scheduledExecutor = null;
        }
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }
}
