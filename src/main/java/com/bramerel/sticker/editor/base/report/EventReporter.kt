/*
 * Turns UI moments into AppsFlyer analytics events. Each public method builds a Bundle holding
 * either an e_action key (clicks and similar actions) or an e_category key (page and permission
 * views), usually with an e_entrance or e_label code from Entrance or Label, and hands it to
 * report. report flattens the Bundle through EventParamsHelper.toParamsString and logs it under
 * the single event name user_action_event, so events are told apart only by their parameters. The
 * methods at the end only forward to earlier ones, so their events are identical to those.
 */
package com.bramerel.sticker.editor.base.report

import android.os.Bundle

import androidx.core.os.bundleOf

import com.appsflyer.AppsFlyerLib
import com.bramerel.sticker.editor.base.report.EventParamsHelper
import com.bramerel.sticker.editor.base.app.BaseApplication

import java.util.HashMap

object EventReporter {
    /**
     * Every call logs the same AppsFlyer event name, with the whole parameter set packed into one
     * callback_event_params string. Any Throwable from logEvent is printed and dropped, so a
     * failed log never throws into the calling screen.
     */
    private fun report(map: Bundle) {
        val dataMap = EventParamsHelper.toParamsString(map)
        val afParams: MutableMap<String, Any> = HashMap()
        afParams["callback_event_params"] = dataMap

        try {
            AppsFlyerLib.getInstance()
                .logEvent(BaseApplication.getContext(), "user_action_event", afParams)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Sends action click_AI_photo with the Label value under e_label, e.g. Label.HomePage gives
     * e_label=home_page.
     */
    fun reportAiPhotoClick(label: Label) {
        report(
            bundleOf(
                "e_action" to "click_AI_photo",
                "e_label" to label.value
            )
        )
    }

    /**
     * Unlike most click reports, this one puts the Label value under e_entrance rather than
     * e_label, as reportEnhanceClick also does.
     */
    fun reportArtStyleClick(label: Label) {
        report(
            bundleOf(
                "e_action" to "click_art_style",
                "e_entrance" to label.value
            )
        )
    }

    fun reportCutoutClick(label: Label) {
        report(
            bundleOf("e_action" to "click_cutout", "e_label" to label.value)
        )
    }

    fun reportHairSalonClick(label: Label) {
        report(
            bundleOf("e_action" to "click_hairsalon", "e_label" to label.value)
        )
    }

    fun reportFutureBabyClick(label: Label) {
        report(
            bundleOf("e_action" to "click_futurebaby", "e_label" to label.value)
        )
    }

    fun reportEnhanceClick(label: Label) {
        report(
            bundleOf("e_action" to "click_enhance", "e_entrance" to label.value)
        )
    }

    fun reportCollageClick(label: Label) {
        report(
            bundleOf("e_action" to "click_collage", "e_label" to label.value)
        )
    }

    fun reportFilterClick(label: Label) {
        report(
            bundleOf("e_action" to "click_filter", "e_label" to label.value)
        )
    }

    fun reportPhotoEditClick(label: Label) {
        report(
            bundleOf("e_action" to "click_photo_edit", "e_label" to label.value)
        )
    }

    fun reportAgeChangeClick(label: Label) {
        report(
            bundleOf("e_action" to "click_agechange", "e_label" to label.value)
        )
    }

    /**
     * Page-view reports use e_category instead of e_action; this one always tags the style_tpl
     * entrance, whatever screen calls it.
     */
    fun reportShowStylePage() {
        report(
            bundleOf(
                "e_category" to "show_style_page",
                "e_entrance" to Entrance.StyleTpl.value
            )
        )
    }

    // 选择相册权限
    fun reportAlbumPermission(entrance: Entrance) {
        report(
            bundleOf("e_category" to "Album_permission", "e_entrance" to entrance.value)
        )
    }

    // 切图
    fun reportCutoutPage() {
        report(
            bundleOf(
                "e_category" to "Cutout_page",
                "e_entrance" to Entrance.PicTpl.value
            )
        )
    }

    fun reportResultPage(entrance: Entrance) {
        report(
            bundleOf(
                "e_category" to "Result_page",
                "e_entrance" to entrance.value
            )
        )
    }

    // 保存
    fun reportSaveClick(entrance: Entrance) {
        report(
            bundleOf(
                "e_category" to "Click_save",
                "e_entrance" to entrance.value
            )
        )
    }

    // 查看相册
    fun reportShowAlbum(entrance: Entrance) {
        report(
            bundleOf(
                "e_category" to "Show_album",
                "e_entrance" to entrance.value
            )
        )
    }

    /**
     * Sent as an e_action although it records a list being shown, with the entrance fixed to
     * pic_tpl.
     */
    fun reportShowSecondaryList() {
        report(
            bundleOf(
                "e_action" to "show_secondary_list",
                "e_entrance" to Entrance.PicTpl.value
            )
        )
    }

    // pic_tpl
    fun reportBannerClick() {
        report(
            bundleOf(
                "e_action" to "click_banner",
                "e_entrance" to Entrance.PicTpl.value
            )
        )
    }

    fun reportHairstyleClick() {
        report(
            bundleOf(
                "e_action" to "click_hairstyle",
                "e_entrance" to Entrance.PicTpl.value
            )
        )
    }

    /**
     * Callers that pass nothing are counted under style_tpl, so other flows must pass their
     * entrance explicitly.
     */
    fun reportWatchAdClick(entrance: Entrance = Entrance.StyleTpl) {
        report(
            bundleOf(
                "e_action" to "click_watch_ad",
                "e_entrance" to entrance.value
            )
        )
    }

    fun reportStyleClick() {
        report(
            bundleOf(
                "e_action" to "click_style",
                "e_entrance" to Entrance.StyleTpl.value
            )
        )
    }

    fun reportGoCreate(entrance: Entrance) {
        report(
            bundleOf(
                "e_action" to "go_create",
                "e_entrance" to entrance.value
            )
        )
    }

    fun reportGeneratePage(entrance: Entrance) {
        report(
            bundleOf(
                "e_category" to "generate_page",
                "e_entrance" to entrance.value
            )
        )
    }

    /**
     * pic_success is an e_action event, so it is grouped with clicks rather than with page views.
     */
    fun reportPicSuccess(entrance: Entrance) {
        report(
            bundleOf(
                "e_action" to "pic_success", "e_entrance" to entrance.value
            )
        )
    }

    fun reportEditPage(entrance: Entrance) {
        report(
            bundleOf(
                "e_category" to "Edit_page",
                "e_entrance" to entrance.value
            )
        )
    }

    /**
     * Carries only e_action, with no entrance or label, so these clicks cannot be split by flow;
     * reportCreateClick below is the same.
     */
    fun reportTemplateClick() {
        report(bundleOf("e_action" to "click_temp"))
    }

    fun reportRecreateClick() {
        report(
            bundleOf(
                "e_action" to "click_recreat_btn",
                "e_entrance" to Entrance.StyleTpl.value
            )
        )
    }

    fun reportCreateClick() {
        report(bundleOf("e_action" to "click_creat_btn"))
    }

    /**
     * The plain page and state reports from here through reportSplash send a single e_category or
     * e_action key and no entrance.
     */
    fun reportAiPhotoPage() {
        report(bundleOf("e_category" to "AI_photo_page"))
    }

    fun reportAiToolsPage() {
        report(bundleOf("e_category" to "AI_tools_page"))
    }

    fun reportPurchase() {
        report(bundleOf("e_category" to "purchase"))
    }

    fun reportNoNetwork() {
        report(bundleOf("e_action" to "no_net"))
    }

    fun reportHome() {
        report(bundleOf("e_category" to "Home"))
    }

    fun reportGuide() {
        report(bundleOf("e_category" to "Guide"))
    }

    fun reportSplash() {
        report(bundleOf("e_category" to "Splash"))
    }

    /**
     * Sent as the Camera_permission category with the given entrance; it records that the step was
     * reached, and carries no flag for whether access was granted.
     */
    fun reportCameraPermission(entrance: Entrance) {
        report(bundleOf("e_category" to "Camera_permission", "e_entrance" to entrance.value))
    }

    // Names the screens call; each sends the report above with the same job.

    /** The album page shown for an entrance (Show_album). */
    fun reportEntrance(entrance: Entrance) = reportShowAlbum(entrance)

    /**
     * Same Click_save event as reportSaveClick.
     */
    fun reportSave(entrance: Entrance) = reportSaveClick(entrance)

    /** Entering a result page (Result_page). */
    fun reportEnter(entrance: Entrance) = reportResultPage(entrance)

    /**
     * Sends exactly what reportEnter sends, so the two calls cannot be told apart in the data.
     */
    fun reportResult(entrance: Entrance) = reportResultPage(entrance)

    /** A finished picture (pic_success). */
    fun reportComplete(entrance: Entrance) = reportPicSuccess(entrance)

    /**
     * Forwards to reportRecreateClick, so the entrance is always style_tpl.
     */
    fun reportRecreate() = reportRecreateClick()

    /** The camera permission granted for an entrance. */
    fun reportPermission(entrance: Entrance) = reportCameraPermission(entrance)

    /** The template (secondary) list shown. */
    fun reportTemplateListShow() = reportShowSecondaryList()

    /** The onboarding guide shown (Guide). */
    fun reportGuideShow() = reportGuide()

    // The all-tools page's names for the same clicks.
    fun reportAiPhotosClick(label: Label) = reportAiPhotoClick(label)

    /**
     * Hair color clicks are reported as click_hairsalon, merged with reportHairSalonClick.
     */
    fun reportHairColorClick(label: Label) = reportHairSalonClick(label)

    fun reportCollageTemplateClick(label: Label) = reportCollageClick(label)

    fun reportEnhancerClick(label: Label) = reportEnhanceClick(label)
}
