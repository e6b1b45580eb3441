/*
 * Holds an ad display setting; the cold-start value defaults to 1.
 */
package com.bramerel.sitcker.editor.ad

data class AdShowConfig(
    var coldStartApp : Int = 1
)
