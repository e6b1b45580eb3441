package com.bramerel.sitcker.editor.ui.mine

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.helper.VipInfoManager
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
import org.robolectric.shadows.ShadowChoreographer
import testsupport.Backend

/** The mine tab: works by kind from the works folders, the preview that saves and shares them, upgrade. */
@RunWith(RobolectricTestRunner::class)
class MineWorksTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.url
        }
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun layOut(view: View) {
        val exactly = View.MeasureSpec.EXACTLY
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly))
        view.layout(0, 0, 1080, 1920)
    }

    @Test
    fun worksAreListedByKindAndThePreviewSavesAndShares() {
        // What the AI baby result saves: a picture in its works folder.
        val work = File(WorkFolders.dirFor(WorkFolders.AI_BABY), "baby.png").apply {
            outputStream().use { Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        VipInfoManager.applyVipState(false)
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.tabMine.performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is MineHomeFragment && it.view != null } }
        val mine = main.supportFragmentManager.fragments.first { it is MineHomeFragment }.requireView()
        val pager = mine.findViewById<ViewPager2>(R.id.viewPager)!!
        val kinds = pager.adapter as MyWorkKindViewPageAdapter
        waitFor { kinds.currentList.any { it.datas.isNotEmpty() } }

        // Each kind lists only the files of its own folder.
        assertEquals(listOf("ai_baby"), kinds.currentList.filter { work in it.datas }.map { it.dirName })
        assertTrue(kinds.currentList.filter { it.dirName != "ai_baby" }.none { it.datas.any { f -> f.name == "baby.png" } })

        // The kind's tab shows its page; a tap on the work opens the preview.
        val page = kinds.currentList.indexOfFirst { it.dirName == "ai_baby" }
        val tabs = mine.findViewById<RecyclerView>(R.id.tabs)!!
        tabs.scrollToPosition(page)
        layOut(tabs)
        tabs.findViewHolderForAdapterPosition(page)!!.itemView.performClick()
        assertEquals(page, pager.currentItem)
        val pages = pager.getChildAt(0) as RecyclerView
        waitFor { layOut(pager); pages.findViewHolderForAdapterPosition(page) != null }
        val works = (pages.findViewHolderForAdapterPosition(page) as MyWorkKindViewPageAdapter.MyWorkKindHolder).binding.recyclerView
        layOut(works)
        works.getChildAt(0).performClick()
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

        val preview = Robolectric.buildActivity(MyWorkPreViewActivity::class.java, open).setup().get()
        preview.binding.btnShare.performClick()
        val share = shadowOf(preview).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val send = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        assertEquals("content://${app.packageName}.provider/files/works/ai_baby/baby.png",
            send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString())

        waitFor { preview.binding.imagePreview.drawable != null }
        preview.binding.btnSvae.performClick()
        waitFor { preview.binding.saveSuccessContainer.root.visibility == View.VISIBLE }
        val saved = shadowOf(app.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertTrue(saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("PhotoEdit_"))
    }
}
