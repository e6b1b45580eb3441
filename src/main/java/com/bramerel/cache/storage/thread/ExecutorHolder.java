/*
 * Lazily creates one shared holder through double-checked locking on a volatile field and hands
 * out its single-thread executor, so tasks submitted through it run one at a time, in submission
 * order.
 */
package com.bramerel.cache.storage.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {
    private static volatile ExecutorHolder instance;
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ExecutorHolder getInstance() {
        if (instance == null) {
            synchronized (ExecutorHolder.class) {
                if (instance == null) {
                    instance = new ExecutorHolder();
                }
            }
        }
        return instance;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
