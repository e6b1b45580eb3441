package com.bramerel.sitcker.editor.ui.ai_baby

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtReportDialog
import com.bramerel.sitcker.editor.ui.ai_baby.dialog.CreateNewBabyDialog
import com.bramerel.sitcker.editor.ui.ai_photo.FCSProcessActivity
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.utils.WorkFolders
import com.bramerel.sitcker.editor.utils.share.ShareDialog
import com.bramerel.sitcker.editor.widget.CommonDialog
import com.bramerel.sticker.editor.base.app.BaseApplication
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import databinding.ItemAiArtResultBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import testsupport.Backend
import testsupport.startNetworkLayers
import testsupport.waitFor

/** The baby task from two parents, and the baby result screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AiBabyResultTest {

    @Before
    fun startApp() {
        ShadowChoreographer.setPaused(true)
        startNetworkLayers(resetBackend = true)
    }

    @After
    fun clearVip() {
        VipInfoManager.applyVipState(false)
    }

    /** A 40x40 PNG of one colour. */
    private fun parent(rgb: Int) = File.createTempFile("parent", ".png").apply {
        val image = BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 40) for (y in 0 until 40) image.setRGB(x, y, rgb)
        ImageIO.write(image, "png", this)
    }

    /** The process screen as the baby editor starts it, for the stand-in's free "Newborn" style. */
    private fun process(father: String, mother: String): FCSProcessActivity {
        val app = RuntimeEnvironment.getApplication()
        FCSProcessActivity.start(app, father, mother, Template(styleId = "b101", name = "Newborn"), "white", "female", Source.AI_BABY)
        return Robolectric.buildActivity(FCSProcessActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun bothParentsAreUploadedAndTheBabyBlendsThem() {
        val activity = process(parent(0xFF0000).absolutePath, parent(0x0000FF).absolutePath)
        // The task waits in the queue first, then the result screen opens and this one closes.
        waitFor { activity.binding.tvCreating.text.toString() == activity.getString(R.string.in_queue) }
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AiBabyResultActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)
        val baby = ImageIO.read(URL(next.getStringExtra("url")!!)).getRGB(10, 10)
        // Half father (red), half mother (blue).
        assertTrue((baby shr 16 and 0xFF) in 100..160 && (baby and 0xFF) in 100..160 && (baby shr 8 and 0xFF) < 20)

        // Without a readable mother's picture the upload fails and the screen offers a retry.
        val failed = process(parent(0xFF0000).absolutePath, "/no/such/mother.png")
        waitFor { (ShadowDialog.getLatestDialog() as? CommonDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        assertEquals(failed.getString(R.string.retry), dialog.findViewById<TextView>(R.id.btnCancel)!!.text.toString())
        assertEquals(null, shadowOf(failed).peekNextStartedActivity())
    }

    @Test
    fun resultOffersStylesSaveShareAndPro() {
        val processing = process(parent(0xFF0000).absolutePath, parent(0x0000FF).absolutePath)
        waitFor { shadowOf(processing).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(AiBabyResultActivity::class.java, shadowOf(processing).nextStartedActivity).setup().get()
        val results = activity.aiArtResultViewModel
        waitFor { results.current.value != null && activity.babyStyleAdapter.currentList.map { it.templateId } == listOf("b101", "b102") }
        assertEquals("b101", results.current.value!!.templateId)

        // Pro and enhance send a new user to purchase.
        activity.binding.btnPro.performClick()
        assertEquals(PurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        activity.binding.enhancer.performClick()
        assertEquals(PurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // Save writes the baby to my works and offers sharing it; share opens the share dialog too.
        activity.binding.save.performClick()
        waitFor { ShadowDialog.getLatestDialog() is ShareDialog }
        assertEquals(1, WorkFolders.dirFor(WorkFolders.AI_BABY).listFiles()!!.size)
        ShadowDialog.getLatestDialog().dismiss()
        activity.binding.share.performClick()
        waitFor { ShadowDialog.getShownDialogs().count { it is ShareDialog } == 2 }
        ShadowDialog.getLatestDialog().dismiss()

        // Another style: the VIP one sends a new user to purchase.
        val styles = activity.binding.recyclerView
        waitFor { styles.findViewHolderForAdapterPosition(1) != null }
        styles.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(PurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // Test-only: the user is VIP. The dialog takes gender and skin, and its next runs the new style's task.
        VipInfoManager.applyVipState(true)
        styles.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CreateNewBabyDialog>().last()
        dialog.binding.male.performClick()
        dialog.binding.blackSkin.performClick()
        assertTrue(dialog.binding.male.isSelected && dialog.binding.blackSkin.isSelected)
        dialog.binding.next.performClick()
        waitFor { results.pictures.value.size == 2 && results.current.value?.templateId == "b102" }
        assertTrue(results.current.value!!.url.startsWith(Backend.url))
        waitFor { !activity.loadingDialog.isAdded }

        // Report: a reason marks the shown baby reported, once the pager shows the new one.
        waitFor { activity.binding.viewPager.currentItem == 1 }
        val list = activity.binding.viewPager.getChildAt(0) as RecyclerView
        waitFor { list.findViewHolderForAdapterPosition(activity.binding.viewPager.currentItem) != null }
        ItemAiArtResultBinding.bind(list.findViewHolderForAdapterPosition(activity.binding.viewPager.currentItem)!!.itemView).report.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        activity.supportFragmentManager.fragments.filterIsInstance<AiArtReportDialog>().last().binding.poorResult.performClick()
        waitFor { results.current.value!!.isReport }
    }
}
