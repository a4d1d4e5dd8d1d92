/*
 * Shows a box the user can drag to move or resize from its bottom-right handle, and converts that
 * box into a crop region in video pixels. onSizeChanged places the box once at bottom centre when
 * the view first gets a size. onTouchEvent then changes the shared rect from screen-coordinate
 * deltas, and onDraw paints the fill, the border and two corner icons from that same rect.
 * getCutRectInVideoPixel scales the rect by the ratio of video size to view size.
 */
package com.om.xzy.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.om.app.R

class SubtitleSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /* ---------------- Paints ---------------- */
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = dp(2f)
    }
    private val bgPaint = Paint().apply {
        color = Color.parseColor("#823A80FF")
    }

    /* ---------------- Rect ---------------- */
    private var rect = RectF(200f, 200f, 600f, 400f)
    /**
     * Side length of the square hit area around a corner; icons are also offset from the corner by
     * half of it.
     */
    private val dragSize = dp(30f)      // 拖动按钮大小
    private val dragIcon = BitmapFactory.decodeResource(resources, R.mipmap.ic_drag)
    private val resizeIcon = BitmapFactory.decodeResource(resources, R.mipmap.ic_resize)

    /**
     * Screen position of the previous touch event; each move applies only the change since then.
     */
    private var lastRawX = 0f
    private var lastRawY = 0f
    /**
     * Keeps onSizeChanged from re-centring the box on later size changes, so a box the user has
     * placed stays where it is.
     */
    private var initialized = false  // 标记是否已初始化
    private val minWidth = dp(60f)  // 最小宽度
    private val minHeight = dp(40f) // 最小高度

    /**
     * NONE is set on up or cancel, so moves after the gesture ends change nothing.
     */
    enum class DragMode { NONE, MOVE, RESIZE }
    private var draggingMode = DragMode.NONE

    init {
        isClickable = true
        isFocusable = true
    }

    /**
     * Slides the rect back inside the view without changing its size: first the left and top
     * edges, then right and bottom. It then grows the rect to the minimum size from its left or
     * top edge, pinning it to the far edge if that would overflow. Example: in a 1000-wide view,
     * left -50 and right 350 become 0 and 400.
     */
    private fun constrainRect() {
        val viewW = width.toFloat()
        val viewH = height.toFloat()

        // 顶部和左边边界
        if (rect.left < 0) {
            val dx = -rect.left
            rect.left += dx
            rect.right += dx
        }
        if (rect.top < 0) {
            val dy = -rect.top
            rect.top += dy
            rect.bottom += dy
        }

        // 底部和右边边界
        if (rect.right > viewW) {
            val dx = rect.right - viewW
            rect.right -= dx
            rect.left -= dx
        }
        if (rect.bottom > viewH) {
            val dy = rect.bottom - viewH
            rect.bottom -= dy
            rect.top -= dy
        }

        // 确保最小尺寸
        if (rect.width() < minWidth) {
            rect.right = rect.left + minWidth
            if (rect.right > viewW) {
                rect.right = viewW
                rect.left = viewW - minWidth
            }
        }
        if (rect.height() < minHeight) {
            rect.bottom = rect.top + minHeight
            if (rect.bottom > viewH) {
                rect.bottom = viewH
                rect.top = viewH - minHeight
            }
        }
    }

    /**
     * Hit-tests a square of side dragSize centred on the bottom-right corner, where the resize
     * icon is drawn.
     */
    private fun isInResizeIconArea(x: Float, y: Float): Boolean {
        val half = dragSize / 2f
        val centerX = rect.right
        val centerY = rect.bottom
        val iconRect = RectF(
            centerX - half,
            centerY - half,
            centerX + half,
            centerY + half
        )
        return iconRect.contains(x, y)
    }

    private fun isInDragIconArea(x: Float, y: Float): Boolean {
        val half = dragSize / 2f
        val centerX = rect.left
        val centerY = rect.top
        val iconRect = RectF(
            centerX - half,
            centerY - half,
            centerX + half,
            centerY + half
        )
        return iconRect.contains(x, y)
    }

    /**
     * 获取字幕框在 View 中的位置
     */
    private fun getSubtitleRect(): RectF {
        // Returns a copy so callers cannot change the live rect.
        return RectF(rect)
    }

    /**
     * 将剪切框位置转换为原始视频坐标（需要知道视频实际尺寸）
     * @param videoWidth 视频实际宽度
     * @param videoHeight 视频实际高度
     * @return 相对于视频的剪切参数 [x, y, width, height]（像素坐标）
     */
    fun getCutRectInVideoPixel(videoWidth: Int, videoHeight: Int): FloatArray {
        // Each axis is scaled on its own; for example, a 1080-wide view over 1920-wide video with
        // the box's left edge at 270 gives cropX 480.
        val subtitleRect = getSubtitleRect()

        // View 的尺寸
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        // 转换为视频像素坐标
        val cropX = subtitleRect.left / viewWidth * videoWidth.toFloat()
        val cropY = subtitleRect.top / viewHeight * videoHeight.toFloat()
        val cropWidth = (subtitleRect.right - subtitleRect.left) / viewWidth * videoWidth.toFloat()
        val cropHeight = (subtitleRect.bottom - subtitleRect.top) / viewHeight * videoHeight.toFloat()

        return floatArrayOf(cropX, cropY, cropWidth, cropHeight)
    }

    /**
     * 获取字幕框相对于视频 View 的位置
     * @param videoView 视频播放的 View
     */

    private fun getRectRelativeToVideo(videoView: View): RectF {
        // The offset is the difference between the two views' screen origins, which moves the rect
        // from this view's coordinates into the other view's.
        val videoLocation = IntArray(2)
        videoView.getLocationOnScreen(videoLocation)

        val location = IntArray(2)
        this.getLocationOnScreen(location)

        val offsetX = location[0] - videoLocation[0]
        val offsetY = location[1] - videoLocation[1]

        return RectF(
            rect.left + offsetX,
            rect.top + offsetY,
            rect.right + offsetX,
            rect.bottom + offsetY
        )
    }

    private fun dp(v: Float): Float = v * resources.displayMetrics.density

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 背景
        canvas.drawRect(rect, bgPaint)
        // 边框
        canvas.drawRect(rect, borderPaint)
        // 位移按钮
        val half = dragSize / 2f

        // Each icon's top-left sits half of dragSize up and left of its corner, matching the hit
        // areas.
        canvas.drawBitmap(
            dragIcon,
            rect.left - half,
            rect.top - half,
            null
        )
        canvas.drawBitmap(
            resizeIcon,
            rect.right - half,
            rect.bottom - half,
            null
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 仅在首次获得有效尺寸时初始化
        if (!initialized && w > 0 && h > 0) {
            initialized = true

            // 设置初始剪切框大小
            val rectWidth = dp(145f)  // 剪切框宽度
            val rectHeight = dp(53f) // 剪切框高度
            val bottomMargin = dp(20f) // 距离底部的边距

            // 计算位置使剪切框居中底部
            val left = (w - rectWidth) / 2
            val top = (h - rectHeight - bottomMargin)
            val right = left + rectWidth
            val bottom = top + rectHeight

            rect.set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
            invalidate()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Raw screen coordinates drive the deltas, while event.x and event.y, which are local to
        // the view, are used for hit-testing against rect.
        val x = event.rawX
        val y = event.rawY

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastRawX = x
                lastRawY = y
                // Any touch outside the resize handle, even outside the box, starts a move.
                draggingMode = if (isInResizeIconArea(event.x, event.y)) {
                    DragMode.RESIZE
                } else {
                    DragMode.MOVE
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = x - lastRawX
                val dy = y - lastRawY
                when (draggingMode) {
                    DragMode.MOVE -> {
                        // The offset may push the box past an edge; constrainRect then slides it
                        // back.
                        rect.offset(dx, dy)
                        // 限制在 View 边界内
                        constrainRect()
                    }

                    DragMode.RESIZE -> {
                        // Only the right and bottom edges change, so the left and top edges stay
                        // fixed while resizing.
                        val viewWidth = width.toFloat()
                        val viewHeight = height.toFloat()
                        val right = rect.right + dx
                        val bottom = rect.bottom + dy

                        // 计算新的宽度和高度
                        val newWidth = right - rect.left
                        val newHeight = bottom - rect.top

                        // 水平方向约束：必须在最小尺寸和 View 边界之间
                        if (newWidth >= minWidth && right <= viewWidth) {
                            rect.right = right
                        } else if (right > viewWidth) {
                            // 超出右边界，贴近边界
                            rect.right = viewWidth
                            // 自动调整为最小宽度（从左边向右扩展）
                            if (rect.width() < minWidth) {
                                rect.right = rect.left + minWidth
                            }
                        }

                        // 垂直方向约束：必须在最小尺寸和 View 边界之间
                        if (newHeight >= minHeight && bottom <= viewHeight) {
                            rect.bottom = bottom
                        } else if (bottom > viewHeight) {
                            // 超出下边界，贴近边界
                            rect.bottom = viewHeight
                            // 自动调整为最小高度（从顶部向下扩展）
                            if (rect.height() < minHeight) {
                                rect.bottom = rect.top + minHeight
                            }
                        }
                    }

                    else -> {}
                }
                // Updating the last position after every move keeps the next delta incremental.
                lastRawX = x
                lastRawY = y
                invalidate()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                draggingMode = DragMode.NONE
            }
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true
    }

    /**
     * 重置剪切框到初始位置
     */
    fun resetRect() {
        // Uses the same size and placement as the first layout in onSizeChanged, but with the
        // current width and height and regardless of the initialized flag.
        val rectWidth = dp(145f)
        val rectHeight = dp(53f)
        val bottomMargin = dp(20f)
        val left = (width - rectWidth) / 2f
        val top = (height - rectHeight - bottomMargin)
        rect.set(left, top, left + rectWidth, top + rectHeight)
        invalidate()
    }
}
