/*
 * Helpers for views and the process: clearing view references held by the input method manager via
 * reflection, reading the status bar height, converting dp and sp to whole pixels with the
 * application's display metrics, and reading a process name from procfs. The helpers share no
 * state.
 */
package com.cyranor.camera.widget

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.cyranor.camera.utils.APP
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.lang.reflect.Field

/**
 * 常用工具函数
 */
object CommonUtil2 {

    /**
     * InputMethodManager会造成内存泄露，手动修复这个bug来防止这种内存泄漏。
     */
    fun fixInputMethodManagerLeak(context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // If the manager's class lacks a name, the lookup throws; the error is printed and
        // skipped, and the loop goes on with the next name.
        val arr = arrayOf("mCurRootView", "mServedView", "mNextServedView")

        var declaredField: Field
        for (param in arr) {
            try {
                declaredField = imm.javaClass.getDeclaredField(param)
                if (!declaredField.isAccessible) {
                    declaredField.isAccessible = true
                }

                val `object` = declaredField[imm]

                if (`object` != null && `object` is View) {
                    val vContext = `object`.context
                    // The field is cleared only when the view belongs to this very context object;
                    // the first view from another context ends the method, leaving later names
                    // unchecked.
                    if (vContext === context) {
                        declaredField[imm] = null
                    } else {
                        return
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }

        }
    }

    /**
     * 获取状态栏的高度(单位：像素)
     *
     * @param context Context
     * @return int
     */
    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(resourceId)
    }

    /**
     * dp转像素
     *
     * @param dpValue dp值
     * @return int
     */
    fun dp2px(dpValue: Float): Int {
        val scale = APP.getInstance().getResources().getDisplayMetrics()
        // The fraction is truncated by toInt: 8dp at density 2.75 gives 22.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, scale).toInt()
    }

    /**
     * 获取进程名称
     *
     * @param pid pid
     * @return String
     */
    fun getProcessName(pid: Int): String {
        var reader: BufferedReader? = null
        try {
            var target= "/proc/$pid/cmdline"
            reader = BufferedReader(FileReader(target))
            // cmdline holds NUL-separated arguments and no newline, so this reads the whole
            // content, or null for an empty file.
            var processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                // Every char up to the space, NUL included, is stripped from both ends.
                processName = processName.trim { it <= ' ' }
            }
            return processName ?: ""
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            if (reader != null) {
                try {
                    reader.close()
                } catch (exception: IOException) {
                    exception.printStackTrace()
                }
            }
        }
        // Reached only after an exception.
        return ""
    }

    /**
     * sp转像素
     */
    fun sp2px(spValue: Float): Int {
        val sp = APP.getInstance().getResources().getDisplayMetrics()
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, sp).toInt()
    }
}
