/*
 * Shows text rotated a quarter turn and highlights how far a read-aloud pass has got. init picks
 * the drawing direction from the gravity once. onMeasure measures with width and height swapped,
 * and onDraw rotates the canvas to match. For tracking, highlightReadTextWithErrorTolerance asks
 * findBestMatchingPosition for the window of fullText that best fits the recognised readText. That
 * search starts at lastReadIndex, and each window is scored by calculateMatchRatio using
 * levenshteinDistance. The text is then recoloured up to the match end and a HorizontalScrollView
 * is scrolled to that line. lastReadIndex only moves forward; setting it back to -1 restarts the
 * search from the beginning of the text.
 */
package com.cyranor.camera.widget

import android.content.Context
import android.graphics.Canvas
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.cyranor.camera.utils.logObject
import com.cyranor.cameralibrary.R

class VerticalTextView(context: Context?, attrs: AttributeSet?) : AppCompatTextView(context!!, attrs) {
    /**
     * True when the text is drawn turned clockwise, set only in init from a bottom vertical
     * gravity.
     */
    var topDown = false

    // 记录上一次朗读到的位置索引
    var lastReadIndex = -1 // 记录上一次朗读到的位置索引

    init {
        val gravity = gravity
        // A bottom vertical gravity is swapped for TOP, keeping the horizontal bits, and selects
        // top-down drawing. Any other gravity leaves the text drawn bottom-up.
        if (Gravity.isVertical(gravity) && gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) {
            setGravity(gravity and Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.TOP)
            topDown = true
        } else {
            topDown = false
        }
    }

    /**
     * Edit distance by dynamic programming: dp[i][j] is the fewest single-character edits that
     * turn the first i chars of str1 into the first j of str2. Time and memory are len1 × len2;
     * for example, "ab" against "b" gives 1.
     */
    fun levenshteinDistance(str1: String, str2: String): Int {
        val len1 = str1.length
        val len2 = str2.length
        val dp = Array(len1 + 1) { IntArray(len2 + 1) }

        for (i in 0..len1) {
            dp[i][0] = i  // 只有删除操作
        }

        for (j in 0..len2) {
            dp[0][j] = j  // 只有插入操作
        }

        for (i in 1..len1) {
            for (j in 1..len2) {
                if (str1[i - 1] == str2[j - 1]) {
                    dp[i][j] = dp[i - 1][j - 1]  // 字符匹配，无需操作
                } else {
                    // Deletion, substitution and insertion each cost one edit; the cheapest of the
                    // three neighbouring cells wins.
                    dp[i][j] = 1 + Math.min(
                        dp[i - 1][j].coerceAtMost(dp[i - 1][j - 1]),  // 删除或替换
                        dp[i][j - 1]  // 插入
                    )
                }
            }
        }

        return dp[len1][len2]
    }

    /**
     * 增加容错处理并进行高亮显示
     * @param textView 文本视图
     * @param readText 读取的文本
     */
     fun highlightReadTextWithErrorTolerance(
        textView: VerticalTextView,
        scrollView: HorizontalScrollView,
        fullText: String,
        readText: String
    ) {

        // 调用查找最佳匹配位置
        val result = findBestMatchingPosition(fullText, readText)
        // The pair is (start, end), with end exclusive.
        result?.let { (startOffset, endOffset) ->
            // 如果当前起始位置不大于上次高亮的起始位置，不需要更新，保留原来的高亮
            if (startOffset <= lastReadIndex) {
                // Returning from inside the inline let leaves the whole function, so the text and
                // the scroll stay as they are. Because the search begins at lastReadIndex, finding
                // the same phrase again yields an equal start and is ignored here.
                return  // 不进行更新
            }
            // 更新上次朗读的位置
            lastReadIndex = startOffset

            // The spannable is rebuilt from fullText on every call, so only one span ever exists.
            // It colours everything from 0 to the match end, that is, all the text read so far.
            val spannableText = SpannableStringBuilder(fullText)
            // 高亮显示匹配部分
            val highlightColor = ContextCompat.getColor(context, R.color.color919191)
            val highlightSpan =  ForegroundColorSpan(highlightColor)
            spannableText.setSpan(highlightSpan, 0, endOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 显示高亮部分的文本
            textView.text = spannableText

            // 使用 post 来确保布局更新完成后再进行滚动
            textView.post {
                // post defers the scroll until after the next layout pass, so the layout reflects
                // the new text; it is null if the view was never laid out.
                textView.layout?.let { layout ->
                    // 更准确的偏移量
                    val line = layout.getLineForOffset(endOffset)
                    // Rotation turns lines into columns, so the line's top in the unrotated layout
                    // is used directly as the horizontal scroll position.
                    val spannableStartOffset = layout.getLineTop(line)
                    // 滚动
                    logObject(this, "偏移量" + spannableStartOffset)
                    // 更新滚动条的位置
                    scrollView.smoothScrollTo(spannableStartOffset, 0) // 滚动到新的位置
                }
            }
        }
    }


    /**
     * 获取相应偏移量的垂直位置
     */
    fun getVerticalOffsetForIndex(index: Int): Int {
        // Returns 0 before the first layout, otherwise the top of the line holding index.
        val layout = layout ?: return 0
        val line = layout.getLineForOffset(index)
        return layout.getLineTop(line)
    }


    /**
     * 根据标点符号分割文本
     */
    fun splitTextByPunctuation(fullText: String): List<String> {
        // 定义包含标点符号的正则表达式
        val regex = "[，。！？、；（）【】《》\\s,\\.!?;'\n]+".toRegex()
        // The trailing + merges runs of separators. Regex.split keeps empty strings at the ends,
        // so "你好，世界。" gives "你好", "世界" and "".
        var result = regex.split(fullText)
        return result
    }


    /**
     * 查找最匹配的子字符串位置
     * @return 返回起始索引和结束索引的配对，匹配不到返回 null
     */
    fun findBestMatchingPosition(
        fullText: String,
        readText: String,
        tolerance: Float = 0.5f  // 最小匹配比例，默认为 0.5
    ): Pair<Int, Int>? {
        val length = readText.length
        // Empty or single-character input never counts as a match.
        if (length <= 1) return null  // 如果长度小于等于 1，直接返回

        // 当前窗口的匹配比例
        var matchRatio: Float
        var bestStartIndex = -1
        var bestMatchEnd = -1
        var bestMatchRatio = 0f  // 用来保存最佳匹配比例

        // 从上次朗读到的位置开始匹配
        logObject(this, "第一次窗口起始位置: $lastReadIndex")
        // The initial -1 becomes 0, so the first search covers the whole text.
        val startIndex = lastReadIndex.coerceAtLeast(0)

        // 开始遍历所有可能的窗口
        for (windowStart in startIndex..(fullText.length - length)) {
            // Every window has the length of readText; if fullText is shorter, the loop does not
            // run and null is returned.
            val windowEnd = windowStart + length
            val window = fullText.substring(windowStart, windowEnd)

            // 计算当前窗口的匹配比例
            matchRatio = calculateMatchRatio(window, readText)

            logObject(this, "窗口起始位置: $windowStart, 窗口文本: '$window', 匹配比例: $matchRatio")

            // 如果找到更高的匹配比例，更新最佳匹配位置
            if (matchRatio > bestMatchRatio) {
                logObject(this, "更新最佳匹配位置: 起始位置: $windowStart, 结束位置: $windowEnd, 匹配比例: $matchRatio")
                bestStartIndex = windowStart
                bestMatchEnd = windowEnd
                bestMatchRatio = matchRatio
            }
        }

        // 如果最佳匹配比例大于或等于最小匹配比例，返回该匹配的位置对
        if (bestMatchRatio >= tolerance) {
            logObject(this, "最佳匹配位置: 起始位置: $bestStartIndex, 结束位置: $bestMatchEnd, 匹配比例: $bestMatchRatio")
            // With readText "abxd" and a window "abcd" at 10, the ratio is 0.75, which passes the
            // 0.5 default, so the result is (10, 14).
            return Pair(bestStartIndex, bestMatchEnd)
        }

        logObject(this, "未找到符合匹配比例要求的匹配")
        return null  // 如果没有找到符合条件的匹配，返回 null
    }

    /*** 计算匹配度比例
     */
    fun calculateMatchRatio(fullText: String, readText: String): Float {
        val distance = levenshteinDistance(fullText, readText)
        val maxLength = maxOf(fullText.length, readText.length)
        // The score is 1 minus distance over the longer length, from 0 to 1: "abcd" against "abxd"
        // gives (4 − 1) / 4 = 0.75.
        return (maxLength - distance).toFloat() / maxLength
    }



    /**
     * super.onDraw is not called, so paint colour and drawable state are set here before the text
     * layout is drawn onto the rotated canvas.
     */
    override fun onDraw(canvas: Canvas) {
        val textPaint = paint
        textPaint.color = currentTextColor
        textPaint.drawableState = drawableState
        canvas.save()
        if (topDown) {
            // Top-down drawing shifts by the width, then turns 90° clockwise; bottom-up drawing
            // shifts by the height, then turns 90° counter-clockwise.
            canvas.translate(width.toFloat(), 0f)
            canvas.rotate(90f)
        } else {
            canvas.translate(0f, height.toFloat())
            canvas.rotate(-90f)
        }
        // The padding is applied after rotating, so it is measured in the text's own unrotated
        // axes.
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        layout.draw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The specs are passed swapped so the text is measured as if horizontal; swapping the
        // result back gives the size the rotated text takes on screen.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }
}
