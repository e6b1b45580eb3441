/*
 * Holds the inputs for an AI baby screen: two parent picture paths, a gender, a skin color, a
 * chosen style template and the style templates loaded from AiPhotoRepository. Each setter
 * launches a coroutine in viewModelScope that emits into a private MutableStateFlow, and the
 * screen observes the read-only StateFlow views. fetchBabyStyle must be called to fill the
 * templates; it also preselects the first template when no style is chosen yet.
 */
package com.bramerel.sitcker.editor.ui.ai_baby.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.Gender
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.SkinColor
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import com.bramerel.sitcker.editor.ui.ai_photo.repository.AiPhotoRepository
import com.bramerel.sitcker.editor.ui.ai_photo.repository.AiTemplateCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class AiBabyViewModel: ViewModel() {

    private val repository = AiPhotoRepository()

    private val _fatherPicture = MutableStateFlow<String?>(null)
    val fatherPictureFlow = _fatherPicture.asStateFlow()

    private val _motherPicture = MutableStateFlow<String?>(null)
    val motherPictureFlow = _motherPicture.asStateFlow()
    private val _gender = MutableStateFlow<Gender?>(null)
    val genderFlow = _gender.asStateFlow()
    /**
     * Skin starts at SkinColor.EMPTY rather than null, unlike gender and style.
     */
    private val _skinColor = MutableStateFlow<SkinColor>(SkinColor.EMPTY)
    val skinColorFlow = _skinColor.asStateFlow()

    private val _babyStyle = MutableStateFlow<Template?>(null)
    val babyStyleFlow = _babyStyle.asStateFlow()

    /**
     * Starts as loading, so observers see a loading state before fetchBabyStyle runs.
     */
    private val _templates = MutableStateFlow<Resource<List<Template>>>(Resource.loading(null))
    val templatesFlow = _templates.asStateFlow()


    /**
     * Emits once both pictures have a value, and is true only when both paths are non-null;
     * gender, skin and style do not affect it.
     */
    val generateEnabled = combine(_fatherPicture, _motherPicture) { father, mother ->
        father != null && mother != null
    }

    fun setSkin(skin: SkinColor) {
        viewModelScope.launch {
            _skinColor.emit(skin)
        }
    }

    fun fetchBabyStyle() {
        viewModelScope.launch {
            // Each call starts another collector, which runs until the repository flow ends or the
            // ViewModel is cleared.
            repository.fetchAiPhoto(AiTemplateCategory.AiBaby).collect { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        val data = resource.data
                        // A null or empty category list is shown as loading, not as an error.
                        if (data.isNullOrEmpty()) {
                            this@AiBabyViewModel._templates.emit(Resource.loading(null))
                            return@collect
                        }
                        // Only the first category's templates are published.
                        this@AiBabyViewModel._templates.emit(Resource.success(data.first().templates))
                    }

                    Status.ERROR -> {
                        this@AiBabyViewModel._templates.emit(Resource.error(resource.message, null))
                        return@collect
                    }

                    // A loading result that already carries data is published as success.
                    Status.LOADING -> {
                        val data = resource.data
                        if (data.isNullOrEmpty()) {
                            this@AiBabyViewModel._templates.emit(Resource.loading(null))
                            return@collect
                        }
                        this@AiBabyViewModel._templates.emit(Resource.success(data.first().templates))
                    }
                }
                // Preselect the first template unless a style was already chosen
                val templates = resource.data!!.first().templates
                // Reached only after SUCCESS or LOADING with non-empty data, since the other
                // branches return.
                if (templates.isEmpty()) return@collect
                // A style set earlier is never replaced by later emissions.
                if (_babyStyle.value != null) return@collect
                this@AiBabyViewModel._babyStyle.emit(templates.first())
            }
        }
    }

    /**
     * Passing null clears the picture and makes generateEnabled false.
     */
    fun setMotherPicture(path: String?) {
        viewModelScope.launch {
            _motherPicture.emit(path)
        }
    }

    fun setBabyStyle(template: Template) {
        viewModelScope.launch {
            _babyStyle.emit(template)
        }
    }

    fun setGender(gender: Gender) {
        viewModelScope.launch {
            _gender.emit(gender)
        }
    }

    fun setFatherPicture(path: String?) {
        viewModelScope.launch {
            _fatherPicture.emit(path)
        }
    }
}
