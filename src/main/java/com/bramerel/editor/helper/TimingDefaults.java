/*
 * Package-private timing defaults: a timeout, an interval and a shared, writable last-event time.
 */
package com.bramerel.editor.helper;

/**
 * 默认的时间
 */
 class TimingDefaults {
    /**
     * 超时时间，3000ms
     */
     static final long TIMEOUT_MILLIS = 3000;

    /**
     *     默认1秒
     */
     static final long INTERVAL_MILLIS = 1000;
    static long lastEventMillis;
}
