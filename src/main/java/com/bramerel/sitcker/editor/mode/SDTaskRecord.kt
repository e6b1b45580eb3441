/*
 * Immutable snapshot of one task; since every field is a val, changes need copy(). A new record
 * defaults to REQUESTING, and its start time is stamped at construction.
 */
package com.bramerel.sitcker.editor.mode

data class SDTaskRecord(
    val taskId: String = "",
    val hdTaskId: String? = null,
    val status: SDTaskStatus = SDTaskStatus.REQUESTING,
    val pos: Int = 1,
    val urls: List<String> = emptyList(),
    val startTimestamp: Long = System.currentTimeMillis(),
    val process: Int = 2,
    val sourceFile: String? = null,
    val converterUrl: String? = null,
    val message:String = "",
)
