package com.bramerel.sticker.editor.base.constants

/**
 * Keys that identify an ad request scene.
 */
object AdRequestScenes {

    /**
     * Keys for the ad requests made at a cold start and a hot start.
     */
    object Requests {

        const val COLD_START_APP = "ad_req_scenes_cold_start_app"

        const val HOT_APP = "ad_req_scenes_hot_app"

    }

    object Reserved1
    object Reserved2
}
