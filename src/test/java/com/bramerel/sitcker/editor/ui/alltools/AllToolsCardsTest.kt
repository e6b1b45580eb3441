/*
 * Each card of the all-tools list is checked for the screen it opens. The test opens MainActivity,
 * lets the main looper run, and finds the RecyclerView inside AllToolsFragment. It lays the list
 * out tall enough that every card has a view holder, then clicks cards by adapter position. After
 * each click it reads the next started intent. The positions follow the adapter's order, so moving
 * a card changes which assertion it meets.
 */
package com.bramerel.sitcker.editor.ui.alltools

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.ai_baby.AiBabyEditorActivity
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.enhancer.EnhancerEntranceActivity
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sitcker.editor.ui.main.MainActivity
import com.bramerel.sitcker.editor.ui.oldage.OldAgeActivity
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testsupport.Backend
import java.time.Duration

/** Each card of the all-tools tab opens the screen its label names; Pro opens the purchase page. */
@RunWith(RobolectricTestRunner::class)
class AllToolsCardsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Reading Backend.url in a class-level hook runs before any test builds the
            // application.
            Backend.url
        }
    }

    @Test
    fun cardsOpenTheirScreens() {
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Half a second of looper time lets the fragments attach and the card list fill before
        // they are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val tools = main.supportFragmentManager.fragments.first { it is AllToolsFragment }.requireView()
        val cards = tools.findViewById<RecyclerView>(R.id.lvTool)!!
        // Tall enough to lay out every card at once.
        cards.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
        )
        // At 20000 pixels high every card gets a view holder, so findViewHolderForAdapterPosition
        // returns non-null for each position used.
        cards.layout(0, 0, 1080, 20000)

        fun open(position: Int): android.content.Intent {
            val card = cards.findViewHolderForAdapterPosition(position)!!.itemView
            (card.findViewById<View>(R.id.cover) ?: card.findViewById<View>(R.id.lottie))!!.performClick()
            // Work posted by the click runs before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(main).nextStartedActivity
        }
        assertEquals(AiBabyEditorActivity::class.java.name, open(2).component?.className)
        assertEquals(OldAgeActivity::class.java.name, open(3).component?.className)
        // "AI Cutout" picks a photo for the cutout; "Enhancer" opens the enhancer's own page.
        val cutout = open(5)
        assertEquals(GalleryActivity::class.java.name, cutout.component?.className)
        // Cutout and eraser both open the gallery and differ only by the source extra.
        assertEquals(Source.CUTOUT, cutout.getSerializableExtra("source"))
        assertEquals(Source.ERASER, open(6).getSerializableExtra("source"))
        assertEquals(EnhancerEntranceActivity::class.java.name, open(8).component?.className)

        tools.findViewById<View>(R.id.btnPro)!!.performClick()
        // The safe call turns a missing launch into a failed equality rather than a null-pointer
        // error.
        assertEquals(PurchaseActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }
}
