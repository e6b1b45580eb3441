package com.bramerel.sitcker.editor.ui.gallery

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.editor.TemplateEditorActivity
import com.bramerel.sitcker.editor.ui.gallery.model.PictureResult
import com.bramerel.sitcker.editor.ui.gallery.viewmodel.GalleryPageViewModel
import com.bramerel.sitcker.editor.ui.gallery.viewmodel.GalleryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.Backend
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GalleryTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.url
        }
    }

    /** Test-only MediaStore: the images table the gallery queries, in an in-memory database. */
    class MediaProvider : ContentProvider() {
        private lateinit var db: SQLiteDatabase
        override fun onCreate(): Boolean {
            db = SQLiteDatabase.create(null)
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, bucket_id TEXT, bucket_display_name TEXT, _display_name TEXT, date_added INTEGER, mime_type TEXT)")
            return true
        }
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            db.query("images", p, s, a, null, null, o)
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            ContentUris.withAppendedId(uri, db.insert("images", null, values))
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private fun addImage(bucket: String, album: String, added: Long) {
        RuntimeEnvironment.getApplication().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply {
                put(MediaStore.Images.Media.BUCKET_ID, bucket)
                put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, album)
                put(MediaStore.Images.Media.DISPLAY_NAME, "img$added.png")
                put(MediaStore.Images.Media.DATE_ADDED, added)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            })
    }

    /** The queries run on a worker thread and post back to the main looper. */
    private fun <T> await(live: LiveData<T>, done: (T?) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && !done(live.value)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return live.value!!
    }

    @Test
    fun albumsAndTheirPhotosComeFromMediaStore() {
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        addImage("1", "Camera", 100)
        addImage("2", "Screenshots", 200)
        addImage("1", "Camera", 300)

        val gallery = GalleryViewModel()
        gallery.loadImages()
        val albums = await(gallery.albums) { !it.isNullOrEmpty() }
        // All pictures first, the server's model photos second, then each album, newest first.
        assertEquals(listOf("Recent", "Model demo", "Camera", "Screenshots"), albums.map { it.name })
        assertEquals(listOf(3, 0, 2, 1), albums.map { it.assetCount })

        val page = GalleryPageViewModel()
        page.requeryPictures(albums[2]) {}
        val photos = await(page.pictures) { !it.isNullOrEmpty() }
        assertEquals(listOf(300L, 100L), photos.map { it.dateAdded })
    }

    @Test
    fun collageTakesTwoToNinePhotos() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(
            GalleryActivity::class.java, GalleryActivity.createIntent(app, Source.PUZZLE, null)
        ).setup().get()
        val gallery = ViewModelProvider(activity)[GalleryViewModel::class.java]
        val photos = (1..10).map { PictureResult(uri = Uri.fromFile(File(app.cacheDir, "p$it.png").apply { writeBytes(byteArrayOf(1, 2)) })) }
        // Each change is posted to the main thread, so it is applied before the next one.
        fun select(n: Int) {
            while (gallery.selectedCount < n) {
                gallery.selectItem(photos[gallery.selectedCount])
                shadowOf(Looper.getMainLooper()).idle()
            }
            while (gallery.selectedCount > n) {
                gallery.removeSelectedAt(gallery.selectedCount - 1)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        select(1)
        assertEquals(View.VISIBLE, activity.binding.btnUnNext.visibility)
        activity.binding.btnNext.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)

        select(10)
        assertEquals(View.VISIBLE, activity.binding.btnUnNext.visibility)

        select(9)
        assertEquals(View.GONE, activity.binding.btnUnNext.visibility)
        // At nine the system picker is not offered again.
        activity.binding.btnGallery.performClick()
        assertEquals("Select up to 9 pictures", ShadowToast.getTextOfLatestToast())

        select(2)
        assertEquals(View.GONE, activity.binding.btnUnNext.visibility)
        activity.binding.btnNext.performClick()
        assertEquals(TemplateEditorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
