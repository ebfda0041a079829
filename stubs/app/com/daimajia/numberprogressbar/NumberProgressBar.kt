// Stands in for NumberProgressBar (com.daimajia.numberprogressbar): the served artifact holds only its sources.
package com.daimajia.numberprogressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A horizontal bar filled up to [progress] out of [max], with the percentage written after the fill. */
class NumberProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(66, 145, 241) }
    private val unreachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(204, 204, 204) }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = reachedPaint.color
        textSize = 10 * resources.displayMetrics.scaledDensity
    }
    /**
     * Takes any value without a redraw; the library's setMax ignores zero or less.
     */
    var max = 100
    var progress = 0
        set(value) {
            // Clamps here; the library's setProgress ignores a value outside 0..max instead.
            field = value.coerceIn(0, max)
            invalidate()
        }

    fun setReachedBarColor(color: Int) {
        reachedPaint.color = color
        invalidate()
    }

    fun setProgressTextColor(color: Int) {
        textPaint.color = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (textPaint.textSize * 1.5f).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val text = "$progress%"
        val textWidth = textPaint.measureText(text)
        val barWidth = width - paddingLeft - paddingRight - textWidth - 8
        val reached = barWidth * progress / max
        val middle = height / 2f
        val barHeight = textPaint.textSize / 4
        canvas.drawRect(paddingLeft.toFloat(), middle - barHeight, paddingLeft + reached, middle + barHeight, reachedPaint)
        canvas.drawText(text, paddingLeft + reached + 4, middle - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        canvas.drawRect(paddingLeft + reached + textWidth + 8, middle - barHeight / 2, width - paddingRight.toFloat(), middle + barHeight / 2, unreachedPaint)
    }
}
