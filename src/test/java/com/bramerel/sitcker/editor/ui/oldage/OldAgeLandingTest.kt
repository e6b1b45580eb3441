/*
 * Checks the old-age landing under Robolectric: the screen is started through its own starter and
 * built from the intent that the shadow application captured. The test then waits until the
 * animation has loaded and taps Create. It expects the gallery to be launched with Source.OLD_AGE.
 * The set-up calls run before the activity is built, so the screen starts with the helpers and
 * network layer in place.
 */
package com.bramerel.sitcker.editor.ui.oldage

import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.bramerel.networklibrary.initializer.config.NetworkConfig
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sticker.editor.base.app.BaseApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testsupport.Backend

/** The old-age landing: its animation, then the gallery for an old-age photo. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class OldAgeLandingTest {

    @Test
    fun animationThenGalleryWithOldAgeSource() {
        // Frames advance only when the test moves the clock, so the landing's animation cannot
        // keep the main looper busy.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        Backend.url
        Utils.init(app)
        NetworkConfig.create(app)
        // start records its intent on the shadow application, and nextStartedActivity hands that
        // same intent to buildActivity, so the screen gets the starter's extras.
        OldAgeActivity.start(app)
        val landing = Robolectric.buildActivity(OldAgeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The animation is parsed off the main thread.
        testsupport.waitFor(Duration.ofMillis(50)) { landing.binding.preImage.composition != null }
        assertNotNull(landing.binding.preImage.composition)

        landing.binding.btnCreate.performClick()
        val gallery = shadowOf(landing).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, gallery.component?.className)
        // The landing names the flow in the serializable "source" extra.
        assertEquals(Source.OLD_AGE, gallery.getSerializableExtra("source"))
    }
}
