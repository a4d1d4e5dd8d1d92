package com.cyranor.camera.utils

import android.os.CountDownTimer

/** A countdown that reports the time left as mm:ss on every tick. */
class CountdownTimerUtil(
    private val millisInFuture: Long,
    private val interval: Long,
    private val onTick: (String, Long) -> Unit,
    private val onFinish: () -> Unit
) {
    private var timer: CountDownTimer? = null

    fun start() {
        timer?.cancel()
        timer = object : CountDownTimer(millisInFuture.coerceAtLeast(0), interval) {
            override fun onTick(millisUntilFinished: Long) {
                val s = millisUntilFinished / 1000
                onTick(String.format("%02d:%02d", s / 60, s % 60), millisUntilFinished)
            }

            override fun onFinish() {
                onFinish.invoke()
            }
        }.start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
