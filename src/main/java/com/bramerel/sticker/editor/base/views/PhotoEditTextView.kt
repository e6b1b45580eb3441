package com.bramerel.sticker.editor.base.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The app's text view, used for every label and text button in the layouts. It is a plain
 * AppCompatTextView, open so that styled variants (GradientTextView) can paint through getPaint().
 */
open class PhotoEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
