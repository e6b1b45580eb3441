/*
 * Checks StorageManager's typed put and get round trips under Robolectric, with setUp initializing
 * it against the test Application before each test. Keys starting with sp_ hold primitive and
 * string values, and keys starting with file_ hold Work objects and lists, which are compared by
 * data-class equality. The tests also cover the defaults for keys never set and the asynchronous
 * contains callback, and check that CacheManager, once initialized, keeps ints and objects in the
 * same way.
 */
package com.bramerel.cache.storage

import com.bramerel.editor.cache.CacheManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor, and the
 * data-class equals makes read-back objects compare by field values.
 */
data class Work(var path: String = "", var kind: Int = 0)

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StorageManagerTest {

    @Before
    fun setUp() {
        // Every test below depends on this initialization having run first.
        StorageManager.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun sharedPreferenceKeysKeepEachValueType() {
        assertTrue(StorageManager.putInt("sp_key_home_open_app_count", 3))
        assertTrue(StorageManager.putLong("sp_key_home_first_open_ts", 1_700_000_000_000L))
        assertTrue(StorageManager.putBoolean("sp_key_gallery_guide", true))
        assertTrue(StorageManager.putString("sp_iap_notify_status", "token"))

        assertEquals(3, StorageManager.getInt("sp_key_home_open_app_count", 0))
        assertEquals(1_700_000_000_000L, StorageManager.getLong("sp_key_home_first_open_ts", 0L))
        assertTrue(StorageManager.getBoolean("sp_key_gallery_guide", false))
        assertEquals("token", StorageManager.getString("sp_iap_notify_status", ""))

        // After remove, contains reports false and getString falls back to the default that is
        // passed in.
        assertTrue(StorageManager.remove("sp_iap_notify_status"))
        assertFalse(StorageManager.contains("sp_iap_notify_status"))
        assertEquals("", StorageManager.getString("sp_iap_notify_status", ""))
    }

    @Test
    fun askingWhetherAKeyIsStoredKeepsItsValue() {
        assertTrue(StorageManager.putString("sp_iap_notify_status", "token"))

        // Capacity 1 holds the single answer, and the poll below waits at most 5 s, so a callback
        // that never comes fails the assertion with null instead of hanging.
        val answer = ArrayBlockingQueue<Boolean>(1)
        StorageManager.containsAsync("sp_iap_notify_status") { answer.put(it) }

        assertEquals(true, answer.poll(5, TimeUnit.SECONDS))
        // The value is still readable afterwards, so the existence check neither consumes nor
        // clears the key.
        assertEquals("token", StorageManager.getString("sp_iap_notify_status", ""))
    }

    @Test
    fun fileKeysKeepObjectsAndLists() {
        assertTrue(StorageManager.putObject("file_key_last_work", Work("/w/1.png", 2)))
        assertEquals(Work("/w/1.png", 2), StorageManager.getObject("file_key_last_work", null, Work::class.java))

        val works = listOf(Work("/w/a.png", 1), Work("/w/b.png", 3))
        assertTrue(StorageManager.putList("file_key_works", works))
        assertEquals(works, StorageManager.getList("file_key_works", emptyList(), Work::class.java))
    }

    @Test
    fun missingKeysGiveTheDefaults() {
        // Keys never set return the caller's default: 7 for the int, null for the object and the
        // empty list for the list.
        assertEquals(7, StorageManager.getInt("sp_key_never_set", 7))
        assertNull(StorageManager.getObject("file_key_never_set", null, Work::class.java))
        assertTrue(StorageManager.getList("file_key_never_set", emptyList(), Work::class.java).isEmpty())
    }

    @Test
    fun editorCacheKeepsValuesAndObjects() {
        // CacheManager needs its own init, which is separate from StorageManager's setUp.
        CacheManager.init(RuntimeEnvironment.getApplication())
        assertTrue(CacheManager.putInt("sp_ad_show_count", 4))
        assertEquals(4, CacheManager.getInt("sp_ad_show_count", 0))

        assertTrue(CacheManager.put("file_ad_cache", Work("ad", 5)))
        assertEquals(Work("ad", 5), CacheManager.get("file_ad_cache", null, Work::class.java))
    }
}
