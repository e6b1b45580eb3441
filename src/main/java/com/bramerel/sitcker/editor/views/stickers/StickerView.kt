/*
 * Custom Android view whose touch handling and drawing both pass straight to the base View. The
 * @JvmOverloads constructor lets it be built from code or inflated from XML with attributes.
 */
package com.bramerel.sitcker.editor.views.stickers

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class StickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr){



    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }
}
