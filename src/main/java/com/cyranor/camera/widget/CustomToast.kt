/*
 * Shows a short message in one of two ways, both inflating the same toast_custom layout and
 * putting the text into its tv_prompt view. showSystemToast builds a Toast centred on screen and
 * keeps it in the shared toast field, so each new call or cancel() dismisses the one before.
 * showCustomToast skips Toast and adds the view straight to the WindowManager as a centred overlay
 * window. A main-looper Handler then removes that window after the given delay. The overlay path
 * never touches the shared field, so cancel() affects only toasts from showSystemToast.
 */
package com.cyranor.camera.widget

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import com.cyranor.cameralibrary.R

object CustomToast {
    /**
     * Holds the most recent Toast from showSystemToast; stays null until the first call and after
     * cancel().
     */
    private var toast: Toast? = null

    //关闭弹窗
    fun cancel() {
        toast?.cancel()
        // Dropping the reference after cancelling means the next showSystemToast has nothing left
        // to cancel.
        toast = null
    }

    fun show() {

    }

    //展示系统消息
    fun showSystemToast(context: Context?, message: String, duration: Int) {
        // Cancelling the previous toast first makes a new message replace it at once instead of
        // waiting behind it.
        if (toast != null) {
            toast?.cancel()
        }
        toast = Toast(context)
        toast?.setDuration(duration)
        val toastView = View.inflate(context, R.layout.toast_custom, null)
        val tvPrompt = toastView.findViewById<TextView>(R.id.tv_prompt)
        // The text is set only when the inflated layout actually contains tv_prompt.
        if (tvPrompt != null) {
            tvPrompt.text = message
        }

        toast?.setView(toastView)

        //自定义系统消息的位置（显示在屏幕上正中央）
        toast?.setGravity(Gravity.CENTER, 0, 0)
        toast?.show()
    }

    //通过WindowManager展示自定义提示
    fun showCustomToast(
        context: Context?, message: String, duration: Long = 2000L
    ) {
        //声明WindowManager
        val mWindowManager =
            context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // 加载提示布局
        val toastView = LayoutInflater.from(context).inflate(R.layout.toast_custom, null)
        val tvPrompt = toastView.findViewById<TextView>(R.id.tv_prompt)
        tvPrompt?.text = message

        //设置WindowManager的参数
        val windowManagerParams = WindowManager.LayoutParams(
            //宽度高度自动
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            //窗口类型
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android O (API 26) and later use TYPE_APPLICATION_OVERLAY, older versions
                // TYPE_PHONE; both are system overlay types that Android normally allows only with
                // the draw-over-other-apps permission.
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            },
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        // With the flags above, the window takes no focus and lets touches outside it reach the
        // windows behind. Each call adds its own window and schedules its own removal, so
        // overlapping calls stack rather than replace each other.
        windowManagerParams.gravity = Gravity.CENTER

        //WindowManager 添加视图view 以及窗口属性（类似Toast）
        mWindowManager.addView(toastView, windowManagerParams)

        //duration 毫秒后移除View自身
        Handler(Looper.getMainLooper()).postDelayed({
            // 移除view
            mWindowManager.removeView(toastView)
        }, duration)


    }
}
