/*
 * One end-to-end pass over the mine tab. It writes a 400 by 200 PNG into the AI-baby works folder,
 * opens MainActivity as a free user, switches to the mine tab, and checks that the work is listed
 * under the ai_baby kind only. It then taps the work to capture the preview intent, checks that
 * the upgrade entry starts PurchaseActivity, builds the preview from that intent, and checks its
 * share chooser and its save into a fake MediaStore. Lists and pagers are laid out by hand so
 * their view holders exist before lookup.
 */
package com.bramerel.sitcker.editor.ui.mine

import android.content.ComponentName
import android.content.ContentUris
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.gallery.GalleryTest
import com.bramerel.sitcker.editor.ui.main.MainActivity
import com.bramerel.sitcker.editor.ui.mine.adapter.MyWorkKindViewPageAdapter
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.utils.WorkFolders
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import testsupport.Backend

/** The mine tab: works by kind from the works folders, the preview that saves and shares them, upgrade. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineWorksTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.url
        }
    }

    /**
     * Every wait in this test uses this 200 ms variant of testsupport.waitFor.
     */
    private fun waitFor(done: () -> Boolean) = testsupport.waitFor(Duration.ofMillis(200), done)

    /**
     * Forces an exact 1080 by 1920 measure and layout, so a RecyclerView or ViewPager2 binds the
     * holders that the findViewHolderForAdapterPosition and getChildAt calls below need.
     */
    private fun layOut(view: View) {
        val exactly = View.MeasureSpec.EXACTLY
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly))
        view.layout(0, 0, 1080, 1920)
    }

    @Test
    fun worksAreListedByKindAndThePreviewSavesAndShares() {
        // What the AI baby result saves: a picture in its works folder.
        // 400x200, red on the left, blue on the right.
        val work = File(WorkFolders.dirFor(WorkFolders.AI_BABY), "baby.png").apply {
            val picture = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            // Only the right half, x 200 to 400, turns blue, so pixel (5,100) stays red and
            // (395,100) is blue; those are the two points checked at the end.
            Canvas(picture).drawRect(200f, 0f, 400f, 200f, Paint().apply { color = Color.BLUE })
            outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Robolectric's native graphics need their first decode on the test thread.
        BitmapFactory.decodeFile(work.path)
        // Registers GalleryTest's MediaProvider under the MediaStore authority, so both the
        // preview's save and the final query go to it.
        Robolectric.setupContentProvider(GalleryTest.MediaProvider::class.java, MediaStore.AUTHORITY)
        VipInfoManager.applyVipState(false)
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.tabMine.performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is MineHomeFragment && it.view != null } }
        val mine = main.supportFragmentManager.fragments.first { it is MineHomeFragment }.requireView()
        val pager = mine.findViewById<ViewPager2>(R.id.viewPager)!!
        val kinds = pager.adapter as MyWorkKindViewPageAdapter
        // At least one kind having files only shows that the listing has loaded; the checks below
        // say which kind.
        waitFor { kinds.currentList.any { it.datas.isNotEmpty() } }

        // Each kind lists only the files of its own folder.
        assertEquals(listOf("ai_baby"), kinds.currentList.filter { work in it.datas }.map { it.dirName })
        assertTrue(kinds.currentList.filter { it.dirName != "ai_baby" }.none { it.datas.any { f -> f.name == "baby.png" } })

        // The kind's tab shows its page; a tap on the work opens the preview.
        val page = kinds.currentList.indexOfFirst { it.dirName == "ai_baby" }
        val tabs = mine.findViewById<RecyclerView>(R.id.tabs)!!
        // Scrolling first brings the tab's row into the laid-out range, so its view holder is not
        // null.
        tabs.scrollToPosition(page)
        layOut(tabs)
        tabs.findViewHolderForAdapterPosition(page)!!.itemView.performClick()
        assertEquals(page, pager.currentItem)
        // ViewPager2's first child is its internal RecyclerView, whose holders are the kind pages.
        val pages = pager.getChildAt(0) as RecyclerView
        // layOut runs on every poll because the page holder only appears after a layout pass.
        waitFor { layOut(pager); pages.findViewHolderForAdapterPosition(page) != null }
        val works = (pages.findViewHolderForAdapterPosition(page) as MyWorkKindViewPageAdapter.MyWorkKindHolder).binding.recyclerView
        layOut(works)
        works.getChildAt(0).performClick()
        // nextStartedActivity removes the intent from the queue, so the upgrade check below sees
        // only the purchase intent.
        val open = shadowOf(main).nextStartedActivity
        assertEquals(MyWorkPreViewActivity::class.java.name, open.component?.className)

        // Upgrade: a free user is sent to the purchase page.
        mine.findViewById<View>(R.id.proDev)!!.performClick()
        assertEquals(PurchaseActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // Test-only: the system's share sheet, which handles the chooser intent on a device.
        val app = RuntimeEnvironment.getApplication()
        val chooser = ComponentName("android", "com.android.internal.app.ChooserActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(chooser)
        shadowOf(app.packageManager).addIntentFilterForActivity(chooser, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })

        // The preview is built from the exact intent the work tap started, so it gets whatever
        // extras that tap put on it.
        val preview = Robolectric.buildActivity(MyWorkPreViewActivity::class.java, open).setup().get()
        preview.binding.btnShare.performClick()
        val share = shadowOf(preview).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val send = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        // The expected URI ties the share to this file: the app's provider authority, then
        // files/works/ai_baby/baby.png.
        assertEquals("content://${app.packageName}.provider/files/works/ai_baby/baby.png",
            send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString())

        waitFor { preview.binding.imagePreview.drawable != null }
        preview.binding.btnSvae.performClick()
        waitFor { preview.binding.saveSuccessContainer.root.visibility == View.VISIBLE }
        // The picture saved to the gallery is the work itself, not the preview's crop of it.
        val saved = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_id", "_display_name"), null, null, null)!!
            .use { it.moveToLast(); assertTrue(it.getString(1).startsWith("PhotoEdit_")); ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(0)) }
        val picture = app.contentResolver.openInputStream(saved)!!.use { BitmapFactory.decodeStream(it) }
        // Same size and the same left and right colours as the source show that the work was saved
        // without cropping or scaling.
        assertEquals(listOf(400, 200), listOf(picture.width, picture.height))
        assertEquals(listOf(Color.RED, Color.BLUE), listOf(picture.getPixel(5, 100), picture.getPixel(395, 100)))
    }
}
