/*
 * Supplies aspect-ratio size presets and wraps two remote calls for image enhancement tasks. Each
 * call wraps its parameters with RequestContent.withCommon, sends them through ApiClient.service,
 * and turns the reply into an SDTaskResult with the unwrap extension, imported as toResult. hdTask
 * sends an image URL with a multiple and kind, while checkSdTask looks up a task by its id. The
 * repository holds no state of its own.
 */
package com.bramerel.sitcker.editor.ui.enhancer.repository

import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.http.ApiClient
import com.bramerel.sitcker.editor.http.RequestContent
import com.bramerel.sitcker.editor.http.unwrap as toResult
import com.bramerel.sitcker.editor.ui.ai_art.model.SDTaskResult
import com.bramerel.sitcker.editor.ui.ai_art.model.param.CheckSdTaskParams
import com.bramerel.sitcker.editor.ui.editor.model.RatioItem as SizeItem
import com.bramerel.sitcker.editor.ui.enhancer.bean.request.HDPictureParams

class EnhancerRepository {

    /**
     * A getter, so a new list is built on each access; every preset has 600 on its longer side,
     * e.g. 3:4 maps to 450x600.
     */
    val sizeOptions: List<SizeItem>
        get() = listOf(
            SizeItem(R.drawable.photoedit_ic_size_1_1, "1:1", 600, 600),
            SizeItem(R.drawable.photoedit_ic_size_2_3, "2:3", 400, 600),
            SizeItem(R.drawable.photoedit_ic_size_3_2, "3:2", 600, 400),
            SizeItem(R.drawable.photoedit_ic_size_3_4, "3:4", 450, 600),
            SizeItem(R.drawable.photoedit_ic_size_4_3, "4:3", 600, 450),
            SizeItem(R.drawable.photoedit_ic_size_9_16, "9:16", 340, 600),
        )

    /**
     * Same ratios with larger sizes, each a multiple of 64 with 512 on the shorter side, e.g. 9:16
     * maps to 512x896.
     */
    val sdSizeOptions: List<SizeItem>
        get() = listOf(
            SizeItem(R.drawable.photoedit_ic_size_1_1, "1:1", 512, 512),
            SizeItem(R.drawable.photoedit_ic_size_2_3, "2:3", 512, 768),
            SizeItem(R.drawable.photoedit_ic_size_3_2, "3:2", 768, 512),
            SizeItem(R.drawable.photoedit_ic_size_3_4, "3:4", 512, 640),
            SizeItem(R.drawable.photoedit_ic_size_4_3, "4:3", 640, 512),
            SizeItem(R.drawable.photoedit_ic_size_9_16, "9:16", 512, 896),
        )

    /**
     * Sends the task id along with the common request fields and returns the unwrapped result;
     * there is no retry or catch here, so any exception reaches the caller.
     */
    suspend fun checkSdTask(taskId: String): SDTaskResult {
        return ApiClient.service.checkTask(
            RequestContent.withCommon(
                CheckSdTaskParams(taskId)
            )
        ).toResult()
    }

    /**
     * hdMultiple defaults to 2, as in HDPictureParams, but kind has no default here, so callers
     * must pass one.
     */
    suspend fun hdTask(
        imageUrl: String,
        hdMultiple: Int = 2,
        kind: String
    ): SDTaskResult {
        return ApiClient.service
            .hdTask(
                RequestContent.withCommon(
                    HDPictureParams(
                        imageUrl = imageUrl,
                        hdMultiple = hdMultiple,
                        kind = kind
                    )
                )
            )
            .toResult()
    }
}
