/*
 * Central list of relative endpoint paths. They are kept as const vals because Retrofit annotation
 * arguments in ApiService must be compile-time constants. Each path begins with a slash, so
 * Retrofit resolves it from the host root of the base URL rather than appending it to the base
 * URL's own path.
 */
package com.bramerel.sitcker.editor.http.api

object ApiPaths {
    const val signedUrlPath: String = "/client_api/signed_url"
    const val reportKindPath: String = "/client_api/sd_task/report_kind"
    const val sdTaskNewPath: String = "/client_api/sd_task/new"
    const val templatesPath: String = "/client_api/photo-edit/templates"
    const val chatQaPath: String = "/client_api/chat/user/qa"
    const val aiTplPath: String = "/client_api/ai/tpl"
    const val materialCategoriesPath: String = "/client_api/photo-edit/material-categories"
    const val templateCategoriesPath: String = "/client_api/photo-edit/template-categories"
    const val modelsPath: String = "/client_api/photo-edit/models"
    const val hdTaskPath: String = "/client_api/sd_task/hd"
    const val chatQaUnreadPath: String = "/client_api/chat/user/qa/unread"
    const val aiTemplatesPath: String = "/client_api/ai/templates"
    const val changeAgePath: String = "/client_api/sd_task/new/change_age"
    /**
     * Cancel and check are the only versioned routes (v2 and v3), so editing the prefix sends
     * these calls to a different server route.
     */
    const val cancelTaskPath: String = "/client_api/v2/sd_task/cancel"
    const val chatQaListPath: String = "/client_api/chat/user/qa/list"
    const val checkTaskPath: String = "/client_api/v3/sd_task/check"
    const val materialsPath: String = "/client_api/photo-edit/materials"
    const val actionPath: String = "/client_api/action"
    const val aiIndexPath: String = "/client_api/ai/index"
    const val fcsTaskNewPath: String = "/client_api/fcs_task/new"
}
