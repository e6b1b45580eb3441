/*
 * Turns show, click, use and export events on picture and AI-art templates into ActionInfo records
 * and queues them through ActionReportUtil. Click calls store their module in currentModule. Use
 * and export calls take no module and report against the last clicked one, so a click should come
 * first for correct attribution. Show calls pass their module explicitly and choose the cached or
 * fresh show type from fromCache.
 */
package com.bramerel.sitcker.editor.report

import com.bramerel.sitcker.editor.ui.ai_art.model.AiArtTemplateResponse
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate

object TemplateReporter {

    private val handlerName = "ActionReportHandler"

    val preCategory = "PreCategory"

    val bottomList = "BottomList"

    val secondLevelList = "SecondlevelList"

    val resultsList = "ResultsList"

    val searchResultList = "SearchResultList"

    val defaultModule = "default"

    /**
     * Shared across all calls without locking; only the click methods change it.
     */
    var currentModule = defaultModule

    fun exportAiArt(template: AiArtTemplateResponse) {
        ActionReportUtil.report(
            ActionReportUtil.createAiArtAction(
                template,
                ActionReportUtil.TemplateAction.EXPORT,
                currentModule
            )
        )
    }

    fun usePicture(template: PictureTemplate) {
        ActionReportUtil.report(
            ActionReportUtil.createPictureAction(
                template,
                ActionReportUtil.TemplateAction.USE,
                currentModule
            )
        )
    }

    fun exportPicture(template: PictureTemplate) {
        ActionReportUtil.report(
            ActionReportUtil.createPictureAction(
                template,
                ActionReportUtil.TemplateAction.EXPORT,
                currentModule
            )
        )
    }

    /**
     * Does not touch currentModule, so showing a template never changes where later use or export
     * events are attributed.
     */
    fun showAiArt(inspiration: AiArtTemplateResponse, fromCache: Boolean, module: String) {
        ActionReportUtil.report(ActionReportUtil.createAiArtAction(
            inspiration,
            if (fromCache) ActionReportUtil.TemplateAction.SHOW_CACHE else ActionReportUtil.TemplateAction.SHOW,
            module
        ))
    }

    fun useAiArt(template: AiArtTemplateResponse) {
        ActionReportUtil.report(ActionReportUtil.createAiArtAction(template, ActionReportUtil.TemplateAction.USE, currentModule))
    }

    fun clickAiArt(template: AiArtTemplateResponse, module: String) {
        // Set before reporting so later useAiArt or exportAiArt calls for this template carry the
        // same module.
        currentModule = module
        ActionReportUtil.report(ActionReportUtil.createAiArtAction(template, ActionReportUtil.TemplateAction.CLICK, module))
    }

    fun clickPicture(template: PictureTemplate, module: String) {
        currentModule = module
        ActionReportUtil.report(ActionReportUtil.createPictureAction(template, ActionReportUtil.TemplateAction.CLICK, module))
    }

    fun showPicture(template: PictureTemplate, fromCache: Boolean, module: String) {
        ActionReportUtil.report(ActionReportUtil.createPictureAction(
            template,
            if (fromCache) ActionReportUtil.TemplateAction.SHOW_CACHE else ActionReportUtil.TemplateAction.SHOW,
            module
        ))
    }

}
