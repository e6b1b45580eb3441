package com.bramerel.sitcker.editor.utils.share

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.mine.SettingListAcitvity
import com.bramerel.sitcker.editor.utils.WorkFolders
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.Backend

/** The share sheet's targets: the intent each one starts, and the fallback when the app is missing. */
@RunWith(RobolectricTestRunner::class)
class ShareDialogTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.url
        }

        private val SEND_APPS = listOf("com.facebook.katana", "com.instagram.android", "com.whatsapp")
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var work: File
    private lateinit var dialog: ShareDialog

    @Before
    fun openDialog() {
        // An activity start fails, as on a device, when no installed app takes the intent.
        shadowOf(app).checkActivities(true)
        // Test-only: the system's share sheet.
        addActivity("android", "com.android.internal.app.ChooserActivity", IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        work = File(WorkFolders.templateDir(), "work.png").apply {
            outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Any screen of the app may show it; the result screens pass the saved file and its size.
        val host = Robolectric.buildActivity(SettingListAcitvity::class.java).setup().get()
        dialog = ShareDialog(host, work.absolutePath, "512x512")
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun addActivity(pkg: String, name: String, filter: IntentFilter) {
        val component = ComponentName(pkg, name)
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(component, filter)
    }

    /** Installs each package with an activity that takes images and videos sent to it. */
    private fun install(vararg packages: String) = packages.forEach { pkg ->
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })
        addActivity(pkg, "$pkg.Share", IntentFilter(Intent.ACTION_SEND).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("image/*")
            addDataType("video/*")
        })
    }

    /** Taps the target in the sheet's order (more, Instagram, Facebook, WhatsApp, Twitter, TikTok). */
    private fun tap(position: Int): Intent {
        val list = dialog.findViewById<RecyclerView>(R.id.lsShare)!!
        list.scrollToPosition(position)
        val exactly = View.MeasureSpec.EXACTLY
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(300, exactly))
        list.layout(0, 0, 1080, 300)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    private val workUri get() = Uri.parse("content://${app.packageName}.provider/files/works/template/work.png")

    /** The ACTION_SEND inside a chooser, or the intent itself. */
    private fun Intent.send(): Intent = if (action == Intent.ACTION_CHOOSER) getParcelableExtra(Intent.EXTRA_INTENT)!! else this

    @Test
    fun eachTargetSendsTheImageToItsAppOrHintsAtAMissingOne() {
        val hint = app.getString(R.string.app_install_hint)
        // TikTok is looked up before sending; Facebook fails when it is sent.
        for (position in listOf(5, 2)) {
            ShadowToast.reset()
            val sent = tap(position)
            assertEquals(hint, ShadowToast.getTextOfLatestToast())
            assertEquals(Intent.ACTION_CHOOSER, sent.action)
            assertEquals(null, sent.send().`package`)
            assertEquals(workUri, sent.send().getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        }

        // Once installed, each target sends the image to its app.
        install("com.zhiliaoapp.musically", "com.twitter.android", *SEND_APPS.toTypedArray())
        val sent = (0..5).map { tap(it) }

        // More: the system share sheet.
        assertEquals(Intent.ACTION_CHOOSER, sent[0].action)
        assertEquals(null, sent[0].send().`package`)
        // Instagram, Facebook and WhatsApp: a direct send to the app (typed as the code types it).
        assertEquals(SEND_APPS, listOf(sent[2], sent[1], sent[3]).map { it.`package` })
        listOf(1, 2, 3).forEach { assertEquals("video/*", sent[it].type) }
        // Twitter and TikTok (the second of TikTok's two packages here): a chooser limited to the app.
        assertEquals(listOf("com.twitter.android", "com.zhiliaoapp.musically"), listOf(sent[4], sent[5]).map { it.send().`package` })
        listOf(4, 5).forEach {
            assertEquals(Intent.ACTION_CHOOSER, sent[it].action)
            assertEquals("image/*", sent[it].send().type)
        }
        sent.forEach {
            assertEquals(Intent.ACTION_SEND, it.send().action)
            assertEquals(workUri, it.send().getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        }
    }
}
