/*
 * Gender choices: EMPTY carries a null value, the others fixed strings.
 */
package com.bramerel.sitcker.editor.ui.ai_art.viewmodel

enum class Gender(val value: String?) {
    EMPTY(null),
    FEMALE(value = "female"),
    MALE(value = "male"),
}
