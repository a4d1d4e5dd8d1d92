/*
 * Extension functions that replace a TextView's text with spanned text. One joins segments that
 * each get their own absolute size, and the other sizes and colors occurrences of a substring in
 * the current text.
 */
package com.om.xzy.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * 设置多段文字，每段有独立的大小
 * @param texts 字符串数组
 * @param sizes 每段文字对应的字体大小，单位：dp
 *
 * textView.setMultiSizeText(
 *     arrayOf("Hello ", "World ", "Kotlin"),
 *     arrayOf(16, 24, 32)
 * )
 */
fun TextView.setMultiSizeText(texts: Array<String>, sizes: Array<Int>) {
    // Unequal arrays throw IllegalArgumentException before the text is touched.
    require(texts.size == sizes.size) { "texts 和 sizes 数组长度必须相等" }

    val builder = SpannableStringBuilder()
    texts.forEachIndexed { index, text ->
        val spannable = SpannableStringBuilder(text)
        // The true flag makes the size density-independent, so ("Hello ", "World ") with (16, 24)
        // shows the two words at 16 and 24 dip.
        spannable.setSpan(
            AbsoluteSizeSpan(sizes[index], true),
            0, text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(spannable)
    }
    this.text = builder
}

/***
 * // 选中第一个 "3月28日"，设置 24sp 大小 + 红色
 * textView.setTextStyle("3月28日", 24f, 0xFFFF0000.toInt())
 *
 * // 设置所有匹配的 "3月28日" 样式
 * textView.setTextStyle("3月28日", 24f, 0xFFFF0000.toInt(), onlyFirst = false)
 */
fun TextView.setTextStyle(
    targetText: String,
    textSizeSp: Float,
    @ColorInt textColor: Int,
    onlyFirst: Boolean = true
) {
    // Only the plain characters are kept, so spans already on the text are not carried into the
    // result.
    val fullText = this.text.toString()
    if (fullText.isEmpty() || targetText.isEmpty()) return

    val spannable = SpannableString(fullText)
    var startIndex = fullText.indexOf(targetText)

    // Each match gets the size truncated to an integer in dip (24.5f becomes 24) plus the color.
    while (startIndex >= 0) {
        val endIndex = startIndex + targetText.length

        // 设置字号
        spannable.setSpan(
            AbsoluteSizeSpan(textSizeSp.toInt(), true),
            startIndex, endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置颜色
        spannable.setSpan(
            ForegroundColorSpan(textColor),
            startIndex, endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 是否只处理第一个匹配
        if (onlyFirst) break
        // Searching again from the end of the match stops matches from overlapping: "aa" in "aaaa"
        // styles indices 0–1 and 2–3 only.
        startIndex = fullText.indexOf(targetText, endIndex)
    }

    this.text = spannable
}
