/*
 * Animates a row of 36 white rounded bars that follow an external volume level. Once start runs, a
 * repeating 16 ms ValueAnimator calls updateWave and invalidate on every tick, and onDraw renders
 * the current barLevels. setVolume stores a clamped level and a timestamp. For 300 ms after each
 * input, every bar target is set from the volume; after that, targets drift through the idle
 * range. On each tick the levels move a quarter of the way toward their targets, and onDraw scales
 * them by a sine envelope so the centre bars stand tallest.
 */
package com.om.xzy.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import kotlin.math.PI
import kotlin.math.sin
import kotlin.random.Random

/**
 * 平滑高级音频频谱波形 View
 *
 * 特点：
 *  - 中间高两边低
 *  - 平滑正弦包络
 *  - 居中展开
 *  - 白色圆角波形柱
 *  - 支持实时音量驱动
 *  - 支持 idle / audio 两种状态
 */
class AudioWaveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    // -------------------------- 波形参数 --------------------------
    private val barCount = 36                // 柱子数量
    /**
     * Idle targets are picked evenly between these two fractions of the half-height.
     */
    private val idleMin = 0.05f              // idle 最小高度
    private val idleMax = 0.25f              // idle 最大高度

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Levels are fractions of half the view height; onDraw multiplies them by the envelope and by
     * height / 2.
     */
    private val barLevels = FloatArray(barCount)     // 当前柱子高度（0–1）
    private val barTargets = FloatArray(barCount)    // 目标高度（平滑过渡）

    // -------------------------- 音量数据 --------------------------
    private var targetVolume = 0f                    // 外部输入的音量 0–1
    private var lastInputTime = 0L                   // 最后一次音量输入时间
    /**
     * The animated value itself is never read; only the per-frame update callback matters.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 16   // 高刷新率 ~60Hz
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            updateWave()
            invalidate()
        }
    }

    private fun dp(value: Float): Float {
        return value * resources.displayMetrics.density
    }

    // -------------------------- Idle 微动效果 --------------------------
    private fun updateIdleWave() {
        for (i in 0 until barCount) {
            // About 8% of bars get a new idle target on each tick, so the idle motion changes
            // gradually rather than all at once.
            if (Random.nextFloat() < 0.08f)
                barTargets[i] =
                    idleMin + Random.nextFloat() * (idleMax - idleMin)
        }
    }

    // -------------------------- 音频驱动波形 --------------------------
    private fun updateAudioWave(volume: Float) {
        for (i in 0 until barCount) {
            // r falls in [0.7, 1.3), so a target can exceed 1; for example, volume 0.9 with r 1.2
            // gives 1.08.
            val r = 0.7f + Random.nextFloat() * 0.6f
            barTargets[i] = volume * r
        }
    }

    // -------------------------- 波形推进 --------------------------
    private fun updateWave() {
        val timeDiff = System.currentTimeMillis() - lastInputTime
        // Before the first setVolume call, lastInputTime is 0, so the view starts in idle mode.
        if (timeDiff > 300) {
            updateIdleWave()
        } else {
            updateAudioWave(targetVolume)
        }

        // 平滑逼近
        for (i in 0 until barCount) {
            // Exponential smoothing: a bar at 0 with target 0.8 moves to 0.2, then 0.35, then
            // about 0.46 on the following ticks.
            barLevels[i] += (barTargets[i] - barLevels[i]) * 0.25f
        }
    }

    // -------------------------- 控制方法 --------------------------
    fun start() {
        if (!animator.isStarted) animator.start()
    }

    fun stop() {
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cy = height / 2f
        val maxH = height / 2f
        val barWidth = width / barCount.toFloat()
        val drawWidth = barWidth * 0.4f   // 控制柱子粗细（高级细线）

        // ====== 绘制极淡基线 ======
        paint.alpha = 80
        paint.strokeWidth = dp(1f)
        canvas.drawLine(0f, cy, width.toFloat(), cy, paint)
        // The shared paint is restored to full opacity before the bars are drawn.
        paint.alpha = 255

        // ====== 绘制平滑中间高的波形 ======
        for (i in 0 until barCount) {

            // --- 中间高两边低 + 平滑包络 ---
            val t = i / (barCount - 1f)
            // With 36 bars, t steps by 1/35, so the first and last bars get an envelope of about 0
            // and almost no height, while bars near t = 0.5 get nearly 1.
            val envelope = sin(t * PI).toFloat()   // 0→1→0，非常平滑

            // 越靠中越高，越靠边越低
            val centerWeight = 0.6f + envelope * 0.4f

            // Stroke width ranges from 0.6 of drawWidth at the edges to its full value in the
            // centre.
            paint.strokeWidth = drawWidth * centerWeight

            // --- 居中展开 ---
            val h = barLevels[i] * envelope * maxH
            // x is the centre of bar i's slot.
            val x = i * barWidth + barWidth / 2

            canvas.drawLine(x, cy - h, x, cy + h, paint)
        }
    }

    /**
     * 输入 0~1 的响度，超出范围会被截断
     */
    fun setVolume(volume: Float) {
        // Both values feed updateWave: the timestamp selects audio or idle mode, and the clamped
        // volume sets the bar targets.
        targetVolume = volume.coerceIn(0f, 1f)
        lastInputTime = System.currentTimeMillis()
    }
}
