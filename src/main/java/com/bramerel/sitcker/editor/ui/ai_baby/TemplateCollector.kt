/*
 * Feeds each emitted template list into the baby style adapter. A resource whose data is null,
 * whatever its status, leaves the adapter's list unchanged.
 */
package com.bramerel.sitcker.editor.ui.ai_baby

import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import kotlinx.coroutines.flow.FlowCollector

class TemplateCollector(private val activity: AiBabyResultActivity) :
    FlowCollector<Resource<List<Template>>> {
    override suspend fun emit(value: Resource<List<Template>>): Unit = activity.run {
        value.data?.let { list ->
            babyStyleAdapter.submitList(list)
        }
    }
}
