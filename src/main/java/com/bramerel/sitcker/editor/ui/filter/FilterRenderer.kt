/*
 * render expands the filter into its leaf filters in order and runs each over an ARGB int array,
 * feeding each pass's output into the next, then copies the final array into a new ARGB_8888
 * bitmap. Each branch of apply reads the filter's settings by reflection through value and float.
 * Most branches go through perPixel, which unpacks channels to 0..1 floats and repacks them with
 * clamping and rounding. Vignette and sharpen also use the pixel index to find a position or
 * neighbours. Unknown filter types throw, except a plain GPUImageFilter, which passes pixels
 * through.
 */
package com.bramerel.sitcker.editor.ui.filter

import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter
import welvenex.HueSaturationFilter
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Renders a GPUImage filter (or filter group) into a new bitmap on the CPU, pixel by pixel with
 * the formulas of the filters' fragment shaders, where GPUImage would render through GL (which
 * the JVM and Robolectric lack). Used to save what the GPUImageView preview shows. Each filter
 * writes 8-bit channels clamped to 0..255, as a GL framebuffer does between the passes of a group.
 * The filters keep their values in private fields without getters, so they are read by name.
 */
object FilterRenderer {

    /**
     * The source is only read, and the result is always a new bitmap of the same size, even when
     * every filter passes pixels through.
     */
    fun render(source: Bitmap, filter: GPUImageFilter): Bitmap {
        val w = source.width
        val h = source.height
        var pixels = IntArray(w * h)
        source.getPixels(pixels, 0, w, 0, 0, w, h)
        // Order matters: group(A, group(B, C)) runs A, then B, then C, each on the previous
        // output.
        for (f in flatten(filter)) pixels = apply(f, pixels, w, h)
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        out.setPixels(pixels, 0, w, 0, 0, w, h)
        return out
    }

    /**
     * Recursion expands groups nested at any depth; an empty group yields no filters, so render
     * then only copies the source.
     */
    private fun flatten(filter: GPUImageFilter): List<GPUImageFilter> =
        if (filter is GPUImageFilterGroup) filter.filters.flatMap { flatten(it) } else listOf(filter)

    /**
     * Searches the filter's own class, then each superclass, for a declared field of this name, so
     * a field declared in a base class is still found. Throws IllegalArgumentException when no
     * class in the chain declares it.
     */
    private fun value(filter: Any, name: String): Any? {
        var type: Class<*>? = filter.javaClass
        while (type != null) {
            runCatching { type.getDeclaredField(name) }.getOrNull()?.let {
                it.isAccessible = true
                return it.get(filter)
            }
            type = type.superclass
        }
        throw IllegalArgumentException("${filter.javaClass.name} has no field $name")
    }

    /**
     * The cast fails if the field does not hold a Float.
     */
    private fun float(filter: Any, name: String) = value(filter, name) as Float

    /** Maps each pixel's r, g, b (0..1) through [op], which returns r, g, b and alpha (0..1). */
    private inline fun perPixel(src: IntArray, op: (Float, Float, Float, Float, Int) -> FloatArray): IntArray =
        IntArray(src.size) { i ->
            val c = src[i]
            // Channels come from the 0xAARRGGBB int, with alpha read through ushr so it stays
            // positive; i is the pixel's index, row by row.
            val o = op(
                (c shr 16 and 0xff) / 255f, (c shr 8 and 0xff) / 255f, (c and 0xff) / 255f,
                (c ushr 24) / 255f, i
            )
            pack(o[0], o[1], o[2], o[3])
        }

    /**
     * NaN maps to 0, and anything else is clamped to 0..1 and rounded to nearest, so 0.5 gives 128
     * and 1.2 gives 255.
     */
    private fun channel(v: Float): Int =
        if (v.isNaN()) 0 else (v.coerceIn(0f, 1f) * 255f + 0.5f).toInt()

    private fun pack(r: Float, g: Float, b: Float, a: Float): Int =
        (channel(a) shl 24) or (channel(r) shl 16) or (channel(g) shl 8) or channel(b)

    /**
     * An a outside 0..1 extrapolates, which a saturation above 1 uses to push colours away from
     * grey.
     */
    private fun mix(x: Float, y: Float, a: Float) = x * (1 - a) + y * a

    private fun apply(f: GPUImageFilter, src: IntArray, w: Int, h: Int): IntArray = when (f) {
        is GPUImageBrightnessFilter -> {
            // With b = 0.2, a channel of 0.9 becomes 1.1 and is clamped to 255 when packed.
            val b = float(f, "brightness")
            perPixel(src) { r, g, bl, a, _ -> floatArrayOf(r + b, g + b, bl + b, a) }
        }
        is GPUImageContrastFilter -> {
            // Scales each channel's distance from 0.5: with k = 2, 0.6 becomes 0.7 and 0.3 becomes
            // 0.1.
            val k = float(f, "contrast")
            perPixel(src) { r, g, b, a, _ ->
                floatArrayOf((r - .5f) * k + .5f, (g - .5f) * k + .5f, (b - .5f) * k + .5f, a)
            }
        }
        is GPUImageSaturationFilter -> {
            val s = float(f, "saturation")
            // Blends each channel from the weighted grey l toward its own value: saturation 0
            // gives pure grey, and 1 keeps the colour.
            perPixel(src) { r, g, b, a, _ ->
                val l = r * 0.2125f + g * 0.7154f + b * 0.0721f
                floatArrayOf(mix(l, r, s), mix(l, g, s), mix(l, b, s), a)
            }
        }
        is GPUImageWhiteBalanceFilter -> whiteBalance(f, src)
        is GPUImageHighlightShadowFilter -> {
            val shadows = float(f, "shadows")
            val highlights = float(f, "highlights")
            perPixel(src) { r, g, b, a, _ ->
                val l = (r + g + b) * 0.3f
                // shadow lifts dark values and is clamped to 0..1, while highlight lowers bright
                // ones and is clamped to -1..0.
                val shadow = (l.pow(1f / (shadows + 1f)) - 0.76f * l.pow(2f / (shadows + 1f)) - l)
                    .coerceIn(0f, 1f)
                val highlight = (1f - ((1f - l).pow(1f / (2f - highlights)) -
                        0.8f * (1f - l).pow(2f / (2f - highlights))) - l).coerceIn(-1f, 0f)
                // Scaling all three channels by k keeps their ratios while moving l to l + shadow
                // + highlight; black (l = 0) would divide by zero, so it stays black.
                val k = if (l == 0f) 0f else (l + shadow + highlight) / l
                floatArrayOf(r * k, g * k, b * k, a)
            }
        }
        is GPUImageVignetteFilter -> {
            val center = value(f, "vignetteCenter") as android.graphics.PointF
            val color = value(f, "vignetteColor") as FloatArray
            val start = float(f, "vignetteStart")
            val end = float(f, "vignetteEnd")
            perPixel(src) { r, g, b, _, i ->
                val dx = (i % w + .5f) / w - center.x
                val dy = (i / w + .5f) / h - center.y
                // p rises smoothly from 0 at distance start to 1 at distance end and pulls the
                // colour toward the vignette colour; the output alpha is always 1.
                val p = smoothstep(start, end, sqrt(dx * dx + dy * dy))
                floatArrayOf(mix(r, color[0], p), mix(g, color[1], p), mix(b, color[2], p), 1f)
            }
        }
        is GPUImageSharpenFilter -> sharpen(float(f, "sharpness"), src, w, h)
        is GPUImageLevelsFilter -> levels(f, src)
        is GPUImageLookupFilter -> lookup(f, src)
        is HueSaturationFilter -> hueSaturation(f, src)
        else -> if (f.javaClass == GPUImageFilter::class.java) src.copyOf()
        else throw UnsupportedOperationException("No CPU rendering for ${f.javaClass.name}")
    }

    private fun smoothstep(e0: Float, e1: Float, x: Float): Float {
        // Equal edges give a hard step instead of a division by zero: 0 below the edge and 1
        // otherwise.
        if (e0 == e1) return if (x < e0) 0f else 1f
        val t = ((x - e0) / (e1 - e0)).coerceIn(0f, 1f)
        // For example, t = 0.5 gives 0.5 and t = 0.25 gives 0.15625.
        return t * t * (3 - 2 * t)
    }

    private fun whiteBalance(f: GPUImageFilter, src: IntArray): IntArray {
        // The uniforms as setTemperature and setTint pass them to the shader.
        val kelvin = float(f, "temperature")
        // Below 5000 the offset grows faster: 4000 gives -0.4 and 6000 gives 0.06. At 5000 it is
        // 0, so the warm blend changes nothing.
        val temperature = if (kelvin < 5000) (0.0004 * (kelvin - 5000.0)).toFloat()
        else (0.00006 * (kelvin - 5000.0)).toFloat()
        // Tint only shifts q, which is clamped to plus or minus 0.5226 before the conversion back
        // to RGB.
        val tint = (float(f, "tint") / 100.0).toFloat()
        val warm = floatArrayOf(0.93f, 0.54f, 0f)
        return perPixel(src) { r, g, b, a, _ ->
            // GLSL mat3 constructors are column-major: matrix * v sums v's parts times columns.
            val y = r * 0.299f + g * 0.596f + b * 0.212f
            val i = r * 0.587f + g * -0.274f + b * -0.523f
            val q = (r * 0.114f + g * -0.322f + b * 0.311f + tint * 0.5226f * 0.1f)
                .coerceIn(-0.5226f, 0.5226f)
            val rgb = floatArrayOf(
                y * 1f + i * 1f + q * 1f,
                y * 0.956f + i * -0.272f + q * -1.105f,
                y * 0.621f + i * -0.647f + q * 1.702f
            )
            val out = FloatArray(4) { k ->
                if (k == 3) a else {
                    val c = rgb[k]
                    // An overlay of the channel with the warm colour, mixed in by temperature; a
                    // negative temperature extrapolates away from it.
                    val p = if (c < 0.5f) 2f * c * warm[k] else 1f - 2f * (1f - c) * (1f - warm[k])
                    mix(c, p, temperature)
                }
            }
            out
        }
    }

    /** mix(minOutput, maxOutput, pow(clamp((c - min) / (max - min), 0, 1), 1 / mid)) per channel. */
    private fun levels(f: GPUImageLevelsFilter, src: IntArray): IntArray {
        val min = value(f, "min") as FloatArray
        val mid = value(f, "mid") as FloatArray
        val max = value(f, "max") as FloatArray
        val lo = value(f, "minOutput") as FloatArray
        val hi = value(f, "maxOutput") as FloatArray
        // With min 0.2, max 0.8 and mid 1, a channel of 0.5 lands halfway between lo and hi.
        fun level(c: Float, k: Int) =
            mix(lo[k], hi[k], (maxOf(c - min[k], 0f) / (max[k] - min[k])).coerceAtMost(1f).pow(1f / mid[k]))
        return perPixel(src) { r, g, b, a, _ -> floatArrayOf(level(r, 0), level(g, 1), level(b, 2), a) }
    }

    private fun sharpen(sharpness: Float, src: IntArray, w: Int, h: Int): IntArray {
        // The centre is weighted 1 + 4s and each of the four neighbours -s, so the weights sum to
        // 1 and flat areas stay unchanged.
        val center = 1f + 4f * sharpness
        // Clamped coordinates repeat the edge pixels for neighbours that lie outside the image.
        fun at(x: Int, y: Int) = src[y.coerceIn(0, h - 1) * w + x.coerceIn(0, w - 1)]
        fun ch(c: Int, shift: Int) = (c shr shift and 0xff) / 255f
        return IntArray(src.size) { i ->
            val x = i % w
            val y = i / w
            val c = src[i]
            val l = at(x - 1, y); val r = at(x + 1, y); val t = at(x, y + 1); val b = at(x, y - 1)
            // k = 0, 1 and 2 give shifts 16, 8 and 0, that is red, green and blue.
            val o = FloatArray(3) { k ->
                val s = 16 - 8 * k
                ch(c, s) * center - (ch(l, s) + ch(r, s) + ch(t, s) + ch(b, s)) * sharpness
            }
            pack(o[0], o[1], o[2], (b ushr 24) / 255f)
        }
    }

    private fun lookup(f: GPUImageLookupFilter, src: IntArray): IntArray {
        val intensity = float(f, "intensity")
        // Without a lookup bitmap, the pixels pass through as a copy.
        val lut = f.bitmap ?: return src.copyOf()
        val lw = lut.width
        val lh = lut.height
        val table = IntArray(lw * lh)
        lut.getPixels(table, 0, lw, 0, 0, lw, lh)
        // Linear texture sampling with clamp-to-edge, as GL samples the lookup texture.
        fun sample(u: Float, v: Float, out: FloatArray) {
            // Subtracting half a texel puts texel centres at whole numbers, so x0 and x0 + 1 are
            // the two texels around u, and ax weights the right one.
            val fx = u * lw - .5f
            val fy = v * lh - .5f
            val x0 = floor(fx).toInt(); val y0 = floor(fy).toInt()
            val ax = fx - x0; val ay = fy - y0
            for (k in 0 until 3) {
                val s = 16 - 8 * k
                fun t(x: Int, y: Int) =
                    (table[y.coerceIn(0, lh - 1) * lw + x.coerceIn(0, lw - 1)] shr s and 0xff) / 255f
                out[k] = mix(mix(t(x0, y0), t(x0 + 1, y0), ax), mix(t(x0, y0 + 1), t(x0 + 1, y0 + 1), ax), ay)
            }
        }
        // These buffers are reused for every pixel, since perPixel handles the pixels one at a
        // time.
        val c1 = FloatArray(3)
        val c2 = FloatArray(3)
        return perPixel(src) { r, g, b, a, _ ->
            val blue = b * 63f
            // Blue chooses among 64 tiles laid out 8 by 8, taking the tiles for its floor and
            // ceil. For example, blue 20.4 gives tile 20 at row 2, column 4 and tile 21 at row 2,
            // column 5.
            val q1y = floor(floor(blue) / 8f); val q1x = floor(blue) - q1y * 8f
            val q2y = floor(ceil(blue) / 8f); val q2x = ceil(blue) - q2y * 8f
            // Within a tile, r and g move across one eighth of the texture less 1/512, starting
            // half of 1/512 in, so the samples stay inside the tile.
            val step = 0.125f - 1f / 512f
            sample(q1x * .125f + .5f / 512f + step * r, q1y * .125f + .5f / 512f + step * g, c1)
            sample(q2x * .125f + .5f / 512f + step * r, q2y * .125f + .5f / 512f + step * g, c2)
            // The two tile samples are blended by blue's fraction (0.4 in the example above), and
            // the result is mixed with the original colour by intensity.
            val fr = blue - floor(blue)
            floatArrayOf(
                mix(r, mix(c1[0], c2[0], fr), intensity),
                mix(g, mix(c1[1], c2[1], fr), intensity),
                mix(b, mix(c1[2], c2[2], fr), intensity),
                a
            )
        }
    }

    private fun hueSaturation(f: HueSaturationFilter, src: IntArray): IntArray {
        val hue = float(f, "hue")
        val saturation = float(f, "saturation")
        val lightness = float(f, "lightness")
        val minHue = float(f, "minHue")
        val maxHue = float(f, "maxHue")
        return perPixel(src) { r, g, b, a, _ ->
            val cMin = minOf(r, g, b)
            val cMax = maxOf(r, g, b)
            val delta = cMax - cMin
            var hh = 0f
            var s = 0f
            var l = (cMax + cMin) / 2f
            // Converts to HSL with hue in 0..1; grey pixels (delta 0) keep hue and saturation at
            // 0.
            if (delta != 0f) {
                s = if (l == 0f || l == 1f) 0f else delta / (1f - abs(2f * l - 1f))
                hh = when (cMax) {
                    r -> (g - b) / delta
                    g -> 2f + (b - r) / delta
                    else -> 4f + (r - g) / delta
                }
                if (hh < 0f) hh += 6f
                hh /= 6f
            }
            // Only hues strictly between minHue and maxHue are changed; the rest go back to RGB as
            // converted.
            if (hh > minHue && hh < maxHue) {
                val center = (maxHue - minHue) / 2f + minHue
                hh += when {
                    // The shift is full at the range centre and falls linearly to 0 at both ends:
                    // with range 0.2..0.4 and hue 0.1, a hue of 0.35 moves by 0.05.
                    hh > center -> hue * (1f - (hh - center) / (maxHue - center))
                    hh < center -> hue * (1f - (center - hh) / (center - minHue))
                    else -> hue
                }
                if (hh > 1f) hh -= 1f else if (hh < 0f) hh += 1f
                s *= saturation
                // A lightness of 0.5 leaves l unchanged, and other values shift l by their
                // difference from 0.5.
                l += lightness - 0.5f
                // Folds any hue still outside 0..1 back into that range before the sextant test
                // below.
                hh = ((hh % 1f) + 1f) % 1f
                s = s.coerceIn(0f, 1f)
                l = l.coerceIn(0f, 1f)
            }
            // HSL to RGB: chroma c, second component x and offset m, with hh's sextant choosing
            // which channel gets c and which gets x.
            val c = (1f - abs(2f * l - 1f)) * s
            val x = c * (1f - abs((hh * 6f) % 2f - 1f))
            val m = l - c * 0.5f
            val rgb = when {
                hh < 1f / 6f -> floatArrayOf(c, x, 0f)
                hh < 2f / 6f -> floatArrayOf(x, c, 0f)
                hh < 3f / 6f -> floatArrayOf(0f, c, x)
                hh < 4f / 6f -> floatArrayOf(0f, x, c)
                hh < 5f / 6f -> floatArrayOf(x, 0f, c)
                else -> floatArrayOf(c, 0f, x)
            }
            floatArrayOf(rgb[0] + m, rgb[1] + m, rgb[2] + m, a)
        }
    }
}
