/*
 * Pagination metadata that Gson reads from snake_case JSON keys. Every property has a default, so
 * a key missing from the response leaves 0 or false.
 */
package com.bramerel.sitcker.editor.http

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PageInfo(
    @SerializedName("current_page") var currentPage: Int = 0,
    @SerializedName("has_next") var hasNext: Boolean = false,
    @SerializedName("has_prev") var hasPrev: Boolean = false,
    @SerializedName("item_count") var itemCount: Int = 0,
    @SerializedName("page_size") var pageSize: Int = 0,
    @SerializedName("total_page") var totalPage: Int = 0,
) : Serializable
