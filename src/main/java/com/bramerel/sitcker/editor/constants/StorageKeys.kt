/*
 * Defines the string keys under which the app stores small values and cached files, each built at
 * compile time by joining a shared prefix with a suffix. Stored data is found only by the exact
 * key, so changing a value here leaves anything saved under the old string unreachable.
 */
package com.bramerel.sitcker.editor.constants

object StorageKeys {

    /**
     * Every plain key and every purchase key starts with this prefix, e.g. showGuideKey is
     * "sp_key_show_guide".
     */
    private const val spKeyPrefix = "sp_key_"
    const val showGuideKey = spKeyPrefix + "show_guide"
    const val isRateFinishKey = spKeyPrefix + "is_rate_finish"
    const val coldStartCountKey = spKeyPrefix + "cold_start_count"
    const val rateIsSecondDayKey = spKeyPrefix + "rate_is_second_day"
    const val enhancerFistFreeKey = spKeyPrefix + "enhancer_fist_free"
    const val openResultCountKey = spKeyPrefix + "open_result_count"
    const val templateEditCountKey = spKeyPrefix + "template_edit_count"
    const val openAiResultCountKey = spKeyPrefix + "open_ai_result_count"
    const val showFilterDemoKey = spKeyPrefix + "show_filter_demo"
    const val showEraserDemoKey = spKeyPrefix + "show_eraser_demo"
    const val settingRemoveLogoStateKey = spKeyPrefix + "setting_remove_logo_state"
    const val cameraPermissionStateKey = spKeyPrefix + "camera_permission_state"
    const val galleryPermissionStateKey = spKeyPrefix + "gallery_permission_state"
    const val aiArtCountKey = spKeyPrefix + "ai_art_count"
    const val firstSaveImageKey = spKeyPrefix + "first_save_image"
    const val firstSaveAiPhotoKey = spKeyPrefix + "first_save_ai_photo"
    const val firstSaveAiArtKey = spKeyPrefix + "first_save_ai_art"
    const val firstSaveAiBabyKey = spKeyPrefix + "first_save_ai_baby"
    const val firstSaveOldSageKey = spKeyPrefix + "first_save_old_sage"
    const val firstSaveHairSalonKey = spKeyPrefix + "first_save_hair_salon"
    const val aiPhotoHomeRedDotKey = spKeyPrefix + "ai_photo_home_red_dot"
    const val aiPhotoHomeTipsKey = spKeyPrefix + "ai_photo_home_tips"
    const val contactLastMessageTimeKey = spKeyPrefix + "contact_last_message_time"
    const val aiPhotoGeneratedKey = spKeyPrefix + "ai_photo_generated"

    /**
     * Nested under spKeyPrefix, so purchase keys read "sp_key_purchase_" followed by their suffix,
     * e.g. "sp_key_purchase_ai_photo".
     */
    private const val purchaseKeyPrefix = spKeyPrefix + "purchase_"
    const val purchaseAiPhotoKey = purchaseKeyPrefix + "ai_photo"
    const val purchaseAiHairKey = purchaseKeyPrefix + "ai_hair"
    const val purchaseAiOldAgeKey = purchaseKeyPrefix + "ai_oldage"
    const val purchaseAiFutureBabyKey = purchaseKeyPrefix + "ai_future_baby"
    /**
     * VipInfoManager reads and writes the subscription VIP flag under this key, defaulting to
     * false when it is absent.
     */
    const val purchaseSubVipKey = purchaseKeyPrefix + "purchase_sub_vip"

    /**
     * File keys use their own prefix and do not start with spKeyPrefix, so they stay apart from
     * the value keys above.
     */
    private const val fileKeyPrefix = "file_key_"
    const val materialCategoryFileKey = fileKeyPrefix + "material_category"
    const val materialListFileKey = fileKeyPrefix + "material_list"
    const val aiTemplatesCacheFileKey = fileKeyPrefix + "ai_templates_cache"
    const val modelListFileKey = fileKeyPrefix + "model_list"

    const val templateCategoryFileKey = fileKeyPrefix + "template_category"
    const val templateListFileKey = fileKeyPrefix + "template_list"

    const val aiArtListFileKey = fileKeyPrefix + "ai_art_list"
    const val aiArtIndexFileKey = fileKeyPrefix + "ai_art_index"

    const val contactHistoryFileKey = fileKeyPrefix + "contact_history"
}
