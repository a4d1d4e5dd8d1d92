/*
 * Reveals queued text one character at a time in a TextView held inside this ScrollView and keeps
 * the view scrolled to the bottom. appendText queues strings and starts the runnable if it is
 * idle. Each tick shows one more character of content, and once content is fully shown the next
 * queued string is moved into it. The delay between characters shrinks as the queue grows.
 */
package com.cyranor.camera.widget

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import com.cyranor.camera.utils.CancelableHandler
import com.cyranor.camera.utils.logObject

class AutoTypingTextView : ScrollView {
    private val textView = TextView(context)
    private val content = StringBuilder()
    /**
     * Count of characters of content already shown; nothing in the class resets content or this
     * index.
     */
    private var currentIndex = 0
    private var isTyping = false
    private val pendingTexts = mutableListOf<String>()

    private var typingSpeed = 100L // 默认打字速度

    private val handler = CancelableHandler(Looper.getMainLooper())

    init {
        textView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        addView(textView)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    // 追加实时字幕
    fun appendText(newText: String) {
        if (newText.isEmpty()) return

        // The isTyping check shares this lock with the runnable's decision to stop, so a text
        // added just as typing ends is either picked up by the runnable or restarts it.
        synchronized(pendingTexts) {
            pendingTexts.add(newText)

            if (!isTyping) {
                startTyping()
            }
        }
    }

    private fun startTyping() {
        isTyping = true
        handler.post(typingRunnable)
    }

    private val typingRunnable = object : Runnable{
        override fun run() {
            if(currentIndex < content.length) {
                val endIndex = (currentIndex + 1).coerceAtMost(content.length)
                textView.text = content.substring(0, endIndex)
                currentIndex = endIndex
                scheduleScrollToBottom()
                // 根据待显示的文本量计算下一次的延迟
                val speed = synchronized(pendingTexts) { pendingTexts.sumOf { it.length } }
                handler.postDelayed(this, calculateTypingSpeed(speed))
            } else {
                synchronized(pendingTexts) {
                    if (pendingTexts.isNotEmpty()) {
                        val nextText = pendingTexts.removeAt(0)
                        content.append(nextText)
                    }

                    if (currentIndex < content.length) {
                        // Posted with no delay, so the first character of a newly dequeued string
                        // appears at once.
                        handler.post(this)
                    } else {
                        isTyping = false
                    }
                }
            }
        }
    }

    private fun scheduleScrollToBottom() {
        post { scrollToBottom() }
    }

    private fun calculateTypingSpeed(textLength: Int) : Long {
        // 根据文本量动态调整速度
        val speed = (typingSpeed - (textLength * 2)).coerceAtLeast(20)
        logObject(this, "速度:" +speed)
        return speed
    }

    private fun scrollToBottom() {
        fullScroll(FOCUS_DOWN)
    }

    fun setTypingSpeed(speed: Long) {
        typingSpeed = speed
    }

    /**
     * Cancels pending ticks but keeps content, currentIndex and the queue, so a later appendText
     * resumes where typing stopped.
     */
    fun destroy() {
        handler.removeCallbacksAndMessages(null)
        isTyping = false
    }

    fun getTextView(): TextView = textView

    fun isTyping() = isTyping

    /**
     * Sets the flag only and posts nothing; appendText starts typing only while it is false.
     */
    fun setTyping(typing: Boolean) {
        isTyping = typing
    }
}
