/*
 * Provides three process-wide fixed pools of six threads each, for ad lookups, HTTP work and
 * general work. Each pool is created once during class initialization and shared by every caller
 * through its getter. All threads get Java priority 10 from the factory, and threads in the normal
 * pool then lower their OS priority to background as their first step.
 */
package com.bramerel.editor.util;

import android.os.Process;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ExecutorProvider {

    /**
     * Lowers the priority of each thread it starts to background. Only NORMAL_EXECUTOR installs this
     * callback.
     */
    private static class LowPriorityCallback implements Runnable {
        private final Runnable task;

        LowPriorityCallback(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            // setThreadPriority without a thread id applies to the calling thread, so it has to
            // run inside the new thread and not in the factory.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            task.run();
        }
    }

    /**
     * A fixed pool of six threads named after the pool, at thread priority 10; lowPriority wraps
     * each thread in LowPriorityCallback.
     */
    private static ExecutorService fixedPool(final String name, final boolean lowPriority) {
        return Executors.newFixedThreadPool(6, new ThreadFactory() {
            private final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable r) {
                // Names count from 1 within each pool, such as http-1 to http-6, because each
                // factory has its own counter.
                Thread thread = new Thread(lowPriority ? new LowPriorityCallback(r) : r, name + "-" + count.incrementAndGet());
                thread.setPriority(10);
                return thread;
            }
        });
    }

    private static final ExecutorService NORMAL_EXECUTOR = fixedPool("yoadx_normal", true);

    public static ExecutorService getNormalExecutor() {
        return NORMAL_EXECUTOR;
    }

    /**
     * DeviceUtil.fetchAdId runs its blocking advertising id lookup on this pool.
     */
    private static final ExecutorService AD_EXECUTOR = fixedPool("yoadx", false);

    public static ExecutorService getAdExecutor() {
        return AD_EXECUTOR;
    }

    private static final ExecutorService HTTP_EXECUTOR = fixedPool("http", false);

    public static ExecutorService getHttpExecutor() {
        return HTTP_EXECUTOR;
    }

}
