/*
 * Gives work folders under the app's files dir at works/<name> and creates each one when it is
 * asked for. The constants are folder names for dirFor.
 */
package com.bramerel.sitcker.editor.utils

import com.bramerel.sticker.editor.base.app.BaseApplication

import java.io.File

object WorkFolders {
    fun worksDir() = File(BaseApplication.getInstance().filesDir, "works").also {
        if(!it.exists()) it .mkdir()
    }

    fun templateDir() = dirFor(TEMPLATE)
    fun defaultDir() = templateDir()
    fun featureDir(name: String) = dirFor(name)

    /**
     * mkdirs also creates works if it is missing. templateDir, defaultDir and featureDir all
     * resolve here.
     */
    fun dirFor(name: String) = File(BaseApplication.getInstance().filesDir, "works/$name").also{if(!it.exists()) it.mkdirs() }

    const val TEMPLATE = "template"
    const val HAIR_SALON = "hairSalon"
    const val AI_PHOTO = "aiPhoto"
    const val AI_BABY = "ai_baby"
    const val COLLAGE = "collage"
    const val OLD_AGE = "oldAge"
    const val ART_STYLE = "artStyle"
    const val ENHANCER = "enhancer"


}
