package com.bramerel.sitcker.editor.views.freedrawview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.bramerel.sitcker.editor.R
import kotlin.math.abs

/**
 * A finger-drawing view. Each stroke keeps the paint it was drawn with (colour, width, alpha, an
 * optional gradient, an optional second colour drawn at an offset under it, or "clear" to erase
 * earlier strokes), and strokes can be undone and redone.
 *
 * Without an image the strokes are the drawing (doodle). With an image ([setImageBitmap]) the
 * strokes select the part of the image to keep (cut-out): at first the whole image is kept, clear
 * strokes take parts away and the others give them back; the image shows dimmed, the kept part at
 * full strength, and [maskBitmap] returns the kept part at the image's own size.
 *
 * Attributes (R.styleable.FreeDrawView): paintAlpha (0-255), paintColor, paintWidth and
 * resizeBehaviour (0 = clear the strokes when the size changes, 1 = stretch them to the new
 * size, 2 = keep them as they are).
 */
open class FreeDrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** One finished stroke and the paint settings it was drawn with. */
    protected class Stroke(
        val path: Path,
        val width: Float,
        val color: Int,
        val alpha: Int,
        val clear: Boolean,
        val gradient: IntArray?,
        val secondaryColor: Int?,
        val offsetX: Float,
        val offsetY: Float
    )

    protected val strokes = ArrayList<Stroke>()
    private val undone = ArrayList<Stroke>()

    /** The stroke being drawn, or null between touches. */
    protected var currentPath: Path? = null
        private set
    private var lastX = 0f
    private var lastY = 0f

    private var paintColor = Color.BLACK
    protected var paintWidth = 4f * resources.displayMetrics.density
        private set
    private var paintAlpha = 255
    private var clear = false
    private var gradient: IntArray? = null
    private var secondaryColor: Int? = null
    private var effectOffsetX = 0f
    private var effectOffsetY = 0f
    private var resizeBehaviour = RESIZE_CROP

    private var image: Bitmap? = null
    protected val imageMatrix = Matrix()

    private var countListener: PathRedoUndoCountChangeListener? = null
    private var drawnListener: PathDrawnListener? = null

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
    private val imagePaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val maskPaint = Paint().apply { color = Color.WHITE }
    private val clearMode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    private val srcInMode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    private val bounds = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FreeDrawView, defStyleAttr, 0)
        paintAlpha = a.getInt(R.styleable.FreeDrawView_paintAlpha, paintAlpha).coerceIn(0, 255)
        paintColor = a.getColor(R.styleable.FreeDrawView_paintColor, paintColor)
        paintWidth = a.getDimension(R.styleable.FreeDrawView_paintWidth, paintWidth)
        resizeBehaviour = a.getInt(R.styleable.FreeDrawView_resizeBehaviour, resizeBehaviour)
        a.recycle()
    }

    // ---- paint settings (used by the next stroke) ----

    fun setPaintColor(color: Int) {
        paintColor = color
    }

    fun setPaintWidthPx(widthPx: Float) {
        if (widthPx > 0f) paintWidth = widthPx
    }

    fun setPaintWidthDp(widthDp: Float) = setPaintWidthPx(widthDp * resources.displayMetrics.density)

    fun setPaintAlpha(alpha: Int) {
        paintAlpha = alpha.coerceIn(0, 255)
    }

    /** True while new strokes erase instead of paint. */
    val clearModel: Boolean
        get() = clear

    fun setClearModel(clearModel: Boolean) {
        clear = clearModel
    }

    /** Paints new strokes with a gradient through [colors] (two or more) instead of one colour. */
    fun setGradientColors(colors: IntArray) {
        gradient = if (colors.size >= 2) colors.copyOf() else null
        if (colors.size == 1) paintColor = colors[0]
    }

    fun clearGradient() {
        gradient = null
    }

    /** Draws new strokes twice: first in [color], shifted by the effect offset, then normally. */
    fun setSecondaryColor(color: Int) {
        secondaryColor = color
    }

    fun clearSecondaryColor() {
        secondaryColor = null
    }

    fun setEffectOffset(dx: Float, dy: Float) {
        effectOffsetX = dx
        effectOffsetY = dy
    }

    fun clearEffectOffset() {
        effectOffsetX = 0f
        effectOffsetY = 0f
    }

    // ---- image ----

    open fun setImageBitmap(bitmap: Bitmap?) {
        image = bitmap
        updateImageMatrix()
        invalidate()
    }

    val imageBitmap: Bitmap?
        get() = image

    /** Fits the image into the view, centred, keeping its aspect ratio. */
    private fun updateImageMatrix() {
        imageMatrix.reset()
        val bmp = image ?: return
        fitMatrix(imageMatrix, bmp.width, bmp.height)
    }

    /** Sets [m] to show a [w] x [h] picture fitted into the view, centred, keeping its aspect ratio. */
    protected fun fitMatrix(m: Matrix, w: Int, h: Int) {
        if (width == 0 || height == 0 || w == 0 || h == 0) return
        val scale = minOf(width.toFloat() / w, height.toFloat() / h)
        m.setScale(scale, scale)
        m.postTranslate((width - w * scale) / 2f, (height - h * scale) / 2f)
    }

    // ---- history ----

    fun setPathRedoUndoCountChangeListener(listener: PathRedoUndoCountChangeListener?) {
        countListener = listener
    }

    fun setOnPathDrawnListener(listener: PathDrawnListener?) {
        drawnListener = listener
    }

    val undoCount: Int
        get() = strokes.size

    val redoCount: Int
        get() = undone.size

    fun undo() {
        if (strokes.isEmpty()) return
        undone.add(strokes.removeAt(strokes.size - 1))
        historyChanged()
    }

    fun redo() {
        if (undone.isEmpty()) return
        strokes.add(undone.removeAt(undone.size - 1))
        historyChanged()
    }

    fun undoLast() = undo()

    fun redoLast() = redo()

    /** Removes every stroke, with no way back. */
    fun clearAll() {
        strokes.clear()
        undone.clear()
        currentPath = null
        historyChanged()
    }

    private fun historyChanged() {
        invalidate()
        countListener?.onUndoCountChanged(strokes.size)
        countListener?.onRedoCountChanged(undone.size)
    }

    // ---- touch ----

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                currentPath = Path().apply { moveTo(x, y) }
                lastX = x
                lastY = y
                drawnListener?.onPathStart()
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                val path = currentPath ?: return true
                if (abs(x - lastX) >= TOUCH_TOLERANCE || abs(y - lastY) >= TOUCH_TOLERANCE) {
                    path.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f)
                    lastX = x
                    lastY = y
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP -> {
                val path = currentPath ?: return true
                // A tap leaves a dot.
                path.lineTo(x + 0.1f, y + 0.1f)
                currentPath = null
                strokes.add(newStroke(path))
                undone.clear()
                historyChanged()
                drawnListener?.onNewPathDrawn()
                performClick()
            }
            MotionEvent.ACTION_CANCEL -> {
                currentPath = null
                invalidate()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun newStroke(path: Path) = Stroke(
        path, paintWidth, paintColor, paintAlpha, clear, gradient,
        secondaryColor, effectOffsetX, effectOffsetY
    )

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateImageMatrix()
        if (oldw == 0 || oldh == 0 || (w == oldw && h == oldh)) return
        when (resizeBehaviour) {
            RESIZE_CLEAR -> clearAll()
            RESIZE_FIT_XY -> {
                val m = Matrix().apply { setScale(w.toFloat() / oldw, h.toFloat() / oldh) }
                strokes.forEach { it.path.transform(m) }
                undone.forEach { it.path.transform(m) }
            }
        }
    }

    // ---- drawing ----

    /** Draws one stroke; clear strokes punch through what is already on [canvas]. */
    protected fun drawStroke(canvas: Canvas, stroke: Stroke, asMask: Boolean) {
        strokePaint.strokeWidth = stroke.width
        strokePaint.shader = null
        if (stroke.clear) {
            strokePaint.xfermode = clearMode
            canvas.drawPath(stroke.path, strokePaint)
            strokePaint.xfermode = null
            return
        }
        if (asMask) {
            strokePaint.color = Color.WHITE
            canvas.drawPath(stroke.path, strokePaint)
            return
        }
        val secondary = stroke.secondaryColor
        if (secondary != null) {
            strokePaint.color = secondary
            strokePaint.alpha = stroke.alpha
            val save = canvas.save()
            canvas.translate(stroke.offsetX, stroke.offsetY)
            canvas.drawPath(stroke.path, strokePaint)
            canvas.restoreToCount(save)
        }
        strokePaint.color = stroke.color
        strokePaint.alpha = stroke.alpha
        val colors = stroke.gradient
        if (colors != null) {
            stroke.path.computeBounds(bounds, false)
            strokePaint.shader = LinearGradient(
                bounds.left, bounds.top, bounds.right.coerceAtLeast(bounds.left + 1f), bounds.bottom,
                colors, null, Shader.TileMode.CLAMP
            )
        }
        canvas.drawPath(stroke.path, strokePaint)
        strokePaint.shader = null
    }

    /** The stroke in progress, drawn with the current settings. */
    protected fun drawCurrent(canvas: Canvas, asMask: Boolean) {
        val path = currentPath ?: return
        drawStroke(canvas, newStroke(path), asMask)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bmp = image
        if (bmp != null) {
            // The whole image, faint, behind the kept part.
            imagePaint.alpha = DIMMED_ALPHA
            canvas.drawBitmap(bmp, imageMatrix, imagePaint)
            imagePaint.alpha = 255
        }
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        if (bmp == null) {
            strokes.forEach { drawStroke(canvas, it, false) }
            drawCurrent(canvas, false)
        } else {
            // Cut-out: the mask starts as the whole image, the strokes change it, and the image is
            // kept only inside it.
            bounds.set(0f, 0f, bmp.width.toFloat(), bmp.height.toFloat())
            imageMatrix.mapRect(bounds)
            canvas.drawRect(bounds, maskPaint)
            strokes.forEach { drawStroke(canvas, it, true) }
            drawCurrent(canvas, true)
            imagePaint.xfermode = srcInMode
            canvas.drawBitmap(bmp, imageMatrix, imagePaint)
            imagePaint.xfermode = null
        }
        canvas.restoreToCount(layer)
    }

    /**
     * With an image: the image (at its own size) less what clear strokes took away and the others
     * did not give back, transparent there. Without an image: the drawing at the view's size.
     */
    val maskBitmap: Bitmap
        get() {
            val bmp = image
            if (bmp == null) {
                val out = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                val c = Canvas(out)
                strokes.forEach { drawStroke(c, it, false) }
                return out
            }
            val out = Bitmap.createBitmap(bmp.width, bmp.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(out)
            c.drawColor(Color.WHITE)
            val toImage = Matrix()
            if (imageMatrix.invert(toImage)) {
                val save = c.save()
                c.concat(toImage)
                strokes.forEach { drawStroke(c, it, true) }
                c.restoreToCount(save)
            }
            val p = Paint(Paint.FILTER_BITMAP_FLAG).apply { xfermode = srcInMode }
            c.drawBitmap(bmp, 0f, 0f, p)
            return out
        }

    companion object {
        const val RESIZE_CLEAR = 0
        const val RESIZE_FIT_XY = 1
        const val RESIZE_CROP = 2
        private const val TOUCH_TOLERANCE = 2f
        private const val DIMMED_ALPHA = 90
    }
}
