/*
 * Declares an empty bottom sheet fragment with no behaviour of its own.
 */
package com.bramerel.sitcker.editor.ui.editor.dialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FilterBottomSheetDialog : BottomSheetDialogFragment()
