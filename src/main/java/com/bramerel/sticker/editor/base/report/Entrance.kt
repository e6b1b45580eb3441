/*
 * String codes sent as e_entrance, telling which feature flow an analytics event belongs to.
 */
package com.bramerel.sticker.editor.base.report

enum class Entrance(val value: String) {
    StyleTpl("style_tpl"),

    PicTpl("pic_tpl"),
    PicHd("pic_hd"),
    AgeChange("age_change"),
    Collage("collage"),
    AIPhoto("AI_photo"),
    Hairsalon("hairsalon"),
    FutureBaby("futurebaby"),
}
