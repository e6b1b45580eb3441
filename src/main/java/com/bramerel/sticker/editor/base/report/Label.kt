/*
 * Codes for where a tool click happened, sent with click events.
 */
package com.bramerel.sticker.editor.base.report

enum class Label(val value: String) {
    HomePage("home_page"),
    HomeAiTool("home_AI_tool"),
    AITool("AI_tool"),
}
