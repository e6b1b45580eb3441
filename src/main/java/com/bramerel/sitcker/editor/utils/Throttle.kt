/*
 * Rate-limits actions per key by storing the uptime of each key's last accepted attempt, and
 * tryAcquire accepts again only once more than the interval has passed.
 */
package com.bramerel.sitcker.editor.utils

import android.os.SystemClock
import androidx.collection.ArrayMap
import java.util.concurrent.TimeUnit

class Throttle<KEY : Any>(interval: Int, timeUnit: TimeUnit) {

    private val timeoutMillis: Long = timeUnit.toMillis(interval.toLong())

    private val cache: ArrayMap<KEY, Long> = ArrayMap()

    private val now: Long
        get() = SystemClock.uptimeMillis()

    @Synchronized
    fun tryAcquire(key: KEY): Boolean {
        val cachedTime = cache.get(key)
        val currentTime = now
        return if (cachedTime == null) {
            cache.put(key, currentTime)
            true
        } else {
            // Rejected calls keep the old timestamp, so with a 1 second interval, calls at 0, 600
            // and 1001 ms give true, false, true, and exactly 1000 ms is still rejected.
            if (currentTime - cachedTime > timeoutMillis) {
                cache.put(key, currentTime)
                true
            } else {
                false
            }
        }
    }

    @Synchronized
    fun remove(key: KEY) {
        cache.remove(key)
    }
}
