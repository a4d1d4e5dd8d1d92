/*
 * Draws an ImageView's picture clipped to a circle or a rounded rectangle, with an optional
 * stroked border. Type 0, or any drawable that is neither a BitmapDrawable nor a ColorDrawable,
 * falls back to normal ImageView drawing. init reads the type, border colour, border width and
 * corner radius from the CircleImageView styleable; the type and radius stay fixed after
 * construction. onDraw turns the drawable into a bitmap, caches a BitmapShader for it and scales
 * the shader to the area inside the border. It strokes the border first, then translates the
 * canvas by the border width and fills the shape through the shader paint. The border setters
 * change state and call invalidate.
 */
package com.om.xzy.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.om.app.R

/**
 * 一个圆形的ImageView，可以很方便的为图片添加边框等效果。
 */
class CircleImageView(context: Context, attrs: AttributeSet) :
    AppCompatImageView(context, attrs) {
    /**
     * The TYPE_* values are compared against the integer read from iv_type; the DEFAULT_* values
     * apply when an attribute is absent.
     */
    companion object {
        /**
         * 原生Image
         */
        val TYPE_NONE = 0

        /**
         * 圆形ImageView，可加入边框
         */
        val TYPE_CIRCLE = 1

        /**
         * 圆角ImageView，可设置圆角弧度
         */
        val TYPE_ROUNDED_RECT = 2

        /**
         * 默认边框宽度 dp
         */
        private val DEFAULT_BORDER_WIDTH = 0

        /**
         * 默认边框颜色
         */
        private val DEFAULT_BORDER_COLOR = Color.TRANSPARENT

        /**
         * 默认圆角弧度
         */
        private val DEFAULT_RECT_ROUND_RADIUS = 0

        /**
         * 默认ImageView类型
         */
        private val DEFAULT_TYPE = TYPE_NONE
    }

    /**
     * This paint fills shapes with the bitmap shader, while mPaintBorder only strokes the outline.
     */
    private val mPaintBitmap = Paint(Paint.ANTI_ALIAS_FLAG) //用于设置画笔的Bitmap
    private val mPaintBorder = Paint(Paint.ANTI_ALIAS_FLAG) //用于设置画笔的边框

    /**
     * 边框颜色
     */
    private var mBorderColor: Int
    /**
     * The shader is rebuilt only when the drawable's bitmap is a different object from mRawBitmap,
     * the bitmap the shader was built from.
     */
    private var mShader: BitmapShader? = null
    private val mRectBitmap = RectF()
    private val mRectBorder = RectF()
    private var mBorderWidth
            /**
             * 边框宽度
             */
            : Int
    private val mType
            /**
             * ImageView的类型，0原生、1圆形、2圆角
             */
            : Int
    private val mRectRoundRadius
            /**
             * 圆角弧度
             */
            : Int
    private val mMatrix = Matrix() //定义缩放矩阵对象
    private var mRawBitmap: Bitmap? = null
    private fun getBitmap(
        drawable: Drawable?
    ): Bitmap? {
        if (drawable == null) {
            return null
        }
        var bitmap: Bitmap? = null
        // A BitmapDrawable hands back its own bitmap, while a ColorDrawable is painted into a new
        // ARGB bitmap the size of its bounds. Because that bitmap is new on every call, the shader
        // is rebuilt on each draw for colour drawables.
        if (drawable is BitmapDrawable) {
            bitmap = drawable.bitmap
        } else if (drawable is ColorDrawable) {
            val colorDrawable: ColorDrawable = drawable
            val rect: android.graphics.Rect = colorDrawable.getBounds()
            val w = rect.right - rect.left
            val h = rect.bottom - rect.top
            val color = colorDrawable.getColor()
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas =
                Canvas(bitmap)
            canvas.drawARGB(Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color))
        }
        return bitmap
    }

    /**
     * 根据分辨率将dp转换成px
     */
    private fun dip2px(dipVal: Int): Int {
        // Rounds half up: 1 dp at density 2.625 gives 3.125, which becomes 3 px. Both defaults are
        // 0, so they give 0 px.
        return (dipVal * resources.displayMetrics.density + 0.5f).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        val bitmap = getBitmap(drawable)
        if (bitmap == null || mType == TYPE_NONE) {
            super.onDraw(canvas)
            return
        }
        val width = width
        val height = height
        // The circle uses the shorter side and is drawn from the top-left corner, not centred
        // along the longer side.
        val radiusMin = Math.min(width, height)
        val w =
            if (mType == TYPE_CIRCLE) radiusMin.toFloat() else width.toFloat()
        val h =
            if (mType == TYPE_CIRCLE) radiusMin.toFloat() else height.toFloat()
        // Strokes are centred on their path, so insetting by half the width keeps the whole border
        // inside the view.
        val b = mBorderWidth / 2f
        val doubleB = 2 * mBorderWidth
        if (mShader == null || bitmap != mRawBitmap) {
            mRawBitmap = bitmap
            mShader = BitmapShader(
                mRawBitmap!!,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP
            )
        }
        if (mShader != null) {
            // Example: a 100×100 view with a 4 px border and a 50×50 bitmap gives a scale of (100
            // − 8) / 50 = 1.84, so the image covers the 92×92 area left after the 4 px translate.
            mMatrix.setScale(
                (w - doubleB) / bitmap.width,
                (h - doubleB) / bitmap.height
            )
            mShader!!.setLocalMatrix(mMatrix)
        }
        mPaintBitmap.setShader(mShader)
        mPaintBorder.setStyle(Paint.Style.STROKE)
        mPaintBorder.setStrokeWidth(mBorderWidth.toFloat())
        // A stroke width of 0 draws a hairline on Android, so the transparent colour hides it when
        // there is no border.
        mPaintBorder.setColor(if (mBorderWidth > 0) mBorderColor else Color.TRANSPARENT)
        if (mType == TYPE_CIRCLE) {
            val radius = radiusMin / 2f
            /*画边框*/
            canvas.drawCircle(radius, radius, radius - b, mPaintBorder)
            canvas.translate(mBorderWidth.toFloat(), mBorderWidth.toFloat())
            /*画图*/
            canvas.drawCircle(
                radius - mBorderWidth,
                radius - mBorderWidth,
                radius - mBorderWidth,
                mPaintBitmap
            )
        } else if (mType == TYPE_ROUNDED_RECT) {
            /*画边框*/
            // mRectBitmap这里用于画笔drawRoundRect()设置画笔的绘制范围，所以需要减去画笔的一半
            mRectBitmap[b, b, w - b] = h - b
            val rect: RectF = mRectBorder
            // mRectBorder这里用于绘制图片，大小与shader缩放后的图片一致
            rect[0f, 0f, w - doubleB] = h - doubleB
            // The border's corner radius is reduced by half the stroke and floored at 0.
            val rr =
                if (mRectRoundRadius - b > 0) mRectRoundRadius - b else 0f
            // The image's corner radius is reduced by the full border width so its corners follow
            // the inner edge of the border.
            val rr2 =
                if (mRectRoundRadius - mBorderWidth > 0) (mRectRoundRadius - mBorderWidth).toFloat() else 0f
            canvas.drawRoundRect(mRectBitmap, rr, rr, mPaintBorder)
            canvas.translate(mBorderWidth.toFloat(), mBorderWidth.toFloat())
            /*画图*/
            canvas.drawRoundRect(mRectBorder, rr2, rr2, mPaintBitmap)
        }
    }

    /**
     * 设置边框颜色
     */
    fun setBorderColor(color: Int) {
        mBorderColor = color
        invalidate()
    }

    //设置边框宽度
    fun setBorderWidth(borderWidth: Int) {
        // The new width applies to the scale, insets and stroke on the next draw.
        mBorderWidth = borderWidth
        invalidate()
    }

    init {
        val t: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView)
        mType = t.getInt(
            R.styleable.CircleImageView_iv_type,
            DEFAULT_TYPE
        )
        mBorderColor =
            t.getColor(R.styleable.CircleImageView_iv_border_color, DEFAULT_BORDER_COLOR)
        mBorderWidth =
            t.getDimensionPixelSize(R.styleable.CircleImageView_iv_border_width, dip2px(
                DEFAULT_BORDER_WIDTH
            ))
        mRectRoundRadius =
            t.getDimensionPixelSize(R.styleable.CircleImageView_iv_rect_radius, dip2px(
                DEFAULT_RECT_ROUND_RADIUS
            ))
        // The TypedArray is recycled once every attribute has been read into a field.
        t.recycle()
    }
}
