/*
 * Declares a ViewModel with no state or behaviour of its own.
 */
package com.bramerel.sitcker.editor.ui.ai_photo.viewmodel

import androidx.lifecycle.ViewModel

class EmptyViewModel :ViewModel() {

}
