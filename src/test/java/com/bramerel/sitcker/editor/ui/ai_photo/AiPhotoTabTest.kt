package com.bramerel.sitcker.editor.ui.ai_photo

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.ai_baby.AiBabyEditorActivity
import com.bramerel.sitcker.editor.ui.ai_photo.adapter.AiPhotoAdapter
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import com.bramerel.sitcker.editor.ui.ai_photo.repository.AiTemplateCategory
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sitcker.editor.ui.main.MainActivity
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import java.time.Duration
import databinding.ItemAiPhotoCategoryBinding
import databinding.ItemAiPhotoTabBinding
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testsupport.Backend

/** The AI photo tab, the template list per category and the large preview, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AiPhotoTabTest {

    companion object {
        /** Before the application starts, so its network set-up points at the stand-in. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.url
        }
    }

    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
    }

    private fun waitFor(done: () -> Boolean) = testsupport.waitFor(Duration.ofMillis(100), done)

    /** Lays a row out wide enough to hold all its items. */
    private fun layOut(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST),
        )
        view.layout(0, 0, 10000, view.measuredHeight)
    }

    private fun Intent.started() = component?.className

    @Test
    fun tabShowsServerRowsAndRoutesTemplatesAndMore() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.tabAiPhoto.performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is AiPhotoFragment && it.isResumed } }
        val tab = main.supportFragmentManager.fragments.first { it is AiPhotoFragment } as AiPhotoFragment
        assertEquals(listOf("AI Photo", "AI Style", "Collage"), (0 until tab.requireBinding().tabLayout.tabCount).map {
            ItemAiPhotoTabBinding.bind(tab.requireBinding().tabLayout.getTabAt(it)!!.customView!!).tabTitle.text.toString()
        })

        // The AI photo page shows the server's "Portrait" row (its asset copy has other templates).
        val page = main.supportFragmentManager.fragments.first { it is AIPhotoDetailsListFragment } as AIPhotoDetailsListFragment
        val rows = page.requireBinding().rvContent.adapter as AiPhotoAdapter
        waitFor { rows.currentList.firstOrNull()?.templates?.firstOrNull()?.templateId == "d101" }
        lateinit var holder: RecyclerView.ViewHolder
        waitFor { page.requireBinding().rvContent.findViewHolderForAdapterPosition(0)?.also { holder = it } != null }
        layOut(holder.itemView)
        val row = ItemAiPhotoCategoryBinding.bind(holder.itemView)
        assertEquals("Portrait", row.name.text.toString())

        fun tap(position: Int): Intent? {
            row.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            return shadowOf(main).nextStartedActivity
        }
        // A free template opens the gallery for AI photo; a VIP one sends a new user to purchase.
        val gallery = tap(0)!!
        assertEquals(GalleryActivity::class.java.name, gallery.started())
        assertEquals(Source.AI_PHOTO, gallery.getSerializableExtra("source"))
        assertEquals("d101", gallery.getParcelableExtra<Template>("aiTemplate")!!.templateId)
        assertEquals(PurchaseActivity::class.java.name, tap(1)!!.started())

        // "More" opens the AI photo template list at this row.
        row.category.performClick()
        val more = shadowOf(main).nextStartedActivity
        assertEquals(AiTemplateListActivity::class.java.name, more.started())
        assertEquals(AiTemplateCategory.AiPhoto, more.getSerializableExtra("category"))
    }

    /** Opens the category's template list the way "more" does and taps its first free (or VIP) template. */
    private fun tapInList(category: AiTemplateCategory, vip: Boolean = false): Pair<Intent?, Template> {
        val app = RuntimeEnvironment.getApplication()
        AiTemplateListActivity.start(app, category)
        val list = Robolectric.buildActivity(AiTemplateListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        lateinit var recycler: RecyclerView
        var index = -1
        waitFor {
            val fragment = list.supportFragmentManager.fragments.filterIsInstance<AiTemplateListFragment>().firstOrNull()
            val shown = fragment?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.also { recycler = it }
                ?.let { (it.adapter as ListAdapter<*, *>).currentList.filterIsInstance<Template>() }.orEmpty()
            index = shown.indexOfFirst { (it.vipType == 1) == vip }
            index != -1 && recycler.findViewHolderForAdapterPosition(index) != null
        }
        val template = (recycler.adapter as ListAdapter<*, *>).currentList[index] as Template
        recycler.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        return shadowOf(list).nextStartedActivity to template
    }

    @Test
    fun listRoutesByCategoryAndVipAndThePreviewUsesTheShownTemplate() {
        // AI photo: a template opens the large preview of its category at that template.
        val (preview, free) = tapInList(AiTemplateCategory.AiPhoto)
        assertEquals(AiPhotoPreviewActivity::class.java.name, preview!!.started())
        val screen = Robolectric.buildActivity(AiPhotoPreviewActivity::class.java, preview).setup().get()
        val templates = preview.getParcelableExtra<AiTemplateResponse>("templates")!!.templates
        waitFor { screen.binding.viewPager.adapter?.itemCount == templates.size && screen.binding.viewPager.currentItem == templates.indexOf(free) }
        assertEquals("Portrait", screen.binding.title.text.toString())
        // "Use" on the free template opens the gallery with it; on a VIP one, the purchase page.
        screen.binding.goCreate.performClick()
        val gallery = shadowOf(screen).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, gallery.started())
        assertEquals(free.templateId, gallery.getParcelableExtra<Template>("aiTemplate")!!.templateId)
        screen.binding.viewPager.setCurrentItem(templates.indexOfFirst { it.vipType == 1 }, false)
        screen.binding.goCreate.performClick()
        assertEquals(PurchaseActivity::class.java.name, shadowOf(screen).nextStartedActivity.started())

        // Baby opens the baby editor with the style; a VIP style sends a new user to purchase.
        val (baby, style) = tapInList(AiTemplateCategory.AiBaby)
        assertEquals(AiBabyEditorActivity::class.java.name, baby!!.started())
        assertEquals(style.templateId, baby.getStringExtra("styleId"))
        assertEquals(PurchaseActivity::class.java.name, tapInList(AiTemplateCategory.AiBaby, vip = true).first!!.started())
        // Hair and age open the gallery for their own source.
        assertEquals(Source.AI_HAIR, tapInList(AiTemplateCategory.AiHair).first!!.getSerializableExtra("source"))
        assertEquals(Source.OLD_AGE, tapInList(AiTemplateCategory.AiAge).first!!.getSerializableExtra("source"))
    }
}
