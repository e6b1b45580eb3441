/*
 * Shows a drawable fitted to the view and lets the user zoom and pan it. baseMatrix holds the
 * fit-centre placement, set again whenever the size or drawable changes, while zoomMatrix holds
 * the user's zoom and pan on top of it. apply() joins the two into drawMatrix, corrects the
 * translation so the picture stays centred or edge to edge, and hands the result to the view. The
 * scale and gesture detectors both get every touch, and both change only zoomMatrix.
 */
package com.bramerel.sitcker.editor.views.photoview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view for looking at a picture: it fits the picture, pinch zooms (1x to [maxScale]),
 * drags a zoomed picture and double-tap toggles between fitted and 2.5x.
 */
class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var maxScale = 4f

    /** False while the super constructor runs (it may set an android:src drawable). */
    private var ready = false

    private val baseMatrix = Matrix()
    private val zoomMatrix = Matrix()
    private val drawMatrix = Matrix()
    private val rect = RectF()
    /**
     * Scratch buffer reused by the scale getter, so reading the scale allocates nothing.
     */
    private val values = FloatArray(9)

    private val scaleDetector = ScaleGestureDetector(context, object :
        ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val current = scale
            // The pinch is clamped, not refused: at 3.5x a factor of 1.5 asks for 5.25x, which is
            // cut to 4x, so the step applied is 4 / 3.5, about 1.14.
            val target = (current * detector.scaleFactor).coerceIn(1f, maxScale)
            val factor = target / current
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            apply()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object :
        GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            // When fitted, panning is not handled, so a parent can take the drag instead.
            if (scale <= 1f) return false
            zoomMatrix.postTranslate(-dx, -dy)
            apply()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // The 1.01 margin lets a scale that lands just above 1 still count as fitted, so the
            // double tap zooms in rather than resetting.
            if (scale > 1.01f) {
                zoomMatrix.reset()
            } else {
                zoomMatrix.setScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.x, e.y)
            }
            apply()
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = performClick()
    })

    init {
        super.setScaleType(ScaleType.MATRIX)
        ready = true
        fit()
    }

    /** The zoom over the fitted size, 1 when fitted. */
    val scale: Float
        get() {
            zoomMatrix.getValues(values)
            return values[Matrix.MSCALE_X]
        }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // The super constructor can call this before the Kotlin property initializers have run,
        // when zoomMatrix is not yet set.
        if (!ready) return
        zoomMatrix.reset()
        fit()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fit()
    }

    private fun fit() {
        val d = drawable ?: return
        // A drawable with no intrinsic size, or a view not yet laid out, has no fit to compute.
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        rect.set(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        baseMatrix.setRectToRect(rect, RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
        apply()
    }

    /** Keeps a zoomed picture covering the view (no gaps at the edges) and shows it. */
    private fun apply() {
        val d = drawable ?: return
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(zoomMatrix)
        rect.set(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        drawMatrix.mapRect(rect)
        var dx = 0f
        var dy = 0f
        // A picture narrower than the view is centred. For example, a view 1000 wide and a picture
        // 800 wide at left 50 give dx = 100 - 50 = 50. A wider picture has any gap at one edge
        // closed instead.
        if (rect.width() <= width) dx = (width - rect.width()) / 2f - rect.left
        else if (rect.left > 0) dx = -rect.left
        else if (rect.right < width) dx = width - rect.right
        if (rect.height() <= height) dy = (height - rect.height()) / 2f - rect.top
        else if (rect.top > 0) dy = -rect.top
        else if (rect.bottom < height) dy = height - rect.bottom
        // The correction also goes into zoomMatrix, so the next gesture starts from the corrected
        // place.
        zoomMatrix.postTranslate(dx, dy)
        drawMatrix.postTranslate(dx, dy)
        imageMatrix = drawMatrix
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // Parents may scroll only while the picture is fitted; while zoomed, this view keeps the
        // gesture.
        parent?.requestDisallowInterceptTouchEvent(scale > 1f)
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private companion object {
        const val DOUBLE_TAP_SCALE = 2.5f
    }
}
