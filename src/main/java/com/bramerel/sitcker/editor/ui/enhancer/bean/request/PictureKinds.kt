/*
 * String constants used as the kind value in HDPictureParams.
 */
package com.bramerel.sitcker.editor.ui.enhancer.bean.request

object PictureKinds {
    const val ANIME = "Anime"
    const val REALITY = "Reality"
}
