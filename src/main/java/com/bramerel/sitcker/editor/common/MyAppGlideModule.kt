/*
 * Glide module that caps the source thread pool used to fetch images at six threads or the CPU
 * core count, whichever is smaller.
 */
package com.bramerel.sitcker.editor.common

import android.content.Context

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.bumptech.glide.module.AppGlideModule

import com.bumptech.glide.annotation.GlideModule

@GlideModule
class MyAppGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        // For example, 8 cores give 6 threads and 4 cores give 4.
        val maxThreads =
        Math.min(6, Runtime.getRuntime().availableProcessors())
        builder.setSourceExecutor(
            GlideExecutor.newSourceBuilder()
                .setThreadCount(maxThreads)
                .build()
        )
    }
}
