/*
 * Keeps two counters in preference storage, one for opened results and one for AI results, so they
 * survive restarts. Each record method raises its counter, and the matching isDue method is true
 * only while that counter is exactly 1, 3 or 5, so a check should follow its record call. After
 * markRateFinished, counting stops and both checks return false.
 */
package com.bramerel.sitcker.editor.utils

import com.bramerel.cache.storage.StorageManager as PreferenceStorage

object RateManager {
    private const val SP_KEY_OPEN_RESULT_COUNT = "sp_key_open_result_count"
    private const val SP_KEY_OPEN_AI_RESULT_COUNT = "sp_key_open_ai_result_count"
    private const val SP_KEY_IS_RATE_FINISH = "sp_key_is_rate_finish"

    fun recordOpenResult() {
        if (isRateFinished()) {
            return
        }
        PreferenceStorage.put(SP_KEY_OPEN_RESULT_COUNT, PreferenceStorage.getInt(SP_KEY_OPEN_RESULT_COUNT, 0) + 1)
    }

    fun isOpenResultDue(): Boolean {
        if (isRateFinished()) {
            return false
        }
        return when (PreferenceStorage.getInt(SP_KEY_OPEN_RESULT_COUNT, 0)) {
            // Counts of 2, 4 and anything above 5 are not due, so from the sixth record on this
            // counter never prompts again.
            1, 3, 5 -> true
            else -> false
        }
    }

    fun recordAiResult() {
        if (isRateFinished()) {
            return
        }
        PreferenceStorage.put(SP_KEY_OPEN_AI_RESULT_COUNT, PreferenceStorage.getInt(SP_KEY_OPEN_AI_RESULT_COUNT, 0) + 1)
    }

    fun markRateFinished() {
        PreferenceStorage.put(SP_KEY_IS_RATE_FINISH, true)
    }

    fun isAiResultDue(): Boolean {
        if (isRateFinished()) {
            return false
        }
        return when (PreferenceStorage.getInt(SP_KEY_OPEN_AI_RESULT_COUNT, 0)) {
            1, 3, 5 -> true
            else -> false
        }
    }

    fun isRateFinished() = PreferenceStorage.getBoolean(SP_KEY_IS_RATE_FINISH, false)
}
