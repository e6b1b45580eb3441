package com.bramerel.sitcker.editor.ui.template

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.ai_photo.AiPhotoFragment
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sitcker.editor.ui.main.MainActivity
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.ui.template.adapter.HomePictureCategoryAdapter
import com.bramerel.sitcker.editor.ui.template.adapter.TemplateCategoryAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testsupport.Backend
import testsupport.waitFor
import databinding.ItemTemplateCategoryBinding
import java.time.Duration

/**
 * Template home's picture row: free templates open the gallery, VIP ones send a non-VIP user to purchase;
 * a collage row of the AI tab opens the template list on its category.
 */
@RunWith(RobolectricTestRunner::class)
class TemplateVipRoutingTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.url
        }
    }

    @Test
    fun freeTemplateOpensGalleryAndVipTemplateOpensPurchase() {
        // With frames paused, endless animations cannot keep the looper busy, so views only
        // advance when the test moves the clock or lays them out itself.
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // first throws if the template home fragment is not attached yet after the 500 ms of
        // looper time above.
        val home = main.supportFragmentManager.fragments.first { it is TemplateHomeFragment }
        val list = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The home list is a ConcatAdapter, and only its picture-category part holds the row under
        // test.
        val row = (list.adapter as ConcatAdapter).adapters.first { it is HomePictureCategoryAdapter }
        // One 10 s deadline, which the list wait below reuses with a further 10 s added.
        val end = System.currentTimeMillis() + 10_000
        // The row's data comes from a network request, so each pass runs posted main-thread work
        // and sleeps to give the request time to finish.
        while (row.itemCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // The server's "Travel" row: 301 and 302 are free, 303 is VIP.
        val holder = row.createViewHolder(list, row.getItemViewType(0))
        // The adapter is typed with its own holder class, and this unchecked cast lets the test
        // bind a plain holder at position 0.
        @Suppress("UNCHECKED_CAST")
        (row as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, 0)
        // Wide enough to lay out the whole row at once.
        holder.itemView.measure(
            View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        // Laying out the 10000-pixel-wide row makes its inner RecyclerView create a holder for
        // every template, which findViewHolderForAdapterPosition below relies on.
        holder.itemView.layout(0, 0, 10000, holder.itemView.measuredHeight)
        val templates = holder.itemView.findViewById<RecyclerView>(R.id.itemRecyclerView)!!

        // Clicks one template, runs what the click posts, and returns the class name of the
        // started activity, or null if nothing started. Reading nextStartedActivity removes the
        // intent, so one call never sees another call's result.
        fun clickAndSee(position: Int): String? {
            templates.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(main).nextStartedActivity?.component?.className
        }
        assertEquals(GalleryActivity::class.java.name, clickAndSee(0))
        assertEquals(PurchaseActivity::class.java.name, clickAndSee(2))

        // The row's header opens the template list for the category.
        holder.itemView.findViewById<View>(R.id.title)!!.performClick()
        // Kept so the list screen below is built from exactly the intent the header sent.
        val toList = shadowOf(main).nextStartedActivity
        assertEquals(TemplateListActivity::class.java.name, toList?.component?.className)

        // Once the list has loaded its templates, its retry (part of the error view) is not shown.
        val screen = Robolectric.buildActivity(TemplateListActivity::class.java, toList).setup().get()
        var page: View? = null
        // The elvis binds tighter than ==, so a missing page or adapter counts as zero items. The
        // loop also stops at the first deadline plus 10 s.
        while (page?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 == 0 && System.currentTimeMillis() < end + 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            // The fragment is looked up on each pass because it may only appear after later looper
            // runs.
            page = screen.supportFragmentManager.fragments.firstOrNull { it is TemplateListFragment }?.view
        }
        // isShown is false when the retry view or any of its ancestors is hidden.
        assertFalse(page!!.findViewById<View>(R.id.retry)!!.isShown)
    }

    @Test
    fun collageRowOpensTheTemplateListOnItsCategory() {
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The click is what brings up AiPhotoFragment, and the wait below holds until it is
        // resumed.
        main.binding.tabAiPhoto.performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is AiPhotoFragment && it.isResumed } }
        (main.supportFragmentManager.fragments.first { it is AiPhotoFragment } as AiPhotoFragment).requireBinding().viewPager.setCurrentItem(2, false)
        // Set from inside the wait, so the list it found can be measured afterwards.
        lateinit var rows: RecyclerView
        // The bundled categories ("Popular", "Collage") would fail this check, so the wait ends
        // only once the server's categories, with "Friends" second, are in the adapter.
        waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<TemplateFragment>().firstOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.recyclerView)?.also { rows = it }
                ?.let { (it.adapter as TemplateCategoryAdapter).currentList.getOrNull(1)?.name } == "Friends"
        }
        // The server's second category, "Friends": its header opens the template list.
        // Tall enough to lay out both rows at once.
        rows.measure(
            View.MeasureSpec.makeMeasureSpec(rows.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY),
        )
        rows.layout(0, 0, rows.width, 10000)
        // Binds the row's item view to its generated binding class to reach its name and category
        // views.
        val row = ItemTemplateCategoryBinding.bind(rows.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals("Friends", row.name.text.toString())
        row.category.performClick()
        // Taken before the backend stops, so the list screen is built from what the header sent.
        val toList = shadowOf(main).nextStartedActivity
        // Offline, the list shows the categories stored when the tab loaded them, on the page of "Friends".
        Backend.stop()
        // The finally restarts the backend even when an assertion fails, so later tests still have
        // it.
        try {
            val list = Robolectric.buildActivity(TemplateListActivity::class.java, toList).setup().get()
            val pager = list.findViewById<ViewPager2>(R.id.viewPager)!!
            waitFor { pager.adapter!!.itemCount == 2 }
            // Page 1 is the second category, the one whose header was clicked.
            assertEquals(1, pager.currentItem)
        } finally {
            Backend.start()
        }
    }
}
