/*
 * Task kinds whose toString returns the string value, so TEMPLATE prints as "tpl_img2img".
 */
package com.bramerel.sitcker.editor.mode

enum class SdTaskType(val value: String) {
    TXT2IMG("txt2img"),
    IMG2IMG("img2img"),
    TEMPLATE("tpl_img2img"),
    VIDEO_TEMPLATE("deforum2video"),
    HD_PICTURE("hd");


    override fun toString(): String {
        return value
    }
}
