/*
 * Disables the button and runs a countdown that shows the whole seconds left once a second, then
 * runs the caller's callback, restores the button's first text and re-enables it.
 */
package com.cyranor.camera.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import kotlin.jvm.JvmOverloads

class CountDownTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {
    /**
     * Default of ten seconds, replaced by each startCountdown argument.
     */
    private var totalTime: Long = (10 * 1000).toLong()
    private val interval = (1 * 1000).toLong()
    private var countDownTimer: CountDownTimer? = null
    private var nowText: String = ""
    private var originalText: String = ""

    init {
        // Captures the text set at construction so stopCountdown and onFinish can restore it.
        originalText = text.toString()
    }

    fun setText(nowttext: String) {
        this.nowText = nowttext
        super.setText(nowttext)
    }

    /**
     * 开启倒计时
     */
    fun startCountdown(totalTime: Long, onClick: () -> Unit = {}) {
        this.totalTime = totalTime
        isEnabled = false
        countDownTimer = CountdownTick(this.totalTime, this, onClick, interval)
        countDownTimer?.start()
    }

    /**
     * 结束倒计时
     */
    fun stopCountdown() {
        countDownTimer?.cancel() //关闭计时器
        isEnabled = true
        super.setText(originalText) //将按钮显示设为原始文本
    }

    /**
     * Unlike stopCountdown, leaves the countdown text and disabled state as they are.
     */
    fun cancel() {
        countDownTimer?.cancel() //关闭计时器
        countDownTimer = null //销毁计时器
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the timer so it no longer updates a detached view.
        stopCountdown() //关闭计时器并恢复按钮
    }

    private class CountdownTick(
        millisInFuture: Long, private val view: CountDownTextView, private val onClick: () -> Unit,  countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 9500 ms left shows "9 秒".
            view.text = (millisUntilFinished / 1000).toString() + " " + "秒"
        }

        override fun onFinish() {
            // The callback runs before the text is restored and the button re-enabled.
            onClick()
            view.text = view.originalText
            view.isEnabled = true
        }
    }
}
