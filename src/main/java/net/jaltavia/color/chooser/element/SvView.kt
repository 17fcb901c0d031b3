/*
 * Draws a saturation/value panel for one hue and turns touches into colors. A 256×256
 * gray-and-alpha bitmap, built once on a background thread, is drawn over a rect filled with the
 * hue color, so a hue change only repaints the fill. setColor splits a color into hue, saturation
 * and value without calling onColorChanged, touches set saturation and value from the position and
 * do call it, and setHue keeps both and recomputes the color. onMeasure tries to make the panel
 * area square within the measure specs.
 */
package net.jaltavia.color.chooser.element

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import colorutil.hsvToColor
import net.jaltavia.color.chooser.R
import viewutil.getColor
import viewutil.getDimension
import viewutil.getPixels
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
/**
 * 彩度・明度入力View。
 *
 * @property saturation 彩度
 * @property value 明度
 * @property onColorChanged 色変更のコールバック。
 */
internal class SvView(
        context: Context,
        attributes: AttributeSet?
) : View(context, attributes, 0) {
    /**
     * 現在の色。
     *
     */
    @ColorInt
    private var color: Int = Color.BLACK
    /**
     * 色変更のコールバック。
     */
    var onColorChanged: (Int.() -> Unit)? = null

    private var hue: Float = 0f
    var saturation: Float = 0f
        private set
    var value: Float = 0f
        private set
    private var hueColor: Int = Color.RED
    private val paint: Paint = Paint().also {
        it.isAntiAlias = true
    }
    private val margin = getPixels(R.dimen.mm2d_cc_panel_margin)
    private val requestWidth = getPixels(R.dimen.mm2d_cc_hsv_size) + margin * 2
    private val requestHeight = getPixels(R.dimen.mm2d_cc_hsv_size) + margin * 2
    private val sampleRadius = getDimension(R.dimen.mm2d_cc_sample_radius)
    private val frameRadius = sampleRadius + getDimension(R.dimen.mm2d_cc_sample_frame)
    private val shadowRadius = frameRadius + getDimension(R.dimen.mm2d_cc_sample_shadow)
    private var bitmap: Bitmap? = null
    /**
     * The source rect covers the whole bitmap, and onDraw scales it into panelRect.
     */
    private val bitmapRect = Rect(0, 0, 256, 256)
    private val panelRect = Rect()
    private val frameColor = getColor(R.color.mm2d_cc_sample_frame)
    private val shadowColor = getColor(R.color.mm2d_cc_sample_shadow)
    private val hsv = FloatArray(3)

    /**
     * onDraw draws nothing until the thread assigns bitmap. postInvalidate is used because
     * invalidate may only be called on the UI thread.
     */
    init {
        // Bitmapは別スレッドで生成する。
        Thread {
            bitmap = generateSaturationValueBitmap()
            postInvalidate()
        }.start()
    }

    /**
     * AT_MOST caps the suggested size at the spec size, EXACTLY takes the spec size, and
     * UNSPECIFIED keeps the suggested size.
     */
    private fun measureSize(
        suggested: Int,
        measureSpec: Int
    ): Int {
        val mm = MeasureSpec.getMode(measureSpec)
        val ss = MeasureSpec.getSize(measureSpec)
        return when (mm) {
            MeasureSpec.AT_MOST -> min(suggested, ss)
            MeasureSpec.EXACTLY -> ss
            else -> suggested
        }
    }

    /**
     * An equal hue is skipped, so it causes no redraw. hueColor is the full-saturation, full-value
     * color that fills the panel behind the bitmap.
     */
    private fun updateHue(hue: Float) {
        if (this.hue == hue) {
            return
        }
        this.hue = hue
        hueColor = hsvToColor(hue, 1f, 1f)
        invalidate()
    }

    /**
     * The callback gets color as its receiver, so callers set color first. The early return also
     * skips the callback when a touch lands on the same clamped point.
     */
    private fun updateSaturationValue(newSat: Float, newVal: Float, notify: Boolean) {
        if (saturation == newSat && value == newVal) {
            return
        }
        saturation = newSat
        value = newVal
        invalidate()
        if (notify) {
            onColorChanged?.invoke(color)
        }
    }

    /**
     * The hue fill is drawn first and blended through the bitmap's alpha. The marker sits at
     * saturation across and 1 − value down, so value 1 is the top edge. Circles go largest first
     * so the sample color ends on top.
     */
    override fun onDraw(canvas: Canvas) {
        val bmp = bitmap ?: return
        paint.color = hueColor
        canvas.drawRect(panelRect, paint)
        canvas.drawBitmap(bmp, bitmapRect, panelRect, paint)
        var x = panelRect.left + panelRect.width() * saturation
        var y = panelRect.top + panelRect.height() * (1f - value)
        paint.color = shadowColor
        canvas.drawCircle(x, y, shadowRadius, paint)
        paint.color = frameColor
        canvas.drawCircle(x, y, frameRadius, paint)
        paint.color = color
        canvas.drawCircle(x, y, sampleRadius, paint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        panelRect.set(
                paddingLeft + margin,
                paddingTop + margin,
                width - paddingRight - margin,
                height - paddingBottom - margin
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val paddingX = paddingLeft + paddingRight
        val paddingY = paddingTop + paddingBottom

        // AT_MOST or UNSPECIFIED lets that side change to square the panel.
        val widthAdjustable = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY
        val heightAdjustable = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY

        // With both sides EXACTLY, resolveSizeAndState returns the spec sizes, so no square is
        // forced.
        if (!widthAdjustable && !heightAdjustable) {
            val w = intArrayOf(requestWidth + paddingX, suggestedMinimumWidth).maxOrNull() ?: 0
            val h = intArrayOf(requestHeight + paddingY, suggestedMinimumHeight).maxOrNull() ?: 0
            setMeasuredDimension(
                    resolveSizeAndState(w, widthMeasureSpec, 0),
                    resolveSizeAndState(h, heightMeasureSpec, 0)
            )
            return
        }

        var w = measureSize(requestWidth + paddingX, widthMeasureSpec)
        var h = measureSize(requestHeight + paddingY, heightMeasureSpec)

        val ch = h - paddingY
        val cw = w - paddingX

        // Square content is kept as is. If ch is 0 the ratio is infinite or NaN, the test fails
        // and measuring goes on.
        val ratio = cw.toFloat() / ch
        if (abs(ratio - 1f) < 0.0000001) {
            setMeasuredDimension(w, h)
            return
        }

        // Example with no padding and a request of 300: width AT_MOST 200 and height EXACTLY 250
        // give w 200 and sw 250. Re-measuring keeps w at 200, and since 250 > 200 the result is
        // 200×250.
        if (widthAdjustable) {
            // 高さに合わせた正方形の幅
            val sw = ch + paddingX
            if (!heightAdjustable) {
                w = measureSize(sw, widthMeasureSpec)
            }
            if (sw <= w) {
                setMeasuredDimension(sw, h)
                return
            }
        }

        if (heightAdjustable) {
            // 幅に合わせた正方形の高さ
            val sh = cw + paddingY
            if (!widthAdjustable) {
                h = measureSize(sh, heightMeasureSpec)
            }
            // The height shrinks to the width-based square but never grows past h.
            h = if (sh > h) h else sh
        }
        setMeasuredDimension(w, h)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Stops the parent from taking later moves, so a drag keeps changing the color.
            parent.requestDisallowInterceptTouchEvent(true)
        }
        // Positions are clamped, so dragging past the panel pins the point to its edge. For
        // example, left 10, width 200 and x 110 give saturation 0.5.
        val sat = ((event.x - panelRect.left) / panelRect.width()).coerceIn(0f, 1f)
        val v = ((panelRect.bottom - event.y) / panelRect.height()).coerceIn(0f, 1f)
        color = hsvToColor(hue, sat, v)
        updateSaturationValue(sat, v, true)
        return true
    }

    /**
     * 色を設定し、HSVに分解してViewの表示を更新する。
     *
     * @param color 色
     */
    fun setColor(@ColorInt color: Int) {
        this.color = color
        // Alpha is ignored. The hue sector of the largest channel is divided by 6: pure green
        // gives (0 − 0)/1 + 2 = 2, so hue 2/6 ≈ 0.333. Grays (range 0) get hue 0.
        val r = (color shr 16 and 0xff) / 255f
        val g = (color shr 8 and 0xff) / 255f
        val b = (color and 0xff) / 255f
        val maxValue = max(max(r, g), b)
        val minValue = min(min(r, g), b)
        val range = maxValue - minValue
        hsv[0] = if (range == 0f) {
            0f
        } else {
            val h = when {
                // A negative sector is wrapped by adding 6, e.g. magenta (r = 1, g = 0, b = 1)
                // gives −1, then 5, then hue 5/6.
                maxValue == r -> ((g - b) / range).let { if (it < 0f) it + 6f else it }
                maxValue == g -> (b - r) / range + 2f
                else -> (r - g) / range + 4f
            }
            (h / 6f).coerceIn(0f, 1f)
        }
        // Black has max 0, so saturation is set to 0 instead of dividing by zero.
        hsv[1] = if (maxValue == 0f) 0f else range / maxValue
        hsv[2] = maxValue
        updateHue(hsv[0])
        updateSaturationValue(hsv[1], hsv[2], false)
    }

    /**
     * 色相からViewの表示を更新する。
     *
     * @param hue 色相
     */
    fun setHue(hue: Float) {
        // Saturation and value are kept, so the marker stays put and only the fill and color
        // change.
        color = hsvToColor(hue, saturation, value)
        updateHue(hue)
    }

    /**
     * 彩度・明度を表すBitmapを生成する。
     *
     * 色相の色の上に重ねて描画するため、色相の成分は透過で表す。
     */
    private fun generateSaturationValueBitmap(): Bitmap {
        // Each pixel gets alpha 1 − s·v and gray (1 − s)·v/alpha, so laid over the hue it gives
        // v(1 − s) + s·v·hue, the HSV color. s = 0, v = 1 gives white, v = 0 gives black.
        val width = 256
        val height = 256
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val pixels = IntArray(width * height)
        (0 until width * height)
                .forEach {
                    val x = it % width
                    val y = it / width
                    val s = x / (width - 1f)
                    val v = 1f - y / (height - 1f)
                    val alpha = 1f - s * v
                    // At s = 1, v = 1 alpha is 0, so gray is set to 0 instead of dividing. That
                    // pixel is fully transparent and shows the pure hue.
                    val gray = if (alpha == 0f) 0f else (1f - s) * v / alpha
                    val level = (gray * 255).roundToInt()
                    pixels[it] = Color.argb((alpha * 255).roundToInt(), level, level, level)
                }
        // A stride of 256 equals the width, so rows are packed with no gaps.
        bitmap.setPixels(pixels, 0, 256, 0, 0, width, height)
        return bitmap
    }

    private companion object {
        private const val ZERO = 0
    }
}
