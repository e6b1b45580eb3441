/*
 * Shows a finished work image passed in by intent and lets the user share it or save a PNG copy to
 * shared media. The file travels as a serializable extra from start into the lazy file property,
 * which initData loads into the preview with Glide and which the click handlers read later. Saving
 * on releases below Android Q first passes the storage-permission check; from Q on it runs
 * directly. Saving and the success overlay run in lifecycleScope, so they are tied to this
 * activity's lifecycle.
 */
package com.bramerel.sitcker.editor.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.common.GlideApp
import com.bramerel.sitcker.editor.utils.UriUtils as MediaUriUtil
import com.bramerel.sitcker.editor.utils.PermissionHelper as PermissionsUtil
import com.bramerel.sitcker.editor.utils.share.FileUriUtil
import com.bramerel.sitcker.editor.utils.share.ShareHelper
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.fitStatusBar
import databinding.ActivityMyworkPreviewBinding as ActivityMyWorkPreviewBinding
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 我的作品预览界面
 */
class MyWorkPreViewActivity : BaseViewBindingActivity<ActivityMyWorkPreviewBinding>() {
    companion object {
        /**
         * File is Serializable, so it can travel as an extra under the key "file", which the file
         * property reads back.
         */
        fun start(context: Context, file: File) {
            val intent = Intent(context, MyWorkPreViewActivity::class.java).apply {
                putExtra("file", file)
            }
            context.startActivity(intent)
        }
    }


    /**
     * Null when the extra is missing or is not a File; lazy, so the intent is read only on first
     * use.
     */
    private val file: File? by lazy { intent.getSerializableExtra("file") as? File }

    override fun createBinding(): ActivityMyWorkPreviewBinding =
        ActivityMyWorkPreviewBinding.inflate(layoutInflater)

    override fun initUI() {
        val tilde = binding.toolBarSpace
        tilde.fitStatusBar(true)
        binding.back.setOnClickListener { onBackClick() }
        binding.btnShare.setOnClickListener { onShareClick() }
        binding.btnSvae.setOnClickListener { onSaveClick() }
    }

    override fun initData() {
        GlideApp.with(this).load(file)
            .into(binding.imagePreview)
    }


    /**
     * Runs onGranted at once when every storage permission is already held; otherwise it asks and
     * runs it only from the granted callback, so a denial leaves the action undone with no
     * message.
     */
    private fun requestStoragePermission(onGranted: () -> Unit) {
        val granted = PermissionUtils.isGranted(*PermissionsUtil.storagePermissions)
        if (!granted) {
            PermissionUtils.permission(*PermissionsUtil.storagePermissions)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        onGranted.invoke()
                    }

                    override fun onDenied() {
                    }

                }).request()
            return
        }
        onGranted()
    }

    private fun onSaveClick() {
        // Wrapped in a lambda so the same launch can run directly or after the permission grant.
        val saveFun = {
            lifecycleScope.launch {
                binding.saveSuccessContainer.root.visibility = View.VISIBLE
                binding.saveSuccessContainer.lottie.playAnimation()
                // The work itself is re-encoded, at its own size (the preview shows it cropped).
                val bmp = BitmapFactory.decodeFile(file!!.path)
                // Names the new entry with a millisecond timestamp, so repeated saves give
                // distinct names.
                MediaUriUtil.createUri("png", "PhotoEdit_" + System.currentTimeMillis()).also { uri ->
                    contentResolver.openOutputStream(uri)!!.use { os ->
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, os)
                        os.flush()
                    }
                    // Asks the media scanner to index the new entry so gallery apps can list it.
                    sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                    // Keeps the success overlay up for two seconds; delay suspends without
                    // blocking the main thread.
                    delay(2000)
                    binding.saveSuccessContainer.root.visibility = View.GONE
                }
            }
        }
        // Below Q, writing to shared storage needs the runtime storage permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requestStoragePermission {
                saveFun()
            }
        } else {
            saveFun()
        }
    }

    private fun onShareClick() {
        // Share does nothing when no file was passed.
        val selectedPath = file?.absolutePath
        selectedPath?.let {
            shareImage(it)
        }
    }

    private fun onBackClick() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * 分享制作后的静态图
     */
    private fun shareImage(selectedImgPath: String) {
        // runCatching discards any failure from resolving the URI or starting the share, so errors
        // produce no feedback.
        runCatching {
            val photoUri = FileUriUtil.getFileUri(this, selectedImgPath)
            ShareHelper.Builder(this).setContentType("image/*")
                .setShareFileUri(photoUri)//传入图片的Uri
                .setTitle(getString(R.string.app_name)) //设置图片分享的标题
                .build()
                .share()
        }
    }
}
