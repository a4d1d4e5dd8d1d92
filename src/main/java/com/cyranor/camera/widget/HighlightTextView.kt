/*
 * Tracks how far a reader has got through a script by matching recognized speech against the full
 * text and greying out what has been read. highlightReadTextWithErrorTolerance drives the flow.
 * findBestMatchingPosition slides a window the length of the spoken text forward from
 * lastReadIndex and scores each window with calculateMatchRatio over levenshteinDistance1. The
 * winning end offset is then greyed, scrolled to and stored back into lastReadIndex, so calls must
 * arrive in reading order. findBestMatchingSubstring and findBestMatchingSubstring3 are
 * alternative matchers; the latter keeps its progress in previouslyMatchedRanges rather than
 * lastReadIndex.
 */
package com.cyranor.camera.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.cyranor.camera.utils.loge
import com.cyranor.camera.utils.logObject
import com.cyranor.cameralibrary.R

class HighlightTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    // 存储已匹配的片段范围，避免反复匹配
    private val previouslyMatchedRanges: MutableSet<Pair<Int, Int>> = mutableSetOf()
    private var currentIndex = 0
    /**
     * Offset in the text where findBestMatchingPosition begins its window search;
     * highlightReadTextWithErrorTolerance moves it to the end of each accepted match, so it only
     * grows unless set from outside.
     */
    var lastReadIndex = 0 // 默认起始位置为0
    private var fullText: String = ""
    private var highlightColor: Int = Color.RED  // 默认高亮颜色

    init {
        setHorizontalScrollBarEnabled(true)
    }

    /**
     * Splits at every run of the listed punctuation or whitespace, so consecutive separators make
     * a single break; Kotlin's split keeps empty edge pieces, e.g. "你好，世界。" gives "你好", "世界" and
     * an empty last element.
     */
    fun splitTextByPunctuation(fullText: String): List<String> {
        logObject(this,"原文---" + fullText.length)
        // 正则表达式：根据标点符号和空白断句
        val regex = "[，。！？、；（）【】《》\\s,\\.!?;'\n]+".toRegex()
        val splitResult = fullText.split(regex)
        return splitResult
    }


    /**
     * Greys everything from the start of the text to the end of the best match and scrolls the
     * given ScrollView there; when no window reaches the tolerance, the text, the scroll position
     * and lastReadIndex stay as they were.
     */
    fun highlightReadTextWithErrorTolerance(
        textView: TextView,
        scrollView: ScrollView,
        fullText: String,
        readText: String
    ) {
        // 如果有新的读取片段，将已读部分的文字设为灰色，并滚动到最新位置
        val startFromIndex = lastReadIndex // 从上次读取的位置继续匹配
        // 寻找匹配部分
        val matchingPosition =
            findBestMatchingPosition(fullText, readText)
        logObject(this,"匹配 位置" + matchingPosition?.toString() + "   startFromIndex开始位置" + startFromIndex)
        // findBestMatchingPosition starts its window at lastReadIndex, so its start is never below
        // it; a match starting exactly at lastReadIndex is accepted.
        if (matchingPosition != null && matchingPosition.first >= lastReadIndex) {
            val (startPos, endPos) = matchingPosition
            lastReadIndex = matchingPosition.first
            // 设置文字颜色为灰色
            val spannableString = SpannableStringBuilder(fullText)
            // The span always starts at 0, so text skipped between the previous end and this match
            // is greyed as read too. Example: lastReadIndex 4 and match (10, 14) grey offsets 0 to
            // 13.
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.color919191)
                ), 0, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A fresh builder replaces the earlier spans each time; because a match never starts
            // before the previous end, the new span still covers everything greyed before.
            textView.text = spannableString

            // 滚动到最新读取的文本位置
            textView.post {
                // Runs after the text change has been queued, so the layout reflects the new text;
                // if the view has no layout yet, the scroll is skipped.
                val layout: Layout? = textView.layout
                if (layout != null) {
                    scrollView.smoothScrollTo(0, layout.getLineTop(layout.getLineForOffset(endPos)))
                }
            }
            // Set synchronously, before the posted scroll runs, so a following call already
            // searches from the end of this match.
            lastReadIndex = endPos
        }


    }

    /**
     * 找到最佳匹配的子字符串，支持从 startFromIndex 开始查找。
     * @param fullText 原始完整文本
     * @param readText 语音读取的文本
     * @param startFromIndex 开始匹配的位置
     * @param searchRange 控制每次查找的范围，默认为300
     * @return 包含匹配位置的Pair，如果没有匹配则返回null
     */
    fun findBestMatchingSubstring(
        fullText: String,
        readText: String,
        startFromIndex: Int = 0,
        searchRange: Int = 300
    ): Pair<Int, Int>? {
        // Semi-global edit-distance alignment: readText may begin at any offset from
        // startFromIndex on and end anywhere up to startFromIndex + searchRange, and the cheapest
        // end wins. The table spans the whole text, though only rows startFromIndex to end are
        // filled.
        val n = fullText.length
        val m = readText.length
        if (startFromIndex >= n) return null

        // 查找的结束位置，不能超过原文总长度
        val end = minOf(n, startFromIndex + searchRange)

        // 初始化DP数组，存储分片到分片的最小编辑距离
        val dp = Array(n + 1) { IntArray(m + 1) }

        // 初始条件：当一个字符串为空时，转换成另一个字符串所需的编辑距离就是另一个字符串的长度
        for (i in 0..n) dp[i][0] = 0
        // Row startFromIndex costs j while column 0 is zero in every row, so an alignment can
        // begin at any later offset for free.
        for (j in 0..m) dp[startFromIndex][j] = j

        // 计算编辑距离表
        for (i in startFromIndex + 1..end) {
            for (j in 1..m) {
                if (fullText[i - 1] == readText[j - 1]) {
                    dp[i][j] = dp[i - 1][j - 1]
                } else {
                    // Each substitution, skipped script character or extra spoken character costs
                    // one.
                    dp[i][j] = minOf(dp[i - 1][j] + 1, dp[i][j - 1] + 1, dp[i - 1][j - 1] + 1)
                }
            }
        }

        // 找到最小编辑距离的结束位置
        var minDistance = Int.MAX_VALUE
        var bestEnd = 0 // 记录最小编辑距离时的匹配结束位置
        for (i in startFromIndex + 1..end) {
            // The strict comparison keeps the earliest end among equal distances.
            if (dp[i][m] < minDistance) {
                minDistance = dp[i][m]
                bestEnd = i
            }
        }



        // 回溯找到匹配的起始位置
        var i = bestEnd
        var j = m
        // Walks back from bestEnd: equal characters step diagonally, otherwise the step goes to
        // the smaller of the upper and left cells, with ties going left; i on exit is the reported
        // start.
        while (i > 0 && j > 0) {
            if (fullText[i - 1] == readText[j - 1]) {
                i--
                j--
            } else {
                // 向上回溯（代表删除操作）或者向左回溯（代表插入操作）
                if (dp[i - 1][j] < dp[i][j - 1]) {
                    i--
                } else {
                    j--
                }
            }
        }


        // 返回匹配结果，只有当最小编辑距离不超过阈值时才认为有匹配
        val threshold:Float=m/1.5f
        logObject(this,"匹配 阈值 minDistance->"+minDistance+"-----m:"+m+"-----m/2:"+threshold)

        // Accepted when the distance is at most m / 1.5; e.g. m = 6 gives a threshold of 4, so up
        // to four edits pass.
        return if (minDistance <= threshold) Pair(
            i,
            bestEnd // 返回匹配结束位置
        ) else null
    }



    /**
     * 计算两个字符串之间的 Levenshtein 距离
     */
    fun levenshteinDistance(str1: String, str2: String): Int {
        // Full-table Levenshtein distance computing the same value as levenshteinDistance1, e.g.
        // "kitten" to "sitting" is 3.
        val dp = Array(str1.length + 1) { IntArray(str2.length + 1) }

        for (i in 0..str1.length) {
            for (j in 0..str2.length) {
                when {
                    i == 0 -> dp[i][j] = j
                    j == 0 -> dp[i][j] = i
                    str1[i - 1] == str2[j - 1] -> dp[i][j] = dp[i - 1][j - 1]
                    else -> dp[i][j] = 1 + minOf(dp[i - 1][j - 1], dp[i - 1][j], dp[i][j - 1])
                }
            }
        }
        return dp[str1.length][str2.length]
    }


    /**
     * 从上次读取的位置开始，在原文中滑动与语音读取文本等长的窗口，查找和语音读取文本最接近的片段，允许容忍率。
     * @param fullText 原始文本（原文）
     * @param readText 语音读取的文本
     * @param tolerance 匹配的容忍率（0.0 到 1.0 之间，0.8表示容忍 20% 的字符不匹配）
     * @return 返回最优匹配的起始和结束位置，如果没有找到符合条件的匹配则返回 null
     */
    fun findBestMatchingPosition(
        fullText: String,
        readText: String,
        tolerance: Float = 0.6f
    ): Pair<Int, Int>? {
        val m = readText.length
        // Empty or one-character recognition results are never matched.
        if (m <= 1) return null

        var bestStart = -1
        var bestEnd = -1
        var maxMatchRatio = 0f
        logObject(this,"第一次窗口起始位置: $lastReadIndex")
        // Windows start from lastReadIndex up to fullText.length - m; if fewer than m characters
        // remain, the loop runs zero times, maxMatchRatio stays 0 and null is returned for any
        // positive tolerance.
        val startPosition=lastReadIndex

        // 滑动窗口：从上次读取的位置开始，比较长度等于语音读取文本的片段
        for (i in startPosition .. fullText.length - m) {  // 滑动窗口范围
            // 提取原文中的片段
            val textWindow = fullText.substring(i, i + m)  // 长度为 m 的原文片段

            // Window and readText both have length m, so the ratio is (m - distance) / m.
            val matchRatio = calculateMatchRatio(textWindow, readText)
            logObject(this,"窗口起始位置: $i, 窗口文本: '$textWindow', 匹配比例: $matchRatio")
            // 更新最优匹配
            if (matchRatio > maxMatchRatio) {
                // The strict comparison keeps the earliest window among equally good ones.
                logObject(this,"更新最佳匹配位置: 起始位置: $i, 结束位置: ${i + m}, 匹配比例: $matchRatio")
                maxMatchRatio = matchRatio
                bestStart = i
                bestEnd = i + m
            }
        }

        // 检查最优匹配是否满足容忍率要求
        return if (maxMatchRatio >= tolerance) {
            // With the default 0.6 and m = 5, at most two edits are allowed: (5 - 2) / 5 = 0.6.
            logObject(this,"最佳匹配位置: 起始位置: $bestStart, 结束位置: $bestEnd, 匹配比例: $maxMatchRatio")
            Pair(bestStart, bestEnd)  // 返回最优匹配的起始和结束位置
        } else {
            logObject(this,"未找到符合匹配比例要求的匹配")
            null  // 如果匹配不满足容忍率，则返回 null
        }
    }

    /**
     * 计算两个字符串的匹配比例（基于编辑距离）。
     * @param fullText 原文文本片段
     * @param readText 语音读取的文本
     * @return 匹配比例，0.0到1.0之间，数值越高表示匹配度越高
     */
    fun calculateMatchRatio(fullText: String, readText: String): Float {
        // Example: "abcd" against "abxd" has distance 1 and maxLength 4, giving 0.75.
        val editDistance = levenshteinDistance1(fullText, readText)
        val maxLength = maxOf(fullText.length, readText.length)

        // 计算匹配比例：0.0表示完全不同，1.0表示完全匹配
        return (maxLength - editDistance).toFloat() / maxLength
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }


    fun findBestMatchingSubstring3(
        fullText: String,
        readText: String,
        startFromIndex: Int = 0,
        tolerance: Float = 0.5f
    ): Pair<Int, Int>? {
        val n = fullText.length
        val m = readText.length
        // An empty readText returns null before any splitting or logging.
        if (m == 0) return null
        loge("Matching", "开始匹配原文: $fullText 和语音识别文本: $readText")

        // 使用标点符号将原文分割成段落片段
        val segments = splitTextByPunctuation(fullText)
        loge("Matching", "分割后的原文片段: ${segments.joinToString()}")

        var bestEnd = -1
        var bestStart = -1
        // Starting at -1 lets the first segment that passes the tolerance and length checks become
        // the best.
        var bestProportion = -1f
        var startReadPos = 0

        // 遍历每个片段，进行匹配
        for (segment in segments) {
            val segmentLength = segment.length
            // Searching from just past the previous segment makes a repeated phrase resolve to its
            // next occurrence rather than its first.
            startReadPos = fullText.indexOf(segment, startReadPos)

            // 跳过已匹配的片段
            if (previouslyMatchedRanges.any { startReadPos >= it.first && startReadPos < it.second }) {
                loge("Matching", "跳过已匹配的片段: $segment")
                // Each segment's offset is located in fullText at the top of the loop, so
                // separator runs of any length keep offsets aligned.
                startReadPos += segmentLength + 1 // 跳过当前片段和标点符号
                continue
            }

            // 计算当前片段与语音识别文本的 Levenshtein 距离
            val matchDistance = levenshteinDistance1(segment, readText)
            // Same ratio as calculateMatchRatio: remaining matched length over the longer of the
            // two lengths.
            val maxLength = maxOf(segmentLength, m)

            // 匹配比例
            val matchProportion = (maxLength - matchDistance).toFloat() / maxLength

            // 输出调试信息
            loge(
                "Matching",
                "片段: $segment, 识别文本: $readText, Levenshtein 距离: $matchDistance, 匹配比例: $matchProportion"
            )

            // 检查匹配条件：如果 Levenshtein 距离小于 segmentLength，且匹配比例不小于阈值，认为匹配
            if (matchProportion >= tolerance && matchDistance < segmentLength && matchProportion > bestProportion) {
                // An empty segment, produced by a leading or trailing separator, is never chosen
                // because its distance can't be below 0. Among equal proportions the first segment
                // wins.
                bestProportion = matchProportion
                bestEnd = startReadPos + segmentLength // 更新最佳结束位置
                loge("Matching", "找到更好的匹配: 起始位置: $startReadPos, 结束位置: $bestEnd")

                bestStart = startReadPos // 记录起始位置
            }

            // The + 1 only sets the lower bound for the next indexOf, which finds the true offset.
            startReadPos += segmentLength + 1 // 移动到下一个片段（加上标点符号的位置）
        }

        if (bestStart != -1) {
            // 最终记录最佳匹配的位置
            loge("Matching", "找到最佳匹配: 起始位置: $bestStart, 结束位置: $bestEnd")

            // 记录已匹配的段落区间，避免重复匹配
            var markPos = 0
            for (segment in segments) {
                // Segments up to and including the matched one are recorded. Example: with
                // segments "ab" and "cd" and bestEnd 5, (0, 2) and (3, 5) are added. A range
                // recorded before is kept only once.
                markPos = fullText.indexOf(segment, markPos)
                if (bestEnd < markPos + segment.length) break
                // An empty segment records (p, p), which never triggers the skip test, since no
                // start satisfies p ≤ start < p.
                previouslyMatchedRanges.add(Pair(markPos, markPos + segment.length))
                loge("Matching", "标记已读片段: 从 $markPos 到 ${markPos + segment.length}")
                markPos += segment.length + 1 // 跳过当前片段和标点符号
            }

            // Offsets refer to fullText; previouslyMatchedRanges persists across calls, so later
            // calls skip the segments recorded here.
            return Pair(bestStart, bestEnd)
        } else {
            loge("Matching", "没有找到匹配的部分")
            return null // 如果没有找到合适的匹配，返回 null
        }
    }


    /**
     * 计算两个字符串之间的编辑距离（Levenshtein距离）。
     * @param str1 第一个字符串
     * @param str2 第二个字符串
     * @return 编辑距离，表示需要多少操作才能将 str1 转换为 str2
     */
    fun levenshteinDistance1(str1: String, str2: String): Int {
        // dp[i][j] holds the distance between the first i characters of str1 and the first j of
        // str2, with row and column 0 costing one per character. Example: "abcd" to "abxd" gives
        // 1. Time and memory grow with the product of the two lengths.
        val m = str1.length
        val n = str2.length
        val dp = Array(m + 1) { IntArray(n + 1) }

        // 初始化动态规划数组
        for (i in 0..m) {
            dp[i][0] = i
        }
        for (j in 0..n) {
            dp[0][j] = j
        }

        // 动态规划表的填充
        for (i in 1..m) {
            for (j in 1..n) {
                dp[i][j] = if (str1[i - 1] == str2[j - 1]) {
                    dp[i - 1][j - 1]  // 字符匹配，取左上角的值
                } else {
                    1 + minOf(
                        dp[i - 1][j - 1],  // 替换操作
                        dp[i - 1][j],      // 删除操作
                        dp[i][j - 1]       // 插入操作
                    )
                }
            }
        }
        return dp[m][n]  // 返回最终的编辑距离
    }
}
