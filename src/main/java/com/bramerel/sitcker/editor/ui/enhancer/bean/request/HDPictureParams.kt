/*
 * Gson request body for the HD task, sent with snake_case keys; defaults to multiple 2 and the
 * Reality kind.
 */
package com.bramerel.sitcker.editor.ui.enhancer.bean.request

import com.google.gson.annotations.SerializedName

data class HDPictureParams(
    @SerializedName("image_url")
    var imageUrl: String? = null,

    @SerializedName("hd_multiple")
    var hdMultiple: Int = 2,

    @SerializedName("kind")
    var kind: String = PictureKinds.REALITY,


    )
