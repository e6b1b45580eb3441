/*
 * Groups the string keys that name ad scenes into two sets. The first set covers navigation
 * moments: entering a list, quitting a page, closing purchase, going back, exporting and hot
 * start. The second set covers unlocking or creating content. Every value begins with
 * "ad_scenes_", unlike the "ad_req_scenes_" keys in AdRequestScenes, so the two sets of keys never
 * match each other.
 */
package com.bramerel.sticker.editor.base.constants

object AdSceneKeys {

    /**
     * Scene keys tied to page transitions, app hot start or export. Being const, each value is
     * inlined where it is used, so a changed value only takes effect where the calling code is
     * recompiled.
     */
    object AdSceneIds {
        const val ENTER_TPL_LIST = "ad_scenes_enter_tpl_list"
        const val ENTER_AIPHOTO_LIST = "ad_scenes_enter_aiphoto_list"
        const val ENTER_ART_LIST = "ad_scenes_enter_art_list"
        const val QUIT_OLD_HOME = "ad_scenes_quit_old_home"
        const val QUIT_ENHANCER_HOME = "ad_scenes_quit_enhancer_home"
        const val QUIT_BABY_HOME = "ad_scenes_quit_baby_home"
        const val HOT_START_APP = "ad_scenes_hot_start_app"
        const val QUIT_ADJUST_PAGE = "ad_scenes_quit_adjust_page"
        const val QUIT_FILTERS_PAGE = "ad_scenes_quit_filters_page"
        const val QUIT_ERASER_PAGE = "ad_scenes_quit_eraser_page"
        const val CLOSE_PURCHASE_PAGE = "ad_scenes_close_purchase_page"
        const val PHOTOEDIT_EDIT_EXPORT = "ad_scenes_photoedit_edit_export"
        const val PHOTOEDIT_EDIT_BACK = "ad_scenes_photoedit_edit_back"
        const val AI_RESULT_BACK = "ad_scenes_ai_result_back"
        const val PHOTOEDIT_ENTER_EDIT_PAGE = "ad_scenes_photoedit_enter_edit_page"
    }

    /**
     * Scene keys for unlocking pro templates or limits, and for creating or recreating styles in
     * the baby, age, hair, AI photo and art features.
     */
    object AdUnlockIds {
        const val UNLOCK_PRO_TPL = "ad_scenes_unlock_pro_tpl"
        const val BABY_CREATE_NEWSTYLE = "ad_scenes_baby_create_newstyle"
        const val AGE_CREATE_NEWOLD = "ad_scenes_age_create_newold"
        const val HAIR_CREATE_NEWSTYLE = "ad_scenes_hair_create_newstyle"
        const val AIPHOTO_CREATE_NEWSTYLE = "ad_scenes_aiphoto_create_newstyle"
        const val ART_CREATE_NEWSTYLE = "ad_scenes_art_create_newstyle"
        const val BABY_UNLOCK_LIMIT = "ad_scenes_baby_unlock_limit"
        const val AGE_UNLOCK_LIMIT = "ad_scenes_age_unlock_limit"
        const val HAIR_UNLOCK_LIMIT = "ad_scenes_hair_unlock_limit"
        const val AIPHOTO_UNLOCK_LIMIT = "ad_scenes_aiphoto_unlock_limit"
        const val ART_UNLOCK_LIMIT = "ad_scenes_art_unlock_limit"
        const val ART_RECREATE = "ad_scenes_art_recreate"
    }
}
