/*
 * Draws its whole bounds as a single rounded rectangle in one color. The radius and color come
 * from the configRadius and configBackgroundColor attributes, defaulting to 0 and opaque light
 * gray, and the setters change them and invalidate to redraw.
 */
package com.cyranor.camera.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.cyranor.cameralibrary.R

/**
 * 圆角边框的矩形View
 */
class RoundedCornerView : View {

    // 画笔
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    // 背景色
    private var backgroundColor: Int = 0xFFCCCCCC.toInt()
    // 圆角半径
    private var cornerRadius: Float = 0f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    /**
     * Reads the attributes against the theme with no default style, keeping the field defaults for
     * any attribute left unset.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.RoundedCornerView, 0, 0)
        try {
            cornerRadius = typedArray.getDimension(R.styleable.RoundedCornerView_configRadius, cornerRadius)
            backgroundColor = typedArray.getColor(R.styleable.RoundedCornerView_configBackgroundColor, backgroundColor)
        } finally {
            typedArray.recycle()
        }
         // Set after the attributes are read, so the paint uses the resolved color.
         paint.color =  backgroundColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A radius of 0 draws a plain rectangle filling the view.
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), cornerRadius, cornerRadius, paint)
    }

    /**
     * 设置圆角大小
     */
    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }

    /**
     * 设置背景色
     * @param color
     */
    fun setViewBackgroundColor(@ColorInt color: Int) {
        this.backgroundColor = color
        paint.color = backgroundColor
        invalidate()
    }

    /**
     * 获取背景色
     */
    val bgColor: Int
        get() = backgroundColor
}
