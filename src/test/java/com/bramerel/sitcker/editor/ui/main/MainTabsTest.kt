/*
 * Drives MainActivity's bottom bar and checks that the ViewPager page and the tabs' selected state
 * follow. It covers direct clicks, then OpenAiPhotoThirdPageEvent and OpenAllToolsEvent posted on
 * EventBus, and finally the upgrade row at the end of the template home list, which should start
 * PurchaseActivity. Every test gets its screen from openMain, which pauses the Robolectric
 * choreographer before setup. Waits go through testsupport.waitFor, either directly or through
 * idleUntil with a zero duration.
 */
package com.bramerel.sitcker.editor.ui.main

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.event.EventBus
import com.bramerel.sitcker.editor.ui.main.viewmodel.MainViewModel
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.ui.template.TemplateHomeFragment
import events.OpenAiPhotoThirdPageEvent
import events.OpenAllToolsEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import testsupport.Backend
import testsupport.waitFor
import java.time.Duration
import testsupport.tap

/** The main screen's bottom tabs, switched by tap and by the events other screens post. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.url
        }
    }

    private fun openMain(): MainActivity {
        // The choreographer is paused before setup, so the pause holds from the activity's first
        // frame.
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Runs the main looper until [done] holds; events arrive from another thread. */
    private fun idleUntil(done: () -> Boolean) = waitFor(Duration.ZERO, done)

    @Test
    fun tapsSwitchTabsInTheBarsOrder() {
        val main = openMain()
        val bar = main.binding.bottomNavBar
        // The pager index follows the bar's child order (template 0, AI photo 1, all tools 2, mine
        // 3), which the index assertions below depend on.
        assertEquals(
            listOf(R.id.tabTemplate, R.id.tabAiPhoto, R.id.tabAllTools, R.id.tabMine),
            (0 until bar.childCount).map { bar.getChildAt(it).id })

        main.binding.tabMine.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, main.binding.viewPager.currentItem)
        assertTrue(main.binding.tabMine.isSelected)

        main.binding.tabAiPhoto.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, main.binding.viewPager.currentItem)
        assertTrue(main.binding.tabAiPhoto.isSelected && !main.binding.tabMine.isSelected)
    }

    @Test
    fun postedEventsReachTheMainScreen() {
        val main = openMain()
        val viewModel = ViewModelProvider(main)[MainViewModel::class.java]

        // The collage tap: AI photo tab, its third page.
        EventBus.post(OpenAiPhotoThirdPageEvent())
        // Waiting on both conditions together keeps the assertions from running between the pager
        // switch and the view model's selectedTab update; selectedTab 2 is the third page,
        // counting from zero.
        idleUntil { main.binding.viewPager.currentItem == 1 && viewModel.selectedTab.value == 2 }
        assertEquals(1, main.binding.viewPager.currentItem)
        assertEquals(2, viewModel.selectedTab.value)

        // The AI tools tap: all tools tab.
        EventBus.post(OpenAllToolsEvent())
        idleUntil { main.binding.viewPager.currentItem == 2 }
        assertEquals(2, main.binding.viewPager.currentItem)
        assertTrue(main.binding.tabAllTools.isSelected)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun upgradeRowAtTheEndOfTheHomeOpensThePurchasePage() {
        val main = openMain()
        // Half a second of looper time lets the home fragment create its view before it is looked
        // up; first throws if no TemplateHomeFragment is attached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val home = main.supportFragmentManager.fragments.first { it is TemplateHomeFragment }
        val list = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The upgrade row is the home's last row; rows above it may still be arriving, and it is
        // pressed once the list has come to rest with it in view.
        fun upgrade() = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)?.itemView?.findViewById<View>(R.id.btnTry)
        // Each poll scrolls to the current last position again because itemCount can still grow. A
        // non-null button is only accepted once the list has stopped animating.
        waitFor { list.scrollToPosition(list.adapter!!.itemCount - 1); !list.isAnimating && upgrade() != null }
        tap(upgrade()!!)
        // Peeking leaves the intent queued, so the next line can still consume it with
        // nextStartedActivity.
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(PurchaseActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
