/*
 * Template item with a Lottie file and folder, built with -1 and the name.
 */
package com.bramerel.sitcker.editor.ui.template.adapter

import com.bramerel.sitcker.editor.ui.template.adapter.IconLabel as TemplateItem

class LottieTemplate(name: String, val lottie: String, val lottieFolder: String) :
    TemplateItem(-1, name)
