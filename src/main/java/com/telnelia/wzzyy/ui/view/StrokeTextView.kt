/*
 * Draws an outline around the view's text by first painting the text with a stroke paint and then
 * letting the normal text draw over it. The stroke width follows the text size. The outline is
 * skipped when its color matches the text color or its width is not positive. Both setters store
 * the new value and request a redraw.
 */
package com.telnelia.wzzyy.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val strokePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        textAlign = Paint.Align.LEFT  // 确保对齐方式与主文本一致
    }

    private var strokeColor: Int = Color.BLACK
    private var strokeScale = 0.1f

    override fun onDraw(canvas: Canvas) {
        val textColor = currentTextColor
        // With the default scale of 0.1, a 40px text size gives a 4px stroke, and a scale of 0
        // turns the outline off.
        val strokeWidth = textSize * strokeScale

        if (strokeColor != textColor && strokeWidth > 0) {
            // 同步所有文本相关参数
            strokePaint.textSize = textSize  // 文字大小
            strokePaint.typeface = typeface   // 字体（包括粗细、样式）
            strokePaint.strokeWidth = strokeWidth
            strokePaint.color = strokeColor
            strokePaint.style = Paint.Style.STROKE

            // 绘制描边文本
            canvas.drawText(text.toString(), compoundPaddingLeft.toFloat(), baseline.toFloat(), strokePaint)
        }

        // 绘制主文本（由父类处理）
        super.onDraw(canvas)
    }

    fun setStrokeColor(color: Int) {
        strokeColor = color
        invalidate()
    }

    fun setStrokeScale(scale: Float) {
        strokeScale = scale
        invalidate()
    }
}
