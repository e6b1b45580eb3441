/*
 * Exercises the gallery through several paths: albums and their pictures read through
 * GalleryViewModel and GalleryPageViewModel, the collage's selection limits, and the screen that a
 * photo from an album, the picker or the camera opens for each Source. It also covers the face
 * check for AI photos and the one-time AI consent screen. MediaProvider answers MediaStore calls
 * from an in-memory SQLite table, and addImage fills that table and writes each photo's bytes to a
 * file named by its row id. Tests that read albums register the provider first, each gallery is
 * built with permissions already granted, and the picker and camera are answered by feeding
 * results back through the activity's shadow.
 */
package com.bramerel.sitcker.editor.ui.gallery

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.EXTRA_OUTPUT
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.cache.storage.StorageManager
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.ai_art.AiArtPhotoCropActivity
import com.bramerel.sitcker.editor.ui.editor.AutoCutoutActivity
import com.bramerel.sitcker.editor.ui.editor.PhotoCropActivity
import com.bramerel.sitcker.editor.ui.enhancer.EnhancerCropActivity
import com.bramerel.sitcker.editor.ui.eraser.EraserActivity
import com.bramerel.sitcker.editor.ui.filter.FilterActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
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
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryTest {

    companion object {
        /**
         * Reads Backend.url once before any test in the class, so whatever that first access sets
         * up has run before the Application is made.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.url
        }
    }

    /** Test-only MediaStore: the images table the gallery queries, in an in-memory database. */
    class MediaProvider : ContentProvider() {
        /**
         * Each provider instance has its own database and nothing goes to disk, so every
         * registration starts with an empty table.
         */
        private lateinit var db: SQLiteDatabase
        override fun onCreate(): Boolean {
            db = SQLiteDatabase.create(null)
            // The columns carry MediaStore's own names, so the gallery's projections and
            // selections run unchanged. SQLite fills in _id, which ties each row to its file.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, bucket_id TEXT, bucket_display_name TEXT, _display_name TEXT, date_added INTEGER, mime_type TEXT, relative_path TEXT)")
            return true
        }
        /**
         * Projection, selection, arguments and sort order pass straight through with no grouping,
         * so the order the tests see is the one the gallery asks for.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            db.query("images", p, s, a, null, null, o)
        /**
         * The new row id is appended to the URI; for example, the first insert gives id 1.
         * openFile later parses that id back and creates the row's file empty if needed, so the
         * file can be opened for writing before any bytes exist.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            ContentUris.withAppendedId(uri, db.insert("images", null, values))
        override fun getType(uri: Uri): String? = null
        /** Each row's bytes live in a file named by its id. */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.cacheDir, "media-${ContentUris.parseId(uri)}").apply { createNewFile() }, ParcelFileDescriptor.parseMode(mode))
        /**
         * Deletes and updates change nothing and report zero rows.
         */
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Inserts one image row. The added value sets both DATE_ADDED and the name, so 100 gives
     * img100.png. When photo is given, its bytes are written through the resolver, which reaches
     * openFile and ends up in the media file for the new id.
     */
    private fun addImage(bucket: String, album: String, added: Long, photo: File? = null) {
        val app = RuntimeEnvironment.getApplication()
        app.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply {
                put(MediaStore.Images.Media.BUCKET_ID, bucket)
                put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, album)
                put(MediaStore.Images.Media.DISPLAY_NAME, "img$added.png")
                put(MediaStore.Images.Media.DATE_ADDED, added)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            })!!.let { uri -> photo?.let { app.contentResolver.openOutputStream(uri)!!.use { out -> out.write(it.readBytes()) } } }
    }

    /** The queries run on a worker thread and post back to the main looper. */
    private fun <T> await(live: LiveData<T>, done: (T?) -> Boolean): T {
        // Polls for up to ten seconds of wall time, idling the main looper and sleeping 10 ms each
        // round so results posted from the worker can arrive. After a timeout it returns whatever
        // value is there, and a null value fails on the final !!.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && !done(live.value)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return live.value!!
    }

    @Test
    fun albumsAndTheirPhotosComeFromMediaStore() {
        // The provider must be registered under MediaStore.AUTHORITY before addImage, because both
        // the inserts and the gallery's queries go to that authority.
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        addImage("1", "Camera", 100)
        addImage("2", "Screenshots", 200)
        // Bucket 1 gets two rows (100 and 300) and bucket 2 gets one (200), which gives the counts
        // 2 and 1 checked below; Recent counts all 3 and Model demo counts 0.
        addImage("1", "Camera", 300)

        val gallery = GalleryViewModel()
        gallery.loadImages()
        val albums = await(gallery.albums) { !it.isNullOrEmpty() }
        // All pictures first, the server's model photos second, then each album, newest first.
        assertEquals(listOf("Recent", "Model demo", "Camera", "Screenshots"), albums.map { it.name })
        assertEquals(listOf(3, 0, 2, 1), albums.map { it.assetCount })

        val page = GalleryPageViewModel()
        // albums[2] is Camera, so only its two rows come back.
        page.requeryPictures(albums[2]) {}
        val photos = await(page.pictures) { !it.isNullOrEmpty() }
        assertEquals(listOf(300L, 100L), photos.map { it.dateAdded })
    }

    @Test
    fun quickPicksAndRemovalsAreAllKept() {
        val gallery = GalleryViewModel()
        val (a, b, c) = listOf("a", "b", "c").map { PictureResult(uri = Uri.parse("file:///$it.png")) }
        // Taps follow one another before the main thread runs anything else.
        gallery.selectItem(a)
        gallery.selectItem(b)
        gallery.removeSelectedAt(0)
        gallery.selectItem(c)
        shadowOf(Looper.getMainLooper()).idle()
        // The third call removed a at index 0, so b and c remain in tap order. Every call counts,
        // even though nothing ran between them.
        assertEquals(listOf(b, c), gallery.selectedItems.value)
    }

    @Test
    fun collageTakesTwoToNinePhotos() {
        val app = RuntimeEnvironment.getApplication()
        // Both permissions are granted before the activity is built, so its creation already sees
        // them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(
            GalleryActivity::class.java, GalleryActivity.createIntent(app, Source.PUZZLE, null)
        ).setup().get()
        val gallery = ViewModelProvider(activity)[GalleryViewModel::class.java]
        // Ten distinct file URIs, one more than the collage allows, and each file holds two bytes.
        val photos = (1..10).map { PictureResult(uri = Uri.fromFile(File(app.cacheDir, "p$it.png").apply { writeBytes(byteArrayOf(1, 2)) })) }
        // Moves the selection to exactly n, either adding the next photo in list order or removing
        // the last one. It idles after each step so that anything the change posted runs before
        // the count is read again.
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
        // Ten is over the limit, so the disabled Next stays shown, as it did for one.
        assertEquals(View.VISIBLE, activity.binding.btnUnNext.visibility)

        select(9)
        // Nine, like two below, is within range, so the disabled Next is hidden.
        assertEquals(View.GONE, activity.binding.btnUnNext.visibility)
        // At nine the system picker is not offered again.
        activity.binding.btnGallery.performClick()
        assertEquals("Select up to 9 pictures", ShadowToast.getTextOfLatestToast())

        select(2)
        assertEquals(View.GONE, activity.binding.btnUnNext.visibility)
        activity.binding.btnNext.performClick()
        assertEquals(TemplateEditorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** A PNG: blank (one colour) or with a dark square in it, which the face check counts as a face. */
    private fun photo(w: Int = 60, h: Int = 40, blank: Boolean = false): File {
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // For the default 60x40 size, the dark square covers x 15 to 29 and y 10 to 19 on a white
        // ground.
        if (!blank) for (x in w / 4 until w / 2) for (y in h / 4 until h / 2) bitmap.setPixel(x, y, Color.BLACK)
        return File.createTempFile("photo", ".png", app.cacheDir).apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    private fun waitFor(done: () -> Boolean) = testsupport.waitFor(Duration.ofMillis(200), done)

    /** Waits until [screen] is the last screen the gallery started. */
    private fun awaitStarted(gallery: Activity, screen: Class<*>): Intent {
        // This only peeks, so nothing is removed until the class matches; the matching intent is
        // then removed and returned.
        waitFor { shadowOf(gallery).peekNextStartedActivity()?.component?.className == screen.name }
        return shadowOf(gallery).nextStartedActivity
    }

    private fun gallery(source: Source, key: String? = null): GalleryActivity {
        // Read and camera permissions are granted before building, so every gallery made here
        // starts with them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        return Robolectric.buildActivity(GalleryActivity::class.java, GalleryActivity.createIntent(app, source, key)).setup().get()
    }

    /** Picks [file] in the system picker the gallery opens. */
    private fun pick(gallery: GalleryActivity, file: File) {
        gallery.binding.btnGallery.performClick()
        // Taking the for-result intent removes it from the shadow's list, so each pick answers one
        // request.
        val request = shadowOf(gallery).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // The result carries a file URI, so the gallery reads the picked picture from that file.
        shadowOf(gallery).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun assertOpensEditorWith(gallery: GalleryActivity, bytes: ByteArray) {
        val next = shadowOf(gallery).nextStartedActivity
        assertEquals(TemplateEditorActivity::class.java.name, next.component?.className)
        // Equal bytes show that the file under path has exactly the source's content.
        assertArrayEquals(bytes, File(next.getStringExtra("path")!!).readBytes())
    }

    @Test
    fun aPhotoFromAnAlbumThePickerOrTheCameraOpensTheEditor() {
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        val inAlbum = photo()
        addImage("1", "Camera", 100, inAlbum)
        val gallery = gallery(Source.TEMPLATE)

        // The "Recent" page lists the album's photo; tapping it opens the editor with a copy.
        var item: View? = null
        waitFor {
            // ViewPager2's FragmentStateAdapter tags each page fragment with "f" plus its item id,
            // which here is the hash of isAll. The wait lasts until the page's first row is bound.
            val page = gallery.supportFragmentManager.findFragmentByTag("f" + "isAll".hashCode().toLong())
            item = page?.view?.findViewById<RecyclerView>(R.id.rvPictures)?.findViewHolderForAdapterPosition(0)?.itemView
            item != null
        }
        // With photo access granted, the "photo access is off" text goes with its container.
        assertFalse(gallery.binding.goSettingText.isShown)
        item!!.performClick()
        assertOpensEditorWith(gallery, inAlbum.readBytes())

        // This picture is 30x30, so its bytes differ from the album photo's and the check can tell
        // the two apart.
        val picked = photo(30, 30)
        pick(gallery, picked)
        assertOpensEditorWith(gallery, picked.readBytes())

        // The camera writes into a new MediaStore entry; the editor gets a copy of what it wrote.
        gallery.binding.btnCamera.performClick()
        val capture = shadowOf(gallery).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val shot = photo(20, 50)
        // The test plays the camera's part. It writes the shot through the resolver to the
        // EXTRA_OUTPUT URI the gallery chose, so the bytes land in the provider's file for that
        // row, and the result comes back with no data.
        app.contentResolver.openOutputStream(capture.intent.getParcelableExtra(EXTRA_OUTPUT)!!)!!.use { it.write(shot.readBytes()) }
        shadowOf(gallery).receiveResult(capture.intent, Activity.RESULT_OK, null)
        assertOpensEditorWith(gallery, shot.readBytes())
    }

    @Test
    fun modelDemoPhotosComeFromTheServer() {
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        addImage("1", "Camera", 100, photo())
        val gallery = gallery(Source.TEMPLATE)
        // Recent, Model demo, Camera.
        waitFor { gallery.binding.viewPager.adapter!!.itemCount == 3 }
        // Page 1 is Model demo, and it is selected without animation before its fragment is looked
        // up by tag.
        gallery.binding.viewPager.setCurrentItem(1, false)
        var item: View? = null
        waitFor {
            val page = gallery.supportFragmentManager.findFragmentByTag("f" + "model_demo".hashCode().toLong())
            item = page?.view?.findViewById<RecyclerView>(R.id.rvPictures)?.findViewHolderForAdapterPosition(0)?.itemView
            item != null
        }
        item!!.performClick()
        val next = awaitStarted(gallery, TemplateEditorActivity::class.java)
        // A positive width shows that the file under path decodes as a picture.
        assertTrue(BitmapFactory.decodeFile(next.getStringExtra("path")).width > 0)
    }

    @Test
    fun eachSourceOpensItsOwnScreen() {
        // Each source gets a fresh gallery and the same picked photo. The source name is the
        // assertion message, so a failure names its route.
        val routes = mapOf(
            Source.TEMPLATE to TemplateEditorActivity::class.java,
            Source.CUTOUT to AutoCutoutActivity::class.java,
            Source.FILTER to FilterActivity::class.java,
            Source.ERASER to EraserActivity::class.java,
            Source.HAIR_STYLE to PhotoCropActivity::class.java,
            Source.ENHANCER to EnhancerCropActivity::class.java,
            Source.ART_STYLE to AiArtPhotoCropActivity::class.java,
        )
        val picked = photo()
        for ((source, screen) in routes) {
            val gallery = gallery(source)
            pick(gallery, picked)
            assertEquals(source.name, screen.name, shadowOf(gallery).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun anAiPhotoWithoutAFaceIsRefused() {
        val gallery = gallery(Source.AI_PHOTO)
        // An all-white photo has no dark square, so the face check finds no face.
        pick(gallery, photo(blank = true))
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(
            app.getString(R.string.ai_no_face_found_content),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtContent)!!.text.toString()
        )
        // Only the picker was opened.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(gallery).nextStartedActivity.action)

        // Each dialog is dismissed before the next pick, so the wait below needs a newly shown
        // dialog rather than this one.
        ShadowDialog.getLatestDialog().dismiss()
        // A file that is no picture (text named .jpg) has no face either.
        pick(gallery, File.createTempFile("text", ".jpg", app.cacheDir).apply { writeText("not a picture") })
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(gallery).nextStartedActivity.action)

        ShadowDialog.getLatestDialog().dismiss()
        pick(gallery, photo())
        // The photo with the dark square passes the check, and the crop screen gets AI_PHOTO as
        // its source.
        assertEquals(Source.AI_PHOTO, awaitStarted(gallery, AiPictureCropActivity::class.java).getSerializableExtra("source"))
    }

    @Test
    fun theFirstAiUseAsksForConsentOnce() {
        val key = "sp_key_purchase_ai_future_baby"
        // With nothing yet stored under the key, the AI_BABY gallery first starts the consent
        // screen.
        val statement = shadowOf(gallery(Source.AI_BABY, key)).nextStartedActivity
        assertEquals(AiStatementActivity::class.java.name, statement.component?.className)

        // Backing out returns to the gallery for the same source and stores nothing.
        val declined = Robolectric.buildActivity(AiStatementActivity::class.java, statement).setup().get()
        declined.binding.close.performClick()
        assertTrue(declined.isFinishing)
        val back = shadowOf(declined).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, back.component?.className)
        assertEquals(Source.AI_BABY, back.getSerializableExtra("source"))
        // The gallery underneath comes back to the front rather than a second one opening.
        assertTrue(back.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // Declining stores nothing, so the default false is read back.
        assertFalse(StorageManager.getBoolean(key, false))

        // A second consent screen, built from the same intent, is accepted: Next finishes it and
        // stores true under the key.
        val agreed = Robolectric.buildActivity(AiStatementActivity::class.java, statement).setup().get()
        agreed.binding.next.performClick()
        assertTrue(agreed.isFinishing)
        assertTrue(StorageManager.getBoolean(key, false))
        // Once true is stored, a new gallery for the same key starts no screen.
        assertNull(shadowOf(gallery(Source.AI_BABY, key)).nextStartedActivity)
    }
}
