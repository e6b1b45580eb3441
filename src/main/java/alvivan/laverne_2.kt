/*
 * Runs block with analytics handed to homeochromatic under the lock from falkner(), then hands
 * back the value laverne() returned beforehand.
 */
@file:JvmName("laverne_2")

package alvivan

import androidx.annotation.NonNull

import com.google.firebase.analytics.FirebaseAnalytics

fun laverne(@NonNull analytics: FirebaseAnalytics, @NonNull block: () -> Unit) {
    // 在全局锁上同步，临时替换当前实例
    synchronized(com.google.firebase.analytics.laverne_2.falkner()) {
        // 获取当前实例
        val default = com.google.firebase.analytics.laverne_2.laverne()

        // 换成传入的实例
        com.google.firebase.analytics.laverne_2.homeochromatic(analytics)

        // Restoring in finally means the swap is undone even if block throws.
        try {
            block()
        } finally {
            //恢复原实例
            com.google.firebase.analytics.laverne_2.homeochromatic(default)
        }
    }
}
