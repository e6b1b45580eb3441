/*
 * Retrofit contract for the app's API: every call is a suspend function that takes a loose
 * Map<String, Any> of parameters and returns the payload wrapped in BaseResponse. GET calls send
 * the map as query parameters and fetch catalogue data such as templates, materials, categories
 * and models. POST calls send the map as the request body and drive task creation, polling,
 * cancellation, chat and reporting. Task calls share result types: sdTaskNew, changeAge and
 * fcsTaskNew return NewSDTaskResult, while hdTask and checkTask return SDTaskResult.
 */
package com.bramerel.sitcker.editor.http.api

import com.bramerel.networklibrary.common.model.BaseResponse
import com.bramerel.sitcker.editor.http.PageList
import com.bramerel.sitcker.editor.ui.ai_art.model.AiArtTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_art.model.NewSDTaskResult
import com.bramerel.sitcker.editor.ui.ai_art.model.SDTaskResult
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiStyleResponse
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateResponse
import com.bramerel.sitcker.editor.ui.contact.bean.ContactHistoryListResponse
import com.bramerel.sitcker.editor.ui.contact.bean.ContactUnreadResponse
import com.bramerel.sitcker.editor.ui.gallery.model.PictureModelsBean
import com.bramerel.sitcker.editor.ui.template.model.MaterialCategory
import com.bramerel.sitcker.editor.ui.template.model.MaterialPage
import com.bramerel.sitcker.editor.ui.template.model.TemplateCategory
import com.bramerel.sitcker.editor.ui.template.model.TemplatePage
import signedurl.SignedUrlResponse
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ApiService {
    @POST(ApiPaths.signedUrlPath)
    @JvmSuppressWildcards
    suspend fun signedUrl(@Body params: Map<String, Any>): BaseResponse<SignedUrlResponse>

    /**
     * Any? marks calls whose payload is not mapped to a model; only the BaseResponse envelope is
     * typed.
     */
    @POST(ApiPaths.reportKindPath)
    @JvmSuppressWildcards
    suspend fun reportKind(@Body params: Map<String, Any>): BaseResponse<Any?>

    @POST(ApiPaths.sdTaskNewPath)
    @JvmSuppressWildcards
    suspend fun sdTaskNew(@Body params: Map<String, Any>): BaseResponse<NewSDTaskResult>

    @GET(ApiPaths.templatesPath)
    @JvmSuppressWildcards
    suspend fun templates(@QueryMap params: Map<String, Any>): BaseResponse<TemplatePage>

    @POST(ApiPaths.chatQaPath)
    @JvmSuppressWildcards
    suspend fun chatQa(@Body params: Map<String, Any>): BaseResponse<Any?>

    /**
     * aiTpl is sent as a POST but returns a paged list of templates, unlike the other catalogue
     * reads, which use GET.
     */
    @POST(ApiPaths.aiTplPath)
    @JvmSuppressWildcards
    suspend fun aiTpl(@Body params: Map<String, Any>): BaseResponse<PageList<AiArtTemplateResponse>>

    @GET(ApiPaths.materialCategoriesPath)
    @JvmSuppressWildcards
    suspend fun materialCategories(@QueryMap params: Map<String, Any>): BaseResponse<List<MaterialCategory>>

    @GET(ApiPaths.templateCategoriesPath)
    @JvmSuppressWildcards
    suspend fun templateCategories(@QueryMap params: Map<String, Any>): BaseResponse<List<TemplateCategory>>

    @GET(ApiPaths.modelsPath)
    @JvmSuppressWildcards
    suspend fun models(@QueryMap params: Map<String, Any>): BaseResponse<List<PictureModelsBean>>

    @POST(ApiPaths.hdTaskPath)
    @JvmSuppressWildcards
    suspend fun hdTask(@Body params: Map<String, Any>): BaseResponse<SDTaskResult>

    @POST(ApiPaths.chatQaUnreadPath)
    @JvmSuppressWildcards
    suspend fun chatQaUnread(@Body params: Map<String, Any>): BaseResponse<ContactUnreadResponse>

    @POST(ApiPaths.aiTemplatesPath)
    @JvmSuppressWildcards
    suspend fun aiTemplates(@Body params: Map<String, Any>): BaseResponse<List<AiTemplateResponse>>

    @POST(ApiPaths.changeAgePath)
    @JvmSuppressWildcards
    suspend fun changeAge(@Body params: Map<String, Any>): BaseResponse<NewSDTaskResult>

    @POST(ApiPaths.cancelTaskPath)
    @JvmSuppressWildcards
    suspend fun cancelTask(@Body params: Map<String, Any>): BaseResponse<Any?>

    @POST(ApiPaths.chatQaListPath)
    @JvmSuppressWildcards
    suspend fun chatQaList(@Body params: Map<String, Any>): BaseResponse<ContactHistoryListResponse>

    /**
     * Returns the same SDTaskResult as hdTask, so a status check and an HD request can feed one
     * result handler.
     */
    @POST(ApiPaths.checkTaskPath)
    @JvmSuppressWildcards
    suspend fun checkTask(@Body params: Map<String, Any>): BaseResponse<SDTaskResult>

    @GET(ApiPaths.materialsPath)
    @JvmSuppressWildcards
    suspend fun materials(@QueryMap params: Map<String, Any>): BaseResponse<MaterialPage>

    @POST(ApiPaths.actionPath)
    @JvmSuppressWildcards
    suspend fun action(@Body params: Map<String, Any>): BaseResponse<Any?>

    @POST(ApiPaths.aiIndexPath)
    @JvmSuppressWildcards
    suspend fun aiIndex(@Body params: Map<String, Any>): BaseResponse<List<AiStyleResponse>>

    @POST(ApiPaths.fcsTaskNewPath)
    @JvmSuppressWildcards
    suspend fun fcsTaskNew(@Body params: Map<String, Any>): BaseResponse<NewSDTaskResult>
}
