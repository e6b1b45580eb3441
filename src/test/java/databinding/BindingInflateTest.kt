/*
 * Inflates generated view bindings with the app theme and checks their fields against the inflated
 * views. The inflater wraps the application in Theme_PhotoEdit so themed layouts can inflate
 * outside an activity. The tests cover direct fields and the nested binding of an included layout.
 * They also cover bind on a root from another layout, which throws a NullPointerException naming
 * the missing view.
 */
package databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.bramerel.sitcker.editor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingInflateTest {

    private val inflater: LayoutInflater
        get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_PhotoEdit))

    @Test
    fun mainScreenBindingFindsItsViews() {
        val binding = ActivityMainBinding.inflate(inflater)

        assertSame(binding.viewPager, binding.root.findViewById(R.id.viewPager))
        assertTrue(binding.viewPager is ViewPager2)
        assertSame(binding.tabTemplate, binding.tabTemplateText.parent)
        assertEquals(R.id.tabMine, binding.tabMine.id)
    }

    @Test
    fun includedLayoutGetsItsOwnBinding() {
        val binding = ActivityAiArtProcessBinding.inflate(inflater, FrameLayout(RuntimeEnvironment.getApplication()), true)

        assertSame(binding.proCard.root, binding.root.findViewById(R.id.proCard))
    }

    @Test
    fun bindingAnotherLayoutNamesTheMissingView() {
        val splash = ActivitySplashBinding.inflate(inflater).root

        // The splash root lacks views the main binding requires, so bind throws instead of
        // returning a binding.
        val error = assertThrows(NullPointerException::class.java) { ActivityMainBinding.bind(splash) }
        assertTrue(error.message!!.startsWith("Missing required view with ID: "))
    }
}
