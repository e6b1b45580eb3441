/*
 * Reports whether the image file at a path shows at least one face, as a flow that emits a single
 * Boolean and then closes. checkPermission must run first: postTask emits false until it has set
 * the shared ready flag. postTask decodes a small bitmap, lazily builds one shared ML Kit face
 * detector, and maps the detection result to true or false. Undecodable files and detection
 * failures also give false.
 */
package com.bramerel.sitcker.editor.ui.gallery.task

import android.Manifest
import android.os.Build

import com.blankj.utilcode.util.PermissionUtils
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.bramerel.sticker.editor.base.utils.BitmapUtils as BitmapLoader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

internal object CheckPeopleGalleryTask {

    /**
     * Used by runInScope whenever scope is null, so detector work runs on the IO dispatcher.
     */
    private val defaultScope = CoroutineScope(Dispatchers.IO)
    private var scope: CoroutineScope? = null

    /**
     * Runs the runnable in [scope], or in the default scope when none is set
     * */
    private fun runInScope(runnable: Runnable) {
        scope?.launch {
            runnable.run()
        } ?: run {
            defaultScope.launch {
                runnable.run()
            }
        }
    }

    private var detector: FaceDetector? = null

    /**
     * Synchronized with the early return so concurrent postTask calls create only one detector
     * client, which is then reused.
     */
    @Synchronized
    private fun initFaceDetector() {
        if (detector != null) return
        val options =
            FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
                .setExecutor {
                    // ML Kit hands its internal work to this executor, which launches each piece
                    // as a coroutine.
                    runInScope { it.run() }
                }
                .build()

        detector = FaceDetection.getClient(options)
    }

    /**
     * Set to true only by checkPermission; nothing here sets it back to false.
     */
    private var ready = false

    /**
     * Check Permission
     * */
    fun checkPermission() {
        run permission@ {
            // From API 33, image reads need READ_MEDIA_IMAGES rather than READ_EXTERNAL_STORAGE,
            // so the check depends on the SDK level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES))
                    return@permission
            } else {
                if (!PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE))
                    return@permission
            }
            ready = true
        }
    }

    fun postTask(path: String): Flow<Boolean> = callbackFlow {
        if (!ready) {
            trySend(false)
            close()
            return@callbackFlow
        }
        val bitmap = BitmapLoader.decodeSampledBitmap(path, 500, 500)
        // Null means no usable bitmap, which is reported as false, the same as missing permission.
        if (bitmap == null) {
            trySend(false)
            close()
            return@callbackFlow
        }
        initFaceDetector()
        // Rotation 0 treats the bitmap as already upright.
        val image = InputImage.fromBitmap(bitmap, 0)
        detector?.process(image)
            ?.addOnSuccessListener {
                // Any face counts: two faces give true, none gives false.
                trySend(it.size > 0)
                close()
            }
            ?.addOnFailureListener {
                it.printStackTrace()
                trySend(false)
                close()
            }
        // Keeps the flow open so the asynchronous listeners can still send their result; it ends
        // when a listener closes it or the collector cancels.
        awaitClose {}
    }
}
