/*
 * One page of results, whose items may be null, plus its pagination.
 */
package com.bramerel.sitcker.editor.http

import java.io.Serializable

data class PageList<T>(
    var list: List<T?> = ArrayList(),
    var pagination: PageInfo = PageInfo()
) : Serializable
